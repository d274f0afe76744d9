package com.syrotro.office.desk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.syrotro.io.StandIn;
import com.syrotro.multiprocess.AppDeskFrameActivity_WP0;
import com.syrotro.office.TabletUser;
import com.syrotro.office.txt.TxtFiles;
import com.syrotro.office.ui.desk.R;

import emo.wp.control.WordControl;

import org.apache.poi.xwpf.usermodel.LineSpacingRule;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFParagraph;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Paragraphs in Word on the desk: the Home tab's bullets pop-up makes the caret's paragraph a
 * bulleted list, its line spacing pop-up spaces it 1.5 lines and its quick style gallery makes it a
 * Heading 1, in POI's model; the view draws the bullet and the heading's size; File's save writes
 * all three into the file.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-xhdpi")
public class DeskWordParagraphTest {

    private final TabletUser user = new TabletUser();

    @Test
    public void bulletsAndSpacingAreSaved() throws Exception {
        File file = DeskWordEditTest.putReport();
        TxtFiles.deskAllDocuments(user);
        WordControl word = DeskDocumentViewTest.open(user, "report.docx", AppDeskFrameActivity_WP0.class, WordControl.class);
        XWPFDocument model = (XWPFDocument) word.getDocument().getSysSheet().getBinder().getSource();
        View bullets = user.driver.top().findViewById(R.id.yozo_ui_sub_menu_wp_start_item_bullets);
        StandIn.await(() -> bullets != null && bullets.isShown());
        // the caret in "Sales grew."
        DeskWordEditTest.press(user, word, 72 + 10, 8 + 72 + 14 + 10, 50);

        bulletsAndSpacing(user, model);
        // the quick style gallery's Heading 1 (the line spacing pop-up stays open, as its code leaves it)
        RecyclerView gallery = user.driver.top().findViewById(R.id.yozo_ui_sub_menu_wp_start_para_style);
        View heading = gallery.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Heading 1", ((android.widget.TextView) heading.findViewById(R.id.yozo_ui_desk_text_style_item_text_down)).getText().toString());
        heading.performClick();
        // the style's selection message (431, 150 ms later) shows Home again before File is tapped
        user.driver.settle(java.time.Duration.ofSeconds(1));
        assertEquals("Heading1", model.getParagraphs().get(1).getStyleID());
        // the view draws the bullet before the paragraph, in the heading's size
        Map<String, Paint> drawn = new HashMap<>();
        word.draw(new Canvas(Bitmap.createBitmap(word.getWidth(), word.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                drawn.put(text, new Paint(paint));
                super.drawText(text, x, y, paint);
            }
        });
        assertTrue(drawn.containsKey("\u2022 "));
        assertEquals(16, drawn.get("Sales grew.").getTextSize(), 0);

        user.tap(user.text(R.string.yozo_ui_main_option_file));
        user.tapId(R.id.yozo_ui_sub_menu_wp_file_save);
        StandIn.await(() -> DeskWordEditTest.saved(file, p -> "bullet".equals(p.getNumFmt())));
        assertTrue(DeskWordEditTest.saved(file, p -> p.getSpacingBetween() == 1.5 && p.getSpacingLineRule() == LineSpacingRule.AUTO
                && "Heading1".equals(p.getStyleID())));
    }

    /** The Home tab's first bullets and its 1.5 line spacing: the caret's second paragraph so in POI's model. */
    public static void bulletsAndSpacing(TabletUser user, XWPFDocument model) {
        user.tapId(R.id.yozo_ui_sub_menu_wp_start_item_bullets);
        pick(user, R.id.bullet_number_recycler_view, 1);
        assertEquals("bullet", model.getParagraphs().get(1).getNumFmt());
        assertEquals(null, model.getParagraphs().get(0).getNumID());

        user.tapId(R.id.yozo_ui_sub_menu_wp_start_para_line_spacing);
        user.tap("1.5");
        assertEquals(1.5, model.getParagraphs().get(1).getSpacingBetween(), 0);
    }

    /** Taps the item at the position of the shown list with the id. */
    public static void pick(TabletUser user, int list, int position) {
        ((RecyclerView) user.driver.view(list)).findViewHolderForAdapterPosition(position).itemView.performClick();
        user.driver.follow();
    }
}
