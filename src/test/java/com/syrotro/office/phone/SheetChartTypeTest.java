package com.syrotro.office.phone;

import static org.junit.Assert.assertEquals;

import android.graphics.RectF;
import android.view.View;
import android.widget.ScrollView;

import com.syrotro.office.ui.phone.R;

import emo.ss.control.SheetTable;

import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.apache.xmlbeans.XmlCursor;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.openxmlformats.schemas.drawingml.x2006.chart.CTBarChart;
import org.openxmlformats.schemas.drawingml.x2006.chart.STBarGrouping;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.File;
import java.io.FileInputStream;
import java.util.List;

import javax.xml.namespace.QName;

/**
 * A chart's type on the phone: the tapped column chart's page → Chart type → Column → Stacked
 * stacks its series: the grid draws each category's bars on each other, and the saved file holds
 * stacked columns over the same cells.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SheetChartTypeTest {

    private final PhoneUser user = new PhoneUser();

    @Test
    public void aColumnChartBecomesAStackedOne() throws Exception {
        File file = SheetWindowTest.write("Documents/regions.xlsx", SheetChartElementsTest::salesByRegion);
        SheetTable sheet = SheetWindowTest.openFromAnotherApp(user, file);

        SheetWindowTest.tapCell(user, sheet, "E", "8");
        user.see("Select data");
        user.tapId(R.id.yozo_ui_ss_option_id_chart_type);
        user.tapId(R.id.yozo_ui_ss_option_id_chart_type_0);
        // the page shows a row at a time here: scrolled to the second, as a finger does
        View clustered = user.find("Clustered");
        View page = clustered;
        while (!(page instanceof ScrollView)) {
            page = (View) page.getParent();
        }
        page.scrollTo(0, clustered.getHeight());
        user.driver.follow();
        user.tap("Stacked");
        // South's bars stand on North's
        List<RectF> north = SheetChartTest.bars(sheet), south = SheetChartTest.bars(sheet, 0xFFED7D31);
        int stacked = 0;
        for (RectF bar : north) {
            stacked += south.stream().anyMatch(on -> on.left == bar.left && on.bottom == bar.top) ? 1 : 0;
        }
        assertEquals(3, stacked);

        user.driver.clickId(R.id.yozo_ui_toolbar_button_save);
        try (XSSFWorkbook saved = new XSSFWorkbook(new FileInputStream(file))) {
            CTBarChart bars = saved.getSheetAt(0).getDrawingPatriarch().getCharts().get(0).getCTChart().getPlotArea().getBarChartArray(0);
            assertEquals(STBarGrouping.STACKED, bars.getGrouping().getVal());
            try (XmlCursor overlap = bars.getOverlap().newCursor()) {
                assertEquals("100", overlap.getAttributeText(new QName("val")));
            }
            assertEquals(2, bars.sizeOfSerArray());
            assertEquals("Sales!$C$2:$C$4", bars.getSerArray(1).getVal().getNumRef().getF());
        }
    }
}
