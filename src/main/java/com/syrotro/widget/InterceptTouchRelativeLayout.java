/*
 * Lets outside code decide whether this RelativeLayout steals touch events from its children. When
 * a listener is set, its onTouch return value becomes the interception decision for every event;
 * otherwise the stock RelativeLayout logic decides.
 */
package com.syrotro.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

public class InterceptTouchRelativeLayout extends RelativeLayout {
    private View.OnTouchListener onInterceptTouchListener;

    /**
     * Only attribute-taking constructors exist, so the layout is built from XML inflation rather
     * than plain code construction.
     */
    public InterceptTouchRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InterceptTouchRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (onInterceptTouchListener != null) {
            /*
             * 如果设置了触摸拦截监听，则使用其返回值。<br><br>
             *
             * Do what you choose to do. <br>
             * 由处理逻辑自行处理事件。
             */
            return onInterceptTouchListener.onTouch(this, ev);
        } else {
            return super.onInterceptTouchEvent(ev);
        }
    }

    /**
     * Passing null restores the default interception behaviour.
     */
    public void setOnInterceptTouchListener(OnTouchListener onInterceptTouchListener) {
        this.onInterceptTouchListener = onInterceptTouchListener;
    }
}
