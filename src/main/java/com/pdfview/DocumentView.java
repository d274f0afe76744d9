/*
 * A View that takes a context, the app, a zoom model and a BrowserKit but keeps none of them, so
 * it draws only what View draws by default. Its page and zoom queries answer 0 or null, and its
 * paging, loading, scrolling and cleanup methods change nothing.
 */
package com.pdfview;

/** Document engine stand-in: only the members the app calls; see README. */
public class DocumentView extends android.view.View {
    public DocumentView(android.content.Context context, emo.main.MainApp app, com.pdfview.ZoomModel2 zoomModel, com.office.browser.BrowserKit kit) {
        super(context);
    }
    public void clearPages() {
    }
    public void dispose() {
    }
    /**
     * The boolean argument is not read; the answer is page 0.
     */
    public int getCurrentPage(boolean a0) {
        return 0;
    }
    public android.graphics.RectF getPageRect(int pageIndex) {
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
    /**
     * The three arguments are plain Objects that are not read; the view does not move.
     */
    public void gotoPage(java.lang.Object pageIndex, java.lang.Object offsetX, java.lang.Object offsetY) {
    }
    public void initView() {
    }
    public void loadPages() {
    }
    public void recycle() {
    }
    public void release() {
    }
    public void setViewPosition(java.lang.Object pageIndex, java.lang.Object offsetX, java.lang.Object offsetY) {
    }
    public void showPage(int pageIndex) {
    }
    public void stopLoading() {
    }
    public void stopScroll() {
    }
}
