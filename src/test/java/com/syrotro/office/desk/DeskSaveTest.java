package com.syrotro.office.desk;

import android.app.Activity;
import android.view.inputmethod.EditorInfo;

import com.syrotro.io.StandIn;
import com.syrotro.multiprocess.AppDeskFrameActivity_WP0;
import com.syrotro.office.AppDriver;
import com.syrotro.office.TabletUser;
import com.syrotro.office.txt.TxtFiles;
import com.syrotro.office.ui.desk.R;

import emo.wp.control.WordControl;

import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.function.Consumer;

/**
 * On the desk, text typed into a Word document is written to its file by the title bar's save
 * button.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-xhdpi")
public class DeskSaveTest {

    private final TabletUser user = new TabletUser();

    @Test
    public void saveWritesTheEdit() throws Exception {
        File report = typeIntoReport(user, TxtFiles::deskAllDocuments, AppDeskFrameActivity_WP0.class);
        user.tapId(R.id.yozo_ui_app_frame_toolbar_save);
        StandIn.await(() -> text(report).equals("North: Sales grew"));
    }

    /**
     * Puts Documents/report.docx ("Sales grew") on the device, opens it from the file list that
     * documents shows in the slot's window and types "North: " at its start; returns the file.
     */
    public static File typeIntoReport(TabletUser user, Consumer<TabletUser> documents,
            Class<? extends Activity> slot) throws IOException {
        File report = AppDriver.putWordOnDevice("Documents/report.docx", "Sales grew");
        documents.accept(user);
        WordControl word = DeskDocumentViewTest.open(user, "report.docx", slot, WordControl.class);
        word.requestFocus();
        word.onCreateInputConnection(new EditorInfo()).commitText("North: ", 1);
        return report;
    }

    /** The text of the first paragraph of the Word file, empty while it cannot be read. */
    public static String text(File file) {
        try (FileInputStream in = new FileInputStream(file); XWPFDocument doc = new XWPFDocument(in)) {
            return doc.getParagraphs().get(0).getText();
        } catch (Exception e) {
            return "";
        }
    }
}
