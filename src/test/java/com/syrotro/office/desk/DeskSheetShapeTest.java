/*
 * Starts from an empty workbook written by SheetWindowTest.put and opens it on the desk.
 * insertRectangle, which is public and static so other tests can reuse it, places a rectangle from
 * B4. The test then taps the rectangle, fills it from its Shape menu's Fill pop-up, saves the file
 * and reads the shape back with POI's XSSF classes.
 */
package com.syrotro.office.desk;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;

import com.syrotro.multiprocess.AppDeskFrameActivity_SS0;
import com.syrotro.office.TabletUser;
import com.syrotro.office.phone.PhoneUser;
import com.syrotro.office.phone.SheetWindowTest;
import com.syrotro.office.txt.TxtFiles;
import com.syrotro.office.ui.desk.R;

import emo.ss.control.SheetTable;

import org.apache.poi.ss.usermodel.ShapeTypes;
import org.apache.poi.xssf.usermodel.XSSFSimpleShape;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileInputStream;
import java.time.Duration;

/**
 * Sheets on the desk: the Insert tab's shape pop-up puts a rectangle at the active cell; the tapped
 * rectangle's Shape menu fills it red from its Fill pop-up; the saved file has it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-xhdpi")
public class DeskSheetShapeTest {

    private final TabletUser user = new TabletUser();

    @Test
    public void insertsARectangleAndFillsIt() throws Exception {
        SheetWindowTest.put(new XSSFWorkbook(), "Documents/shapes.xlsx");
        TxtFiles.deskAllDocuments(user);
        SheetTable sheet = DeskDocumentViewTest.open(user, "shapes.xlsx", AppDeskFrameActivity_SS0.class, SheetTable.class);
        insertRectangle(user, sheet);

        // C6 falls on the rectangle placed from B4, so the tap selects the shape rather than a
        // cell, and the Shape menu's fill item becomes available.
        DeskSheetEditTest.tapCell(user, sheet, "C", "6");
        // The one-second settle lets the menus change to the shape's before the fill button is
        // looked up by id.
        user.driver.settle(Duration.ofSeconds(1));
        // In the standard color list that opens, the second swatch (child index 1) is the one the
        // red check below expects.
        user.tapId(R.id.yozo_ui_sub_menu_shape_fill);
        ((ViewGroup) user.driver.view(R.id.yozo_ui_popup_id_color_base_standard_recyclerview)).getChildAt(1)
                .findViewById(R.id.yozo_ui_popup_id_color_base_item_tv).performClick();
        user.driver.follow();

        user.tapId(R.id.yozo_ui_app_frame_toolbar_save);
        try (XSSFWorkbook saved = new XSSFWorkbook(new FileInputStream(PhoneUser.storage("Documents/shapes.xlsx")))) {
            // The new workbook had no drawing, so the inserted rectangle is the first shape on the
            // first sheet.
            XSSFSimpleShape rectangle = (XSSFSimpleShape) saved.getSheetAt(0).getDrawingPatriarch().getShapes().get(0);
            assertEquals(ShapeTypes.RECT, rectangle.getShapeType());
            // Masking with 0xFFFFFF keeps only the 24 RGB bits, so any alpha or higher bits in
            // fillColor's result do not affect the comparison.
            assertEquals(0xFF0000, SheetTable.fillColor(rectangle) & 0xFFFFFF);
        }
    }

    /** Selects B4 and puts the Insert tab's shape pop-up's first shape, the rectangle, there. */
    public static void insertRectangle(TabletUser user, SheetTable sheet) {
        // B4 becomes the active cell first, because the inserted shape is placed at the active
        // cell.
        DeskSheetEditTest.tapCell(user, sheet, "B", "4");
        // The Insert tab is found by its label text, so its sub menu with the shape button is
        // showing before that button is tapped by id.
        user.tap(user.text(R.string.yozo_ui_desk_menu_item_text_insert));
        user.tapId(R.id.yozo_ui_sub_menu_ss_insert_shape);
        // the pop-up's first shape, the rectangle
        ((ViewGroup) user.driver.view(R.id.yozo_ui_menu_insert_shape_base_container)).getChildAt(0)
                .findViewById(R.id.yozo_ui_menu_insert_shape_item).performClick();
        user.driver.follow();
    }
}
