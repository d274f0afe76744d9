package com.syrotro.office.desk;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.syrotro.multiprocess.AppDeskFrameActivity_SS0;
import com.syrotro.office.TabletUser;
import com.syrotro.office.phone.SheetEditTest;
import com.syrotro.office.phone.SheetWindowTest;
import com.syrotro.office.txt.TxtFiles;

import emo.main.MainApp;
import emo.ss.control.SheetTable;

import org.apache.poi.ss.usermodel.Workbook;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * On the desk, the View tab's go to, used while a cell is being edited (the formula bar holds a
 * text not yet entered), enters the text into its cell and goes to the cell typed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-xhdpi")
public class DeskSheetGotoEditingTest {

    private final TabletUser user = new TabletUser();

    @Test
    public void goToWhileEditingEntersTheTextAndReachesTheCell() throws Exception {
        SheetWindowTest.write("Documents/stock.xlsx", DeskSheetDataTest::writeStock);
        TxtFiles.deskAllDocuments(user);
        SheetTable sheet = DeskDocumentViewTest.open(user, "stock.xlsx", AppDeskFrameActivity_SS0.class, SheetTable.class);
        EditText field = SheetEditTest.formulaField(user.driver.top());
        field.setText("Apples");
        user.driver.follow();

        DeskSheetDataTest.goToC7(user, sheet);
        Workbook model = (Workbook) MainApp.getInstance().getActiveBinder().getSource();
        assertEquals("Apples", model.getSheetAt(0).getRow(0).getCell(0).getStringCellValue());
    }
}
