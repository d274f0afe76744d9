/*
 * Drives the desk Table tab on the first slide's fifth shape and checks row, column, merge and
 * border changes in the live table and then in the saved file. Every selection goes through drag,
 * which turns cell indices into touch events at the centres of the cell anchors. Each drag
 * therefore uses the geometry the previous step left. The steps build on one another: the inserted
 * row gives three rows, the split adds a third column, and the delete then removes that column, so
 * the saved table has three rows and two columns.
 */
package com.syrotro.office.desk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.syrotro.io.StandIn;
import com.syrotro.multiprocess.AppDeskFrameActivity_PG0;
import com.syrotro.office.AppDriver;
import com.syrotro.office.TabletUser;
import com.syrotro.office.phone.PhoneUser;
import com.syrotro.office.phone.SlideObjectsTest;
import com.syrotro.office.txt.TxtFiles;
import com.syrotro.office.ui.desk.R;

import emo.main.MainApp;
import emo.pg.view.SlideView;

import org.apache.poi.sl.usermodel.TableCell;
import org.apache.poi.xslf.usermodel.XMLSlideShow;
import org.apache.poi.xslf.usermodel.XSLFTable;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.awt.Color;
import java.awt.geom.Rectangle2D;
import java.io.FileInputStream;
import java.time.Duration;

/**
 * A slide's table on the desk's Table tab: Insert → row below, a finger drawn across two cells and
 * Merge cells, Split cells, Delete → column, Border → More (its top edge taken away, its inside
 * vertical one drawn); each saved.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-xhdpi")
public class DeskSlideTableTest {

    private final TabletUser user = new TabletUser();

    @Test
    public void rowsColumnsCellsAndBorders() throws Exception {
        SlideObjectsTest.putObjects();
        TxtFiles.deskAllDocuments(user);
        SlideView view = DeskDocumentViewTest.open(user, "talk.pptx", AppDeskFrameActivity_PG0.class, SlideView.class);
        // Index 4 on the first slide is cast to a table, so the test fails at once if another kind
        // of shape sits there.
        XSLFTable table = (XSLFTable) ((XMLSlideShow) MainApp.getInstance().getActiveBinder().getSource()).getSlides().get(0).getShapes().get(4);
        // A drag from cell (0, 0) to itself acts as a tap, which selects the table and brings its
        // tab.
        drag(user.driver, view, table, 0, 0, 0, 0);
        user.await(user.text(R.string.yozo_ui_table), true);
        user.tap(user.text(R.string.yozo_ui_table));

        user.tapId(R.id.yozo_ui_sub_menu_table_insert);
        user.tap(user.text(R.string.tables_insert_row_below));
        // The live table changes in place, so two rows plus the inserted one are counted without
        // reloading.
        assertEquals(3, table.getNumberOfRows());

        // the first row's two cells, selected and merged
        View merge = user.driver.top().findViewById(R.id.yozo_ui_sub_menu_table_merge);
        drag(user.driver, view, table, 0, 0, 0, 1);
        // Polls until the merge button is enabled, which shows the two-cell selection from the
        // drag has taken effect before the tap.
        StandIn.await(merge::isEnabled);
        user.tapId(R.id.yozo_ui_sub_menu_table_merge);
        // A grid span of 2 on the top-left cell means it now covers both columns.
        assertEquals(2, table.getCell(0, 0).getGridSpan());
        // drawn across both columns
        assertTrue(table.getCell(0, 0).getAnchor().getWidth() > table.getColumnWidth(0) + table.getColumnWidth(1) / 2);

        // the last row's first cell split in two columns: the other rows' cells span both
        drag(user.driver, view, table, 2, 0, 2, 0);
        // Only cell (2, 0) is selected and split into 1 row and 2 columns, so the table gains a
        // column and the count goes from 2 to 3.
        user.tapId(R.id.yozo_ui_sub_menu_table_split);
        user.type(R.id.et_row, "1");
        user.type(R.id.et_column, "2");
        user.tapId(R.id.btn_ok);
        assertEquals(3, table.getNumberOfColumns());

        // the last column taken out
        drag(user.driver, view, table, 2, 2, 2, 2);
        // Cell (2, 2) lies in the new last column, and deleting that column brings the count back
        // to 2.
        user.tapId(R.id.yozo_ui_sub_menu_table_delete);
        user.tap(user.text(R.string.tables_delete_column));
        assertEquals(2, table.getNumberOfColumns());

        // Opens the More border settings. Outside is set, top is taken off and the inside vertical
        // line is drawn, and OK then applies them.
        user.tapId(R.id.yozo_ui_sub_menu_table_border);
        user.tapId(R.id.yozo_ui_popup_id_cell_border_more);
        user.tapId(R.id.yozo_ui_popup_id_border_set_outside);
        user.tapId(R.id.yozo_ui_popup_id_border_set_top);
        user.tapId(R.id.yozo_ui_popup_id_border_set_mid_vertical);
        user.tapId(R.id.yozo_ui_popup_id_border_ok);

        user.tapId(R.id.yozo_ui_app_frame_toolbar_save);
        try (XMLSlideShow saved = new XMLSlideShow(new FileInputStream(PhoneUser.storage("Download/talk.pptx")))) {
            XSLFTable kept = (XSLFTable) saved.getSlides().get(0).getShapes().get(4);
            assertEquals(3, kept.getNumberOfRows());
            assertEquals(2, kept.getNumberOfColumns());
            // The merged cell keeps both cells' texts as two paragraphs, joined by a newline.
            assertEquals("0,0\n0,1", kept.getCell(0, 0).getText());
            assertEquals(2, kept.getCell(0, 0).getGridSpan());
            // Row 1 is the inserted row, so it has no text.
            assertEquals("", kept.getCell(1, 0).getText());
            assertEquals("1,0", kept.getCell(2, 0).getText());
            // The split cell is back to a span of 1 after the last column was deleted, and its
            // neighbour is not merged into it.
            assertEquals(1, kept.getCell(2, 0).getGridSpan());
            assertFalse(kept.getCell(2, 1).isMerged());
            // A null top border colour shows the top edge was taken away.
            assertEquals(null, kept.getCell(0, 0).getBorderColor(TableCell.BorderEdge.top));
            assertEquals(Color.BLACK, kept.getCell(2, 0).getBorderColor(TableCell.BorderEdge.bottom));
            // The inside vertical line shows as the right edge of row 1's first cell: black, with
            // a width above zero.
            assertEquals(Color.BLACK, kept.getCell(1, 0).getBorderColor(TableCell.BorderEdge.right));
            assertTrue(kept.getCell(1, 0).getBorderWidth(TableCell.BorderEdge.right) > 0);
        }
    }

    /** A finger put down on the table's cell (row, column) and drawn to another, dispatched to the view's window. */
    public static void drag(AppDriver driver, SlideView view, XSLFTable table, int row, int column, int toRow, int toColumn) {
        // Events go to the decor view, so the window dispatches them down to the slide view as a
        // real touch would.
        View decor = driver.top().getWindow().getDecorView();
        int[] at = new int[2];
        // The view's offset in the window is added to every point, since the decor view takes
        // window coordinates.
        view.getLocationInWindow(at);
        float scale = (float) view.getViewScale();
        // Cell anchors are in slide points and are scaled to view pixels when each event is built.
        Rectangle2D from = table.getCell(row, column).getAnchor(), to = table.getCell(toRow, toColumn).getAnchor();
        // One down time is shared by every event of the gesture, as MotionEvent expects for a
        // single stroke.
        long down = SystemClock.uptimeMillis();
        decor.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN,
                at[0] + (float) from.getCenterX() * scale, at[1] + (float) from.getCenterY() * scale, 0));
        // Four steps run 20 ms apart along the line between the two centres. Steps 1 to 3 are
        // moves and step 4 is the up at the target. For x going from 100 to 300, the moves fall at
        // 150, 200 and 250 and the up at 300.
        for (int step = 1; step <= 4; step++) {
            float x = (float) (from.getCenterX() + (to.getCenterX() - from.getCenterX()) * step / 4), y = (float) (from.getCenterY() + (to.getCenterY() - from.getCenterY()) * step / 4);
            decor.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 20, step == 4 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE,
                    at[0] + x * scale, at[1] + y * scale, 0));
        }
        // The 300 ms settle lets the selection take effect before the caller reads state or taps.
        driver.settle(Duration.ofMillis(300));
    }
}
