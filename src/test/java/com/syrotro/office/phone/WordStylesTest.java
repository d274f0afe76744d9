package com.syrotro.office.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.syrotro.office.ui.phone.R;

import emo.wp.control.WordControl;

import org.apache.poi.xwpf.usermodel.LineSpacingRule;
import org.apache.poi.xwpf.usermodel.UnderlinePatterns;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFParagraph;
import org.apache.poi.xwpf.usermodel.XWPFRun;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * The rest of the formatting in Word on the phone: the Home page's underline and yellow highlight,
 * its Font page's font, Styles page's Heading 1, Line spacing page's 1.5, its indent and its two
 * columns format a word and its paragraph in POI's model, the view draws them (underlined on
 * yellow, in the heading's size, the lines further apart, the text indented and flowing into a
 * second column), and the saved file holds them.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class WordStylesTest {

    private final PhoneUser user = new PhoneUser();

    @Test
    public void panelFormattingIsDrawnAndSaved() throws Exception {
        File file = PhoneUser.storage("Documents/styles.docx");
        file.getParentFile().mkdirs();
        try (XWPFDocument doc = new XWPFDocument(); FileOutputStream out = new FileOutputStream(file)) {
            doc.createParagraph().createRun().setText("Quarterly report");
            doc.createParagraph().createRun().setText("Sales grew.");
            for (int i = 1; i <= 60; i++) {
                doc.createParagraph().createRun().setText("Row " + i);
            }
            doc.write(out);
        }
        user.driver.serveFrameService();
        user.start();
        // a font in the app's own fonts folder, which the Font page offers
        File fonts = new File(user.top().getFilesDir(), "fonts");
        fonts.mkdirs();
        new File(fonts, "Lora-Regular.ttf").createNewFile();
        WordControl view = WordEditTest.show(user, file.getName());
        user.driver.clickId(R.id.yozo_ui_toolbar_button_mode);
        WordEditTest.press(user, view, 10, 8 + 72 + 6, 600);

        user.tapId(R.id.yozo_ui_wp_option_id_font_underline);
        user.tapId(R.id.yozo_ui_wp_option_id_highlight_color_yellow);
        user.tapId(R.id.yozo_ui_wp_option_id_font_name);
        user.tap("Lora");
        user.tap("Home");
        user.tapId(R.id.yozo_ui_wp_option_id_text_style);
        user.tap("Heading 1");
        user.tap("Home");
        user.tapId(R.id.yozo_ui_wp_option_id_para_line_space);
        user.tapId(R.id.linespace_singles);
        user.tap("Home");
        user.tapId(R.id.yozo_ui_wp_option_id_para_indent_increase);
        user.tapId(R.id.yozo_ui_wp_option_id_columns_2);

        Map<String, Object[]> drawn = drawn(view);
        Paint word = (Paint) drawn.get("Quarterly")[2];
        assertTrue(word.isUnderlineText());
        assertEquals(0xffffff00, drawn.get("Quarterly")[3]);
        Paint rest = (Paint) drawn.get(" report")[2];
        assertEquals(16, rest.getTextSize(), 0);
        assertTrue(rest.getTypeface().isBold());
        // the heading's lines 1.5 apart, its text half an inch in, the last rows in the second column (216 pt wide, 36 pt apart)
        assertEquals(16 * 1.2f * 1.5f - 16 + 11, (Float) drawn.get("Sales grew.")[1] - (Float) drawn.get("Quarterly")[1], 1);
        assertEquals(36, (Float) drawn.get("Quarterly")[0] - (Float) drawn.get("Sales grew.")[0], 1);
        assertEquals(252, (Float) drawn.get("Row 60")[0] - (Float) drawn.get("Sales grew.")[0], 1);

        user.driver.clickId(R.id.yozo_ui_toolbar_button_save);
        try (XWPFDocument saved = new XWPFDocument(new FileInputStream(file))) {
            XWPFParagraph heading = saved.getParagraphs().get(0);
            XWPFRun run = heading.getRuns().get(0);
            assertEquals("Quarterly", run.text());
            assertEquals(UnderlinePatterns.SINGLE, run.getUnderline());
            assertEquals("yellow", run.getTextHighlightColor().toString());
            assertEquals("Lora", run.getFontFamily());
            assertEquals("Heading1", heading.getStyleID());
            assertEquals("heading 1", saved.getStyles().getStyle("Heading1").getName());
            assertEquals("360", heading.getCTP().getPPr().getSpacing().getLine().toString());
            assertEquals(LineSpacingRule.AUTO, heading.getSpacingLineRule());
            assertEquals(720, heading.getIndentationLeft());
            assertEquals(2, saved.getDocument().getBody().getSectPr().getCols().getNum().intValue());
        }
    }

    /** Where the view draws each text, in points on the pages: x, baseline, paint and the colour of the box drawn just before it. */
    private static Map<String, Object[]> drawn(WordControl view) {
        Map<String, Object[]> at = new HashMap<>();
        int[] box = {0};
        view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawRect(float left, float top, float right, float bottom, Paint paint) {
                box[0] = paint.getColor();
                super.drawRect(left, top, right, bottom, paint);
            }

            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                at.put(text, new Object[] {x, y, paint, box[0]});
                box[0] = 0;
                super.drawText(text, x, y, paint);
            }
        });
        return at;
    }
}
