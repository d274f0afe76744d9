package com.syrotro.office.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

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
 * Word on the phone: the window's find bar (opened from the View page's find) marks every place of
 * the text and selects the first, its next button selects the next one, and in the replace row
 * replace takes the selected place and replace all the rest, in POI's runs; the bar's back takes
 * the marks away.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class WordFindTest {

    private final PhoneUser user = new PhoneUser();

    @Test
    public void findMarksSelectsAndReplaces() throws Exception {
        File file = PhoneUser.storage("Documents/minutes.docx");
        file.getParentFile().mkdirs();
        try (XWPFDocument doc = new XWPFDocument(); FileOutputStream out = new FileOutputStream(file)) {
            doc.createParagraph().createRun().setText("Sales grew in May.");
            doc.createParagraph().createRun().setText("In May, costs fell; may ends.");
            doc.write(out);
        }
        WordControl view = WordEditTest.open(user, file.getName());
        XWPFDocument model = WordEditTest.model(view);
        user.driver.clickId(R.id.yozo_ui_toolbar_button_mode);

        AppFrameActivity window = (AppFrameActivity) user.top();
        user.tap("View");
        user.tapId(R.id.yozo_ui_wp_option_id_find_replace);
        user.type(R.id.yozo_ui_et_find_content, "May");
        user.tapId(R.id.yozo_ui_iv_icon_search);
        assertEquals(3, window.getActionValue(68));
        assertEquals(1, window.getActionValue(69));
        assertEquals(14, view.getSelectionStart());
        assertEquals(17, view.getSelectionEnd());
        // three places marked yellow, the first one also drawn selected
        assertEquals(3, rects(view, 0x66ffff00));
        assertEquals(1, rects(view, 0x6633b5e5));

        user.tapId(R.id.yozo_ui_iv_find_next);
        assertEquals(2, window.getActionValue(69));
        assertEquals(22, view.getSelectionStart());

        user.tapId(R.id.yozo_ui_iv_find_replace_switch);
        user.tapId(R.id.rb_replace);
        user.type(R.id.yozo_ui_et_replace_content, "June");
        user.tapId(R.id.yozo_ui_iv_replace_one);
        assertEquals("In June, costs fell; may ends.", model.getParagraphs().get(1).getText());
        assertEquals("Sales grew in May.", model.getParagraphs().get(0).getText());
        assertEquals(40, view.getSelectionStart());

        user.tapId(R.id.yozo_ui_tv_replace_all);
        assertEquals("Sales grew in June.", model.getParagraphs().get(0).getText());
        assertEquals("In June, costs fell; June ends.", model.getParagraphs().get(1).getText());
        assertTrue(WordEditTest.drawn(view, null).contains("In June, costs fell; June ends."));

        // the find bar's back takes the marks away
        user.type(R.id.yozo_ui_et_find_content, "June");
        user.tapId(R.id.yozo_ui_iv_icon_search);
        assertEquals(3, rects(view, 0x66ffff00));
        user.tapId(R.id.yozo_ui_iv_back);
        assertEquals(0, rects(view, 0x66ffff00));
    }

    /** How many rectangles of the colour the view draws. */
    private static int rects(View view, int color) {
        int[] count = {0};
        view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawRect(float left, float top, float right, float bottom, Paint paint) {
                count[0] += paint.getColor() == color ? 1 : 0;
                super.drawRect(left, top, right, bottom, paint);
            }
        });
        return count[0];
    }
}
