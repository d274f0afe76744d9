/*
 * The test opens three slides for editing, then sets a fade transition on the current slide, the
 * Title Only layout and the Sand design. It checks a corner pixel of the view for the design's
 * colour. Next it opens the first shape, the title, for editing and gives its text a size, bold
 * and a colour from Home's text options. After saving, it reads the file with POI and inspects the
 * slide XML through child, which finds the transition element.
 */
package com.syrotro.office.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import emo.main.MainApp;
import emo.pg.view.SlideView;

import org.apache.poi.sl.usermodel.PaintStyle;
import org.apache.poi.xslf.usermodel.SlideLayout;
import org.apache.poi.xslf.usermodel.XMLSlideShow;
import org.apache.poi.xslf.usermodel.XSLFTextRun;
import org.apache.poi.xslf.usermodel.XSLFTextShape;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.awt.Color;
import java.awt.geom.Rectangle2D;
import java.io.FileInputStream;

/**
 * A slide's design on the phone: Transitions gives the current slide a fade; Home's Layout gives it
 * the master's Title Only layout and Design a background colour, which the slide shows; an edited
 * text box's text takes Home's size, bold and colour; the saved file has them all.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SlideDesignTest {

    private final PhoneUser user = new PhoneUser();

    @Test
    public void setsTransitionLayoutDesignAndFont() throws Exception {
        SlideView view = SlideShapesTest.editThreeSlides(user);
        XMLSlideShow model = (XMLSlideShow) MainApp.getInstance().getActiveBinder().getSource();

        user.tap("Transitions");
        user.tap("Fade");
        user.tap("Home");
        user.tap("Layout");
        user.tap("Title Only");
        user.tap("Home");
        user.tap("Design");
        user.tap("Sand");
        // The pixel is ARGB, so 0xFFFFF2CC is the opaque form of the 0xFFF2CC that the master's
        // background is saved with below.
        assertEquals(0xFFFFF2CC, SlideShapesTest.pixel(view, 5, 5));

        // the title's text edited, then formatted from Home's text options
        XSLFTextShape title = (XSLFTextShape) model.getSlides().get(0).getShapes().get(0);
        Rectangle2D at = title.getAnchor();
        // The anchor is in slide points, and the view scale turns it into view pixels: a centre at
        // x 360 with scale 0.5 is pressed at 180.
        float x = (float) (at.getCenterX() * view.getViewScale()), y = (float) (at.getCenterY() * view.getViewScale());
        // A drag that starts and ends at the same point acts as a tap on the title's centre.
        SlideShapesTest.drag(view, x, y, x, y);
        user.tap("Edit text");
        // Size, Bold and the colour can be tapped only once the text edit options are on screen.
        user.await("the text options", () -> {
            android.view.View options = user.top().findViewById(com.syrotro.office.ui.phone.R.id.yozo_ui_pg_option_id_text_edit);
            return options != null && options.isShown();
        });
        user.tap("32");
        user.tap("Bold");
        user.tap("Red");
        // A motionless drag at (5, 5), the corner whose pixel was read, comes between the
        // formatting and Save.
        SlideShapesTest.drag(view, 5, 5, 5, 5);

        user.tap("Save");
        try (XMLSlideShow saved = new XMLSlideShow(new FileInputStream(PhoneUser.storage("Download/talk.pptx")))) {
            org.w3c.dom.Node transition = child(saved.getSlides().get(0).getXmlObject().getDomNode(), "transition");
            assertEquals("fade", child(transition, "fade").getLocalName());
            // The second slide has no transition element, so the fade went to the current slide
            // only.
            assertEquals(null, child(saved.getSlides().get(1).getXmlObject().getDomNode(), "transition"));
            assertEquals(SlideLayout.TITLE_ONLY, saved.getSlides().get(0).getSlideLayout().getType());
            // The background colour is asserted on the first slide master, not on the slide.
            assertEquals(new Color(0xFFF2CC), saved.getSlideMasters().get(0).getBackground().getFillColor());
            XSLFTextRun run = ((XSLFTextShape) saved.getSlides().get(0).getShapes().get(0)).getTextParagraphs().get(0).getTextRuns().get(0);
            assertEquals(32.0, run.getFontSize(), 0);
            assertTrue(run.isBold());
            // The run's font colour is a PaintStyle and is cast to a solid paint to reach its
            // colour.
            assertEquals(new Color(0xE53935), ((PaintStyle.SolidPaint) run.getFontColor()).getSolidColor().getColor());
        }
    }

    /** The child element of the slide's XML with the name, or null. */
    public static org.w3c.dom.Node child(org.w3c.dom.Node parent, String name) {
        // Only direct children are checked, the first match is returned, and a childless parent
        // gives null. Text nodes have a null local name, which equals never matches. Matching on
        // the local name ignores any namespace prefix, so "transition" finds p:transition.
        for (org.w3c.dom.Node node = parent.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (name.equals(node.getLocalName())) {
                return node;
            }
        }
        return null;
    }
}
