package com.syrotro.office_template;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager of the zoomable template preview images. A pinch inside a zoomable page can leave the
 * pager with a pointer index it no longer knows; such a gesture is then ignored instead of
 * crashing the screen.
 */
public class HackyViewpager extends ViewPager {

    public HackyViewpager(Context context) {
        super(context);
    }

    public HackyViewpager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
