package com.syrotro.office.phone;

import static org.junit.Assert.assertEquals;

import android.graphics.RectF;
import android.view.inputmethod.InputConnection;

import com.syrotro.office.ui.phone.R;

import emo.wp.control.WordControl;

import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFParagraph;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.FileInputStream;

/**
 * Word on the phone: after typing, the picture's object menu Delete is an edit the undo button
 * takes back (WordControl.rectChanged): the picture comes back and the typed words stay, in the
 * saved file too.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class WordPictureUndoTest {

    private final PhoneUser user = new PhoneUser();

    @Test
    public void undoGivesTheDeletedPictureBack() throws Exception {
        WordControl view = WordEditTest.open(user);
        user.driver.clickId(R.id.yozo_ui_toolbar_button_mode);
        InputConnection keyboard = WordEditTest.tapEndOfTitle(user, view);
        user.tap("Insert");
        user.tapId(R.id.yozo_ui_wp_option_id_pick_image);
        user.answerPicker(40, 30);
        keyboard.commitText(" 2025", 1);

        RectF picture = PhoneUser.drawnPictures(view, 40).get(0);
        WordEditTest.press(user, view, picture.centerX(), picture.centerY(), 50);
        user.tap("Delete");
        assertEquals(0, PhoneUser.drawnPictures(view, 40).size());
        user.driver.clickId(R.id.yozo_ui_toolbar_button_undo);
        assertEquals(1, PhoneUser.drawnPictures(view, 40).size());

        user.driver.clickId(R.id.yozo_ui_toolbar_button_save);
        try (XWPFDocument saved = new XWPFDocument(new FileInputStream(PhoneUser.storage("Documents/report.docx")))) {
            XWPFParagraph title = saved.getParagraphs().get(0);
            assertEquals("Quarterly report 2025", title.getText());
            assertEquals(1, title.getRuns().stream().mapToInt(run -> run.getEmbeddedPictures().size()).sum());
        }
    }
}
