/*
 * Writes a 3 MiB document onto the device and indexes it with MediaIndex, whose Scanner shadow is
 * installed by the class's Config. It then starts a logged-in desk on Wi-Fi, uploads the document
 * from its item pop-up into the server folder Reports and checks that the server holds it. The
 * cloud space shown in the side bar, and again on the personal page, goes from 0.00M to 3.00M of
 * 10G.
 */
package com.syrotro.office.desk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.syrotro.io.cloud.Drive;
import com.syrotro.office.AppDriver;
import com.syrotro.office.MediaIndex;
import com.syrotro.office.desk.ui.mine.MineInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

/**
 * On the desk, against the server stand-in: a logged-in user on Wi-Fi uploads a document from its
 * item pop-up into a cloud folder, and the side bar and the personal page show the cloud space it
 * takes.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w1280dp-h800dp-land-xhdpi", shadows = MediaIndex.Scanner.class)
public class DeskCloudUploadTest {

    private final DeskCloud user = new DeskCloud();

    @Test
    public void uploadADocumentAndSeeTheCloudSpaceItTakes() throws Exception {
        File report = AppDriver.putOnDevice("Documents/report.docx");
        // 3 × 1024 × 1024 zero bytes, exactly 3 MiB, which the usage text later shows as 3.00M.
        Files.write(report.toPath(), new byte[3 * 1024 * 1024]);
        MediaIndex.install();
        user.start();
        AppDriver.onWifi();
        Drive.createFolder("0", "Reports");
        user.tap(user.text(R.string.yozo_ui_all_doc));
        // Before the upload the side bar shows no space used.
        assertTrue(user.driver.visibleTexts().contains("0.00M/10G"));

        user.tap(user.text(R.string.yozo_ui_morework));
        user.tap(user.text(R.string.yozo_ui_file_upload));
        // Picks Reports as the target folder in the picker; saving asks for confirmation before
        // anything is sent.
        user.tap("Reports");
        user.tap(user.text(R.string.yozo_ui_save));
        assertTrue(user.driver.visibleTexts().contains(user.text(R.string.yozo_ui_ensure_to_upload)));
        user.tap(user.text(R.string.yozo_ui_sure));
        assertTrue(user.driver.visibleTexts().contains(user.text(R.string.yozo_ui_file_upload_success)));
        user.tap(user.text(R.string.yozo_ui_sure));
        // Drive.names reads the server folder by its path, so this checks the server's contents
        // rather than the screen.
        assertEquals(List.of("report.docx"), Drive.names("/Reports"));
        assertTrue(user.driver.visibleTexts().contains("3.00M/10G"));

        // Tapping the shown phone number opens the personal page, which repeats the usage after
        // its cloud space label.
        user.tap(user.shownPhone);
        assertEquals(MineInfoActivity.class, user.driver.top().getClass());
        assertTrue(user.driver.visibleTexts().contains(user.text(R.string.home_cloud_space) + " 3.00M/10G"));
    }
}
