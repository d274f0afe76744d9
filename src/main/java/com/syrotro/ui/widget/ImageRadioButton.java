package com.syrotro.ui.widget;

/** Document engine stand-in: only the members the app calls; see README. */
public class ImageRadioButton extends android.widget.RadioButton {
    public ImageRadioButton(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
}
