/*
 * Adapter contract for one header view and one footer view around the data items, with mapping
 * between adapter positions and data positions.
 */
package com.valrerel.android.list.adapter.append;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public interface IAppendAdapter<T, R extends RecyclerView.Adapter>{
    R setHeader(View header);
    R setFooter(View footer);
    int getDataPosition(int adapterPosition);
    int getAdapterPosition(int dataPosition);
    boolean isHeaderPosition(int adapterPosition);
    boolean isFooterPosition(int adapterPosition);
}
