package com.syrotro.office.minipad;

import static org.junit.Assert.assertEquals;

import com.syrotro.office.TabletUser;
import com.syrotro.office.desk.DeskPlaySlidesTest;
import com.syrotro.office.ui.desk.R;
import com.syrotro.office.ui.pad_mini.multiprocess.AppPadFrameActivity_PG0;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * On the minipad, the toolbar's play button plays a three-slide presentation from its first slide
 * full screen; a tap on the right shows the next slide; back ends the show on the window.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h1280dp-port-xhdpi")
public class PadPlaySlidesTest {

    private final TabletUser user = new TabletUser();

    @Test
    public void playsTheSlidesFromTheFirst() throws Exception {
        PadSlidesEditTest.openThreeSlides(user);

        DeskPlaySlidesTest.play(user, R.id.yozo_ui_app_frame_toolbar_play);
        user.driver.back();
        assertEquals(AppPadFrameActivity_PG0.class, user.driver.top().getClass());
    }
}
