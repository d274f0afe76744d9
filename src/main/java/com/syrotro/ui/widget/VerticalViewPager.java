package com.syrotro.ui.widget;

/**
 * Document engine stand-in: only the members the app calls; see README. A pager of the app's
 * pages: AndroidX's pager (its pages side by side).
 */
public class VerticalViewPager extends androidx.viewpager.widget.ViewPager {
    public VerticalViewPager(android.content.Context a0) {
        super(a0);
    }
    public VerticalViewPager(android.content.Context a0, android.util.AttributeSet a1) {
        super(a0, a1);
    }
}
