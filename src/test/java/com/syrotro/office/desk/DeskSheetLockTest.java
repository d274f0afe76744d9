/*
 * Starts from an empty workbook and inserts a rectangle through DeskSheetShapeTest's helper. It
 * then checks the rectangle in the Multi-select pop-up and confirms, which must leave a shape
 * selected. A touch drag from cell C6 follows. The saved file is read with POI: the shape's anchor
 * must still start at B4, and its DrawingML spLocks must carry noMove and noResize.
 */
package com.syrotro.office.desk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.graphics.PointF;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.syrotro.multiprocess.AppDeskFrameActivity_SS0;
import com.syrotro.office.TabletUser;
import com.syrotro.office.phone.PhoneUser;
import com.syrotro.office.phone.SheetWindowTest;
import com.syrotro.office.txt.TxtFiles;
import com.syrotro.office.ui.desk.R;

import emo.ss.control.SheetTable;

import org.apache.poi.xssf.usermodel.XSSFClientAnchor;
import org.apache.poi.xssf.usermodel.XSSFSimpleShape;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.w3c.dom.Element;

import java.io.FileInputStream;
import java.time.Duration;
import java.util.Map;

/**
 * Lock and the multiple selection on the desk: the Shape tab's Multi-select lists the sheet's
 * shapes; the one checked is locked (371: its a:spLocks noMove and noResize) and OK (377) selects
 * it; a drag then leaves it where it is; the saved file keeps the lock.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-xhdpi")
public class DeskSheetLockTest {

    private final TabletUser user = new TabletUser();

    @Test
    public void aCheckedShapeIsLockedAndSelected() throws Exception {
        SheetWindowTest.put(new XSSFWorkbook(), "Documents/locked.xlsx");
        TxtFiles.deskAllDocuments(user);
        SheetTable sheet = DeskDocumentViewTest.open(user, "locked.xlsx", AppDeskFrameActivity_SS0.class, SheetTable.class);
        DeskSheetShapeTest.insertRectangle(user, sheet);
        // Tapping C6 puts the selection on a cell before Multi-select is used; the one-second
        // pause lets the menus take a tap again, as in the font test.
        DeskSheetEditTest.tapCell(user, sheet, "C", "6");
        user.driver.settle(Duration.ofSeconds(1));

        user.tapId(R.id.yozo_ui_sub_menu_shape_multi_select);
        user.driver.view(R.id.yozo_ui_popup_id_select_multi_item_checkbox).performClick();
        user.tapId(R.id.yozo_ui_popup_select_multi_save);
        assertNotNull(sheet.getSelectedShape());

        // a drag from the shape to another cell leaves it in its cells
        Map<String, PointF> drawn = SheetWindowTest.drawnTexts(sheet);
        int[] origin = new int[2];
        sheet.getLocationInWindow(origin);
        View root = sheet.getRootView();
        long now = SystemClock.uptimeMillis();
        // The point is offset 4 pixels right of where column C's header label is drawn and 4
        // pixels above row 6's, in window coordinates.
        float x = origin[0] + drawn.get("C").x + 4, y = origin[1] + drawn.get("6").y - 4;
        // One gesture: a down, a move 300 right and 200 down at 20 ms, and an up there at 50 ms,
        // all sharing the same down time.
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_MOVE, x + 300, y + 200, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x + 300, y + 200, 0));
        user.driver.follow();

        user.tapId(R.id.yozo_ui_app_frame_toolbar_save);
        try (XSSFWorkbook saved = new XSSFWorkbook(new FileInputStream(PhoneUser.storage("Documents/locked.xlsx")))) {
            XSSFSimpleShape shape = (XSSFSimpleShape) saved.getSheetAt(0).getDrawingPatriarch().getShapes().get(0);
            // Column index 1 and row index 3 are B4, so the anchor must still start there after
            // the drag.
            assertEquals(1, ((XSSFClientAnchor) shape.getAnchor()).getCol1());
            assertEquals(3, ((XSSFClientAnchor) shape.getAnchor()).getRow1());
            // The lock element is found by the DrawingML namespace under the shape's non-visual
            // properties, and both flags must be saved as "1".
            Element locks = (Element) ((Element) shape.getCTShape().getNvSpPr().getCNvSpPr().getDomNode())
                    .getElementsByTagNameNS("http://schemas.openxmlformats.org/drawingml/2006/main", "spLocks").item(0);
            assertEquals("1", locks.getAttribute("noMove"));
            assertEquals("1", locks.getAttribute("noResize"));
        }
    }
}
