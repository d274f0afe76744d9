package com.syrotro.office.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.syrotro.AppFrameActivityAbstract;
import com.syrotro.multiprocess.AppFrameActivity_WP1;
import com.syrotro.office.ui.phone.R;

import emo.system.link.ClipBoard;
import emo.wp.control.WordControl;

import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFRun;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.File;
import java.io.FileOutputStream;

/**
 * A word copied in one Word window is pasted into the document of another window (the clip saved in
 * the clipboard's folder under the temp folder and published to the system clipboard when the first
 * window pauses); cut takes the word out as it copies it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ClipboardTest {

    private final PhoneUser user = new PhoneUser();

    @Test
    public void copiedWordIsPastedIntoAnotherWindow() throws Exception {
        copyWord(user);
        File[] clips = new File(ClipBoard.getClipDir()).listFiles();
        assertEquals(1, clips.length);

        // a second document handed over by another app opens in the next window
        WordControl second = openSecond();
        ClipboardManager system = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("Sales", system.getPrimaryClip().getItemAt(0).getText().toString());
        user.driver.clickId(R.id.yozo_ui_toolbar_button_mode);
        WordEditTest.tapEndOfTitle(user, second);
        ((AppFrameActivityAbstract) user.top()).performAction(536, null);
        XWPFDocument model = WordEditTest.model(second);
        assertEquals("Notes on Sales", model.getParagraphs().get(0).getText());
        assertTrue(WordEditTest.drawn(second, null).contains("Notes on Sales"));

        // cut: "Notes" goes out of the paragraph and in again after the paste's end
        WordEditTest.press(user, second, 20, 8 + 72 + 12, 600);
        ((AppFrameActivityAbstract) user.top()).performAction(537, null);
        assertEquals(" on Sales", model.getParagraphs().get(0).getText());
        WordEditTest.tapEndOfTitle(user, second);
        ((AppFrameActivityAbstract) user.top()).performAction(536, null);
        assertEquals(" on SalesNotes", model.getParagraphs().get(0).getText());

        // a browser's copy in another app, html with its text and no file: its text is pasted
        system.setPrimaryClip(ClipData.newHtmlText("page", " 2024", "<b> 2024</b>"));
        WordEditTest.tapEndOfTitle(user, second);
        ((AppFrameActivityAbstract) user.top()).performAction(536, null);
        assertEquals(" on SalesNotes 2024", model.getParagraphs().get(0).getText());
    }

    /** Opens report.docx in edit mode, selects "Sales" with a long press and copies it as the window does. */
    static void copyWord(PhoneUser user) throws Exception {
        WordControl first = WordEditTest.open(user);
        user.driver.clickId(R.id.yozo_ui_toolbar_button_mode);
        WordEditTest.press(user, first, 10, 8 + 72 + 34 + 6, 600);
        ((AppFrameActivityAbstract) user.top()).performAction(535, null);
    }

    /** Puts notes.docx (a title to paste at) on the device and hands it over as another app does. */
    private WordControl openSecond() throws Exception {
        File file = PhoneUser.storage("Download/notes.docx");
        file.getParentFile().mkdirs();
        try (XWPFDocument doc = new XWPFDocument(); FileOutputStream out = new FileOutputStream(file)) {
            XWPFRun title = doc.createParagraph().createRun();
            title.setText("Notes on ");
            title.setFontSize(20);
            doc.write(out);
        }
        user.driver.open(new Intent(Intent.ACTION_VIEW)
                .setDataAndType(Uri.fromFile(file), "application/vnd.openxmlformats-officedocument.wordprocessingml.document")
                .setPackage("com.syrotro.office"));
        assertEquals(AppFrameActivity_WP1.class, user.top().getClass());
        ViewGroup container = user.top().findViewById(R.id.a0000_main_view_container);
        CompoundButton mode = user.top().findViewById(R.id.yozo_ui_toolbar_button_mode);
        user.await("the second document", () -> container.getChildCount() > 0
                && container.getChildAt(0) instanceof WordControl && container.getChildAt(0).getWidth() > 0 && mode.isChecked());
        return (WordControl) container.getChildAt(0);
    }
}
