package com.syrotro.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A number in a field between a minus and a plus button, shown with its unit ("120%", "1.5 pt").
 * The buttons step it by one, the field takes a typed number; either way the callback hears the
 * new value. While a typed number is not yet taken (done or focus left) the picker is dirty, and
 * the menus leave it as typed.
 */
public class CustomNumberPicker extends LinearLayout {
    public interface Callback {
        void onValueChanged(CustomNumberPicker picker, float value);
    }

    private final EditText field;
    private Callback callback;
    private String unit = "";
    private float value;
    private boolean dirty;
    private boolean showing;

    public CustomNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        field = new EditText(context);
        field.setSingleLine();
        field.setGravity(Gravity.CENTER);
        field.setMinEms(4);
        field.setInputType(InputType.TYPE_CLASS_TEXT);
        field.setImeOptions(EditorInfo.IME_ACTION_DONE);
        field.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                dirty |= !showing;
            }
        });
        field.setOnEditorActionListener((v, actionId, event) -> {
            take();
            return false;
        });
        field.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                take();
            }
        });
        addView(button("\u2212", -1));
        addView(field, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(button("+", 1));
    }

    private TextView button(String word, int step) {
        TextView button = new TextView(getContext());
        button.setText(word);
        button.setTextSize(20);
        button.setGravity(Gravity.CENTER);
        button.setMinWidth((int) (40 * getResources().getDisplayMetrics().density));
        button.setOnClickListener(v -> {
            take();
            change(value + step);
        });
        return button;
    }

    /** The typed number, if it is one, becomes the value. */
    private void take() {
        if (!dirty) {
            return;
        }
        dirty = false;
        try {
            change(Float.parseFloat(getFullText().replace(unit, "").trim()));
        } catch (NumberFormatException e) {
            show();
        }
    }

    private void change(float newValue) {
        setValue(newValue);
        if (callback != null) {
            callback.onValueChanged(this, newValue);
        }
    }

    private void show() {
        showing = true;
        String number = value == (int) value ? String.valueOf((int) value) : String.valueOf(value);
        field.setText(number + unit);
        showing = false;
    }

    public boolean isDirty() {
        return dirty;
    }

    public void setValue(Integer value) {
        setValue(value.floatValue());
    }

    public void setValue(int value) {
        setValue((float) value);
    }

    public void setValue(Float value) {
        setValue(value.floatValue());
    }

    private void setValue(float value) {
        this.value = value;
        dirty = false;
        show();
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /** The field's text as shown or typed, with its unit. */
    public String getFullText() {
        return field.getText().toString();
    }

    public void setUnit(String unit) {
        this.unit = unit;
        show();
    }
}
