package com.syrotro.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

/** A toolbar toggle: a check box shown by its picture (its background), checked or not. */
public class ImageCheckBox extends AppCompatCheckBox {

    public ImageCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        setButtonDrawable(null);
    }
}
