package com.syrotro.office.phone;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.syrotro.office.ui.phone.R;
import com.syrotro.ui.widget.VerticalViewPager;

import org.apache.poi.ss.usermodel.Sheet;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.time.Duration;

/**
 * Sheets on the phone: a sheet one page wide and several pages long is exported as pictures page by
 * page, which the preview shows one under the other: a swipe up turns to the second.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SheetExportPagesTest {

    private final PhoneUser user = new PhoneUser();

    @Test
    public void theLongSheetsPagesAreTurnedUpwards() throws Exception {
        SheetWindowTest.write("Documents/long.xlsx", book -> {
            Sheet sheet = book.createSheet("Long");
            for (int r = 0; r < 600; r++) {
                sheet.createRow(r).createCell(0).setCellValue("row " + (r + 1));
            }
        });
        SheetWindowTest.openToEdit(user, "long.xlsx");
        user.tap("File");
        user.tapId(R.id.yozo_ui_ss_option_id_export_image_by_page);
        // the pages are drawn on the dialog's thread, a while each
        long end = System.currentTimeMillis() + com.syrotro.office.AppDriver.PATIENCE_MILLIS;
        while (System.currentTimeMillis() < end && !(user.driver.view(R.id.yozo_ui_viewPager_vertical) != null
                && ((VerticalViewPager) user.driver.view(R.id.yozo_ui_viewPager_vertical)).getAdapter().getCount() >= 2)) {
            user.driver.waitFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        VerticalViewPager pages = user.driver.view(R.id.yozo_ui_viewPager_vertical);
        assertEquals(View.VISIBLE, pages.getVisibility());

        // a finger drawn from low on the page to high up
        int[] at = new int[2];
        pages.getLocationInWindow(at);
        float x = at[0] + pages.getWidth() / 2f, from = at[1] + pages.getHeight() * 0.8f, to = at[1] + pages.getHeight() * 0.2f;
        View root = pages.getRootView();
        long down = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, from, 0));
        for (int step = 1; step <= 10; step++) {
            root.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 30, MotionEvent.ACTION_MOVE, x, from + (to - from) * step / 10, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(down, down + 330, MotionEvent.ACTION_UP, x, to, 0));
        user.driver.waitFor(Duration.ofSeconds(1));
        assertEquals(1, pages.getCurrentItem());
    }
}
