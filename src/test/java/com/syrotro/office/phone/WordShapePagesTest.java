/*
 * Selects a freshly inserted rectangle, then walks its shape page: the Preset styles row and its
 * tenth thumbnail, the Wrap row's square choice, and the Layer row. Each sub-page is left with
 * Back before the next row is tapped. The same check then runs on the live model and on the saved
 * .docx, comparing fixed fill and outline strings and the w10 wrap type.
 */
package com.syrotro.office.phone;

import static org.junit.Assert.assertEquals;

import android.graphics.RectF;
import android.view.ViewGroup;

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
 * The phone's Word shape page shows its Preset styles, Wrap and Layer rows: Preset styles opens
 * the styles' thumbnails, whose tenth fills the rectangle orange outlined darker; Wrap's square
 * floats it (w10:wrap); the saved file has both.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class WordShapePagesTest {

    private final PhoneUser user = new PhoneUser();

    @Test
    public void thePresetStylesWrapAndLayerRowsOpenTheirPages() throws Exception {
        WordControl view = WordEditTest.open(user);
        RectF box = WordShapeFormatTest.insertRectangle(user, view);
        SheetShapeMoveTest.drag(user, view, box.centerX(), box.centerY(), box.centerX(), box.centerY());
        // Waits on the Layer row, the last one tapped, being inflated and shown before any row is
        // used.
        user.await("the shape page", () -> user.top().findViewById(R.id.yozo_ui_wp_option_id_shape_layer) != null
                && user.top().findViewById(R.id.yozo_ui_wp_option_id_shape_layer).isShown());

        user.tapId(R.id.yozo_ui_wp_option_id_shape_preset_style);
        ((ViewGroup) user.driver.view(R.id.yozo_ui_pg_option_id_object_preset_style)).getChildAt(9).performClick();
        // Child 9 of the preset grid, clicked just above, is the tenth thumbnail; follow lets the
        // app finish handling that click before Back.
        user.driver.follow();
        user.driver.click("Back");
        user.tapId(R.id.yozo_ui_wp_option_id_shape_surround);
        user.tapId(R.id.yozo_ui_wp_option_id_picture_surround_around);
        user.driver.click("Back");
        user.tapId(R.id.yozo_ui_wp_option_id_shape_layer);
        check(WordShapeFormatTest.rect(WordEditTest.model(view)));

        user.driver.clickId(R.id.yozo_ui_toolbar_button_save);
        try (XWPFDocument saved = new XWPFDocument(new FileInputStream(PhoneUser.storage("Documents/report.docx")))) {
            check(WordShapeFormatTest.rect(saved));
        }
    }

    /** The rectangle is filled orange, outlined darker and wrapped square. */
    private static void check(Element rect) {
        assertEquals("#ED7D31", rect.getAttribute("fillcolor"));
        assertEquals("#B25E25", rect.getAttribute("strokecolor"));
        // item(0) is null when the rectangle has no w10:wrap, so a missing wrap ends the test with
        // a NullPointerException rather than an assertion message.
        assertEquals("square", ((Element) rect.getElementsByTagNameNS("urn:schemas-microsoft-com:office:word", "wrap").item(0)).getAttribute("type"));
    }
}
