package com.syrotro.ui.widget;

/**
 * A radio button shown as its image (its background) alone, without the round button: the desk's
 * switches between the normal and the browse views of a presentation.
 */
public class ImageRadioButton extends android.widget.RadioButton {
    public ImageRadioButton(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
        setButtonDrawable(null);
    }
}
