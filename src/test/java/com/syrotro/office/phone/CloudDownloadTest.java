package com.syrotro.office.phone;

import static org.junit.Assert.assertEquals;

import com.syrotro.io.cloud.Drive;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/**
 * On the phone, Chinese version, against the server stand-in: a cloud document is downloaded from
 * its sheet into the device's cloud download folder; a selection of two, one of them removed on the
 * server meanwhile, ends with the failure.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CloudDownloadTest {

    private final PhoneUser user = new PhoneUser();

    @Test
    public void downloadADocumentFromItsSheet() throws Exception {
        CloudFiles.startLoggedIn(user);
        Drive.upload("0", "a.docx", "text a");
        Drive.upload("0", "b.docx", "text b");
        user.tab(user.top().getString(R.string.yozo_ui_cloudfile));

        user.tapInRow("a.docx", R.id.lay_more);
        user.tap(user.top().getString(R.string.yozo_ui_download));
        String done = user.top().getString(R.string.yozo_ui_file_dowanload_succeed);
        user.await("the download", () -> done.equals(ShadowToast.getTextOfLatestToast()));
        File downloaded = PhoneUser.storage("Yozo_Office/yozoCloud/a.docx");
        assertEquals("text a", Files.readString(downloaded.toPath()));

        user.rest(1500);
        user.tapInRow("b.docx", R.id.lay_more);
        user.tap(user.top().getString(R.string.yozo_ui_select_more));
        user.tap("a.docx");
        user.tap("b.docx");
        String gone = Drive.entry("/", "b.docx").getFileId();
        Drive.REMOTE.deleteCloudFilesById(gone).blockingFirst();
        Drive.REMOTE.destroyTrashFiles(gone).blockingFirst();
        user.tap(user.top().getString(R.string.yozo_ui_download));
        user.tap(user.top().getString(R.string.phone_ui_ok));
        user.see(user.top().getString(R.string.yozo_ui_download_fail));
    }
}
