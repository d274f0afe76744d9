package com.syrotro.office.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import com.syrotro.office.AppDriver;
import com.syrotro.office.phone.ui.PhoneMainActivity;
import com.syrotro.office.ui.phone.R;

import emo.wp.control.WordControl;

import org.apache.poi.hwpf.HWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;

/**
 * On the phone, a Word 97 .doc a word processor saved (river.doc: "Field notes", "The river rose
 * two metres overnight.", a 40 x 30 red picture in its own paragraph, "Closing remark.") opens from
 * the list with its text and picture drawn; words typed at a paragraph's end (undone and redone), a
 * word made bold and a word deleted are each written by Save as Open XML under the file's name, and
 * the list opens the file again by its content.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class WordDocEditsTest {

    private final PhoneUser user = new PhoneUser();

    @Test
    public void typingBoldAndDeleteAreSavedAndReadBack() throws Exception {
        File file = put("Documents/river.doc");
        WordControl view = WordEditTest.open(user, file.getName());
        assertTrue(WordEditTest.drawn(view, null).contains("The river rose two metres overnight."));
        assertEquals(1, PhoneUser.drawnPictures(view, 40).size());
        user.driver.clickId(R.id.yozo_ui_toolbar_button_mode);
        user.driver.settle(Duration.ofSeconds(1));

        // words typed at the second paragraph's end; undone and redone
        WordEditTest.press(user, view, 500, 94, 50);
        InputConnection keyboard = view.onCreateInputConnection(new EditorInfo());
        keyboard.commitText(" It fell by dawn.", 1);
        assertEquals("The river rose two metres overnight. It fell by dawn.", saved(user, file).getParagraphs().get(1).getText());
        user.await("undo", user.top().findViewById(R.id.yozo_ui_toolbar_button_undo)::isEnabled);
        user.driver.clickId(R.id.yozo_ui_toolbar_button_undo);
        assertEquals("The river rose two metres overnight.", saved(user, file).getParagraphs().get(1).getText());
        user.await("redo", user.top().findViewById(R.id.yozo_ui_toolbar_button_redo)::isEnabled);
        user.driver.clickId(R.id.yozo_ui_toolbar_button_redo);
        assertEquals("The river rose two metres overnight. It fell by dawn.", saved(user, file).getParagraphs().get(1).getText());
        // "river" made bold, "Closing" deleted
        WordEditTest.press(user, view, 90, 94, 600);
        user.tapId(R.id.yozo_ui_wp_option_id_font_bold);
        assertTrue(saved(user, file).getParagraphs().get(1).getRuns().stream().anyMatch(run -> run.text().equals("river") && run.isBold()));
        WordEditTest.press(user, view, 75, 146, 600);
        keyboard.deleteSurroundingText(1, 0);
        assertEquals(" remark.", saved(user, file).getParagraphs().get(3).getText());

        // the list opens the saved file by its content, with the edits and the picture
        view = reopen(user, file.getName());
        XWPFDocument back = WordEditTest.model(view);
        assertEquals("The river rose two metres overnight. It fell by dawn.", back.getParagraphs().get(1).getText());
        assertTrue(back.getParagraphs().get(1).getRuns().stream().anyMatch(run -> run.text().equals("river") && run.isBold()));
        assertEquals(" remark.", back.getParagraphs().get(3).getText());
        assertEquals(1, PhoneUser.drawnPictures(view, 40).size());

        // a tab of a .doc keeps its words apart
        File notes = new File(file.getParentFile(), "notes.doc");
        try (HWPFDocument doc = new HWPFDocument(WordDocEditsTest.class.getResourceAsStream("river.doc")); FileOutputStream out = new FileOutputStream(notes)) {
            doc.getRange().getParagraph(3).insertBefore("Note\t");
            doc.write(out);
        }
        assertEquals("Note\tClosing remark.", WordEditTest.model(reopen(user, notes.getName())).getParagraphs().get(3).getText());
    }

    /**
     * Puts the test's river.doc (made once with a word processor: `soffice --headless --convert-to doc`
     * of a flat ODF text) on shared storage at the path; returns the file.
     */
    public static File put(String path) throws Exception {
        File file = new File(AppDriver.storageDir().toFile(), path);
        file.getParentFile().mkdirs();
        Files.copy(WordDocEditsTest.class.getResourceAsStream("river.doc"), file.toPath());
        return file;
    }

    /** The toolbar's Save, and the saved file read back. */
    static XWPFDocument saved(PhoneUser user, File file) throws Exception {
        user.driver.clickId(R.id.yozo_ui_toolbar_button_save);
        try (FileInputStream in = new FileInputStream(file)) {
            return new XWPFDocument(in);
        }
    }

    /** Closes the window and opens the file again from the list; returns the window's view. */
    static WordControl reopen(PhoneUser user, String name) {
        while (!(user.top() instanceof PhoneMainActivity)) {
            user.back();
        }
        return WordEditTest.show(user, name);
    }
}
