/*
 * Selects the phone UI before each test and launches through AppDriver. It then taps the disagree
 * text on the consent screen inside AppDriver.exitStatus, which yields an Integer status for the
 * run of that click. The test expects status 0 and the isFirst setting still true.
 */
package com.syrotro.office.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import com.syrotro.office.AppDriver;
import com.syrotro.office.phone.ui.PhoneMainActivity;
import com.syrotro.office.phone.ui.welcome.PhoneWelcomeActivity;
import com.syrotro.office.phone.ui.welcome.WelcomePrivacyActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** On the phone, disagreeing with the consent screen leaves the app. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class FirstRunDisagreeTest {

    private final AppDriver driver = new AppDriver();

    @Before
    public void phone() {
        AppDriver.selectUi("phone");
    }

    @Test
    public void disagreeingLeavesTheApp() {
        driver.launch();
        Integer status = AppDriver.exitStatus(() -> driver.clickId(R.id.tv_privacy_false));
        // isFirst is read with a default of true, so the check passes whether the flag is unset or
        // left true; disagreeing must not store it as false.
        assertEquals(Integer.valueOf(0), status);
        assertTrue(AppDriver.settings().getBoolean("isFirst", true));
    }
}
