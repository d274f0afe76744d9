package com.pdfview;

/** Document engine stand-in: only the members the app calls; see README. */
public class PdfView extends android.view.View {
    public PdfView(android.app.Activity a0, emo.main.MainApp a1, com.pdfview.ZoomModel2 a2, java.lang.Object a3) {
        super(a0);
    }
    public void gotoPage(int a0, float a1, float a2) {
    }
    public void layoutPagesLater() {
    }
}
