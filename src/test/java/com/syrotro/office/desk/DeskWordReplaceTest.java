/*
 * Opens the report from the desk's document list in Word and replaces every "re" with "RE" through
 * the find bar and its find and replace pop-up. It checks the POI document behind the view
 * straight away, then saves through the File menu and waits until the file on disk holds the same
 * text.
 */
package com.syrotro.office.desk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.syrotro.io.StandIn;
import com.syrotro.multiprocess.AppDeskFrameActivity_WP0;
import com.syrotro.office.TabletUser;
import com.syrotro.office.txt.TxtFiles;
import com.syrotro.office.ui.desk.R;

import emo.wp.control.WordControl;

import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * Word on the desk: the find bar's switch opens the find and replace pop-up, whose replace shows
 * the replace row; replace all replaces every place of the text in POI's runs, and File's save
 * writes it into the file.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-xhdpi")
public class DeskWordReplaceTest {

    private final TabletUser user = new TabletUser();

    @Test
    public void replaceAllIsSaved() throws Exception {
        File file = DeskWordEditTest.putReport();
        TxtFiles.deskAllDocuments(user);
        WordControl word = DeskDocumentViewTest.open(user, "report.docx", AppDeskFrameActivity_WP0.class, WordControl.class);
        // The view's own POI document, so the replacement can be checked before anything is saved.
        XWPFDocument model = (XWPFDocument) word.getDocument().getSysSheet().getBinder().getSource();
        user.tapId(R.id.yozo_ui_sub_menu_wp_start_find_replace);
        user.type(R.id.yozo_ui_et_find_content, "re");
        // The switch opens the pop-up, and its replace button shows the replace row that is typed
        // into next.
        user.tapId(R.id.yozo_ui_iv_find_replace_switch);
        user.tapId(R.id.rb_replace);
        user.type(R.id.yozo_ui_et_replace_content, "RE");
        user.tapId(R.id.yozo_ui_tv_replace_all);
        // Each paragraph holds one "re", so "report" becomes "REport" and "grew" becomes "gREw".
        assertEquals("Quarterly REport", model.getParagraphs().get(0).getText());
        assertEquals("Sales gREw.", model.getParagraphs().get(1).getText());

        user.tap(user.text(R.string.yozo_ui_main_option_file));
        user.tapId(R.id.yozo_ui_sub_menu_wp_file_save);
        // The save may finish later, so this polls until the saved second paragraph reads as
        // replaced. The first paragraph is then checked once.
        StandIn.await(() -> DeskWordEditTest.saved(file, p -> "Sales gREw.".equals(p.getText())));
        assertTrue(DeskWordEditTest.saved(file, p -> p.getDocument().getParagraphs().get(0).getText().equals("Quarterly REport")));
    }
}
