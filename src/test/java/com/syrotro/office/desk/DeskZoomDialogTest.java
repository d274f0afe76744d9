package com.syrotro.office.desk;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.syrotro.multiprocess.AppDeskFrameActivity_SS0;
import com.syrotro.office.AppDriver;
import com.syrotro.office.TabletUser;
import com.syrotro.office.phone.SheetWindowTest;
import com.syrotro.office.txt.TxtFiles;
import com.syrotro.office.ui.desk.R;

import emo.ss.control.SheetTable;

import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * On the desk, the sheet window's View tab's zoom dialog shows the zoom in its number field and
 * zooms the sheet to the percent typed there.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-xhdpi")
public class DeskZoomDialogTest {

    private final TabletUser user = new TabletUser();

    @Test
    public void zoomDialogTakesATypedPercent() throws Exception {
        SheetWindowTest.put(new XSSFWorkbook(), "Documents/sums.xlsx");
        TxtFiles.deskAllDocuments(user);
        SheetTable sheet = DeskDocumentViewTest.open(user, "sums.xlsx", AppDeskFrameActivity_SS0.class, SheetTable.class);
        user.tap(user.text(R.string.yozo_ui_txt_view));
        user.tap(user.text(R.string.yozo_ui_desk_sub_menu_item_zoom));
        // the number field between the dialog's minus and plus
        EditText field = AppDriver.find(user.driver.view(R.id.yozo_ui_change_zoom_popwindow_zoom_customize), EditText.class);
        assertEquals("100", field.getText().toString());
        field.requestFocus();
        field.setText("150");
        user.tapId(R.id.btn_save);
        assertEquals(1.5f, sheet.getZoom(), 0);
    }
}
