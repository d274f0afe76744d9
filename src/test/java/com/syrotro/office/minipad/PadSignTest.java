/*
 * Checks the minipad's sign mode on a slide by reading pixels. The presentation is put in
 * Documents and opened, Sign and the red colour are tapped, and the red colour resource is read
 * from the view for comparison. Strokes are drawn in view coordinates offset by the view's place
 * in its window. The midpoint of the first stroke must be red. After the rubber is picked, a
 * shorter stroke over that same point must clear it.
 */
package com.syrotro.office.minipad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.syrotro.office.AppDriver;
import com.syrotro.office.TabletUser;
import com.syrotro.office.desk.DeskDocumentViewTest;
import com.syrotro.office.phone.WordSignTest;
import com.syrotro.office.txt.TxtFiles;
import com.syrotro.office.ui.desk.R;
import com.syrotro.office.ui.pad_mini.multiprocess.AppPadFrameActivity_PG0;

import emo.pg.view.SlideView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * On the minipad, the main menu's Sign puts the presentation window in sign mode; a stroke drawn
 * across the slide shows in the colour picked, and the eraser takes it away.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h1280dp-port-xhdpi")
public class PadSignTest {

    private final TabletUser user = new TabletUser();

    @Test
    public void strokeDrawnOnTheSlideShowsUntilErased() throws Exception {
        // Documents is made before the talk is put there; mkdirs does nothing if the folder
        // already exists.
        AppDriver.storageDir().resolve("Documents").toFile().mkdirs();
        DeskDocumentViewTest.putTalk();
        TxtFiles.minipadDocuments(user);
        SlideView view = DeskDocumentViewTest.open(user, "talk.pptx", AppPadFrameActivity_PG0.class, SlideView.class);
        user.tap("Sign");
        user.tapId(R.id.yozo_ui_sub_menu_sign_color_red);
        int red = view.getResources().getColor(R.color.yozo_ui_color_red);

        // at receives the view's left and top in its window, so the stroke helper can turn view
        // coordinates into window touches.
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Starts at 30% across and down the view; a view 1000 by 600 would start at 300, 180.
        float x = view.getWidth() * 0.3f, y = view.getHeight() * 0.3f;
        WordSignTest.stroke(user.driver, view, at, x, y, x + 200, y + 100);
        // The stroke runs from (x, y) to (x + 200, y + 100), so (x + 100, y + 50) is its midpoint,
        // the pixel checked.
        assertEquals(red, WordSignTest.pixel(view, (int) x + 100, (int) y + 50));

        user.tapId(R.id.yozo_ui_sub_menu_sign_type_rubber);
        // From (x + 80, y + 30) to (x + 120, y + 70), the eraser's midpoint is again (x + 100, y +
        // 50).
        WordSignTest.stroke(user.driver, view, at, x + 80, y + 30, x + 120, y + 70);
        // Not-equal is enough: the red must be gone, whatever colour shows under it.
        assertNotEquals(red, WordSignTest.pixel(view, (int) x + 100, (int) y + 50));
    }
}
