/*
 * Builds a workbook with 1, 2 and 3 in A1:A3 and opens it on the desk. DeskSheetDataTest's chart
 * helper then makes a chart of that range through the Insert tab's Line item. The file is saved
 * and read back with POI to check that its chart is a line chart.
 */
package com.syrotro.office.desk;

import static org.junit.Assert.assertEquals;

import com.syrotro.multiprocess.AppDeskFrameActivity_SS0;
import com.syrotro.office.TabletUser;
import com.syrotro.office.phone.SheetWindowTest;
import com.syrotro.office.txt.TxtFiles;
import com.syrotro.office.ui.desk.R;

import emo.ss.control.SheetTable;

import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFChart;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileInputStream;

/** The desk's Insert tab's Line item (it had been a divider line) makes a line chart of A1:A3; saved. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-xhdpi")
public class DeskSheetLineChartTest {

    private final TabletUser user = new TabletUser();

    @Test
    public void insertLineMakesALineChart() throws Exception {
        File file = SheetWindowTest.write("Documents/plot.xlsx", book -> {
            Sheet plot = book.createSheet("Plot");
            for (int i = 0; i < 3; i++) {
                plot.createRow(i).createCell(0).setCellValue(i + 1);
            }
        });
        TxtFiles.deskAllDocuments(user);
        SheetTable sheet = DeskDocumentViewTest.open(user, "plot.xlsx", AppDeskFrameActivity_SS0.class, SheetTable.class);
        // The helper is given the tab and the item as the labels shown on screen.
        DeskSheetDataTest.chartOfA1ToA3(user, sheet, user.text(R.string.yozo_ui_desk_menu_item_text_insert),
                user.text(R.string.yozo_ui_desk_sub_menu_item_chart_line));

        user.tapId(R.id.yozo_ui_app_frame_toolbar_save);
        try (XSSFWorkbook saved = new XSSFWorkbook(new FileInputStream(file))) {
            XSSFChart chart = saved.getSheetAt(0).getDrawingPatriarch().getCharts().get(0);
            // The first chart on the first sheet's drawing must hold exactly one lineChart element
            // in its plot area.
            assertEquals(1, chart.getCTChart().getPlotArea().sizeOfLineChartArray());
        }
    }
}
