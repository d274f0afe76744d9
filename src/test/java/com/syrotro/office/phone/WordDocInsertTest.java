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

import java.io.File;
import java.time.Duration;

/**
 * On a Word 97 .doc (WordDocEditsTest's river.doc) on the phone, Insert → the rectangle (at the
 * title's end) and Insert → a table of the first style are each written by Save, and the list opens
 * the file again with both.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class WordDocInsertTest {

    private final PhoneUser user = new PhoneUser();

    @Test
    public void insertedRectangleAndTableAreSavedAndReadBack() throws Exception {
        File file = WordDocEditsTest.put("Documents/river.doc");
        WordControl view = WordEditTest.open(user, file.getName());
        user.driver.clickId(R.id.yozo_ui_toolbar_button_mode);
        user.driver.settle(Duration.ofSeconds(1));
        WordEditTest.press(user, view, 500, 78, 50);
        user.tap("Insert");
        user.tapId(R.id.yozo_ui_wp_option_id_insert_shape_02);
        assertEquals(1, WordInsertUndoTest.rects(WordDocEditsTest.saved(user, file)));
        user.tapId(R.id.yozo_ui_wp_option_id_table_style_01);
        assertEquals(1, WordDocEditsTest.saved(user, file).getTables().size());

        XWPFDocument back = WordEditTest.model(WordDocEditsTest.reopen(user, file.getName()));
        assertEquals(1, back.getTables().size());
        assertEquals(1, WordInsertUndoTest.rects(back));
    }
}
