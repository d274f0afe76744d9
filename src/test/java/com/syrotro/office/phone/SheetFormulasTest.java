/*
 * Writes a sheet with three numbers in A1:A3 and opens it as a file sent by another app. It
 * selects A4 and clicks the first row of the list that the Formulas page's AutoSum option shows.
 * The grid's drawn texts show the computed sum. After saving through the back-button prompt, POI
 * reads the stored formula.
 */
package com.syrotro.office.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.syrotro.office.AppDriver;
import com.syrotro.office.ui.phone.R;

import emo.ss.control.SheetTable;

import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.File;

/** On the phone, the Formulas page's AutoSum list puts the sum of the numbers above the cell into it. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SheetFormulasTest {

    private final PhoneUser user = new PhoneUser();

    @Test
    public void theAutoSumListSumsTheNumbersAbove() throws Exception {
        File file = SheetWindowTest.write("Documents/sums.xlsx", book -> {
            Sheet sums = book.createSheet("Sums");
            for (int i = 0; i < 3; i++) {
                // 10 * (i + 2) for i = 0, 1, 2 gives 20, 30 and 40, whose sum is 90.
                sums.createRow(i).createCell(0).setCellValue(10 * (i + 2));
            }
        });
        SheetTable sheet = SheetWindowTest.openFromAnotherApp(user, file);
        SheetWindowTest.tapCell(user, sheet, "A", "4");
        user.tap("Formulas");
        user.tapId(R.id.yozo_ui_ss_option_id_formula_sum);
        // The list is looked up by its class under the sheet's root view.
        ListView functions = AppDriver.find(sheet.getRootView(), ListView.class);
        // The list's rows exist only once it is laid out, so the click waits for at least one
        // child.
        user.await("the functions", () -> functions.getChildCount() > 0);
        // Position 0 is the first function, which the saved formula shows to be SUM.
        functions.performItemClick(functions.getChildAt(0), 0, 0);
        user.driver.follow();
        // 20 + 30 + 40 = 90 is drawn in A4.
        assertTrue(SheetWindowTest.drawnTexts(sheet).containsKey("90"));
        user.back();
        user.back();
        user.tap("Save");
        try (Workbook saved = WorkbookFactory.create(file, null, true)) {
            // Row index 3 is A4; POI returns the formula without its leading "=".
            assertEquals("SUM(A1:A3)", saved.getSheet("Sums").getRow(3).getCell(0).getCellFormula());
        }
    }
}
