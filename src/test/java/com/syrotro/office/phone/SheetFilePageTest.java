package com.syrotro.office.phone;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.net.Uri;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.File;

/**
 * On the phone through a sheet window's File page, as a person reads it: Save as writes a copy
 * under the typed name and Export as PDF, for all sheets, a PDF beside it, both through the save
 * dialog's Save. The workbook comes from another app (a file: URI).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SheetFilePageTest {

    private final PhoneUser user = new PhoneUser();

    @Test
    public void saveAsAndExportAsPdfFromTheFilePage() throws Exception {
        File costs = WindowDocuments.putCosts();
        user.driver.serveFrameService();
        user.start();
        user.driver.open(new Intent(Intent.ACTION_VIEW)
                .setDataAndType(Uri.fromFile(costs), "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet")
                .setPackage("com.syrotro.office"));
        user.tap("File");

        user.tap("Save as");
        user.type(R.id.yozo_ui_select_save_path_file_name, "costs2024");
        user.tap("Save");
        File copy = PhoneUser.storage("Documents/costs2024.xlsx");
        user.await("the copy", copy::exists);
        try (Workbook book = WorkbookFactory.create(copy, null, true)) {
            assertEquals(1200, book.getSheetAt(0).getRow(0).getCell(1).getNumericCellValue(), 0);
        }

        user.tap("Export as PDF");
        user.tapId(R.id.yozo_ui_all_table);
        user.tapId(R.id.btn_sure);
        user.see("Save location");
        user.tap("Save");
        File pdf = PhoneUser.storage("Documents/costs2024.pdf");
        user.await("the PDF", pdf::exists);
        try (PDDocument exported = Loader.loadPDF(pdf)) {
            assertEquals(1, exported.getNumberOfPages());
        }
    }
}
