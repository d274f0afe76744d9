package com.office.browser.pg;

/**
 * Document engine stand-in: only the members the app calls; see README. The presentation's read
 * view (id pg_browser_view_id): its gallery (id pg_browser_gallery_view_id) shows the slide at its
 * page index across its width.
 */
public class BrowserPgView extends android.widget.FrameLayout implements com.office.browser.BrowserViewInterFace {
    private final com.office.browser.BrowserKit kit;
    private final android.view.View gallery;
    private int pageIndex;

    public BrowserPgView(android.app.Activity activity, com.office.browser.BrowserKit browserKit) {
        super(activity);
        kit = browserKit;
        setId(com.syrotro.office.base.R.id.pg_browser_view_id);
        gallery = new android.view.View(activity) {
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
        };
        gallery.setId(com.syrotro.office.base.R.id.pg_browser_gallery_view_id);
        addView(gallery);
    }
    /** The desk's scroll bars over the gallery: the slide across its width, nothing to scroll. */
    public java.lang.Object getScrollInterface() {
        return new emo.main.ViewScroll(gallery, horizontal -> 0);
    }
    public void updateViewWhenReadEnd() {
    }
    @Override
    public int getPageIndex() {
        return pageIndex;
    }
    @Override
    public void setPageIndex(int index) {
        pageIndex = index;
        gallery.invalidate();
    }
}
