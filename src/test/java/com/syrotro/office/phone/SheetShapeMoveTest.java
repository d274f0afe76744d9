package com.syrotro.office.phone;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.apache.poi.xssf.usermodel.XSSFClientAnchor;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.FileInputStream;

import emo.ss.control.SheetTable;

/**
 * A sheet's shape moved and resized on the phone: the selected rectangle shows a handle at each
 * corner; dragged, its anchor moves to the cells under it; its dragged corner handle takes its
 * corner to the cell under it; the saved file holds the new anchor.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SheetShapeMoveTest {

    private final PhoneUser user = new PhoneUser();

    @Test
    public void aRectangleMovesAndResizes() throws Exception {
        SheetWindowTest.put(new XSSFWorkbook(), "Documents/moved.xlsx");
        Activity window = SheetWindowTest.openToEdit(user, "moved.xlsx");
        SheetTable sheet = SheetWindowTest.sheetIn(window.getWindow().getDecorView());
        SheetWindowTest.tapCell(user, sheet, "B", "4");
        user.tap("Insert");
        user.tapId(com.syrotro.office.ui.phone.R.id.yozo_ui_ss_option_id_insert_shape_02);
        SheetWindowTest.tapCell(user, sheet, "C", "6");

        // B4 to D9: the handle at its bottom right corner, the start of E10
        com.android.b.a.ae corner = sheet.getCellBounds(null, 9, 4, false);
        int inHandle = (int) (4 * sheet.getResources().getDisplayMetrics().density);
        assertEquals(0xFF217346, WordSignTest.pixel(sheet, corner.a + inHandle, corner.b + inHandle));

        SheetWindowTest.drag(user, sheet, "C", "6", "E", "7");
        corner = sheet.getCellBounds(null, 10, 6, false);
        com.android.b.a.ae to = sheet.getCellBounds(null, 11, 7, false);
        drag(user, sheet, corner.a, corner.b, to.a + to.c / 2f, to.b + to.d / 2f);

        user.driver.clickId(com.syrotro.office.ui.phone.R.id.yozo_ui_toolbar_button_save);
        try (XSSFWorkbook saved = new XSSFWorkbook(new FileInputStream(PhoneUser.storage("Documents/moved.xlsx")))) {
            XSSFClientAnchor anchor = (XSSFClientAnchor) saved.getSheetAt(0).getDrawingPatriarch().getShapes().get(0).getAnchor();
            // moved to D5, its bottom right corner then dragged to H12
            assertEquals("3 4 8 12", anchor.getCol1() + " " + anchor.getRow1() + " " + anchor.getCol2() + " " + anchor.getRow2());
        }
    }

    /** A finger's drag in the view from one point to another (view pixels). */
    static void drag(PhoneUser user, View view, float x, float y, float toX, float toY) {
        int[] origin = new int[2];
        view.getLocationInWindow(origin);
        View root = view.getRootView();
        long now = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, origin[0] + x, origin[1] + y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_MOVE, origin[0] + toX, origin[1] + toY, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, origin[0] + toX, origin[1] + toY, 0));
        user.driver.follow();
    }
}
