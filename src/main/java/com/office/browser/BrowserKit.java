package com.office.browser;

/** Document engine stand-in: only the members the app calls; see README. Draws the pages of a document's pane. */
public class BrowserKit {
    private emo.main.ApplicationPane pane;

    public BrowserKit() {
    }
    public BrowserKit(emo.main.ApplicationPane a0) {
        pane = a0;
    }
    public java.lang.Object getPageView(int a0) {
        return null;
    }
    /** Draws page a1 of the Word document over the whole bitmap. */
    public void drawWpPage(android.graphics.Bitmap a0, int a1) {
        new emo.wp.control.PageRenderer((emo.wp.control.WordControl) ((emo.wp.control.WordPane) pane).getEditorView()).drawPage(a0, a1);
    }
    /** Draws slide a1 of the presentation over the whole bitmap. */
    public void drawPgPage(android.graphics.Bitmap a0, int a1) {
        emo.pg.model.SlideRenderer.drawSlide(a0, ((emo.pg.view.PresentationView) pane).getPresentation(), a1);
    }
}
