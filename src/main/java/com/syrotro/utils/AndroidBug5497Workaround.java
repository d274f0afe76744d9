package com.syrotro.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Resizes an activity's content to the space above the soft keyboard, which the system does not
 * do for windows drawn under the status bar (Android issue 5497), and reports the keyboard.
 */
public class AndroidBug5497Workaround {

    public interface KeyboardListener {
        /** The keyboard came or went; {@code usableHeight} is the content height left by it. */
        void onKeyboardChanged(boolean visible, int usableHeight);

        /** Corrects the measured usable height (e.g. for the status bar). */
        int adjustUsableHeight(int height);

        /** Whether the content is to be resized at all. */
        boolean shouldAdjustSize();
    }

    private final View child;
    private final KeyboardListener listener;
    private int previousUsableHeight;

    public static void assistActivity(Activity activity, KeyboardListener listener) {
        new AndroidBug5497Workaround(activity, listener);
    }

    private AndroidBug5497Workaround(Activity activity, KeyboardListener listener) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        this.child = content.getChildCount() > 0 ? content.getChildAt(0) : content;
        this.listener = listener;
        child.getViewTreeObserver().addOnGlobalLayoutListener(this::onLayout);
    }

    private void onLayout() {
        Rect r = new Rect();
        child.getWindowVisibleDisplayFrame(r);
        int usableHeight = listener.adjustUsableHeight(r.bottom - r.top);
        if (usableHeight == previousUsableHeight) {
            return;
        }
        previousUsableHeight = usableHeight;
        int fullHeight = child.getRootView().getHeight();
        boolean visible = fullHeight - usableHeight > fullHeight / 4;
        if (listener.shouldAdjustSize()) {
            ViewGroup.LayoutParams lp = child.getLayoutParams();
            if (lp != null) {
                lp.height = visible ? usableHeight : ViewGroup.LayoutParams.MATCH_PARENT;
                child.requestLayout();
            }
        }
        listener.onKeyboardChanged(visible, usableHeight);
    }
}
