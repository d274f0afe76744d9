package com.syrotro.office.desk;

import static org.junit.Assert.assertEquals;

import android.graphics.RectF;
import android.view.ViewGroup;
import android.widget.EditText;

import com.syrotro.io.StandIn;
import com.syrotro.multiprocess.AppDeskFrameActivity_WP0;
import com.syrotro.office.TabletUser;
import com.syrotro.office.phone.PhoneUser;
import com.syrotro.office.txt.TxtFiles;
import com.syrotro.office.ui.desk.R;

import emo.wp.control.WordControl;

import org.apache.poi.util.Units;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFParagraph;
import org.apache.poi.xwpf.usermodel.XWPFPicture;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.openxmlformats.schemas.drawingml.x2006.wordprocessingDrawing.CTInline;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * A picture's size on the desk: the tapped picture's Picture tab shows its width and height in
 * centimetres; the width's plus makes it a centimetre wider and a typed height makes it 2 cm high,
 * in its shape's extent and its wp:inline's, which the view draws and File's save writes.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-xhdpi")
public class DeskWordPictureSizeTest {

    private static final double CM = 72 / 2.54;

    private final TabletUser user = new TabletUser();

    @Test
    public void thePictureTabShowsAndSetsThePictureSize() throws Exception {
        File file = DeskWordEditTest.putReport();
        TxtFiles.deskAllDocuments(user);
        WordControl word = DeskDocumentViewTest.open(user, "report.docx", AppDeskFrameActivity_WP0.class, WordControl.class);
        DeskWordPictureWrapTest.insertPictures(user, word, 1);
        DeskWordPictureWrapTest.tapPicture(user, word, 0);
        XWPFPicture picture = word.getSelectedPicture();
        double width = picture.getWidth();

        assertEquals(width / CM, Float.parseFloat(field(R.id.yozo_ui_sub_menu_image_width).getText().toString()), 0.005);
        assertEquals(picture.getDepth() / CM, Float.parseFloat(field(R.id.yozo_ui_sub_menu_image_height).getText().toString()), 0.005);

        ((ViewGroup) user.driver.view(R.id.yozo_ui_sub_menu_image_width)).getChildAt(2).performClick();
        user.driver.follow();
        DeskSheetEditTest.enter(user, field(R.id.yozo_ui_sub_menu_image_height), "2");
        check(((XWPFDocument) word.getDocument().getSysSheet().getBinder().getSource()).getParagraphs().get(1), width + CM);
        RectF drawn = PhoneUser.drawnPictures(word, 40).get(0);
        assertEquals(2 * CM, drawn.height(), 0.1);

        user.tap(user.text(R.string.yozo_ui_main_option_file));
        user.tapId(R.id.yozo_ui_sub_menu_wp_file_save);
        StandIn.await(() -> DeskWordEditTest.saved(file, p -> p.getRuns().size() > 1 && Math.abs(p.getRuns().get(1).getEmbeddedPictures().get(0).getDepth() - 2 * CM) < 0.1));
        DeskWordEditTest.saved(file, p -> check(p, width + CM));
    }

    /** The field of the Picture tab's size picker. */
    private EditText field(int picker) {
        return (EditText) ((ViewGroup) user.driver.view(picker)).getChildAt(1);
    }

    /** The paragraph's picture is the width (points) and 2 cm high, in its shape and its wp:inline. */
    private static boolean check(XWPFParagraph paragraph, double width) {
        XWPFPicture picture = paragraph.getRuns().get(1).getEmbeddedPictures().get(0);
        CTInline inline = paragraph.getRuns().get(1).getCTR().getDrawingArray(0).getInlineArray(0);
        assertEquals(width, picture.getWidth(), 0.1);
        assertEquals(2 * CM, picture.getDepth(), 0.1);
        assertEquals(Units.toEMU(width), inline.getExtent().getCx(), Units.EMU_PER_POINT / 10);
        assertEquals(Units.toEMU(2 * CM), inline.getExtent().getCy(), Units.EMU_PER_POINT / 10);
        return true;
    }
}
