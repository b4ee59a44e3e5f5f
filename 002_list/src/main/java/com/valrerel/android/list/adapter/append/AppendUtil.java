/*
 * Makes positions that the given AppendProxy marks as append positions span a full row, covering
 * both grid and staggered grid layouts. Grid layouts get a span lookup when the adapter is
 * attached to the RecyclerView. Staggered grids get a per-view flag as each holder is attached.
 */
package com.valrerel.android.list.adapter.append;

import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class AppendUtil {
    public static void onAttachedToRecyclerView(RecyclerView recyclerView, AppendProxy appendProxy) {
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            GridLayoutManager gridManager = ((GridLayoutManager) manager);
            // This replaces any span lookup already set on the manager; other layout managers are
            // left unchanged.
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (appendProxy.isAppendPosition(position)) {
                        // Example: with a span count of 3, an append position takes all 3 columns
                        // and every other item takes 1.
                        return gridManager.getSpanCount();
                    } else {
                        return 1;
                    }
                }
            });
        }
    }

    public static void onViewAttachedToWindow(RecyclerView.ViewHolder holder, AppendProxy appendProxy) {
        // Staggered grids have no span lookup, so the full-span flag is set on each view as it is
        // attached.
        if (appendProxy.isAppendPosition(holder.getAdapterPosition())) {
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
            }
        }
    }
}
