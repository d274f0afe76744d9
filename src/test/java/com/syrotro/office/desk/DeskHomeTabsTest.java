/*
 * Checks that the home's side-bar entries match DeskBaseFragmentArgsManager's page list one to
 * one, that clicking an entry shows its page and gives only that entry the selected background
 * colour, and that holding Alt shows the shortcut hints while Alt with a digit opens that page.
 * Key events go straight to the activity, so no focused view is needed.
 */
package com.syrotro.office.desk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.syrotro.architecture.tools.BaseFragmentArgs;
import com.syrotro.office.AppDriver;
import com.syrotro.office.desk.ui.DeskMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

import java.time.Duration;
import java.util.List;

/** On the desk, the side bar's tab entries and the Alt shortcuts switch the home's pages. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w1280dp-h800dp-land-xhdpi")
public class DeskHomeTabsTest {

    private final AppDriver driver = new AppDriver();

    /**
     * Sends one key event with the given meta state to the activity, with zero times and repeat
     * count, then waits briefly for the UI.
     */
    private void key(DeskMainActivity main, int action, int code, int meta) {
        main.dispatchKeyEvent(new KeyEvent(0, 0, action, code, 0, meta));
        driver.waitFor(Duration.ofMillis(100));
    }

    @Test
    public void tabEntriesAndAltShortcutsSwitchPages() {
        AppDriver.selectUi("desk");
        driver.launch();
        driver.clickId(R.id.btn_privacy_true);
        DeskMainActivity main = (DeskMainActivity) driver.settle(Duration.ofSeconds(1));
        ViewPager pager = main.findViewById(R.id.viewPager);
        ViewGroup entries = main.findViewById(R.id.tabLayout);
        // The expected pages in entry order; the entry count must equal theirs.
        List<BaseFragmentArgs> pages = DeskBaseFragmentArgsManager.create();
        assertEquals(pages.size(), entries.getChildCount());
        // The background colour an entry has while its page is selected.
        int selected = main.getResources().getColor(R.color.yozo_ui_home_gray_color);

        // Going from the last entry to the first makes each click move the selection off the entry
        // clicked before it.
        for (int i = pages.size() - 1; i >= 0; i--) {
            entries.getChildAt(i).performClick();
            driver.waitFor(Duration.ofSeconds(1));
            assertEquals(i, pager.getCurrentItem());
            assertNotNull(driver.page(pages.get(i).getFragment()));
            for (int j = 0; j < entries.getChildCount(); j++) {
                // Only the clicked entry has the selected colour; the cast needs each entry's
                // background to be a ColorDrawable.
                assertEquals(i == j, ((ColorDrawable) entries.getChildAt(j).getBackground()).getColor() == selected);
            }
        }

        // holding Alt shows the shortcut by every entry; Alt+3 opens the third page
        View firstHint = main.findViewById(R.id.desk_yozo_ui_activity_main_v12);
        assertFalse(firstHint.isShown());
        key(main, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ALT_LEFT, KeyEvent.META_ALT_ON | KeyEvent.META_ALT_LEFT_ON);
        assertTrue(firstHint.isShown());
        // KEYCODE_3 opens index 2, since pages count from 0.
        key(main, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_3, KeyEvent.META_ALT_ON | KeyEvent.META_ALT_LEFT_ON);
        assertEquals(2, pager.getCurrentItem());
        assertNotNull(driver.page(pages.get(2).getFragment()));
        // Releasing Alt with no meta state hides the hints again.
        key(main, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ALT_LEFT, 0);
        assertFalse(firstHint.isShown());
    }
}
