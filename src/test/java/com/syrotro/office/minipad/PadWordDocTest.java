package com.syrotro.office.minipad;

import static org.junit.Assert.assertEquals;

import com.syrotro.office.TabletUser;
import com.syrotro.office.desk.DeskWordDocTest;
import com.syrotro.office.txt.TxtFiles;
import com.syrotro.office.ui.pad_mini.multiprocess.AppPadFrameActivity_WP0;

import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * On the minipad, a Word 97 .doc (the phone test's river.doc) opens from the file list in the Word
 * window, and the keyboard types at the end of its second paragraph.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h1280dp-port-xhdpi")
public class PadWordDocTest {

    private final TabletUser user = new TabletUser();

    @Test
    public void aDocTakesTyping() throws Exception {
        XWPFDocument model = DeskWordDocTest.typeIntoRiver(user, TxtFiles::minipadDocuments, AppPadFrameActivity_WP0.class);
        assertEquals("The river rose two metres overnight. It fell by dawn.", model.getParagraphs().get(1).getText());
    }
}
