package com.syrotro.office.minipad;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.TextView;

import com.syrotro.office.TabletUser;
import com.syrotro.office.desk.DeskTabRowsTest;
import com.syrotro.office.desk.DeskWordEditTest;
import com.syrotro.office.desk.DeskWordPictureWrapTest;

import emo.wp.control.WordControl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

/**
 * On the minipad, each of Word's tabs, and a tapped picture's Picture tab, stands in one row under
 * the main menu and the document keeps its place whichever shows; the second picture, tapped with
 * the Picture tab showing, shows its width and height there (centimetres).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h1280dp-port-xhdpi")
public class PadTabRowsTest {

    private final TabletUser user = new TabletUser();

    @Test
    public void everyTabIsOneRowAndTheDocumentStays() throws Exception {
        DeskWordEditTest.putReport();
        WordControl word = PadWordEditTest.openHome(user);
        DeskWordPictureWrapTest.insertPictures(user, word, 2);
        int top = DeskTabRowsTest.top(word);
        ViewGroup tabs = user.driver.top().findViewById(R.id.yozo_ui_app_frame_main_menu_container);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            tabs.getChildAt(i).performClick();
            user.driver.waitFor(Duration.ofMillis(300));
            DeskTabRowsTest.assertOneRow(user.driver.top());
            assertEquals(top, DeskTabRowsTest.top(word));
        }
        DeskWordPictureWrapTest.tapPicture(user, word, 0);
        DeskTabRowsTest.assertOneRow(user.driver.top());
        assertEquals(top, DeskTabRowsTest.top(word));
        DeskWordPictureWrapTest.tapPicture(user, word, 1);
        assertEquals(word.getSelectedPicture().getWidth() / (72 / 2.54), number(R.id.yozo_ui_sub_menu_image_width), 0.005);
        assertEquals(word.getSelectedPicture().getDepth() / (72 / 2.54), number(R.id.yozo_ui_sub_menu_image_height), 0.005);
    }

    /** The number in the size picker's field. */
    private float number(int picker) {
        return Float.parseFloat(((TextView) ((ViewGroup) user.driver.view(picker)).getChildAt(1)).getText().toString());
    }
}
