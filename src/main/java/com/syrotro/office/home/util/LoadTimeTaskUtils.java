/*
 * Runs a caller's Runnable repeatedly on a single-thread scheduler when CountDownUtil says it is
 * needed, dismissing a showing wait dialog first. initData restarts the schedule; stopLoadTimeTask
 * shuts it down and tells CountDownUtil to stop.
 */
package com.syrotro.office.home.util;

import com.syrotro.io.tools.CountDownUtil;
import com.syrotro.ui.widget.WaitShowDialog;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class LoadTimeTaskUtils {
    private WaitShowDialog waitShowDialog;

    private ScheduledExecutorService executorService;

    private static LoadTimeTaskUtils loadTimeTaskUtils;

    public LoadTimeTaskUtils(WaitShowDialog waitShowDialog) {
        this.waitShowDialog = waitShowDialog;
    }

    /**
     * Lazy singleton without locking: the dialog passed on the first call is kept, and later
     * arguments are ignored.
     */
    public static LoadTimeTaskUtils getInstance(WaitShowDialog waitShowDialog) {
        if (loadTimeTaskUtils == null) {
            loadTimeTaskUtils = new LoadTimeTaskUtils(waitShowDialog);
        }
        return loadTimeTaskUtils;
    }

    public void initData(Runnable runnable) {
        if (CountDownUtil.needShow()) {
            stopLoadTimeTask();
            startLoadTimeTask(runnable);
        }
    }

    public void startLoadTimeTask(Runnable runnable) {
        if (waitShowDialog != null && waitShowDialog.isShowing()) {
            waitShowDialog.dismiss();
        }
        executorService = Executors.newScheduledThreadPool(1);
        // Starts with no delay and repeats every 1 ms; if the Runnable throws, later runs are
        // suppressed.
        executorService.scheduleAtFixedRate(runnable, 0, 1, TimeUnit.MILLISECONDS);
    }

    public void stopLoadTimeTask() {
        if (executorService != null) {
            // Shutdown cancels the periodic task for future runs; CountDownUtil is told to stop
            // even when nothing was scheduled.
            executorService.shutdown();
        }
        CountDownUtil.onStopCountTime();
    }

}
