/*
 * Draws a red stroke through WordSignTest.strokeRed, saves, and checks with POI that the first
 * paragraph holds a VML polyline of that colour. It then backs out of the window, waits for its
 * controller thread to end, taps report.docx in the file list, and samples a pixel of the new
 * view. The stroke's colour and position are taken before leaving, so the reopened page can be
 * checked against them.
 */
package com.syrotro.office.phone;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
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
 * Word on the phone: a stroke drawn in sign mode is saved with the document (a VML polyline in its
 * colour in the first paragraph), and shows on the page after the file is opened again.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class WordInkSaveTest {

    private final PhoneUser user = new PhoneUser();

    @Test
    public void strokeSavedShowsAfterReopening() throws Exception {
        WordControl view = WordEditTest.open(user);
        Activity window = user.top();
        user.driver.clickId(R.id.yozo_ui_toolbar_button_mode);
        int red = WordSignTest.strokeRed(user, view, R.id.yozo_ui_wp_option_id_sign_color_red, 0.5f);
        // The stroke's point is kept from the first view; the pixel sampled later is 100 right and
        // 50 down from it. For a 1000 x 800 view that is (400, 450).
        float x = view.getWidth() * 0.3f, y = view.getHeight() * 0.5f;
        user.driver.clickId(R.id.yozo_ui_toolbar_button_save);

        try (XWPFDocument saved = new XWPFDocument(new FileInputStream(PhoneUser.storage("Documents/report.docx")))) {
            org.w3c.dom.NodeList lines = ((org.w3c.dom.Element) saved.getParagraphs().get(0).getCTP().getDomNode())
                    .getElementsByTagNameNS("urn:schemas-microsoft-com:vml", "polyline");
            assertEquals(1, lines.getLength());
            // The colour is written as '#' plus six uppercase hex digits, and masking with
            // 0xFFFFFF drops the alpha, so 0xFFFF0000 gives "#FF0000".
            assertEquals(String.format("#%06X", red & 0xFFFFFF), ((org.w3c.dom.Element) lines.item(0)).getAttribute("strokecolor"));
        }

        // Counts live threads named view_controller_thread, and the count taken before leaving is
        // the baseline the wait compares against.
        java.util.function.LongSupplier threads = () -> Thread.getAllStackTraces().keySet().stream()
                .filter(t -> t.getName().equals("view_controller_thread")).count();
        long open = threads.getAsLong();
        // At most five backs, stopping once another activity is on top. Panels or dialogs are
        // closed first, and the loop cannot run forever if the window stays open.
        for (int i = 0; i < 5 && user.top() == window; i++) {
            user.back();
        }
        // the closed window's controller ends its thread
        user.await("the controller's thread to end", () -> threads.getAsLong() < open);
        user.tap("report.docx");
        // Waits for a new activity whose container holds a WordControl with a nonzero width. A
        // view not yet laid out has no pixels to sample.
        user.await("the document again", () -> {
            ViewGroup container = user.top().findViewById(R.id.a0000_main_view_container);
            return user.top() != window && container != null && container.getChildCount() > 0
                    && container.getChildAt(0) instanceof WordControl && container.getChildAt(0).getWidth() > 0;
        });
        WordControl reopened = (WordControl) ((ViewGroup) user.top().findViewById(R.id.a0000_main_view_container)).getChildAt(0);
        assertEquals(red, WordSignTest.pixel(reopened, (int) x + 100, (int) y + 50));
    }
}
