package com.syrotro.office.desk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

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
 * Job 21 on the desk, against the server stand-in: a cloud file is downloaded from its item pop-up
 * into the cloud download folder, on Wi-Fi only (the app's default).
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w1280dp-h800dp-land-xhdpi")
public class DeskCloudDownloadTest {

    private final DeskCloud user = new DeskCloud();

    @Test
    public void downloadACloudFileOnWifi() throws Exception {
        user.start();
        DeskCloud.upload("0", "alpha.docx");
        user.tap(user.text(R.string.yozo_ui_cloudfile));
        File saved = new File(AppDriver.storageDir().toFile(), "Yozo_Office/yozoCloud/alpha.docx");

        user.more("alpha.docx", user.text(R.string.yozo_ui_download));
        assertFalse(saved.exists());

        DeskCloud.onWifi();
        user.more("alpha.docx", user.text(R.string.yozo_ui_download));
        assertEquals(user.text(R.string.yozo_ui_file_dowanload_succeed), ShadowToast.getTextOfLatestToast());
        assertEquals("cloud alpha.docx", new String(Files.readAllBytes(saved.toPath()), StandardCharsets.UTF_8));
    }
}
