package com.syrotro.office.phone;

import static org.junit.Assert.assertEquals;

import com.syrotro.office.ui.phone.R;

import emo.wp.control.WordControl;

import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFTable;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.FileInputStream;

/**
 * Word on the phone: a tap in an inserted table puts the caret in it and brings the Table page,
 * whose insert page adds a row below the caret's, whose delete page takes the caret's column away
 * and whose style page gives the table a style (Word's name, its colours drawn); the saved file
 * holds them.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class WordTablePageTest {

    private final PhoneUser user = new PhoneUser();

    @Test
    public void theTablePageInsertsARowDeletesAColumnAndSetsAStyle() throws Exception {
        WordControl view = WordEditTest.open(user);
        XWPFDocument model = WordEditTest.model(view);
        user.driver.clickId(R.id.yozo_ui_toolbar_button_mode);
        WordEditTest.tapEndOfTitle(user, view);
        user.tap("Insert");
        user.tapId(R.id.yozo_ui_wp_option_id_table_style_01);
        XWPFTable table = model.getTables().get(0);

        // the table's first row is below the title's line (20 pt type)
        WordEditTest.press(user, view, 90, 8 + 72 + 24 + 6, 50);
        user.await("the Table page", () -> user.top().findViewById(R.id.yozo_ui_wp_table_option_id_insert_table) != null
                && user.top().findViewById(R.id.yozo_ui_wp_table_option_id_insert_table).isShown());

        user.tapId(R.id.yozo_ui_wp_table_option_id_insert_table);
        user.tap("Insert row below");
        user.await("a fifth row", () -> table.getNumberOfRows() == 5);
        user.tap("Back");
        user.tapId(R.id.yozo_ui_wp_table_option_id_delete_table);
        user.tap("Delete column");
        assertEquals(4, table.getRow(0).getTableCells().size());
        assertEquals(4, table.getRow(4).getTableCells().size());
        user.tap("Back");
        // Split cells: a minus typed as the column count is taken out, OK then asks for both counts
        user.tapId(R.id.yozo_ui_wp_option_id_split_cell);
        user.type(R.id.et_column, "-");
        user.type(R.id.et_row, "1");
        user.tapId(R.id.btn_ok);
        user.tapId(R.id.btn_cancle);
        user.tapId(R.id.yozo_ui_wp_option_id_table_style_more);
        user.tapId(R.id.yozo_ui_wp_option_id_table_style_04_03);
        assertEquals("GridTable3-Accent3", table.getStyleID());
        float scale = view.getWidth() / 612f;
        int head = WordSignTest.pixel(view, Math.round(90 * scale), Math.round((8 + 72 + 24 + 3) * scale));
        assertEquals(0xFF000000 | Integer.parseInt(table.getRow(0).getCell(0).getColor(), 16), head);

        user.driver.clickId(R.id.yozo_ui_toolbar_button_save);
        try (XWPFDocument saved = new XWPFDocument(new FileInputStream(PhoneUser.storage("Documents/report.docx")))) {
            XWPFTable read = saved.getTables().get(0);
            assertEquals(5, read.getNumberOfRows());
            assertEquals(4, read.getRow(2).getTableCells().size());
            assertEquals("GridTable3-Accent3", read.getStyleID());
        }
    }
}
