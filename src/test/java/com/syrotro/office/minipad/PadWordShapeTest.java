package com.syrotro.office.minipad;

import com.syrotro.office.TabletUser;
import com.syrotro.office.desk.DeskWordEditTest;
import com.syrotro.office.desk.DeskWordShapeTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * Word on the minipad: the Insert tab (the desk's items) puts its shape pop-up's rectangle at the
 * caret, and the File tab's save writes it into the file.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h1280dp-port-xhdpi")
public class PadWordShapeTest {

    private final TabletUser user = new TabletUser();

    @Test
    public void insertedRectangleIsSaved() throws Exception {
        File file = DeskWordEditTest.putReport();
        DeskWordShapeTest.rectangleIsSaved(user, DeskWordShapeTest.insertRectangle(user, PadWordEditTest.openHome(user)), file);
    }
}
