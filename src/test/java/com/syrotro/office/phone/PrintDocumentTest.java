/*
 * Builds a presentation window, opens its File page and taps Print, then takes the job from
 * awaitPrintJob and checks its name and its PDF. The PdfDocument and PrintManager shadows named in
 * Config take the platform's place for this run. That is how the job's name and printed output
 * become readable here.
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
import org.apache.pdfbox.pdmodel.PDPage;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;


/**
 * On the phone, Print in a presentation window's file page hands the print service a PDF of the
 * slides, a picture of each on its own page.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {ShadowPdfDocument.class, ShadowPrintManager.class})
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PrintDocumentTest {

    private final PhoneUser user = new PhoneUser();

    @Test
    public void printHandsAPdfOfTheSlidesToThePrintService() throws Exception {
        // The file has to be in Download before open looks for it there.
        WindowDocuments.putTalk();
        WindowDocuments.open(user, "Download", "talk.pptx");
        user.tap("File");
        user.tapId(R.id.yozo_ui_pg_option_id_print);

        ShadowPrintManager.Job job = TxtFiles.awaitPrintJob(user.driver);
        assertEquals("talk.pptx", job.name);
        try (PDDocument printed = Loader.loadPDF(job.printed)) {
            // One PDF page per slide, so this count has to follow the slides putTalk writes.
            assertEquals(2, printed.getNumberOfPages());
            for (PDPage page : printed.getPages()) {
                // PDFBox lists a page's images and forms as XObjects, so a non-empty list shows a
                // picture was placed on the page and not just text.
                assertTrue("a slide's picture", page.getResources().getXObjectNames().iterator().hasNext());
            }
        }
    }
}
