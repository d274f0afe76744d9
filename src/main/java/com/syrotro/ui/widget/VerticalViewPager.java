package com.syrotro.ui.widget;

/** Document engine stand-in: only the members the app calls; see README. */
public class VerticalViewPager extends android.view.View {
    public VerticalViewPager(android.content.Context a0) {
        super(a0);
    }
    public androidx.viewpager.widget.PagerAdapter getAdapter() {
        return null;
    }
    public void setAdapter(androidx.viewpager.widget.PagerAdapter a0) {
    }
    public void setOnPageChangeListener(androidx.viewpager.widget.ViewPager.OnPageChangeListener a0) {
    }
}
