package com.syrotro.ui.swipe;

/** Document engine stand-in: only the members the app calls; see README. */
public class SetWidth {
    public SetWidth() {
    }
    public static com.syrotro.ui.swipe.SwipeMenuItem setHeight(int a0) {
        return null;
    }
}
