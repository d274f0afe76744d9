package com.syrotro.ui.swipe;

/** Document engine stand-in: only the members the app calls; see README. */
public class SwipeMenuItem {
    public SwipeMenuItem() {
    }
    public SwipeMenuItem(com.syrotro.AppFrameActivityAbstract a0) {
    }
    public static com.syrotro.ui.swipe.SetImage setImage(int a0) {
        return null;
    }
}
