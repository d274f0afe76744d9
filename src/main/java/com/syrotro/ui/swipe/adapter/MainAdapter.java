package com.syrotro.ui.swipe.adapter;

/** Document engine stand-in: only the members the app calls; see README. */
public class MainAdapter {
    public MainAdapter() {
    }
    public MainAdapter(com.syrotro.AppFrameActivityAbstract a0) {
    }
    public void notifyDataSetChanged(java.lang.Object a0) {
    }
}
