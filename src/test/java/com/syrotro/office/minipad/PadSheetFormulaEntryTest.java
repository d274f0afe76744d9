package com.syrotro.office.minipad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.EditText;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.syrotro.office.AppDriver;
import com.syrotro.office.TabletUser;
import com.syrotro.office.desk.DeskDocumentViewTest;
import com.syrotro.office.desk.DeskSheetEditTest;
import com.syrotro.office.phone.SheetEditTest;
import com.syrotro.office.phone.SheetWindowTest;
import com.syrotro.office.txt.TxtFiles;
import com.syrotro.office.ui.desk.R;
import com.syrotro.office.ui.pad_mini.multiprocess.AppPadFrameActivity_SS0;

import emo.ss.control.SheetTable;

import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;


/**
 * On the minipad's sheet: a formula POI can't read (an unfinished SQRT from Math & trig left by a
 * tap on another cell, =SUM( entered with Done) leaves the cell as it was and the text in the
 * formula bar, the cell edited on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h1280dp-port-xhdpi")
public class PadSheetFormulaEntryTest {

    private final TabletUser user = new TabletUser();

    @Test
    public void anUnreadableFormulaStaysInTheBar() throws Exception {
        SheetTable sheet = open(user);
        EditText field = SheetEditTest.formulaField(user.driver.top());
        DeskSheetEditTest.tapCell(user, sheet, "C", "5");
        function(user, R.id.yozo_ui_sub_menu_ss_formula_maths_triangle, "SQRT");
        assertEquals("=SQRT(", field.getText().toString());
        DeskSheetEditTest.tapCell(user, sheet, "D", "7");
        assertEquals("=SQRT(", field.getText().toString());
        DeskSheetEditTest.enter(user, field, "=SUM(");
        assertEquals("=SUM(", field.getText().toString());
        assertNull(model().getRow(4));

        // C5 is still the one edited
        DeskSheetEditTest.enter(user, field, "=SUM(A1:A2)");
        assertEquals("SUM(A1:A2)", model().getRow(4).getCell(2).getCellFormula());
    }

    /** Opens Documents/counts.xlsx (A1 12, A2 30) from the minipad's list; gives its sheet. */
    static SheetTable open(TabletUser user) throws Exception {
        SheetWindowTest.write("Documents/counts.xlsx", book -> {
            Sheet counts = book.createSheet("Counts");
            counts.createRow(0).createCell(0).setCellValue(12);
            counts.createRow(1).createCell(0).setCellValue(30);
        });
        TxtFiles.minipadDocuments(user);
        SheetTable sheet = DeskDocumentViewTest.open(user, "counts.xlsx", AppPadFrameActivity_SS0.class, SheetTable.class);
        user.tap(user.text(R.string.yozo_ui_desk_menu_item_text_formulas));
        return sheet;
    }

    /** Taps the Formulas tab's group and its function, the group's list scrolled to it. */
    static void function(TabletUser user, int group, String name) {
        user.tapId(group);
        for (View window : user.driver.windows()) {
            ScrollView list = AppDriver.find(window, ScrollView.class);
            ViewGroup rows = list == null ? null : (ViewGroup) list.getChildAt(0);
            for (int i = 0; rows != null && i < rows.getChildCount(); i++) {
                if (rows.getChildAt(i) instanceof TextView && name.contentEquals(((TextView) rows.getChildAt(i)).getText())) {
                    list.scrollTo(0, rows.getChildAt(i).getTop());
                }
            }
        }
        user.tap(name);
    }

    private static Sheet model() {
        return ((Workbook) emo.main.MainApp.getInstance().getActiveBinder().getSource()).getSheetAt(0);
    }
}
