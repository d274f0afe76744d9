/*
 * Writes a sheet with three texts, opens it for editing and drives the find bar. The formula bar's
 * EditText shows the active cell's content, so reading it after each search step tells which cell
 * find has made active. Typing "apple" and searching, then pressing Find next twice, walks through
 * the matches and back to the first.
 */
package com.syrotro.office.phone;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.EditText;

import com.syrotro.office.AppDriver;
import com.syrotro.AppFrameActivity;
import com.syrotro.office.ui.phone.R;

import org.apache.poi.ss.usermodel.Sheet;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

/** On the phone, find in the sheet makes each cell that shows the text the active cell in turn. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SheetFindTest {

    private final PhoneUser user = new PhoneUser();

    @Test
    public void findMovesTheActiveCellToEachMatch() throws Exception {
        // Each text sits in its own row and column; "Apple" (A1) and "pineapple" (B3) contain the
        // search text once case is ignored, while "pear" (C2) does not.
        SheetWindowTest.write("Documents/fruit.xlsx", book -> {
            Sheet fruit = book.createSheet("Fruit");
            fruit.createRow(0).createCell(0).setCellValue("Apple");
            fruit.createRow(1).createCell(2).setCellValue("pear");
            fruit.createRow(2).createCell(1).setCellValue("pineapple");
        });
        Activity window = SheetWindowTest.openToEdit(user, "fruit.xlsx");
        // the view page's Find opens the window's find bar
        ((AppFrameActivity) window).showFindLayout(0);
        user.driver.follow();
        user.type(R.id.yozo_ui_et_find_content, "apple");
        user.tapId(R.id.yozo_ui_iv_icon_search);
        // the formula bar shows the active cell's content
        EditText cell = AppDriver.find(window.findViewById(R.id.yozo_ss_frame_formula_toolbar_container), EditText.class);
        // The first search lands on A1, the earlier match in row order.
        assertEquals("Apple", cell.getText().toString());
        user.tapId(R.id.yozo_ui_iv_find_next);
        // Find next skips C2, whose "pear" holds no "apple", and stops on B3.
        assertEquals("pineapple", cell.getText().toString());
        user.tapId(R.id.yozo_ui_iv_find_next);
        // After the last match, Find next wraps round to A1 again.
        assertEquals("Apple", cell.getText().toString());
    }
}
