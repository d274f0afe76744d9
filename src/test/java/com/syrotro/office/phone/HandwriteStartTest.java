/*
 * Writes a one-paragraph .docx with POI into the phone's storage. It then hands it to the app
 * through an ACTION_VIEW intent whose "Start_Type" extra is "handwrite". Once the sign pen-size
 * option is on screen, it checks the mode toggle and draws one stroke on the WordControl. It then
 * reads back the pixel at the stroke's midpoint.
 */
package com.syrotro.office.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.syrotro.office.ui.phone.R;

import emo.wp.control.WordControl;

import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.File;
import java.io.FileOutputStream;

/**
 * On the phone, another app opens a Word document with the start type "handwrite"; the window opens
 * in edit mode on its Sign page, and a finger drawn across the page leaves a stroke.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class HandwriteStartTest {

    private final PhoneUser user = new PhoneUser();

    @Test
    public void documentStartedToHandwriteOpensInSignMode() throws Exception {
        File file = PhoneUser.storage("Documents/form.docx");
        // FileOutputStream cannot create the file while the Documents folder does not exist yet.
        file.getParentFile().mkdirs();
        try (XWPFDocument doc = new XWPFDocument(); FileOutputStream out = new FileOutputStream(file)) {
            doc.createParagraph().createRun().setText("Sign here:");
            doc.write(out);
        }
        user.driver.serveFrameService();
        user.start();
        user.driver.open(new Intent(Intent.ACTION_VIEW)
                .setDataAndType(Uri.fromFile(file), "application/vnd.openxmlformats-officedocument.wordprocessingml.document")
                .setPackage("com.syrotro.office").putExtra("Start_Type", "handwrite"));
        // findViewById gives null until the Sign page is built, and isShown also needs every
        // ancestor visible, so both are checked.
        user.await("the Sign page", () -> {
            View widths = user.top().findViewById(R.id.yozo_ui_wp_option_id_sign_pen_size);
            return widths != null && widths.isShown();
        });
        Activity window = user.top();
        assertFalse("edit mode", ((CompoundButton) window.findViewById(R.id.yozo_ui_toolbar_button_mode)).isChecked());

        // The Word view is taken as the first child of the main view container.
        WordControl view = (WordControl) ((ViewGroup) window.findViewById(R.id.a0000_main_view_container)).getChildAt(0);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // For a 1000 x 2000 px view, the stroke runs from (300, 1000) to (500, 1100). Its midpoint
        // is (400, 1050), which is x + 100, y + 50, the pixel read below.
        float x = view.getWidth() * 0.3f, y = view.getHeight() * 0.5f;
        WordSignTest.stroke(user.driver, view, at, x, y, x + 200, y + 100);
        // the pen's default colour
        assertEquals(0xFF000000, WordSignTest.pixel(view, (int) x + 100, (int) y + 50));
    }
}
