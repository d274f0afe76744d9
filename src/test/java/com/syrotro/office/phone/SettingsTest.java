package com.syrotro.office.phone;

import static org.junit.Assert.assertFalse;

import com.syrotro.io.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * On the phone: on mobile data an upload is held back while transfers are Wi-Fi only (the setting's
 * default); switched off in the settings, the upload starts. The start tab chosen there is the one
 * the next start opens on.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SettingsTest {

    private final PhoneUser user = new PhoneUser();

    private void uploadThesis() {
        user.tab(user.top().getString(R.string.yozo_ui_open));
        user.tap("Phone");
        user.tap("Documents");
        user.tapInRow("thesis.docx", R.id.lay_more);
        user.tap(user.top().getString(R.string.yozo_ui_file_upload));
    }

    @Test
    public void wifiOnlyAndStartTab() throws Exception {
        StandIn.ensureRunning();
        PhoneUser.put("Documents/thesis.docx", "the thesis");
        user.start();
        StandIn.loggedIn("secret1");
        uploadThesis();
        assertFalse(user.allTexts().contains(user.top().getString(R.string.yozo_ui_cloudfile)));
        user.back();
        user.back();

        user.tab(user.top().getString(R.string.yozo_ui_my));
        user.tap(user.top().getString(R.string.yozo_ui_system_setting));
        user.tap(user.top().getString(R.string.yozo_ui_setting_only_tranport_in_wifi));
        user.tap(user.top().getString(R.string.yozo_ui_open));
        user.back();
        uploadThesis();
        user.see(user.top().getString(R.string.yozo_ui_cloudfile));

        user.top().finishAffinity(); // the user leaves the app; it starts again from the launcher
        user.driver.follow();
        user.driver.launch();
        user.see("Phone");
    }
}
