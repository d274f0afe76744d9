package com.syrotro.office.desk;

import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.syrotro.io.StandIn;
import com.syrotro.multiprocess.AppDeskFrameActivity_WP0;
import com.syrotro.office.TabletUser;
import com.syrotro.office.txt.TxtFiles;
import com.syrotro.office.ui.desk.R;

import emo.wp.control.WordControl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

/**
 * The Word window's status bar on the desk shows the document's word count, as the View page's word
 * count counts them, and follows the typing.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-xhdpi")
public class DeskWordStatusBarCountTest {

    private final TabletUser user = new TabletUser();

    @Test
    public void statusBarCountsTheTypedWords() throws Exception {
        DeskWordEditTest.putReport();
        TxtFiles.deskAllDocuments(user);
        WordControl word = DeskDocumentViewTest.open(user, "report.docx", AppDeskFrameActivity_WP0.class, WordControl.class);
        TextView count = user.driver.view(R.id.yozo_ui_status_word_count_tv);
        // "Quarterly report" and "Sales grew."
        shows(count, "4 words");
        Rect shown = new Rect();
        assertTrue("the count shows whole in the status bar", count.getGlobalVisibleRect(shown) && shown.height() == count.getHeight());
        DeskWordEditTest.press(user, word, 400, 8 + 72 + 8, 50);
        word.onCreateInputConnection(new EditorInfo()).commitText(" for 2026", 1);
        shows(count, "6 words");
    }

    /** Waits until the status bar's count shows the text. */
    private void shows(TextView count, String text) {
        StandIn.await(() -> user.driver.waitFor(Duration.ofMillis(300)) != null && text.contentEquals(count.getText()));
    }
}
