package com.syrotro.office.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Paint;
import android.view.inputmethod.InputConnection;

import com.syrotro.office.ui.phone.R;

import emo.wp.control.WordControl;

import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTRunTrackChange;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Revisions in Word on the phone: with the Review page's track changes on, text typed is drawn
 * underlined and saved as an insertion (w:ins) of the reviewer's name set on that page; what
 * another reviewer types next goes into an insertion of its own.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class WordRevisionTest {

    private final PhoneUser user = new PhoneUser();

    @Test
    public void typedTextIsSavedAsARevisionOfTheReviewer() throws Exception {
        WordControl view = WordEditTest.open(user);
        user.driver.clickId(R.id.yozo_ui_toolbar_button_mode);
        user.tap("Review");
        user.tap("Track changes");
        user.tap("Reviewer name");
        user.type(R.id.et_name, "Ann Lee");
        user.tapId(R.id.btn_save);
        InputConnection keyboard = WordEditTest.tapEndOfTitle(user, view);
        keyboard.commitText(" 20", 1);
        keyboard.commitText("26", 1);
        assertEquals("Quarterly report 2026", WordEditTest.model(view).getParagraphs().get(0).getText());
        // the insertion drawn marked
        List<Paint> paints = new ArrayList<>();
        List<String> texts = WordEditTest.drawn(view, paints);
        assertTrue(paints.get(texts.indexOf(" 2026")).isUnderlineText());
        assertFalse(paints.get(texts.indexOf("Quarterly report")).isUnderlineText());
        // another reviewer's text typed right after goes into an insertion of its own
        user.tap("Reviewer name");
        user.type(R.id.et_name, "Bo Tan");
        user.tapId(R.id.btn_save);
        keyboard.commitText("!", 1);

        user.driver.clickId(R.id.yozo_ui_toolbar_button_save);
        try (XWPFDocument saved = new XWPFDocument(new FileInputStream(PhoneUser.storage("Documents/report.docx")))) {
            assertTrue(saved.isTrackRevisions());
            CTRunTrackChange ins = saved.getParagraphs().get(0).getCTP().getInsArray(0);
            assertEquals("Ann Lee", ins.getAuthor());
            assertEquals(" 2026", ins.getRArray(0).getTArray(0).getStringValue());
            assertEquals("Bo Tan", saved.getParagraphs().get(0).getCTP().getInsArray(1).getAuthor());
            assertEquals("Quarterly report 2026!", saved.getParagraphs().get(0).getText());
        }
    }
}
