package com.syrotro.office.desk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.syrotro.io.StandIn;
import com.syrotro.multiprocess.AppDeskFrameActivity_SS0;
import com.syrotro.office.AppDriver;
import com.syrotro.office.TabletUser;
import com.syrotro.office.phone.SheetWindowTest;
import com.syrotro.office.txt.TxtFiles;
import com.syrotro.office.ui.desk.R;

import emo.ss.control.SheetTable;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * On the desk, the sheet window's File tab saves the workbook as a copy under a new name in the
 * device's top folder through the export dialog, and exports it as a PDF there.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-xhdpi")
public class DeskSaveAsPdfTest {

    private final TabletUser user = new TabletUser();

    /** In the dialog that asks where to save, names the file and saves it in the device's top folder. */
    static void saveIn(TabletUser user, String name) {
        user.tapId(R.id.select_save_path_local_pad);
        // the dialog wide enough for the name (not the window's wrapped few dp)
        android.view.View field = user.driver.view(R.id.edit_file_name);
        assertTrue(field.getWidth() >= 400 * field.getResources().getDisplayMetrics().density);
        user.type(R.id.edit_file_name, name);
        user.tapId(R.id.opt_ok);
    }

    @Test
    public void sheetSavesACopyAndAPdf() throws Exception {
        SheetWindowTest.put(new XSSFWorkbook(), "Documents/sums.xlsx");
        TxtFiles.deskAllDocuments(user);
        DeskDocumentViewTest.open(user, "sums.xlsx", AppDeskFrameActivity_SS0.class, SheetTable.class);
        user.tap(user.text(R.string.yozo_ui_main_option_file));
        user.tapId(R.id.yozo_ui_sub_menu_ss_file_save_as);
        saveIn(user, "copy");
        File copy = new File(AppDriver.storageDir().toFile(), "copy.xlsx");
        StandIn.await(copy::exists);
        try (Workbook book = WorkbookFactory.create(copy, null, true)) {
            assertEquals("total", book.getSheet("Sums").getRow(0).getCell(3).getStringCellValue());
        }

        user.tapId(R.id.yozo_ui_sub_menu_ss_export_pdf);
        user.tapId(R.id.yozo_ui_all_table);
        user.tapId(R.id.btn_sure);
        saveIn(user, "sums");
        File pdf = new File(AppDriver.storageDir().toFile(), "sums.pdf");
        StandIn.await(pdf::exists);
        try (PDDocument exported = Loader.loadPDF(pdf)) {
            assertEquals(1, exported.getNumberOfPages());
        }
    }
}
