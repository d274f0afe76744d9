package com.syrotro.office.desk;

import com.syrotro.TxtDeskActivity;
import com.syrotro.office.TabletUser;
import com.syrotro.office.txt.TxtFiles;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * On the desk, text files tapped in the desk's file list show in the desk reader, UTF-8 and GBK
 * alike; the pages follow each other, a line selected and copied is on the clipboard, and the files
 * read are in Recent.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-xhdpi")
public class TxtDeskReaderTest {

    private final TabletUser user = new TabletUser();

    @Test
    public void readUtf8AndGbkFilesPageByPage() throws Exception {
        TxtFiles.readUtf8AndGbkPageByPage(user, TxtFiles::deskAllDocuments, TxtDeskActivity.class, "desk");
    }
}
