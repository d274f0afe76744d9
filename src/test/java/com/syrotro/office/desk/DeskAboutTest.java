package com.syrotro.office.desk;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.List;

/**
 * On the desk: About, from the personal page, shows the version and the contacts; its privacy
 * settings offer the policy, the terms and the personal-information notice, which it shows.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w1280dp-h800dp-land-xhdpi")
public class DeskAboutTest {

    private final DeskCloud user = new DeskCloud();

    @Test
    public void aboutAndItsNotice() throws Exception {
        user.start();
        user.await(user.shownPhone, true);
        user.tap(user.shownPhone);
        user.tap(user.text(R.string.yozo_ui_aboutyozo));
        String version = user.driver.top().getPackageManager().getPackageInfo(user.driver.top().getPackageName(), 0).versionName;
        assertTrue(user.driver.visibleTexts().containsAll(List.of(version, "mobile@office-suite.example", "400-000-0000")));
        user.tap(user.text(R.string.phone_ui_about_privacy));
        assertTrue(user.driver.visibleTexts().containsAll(List.of(user.text(R.string.yozo_ui_about_privacy_text),
                user.text(R.string.yozo_ui_about_service_text))));
        user.tap(user.text(R.string.phone_ui_about_law));
        user.await(user.text(R.string.phone_ui_secret_text), true);
    }
}
