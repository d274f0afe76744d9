/*
 * Builds an .xls with text in A1, a relative formula in A2 and an absolute one in B2, then copies,
 * pastes and cuts through the desk Home tab's sub menu, tapping each target cell before its paste.
 * The workbook is saved and read back with POI, and the formulas are compared as text.
 */
package com.syrotro.office.desk;

import static org.junit.Assert.assertEquals;

import com.syrotro.multiprocess.AppDeskFrameActivity_SS0;
import com.syrotro.office.TabletUser;
import com.syrotro.office.phone.SheetWindowTest;
import com.syrotro.office.txt.TxtFiles;
import com.syrotro.office.ui.desk.R;

import emo.ss.control.SheetTable;

import org.apache.poi.ss.usermodel.Row;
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
 * On the desk, copied formulas pasted elsewhere in an .xls move their relative references as far as
 * the cells (one moved off the sheet #REF!) and keep their absolute ones; a cut formula keeps its
 * references. Saved and read back.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-xhdpi")
public class DeskSheetPasteReferencesTest {

    private final TabletUser user = new TabletUser();

    @Test
    public void pastedFormulasMoveTheirRelativeReferences() throws Exception {
        File file = SheetWindowTest.write("Documents/quay.xls", book -> {
            Sheet sheet = book.createSheet("Quay");
            sheet.createRow(0).createCell(0).setCellValue("Quay");
            Row row = sheet.createRow(1);
            row.createCell(0).setCellFormula("LEN(A1)*3");
            row.createCell(1).setCellFormula("$A$1*2");
        });
        TxtFiles.deskAllDocuments(user);
        SheetTable sheet = DeskDocumentViewTest.open(user, "quay.xls", AppDeskFrameActivity_SS0.class, SheetTable.class);
        user.tap(user.text(com.syrotro.office.R.string.yozo_ui_main_option_home));
        // The drag selects all four source cells, A1:B2.
        SheetWindowTest.drag(user.driver, sheet, "A", "1", "B", "2");
        DeskSheetCopyTest.tap(user, R.id.yozo_ui_sub_menu_ss_start_copy);
        DeskSheetEditTest.tapCell(user, sheet, "C", "1");
        // The block lands two columns to the right: A1's text goes to C1, A2's formula to C2 as
        // LEN(C1)*3, and B2's to D2 unchanged.
        DeskSheetCopyTest.tap(user, R.id.yozo_ui_sub_menu_ss_start_paste);
        // one row up: A1 is off the sheet
        DeskSheetEditTest.tapCell(user, sheet, "A", "2");
        DeskSheetCopyTest.tap(user, R.id.yozo_ui_sub_menu_ss_start_copy);
        DeskSheetEditTest.tapCell(user, sheet, "E", "1");
        // From A2 to E1 is one row up and four columns right, so A2's reference to A1 would move
        // above row 1.
        DeskSheetCopyTest.tap(user, R.id.yozo_ui_sub_menu_ss_start_paste);
        DeskSheetEditTest.tapCell(user, sheet, "C", "2");
        // C2 now holds LEN(C1)*3 from the first paste; cutting it instead of copying it makes its
        // references stay put when it moves.
        DeskSheetCopyTest.tap(user, R.id.yozo_ui_sub_menu_ss_start_cut);
        DeskSheetEditTest.tapCell(user, sheet, "G", "5");
        // Pasted at G5, three rows down and four columns right of C2, the cut formula still points
        // at C1.
        DeskSheetCopyTest.tap(user, R.id.yozo_ui_sub_menu_ss_start_paste);
        user.tapId(R.id.yozo_ui_app_frame_toolbar_save);

        try (Workbook saved = WorkbookFactory.create(file, null, true)) {
            Sheet quay = saved.getSheet("Quay");
            // POI indexes rows and cells from zero, so row 0 cell 2 is C1; row 1 cell 3 is D2, row
            // 0 cell 4 is E1 and row 4 cell 6 is G5.
            assertEquals("Quay", quay.getRow(0).getCell(2).getStringCellValue());
            assertEquals("$A$1*2", quay.getRow(1).getCell(3).getCellFormula());
            assertEquals("LEN(#REF!)*3", quay.getRow(0).getCell(4).getCellFormula());
            assertEquals("LEN(C1)*3", quay.getRow(4).getCell(6).getCellFormula());
        }
    }
}
