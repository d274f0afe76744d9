/*
 * Opens a one-line Word document in the desk window, enters sign mode from the Sign menu, picks
 * red, and draws a stroke with WordSignTest helpers. The pixel at the stroke's midpoint must match
 * the red resource colour. After switching to the eraser and stroking across that point, the pixel
 * must differ.
 */
package com.syrotro.office.desk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.syrotro.multiprocess.AppDeskFrameActivity_WP0;
import com.syrotro.office.AppDriver;
import com.syrotro.office.TabletUser;
import com.syrotro.office.phone.WordSignTest;
import com.syrotro.office.txt.TxtFiles;
import com.syrotro.office.ui.desk.R;

import emo.wp.control.WordControl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * On the desk, the main menu's Sign puts the Word window in sign mode; a stroke drawn across the
 * page shows in the colour picked, and the eraser takes it away.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-xhdpi")
public class DeskSignTest {

    private final TabletUser user = new TabletUser();

    @Test
    public void strokeDrawnInSignModeShowsUntilErased() throws Exception {
        AppDriver.putWordOnDevice("Documents/report.docx", "Sales grew in every region");
        TxtFiles.deskAllDocuments(user);
        WordControl view = DeskDocumentViewTest.open(user, "report.docx", AppDeskFrameActivity_WP0.class, WordControl.class);
        user.tap("Sign");
        user.tapId(R.id.yozo_ui_sub_menu_sign_color_red);
        // The expected colour comes from the same resource as the red swatch, so the check holds
        // whatever value it defines.
        int red = view.getResources().getColor(R.color.yozo_ui_color_red);

        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The stroke starts at 30% of the width and half the height, away from the view's edges.
        float x = view.getWidth() * 0.3f, y = view.getHeight() * 0.5f;
        WordSignTest.stroke(user.driver, view, at, x, y, x + 200, y + 100);
        // Checks the stroke's midpoint, half of its 200 by 100 offset; with a 1000 by 600 view, x,
        // y is 300, 300 and the point is 400, 350.
        assertEquals(red, WordSignTest.pixel(view, (int) x + 100, (int) y + 50));

        user.tapId(R.id.yozo_ui_sub_menu_sign_type_rubber);
        // The eraser stroke, from x+80, y+30 to x+120, y+70, has the same midpoint x+100, y+50.
        WordSignTest.stroke(user.driver, view, at, x + 80, y + 30, x + 120, y + 70);
        assertNotEquals(red, WordSignTest.pixel(view, (int) x + 100, (int) y + 50));
    }
}
