package com.syrotro.office.desk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.syrotro.io.StandIn;
import com.syrotro.io.file.BaseFileConfig;
import com.syrotro.office.AppDriver;
import com.syrotro.office.TabletUser;
import com.syrotro.office.desk.ui.page.recycle_bin.RecycleBinActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

/**
 * Job 23 on the desk, against the server stand-in: the recycle bin of the Mine screen lists the
 * cloud files deleted; a tapped one is downloaded to be opened; one is restored, one deleted for
 * good and the rest emptied, deleting after the dialog the screen asks with.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w1280dp-h800dp-land-xhdpi")
public class RecycleBinTest {

    private final TabletUser user = new TabletUser();
    private final AppDriver driver = user.driver;

    @Test
    public void openRestoreDeleteForeverAndEmpty() throws Exception {
        StandIn.ensureRunning();
        AppDriver.selectUi("desk");
        driver.launch();
        driver.clickId(R.id.btn_privacy_true);
        driver.settle(Duration.ofSeconds(1));
        StandIn.loggedIn("secret1");
        StandIn.putInCloudTrash("one.docx", "two.docx", "three.docx");

        driver.clickId(R.id.desk_yozo_ui_activity_main_v1);
        user.tap(user.text(R.string.yozo_ui_recycle_bin));
        assertEquals(RecycleBinActivity.class, driver.top().getClass());
        user.await("three.docx", true);
        assertTrue(driver.visibleTexts().containsAll(List.of(user.text(R.string.yozo_ui_recycle_bin), "one.docx", "two.docx")));

        // the desk's document router is not in the build yet: the file is downloaded, not shown
        File opened = new File(BaseFileConfig.getCloudCachePath(), "one.docx");
        user.tap("one.docx");
        StandIn.await(opened::isFile);
        assertEquals("one.docx", new String(Files.readAllBytes(opened.toPath())));

        driver.clickInRow("one.docx", R.id.lay_check);
        user.tap(user.text(R.string.yozo_ui_recycle_revert));
        user.await("one.docx", false);
        assertEquals(user.text(R.string.yozo_ui_recycle_reverted), ShadowToast.getTextOfLatestToast());
        assertEquals("one.docx", StandIn.cloudRoot().get(0).getName());

        driver.clickInRow("two.docx", R.id.lay_check);
        user.tap(user.text(R.string.yozo_ui_common_folder_remove));
        assertTrue(driver.visibleTexts().contains(user.text(R.string.yozo_ui_recycle_delete_msg)));
        user.tap(user.text(android.R.string.ok));
        user.await("two.docx", false);
        assertEquals(user.text(R.string.yozo_ui_recycle_deleted), ShadowToast.getTextOfLatestToast());

        user.tap(user.text(R.string.desk_ui_clear_all));
        assertTrue(driver.visibleTexts().contains(user.text(R.string.yozo_ui_recycle_clear_msg)));
        user.tap(user.text(android.R.string.ok));
        user.await(user.text(R.string.yozo_ui_recycle_no_file), true);
        assertFalse(driver.visibleTexts().contains("three.docx"));
        assertEquals(1, StandIn.cloudRoot().size());
    }
}
