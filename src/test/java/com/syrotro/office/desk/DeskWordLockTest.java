/*
 * Checks that a locked picture cannot be cropped and that its lock is saved. The test opens
 * report.docx in the desk Word activity and inserts one picture. It checks the picture's
 * multi-select item, confirms it and then tries a crop drag. Finally it saves from the toolbar and
 * reads the file back with POI. The file setup, insertion, tapping and dragging come from the
 * other desk tests, so this test uses their page units and their paragraph layout.
 */
package com.syrotro.office.desk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.graphics.RectF;
import android.widget.CheckBox;

import com.syrotro.multiprocess.AppDeskFrameActivity_WP0;
import com.syrotro.office.TabletUser;
import com.syrotro.office.phone.PhoneUser;
import com.syrotro.office.txt.TxtFiles;
import com.syrotro.office.ui.desk.R;

import emo.wp.control.WordControl;

import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFPicture;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.w3c.dom.Element;

import java.io.File;
import java.io.FileInputStream;

/**
 * Lock and the multiple selection in Word on the desk: the Picture tab's Multi-select lists the
 * document's picture; checked, it is locked (371: its a:picLocks noMove and noResize) and OK (377)
 * selects it; with Crop on, its dragged handle leaves it whole; the saved file keeps the lock.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-xhdpi")
public class DeskWordLockTest {

    private final TabletUser user = new TabletUser();

    @Test
    public void aCheckedPictureIsLockedAndSelected() throws Exception {
        // putReport gives the File that save writes to, so the same object is read back after the
        // toolbar save.
        File file = DeskWordEditTest.putReport();
        TxtFiles.deskAllDocuments(user);
        WordControl word = DeskDocumentViewTest.open(user, "report.docx", AppDeskFrameActivity_WP0.class, WordControl.class);
        DeskWordPictureWrapTest.insertPictures(user, word, 1);
        DeskWordPictureWrapTest.tapPicture(user, word, 0);

        user.tapId(R.id.yozo_ui_sub_menu_image_multi_select);
        CheckBox item = user.driver.view(R.id.yozo_ui_popup_id_select_multi_item_checkbox);
        // The checkbox must start unchecked, because performClick toggles it rather than setting
        // it, so a pre-checked item would end up unlocked.
        assertFalse(item.isChecked());
        item.performClick();
        user.tapId(R.id.yozo_ui_popup_select_multi_save);
        assertNotNull(word.getSelectedPicture());

        user.tapId(R.id.yozo_ui_sub_menu_image_clip);
        // This is the same corner-to-middle drag that halves an unlocked picture in the crop test,
        // so an unchanged picture here shows the lock holding.
        RectF box = PhoneUser.drawnPictures(word, 40).get(0);
        DeskWordPictureCropTest.drag(user, word, box.right, box.bottom, box.centerX(), box.centerY());

        user.tapId(R.id.yozo_ui_app_frame_toolbar_save);
        try (XWPFDocument saved = new XWPFDocument(new FileInputStream(file))) {
            // The picture is looked for among the runs of the second paragraph, where the other
            // picture tests find it, and get() throws if no run there has one.
            XWPFPicture picture = saved.getParagraphs().get(1).getRuns().stream().flatMap(run -> run.getEmbeddedPictures().stream()).findFirst().get();
            assertFalse(picture.getCTPicture().getBlipFill().isSetSrcRect());
            // item(0) is null when no picLocks element exists in the DrawingML main namespace,
            // which would make the next line throw rather than fail an assertion.
            Element locks = (Element) ((Element) picture.getCTPicture().getNvPicPr().getCNvPicPr().getDomNode())
                    .getElementsByTagNameNS("http://schemas.openxmlformats.org/drawingml/2006/main", "picLocks").item(0);
            // The attribute text must be exactly "1", so a saved "true" fails here even though
            // both are valid schema booleans.
            assertEquals("1", locks.getAttribute("noMove"));
            assertEquals("1", locks.getAttribute("noResize"));
        }
    }
}
