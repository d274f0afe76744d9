/*
 * Opens a chart workbook built by SheetChartElementsTest::salesByRegion on the desk and uses the
 * chart's object menu twice. After Switch row/column the file is saved and read back with POI's
 * XSSF classes to inspect the bar chart's series. The chart is then tapped again, and the Select
 * data bar's range field is compared with the chart's source range.
 */
package com.syrotro.office.desk;

import static org.junit.Assert.assertEquals;

import com.syrotro.multiprocess.AppDeskFrameActivity_SS0;
import com.syrotro.office.TabletUser;
import com.syrotro.office.phone.SheetChartDataTest;
import com.syrotro.office.phone.SheetChartElementsTest;
import com.syrotro.office.phone.SheetWindowTest;
import com.syrotro.office.txt.TxtFiles;
import com.syrotro.office.ui.desk.R;

import emo.ss.control.SheetTable;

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
 * A sheet chart's object menu on the desk: the tapped chart's Switch row/column takes its series
 * from the range's rows (a month a series, saved so), and its Select data opens the Select data bar
 * with the chart's range.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-xhdpi")
public class DeskSheetObjectMenuTest {

    private final TabletUser user = new TabletUser();

    @Test
    public void aChartsMenuSwitchesItsSeriesAndOpensItsData() throws Exception {
        File file = SheetWindowTest.write("Documents/regions.xlsx", SheetChartElementsTest::salesByRegion);
        TxtFiles.deskAllDocuments(user);
        SheetTable sheet = DeskDocumentViewTest.open(user, "regions.xlsx", AppDeskFrameActivity_SS0.class, SheetTable.class);

        // E8 falls on the chart, so the tap selects the chart and brings up its object menu
        // instead of selecting a cell.
        DeskSheetEditTest.tapCell(user, sheet, "E", "8");
        user.tap("Switch row/column");
        user.tapId(R.id.yozo_ui_app_frame_toolbar_save);
        try (XSSFWorkbook saved = new XSSFWorkbook(new FileInputStream(file))) {
            CTBarChart bars = saved.getSheetAt(0).getDrawingPatriarch().getCharts().get(0).getCTChart().getPlotArea().getBarChartArray(0);
            // Three series, one for each data row 2 to 4 of A1:C4, each spanning the value columns
            // B and C.
            assertEquals(3, bars.sizeOfSerArray());
            assertEquals("Sales!$B$2:$C$2", bars.getSerArray(0).getVal().getNumRef().getF());
            // Each switched series takes its name from its row's label in column A.
            assertEquals("Sales!$A$2", bars.getSerArray(0).getTx().getStrRef().getF());
        }

        DeskSheetEditTest.tapCell(user, sheet, "E", "8");
        user.tap("Select data");
        // The field shows the whole source range, header row and label column included, as an
        // absolute reference after an equals sign.
        assertEquals("=Sales!$A$1:$C$4", SheetChartDataTest.rangeField(user.driver).getText().toString());
    }
}
