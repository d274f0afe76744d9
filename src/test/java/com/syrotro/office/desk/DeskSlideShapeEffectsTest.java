/*
 * Opens the slide deck in the desk editor and taps the second shape on the first slide at its
 * centre to select it. It then drives the Shape tab's Effects and Preset styles controls, checking
 * the drawn pixels and then the saved file. The shape is read from the live model held by the
 * active binder, so its anchor maps straight to view coordinates through the view scale. The pixel
 * is sampled at the same point before and after the shadow, and the save comes last so both
 * changes reach the file.
 */
package com.syrotro.office.desk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.syrotro.multiprocess.AppDeskFrameActivity_PG0;
import com.syrotro.office.TabletUser;
import com.syrotro.office.phone.PhoneUser;
import com.syrotro.office.phone.SlideObjectsTest;
import com.syrotro.office.phone.SlideShapesTest;
import com.syrotro.office.txt.TxtFiles;
import com.syrotro.office.ui.desk.R;

import emo.main.MainApp;
import emo.pg.view.SlideView;

import org.apache.poi.xslf.usermodel.XMLSlideShow;
import org.apache.poi.xslf.usermodel.XSLFAutoShape;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.openxmlformats.schemas.drawingml.x2006.main.CTShapeProperties;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.awt.Color;
import java.awt.geom.Rectangle2D;
import java.io.FileInputStream;
import java.time.Duration;

/**
 * A slide's shape on the desk: the tapped rectangle's Shape tab → Effects → Shadow's first (down
 * and to the right) gives it an a:outerShdw, which the slide draws beside its lower right corner;
 * Preset styles' drop-down's tenth gives it its orange fill and darker outline; saved.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-xhdpi")
public class DeskSlideShapeEffectsTest {

    private final TabletUser user = new TabletUser();

    @Test
    public void shadowAndPresetStyle() throws Exception {
        SlideObjectsTest.putObjects();
        TxtFiles.deskAllDocuments(user);
        SlideView view = DeskDocumentViewTest.open(user, "talk.pptx", AppDeskFrameActivity_PG0.class, SlideView.class);
        // Index 1 on the first slide is cast to an auto shape, so the test fails at once with a
        // ClassCastException if another kind of shape sits there.
        XSLFAutoShape shape = (XSLFAutoShape) ((XMLSlideShow) MainApp.getInstance().getActiveBinder().getSource()).getSlides().get(0).getShapes().get(1);
        Rectangle2D box = shape.getAnchor();
        // Anchors are in slide points and the view scale turns them into view pixels: a centre at
        // (200, 150) with scale 2 is touched at (400, 300).
        float scale = (float) view.getViewScale();
        DeskSlideSelectDesignTest.touch(user, view, (float) box.getCenterX() * scale, (float) box.getCenterY() * scale);
        user.await(user.text(R.string.yozo_ui_pg_option_text_object_shape), true);

        // The point lies 1.5 points past the shape's lower right corner, outside the shape, so its
        // colour changes only if something is drawn beside the shape, as the shadow is.
        float x = (float) (box.getMaxX() + 1.5) * scale, y = (float) (box.getMaxY() + 1.5) * scale;
        // Sampling before the effect means the later comparison needs no fixed background colour.
        int white = SlideShapesTest.pixel(view, x, y);
        DeskWordShapeEffectsTest.effect(user, R.string.yozo_ui_desk_option_object_effect_shadow_group);
        assertNotEquals(white, SlideShapesTest.pixel(view, x, y));
        // A second passes before the drop-down is opened, so that click does not follow the shadow
        // tap at once.
        user.driver.settle(Duration.ofSeconds(1));
        ((ViewGroup) user.driver.view(R.id.yozo_ui_sub_menu_shape_preset_style_group)).getChildAt(1).performClick();
        // Lets the opened drop-down lay out its list. The list's child at index 9, the tenth
        // preset, is clicked next. A RecyclerView's children are only its laid-out rows, so at
        // least ten rows must be showing.
        user.driver.follow();
        ((RecyclerView) user.driver.view(R.id.yozo_ui_pg_option_id_object_preset_style)).getChildAt(9).performClick();
        user.driver.follow();

        user.tapId(R.id.yozo_ui_app_frame_toolbar_save);
        // Reads the written file back with POI from the Download folder, so the checks cover what
        // was saved rather than the live model.
        try (XMLSlideShow saved = new XMLSlideShow(new FileInputStream(PhoneUser.storage("Download/talk.pptx")))) {
            XSLFAutoShape kept = (XSLFAutoShape) saved.getSlides().get(0).getShapes().get(1);
            assertEquals(new Color(0xED7D31), kept.getFillColor());
            assertEquals(new Color(0xB25E25), kept.getLineColor());
            assertEquals(1.0, kept.getLineWidth(), 0.01);
            // The shape properties element is selected from the raw XML by the presentationml
            // namespace and the name spPr, and the first match is cast to read its effect list.
            CTShapeProperties properties = (CTShapeProperties) kept.getXmlObject().selectChildren(
                    "http://schemas.openxmlformats.org/presentationml/2006/main", "spPr")[0];
            assertTrue(properties.getEffectLst().isSetOuterShdw());
            // DrawingML angles count 60000ths of a degree, so 45 * 60000 is a 45-degree shadow
            // direction, down and to the right.
            assertEquals(45 * 60000, properties.getEffectLst().getOuterShdw().getDir());
        }
    }
}
