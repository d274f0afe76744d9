package com.syrotro.office.desk;

import static org.junit.Assert.assertEquals;

import android.widget.Button;

import com.syrotro.office.TabletUser;
import com.syrotro.office.phone.SheetChartDataTest;
import com.syrotro.office.phone.SheetChartElementsTest;
import com.syrotro.office.phone.SheetWindowTest;
import com.syrotro.office.ui.desk.R;

import emo.ss.control.SheetTable;

import org.apache.poi.xssf.usermodel.XSSFChart;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.openxmlformats.schemas.drawingml.x2006.chart.CTBarChart;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileInputStream;

/**
 * A chart's data range on the desk: the tapped chart's Chart tab → Select data shows the Select
 * data bar; A1:B4 dragged on the sheet takes its field, and OK leaves the chart one series,
 * North's: the grid's legend names North alone (South only in its cell), and the saved file holds
 * it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-xhdpi")
public class DeskSheetChartDataTest {

    private final TabletUser user = new TabletUser();

    @Test
    public void aSelectedRangeIsTheChartsData() throws Exception {
        File file = SheetWindowTest.write("Documents/regions.xlsx", SheetChartElementsTest::salesByRegion);
        SheetTable sheet = DeskSheetChartElementsTest.openChartTab(user);
        user.tapId(R.id.yozo_ui_sub_menu_chart_data_source);
        DeskSheetEditTest.tapCell(user, sheet, "A", "1");
        SheetWindowTest.drag(user.driver, sheet, "A", "1", "B", "4");
        assertEquals("=Sales!$A$1:$B$4", SheetChartDataTest.rangeField(user.driver).getText().toString());
        // the bar's OK (a tap on the text "OK" would find the trial notice's)
        SheetChartDataTest.inBar(user.driver, v -> v instanceof Button && ((Button) v).getText().toString().equals("OK")).performClick();
        user.driver.follow();
        assertEquals(2, SheetChartElementsTest.drawn(sheet, "North"));
        assertEquals(1, SheetChartElementsTest.drawn(sheet, "South"));

        user.tapId(R.id.yozo_ui_app_frame_toolbar_save);
        try (XSSFWorkbook saved = new XSSFWorkbook(new FileInputStream(file))) {
            XSSFChart chart = saved.getSheetAt(0).getDrawingPatriarch().getCharts().get(0);
            CTBarChart bars = chart.getCTChart().getPlotArea().getBarChartArray(0);
            assertEquals(1, bars.sizeOfSerArray());
            assertEquals("Sales!$B$2:$B$4", bars.getSerArray(0).getVal().getNumRef().getF());
            assertEquals("Sales!$B$1", bars.getSerArray(0).getTx().getStrRef().getF());
            assertEquals("Sales!$A$2:$A$4", bars.getSerArray(0).getCat().getStrRef().getF());
        }
    }
}
