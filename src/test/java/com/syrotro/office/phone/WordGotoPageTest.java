package com.syrotro.office.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.widget.TextView;

import com.syrotro.office.ui.phone.R;

import emo.main.MainApp;
import emo.wp.control.WordControl;

import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Go to page in Word on the phone: the View page's go to page moves the view to the top of the page
 * typed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class WordGotoPageTest {

    private final PhoneUser user = new PhoneUser();

    @Test
    public void goToPageMovesToThatPage() throws Exception {
        WordControl view = WordEditTest.open(user, pages("long.docx", 3));
        user.tap("View");
        user.tap("Go to page");
        user.type(R.id.et_goto_page, "3");
        user.tap("OK");
        assertEquals(3, view.getPageCount());
        int third = (int) (view.getPageView(2).getY() * view.getZoom());
        user.await("the third page", () -> view.getScrollY() == third);

        // the quick go to page (action 323)
        MainApp.getInstance().actionEvent(323, null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView describe = dialog.findViewById(R.id.z_fast_positioned_input_describe);
        // a number too long for an int is told as not a number, while typing and on OK
        user.type(R.id.z_fast_positioned_input, "99999999999");
        assertEquals(user.top().getString(R.string.z_fast_positioned_input_not_a_number), describe.getText().toString());
        user.tap("OK");
        assertEquals(user.top().getString(R.string.z_fast_positioned_input_not_a_number), describe.getText().toString());
        // OK on nothing keeps the dialog for a number; back then closes it
        user.type(R.id.z_fast_positioned_input, "");
        user.tap("OK");
        user.back();
        assertFalse(dialog.isShowing());
    }

    /** Writes a .docx of numbered lines that fill the pages into Documents; returns its name. */
    public static String pages(String name, int count) throws Exception {
        File file = PhoneUser.storage("Documents/" + name);
        file.getParentFile().mkdirs();
        try (XWPFDocument doc = new XWPFDocument(); FileOutputStream out = new FileOutputStream(file)) {
            for (int i = 1; i < 49 * (count - 1) + 10; i++) {
                doc.createParagraph().createRun().setText("Line " + i);
            }
            doc.write(out);
        }
        return name;
    }
}
