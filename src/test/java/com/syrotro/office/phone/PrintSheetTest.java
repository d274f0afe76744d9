/*
 * Opens a workbook window and goes through File, Print, the all-sheets choice and the confirm
 * button. It then takes the job awaitPrintJob returns and checks the job's name and the PDF it
 * holds: one page carrying an image XObject.
 */
package com.syrotro.office.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.syrotro.office.txt.ShadowPdfDocument;
import com.syrotro.office.txt.ShadowPrintManager;
import com.syrotro.office.txt.TxtFiles;
import com.syrotro.office.ui.phone.R;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * On the phone, Print in a sheet window's file page, for all sheets, hands the print service a PDF
 * of the sheet, a picture of its page.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {ShadowPdfDocument.class, ShadowPrintManager.class})
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PrintSheetTest {

    private final PhoneUser user = new PhoneUser();

    @Test
    public void printHandsAPdfOfTheSheetToThePrintService() throws Exception {
        WindowDocuments.putCosts();
        WindowDocuments.open(user, "Documents", "costs.xlsx");
        user.tap("File");
        user.tapId(R.id.yozo_ui_ss_option_id_print);
        // The scope choice and the confirm tap come between Print and the job, so the job is
        // awaited only after btn_sure.
        user.tapId(R.id.yozo_ui_all_table);
        user.tapId(R.id.btn_sure);

        ShadowPrintManager.Job job = TxtFiles.awaitPrintJob(user.driver);
        assertEquals("costs.xlsx", job.name);
        try (PDDocument printed = Loader.loadPDF(job.printed)) {
            // A single page: the sheet from putCosts prints on one page, and a larger sheet would
            // change this count.
            assertEquals(1, printed.getNumberOfPages());
            // getPage is zero-based; an XObject among the page's resources is the sheet's picture.
            assertTrue("the sheet's picture", printed.getPage(0).getResources().getXObjectNames().iterator().hasNext());
        }
    }
}
