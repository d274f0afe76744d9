/*
 * Writes its own two-paragraph report with POI, the second paragraph split into a plain "Sales "
 * run and a bold italic "grew" run, and opens it in Word on the desk. Long presses select each
 * word in turn, so Strikethrough and Clear formatting each act on one word. The view's drawing of
 * "Sales" is checked, then the file written by the toolbar's save is read back with POI.
 */
package com.syrotro.office.desk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Paint;

import com.syrotro.multiprocess.AppDeskFrameActivity_WP0;
import com.syrotro.office.AppDriver;
import com.syrotro.office.TabletUser;
import com.syrotro.office.txt.TxtFiles;
import com.syrotro.office.ui.desk.R;

import emo.wp.control.WordControl;

import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFParagraph;
import org.apache.poi.xwpf.usermodel.XWPFRun;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.List;

/**
 * Word on the desk: the Home tab's Strikethrough strikes the selected word through (drawn so) and
 * Clear formatting takes a bold italic word's formatting off; both saved.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-xhdpi")
public class DeskWordStrikeClearTest {

    private final TabletUser user = new TabletUser();

    @Test
    public void strikethroughAndClearFormattingChangeTheSelectedWord() throws Exception {
        // Built here so that "grew" carries bold and italic for Clear formatting to remove.
        File file = new File(AppDriver.storageDir().toFile(), "Documents/report.docx");
        file.getParentFile().mkdirs();
        // Closing the stream and the document before the app opens the file leaves it fully
        // written.
        try (XWPFDocument doc = new XWPFDocument(); FileOutputStream out = new FileOutputStream(file)) {
            doc.createParagraph().createRun().setText("Quarterly report");
            XWPFParagraph p = doc.createParagraph();
            p.createRun().setText("Sales ");
            XWPFRun grew = p.createRun();
            grew.setText("grew");
            grew.setBold(true);
            grew.setItalic(true);
            doc.write(out);
        }
        TxtFiles.deskAllDocuments(user);
        WordControl word = DeskDocumentViewTest.open(user, "report.docx", AppDeskFrameActivity_WP0.class, WordControl.class);

        // a long press selects "Sales", then "grew"
        DeskWordEditTest.press(user, word, 72 + 10, 8 + 72 + 14 + 10, 600);
        // The selection must be just the word, or the formatting below would reach other text.
        assertEquals("Sales", word.getSelectedText());
        user.tapId(R.id.yozo_ui_sub_menu_wp_start_font_strickout);
        DeskWordEditTest.press(user, word, 72 + 40, 8 + 72 + 14 + 10, 600);
        assertEquals("grew", word.getSelectedText());
        user.tapId(R.id.yozo_ui_sub_menu_wp_start_font_clear_attr);

        // the view draws "Sales" struck through
        Paint drawn = DeskWordEditTest.drawn(word, "Sales");
        assertTrue(drawn.isStrikeThruText());

        user.tapId(R.id.yozo_ui_app_frame_toolbar_save);
        try (XWPFDocument saved = new XWPFDocument(new FileInputStream(file))) {
            List<XWPFRun> runs = saved.getParagraphs().get(1).getRuns();
            // Finding "Sales" as a run of its own needs the strike to have split the "Sales " run;
            // get fails if it did not.
            XWPFRun sales = runs.stream().filter(r -> r.text().equals("Sales")).findFirst().get();
            XWPFRun grew = runs.stream().filter(r -> r.text().equals("grew")).findFirst().get();
            assertTrue(sales.isStrikeThrough());
            assertFalse(grew.isBold());
            assertFalse(grew.isItalic());
            // No run properties at all: clearing must leave no empty w:rPr behind, not only turn
            // bold and italic off.
            assertNull(grew.getCTR().getRPr());
        }
    }
}
