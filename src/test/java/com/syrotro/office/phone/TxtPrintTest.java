/*
 * Writes a 150-line text file with TxtFiles, opens it from Open, Phone, Documents and taps Print
 * in the reader. ShadowPdfDocument and ShadowPrintManager replace the platform classes for this
 * test, and TxtFiles.awaitPrintJob returns the job the print manager received. The job's name and
 * bytes are checked against the PDF written to external storage. The page count from the reader's
 * print model is compared with the PDF's, and each printed page must carry an XObject resource.
 */
package com.syrotro.office.phone;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import com.lowagie.text.pdf.PdfDictionary;
import com.lowagie.text.pdf.PdfName;
import com.lowagie.text.pdf.PdfReader;
import com.syrotro.office.AppDriver;
import com.syrotro.office.txt.ShadowPdfDocument;
import com.syrotro.office.txt.ShadowPrintManager;
import com.syrotro.office.txt.TxtFiles;
import com.syrotro.ui.TxtBaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.File;
import java.nio.file.Files;

/**
 * A text file on the phone: Print in the reader makes a PDF of the text's pages and hands it to the
 * print service.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {ShadowPdfDocument.class, ShadowPrintManager.class})
@LazyApplication(LazyApplication.LazyLoad.ON)
public class TxtPrintTest {

    private final PhoneUser user = new PhoneUser();

    @Test
    public void printHandsAPdfOfThePagesToThePrintService() throws Exception {
        // 150 lines make the text span more than one page, which the pages > 1 check below
        // requires.
        TxtFiles.put("Documents/notes.txt", TxtFiles.lines("printed", 150), "UTF-8");
        user.start();
        user.driver.serveFrameService();
        user.tab("Open");
        user.tap("Phone");
        user.tap("Documents");
        TxtBaseActivity reader = (TxtBaseActivity) user.readTxt("notes.txt");

        user.tap("Print");
        // awaitPrintJob waits through user.driver, so the print has run before the checks below
        // read the job.
        ShadowPrintManager.Job job = TxtFiles.awaitPrintJob(user.driver);
        // The job is named by this file's absolute path and its bytes equal the file's, so what
        // was printed is the PDF written to storage.
        File pdf = new File(Environment.getExternalStorageDirectory(), "printyozoDemo.pdf");
        assertEquals(pdf.getAbsolutePath(), job.name);
        assertArrayEquals(Files.readAllBytes(pdf.toPath()), job.printed);
        PdfReader printed = new PdfReader(job.printed);
        int pages = reader.getPrintTxtModel().getPageCount();
        assertTrue(pages > 1);
        assertEquals(pages, printed.getNumberOfPages());
        // PdfReader numbers pages from 1, so the loop runs from 1 to pages inclusive; a page
        // without an XObject dictionary fails with its number in the message.
        for (int i = 1; i <= pages; i++) {
            PdfDictionary resources = printed.getPageN(i).getAsDict(PdfName.RESOURCES);
            assertNotNull("the picture of page " + i, resources.getAsDict(PdfName.XOBJECT));
        }
    }
}
