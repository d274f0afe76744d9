package com.syrotro.ui.balloon;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

/**
 * The column of revision balloons beside the Word pages: a page a row, scrolled along with the
 * pages (the rows hold the gaps between the pages, so no divider is drawn). A touch off the
 * balloons goes on to the pages under the column.
 */
public class BalloonListView extends ListView {

    public BalloonListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDividerHeight(0);
    }

    public BalloonListView(Context context) {
        this(context, null);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }
}
