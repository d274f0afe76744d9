package com.syrotro.office.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.syrotro.office.ui.phone.R;

import emo.pg.view.SlideView;

import org.apache.poi.xslf.usermodel.XMLSlideShow;
import org.apache.poi.xslf.usermodel.XSLFChart;
import org.apache.poi.xslf.usermodel.XSLFGraphicFrame;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.openxmlformats.schemas.drawingml.x2006.chart.CTBarChart;
import org.openxmlformats.schemas.drawingml.x2006.chart.STBarDir;
import org.openxmlformats.schemas.drawingml.x2006.chart.STLegendPos;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.FileInputStream;

/**
 * A slide's chart on the phone: the chart page's Chart elements turns the tapped chart's legend on,
 * off and on again at the bottom and its data labels on, which the slide draws; Switch row/column
 * takes its series from the rows of its data, written into its embedded workbook; Chart type →
 * Column → Clustered makes its bars columns; saved in the chart's part.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SlideChartTest {

    private final PhoneUser user = new PhoneUser();

    @Test
    public void elementsAndRowsColumns() throws Exception {
        SlideView view = openChart(user);

        user.tapId(R.id.yozo_ui_pg_option_id_chart_elem);
        user.tapId(R.id.yozo_ui_pg_option_id_chart_elem_legend_check);
        assertEquals(1, SheetChartElementsTest.drawn(view, "Series1"));
        user.tapId(R.id.yozo_ui_pg_option_id_chart_elem_legend_check);
        assertEquals(0, SheetChartElementsTest.drawn(view, "Series1"));
        user.tapId(R.id.yozo_ui_pg_option_id_chart_elem_legend_check);
        user.tapId(R.id.yozo_ui_option_id_chart_legend_bottom);
        int fives = SheetChartElementsTest.drawn(view, "5");
        user.tapId(R.id.yozo_ui_pg_option_id_chart_elem_label_check);
        assertEquals(fives + 1, SheetChartElementsTest.drawn(view, "5"));
        user.driver.click("Back");
        user.tapId(R.id.yozo_ui_pg_option_id_chart_changerowcloum);
        user.tapId(R.id.yozo_ui_pg_option_id_chart_type);
        user.tapId(R.id.yozo_ui_ss_option_id_chart_type_0);
        user.driver.click("Clustered");

        user.driver.clickId(R.id.yozo_ui_toolbar_button_save);
        try (XMLSlideShow saved = new XMLSlideShow(new FileInputStream(PhoneUser.storage("Download/talk.pptx")))) {
            XSLFChart chart = ((XSLFGraphicFrame) saved.getSlides().get(0).getShapes().get(3)).getChart();
            assertEquals(STLegendPos.B, chart.getCTChart().getLegend().getLegendPos().getVal());
            CTBarChart bars = chart.getCTChart().getPlotArea().getBarChartArray(0);
            assertEquals(STBarDir.COL, bars.getBarDir().getVal());
            assertTrue(bars.getDLbls().getShowVal().getVal());
            // a series a row of the data sheet: "a" 3 and "b" 5, their category the old series' name
            assertEquals(2, bars.sizeOfSerArray());
            String sheet = chart.getWorkbook().getSheetAt(0).getSheetName();
            assertEquals(sheet + "!$B$3", bars.getSerArray(1).getVal().getNumRef().getF());
            assertEquals(sheet + "!$A$3", bars.getSerArray(1).getTx().getStrRef().getF());
            assertEquals(5, chart.getWorkbook().getSheetAt(0).getRow(2).getCell(1).getNumericCellValue(), 0);
            assertEquals("b", chart.getWorkbook().getSheetAt(0).getRow(2).getCell(0).getStringCellValue());
        }
    }

    /** Opens talk.pptx and taps its chart, whose page shows; the slide view. */
    static SlideView openChart(PhoneUser user) throws Exception {
        SlideObjectsTest.putObjects();
        PlaySlidesTest.openTalk(user);
        SlideView view = SlideShapesTest.editSlides(user);
        SlideObjectsTest.tap(user, view, 3, R.id.yozo_ui_main_option_id_pg_chart);
        return view;
    }
}
