package com.syrotro.ui.swipe.widget;

/** Document engine stand-in: only the members the app calls; see README. */
public class YozoListItemDecoration extends androidx.recyclerview.widget.RecyclerView.ItemDecoration {
    public YozoListItemDecoration() {
        super();
    }
    public YozoListItemDecoration(com.syrotro.AppFrameActivityAbstract a0) {
        super();
    }
}
