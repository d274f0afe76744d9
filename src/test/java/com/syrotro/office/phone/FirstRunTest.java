/*
 * Drives the phone's first launch through AppDriver. The first launch must land on the privacy
 * screen, and agreeing must reach PhoneMainActivity and leave two settings stored. A second launch
 * must then reach the main screen without starting the privacy screen. The @Before step selects
 * the phone UI ahead of each test.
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

/** On the phone: consent on the first run, the storage permission, then the main screen. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class FirstRunTest {

    private final AppDriver driver = new AppDriver();

    @Before
    public void phone() {
        AppDriver.selectUi("phone");
    }

    @Test
    public void agreeingGoesOnToTheMainScreenAndTheNextRunSkipsConsent() {
        assertEquals(WelcomePrivacyActivity.class, driver.launch().getClass());

        driver.clickId(R.id.btn_privacy_true);
        driver.waitFor(Duration.ofSeconds(2));

        assertEquals(PhoneMainActivity.class, driver.top().getClass());
        // The default passed here is true, so the check passes only if "isFirst" was actually
        // stored as false; a missing key fails.
        assertFalse(AppDriver.settings().getBoolean("isFirst", true));
        // The default "" means a missing "tabHome" key fails too; only a stored "0" passes.
        assertEquals("0", AppDriver.settings().getString("tabHome", ""));

        driver.launch();
        driver.waitFor(Duration.ofSeconds(2));
        // driver.started is searched by class, and lastIndexOf finds the entry of the relaunch, so
        // the sublist below covers only activities started since then; if MainAppActivity was
        // never recorded, the index is -1 and subList throws.
        int second = driver.started.lastIndexOf(com.syrotro.office.MainAppActivity.class);
        assertFalse(driver.started.subList(second, driver.started.size()).contains(WelcomePrivacyActivity.class));
        assertEquals(PhoneMainActivity.class, driver.top().getClass());
    }
}
