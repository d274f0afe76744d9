package com.syrotro.architecture.tools;

import com.syrotro.architecture.ArchCore;

/**
 * Screen size of the application's display.
 */
public class ScreenUtils {

    /** Current screen width in pixels (follows the orientation). */
    public static int getScreenWidth() {
        return ArchCore.getApplication().getResources().getDisplayMetrics().widthPixels;
    }
}
