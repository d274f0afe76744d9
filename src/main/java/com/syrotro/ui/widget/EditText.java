package com.syrotro.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

/** The app's text field: a platform field in the app's own widgets (ClearableEditText's). */
public class EditText extends android.widget.EditText {

    public EditText(Context context) {
        super(context);
    }

    public EditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
