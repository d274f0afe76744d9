/*
 * A progress image view that draws a spinning material progress drawable in four colours. It
 * starts or stops the animation whenever its visibility changes.
 */
package com.syrotro.office.desk.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.scwang.smartrefresh.header.material.MaterialProgressDrawable;
import com.syrotro.office.desk.R;

public class DeskProgressView extends AppCompatImageView {
    MaterialProgressDrawable mProgress;

    public DeskProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DeskProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mProgress = new MaterialProgressDrawable(context, this);
        // The drawable gets an opaque background colour, and its ring cycles through the four
        // style colours in the order given.
        mProgress.setBackgroundColor(0xfffafafa);
        mProgress.setAlpha(0xff);
        mProgress.setColorSchemeColors(getResources().getColor(R.color.yozo_ui_wp_style_color),
                getResources().getColor(R.color.yozo_ui_ss_style_color),
                getResources().getColor(R.color.yozo_ui_pg_style_color),
                getResources().getColor(R.color.yozo_ui_pdf_style_color));
        setImageDrawable(mProgress);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // The null check covers any call made before the constructor assigns mProgress. Only
        // VISIBLE runs the animation; GONE and INVISIBLE both stop it and hide the drawable.
        if (mProgress != null) {
            if (visibility == VISIBLE) {
                mProgress.start();
            } else {
                mProgress.stop();
            }
            mProgress.setVisible(visibility == VISIBLE, true);
        }
    }
}
