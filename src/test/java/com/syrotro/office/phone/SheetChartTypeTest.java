package com.syrotro.office.phone;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.syrotro.office.ui.phone.R;

import emo.ss.control.SheetTable;

import org.apache.poi.xssf.usermodel.XSSFChart;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.openxmlformats.schemas.drawingml.x2006.chart.CTLineChart;
import org.openxmlformats.schemas.drawingml.x2006.chart.CTPlotArea;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.File;
import java.io.FileInputStream;

/**
 * Issue 36 on the phone, a chart's type: the tapped column chart's page → Chart type → Line and
 * its one subtype make it a line chart of the same series: the grid draws a line a series, and
 * the saved file holds a line chart over the same cells.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SheetChartTypeTest {

    private final PhoneUser user = new PhoneUser();

    @Test
    public void aColumnChartBecomesALineChart() throws Exception {
        File file = SheetWindowTest.write("Documents/regions.xlsx", SheetChartElementsTest::salesByRegion);
        SheetTable sheet = SheetWindowTest.openFromAnotherApp(user, file);

        SheetWindowTest.tapCell(user, sheet, "E", "8");
        user.see("Select data");
        user.tapId(R.id.yozo_ui_ss_option_id_chart_type);
        user.tapId(R.id.yozo_ui_ss_option_id_chart_type_2);
        user.tap("Line");
        assertEquals(1, lines(sheet));

        user.driver.clickId(R.id.yozo_ui_toolbar_button_save);
        assertLineChartSaved(file);
    }

    /** The saved chart is a line chart (and no other) of the two series of B2:C4, each named by its head, on the bottom category axis and the left value axis. */
    public static void assertLineChartSaved(File file) throws Exception {
        try (XSSFWorkbook saved = new XSSFWorkbook(new FileInputStream(file))) {
            XSSFChart chart = saved.getSheetAt(0).getDrawingPatriarch().getCharts().get(0);
            CTPlotArea plot = chart.getCTChart().getPlotArea();
            assertEquals(0, plot.sizeOfBarChartArray());
            CTLineChart line = plot.getLineChartArray(0);
            assertEquals(2, line.sizeOfSerArray());
            assertEquals("Sales!$C$2:$C$4", line.getSerArray(1).getVal().getNumRef().getF());
            assertEquals("Sales!$C$1", line.getSerArray(1).getTx().getStrRef().getF());
            assertEquals("Sales!$A$2:$A$4", line.getSerArray(1).getCat().getStrRef().getF());
            assertEquals(1, plot.sizeOfCatAxArray());
            assertEquals(1, plot.sizeOfValAxArray());
            assertEquals(plot.getCatAxArray(0).getAxId().getVal(), line.getAxIdArray(0).getVal());
        }
    }

    /** How many lines the view draws in the first series' colour. */
    public static int lines(SheetTable sheet) {
        int[] count = {0};
        sheet.draw(new Canvas(Bitmap.createBitmap(sheet.getWidth(), sheet.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawPath(Path path, Paint paint) {
                count[0] += paint.getColor() == 0xFF4472C4 && paint.getStyle() == Paint.Style.STROKE ? 1 : 0;
                super.drawPath(path, paint);
            }
        });
        return count[0];
    }
}
