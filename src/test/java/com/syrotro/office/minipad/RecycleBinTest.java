package com.syrotro.office.minipad;

import static org.junit.Assert.assertEquals;

import com.syrotro.io.cloud.Drive;
import com.syrotro.office.TabletUser;
import com.syrotro.office.minipad.ui.page.recycle_bin.RecycleBinActivityMini;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * On the minipad (its own bin screen, with the desk's file list and message dialog): the recycle
 * bin of the Mine screen lists the cloud files deleted; one is restored, one deleted for good and
 * the rest cleared, deleting after the dialog the screen asks with.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w800dp-h1280dp-port-xhdpi")
public class RecycleBinTest {

    @Test
    public void restoreDeleteForeverAndClearAll() throws Exception {
        TabletUser user = new TabletUser();
        user.startMinipad();
        TabletUser.loggedInWithCloudTrash("one.docx", "two.docx", "three.docx");
        user.driver.clickId(R.id.iv_head);
        user.openRecycleBin(RecycleBinActivityMini.class, "one.docx", "two.docx", "three.docx");

        user.restore("one.docx");
        // checking a file swaps the title bar for the bar of the checked files; cancel swaps back
        user.driver.clickInRow("two.docx", R.id.lay_check);
        user.await(user.text(R.string.yozo_ui_has_check) + 1 + user.text(R.string.yozo_ui_ge_file), true);
        user.tap(user.text(R.string.yozo_ui_cancel));
        user.await(user.text(R.string.yozo_ui_all_clear), true);
        user.driver.clickInRow("two.docx", R.id.lay_check);
        // turned with a file checked, the screen brings its title bar back once the file is unchecked
        user.driver.turn("land");
        user.driver.clickInRow("two.docx", R.id.lay_check);
        user.driver.clickInRow("two.docx", R.id.lay_check);
        user.await(user.text(R.string.yozo_ui_all_clear), true);
        user.driver.clickInRow("two.docx", R.id.lay_check);
        String sure = user.text(R.string.yozo_ui_sure);
        user.tapAndConfirm(user.text(R.string.yozo_ui_clear), R.string.yozo_ui_recycle_delete_msg, sure,
                "two.docx", R.string.yozo_ui_recycle_deleted);
        user.tapAndConfirm(user.text(R.string.yozo_ui_all_clear), R.string.yozo_ui_recycle_clear_msg, sure,
                "three.docx", R.string.yozo_ui_recycle_cleared);
        user.await(user.text(R.string.yozo_ui_recycle_no_file), true);
        assertEquals(1, Drive.list("/").size());
    }
}
