package com.syrotro.office.desk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Paint;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import com.syrotro.multiprocess.AppDeskFrameActivity_WP0;
import com.syrotro.office.AppDriver;
import com.syrotro.office.TabletUser;
import com.syrotro.office.txt.TxtFiles;
import com.syrotro.office.ui.desk.R;

import emo.wp.control.WordControl;

import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTP;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTRunTrackChange;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileInputStream;

/**
 * Word on the desk: with changes tracked, text deleted (typed over, or a selection deleted) stays
 * as the reviewer's deletion (w:del), drawn struck through; in another author's insertion, a
 * deletion of that insertion's text; a letter of the reviewer's own insertion goes. Undo takes the
 * deletion back.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-xhdpi")
public class DeskWordTrackedDeleteTest {

    private final TabletUser user = new TabletUser();

    @Test
    public void textDeletedWhileTrackingIsTheReviewersDeletion() throws Exception {
        File file = DeskWordAcceptAllTest.putRevised(new File(AppDriver.storageDir().toFile(), "Documents/report.docx"));
        TxtFiles.deskAllDocuments(user);
        WordControl word = DeskDocumentViewTest.open(user, "report.docx", AppDeskFrameActivity_WP0.class, WordControl.class);
        user.tap("Review");
        user.tap("Reviewer name");
        user.type(R.id.et_name, "Bo Chen");
        user.tapId(R.id.btn_save);
        // "Sales" typed over, the last letter typed taken back, and "grew" (Ann's) with "fell" (deleted) selected and deleted
        DeskWordEditTest.press(user, word, 72 + 10, 8 + 72 + 10, 600);
        assertEquals("Sales", word.getSelectedText());
        InputConnection keyboard = word.onCreateInputConnection(new EditorInfo());
        keyboard.commitText("Revenue", 1);
        keyboard.deleteSurroundingText(1, 0);
        DeskWordEditTest.press(user, word, 72 + 80, 8 + 72 + 10, 600);
        assertEquals("grewfell", word.getSelectedText());
        keyboard.deleteSurroundingText(1, 0);
        assertEquals("RevenuSales grewfell fast", word.getText(0, 25));
        // undone, "grew" is Ann's insertion again; done again, Bo's deletion
        XWPFDocument model = (XWPFDocument) word.getDocument().getSysSheet().getBinder().getSource();
        DeskWordEditTest.tapEnabled(user, R.id.yozo_ui_app_frame_toolbar_undo);
        assertEquals(2, model.getParagraphs().get(0).getCTP().sizeOfDelArray());
        assertEquals("grew", model.getParagraphs().get(0).getCTP().getInsArray(1).getRArray(0).getTArray(0).getStringValue());
        DeskWordEditTest.tapEnabled(user, R.id.yozo_ui_app_frame_toolbar_redo);
        Paint drawn = DeskWordEditTest.drawn(word, "Sales");
        assertTrue(drawn.isStrikeThruText());

        user.tapId(R.id.yozo_ui_app_frame_toolbar_save);
        try (XWPFDocument saved = new XWPFDocument(new FileInputStream(file))) {
            CTP p = saved.getParagraphs().get(0).getCTP();
            CTRunTrackChange sales = p.getDelArray(0);
            assertEquals("Bo Chen", sales.getAuthor());
            assertEquals("Sales", sales.getRArray(0).getDelTextArray(0).getStringValue());
            assertEquals("Bo Chen", p.getInsArray(0).getAuthor());
            assertEquals("Revenu", p.getInsArray(0).getRArray(0).getTArray(0).getStringValue());
            // Ann's insertion deleted by Bo: Bo's deletion of Ann's inserted text
            CTRunTrackChange grew = p.getDelArray(1);
            assertEquals("Bo Chen", grew.getAuthor());
            assertEquals("Ann", grew.getInsArray(0).getAuthor());
            assertEquals("grew", grew.getInsArray(0).getRArray(0).getDelTextArray(0).getStringValue());
            assertEquals("Ann", p.getDelArray(2).getAuthor());
            assertEquals(3, p.sizeOfDelArray());
        }
    }
}
