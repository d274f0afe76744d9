package com.syrotro.utils;

import android.app.Application;

import com.syrotro.architecture.ArchCore;

/**
 * Access to the running application.
 */
public class Utils {

    public static Application getApp() {
        return ArchCore.getApplication();
    }
}
