/*
 * Drives the app through its developer mode switch under Robolectric. It starts in the minipad UI,
 * chosen by a system property, and then clears that property. It then long-presses the logo twice.
 * After each press it checks that the top activity, the "device_type" value in the "device_info"
 * preferences and DeviceInfo.getCurrentDeviceType have all moved on, first to desk (1) and then to
 * phone (2).
 */
package com.syrotro.office;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.syrotro.architecture.DeviceInfo;
import com.syrotro.office.desk.ui.DeskMainActivity;
import com.syrotro.office.minipad.ui.MiniPadMainActivity;
import com.syrotro.office.phone.ui.PhoneMainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import java.time.Duration;

/**
 * The developer switch. A long press on the home's logo stores the next device mode and starts the
 * app anew with it: minipad, then desk, then phone.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class DeviceModeSwitchTest {

    private final AppDriver driver = new AppDriver();

    /**
     * Reads the persisted mode directly from the preferences file, giving 0 when nothing is
     * stored, so the assertions check what was saved and not only what DeviceInfo reports.
     */
    private int storedMode() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("device_info", Context.MODE_PRIVATE)
                .getInt("device_type", 0);
    }

    /**
     * Runs after each test, so a chosen UI cannot leak into later tests when an assertion fails
     * before the in-test clear.
     */
    @After
    public void noChosenUi() {
        System.clearProperty(DeviceInfo.PROPERTY);
    }

    @Test
    public void longPressOnTheLogoCyclesTheDeviceMode() {
        AppDriver.selectUi("minipad");
        driver.launch();
        assertEquals(MiniPadMainActivity.class, driver.settle(Duration.ofSeconds(1)).getClass());
        // from here on the stored mode decides, as on a device
        System.clearProperty(DeviceInfo.PROPERTY);

        driver.top().findViewById(com.syrotro.office.minipad.R.id.logo).performLongClick();
        assertEquals(DeskMainActivity.class, driver.settle(Duration.ofSeconds(1)).getClass());
        assertEquals(1, storedMode());
        assertEquals(1, DeviceInfo.getCurrentDeviceType());

        driver.top().findViewById(com.syrotro.office.desk.R.id.logo).performLongClick();
        // This settle allows two seconds instead of one, and the class of the activity it returns
        // shows which UI the restart opened.
        assertEquals(PhoneMainActivity.class, driver.settle(Duration.ofSeconds(2)).getClass());
        assertEquals(2, storedMode());
        assertEquals(2, DeviceInfo.getCurrentDeviceType());
    }
}
