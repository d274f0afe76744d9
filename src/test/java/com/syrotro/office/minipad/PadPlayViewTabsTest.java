package com.syrotro.office.minipad;

import static org.junit.Assert.assertEquals;

import com.syrotro.office.TabletUser;
import com.syrotro.office.desk.DeskPlayViewTabsTest;
import com.syrotro.office.ui.desk.R;

import emo.pg.view.SlideView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

/**
 * On the minipad, its Play menu plays the slides from the beginning, its View menu zooms the slide
 * to the percent typed and fits it to the screen, as on the desk.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h1280dp-port-xhdpi")
public class PadPlayViewTabsTest {

    private final TabletUser user = new TabletUser();

    @Test
    public void playMenuPlaysAndViewMenuZooms() throws Exception {
        SlideView view = PadSlidesEditTest.openThreeSlides(user);
        user.tap(user.text(R.string.yozo_ui_desk_pg_main_menu_item_text_play));
        assertEquals(List.of("Slide One"), DeskPlayViewTabsTest.play(user, R.string.yozo_ui_desk_sub_menu_item_first));

        DeskPlayViewTabsTest.zoom(user, view);
    }
}
