/*
 * Launches the desk UI twice on one driver and compares the activities started each time. The
 * first run passes the welcome screen to the consent screen; agreeing clears the isFirst setting
 * and reaches the home; the second launch goes to the home with no consent screen. The started
 * list grows across launches, so later checks slice it from a recorded size.
 */
package com.syrotro.office.desk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.syrotro.office.AppDriver;
import com.syrotro.office.MainAppActivity;
import com.syrotro.office.desk.ui.DeskMainActivity;
import com.syrotro.office.desk.ui.welcome.DeskWelcomeActivity;
import com.syrotro.office.desk.ui.welcome.WelcomePrivacyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

import java.time.Duration;
import java.util.Arrays;

/** On the desk: the launcher, the consent screen on the first run, the home after. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w1280dp-h800dp-land-xhdpi")
public class DeskFirstRunTest {

    @Test
    public void consentOnTheFirstRunThenTheHomeAndTheNextRunGoesStraightThere() {
        // Chosen before the driver launches anything.
        AppDriver.selectUi("desk");
        AppDriver driver = new AppDriver();

        assertEquals(WelcomePrivacyActivity.class, driver.launch().getClass());
        assertEquals(Arrays.asList(MainAppActivity.class, DeskWelcomeActivity.class, WelcomePrivacyActivity.class),
                driver.started);

        driver.clickId(R.id.btn_privacy_true);
        assertEquals(DeskMainActivity.class, driver.settle(Duration.ofSeconds(1)).getClass());
        // agreeing starts the welcome screen again, which asks for storage and opens the home
        assertEquals(Arrays.asList(DeskWelcomeActivity.class, DeskMainActivity.class),
                driver.started.subList(3, driver.started.size()));
        // The default true means a missing key would fail too; agreeing must have written false.
        assertFalse(AppDriver.settings().getBoolean("isFirst", true));
        assertTrue(driver.visibleTexts().contains(driver.top().getString(R.string.yozo_ui_all_doc)));

        // Index where the second launch's entries start in the started list.
        int second = driver.started.size();
        driver.launch();
        assertEquals(DeskMainActivity.class, driver.settle(Duration.ofSeconds(1)).getClass());
        // No WelcomePrivacyActivity this time, as the consent was already given.
        assertEquals(Arrays.asList(MainAppActivity.class, DeskWelcomeActivity.class, DeskMainActivity.class),
                driver.started.subList(second, driver.started.size()));
    }
}
