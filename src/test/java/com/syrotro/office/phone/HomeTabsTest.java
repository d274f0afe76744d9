/*
 * Launches the phone UI, agrees to the privacy screen, and clicks every bottom tab, checking that
 * the pager shows the matching fragment. It then stores "tabHome" as "2", relaunches, and expects
 * the third tab's page. Finally, two back presses are checked: the first shows the exit notice and
 * keeps the activity, and the second exits with status 0. currentPage maps the pager's current
 * index to a fragment class through BaseFragmentArgsManager.create().
 */
package com.syrotro.office.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.syrotro.architecture.tools.BaseFragmentArgs;
import com.syrotro.office.AppDriver;
import com.syrotro.office.phone.manager.BaseFragmentArgsManager;
import com.syrotro.office.phone.ui.PhoneMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

/** On the phone, the tab bar switches pages, the default tab setting holds, back leaves. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class HomeTabsTest {

    private final AppDriver driver = new AppDriver();

    private Fragment currentPage(PhoneMainActivity main) {
        ViewPager pager = main.findViewById(R.id.viewPager);
        // Classes are compared with ==, so a subclass of the expected fragment does not match;
        // null comes back when none is attached, and the assertion then throws.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.getClass() == BaseFragmentArgsManager.create().get(pager.getCurrentItem()).getFragment()) {
                return f;
            }
        }
        return null;
    }

    @Test
    public void tabsSwitchPagesTheDefaultTabHoldsAndBackLeaves() {
        AppDriver.selectUi("phone");
        driver.launch();
        driver.clickId(R.id.btn_privacy_true);
        PhoneMainActivity main = (PhoneMainActivity) driver.waitFor(Duration.ofSeconds(2));
        List<BaseFragmentArgs> tabs = BaseFragmentArgsManager.create();
        // The tab buttons are taken as the children of the bar's first child, assumed to be in the
        // same order as the tabs list.
        ViewGroup tabViews = (ViewGroup) ((ViewGroup) main.findViewById(R.id.ll_main_bottom_tab)).getChildAt(0);
        // Clicking from the last tab down means the first click already leaves the start page; the
        // loop ends on tab 0.
        for (int i = tabs.size() - 1; i >= 0; i--) {
            tabViews.getChildAt(i).performClick();
            driver.follow();
            assertEquals(tabs.get(i).getFragment(), currentPage(main).getClass());
        }

        // commit() writes synchronously, so the relaunch reads "2"; index 2 needs at least three
        // tabs.
        AppDriver.settings().edit().putString("tabHome", "2").commit();
        driver.launch();
        main = (PhoneMainActivity) driver.waitFor(Duration.ofSeconds(2));
        assertEquals(tabs.get(2).getFragment(), currentPage(main).getClass());

        PhoneMainActivity home = main;
        // The first press gives no exit status and only the toast; the second press, below, gives
        // 0.
        assertNull(AppDriver.exitStatus(home::onBackPressed));
        assertFalse(home.isFinishing());
        assertEquals(home.getString(R.string.yozo_ui_home_exit_notice), ShadowToast.getTextOfLatestToast());
        assertEquals(Integer.valueOf(0), AppDriver.exitStatus(home::onBackPressed));
    }
}
