package com.syrotro.ui.widget.pinchZoomLayout;

/** Document engine stand-in: only the members the app calls; see README. */
public class ZoomingRecyclerView {
    public ZoomingRecyclerView() {
    }
}
