/*
 * Builds the PDFs the pdf tests open, writing them with PdfBox under the driver's storage folder,
 * and supplies raw tap and drag gestures for the viewer. make draws one A4 page for each entry of
 * WORDS. It then adds the outline, or encrypts with PASSWORD as both owner and user password,
 * before saving, so the viewer must ask for that password. The gesture helpers send synthetic
 * MotionEvents straight to a view's dispatchTouchEvent.
 */
package com.syrotro.office.pdf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.syrotro.office.AppDriver;
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;
import com.tom_roush.pdfbox.pdmodel.encryption.AccessPermission;
import com.tom_roush.pdfbox.pdmodel.encryption.StandardProtectionPolicy;
import com.tom_roush.pdfbox.pdmodel.font.PDType1Font;
import com.tom_roush.pdfbox.pdmodel.interactive.documentnavigation.outline.PDDocumentOutline;
import com.tom_roush.pdfbox.pdmodel.interactive.documentnavigation.outline.PDOutlineItem;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;

/**
 * PDFs the tests put on the device: three A4 pages reading "Page 1 alpha", "Page 2 bravo" and
 * "Page 3 charlie", with an outline (Part One, Part Two with Part Three under it) or a password.
 */
final class PdfFiles {
    /**
     * The page count follows this array's length. The tests rely on three pages, indices 0 to 2.
     */
    static final String[] WORDS = {"alpha", "bravo", "charlie"};
    static final String PASSWORD = "secret1";

    private PdfFiles() {
    }

    static File withOutline(String path) throws IOException {
        return make(path, true, null);
    }

    static File withPassword(String path) throws IOException {
        return make(path, false, PASSWORD);
    }

    private static File make(String path, boolean outline, String password) throws IOException {
        // PdfBox on Android needs its resources loaded from the application before fonts are used.
        // It runs on every call, so either builder works first.
        PDFBoxResourceLoader.init(RuntimeEnvironment.getApplication());
        File file = new File(AppDriver.storageDir().toFile(), path);
        // The result of mkdirs is ignored, so an existing folder is fine. save then writes the
        // file at this path.
        file.getParentFile().mkdirs();
        try (PDDocument doc = new PDDocument()) {
            for (int p = 0; p < WORDS.length; p++) {
                PDPage page = new PDPage(PDRectangle.A4);
                doc.addPage(page);
                // Each page's content stream is closed before the next page is added, so every
                // page's text is complete before save.
                try (PDPageContentStream text = new PDPageContentStream(doc, page)) {
                    text.beginText();
                    text.setFont(PDType1Font.HELVETICA_BOLD, 40);
                    // The offset is 72 points from the left and 700 up from the bottom of an
                    // 842-point A4 page, which puts the text near the top.
                    text.newLineAtOffset(72, 700);
                    text.showText("Page " + (p + 1) + " " + WORDS[p]);
                    text.endText();
                }
            }
            if (outline) {
                PDDocumentOutline tree = new PDDocumentOutline();
                // Part Two points at page index 1 and holds Part Three (index 2) as its child.
                // Part One (index 0) is added to the tree first, so the top level reads Part One,
                // then Part Two.
                PDOutlineItem two = item(doc, "Part Two", 1);
                two.addLast(item(doc, "Part Three", 2));
                tree.addLast(item(doc, "Part One", 0));
                tree.addLast(two);
                doc.getDocumentCatalog().setDocumentOutline(tree);
            }
            if (password != null) {
                // The same string serves as owner and user password, with default permissions. The
                // 128-bit key length is set before protect, which the save below then applies.
                StandardProtectionPolicy policy = new StandardProtectionPolicy(password, password, new AccessPermission());
                policy.setEncryptionKeyLength(128);
                doc.protect(policy);
            }
            doc.save(file);
        }
        return file;
    }

    /**
     * page is zero-based, as getPage takes it.
     */
    private static PDOutlineItem item(PDDocument doc, String title, int page) {
        PDOutlineItem item = new PDOutlineItem();
        item.setTitle(title);
        item.setDestination(doc.getPage(page));
        return item;
    }

    /** A finger taps the middle of the view once. */
    static void tap(View view) {
        // Both events share down as their downTime, and the up comes 50 ms after the down at the
        // same point.
        long down = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** A finger drags over the view by dy pixels (up when negative), in small steps, and lifts. */
    static void drag(View view, int dy) {
        long down = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        // An upward drag starts at 90% of the height and any other starts at 10%, leaving room for
        // dy inside the view. For example, height 1000 and dy -500 move the finger from y 900 to
        // 400.
        float y = dy < 0 ? view.getHeight() * 0.9f : view.getHeight() * 0.1f;
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        int steps = 20;
        for (int i = 1; i <= steps; i++) {
            // Twenty moves 50 ms apart spread dy evenly: step i sits at y + dy*i/20, so step 20
            // reaches y + dy.
            view.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 50L, MotionEvent.ACTION_MOVE, x,
                    y + dy * i / (float) steps, 0));
        }
        // The up comes 500 ms after the last move, at the drag's end point, so the finger rests
        // before it lifts.
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + steps * 50L + 500, MotionEvent.ACTION_UP, x, y + dy, 0));
    }
}
