package com.syrotro.office.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.syrotro.io.StandIn;
import com.syrotro.office.AppDriver;
import com.syrotro.office.MediaIndex;
import com.syrotro.office.phone.ui.page.convert_tools.ConvertHistoryActivity;
import com.syrotro.office.phone.ui.page.convert_tools.ConvertSelectActivity;
import com.syrotro.office.phone.ui.page.convert_tools.FolderPickActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.File;

/**
 * On the phone, a logged-in user converts a PDF to Word from the Tools tab into the folder picked;
 * the server stand-in converts it, the .docx in that folder holds the PDF's text and the conversion
 * history lists it.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ConvertPdfToWordTest {

    private final PhoneUser user = new PhoneUser();

    @Test
    public void aPdfBecomesAWordDocumentInThePickedFolder() throws Exception {
        StandIn.ensureRunning();
        MediaIndex.install();
        AppDriver.putPdfOnDevice("Download/minutes.pdf", "Minutes of the spring meeting", null);
        // A file in Documents makes that folder exist for the folder picker to list.
        PhoneUser.put("Documents/plan.txt", "plan");
        user.start();
        StandIn.loggedIn("secret1");
        user.tab("Tools");
        user.tap(user.top().getString(R.string.yozo_ui_convert_tools_pdf_to_word));
        assertEquals(ConvertSelectActivity.class, user.top().getClass());
        user.tap("minutes.pdf");
        user.tap(user.top().getString(R.string.yozo_ui_convert_next));
        assertEquals(FolderPickActivity.class, user.top().getClass());
        user.tap("Documents");
        user.tapId(R.id.btn_convert_confirm);

        // The success message has to show before the output is read.
        user.see(user.top().getString(R.string.yozo_ui_convert_files_success));
        File docx = PhoneUser.storage("Documents/minutes.docx");
        // The read is not polled; the test relies on the file being complete once the success
        // message is seen.
        assertTrue(AppDriver.textOf(docx).contains("Minutes of the spring meeting"));
        // Confirming the success message opens the conversion history, which must list the new
        // minutes.docx.
        user.tap(user.top().getString(R.string.yozo_ui_ok));
        assertEquals(ConvertHistoryActivity.class, user.top().getClass());
        user.seeDocuments("minutes.docx");
    }
}
