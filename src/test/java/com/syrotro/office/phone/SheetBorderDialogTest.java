/*
 * Writes a workbook with only A1 filled and opens it for editing. After selecting A1:B2, the test
 * opens the border page, scrolls its More borders entry into view and picks the tenth line style.
 * It applies that style as an outside frame, saves and rereads the file. Only the range's outer
 * edges may be thick: A1's top and left, and B2's bottom and right, while A1's inner bottom edge
 * stays NONE.
 */
package com.syrotro.office.phone;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.syrotro.office.ui.phone.R;

import org.apache.poi.ss.usermodel.BorderStyle;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import emo.ss.control.SheetTable;

/**
 * On the phone, the border page's More borders frames a dragged range outside in the thick line
 * chosen there, and the saved file holds the frame.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SheetBorderDialogTest {

    private final PhoneUser user = new PhoneUser();

    @Test
    public void moreBordersFramesTheRangeInTheLineChosen() throws Exception {
        // B2 does not exist in the written file, so the assertions reading it after saving need
        // the frame to have created that cell.
        File file = SheetWindowTest.write("Documents/frame.xlsx", book -> book.createSheet("Plan").createRow(0).createCell(0).setCellValue("Budget"));
        Activity window = SheetWindowTest.openToEdit(user, "frame.xlsx");
        SheetTable sheet = SheetWindowTest.sheetIn(window.getWindow().getDecorView());
        SheetWindowTest.tapCell(user, sheet, "A", "1");
        SheetWindowTest.drag(user, sheet, "A", "1", "B", "2");
        user.tap("Home");
        user.tapId(R.id.yozo_ui_ss_option_id_cell_border_more);
        // the border page scrolled down to its More borders, below the twelve kinds
        String more = window.getString(R.string.yozo_ui_sheets_more_borders);
        ArrayList<View> found = new ArrayList<>();
        // The label can match several views, including hidden ones; only the first shown one is
        // scrolled into view, immediately, so the tap by text can reach it.
        window.getWindow().getDecorView().findViewsWithText(found, more, View.FIND_VIEWS_WITH_TEXT);
        View shown = found.stream().filter(View::isShown).findFirst().get();
        shown.requestRectangleOnScreen(new Rect(0, 0, shown.getWidth(), shown.getHeight()), true);
        user.tap(more);
        // the tenth line style: a solid line of 2.25 points
        ((RecyclerView) user.driver.view(R.id.yozo_ui_popup_id_border_style)).getChildAt(9).performClick();
        user.tapId(R.id.yozo_ui_popup_id_border_set_outside);
        user.tapId(R.id.yozo_ui_popup_id_border_ok);
        user.back();
        user.back();
        user.tap("Save");
        try (Workbook saved = WorkbookFactory.create(file, null, true)) {
            Sheet plan = saved.getSheetAt(0);
            // The order is top, left, bottom; A1's bottom is an inner edge of A1:B2, so an outside
            // frame leaves it NONE.
            assertEquals(List.of(BorderStyle.THICK, BorderStyle.THICK, BorderStyle.NONE),
                    List.of(plan.getRow(0).getCell(0).getCellStyle().getBorderTop(), plan.getRow(0).getCell(0).getCellStyle().getBorderLeft(),
                            plan.getRow(0).getCell(0).getCellStyle().getBorderBottom()));
            // B2 is the range's bottom-right corner, so its bottom and right edges carry the
            // frame.
            assertEquals(List.of(BorderStyle.THICK, BorderStyle.THICK),
                    List.of(plan.getRow(1).getCell(1).getCellStyle().getBorderBottom(), plan.getRow(1).getCell(1).getCellStyle().getBorderRight()));
        }
    }
}
