package com.syrotro.utils;

import android.graphics.Color;

/**
 * Colour helpers of the colour picker.
 */
public class ColorPickerUtil {

    /** The colour with its alpha replaced by {@code alpha} (0 transparent .. 1 opaque). */
    public static int setAlphaToColor(int color, float alpha) {
        int a = Math.round(Math.max(0f, Math.min(1f, alpha)) * 255);
        return Color.argb(a, Color.red(color), Color.green(color), Color.blue(color));
    }

    /** "#rrggbb" of the colour (alpha left out). */
    public static String convertToRGB(int color) {
        return String.format("#%02x%02x%02x", Color.red(color), Color.green(color), Color.blue(color));
    }
}
