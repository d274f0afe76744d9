package com.syrotro.office.desk;

import static org.junit.Assert.assertTrue;

import com.syrotro.io.StandIn;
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

import java.io.File;

/**
 * Word on the desk: a selected word enables the Home tab's Copy and Cut (626); Copy, then Paste at
 * the caret puts the word there, saved.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-xhdpi")
public class DeskWordCopyTest {

    private final TabletUser user = new TabletUser();

    @Test
    public void homeCopyAndPasteTheSelectedWord() throws Exception {
        File file = DeskWordEditTest.putReport();
        TxtFiles.deskAllDocuments(user);
        WordControl word = DeskDocumentViewTest.open(user, "report.docx", AppDeskFrameActivity_WP0.class, WordControl.class);

        // a long press selects "Sales"
        DeskWordEditTest.press(user, word, 72 + 10, 8 + 72 + 14 + 10, 600);
        DeskWordEditTest.tapEnabled(user, R.id.yozo_ui_sub_menu_wp_start_copy);
        assertTrue(user.driver.top().findViewById(R.id.yozo_ui_sub_menu_wp_start_cut).isEnabled());
        // the caret after "Quarterly report"
        DeskWordEditTest.press(user, word, 400, 8 + 72 + 8, 50);
        DeskWordEditTest.tapEnabled(user, R.id.yozo_ui_sub_menu_wp_start_paste);

        user.tapId(R.id.yozo_ui_app_frame_toolbar_save);
        StandIn.await(() -> DeskWordEditTest.saved(file,
                p -> p.getDocument().getParagraphs().get(0).getText().equals("Quarterly reportSales")));
    }
}
