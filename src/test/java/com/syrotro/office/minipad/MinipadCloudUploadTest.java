/*
 * Puts a 3 MiB document on device storage, indexes it, logs in and turns Wi-Fi on. The cloud tab
 * first shows 0.00M of 10G used. On the all-documents page the item's more menu uploads the
 * document, through the save and the sure steps, and the drive's root then holds it. The cloud tab
 * then lists the document and shows 3.00M used. The avatar opens the personal page, which shows
 * the same usage after its label.
 */
package com.syrotro.office.minipad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.syrotro.io.cloud.Drive;
import com.syrotro.office.AppDriver;
import com.syrotro.office.MediaIndex;
import com.syrotro.office.minipad.ui.mine.MineInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

/**
 * On the minipad, a logged-in user on Wi-Fi uploads a document of the device from its item pop-up
 * to the cloud, and the cloud tab and the personal page show it and the space it takes.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w800dp-h1280dp-port-xhdpi")
public class MinipadCloudUploadTest {

    private final MinipadCloud user = new MinipadCloud();

    @Test
    public void uploadADocumentAndSeeTheCloudSpaceItTakes() throws Exception {
        File thesis = AppDriver.putOnDevice("Documents/thesis.docx");
        // Writes 3 * 1024 * 1024 = 3,145,728 zero bytes, shown below as 3.00M, so M counts units
        // of 1024 * 1024 bytes.
        Files.write(thesis.toPath(), new byte[3 * 1024 * 1024]);
        MediaIndex.install();
        Activity main = user.start();
        AppDriver.onWifi();
        user.openCloud();
        // Usage before any upload.
        assertTrue(user.driver.visibleTexts().contains("(0.00M/10G)"));

        user.tap(main.getString(R.string.yozo_ui_all_doc));
        user.tap(main.getString(R.string.yozo_ui_morework));
        user.tap(main.getString(R.string.yozo_ui_file_upload));
        user.tap(main.getString(R.string.yozo_ui_save));
        user.tap(main.getString(R.string.yozo_ui_sure));
        // The success text is on screen, and this sure closes it.
        assertTrue(user.driver.visibleTexts().contains(main.getString(R.string.yozo_ui_file_upload_success)));
        user.tap(main.getString(R.string.yozo_ui_sure));
        // The upload keeps the device file's name in the drive's root.
        assertEquals("thesis.docx", Drive.list("/").get(0).getName());

        user.openCloud();
        user.shows(List.of("thesis.docx"));
        assertTrue(user.driver.visibleTexts().contains("(3.00M/10G)"));

        user.driver.clickId(R.id.iv_head);
        user.driver.settle(Duration.ofSeconds(1));
        assertEquals(MineInfoActivity.class, user.driver.top().getClass());
        // The personal page joins its label and the usage with one space.
        assertTrue(user.driver.visibleTexts().contains(main.getString(R.string.home_cloud_space) + " 3.00M/10G"));
    }
}
