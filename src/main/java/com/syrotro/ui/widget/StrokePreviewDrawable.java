package com.syrotro.ui.widget;

/** The picture of a pen on the sign pages: a line of its colour and width across a square or a box. */
public class StrokePreviewDrawable extends android.graphics.drawable.ColorDrawable {
    public StrokePreviewDrawable() {
    }
    private final android.graphics.Paint paint = new android.graphics.Paint();
    private int size;
    private int height;

    /** A line of the pen (type 0) or highlighter (type 1, half see-through) in the colour and width, in a square of the size. */
    public StrokePreviewDrawable(int type, int color, float strokeWidth, int squareSize) {
        paint.setColor(type == 1 ? (color & 0xffffff) | 0x80000000 : color);
        paint.setStrokeWidth(strokeWidth);
        size = squareSize;
        height = squareSize;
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
    /** The same line in a box boxWidth wide and boxHeight high. */
    public StrokePreviewDrawable(int type, int color, float strokeWidth, int boxWidth, int boxHeight) {
        this(type, color, strokeWidth, boxWidth);
        height = boxHeight;
    }
}
