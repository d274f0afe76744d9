/*
 * Puts a one-line Word file on the device, opens it in the minipad's Word window and opens the
 * View menu's word count, then reads each row of the pop-up's list as a "type value" string. The
 * expected counts follow from the text "Sales grew in every region": five words, 5+4+2+5+6 = 22
 * letters, 26 once its four spaces are added, and one paragraph.
 */
package com.syrotro.office.minipad;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.syrotro.office.AppDriver;
import com.syrotro.office.TabletUser;
import com.syrotro.office.desk.DeskDocumentViewTest;
import com.syrotro.office.txt.TxtFiles;
import com.syrotro.office.ui.desk.R;
import com.syrotro.office.ui.pad_mini.multiprocess.AppPadFrameActivity_WP0;

import emo.wp.control.WordControl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

/**
 * The word count in Word on the minipad: the View menu's word count lists the document's counts.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h1280dp-port-xhdpi")
public class PadWordCountTest {

    private final TabletUser user = new TabletUser();

    @Test
    public void wordCountShowsTheDocumentsCounts() throws Exception {
        AppDriver.putWordOnDevice("Documents/report.docx", "Sales grew in every region");
        TxtFiles.minipadDocuments(user);
        DeskDocumentViewTest.open(user, "report.docx", AppPadFrameActivity_WP0.class, WordControl.class);
        user.tap("View");
        user.tap("Word count");
        List<View> windows = user.driver.windows();
        // The word count pop-up is taken to be the last window the driver lists, so it has to be
        // opened just before this lookup.
        ListView list = AppDriver.find(windows.get(windows.size() - 1), ListView.class);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Rows are built straight from the adapter, so each row is read even if the list has
            // not laid it out on screen.
            View row = list.getAdapter().getView(i, null, list);
            rows.add(((TextView) row.findViewById(R.id.yozo_ui_count_words_type)).getText() + " "
                    + ((TextView) row.findViewById(R.id.yozo_ui_count_words_text)).getText());
        }
        assertEquals(List.of("Words 5", "Characters (no spaces) 22", "Characters (with spaces) 26", "Paragraphs 1"), rows);
    }
}
