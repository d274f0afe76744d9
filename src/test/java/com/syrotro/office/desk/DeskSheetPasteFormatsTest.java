package com.syrotro.office.desk;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.syrotro.io.StandIn;
import com.syrotro.multiprocess.AppDeskFrameActivity_SS0;
import com.syrotro.office.AppDriver;
import com.syrotro.office.TabletUser;
import com.syrotro.office.phone.SheetEditTest;
import com.syrotro.office.phone.SheetWindowTest;
import com.syrotro.office.txt.TxtFiles;
import com.syrotro.office.ui.desk.R;

import emo.ss.control.SheetTable;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Font;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.File;

/**
 * On the desk, cells copied in New's spreadsheet (an .xlsx) and pasted into a user's .xls, and the
 * .xls's cells pasted into New's, keep their values, formula (its references moved with it; one the
 * .xls can't hold as its value) and bold (saved). Each workbook opens beside the others, from
 * another app, as closing a window empties the clipboard.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w1280dp-h800dp-land-xhdpi")
public class DeskSheetPasteFormatsTest {

    private final TabletUser user = new TabletUser();

    @Test
    public void cellsPasteBetweenAnXlsAndAnXlsx() throws Exception {
        // the server stand-in (the templates) before the file's writing starts the app
        StandIn.ensureRunning();
        File own = SheetWindowTest.write("Documents/own.xls", book -> {
            CellStyle bold = book.createCellStyle();
            Font font = book.createFont();
            font.setBold(true);
            bold.setFont(font);
            Row row = book.createSheet("Own").createRow(0);
            row.createCell(0).setCellValue("pear");
            row.getCell(0).setCellStyle(bold);
            row.createCell(1).setCellValue(4);
        });
        TxtFiles.deskAllDocuments(user);
        // New's spreadsheet: 5 (bold), =A1*2 and =A1+A70000 in A1, A2 and B2, saved (as its Save
        // offers, new.xls in the storage's root, an .xlsx within) and copied
        user.tap(user.text(com.syrotro.office.R.string.yozo_ui_a0000_ss));
        DeskSheetEditTest.enterAndBold(user, AppDeskFrameActivity_SS0.class);
        SheetTable sheet = AppDriver.find(user.driver.top().getWindow().getDecorView(), SheetTable.class);
        DeskSheetEditTest.tapCell(user, sheet, "B", "2");
        DeskSheetEditTest.enter(user, SheetEditTest.formulaField(user.driver.top()), "=A1+A70000");
        user.tapId(R.id.yozo_ui_app_frame_toolbar_save);
        DeskSaveAsPdfTest.saveIn(user, "new");
        File made = new File(AppDriver.storageDir().toFile(), "new.xls");
        StandIn.await(made::exists);
        DeskSheetEditTest.tapCell(user, sheet, "A", "1");
        SheetWindowTest.drag(user.driver, sheet, "A", "1", "B", "2");
        DeskSheetCopyTest.tap(user, R.id.yozo_ui_sub_menu_ss_start_copy);

        // pasted at C1 of the .xls, opened beside it from another app; its A1:B1 copied, saved
        sheet = view(own);
        user.tap(user.text(com.syrotro.office.R.string.yozo_ui_main_option_home));
        DeskSheetEditTest.tapCell(user, sheet, "C", "1");
        DeskSheetCopyTest.tap(user, R.id.yozo_ui_sub_menu_ss_start_paste);
        DeskSheetEditTest.tapCell(user, sheet, "A", "1");
        SheetWindowTest.drag(user.driver, sheet, "A", "1", "B", "1");
        DeskSheetCopyTest.tap(user, R.id.yozo_ui_sub_menu_ss_start_copy);
        user.tapId(R.id.yozo_ui_app_frame_toolbar_save);
        assertEquals("A1 pear bold, B1 4, C1 5 bold, D1 , C2 C1*2, D2 5", cells(own));
        // pasted at C1 of New's spreadsheet, opened again beside them, saved
        sheet = view(made);
        user.tap(user.text(com.syrotro.office.R.string.yozo_ui_main_option_home));
        DeskSheetEditTest.tapCell(user, sheet, "C", "1");
        DeskSheetCopyTest.tap(user, R.id.yozo_ui_sub_menu_ss_start_paste);
        user.tapId(R.id.yozo_ui_app_frame_toolbar_save);
        assertEquals("A1 5 bold, C1 pear bold, D1 4, A2 A1*2, B2 A1+A70000", cells(made));
    }

    /** Opens the workbook as another app hands it over, in the next window beside those open; returns its sheet. */
    private SheetTable view(File file) {
        Activity window = user.driver.open(new Intent(Intent.ACTION_VIEW)
                .setDataAndType(Uri.fromFile(file), "application/vnd.ms-excel").setPackage("com.syrotro.office"));
        StandIn.await(() -> AppDriver.find(window.getWindow().getDecorView(), SheetTable.class) != null
                && AppDriver.find(window.getWindow().getDecorView(), SheetTable.class).getWidth() > 0);
        // it opens in read mode: the mode button switches to edit mode
        user.tapId(R.id.yozo_ui_app_frame_toolbar_mode);
        return AppDriver.find(window.getWindow().getDecorView(), SheetTable.class);
    }

    /** The saved workbook's first sheet's cells: address, value (a formula's text) and bold. */
    private static String cells(File file) throws Exception {
        StringBuilder cells = new StringBuilder();
        try (Workbook book = WorkbookFactory.create(file, null, true)) {
            for (Row row : book.getSheetAt(0)) {
                for (Cell cell : row) {
                    cells.append(cells.length() == 0 ? "" : ", ").append(cell.getAddress()).append(' ')
                            .append(new DataFormatter().formatCellValue(cell))
                            .append(book.getFontAt(cell.getCellStyle().getFontIndex()).getBold() ? " bold" : "");
                }
            }
        }
        return cells.toString();
    }
}
