package com.itextpdf.text;

/** Stand-in for iText 5's Rectangle: a page size, over OpenPDF's rectangle. */
public class Rectangle extends com.lowagie.text.Rectangle {
    public Rectangle(float width, float height) {
        super(width, height);
    }
}
