package com.syrotro.office.minipad;

import com.syrotro.office.ui.pad_mini.TxtPadActivity;
import com.syrotro.office.TabletUser;
import com.syrotro.office.txt.TxtFiles;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * On the minipad, text files tapped in the minipad's file list show in the minipad reader, UTF-8
 * and GBK alike; the pages follow each other, a line selected and copied is on the clipboard, and
 * the files read are in Recent.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h1280dp-port-xhdpi")
public class TxtPadReaderTest {

    private final TabletUser user = new TabletUser();

    @Test
    public void readUtf8AndGbkFilesPageByPage() throws Exception {
        TxtFiles.readUtf8AndGbkPageByPage(user, TxtFiles::minipadDocuments, TxtPadActivity.class, "pad");
    }
}
