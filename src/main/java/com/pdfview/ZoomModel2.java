package com.pdfview;

/** Document engine stand-in: only the members the app calls; see README. */
public class ZoomModel2 {
    public ZoomModel2() {
    }
    public void setMaxZoom(float maxZoom) {
    }
    public void setMinZoom(float minZoom) {
    }
}
