/*
 * Creates a one-paragraph report, opens it in Word on the desk, turns on track changes and sets
 * the reviewer's name through the Review menu. It then types text through the view's input
 * connection. After the toolbar's save it reads the file back with POI to check that tracking is
 * on and that the typed text is recorded as an insertion by that name.
 */
package com.syrotro.office.desk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.inputmethod.EditorInfo;

import com.syrotro.multiprocess.AppDeskFrameActivity_WP0;
import com.syrotro.office.AppDriver;
import com.syrotro.office.TabletUser;
import com.syrotro.office.txt.TxtFiles;
import com.syrotro.office.ui.desk.R;

import emo.wp.control.WordControl;

import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTRunTrackChange;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileInputStream;

/**
 * Revisions in Word on the desk: with the Review menu's track changes on, text typed is saved as an
 * insertion (w:ins) of the reviewer's name set in the menu's name dialog.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-xhdpi")
public class DeskWordRevisionTest {

    private final TabletUser user = new TabletUser();

    @Test
    public void typedTextIsSavedAsARevisionOfTheReviewer() throws Exception {
        File file = AppDriver.putWordOnDevice("Documents/report.docx", "Sales grew");
        TxtFiles.deskAllDocuments(user);
        WordControl word = DeskDocumentViewTest.open(user, "report.docx", AppDeskFrameActivity_WP0.class, WordControl.class);
        user.tap("Review");
        user.tap("Track changes");
        // The name saved in this dialog is the author the insertion below must carry.
        user.tap("Reviewer name");
        user.type(R.id.et_name, "Bo Chen");
        user.tapId(R.id.btn_save);
        // the caret at the start
        word.onCreateInputConnection(new EditorInfo()).commitText("Q3 ", 1);

        user.tapId(R.id.yozo_ui_app_frame_toolbar_save);
        try (XWPFDocument saved = new XWPFDocument(new FileInputStream(file))) {
            // The saved file's settings keep tracking on.
            assertTrue(saved.isTrackRevisions());
            // This is the first paragraph's first w:ins, and getInsArray fails if no insertion was
            // recorded there.
            CTRunTrackChange ins = saved.getParagraphs().get(0).getCTP().getInsArray(0);
            assertEquals("Bo Chen", ins.getAuthor());
            assertEquals("Q3 Sales grew", saved.getParagraphs().get(0).getText());
        }
    }
}
