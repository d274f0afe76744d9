package com.syrotro.office.desk;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.EditText;

import com.syrotro.multiprocess.AppDeskFrameActivity_PG0;
import com.syrotro.multiprocess.PGPlayActivity0;
import com.syrotro.office.AppDriver;
import com.syrotro.office.TabletUser;
import com.syrotro.office.phone.PlaySlidesTest;
import com.syrotro.office.txt.TxtFiles;
import com.syrotro.office.ui.desk.R;

import emo.pg.animatic.SlideShowView;
import emo.pg.view.OutlineContainer;
import emo.pg.view.SlideView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

/**
 * On the desk, from the slides' main menu: the Play tab plays from the current slide and from the
 * beginning; the View tab's Zoom draws the slide at the percent typed and its Fit to screen draws
 * the whole slide as large as the slide view holds it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-xhdpi")
public class DeskPlayViewTabsTest {

    private final TabletUser user = new TabletUser();

    @Test
    public void playTabPlaysAndViewTabZooms() throws Exception {
        PlaySlidesTest.putThreeSlides();
        TxtFiles.deskAllDocuments(user);
        SlideView view = DeskDocumentViewTest.open(user, "talk.pptx", AppDeskFrameActivity_PG0.class, SlideView.class);
        // the second slide's thumbnail tapped, it is the current one
        ((ViewGroup) AppDriver.find(user.driver.top().getWindow().getDecorView(), OutlineContainer.class)).getChildAt(1).performClick();
        user.tap(user.text(R.string.yozo_ui_desk_pg_main_menu_item_text_play));
        assertEquals(List.of("Slide Two"), play(user, R.string.yozo_ui_desk_sub_menu_item_current));
        assertEquals(List.of("Slide One"), play(user, R.string.yozo_ui_desk_sub_menu_item_first));

        zoom(user, view);
    }

    /** The Play tab's item tapped, what the show's first slide draws; back ends the show. */
    public static List<String> play(TabletUser user, int item) {
        user.tap(user.text(item));
        TxtFiles.awaitTop(user.driver, PGPlayActivity0.class);
        List<String> shown = PlaySlidesTest.drawnTexts(AppDriver.find(user.driver.top().getWindow().getDecorView(), SlideShowView.class));
        user.driver.back();
        return shown;
    }

    /** View, Zoom, 150 typed: the slide is drawn at 1.5; View, Fit to screen: the whole slide fills the view's width or height. */
    public static void zoom(TabletUser user, SlideView view) {
        user.tap(user.text(R.string.yozo_ui_txt_view));
        user.tap(user.text(R.string.yozo_ui_desk_sub_menu_item_show_zoom));
        EditText field = AppDriver.find(user.driver.view(R.id.yozo_ui_change_zoom_popwindow_zoom_customize), EditText.class);
        field.requestFocus();
        field.setText("150");
        user.tapId(R.id.btn_save);
        assertEquals(1.5, view.getViewScale(), 0.001);

        user.tap(user.text(R.string.yozo_ui_desk_sub_menu_item_fit_screen));
        double fit = Math.min(view.getWidth() / 720.0, view.getHeight() / 540.0);
        assertEquals(fit, view.getViewScale(), 0.001);
    }
}
