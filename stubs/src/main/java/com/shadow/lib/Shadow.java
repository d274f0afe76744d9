package com.shadow.lib;

import android.app.Activity;

/**
 * Stand-in for the com.shadow.lib ad library, which no registry serves: the ad web view and the
 * banner it would lay over an activity. This stand-in shows neither.
 */
public final class Shadow {

    private static final Shadow INSTANCE = new Shadow();

    private Shadow() {
    }

    public static Shadow sharedInstance() {
        return INSTANCE;
    }

    /** Shows no ad web view. */
    public void showWebView(Activity activity) {
    }

    /** Shows no banner. */
    public void showBanner(Activity activity) {
    }
}
