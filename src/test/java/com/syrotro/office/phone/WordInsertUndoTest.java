/*
 * Opens report.docx, types at the title's end, inserts a rectangle and then a table from the
 * Insert page, and presses undo and redo in turn. After each step it checks the model through
 * WordEditTest.model, and twice it checks the saved file. All the steps share one undo history, so
 * their order matters: the table's undo leaves the redone rectangle in place, and the last redo
 * puts back only the table.
 */
package com.syrotro.office.phone;

import static org.junit.Assert.assertEquals;

import com.syrotro.office.ui.phone.R;

import emo.wp.control.WordControl;

import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.w3c.dom.Element;

import java.io.FileInputStream;

/**
 * Word on the phone: after typing, the Insert page's rectangle and table are each an edit the undo
 * button takes back (WordControl.relayout records it), the typed words staying, and the redo button
 * puts back; the saved file shows it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class WordInsertUndoTest {

    private final PhoneUser user = new PhoneUser();

    @Test
    public void undoTakesBackTheInsertedRectangleAndTable() throws Exception {
        WordControl view = WordEditTest.open(user);
        user.driver.clickId(R.id.yozo_ui_toolbar_button_mode);
        // The typed text gives undo something earlier to reach. The checks at 428 and 443 show
        // that undoing the shape leaves the typing in place.
        WordEditTest.tapEndOfTitle(user, view).commitText(" and fell by dawn", 1);
        user.tap("Insert");
        user.tapId(R.id.yozo_ui_wp_option_id_insert_shape_02);
        // The Insert page item is counted as a VML rect in the first paragraph's XML, which is the
        // only paragraph rects() searches.
        assertEquals(1, rects(WordEditTest.model(view)));
        user.driver.clickId(R.id.yozo_ui_toolbar_button_undo);
        assertEquals(0, rects(WordEditTest.model(view)));
        assertEquals("Quarterly report and fell by dawn", WordEditTest.model(view).getParagraphs().get(0).getText());
        user.driver.clickId(R.id.yozo_ui_toolbar_button_redo);
        assertEquals(1, rects(WordEditTest.model(view)));

        // a table of the first style after the last paragraph
        WordEditTest.press(user, view, 500, 100 + 24 + 14, 50);
        user.tap("Insert");
        user.tapId(R.id.yozo_ui_wp_option_id_table_style_01);
        assertEquals(1, WordEditTest.model(view).getTables().size());
        user.driver.clickId(R.id.yozo_ui_toolbar_button_undo);
        assertEquals(0, WordEditTest.model(view).getTables().size());
        user.driver.clickId(R.id.yozo_ui_toolbar_button_save);
        try (XWPFDocument saved = new XWPFDocument(new FileInputStream(PhoneUser.storage("Documents/report.docx")))) {
            // This is the first save after the table's undo: no table, the redone rectangle still
            // there, and the typed words kept.
            assertEquals(0, saved.getTables().size());
            assertEquals(1, rects(saved));
            assertEquals("Quarterly report and fell by dawn", saved.getParagraphs().get(0).getText());
        }
        // A redo after the save still has the table's insert to put back, so saving does not clear
        // the redo history.
        user.driver.clickId(R.id.yozo_ui_toolbar_button_redo);
        user.driver.clickId(R.id.yozo_ui_toolbar_button_save);
        try (XWPFDocument saved = new XWPFDocument(new FileInputStream(PhoneUser.storage("Documents/report.docx")))) {
            assertEquals(1, saved.getTables().size());
            // The table goes in after the last paragraph, leaving the second paragraph's text as
            // it was.
            assertEquals("Sales grew.", saved.getParagraphs().get(1).getText());
        }
    }

    /** The VML rectangles in the document's first paragraph. */
    static int rects(XWPFDocument doc) {
        // getElementsByTagNameNS searches every descendant of this w:p node, so a rect nested
        // inside a run's picture counts. Rects in other paragraphs are not counted.
        return ((Element) doc.getParagraphs().get(0).getCTP().getDomNode()).getElementsByTagNameNS("urn:schemas-microsoft-com:vml", "rect").getLength();
    }
}
