package com.syrotro;

/**
 * Base of the desk and minipad document windows (the minipad's AppPadFrameActivity and the desk's
 * slots). Holds what the window's dialogs read of it: whether the user has logged in from the
 * window.
 */
public abstract class AppDeskFrameActivity extends AppFrameActivityAbstract {
    /** Set once the user logs in from the window (the export dialog's cloud login). */
    public boolean isLogin;
}
