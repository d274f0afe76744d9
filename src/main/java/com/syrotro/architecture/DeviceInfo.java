package com.syrotro.architecture;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/**
 * The UI the app runs with: 1 = desk (landscape), 2 = phone (portrait), 3 = minipad (small tablet).
 * <p>
 * {@link #initDeviceType(WindowManager)} takes, in this order: the system property
 * {@value #PROPERTY} (1, 2, 3 or desk, phone, minipad), the mode stored by
 * {@link #nextMode(Activity)}, and else the screen: smallest width below 600dp is a phone, below
 * 720dp a minipad, else a desk.
 */
public class DeviceInfo {

    public static final String PROPERTY = "office.deviceType";

    private static final String SP_NAME = "device_info";
    private static final String SP_KEY_MODE = "device_type";

    /** 0 until the type is decided. */
    private static int currentDeviceType = 0;

    public static boolean needInit() {
        return currentDeviceType == 0;
    }

    public static void set(int type) {
        currentDeviceType = type;
    }

    public static int getCurrentDeviceType() {
        return currentDeviceType;
    }

    public static boolean isMiniPad() {
        return currentDeviceType == 3;
    }

    public static void initDeviceType(WindowManager windowManager) {
        int chosen = chosenMode();
        if (chosen != 0) {
            currentDeviceType = chosen;
            return;
        }
        DisplayMetrics dm = new DisplayMetrics();
        windowManager.getDefaultDisplay().getRealMetrics(dm);
        float smallestWidthDp = Math.min(dm.widthPixels, dm.heightPixels) / dm.density;
        if (smallestWidthDp < 600) {
            currentDeviceType = 2;
        } else if (smallestWidthDp < 720) {
            currentDeviceType = 3;
        } else {
            currentDeviceType = 1;
        }
    }

    /**
     * Developer switch: stores the next mode (1 -> 2 -> 3 -> 1) and starts the app anew with it.
     */
    public static void nextMode(Activity activity) {
        int next = currentDeviceType % 3 + 1;
        activity.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit()
                .putInt(SP_KEY_MODE, next).commit();
        currentDeviceType = 0;
        Intent launch = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        if (launch != null) {
            launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(launch);
        }
        activity.finishAffinity();
    }

    /** The mode asked for by the system property or stored by nextMode; 0 if none. */
    private static int chosenMode() {
        int mode = parseMode(System.getProperty(PROPERTY));
        if (mode == 0 && AppBase.INSTANCE != null) {
            SharedPreferences sp = AppBase.INSTANCE.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
            mode = sp.getInt(SP_KEY_MODE, 0);
        }
        return mode;
    }

    private static int parseMode(String value) {
        if (value == null) {
            return 0;
        }
        switch (value.trim().toLowerCase()) {
            case "1":
            case "desk":
                return 1;
            case "2":
            case "phone":
                return 2;
            case "3":
            case "minipad":
                return 3;
            default:
                return 0;
        }
    }
}
