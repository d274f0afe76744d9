/*
 * Opens the seeded report in the desk Word view, switches to header editing through the Insert
 * tab, types through the view's input connection, then checks both what the page draws and what
 * the saved file holds. Drawing is observed by handing the view a Canvas that records every
 * drawText string in call order. Saving goes through the toolbar, and the file is reread with POI
 * to compare the header with the first body paragraph.
 */
package com.syrotro.office.desk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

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
 * Word on the desk: Insert → Header lets text be typed into the pages' header (POI's XWPFHeader),
 * not the body; the page draws it, and it is saved.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-xhdpi")
public class DeskWordHeaderTest {

    private final TabletUser user = new TabletUser();

    @Test
    public void textTypedInTheHeaderIsTheHeaders() throws Exception {
        File file = DeskWordEditTest.putReport();
        TxtFiles.deskAllDocuments(user);
        WordControl word = DeskDocumentViewTest.open(user, "report.docx", AppDeskFrameActivity_WP0.class, WordControl.class);
        user.tap("Insert");
        user.tapId(R.id.yozo_ui_sub_menu_wp_insert_page_header);
        // Taken only after Insert → Header is tapped, so the typed text goes to the header rather
        // than the body.
        InputConnection keyboard = word.onCreateInputConnection(new EditorInfo());
        keyboard.commitText("ACME Ltd.", 1);
        // Deletes one character before the caret, turning "ACME Ltd." into "ACME Ltd", the string
        // every assert expects.
        keyboard.deleteSurroundingText(1, 0);

        List<String> drawn = new ArrayList<>();
        word.draw(new Canvas(Bitmap.createBitmap(word.getWidth(), word.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                drawn.add(text);
                super.drawText(text, x, y, paint);
            }
        });
        assertTrue(drawn.contains("ACME Ltd"));
        // The header must be drawn immediately before the first body paragraph; the assert above
        // keeps indexOf from being -1.
        assertEquals("Quarterly report", drawn.get(drawn.indexOf("ACME Ltd") + 1));

        user.tapId(R.id.yozo_ui_app_frame_toolbar_save);
        try (XWPFDocument saved = new XWPFDocument(new FileInputStream(file))) {
            // trim drops the line break POI's header text adds after each paragraph.
            assertEquals("ACME Ltd", saved.getHeaderFooterPolicy().getDefaultHeader().getText().trim());
            assertEquals("Quarterly report", saved.getParagraphs().get(0).getText());
        }
    }
}
