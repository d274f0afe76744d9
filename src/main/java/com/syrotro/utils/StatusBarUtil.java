package com.syrotro.utils;

import android.content.Context;
import android.content.res.Resources;

/**
 * Status bar measures.
 */
public class StatusBarUtil {

    /** Height of the system status bar in pixels (0 if the system does not tell it). */
    public static int getStatusBarHeight(Context context) {
        Resources res = context.getResources();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
