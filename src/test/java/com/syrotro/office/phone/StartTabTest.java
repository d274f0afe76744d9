package com.syrotro.office.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import androidx.viewpager.widget.ViewPager;

import com.syrotro.office.phone.manager.BaseFragmentArgsManager;
import com.syrotro.office.phone.ui.common.tool.ToolsMainFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * On the phone in English (four home tabs, no cloud documents): the settings offer the tabs the
 * home has, Tools chosen as the start tab is the tab the next start opens on, and the head image
 * opens Me.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class StartTabTest {

    private final PhoneUser user = new PhoneUser();

    @Test
    public void toolsAsStartTabOpensTools() throws Exception {
        user.start();
        user.tab(user.top().getString(R.string.yozo_ui_my));
        user.tap(user.top().getString(R.string.yozo_ui_system_setting));
        assertFalse(user.texts().contains(user.top().getString(R.string.yozo_ui_cloudfile)));
        user.tap(user.top().getString(R.string.yozo_ui_tools));
        user.back();

        user.top().finishAffinity(); // the user leaves the app; it starts again from the launcher
        user.driver.follow();
        user.driver.launch();
        user.await("the start tab", () -> {
            ViewPager pages = user.top().findViewById(R.id.viewPager);
            return pages != null && pages.getAdapter() != null && pages.getCurrentItem() > 0;
        });
        ViewPager pages = user.top().findViewById(R.id.viewPager);
        assertEquals(ToolsMainFragment.class, BaseFragmentArgsManager.create().get(pages.getCurrentItem()).getFragment());

        // the head image of the title bar opens the Me tab, the last of the four
        user.driver.clickId(R.id.im_title_bar_menu_user);
        user.await("the Me tab", () -> pages.getCurrentItem() == pages.getAdapter().getCount() - 1);
    }
}
