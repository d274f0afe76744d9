package com.syrotro.pdfium;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import com.syrotro.pdfium.util.SizeF;
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;
import com.tom_roush.pdfbox.pdmodel.encryption.InvalidPasswordException;
import com.tom_roush.pdfbox.pdmodel.interactive.documentnavigation.outline.PDDocumentOutline;
import com.tom_roush.pdfbox.pdmodel.interactive.documentnavigation.outline.PDOutlineItem;
import com.tom_roush.pdfbox.pdmodel.interactive.documentnavigation.outline.PDOutlineNode;
import com.tom_roush.pdfbox.rendering.PDFRenderer;
import com.tom_roush.pdfbox.text.PDFTextStripper;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * The app's PDF core: opens a file, measures and draws its pages, reads its outline and its text.
 * The parsing and drawing are done by pdfbox-android on Android's own graphics.
 */
public class PdfiumCore {

    public PdfiumCore(Context context) {
        if (!PDFBoxResourceLoader.isReady()) {
            PDFBoxResourceLoader.init(context);
        }
    }

    /** Reads the file; a protected file with a missing or wrong password throws PdfPasswordException. */
    public PdfDocument newDocument(InputStream in, String password) throws IOException {
        try {
            return new PdfDocument(PDDocument.load(in, password == null ? "" : password));
        } catch (InvalidPasswordException e) {
            throw new PdfPasswordException(e.getMessage());
        }
    }

    public int getPageCount(PdfDocument doc) {
        return doc.document.getNumberOfPages();
    }

    /** The page's size in points, turned as the page is shown. */
    public SizeF getPageSize(PdfDocument doc, int pageIndex) {
        PDPage page = doc.document.getPage(pageIndex);
        PDRectangle box = page.getCropBox();
        return page.getRotation() % 180 == 0 ? new SizeF(box.getWidth(), box.getHeight())
                : new SizeF(box.getHeight(), box.getWidth());
    }

    /**
     * Draws the page on white, scaled to drawWidth x drawHeight, at (startX, startY) of the bitmap,
     * with or without its annotations.
     */
    public synchronized void renderPageBitmap(PdfDocument doc, Bitmap bitmap, int pageIndex, int startX, int startY,
                                              int drawWidth, int drawHeight, boolean annotations) throws IOException {
        SizeF size = getPageSize(doc, pageIndex);
        PDFRenderer renderer = new PDFRenderer(doc.document);
        renderer.setAnnotationsFilter(annotation -> annotations);
        Bitmap page = renderer.renderImage(pageIndex, Math.max(drawWidth / size.getWidth(), drawHeight / size.getHeight()));
        new Canvas(bitmap).drawBitmap(page, null, new Rect(startX, startY, startX + drawWidth, startY + drawHeight), null);
        page.recycle();
    }

    /** The text of one page, in reading order. */
    public synchronized String getPageText(PdfDocument doc, int pageIndex) throws IOException {
        PDFTextStripper stripper = new PDFTextStripper();
        stripper.setStartPage(pageIndex + 1);
        stripper.setEndPage(pageIndex + 1);
        return stripper.getText(doc.document);
    }

    /** The outline (table of contents) of the file; empty when it has none. */
    public List<PdfDocument.Bookmark> getTableOfContents(PdfDocument doc) {
        PdfDocument.Bookmark root = new PdfDocument.Bookmark();
        PDDocumentOutline outline = doc.document.getDocumentCatalog().getDocumentOutline();
        if (outline != null) {
            readBookmarks(doc, outline, root);
        }
        return root.getChildren();
    }

    private void readBookmarks(PdfDocument doc, PDOutlineNode node, PdfDocument.Bookmark parent) {
        for (PDOutlineItem item : node.children()) {
            PdfDocument.Bookmark bookmark = new PdfDocument.Bookmark();
            bookmark.title = item.getTitle();
            try {
                PDPage page = item.findDestinationPage(doc.document);
                bookmark.pageIdx = page == null ? 0 : doc.document.getPages().indexOf(page);
            } catch (IOException e) {
                bookmark.pageIdx = 0;
            }
            parent.getChildren().add(bookmark);
            readBookmarks(doc, item, bookmark);
        }
    }

    public void closeDocument(PdfDocument doc) {
        try {
            doc.document.close();
        } catch (IOException ignored) {
        }
    }
}
