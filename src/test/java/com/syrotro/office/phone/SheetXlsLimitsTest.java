package com.syrotro.office.phone;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.syrotro.office.ui.phone.R;

import org.apache.poi.hssf.record.AutoFilterInfoRecord;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.FillPatternType;
import org.apache.poi.ss.usermodel.Row;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.File;
import java.io.FileInputStream;

import emo.ss.control.SheetTable;

/**
 * Edits of an .xls that reach past what the binary format holds: the View page's Filter, tapped
 * twice, leaves the sheet as it was (the engine shows and takes filters only on an .xlsx); a fill
 * of 4800 cells (Go to A1:BH80), more than an .xls has styles, fills every one in one edit that
 * Undo takes back alone; typing into a column past IV enters into IV.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SheetXlsLimitsTest {

    private final PhoneUser user = new PhoneUser();

    @Test
    public void anXlsTakesNoFilterAndFillsAndTypesWithinItsLimits() throws Exception {
        File file = SheetWindowTest.write("Documents/stock.xls", book -> book.createSheet("Stock").createRow(0).createCell(0).setCellValue("Fruit"));
        Activity window = SheetWindowTest.openToEdit(user, "stock.xls");
        SheetTable sheet = SheetWindowTest.sheetIn(window.getWindow().getDecorView());
        SheetWindowTest.tapCell(user, sheet, "B", "2");
        SheetEditTest.enter(user, SheetEditTest.formulaField(window), "48");
        user.tap("View");
        user.tap("Filter");
        user.tap("Filter");
        String typed = "A1 Fruit, B2 48";
        assertEquals(typed, saved(file));

        user.tap("Go to");
        user.type(R.id.yozo_ui_ss_position_et_position, "A1:BH80");
        user.tapId(R.id.yozo_ui_ss_position_iv_goto);
        user.tapId(R.id.yozo_ui_ss_position_iv_back);
        user.tap("Home");
        user.tapId(R.id.yozo_ui_ss_option_id_cell_fill_color_yellow);
        assertEquals(typed + ", 4800 filled", saved(file));
        user.tapId(R.id.yozo_ui_toolbar_button_undo);
        assertEquals(typed, saved(file));

        user.tap("View");
        user.tap("Go to");
        user.type(R.id.yozo_ui_ss_position_et_position, "IV1");
        user.tapId(R.id.yozo_ui_ss_position_iv_goto);
        user.tapId(R.id.yozo_ui_ss_position_iv_back);
        SheetWindowTest.tapCell(user, sheet, "IW", "1");
        SheetEditTest.enter(user, SheetEditTest.formulaField(window), "7");
        assertEquals("A1 Fruit, IV1 7, B2 48", saved(file));
    }

    /** Saves with the toolbar's Save; the file's cells that show a value, how many are filled, and whether it has an auto filter. */
    private String saved(File file) throws Exception {
        user.tapId(R.id.yozo_ui_toolbar_button_save);
        try (HSSFWorkbook saved = new HSSFWorkbook(new FileInputStream(file))) {
            HSSFSheet stock = saved.getSheetAt(0);
            StringBuilder cells = new StringBuilder();
            int filled = 0;
            for (Row row : stock) {
                for (Cell cell : row) {
                    String value = new DataFormatter().formatCellValue(cell);
                    cells.append(value.isEmpty() ? "" : (cells.length() == 0 ? "" : ", ") + cell.getAddress() + " " + value);
                    filled += cell.getCellStyle().getFillPattern() == FillPatternType.SOLID_FOREGROUND ? 1 : 0;
                }
            }
            boolean filter = stock.getSheet().findFirstRecordBySid(AutoFilterInfoRecord.sid) != null || saved.getNumberOfNames() > 0;
            return cells + (filled == 0 ? "" : ", " + filled + " filled") + (filter ? ", auto filter" : "");
        }
    }
}
