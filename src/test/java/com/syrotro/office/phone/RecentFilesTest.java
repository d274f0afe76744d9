/*
 * Starts on an empty Recent page and opens two documents from Open, Phone and Documents, each read
 * through readOpenedDocument, then goes back to the tabs. The Recent list's order is checked after
 * each opening. A tap on an entry must reach DispatchActivity with the file's storage path as its
 * data. Removing one row through its more menu, then clearing all from the title bar, shrinks the
 * list while both files stay on storage.
 */
package com.syrotro.office.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.syrotro.DispatchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

/**
 * On the phone (local files): documents opened from the Open tab are listed on the Recent page,
 * newest first; one is removed from the list, then the list is cleared, the files stay.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class RecentFilesTest {

    private final PhoneUser user = new PhoneUser();

    @Test
    public void openedDocumentsAreRecentRemoveOneThenClearAll() throws Exception {
        PhoneUser.putFiles();
        user.start();
        user.see(user.top().getString(R.string.yozo_ui_recent_no_file));
        user.tab("Open");
        user.tap("Phone");
        user.tap("Documents");
        user.tap("report.docx");
        // budget.xlsx is opened last, so it heads the list checked below.
        user.readOpenedDocument();
        user.tap("budget.xlsx");
        user.readOpenedDocument();
        user.driver.back();
        user.driver.back();

        user.tab("Recent");
        user.seeDocuments("budget.xlsx", "report.docx");
        user.tap("report.docx");
        assertEquals(DispatchActivity.class, user.top().getClass());
        // The intent data is the plain storage path, so it is compared with getPath rather than
        // with a URI.
        assertEquals(PhoneUser.storage("Documents/report.docx").getPath(), user.top().getIntent().getDataString());
        user.readOpenedDocument();
        // Opening report.docx again moves it ahead of budget.xlsx, so the order follows the latest
        // opening.
        user.seeDocuments("report.docx", "budget.xlsx");

        user.tapInRow("budget.xlsx", R.id.lay_more);
        user.tap(user.top().getString(R.string.phone_ui_file_remove_recent));
        user.seeDocuments("report.docx");
        assertEquals(user.top().getString(R.string.yozo_ui_this_operation_just_remove_file_from_recent_list),
                ShadowToast.getTextOfLatestToast());

        user.tapId(R.id.im_title_bar_menu_clear);
        user.tap(user.top().getString(R.string.yozo_ui_all_clear));
        user.see(user.top().getString(R.string.yozo_ui_recent_no_file));
        // seeDocuments with no names checks that the list is empty.
        user.seeDocuments();
        assertTrue(PhoneUser.storage("Documents/report.docx").exists());
        assertTrue(PhoneUser.storage("Documents/budget.xlsx").exists());
    }
}
