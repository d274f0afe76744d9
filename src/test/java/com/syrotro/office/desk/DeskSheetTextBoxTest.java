/*
 * Drives the tablet-layout spreadsheet window through a shared TabletUser. An empty workbook is
 * written to Documents/box.xlsx and opened from the desk's document list. A text box is then
 * inserted, typed into, formatted from the Home tab and saved. Checks run at two points: the
 * grid's drawn texts right after typing, and the reloaded file's first drawing shape after the
 * save tap, which must reflect every step before it.
 */
package com.syrotro.office.desk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.inputmethod.EditorInfo;

import com.syrotro.multiprocess.AppDeskFrameActivity_SS0;
import com.syrotro.office.TabletUser;
import com.syrotro.office.phone.PhoneUser;
import com.syrotro.office.phone.SheetWindowTest;
import com.syrotro.office.txt.TxtFiles;
import com.syrotro.office.ui.desk.R;

import emo.ss.control.SheetTable;

import org.apache.poi.ss.usermodel.VerticalAlignment;
import org.apache.poi.xssf.usermodel.TextAlign;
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
 * A sheet's text box on the desk: Insert → Text box takes the keyboard's text at once; the Home tab
 * makes it bold and its alignment pop-up centres it at the bottom of the box; the grid draws it and
 * the saved file keeps it in the shape's txBody.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-xhdpi")
public class DeskSheetTextBoxTest {

    /**
     * JUnit 4 makes a new instance for each test method, so each test gets its own simulated user.
     */
    private final TabletUser user = new TabletUser();

    @Test
    public void insertsATextBoxAndFormatsItsText() throws Exception {
        // The empty workbook must be on the device before the desk list is loaded, or it would not
        // be listed to open.
        SheetWindowTest.put(new XSSFWorkbook(), "Documents/box.xlsx");
        TxtFiles.deskAllDocuments(user);
        SheetTable sheet = DeskDocumentViewTest.open(user, "box.xlsx", AppDeskFrameActivity_SS0.class, SheetTable.class);
        // Selects cell B4 before inserting; afterwards only the box's text and formatting are
        // checked, not its position.
        DeskSheetEditTest.tapCell(user, sheet, "B", "4");
        user.tap(user.text(R.string.yozo_ui_desk_menu_item_text_insert));
        user.tapId(R.id.yozo_ui_sub_menu_ss_insert_text_box);
        // Types through the sheet's input connection rather than key events; a newCursorPosition
        // of 1 puts the cursor after the committed "Total".
        sheet.onCreateInputConnection(new EditorInfo()).commitText("Total", 1);
        assertTrue(SheetWindowTest.drawnTexts(sheet).containsKey("Total"));

        user.tap(user.text(com.syrotro.office.R.string.yozo_ui_main_option_home));
        // One second of driver time passes after the tab switch and after bold, so the menus have
        // time before the next tap.
        user.driver.settle(Duration.ofSeconds(1));
        user.tapId(R.id.yozo_ui_sub_menu_ss_start_font_bold);
        user.driver.settle(Duration.ofSeconds(1));
        user.tapId(R.id.yozo_ui_sub_menu_ss_start_align);
        user.tapId(R.id.yozo_ui_popup_id_hor_align_center);
        user.tapId(R.id.yozo_ui_popup_id_ver_align_bottom);

        user.tapId(R.id.yozo_ui_app_frame_toolbar_save);
        // Reloads the saved file from device storage with POI; try-with-resources closes the
        // workbook.
        try (XSSFWorkbook saved = new XSSFWorkbook(new FileInputStream(PhoneUser.storage("Documents/box.xlsx")))) {
            // The workbook started empty, so the first shape of the first sheet's drawing is
            // expected to be the inserted box.
            XSSFSimpleShape box = (XSSFSimpleShape) saved.getSheetAt(0).getDrawingPatriarch().getShapes().get(0);
            assertEquals("Total", box.getText());
            // Bold is read from the first run of the first paragraph only.
            assertTrue(box.getTextParagraphs().get(0).getTextRuns().get(0).isBold());
            assertEquals(TextAlign.CENTER, box.getTextParagraphs().get(0).getTextAlign());
            assertEquals(VerticalAlignment.BOTTOM, box.getVerticalAlignment());
        }
    }
}
