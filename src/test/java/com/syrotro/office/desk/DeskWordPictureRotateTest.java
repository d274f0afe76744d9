package com.syrotro.office.desk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.syrotro.io.StandIn;
import com.syrotro.multiprocess.AppDeskFrameActivity_WP0;
import com.syrotro.office.AppDriver;
import com.syrotro.office.TabletUser;
import com.syrotro.office.txt.TxtFiles;
import com.syrotro.office.ui.desk.R;
import com.syrotro.widget.CustomNumberPicker;

import emo.wp.control.WordControl;

import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFParagraph;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.openxmlformats.schemas.drawingml.x2006.main.CTTransform2D;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The Picture tab's Rotate on the desk: the tapped picture's pop-up turns it a quarter to the right,
 * flips it left to right and, through More rotation options, turns it to 45 degrees (its shape
 * properties' xfrm); the saved file has it so.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-xhdpi")
public class DeskWordPictureRotateTest {

    private final TabletUser user = new TabletUser();

    @Test
    public void theRotatePopUpTurnsAndFlipsThePicture() throws Exception {
        File file = DeskWordEditTest.putReport();
        TxtFiles.deskAllDocuments(user);
        WordControl word = DeskDocumentViewTest.open(user, "report.docx", AppDeskFrameActivity_WP0.class, WordControl.class);
        XWPFParagraph sales = ((XWPFDocument) word.getDocument().getSysSheet().getBinder().getSource()).getParagraphs().get(1);
        DeskWordPictureWrapTest.insertPictures(user, word, 1);
        DeskWordPictureWrapTest.tapPicture(user, word, 0);

        user.tapId(R.id.yozo_ui_sub_menu_image_rotate);
        user.tap(user.text(R.string.yozo_ui_pg_option_text_shape_rotate_right));
        assertEquals(90 * 60000, turn(sales).getRot());
        user.tapId(R.id.yozo_ui_sub_menu_image_rotate);
        user.tap(user.text(R.string.phonepages_flip_horizontal));
        assertTrue(turn(sales).getFlipH());
        // the list's last item, More rotation options, scrolled to: its dialog shows 90°, takes 45
        user.tapId(R.id.yozo_ui_sub_menu_image_rotate);
        ((RecyclerView) user.driver.view(R.id.yozo_ui_popup_id_chart_type_recyclerview)).scrollToPosition(4);
        user.driver.follow();
        user.tap(user.text(R.string.picturescharts_rotate_more));
        CustomNumberPicker angle = user.driver.view(R.id.yozo_id_rotate_value);
        assertEquals("90", angle.getFullText());
        AppDriver.find(angle, EditText.class).setText("45");
        user.tapId(R.id.yozo_id_rotate_ok);
        assertEquals(45 * 60000, turn(sales).getRot());

        user.tap(user.text(R.string.yozo_ui_main_option_file));
        user.tapId(R.id.yozo_ui_sub_menu_wp_file_save);
        StandIn.await(() -> DeskWordEditTest.saved(file, p -> turn(p).getRot() == 45 * 60000 && turn(p).getFlipH()));
    }

    /** The paragraph's picture's turn and flips (its pic:spPr's a:xfrm). */
    private static CTTransform2D turn(XWPFParagraph paragraph) {
        return paragraph.getRuns().stream().flatMap(run -> run.getEmbeddedPictures().stream())
                .findFirst().get().getCTPicture().getSpPr().getXfrm();
    }
}
