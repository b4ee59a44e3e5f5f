package com.valrerel.android.list.adapter.rule;

import android.view.View;
import android.view.ViewGroup;

/**
 * Lets callers supply a view built from only its parent.
 */
public interface ViewFactory {
    /**
     * 创建VIEW
     * @param parent ViewGroup
     * @return View
     */
    View createView(ViewGroup parent);
}
