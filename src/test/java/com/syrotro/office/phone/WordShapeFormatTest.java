package com.syrotro.office.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import com.syrotro.office.ui.phone.R;

import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.FileInputStream;

import emo.wp.control.WordControl;

/**
 * A rectangle formatted in Word on the phone: tapped, the inserted rectangle is framed with a
 * handle at each corner and the window gets its selection; a dragged handle widens it; the shape
 * page shows and its red fills it; the saved file holds its new size and fill; Delete from its menu
 * takes its w:pict away.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class WordShapeFormatTest {

    private final PhoneUser user = new PhoneUser();

    @Test
    public void aRectangleIsResizedFilledAndDeleted() throws Exception {
        WordControl view = WordEditTest.open(user);
        RectF box = insertRectangle(user, view);
        String style = rect(WordEditTest.model(view)).getAttribute("style");
        tap(view, box.centerX(), box.centerY());
        assertTrue(view.getSelectedRect() != null);
        assertEquals(Color.GRAY, WordSignTest.pixel(view, (int) box.right + 3, (int) box.bottom + 3));

        SheetShapeMoveTest.drag(user, view, box.right, box.bottom, box.right + 40, box.bottom + 20);
        int red = user.top().getResources().getColor(R.color.yozo_ui_color_red);
        user.await("the shape page", () -> user.top().findViewById(R.id.yozo_ui_wp_option_id_shape_fill_color_red) != null
                && user.top().findViewById(R.id.yozo_ui_wp_option_id_shape_fill_color_red).isShown());
        user.tapId(R.id.yozo_ui_wp_option_id_shape_fill_color_red);
        RectF resized = drawn(view, red);
        assertEquals(box.width() + 40, resized.width(), 2);

        user.driver.clickId(R.id.yozo_ui_toolbar_button_save);
        try (XWPFDocument saved = new XWPFDocument(new FileInputStream(PhoneUser.storage("Documents/report.docx")))) {
            Element rect = rect(saved);
            assertEquals(String.format("#%06X", red & 0xFFFFFF), rect.getAttribute("fillcolor"));
            assertTrue(!style.equals(rect.getAttribute("style")));
        }

        tap(view, resized.centerX(), resized.centerY());
        user.tap("Delete");
        NodeList picts = ((Element) WordEditTest.model(view).getParagraphs().get(0).getCTP().getDomNode())
                .getElementsByTagNameNS("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "pict");
        assertEquals(0, picts.getLength());
    }

    /** In edit mode, the Insert page's rectangle put at the end of the title; where it is drawn, in view pixels. */
    static RectF insertRectangle(PhoneUser user, WordControl view) {
        user.driver.clickId(R.id.yozo_ui_toolbar_button_mode);
        WordEditTest.tapEndOfTitle(user, view);
        user.tap("Insert");
        user.tapId(R.id.yozo_ui_wp_option_id_insert_shape_02);
        return drawn(view, 0xFF4472C4);
    }

    /** The document's first VML rectangle. */
    public static Element rect(XWPFDocument document) {
        return (Element) ((Element) document.getDocument().getBody().getDomNode())
                .getElementsByTagNameNS("urn:schemas-microsoft-com:vml", "rect").item(0);
    }

    /** Where the view draws a rectangle in the colour, in view pixels. */
    public static RectF drawn(View view, int colour) {
        RectF box = new RectF();
        view.draw(new Canvas(android.graphics.Bitmap.createBitmap(view.getWidth(), view.getHeight(), android.graphics.Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawRect(float left, float top, float right, float bottom, Paint paint) {
                if (paint.getColor() == colour) {
                    box.set(left, top, right, bottom);
                    getMatrix().mapRect(box);
                }
                super.drawRect(left, top, right, bottom, paint);
            }
        });
        return box;
    }

    private void tap(View view, float x, float y) {
        SheetShapeMoveTest.drag(user, view, x, y, x, y);
    }
}
