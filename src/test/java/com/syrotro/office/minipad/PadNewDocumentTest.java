package com.syrotro.office.minipad;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.syrotro.io.StandIn;
import com.syrotro.office.R;
import com.syrotro.office.TabletUser;
import com.syrotro.office.minipad.ui.MiniPadMainActivity;
import com.syrotro.office.txt.TxtFiles;
import com.syrotro.office.ui.pad_mini.multiprocess.AppPadFrameActivity_PG0;
import com.syrotro.office.ui.pad_mini.multiprocess.AppPadFrameActivity_SS0;
import com.syrotro.office.ui.pad_mini.multiprocess.AppPadFrameActivity_WP0;

import org.apache.poi.hslf.usermodel.HSLFSlideShow;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

import emo.main.MainApp;

/**
 * Job 26 on the minipad: the blank document of each new-file button's templates opens in the
 * minipad's window of its kind, read from the app's blank template.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w800dp-h1280dp-port-xhdpi")
public class PadNewDocumentTest {

    private final TabletUser user = new TabletUser();

    /** Taps the new-file button and its templates' blank item; waits for the window and its model. */
    private void createBlank(int button, Class<? extends Activity> window, Class<?> model, String title) {
        user.tapId(button);
        user.await(user.text(R.string.yozo_ui_new_empty), true);
        user.tap(user.text(R.string.yozo_ui_new_empty));
        Activity shown = TxtFiles.awaitTop(user.driver, window);
        StandIn.await(() -> MainApp.getInstance().getActiveBinder() != null);
        assertTrue(model.isInstance(MainApp.getInstance().getActiveBinder().getSource()));
        StandIn.await(() -> title.contentEquals(
                ((TextView) shown.findViewById(R.id.yozo_ui_app_frame_title_text_view)).getText()));
        while (!(user.driver.top() instanceof MiniPadMainActivity)) {
            user.driver.back();
        }
    }

    @Test
    public void blankDocumentsOpenInTheirWindows() throws Exception {
        user.startMinipad();
        user.driver.serveFrameService();
        createBlank(R.id.create_wp, AppPadFrameActivity_WP0.class, XWPFDocument.class, "Blank.doc");
        createBlank(R.id.create_ss, AppPadFrameActivity_SS0.class, HSSFWorkbook.class, "Blank.xls");
        createBlank(R.id.create_pg, AppPadFrameActivity_PG0.class, HSLFSlideShow.class, "Blank.ppt");
    }
}
