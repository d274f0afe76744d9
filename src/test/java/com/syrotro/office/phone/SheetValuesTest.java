/*
 * Writes a one-row workbook, opens it in the phone editor, applies Currency to A1 and enters two
 * error formulas and a text into C1 to E1. It then checks the grid's drawn texts and the file
 * saved and read back with POI. The formula field is looked up once and reused for each entry
 * after its cell is tapped.
 */
package com.syrotro.office.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.FormulaError;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.File;
import java.util.Set;

import emo.ss.control.SheetTable;

/**
 * On the phone, the number format page gives a cell the currency format, and formulas whose result
 * is an error (a division by zero, an unknown function) show the error value.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SheetValuesTest {

    private final PhoneUser user = new PhoneUser();

    @Test
    public void currencyAndErrorValuesShow() throws Exception {
        File file = SheetWindowTest.write("Documents/prices.xlsx", book -> {
            Row row = book.createSheet("Prices").createRow(0);
            row.createCell(0).setCellValue(1234.5);
            // B1 is 0 so that C1's =A1/B1 divides by zero.
            row.createCell(1).setCellValue(0);
        });
        Activity window = SheetWindowTest.openToEdit(user, "prices.xlsx");
        SheetTable sheet = SheetWindowTest.sheetIn(window.getWindow().getDecorView());
        SheetWindowTest.tapCell(user, sheet, "A", "1");
        user.tap("Home");
        user.tap("More");
        user.tap("Currency");
        EditText field = SheetEditTest.formulaField(window);
        SheetWindowTest.tapCell(user, sheet, "C", "1");
        SheetEditTest.enter(user, field, "=A1/B1");
        SheetWindowTest.tapCell(user, sheet, "D", "1");
        // TOTALS is no known function, so the result is #NAME?.
        SheetEditTest.enter(user, field, "=TOTALS(A1)");
        SheetWindowTest.tapCell(user, sheet, "E", "1");
        // A text with a dollar sign inside is not taken as a number, so the saved E1 must stay a
        // string.
        SheetEditTest.enter(user, field, "12 $ 5");
        Set<String> drawn = SheetWindowTest.drawnTexts(sheet).keySet();
        // A1's 1234.5 in currency draws as $1,234.50; the set is passed as the message so that a
        // failure shows every drawn text.
        assertTrue(drawn.toString(), drawn.containsAll(Set.of("$1,234.50", "#DIV/0!", "#NAME?")));
        user.back();
        user.back();
        user.tap("Save");
        try (Workbook saved = WorkbookFactory.create(file, null, true)) {
            Row row = saved.getSheetAt(0).getRow(0);
            assertEquals("\"$\"#,##0.00", row.getCell(0).getCellStyle().getDataFormatString());
            assertEquals(CellType.ERROR, row.getCell(2).getCachedFormulaResultType());
            // C1 is a formula cell whose cached result is the division-by-zero error code.
            assertEquals(FormulaError.DIV0.getCode(), row.getCell(2).getErrorCellValue());
            assertEquals(FormulaError.NAME.getCode(), row.getCell(3).getErrorCellValue());
            assertEquals(CellType.STRING, row.getCell(4).getCellType());
        }
    }
}
