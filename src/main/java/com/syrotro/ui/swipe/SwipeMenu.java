package com.syrotro.ui.swipe;

/** Document engine stand-in: only the members the app calls; see README. */
public class SwipeMenu {
    public SwipeMenu() {
    }
    public void addMenuItem(com.syrotro.ui.swipe.SwipeMenuItem a0) {
    }
}
