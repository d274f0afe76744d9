/*
 * Writes a three-paragraph .docx with POI, opens it by name through WordEditTest.open, switches to
 * edit mode, then pairs each long press with a swatch tap and reads the saved file back with POI.
 * Each press moves the selection that the next swatch tap colours, so the press and tap must stay
 * in this order.
 */
package com.syrotro.office.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.syrotro.office.ui.phone.R;

import emo.wp.control.WordControl;

import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFRun;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

/**
 * Word on the phone: the Home page's highlight swatches are Word's own colours, so the green swatch
 * saves green, the magenta one magenta, and the caret in a word highlighted yellow marks the yellow
 * swatch.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class WordHighlightSwatchesTest {

    private final PhoneUser user = new PhoneUser();

    @Test
    public void swatchesSaveAndMarkTheirOwnHighlights() throws Exception {
        File file = PhoneUser.storage("Documents/swatches.docx");
        file.getParentFile().mkdirs();
        try (XWPFDocument doc = new XWPFDocument(); FileOutputStream out = new FileOutputStream(file)) {
            for (String text : new String[] {"Quarterly", "Sales", "Costs"}) {
                XWPFRun run = doc.createParagraph().createRun();
                run.setText(text);
                run.setFontSize(20);
            }
            // Only the first paragraph's run starts yellow, so the caret the document opens with
            // sits in it, and that is what makes the yellow swatch show as selected just after
            // edit mode is switched on.
            doc.getParagraphs().get(0).getRuns().get(0).setTextHighlightColor("yellow");
            doc.write(out);
        }
        WordControl view = WordEditTest.open(user, file.getName());
        user.driver.clickId(R.id.yozo_ui_toolbar_button_mode);
        assertTrue(user.top().findViewById(R.id.yozo_ui_wp_option_id_highlight_color_yellow).isSelected());
        // a long press on a paragraph's word selects it
        WordEditTest.press(user, view, 10, 8 + 72 + 24 + 6, 600);
        user.tapId(R.id.yozo_ui_wp_option_id_highlight_color_green);
        // This press is 24 pixels below the previous one, 8 + 72 + 48 + 6 = 134 against 110, so it
        // lands one paragraph further down, on "Costs" rather than "Sales".
        WordEditTest.press(user, view, 10, 8 + 72 + 48 + 6, 600);
        user.tapId(R.id.yozo_ui_wp_option_id_highlight_color_magenta);

        user.driver.clickId(R.id.yozo_ui_toolbar_button_save);
        try (XWPFDocument saved = new XWPFDocument(new FileInputStream(file))) {
            // Paragraph 0 is left alone; paragraphs 1 and 2 hold the pressed words.
            // getTextHighlightColor gives an enum whose toString is its OOXML name, such as
            // "green".
            assertEquals("green", saved.getParagraphs().get(1).getRuns().get(0).getTextHighlightColor().toString());
            assertEquals("magenta", saved.getParagraphs().get(2).getRuns().get(0).getTextHighlightColor().toString());
        }
    }
}
