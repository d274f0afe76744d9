package com.syrotro.office.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import emo.main.MainApp;
import emo.pg.view.SlideView;

import org.apache.poi.sl.usermodel.Shape;
import org.apache.poi.xslf.usermodel.XMLSlideShow;
import org.apache.poi.xslf.usermodel.XSLFShape;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.awt.geom.Rectangle2D;

/**
 * A finger on a slide in edit mode: the touch goes through the window (its motion proxy over the
 * slide, which asks the slide view what the finger holds) and selects the text box under it, with
 * no exception; held and moved, the box moves with it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SlideTouchTest {

    private final PhoneUser user = new PhoneUser();

    @Test
    public void fingerSelectsTextBox() throws Exception {
        SlideView view = SlideShapesTest.editThreeSlides(user);
        XSLFShape title = ((XMLSlideShow) MainApp.getInstance().getActiveBinder().getSource()).getSlides().get(0).getShapes().get(0);
        double left = title.getAnchor().getX();
        touch(user, view, title, 0);
        assertSame(title, view.getSelected());
        // held, the box moves with the finger
        touch(user, view, title, 60);
        assertEquals(left + 60 / view.getViewScale(), title.getAnchor().getX(), 0.5);
    }

    /** A finger put down on the shape's middle, moved the pixels to the right and lifted, dispatched to the window as the system does. */
    static void touch(PhoneUser user, SlideView view, Shape<?, ?> shape, float right) {
        View decor = user.top().getWindow().getDecorView();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        Rectangle2D box = shape.getAnchor();
        float x = at[0] + (float) (box.getCenterX() * view.getViewScale()), y = at[1] + (float) (box.getCenterY() * view.getViewScale());
        long down = SystemClock.uptimeMillis();
        decor.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        if (right != 0) {
            decor.dispatchTouchEvent(MotionEvent.obtain(down, down + 20, MotionEvent.ACTION_MOVE, x + right, y, 0));
        }
        decor.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x + right, y, 0));
        user.driver.follow();
    }
}
