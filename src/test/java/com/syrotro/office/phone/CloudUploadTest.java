package com.syrotro.office.phone;

import static org.junit.Assert.assertEquals;

import com.syrotro.io.StandIn;
import com.syrotro.office.phone.ui.page.cloud.CloudServiceActivity;
import com.syrotro.office.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * On the phone, against the server stand-in: a logged-in user on Wi-Fi uploads a local document
 * from its sheet to the cloud documents, and the cloud page of the Me tab shows the space it takes.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CloudUploadTest {

    private final PhoneUser user = new PhoneUser();

    private void cloudPageShows(String used) {
        user.tab("Me");
        user.tap(user.top().getString(R.string.yozo_ui_home_cloud));
        assertEquals(CloudServiceActivity.class, user.top().getClass());
        user.see(used);
        user.back();
    }

    @Test
    public void uploadADocumentAndSeeTheCloudSpaceItTakes() throws Exception {
        StandIn.ensureRunning();
        PhoneUser.putFiles();
        PhoneUser.put("Documents/thesis.docx", "x".repeat(3 * 1024 * 1024));
        user.start();
        StandIn.loggedIn("secret1");
        AppDriver.onWifi();
        cloudPageShows("0.00M/10G");

        user.tab("Open");
        user.tap("Phone");
        user.tap("Documents");
        user.tapInRow("thesis.docx", R.id.lay_more);
        user.tap(user.top().getString(R.string.yozo_ui_file_upload));
        user.see(user.top().getString(R.string.yozo_ui_cloudfile));
        user.driver.recreate(); // turned while the folder picker shows: it closes, and the user opens it again
        user.notSee(user.top().getString(R.string.yozo_ui_cloudfile));
        user.tapInRow("thesis.docx", R.id.lay_more);
        user.tap(user.top().getString(R.string.yozo_ui_file_upload));
        user.tap("Save");
        user.see("thesis.docx");
        user.driver.recreate(); // rotated: the confirmation closes, and the user uploads again
        user.tapInRow("thesis.docx", R.id.lay_more);
        user.tap(user.top().getString(R.string.yozo_ui_file_upload));
        user.tap("Save");
        user.tap(user.top().getString(R.string.phone_ui_ok));
        user.see(user.top().getString(R.string.yozo_ui_file_upload_success));
        user.tap(user.top().getString(R.string.phone_ui_ok));
        user.back();
        user.back();

        cloudPageShows("3.00M/10G");
    }
}
