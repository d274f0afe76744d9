package com.syrotro.office.desk;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.syrotro.io.StandIn;
import com.syrotro.multiprocess.AppDeskFrameActivity_WP0;
import com.syrotro.office.TabletUser;
import com.syrotro.office.txt.TxtFiles;
import com.syrotro.office.ui.desk.R;

import emo.wp.control.WordControl;

import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFTable;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileInputStream;
import java.time.Duration;

/**
 * Word on the desk: a tap in a table the Insert tab put in brings the Table tab, whose insert
 * pop-up adds a row below the caret's, whose delete pop-up takes the caret's column away and whose
 * style pop-up gives the table a style; File's save writes them into the file.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-xhdpi")
public class DeskWordTableTest {

    private final TabletUser user = new TabletUser();

    @Test
    public void theTableTabInsertsARowDeletesAColumnAndSetsAStyle() throws Exception {
        File file = DeskWordEditTest.putReport();
        TxtFiles.deskAllDocuments(user);
        WordControl word = DeskDocumentViewTest.open(user, "report.docx", AppDeskFrameActivity_WP0.class, WordControl.class);
        View insert = user.driver.top().findViewById(R.id.yozo_ui_sub_menu_wp_start_font_color);
        StandIn.await(() -> insert != null && insert.isShown());
        editTable(user, word, file);
    }

    /**
     * With report.docx open on the desk or the minipad: a table from the Insert tab after the title,
     * a tap in its first row, then the Table tab's insert (a row below), delete (the column) and
     * style (the second row's third style); the saved file holds them.
     */
    public static void editTable(TabletUser user, WordControl word, File file) throws Exception {
        XWPFDocument model = (XWPFDocument) word.getDocument().getSysSheet().getBinder().getSource();
        DeskWordEditTest.press(user, word, 400, 8 + 72 + 8, 50);
        user.tap(user.text(R.string.yozo_ui_desk_menu_item_text_insert));
        user.tapId(R.id.yozo_ui_sub_menu_wp_insert_table);
        pick(user, R.id.recyclerView_table_style, 0);
        XWPFTable table = model.getTables().get(0);

        DeskWordEditTest.press(user, word, 90, 8 + 72 + 14 + 5, 50);
        // the window takes the selection's change after 150 ms
        user.driver.waitFor(Duration.ofMillis(200));
        user.tapId(R.id.yozo_ui_sub_menu_table_insert);
        pick(user, R.id.yozo_ui_popup_id_chart_type_recyclerview, 1);
        StandIn.await(() -> table.getNumberOfRows() == 5);
        user.tapId(R.id.yozo_ui_sub_menu_table_delete);
        pick(user, R.id.yozo_ui_popup_id_chart_type_recyclerview, 0);
        assertEquals(4, table.getRow(4).getTableCells().size());
        user.tapId(R.id.yozo_ui_sub_menu_table_style);
        pick(user, R.id.recyclerView_table_style, 8 + 3);
        assertEquals("GridTable3-Accent2", table.getStyleID());

        user.tap(user.text(R.string.yozo_ui_main_option_file));
        user.tapId(R.id.yozo_ui_sub_menu_wp_file_save);
        StandIn.await(() -> "GridTable3-Accent2".equals(savedTable(file, 0)));
        assertEquals("5 rows of 4 cells", savedTable(file, 1));
    }

    /** The saved file's first table: its style (0), or its rows and cells (1); null before it is saved. */
    private static String savedTable(File file, int what) {
        try (XWPFDocument saved = new XWPFDocument(new FileInputStream(file))) {
            XWPFTable read = saved.getTables().get(0);
            return what == 0 ? read.getStyleID() : read.getNumberOfRows() + " rows of " + read.getRow(4).getTableCells().size() + " cells";
        } catch (Exception e) {
            return null;
        }
    }

    /** Taps the item at the position of the pop-up's list. */
    private static void pick(TabletUser user, int list, int position) {
        RecyclerView items = user.driver.view(list);
        View item = items.findViewHolderForAdapterPosition(position).itemView;
        View style = item.findViewById(R.id.yozo_ui_item_view_table_style);
        (style != null ? style : item).performClick();
        user.driver.follow();
    }
}
