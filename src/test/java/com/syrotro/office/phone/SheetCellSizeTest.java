/*
 * Writes a workbook whose Sizes sheet has only B2 filled, then opens it as if handed over by
 * another app. After selecting B2, the test enters a 1.5 cm row height and a 4 cm column width in
 * the cell size dialog. It saves and rereads the file, comparing the sizes with their centimetre
 * conversions.
 */
package com.syrotro.office.phone;

import static org.junit.Assert.assertEquals;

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

/** On the phone, the Home page's cell size dialog sets the row's height and the column's width in centimetres, as saved. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SheetCellSizeTest {

    private final PhoneUser user = new PhoneUser();

    @Test
    public void theCellSizeDialogSetsRowHeightAndColumnWidth() throws Exception {
        File file = SheetWindowTest.write("Documents/sizes.xlsx", book -> book.createSheet("Sizes").createRow(1).createCell(1).setCellValue("wide"));
        SheetTable sheet = SheetWindowTest.openFromAnotherApp(user, file);
        SheetWindowTest.tapCell(user, sheet, "B", "2");
        user.tap("Home");
        user.tapId(R.id.yozo_ui_ss_option_id_resize_cell_manual);
        user.type(R.id.yozo_ui_ss_cell_size_row, "1.5");
        user.type(R.id.yozo_ui_ss_cell_size_column, "4");
        user.tapId(R.id.yozo_ui_ss_cell_size_ok);
        user.back();
        user.back();
        user.tap("Save");
        try (Workbook saved = WorkbookFactory.create(file, null, true)) {
            Sheet sizes = saved.getSheet("Sizes");
            // 1.5 cm is 1.5 / 2.54 inches × 72, about 42.5 points; the row's height must lie
            // within half a point of that.
            assertEquals(1.5 / 2.54 * 72, sizes.getRow(1).getHeightInPoints(), 0.5);
            // 4 cm at 96 pixels per inch is about 151.2 pixels; column 1 is B, and two pixels of
            // difference are allowed.
            assertEquals(4 / 2.54 * 96, sizes.getColumnWidthInPixels(1), 2);
        }
    }
}
