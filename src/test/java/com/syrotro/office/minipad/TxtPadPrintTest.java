/*
 * Writes a 150-line text file, opens it in the minipad's text reader and prints it from the File
 * menu. Android's PdfDocument and PrintManager are replaced by the shadows named in @Config, so
 * the job can be read back through awaitPrintJob. The job must be named by the absolute path of
 * printyozoDemo.pdf in external storage. The PDF it carries must have as many pages as the
 * reader's print model counted.
 */
package com.syrotro.office.minipad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import com.lowagie.text.pdf.PdfReader;
import com.syrotro.office.AppDriver;
import com.syrotro.office.R;
import com.syrotro.office.TabletUser;
import com.syrotro.office.txt.ShadowPdfDocument;
import com.syrotro.office.txt.ShadowPrintManager;
import com.syrotro.office.txt.TxtFiles;
import com.syrotro.ui.TxtBaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/** A text file on the minipad: Print in the reader's File menu hands a PDF of its pages to the print service. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h1280dp-port-xhdpi", shadows = {ShadowPdfDocument.class, ShadowPrintManager.class})
public class TxtPadPrintTest {

    private final TabletUser user = new TabletUser();

    @Test
    public void printHandsAPdfOfThePagesToThePrintService() throws Exception {
        File notes = TxtFiles.put("Documents/notes.txt", TxtFiles.lines("printed", 150), "UTF-8");
        TxtFiles.minipadDocuments(user);
        TxtBaseActivity reader = (TxtBaseActivity) TxtFiles.read(user.driver, notes.getName());

        user.tap(user.text(R.string.yozo_ui_txt_file));
        user.tap(user.text(R.string.yozo_ui_txt_print));
        ShadowPrintManager.Job job = TxtFiles.awaitPrintJob(user.driver);
        assertEquals(new File(Environment.getExternalStorageDirectory(), "printyozoDemo.pdf").getAbsolutePath(),
                job.name);
        int pages = reader.getPrintTxtModel().getPageCount();
        // More than one page shows that the 150 lines were split, so the count check below
        // compares a multi-page document.
        assertTrue(pages > 1);
        assertEquals(pages, new PdfReader(job.printed).getNumberOfPages());
    }
}
