/*
 * Two tests drive the minipad home. The first clicks each side-bar entry from last to first and
 * checks that the pager shows the matching page from MiniPadBaseFragmentArgsHelper.create(). It
 * then clicks the three create buttons, each of which must show its template page. Next it opens
 * the starred list and its search: the first back only closes the search, with no toast, and the
 * second shows the exit notice without finishing. The second test turns the cloud page off through
 * AppConfig.CouldEnable and the helper's cached list, checks the lit colour, and restores both in
 * finally.
 */
package com.syrotro.office.minipad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.syrotro.architecture.AppConfig;
import com.syrotro.architecture.tools.BaseFragmentArgs;
import com.syrotro.office.AppDriver;
import com.syrotro.office.minipad.ui.MiniPadMainActivity;
import com.syrotro.office.minipad.ui.common.recent.FileRecentSearchFragment;
import com.syrotro.office.minipad.ui.common.recents.FileStarSubFragment;
import com.syrotro.office_template.view_desk.TpDeskHomeFragmentPG;
import com.syrotro.office_template.view_desk.TpDeskHomeFragmentSS;
import com.syrotro.office_template.view_desk.TpDeskHomeFragmentWP;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.List;

/**
 * On the minipad, the side bar's tab entries and create entries switch the home's pages, the
 * recents page switches to the starred list, and back closes the page's search before it asks to
 * leave. Without the cloud page, the entry or create button of the page shown is the one lit.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w800dp-h1280dp-port-xhdpi")
public class MinipadHomeTabsTest {

    private final AppDriver driver = new AppDriver();

    @Test
    public void sideBarSwitchesPagesAndBackClosesTheSearchFirst() {
        AppDriver.selectUi("minipad");
        driver.launch();
        MiniPadMainActivity main = (MiniPadMainActivity) driver.settle(Duration.ofSeconds(1));
        ViewPager pager = main.findViewById(R.id.viewPager);
        ViewGroup entries = main.findViewById(R.id.tabLayout);
        // Entry i must select pager item i, whose fragment class is item i of this list.
        List<BaseFragmentArgs> pages = MiniPadBaseFragmentArgsHelper.create();

        // From the last entry to the first; waitFor lets the pager move before each check.
        for (int i = entries.getChildCount() - 1; i >= 0; i--) {
            entries.getChildAt(i).performClick();
            driver.waitFor(Duration.ofSeconds(1));
            assertEquals(i, pager.getCurrentItem());
            assertNotNull(driver.page(pages.get(i).getFragment()));
        }
        // The arrays pair by index: create_wp with TpDeskHomeFragmentWP, create_pg with
        // TpDeskHomeFragmentPG, create_ss with TpDeskHomeFragmentSS.
        int[] creates = {R.id.create_wp, R.id.create_pg, R.id.create_ss};
        Class<?>[] templates = {TpDeskHomeFragmentWP.class, TpDeskHomeFragmentPG.class, TpDeskHomeFragmentSS.class};
        for (int i = 0; i < creates.length; i++) {
            driver.clickId(creates[i]);
            driver.waitFor(Duration.ofSeconds(1));
            assertEquals(templates[i], pages.get(pager.getCurrentItem()).getFragment());
        }

        entries.getChildAt(0).performClick();
        driver.settle(Duration.ofSeconds(1));
        driver.click(main.getString(R.string.yozo_ui_star));
        driver.settle(Duration.ofSeconds(1));
        assertNotNull(driver.page(FileStarSubFragment.class));

        driver.click(main.getString(R.string.yozo_ui_search_blank));
        driver.settle(Duration.ofSeconds(1));
        assertNotNull(driver.page(FileRecentSearchFragment.class));
        // Clears earlier toasts so the count below sees only what this back shows.
        ShadowToast.reset();
        // The first back closes the search page. A zero toast count shows it did not reach the
        // exit notice.
        assertNull(AppDriver.exitStatus(main::onBackPressed));
        driver.settle(Duration.ofSeconds(1));
        assertNull(driver.page(FileRecentSearchFragment.class));
        assertEquals(0, ShadowToast.shownToastCount());

        // With no search open, back shows the exit notice and leaves the activity running.
        assertNull(AppDriver.exitStatus(main::onBackPressed));
        assertFalse(main.isFinishing());
        assertEquals(main.getString(R.string.yozo_ui_home_exit_notice), ShadowToast.getTextOfLatestToast());

        // recreated by the system (a change it does not handle itself), the starred page takes back
        MiniPadMainActivity again = (MiniPadMainActivity) driver.recreate();
        driver.settle(Duration.ofSeconds(1));
        // On the recreated activity, back still gives a null exit status.
        assertNull(AppDriver.exitStatus(again::onBackPressed));
    }

    @Test
    public void withoutTheCloudPageTheShownPagesEntryIsLit() {
        AppDriver.selectUi("minipad");
        // With LazyApplication on, this forces the application to be created, so the flag below is
        // set after the app's own startup.
        RuntimeEnvironment.getApplication();
        AppConfig.CouldEnable = false;
        // Clearing the helper's static list makes it be built again under the new flag. The
        // finally block clears it again so later tests get a list built with the cloud page back.
        ReflectionHelpers.setStaticField(MiniPadBaseFragmentArgsHelper.class, "homeTabEntityList", null);
        try {
            driver.launch();
            MiniPadMainActivity main = (MiniPadMainActivity) driver.settle(Duration.ofSeconds(1));
            ViewGroup entries = main.findViewById(R.id.tabLayout);
            int lit = main.getColor(R.color.yozo_ui_home_gray_color);
            // Entry 4 and the Word create button are each clicked. Each background must then be a
            // ColorDrawable of the gray colour, and the cast fails if it is not.
            entries.getChildAt(4).performClick();
            driver.waitFor(Duration.ofSeconds(1));
            assertEquals(lit, ((ColorDrawable) entries.getChildAt(4).getBackground()).getColor());
            driver.clickId(R.id.create_wp);
            driver.waitFor(Duration.ofSeconds(1));
            assertEquals(lit, ((ColorDrawable) main.findViewById(R.id.create_wp).getBackground()).getColor());
        } finally {
            // Restores the flag even when an assertion fails, since it is static and would leak
            // into later tests.
            AppConfig.CouldEnable = true;
            ReflectionHelpers.setStaticField(MiniPadBaseFragmentArgsHelper.class, "homeTabEntityList", null);
        }
    }
}
