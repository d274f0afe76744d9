package com.syrotro.office.minipad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.widget.EditText;

import com.syrotro.io.StandIn;
import com.syrotro.office.AppDriver;
import com.syrotro.office.MediaIndex;
import com.syrotro.office.TabletUser;
import com.syrotro.office.desk.ui.page.convert_tools.ConvertSelectActivityMini;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.File;

/**
 * On the minipad with a password-protected PDF: the conversion asks for its password, and a wrong
 * one is refused by the server stand-in; no Word document is written.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w800dp-h1280dp-port-xhdpi")
public class ConvertPasswordTest {

    @Test
    public void aWrongPdfPasswordIsRefused() throws Exception {
        StandIn.ensureRunning();
        MediaIndex.install();
        // The last argument is the PDF's password. The "letmein" typed later differs from it, so
        // the conversion is refused.
        AppDriver.putPdfOnDevice("Download/salaries.pdf", "Salaries of the board", "opensesame");
        TabletUser user = new TabletUser();
        user.startMinipad();
        StandIn.loggedIn("secret1");
        user.tap(user.text(R.string.yozo_ui_tools));
        user.tap(user.text(R.string.yozo_ui_convert_tools_pdf_to_word));
        assertEquals(ConvertSelectActivityMini.class, user.driver.top().getClass());
        user.tap("salaries.pdf");
        user.tap(user.text(R.string.yozo_ui_convert_next));
        user.driver.clickId(R.id.tv_confirm);

        // The dialog that asks for the password names the file, so waiting for the file name waits
        // for that dialog.
        user.await("salaries.pdf", true);
        user.driver.recreate(); // turned while asked: the password dialog closes, and the user converts again
        // A null password field shows that the dialog did not survive the recreation.
        assertNull(user.driver.view(R.id.et));
        user.tap("salaries.pdf");
        user.tap(user.text(R.string.yozo_ui_convert_next));
        user.driver.clickId(R.id.tv_confirm);
        user.await("salaries.pdf", true);
        EditText password = user.driver.view(R.id.et);
        password.setText("letmein");
        user.driver.clickId(R.id.btn_true);
        // The refusal message names the file that could not be opened.
        user.await("Wrong password for salaries.pdf", true);
        // The refused conversion leaves no Word file in the storage directory.
        assertFalse(new File(AppDriver.storageDir().toFile(), "salaries.docx").exists());
    }
}
