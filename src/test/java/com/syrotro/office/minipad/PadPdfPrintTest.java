/*
 * Opens a short Word document in the minipad's Word window and uses its File tab twice: once to
 * export a PDF into the device's top storage folder through the save dialog, and once to print.
 * The shadows named in the Config replace the platform's PDF document and print manager, so the
 * print step yields a job whose output the test reads back with PDFBox. Both PDFs must have
 * exactly one page, and the exported page must carry at least one XObject.
 */
package com.syrotro.office.minipad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.syrotro.io.StandIn;
import com.syrotro.office.AppDriver;
import com.syrotro.office.TabletUser;
import com.syrotro.office.desk.DeskDocumentViewTest;
import com.syrotro.office.txt.ShadowPdfDocument;
import com.syrotro.office.txt.ShadowPrintManager;
import com.syrotro.office.txt.TxtFiles;
import com.syrotro.office.ui.desk.R;
import com.syrotro.office.ui.pad_mini.multiprocess.AppPadFrameActivity_WP0;

import emo.wp.control.WordControl;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * On the minipad, the Word window's File tab exports the document as a PDF in the device's top
 * folder through the export dialog, and its Print hands a PDF of it to the print service.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h1280dp-port-xhdpi", shadows = {ShadowPdfDocument.class, ShadowPrintManager.class})
public class PadPdfPrintTest {

    private final TabletUser user = new TabletUser();

    @Test
    public void exportAsPdfAndPrint() throws Exception {
        AppDriver.putWordOnDevice("Documents/report.docx", "Sales grew");
        TxtFiles.minipadDocuments(user);
        DeskDocumentViewTest.open(user, "report.docx", AppPadFrameActivity_WP0.class, WordControl.class);
        user.tap(user.text(R.string.yozo_ui_main_option_file));
        user.tapId(R.id.yozo_ui_sub_menu_wp_file_export_pdf);
        // Picks the device's local storage as the target before the name is typed and confirmed.
        user.tapId(R.id.select_save_path_local_pad);
        user.type(R.id.edit_file_name, "report");
        user.tapId(R.id.opt_ok);
        File pdf = new File(AppDriver.storageDir().toFile(), "report.pdf");
        // The export finishes on its own, so the file is polled for before PDFBox opens it.
        StandIn.await(pdf::exists);
        try (PDDocument exported = Loader.loadPDF(pdf)) {
            assertEquals(1, exported.getNumberOfPages());
            // Any XObject name in the page's resources counts as the page's picture; an empty name
            // list fails with that message.
            assertTrue("the page's picture", exported.getPage(0).getResources().getXObjectNames().iterator().hasNext());
        }

        user.tapId(R.id.yozo_ui_sub_menu_wp_file_print);
        // Waits for the job the print manager shadow records and reads the PDF it was handed.
        ShadowPrintManager.Job job = TxtFiles.awaitPrintJob(user.driver);
        try (PDDocument printed = Loader.loadPDF(job.printed)) {
            assertEquals(1, printed.getNumberOfPages());
        }
    }
}
