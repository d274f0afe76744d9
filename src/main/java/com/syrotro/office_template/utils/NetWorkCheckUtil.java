package com.syrotro.office_template.utils;

import android.content.Context;

public class NetWorkCheckUtil {

    /**
     * Delegates to the shared NetWorkCheckUtil of the same name.
     */
    public static boolean isNetWorkConnected(Context ctx) {
        return com.syrotro.tools.NetWorkCheckUtil.isNetWorkConnected(ctx);
    }
}
