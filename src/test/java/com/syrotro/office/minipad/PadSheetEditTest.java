package com.syrotro.office.minipad;

import com.syrotro.office.R;
import com.syrotro.office.TabletUser;
import com.syrotro.office.desk.DeskSheetEditTest;
import com.syrotro.office.ui.pad_mini.multiprocess.AppPadFrameActivity_SS0;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * On the minipad, as on the desk (DeskSheetEditTest), a new workbook's formula bar enters a value
 * and a formula, and the Home tab's bold makes the selected cell bold.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w800dp-h1280dp-port-xhdpi")
public class PadSheetEditTest {

    private final TabletUser user = new TabletUser();

    @Test
    public void minipadEntersValuesAndBolds() {
        user.startMinipad();
        user.driver.serveFrameService();
        user.tapId(R.id.create_ss);
        DeskSheetEditTest.enterAndBold(user, AppPadFrameActivity_SS0.class);
    }
}
