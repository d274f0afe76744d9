package com.syrotro.office.phone;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.syrotro.office.ui.phone.R;

import org.apache.poi.xssf.usermodel.XSSFChart;
import org.apache.xmlbeans.XmlCursor;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.openxmlformats.schemas.drawingml.x2006.chart.CTBarChart;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.namespace.QName;

import emo.chart.control.ChartControl;
import emo.ss.control.SheetTable;

/**
 * A chart's style on the phone: the tapped bar chart's page → Chart styles shows a thumbnail of the
 * chart in each style; the fifth one tapped gives the chart that style (its c:style, its series in
 * the style's colours), which the saved file holds.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SheetChartStyleTest {

    private final PhoneUser user = new PhoneUser();

    @Test
    public void thePickedStyleIsSaved() throws Exception {
        File file = SheetWindowTest.write("Documents/regions.xlsx", SheetChartElementsTest::salesByRegion);
        SheetTable sheet = SheetWindowTest.openFromAnotherApp(user, file);

        SheetWindowTest.tapCell(user, sheet, "E", "8");
        user.see("Select data");
        user.tapId(R.id.yozo_ui_ss_option_id_chart_style);
        List<ImageView> thumbnails = new ArrayList<>();
        user.await("the style thumbnails", () -> {
            thumbnails.clear();
            for (View window : user.windows()) {
                thumbnails(window, thumbnails);
            }
            return thumbnails.size() == ChartControl.STYLES.length;
        });
        thumbnails.get(4).performClick();
        user.driver.follow();

        user.driver.clickId(R.id.yozo_ui_toolbar_button_save);
        assertStyled(file, 4);
    }

    /** The shown pictures of chart style thumbnails under the view. */
    private static void thumbnails(View view, List<ImageView> found) {
        if (view instanceof ImageView && view.isShown() && ((ImageView) view).getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) ((ImageView) view).getDrawable()).getBitmap().getWidth() == 160) {
            found.add((ImageView) view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            thumbnails(((ViewGroup) view).getChildAt(i), found);
        }
    }

    /** The saved chart has the style (c:style one more than its place) and its two series its first two colours. */
    public static void assertStyled(File file, int style) throws Exception {
        try (XSSFWorkbook saved = new XSSFWorkbook(new FileInputStream(file))) {
            XSSFChart chart = saved.getSheetAt(0).getDrawingPatriarch().getCharts().get(0);
            try (XmlCursor cursor = chart.getCTChartSpace().newCursor()) {
                cursor.toChild(org.apache.poi.xssf.usermodel.XSSFRelation.NS_CHART, "style");
                assertEquals(String.valueOf(style + 1), cursor.getAttributeText(new QName("val")));
            }
            CTBarChart bars = chart.getCTChart().getPlotArea().getBarChartArray(0);
            for (int i = 0; i < 2; i++) {
                int colour = ChartControl.STYLES[style][i];
                assertArrayEquals(new byte[]{(byte) (colour >> 16), (byte) (colour >> 8), (byte) colour},
                        bars.getSerArray(i).getSpPr().getSolidFill().getSrgbClr().getVal());
            }
        }
    }
}
