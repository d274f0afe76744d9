/*
 * Opens the report, types " 2025" after the title in edit mode and lets a minute pass on the
 * driver's clock. The auto-save copy is found through the AutoSavePath preferences, keyed by the
 * document's absolute path. It must sit directly in AppDirs.autoSaveDir and hold the edited title.
 * MainApp's current file path must still be the original document.
 */
package com.syrotro.office.phone;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.syrotro.office.ui.phone.R;

import emo.main.MainApp;
import emo.system.AppDirs;
import emo.wp.control.WordControl;

import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.File;
import java.io.FileInputStream;
import java.time.Duration;

/**
 * Auto-save on the phone: a minute after an edit the open document is written into the auto-save
 * folder, which the "AutoSavePath" preferences name under the document's path; the window keeps
 * its own file.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class WordAutoSaveTest {

    private final PhoneUser user = new PhoneUser();

    @Test
    public void anEditedDocumentIsCopiedAMinuteOn() throws Exception {
        WordControl view = WordEditTest.open(user);
        user.driver.clickId(R.id.yozo_ui_toolbar_button_mode);
        WordEditTest.tapEndOfTitle(user, view).commitText(" 2025", 1);
        // Sixty seconds are waited, the delay after which the copy must exist.
        user.driver.waitFor(Duration.ofSeconds(60));

        String path = PhoneUser.storage("Documents/report.docx").getAbsolutePath();
        // The key is the absolute path. If no copy was recorded the lookup yields null, and new
        // File(null) below throws, failing the test.
        String copy = user.top().getSharedPreferences("AutoSavePath", Context.MODE_PRIVATE).getString(path, null);
        assertEquals(AppDirs.autoSaveDir, new File(copy).getParent());
        try (XWPFDocument saved = new XWPFDocument(new FileInputStream(copy))) {
            assertEquals("Quarterly report 2025", saved.getParagraphs().get(0).getText());
        }
        assertEquals(path, MainApp.getInstance().getFilePath());
    }
}
