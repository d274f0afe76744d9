package com.syrotro.office.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.syrotro.office.ui.phone.R;

import emo.wp.control.WordControl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * Word on the phone: the Sign page puts the window in sign mode; a finger drawn across the page
 * leaves a stroke in the pen colour and width the page chose, which stays on the page after going
 * back to editing; the eraser takes it away.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class WordSignTest {

    private final PhoneUser user = new PhoneUser();

    @Test
    public void strokeDrawnInSignModeStaysOnThePage() throws Exception {
        WordControl view = WordEditTest.open(user);
        user.driver.clickId(R.id.yozo_ui_toolbar_button_mode);
        user.tap("Sign");
        user.tapId(R.id.yozo_ui_wp_option_id_sign_color_red);
        // the widest of the width row's six pens
        ViewGroup widths = user.top().findViewById(R.id.yozo_ui_wp_option_id_sign_pen_size);
        assertEquals(6, widths.getChildCount());
        widths.getChildAt(5).performClick();
        int red = user.top().getResources().getColor(R.color.yozo_ui_color_red);

        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = view.getWidth() * 0.3f, y = view.getHeight() * 0.5f;
        stroke(user.driver, view, at, x, y, x + 200, y + 100);
        assertEquals(red, pixel(view, (int) x + 100, (int) y + 50));
        // 8 px beside the line (7 px from its middle) is within the wide pen
        assertEquals(red, pixel(view, (int) x + 100, (int) y + 58));

        // back to editing, the stroke stays on the page
        user.tap("Home");
        assertEquals(red, pixel(view, (int) x + 100, (int) y + 50));

        user.tap("Sign");
        user.tapId(R.id.yozo_ui_wp_option_id_sign_rubber);
        stroke(user.driver, view, at, x + 80, y + 30, x + 120, y + 70);
        assertNotEquals(red, pixel(view, (int) x + 100, (int) y + 50));
    }

    /**
     * On the Sign page, picks the red pen (the page's red, by id) and draws a stroke over the view
     * from 30 % of its width and the part of its height, 200 by 100 pixels; returns the red.
     */
    static int strokeRed(PhoneUser user, View view, int redId, float height) {
        user.tap("Sign");
        user.tapId(redId);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = view.getWidth() * 0.3f, y = view.getHeight() * height;
        stroke(user.driver, view, at, x, y, x + 200, y + 100);
        return user.top().getResources().getColor(R.color.yozo_ui_color_red);
    }

    /** A finger drawn in steps from the first point to the second, on the window. */
    public static void stroke(com.syrotro.office.AppDriver driver, View view, int[] at, float x1, float y1, float x2, float y2) {
        View decor = view.getRootView();
        long down = SystemClock.uptimeMillis();
        decor.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, at[0] + x1, at[1] + y1, 0));
        for (int i = 1; i <= 10; i++) {
            decor.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 20, MotionEvent.ACTION_MOVE,
                    at[0] + x1 + (x2 - x1) * i / 10, at[1] + y1 + (y2 - y1) * i / 10, 0));
        }
        decor.dispatchTouchEvent(MotionEvent.obtain(down, down + 220, MotionEvent.ACTION_UP, at[0] + x2, at[1] + y2, 0));
        driver.waitFor(java.time.Duration.ofMillis(100));
    }

    public static int pixel(View view, int x, int y) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap.getPixel(x, y);
    }
}
