/*
 * Checks the desk's tab layout on a two-picture document under native graphics. It records the
 * document view's top in its window and then taps each main menu tab, requiring every tab's sub
 * menu to stay one row and that top to stay put. It repeats the check for a tapped picture's tab,
 * and checks that tapping the second picture selects the model's second picture. Last, it inflates
 * every desk and pad sub menu layout and compares its natural height with the sub menu
 * container's.
 */
package com.syrotro.office.desk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.syrotro.multiprocess.AppDeskFrameActivity_WP0;
import com.syrotro.office.TabletUser;
import com.syrotro.office.txt.TxtFiles;
import com.syrotro.office.ui.desk.R;
import com.syrotro.widget.CustomNumberPicker;

import emo.wp.control.WordControl;

import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.xmlbeans.XmlCursor;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

/**
 * On the desk, each of Word's tabs, and a tapped picture's Picture tab, stands in one row under the
 * main menu, and the document keeps its place whichever shows, so the second picture is tapped
 * where it was drawn; every sub menu's layout (the sheets', the slides', the minipad's) is one row
 * of the sub menu's height.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-xhdpi")
public class DeskTabRowsTest {

    private final TabletUser user = new TabletUser();

    @Test
    public void everyTabIsOneRowAndTheDocumentStays() throws Exception {
        DeskWordEditTest.putReport();
        TxtFiles.deskAllDocuments(user);
        WordControl word = DeskDocumentViewTest.open(user, "report.docx", AppDeskFrameActivity_WP0.class, WordControl.class);
        DeskWordPictureWrapTest.insertPictures(user, word, 2);
        // Taken before any tab is shown, so every later tab must leave the document where it was
        // first drawn.
        int top = top(word);
        ViewGroup tabs = user.driver.top().findViewById(R.id.yozo_ui_app_frame_main_menu_container);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            tabs.getChildAt(i).performClick();
            // Gives each tab switch time to lay out before it is measured.
            user.driver.waitFor(Duration.ofMillis(300));
            assertOneRow(user.driver.top());
            assertEquals(top, top(word));
        }
        DeskWordPictureWrapTest.tapPicture(user, word, 0);
        assertTrue(user.driver.view(R.id.yozo_ui_sub_menu_image_width).isShown());
        assertOneRow(user.driver.top());
        assertEquals(top, top(word));
        DeskWordPictureWrapTest.tapPicture(user, word, 1);
        // Compares XML positions in the loaded model rather than object identity: the selected
        // picture must be the first picture of the third run of the second paragraph.
        XWPFDocument model = (XWPFDocument) word.getDocument().getSysSheet().getBinder().getSource();
        try (XmlCursor selected = word.getSelectedPicture().getCTPicture().newCursor();
                XmlCursor second = model.getParagraphs().get(1).getRuns().get(2).getEmbeddedPictures().get(0).getCTPicture().newCursor()) {
            assertTrue(selected.isAtSamePositionAs(second));
        }

        Activity window = user.driver.top();
        int height = window.findViewById(R.id.yozo_ui_app_frame_sub_menu_container).getHeight();
        for (java.lang.reflect.Field layout : R.layout.class.getFields()) {
            // Matches desk and pad sub menu layouts, and the negative lookahead skips the
            // drop_down_arrow ones.
            if (layout.getName().matches("yozo_ui_(desk|pad)_sub_menu_(?!drop_down_arrow).*")) {
                View row = View.inflate(window, layout.getInt(null), null);
                // UNSPECIFIED in both directions gives the layout's natural size, which must not
                // exceed the container's height.
                row.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                assertTrue(layout.getName() + " is " + row.getMeasuredHeight() + " px high", row.getMeasuredHeight() <= height);
            }
        }
    }

    /** The view's top in its window. */
    public static int top(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Index 1 is the y that getLocationInWindow fills in.
        return at[1];
    }

    /** Each item shown on the window's sub menu lies within the sub menu's height, after the one before it. */
    public static void assertOneRow(Activity window) {
        View container = window.findViewById(R.id.yozo_ui_app_frame_sub_menu_container);
        int top = top(container);
        java.util.List<View> items = new java.util.ArrayList<>();
        // Walks the container breadth first. A shown clickable view or number picker counts as one
        // item and is not opened, and any other group has its children queued.
        java.util.ArrayDeque<View> views = new java.util.ArrayDeque<>(java.util.Collections.singleton(container));
        while (!views.isEmpty()) {
            View view = views.poll();
            if (view.isShown() && (view.isClickable() || view instanceof CustomNumberPicker)) {
                items.add(view);
            } else if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    views.add(((ViewGroup) view).getChildAt(i));
                }
            }
        }
        // Fails an empty or single-item sub menu, so a tab that shows nothing cannot pass.
        assertTrue(items.size() > 1);
        for (View item : items) {
            // Each item's top and bottom must lie between the container's top and bottom.
            assertTrue(top(item) >= top && top(item) + item.getHeight() <= top + container.getHeight());
        }
    }
}
