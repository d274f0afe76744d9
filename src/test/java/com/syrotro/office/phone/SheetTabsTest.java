package com.syrotro.office.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.syrotro.office.AppDriver;
import com.syrotro.AppFrameActivityAbstract;
import com.syrotro.office.ui.phone.R;

import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.File;
import java.time.Duration;

import emo.ss.control.SheetTable;

/** On the phone, the sheet tab bar lists, switches, adds and renames the workbook's sheets. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SheetTabsTest {

    private final PhoneUser user = new PhoneUser();

    /** A tap on the tab (which the bar's gesture detector reads), then the tap's wait. */
    static void touch(PhoneUser user, View tab) {
        int[] at = new int[2];
        tab.getLocationInWindow(at);
        SheetWindowTest.touch(tab.getRootView(), at[0] + tab.getWidth() / 2f, at[1] + tab.getHeight() / 2f);
        // a single tap counts once no second tap can follow
        user.driver.waitFor(Duration.ofMillis(500));
    }

    @Test
    public void theTabBarSwitchesAddsAndRenamesSheets() throws Exception {
        File file = SheetWindowTest.write("Documents/book.xlsx", book -> {
            book.createSheet("Sums").createRow(0).createCell(0).setCellValue(2);
            book.createSheet("Notes").createRow(0).createCell(0).setCellValue("memo");
        });
        Activity window = SheetWindowTest.openToEdit(user, "book.xlsx");
        SheetTable sheet = SheetWindowTest.sheetIn(window.getWindow().getDecorView());
        // the quick option "sheets" sends 553: the bar shows the workbook's sheets
        ((AppFrameActivityAbstract) window).performAction(553, true);
        user.driver.follow();
        user.see("Sums");
        touch(user, user.find("Notes"));
        assertTrue(SheetWindowTest.drawnTexts(sheet).containsKey("memo"));
        SheetWindowTest.tapCell(user, sheet, "B", "1");
        SheetEditTest.enter(user, SheetEditTest.formulaField(window), "5");
        // + adds a sheet, which shows, and Undo has no edit before it to take back in its place; a tap on the shown sheet's tab opens its menu
        user.tap("+");
        assertFalse(window.findViewById(R.id.yozo_ui_toolbar_button_undo).isEnabled());
        touch(user, user.find("Sheet3"));
        user.tap("Rename");
        EditText name = AppDriver.find(user.windows().get(0), EditText.class);
        assertEquals("Sheet3", name.getText().toString());
        name.setText("Totals");
        user.tap("OK");
        user.see("Totals");
        user.back();
        user.see("Save the changes to book.xlsx?");
        user.tap("Save");
        try (Workbook saved = WorkbookFactory.create(file, null, true)) {
            assertEquals(3, saved.getNumberOfSheets());
            assertEquals("Totals", saved.getSheetName(2));
            assertEquals(2, saved.getActiveSheetIndex());
        }
    }
}
