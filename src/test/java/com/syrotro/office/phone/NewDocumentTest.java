package com.syrotro.office.phone;

import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.syrotro.io.StandIn;
import com.syrotro.multiprocess.AppFrameActivity_SS0;
import com.syrotro.multiprocess.AppFrameActivity_WP0;
import com.syrotro.office.phone.ui.PhoneMainActivity;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import emo.main.MainApp;

/**
 * Job 26 on the phone: the blank document of the new-document menu's templates opens in its
 * window, read from the app's blank template of its kind.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class NewDocumentTest {

    private final PhoneUser user = new PhoneUser();

    /** Taps the blank document of the menu item's templates; waits for its window and model. */
    private void createBlank(int item, Class<?> window, Class<?> model, String title) {
        user.newDocument(item);
        user.see("Career");
        user.tapId(R.id.createEmpty);
        user.await("the window", () -> window.isInstance(user.top()));
        TextView shown = user.top().findViewById(R.id.yozo_ui_title_text_view);
        user.await("the new document", () -> MainApp.getInstance().getActiveBinder() != null);
        assertTrue(model.isInstance(MainApp.getInstance().getActiveBinder().getSource()));
        user.await("the window's title", () -> title.contentEquals(shown.getText()));
    }

    @Test
    public void blankDocumentsOpenInTheirWindows() throws Exception {
        StandIn.ensureRunning();
        user.driver.serveFrameService();
        user.start();
        // a Word document (the template is a .docx under the name the code reads)
        createBlank(0, AppFrameActivity_WP0.class, XWPFDocument.class, "Blank.doc");
        while (!(user.top() instanceof PhoneMainActivity)) {
            user.driver.back();
        }
        // a workbook (a binary .xls template)
        createBlank(2, AppFrameActivity_SS0.class, HSSFWorkbook.class, "Blank.xls");
    }
}
