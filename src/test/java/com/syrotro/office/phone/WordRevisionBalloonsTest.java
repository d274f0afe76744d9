package com.syrotro.office.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputConnection;
import android.widget.TextView;

import com.syrotro.office.ui.phone.R;

import emo.wp.control.WordControl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * The revision balloons in Word on the phone: with the Review page's track changes on, the balloons
 * beside the pages list the text typed, level with its line; a tap on one selects it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class WordRevisionBalloonsTest {

    private final PhoneUser user = new PhoneUser();

    @Test
    public void balloonsListTheTrackedChanges() throws Exception {
        WordControl view = WordEditTest.open(user);
        user.driver.clickId(R.id.yozo_ui_toolbar_button_mode);
        user.tap("Review");
        user.tap("Track changes");
        InputConnection keyboard = WordEditTest.tapEndOfTitle(user, view);
        keyboard.commitText(" 2026", 1);

        View balloons = user.top().findViewById(R.id.wp_balloon_list_view);
        assertTrue(balloons.isShown());
        List<TextView> shown = new ArrayList<>();
        user.await("a balloon", () -> {
            shown.clear();
            collect(balloons, shown);
            return !shown.isEmpty();
        });
        assertEquals(1, shown.size());
        assertEquals(" 2026", shown.get(0).getText().toString());

        shown.get(0).performClick();
        assertEquals(" 2026", view.getSelectedText());
    }

    private static void collect(View view, List<TextView> found) {
        if (view instanceof TextView) {
            found.add((TextView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }
}
