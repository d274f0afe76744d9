/*
 * Selects the first slide's title in the three-slide .pptx, enters text editing and applies Home
 * page formatting in turn, then checks the drawing and the saved paragraph. The drawn helper
 * renders the view once and records the Paint and x with which the title's text reaches drawText,
 * so the drawing is checked through the view's calls rather than through pixels. The x taken after
 * the indent, before centring, is compared with the x after centring. The paint after centring
 * must be slanted and underlined.
 */
package com.syrotro.office.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.syrotro.office.ui.phone.R;

import emo.main.MainApp;
import emo.pg.view.SlideView;

import org.apache.poi.sl.usermodel.TextParagraph;
import org.apache.poi.xslf.usermodel.XMLSlideShow;
import org.apache.poi.xslf.usermodel.XSLFShape;
import org.apache.poi.xslf.usermodel.XSLFTextParagraph;
import org.apache.poi.xslf.usermodel.XSLFTextShape;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.FileInputStream;

/**
 * A slide's text on the phone's Home page while it is edited: Strikethrough, Italic, Underline, the
 * first bullet, increase indent, the centre alignment and 1.5 line spacing go into POI's runs and
 * paragraphs; the slide draws the bullet and the title slanted, underlined and further right;
 * saved.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SlideTextFormatTest {

    private final PhoneUser user = new PhoneUser();

    @Test
    public void strikesBulletsIndentsAndSpaces() throws Exception {
        SlideView view = SlideShapesTest.editThreeSlides(user);
        XSLFShape title = ((XMLSlideShow) MainApp.getInstance().getActiveBinder().getSource()).getSlides().get(0).getShapes().get(0);
        SlideTouchTest.touch(user, view, title, 0);
        user.tap("Edit text");
        user.tap("Strikethrough");
        user.tap("Italic");
        user.tap("Underline");
        // The first bullet's button is labelled with the black circle character, which the saved
        // bullet character must equal.
        user.tap("\u25CF");
        // below the page's fold
        user.tapId(R.id.yozo_ui_pg_option_id_para_indent_increase);
        // x[0] holds the title's x after the indent and x[1] its x after centring.
        float[] x = new float[2];
        drawn(view, "Slide One", x, 0);
        user.tapId(R.id.yozo_ui_pg_option_id_para_hor_align_center);
        user.tapId(R.id.yozo_ui_pg_option_id_para_line_space);
        // The saved line spacing below must be 150.
        user.tapId(R.id.linespace_singles);
        // The bullet is drawn as a text of its own, followed by a space.
        assertTrue(PlaySlidesTest.drawnTexts(view).contains("\u25CF "));
        Paint centred = drawn(view, "Slide One", x, 1);
        // Android draws italic without an italic face as text with a negative skew, so a skew
        // below zero shows the slant.
        assertTrue(centred.getTextSkewX() < 0 && centred.isUnderlineText());
        // Centred, the title starts further right than it did left aligned.
        assertTrue(x[1] > x[0]);

        user.tap("Save");
        try (XMLSlideShow saved = new XMLSlideShow(new FileInputStream(PhoneUser.storage("Download/talk.pptx")))) {
            XSLFTextParagraph paragraph = ((XSLFTextShape) saved.getSlides().get(0).getShapes().get(0)).getTextParagraphs().get(0);
            assertTrue(paragraph.getTextRuns().get(0).isStrikethrough());
            assertTrue(paragraph.getTextRuns().get(0).isItalic());
            assertTrue(paragraph.getTextRuns().get(0).isUnderlined());
            assertEquals(TextParagraph.TextAlign.CENTER, paragraph.getTextAlign());
            assertEquals("\u25CF", paragraph.getBulletCharacter());
            assertEquals(1, paragraph.getIndentLevel());
            // POI reports a positive line spacing as a percentage, so 150 is one and a half lines.
            assertEquals(150, paragraph.getLineSpacing(), 0.01);
        }
    }

    /** The paint the view draws the text in; its x put at x[at]. */
    private static Paint drawn(SlideView view, String text, float[] x, int at) {
        // The one-element array lets the anonymous Canvas hand its Paint back, since it can only
        // capture effectively final locals.
        Paint[] paint = new Paint[1];
        view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String drawn, float drawnX, float y, Paint with) {
                // Only an exact match is recorded, and a later call for the same text overwrites
                // the earlier one. If the text is never drawn, the result is null and x[at] keeps
                // its value.
                if (drawn.equals(text)) {
                    paint[0] = new Paint(with);
                    x[at] = drawnX;
                }
            }
        });
        return paint[0];
    }
}
