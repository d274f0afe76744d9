package com.huawei.anyoffice.sdk.ui;

import android.content.Context;

/**
 * Stand-in for the Huawei AnyOffice SDK, which no registry serves: its unit conversion helper.
 */
public final class Utils {

    private Utils() {
    }

    /** Converts density-independent pixels to pixels, rounded to the nearest pixel. */
    public static int dip2px(Context context, float dpValue) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * density + 0.5f);
    }
}
