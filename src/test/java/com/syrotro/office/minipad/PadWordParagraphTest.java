package com.syrotro.office.minipad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.syrotro.io.StandIn;
import com.syrotro.office.TabletUser;
import com.syrotro.office.desk.DeskWordEditTest;
import com.syrotro.office.desk.DeskWordParagraphTest;
import com.syrotro.office.ui.desk.R;

import emo.wp.control.WordControl;

import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * Paragraphs in Word on the minipad: the Home tab's bullets and line spacing (the desk's pop-ups)
 * and its paragraph style pop-up's Heading 1 make the caret's paragraph a bulleted heading 1.5
 * lines apart in POI's model, and File's save writes it into the file.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h1280dp-port-xhdpi")
public class PadWordParagraphTest {

    private final TabletUser user = new TabletUser();

    @Test
    public void styledListIsSaved() throws Exception {
        File file = DeskWordEditTest.putReport();
        WordControl word = PadWordEditTest.openHome(user);
        XWPFDocument model = (XWPFDocument) word.getDocument().getSysSheet().getBinder().getSource();
        DeskWordEditTest.press(user, word, 72 + 10, 8 + 72 + 14 + 10, 50);

        DeskWordParagraphTest.bulletsAndSpacing(user, model);
        user.tapId(R.id.yozo_ui_sub_menu_wp_start_para_style);
        DeskWordParagraphTest.pick(user, R.id.yozo_ui_pop_wp_start_para_style, 1);
        assertEquals("Heading1", model.getParagraphs().get(1).getStyleID());
        // the style's selection message (431, 150 ms later) shows Home again before File is tapped
        user.driver.settle(java.time.Duration.ofSeconds(1));

        user.tap(user.text(R.string.yozo_ui_main_option_file));
        user.tapId(R.id.yozo_ui_sub_menu_wp_file_save);
        StandIn.await(() -> DeskWordEditTest.saved(file, p -> "Heading1".equals(p.getStyleID())));
        assertTrue(DeskWordEditTest.saved(file, p -> "bullet".equals(p.getNumFmt()) && p.getSpacingBetween() == 1.5));
    }
}
