package com.syrotro.office.phone;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.syrotro.office.ui.phone.R;

import org.apache.poi.ss.usermodel.Cell;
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

import emo.ss.control.SheetTable;

/**
 * On the phone, the Insert cells and Delete cells pages' Shift actions move the formulas'
 * references to the cells they move (a range with them, a deleted cell's #REF!), those to the other
 * cells kept; Undo takes the formulas back with the cells.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SheetShiftFormulasTest {

    private final PhoneUser user = new PhoneUser();

    @Test
    public void shiftedCellsTakeTheFormulasReferencesAlong() throws Exception {
        SheetWindowTest.write("Documents/ledger.xlsx", book -> {
            Sheet ledger = book.createSheet("Ledger");
            ledger.createRow(0).createCell(0).setCellValue(5);
            ledger.createRow(1).createCell(0).setCellValue(7);
            ledger.getRow(0).createCell(1).setCellFormula("A1*2");
            ledger.getRow(1).createCell(1).setCellFormula("SUM(A1:A2)");
            ledger.getRow(0).createCell(2).setCellFormula("A2+1");
        });
        Activity window = SheetWindowTest.openToEdit(user, "ledger.xlsx");
        SheetTable sheet = SheetWindowTest.sheetIn(window.getWindow().getDecorView());
        String ledger = "A1 5, B1 =A1*2 10, C1 =A2+1 8, A2 7, B2 =SUM(A1:A2) 12";
        shift(sheet, "A", "1", "Insert cells", "Shift cells down");
        assertEquals("B1 =A2*2 10, C1 =A3+1 8, A2 5, B2 =SUM(A2:A3) 12, A3 7", saved());
        shift(sheet, "A", "1", "Delete cells", "Shift cells up");
        assertEquals(ledger, saved());
        shift(sheet, "A", "2", "Insert cells", "Shift cells right");
        String right = "A1 5, B1 =A1*2 10, C1 =B2+1 8, B2 7, C2 =SUM(A1:A2) 5";
        assertEquals(right, saved());
        shift(sheet, "B", "2", "Delete cells", "Shift cells left");
        assertEquals("A1 5, B1 =A1*2 10, C1 =#REF!+1, B2 =SUM(A1:A2) 5", saved());
        user.tapId(R.id.yozo_ui_toolbar_button_undo);
        assertEquals(right, saved());
    }

    /** Taps the cell, then the Home page's page (Insert cells or Delete cells) and its item. */
    private void shift(SheetTable sheet, String column, String row, String page, String item) {
        SheetWindowTest.tapCell(user, sheet, column, row);
        user.tap("Home");
        user.tap(page);
        user.tap(item);
    }

    /** Saves with the toolbar's Save; the file's cells: a number's value, a formula's text and its last number. */
    private String saved() throws Exception {
        user.tapId(R.id.yozo_ui_toolbar_button_save);
        try (Workbook saved = WorkbookFactory.create(PhoneUser.storage("Documents/ledger.xlsx"), null, true)) {
            StringBuilder cells = new StringBuilder();
            for (Row row : saved.getSheetAt(0)) {
                for (Cell cell : row) {
                    boolean formula = cell.getCellType() == CellType.FORMULA;
                    cells.append(cells.length() == 0 ? "" : ", ").append(cell.getAddress()).append(formula ? " =" + cell.getCellFormula() : "")
                            .append(!formula || cell.getCachedFormulaResultType() == CellType.NUMERIC ? " " + (int) cell.getNumericCellValue() : "");
                }
            }
            return cells.toString();
        }
    }
}
