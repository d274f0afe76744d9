/*
 * Drives a Word session on the phone through a selected rectangle's shape page and checks the
 * result twice with one helper: once against the live POI model behind the view and once against
 * the .docx written by Save. The rectangle is inserted and then selected by a zero-length drag on
 * its centre, after which the page's taps run in order and the Size dialog's two fields are filled
 * before its OK. Colours are compared as #RRGGBB strings built from the app's own colour
 * resources, and sizes in points.
 */
package com.syrotro.office.phone;

import static org.junit.Assert.assertEquals;

import android.graphics.RectF;

import com.syrotro.office.ui.phone.R;
import com.syrotro.ui.widget.ClearableEditText;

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
 * Word on the phone: a selected rectangle's shape page outlines it in green, dashed and 3 pt wide,
 * fills it yellow, and its Size item's dialog makes it 5 cm by 3 cm; the document's model and the
 * saved file have them.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class WordShapePageTest {

    private final PhoneUser user = new PhoneUser();

    @Test
    public void theShapePageSetsBorderFillAndSize() throws Exception {
        WordControl view = WordEditTest.open(user);
        RectF box = WordShapeFormatTest.insertRectangle(user, view);
        SheetShapeMoveTest.drag(user, view, box.centerX(), box.centerY(), box.centerX(), box.centerY());
        // Waits until the width button is both inflated and shown; the null test comes first so
        // isShown is never called on a view that does not exist yet.
        user.await("the shape page", () -> user.top().findViewById(R.id.yozo_ui_wp_option_id_shape_border_width_03) != null
                && user.top().findViewById(R.id.yozo_ui_wp_option_id_shape_border_width_03).isShown());

        user.tapId(R.id.yozo_ui_wp_option_id_shape_border_color_green);
        user.tapId(R.id.yozo_ui_wp_option_id_shape_border_type_03);
        user.tapId(R.id.yozo_ui_wp_option_id_shape_border_width_03);
        user.tapId(R.id.yozo_ui_wp_option_id_shape_fill_color_yellow);
        user.tapId(R.id.yozo_ui_wp_option_id_shape_size);
        ((ClearableEditText) user.driver.view(R.id.shape_width)).getEditText().setText("5");
        ((ClearableEditText) user.driver.view(R.id.shape_height)).getEditText().setText("3");
        // OK applies both typed values; the model is checked here, before Save, and the saved file
        // is then checked with the same rules.
        user.tapId(R.id.yozo_ui_full_screen_dialog_ok);
        check(WordShapeFormatTest.rect(WordEditTest.model(view)));

        user.driver.clickId(R.id.yozo_ui_toolbar_button_save);
        try (XWPFDocument saved = new XWPFDocument(new FileInputStream(PhoneUser.storage("Documents/report.docx")))) {
            check(WordShapeFormatTest.rect(saved));
        }
    }

    /** The rectangle (VML) is outlined green, dashed, 3 pt wide, filled yellow, 5 cm wide and 3 cm high. */
    private void check(Element rect) {
        // Masking off the alpha and formatting with #%06X turns an ARGB colour into the VML form,
        // e.g. 0xFF00FF00 becomes #00FF00.
        assertEquals(String.format("#%06X", user.top().getResources().getColor(R.color.yozo_ui_color_green) & 0xFFFFFF), rect.getAttribute("strokecolor"));
        assertEquals("dash", ((Element) rect.getElementsByTagNameNS("urn:schemas-microsoft-com:vml", "stroke").item(0)).getAttribute("dashstyle"));
        // strokeweight is read as a number once its pt unit is dropped, so 3pt gives 3, allowed to
        // be off by 0.01.
        assertEquals(3, Float.parseFloat(rect.getAttribute("strokeweight").replace("pt", "")), 0.01);
        assertEquals(String.format("#%06X", user.top().getResources().getColor(R.color.yozo_ui_color_yellow) & 0xFFFFFF), rect.getAttribute("fillcolor"));
        String style = rect.getAttribute("style");
        // The greedy regex keeps the number of the last width:…pt in the style; if there is none
        // the string stays whole and parseFloat throws. 5 cm is 5 / 2.54 × 72 ≈ 141.7 pt and 3 cm
        // ≈ 85.0 pt, each within 0.1.
        assertEquals(5 / 2.54 * 72, Float.parseFloat(style.replaceAll(".*width:([0-9.]+)pt.*", "$1")), 0.1);
        assertEquals(3 / 2.54 * 72, Float.parseFloat(style.replaceAll(".*height:([0-9.]+)pt.*", "$1")), 0.1);
    }
}
