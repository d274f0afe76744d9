package com.syrotro.ui.widget;

/** The picture of a pen on the sign pages: a line of its colour and width across a square or a box. */
public class StrokePreviewDrawable extends android.graphics.drawable.ColorDrawable {
    public StrokePreviewDrawable() {
    }
    private final android.graphics.Paint paint = new android.graphics.Paint();
    private int size;
    private int height;

    /** A line of the pen (type 0) or highlighter (type 1, half see-through) in the colour and width, in a square of the size. */
    public StrokePreviewDrawable(int a0, int a1, float a2, int a3) {
        paint.setColor(a0 == 1 ? (a1 & 0xffffff) | 0x80000000 : a1);
        paint.setStrokeWidth(a2);
        size = a3;
        height = a3;
    }
    @Override
    public void draw(android.graphics.Canvas canvas) {
        android.graphics.Rect bounds = getBounds();
        canvas.drawLine(bounds.left, bounds.exactCenterY(), bounds.right, bounds.exactCenterY(), paint);
    }
    @Override
    public int getIntrinsicWidth() {
        return size;
    }
    @Override
    public int getIntrinsicHeight() {
        return height;
    }
    /** The same line in a box a3 wide and a4 high. */
    public StrokePreviewDrawable(int a0, int a1, float a2, int a3, int a4) {
        this(a0, a1, a2, a3);
        height = a4;
    }
}
