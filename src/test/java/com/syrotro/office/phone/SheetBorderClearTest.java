/*
 * Writes a two-by-two workbook and opens it for editing. On the Home page, a dragged A1:B2 range
 * is given all borders. The Clear page then clears A1's formats, A2's contents and all of B2.
 * check() asserts the same outcome twice: first on the in-memory POI workbook behind the active
 * binder, then on the file reread after Save. This covers both the model and the written file.
 */
package com.syrotro.office.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import com.syrotro.office.ui.phone.R;

import emo.main.MainApp;
import emo.ss.control.SheetTable;

import org.apache.poi.ss.usermodel.BorderStyle;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.File;
import java.util.List;

/**
 * On the phone, the Home page's Borders page gives a dragged range all its borders, and its Clear
 * page clears a cell's format, another's content and all of a third; the model and the saved file
 * have them.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SheetBorderClearTest {

    private final PhoneUser user = new PhoneUser();

    @Test
    public void theBordersPageFramesAndClearClears() throws Exception {
        // Values encode row and column as "v" + r + c, so A1 holds v00, B1 v01, A2 v10 and B2 v11.
        File file = SheetWindowTest.write("Documents/clear.xlsx", book -> {
            Sheet plan = book.createSheet("Plan");
            for (int r = 0; r < 2; r++) {
                Row row = plan.createRow(r);
                for (int c = 0; c < 2; c++) {
                    row.createCell(c).setCellValue("v" + r + c);
                }
            }
        });
        Activity window = SheetWindowTest.openToEdit(user, "clear.xlsx");
        SheetTable sheet = SheetWindowTest.sheetIn(window.getWindow().getDecorView());
        SheetWindowTest.tapCell(user, sheet, "A", "1");
        SheetWindowTest.drag(user, sheet, "A", "1", "B", "2");
        user.tap("Home");
        user.tapId(R.id.yozo_ui_ss_option_id_cell_border_more);
        user.tap(window.getString(R.string.yozo_ui_ss_option_text_cell_border_all_border));
        user.back();

        SheetWindowTest.tapCell(user, sheet, "A", "1");
        // With A1 selected, the clear-cell item opens the Clear page whose three items are tapped
        // below.
        user.tapId(R.id.yozo_ui_ss_option_id_clear_cell);
        // the Clear page stays while other cells are tapped
        user.tap(window.getString(R.string.yozo_ui_sheets_clear_formats));
        SheetWindowTest.tapCell(user, sheet, "A", "2");
        user.tap(window.getString(R.string.yozo_ui_sheets_clear_contents));
        SheetWindowTest.tapCell(user, sheet, "B", "2");
        user.tap(window.getString(R.string.yozo_ui_sheets_clear_all));

        // The active binder's source is cast to a POI Workbook, so the model is checked before
        // anything is saved.
        check(((Workbook) MainApp.getInstance().getActiveBinder().getSource()).getSheetAt(0));
        user.back();
        user.back();
        // Save writes the file that is reread below with the same checks.
        user.tap("Save");
        // The null argument means no password; true opens the file read-only.
        try (Workbook saved = WorkbookFactory.create(file, null, true)) {
            check(saved.getSheetAt(0));
        }
    }

    /**
     * B1 is untouched by the Clear page, so it shows the all-borders result; A1, A2 and B2 each
     * show one of the three clear kinds.
     */
    private static void check(Sheet plan) {
        // B1 framed
        CellStyle b1 = plan.getRow(0).getCell(1).getCellStyle();
        assertEquals("v01", plan.getRow(0).getCell(1).getStringCellValue());
        // The list order is top, left, bottom, right; all four edges must be THIN.
        assertEquals(List.of(BorderStyle.THIN, BorderStyle.THIN, BorderStyle.THIN, BorderStyle.THIN),
                List.of(b1.getBorderTop(), b1.getBorderLeft(), b1.getBorderBottom(), b1.getBorderRight()));
        // A1's format cleared, its value kept
        assertEquals("v00", plan.getRow(0).getCell(0).getStringCellValue());
        // Clearing formats removes A1's borders, so its top is NONE while v00 stays.
        assertEquals(BorderStyle.NONE, plan.getRow(0).getCell(0).getCellStyle().getBorderTop());
        // A2's content cleared, its format kept
        assertEquals(CellType.BLANK, plan.getRow(1).getCell(0).getCellType());
        // Clearing contents leaves A2's style, so its THIN top border survives while the cell
        // becomes BLANK.
        assertEquals(BorderStyle.THIN, plan.getRow(1).getCell(0).getCellStyle().getBorderTop());
        // all of B2 cleared
        assertNull(plan.getRow(1).getCell(1));
    }
}
