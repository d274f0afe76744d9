package com.syrotro.office.phone;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.syrotro.office.ui.phone.R;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.FillPatternType;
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
 * Undo and Redo of a sheet's other edits on the phone: after 48 typed into B2 and A1's text
 * changed, an Entire row inserted, a range filled and a range merged are each taken back by the
 * toolbar's Undo and put again by its Redo, the typed values staying; each step saved.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SheetRowUndoTest {

    private final PhoneUser user = new PhoneUser();
    /** The workbook's file in Documents (SheetXlsRowUndoTest's an .xls). */
    String name = "stock.xlsx";

    @Test
    public void undoAndRedoTakeBackAndPutAgainARowAFillAndAMerge() throws Exception {
        SheetWindowTest.write("Documents/" + name, book -> {
            Sheet stock = book.createSheet();
            stock.createRow(0).createCell(0).setCellValue("south");
            stock.createRow(2).createCell(0).setCellValue("Rope");
        });
        Activity window = SheetWindowTest.openToEdit(user, name);
        SheetTable sheet = SheetWindowTest.sheetIn(window.getWindow().getDecorView());
        SheetWindowTest.tapCell(user, sheet, "B", "2");
        SheetEditTest.enter(user, SheetEditTest.formulaField(window), "48");
        SheetWindowTest.tapCell(user, sheet, "A", "1");
        SheetEditTest.enter(user, SheetEditTest.formulaField(window), "north");

        SheetWindowTest.tapCell(user, sheet, "B", "2");
        user.tap("Home");
        user.tap("Insert cells");
        user.tap("Entire row");
        String typed = "A1 north, B2 48, A3 Rope", shifted = "A1 north, B3 48, A4 Rope";
        assertEquals(shifted, saved());
        undoRedo(typed, shifted);

        SheetWindowTest.tapCell(user, sheet, "A", "1");
        SheetWindowTest.drag(user, sheet, "A", "1", "B", "2");
        user.tap("Home");
        user.tapId(R.id.yozo_ui_ss_option_id_cell_fill_color_yellow);
        String filled = "A1 north filled, B1  filled, A2  filled, B2  filled, B3 48, A4 Rope";
        undoRedo(shifted, filled);

        SheetWindowTest.tapCell(user, sheet, "C", "1");
        SheetWindowTest.drag(user, sheet, "C", "1", "D", "2");
        user.tap("Merge cells");
        undoRedo(filled, filled + ", merged C1:D2");
    }

    /** Undo, the file saved as before; Redo, the file saved as after. */
    private void undoRedo(String before, String after) throws Exception {
        user.tapId(R.id.yozo_ui_toolbar_button_undo);
        assertEquals(before, saved());
        user.tapId(R.id.yozo_ui_toolbar_button_redo);
        assertEquals(after, saved());
    }

    /** Saves with the toolbar's Save; the file's cells that show a value or are filled, and its merged ranges. */
    private String saved() throws Exception {
        user.tapId(R.id.yozo_ui_toolbar_button_save);
        try (Workbook saved = WorkbookFactory.create(PhoneUser.storage("Documents/" + name), null, true)) {
            Sheet stock = saved.getSheetAt(0);
            StringBuilder cells = new StringBuilder();
            for (Row row : stock) {
                for (Cell cell : row) {
                    String value = new DataFormatter().formatCellValue(cell);
                    boolean fill = cell.getCellStyle().getFillPattern() == FillPatternType.SOLID_FOREGROUND;
                    if (!value.isEmpty() || fill) {
                        cells.append(cells.length() == 0 ? "" : ", ").append(cell.getAddress()).append(' ').append(value).append(fill ? " filled" : "");
                    }
                }
            }
            return cells + (stock.getNumMergedRegions() == 0 ? "" : ", merged " + stock.getMergedRegion(0).formatAsString());
        }
    }
}
