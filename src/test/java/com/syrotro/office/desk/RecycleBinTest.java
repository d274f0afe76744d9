package com.syrotro.office.desk;

import static org.junit.Assert.assertEquals;

import com.syrotro.DispatchActivity;
import com.syrotro.io.StandIn;
import com.syrotro.io.cloud.Drive;
import com.syrotro.io.file.BaseFileConfig;
import com.syrotro.office.TabletUser;
import com.syrotro.office.desk.ui.page.recycle_bin.RecycleBinActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.File;
import java.nio.file.Files;

/**
 * On the desk, against the server stand-in: the recycle bin of the Mine screen lists the cloud
 * files deleted; a tapped one is downloaded to be opened; one is restored, one deleted for good and
 * the rest emptied, deleting after the dialog the screen asks with.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w1280dp-h800dp-land-xhdpi")
public class RecycleBinTest {

    @Test
    public void openRestoreDeleteForeverAndEmpty() throws Exception {
        TabletUser user = new TabletUser();
        user.startDesk();
        TabletUser.loggedInWithCloudTrash("one.docx", "two.docx", "three.docx");
        user.driver.clickId(R.id.desk_yozo_ui_activity_main_v1);
        user.openRecycleBin(RecycleBinActivity.class, "one.docx", "two.docx", "three.docx");

        // a tapped file is downloaded, then the desk's document router opens the copy
        File opened = new File(BaseFileConfig.getCloudCachePath(), "one.docx");
        user.tap("one.docx");
        StandIn.await(() -> user.driver.follow() instanceof DispatchActivity);
        assertEquals(opened.getPath(), user.driver.top().getIntent().getDataString());
        assertEquals("one.docx", new String(Files.readAllBytes(opened.toPath())));
        user.driver.back();

        user.restore("one.docx");
        user.driver.clickInRow("two.docx", R.id.lay_check);
        String ok = user.text(android.R.string.ok);
        user.tapAndConfirm(user.text(R.string.yozo_ui_common_folder_remove), R.string.yozo_ui_recycle_delete_msg, ok,
                "two.docx", R.string.yozo_ui_recycle_deleted);
        user.tapAndConfirm(user.text(R.string.desk_ui_clear_all), R.string.yozo_ui_recycle_clear_msg, ok,
                "three.docx", R.string.yozo_ui_recycle_cleared);
        user.await(user.text(R.string.yozo_ui_recycle_no_file), true);
        assertEquals(1, Drive.list("/").size());
    }
}
