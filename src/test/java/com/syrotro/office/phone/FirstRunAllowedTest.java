/*
 * Selects the phone UI and grants both storage permissions on the application's shadow before the
 * app launches. It then taps the consent button and, after the driver waits two seconds, expects
 * PhoneMainActivity on top.
 */
package com.syrotro.office.phone;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.syrotro.office.AppDriver;
import com.syrotro.office.phone.ui.PhoneMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import java.time.Duration;

/** On the phone, with storage already allowed before the first run, consent leads to the main screen. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class FirstRunAllowedTest {

    @Test
    public void agreeingGoesOnToTheMainScreen() {
        AppDriver.selectUi("phone");
        // Granted before launch(), so the permissions are already held when the first screen
        // shows.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppDriver driver = new AppDriver();
        driver.launch();
        driver.clickId(R.id.btn_privacy_true);
        driver.waitFor(Duration.ofSeconds(2));
        assertEquals(PhoneMainActivity.class, driver.top().getClass());
    }
}
