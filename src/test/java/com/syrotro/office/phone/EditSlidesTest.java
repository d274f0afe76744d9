package com.syrotro.office.phone;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import com.syrotro.office.AppDriver;
import emo.main.MainApp;
import emo.pg.view.PresentationView;

import org.apache.poi.sl.usermodel.SlideShow;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.List;

/**
 * Job 31 on the phone: the edit view of a three-slide presentation shows the slides' thumbnails
 * with their titles under the slide; Insert, New slide adds a slide after the current one; a
 * tapped thumbnail becomes the current slide, and Delete from its menu deletes it; Cut and Paste
 * move a slide; the list and POI's slide show change alike.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class EditSlidesTest {

    private final PhoneUser user = new PhoneUser();

    @Test
    public void addsDeletesAndMovesSlides() throws Exception {
        PlaySlidesTest.openThreeSlides(user);
        Activity window = user.top();
        user.tap("Edit");
        user.await("the slides' list", () -> outline(window) != null);
        SlideShow<?, ?> model = (SlideShow<?, ?>) MainApp.getInstance().getActiveBinder().getSource();
        assertEquals(List.of("Slide One", "1", "Slide Two", "2", "Slide Three", "3"), PlaySlidesTest.drawnTexts(outline(window)));

        user.tap("Insert");
        user.tap("New slide");
        assertEquals(4, outline(window).getChildCount());
        assertEquals(4, model.getSlides().size());
        assertEquals("the new slide follows the first", List.of("2"), PlaySlidesTest.drawnTexts(outline(window).getChildAt(1)));

        outline(window).getChildAt(2).performClick();
        assertEquals(2, MainApp.getInstance().getPresentationView().getPresentation().getSlideIndex());
        outline(window).getChildAt(2).performLongClick();
        user.tap("Delete");
        user.await("the list laid out", () -> !outline(window).isLayoutRequested());
        assertEquals(3, outline(window).getChildCount());
        assertEquals(3, model.getSlides().size());
        assertEquals(List.of("Slide One", "1", "2", "Slide Three", "3"), PlaySlidesTest.drawnTexts(outline(window)));

        // the first slide moved to the end: cut, then pasted after the last
        outline(window).getChildAt(0).performLongClick();
        user.tap("Cut");
        outline(window).getChildAt(1).performLongClick();
        user.tap("Paste");
        user.await("the list laid out", () -> !outline(window).isLayoutRequested());
        assertEquals(List.of("1", "Slide Three", "2", "Slide One", "3"), PlaySlidesTest.drawnTexts(outline(window)));
        assertEquals(3, model.getSlides().size());
    }

    /** The row of the thumbnails under the edit view's slide. */
    static ViewGroup outline(Activity window) {
        View pane = AppDriver.find(window.getWindow().getDecorView(), PresentationView.class);
        View list = pane == null ? null : AppDriver.find(pane, HorizontalScrollView.class);
        return list == null ? null : (ViewGroup) ((ViewGroup) list).getChildAt(0);
    }
}
