package com.syrotro.office.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.syrotro.office.ui.phone.R;

import org.apache.poi.xssf.usermodel.XSSFChart;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import emo.ss.control.SheetTable;

/**
 * A sheet's chart on the phone: a finger drawn from A1 to A3 selects the range; the Insert page's
 * chart item, a type and a subtype put a column chart of it into POI's drawing of the sheet, which
 * the grid draws as a box of bars; the saved file holds the chart, its series on A1:A3.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SheetChartTest {

    private final PhoneUser user = new PhoneUser();

    @Test
    public void aChartOfTheSelectedRangeIsDrawnAndSaved() throws Exception {
        SheetWindowTest.write("Documents/sales.xlsx", book -> {
            org.apache.poi.ss.usermodel.Sheet sheet = book.createSheet("Sales");
            sheet.createRow(0).createCell(0).setCellValue(2);
            sheet.createRow(1).createCell(0).setCellValue(5);
            sheet.createRow(2).createCell(0).setCellValue(3);
        });
        Activity window = SheetWindowTest.openToEdit(user, "sales.xlsx");
        SheetTable sheet = SheetWindowTest.sheetIn(window.getWindow().getDecorView());
        Map<String, PointF> drawn = SheetWindowTest.drawnTexts(sheet);
        int[] origin = new int[2];
        sheet.getLocationInWindow(origin);
        float x = origin[0] + drawn.get("A").x + 2;
        long now = SystemClock.uptimeMillis();
        View root = sheet.getRootView();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, origin[1] + drawn.get("1").y - 2, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 200, MotionEvent.ACTION_UP, x, origin[1] + drawn.get("3").y - 2, 0));
        user.driver.follow();

        user.tap("Insert");
        user.tapId(R.id.yozo_ui_ss_option_id_insert_chart);
        user.tap("Column");
        user.tap("Clustered");

        List<RectF> bars = bars(sheet);
        assertEquals(3, bars.size());
        assertEquals(5 / 2f, bars.get(1).height() / bars.get(0).height(), 0.01);
        assertTrue(bars.get(0).left > drawn.get("B").x);

        user.driver.clickId(R.id.yozo_ui_toolbar_button_save);
        try (XSSFWorkbook saved = new XSSFWorkbook(new FileInputStream(PhoneUser.storage("Documents/sales.xlsx")))) {
            List<XSSFChart> charts = saved.getSheetAt(0).getDrawingPatriarch().getCharts();
            assertEquals(1, charts.size());
            String values = charts.get(0).getChartSeries().get(0).getSeries(0).getValuesData().getDataRangeReference();
            assertTrue(values, values.endsWith("$A$1:$A$3"));
        }
        // a negative value's bar hangs down from where the others stand
        ((XSSFWorkbook) emo.main.MainApp.getInstance().getActiveBinder().getSource()).getSheetAt(0).getRow(1).getCell(0).setCellValue(-5);
        bars = bars(sheet);
        assertEquals(bars.get(0).bottom, bars.get(1).top, 1);
    }

    /** The bars the view (a sheet's, a Word document's) draws in the first series' colour. */
    public static List<RectF> bars(View sheet) {
        return bars(sheet, 0xFF4472C4);
    }

    /** The bars (and legend keys) the view draws in the colour. */
    public static List<RectF> bars(View sheet, int colour) {
        List<RectF> bars = new ArrayList<>();
        sheet.draw(new Canvas(Bitmap.createBitmap(sheet.getWidth(), sheet.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawRect(RectF rect, Paint paint) {
                if (paint.getColor() == colour) {
                    bars.add(new RectF(rect));
                }
                super.drawRect(rect, paint);
            }

            @Override
            public void drawRect(float left, float top, float right, float bottom, Paint paint) {
                if (paint.getColor() == colour) {
                    bars.add(new RectF(left, top, right, bottom));
                }
                super.drawRect(left, top, right, bottom, paint);
            }
        });
        return bars;
    }
}
