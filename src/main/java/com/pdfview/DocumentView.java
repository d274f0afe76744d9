package com.pdfview;

/** Document engine stand-in: only the members the app calls; see README. */
public class DocumentView extends android.view.View {
    public DocumentView(android.content.Context a0, emo.main.MainApp a1, com.pdfview.ZoomModel2 a2, com.office.browser.BrowserKit a3) {
        super(a0);
    }
    public void clearPages() {
    }
    public void dispose() {
    }
    public int getCurrentPage(boolean a0) {
        return 0;
    }
    public android.graphics.RectF getPageRect(int a0) {
        return null;
    }
    public android.graphics.PointF getScrollPoint(boolean a0) {
        return null;
    }
    public int getVisiblePage(boolean a0) {
        return 0;
    }
    public java.lang.Object getZoom() {
        return null;
    }
    public void gotoPage(java.lang.Object a0, java.lang.Object a1, java.lang.Object a2) {
    }
    public void initView() {
    }
    public void loadPages() {
    }
    public void recycle() {
    }
    public void release() {
    }
    public void setViewPosition(java.lang.Object a0, java.lang.Object a1, java.lang.Object a2) {
    }
    public void showPage(int a0) {
    }
    public void stopLoading() {
    }
    public void stopScroll() {
    }
}
