/*
 * Opens a one-sheet workbook from the minipad's document list in the sheet frame, selects an empty
 * cell below the data and checks that the View tab shows the formula bar as on and visible. It
 * then types a formula through that bar and checks it in two places: the text the sheet draws and
 * the formula stored in the workbook model held by the app's active binder.
 */
package com.syrotro.office.minipad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.EditText;

import com.syrotro.office.TabletUser;
import com.syrotro.office.desk.DeskDocumentViewTest;
import com.syrotro.office.desk.DeskSheetEditTest;
import com.syrotro.office.phone.SheetEditTest;
import com.syrotro.office.phone.SheetWindowTest;
import com.syrotro.office.txt.TxtFiles;
import com.syrotro.office.ui.desk.R;
import com.syrotro.office.ui.pad_mini.multiprocess.AppPadFrameActivity_SS0;

import emo.main.MainApp;
import emo.ss.control.SheetTable;

import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * On the minipad, the View tab's "Formula bar" of a workbook opened from the file list shows
 * checked with the bar shown, and the bar takes a formula.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w800dp-h1280dp-port-xhdpi")
public class PadFormulaBarTest {

    private final TabletUser user = new TabletUser();

    @Test
    public void theOpenedWorkbooksFormulaBarShowsAndTakesAFormula() throws Exception {
        // one sheet "Sums": 2, 3, =A1+B1 and "total" in its first row
        SheetWindowTest.put(new XSSFWorkbook(), "Documents/sums.xlsx");
        TxtFiles.minipadDocuments(user);
        SheetTable sheet = DeskDocumentViewTest.open(user, "sums.xlsx", AppPadFrameActivity_SS0.class, SheetTable.class);
        // Taken before the View tab is tapped, so formulaField looks in the sheet window itself.
        Activity window = user.driver.top();
        // A4 is the first empty cell under the data row, and the formula typed later lands here.
        DeskSheetEditTest.tapCell(user, sheet, "A", "4");

        user.tap(user.text(R.string.yozo_ui_txt_view));
        CheckBox formulaBar = user.driver.view(R.id.yozo_ui_sub_menu_ss_hide_editor);
        EditText field = SheetEditTest.formulaField(window);
        assertTrue(formulaBar.isChecked());
        assertTrue(field.isShown());

        // C1 holds =A1+B1, that is 2 + 3 = 5, so =C1*10 must draw 50.
        DeskSheetEditTest.enter(user, field, "=C1*10");
        assertTrue(SheetWindowTest.drawnTexts(sheet).containsKey("50"));
        // Row index 3 and cell index 0 are zero-based, giving A4; the model stores the formula
        // without its leading equals sign.
        assertEquals("C1*10", ((Workbook) MainApp.getInstance().getActiveBinder().getSource())
                .getSheetAt(0).getRow(3).getCell(0).getCellFormula());
    }
}
