/*
 * Drives the minipad's sheet window through its Formulas menus, from the sheet that
 * PadSheetFormulaEntryTest.open shows. With A3 tapped, AutoSum's Sum fills in the run of numbers
 * above it; with A4 tapped, Math & trig's SQRT takes only the nearest cell above, A3. The grid is
 * checked for the computed root, and then the save button writes the workbook, which is reopened
 * read-only to compare both formulas. Sum must go in first, because SQRT's argument is the cell
 * that Sum fills.
 */
package com.syrotro.office.minipad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.syrotro.office.TabletUser;
import com.syrotro.office.desk.DeskSheetEditTest;
import com.syrotro.office.phone.PhoneUser;
import com.syrotro.office.phone.SheetWindowTest;
import com.syrotro.office.ui.desk.R;

import emo.ss.control.SheetTable;

import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * On the minipad's sheet: a Formulas group's function of one number (Math & trig's SQRT) takes the
 * nearest number above the cell, AutoSum's Sum (a function of a list) the run of them.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h1280dp-port-xhdpi")
public class PadSheetOneNumberFunctionTest {

    private final TabletUser user = new TabletUser();

    @Test
    public void aFunctionOfOneNumberTakesTheNearest() throws Exception {
        SheetTable sheet = PadSheetFormulaEntryTest.open(user);
        DeskSheetEditTest.tapCell(user, sheet, "A", "3");
        PadSheetFormulaEntryTest.function(user, R.id.yozo_ui_sub_menu_ss_formula_sum, "Sum");
        DeskSheetEditTest.tapCell(user, sheet, "A", "4");
        // SQRT is picked from the Math & trig group's list by its label, as Sum is from AutoSum's.
        PadSheetFormulaEntryTest.function(user, R.id.yozo_ui_sub_menu_ss_formula_maths_triangle, "SQRT");
        // The key is the square root of the sum that A3 holds, drawn to nine decimals, so its
        // presence shows that SQRT read A3's computed value and not its formula text.
        assertTrue(SheetWindowTest.drawnTexts(sheet).containsKey("6.480740698"));

        user.tapId(R.id.yozo_ui_app_frame_toolbar_save);
        // The last argument opens the saved file read-only; POI counts rows and cells from 0, so
        // getRow(2).getCell(0) is A3 and getRow(3).getCell(0) is A4.
        try (Workbook saved = WorkbookFactory.create(PhoneUser.storage("Documents/counts.xlsx"), null, true)) {
            Sheet counts = saved.getSheetAt(0);
            assertEquals("SUM(A1:A2)", counts.getRow(2).getCell(0).getCellFormula());
            assertEquals("SQRT(A3)", counts.getRow(3).getCell(0).getCellFormula());
        }
    }
}
