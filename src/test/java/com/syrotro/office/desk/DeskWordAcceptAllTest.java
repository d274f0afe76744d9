/*
 * Writes a .docx whose single paragraph carries one tracked insertion and one tracked deletion,
 * then opens it on the desk. Review → Accept all must leave the accepted text in the view, and the
 * saved file must hold the same text with no insertion or deletion elements left in that
 * paragraph.
 */
package com.syrotro.office.desk;

import static org.junit.Assert.assertEquals;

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
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

/**
 * Word on the desk: Review → Accept all takes another author's tracked insertion into the text and
 * drops the tracked deletion; saved so.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-xhdpi")
public class DeskWordAcceptAllTest {

    private final TabletUser user = new TabletUser();

    @Test
    public void acceptAllTakesTheChangesIntoTheText() throws Exception {
        File file = putRevised(new File(AppDriver.storageDir().toFile(), "Documents/report.docx"));
        TxtFiles.deskAllDocuments(user);
        WordControl word = DeskDocumentViewTest.open(user, "report.docx", AppDeskFrameActivity_WP0.class, WordControl.class);
        user.tap("Review");
        user.tap("Accept all");
        // The 15 characters are "Sales " (6), "grew" (4) and " fast" (5), so the deleted "fell"
        // must be gone.
        assertEquals("Sales grew fast", word.getText(0, 15));

        user.tapId(R.id.yozo_ui_app_frame_toolbar_save);
        try (XWPFDocument saved = new XWPFDocument(new FileInputStream(file))) {
            // The saved paragraph must keep no w:ins or w:del, only their result.
            assertEquals(0, saved.getParagraphs().get(0).getCTP().sizeOfInsArray());
            assertEquals(0, saved.getParagraphs().get(0).getCTP().sizeOfDelArray());
            assertEquals("Sales grew fast", saved.getParagraphs().get(0).getText());
        }
    }

    /** Writes the .docx, tracking changes: "Sales grew fast", where Ann inserted "grew" and deleted "fell" after it; returns it. */
    public static File putRevised(File file) throws Exception {
        // Creates the Documents folder when it does not exist.
        file.getParentFile().mkdirs();
        // The same author and date attributes go on both the insertion and the deletion.
        String change = " w:author=\"Ann\" w:date=\"2024-05-02T10:00:00Z\"";
        try (XWPFDocument doc = new XWPFDocument(); FileOutputStream out = new FileOutputStream(file)) {
            // Replaces the new paragraph's XML with a run, the insertion, the deletion and a final
            // run, in that order.
            doc.createParagraph().getCTP().set(CTP.Factory.parse("<xml-fragment xmlns:w=\"http://schemas.openxmlformats.org/wordprocessingml/2006/main\">"
                    + "<w:r><w:t xml:space=\"preserve\">Sales </w:t></w:r>"
                    + "<w:ins w:id=\"1\"" + change + "><w:r><w:t>grew</w:t></w:r></w:ins>"
                    + "<w:del w:id=\"2\"" + change + "><w:r><w:delText>fell</w:delText></w:r></w:del>"
                    + "<w:r><w:t xml:space=\"preserve\"> fast</w:t></w:r></xml-fragment>"));
            // Turns revision tracking on in the document's settings, as an edited file would have
            // it.
            doc.setTrackRevisions(true);
            doc.write(out);
        }
        return file;
    }
}
