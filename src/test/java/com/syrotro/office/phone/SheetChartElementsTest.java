package com.syrotro.office.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import com.syrotro.office.ui.phone.R;
import com.syrotro.ui.widget.OptionGroupCheckbox;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.util.CellRangeAddress;
import org.apache.poi.ss.util.CellReference;
import org.apache.poi.xddf.usermodel.chart.AxisPosition;
import org.apache.poi.xddf.usermodel.chart.BarDirection;
import org.apache.poi.xddf.usermodel.chart.ChartTypes;
import org.apache.poi.xddf.usermodel.chart.LegendPosition;
import org.apache.poi.xddf.usermodel.chart.XDDFBarChartData;
import org.apache.poi.xddf.usermodel.chart.XDDFDataSourcesFactory;
import org.apache.poi.xddf.usermodel.chart.XDDFValueAxis;
import org.apache.poi.xssf.usermodel.XSSFChart;
import org.apache.poi.xssf.usermodel.XSSFDrawing;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.openxmlformats.schemas.drawingml.x2006.chart.CTBarChart;
import org.openxmlformats.schemas.drawingml.x2006.chart.STLegendPos;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.File;
import java.io.FileInputStream;

import emo.ss.control.SheetTable;

/**
 * A chart's elements on the phone: the tapped bar chart's page → Chart elements shows its legend
 * checked; the legend turned off and on again and put at the bottom, data labels turned on, the
 * vertical axis's page's major gridlines turned off, and the chart page's rows and columns
 * switched: the grid draws the legend and the labels, and the saved file holds them all.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SheetChartElementsTest {

    private final PhoneUser user = new PhoneUser();

    @Test
    public void theElementsAreDrawnAndSaved() throws Exception {
        File file = SheetWindowTest.write("Documents/regions.xlsx", SheetChartElementsTest::salesByRegion);
        SheetTable sheet = SheetWindowTest.openFromAnotherApp(user, file);

        SheetWindowTest.tapCell(user, sheet, "E", "8");
        user.see("Select data");
        user.tapId(R.id.yozo_ui_ss_option_id_chart_elem);
        assertTrue(((OptionGroupCheckbox) user.driver.view(R.id.yozo_ui_ss_option_id_chart_elem_legend_check)).isChecked());
        user.tapId(R.id.yozo_ui_ss_option_id_chart_elem_legend_check);
        assertEquals(1, drawn(sheet, "North"));
        user.tapId(R.id.yozo_ui_ss_option_id_chart_elem_legend_check);
        user.tapId(R.id.yozo_ui_option_id_chart_legend_bottom);
        user.tapId(R.id.yozo_ui_ss_option_id_chart_elem_label_check);
        assertEquals(2, drawn(sheet, "North"));
        assertEquals(2, drawn(sheet, "340"));
        user.tapId(R.id.yozo_ui_ss_option_id_chart_elem_yaxis);
        user.tapId(R.id.yozo_ui_ss_option_id_chart_elem_yaxis_grid);
        user.tap("Back");
        user.tap("Back");
        user.tapId(R.id.yozo_ui_ss_option_id_chart_change_row_column);

        user.driver.clickId(R.id.yozo_ui_toolbar_button_save);
        assertSaved(file);
    }

    /** The saved chart has its legend at the bottom, its values labelled, no major gridlines, and a series a row of B2:C4 named by its month. */
    public static void assertSaved(File file) throws Exception {
        try (XSSFWorkbook saved = new XSSFWorkbook(new FileInputStream(file))) {
            XSSFChart chart = saved.getSheetAt(0).getDrawingPatriarch().getCharts().get(0);
            assertEquals(STLegendPos.B, chart.getCTChart().getLegend().getLegendPos().getVal());
            CTBarChart bars = chart.getCTChart().getPlotArea().getBarChartArray(0);
            assertTrue(bars.getDLbls().getShowVal().getVal());
            assertFalse(chart.getCTChart().getPlotArea().getValAxArray(0).isSetMajorGridlines());
            assertEquals(3, bars.sizeOfSerArray());
            assertEquals("Sales!$B$2:$C$2", bars.getSerArray(0).getVal().getNumRef().getF());
            assertEquals("Sales!$A$2", bars.getSerArray(0).getTx().getStrRef().getF());
            assertEquals("Sales!$B$1:$C$1", bars.getSerArray(0).getCat().getStrRef().getF());
        }
    }

    /** How many times the view draws the text. */
    public static int drawn(View view, String text) {
        int[] count = {0};
        view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String drawn, float x, float y, Paint paint) {
                count[0] += drawn.equals(text) ? 1 : 0;
                super.drawText(drawn, x, y, paint);
            }
        });
        return count[0];
    }

    /**
     * The sheet "Sales": the months Jan-Mar in A2:A4, North's and South's sales in B2:C4 (named in
     * B1:C1: 120, 230, 340 and 150, 260, 370), and a column chart of them over D1:I15 as a
     * spreadsheet app makes one: a series a column, its legend at the right, its value axis's
     * major gridlines.
     */
    public static void salesByRegion(org.apache.poi.ss.usermodel.Workbook book) {
        XSSFSheet sheet = (XSSFSheet) book.createSheet("Sales");
        Row head = sheet.createRow(0);
        head.createCell(1).setCellValue("North");
        head.createCell(2).setCellValue("South");
        String[] months = {"Jan", "Feb", "Mar"};
        for (int r = 0; r < months.length; r++) {
            Row row = sheet.createRow(r + 1);
            row.createCell(0).setCellValue(months[r]);
            row.createCell(1).setCellValue(120 + 110 * r);
            row.createCell(2).setCellValue(150 + 110 * r);
        }
        XSSFDrawing drawing = sheet.createDrawingPatriarch();
        XSSFChart chart = drawing.createChart(drawing.createAnchor(0, 0, 0, 0, 3, 0, 9, 15));
        XDDFValueAxis values = chart.createValueAxis(AxisPosition.LEFT);
        values.getOrAddMajorGridProperties();
        XDDFBarChartData data = (XDDFBarChartData) chart.createData(ChartTypes.BAR, chart.createCategoryAxis(AxisPosition.BOTTOM), values);
        data.setBarDirection(BarDirection.COL);
        for (int c = 1; c <= 2; c++) {
            data.addSeries(XDDFDataSourcesFactory.fromStringCellRange(sheet, new CellRangeAddress(1, 3, 0, 0)),
                    XDDFDataSourcesFactory.fromNumericCellRange(sheet, new CellRangeAddress(1, 3, c, c)))
                    .setTitle(head.getCell(c).getStringCellValue(), new CellReference("Sales", 0, c, true, true));
        }
        chart.plot(data);
        chart.getOrAddLegend().setPosition(LegendPosition.RIGHT);
    }
}
