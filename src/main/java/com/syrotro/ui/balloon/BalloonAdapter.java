package com.syrotro.ui.balloon;

/** Document engine stand-in: only the members the app calls; see README. */
public class BalloonAdapter {
    public BalloonAdapter() {
    }
    public void setData(java.util.ArrayList<com.syrotro.ui.balloon.BalloonPage> a0) {
    }
    public void setWord(emo.wp.control.WordControl a0) {
    }
    public void setPageZoom(float a0) {
    }
}
