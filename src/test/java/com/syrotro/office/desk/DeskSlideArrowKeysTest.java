/*
 * Writes the objects deck from SlideObjectsTest, opens talk.pptx in the desk slide window and
 * selects its second shape by touching its centre. A Right and then a Down arrow press go to the
 * top activity. The saved file's anchor for that shape must have moved by ten points on each axis.
 */
package com.syrotro.office.desk;

import static org.junit.Assert.assertEquals;

import android.view.KeyEvent;

import com.syrotro.multiprocess.AppDeskFrameActivity_PG0;
import com.syrotro.office.TabletUser;
import com.syrotro.office.phone.PhoneUser;
import com.syrotro.office.phone.SlideObjectsTest;
import com.syrotro.office.txt.TxtFiles;
import com.syrotro.office.ui.desk.R;

import emo.pg.view.SlideView;

import org.apache.poi.xslf.usermodel.XMLSlideShow;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.awt.geom.Rectangle2D;
import java.io.FileInputStream;

/** Arrow keys on a desk slide: Right and Down move the tapped shape ten points each; saved so. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-xhdpi")
public class DeskSlideArrowKeysTest {

    private final TabletUser user = new TabletUser();

    @Test
    public void rightAndDownMoveTheSelectedShape() throws Exception {
        SlideObjectsTest.putObjects();
        TxtFiles.deskAllDocuments(user);
        SlideView view = DeskDocumentViewTest.open(user, "talk.pptx", AppDeskFrameActivity_PG0.class, SlideView.class);
        // the blue rectangle, at 40, 125 (120 by 60 points)
        float scale = (float) view.getViewScale();
        DeskSlideSelectDesignTest.touch(user, view, 100 * scale, 155 * scale);
        // Each key is sent as a down and an up event, one press per direction.
        for (int key : new int[]{KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_DOWN}) {
            user.driver.top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
            user.driver.top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, key));
        }

        user.tapId(R.id.yozo_ui_app_frame_toolbar_save);
        // This deck is stored under Download, not Documents.
        try (XMLSlideShow saved = new XMLSlideShow(new FileInputStream(PhoneUser.storage("Download/talk.pptx")))) {
            // The anchor 40, 125 moved ten each way gives 50, 135, and the size must stay 120 by
            // 60; index 1 is the slide's second shape.
            assertEquals(new Rectangle2D.Double(50, 135, 120, 60), saved.getSlides().get(0).getShapes().get(1).getAnchor());
        }
    }
}
