package com.syrotro.office.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.RectF;

import com.syrotro.office.ui.phone.R;

import emo.wp.control.WordControl;

import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFRun;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.openxmlformats.schemas.drawingml.x2006.wordprocessingDrawing.CTAnchor;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.FileInputStream;
import java.util.List;

/**
 * A picture's wrapping and layer on the phone: the inserted picture, tapped, shows the Picture
 * page; its Wrap text page's Square anchors it (wp:anchor, wp:wrapSquare), its Layer page's "Send
 * behind text" puts it behind the text; it is still drawn, and the saved file holds it so. The wrap
 * page then shows it behind the text, and "In line with text" puts it back in line.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class WordPictureWrapTest {

    private final PhoneUser user = new PhoneUser();

    @Test
    public void theTappedPictureIsWrappedAndSentBehindTheText() throws Exception {
        WordControl view = WordEditTest.openWithPicture(user, 40, 30);
        XWPFDocument model = WordEditTest.model(view);

        RectF picture = PhoneUser.drawnPictures(view, 40).get(0);
        WordEditTest.press(user, view, picture.centerX(), picture.centerY(), 50);
        user.await("the picture page", () -> user.top().findViewById(R.id.yozo_ui_wp_option_id_picture_surround) != null
                && user.top().findViewById(R.id.yozo_ui_wp_option_id_picture_surround).isShown());
        user.tapId(R.id.yozo_ui_wp_option_id_picture_surround);
        user.tap("Square");
        assertTrue(anchor(model).isSetWrapSquare());
        assertEquals(0, title(model).getCTR().getDrawingArray(0).sizeOfInlineArray());

        user.tap("Back");
        user.tapId(R.id.yozo_ui_wp_option_id_picture_layer);
        user.tap("Send behind text");
        assertTrue(anchor(model).getBehindDoc());
        assertTrue(anchor(model).isSetWrapNone());
        assertEquals(1, PhoneUser.drawnPictures(view, 40).size());

        user.driver.clickId(R.id.yozo_ui_toolbar_button_save);
        try (XWPFDocument saved = new XWPFDocument(new FileInputStream(PhoneUser.storage("Documents/report.docx")))) {
            CTAnchor kept = anchor(saved);
            assertTrue(kept.getBehindDoc());
            assertTrue(kept.isSetWrapNone());
            assertEquals(40, title(saved).getEmbeddedPictures().get(0).getWidth(), 0.01);
        }

        // the wrap page shows the picture's wrapping, and puts it in line with the text again
        user.tap("Back");
        user.tapId(R.id.yozo_ui_wp_option_id_picture_surround);
        assertTrue(user.top().findViewById(R.id.yozo_ui_wp_option_id_picture_surround_under_text).isSelected());
        user.tap("In line with text");
        assertEquals(1, title(model).getCTR().getDrawingArray(0).sizeOfInlineArray());
        assertEquals(0, title(model).getCTR().getDrawingArray(0).sizeOfAnchorArray());
        assertEquals(1, PhoneUser.drawnPictures(view, 40).size());
    }

    /** The title's last run, which holds the picture. */
    private static XWPFRun title(XWPFDocument document) {
        List<XWPFRun> runs = document.getParagraphs().get(0).getRuns();
        return runs.get(runs.size() - 1);
    }

    /** The anchor (wp:anchor) of the picture in the title's last run. */
    private static CTAnchor anchor(XWPFDocument document) {
        return title(document).getCTR().getDrawingArray(0).getAnchorArray(0);
    }
}
