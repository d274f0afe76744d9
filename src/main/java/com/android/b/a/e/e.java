package com.android.b.a.e;

import android.graphics.Bitmap;

/**
 * Minimal stand-in for the obfuscated AWT port class com.android.b.a.e.e, which stands for
 * java.awt.image.BufferedImage backed by an android.graphics.Bitmap. It holds only the members
 * the app uses: the (width, height, type) constructor, c() (the Bitmap), j() (width),
 * n() (height) and flush(). Plain Java on the Android Bitmap, no java.awt.
 */
public class e {

    /** BufferedImage.TYPE_INT_RGB: opaque pixels, black when created. */
    private static final int TYPE_INT_RGB = 1;

    private final int width;
    private final int height;
    private Bitmap bitmap;

    /**
     * A new image of the given size. TYPE_INT_RGB (1) starts opaque black; any other type starts
     * fully transparent.
     *
     * @throws IllegalArgumentException when width or height is 0 or less
     */
    public e(int width, int height, int type) {
        if (width <= 0 || height <= 0) {
            throw new IllegalArgumentException("Width (" + width + ") and height (" + height
                    + ") cannot be <= 0");
        }
        this.width = width;
        this.height = height;
        bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        if (type == TYPE_INT_RGB) {
            bitmap.eraseColor(0xff000000);
        }
    }

    /** The Bitmap that holds the pixels; null or recycled once flush() has run. */
    public Bitmap c() {
        return bitmap;
    }

    /** getWidth(). */
    public int j() {
        return width;
    }

    /** getHeight(). */
    public int n() {
        return height;
    }

    /** Frees the pixels; c() returns a recycled Bitmap afterwards. */
    public void flush() {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }
}
