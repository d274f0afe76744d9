package com.syrotro.office.phone;

import static org.junit.Assert.assertEquals;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.HorizontalScrollView;

import com.syrotro.office.AppDriver;
import emo.main.MainApp;
import emo.pg.model.PresentationModel;
import emo.pg.model.SlideRenderer;
import emo.pg.view.PageOutlineView;
import emo.pg.view.PresentationView;
import emo.pg.view.SlideView;

import org.apache.poi.sl.usermodel.SlideShow;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.List;

/**
 * On the phone, the edit view of a three-slide presentation shows the slides' thumbnails with their
 * titles under the slide; Insert, New slide adds a slide after the current one; a tapped thumbnail
 * becomes the current slide, and Delete from its menu deletes it; Cut and Paste move a slide, and
 * so does a long-pressed slide dragged; a slide copied and then edited is pasted as it was when
 * copied; the list and POI's slide show change alike.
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
        assertEquals(List.of("Slide One", "1", "Slide Two", "2", "Slide Three", "3"), shown(user.driver, outline(window)));

        user.tap("Insert");
        user.tap("New slide");
        assertEquals(4, outline(window).getChildCount());
        assertEquals(4, model.getSlides().size());
        assertEquals("the new slide follows the first", List.of("Slide One", "1", "2", "Slide Two", "3", "Slide Three", "4"), shown(user.driver, outline(window)));

        outline(window).getChildAt(2).performClick();
        assertEquals(2, MainApp.getInstance().getPresentationView().getPresentation().getSlideIndex());
        outline(window).getChildAt(2).performLongClick();
        user.tap("Delete");
        user.await("the list laid out", () -> !outline(window).isLayoutRequested());
        assertEquals(3, outline(window).getChildCount());
        assertEquals(3, model.getSlides().size());
        assertEquals(List.of("Slide One", "1", "2", "Slide Three", "3"), shown(user.driver, outline(window)));

        // the first slide moved to the end: cut, then pasted after the last
        outline(window).getChildAt(0).performLongClick();
        user.tap("Cut");
        outline(window).getChildAt(1).performLongClick();
        user.tap("Paste");
        user.await("the list laid out", () -> !outline(window).isLayoutRequested());
        assertEquals(List.of("1", "Slide Three", "2", "Slide One", "3"), shown(user.driver, outline(window)));
        assertEquals(3, model.getSlides().size());

        // the last slide long-pressed and dragged before the first
        outline(window).getChildAt(2).performLongClick();
        long now = SystemClock.uptimeMillis();
        outline(window).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 5, 20, 0));
        outline(window).dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 20, 0));
        assertEquals(List.of("Slide One", "1", "2", "Slide Three", "3"), shown(user.driver, outline(window)));

        // the first slide copied, then its text edited: the paste is the slide as it was when copied
        outline(window).getChildAt(0).performClick();
        outline(window).getChildAt(0).performLongClick();
        user.tap("Copy");
        SlideView view = (SlideView) AppDriver.find(window.getWindow().getDecorView(), SlideView.class);
        Rectangle2D at = model.getSlides().get(0).getShapes().get(0).getAnchor();
        float x = (float) (at.getCenterX() * view.getViewScale()), y = (float) (at.getCenterY() * view.getViewScale());
        SlideShapesTest.drag(view, x, y, x, y);
        user.tap("Edit text");
        view.onCreateInputConnection(new EditorInfo()).commitText(" draft", 1);
        SlideShapesTest.drag(view, 5, 5, 5, 5);
        outline(window).getChildAt(0).performLongClick();
        user.tap("Paste");
        user.await("the list laid out", () -> !outline(window).isLayoutRequested());
        assertEquals(List.of("Slide One draft", "1", "Slide One", "2", "3", "Slide Three", "4"), shown(user.driver, outline(window)));
    }

    /**
     * What the slide list shows, once its thumbnails are loaded: for each slide view, the texts of
     * the slide its thumbnail is (the slide drawn as the view's image) and the texts the view
     * draws (the slide's number).
     */
    public static List<String> shown(AppDriver driver, ViewGroup outline) {
        driver.follow();
        List<String> texts = new ArrayList<>();
        PresentationModel slides = MainApp.getInstance().getPresentationView().getPresentation();
        for (int i = 0; i < outline.getChildCount(); i++) {
            PageOutlineView view = (PageOutlineView) outline.getChildAt(i);
            Bitmap image = view.getImage().c();
            Bitmap slide = Bitmap.createBitmap(image.getWidth(), image.getHeight(), image.getConfig());
            SlideRenderer.drawSlide(slide, slides, slides.indexOf(view.getSlide()));
            assertTrue("slide " + (i + 1), slide.sameAs(image));
            SlideRenderer.draw(new Canvas(slide) {
                @Override
                public void drawText(String text, float x, float y, Paint paint) {
                    texts.add(text);
                }
            }, slides, slides.indexOf(view.getSlide()));
            texts.addAll(PlaySlidesTest.drawnTexts(view));
        }
        return texts;
    }

    /** The row of the thumbnails under the edit view's slide. */
    static ViewGroup outline(Activity window) {
        View pane = AppDriver.find(window.getWindow().getDecorView(), PresentationView.class);
        View list = pane == null ? null : AppDriver.find(pane, HorizontalScrollView.class);
        return list == null ? null : (ViewGroup) ((ViewGroup) list).getChildAt(0);
    }
}
