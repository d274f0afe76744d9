/*
 * Builds a stock sheet with a heading row and thirty numbered rows in descending order, opens it
 * in the phone editor and drives the View page: Go to with a bad and then a good reference, Freeze
 * first row, Sort ascending and Filter. After a drag scrolls the grid, the drawn texts must show
 * the heading still level with row 1 and row 11 holding f10. The saved file is then read with POI
 * for the split, the row order and the filter range.
 */
package com.syrotro.office.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.PointF;
import android.widget.EditText;

import com.syrotro.office.AppDriver;
import com.syrotro.office.ui.phone.R;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.File;
import java.util.Map;

import emo.ss.control.SheetTable;

/**
 * On the phone, the View page goes to a cell (a text naming none is refused with a prompt), freezes
 * the first row, sorts the rows below it and sets an auto filter; the frozen row stays while the
 * grid scrolls.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SheetSortFreezeTest {

    private final PhoneUser user = new PhoneUser();

    @Test
    public void theViewPageSortsFiltersAndFreezesTheFirstRow() throws Exception {
        File file = SheetWindowTest.write("Documents/stock.xlsx", book -> {
            Sheet sheet = book.createSheet("Stock");
            Row heading = sheet.createRow(0);
            heading.createCell(0).setCellValue("Fruit");
            heading.createCell(1).setCellValue("Qty");
            // Excel row n+1 gets f(31−n) and 31−n, so row 2 holds f30 and 30 and row 31 holds f1
            // and 1, and the ascending sort must reverse them.
            for (int i = 1; i <= 30; i++) {
                Row row = sheet.createRow(i);
                row.createCell(0).setCellValue("f" + (31 - i));
                row.createCell(1).setCellValue(31 - i);
            }
            // C7 holds note, the text that Go to C7 must bring into the formula bar.
            sheet.getRow(6).createCell(2).setCellValue("note");
        });
        Activity window = SheetWindowTest.openToEdit(user, "stock.xlsx");
        SheetTable sheet = SheetWindowTest.sheetIn(window.getWindow().getDecorView());
        user.tap("View");
        user.tap("Go to");
        // a text naming no cell is refused with the prompt's message
        user.type(R.id.yozo_ui_ss_position_et_position, "B0:!");
        user.tapId(R.id.yozo_ui_ss_position_iv_goto);
        user.see("The reference is not valid.");
        // OK closes the prompt and leaves the Go to field open for a second try.
        user.tap("OK");
        user.type(R.id.yozo_ui_ss_position_et_position, "C7");
        user.tapId(R.id.yozo_ui_ss_position_iv_goto);
        EditText cell = AppDriver.find(window.findViewById(R.id.yozo_ss_frame_formula_toolbar_container), EditText.class);
        assertEquals("note", cell.getText().toString());
        user.tapId(R.id.yozo_ui_ss_position_iv_back);
        // B2 is below the heading; the saved order shows that the sort follows column B's numbers,
        // since by A's texts f10 would come right after f1.
        SheetWindowTest.tapCell(user, sheet, "B", "2");
        user.tap("Freeze");
        user.tap("Freeze first row");
        user.tap("View");
        user.tap("Sort ascending");
        user.tap("Filter");
        // the first back folds the panel away; a drag away from the active cell scrolls 9 rows
        user.back();
        SheetWindowTest.drag(user, sheet, "A", "12", "A", "3");
        Map<String, PointF> drawn = SheetWindowTest.drawnTexts(sheet);
        assertEquals(drawn.get("1").y, drawn.get("Fruit").y, 0.5);
        // Row heading 11 and f10 share a line because row 11 holds 10 after the sort by B; f1, now
        // in row 2, is scrolled out.
        assertEquals(drawn.get("11").y, drawn.get("f10").y, 0.5);
        assertFalse(drawn.containsKey("f1"));
        assertTrue(drawn.containsKey("\u25BE"));
        user.back();
        user.tap("Save");
        try (Workbook saved = WorkbookFactory.create(file, null, true)) {
            Sheet stock = saved.getSheetAt(0);
            // One frozen row is stored as a horizontal split at row 1.
            assertEquals(1, stock.getPaneInformation().getHorizontalSplitPosition());
            assertEquals("Fruit", stock.getRow(0).getCell(0).getStringCellValue());
            assertEquals("f1", stock.getRow(1).getCell(0).getStringCellValue());
            assertEquals(30, stock.getRow(30).getCell(1).getNumericCellValue(), 0);
            // The filter range spans the heading and all 30 rows, and reaches column C because of
            // the note in C7.
            assertEquals("A1:C31", ((XSSFSheet) stock).getCTWorksheet().getAutoFilter().getRef());
        }
    }
}
