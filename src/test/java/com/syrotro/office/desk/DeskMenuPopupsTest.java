package com.syrotro.office.desk;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.syrotro.io.StandIn;
import com.syrotro.multiprocess.AppDeskFrameActivity_WP0;
import com.syrotro.office.TabletUser;
import com.syrotro.office.txt.TxtFiles;
import com.syrotro.office.ui.desk.R;

import emo.wp.control.WordControl;

import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFRun;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * On the desk, through the Word Home tab's pop-ups: the highlight drop-down's colours highlight the
 * selected word, the font size list sizes it, and the line spacing's list of multiples spaces its
 * paragraph.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-xhdpi")
public class DeskMenuPopupsTest {

    private final TabletUser user = new TabletUser();

    @Test
    public void popupsFormatTheSelection() throws Exception {
        DeskWordEditTest.putReport();
        TxtFiles.deskAllDocuments(user);
        WordControl word = DeskDocumentViewTest.open(user, "report.docx", AppDeskFrameActivity_WP0.class, WordControl.class);
        XWPFDocument model = (XWPFDocument) word.getDocument().getSysSheet().getBinder().getSource();
        View highlight = user.driver.top().findViewById(R.id.yozo_ui_sub_menu_wp_start_font_highlight);
        StandIn.await(() -> highlight != null && highlight.isShown());
        // "Sales" selected
        DeskWordEditTest.press(user, word, 72 + 10, 8 + 72 + 14 + 10, 600);
        assertEquals("Sales", word.getSelectedText());

        // the highlight's drop-down arrow, then its first colour, Word's yellow
        ((ViewGroup) highlight).getChildAt(1).performClick();
        user.driver.follow();
        RecyclerView colours = user.driver.view(R.id.yozo_ui_popup_id_highlight_gradient_recyclerview);
        colours.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.yozo_ui_popup_id_color_base_item_tv).performClick();
        // as a person pauses: the menus take no drop-down within a quarter second of the last (BlockUtil)
        user.driver.settle(java.time.Duration.ofSeconds(1));
        XWPFRun sales = model.getParagraphs().get(1).getRuns().get(0);
        assertEquals("Sales", sales.text());
        assertEquals("yellow", sales.getTextHighlightColor().toString());

        // the font size list's 14
        user.tapId(R.id.yozo_ui_sub_menu_wp_start_font_size);
        user.tap("14");
        assertEquals(14, model.getParagraphs().get(1).getRuns().get(0).getFontSizeAsDouble(), 0);

        // line spacing, More spacing, 1.75 from the list of multiples, also where numbers take a decimal comma
        java.util.Locale.setDefault(java.util.Locale.GERMANY);
        user.tapId(R.id.yozo_ui_sub_menu_wp_start_para_line_spacing);
        user.tap(user.text(R.string.yozo_ui_desk_popwindow_multi_line_space));
        user.tap("1.75");
        assertEquals(1.75, model.getParagraphs().get(1).getSpacingBetween(), 0);
    }
}
