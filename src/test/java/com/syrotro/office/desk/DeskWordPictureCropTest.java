/*
 * Drives the Picture tab's Crop mode with a synthetic touch drag and checks the result in POI's
 * model, both in memory and after saving. The test inserts one picture and records its width in
 * points. It then drags the bottom-right handle to the picture's centre. The check method then
 * looks for a source rectangle with the right and bottom cut by about half and a picture about
 * half as wide. The drag helper turns page units into window pixels and sends one down-move-up
 * gesture through the root view. The lock and menu tests reuse it for their crops.
 */
package com.syrotro.office.desk;

import static org.junit.Assert.assertEquals;

import android.graphics.RectF;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.syrotro.multiprocess.AppDeskFrameActivity_WP0;
import com.syrotro.office.TabletUser;
import com.syrotro.office.phone.PhoneUser;
import com.syrotro.office.txt.TxtFiles;
import com.syrotro.office.ui.desk.R;

import emo.commonkit.DimensionUtil;
import emo.wp.control.WordControl;

import org.apache.poi.ooxml.util.POIXMLUnits;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFPicture;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.openxmlformats.schemas.drawingml.x2006.main.CTRelativeRect;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileInputStream;

/**
 * The Picture tab's Crop on the desk: with it on, the tapped picture's bottom right handle dragged
 * to its middle cuts off its right and bottom halves (its blip fill's srcRect), the picture half
 * as wide and high; the saved file has it so.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-xhdpi")
public class DeskWordPictureCropTest {

    private final TabletUser user = new TabletUser();

    @Test
    public void theCropCutsThePictureToTheDraggedHandle() throws Exception {
        File file = DeskWordEditTest.putReport();
        TxtFiles.deskAllDocuments(user);
        WordControl word = DeskDocumentViewTest.open(user, "report.docx", AppDeskFrameActivity_WP0.class, WordControl.class);
        DeskWordPictureWrapTest.insertPictures(user, word, 1);
        DeskWordPictureWrapTest.tapPicture(user, word, 0);
        // The width is read before cropping, because check compares the cropped width with half of
        // this value.
        double width = picture(word).getWidth();

        user.tapId(R.id.yozo_ui_sub_menu_image_clip);
        // The drawn picture bounds are in page units, which is what drag expects before it scales
        // them.
        RectF box = PhoneUser.drawnPictures(word, 40).get(0);
        drag(user, word, box.right, box.bottom, box.centerX(), box.centerY());
        // The crop is checked first in the open document's model and then again in the file read
        // back after saving.
        check(picture(word), width);

        user.tap(user.text(R.string.yozo_ui_main_option_file));
        user.tapId(R.id.yozo_ui_sub_menu_wp_file_save);
        try (XWPFDocument saved = new XWPFDocument(new FileInputStream(file))) {
            check(saved.getParagraphs().get(1).getRuns().stream().flatMap(run -> run.getEmbeddedPictures().stream()).findFirst().get(), width);
        }
    }

    /**
     * Reads the POI document behind the open view, so edits can be checked without saving; get()
     * throws if the second paragraph holds no picture.
     */
    private static XWPFPicture picture(WordControl word) {
        return ((XWPFDocument) word.getDocument().getSysSheet().getBinder().getSource()).getParagraphs().get(1).getRuns().stream()
                .flatMap(run -> run.getEmbeddedPictures().stream()).findFirst().get();
    }

    /** A finger from one point of the pages (their units) to another. */
    static void drag(TabletUser user, WordControl word, float x, float y, float toX, float toY) {
        // Page units times density times zoom gives pixels. With xhdpi's density 2 and zoom 1, a
        // point 100 units in becomes 200 pixels, before the view's window offset and scroll are
        // applied.
        float scale = DimensionUtil.density * word.getZoom();
        int[] at = new int[2];
        word.getLocationInWindow(at);
        // Sending the events to the root view lets them pass through the whole view hierarchy to
        // whichever view handles the touch.
        View decor = word.getRootView();
        // All three events share this downTime, which marks them as one gesture; their event times
        // are 0, 50 and 100 ms after it.
        long down = SystemClock.uptimeMillis();
        decor.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, at[0] + x * scale - word.getScrollX(), at[1] + y * scale - word.getScrollY(), 0));
        decor.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_MOVE, at[0] + toX * scale - word.getScrollX(), at[1] + toY * scale - word.getScrollY(), 0));
        // The up event is sent at the move's end point, so the handle is released where it was
        // dragged.
        decor.dispatchTouchEvent(MotionEvent.obtain(down, down + 100, MotionEvent.ACTION_UP, at[0] + toX * scale - word.getScrollX(), at[1] + toY * scale - word.getScrollY(), 0));
        user.driver.follow();
    }

    /** Its right and bottom halves cut off, it is half as wide as it was. */
    private static void check(XWPFPicture picture, double width) {
        // The srcRect edges are read in thousandths of a percent, so 50000 means half the image is
        // cut from that side.
        CTRelativeRect cut = picture.getCTPicture().getBlipFill().getSrcRect();
        // The allowed error of 2000 is 2 percent, which leaves room for rounding from pixels to
        // page units.
        assertEquals(50000, POIXMLUnits.parsePercent(cut.xgetR()), 2000);
        assertEquals(50000, POIXMLUnits.parsePercent(cut.xgetB()), 2000);
        // The left edge must stay uncut, because only the bottom-right handle moved.
        assertEquals(0, POIXMLUnits.parsePercent(cut.xgetL()));
        // The tolerance is a twentieth of the original width. For a picture 30 points wide, the
        // cropped width must be 15 points plus or minus 1.5.
        assertEquals(width / 2, picture.getWidth(), width / 20);
    }
}
