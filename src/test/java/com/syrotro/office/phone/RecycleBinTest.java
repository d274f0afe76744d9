/*
 * Logs in against StandIn on Wi-Fi and puts three files in the cloud trash with Drive.trash. It
 * then opens the recycle bin from the Me tab and works through its actions in order. cloudRoot
 * reads the names in the cloud root through Drive.list, so a restore is checked on the server side
 * and not only on screen. text resolves string resources on the current top activity.
 */
package com.syrotro.office.phone;

import static org.junit.Assert.assertEquals;

import com.syrotro.DispatchActivity;
import com.syrotro.io.StandIn;
import com.syrotro.io.cloud.Drive;
import com.syrotro.io.model.FileModel;
import com.syrotro.office.AppDriver;
import com.syrotro.office.phone.ui.page.recycle_bin.RecycleBinActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

/**
 * On the phone, against the server stand-in: the recycle bin of the Me tab lists the cloud files
 * deleted; a tapped one is downloaded and opened; one is restored, one deleted for good and the
 * rest emptied, each after the dialog the screen asks with.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class RecycleBinTest {

    private final PhoneUser user = new PhoneUser();

    private String text(int id) {
        return user.top().getString(id);
    }

    private List<String> cloudRoot() {
        List<String> names = new ArrayList<>();
        for (FileModel m : Drive.list("/")) {
            names.add(m.getName());
        }
        return names;
    }

    @Test
    public void openRestoreDeleteForeverAndEmpty() throws Exception {
        StandIn.ensureRunning();
        user.start();
        StandIn.loggedIn("secret1");
        AppDriver.onWifi();
        Drive.trash("one.docx", "two.docx", "three.docx");

        user.tab(text(R.string.yozo_ui_my));
        user.tap(text(R.string.yozo_ui_recycle_bin));
        assertEquals(RecycleBinActivity.class, user.top().getClass());
        // The list fills after the server answers, so the test waits for three rows before tapping
        // one.
        user.await("the three files", () -> user.documents().size() == 3);

        user.tap("one.docx");
        user.await("the downloaded file opened", () -> user.top() instanceof DispatchActivity);
        // The intent's data string is read as a plain path, and the downloaded bytes must spell
        // "one.docx".
        assertEquals("one.docx", new String(Files.readAllBytes(Paths.get(user.top().getIntent().getDataString()))));
        user.back();

        // Each action below works on a row first picked through its lay_check area.
        user.tapInRow("one.docx", R.id.lay_check);
        user.tap(text(R.string.yozo_ui_recycle_revert));
        user.notSee("one.docx");
        assertEquals(text(R.string.yozo_ui_recycle_reverted), ShadowToast.getTextOfLatestToast());
        // After the restore, the cloud root holds exactly one.docx, so the restore reached the
        // server.
        assertEquals(List.of("one.docx"), cloudRoot());

        user.tapInRow("two.docx", R.id.lay_check);
        user.tap(text(R.string.yozo_ui_recycle_delete));
        user.see(text(R.string.yozo_ui_recycle_delete_msg));
        // android.R.string.ok is the platform's OK label, which the confirm dialog uses.
        user.tap(text(android.R.string.ok));
        user.seeDocuments("three.docx");
        assertEquals(text(R.string.yozo_ui_recycle_deleted), ShadowToast.getTextOfLatestToast());

        user.tap(text(R.string.yozo_ui_all_clear));
        user.see(text(R.string.yozo_ui_recycle_clear_msg));
        user.tap(text(android.R.string.ok));
        user.see(text(R.string.yozo_ui_recycle_no_file));
        user.seeDocuments();
        // Emptying the bin leaves the restored file in place: the root still holds only one.docx.
        assertEquals(List.of("one.docx"), cloudRoot());
    }
}
