/*
 * Keeps no value: its setters and the static clear and update store nothing. So getPageIndex
 * answers 0, and getIndex, getOffsetX and getOffsetY answer null, whatever was set before.
 */
package com.pdfview;

/** Document engine stand-in: only the members the app calls; see README. */
public class PgViewPositionInfo {
    public PgViewPositionInfo() {
    }
    public static void clear() {
    }
    public java.lang.Object getIndex() {
        return null;
    }
    public java.lang.Object getOffsetX() {
        return null;
    }
    public java.lang.Object getOffsetY() {
        return null;
    }
    /**
     * Stays 0 even after setPageIndex.
     */
    public int getPageIndex() {
        return 0;
    }
    public void reset() {
    }
    public void setPageIndex(int pageIndex) {
    }
    public void setPageRect(android.graphics.RectF pageRect) {
    }
    public void setScrollX(float scrollX) {
    }
    public void setScrollY(float scrollY) {
    }
    public void setZoom(java.lang.Object zoom) {
    }
    public static void update() {
    }
}
