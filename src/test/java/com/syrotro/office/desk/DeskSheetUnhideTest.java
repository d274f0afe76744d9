/*
 * Writes a two-sheet workbook whose second sheet, "Secret", is hidden, then opens it in the desk
 * spreadsheet window. It unhides that sheet from the View tab's sheet pop-up. The test first waits
 * for "Secret" to be absent on screen, then for it to be present. Finally it reloads the saved
 * file to check that the sheet is visible and active.
 */
package com.syrotro.office.desk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.syrotro.multiprocess.AppDeskFrameActivity_SS0;
import com.syrotro.office.TabletUser;
import com.syrotro.office.phone.SheetWindowTest;
import com.syrotro.office.txt.TxtFiles;
import com.syrotro.office.ui.desk.R;

import emo.ss.control.SheetTable;

import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/** On the desk, the View tab's Sheet pop-up lists the hidden sheet under Unhide and shows it again, as the saved file does. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-xhdpi")
public class DeskSheetUnhideTest {

    private final TabletUser user = new TabletUser();

    @Test
    public void unhideShowsTheHiddenSheet() throws Exception {
        File file = SheetWindowTest.write("Documents/ledger.xlsx", book -> {
            book.createSheet("Open");
            book.createSheet("Secret");
            // Index 1 is the second sheet created, so "Secret" starts hidden while "Open", at
            // POI's default active index 0, stays active.
            book.setSheetHidden(1, true);
        });
        TxtFiles.deskAllDocuments(user);
        DeskDocumentViewTest.open(user, "ledger.xlsx", AppDeskFrameActivity_SS0.class, SheetTable.class);
        // Waits until no "Secret" text is shown, so the hidden sheet is confirmed off screen
        // before the pop-up is used.
        user.await("Secret", false);

        user.tap(user.text(R.string.yozo_ui_txt_view));
        user.tapId(R.id.yozo_ui_sub_menu_ss_view_sheet);
        user.tap(user.text(R.string.yozo_ui_sheets_unhide));
        user.tap("Secret");
        user.await("Secret", true);

        user.tapId(R.id.yozo_ui_app_frame_toolbar_save);
        // Opens the file with a null password and readOnly true, so reading it back does not write
        // to it.
        try (Workbook saved = WorkbookFactory.create(file, null, true)) {
            assertFalse(saved.isSheetHidden(1));
            // Active index 1 means that unhiding also switched to the sheet.
            assertEquals(1, saved.getActiveSheetIndex());
        }
    }
}
