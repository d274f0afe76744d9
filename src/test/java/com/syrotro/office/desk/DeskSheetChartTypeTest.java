package com.syrotro.office.desk;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.syrotro.office.TabletUser;
import com.syrotro.office.phone.SheetChartElementsTest;
import com.syrotro.office.phone.SheetWindowTest;
import com.syrotro.office.ui.desk.R;

import emo.ss.control.SheetTable;

import org.apache.poi.xssf.usermodel.XSSFChart;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.openxmlformats.schemas.drawingml.x2006.chart.CTLineChart;
import org.openxmlformats.schemas.drawingml.x2006.chart.CTPlotArea;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileInputStream;

/**
 * A chart's type on the desk: the tapped column chart's Chart tab → Change chart type → Line and
 * its one subtype make it a line chart of the same series: the grid draws a line a series, and the
 * saved file holds a line chart over the same cells.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-xhdpi")
public class DeskSheetChartTypeTest {

    private final TabletUser user = new TabletUser();

    @Test
    public void aColumnChartBecomesALineChart() throws Exception {
        File file = SheetWindowTest.write("Documents/regions.xlsx", SheetChartElementsTest::salesByRegion);
        SheetTable sheet = DeskSheetChartElementsTest.openChartTab(user);
        user.tapId(R.id.yozo_ui_sub_menu_chart_type);
        user.tap(user.text(R.string.yozo_ui_option_name_chart_type_02));
        RecyclerView subtypes = user.driver.view(R.id.yozo_ui_popup_id_chart_type_recyclerview);
        subtypes.getChildAt(0).performClick();
        user.driver.follow();
        assertEquals(1, lines(sheet));

        user.tapId(R.id.yozo_ui_app_frame_toolbar_save);
        assertLineChartSaved(file);
    }

    /** The saved chart is a line chart (and no other) of the two series of B2:C4, each named by its head, on the bottom category axis and the left value axis. */
    static void assertLineChartSaved(File file) throws Exception {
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

    /** How many lines the view (a sheet's, a Word document's) draws in the first series' colour. */
    static int lines(View sheet) {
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
