package com.syrotro.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayout;

/**
 * Lays its children out in a row and goes on in a new line where the row is full (the save
 * dialog's path, a crumb a folder).
 */
public class AutoLinefeedLayoutGroup extends FlexboxLayout {
    public AutoLinefeedLayoutGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlexWrap(FlexWrap.WRAP);
    }
}
