package com.syrotro.architecture.tools;

import android.util.Log;

/**
 * Logging under one tag; the message is prefixed with the calling class and method.
 */
public class Loger {

    private static final String TAG = "Office";

    public static void d(String msg) {
        Log.d(TAG, where() + msg);
    }

    public static void i(String msg) {
        Log.i(TAG, where() + msg);
    }

    public static void w(String msg) {
        Log.w(TAG, where() + msg);
    }

    public static void e(String msg) {
        Log.e(TAG, where() + msg);
    }

    /** "Class.method: " of the caller of d/i/w/e. */
    private static String where() {
        StackTraceElement[] trace = new Throwable().getStackTrace();
        if (trace.length < 3) {
            return "";
        }
        StackTraceElement caller = trace[2];
        String cls = caller.getClassName();
        return cls.substring(cls.lastIndexOf('.') + 1) + "." + caller.getMethodName() + ": ";
    }
}
