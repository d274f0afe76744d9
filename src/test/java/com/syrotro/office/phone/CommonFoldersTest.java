/*
 * Exercises the Open tab's common folders: picking new ones, a refused move up, a drag reorder,
 * the order kept across a relaunch, removal, and opening one. Order is checked on screen with
 * assertBefore over the texts the screen shows. It is also checked in storage with saved, which
 * reads the list the local data source holds. That stored list holds only the folders the user
 * added, not Documents or WeChat.
 */
package com.syrotro.office.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.syrotro.io.model.CommonFolderInfo;
import com.syrotro.io.repository.source.LocalDataSourceImpl;
import com.syrotro.office.phone.ui.common.open.LocalPhoneActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * On the phone: add folders to the common folders of the Open tab, reorder them by drag, remove
 * one; the order is kept for the next start.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CommonFoldersTest {

    private final PhoneUser user = new PhoneUser();

    /**
     * Passes only when first is on screen and earlier than second; a missing second gives indexOf
     * -1, so the comparison fails too.
     */
    private void assertBefore(String first, String second) {
        List<String> texts = user.texts();
        assertTrue(texts.indexOf(first) >= 0 && texts.indexOf(first) < texts.indexOf(second));
    }

    /**
     * Keeps the order the local data source returns, so comparing with a List checks the stored
     * order and not just membership.
     */
    private List<String> saved() {
        List<String> names = new ArrayList<>();
        for (CommonFolderInfo info : LocalDataSourceImpl.getInstance().getLocalFolds()) {
            names.add(info.getName());
        }
        return names;
    }

    @Test
    public void addReorderByDragAndRemoveCommonFolders() throws Exception {
        PhoneUser.putFiles();
        PhoneUser.put("Projects/plan.docx", "plan");
        PhoneUser.put("Archive/old.docx", "old");
        user.start();
        user.tab("Open");

        user.tap("Add common folder");
        user.see("Projects");
        // Documents is already common, so its check box is disabled in the picker.
        assertFalse("a folder that is already common cannot be picked",
                user.row("Documents").findViewById(R.id.lay_check).isEnabled());
        user.tapInRow("Projects", R.id.lay_check);
        user.tapInRow("Archive", R.id.lay_check);
        user.tap("Save");
        assertEquals(user.top().getString(R.string.yozo_ui_add_success), ShadowToast.getTextOfLatestToast());
        user.see("Projects");
        // New folders go after the built-in ones, and Archive comes before Projects even though
        // Projects was ticked first.
        assertBefore("WeChat", "Archive");
        assertBefore("Archive", "Projects");

        // Archive is the first of the added folders, so its move up is refused with the toast
        // checked below.
        user.tapInRow("Archive", R.id.lay_more);
        user.tap(user.top().getString(R.string.yozo_ui_common_folder_move_up));
        assertEquals(user.top().getString(R.string.yozo_ui_common_folder_can_not_move_up),
                ShadowToast.getTextOfLatestToast());

        // Drags Projects by its item layout onto Archive; saved shows that the swapped order is
        // stored right away.
        user.drag("Projects", R.id.ll_folderitem, "Archive");
        assertBefore("Projects", "Archive");
        assertEquals(List.of("Projects", "Archive"), saved());

        // After a relaunch and two seconds on the device clock, seeing Projects before Archive
        // again means the order came from storage.
        user.driver.launch();
        user.driver.waitFor(Duration.ofSeconds(2));
        user.tab("Open");
        user.see("Archive");
        assertBefore("Projects", "Archive");

        user.tapInRow("Archive", R.id.lay_more);
        user.tap(user.top().getString(R.string.yozo_ui_common_folder_remove));
        user.notSee("Archive");
        assertEquals(List.of("Projects"), saved());

        user.tap("Projects");
        assertEquals(LocalPhoneActivity.class, user.top().getClass());
        user.see("plan.docx");

        user.driver.back();
        user.tap("Add common folder");
        user.see("Save");
        // Recreating while the folder picker shows closes it; the Open tab must still list
        // Projects afterwards.
        user.driver.recreate();
        user.notSee("Save");
        user.tab("Open");
        user.see("Projects");
    }
}
