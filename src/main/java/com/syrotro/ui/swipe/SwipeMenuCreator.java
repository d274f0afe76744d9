package com.syrotro.ui.swipe;

/** Document engine stand-in: only the members the app calls; see README. */
public class SwipeMenuCreator {
    public SwipeMenuCreator() {
    }
    public void onCreateMenu(com.syrotro.ui.swipe.SwipeMenu a0, com.syrotro.ui.swipe.SwipeMenu a1, int a2) {
    }
}
