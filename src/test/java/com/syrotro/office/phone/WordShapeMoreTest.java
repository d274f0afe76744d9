package com.syrotro.office.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.RectF;
import android.view.View;

import com.syrotro.office.ui.phone.R;

import emo.wp.control.WordControl;

import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.w3c.dom.Element;

import java.io.FileInputStream;

/**
 * A selected rectangle's More and quick options in Word on the phone: the fill's More opens the
 * colours page, whose palette fills it in a colour the shape page lacks; the quick bar's Wrap text
 * makes it square-wrapped and its Layer sends it behind the text; the document's model and the
 * saved file have them.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class WordShapeMoreTest {

    private final PhoneUser user = new PhoneUser();

    @Test
    public void moreColourWrapAndLayerAreSaved() throws Exception {
        WordControl view = WordEditTest.open(user);
        RectF box = WordShapeFormatTest.insertRectangle(user, view);
        SheetShapeMoveTest.drag(user, view, box.centerX(), box.centerY(), box.centerX(), box.centerY());
        user.await("the shape page", () -> user.top().findViewById(R.id.yozo_ui_wp_option_id_shape_fill_color_more) != null
                && user.top().findViewById(R.id.yozo_ui_wp_option_id_shape_fill_color_more).isShown());

        user.tapId(R.id.yozo_ui_wp_option_id_shape_fill_color_more);
        int colour = WordMorePagesTest.pick(user, R.id.yozo_ui_wp_option_id_circle_color_group, 5);
        user.driver.click("Back");
        View panel = user.top().findViewById(R.id.yozo_ui_app_frame_option_container);
        WordReadQuickBarTest.tapQuick(user, panel, "Wrap text");
        user.driver.click("Square");
        Element rect = WordShapeFormatTest.rect(WordEditTest.model(view));
        assertEquals("square", wrap(rect).getAttribute("type"));
        user.driver.click("Back");
        WordReadQuickBarTest.tapQuick(user, panel, "Layer");
        user.driver.click("Send behind text");

        user.driver.clickId(R.id.yozo_ui_toolbar_button_save);
        try (XWPFDocument saved = new XWPFDocument(new FileInputStream(PhoneUser.storage("Documents/report.docx")))) {
            Element kept = WordShapeFormatTest.rect(saved);
            assertEquals(String.format("#%06X", colour & 0xFFFFFF), kept.getAttribute("fillcolor"));
            String style = kept.getAttribute("style");
            assertTrue(style, style.contains("position:absolute") && style.contains("z-index:-"));
            assertEquals(null, wrap(kept));
        }
    }

    /** The rectangle's w10:wrap, or null. */
    private static Element wrap(Element rect) {
        return (Element) rect.getElementsByTagNameNS("urn:schemas-microsoft-com:office:word", "wrap").item(0);
    }
}
