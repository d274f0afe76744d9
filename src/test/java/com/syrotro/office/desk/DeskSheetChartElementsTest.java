package com.syrotro.office.desk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CompoundButton;

import com.syrotro.multiprocess.AppDeskFrameActivity_SS0;
import com.syrotro.office.TabletUser;
import com.syrotro.office.phone.SheetChartElementsTest;
import com.syrotro.office.phone.SheetWindowTest;
import com.syrotro.office.txt.TxtFiles;
import com.syrotro.office.ui.desk.R;

import emo.ss.control.SheetTable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.time.Duration;
import java.util.List;

/**
 * A chart's elements on the desk: the tapped bar chart's Chart tab → Chart elements lists the
 * legend, data labels, axes and gridlines; the legend is taken away and put at the bottom, data
 * labels shown, the major horizontal gridlines taken away, and Switch row/column takes the series
 * from the rows: the grid draws the legend and the labels, and the saved file holds them all.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-xhdpi")
public class DeskSheetChartElementsTest {

    private final TabletUser user = new TabletUser();

    @Test
    public void theElementsAreDrawnAndSaved() throws Exception {
        File file = SheetWindowTest.write("Documents/regions.xlsx", SheetChartElementsTest::salesByRegion);
        SheetTable sheet = openChartTab(user);
        user.tapId(R.id.yozo_ui_sub_menu_chart_element);
        List<String> elements = user.driver.visibleTexts();
        for (String element : new String[]{"Legend", "Data labels", "Axes", "Gridlines"}) {
            assertTrue(element + " in " + elements, elements.contains(element));
        }
        user.tap("Legend");
        user.tap(user.text(R.string.phonepages_none));
        assertEquals(1, SheetChartElementsTest.drawn(sheet, "North"));
        user.tapId(R.id.yozo_ui_sub_menu_chart_element);
        user.tap("Legend");
        user.tap(user.text(R.string.phonepages_legend_bottom));
        user.tapId(R.id.yozo_ui_sub_menu_chart_element);
        user.tap("Data labels");
        user.tap(user.text(R.string.chartelements_values));
        assertEquals(2, SheetChartElementsTest.drawn(sheet, "North"));
        assertEquals(2, SheetChartElementsTest.drawn(sheet, "340"));
        user.tapId(R.id.yozo_ui_sub_menu_chart_element);
        user.tap("Gridlines");
        user.tap(user.text(R.string.chartelements_major_horizontal_gridlines));
        user.tapId(R.id.yozo_ui_sub_menu_chart_switch_row_column);
        user.tapId(R.id.yozo_ui_popup_id_chart_change_to_row);

        user.tapId(R.id.yozo_ui_app_frame_toolbar_save);
        SheetChartElementsTest.assertSaved(file);

        // the horizontal axis's labels taken away show unchecked when Axis labels opens again
        user.tapId(R.id.yozo_ui_sub_menu_chart_element);
        user.tap(user.text(R.string.phonepages_axis_labels));
        user.tap(user.text(R.string.yozo_ui_ss_option_name_chart_x_axis));
        user.tapId(R.id.yozo_ui_base_popupwindow_title_bar_back);
        user.tap(user.text(R.string.phonepages_axis_labels));
        assertFalse(((CompoundButton) user.driver.view(R.id.yozo_ui_popup_id_element_child_item_cb)).isChecked());
    }

    /** Opens regions.xlsx of the desk's documents and taps its chart and the Chart tab; its sheet. */
    static SheetTable openChartTab(TabletUser user) {
        TxtFiles.deskAllDocuments(user);
        SheetTable sheet = DeskDocumentViewTest.open(user, "regions.xlsx", AppDeskFrameActivity_SS0.class, SheetTable.class);
        DeskSheetEditTest.tapCell(user, sheet, "E", "8");
        user.driver.waitFor(Duration.ofMillis(200)); // the selection reaches the menu after 150 ms
        user.tap(user.text(R.string.yozo_ui_desk_sub_menu_item_chart));
        return sheet;
    }
}
