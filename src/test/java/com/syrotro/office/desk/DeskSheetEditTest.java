package com.syrotro.office.desk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.PointF;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.syrotro.io.StandIn;
import com.syrotro.multiprocess.AppDeskFrameActivity_SS0;
import com.syrotro.office.AppDriver;
import com.syrotro.office.R;
import com.syrotro.office.TabletUser;
import com.syrotro.office.desk.ui.DeskMainActivity;
import com.syrotro.office.phone.SheetEditTest;
import com.syrotro.office.phone.SheetWindowTest;
import com.syrotro.office.txt.TxtFiles;

import emo.main.MainApp;
import emo.ss.control.SheetTable;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.Map;

/**
 * On the desk, in a new workbook's window a value and a formula go into cells through the formula
 * bar, the grid shows the formula computed, and the Home tab's bold makes the selected cell bold,
 * in POI's workbook.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w1280dp-h800dp-land-xhdpi")
public class DeskSheetEditTest {

    private final TabletUser user = new TabletUser();

    @Test
    public void deskEntersValuesAndBolds() {
        user.startDesk();
        TxtFiles.awaitTop(user.driver, DeskMainActivity.class);
        user.driver.serveFrameService();
        user.tap(user.text(R.string.yozo_ui_a0000_ss));
        enterAndBold(user, AppDeskFrameActivity_SS0.class);
    }

    /** From the templates shown, opens the blank workbook; enters 5 and =A1*2 in A1 and A2 and bolds A1. */
    public static void enterAndBold(TabletUser user, Class<? extends Activity> slot) {
        user.await(user.text(R.string.yozo_ui_new_empty), true);
        user.tap(user.text(R.string.yozo_ui_new_empty));
        Activity window = TxtFiles.awaitTop(user.driver, slot);
        StandIn.await(() -> AppDriver.find(window.getWindow().getDecorView(), SheetTable.class) != null
                && AppDriver.find(window.getWindow().getDecorView(), SheetTable.class).getWidth() > 0);
        SheetTable sheet = AppDriver.find(window.getWindow().getDecorView(), SheetTable.class);
        EditText field = SheetEditTest.formulaField(window);
        tapCell(user, sheet, "A", "1");
        enter(user, field, "5");
        tapCell(user, sheet, "A", "2");
        enter(user, field, "=A1*2");
        tapCell(user, sheet, "A", "1");
        // the Home tab's sub menu, which the minipad shows only when a tab is tapped
        user.tap(user.text(R.string.yozo_ui_main_option_file));
        user.tap(user.text(R.string.yozo_ui_main_option_home));
        user.tapId(R.id.yozo_ui_sub_menu_ss_start_font_bold);

        assertTrue(SheetWindowTest.drawnTexts(sheet).containsKey("10"));
        Sheet model = ((Workbook) MainApp.getInstance().getActiveBinder().getSource()).getSheetAt(0);
        Cell a1 = model.getRow(0).getCell(0);
        assertEquals(5, a1.getNumericCellValue(), 0);
        assertEquals("A1*2", model.getRow(1).getCell(0).getCellFormula());
        assertTrue(model.getWorkbook().getFontAt(a1.getCellStyle().getFontIndex()).getBold());
    }

    /** Taps the cell in the column and row that the sheet's headers show. */
    public static void tapCell(TabletUser user, SheetTable sheet, String column, String row) {
        Map<String, PointF> drawn = SheetWindowTest.drawnTexts(sheet);
        int[] origin = new int[2];
        sheet.getLocationInWindow(origin);
        SheetWindowTest.touch(sheet.getRootView(), origin[0] + drawn.get(column).x + 2, origin[1] + drawn.get(row).y - 2);
        user.driver.follow();
    }

    /** Types the text into the formula bar's field and enters it. */
    public static void enter(TabletUser user, EditText field, String text) {
        field.setText(text);
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
        user.driver.follow();
    }
}
