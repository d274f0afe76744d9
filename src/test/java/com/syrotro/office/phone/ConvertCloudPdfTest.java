package com.syrotro.office.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.syrotro.io.StandIn;
import com.syrotro.io.cloud.Drive;
import com.syrotro.office.AppDriver;
import com.syrotro.office.MediaIndex;
import com.syrotro.office.phone.ui.page.convert_tools.ConvertSelectCouldSourceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.File;
import java.nio.file.Files;

/**
 * On the phone with a source from the cloud drive: the PDF is downloaded first, then converted to
 * Word into the folder picked.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ConvertCloudPdfTest {

    private final PhoneUser user = new PhoneUser();

    @Test
    public void aCloudPdfIsDownloadedAndConverted() throws Exception {
        StandIn.ensureRunning();
        MediaIndex.install();
        // Writing a file here makes the Documents folder that the folder step taps.
        PhoneUser.put("Documents/plan.txt", "plan");
        user.start();
        StandIn.loggedIn("secret1");
        AppDriver.onWifi();
        // Only this file's bytes matter, since they are passed to Drive.upload below; null leaves
        // the PDF without a password.
        File pdf = AppDriver.putPdfOnDevice("Download/.upload/budget.pdf", "Budget for the new year", null);
        Drive.upload("0", "budget.pdf", Files.readAllBytes(pdf.toPath()));
        user.tab("Tools");
        user.tap(user.top().getString(R.string.yozo_ui_convert_tools_pdf_to_word));
        // loc_cloud switches the source to the cloud drive and opens the cloud source picker that
        // the next line checks.
        user.tapId(R.id.loc_cloud);
        assertEquals(ConvertSelectCouldSourceActivity.class, user.top().getClass());
        user.tap("budget.pdf");
        user.tap(user.top().getString(R.string.yozo_ui_convert_next));
        user.tap("Documents");
        user.tapId(R.id.btn_convert_confirm);

        user.see(user.top().getString(R.string.yozo_ui_convert_files_success));
        // The docx name follows the PDF's, and it lands in the folder picked rather than beside
        // any device copy.
        assertTrue(AppDriver.textOf(PhoneUser.storage("Documents/budget.docx")).contains("Budget for the new year"));
    }
}
