/*
 * Selects the phone UI before each test and sets allowPermissions to false on the driver before
 * launch, so storage requests are refused. It then taps the consent button. Right after the tap
 * the welcome screen is on top and the refusal toast shows. Two seconds later the driver's record
 * of started activities holds the welcome screen but not the main screen.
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

/** On the phone, refusing the storage permission closes the welcome screen. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class FirstRunRefusedTest {

    private final AppDriver driver = new AppDriver();

    @Before
    public void phone() {
        AppDriver.selectUi("phone");
    }

    @Test
    public void refusingStorageClosesTheWelcomeScreen() {
        // Set before launch() so that the refusal applies from the first screen of this run.
        driver.allowPermissions = false;
        driver.launch();
        driver.clickId(R.id.btn_privacy_true);
        assertEquals(PhoneWelcomeActivity.class, driver.top().getClass());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.yozo_string_refuse_files_permission),
                ShadowToast.getTextOfLatestToast());
        driver.waitFor(Duration.ofSeconds(2));
        assertTrue(driver.started.contains(PhoneWelcomeActivity.class));
        assertFalse(driver.started.contains(PhoneMainActivity.class));
    }
}
