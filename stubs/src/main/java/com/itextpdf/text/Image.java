package com.itextpdf.text;

import java.io.IOException;

/** Stand-in for iText 5's Image: a picture on a page, over OpenPDF's image. */
public class Image {
    public static final int ALIGN_CENTER = com.lowagie.text.Image.ALIGN_CENTER;

    final com.lowagie.text.Image image;

    private Image(com.lowagie.text.Image image) {
        this.image = image;
    }

    /** Reads a PNG, JPEG or GIF picture from its bytes. */
    public static Image getInstance(byte[] imgb) throws IOException {
        return new Image(com.lowagie.text.Image.getInstance(imgb));
    }

    public void setAlignment(int alignment) {
        image.setAlignment(alignment);
    }

    public void setAbsolutePosition(float absoluteX, float absoluteY) {
        image.setAbsolutePosition(absoluteX, absoluteY);
    }
}
