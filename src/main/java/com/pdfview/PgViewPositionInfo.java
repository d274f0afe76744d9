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
    public int getPageIndex() {
        return 0;
    }
    public void reset() {
    }
    public void setPageIndex(int a0) {
    }
    public void setPageRect(android.graphics.RectF a0) {
    }
    public void setScrollX(float a0) {
    }
    public void setScrollY(float a0) {
    }
    public void setZoom(java.lang.Object a0) {
    }
    public static void update() {
    }
}
