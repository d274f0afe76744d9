/*
 * Inserts a rectangle at the end of the title from the Insert page and checks it three ways: the
 * first paragraph's XML holds exactly one VML rect, a draw of the view onto an off-screen bitmap
 * paints one rectangle in the fill colour at a 4:3 ratio, and the saved .docx still has one rect
 * with that fill. The rects helper serves both the live model and the saved file.
 */
package com.syrotro.office.phone;

import static org.junit.Assert.assertEquals;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.syrotro.office.ui.phone.R;

import emo.wp.control.WordControl;

import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFParagraph;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Word on the phone: the Insert page's rectangle goes in the run at the caret (a VML rect in the
 * run's XML), shows on the page in its fill, and is in the saved .docx.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class WordShapeTest {

    private final PhoneUser user = new PhoneUser();

    @Test
    public void insertedRectangleShowsAndIsSaved() throws Exception {
        WordControl view = WordEditTest.open(user);
        user.driver.clickId(R.id.yozo_ui_toolbar_button_mode);
        WordEditTest.tapEndOfTitle(user, view);
        user.tap("Insert");
        user.tapId(R.id.yozo_ui_wp_option_id_insert_shape_02);

        assertEquals(1, rects(WordEditTest.model(view).getParagraphs().get(0)).getLength());
        List<Float> drawn = new ArrayList<>();
        // The Canvas subclass sees every drawRect call; only rects painted in the opaque fill
        // colour are recorded, as width over height, and super still draws so the bitmap is
        // complete.
        view.draw(new Canvas(android.graphics.Bitmap.createBitmap(view.getWidth(), view.getHeight(), android.graphics.Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawRect(float left, float top, float right, float bottom, Paint paint) {
                if (paint.getColor() == 0xFF4472C4) {
                    drawn.add((right - left) / (bottom - top));
                }
                super.drawRect(left, top, right, bottom, paint);
            }
        });
        // Exactly one such rect must be drawn and its ratio must equal 4/3f exactly, e.g. 96 by 72
        // pixels gives 1.3333334.
        assertEquals(List.of(4 / 3f), drawn);

        user.driver.clickId(R.id.yozo_ui_toolbar_button_save);
        try (XWPFDocument saved = new XWPFDocument(new FileInputStream(PhoneUser.storage("Documents/report.docx")))) {
            NodeList rects = rects(saved.getParagraphs().get(0));
            assertEquals(1, rects.getLength());
            assertEquals("#4472C4", ((Element) rects.item(0)).getAttribute("fillcolor"));
        }
    }

    /** The VML rectangles in the paragraph's runs. */
    private static NodeList rects(XWPFParagraph paragraph) {
        // getElementsByTagNameNS searches every descendant of the paragraph element, so rects
        // nested inside its runs are counted.
        return ((Element) paragraph.getCTP().getDomNode()).getElementsByTagNameNS("urn:schemas-microsoft-com:vml", "rect");
    }
}
