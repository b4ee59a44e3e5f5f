/*
 * Lets an adapter report which positions are append positions.
 */
package com.valrerel.android.list.adapter.append;

public interface AppendProxy {
    boolean isAppendPosition(int position);
}
