package com.syrotro.office.phone;

import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * SheetRowUndoTest's steps on an .xls: Undo and Redo take back and put again the row, the fill and
 * the merge as they do on an .xlsx, the typed values staying (a class of its own, as the app keeps
 * its singletons for the test class's JVM).
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SheetXlsRowUndoTest extends SheetRowUndoTest {

    public SheetXlsRowUndoTest() {
        name = "stock.xls";
    }
}
