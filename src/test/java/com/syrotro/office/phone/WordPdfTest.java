package com.syrotro.office.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.syrotro.AppFrameActivityAbstract;
import com.syrotro.ViewControllerBase;
import com.syrotro.office.txt.ShadowPdfDocument;
import com.syrotro.office.txt.ShadowPrintManager;
import com.syrotro.office.txt.TxtFiles;

import emo.main.MainApp;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;

/**
 * Word on the phone: export as PDF (action 155, as the file page's save-as-PDF target runs it)
 * writes a picture of each of the document's pages on a page of its own, and print (pdfPrint, as
 * the file page's print calls it) hands those pages to the print service.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {ShadowPdfDocument.class, ShadowPrintManager.class})
@LazyApplication(LazyApplication.LazyLoad.ON)
public class WordPdfTest {

    private final PhoneUser user = new PhoneUser();

    @Test
    public void exportAndPrintHaveThePagesDrawn() throws Exception {
        WordEditTest.open(user, putNotes().getName());

        File pdf = PhoneUser.storage("Documents/notes.pdf");
        MainApp.getInstance().actionEvent(155, pdf);
        try (PDDocument exported = Loader.loadPDF(pdf)) {
            assertPagesDrawn(exported);
        }

        Method print = ViewControllerBase.class.getDeclaredMethod("pdfPrint", int.class);
        print.setAccessible(true);
        print.invoke(((AppFrameActivityAbstract) user.top()).getViewController(), -1);
        ShadowPrintManager.Job job = TxtFiles.awaitPrintJob(user.driver);
        assertEquals("notes.docx", job.name);
        try (PDDocument printed = Loader.loadPDF(job.printed)) {
            assertPagesDrawn(printed);
        }
    }

    /** Documents/notes.docx: 70 short paragraphs, two pages. */
    static File putNotes() throws Exception {
        File file = PhoneUser.storage("Documents/notes.docx");
        file.getParentFile().mkdirs();
        try (XWPFDocument doc = new XWPFDocument(); FileOutputStream out = new FileOutputStream(file)) {
            for (int i = 1; i <= 70; i++) {
                doc.createParagraph().createRun().setText("Note number " + i);
            }
            doc.write(out);
        }
        return file;
    }

    /** Two pages, each a picture of a white page with the text's dark pixels at its top left. */
    private static void assertPagesDrawn(PDDocument pdf) throws Exception {
        assertEquals(2, pdf.getNumberOfPages());
        for (PDPage page : pdf.getPages()) {
            COSName name = page.getResources().getXObjectNames().iterator().next();
            BufferedImage image = ((PDImageXObject) page.getResources().getXObject(name)).getImage();
            assertEquals("a white page", 0xffffff, image.getRGB(0, 0) & 0xffffff);
            int dark = 0;
            for (int x = 0; x < image.getWidth() / 3; x++) {
                for (int y = 0; y < image.getHeight() / 8; y++) {
                    dark += (image.getRGB(x, y) & 0xff) < 128 ? 1 : 0;
                }
            }
            assertTrue("the page's text drawn", dark > 0);
        }
    }
}
