package com.syrotro.office.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.syrotro.office.ui.phone.R;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.File;

/**
 * On the phone, Export as PDF in a sheet window's file page, for all sheets, writes a PDF next to
 * the workbook with a picture of the sheet as the table draws it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ExportPdfTest {

    private final PhoneUser user = new PhoneUser();

    @Test
    public void workbookExportsAPictureOfItsSheet() throws Exception {
        WindowDocuments.putCosts();
        WindowDocuments.open(user, "Documents", "costs.xlsx");
        user.tap("File");
        user.tapId(R.id.yozo_ui_ss_option_id_file_export_pdf);
        user.tapId(R.id.yozo_ui_all_table);
        user.tapId(R.id.btn_sure);
        user.tapId(R.id.yozo_ui_select_save_path_save_btn);
        File pdf = PhoneUser.storage("Documents/costs.pdf");
        user.await("the PDF", pdf::exists);
        try (PDDocument exported = Loader.loadPDF(pdf)) {
            assertEquals(1, exported.getNumberOfPages());
            for (PDPage page : exported.getPages()) {
                assertTrue("the sheet's picture", page.getResources().getXObjectNames().iterator().hasNext());
            }
        }
    }
}
