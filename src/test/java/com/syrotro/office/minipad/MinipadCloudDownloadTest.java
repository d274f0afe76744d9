/*
 * Logs a user in on the minipad, switches to Wi-Fi, puts one document in the drive's root and
 * opens the cloud tab. Downloading the document from its item pop-up must show the success toast
 * and write the same text into the cloud folder under the storage directory.
 */
package com.syrotro.office.minipad;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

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

/** On the minipad, a cloud document is downloaded from its item pop-up on the cloud tab. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w800dp-h1280dp-port-xhdpi")
public class MinipadCloudDownloadTest {

    private final MinipadCloud user = new MinipadCloud();

    @Test
    public void downloadACloudDocument() throws Exception {
        Activity main = user.start();
        AppDriver.onWifi();
        // The root is addressed by parent id "0" on upload; the other tests read such uploads back
        // under "/".
        Drive.upload("0", "plan.docx", "the plan");
        user.openCloud();

        user.more("plan.docx", main.getString(R.string.yozo_ui_download));
        assertEquals(main.getString(R.string.yozo_ui_file_dowanload_succeed), ShadowToast.getTextOfLatestToast());
        // The download lands in the cloud folder under the storage directory, keeping the name it
        // has in the drive.
        File saved = new File(AppDriver.storageDir().toFile(), "Yozo_Office/yozoCloud/plan.docx");
        // Reading the bytes back as UTF-8 checks the content, not only that a file exists.
        assertEquals("the plan", new String(Files.readAllBytes(saved.toPath()), StandardCharsets.UTF_8));
    }
}
