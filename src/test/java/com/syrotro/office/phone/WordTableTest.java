/*
 * Opens the report, switches to edit mode and puts the caret at the end of the title. It then
 * inserts the first table style and checks the table in POI's model, the grid the view draws, and
 * that typing still reaches the title.
 */
package com.syrotro.office.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.inputmethod.InputConnection;

import com.syrotro.office.ui.phone.R;

import emo.wp.control.WordControl;

import org.apache.poi.xwpf.usermodel.BodyElementType;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFTable;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * A table in Word on the phone: the Insert page's first table style puts an empty table of 4 rows
 * and 5 columns after the caret's paragraph in POI's model, and the view draws it as a grid between
 * the paragraphs; typing goes on into the text.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class WordTableTest {

    private final PhoneUser user = new PhoneUser();

    @Test
    public void insertedTableIsInTheModelAndDrawnAsAGrid() throws Exception {
        WordControl view = WordEditTest.open(user);
        XWPFDocument model = WordEditTest.model(view);
        user.driver.clickId(R.id.yozo_ui_toolbar_button_mode);
        InputConnection keyboard = WordEditTest.tapEndOfTitle(user, view);

        user.tap("Insert");
        user.tapId(R.id.yozo_ui_wp_option_id_table_style_01);
        // The table is the second body element, right after the title paragraph that holds the
        // caret.
        assertEquals(BodyElementType.TABLE, model.getBodyElements().get(1).getElementType());
        XWPFTable table = model.getTables().get(0);
        assertEquals(4, table.getNumberOfRows());
        // The last row, index 3, is checked for its 5 cells.
        assertEquals(5, table.getRow(3).getTableCells().size());
        // A one-element array, because the anonymous Canvas below can only change a final local
        // through its contents.
        int[] cells = {0};
        view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawRect(float left, float top, float right, float bottom, Paint paint) {
                // Only stroked rectangles count, so filled backgrounds are left out; 4 rows times
                // 5 columns gives 20 cell outlines.
                cells[0] += paint.getStyle() == Paint.Style.STROKE ? 1 : 0;
                super.drawRect(left, top, right, bottom, paint);
            }
        });
        assertEquals(20, cells[0]);
        // The body paragraph after the table is still drawn.
        assertTrue(WordEditTest.drawn(view, null).contains("Sales grew."));

        // The connection taken before the insert still types at the title's end, so "!" joins
        // "Quarterly report".
        keyboard.commitText("!", 1);
        assertEquals("Quarterly report!", model.getParagraphs().get(0).getText());
    }
}
