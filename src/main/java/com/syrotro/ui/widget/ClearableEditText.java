/*
 * Pairs a single-line numeric EditText with a clear button in a horizontal row. The text field
 * takes all leftover width through a weight of 1. A TextWatcher on the field keeps the button's
 * visibility in step with whether the field is empty. Tapping the button sets the text to an empty
 * string, which fires the watcher and hides the button again. getText and setText pass straight
 * through to the inner field.
 */
package com.syrotro.ui.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A number field with a clear button beside it, shown while the field holds text; the button
 * empties the field.
 */
public class ClearableEditText extends LinearLayout {

    private final EditText editText;

    public ClearableEditText(Context context) {
        this(context, null);
    }

    public ClearableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        editText = new EditText(context);
        editText.setSingleLine();
        // Allows digits and a decimal point; the signed-number flag is not set.
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        TextView clear = new TextView(context);
        clear.setText("\u2715");
        clear.setTextSize(16);
        clear.setPadding(24, 12, 24, 12);
        clear.setContentDescription(context.getString(com.syrotro.office.ui.phone.R.string.yozo_ui_clear));
        // Starts hidden because the field starts empty, and afterTextChanged runs only once the
        // text changes.
        clear.setVisibility(GONE);
        clear.setOnClickListener(v -> editText.setText(""));
        addView(clear, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, including setText calls from code, so the button also
                // tracks text set programmatically.
                clear.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }
        });
    }

    public EditText getEditText() {
        return editText;
    }

    public String getText() {
        return editText.getText().toString();
    }

    public void setText(String text) {
        editText.setText(text);
    }
}
