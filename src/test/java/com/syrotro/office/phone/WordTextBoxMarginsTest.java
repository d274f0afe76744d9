package com.syrotro.office.phone;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.syrotro.office.desk.DeskWordDrawingTextBoxTest;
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

import java.io.File;
import java.io.FileInputStream;

/**
 * Action 242 for Word on the phone: a selected text box's shape page → Margins shows its inner text
 * margins in centimetres (the file's) and sets them (top 0.5, bottom 0.4, left 1, right 0.2 cm) in
 * its wps:bodyPr insets and its VML Fallback's v:textbox inset; its text is drawn further right;
 * saved and read back.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class WordTextBoxMarginsTest {

    private final PhoneUser user = new PhoneUser();

    /** The margins typed: top, bottom, left, right in centimetres. */
    private static final String[] SET = {"0.5", "0.4", "1", "0.2"};
    /** A centimetre in points. */
    static final double CM = 72 / 2.54;

    @Test
    public void wordsTextBoxTakesTheMargins() throws Exception {
        File file = DeskWordDrawingTextBoxTest.putTextBox(PhoneUser.storage("Documents/report.docx"), false);
        WordControl view = WordEditTest.open(user, file.getName());
        user.driver.clickId(R.id.yozo_ui_toolbar_button_mode);
        WordEditTest.press(user, view, 72 + 100, 8 + 72 + 13.2f + 40, 50);
        float before = SheetWindowTest.drawnTexts(view).get("Boxed ").x;
        // the file's 0.1 and 0.05 inches
        assertArrayEquals(new String[] {"0.1", "0.1", "0.3", "0.3"}, margins(user, R.id.yozo_ui_wp_option_id_shape_margin));
        assertEquals(CM - 7.2, SheetWindowTest.drawnTexts(view).get("Boxed ").x - before, 0.5);

        user.driver.clickId(R.id.yozo_ui_toolbar_button_save);
        try (XWPFDocument saved = new XWPFDocument(new FileInputStream(file))) {
            Element p = (Element) saved.getParagraphs().get(1).getCTP().getDomNode();
            Element body = (Element) p.getElementsByTagNameNS("http://schemas.microsoft.com/office/word/2010/wordprocessingShape", "bodyPr").item(0);
            assertEquals(360000, Integer.parseInt(body.getAttribute("lIns")), 1);
            assertEquals(180000, Integer.parseInt(body.getAttribute("tIns")), 1);
            assertEquals(72000, Integer.parseInt(body.getAttribute("rIns")), 1);
            assertEquals(144000, Integer.parseInt(body.getAttribute("bIns")), 1);
            String[] inset = ((Element) p.getElementsByTagNameNS("urn:schemas-microsoft-com:vml", "textbox").item(0)).getAttribute("inset").split(",");
            assertEquals(CM, Float.parseFloat(inset[0].replace("pt", "")), 0.01);
            assertEquals(0.4 * CM, Float.parseFloat(inset[3].replace("pt", "")), 0.01);
        }
    }

    /**
     * Taps the shape page's Margins item, types SET into the dialog (top, bottom, left, right) and
     * taps OK; answers what the dialog showed first.
     */
    static String[] margins(PhoneUser user, int item) {
        user.await("the Margins item", () -> user.top().findViewById(item) != null && user.top().findViewById(item).isShown());
        user.tapId(item);
        int[] fields = {R.id.margin_top, R.id.margin_bottom, R.id.margin_left, R.id.margin_right};
        String[] shown = new String[4];
        for (int i = 0; i < 4; i++) {
            ClearableEditText field = (ClearableEditText) user.driver.view(fields[i]);
            shown[i] = field.getText();
            field.getEditText().setText(SET[i]);
        }
        user.tapId(R.id.yozo_ui_full_screen_dialog_ok);
        return shown;
    }
}
