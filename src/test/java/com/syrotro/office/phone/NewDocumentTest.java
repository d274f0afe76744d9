package com.syrotro.office.phone;

import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.syrotro.io.StandIn;
import com.syrotro.multiprocess.AppFrameActivity_PG0;
import com.syrotro.multiprocess.AppFrameActivity_SS0;
import com.syrotro.multiprocess.AppFrameActivity_WP0;
import com.syrotro.office.phone.ui.PhoneMainActivity;

import org.apache.poi.xslf.usermodel.XMLSlideShow;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import emo.main.MainApp;

/**
 * On the phone, the blank document of the new-document menu's templates opens in its window, read
 * from the app's blank template of its kind (each an Office Open XML document under the name the
 * code reads).
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class NewDocumentTest {

    private final PhoneUser user = new PhoneUser();

    /** Taps the blank document of the menu item's templates; waits for its window and model. */
    static void createBlank(PhoneUser user, int item, Class<?> window, Class<?> model, String title) {
        user.newDocument(item);
        user.see("Career");
        user.tapId(R.id.createEmpty);
        user.await("the window", () -> window.isInstance(user.top()));
        TextView shown = user.top().findViewById(R.id.yozo_ui_title_text_view);
        user.await("the new document", () -> MainApp.getInstance().getActiveBinder() != null);
        assertTrue(model.isInstance(MainApp.getInstance().getActiveBinder().getSource()));
        user.await("the window's title", () -> title.contentEquals(shown.getText()));
    }

    /**
     * Saves the new document with the toolbar's Save on the device under the name offered (the
     * window's title, in the storage's root), closes its window and opens the saved file from the
     * phone's file list; returns the model read back.
     */
    static Object saveAndReopen(PhoneUser user, String name) {
        Object saved = MainApp.getInstance().getActiveBinder().getSource();
        user.tapId(R.id.yozo_ui_toolbar_button_save);
        user.tapId(R.id.yozo_ui_select_save_path_local);
        user.tapId(R.id.yozo_ui_select_save_path_save_btn);
        user.await("the saved file", () -> PhoneUser.storage(name).exists());
        while (!(user.top() instanceof PhoneMainActivity)) {
            user.back();
        }
        user.openOnPhone(name);
        user.await("the saved document", () -> MainApp.getInstance().getActiveBinder() != null
                && MainApp.getInstance().getActiveBinder().getSource() != saved);
        return MainApp.getInstance().getActiveBinder().getSource();
    }

    @Test
    public void blankDocumentsOpenInTheirWindows() throws Exception {
        StandIn.ensureRunning();
        user.driver.serveFrameService();
        user.start();
        // a Word document (the template is a .docx under the name the code reads)
        createBlank(user, 0, AppFrameActivity_WP0.class, XWPFDocument.class, "Blank.doc");
        while (!(user.top() instanceof PhoneMainActivity)) {
            user.driver.back();
        }
        // a workbook (an .xlsx template)
        createBlank(user, 2, AppFrameActivity_SS0.class, XSSFWorkbook.class, "Blank.xls");
        while (!(user.top() instanceof PhoneMainActivity)) {
            user.driver.back();
        }
        // a presentation (a .pptx template)
        createBlank(user, 1, AppFrameActivity_PG0.class, XMLSlideShow.class, "Blank.ppt");
    }
}
