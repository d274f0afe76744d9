package com.office.browser.pg;

/**
 * Document engine stand-in: only the members the app calls; see README. The presentation's read
 * view: shows the slide at its page index across its width.
 */
public class BrowserPgView extends android.view.View implements com.office.browser.BrowserViewInterFace {
    private final com.office.browser.BrowserKit kit;
    private int pageIndex;

    public BrowserPgView(android.app.Activity a0, com.office.browser.BrowserKit a1) {
        super(a0);
        kit = a1;
    }
    public java.lang.Object getScrollInterface() {
        return null;
    }
    public void updateViewWhenReadEnd() {
    }
    @Override
    public int getPageIndex() {
        return pageIndex;
    }
    @Override
    public void setPageIndex(int a0) {
        pageIndex = a0;
        invalidate();
    }
    @Override
    protected void onDraw(android.graphics.Canvas canvas) {
        java.awt.Dimension size = emo.main.MainApp.getInstance().getPresentationView().getPresentation()
                .getPoiSlideShow().getPageSize();
        android.graphics.Bitmap page = android.graphics.Bitmap.createBitmap(getWidth(),
                Math.max(1, getWidth() * size.height / size.width), android.graphics.Bitmap.Config.ARGB_8888);
        kit.drawPgPage(page, pageIndex);
        canvas.drawColor(android.graphics.Color.LTGRAY);
        canvas.drawBitmap(page, 0, 0, null);
    }
}
