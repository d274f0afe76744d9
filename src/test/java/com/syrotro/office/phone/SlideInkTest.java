package com.syrotro.office.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Activity;

import com.syrotro.office.ui.phone.R;

import emo.pg.view.SlideView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * Slides on the phone: the Sign page puts the slide view in sign mode; a finger drawn over the
 * slide leaves a stroke in the chosen colour, which stays with its slide (not on another slide)
 * after going back to editing and into sign mode again; the eraser takes it away.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SlideInkTest {

    private final PhoneUser user = new PhoneUser();

    @Test
    public void strokeDrawnOnASlideStaysWithItUntilErased() throws Exception {
        SlideView view = SlideShapesTest.editThreeSlides(user);
        Activity window = user.top();
        int red = WordSignTest.strokeRed(user, view, R.id.yozo_ui_pg_option_id_sign_color_red, 0.3f);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = view.getWidth() * 0.3f, y = view.getHeight() * 0.3f;
        assertEquals(red, WordSignTest.pixel(view, (int) x + 100, (int) y + 50));

        // back to editing: the second slide has no stroke, the first keeps its own
        user.tap("Home");
        EditSlidesTest.outline(window).getChildAt(1).performClick();
        assertNotEquals(red, WordSignTest.pixel(view, (int) x + 100, (int) y + 50));
        EditSlidesTest.outline(window).getChildAt(0).performClick();
        assertEquals(red, WordSignTest.pixel(view, (int) x + 100, (int) y + 50));

        user.tap("Sign");
        user.tapId(R.id.yozo_ui_pg_option_id_sign_rubber);
        WordSignTest.stroke(user.driver, view, at, x + 80, y + 30, x + 120, y + 70);
        assertNotEquals(red, WordSignTest.pixel(view, (int) x + 100, (int) y + 50));
    }}
