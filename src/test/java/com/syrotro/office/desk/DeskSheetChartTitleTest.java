/*
 * Checks that a chart title set to sit above the chart is drawn on the grid and written to the
 * file. A workbook holding a chart is written to the desk's documents and opened, and the chart is
 * selected by tapping a cell it covers. After a pause for the selection to reach the menu, the
 * Chart tab's elements pop-up adds the title. Save then writes the file, which POI reads back to
 * compare the title's text and its overlay flag.
 */
package com.syrotro.office.desk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.syrotro.multiprocess.AppDeskFrameActivity_SS0;
import com.syrotro.office.TabletUser;
import com.syrotro.office.phone.SheetChartTitleTest;
import com.syrotro.office.phone.SheetWindowTest;
import com.syrotro.office.txt.TxtFiles;
import com.syrotro.office.ui.desk.R;

import emo.ss.control.SheetTable;

import org.apache.poi.xssf.usermodel.XSSFChart;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileInputStream;

/**
 * A chart's title on the desk: the tapped chart of a workbook shows the Chart tab; its Chart
 * elements → Chart title → Above chart puts the chart's title above it, which the grid draws and
 * the saved file holds.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-xhdpi")
public class DeskSheetChartTitleTest {

    private final TabletUser user = new TabletUser();

    @Test
    public void theTitleAboveTheChartIsDrawnAndSaved() throws Exception {
        File file = SheetWindowTest.write("Documents/sales.xlsx", SheetChartTitleTest::salesChart);
        TxtFiles.deskAllDocuments(user);
        SheetTable sheet = DeskDocumentViewTest.open(user, "sales.xlsx", AppDeskFrameActivity_SS0.class, SheetTable.class);

        // E6 lies under the chart, so this tap selects the chart rather than a cell.
        DeskSheetEditTest.tapCell(user, sheet, "E", "6");
        user.driver.waitFor(java.time.Duration.ofMillis(200)); // the selection reaches the menu after 150 ms
        user.tap(user.text(R.string.yozo_ui_desk_sub_menu_item_chart));
        user.tapId(R.id.yozo_ui_sub_menu_chart_element);
        user.tap(user.text(R.string.charttitle_chart_title));
        user.tap(user.text(R.string.phonepages_title_above));
        // No text is typed, so the string looked for is the title the app gave the chart.
        // drawnTexts maps each drawn string to its place, and only the key is checked.
        assertTrue(SheetWindowTest.drawnTexts(sheet).containsKey("Chart Title"));

        user.tapId(R.id.yozo_ui_app_frame_toolbar_save);
        try (XSSFWorkbook saved = new XSSFWorkbook(new FileInputStream(file))) {
            XSSFChart chart = saved.getSheetAt(0).getDrawingPatriarch().getCharts().get(0);
            assertEquals("Chart Title", chart.getTitleText().getString());
            // A false overlay is how Above chart is stored: the title takes its own space instead
            // of lying over the plot.
            assertFalse(chart.getCTChart().getTitle().getOverlay().getVal());
        }
    }
}
