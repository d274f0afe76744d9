package com.syrotro.office.phone;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import com.syrotro.DispatchActivity;
import com.syrotro.io.cloud.Drive;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Set;

/**
 * On the phone, Chinese version (the one with the cloud tab), against the server stand-in: the
 * cloud tab lists the user's drive, sorts it, makes a folder (not one without a name), browses into
 * a folder and opens a document, which is downloaded to the cloud cache and reaches the app's
 * router with that copy.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CloudDriveTest {

    private final PhoneUser user = new PhoneUser();

    private void sort(int field, int direction) {
        // the title bar's buttons take a second tap only half a second (device clock) after the first
        user.driver.waitFor(Duration.ofSeconds(1));
        user.tapId(R.id.im_title_bar_menu_shot);
        user.tap(user.top().getString(field));
        user.tap(user.top().getString(direction));
    }

    @Test
    public void browseSortMakeAFolderAndOpenADocument() throws Exception {
        CloudFiles.startLoggedIn(user);
        Drive.upload(Drive.createFolder("0", "Archive"), "plan.docx", "the plan");
        Drive.upload("0", "a.docx", "text a");
        Drive.upload("0", "b.xlsx", "text bb");

        user.tab(user.top().getString(R.string.yozo_ui_cloudfile));
        user.see("Archive");
        sort(R.string.yozo_ui_name, R.string.yozo_ui_descending);
        user.seeDocuments("b.xlsx", "a.docx");
        sort(R.string.yozo_ui_size, R.string.yozo_ui_ascending);
        user.seeDocuments("a.docx", "b.xlsx");

        user.tapId(R.id.im_title_bar_menu_newf);
        user.see(user.top().getString(R.string.yozo_ui_create_floder));
        user.type(R.id.et, " ");
        user.tapId(R.id.btn_true);
        assertEquals(user.top().getString(R.string.yozo_ui_pls_enter_file_package_name),
                ShadowToast.getTextOfLatestToast());
        user.type(R.id.et, "Reports");
        user.tapId(R.id.btn_true);
        user.row("Reports");
        assertEquals(Set.of("Reports", "Archive", "b.xlsx", "a.docx"), Set.copyOf(Drive.names("/")));

        user.tap("Archive");
        user.seeDocuments("plan.docx");
        user.tap("plan.docx");
        user.await("the router", () -> user.top() instanceof DispatchActivity);
        Activity top = user.top();
        File cached = PhoneUser.storage("Yozo_Office/yozoCloud/plan.docx");
        assertEquals(Intent.ACTION_VIEW, top.getIntent().getAction());
        assertEquals(cached.getPath(), top.getIntent().getDataString());
        assertEquals("plan.docx", top.getIntent().getStringExtra("File_Name"));
        assertEquals("the plan", Files.readString(cached.toPath()));
    }
}
