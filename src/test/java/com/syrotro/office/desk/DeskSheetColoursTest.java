package com.syrotro.office.desk;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;

import com.syrotro.multiprocess.AppDeskFrameActivity_SS0;
import com.syrotro.office.TabletUser;
import com.syrotro.office.phone.SheetWindowTest;
import com.syrotro.office.txt.TxtFiles;
import com.syrotro.office.ui.desk.R;
import com.syrotro.widget.DropDownContainer;

import emo.ss.control.SheetTable;

import org.apache.poi.xssf.usermodel.XSSFCellStyle;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileInputStream;
import java.time.Duration;

/**
 * On the desk, the Home tab's font colour and fill drop-downs open their colour pop-ups (titled
 * "Colour"), whose standard colours colour the active cell's text red and fill it yellow; the saved
 * file has them.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-xhdpi")
public class DeskSheetColoursTest {

    private final TabletUser user = new TabletUser();

    @Test
    public void fontColourAndFillPopupsColourTheCell() throws Exception {
        File file = SheetWindowTest.write("Documents/colours.xlsx", book -> book.createSheet("Colours").createRow(1).createCell(1).setCellValue("ripe"));
        TxtFiles.deskAllDocuments(user);
        SheetTable sheet = DeskDocumentViewTest.open(user, "colours.xlsx", AppDeskFrameActivity_SS0.class, SheetTable.class);
        user.tap(user.text(com.syrotro.office.R.string.yozo_ui_main_option_home));
        DeskSheetEditTest.tapCell(user, sheet, "B", "2");
        // the standard colours' second is red, fourth yellow
        pick(R.id.yozo_ui_sub_menu_ss_start_font_color, 1);
        pick(R.id.yozo_ui_sub_menu_ss_start_fill, 3);

        user.tapId(R.id.yozo_ui_app_frame_toolbar_save);
        try (XSSFWorkbook saved = new XSSFWorkbook(new FileInputStream(file))) {
            XSSFCellStyle style = saved.getSheet("Colours").getRow(1).getCell(1).getCellStyle();
            assertEquals("FFFF0000", style.getFont().getXSSFColor().getARGBHex());
            assertEquals("FFFFFF00", style.getFillForegroundXSSFColor().getARGBHex());
        }
    }

    /** Opens the menu item's pop-up from its drop-down arrow and taps its standard colour at the position. */
    private void pick(int item, int position) {
        ((DropDownContainer) user.driver.view(item)).getChildAt(1).performClick();
        user.driver.settle(Duration.ofSeconds(1));
        user.await("Colour", true);
        ((ViewGroup) user.driver.view(R.id.yozo_ui_popup_id_color_base_standard_recyclerview)).getChildAt(position)
                .findViewById(R.id.yozo_ui_popup_id_color_base_item_tv).performClick();
        // as tapId: the menu takes no tap within 250 ms of the one before
        user.driver.settle(Duration.ofSeconds(1));
    }
}
