package com.syrotro.ui.swipe;

/** Document engine stand-in: only the members the app calls; see README. */
public class SwipeMenuBridge {
    public SwipeMenuBridge() {
    }
    public void closeMenu() {
    }
    public int getDirection() {
        return 0;
    }
    public void getPosition() {
    }
}
