package com.syrotro.office.desk;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.syrotro.multiprocess.AppDeskFrameActivity_WP0;
import com.syrotro.office.AppDriver;
import com.syrotro.office.TabletUser;
import com.syrotro.office.phone.WordGotoPageTest;
import com.syrotro.office.txt.TxtFiles;
import com.syrotro.office.ui.desk.R;

import emo.wp.control.WordControl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * Word on the desk: the View menu's word count lists the document's counts, and its go to page
 * tells a number too large as not a number and moves the view to the page typed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-xhdpi")
public class DeskWordLookOverTest {

    private final TabletUser user = new TabletUser();

    @Test
    public void wordCountAndGoToPage() throws Exception {
        WordGotoPageTest.pages("long.docx", 3);
        TxtFiles.deskAllDocuments(user);
        WordControl word = DeskDocumentViewTest.open(user, "long.docx", AppDeskFrameActivity_WP0.class, WordControl.class);
        user.tap("View");
        user.tap("Word count");
        ListView list = AppDriver.find(user.driver.windows().get(user.driver.windows().size() - 1), ListView.class);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            rows.add(((TextView) row.findViewById(R.id.yozo_ui_count_words_type)).getText() + " "
                    + ((TextView) row.findViewById(R.id.yozo_ui_count_words_text)).getText());
        }
        // the lines "Line 1" to "Line 107"
        assertEquals("Words 214", rows.get(0));
        assertEquals("Paragraphs 107", rows.get(3));
        user.tapId(R.id.btn_ok);

        user.tap("Go to page");
        // a number too large for an int is told as not a number
        user.type(R.id.et_goto_page, "99999999999");
        user.tapId(R.id.btn_ok);
        assertEquals(user.text(R.string.z_fast_positioned_input_not_a_number), ShadowToast.getTextOfLatestToast());
        user.type(R.id.et_goto_page, "3");
        user.tapId(R.id.btn_ok);
        assertEquals((int) (word.getPageView(2).getY() * word.getZoom()), word.getScrollY());
    }
}
