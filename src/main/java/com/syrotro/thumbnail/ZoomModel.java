package com.syrotro.thumbnail;

/** Document engine stand-in: only the members the app calls; see README. */
public class ZoomModel {
    public void addEventListener(com.syrotro.thumbnail.events.ZoomListener a0) {
    }
    public float getZoom() {
        return 0;
    }
    public void setZoom(float a0, boolean a1) {
    }
}
