/*
 * Builds a 70-paragraph .docx with a bookmark named "results" on paragraph 60, then opens it on
 * the desk. The test chooses that bookmark from the View menu's list and checks that the view
 * scrolls to the top of the page at index 1.
 */
package com.syrotro.office.desk;

import static org.junit.Assert.assertEquals;

import com.syrotro.multiprocess.AppDeskFrameActivity_WP0;
import com.syrotro.office.AppDriver;
import com.syrotro.office.TabletUser;
import com.syrotro.office.txt.TxtFiles;

import emo.wp.control.WordControl;

import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFParagraph;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTBookmark;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.math.BigInteger;

/**
 * Bookmarks in Word on the desk: the View menu's bookmark list lists the document's bookmarks, and
 * the one chosen moves the view to its page.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-xhdpi")
public class DeskWordBookmarkTest {

    private final TabletUser user = new TabletUser();

    @Test
    public void chosenBookmarkMovesToItsPage() throws Exception {
        File file = new File(AppDriver.storageDir().toFile(), "Documents/marks.docx");
        file.getParentFile().mkdirs();
        try (XWPFDocument doc = new XWPFDocument(); FileOutputStream out = new FileOutputStream(file)) {
            for (int i = 0; i < 70; i++) {
                XWPFParagraph p = doc.createParagraph();
                p.createRun().setText("Line " + i);
                if (i == 60) {
                    // The start and end share id 1, which pairs them. Both are added after the
                    // paragraph's run.
                    CTBookmark mark = p.getCTP().addNewBookmarkStart();
                    mark.setName("results");
                    mark.setId(BigInteger.ONE);
                    p.getCTP().addNewBookmarkEnd().setId(BigInteger.ONE);
                }
            }
            doc.write(out);
        }
        TxtFiles.deskAllDocuments(user);
        WordControl word = DeskDocumentViewTest.open(user, "marks.docx", AppDeskFrameActivity_WP0.class, WordControl.class);
        user.tap("View");
        user.tap("Bookmarks");
        user.tap("results");
        user.tap("OK");
        // The page's y is unscaled, so it is multiplied by the zoom and truncated to pixels: a y
        // of 1000 at zoom 1.5 expects a scroll of 1500.
        assertEquals((int) (word.getPageView(1).getY() * word.getZoom()), word.getScrollY());
    }
}
