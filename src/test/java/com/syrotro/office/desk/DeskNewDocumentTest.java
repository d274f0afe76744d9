/*
 * Creates a blank document of each kind from the desk home and checks the window that opens, the
 * model type behind the active binder and the window title. createBlank is public and static so
 * other tests can pass their own button, window and home classes; it returns to the home, so calls
 * can follow one another.
 */
package com.syrotro.office.desk;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.syrotro.io.StandIn;
import com.syrotro.multiprocess.AppDeskFrameActivity_PG0;
import com.syrotro.multiprocess.AppDeskFrameActivity_SS0;
import com.syrotro.multiprocess.AppDeskFrameActivity_WP0;
import com.syrotro.office.R;
import com.syrotro.office.TabletUser;
import com.syrotro.office.desk.ui.DeskMainActivity;
import com.syrotro.office.txt.TxtFiles;

import org.apache.poi.xslf.usermodel.XMLSlideShow;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

import emo.main.MainApp;

/**
 * On the desk, the blank document of each new-file button's templates opens in the desk's window of
 * its kind, read from the app's blank template.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w1280dp-h800dp-land-xhdpi")
public class DeskNewDocumentTest {

    private final TabletUser user = new TabletUser();

    /**
     * Taps the new-file button, then its templates' blank item; waits for the window, its model and
     * title, and goes back to the home screen.
     */
    public static void createBlank(TabletUser user, Runnable button, Class<? extends Activity> window,
            Class<?> model, String title, Class<? extends Activity> home) {
        button.run();
        // Waits for the templates to list the blank item before tapping it.
        user.await(user.text(R.string.yozo_ui_new_empty), true);
        user.tap(user.text(R.string.yozo_ui_new_empty));
        Activity shown = TxtFiles.awaitTop(user.driver, window);
        // The binder is set after the window appears, so it is awaited before its source's type is
        // checked.
        StandIn.await(() -> MainApp.getInstance().getActiveBinder() != null);
        assertTrue(model.isInstance(MainApp.getInstance().getActiveBinder().getSource()));
        // The title is filled in later too, so it is polled rather than read once.
        StandIn.await(() -> title.contentEquals(
                ((TextView) shown.findViewById(R.id.yozo_ui_app_frame_title_text_view)).getText()));
        // Presses back until the home class is on top, however many screens the document opened.
        while (!home.isInstance(user.driver.top())) {
            user.driver.back();
        }
    }

    @Test
    public void blankDocumentsOpenInTheirWindows() throws Exception {
        user.startDesk();
        TxtFiles.awaitTop(user.driver, DeskMainActivity.class);
        user.driver.serveFrameService();
        // Each kind's button, window class, model class and expected title.
        createBlank(user, () -> user.tap(user.text(R.string.yozo_ui_a0000_wp)), AppDeskFrameActivity_WP0.class,
                XWPFDocument.class, "Blank.doc", DeskMainActivity.class);
        createBlank(user, () -> user.tap(user.text(R.string.yozo_ui_a0000_ss)), AppDeskFrameActivity_SS0.class,
                XSSFWorkbook.class, "Blank.xls", DeskMainActivity.class);
        createBlank(user, () -> user.tap(user.text(R.string.yozo_ui_a0000_pg)), AppDeskFrameActivity_PG0.class,
                XMLSlideShow.class, "Blank.ppt", DeskMainActivity.class);
    }
}
