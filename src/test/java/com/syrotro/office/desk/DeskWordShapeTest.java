package com.syrotro.office.desk;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;

import com.syrotro.io.StandIn;
import com.syrotro.multiprocess.AppDeskFrameActivity_WP0;
import com.syrotro.office.TabletUser;
import com.syrotro.office.txt.TxtFiles;
import com.syrotro.office.ui.desk.R;

import emo.wp.control.WordControl;

import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFParagraph;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.w3c.dom.Element;

import java.io.File;

/**
 * Word on the desk: Insert's shape pop-up puts its rectangle in the run at the caret, and the saved
 * .docx has it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-xhdpi")
public class DeskWordShapeTest {

    private final TabletUser user = new TabletUser();

    @Test
    public void insertedRectangleIsSaved() throws Exception {
        File file = DeskWordEditTest.putReport();
        rectangleIsSaved(user, insertRectangle(user), file);
    }

    /** The view's model holds the rectangle {@link #insertRectangle} put in, and File's save writes it into the file. */
    public static void rectangleIsSaved(TabletUser user, WordControl word, File file) {
        XWPFDocument model = (XWPFDocument) word.getDocument().getSysSheet().getBinder().getSource();
        assertEquals(1, vml(model.getParagraphs().get(1), "rect"));

        user.tap(user.text(R.string.yozo_ui_main_option_file));
        user.tapId(R.id.yozo_ui_sub_menu_wp_file_save);
        StandIn.await(() -> DeskWordEditTest.saved(file, p -> vml(p, "rect") == 1));
    }

    /** Opens the report put in Documents and, with Insert's shape pop-up, puts its rectangle at the end of the second paragraph; returns the view. */
    static WordControl insertRectangle(TabletUser user) {
        return insertRectangle(user, open(user));
    }

    /** Opens the report put in Documents; returns the view. */
    static WordControl open(TabletUser user) {
        TxtFiles.deskAllDocuments(user);
        return DeskDocumentViewTest.open(user, "report.docx", AppDeskFrameActivity_WP0.class, WordControl.class);
    }

    /** Puts the rectangle as {@link #insertRectangle(TabletUser)} does into the report the window (desk or minipad) shows; returns the view. */
    public static WordControl insertRectangle(TabletUser user, WordControl word) {
        insert(user, word, R.id.yozo_ui_sub_menu_wp_insert_shape);
        ((ViewGroup) user.driver.view(R.id.yozo_ui_menu_insert_shape_base_container)).getChildAt(0)
                .findViewById(R.id.yozo_ui_menu_insert_shape_item).performClick();
        user.driver.follow();
        return word;
    }

    /** The caret at the end of the report's second paragraph, taps the Insert tab's item. */
    static void insert(TabletUser user, WordControl word, int item) {
        DeskWordEditTest.press(user, word, 300, 8 + 72 + 14 + 10, 50);
        user.tap(user.text(R.string.yozo_ui_desk_menu_item_text_insert));
        user.tapId(item);
    }

    /** Puts the rectangle as {@link #insertRectangle} does and taps it; returns the view. */
    static WordControl selectRectangle(TabletUser user) {
        WordControl word = insertRectangle(user);
        android.graphics.RectF box = com.syrotro.office.phone.WordShapeFormatTest.drawn(word, 0xFF4472C4);
        int[] origin = new int[2];
        word.getLocationInWindow(origin);
        com.syrotro.office.phone.SheetWindowTest.touch(word.getRootView(), origin[0] + box.centerX(), origin[1] + box.centerY());
        user.driver.settle(java.time.Duration.ofSeconds(1));
        return word;
    }

    /** How many VML elements of the name (rect, textbox) the paragraph's runs hold. */
    static int vml(XWPFParagraph paragraph, String name) {
        return ((Element) paragraph.getCTP().getDomNode()).getElementsByTagNameNS("urn:schemas-microsoft-com:vml", name).getLength();
    }
}
