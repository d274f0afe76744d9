package com.syrotro.office.minipad;

import com.syrotro.office.TabletUser;
import com.syrotro.office.desk.DeskDocumentViewTest;
import com.syrotro.office.desk.DeskSheetBorderClearTest;
import com.syrotro.office.txt.TxtFiles;
import com.syrotro.office.ui.pad_mini.multiprocess.AppPadFrameActivity_SS0;

import emo.ss.control.SheetTable;

import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * On the minipad, as on the desk (DeskSheetBorderClearTest), the Home tab's border pop-up frames a
 * dragged range and its Clear pop-up clears formats and contents; the saved file has them.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h1280dp-port-xhdpi")
public class PadSheetBorderClearTest {

    private final TabletUser user = new TabletUser();

    @Test
    public void theBorderPopUpFramesAndClearClears() throws Exception {
        File file = DeskSheetBorderClearTest.write();
        TxtFiles.minipadDocuments(user);
        SheetTable sheet = DeskDocumentViewTest.open(user, "grid.xlsx", AppPadFrameActivity_SS0.class, SheetTable.class);
        // the Home tab's sub menu, which the minipad shows only when a tab is tapped
        user.tap(user.text(com.syrotro.office.R.string.yozo_ui_main_option_file));
        user.tap(user.text(com.syrotro.office.R.string.yozo_ui_main_option_home));
        DeskSheetBorderClearTest.frameAndClear(user, sheet);
        try (Workbook saved = WorkbookFactory.create(file, null, true)) {
            DeskSheetBorderClearTest.check(saved.getSheetAt(0));
        }
    }
}
