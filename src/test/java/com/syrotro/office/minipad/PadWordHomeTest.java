/*
 * Opens the report with the Home tab showing and puts the caret in the second paragraph. It then
 * numbers that paragraph from the numbering pop-up and sets two columns from the columns pop-up,
 * checking each change in POI's live model behind the Word control before saving. The save is
 * checked in two steps: first it waits until the file has a decimal-numbered paragraph, then it
 * reopens the file for the section's column count.
 */
package com.syrotro.office.minipad;

import static org.junit.Assert.assertEquals;

import com.syrotro.io.StandIn;
import com.syrotro.office.TabletUser;
import com.syrotro.office.desk.DeskWordEditTest;
import com.syrotro.office.desk.DeskWordParagraphTest;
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

/**
 * Word on the minipad: the Home tab's Numbering and Columns (the desk's pop-ups) number the caret's
 * paragraph and set the document in two columns, and File's save writes both.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h1280dp-port-xhdpi")
public class PadWordHomeTest {

    private final TabletUser user = new TabletUser();

    @Test
    public void numberingAndColumnsAreSaved() throws Exception {
        File file = DeskWordEditTest.putReport();
        WordControl word = PadWordEditTest.openHome(user);
        XWPFDocument model = (XWPFDocument) word.getDocument().getSysSheet().getBinder().getSource();
        // The press lasts 50 rather than the 600 with which the edit test selects a word, and the
        // checks below then look at paragraph 1.
        DeskWordEditTest.press(user, word, 72 + 10, 8 + 72 + 14 + 10, 50);

        user.tapId(R.id.yozo_ui_sub_menu_wp_start_item_numbers);
        DeskWordParagraphTest.pick(user, R.id.bullet_number_recycler_view, 1);
        assertEquals("decimal", model.getParagraphs().get(1).getNumFmt());
        user.tapId(R.id.yozo_ui_sub_menu_wp_start_columns);
        user.tapId(R.id.separate_column_two);
        assertEquals(2, model.getDocument().getBody().getSectPr().getCols().getNum().intValue());

        user.tap(user.text(R.string.yozo_ui_main_option_file));
        user.tapId(R.id.yozo_ui_sub_menu_wp_file_save);
        StandIn.await(() -> DeskWordEditTest.saved(file, p -> "decimal".equals(p.getNumFmt())));
        // The column count is read from a fresh parse of the saved file, and try-with-resources
        // closes the reopened document.
        try (XWPFDocument saved = new XWPFDocument(new FileInputStream(file))) {
            assertEquals(2, saved.getDocument().getBody().getSectPr().getCols().getNum().intValue());
        }
    }
}
