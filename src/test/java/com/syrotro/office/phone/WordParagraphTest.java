package com.syrotro.office.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.syrotro.office.ui.phone.R;

import emo.wp.control.WordControl;

import org.apache.poi.xwpf.usermodel.ParagraphAlignment;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.FileInputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * Paragraphs in Word on the phone: the Home page's centre and right items align the caret's
 * paragraph in POI's model, and the view draws its line in the middle and at the right of the text;
 * its bullets and numbers make the paragraph a list, drawn with its bullet or number before it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class WordParagraphTest {

    private final PhoneUser user = new PhoneUser();

    @Test
    public void alignedAndListedParagraphIsInTheModelAndDrawnSo() throws Exception {
        WordControl view = WordEditTest.open(user);
        XWPFDocument model = WordEditTest.model(view);
        user.driver.clickId(R.id.yozo_ui_toolbar_button_mode);
        WordEditTest.tapEndOfTitle(user, view);
        float left = drawnAt(view).get("Quarterly report");

        user.tapId(R.id.yozo_ui_wp_option_id_para_hor_align_center);
        assertEquals(ParagraphAlignment.CENTER, model.getParagraphs().get(0).getAlignment());
        assertEquals(ParagraphAlignment.LEFT, model.getParagraphs().get(1).getAlignment());
        Map<String, Float> centred = drawnAt(view);
        user.tapId(R.id.yozo_ui_wp_option_id_para_hor_align_right);
        assertEquals(ParagraphAlignment.RIGHT, model.getParagraphs().get(0).getAlignment());
        Map<String, Float> right = drawnAt(view);
        // the room right of the left-aligned title: half of it left of the centred one, all of it left of the right-aligned one
        assertEquals(2 * (centred.get("Quarterly report") - left), right.get("Quarterly report") - left, 1);
        assertEquals(left, right.get("Sales grew."), 0.5);

        // the Home page's first bullets make the caret's paragraph a bulleted list, its first numbers a numbered one
        user.tapId(R.id.yozo_ui_wp_option_id_item_bullets_01);
        assertEquals("bullet", model.getParagraphs().get(0).getNumFmt());
        assertTrue(drawnAt(view).containsKey("\u2022 "));
        user.tapId(R.id.yozo_ui_wp_option_id_item_numbers_01);
        assertEquals("decimal", model.getParagraphs().get(0).getNumFmt());
        assertEquals(null, model.getParagraphs().get(1).getNumID());
        Map<String, Float> numbered = drawnAt(view);
        assertTrue(numbered.containsKey("1. "));
        assertTrue(numbered.get("Quarterly report") > numbered.get("1. "));

        user.driver.clickId(R.id.yozo_ui_toolbar_button_save);
        try (XWPFDocument saved = new XWPFDocument(new FileInputStream(PhoneUser.storage("Documents/report.docx")))) {
            assertEquals(ParagraphAlignment.RIGHT, saved.getParagraphs().get(0).getAlignment());
            assertEquals("decimal", saved.getParagraphs().get(0).getNumFmt());
        }
    }

    /** Where the view draws each text, left edge in pixels. */
    private static Map<String, Float> drawnAt(WordControl view) {
        Map<String, Float> at = new HashMap<>();
        view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                at.put(text, x);
                super.drawText(text, x, y, paint);
            }
        });
        return at;
    }
}
