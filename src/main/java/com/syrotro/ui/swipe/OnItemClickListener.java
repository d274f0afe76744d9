package com.syrotro.ui.swipe;

/** Document engine stand-in: only the members the app calls; see README. */
public interface OnItemClickListener {
    default void onItemClick(android.view.View a0, int a1) {
    }
}
