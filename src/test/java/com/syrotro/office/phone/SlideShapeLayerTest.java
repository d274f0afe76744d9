package com.syrotro.office.phone;

import static org.junit.Assert.assertEquals;

import com.syrotro.office.ui.phone.R;

import emo.main.MainApp;
import emo.pg.view.SlideView;

import org.apache.poi.xslf.usermodel.XMLSlideShow;
import org.apache.poi.xslf.usermodel.XSLFAutoShape;
import org.apache.poi.xslf.usermodel.XSLFShape;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.awt.Color;
import java.io.FileInputStream;
import java.util.List;

/**
 * Slides on the phone: a selected rectangle's quick bar Layer sends it behind the slide's text box
 * (first in the slide's shape tree), and its border colour More outlines it in a colour of the
 * palette; the saved file has both.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SlideShapeLayerTest {

    private final PhoneUser user = new PhoneUser();

    @Test
    public void sentToBackAndOutlined() throws Exception {
        SlideView view = SlideShapesTest.editThreeSlides(user);
        XMLSlideShow model = (XMLSlideShow) MainApp.getInstance().getActiveBinder().getSource();
        user.tap("Insert");
        user.tap("Rectangle");
        List<XSLFShape> shapes = model.getSlides().get(0).getShapes();
        float scale = (float) view.getViewScale();
        float x = (float) shapes.get(1).getAnchor().getCenterX() * scale, y = (float) shapes.get(1).getAnchor().getCenterY() * scale;
        SlideShapesTest.drag(view, x, y, x, y);
        user.await("the shape page", () -> user.top().findViewById(R.id.yozo_ui_pg_option_id_shape_border_color_more) != null
                && user.top().findViewById(R.id.yozo_ui_pg_option_id_shape_border_color_more).isShown());

        WordReadQuickBarTest.tapQuick(user, user.top().findViewById(R.id.yozo_ui_app_frame_option_container), "Layer");
        user.driver.click("Send to back");
        assertEquals(XSLFAutoShape.class, shapes.get(0).getClass());
        user.driver.click("Back");
        // the shape moved in the slide's tree is the one still selected, which the border colour reaches
        user.tapId(R.id.yozo_ui_pg_option_id_shape_border_color_more);
        int colour = WordMorePagesTest.pick(user, R.id.yozo_ui_wp_option_id_circle_color_group, 5);

        user.driver.clickId(R.id.yozo_ui_toolbar_button_save);
        try (XMLSlideShow saved = new XMLSlideShow(new FileInputStream(PhoneUser.storage("Download/talk.pptx")))) {
            List<XSLFShape> kept = saved.getSlides().get(0).getShapes();
            assertEquals(2, kept.size());
            assertEquals(new Color(colour), ((XSLFAutoShape) kept.get(0)).getLineColor());
            assertEquals("Slide One", ((org.apache.poi.xslf.usermodel.XSLFTextBox) kept.get(1)).getText());
        }
    }
}
