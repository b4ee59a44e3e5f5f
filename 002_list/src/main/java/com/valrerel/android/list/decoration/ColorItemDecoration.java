/*
 * Decoration whose offsets for each position come from a new ColorDecoration that the subclass
 * fills in.
 */
package com.valrerel.android.list.decoration;

public abstract class ColorItemDecoration extends AbsItemDecoration {
    @Override
    public Decoration getItemOffsets(int position) {
        // A new object is created on each call, so values set for one position never carry over to
        // another.
        ColorDecoration colorDecoration = new ColorDecoration();
        drawColorDecoration(position, colorDecoration);
        return colorDecoration;
    }

    /**
     * 绘制装饰内容
     * @param position 列表位置
     * @param colorDecoration 装饰参数
     */
    public abstract void drawColorDecoration(int position, ColorDecoration colorDecoration);
}
