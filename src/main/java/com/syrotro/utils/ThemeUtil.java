package com.syrotro.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

/**
 * Values of a styleable read from the context's theme.
 */
public class ThemeUtil {

    /** The colour at {@code index} of {@code styleable} in the theme (0 if not set). */
    public static int getThemeStyledColor(Context context, int[] styleable, int index) {
        TypedArray a = context.getTheme().obtainStyledAttributes(styleable);
        try {
            return a.getColor(index, 0);
        } finally {
            a.recycle();
        }
    }

    /** The drawable at {@code index} of {@code styleable} in the theme (null if not set). */
    public static Drawable getThemeStyledDrawable(Context context, int[] styleable, int index) {
        TypedArray a = context.getTheme().obtainStyledAttributes(styleable);
        try {
            return a.getDrawable(index);
        } finally {
            a.recycle();
        }
    }
}
