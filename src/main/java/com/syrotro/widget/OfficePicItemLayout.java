/*
 * FrameLayout that passes its width measure spec as the height spec as well, so its size follows
 * its width.
 */
package com.syrotro.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class OfficePicItemLayout extends FrameLayout {

    public OfficePicItemLayout(@NonNull Context context) {
        this(context, null);
    }

    public OfficePicItemLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OfficePicItemLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    // 宽度同时用作高度，保持正方形
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // For example, an exact 200px width yields a 200px height whatever height the parent
        // offered.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
