package com.syrotro.office.minipad;

import static org.junit.Assert.assertEquals;

import com.syrotro.io.StandIn;
import com.syrotro.office.TabletUser;
import com.syrotro.office.desk.ui.page.convert_tools.ConvertSelectActivityMini;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * The minipad's way to job 47: its Tools tab (logged in against the server stand-in) opens a
 * tool's file selection by the tool's name. The minipad has no history entry of its own: the
 * history (the desk's screen, see desk ConvertHistoryTest) opens after a conversion succeeds,
 * which the stand-in does not do.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w800dp-h1280dp-port-xhdpi")
public class ConvertToolsTest {

    @Test
    public void theToolsTabOpensAToolsFileSelection() throws Exception {
        TabletUser user = TabletUser.startOnMinipad();
        StandIn.loggedIn("secret1");
        user.tap(user.text(R.string.yozo_ui_tools));
        String tool = user.text(R.string.yozo_ui_convert_tools_word_to_pdf);
        user.tap(tool);
        assertEquals(ConvertSelectActivityMini.class, user.driver.top().getClass());
        assertEquals(tool, user.driver.top().getTitle());
    }
}
