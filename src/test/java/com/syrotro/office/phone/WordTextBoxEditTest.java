package com.syrotro.office.phone;

import static org.junit.Assert.assertEquals;

import android.view.inputmethod.EditorInfo;

import com.syrotro.office.desk.DeskWordDrawingTextBoxTest;
import com.syrotro.office.ui.phone.R;

import emo.wp.control.WordControl;

import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFParagraph;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.File;
import java.io.FileInputStream;

/**
 * Word on the phone: Edit text on a tapped text box's object menu lets the keyboard type at the end
 * of its text, a line break starting a paragraph, in Word's own box (wps:txbx) and its VML Fallback
 * (v:textbox) alike; saved in their w:txbxContent.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class WordTextBoxEditTest {

    private final PhoneUser user = new PhoneUser();

    @Test
    public void editTextTypesIntoTheTextBox() throws Exception {
        File file = DeskWordDrawingTextBoxTest.putTextBox(PhoneUser.storage("Documents/report.docx"), false);
        WordControl view = WordEditTest.open(user, file.getName());
        user.driver.clickId(R.id.yozo_ui_toolbar_button_mode);
        WordEditTest.press(user, view, 72 + 100, 8 + 72 + 13.2f + 40, 50);
        user.tap("Edit text");
        view.onCreateInputConnection(new EditorInfo()).commitText(" kept\nNext", 1);
        user.driver.clickId(R.id.yozo_ui_toolbar_button_save);
        try (XWPFDocument saved = new XWPFDocument(new FileInputStream(file))) {
            XWPFParagraph[] boxed = DeskWordDrawingTextBoxTest.boxed(saved);
            assertEquals(4, boxed.length);
            for (int i = 0; i < 4; i += 2) {
                assertEquals("Boxed note kept", boxed[i].getText());
                assertEquals("Next", boxed[i + 1].getText());
            }
            assertEquals("Quarterly report", saved.getParagraphs().get(0).getText());
        }
    }
}
