package com.syrotro.ui.balloon;

/** Document engine stand-in: only the members the app calls; see README. */
public class BalloonPage {
    public BalloonPage() {
    }
    public void setList(java.util.ArrayList<com.syrotro.ui.balloon.Balloon> a0) {
    }
    public void setPageHeight(float a0) {
    }
}
