/*
 * Opens a three-slide deck in the desk slide window, opens Go to from Home's find item, and types
 * slide numbers into its field. After each OK, the zero-based slide index is read from MainApp.
 * Typing 4 must leave it at 0, and typing 3 must make it 2 with only "Slide Three" drawn.
 */
package com.syrotro.office.desk;

import static org.junit.Assert.assertEquals;

import com.syrotro.multiprocess.AppDeskFrameActivity_PG0;
import com.syrotro.office.TabletUser;
import com.syrotro.office.phone.PlaySlidesTest;
import com.syrotro.office.txt.TxtFiles;
import com.syrotro.office.ui.desk.R;

import emo.main.MainApp;
import emo.pg.view.SlideView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

/**
 * On the desk, Home's find and select pop-up's Go to opens the go to slide pop-up; slide 3 typed,
 * the window shows slide 3; a number past the last slide changes nothing.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-xhdpi")
public class DeskSlideGotoTest {

    private final TabletUser user = new TabletUser();

    @Test
    public void goesToTheSlideTyped() throws Exception {
        PlaySlidesTest.putThreeSlides();
        TxtFiles.deskAllDocuments(user);
        SlideView view = DeskDocumentViewTest.open(user, "talk.pptx", AppDeskFrameActivity_PG0.class, SlideView.class);

        user.tap(user.text(R.string.yozo_ui_main_option_home));
        user.tapId(R.id.yozo_ui_sub_menu_pg_start_find_replace);
        user.tap("Go to");
        // The range 1-3 in the prompt follows from the three slides written.
        user.await("Enter a slide number (1-3)", true);
        user.type(R.id.et_goto_page, "4");
        user.tapId(R.id.btn_ok);
        // Index 0 is the first slide; a number past the last slide leaves the current slide as it
        // was.
        assertEquals(0, MainApp.getInstance().getPresentationView().getPresentation().getSlideIndex());

        // Typing again into the same field needs the pop-up to stay open after the rejected
        // number.
        user.type(R.id.et_goto_page, "3");
        user.tapId(R.id.btn_ok);
        // Slide number 3 is index 2.
        assertEquals(2, MainApp.getInstance().getPresentationView().getPresentation().getSlideIndex());
        assertEquals(List.of("Slide Three"), PlaySlidesTest.drawnTexts(view));
    }
}
