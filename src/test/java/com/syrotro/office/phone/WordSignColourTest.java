package com.syrotro.office.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.view.View;
import android.view.ViewGroup;

import com.syrotro.office.ui.phone.R;

import emo.wp.control.WordControl;

import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.FileInputStream;

/**
 * Word on the phone: the Sign page's colour row has More, whose pen colour page gives the next
 * stroke a colour of its palette, which the saved file keeps; the sign quick bar's eraser then
 * takes the stroke away.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class WordSignColourTest {

    private final PhoneUser user = new PhoneUser();

    @Test
    public void moreColoursPenStrokeIsSavedAndErased() throws Exception {
        WordControl view = WordEditTest.open(user);
        user.driver.clickId(R.id.yozo_ui_toolbar_button_mode);
        user.tap("Sign");
        user.tapId(R.id.yozo_ui_wp_option_id_sign_color_more);
        // the palette's dark red, which the Sign page's own swatches lack
        View swatch = ((ViewGroup) user.top().findViewById(R.id.yozo_ui_wp_option_id_circle_color_group)).getChildAt(5);
        int colour = (Integer) swatch.getTag();
        swatch.performClick();
        user.tap("Back");

        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = view.getWidth() * 0.3f, y = view.getHeight() * 0.5f;
        WordSignTest.stroke(user.driver, view, at, x, y, x + 200, y + 100);
        assertEquals(colour, WordSignTest.pixel(view, (int) x + 100, (int) y + 50));
        user.driver.clickId(R.id.yozo_ui_toolbar_button_save);
        try (XWPFDocument saved = new XWPFDocument(new FileInputStream(PhoneUser.storage("Documents/report.docx")))) {
            org.w3c.dom.NodeList lines = ((org.w3c.dom.Element) saved.getParagraphs().get(0).getCTP().getDomNode())
                    .getElementsByTagNameNS("urn:schemas-microsoft-com:vml", "polyline");
            assertEquals(String.format("#%06X", colour & 0xFFFFFF), ((org.w3c.dom.Element) lines.item(0)).getAttribute("strokecolor"));
        }

        WordReadQuickBarTest.tapQuick(user, user.top().findViewById(R.id.yozo_ui_app_frame_option_container), "Eraser");
        WordSignTest.stroke(user.driver, view, at, x + 80, y + 30, x + 120, y + 70);
        assertNotEquals(colour, WordSignTest.pixel(view, (int) x + 100, (int) y + 50));
    }
}
