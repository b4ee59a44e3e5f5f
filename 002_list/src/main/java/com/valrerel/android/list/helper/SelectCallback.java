/*
 * Selection hooks: a veto before selecting, the result, reaching the limit, and failure with type
 * code 1, 2 or 3.
 */
package com.valrerel.android.list.helper;

public interface SelectCallback<T> {
    /**
     * 不支持选择
     */
    int TYPE_NOT_SUPPORT = 1;
    /**
     * 回调禁止选择
     */
    int TYPE_CALLBACK_PROHIBIT = TYPE_NOT_SUPPORT + 1;
    /**
     * 已经达到数量限制
     */
    int TYPE_COUNT_FULL = TYPE_NOT_SUPPORT + 2;

    boolean onSelectBefore(T t);
    void onSelect(T t, boolean isSelected);
    void onSelectFull();
    void onSelectFailure(int type);
}
