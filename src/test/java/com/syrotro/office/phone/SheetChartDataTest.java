package com.syrotro.office.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.syrotro.office.AppDriver;
import com.syrotro.office.ui.phone.R;

import emo.ss.control.SheetTable;

import org.apache.poi.xssf.usermodel.XSSFChart;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.openxmlformats.schemas.drawingml.x2006.chart.CTBarChart;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.File;
import java.io.FileInputStream;
import java.util.function.Predicate;

/**
 * A chart's data range on the phone: the tapped chart's page → Select data shows the Select data
 * bar with the chart's range; B1:B3 typed into it and OK leave the chart one series, North's first
 * two months: the grid's legend names North alone (South only in its cell), and the saved file
 * holds it.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SheetChartDataTest {

    private final PhoneUser user = new PhoneUser();

    @Test
    public void aTypedRangeIsTheChartsData() throws Exception {
        File file = SheetWindowTest.write("Documents/regions.xlsx", SheetChartElementsTest::salesByRegion);
        SheetTable sheet = SheetWindowTest.openFromAnotherApp(user, file);

        SheetWindowTest.tapCell(user, sheet, "E", "8");
        user.tap("Select data");
        EditText range = rangeField(user.driver);
        assertEquals("=Sales!$A$1:$C$4", range.getText().toString());
        range.setText("B1:B3");
        user.tap("OK");
        assertEquals(2, SheetChartElementsTest.drawn(sheet, "North"));
        assertEquals(1, SheetChartElementsTest.drawn(sheet, "South"));

        user.driver.clickId(R.id.yozo_ui_toolbar_button_save);
        try (XSSFWorkbook saved = new XSSFWorkbook(new FileInputStream(file))) {
            XSSFChart chart = saved.getSheetAt(0).getDrawingPatriarch().getCharts().get(0);
            CTBarChart bars = chart.getCTChart().getPlotArea().getBarChartArray(0);
            assertEquals(1, bars.sizeOfSerArray());
            assertEquals("Sales!$B$2:$B$3", bars.getSerArray(0).getVal().getNumRef().getF());
            assertEquals("Sales!$B$1", bars.getSerArray(0).getTx().getStrRef().getF());
            assertTrue(bars.getSerArray(0).getCat().isSetNumLit());
        }
    }

    /** The range field of the Select data bar over the sheet. */
    public static EditText rangeField(AppDriver driver) {
        return (EditText) inBar(driver, EditText.class::isInstance);
    }

    /** The first view of the Select data bar over the sheet that is the one wanted. */
    public static View inBar(AppDriver driver, Predicate<View> wanted) {
        ViewGroup bar = (ViewGroup) ((ViewGroup) driver.view(R.id.yozo_ss_frame_chart_datasource_toolbar_container)).getChildAt(0);
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (wanted.test(bar.getChildAt(i))) {
                return bar.getChildAt(i);
            }
        }
        throw new AssertionError("not in the Select data bar");
    }
}
