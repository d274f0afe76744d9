/*
 * The first test starts the minipad with no login: the cloud tab shows the login hint, and its
 * login button opens the mini login screen. The second logs in and uploads two documents, which
 * show budget.xlsx first, then in reverse order after name is chosen in the sort menu. Confirming
 * a new folder with an empty name only shows a toast and leaves the drive at two entries. A typed
 * name creates a folder entry that the list shows. A document uploaded into that folder appears
 * once the folder is tapped, and back returns to the root in the order chosen before.
 */
package com.syrotro.office.minipad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.syrotro.io.cloud.Drive;
import com.syrotro.io.model.FileModel;
import com.syrotro.office.desk.ui.login.LoginActivityMini;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * On the minipad's cloud tab: logged out it asks for a login; logged in, the drive's documents
 * sorted by name and then the other way round, a new folder (an empty name refused), browsing into
 * it and back out.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w800dp-h1280dp-port-xhdpi")
public class MinipadCloudFolderTest {

    private final MinipadCloud user = new MinipadCloud();

    @Test
    public void loggedOutTheTabAsksForALogin() {
        // startMinipad rather than start, so no account is logged in.
        Activity main = user.startMinipad();
        user.openCloud();
        assertTrue(user.driver.visibleTexts().contains(main.getString(R.string.yozo_ui_local_file_login_hint)));
        user.tap(main.getString(R.string.yozo_ui_login));
        assertEquals(LoginActivityMini.class, user.driver.top().getClass());
    }

    @Test
    public void sortMakeAFolderAndBrowseIt() throws Exception {
        Activity main = user.start();
        Drive.upload("0", "plan.docx", "plan");
        Drive.upload("0", "budget.xlsx", "budget");
        user.openCloud();
        user.shows(List.of("budget.xlsx", "plan.docx"));
        user.tap(main.getString(R.string.yozo_ui_sort));
        user.tap(main.getString(R.string.yozo_ui_name));
        // Choosing name in the sort menu reverses the order shown before.
        user.shows(List.of("plan.docx", "budget.xlsx"));

        // tapOnPage looks the id up in the cloud page only, since the other home pages hold views
        // with the same id.
        user.tapOnPage(R.id.btn_create);
        user.tap(main.getString(R.string.yozo_ui_sure));
        assertEquals(main.getString(R.string.yozo_ui_pls_enter_file_package_name), ShadowToast.getTextOfLatestToast());
        // Still two entries: the empty name created nothing.
        assertEquals(2, Drive.list("/").size());
        EditText name = user.driver.view(R.id.et);
        name.setText("Reports");
        user.tap(main.getString(R.string.yozo_ui_sure));
        FileModel reports = Drive.entry("/", "Reports");
        assertTrue(reports.isFolder());
        assertTrue(user.driver.visibleTexts().contains("Reports"));

        // The folder's file id serves as the parent id for an upload into it.
        Drive.upload(reports.getFileId(), "minutes.docx", "minutes");
        user.tap("Reports");
        user.shows(List.of("minutes.docx"));
        user.driver.back();
        // Back leaves the folder, and the root keeps the name order chosen earlier.
        user.shows(List.of("plan.docx", "budget.xlsx"));
    }
}
