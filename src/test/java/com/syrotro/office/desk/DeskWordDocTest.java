package com.syrotro.office.desk;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.inputmethod.EditorInfo;

import com.syrotro.multiprocess.AppDeskFrameActivity_WP0;
import com.syrotro.office.TabletUser;
import com.syrotro.office.phone.WordDocEditsTest;
import com.syrotro.office.txt.TxtFiles;

import emo.wp.control.WordControl;

import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.function.Consumer;

/**
 * On the desk, a Word 97 .doc (the phone test's river.doc) opens from the file list in the Word
 * window, and the keyboard types at the end of its second paragraph.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-xhdpi")
public class DeskWordDocTest {

    private final TabletUser user = new TabletUser();

    @Test
    public void aDocTakesTyping() throws Exception {
        XWPFDocument model = typeIntoRiver(user, TxtFiles::deskAllDocuments, AppDeskFrameActivity_WP0.class);
        assertEquals("The river rose two metres overnight. It fell by dawn.", model.getParagraphs().get(1).getText());
    }

    /**
     * Puts Documents/river.doc on the device, opens it from the file list that documents shows in
     * the slot's window and types " It fell by dawn." at its second paragraph's end; returns the
     * window's model.
     */
    public static XWPFDocument typeIntoRiver(TabletUser user, Consumer<TabletUser> documents,
            Class<? extends Activity> slot) throws Exception {
        WordDocEditsTest.put("Documents/river.doc");
        documents.accept(user);
        WordControl word = DeskDocumentViewTest.open(user, "river.doc", slot, WordControl.class);
        DeskWordEditTest.press(user, word, 400, 92, 50);
        word.onCreateInputConnection(new EditorInfo()).commitText(" It fell by dawn.", 1);
        return (XWPFDocument) word.getDocument().getSysSheet().getBinder().getSource();
    }
}
