/*
 * Declares no methods; it only pairs an item type with a view holder type.
 */
package com.valrerel.android.list.adapter.rule;

import androidx.recyclerview.widget.RecyclerView;

public interface Rule<T, VH extends RecyclerView.ViewHolder> {
}
