/*
 * Four pixel offsets around an item, plus how to paint them.
 */
package com.valrerel.android.list.decoration;

import android.graphics.Canvas;
import android.view.View;

public abstract class Decoration {
    public int left, top, right, bottom;

    public abstract void draw(Canvas canvas, View view);
}
