/*
 * Launches the phone UI with a seeded cache folder and checks the application class, the build's
 * format flags, the first screen and that only the week-old cache file is deleted. It then
 * relaunches under the desk and minipad UIs and checks which welcome activity follows
 * MainAppActivity in the driver's record of started activities.
 */
package com.syrotro.office;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.syrotro.io.file.BaseFileConfig;
import com.syrotro.office.desk.ui.welcome.DeskWelcomeActivity;
import com.syrotro.office.minipad.ui.welcome.MinipadWelcomeActivity;
import com.syrotro.office.phone.ui.welcome.WelcomePrivacyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.File;
import java.util.concurrent.TimeUnit;

/** The launcher starts OfficeApp and MainAppActivity, which clears old cache and picks the UI. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class StartTest {

    @Test
    public void launcherStartsTheUiOfTheDeviceType() throws Exception {
        // The UI is selected before the first launch, since the launch reads it to pick the phone
        // screens checked below.
        AppDriver.selectUi("phone");
        File cache = new File(AppDriver.storageDir().toFile(), "yozoCache");
        cache.mkdirs();
        File old = new File(cache, "old.docx");
        File recent = new File(cache, "recent.docx");
        assertTrue(old.createNewFile() && recent.createNewFile());
        // Eight days puts the file past a week's age with a day to spare, while the other file
        // keeps the current time and must survive.
        old.setLastModified(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(8));

        AppDriver driver = new AppDriver();
        driver.launch();

        assertTrue(RuntimeEnvironment.getApplication() instanceof OfficeApp);
        assertTrue(BaseFileConfig.SUPPORT_PDF && BaseFileConfig.SUPPORT_TXT);
        assertFalse(BaseFileConfig.SUPPORT_OFD || BaseFileConfig.SUPPORT_UOF);
        // a first run on a phone: the welcome screen hands over to the consent screen
        assertEquals(WelcomePrivacyActivity.class, driver.top().getClass());
        // The deletion may land after launch returns, so this polls up to 50 times at 20 ms, about
        // one second, before asserting.
        for (int i = 0; i < 50 && old.exists(); i++) {
            Thread.sleep(20);
        }
        assertFalse("week-old cache file is deleted", old.exists());
        assertTrue("newer cache file stays", recent.exists());

        AppDriver.selectUi("desk");
        driver.launch();
        // started accumulates across launches, so lastIndexOf finds this launch's MainAppActivity
        // and the next entry is the activity it handed over to.
        assertEquals(DeskWelcomeActivity.class, driver.started.get(driver.started.lastIndexOf(MainAppActivity.class) + 1));
        AppDriver.selectUi("minipad");
        driver.launch();
        assertEquals(MinipadWelcomeActivity.class, driver.started.get(driver.started.lastIndexOf(MainAppActivity.class) + 1));
    }
}
