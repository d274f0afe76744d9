/*
 * Starts the desk with startDesk, unlike the other tests here, which call start, and opens the
 * cloud tab, where the create button is hidden. It then logs in through StandIn and checks that
 * the same page shows the button without being reopened.
 */
package com.syrotro.office.desk;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.syrotro.io.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

import java.time.Duration;

/** On the desk: logged out, the cloud tab offers no new folder; logging in brings it. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w1280dp-h800dp-land-xhdpi")
public class DeskCloudLoginTest {

    private final DeskCloud user = new DeskCloud();

    @Test
    public void newFolderOnlyOnceLoggedIn() throws Exception {
        user.startDesk();
        user.tap(user.text(R.string.yozo_ui_cloudfile));
        assertFalse(user.page().findViewById(R.id.btn_create).isShown());

        StandIn.loggedIn("secret1");
        // Lets the app's pending work run for a second so the page can react to the login before
        // the check.
        user.driver.settle(Duration.ofSeconds(1));
        assertTrue(user.page().findViewById(R.id.btn_create).isShown());
    }
}
