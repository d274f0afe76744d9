package com.syrotro.office.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.syrotro.office.ui.phone.R;

import org.apache.poi.ss.util.CellRangeAddress;
import org.apache.poi.xddf.usermodel.chart.AxisPosition;
import org.apache.poi.xddf.usermodel.chart.ChartTypes;
import org.apache.poi.xddf.usermodel.chart.XDDFChartData;
import org.apache.poi.xddf.usermodel.chart.XDDFDataSourcesFactory;
import org.apache.poi.xssf.usermodel.XSSFChart;
import org.apache.poi.xssf.usermodel.XSSFDrawing;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.File;
import java.io.FileInputStream;

import emo.ss.control.SheetTable;

/**
 * A chart's title on the phone: a workbook with a chart (from another app) is edited; the tapped
 * chart shows its page; chart elements, the title turned on and tapped, opens the title dialog,
 * whose text the chart takes, the grid draws and the saved file holds.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SheetChartTitleTest {

    private final PhoneUser user = new PhoneUser();

    @Test
    public void theTypedTitleIsDrawnAndSaved() throws Exception {
        File file = SheetWindowTest.write("Documents/sales.xlsx", SheetChartTitleTest::salesChart);
        SheetTable sheet = SheetWindowTest.openFromAnotherApp(user, file);

        SheetWindowTest.tapCell(user, sheet, "E", "6");
        user.see("Select data");
        user.tapId(R.id.yozo_ui_ss_option_id_chart_elem);
        user.tap("Chart title");
        user.tapId(R.id.yozo_ui_ss_option_id_chart_elem_title);
        user.type(R.id.yozo_ui_chart_title_dialog_text, "Monthly sales");
        user.tapId(R.id.btn_ok);
        assertTrue(SheetWindowTest.drawnTexts(sheet).containsKey("Monthly sales"));

        user.driver.clickId(R.id.yozo_ui_toolbar_button_save);
        try (XSSFWorkbook saved = new XSSFWorkbook(new FileInputStream(file))) {
            XSSFChart chart = saved.getSheetAt(0).getDrawingPatriarch().getCharts().get(0);
            assertEquals("Monthly sales", chart.getTitleText().getString());
        }
    }

    /** The sheet "Sales": 2, 3, 4 in A1:A3 and a bar chart of them over C1:H12, without a title. */
    public static void salesChart(org.apache.poi.ss.usermodel.Workbook book) {
        XSSFSheet sheet = (XSSFSheet) book.createSheet("Sales");
        for (int r = 0; r < 3; r++) {
            sheet.createRow(r).createCell(0).setCellValue(r + 2);
        }
        XSSFDrawing drawing = sheet.createDrawingPatriarch();
        XSSFChart chart = drawing.createChart(drawing.createAnchor(0, 0, 0, 0, 2, 0, 8, 12));
        XDDFChartData data = chart.createData(ChartTypes.BAR, chart.createCategoryAxis(AxisPosition.BOTTOM),
                chart.createValueAxis(AxisPosition.LEFT));
        data.addSeries(XDDFDataSourcesFactory.fromArray(new Integer[]{1, 2, 3}),
                XDDFDataSourcesFactory.fromNumericCellRange(sheet, new CellRangeAddress(0, 2, 0, 0)));
        chart.plot(data);
    }
}
