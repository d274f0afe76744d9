package com.syrotro.office.minipad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.syrotro.office.AppDriver;
import com.syrotro.office.MainAppActivity;
import com.syrotro.office.minipad.ui.MiniPadMainActivity;
import com.syrotro.office.minipad.ui.welcome.MinipadWelcomeActivity;
import com.syrotro.office.minipad.ui.welcome.WelcomePrivacyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

/**
 * On the minipad, Chinese version (the only one with the consent screen and the welcome documents):
 * consent, the guide, the storage permission, the welcome documents on the device and in the recent
 * list; the next run goes straight to the home.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "zh-rCN-w800dp-h1280dp-port-xhdpi")
public class MinipadFirstRunTest {

    @Test
    public void consentGuideAndWelcomeDocumentsOnTheFirstRunOnly() throws Exception {
        AppDriver.selectUi("minipad");
        AppDriver driver = new AppDriver();

        assertEquals(WelcomePrivacyActivity.class, driver.launch().getClass());
        driver.clickId(R.id.btn_privacy_true);
        MinipadWelcomeActivity welcome = (MinipadWelcomeActivity) driver.top();

        // the guide, page by page as a swipe settles: its start button shows on the last page only
        ViewPager guide = welcome.findViewById(R.id.view_page_showimg);
        View start = welcome.findViewById(R.id.iv_welcome_sure);
        for (int page = 1; page < guide.getAdapter().getCount(); page++) {
            assertFalse(start.isShown());
            guide.setCurrentItem(page, false);
            driver.waitFor(Duration.ofSeconds(1));
        }
        assertTrue(start.isShown());
        driver.click(welcome.getString(R.string.yozo_ui_use_now));
        assertEquals(MiniPadMainActivity.class, driver.settle(Duration.ofSeconds(1)).getClass());

        List<String> names = Arrays.asList(RuntimeEnvironment.getApplication().getAssets().list("template/welcome"));
        File cloud = new File(AppDriver.storageDir().toFile(), "Yozo_Office/yozoCloud");
        for (String name : names) {
            assertTrue(name, new File(cloud, name).isFile());
        }
        assertTrue(driver.visibleTexts().containsAll(names));

        int second = driver.started.size();
        driver.launch();
        assertEquals(MiniPadMainActivity.class, driver.settle(Duration.ofSeconds(1)).getClass());
        assertEquals(Arrays.asList(MainAppActivity.class, MinipadWelcomeActivity.class, MiniPadMainActivity.class),
                driver.started.subList(second, driver.started.size()));
    }
}
