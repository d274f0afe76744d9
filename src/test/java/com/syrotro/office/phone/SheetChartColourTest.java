package com.syrotro.office.phone;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.graphics.PointF;

import com.syrotro.office.ui.phone.R;

import org.apache.poi.xssf.usermodel.XSSFChart;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.File;
import java.io.FileInputStream;
import java.util.Map;

import emo.ss.control.SheetTable;

/**
 * A chart's colours on the phone: the tapped chart's page fills its background red, and its Colour
 * scheme page's fourth colour set (oranges) fills its series; the grid draws both and the saved
 * file holds them.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SheetChartColourTest {

    private final PhoneUser user = new PhoneUser();

    @Test
    public void theChosenColoursAreDrawnAndSaved() throws Exception {
        File file = SheetWindowTest.write("Documents/sales.xlsx", SheetChartTitleTest::salesChart);
        SheetTable sheet = SheetWindowTest.openFromAnotherApp(user, file);

        SheetWindowTest.tapCell(user, sheet, "E", "6");
        user.see("Select data");
        user.tapId(R.id.yozo_ui_option_id_chart_bg_color_red);
        user.tapId(R.id.yozo_ui_ss_option_id_chart_color_scheme);
        user.tapId(3);
        int red = user.top().getResources().getColor(R.color.yozo_ui_color_red);
        Map<String, PointF> texts = SheetWindowTest.drawnTexts(sheet);
        // the chart over C1:H12: its background above its first bar, which fills D7:D12
        assertEquals(red, WordSignTest.pixel(sheet, (int) texts.get("D").x + 2, (int) texts.get("2").y - 2));
        assertEquals(0xFFED7D31, WordSignTest.pixel(sheet, (int) texts.get("D").x + 2, (int) texts.get("8").y - 2));

        user.driver.clickId(R.id.yozo_ui_toolbar_button_save);
        try (XSSFWorkbook saved = new XSSFWorkbook(new FileInputStream(file))) {
            XSSFChart chart = saved.getSheetAt(0).getDrawingPatriarch().getCharts().get(0);
            assertArrayEquals(new byte[]{(byte) (red >> 16), (byte) (red >> 8), (byte) red},
                    chart.getCTChartSpace().getSpPr().getSolidFill().getSrgbClr().getVal());
            assertArrayEquals(new byte[]{(byte) 0xED, 0x7D, 0x31},
                    chart.getCTChart().getPlotArea().getBarChartArray(0).getSerArray(0).getSpPr().getSolidFill().getSrgbClr().getVal());
        }
    }
}
