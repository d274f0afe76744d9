package com.itextpdf.text;

/**
 * Stand-in for iText 5's Document (AGPL, not used here): the members the app calls, over OpenPDF's
 * document (com.lowagie.text), which does the work.
 */
public class Document extends com.lowagie.text.Document {
    public Document(Rectangle pageSize, float marginLeft, float marginRight, float marginTop, float marginBottom) {
        super(pageSize == null ? com.lowagie.text.PageSize.A4 : pageSize, marginLeft, marginRight, marginTop, marginBottom);
    }

    /** Adds a picture on the current page. */
    public boolean add(Image image) {
        return super.add(image.image);
    }
}
