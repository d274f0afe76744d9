package com.syrotro.tools;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.syrotro.io.IOModule;
import com.syrotro.io.tools.SharedPreferencesUtil;

/**
 * Network state checks.
 */
public class NetWorkCheckUtil {

    /** True when a network connection is up. */
    public static boolean isNetWorkConnected(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    /**
     * True when files may be transferred now: the "Wi-Fi only" setting ("sp_only_wifi", on unless
     * switched off) is off, or the connection is Wi-Fi.
     */
    public static boolean isTransportEnabled() {
        Context context = IOModule.getContext();
        boolean onlyWifi = SharedPreferencesUtil.getInstance(context).getBooleanSP("sp_only_wifi");
        if (!onlyWifi) {
            return true;
        }
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }
}
