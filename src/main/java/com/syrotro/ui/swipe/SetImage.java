package com.syrotro.ui.swipe;

/** Document engine stand-in: only the members the app calls; see README. */
public class SetImage {
    public SetImage() {
    }
    public static com.syrotro.ui.swipe.SetWidth setWidth(int a0) {
        return null;
    }
}
