package com.syrotro.office.desk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.syrotro.io.StandIn;
import com.syrotro.multiprocess.AppDeskFrameActivity_SS0;
import com.syrotro.office.TabletUser;
import com.syrotro.office.phone.SheetWindowTest;
import com.syrotro.office.txt.TxtFiles;
import com.syrotro.office.ui.desk.R;

import emo.ss.control.SheetTable;

import org.apache.poi.ss.usermodel.Row;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * Sheets on the desk: the File tab saves the sheet's pages as pictures, one long picture of its
 * used area, and, after Select data, one of the range picked on the sheet.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-xhdpi")
public class DeskSheetExportPicturesTest {

    private final TabletUser user = new TabletUser();
    private final File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);

    @Test
    public void pagesLongPictureAndRangeAreSaved() throws Exception {
        SheetWindowTest.write("Documents/prices.xlsx", book -> {
            org.apache.poi.ss.usermodel.Sheet sheet = book.createSheet("Prices");
            // column A shorter than the others
            for (int r = 0; r < 400; r++) {
                Row row = sheet.createRow(r);
                if (r < 30) {
                    row.createCell(0).setCellValue("Item " + (r + 1));
                }
                row.createCell(1).setCellValue((r + 1) * 2.5);
                row.createCell(2).setCellValue("note " + r);
            }
        });
        TxtFiles.deskAllDocuments(user);
        SheetTable sheet = DeskDocumentViewTest.open(user, "prices.xlsx", AppDeskFrameActivity_SS0.class, SheetTable.class);
        user.tap(user.text(R.string.yozo_ui_main_option_file));

        // two pages: 400 rows are longer than one
        user.tapId(R.id.yozo_ui_sub_menu_ss_file_export_page_image);
        RecyclerView pages = user.driver.view(R.id.rv);
        StandIn.await(() -> {
            user.driver.follow();
            return pages.getAdapter().getItemCount() == 2 && pages.getChildCount() > 0;
        });
        pages.getChildAt(0).performClick();
        user.tapId(R.id.saveBtn);
        Bitmap page = saved("prices.xlsx_");
        // each export gives the sheet its own zoom back; A1:C30, drawn at half the sheet's size,
        // halved
        StandIn.await(() -> sheet.getZoom() == 1f);
        sheet.setZoom(0.5f);
        assertText("the page's cells", page, sheet.getColumnX(0, 0, false) / 2f, sheet.getRowY(0, 0, false) / 2f,
                sheet.getColumnX(0, 3, false) / 2f, sheet.getRowY(0, 30, false) / 2f);
        sheet.setZoom(1f);
        user.tapId(R.id.back_tv);

        user.tapId(R.id.yozo_ui_sub_menu_ss_file_export_long_image);
        save();
        Bitmap whole = saved("prices_Prices");
        // the used area (400 rows at the export's zoom) with the dialog's margins
        StandIn.await(() -> sheet.getZoom() == 1f);
        sheet.setZoom(0.33f);
        assertEquals(sheet.getRowY(0, 400, false) + 30 + 10, whole.getHeight());
        assertText("the cells", whole, sheet.getColumnX(0, 0, false), sheet.getRowY(0, 0, false),
                sheet.getColumnX(0, 3, false), sheet.getRowY(0, 30, false));
        sheet.setZoom(1f);

        // Select data: A1:B3 picked on the sheet
        user.tapId(R.id.yozo_ui_export_select_range);
        SheetWindowTest.drag(user.driver, sheet, "A", "1", "B", "3");
        user.tapId(R.id.yozo_ui_desk_select_range_sure);
        save();
        Bitmap range = saved("prices_Prices");
        StandIn.await(() -> sheet.getZoom() == 1f);
        sheet.setZoom(0.33f);
        assertEquals(sheet.getColumnX(0, 2, false) - sheet.getColumnX(0, 0, false) + 10, range.getWidth());
        assertEquals(sheet.getRowY(0, 3, false) - sheet.getRowY(0, 0, false) + 10, range.getHeight());
        // inside the range's frame
        assertText("the range's cells", range, 3, 3, range.getWidth() - 13, range.getHeight() - 13);
    }

    /** Saves the long picture once the dialog shows it. */
    private void save() {
        StandIn.await(() -> user.driver.follow() != null && user.driver.view(R.id.yozo_ui_sub_image_big) != null
                && user.driver.view(R.id.yozo_ui_sub_image_big).getVisibility() == View.VISIBLE);
        user.tapId(R.id.saveBtn);
    }

    /** Asserts that the box of the picture shows text on white: a few of its pixels, not most, darker than the grid's lines. */
    private static void assertText(String what, Bitmap picture, float left, float top, float right, float bottom) {
        int ink = 0, all = 0;
        for (int y = (int) top; y < bottom; y++) {
            for (int x = (int) left; x < right; x++, all++) {
                ink += (picture.getPixel(x, y) & 0xff) < 160 ? 1 : 0;
            }
        }
        assertTrue(what + ": " + ink + " of " + all, ink > all / 50 && ink < all / 4);
    }

    /** The one picture saved in the pictures folder under the name's start, taken out. */
    private Bitmap saved(String name) throws Exception {
        StandIn.await(() -> folder.list() != null && folder.list().length == 1);
        File picture = folder.listFiles()[0];
        assertTrue(picture.getName(), picture.getName().startsWith(name) && picture.getName().endsWith(".png"));
        Bitmap read = DeskExportPicturesTest.read(picture);
        picture.delete();
        return read;
    }
}
