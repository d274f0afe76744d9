package com.syrotro.office.minipad;

import com.syrotro.office.TabletUser;
import com.syrotro.office.desk.DeskWordEditTest;
import com.syrotro.office.desk.DeskWordTableTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * Word on the minipad: a tap in a table the Insert tab put in brings the Table tab
 * (PadSubMenuTable), whose insert, delete and style pop-ups add a row below the caret's, take its
 * column away and give the table a style; the File tab's save writes them into the file.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h1280dp-port-xhdpi")
public class PadWordTableTest {

    private final TabletUser user = new TabletUser();

    @Test
    public void theTableTabInsertsARowDeletesAColumnAndSetsAStyle() throws Exception {
        File file = DeskWordEditTest.putReport();
        DeskWordTableTest.editTable(user, PadWordEditTest.openHome(user), file);
    }
}
