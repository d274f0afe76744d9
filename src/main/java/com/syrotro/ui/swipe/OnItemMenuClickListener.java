package com.syrotro.ui.swipe;

/** Document engine stand-in: only the members the app calls; see README. */
public class OnItemMenuClickListener {
    public OnItemMenuClickListener() {
    }
    public void onItemClick(com.syrotro.ui.swipe.SwipeMenuBridge a0, int a1) {
    }
}
