/*
 * Inserts two pictures into the report's second paragraph, taps each in turn to wrap it Square,
 * then sends the one tapped last to the back and saves. Stacking is read as each anchor's
 * relativeHeight in POI's model. Wrapping numbers the pictures 1 and 2 in the order they were
 * wrapped, and send to back swaps them, so picture 1 ends at 1 and picture 0 at 2. The saved file
 * is polled until it shows the same swapped order with picture 1 still wrapped Square.
 */
package com.syrotro.office.minipad;

import static org.junit.Assert.assertEquals;

import com.syrotro.io.StandIn;
import com.syrotro.office.TabletUser;
import com.syrotro.office.desk.DeskWordEditTest;
import com.syrotro.office.desk.DeskWordPictureWrapTest;

import emo.wp.control.WordControl;

import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFParagraph;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * Pictures' wrapping and layers on the minipad: two inserted pictures, each tapped, take Square
 * from the Picture tab's Text wrapping pop-up, the later one above the other (relativeHeight);
 * Arrange's "Send to back" puts the later one below; the saved file keeps the order.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h1280dp-port-xhdpi")
public class PadWordPictureLayerTest {

    private final TabletUser user = new TabletUser();

    @Test
    public void theLaterPictureIsSentToTheBack() throws Exception {
        File file = DeskWordEditTest.putReport();
        WordControl word = PadWordEditTest.openHome(user);
        XWPFParagraph sales = ((XWPFDocument) word.getDocument().getSysSheet().getBinder().getSource()).getParagraphs().get(1);
        DeskWordPictureWrapTest.insertPictures(user, word, 2);

        // Each pass taps a picture before opening the wrap pop-up, so the pop-up acts on that
        // picture, and the loop leaves picture 1 selected.
        for (int place = 0; place < 2; place++) {
            DeskWordPictureWrapTest.tapPicture(user, word, place);
            user.tapId(R.id.yozo_ui_sub_menu_image_surround);
            user.tap(user.text(R.string.picturescharts_wrap_square));
        }
        assertEquals(1, DeskWordPictureWrapTest.anchor(sales, 0).getRelativeHeight());
        assertEquals(2, DeskWordPictureWrapTest.anchor(sales, 1).getRelativeHeight());
        // The layer pop-up acts on picture 1, which is still selected from the loop's last pass.
        user.tapId(R.id.yozo_ui_sub_menu_image_layer);
        user.tap(user.text(R.string.picturescharts_layer_back));
        assertEquals(1, DeskWordPictureWrapTest.anchor(sales, 1).getRelativeHeight());
        assertEquals(2, DeskWordPictureWrapTest.anchor(sales, 0).getRelativeHeight());

        user.tap(user.text(R.string.yozo_ui_main_option_file));
        user.tapId(R.id.yozo_ui_sub_menu_wp_file_save);
        StandIn.await(() -> DeskWordEditTest.saved(file, p -> DeskWordPictureWrapTest.anchor(p, 0).getRelativeHeight() == 2
                && DeskWordPictureWrapTest.anchor(p, 1).getRelativeHeight() == 1 && DeskWordPictureWrapTest.anchor(p, 1).isSetWrapSquare()));
    }
}
