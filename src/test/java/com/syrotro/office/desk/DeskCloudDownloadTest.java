package com.syrotro.office.desk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.syrotro.io.cloud.Drive;
import com.syrotro.office.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * On the desk, against the server stand-in: a selection of cloud files, on Wi-Fi only (the app's
 * default), and one file from its item pop-up are downloaded into the cloud download folder.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w1280dp-h800dp-land-xhdpi")
public class DeskCloudDownloadTest {

    private final DeskCloud user = new DeskCloud();

    @Test
    public void downloadACloudFileOnWifi() throws Exception {
        user.start();
        Drive.upload("0", "alpha.docx", "cloud alpha.docx");
        Drive.upload("0", "beta.xlsx", "cloud beta.xlsx");
        user.tap(user.text(R.string.yozo_ui_cloudfile));
        File folder = new File(AppDriver.storageDir().toFile(), "Yozo_Office/yozoCloud");

        // a selection of files through the selection bar: nothing moves until the device is on Wi-Fi
        user.more("alpha.docx", user.text(R.string.yozo_ui_select_more));
        user.tap("beta.xlsx");
        user.tap(user.text(R.string.yozo_ui_download));
        assertFalse(new File(folder, "beta.xlsx").exists());
        AppDriver.onWifi();
        user.tap(user.text(R.string.yozo_ui_download));
        user.tap(user.text(R.string.yozo_ui_sure));
        assertTrue(user.driver.visibleTexts().contains(user.text(R.string.yozo_ui_download_success)));
        assertTrue(new File(folder, "beta.xlsx").isFile());
        user.tap(user.text(R.string.yozo_ui_sure));

        // one file from its item pop-up
        user.more("alpha.docx", user.text(R.string.yozo_ui_download));
        assertEquals(user.text(R.string.yozo_ui_file_dowanload_succeed), ShadowToast.getTextOfLatestToast());
        assertEquals("cloud alpha.docx", new String(Files.readAllBytes(new File(folder, "alpha.docx").toPath()),
                StandardCharsets.UTF_8));
    }
}
