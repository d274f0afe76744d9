package com.syrotro.office.minipad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.RecyclerView;

import com.syrotro.io.StandIn;
import com.syrotro.office.AppDriver;
import com.syrotro.office.TabletUser;
import com.syrotro.office.desk.DeskDocumentViewTest;
import com.syrotro.office.desk.DeskWordEditTest;
import com.syrotro.office.txt.TxtFiles;
import com.syrotro.office.ui.pad_mini.multiprocess.AppPadFrameActivity_WP0;

import emo.wp.control.WordControl;

import org.apache.poi.xwpf.usermodel.ParagraphAlignment;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFParagraph;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.List;

/**
 * Word on the minipad: the Home tab's bold and its font, alignment and indentation pop-ups format a
 * word the long press selects and its paragraph (one size up, centred, half an inch in) in POI's
 * model; the title row's undo and redo take the indent back and make it again, and the File tab's
 * save writes it all into the file.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h1280dp-port-xhdpi")
public class PadWordEditTest {

    private final TabletUser user = new TabletUser();

    @Test
    public void homePopupsFormatTheSelectedWord() throws Exception {
        File file = DeskWordEditTest.putReport();
        WordControl word = openHome(user);
        XWPFDocument model = (XWPFDocument) word.getDocument().getSysSheet().getBinder().getSource();

        DeskWordEditTest.press(user, word, 72 + 10, 8 + 72 + 14 + 10, 600);
        assertEquals("Sales", word.getSelectedText());
        user.tapId(R.id.yozo_ui_sub_menu_wp_start_font_bold);
        user.tapId(R.id.yozo_ui_sub_menu_wp_start_font_revise);
        user.tapId(R.id.yozo_ui_sub_menu_wp_start_font_size_increase);
        user.tapId(R.id.yozo_ui_sub_menu_wp_start_align);
        List<View> windows = user.driver.windows();
        RecyclerView aligns = AppDriver.find(windows.get(windows.size() - 1), RecyclerView.class);
        aligns.findViewHolderForAdapterPosition(1).itemView.performClick();
        user.driver.follow();
        user.tapId(R.id.yozo_ui_sub_menu_wp_indentation);
        user.tapId(R.id.yozo_ui_sub_menu_wp_start_indent_increase);

        XWPFParagraph sales = DeskWordEditTest.formatted(model, 12);
        assertEquals(720, sales.getIndentationLeft());

        DeskWordEditTest.tapEnabled(user, R.id.yozo_ui_app_frame_toolbar_undo);
        assertEquals("no indent of its own, as before", -1, sales.getIndentationLeft());
        DeskWordEditTest.tapEnabled(user, R.id.yozo_ui_app_frame_toolbar_redo);
        assertEquals(720, sales.getIndentationLeft());

        user.tap(user.text(R.string.yozo_ui_main_option_file));
        user.tapId(R.id.yozo_ui_sub_menu_wp_file_save);
        StandIn.await(() -> DeskWordEditTest.saved(file, p -> p.getIndentationLeft() == 720));
        assertTrue(DeskWordEditTest.saved(file, p -> p.getAlignment() == ParagraphAlignment.CENTER
                && p.getRuns().get(0).isBold() && p.getRuns().get(0).getFontSizeAsDouble() == 12));
    }

    /** Opens Documents/report.docx in the minipad's Word window and shows its Home tab. */
    public static WordControl openHome(TabletUser user) {
        TxtFiles.minipadDocuments(user);
        WordControl word = DeskDocumentViewTest.open(user, "report.docx", AppPadFrameActivity_WP0.class, WordControl.class);
        // the window opens with no sub menu: a tab tapped shows its own
        user.tap(user.text(R.string.yozo_ui_main_option_file));
        user.tap(user.text(R.string.yozo_ui_main_option_home));
        View bold = user.driver.top().findViewById(R.id.yozo_ui_sub_menu_wp_start_font_bold);
        StandIn.await(() -> bold != null && bold.isShown());
        return word;
    }
}
