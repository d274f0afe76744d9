/*
 * Shows and hides the soft keyboard through the system InputMethodManager. The hide overloads pass
 * the window token of an activity's or dialog's decor view, and the show helper first moves focus
 * to the EditText that should receive the input.
 */
package com.syrotro.office.home.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

public class SoftInputUtil {
    /**
     * 隐藏虚拟键盘
     */
    public static void closeInputDecorView(Activity activity) {
        // peekDecorView does not create the decor view, so this expects the activity's window to
        // be set up already; otherwise view is null and getWindowToken fails.
        View view = activity.getWindow().peekDecorView();
        InputMethodManager inputmanger = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * 隐藏虚拟键盘
     */
    public static void closeInputDecorView(DialogFragment dialogFragment) {
        // Uses the dialog's own window token, falling back to the host activity's window when there is no dialog.
        View view = (dialogFragment.getDialog() != null ? dialogFragment.getDialog().getWindow() : dialogFragment.getActivity().getWindow()).peekDecorView();
        // The service is looked up from the fragment's context, so the fragment must still be
        // attached when this is called.
        InputMethodManager inputmanger = (InputMethodManager) dialogFragment.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void showInputDecorView(Activity activity, EditText editText) {
        // Focus must move to the EditText first, because showSoftInput targets a view that is
        // taking input; SHOW_IMPLICIT marks the request as not explicitly made by the user.
        editText.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }
}
