/*
 * Writes a sheet with "Budget" in A1 and "Q1" in C1 and opens it for editing. Through taps and
 * drags it merges, fills and frames A1:B2, then merges C1:C2 and splits it again. The filled
 * helper redraws the sheet into an off-screen bitmap and collects each solid rectangle of one
 * colour, so the merge shows as a single wide box. After saving through the back-button prompt,
 * POI reads the merged regions, fill, borders and text.
 */
package com.syrotro.office.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.syrotro.office.ui.phone.R;

import org.apache.poi.ss.usermodel.BorderStyle;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.FillPatternType;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.apache.poi.ss.util.CellRangeAddress;
import org.apache.poi.xssf.usermodel.XSSFColor;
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
 * On the phone, a range dragged out from the active cell is merged into one cell (and a merged
 * range split again), filled and given borders from the Home page; the grid draws them and the
 * saved file holds them.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SheetMergeBordersTest {

    private final PhoneUser user = new PhoneUser();

    /** The boxes the sheet fills with the colour. */
    private static List<RectF> filled(SheetTable sheet, int color) {
        List<RectF> boxes = new ArrayList<>();
        sheet.draw(new Canvas(Bitmap.createBitmap(sheet.getWidth(), sheet.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawRect(float left, float top, float right, float bottom, Paint paint) {
                // The colour must match exactly, alpha included, and the style must be FILL;
                // outlines and FILL_AND_STROKE rectangles of the same colour are left out.
                if (paint.getColor() == color && paint.getStyle() == Paint.Style.FILL) {
                    boxes.add(new RectF(left, top, right, bottom));
                }
                super.drawRect(left, top, right, bottom, paint);
            }
        });
        return boxes;
    }

    @Test
    public void aDraggedRangeIsMergedFilledAndFramed() throws Exception {
        File file = SheetWindowTest.write("Documents/merge.xlsx", book -> {
            Sheet sheet = book.createSheet("Plan");
            sheet.createRow(0).createCell(0).setCellValue("Budget");
            sheet.getRow(0).createCell(2).setCellValue("Q1");
        });
        Activity window = SheetWindowTest.openToEdit(user, "merge.xlsx");
        SheetTable sheet = SheetWindowTest.sheetIn(window.getWindow().getDecorView());
        SheetWindowTest.tapCell(user, sheet, "A", "1");
        // The gap between the drawn "A" and "B" column headers stands for one column's width. This
        // holds while both columns are equally wide and their headers are placed alike.
        float columnWidth = SheetWindowTest.drawnTexts(sheet).get("B").x - SheetWindowTest.drawnTexts(sheet).get("A").x;
        SheetWindowTest.drag(user, sheet, "A", "1", "B", "2");
        user.tap("Home");
        user.tap("Merge cells");
        int yellow = window.getResources().getColor(R.color.yozo_ui_color_yellow);
        user.tapId(R.id.yozo_ui_ss_option_id_cell_fill_color_yellow);
        user.tapId(R.id.yozo_ui_ss_option_id_cell_border_all_border);
        // the merged cell is filled as one box two columns wide
        List<RectF> boxes = filled(sheet, yellow);
        // A box spanning A1:B2 is about two column widths, while a single cell's fill is about
        // one; with a column width of 100, only a box wider than 150 passes.
        assertTrue(boxes.toString(), boxes.stream().anyMatch(box -> box.width() > 1.5 * columnWidth));
        // a second range merged and split again
        SheetWindowTest.tapCell(user, sheet, "C", "1");
        SheetWindowTest.drag(user, sheet, "C", "1", "C", "2");
        // the toggle reads the selection's state from the document: it merges, then splits
        user.tapId(R.id.yozo_ui_ss_option_id_merge_split);
        user.tapId(R.id.yozo_ui_ss_option_id_merge_split);
        user.back();
        user.back();
        user.tap("Save");
        try (Workbook saved = WorkbookFactory.create(file, null, true)) {
            Sheet plan = saved.getSheetAt(0);
            // Only A1:B2 remains, so the merged and then split C1:C2 leaves no region.
            assertEquals(List.of(CellRangeAddress.valueOf("A1:B2")), plan.getMergedRegions());
            CellStyle a1 = plan.getRow(0).getCell(0).getCellStyle();
            assertEquals(FillPatternType.SOLID_FOREGROUND, a1.getFillPattern());
            // Masking with 0xFFFFFF keeps the colour's RGB bits, and the saved colour must carry
            // full alpha; a colour int 0xFF123456 is expected as "FF123456".
            assertEquals(String.format("FF%06X", yellow & 0xFFFFFF), ((XSSFColor) a1.getFillForegroundColorColor()).getARGBHex());
            // Top of A1 and bottom of B2 are the merged range's outer edges, which the all-borders
            // option framed.
            assertEquals(BorderStyle.THIN, a1.getBorderTop());
            assertEquals(BorderStyle.THIN, plan.getRow(1).getCell(1).getCellStyle().getBorderBottom());
            // After the merge, the range keeps the top-left cell's text.
            assertEquals("Budget", plan.getRow(0).getCell(0).getStringCellValue());
        }
    }
}
