package com.syrotro.architecture.tools;

import android.content.Context;
import android.os.SystemClock;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Soft keyboard helpers and a guard against repeated clicks.
 */
public class InputUtil {

    private static final long CLICK_INTERVAL_MS = 500;
    private static long lastClickTime = -CLICK_INTERVAL_MS;

    /** Hides the keyboard shown for the window of the given view (nothing if the view is null). */
    public static void hideInput(Context context, View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** Shows the keyboard for the given (focused) view. */
    public static void showInput(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /** Focuses the field and shows the keyboard once the field is laid out. */
    public static void showInputForEditText(EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        editText.post(() -> showInput(editText.getContext(), editText));
    }

    /** False for a click that follows the last accepted one within 500 ms. */
    public static boolean isNormalClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < CLICK_INTERVAL_MS) {
            return false;
        }
        lastClickTime = now;
        return true;
    }
}
