/*
 * Opens the outlined guide PDF on the phone and taps print. A shadow replaces the platform
 * PrintManager.print and records the job name, adapter and attributes in static fields. The test
 * then checks that the job is named by the file's path and asks for ISO A4 paper.
 */
package com.syrotro.office.pdf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintJob;
import android.print.PrintManager;

import com.syrotro.office.R;
import com.syrotro.office.TabletUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.File;

/** A PDF on the phone: the PDF window hands the file to the system's print manager. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = PdfPrintTest.SystemPrintManager.class)
public class PdfPrintTest {

    private final TabletUser user = new TabletUser();

    /** The system's print manager, which Robolectric lacks: it takes the job the app hands it. */
    @Implements(PrintManager.class)
    public static class SystemPrintManager {
        /**
         * The fields are static because Robolectric creates the shadow instance itself, so the
         * test reads them through the class.
         */
        static String job;
        static PrintDocumentAdapter adapter;
        static PrintAttributes attributes;

        @Implementation
        protected PrintJob print(String printJobName, PrintDocumentAdapter documentAdapter, PrintAttributes attrs) {
            job = printJobName;
            adapter = documentAdapter;
            attributes = attrs;
            // No PrintJob comes back, so a caller that used the result would get null.
            return null;
        }
    }

    @Test
    public void printHandsThePdfToThePrintManager() throws Exception {
        File guide = PdfFiles.withOutline("Download/guide.pdf");
        PhonePdfTest.open(user, "guide.pdf");
        user.tap(user.text(R.string.yozo_ui_pdf_print));
        assertEquals(guide.getPath(), SystemPrintManager.job);
        assertNotNull(SystemPrintManager.adapter);
        // If no attributes were passed, this line throws instead of failing the comparison.
        assertEquals(PrintAttributes.MediaSize.ISO_A4, SystemPrintManager.attributes.getMediaSize());
    }
}
