package com.syrotro.ui.widget;

/** Document engine stand-in: only the members the app calls; see README. */
public class SSBorderPreview extends android.view.View {
    public SSBorderPreview(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
    public void setBorderAttr(emo.sheet.border.BorderAttr a0) {
    }
}
