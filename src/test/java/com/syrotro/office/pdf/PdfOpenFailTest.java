/*
 * Puts a damaged file named as a PDF on the phone and opens it through the phone PDF flow. It then
 * checks that the failure toast appears and that the PDF activity is no longer on top.
 */
package com.syrotro.office.pdf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.syrotro.office.AppDriver;
import com.syrotro.office.R;
import com.syrotro.office.TabletUser;
import com.syrotro.pdf.PDFPhoneActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

/** A damaged PDF (not a PDF inside): the phone's PDF window says it failed and closes. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PdfOpenFailTest {

    private final TabletUser user = new TabletUser();

    @Test
    public void aDamagedFileIsReportedAndTheWindowCloses() throws Exception {
        AppDriver.putOnDevice("Download/damaged.pdf");
        PhonePdfTest.open(user, "damaged.pdf");
        assertEquals(user.text(R.string.yozo_pdf_open_failed), ShadowToast.getTextOfLatestToast());
        // This passes whatever activity is on top, as long as it is not the PDF window.
        assertFalse(user.driver.top() instanceof PDFPhoneActivity);
    }
}
