/*
 * Shows short or long toasts from text or string resources. Every public method funnels into show,
 * which drops null or empty text and builds the toast on the application context. It runs the
 * toast at once on the main thread, or posts it there from any other thread.
 */
package com.syrotro.architecture.tools;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.annotation.StringRes;

import com.syrotro.architecture.ArchCore;

/**
 * Toasts through the application context; callable from any thread.
 */
public class ToastUtil {

    /**
     * Bound to the main looper when the class loads, so toasts requested from worker threads are
     * built and shown on the UI thread.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void showShort(String msg) {
        show(msg, Toast.LENGTH_SHORT, -1, 0, 0);
    }

    public static void showShort(@StringRes int resId) {
        showShort(ArchCore.getString(resId));
    }

    public static void showLong(String msg) {
        show(msg, Toast.LENGTH_LONG, -1, 0, 0);
    }

    public static void showLong(@StringRes int resId) {
        showLong(ArchCore.getString(resId));
    }

    public static void showShortByGravity(@StringRes int resId, int gravity, int xOffset, int yOffset) {
        show(ArchCore.getString(resId), Toast.LENGTH_SHORT, gravity, xOffset, yOffset);
    }

    private static void show(String msg, int duration, int gravity, int xOffset, int yOffset) {
        if (msg == null || msg.isEmpty()) {
            return;
        }
        Runnable r = () -> {
            Toast toast = Toast.makeText(ArchCore.getApplication(), msg, duration);
            // Gravity -1 means the default placement, and the offsets are then ignored; any other
            // gravity moves the toast by xOffset and yOffset.
            if (gravity != -1) {
                toast.setGravity(gravity, xOffset, yOffset);
            }
            toast.show();
        };
        // On the main thread the toast runs in place instead of waiting for the next turn of the
        // message loop.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            MAIN.post(r);
        }
    }
}
