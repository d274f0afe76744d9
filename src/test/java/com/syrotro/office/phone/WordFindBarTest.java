package com.syrotro.office.phone;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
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

import java.io.File;
import java.io.FileOutputStream;

/**
 * Find in Word on the phone, tapped as a finger does: the View page offers the find quick option,
 * which opens the find bar in place of the title bar, with the document below it; the bar's search
 * icon finds and selects the word.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class WordFindBarTest {

    private final PhoneUser user = new PhoneUser();

    @Test
    public void theFindQuickOptionsBarFindsTheWord() throws Exception {
        File file = PhoneUser.storage("Documents/minutes.docx");
        file.getParentFile().mkdirs();
        try (XWPFDocument doc = new XWPFDocument(); FileOutputStream out = new FileOutputStream(file)) {
            doc.createParagraph().createRun().setText("Sales grew in May.");
            doc.write(out);
        }
        WordControl view = WordEditTest.open(user, file.getName());
        AppFrameActivity window = (AppFrameActivity) user.top();
        // the window under the trial notice
        user.driver.click("View");
        touch(shown(window.getWindow().getDecorView(), window.getString(R.string.yozo_ui_wp_option_text_view_find)));
        user.type(R.id.yozo_ui_et_find_content, "May");
        touch(window.findViewById(R.id.yozo_ui_iv_icon_search));

        assertEquals(1, window.getActionValue(68));
        assertEquals(14, view.getSelectionStart());
        assertEquals(17, view.getSelectionEnd());
    }

    /** The shown view of the tree that shows the text. */
    private static View shown(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = shown(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** A finger's tap on the middle of the view, sent to its window as the screen sends it. */
    private void touch(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        View root = view.getRootView();
        long now = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        user.driver.follow();
    }
}
