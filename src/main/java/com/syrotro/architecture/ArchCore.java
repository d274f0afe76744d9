/*
 * Keeps the Application that AppBase.onCreate passes to init, so static helpers can resolve
 * resources through it.
 */
package com.syrotro.architecture;

import android.app.Application;

import androidx.annotation.StringRes;

/**
 * Holds the application for the architecture helpers (strings, toasts).
 */
public class ArchCore {

    private static Application application;

    public static void init(Application app) {
        application = app;
    }

    public static Application getApplication() {
        return application;
    }

    public static String getString(@StringRes int resId) {
        // Throws NullPointerException if called before init.
        return application.getString(resId);
    }
}
