package com.syrotro.office.minipad;

import android.graphics.PointF;

import com.syrotro.office.AppDriver;
import com.syrotro.office.TabletUser;
import com.syrotro.office.desk.DeskDocumentViewTest;
import com.syrotro.office.desk.DeskSheetDataTest;
import com.syrotro.office.txt.TxtFiles;
import com.syrotro.office.ui.desk.R;
import com.syrotro.office.ui.pad_mini.multiprocess.AppPadFrameActivity_SS0;

import emo.ss.control.SheetTable;

import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

/**
 * On the minipad, as on the desk (DeskSheetDataTest), its View tab goes to C7 and freezes the first
 * row, its Data tab sorts, its Home tab merges a dragged range and frames it; the grid shows each
 * and the saved file holds them.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h1280dp-port-xhdpi")
public class PadSheetMergeSortTest {

    private final TabletUser user = new TabletUser();

    @Test
    public void theTabsGoToFreezeSortMergeAndFrame() throws Exception {
        File file = new File(AppDriver.storageDir().toFile(), "Documents/stock.xlsx");
        file.getParentFile().mkdirs();
        try (Workbook book = new XSSFWorkbook(); FileOutputStream out = new FileOutputStream(file)) {
            DeskSheetDataTest.writeStock(book);
            book.write(out);
        }
        TxtFiles.minipadDocuments(user);
        SheetTable sheet = DeskDocumentViewTest.open(user, "stock.xlsx", AppPadFrameActivity_SS0.class, SheetTable.class);
        Map<String, PointF> drawn = DeskSheetDataTest.goToFreezeAndSort(user, sheet);
        DeskSheetDataTest.mergeFrameAndScroll(user, sheet, drawn);

        user.tapId(R.id.yozo_ui_app_frame_toolbar_save);
        try (Workbook saved = WorkbookFactory.create(file, null, true)) {
            DeskSheetDataTest.assertStockSaved(saved.getSheet("Stock"));
        }
    }
}
