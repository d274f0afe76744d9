package com.syrotro.office.desk;

import static org.junit.Assert.assertEquals;

import com.syrotro.multiprocess.AppDeskFrameActivity_SS0;
import com.syrotro.office.TabletUser;
import com.syrotro.office.phone.SheetChartTitleTest;
import com.syrotro.office.phone.SheetEditTest;
import com.syrotro.office.phone.SheetWindowTest;
import com.syrotro.office.txt.TxtFiles;
import com.syrotro.office.ui.desk.R;

import emo.ss.control.SheetTable;

import org.apache.poi.ss.usermodel.ShapeTypes;
import org.apache.poi.xssf.usermodel.XSSFClientAnchor;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.List;

/**
 * The desk's sheet menus follow the selection: with a shape selected the Home tab offers its
 * font and fill but not the cells' items (merge, borders...), with a chart none of them; with a
 * cell selected again all of them can be tapped; while the cell is edited only the font can.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-xhdpi")
public class DeskSheetMenuStatesTest {

    private final TabletUser user = new TabletUser();

    @Test
    public void aSelectedShapeTakesTheCellItemsAway() throws Exception {
        SheetWindowTest.write("Documents/states.xlsx", book -> {
            SheetChartTitleTest.salesChart(book);
            ((XSSFSheet) book.getSheetAt(0)).getDrawingPatriarch()
                    .createSimpleShape(new XSSFClientAnchor(0, 0, 0, 0, 1, 14, 4, 19)).setShapeType(ShapeTypes.RECT);
        });
        TxtFiles.deskAllDocuments(user);
        SheetTable sheet = DeskDocumentViewTest.open(user, "states.xlsx", AppDeskFrameActivity_SS0.class, SheetTable.class);
        DeskSheetEditTest.tapCell(user, sheet, "C", "17");
        user.driver.settle(Duration.ofSeconds(1));
        user.tap(user.text(com.syrotro.office.R.string.yozo_ui_main_option_home));
        assertEquals(List.of(false, false, true, true), homeItems());
        // a chart takes them all
        DeskSheetEditTest.tapCell(user, sheet, "E", "6");
        user.driver.settle(Duration.ofSeconds(1));
        user.tap(user.text(com.syrotro.office.R.string.yozo_ui_main_option_home));
        assertEquals(List.of(false, false, false, false), homeItems());

        DeskSheetEditTest.tapCell(user, sheet, "A", "1");
        user.driver.settle(Duration.ofSeconds(1));
        assertEquals(List.of(true, true, true, true), homeItems());

        // while a cell is edited (its text typed, not entered) only the font stays
        SheetEditTest.formulaField(user.driver.top()).setText("5");
        user.driver.follow();
        user.tap(user.text(com.syrotro.office.R.string.yozo_ui_main_option_home));
        assertEquals(List.of(false, false, true, false), homeItems());
    }

    /** Whether Merge & center, Borders, Bold and Fill can be tapped. */
    private List<Boolean> homeItems() {
        List<Boolean> enabled = new java.util.ArrayList<>();
        for (int id : new int[]{R.id.yozo_ui_sub_menu_ss_start_cell_merge_center, R.id.yozo_ui_sub_menu_ss_start_cell_border,
                R.id.yozo_ui_sub_menu_ss_start_font_bold, R.id.yozo_ui_sub_menu_ss_start_fill}) {
            enabled.add(user.driver.view(id).isEnabled());
        }
        return enabled;
    }
}
