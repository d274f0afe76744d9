package com.syrotro.office.txt;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.pdf.PdfDocument;

import com.lowagie.text.Document;
import com.lowagie.text.Image;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.PdfWriter;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The device's PDF writer (android.graphics.pdf.PdfDocument, native on a device), which Robolectric
 * lacks: each page is drawn on a bitmap of its size, and the document is written as a PDF of those
 * page pictures (OpenPDF).
 */
@Implements(PdfDocument.class)
public class ShadowPdfDocument {
    private final List<Bitmap> pages = new ArrayList<>();
    /**
     * The bitmap of the page being drawn; finishPage keeps whichever bitmap startPage made last.
     */
    private Bitmap current;

    /**
     * Replaces PdfDocument's native writer under Robolectric by keeping pages as bitmaps.
     * startPage hands out a canvas on a white bitmap, finishPage keeps that bitmap, and writeTo
     * turns each kept bitmap into one JPEG page of an OpenPDF document. Pages must be finished one
     * at a time, each before the next starts.
     */
    @Implementation
    protected void __constructor__() {
    }

    @Implementation
    protected PdfDocument.Page startPage(PdfDocument.PageInfo info) {
        current = Bitmap.createBitmap(info.getPageWidth(), info.getPageHeight(), Bitmap.Config.ARGB_8888);
        // A new bitmap is transparent, and JPEG drops alpha, so the page starts white as paper.
        current.eraseColor(Color.WHITE);
        // Page's constructor is not public, so it is called reflectively with the bitmap's canvas
        // and the page info.
        return ReflectionHelpers.callConstructor(PdfDocument.Page.class,
                ClassParameter.from(Canvas.class, new Canvas(current)),
                ClassParameter.from(PdfDocument.PageInfo.class, info));
    }

    @Implementation
    protected void finishPage(PdfDocument.Page page) {
        pages.add(current);
    }

    @Implementation
    protected void writeTo(OutputStream out) throws IOException {
        Document pdf = new Document();
        PdfWriter.getInstance(pdf, out);
        for (Bitmap page : pages) {
            // Size and margins are set before open or newPage, since they take effect on the page
            // that starts next; one pixel becomes one point.
            pdf.setPageSize(new Rectangle(page.getWidth(), page.getHeight()));
            pdf.setMargins(0, 0, 0, 0);
            // The first page opens the document, and every later one starts a new page.
            if (!pdf.isOpen()) {
                pdf.open();
            } else {
                pdf.newPage();
            }
            ByteArrayOutputStream picture = new ByteArrayOutputStream();
            page.compress(Bitmap.CompressFormat.JPEG, 90, picture);
            pdf.add(Image.getInstance(picture.toByteArray()));
        }
        pdf.close();
    }

    /**
     * Closing keeps the collected bitmaps.
     */
    @Implementation
    protected void close() {
    }
}
