package com.syrotro.tools;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * On-device AI services (speech and vision) of the HiAI engine. The voice input and the scan
 * entry are offered only where that engine is installed.
 */
public class AsrUtil {

    private static final String HIAI_ENGINE_PACKAGE = "com.huawei.hiai";

    /** True when the HiAI engine is installed on the device. */
    public static boolean isSupportAsr(Context context) {
        try {
            context.getPackageManager().getPackageInfo(HIAI_ENGINE_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
