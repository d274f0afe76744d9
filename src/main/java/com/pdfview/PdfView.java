package com.pdfview;

/** Document engine stand-in: only the members the app calls; see README. */
public class PdfView extends android.view.View {
    public PdfView(android.app.Activity activity, emo.main.MainApp app, com.pdfview.ZoomModel2 zoomModel, java.lang.Object document) {
        super(activity);
    }
    public void gotoPage(int pageIndex, float offsetX, float offsetY) {
    }
    public void layoutPagesLater() {
    }
}
