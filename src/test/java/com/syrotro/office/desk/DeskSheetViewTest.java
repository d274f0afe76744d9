/*
 * Opens a one-cell sheet in the desk window and zooms in with the frame's zoom button. It then
 * uses the View tab to restore 100% and to hide headings and gridlines. Drawn texts from
 * SheetWindowTest.drawnTexts show what the grid painted: heading labels "A" and "1" must be there
 * before hiding and gone after, while the cell's "seen" stays. The tab's check boxes and the saved
 * sheet's display flags are then read back.
 */
package com.syrotro.office.desk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;
import android.widget.TextView;

import com.syrotro.io.StandIn;
import com.syrotro.multiprocess.AppDeskFrameActivity_SS0;
import com.syrotro.office.TabletUser;
import com.syrotro.office.phone.SheetWindowTest;
import com.syrotro.office.txt.TxtFiles;
import com.syrotro.office.ui.desk.R;

import emo.ss.control.SheetTable;

import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileInputStream;
import java.time.Duration;
import java.util.Map;

/**
 * The View tab on the desk: 100% draws a zoomed sheet at 100 % again; Headings and Gridlines
 * unchecked hide the row and column headings and the grid lines, which the grid then leaves out,
 * the tab shows unchecked and the saved file keeps.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-xhdpi")
public class DeskSheetViewTest {

    private final TabletUser user = new TabletUser();

    @Test
    public void viewTabZoomsBackAndHidesHeadingsAndGridlines() throws Exception {
        File file = SheetWindowTest.write("Documents/view.xlsx", book -> book.createSheet("View").createRow(0).createCell(0).setCellValue("seen"));
        TxtFiles.deskAllDocuments(user);
        SheetTable sheet = DeskDocumentViewTest.open(user, "view.xlsx", AppDeskFrameActivity_SS0.class, SheetTable.class);
        // The zoom label is looked up once and polled, because its text changes after the increase
        // button, not at the tap.
        TextView percent = user.driver.top().findViewById(R.id.yozo_ui_app_frame_zoom_textview);
        user.tapId(R.id.yozo_ui_app_frame_zoom_increase_button);
        // Waits until the label moves off "100%", so the zoom assertion below sees the zoomed
        // state.
        StandIn.await(() -> !percent.getText().toString().equals("100%"));
        // With a 0.01 delta this fails unless the zoom differs from 1 by more than 0.01.
        assertNotEquals(1, sheet.getZoom(), 0.01);

        // The tab is tapped by its visible label rather than by a string resource.
        user.tap("View");
        tap(R.id.yozo_ui_sub_menu_zoom_origin);
        // A delta of zero means 100% must give exactly 1.
        assertEquals(1, sheet.getZoom(), 0);
        assertEquals("100%", percent.getText().toString());
        Map<String, android.graphics.PointF> drawn = SheetWindowTest.drawnTexts(sheet);
        // Column heading "A" and row heading "1" are drawn while headings are on.
        assertTrue(drawn.containsKey("A") && drawn.containsKey("1"));

        // Both taps go through tap(int), so each waits a second first.
        tap(R.id.yozo_ui_sub_menu_ss_hide_header);
        tap(R.id.yozo_ui_sub_menu_ss_hide_line);
        drawn = SheetWindowTest.drawnTexts(sheet);
        assertTrue(drawn.containsKey("seen"));
        // Either heading label still being drawn fails the check.
        assertFalse(drawn.containsKey("A") || drawn.containsKey("1"));
        // the tab reads the sheet's state back (291)
        user.tap(user.text(com.syrotro.office.R.string.yozo_ui_main_option_home));
        user.tap("View");
        // Unchecked means hidden: a box's checked state follows whether headings or gridlines are
        // shown.
        assertFalse(((CheckBox) user.driver.view(R.id.yozo_ui_sub_menu_ss_hide_header)).isChecked());
        assertFalse(((CheckBox) user.driver.view(R.id.yozo_ui_sub_menu_ss_hide_line)).isChecked());

        user.tapId(R.id.yozo_ui_app_frame_toolbar_save);
        // Reloads the file written at the start and finds the sheet by its name, "View".
        try (XSSFWorkbook saved = new XSSFWorkbook(new FileInputStream(file))) {
            XSSFSheet read = saved.getSheet("View");
            assertFalse(read.isDisplayRowColHeadings());
            assertFalse(read.isDisplayGridlines());
        }
    }

    /** Taps the tab's item after the pause the menus want between taps (BlockUtil). */
    private void tap(int id) {
        // One second of driver time passes before each tap.
        user.driver.settle(Duration.ofSeconds(1));
        user.tapId(id);
    }
}
