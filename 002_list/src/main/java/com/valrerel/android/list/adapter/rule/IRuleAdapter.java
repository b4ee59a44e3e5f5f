/*
 * Adapter contract for registering Rule objects, with addRule returning the adapter type R.
 */
package com.valrerel.android.list.adapter.rule;

import androidx.recyclerview.widget.RecyclerView;

public interface IRuleAdapter<T, R extends RecyclerView.Adapter> {
    R addRule(Rule<? extends T, ? extends RecyclerView.ViewHolder> rule);
}
