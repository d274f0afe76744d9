package com.syrotro.office.desk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.widget.EditText;

import com.syrotro.multiprocess.AppDeskFrameActivity_SS0;
import com.syrotro.office.TabletUser;
import com.syrotro.office.phone.SheetWindowTest;
import com.syrotro.office.txt.TxtFiles;
import com.syrotro.office.ui.desk.R;

import emo.ss.control.SheetTable;

import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileInputStream;
import java.time.Duration;
import java.util.Map;

/**
 * Home → Format cells → Format row and Format column on the desk: a row and a column are hidden
 * (the grid leaves them out, the saved file has them hidden) and shown again over a range across
 * them, and a column is fitted to its longest text, as saved.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-xhdpi")
public class DeskSheetRowsColumnsTest {

    private static final String LONG = "a text longer than its column";

    private final TabletUser user = new TabletUser();

    @Test
    public void rowsAndColumnsAreHiddenShownAndFitted() throws Exception {
        File file = SheetWindowTest.write("Documents/lines.xlsx", book -> {
            Sheet sheet = book.createSheet("Lines");
            sheet.createRow(0).createCell(0).setCellValue(LONG);
            sheet.getRow(0).createCell(1).setCellValue("beta");
            sheet.createRow(1).createCell(0).setCellValue("second");
        });
        TxtFiles.deskAllDocuments(user);
        SheetTable sheet = DeskDocumentViewTest.open(user, "lines.xlsx", AppDeskFrameActivity_SS0.class, SheetTable.class);
        user.tap(user.text(com.syrotro.office.R.string.yozo_ui_main_option_home));
        DeskSheetEditTest.tapCell(user, sheet, "B", "2");
        format(R.id.rl_format_row, R.id.yozo_ui_popup_id_cell_formats_row_hide);
        format(R.id.rl_format_column, R.id.yozo_ui_popup_id_cell_formats_col_hide);
        Map<String, android.graphics.PointF> drawn = SheetWindowTest.drawnTexts(sheet);
        assertFalse(drawn.containsKey("second"));
        assertFalse(drawn.containsKey("beta"));
        assertFalse(drawn.containsKey("B"));
        user.tapId(R.id.yozo_ui_app_frame_toolbar_save);
        try (XSSFWorkbook saved = new XSSFWorkbook(new FileInputStream(file))) {
            assertTrue(saved.getSheet("Lines").getRow(1).getZeroHeight());
            assertTrue(saved.getSheet("Lines").isColumnHidden(1));
        }

        // a range across them shows them again
        SheetWindowTest.drag(user.driver, sheet, "A", "1", "C", "3");
        format(R.id.rl_format_row, R.id.yozo_ui_popup_id_cell_formats_row_unhide);
        format(R.id.rl_format_column, R.id.yozo_ui_popup_id_cell_formats_col_unhide);
        DeskSheetEditTest.tapCell(user, sheet, "A", "1");
        format(R.id.rl_format_column, R.id.yozo_ui_popup_id_cell_formats_autofit_col_width);
        drawn = SheetWindowTest.drawnTexts(sheet);
        assertTrue(drawn.containsKey("second"));
        assertTrue(drawn.containsKey("beta"));
        user.tapId(R.id.yozo_ui_app_frame_toolbar_save);
        try (XSSFWorkbook saved = new XSSFWorkbook(new FileInputStream(file))) {
            XSSFSheet read = saved.getSheet("Lines");
            assertFalse(read.getRow(1).getZeroHeight());
            assertFalse(read.isColumnHidden(1));
            // the text as the grid draws it (11 points at 12 pixels) with a quarter of its size each side
            Paint text = new Paint();
            text.setTypeface(Typeface.create("Calibri", Typeface.NORMAL));
            text.setTextSize(12);
            assertEquals(text.measureText(LONG) + 6, read.getColumnWidth(0) / 256f * 7, 1);
        }

        // the row height's Clear empties the field and leaves the dialog open for a new size
        format(R.id.rl_format_row, R.id.yozo_ui_popup_id_cell_formats_row_height);
        user.tapId(R.id.yozo_ui_popup_id_cell_formats_size_clear);
        EditText size = user.driver.view(R.id.yozo_ui_popup_id_cell_formats_size_text);
        assertTrue(size != null && size.getText().length() == 0);
    }

    /** Home → Format cells → the row's or column's pop-up → its item, with the pauses the menus want (BlockUtil). */
    private void format(int kind, int item) {
        user.driver.settle(Duration.ofSeconds(1));
        user.tapId(R.id.yozo_ui_sub_menu_ss_start_cell_format);
        user.driver.settle(Duration.ofMillis(300));
        user.tapId(kind);
        user.driver.settle(Duration.ofMillis(300));
        user.tapId(item);
        user.driver.settle(Duration.ofMillis(300));
    }
}
