package com.syrotro.office.desk;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.syrotro.io.StandIn;
import com.syrotro.office.TabletUser;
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

/**
 * Word's table borders on the desk: the Table tab's borders pop-up's More, its None, a dashed line
 * and the top edge, then OK (142 with the borders 143 gave) leave the table only a dashed top
 * border, drawn and saved.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-xhdpi")
public class DeskWordTableBorderTest {

    private final TabletUser user = new TabletUser();

    @Test
    public void theMoreBordersPopUpSetsTheTablesBorders() throws Exception {
        File file = DeskWordCellsTest.putTable();
        WordControl word = DeskWordCellsTest.openTable(user);
        XWPFTable table = ((XWPFDocument) word.getDocument().getSysSheet().getBinder().getSource()).getTables().get(0);
        // the caret's cell's red diagonal stays red through More's OK
        org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTc cell = table.getRow(0).getCell(0).getCTTc();
        org.openxmlformats.schemas.wordprocessingml.x2006.main.CTBorder down = (cell.isSetTcPr() ? cell.getTcPr() : cell.addNewTcPr()).addNewTcBorders().addNewTl2Br();
        down.setVal(org.openxmlformats.schemas.wordprocessingml.x2006.main.STBorder.SINGLE);
        down.setColor("FF0000");
        user.tapId(R.id.yozo_ui_sub_menu_table_border);
        user.tapId(R.id.yozo_ui_popup_id_cell_border_more);
        user.tapId(R.id.yozo_ui_popup_id_border_ok);
        assertEquals("FF0000", cell.getTcPr().getTcBorders().getTl2Br().xgetColor().getStringValue());


        user.tapId(R.id.yozo_ui_sub_menu_table_border);
        user.tapId(R.id.yozo_ui_popup_id_cell_border_more);
        user.tapId(R.id.yozo_ui_popup_id_border_set_none);
        RecyclerView styles = user.driver.view(R.id.yozo_ui_popup_id_border_style);
        // the third line: style 2 (dashed), half a point
        styles.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.yozo_ui_popup_id_cell_border_style_item).performClick();
        user.tapId(R.id.yozo_ui_popup_id_border_set_top);
        user.tapId(R.id.yozo_ui_popup_id_border_ok);
        String set = "DASHED 4, NONE, NONE, NONE, NONE, NONE";
        assertEquals(set, borders(table));

        user.tap(user.text(R.string.yozo_ui_main_option_file));
        user.tapId(R.id.yozo_ui_sub_menu_wp_file_save);
        StandIn.await(() -> set.equals(saved(file)));
    }

    /** The table's top, bottom, left, right and inside borders: each one's type, and the top's size. */
    private static String borders(XWPFTable table) {
        return table.getTopBorderType() + " " + table.getTopBorderSize() + ", " + table.getBottomBorderType() + ", " + table.getLeftBorderType()
                + ", " + table.getRightBorderType() + ", " + table.getInsideHBorderType() + ", " + table.getInsideVBorderType();
    }

    /** The saved file's table's borders; null before it is saved. */
    private static String saved(File file) {
        try (XWPFDocument saved = new XWPFDocument(new FileInputStream(file))) {
            return borders(saved.getTables().get(0));
        } catch (Exception e) {
            return null;
        }
    }
}
