package com.syrotro.office.desk;

import static org.junit.Assert.assertTrue;

import android.graphics.RectF;

import com.syrotro.io.StandIn;
import com.syrotro.multiprocess.AppDeskFrameActivity_WP0;
import com.syrotro.office.TabletUser;
import com.syrotro.office.phone.PhoneUser;
import com.syrotro.office.txt.TxtFiles;
import com.syrotro.office.ui.desk.R;

import emo.commonkit.DimensionUtil;
import emo.wp.control.WordControl;

import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFParagraph;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.openxmlformats.schemas.drawingml.x2006.wordprocessingDrawing.CTAnchor;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.time.Duration;

/**
 * A picture's wrapping and layer on the desk: the inserted picture, tapped, shows the Picture tab;
 * its Text wrapping pop-up's Tight anchors it (wp:anchor, wp:wrapTight), its Arrange pop-up's "Send
 * behind text" puts it behind the text, and File's save writes it so.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-xhdpi")
public class DeskWordPictureWrapTest {

    private final TabletUser user = new TabletUser();

    @Test
    public void theTappedPictureIsWrappedTightAndSentBehindTheText() throws Exception {
        File file = DeskWordEditTest.putReport();
        TxtFiles.deskAllDocuments(user);
        WordControl word = DeskDocumentViewTest.open(user, "report.docx", AppDeskFrameActivity_WP0.class, WordControl.class);
        XWPFDocument model = (XWPFDocument) word.getDocument().getSysSheet().getBinder().getSource();
        insertPictures(user, word, 1);

        tapPicture(user, word, 0);
        user.tapId(R.id.yozo_ui_sub_menu_image_surround);
        user.tap(user.text(R.string.picturescharts_wrap_tight));
        assertTrue(anchor(model.getParagraphs().get(1), 0).isSetWrapTight());
        user.tapId(R.id.yozo_ui_sub_menu_image_layer);
        user.tap(user.text(R.string.picturescharts_layer_behind_text));
        assertTrue(anchor(model.getParagraphs().get(1), 0).getBehindDoc());

        user.tap(user.text(R.string.yozo_ui_main_option_file));
        user.tapId(R.id.yozo_ui_sub_menu_wp_file_save);
        StandIn.await(() -> DeskWordEditTest.saved(file, p -> anchor(p, 0).isSetWrapNone() && anchor(p, 0).getBehindDoc()));
    }

    /** Puts pictures from the gallery (red, 40 by 30) at the end of the second paragraph, one after the other, from the Insert tab. */
    public static void insertPictures(TabletUser user, WordControl word, int count) throws Exception {
        DeskWordEditTest.press(user, word, 300, 8 + 72 + 14 + 10, 50);
        user.tap(user.text(R.string.yozo_ui_desk_menu_item_text_insert));
        for (int i = 0; i < count; i++) {
            user.tapId(R.id.yozo_ui_sub_menu_wp_insert_image);
            user.tap(user.text(R.string.yozo_ui_desk_insert_image_gallery));
            PhoneUser.answerPicker(user.driver, 40, 30);
        }
    }

    /** Taps the drawn picture of the place (in the order drawn), which shows its Picture tab. */
    public static void tapPicture(TabletUser user, WordControl word, int place) {
        RectF box = PhoneUser.drawnPictures(word, 40).get(place);
        float scale = DimensionUtil.density * word.getZoom();
        DeskWordEditTest.press(user, word, box.centerX() - Math.max(0, (word.getWidth() / scale - word.getPageSetup()[0]) / 2), box.centerY(), 50);
        user.driver.waitFor(Duration.ofMillis(200)); // the selection reaches the menu after 150 ms
    }

    /** The anchor (wp:anchor) of the paragraph's picture of the place. */
    public static CTAnchor anchor(XWPFParagraph paragraph, int place) {
        return paragraph.getRuns().stream().flatMap(run -> run.getCTR().getDrawingList().stream())
                .skip(place).findFirst().get().getAnchorArray(0);
    }
}
