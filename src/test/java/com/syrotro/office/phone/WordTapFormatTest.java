package com.syrotro.office.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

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
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * On the phone, a tap that moves the caret in the text makes the Home page show the formatting
 * there, as a long press does: 11 and nothing marked in a plain word, 20 and Italic marked in a
 * word of 20 pt, italic.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class WordTapFormatTest {

    private final PhoneUser user = new PhoneUser();

    @Test
    public void homeShowsTheFormattingWhereTheCaretIsTapped() throws Exception {
        File file = PhoneUser.storage("Documents/tide.docx");
        file.getParentFile().mkdirs();
        try (XWPFDocument doc = new XWPFDocument(); FileOutputStream out = new FileOutputStream(file)) {
            XWPFRun tide = doc.createParagraph().createRun();
            tide.setText("tide");
            tide.setFontSize(20);
            tide.setItalic(true);
            doc.createParagraph().createRun().setText("calm sea");
            doc.write(out);
        }
        WordControl view = WordEditTest.open(user, file.getName());
        user.driver.clickId(R.id.yozo_ui_toolbar_button_mode);
        TextView size = user.top().findViewById(R.id.current_font_size);

        // into "calm", then into "tide", each looked at once the panel has heard of it (150 ms on)
        WordEditTest.press(user, view, 80, 8 + 72 + 24 + 14, 50);
        user.driver.waitFor(Duration.ofMillis(200));
        assertEquals("11", size.getText().toString());
        assertFalse(user.top().findViewById(R.id.yozo_ui_wp_option_id_font_italic).isSelected());
        WordEditTest.press(user, view, 84, 8 + 72 + 12, 50);
        user.driver.waitFor(Duration.ofMillis(200));
        assertEquals("20", size.getText().toString());
        assertTrue(user.top().findViewById(R.id.yozo_ui_wp_option_id_font_italic).isSelected());
    }
}
