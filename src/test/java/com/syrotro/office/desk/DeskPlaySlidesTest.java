package com.syrotro.office.desk;

import static org.junit.Assert.assertEquals;

import com.syrotro.office.AppDriver;
import com.syrotro.multiprocess.AppDeskFrameActivity_PG0;
import com.syrotro.multiprocess.PGPlayActivity0;
import com.syrotro.office.TabletUser;
import com.syrotro.office.phone.PlaySlidesTest;
import com.syrotro.office.txt.TxtFiles;
import com.syrotro.office.ui.desk.R;

import emo.pg.animatic.SlideShowView;
import emo.pg.view.SlideView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.List;

/**
 * On the desk, a three-slide presentation opened from the desk's file list plays from its first
 * slide full screen (the status bar's play button); a tap on the right shows the next slide; back
 * ends the show on the presentation's window. The minipad's window is the desk's: its toolbar's
 * play button gives the same action (528) that starts the slot's show (615).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-xhdpi")
public class DeskPlaySlidesTest {

    private final TabletUser user = new TabletUser();

    @Test
    public void playsTheSlidesFromTheFirst() throws Exception {
        PlaySlidesTest.putThreeSlides();
        TxtFiles.deskAllDocuments(user);
        DeskDocumentViewTest.open(user, "talk.pptx", AppDeskFrameActivity_PG0.class, SlideView.class);
        // the status bar's play button plays from the current slide, the first one when opened
        play(user, R.id.yozo_ui_app_frame_pg_view_play_view);
        user.driver.back();
        assertEquals(AppDeskFrameActivity_PG0.class, user.driver.top().getClass());
    }

    /** The play button tapped, the show starts with the first slide; a tap at its top right shows the second. */
    public static void play(TabletUser user, int button) throws Exception {
        user.tapId(button);
        TxtFiles.awaitTop(user.driver, PGPlayActivity0.class);
        SlideShowView slides = AppDriver.find(user.driver.top().getWindow().getDecorView(), SlideShowView.class);
        assertEquals(List.of("Slide One"), PlaySlidesTest.drawnTexts(slides));
        user.driver.screenshot(new File("target/screens/desk-play.png"));

        PlaySlidesTest.tapNext(user.driver, slides);
        assertEquals(List.of("Slide Two"), PlaySlidesTest.drawnTexts(slides));
    }
}
