package com.syrotro.office.desk;

import static org.junit.Assert.assertEquals;

import android.graphics.Rect;
import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.RecyclerView;

import com.syrotro.io.StandIn;
import com.syrotro.io.cloud.Drive;
import com.syrotro.multiprocess.AppDeskFrameActivity_WP0;
import com.syrotro.office.AppDriver;
import com.syrotro.office.MediaIndex;
import com.syrotro.office.desk.ui.DeskMainActivity;
import com.syrotro.office.txt.TxtFiles;
import com.syrotro.office.ui.desk.R;

import emo.wp.control.WordControl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.File;
import java.util.List;

/**
 * On the desk, against the server stand-in: the Word window's save as puts the edited document in a
 * cloud folder through the export dialog's cloud list, and the window's cloud document, edited and
 * saved again, is uploaded over the cloud's copy.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-xhdpi")
public class DeskSaveToCloudTest {

    private final DeskCloud user = new DeskCloud();

    private static File onServer(String path, String name) {
        return StandIn.dataDir().resolve("files").resolve(Drive.entry(path, name).getFileId()).toFile();
    }

    @Test
    public void saveAsToACloudFolder() throws Exception {
        // before the first call of the app's network client, which is made for the server then running
        StandIn.ensureRunning();
        AppDriver.putWordOnDevice("Documents/report.docx", "Sales grew");
        MediaIndex.install();
        user.start();
        TxtFiles.awaitTop(user.driver, DeskMainActivity.class);
        // the main screen keeps the login for the document windows when it shows again
        user.driver.leave();
        user.driver.comeBack();
        user.driver.serveFrameService();
        AppDriver.onWifi();
        Drive.createFolder("0", "Reports");
        user.tap(user.text(R.string.yozo_ui_all_doc));
        WordControl word = DeskDocumentViewTest.open(user, "report.docx", AppDeskFrameActivity_WP0.class, WordControl.class);
        word.requestFocus();
        word.onCreateInputConnection(new EditorInfo()).commitText("North: ", 1);
        user.tap(user.text(R.string.yozo_ui_main_option_file));
        user.tapId(R.id.yozo_ui_sub_menu_wp_file_save_as);
        user.tapId(R.id.select_save_path_cloud_pad);
        // the user scrolls the dialog down to the cloud list
        RecyclerView list = user.driver.view(R.id.list);
        StandIn.await(() -> list.getAdapter().getItemCount() > 0);
        list.requestRectangleOnScreen(new Rect(0, 0, list.getWidth(), list.getHeight()), true);
        user.await("Reports", true);
        user.tap("Reports");
        user.tapId(R.id.opt_ok);
        StandIn.await(() -> Drive.names("/Reports").contains("report.docx"));
        StandIn.await(() -> DeskSaveTest.text(onServer("/Reports", "report.docx")).equals("North: Sales grew"));

        // the window now holds the cloud copy: a further edit saved is uploaded over it
        word.onCreateInputConnection(new EditorInfo()).commitText("East ", 1);
        user.tapId(R.id.yozo_ui_app_frame_toolbar_save);
        StandIn.await(() -> DeskSaveTest.text(onServer("/Reports", "report.docx")).equals("North: East Sales grew"));
        assertEquals(List.of("report.docx"), Drive.names("/Reports"));
    }
}
