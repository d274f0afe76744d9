package com.office.browser;

/** Document engine stand-in: only the members the app calls; see README. Draws the pages of a document's pane. */
public class BrowserKit {
    private emo.main.ApplicationPane pane;

    public BrowserKit() {
    }
    public BrowserKit(emo.main.ApplicationPane applicationPane) {
        pane = applicationPane;
    }
    public java.lang.Object getPageView(int pageIndex) {
        return null;
    }
    /** Draws page pageIndex of the Word document over the whole bitmap. */
    public void drawWpPage(android.graphics.Bitmap bitmap, int pageIndex) {
        new emo.wp.control.PageRenderer((emo.wp.control.WordControl) ((emo.wp.control.WordPane) pane).getEditorView()).drawPage(bitmap, pageIndex);
    }
    /** Draws slide slideIndex of the presentation over the whole bitmap. */
    public void drawPgPage(android.graphics.Bitmap bitmap, int slideIndex) {
        emo.pg.model.SlideRenderer.drawSlide(bitmap, ((emo.pg.view.PresentationView) pane).getPresentation(), slideIndex);
    }
}
