package com.syrotro.office.desk;

import static org.junit.Assert.assertEquals;

import com.syrotro.AppFrameActivityAbstract;
import com.syrotro.multiprocess.AppDeskFrameActivity_WP0;
import com.syrotro.office.TabletUser;
import com.syrotro.office.txt.TxtFiles;
import com.syrotro.office.ui.desk.R;

import emo.wp.control.WordControl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Word on the desk: the Home tab's find and replace opens the find bar, whose search finds every
 * place of the text and selects the first, and whose next selects the next one.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-xhdpi")
public class DeskWordFindTest {

    private final TabletUser user = new TabletUser();

    @Test
    public void findBarSelectsEachPlace() throws Exception {
        DeskWordEditTest.putReport();
        TxtFiles.deskAllDocuments(user);
        WordControl word = DeskDocumentViewTest.open(user, "report.docx", AppDeskFrameActivity_WP0.class, WordControl.class);
        AppFrameActivityAbstract window = (AppFrameActivityAbstract) user.driver.top();
        user.tapId(R.id.yozo_ui_sub_menu_wp_start_find_replace);
        // "re" in "Quarterly report" and in "Sales grew."
        user.type(R.id.yozo_ui_et_find_content, "re");
        user.tapId(R.id.yozo_ui_iv_icon_search);
        assertEquals(2, window.getActionValue(68));
        assertEquals(10, word.getSelectionStart());
        assertEquals(12, word.getSelectionEnd());
        user.tapId(R.id.yozo_ui_iv_find_next);
        assertEquals(24, word.getSelectionStart());
    }
}
