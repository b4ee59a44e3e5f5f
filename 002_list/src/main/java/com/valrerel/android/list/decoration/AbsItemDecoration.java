/*
 * Turns RecyclerView item decoration into one Decoration per adapter position: its four sizes
 * become the item's offsets, and onDraw fetches it again for each child on screen so it paints
 * around that child. The subclass is asked twice per item, so it must return matching values both
 * times.
 */
package com.valrerel.android.list.decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class AbsItemDecoration extends RecyclerView.ItemDecoration {
    public abstract Decoration getItemOffsets(int position);

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Decoration decoration = getItemOffsets(parent.getChildAdapterPosition(view));
        outRect.set(decoration.left, decoration.top, decoration.right, decoration.bottom);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            getItemOffsets(parent.getChildAdapterPosition(child)).draw(canvas, child);
        }
    }
}
