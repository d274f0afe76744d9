package com.syrotro.office.desk;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.syrotro.io.StandIn;
import com.syrotro.multiprocess.AppDeskFrameActivity_WP0;
import com.syrotro.office.TabletUser;
import com.syrotro.office.phone.SheetWindowTest;
import com.syrotro.office.txt.TxtFiles;
import com.syrotro.office.ui.desk.R;

import emo.wp.control.WordControl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * Other colours in Word on the desk: the font colour pop-up's other colours opens the colour
 * picker; the colour touched on it (pure red, the square's top right corner at hue 0) colours the
 * selected word, and File's save writes it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-xhdpi")
public class DeskWordColorPickerTest {

    private final TabletUser user = new TabletUser();

    @Test
    public void pickedColourColoursTheSelectedWord() throws Exception {
        File file = DeskWordEditTest.putReport();
        TxtFiles.deskAllDocuments(user);
        WordControl word = DeskDocumentViewTest.open(user, "report.docx", AppDeskFrameActivity_WP0.class, WordControl.class);
        View color = user.driver.top().findViewById(R.id.yozo_ui_sub_menu_wp_start_font_color);
        StandIn.await(() -> color != null && color.isShown());
        // a long press selects "Sales"
        DeskWordEditTest.press(user, word, 72 + 10, 8 + 72 + 14 + 10, 600);
        // the colour's drop-down arrow, its other colours
        ((android.view.ViewGroup) color).getChildAt(1).performClick();
        user.driver.follow();
        user.tapId(R.id.yozo_ui_popup_id_color_base_othercolor_layout);

        View picker = user.driver.view(R.id.color_picker_view);
        int[] at = new int[2];
        picker.getLocationInWindow(at);
        // just right of the square (its right edge is 85% across), at its top
        float x = at[0] + picker.getWidth() * 0.86f, y = at[1];
        SheetWindowTest.touch(picker.getRootView(), x, y);
        user.driver.follow();
        assertEquals("FF0000", ((org.apache.poi.xwpf.usermodel.XWPFDocument) word.getDocument().getSysSheet().getBinder().getSource())
                .getParagraphs().get(1).getRuns().get(0).getColor());

        user.driver.back();
        user.tap(user.text(R.string.yozo_ui_main_option_file));
        user.tapId(R.id.yozo_ui_sub_menu_wp_file_save);
        StandIn.await(() -> DeskWordEditTest.saved(file, p -> "FF0000".equals(p.getRuns().get(0).getColor())));
    }
}
