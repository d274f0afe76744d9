package com.syrotro.architecture.tools;

import android.content.Context;

/**
 * dp to pixel conversion with the context's display density.
 */
public class DensityUtil {

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
