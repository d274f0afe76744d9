/*
 * Enters full screen from the desk View tab and checks the layout through the window's views. The
 * menu container must be gone, the slide list must be vertical at the left edge, and the browser
 * slide view must start right after it. Leaving through the close button then brings back the
 * menus and title bar. The browser view must be gone, and the list must be horizontal again, with
 * a slide list and slide view inside the presentation view.
 */
package com.syrotro.office.desk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.LinearLayout;

import com.office.browser.pg.BrowserPgView;
import com.syrotro.multiprocess.AppDeskFrameActivity_PG0;
import com.syrotro.office.AppDriver;
import com.syrotro.office.TabletUser;
import com.syrotro.office.phone.PlaySlidesTest;
import com.syrotro.office.txt.TxtFiles;
import com.syrotro.office.ui.desk.R;

import emo.pg.view.OutlineContainer;
import emo.pg.view.PresentationView;
import emo.pg.view.SlideView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

/**
 * The slides' View → Full screen on the desk: the tool bars go, the slide list stands as a column
 * at the start with the slide beside it; the close-full-screen button brings the tool bars back
 * and the normal edit view, the slide list under the slide again.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-xhdpi")
public class DeskSlidesFullScreenTest {

    private final TabletUser user = new TabletUser();

    @Test
    public void fullScreenShowsTheSlideListBesideTheSlideAndLeaves() throws Exception {
        PlaySlidesTest.putThreeSlides();
        TxtFiles.deskAllDocuments(user);
        DeskDocumentViewTest.open(user, "talk.pptx", AppDeskFrameActivity_PG0.class, SlideView.class);
        user.tap(user.text(R.string.yozo_ui_txt_view));
        user.tapId(R.id.yozo_ui_sub_menu_pg_view_full_screen);
        user.driver.settle(Duration.ofSeconds(1));

        View window = user.driver.top().getWindow().getDecorView();
        // A null lookup by id is the check that the menu and tool bar container has been removed.
        assertNull(user.driver.view(R.id.yozo_ui_main_menu_and_toolbar_container));
        OutlineContainer list = AppDriver.find(window, OutlineContainer.class);
        BrowserPgView slide = AppDriver.find(window, BrowserPgView.class);
        assertTrue(list.isShown() && slide.isShown());
        assertEquals(LinearLayout.VERTICAL, list.getOrientation());
        assertEquals(3, list.getChildCount());
        int[] listAt = new int[2], slideAt = new int[2];
        list.getLocationInWindow(listAt);
        slide.getLocationInWindow(slideAt);
        // The list starts at x 0 and the slide where the list ends: with a list 200 px wide, the
        // slide's x must be 200, within 1 px.
        assertEquals(0, listAt[0]);
        assertEquals(list.getWidth(), slideAt[0], 1);

        user.tapId(R.id.yozo_ui_app_frame_close_full_screen_fab);
        user.driver.settle(Duration.ofSeconds(1));
        assertNotNull(user.driver.view(R.id.yozo_ui_main_menu_and_toolbar_container));
        assertNotNull(user.driver.view(R.id.yozo_ui_app_frame_title_container));
        // The browser view is looked up again from the same decor view and must be gone in normal
        // view.
        assertNull(AppDriver.find(window, BrowserPgView.class));
        PresentationView slides = AppDriver.find(window, PresentationView.class);
        assertTrue(AppDriver.find(slides, SlideView.class).isShown());
        assertNotNull(AppDriver.find(slides, OutlineContainer.class));
        // The list reference found in full screen is checked again, now shown and laid out
        // horizontally.
        assertTrue(list.isShown());
        assertEquals(LinearLayout.HORIZONTAL, list.getOrientation());
    }
}
