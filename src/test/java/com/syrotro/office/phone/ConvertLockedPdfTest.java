/*
 * Converts a password-protected PDF to Word through the Tools tab. The first attempt is cut short
 * by recreating the activity while the password dialog shows, which closes the dialog. The flow is
 * then repeated from the file pick, and the right password is entered. The test polls until
 * Documents/salaries.docx exists and its text holds the PDF's sentence.
 */
package com.syrotro.office.phone;

import com.syrotro.io.StandIn;
import com.syrotro.office.AppDriver;
import com.syrotro.office.MediaIndex;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.File;
import java.io.IOException;

/**
 * On the phone with a password-protected PDF: the conversion asks for its password, and with the
 * right one the Word document holds the PDF's text.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ConvertLockedPdfTest {

    private final PhoneUser user = new PhoneUser();

    @Test
    public void theRightPasswordOpensThePdf() throws Exception {
        StandIn.ensureRunning();
        MediaIndex.install();
        // The third argument is the PDF's password, which the dialog later has to receive.
        AppDriver.putPdfOnDevice("Download/salaries.pdf", "Salaries of the board", "opensesame");
        PhoneUser.put("Documents/plan.txt", "plan");
        user.start();
        StandIn.loggedIn("secret1");
        user.tab("Tools");
        user.tap(user.top().getString(R.string.yozo_ui_convert_tools_pdf_to_word));
        user.tap("salaries.pdf");
        user.tap(user.top().getString(R.string.yozo_ui_convert_next));
        user.tap("Documents");
        user.tapId(R.id.btn_convert_confirm);
        // The dialog appears only once the conversion has started, so the test waits for the
        // password field to exist.
        user.await("the password dialog", () -> user.driver.view(R.id.password_edit) != null);
        user.driver.recreate(); // turned while asked: the password dialog closes, and the user converts again
        // Makes sure the dialog is gone before repeating the steps, so the taps below do not land
        // on it.
        user.await("the dialog closed", () -> user.driver.view(R.id.password_edit) == null);
        user.tap("salaries.pdf");
        user.tap(user.top().getString(R.string.yozo_ui_convert_next));
        user.tap("Documents");
        user.tapId(R.id.btn_convert_confirm);

        // This is the second password dialog, raised by the repeated conversion.
        user.type(R.id.password_edit, "opensesame");
        user.tapId(R.id.sure_btn);
        File docx = PhoneUser.storage("Documents/salaries.docx");
        user.await("the Word document", () -> {
            try {
                // exists is checked first, so textOf is only tried on a file that is already
                // there.
                return docx.exists() && AppDriver.textOf(docx).contains("Salaries of the board");
            } catch (IOException | RuntimeException e) {
                return false; // still being written
            }
        });
    }
}
