/*
 * Checks that a bookmark and a watermark made from the tablet menus reach both the view and the
 * saved file. The caret is placed in the first paragraph and a bookmark named results is added
 * there. The watermark DRAFT is then checked in the drawn text, and after a File save both are
 * checked in the file read back with POI. The tail of the test reuses the same dialogs to check
 * the default name offered after a bookmark named Bookmark_, and how a symbol is filtered from the
 * watermark field.
 */
package com.syrotro.office.desk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.widget.EditText;

import com.syrotro.io.StandIn;
import com.syrotro.multiprocess.AppDeskFrameActivity_WP0;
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
import java.util.ArrayList;
import java.util.List;

/**
 * Marks in Word on the desk: the Insert tab's bookmark puts one of the name typed at the caret, and
 * its watermark puts the text typed in the document's header, which the view draws; File's save
 * writes both into the file.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-xhdpi")
public class DeskWordMarksTest {

    private final TabletUser user = new TabletUser();

    @Test
    public void bookmarkAndWatermarkAreSaved() throws Exception {
        File file = DeskWordEditTest.putReport();
        TxtFiles.deskAllDocuments(user);
        WordControl word = DeskDocumentViewTest.open(user, "report.docx", AppDeskFrameActivity_WP0.class, WordControl.class);
        // The caret goes into the first paragraph, which is where the saved bookmarkStart is
        // looked for afterwards.
        DeskWordEditTest.press(user, word, 400, 8 + 72 + 8, 50);
        user.tap(user.text(R.string.yozo_ui_desk_menu_item_text_insert));
        user.tapId(R.id.yozo_ui_sub_menu_wp_insert_bookmark);
        user.type(R.id.yozo_ui_desk_insert, "results");
        user.tap("OK");

        user.tapId(R.id.yozo_ui_sub_menu_wp_insert_watermark);
        user.type(R.id.et_water_mark, "DRAFT");
        user.tap("Save");
        List<String> texts = new ArrayList<>();
        // The anonymous Canvas records only calls to drawText(String, float, float, Paint) and
        // draws nothing, so any text drawn through another Canvas text method would not appear in
        // the list.
        word.draw(new Canvas(Bitmap.createBitmap(word.getWidth(), word.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                texts.add(text);
            }
        });
        // Passing the recorded list as the message shows every string that was drawn if DRAFT is
        // missing.
        assertTrue(texts.toString(), texts.contains("DRAFT"));

        user.tap(user.text(R.string.yozo_ui_main_option_file));
        user.tapId(R.id.yozo_ui_sub_menu_wp_file_save);
        // The saved file is checked through StandIn.await until its first paragraph holds exactly
        // one bookmarkStart, so the reads below see a finished save.
        StandIn.await(() -> DeskWordEditTest.saved(file, p -> p.getDocument().getParagraphs().get(0).getCTP().sizeOfBookmarkStartArray() == 1));
        try (XWPFDocument saved = new XWPFDocument(new FileInputStream(file))) {
            assertEquals("results", saved.getParagraphs().get(0).getCTP().getBookmarkStartArray(0).getName());
            // The watermark is checked as raw header XML, which needs a textpath element and a
            // string attribute equal to DRAFT in the default header.
            String header = saved.getHeaderFooterPolicy().getDefaultHeader()._getHdrFtr().xmlText();
            assertTrue(header, header.contains("textpath") && header.contains("string=\"DRAFT\""));
        }

        // after a bookmark named "Bookmark_" the next default name is Bookmark_1
        user.tap(user.text(R.string.yozo_ui_desk_menu_item_text_insert));
        user.tapId(R.id.yozo_ui_sub_menu_wp_insert_bookmark);
        user.type(R.id.yozo_ui_desk_insert, "Bookmark_");
        user.tap("OK");
        user.tapId(R.id.yozo_ui_sub_menu_wp_insert_bookmark);
        // Once a bookmark named Bookmark_ exists, the dialog's hint offers Bookmark_1 as the next
        // free default name.
        assertEquals("Bookmark_1", ((EditText) user.driver.view(R.id.yozo_ui_desk_insert)).getHint().toString());
        // Cancel closes the dialog without adding a third bookmark.
        user.tapId(R.id.yozo_ui_desk_b_c_cancel);
        // a symbol typed into the watermark goes alone
        user.tapId(R.id.yozo_ui_sub_menu_wp_insert_watermark);
        user.type(R.id.et_water_mark, "\u2713");
        user.type(R.id.et_water_mark, "ab\u2713cd");
        // The field ends as abcd, so the check mark is dropped from the mixed text and the one
        // typed alone before it does not remain either.
        assertEquals("abcd", ((EditText) user.driver.view(R.id.et_water_mark)).getText().toString());
    }
}
