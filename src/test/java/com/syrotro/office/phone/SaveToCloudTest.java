package com.syrotro.office.phone;

import static org.junit.Assert.assertEquals;

import com.syrotro.io.StandIn;
import com.syrotro.io.cloud.Drive;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * On the phone, Chinese version, against the server stand-in: a changed workbook of the device
 * saved as into the cloud drive's root is uploaded with the change.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SaveToCloudTest {

    private final PhoneUser user = new PhoneUser();

    @Test
    public void saveAsIntoTheCloudDrive() throws Exception {
        CloudFiles.startLoggedIn(user);
        // back on the home from the cloud page, the app keeps the login for its document windows
        user.tab(user.top().getString(R.string.yozo_ui_my));
        user.tap(user.top().getString(R.string.yozo_ui_home_cloud));
        user.back();
        SaveAsTest.changeAndSaveAs(user);
        // the device's save dialog's folder button asks where to save: the cloud drive, its root
        user.tapId(R.id.yozo_ui_select_save_folder);
        user.tapId(R.id.yozo_ui_select_save_path_cloud);
        user.tapId(R.id.yozo_ui_select_save_path_save_btn);
        user.await("the upload", () -> Drive.entry("/", "sums.xlsx") != null);
        String id = Drive.entry("/", "sums.xlsx").getFileId();
        assertEquals(10, SaveAsTest.a1(StandIn.dataDir().resolve("files").resolve(id).toFile()), 0);
    }
}
