/*
 * Opens a three-row workbook on the desk, uses the Formulas tab twice, then reads the saved file
 * with POI to check the formulas written. AutoSum's Sum goes into the empty A4 under A1:A3, and
 * the grid must draw its total. MAX, from the statistics group of More functions, is applied to
 * the dragged B1:B3 and must land in B4, the cell below that range.
 */
package com.syrotro.office.desk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.syrotro.multiprocess.AppDeskFrameActivity_SS0;
import com.syrotro.office.TabletUser;
import com.syrotro.office.phone.SheetWindowTest;
import com.syrotro.office.txt.TxtFiles;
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

import java.io.File;

/**
 * On the desk, the Formulas tab's AutoSum puts the sum of the numbers above the cell into it; a
 * group of More functions lists its functions, one of which goes below a dragged range.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-xhdpi")
public class DeskSheetFormulasTest {

    private final TabletUser user = new TabletUser();

    @Test
    public void theFormulasTabInsertsFunctions() throws Exception {
        File file = SheetWindowTest.write("Documents/counts.xlsx", book -> {
            Sheet counts = book.createSheet("Counts");
            // Column A gets 20, 30 and 40, whose sum is the 90 looked for on the grid; column B
            // gets 100, 200 and 300, so MAX gives 300.
            for (int i = 0; i < 3; i++) {
                counts.createRow(i).createCell(0).setCellValue(10 * (i + 2));
                counts.getRow(i).createCell(1).setCellValue(100 * (i + 1));
            }
        });
        TxtFiles.deskAllDocuments(user);
        SheetTable sheet = DeskDocumentViewTest.open(user, "counts.xlsx", AppDeskFrameActivity_SS0.class, SheetTable.class);
        user.tap(user.text(R.string.yozo_ui_desk_menu_item_text_formulas));

        DeskSheetEditTest.tapCell(user, sheet, "A", "4");
        user.tapId(R.id.yozo_ui_sub_menu_ss_formula_sum);
        user.tap("Sum");
        assertTrue(SheetWindowTest.drawnTexts(sheet).containsKey("90"));

        DeskSheetEditTest.tapCell(user, sheet, "B", "1");
        SheetWindowTest.drag(user.driver, sheet, "B", "1", "B", "3");
        user.tapId(R.id.yozo_ui_sub_menu_ss_other_function);
        user.tap(user.text(R.string.yozo_ui_ss_option_text_formula_statistics));
        user.tap("MAX");

        user.tapId(R.id.yozo_ui_app_frame_toolbar_save);
        // POI opens the file read-only and with no password, so reading it back does not write to
        // it.
        try (Workbook saved = WorkbookFactory.create(file, null, true)) {
            Sheet counts = saved.getSheet("Counts");
            assertEquals("SUM(A1:A3)", counts.getRow(3).getCell(0).getCellFormula());
            // B4 must hold both the formula and its stored result, 300, the largest of B1:B3.
            assertEquals("MAX(B1:B3)", counts.getRow(3).getCell(1).getCellFormula());
            assertEquals(300, counts.getRow(3).getCell(1).getNumericCellValue(), 0);
        }
    }
}
