package com.syrotro.ui.balloon;

/** Document engine stand-in: only the members the app calls; see README. */
public class BalloonListView extends android.view.View {
    public BalloonListView(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
    public BalloonListView(android.content.Context a0) {
        super(a0);
    }
    public int getDividerHeight() {
        return 0;
    }
    public void scrollListBy(int a0) {
    }
    public void setDividerHeight(int a0) {
    }
}
