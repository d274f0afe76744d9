/*
 * Puts -1234 in A1 of a new workbook file, opens it from the minipad's list and selects A2 before
 * opening the Formulas tab's Maths & trig group. Tapping ABS must put a formula over A1 into A2,
 * seen both in the workbook model held by the app's active binder and in the text the grid draws.
 */
package com.syrotro.office.minipad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.syrotro.office.TabletUser;
import com.syrotro.office.desk.DeskDocumentViewTest;
import com.syrotro.office.desk.DeskSheetEditTest;
import com.syrotro.office.phone.SheetWindowTest;
import com.syrotro.office.txt.TxtFiles;
import com.syrotro.office.ui.desk.R;
import com.syrotro.office.ui.pad_mini.multiprocess.AppPadFrameActivity_SS0;

import emo.main.MainApp;
import emo.ss.control.SheetTable;

import org.apache.poi.ss.usermodel.Workbook;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * On the minipad, the sheet's Formulas tab opens a function group (Maths & trig), whose function
 * goes into the selected cell over the number above it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h1280dp-port-xhdpi")
public class PadSheetFormulasTest {

    private final TabletUser user = new TabletUser();

    @Test
    public void aFunctionGroupPutsItsFunctionInACell() throws Exception {
        SheetWindowTest.write("Documents/counts.xlsx", book -> book.createSheet("Counts").createRow(0).createCell(0).setCellValue(-1234));
        TxtFiles.minipadDocuments(user);
        SheetTable sheet = DeskDocumentViewTest.open(user, "counts.xlsx", AppPadFrameActivity_SS0.class, SheetTable.class);
        // A2 is selected first, since the function goes into the selected cell.
        DeskSheetEditTest.tapCell(user, sheet, "A", "2");
        user.tap(user.text(R.string.yozo_ui_desk_menu_item_text_formulas));
        user.tapId(R.id.yozo_ui_sub_menu_ss_formula_maths_triangle);
        user.tap("ABS");

        Workbook model = (Workbook) MainApp.getInstance().getActiveBinder().getSource();
        // Row 1, cell 0 is A2 in POI's zero-based indices; the stored formula has no equals sign.
        assertEquals("ABS(A1)", model.getSheetAt(0).getRow(1).getCell(0).getCellFormula());
        // ABS(-1234) is 1234, so the drawn texts must include it.
        assertTrue(SheetWindowTest.drawnTexts(sheet).containsKey("1234"));
    }
}
