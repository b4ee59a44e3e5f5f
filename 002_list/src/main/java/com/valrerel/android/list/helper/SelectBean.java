/*
 * Item that stores and reports its own selected flag.
 */
package com.valrerel.android.list.helper;

public interface SelectBean {
    void setSelected(boolean isSelected);
    boolean isSelected();
}
