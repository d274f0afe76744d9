/*
 * Writes a three-row stock file, opens it in the phone editor, sorts ascending from the View page
 * with A1 active, and checks the result twice: in the texts the grid draws and in the file saved
 * and read back with POI. Each row's B formula points at its own row's A, and C1 holds one
 * absolute reference, so the saved formulas show whether the sort rewrites references the way a
 * copy would.
 */
package com.syrotro.office.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.PointF;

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
import java.util.Map;

import emo.ss.control.SheetTable;

/**
 * On the phone, a sort moves each row's formulas as a copy would, their relative references by as
 * many rows as the row moved, their absolute ones kept.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SheetSortFormulasTest {

    private final PhoneUser user = new PhoneUser();

    @Test
    public void sortAscendingMovesEachRowsRelativeReferencesWithIt() throws Exception {
        File file = SheetWindowTest.write("Documents/stock.xlsx", book -> {
            Sheet sheet = book.createSheet("Stock");
            for (int i = 0; i < 3; i++) {
                Row row = sheet.createRow(i);
                // Column A holds 3, 1, 2, so the ascending sort puts old row 2 first, old row 3
                // second and old row 1 last.
                row.createCell(0).setCellValue(new int[] {3, 1, 2}[i]);
                row.createCell(1).setCellFormula("A" + (i + 1) + "*10");
            }
            // This sits in row 1, which the sort moves to row 3; its absolute reference must stay
            // $A$1 and then read the 1 that row 1 holds after the sort.
            sheet.getRow(0).createCell(2).setCellFormula("$A$1+0");
        });
        SheetTable sheet = SheetWindowTest.sheetIn(SheetWindowTest.openToEdit(user, "stock.xlsx").getWindow().getDecorView());
        SheetWindowTest.tapCell(user, sheet, "A", "1");
        user.tap("View");
        user.tap("Sort ascending");
        Map<String, PointF> drawn = SheetWindowTest.drawnTexts(sheet);
        assertTrue(drawn.get("10").y < drawn.get("20").y && drawn.get("20").y < drawn.get("30").y);
        user.back();
        user.tap("Save");
        try (Workbook saved = WorkbookFactory.create(file, null, true)) {
            Sheet stock = saved.getSheetAt(0);
            for (int i = 0; i < 3; i++) {
                // Old row 1's A1*10 lands in row 3 as A3*10, so every row ends up naming its own
                // row, with values 10, 20 and 30.
                assertEquals("A" + (i + 1) + "*10", stock.getRow(i).getCell(1).getCellFormula());
                assertEquals((i + 1) * 10, stock.getRow(i).getCell(1).getNumericCellValue(), 0);
            }
            assertEquals("$A$1+0", stock.getRow(2).getCell(2).getCellFormula());
            assertEquals(1, stock.getRow(2).getCell(2).getNumericCellValue(), 0);
        }
    }
}
