package com.syrotro.ui.swipe;

/** Document engine stand-in: only the members the app calls; see README. */
public interface OnItemLongClickListener {
    default android.view.View getView() {
        return null;
    }
    default void onItemClick(android.view.View a0, int a1) {
    }
    default void onItemLongClick(android.view.View a0, int a1) {
    }
}
