/*
 * Paints a view's four offset bands in one color: the top and bottom bands run across the corners,
 * and the side bands cover only the view's height.
 */
package com.valrerel.android.list.decoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

public class ColorDecoration extends Decoration {
    public int color;

    @Override
    public void draw(Canvas canvas, View view) {
        Paint paint = new Paint();
        paint.setColor(color);
        int l = view.getLeft(), t = view.getTop(), r = view.getRight(), b = view.getBottom();
        canvas.drawRect(l - left, t - top, r + right, t, paint);
        canvas.drawRect(l - left, b, r + right, b + bottom, paint);
        canvas.drawRect(l - left, t, l, b, paint);
        canvas.drawRect(r, t, r + right, b, paint);
    }
}
