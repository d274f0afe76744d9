package com.syrotro.office.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syrotro.AppFrameActivity;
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
 * Word on the phone: in read mode the View page's quick bar offers full screen (the title bar and
 * the panel go, Close brings them back), find (the find bar) and bookmark (one of the name typed,
 * which the model and the saved file hold).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class WordReadQuickBarTest {

    private final PhoneUser user = new PhoneUser();

    @Test
    public void readModeQuickBarGoesFullScreenFindsAndBookmarks() throws Exception {
        WordControl view = WordEditTest.open(user);
        AppFrameActivity window = (AppFrameActivity) user.top();
        View title = window.findViewById(R.id.yozo_ui_app_frame_title_container);
        View panel = window.findViewById(R.id.yozo_ui_app_frame_option_container);
        user.tap("View");

        tapQuick(user, panel, "Full screen");
        assertEquals(View.GONE, title.getVisibility());
        assertEquals(View.GONE, panel.getVisibility());
        user.tap("Close");
        assertEquals(View.VISIBLE, title.getVisibility());
        assertEquals(View.VISIBLE, panel.getVisibility());

        tapQuick(user, panel, "Find");
        assertEquals(View.VISIBLE, window.findViewById(R.id.yozo_ui_app_frame_find_replace_container).getVisibility());
        user.back();

        tapQuick(user, panel, "Bookmark");
        user.type(R.id.yozo_ui_desk_insert, "summary");
        user.tap("OK");
        assertEquals("summary", WordEditTest.model(view).getParagraphs().get(0).getCTP().getBookmarkStartArray(0).getName());
        user.driver.clickId(R.id.yozo_ui_toolbar_button_save);
        try (XWPFDocument saved = new XWPFDocument(new FileInputStream(PhoneUser.storage("Documents/report.docx")))) {
            assertEquals("summary", saved.getParagraphs().get(0).getCTP().getBookmarkStartArray(0).getName());
        }
    }

    /** Taps the item of the window's quick bar (the first row of its panel) that shows the text. */
    static void tapQuick(PhoneUser user, View panel, String text) {
        ViewGroup bar = (ViewGroup) ((ViewGroup) panel).getChildAt(0);
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (text.contentEquals(((TextView) bar.getChildAt(i)).getText())) {
                bar.getChildAt(i).performClick();
                user.driver.follow();
                return;
            }
        }
        throw new AssertionError("the quick bar offers no " + text);
    }
}
