package com.syrotro.ui.widget.pinchZoomLayout;

/** Document engine stand-in: only the members the app calls; see README. */
public class ZoomingRecyclerView extends androidx.recyclerview.widget.RecyclerView {
    public ZoomingRecyclerView(android.content.Context a0, android.util.AttributeSet a1) {
        super(a0, a1);
    }
}
