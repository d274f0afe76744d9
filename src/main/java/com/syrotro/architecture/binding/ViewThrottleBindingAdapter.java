/*
 * Wraps a click listener so that clicks within 500 ms of the last delivered one are dropped; each
 * bound view keeps its own timestamp.
 */
package com.syrotro.architecture.binding;

import android.os.SystemClock;
import android.view.View;

import androidx.databinding.BindingAdapter;

/**
 * Click binding that drops a second click arriving within {@link #THROTTLE_MS} of the last one.
 */
public class ViewThrottleBindingAdapter {

    private static final long THROTTLE_MS = 500;

    @BindingAdapter("onClickThrottle")
    public static void setViewOnClick(View view, View.OnClickListener listener) {
        if (listener == null) {
            view.setOnClickListener(null);
            return;
        }
        view.setOnClickListener(new View.OnClickListener() {
            // Starting at minus the interval lets the first click through even when
            // elapsedRealtime is still below 500.
            private long lastClick = -THROTTLE_MS;

            @Override
            public void onClick(View v) {
                long now = SystemClock.elapsedRealtime();
                // Clicks at 1000, 1300 and 1500 ms: 1300 is dropped and leaves lastClick at 1000,
                // so 1500 passes.
                if (now - lastClick >= THROTTLE_MS) {
                    lastClick = now;
                    listener.onClick(v);
                }
            }
        });
    }
}
