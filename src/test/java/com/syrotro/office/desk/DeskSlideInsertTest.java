package com.syrotro.office.desk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.syrotro.multiprocess.AppDeskFrameActivity_PG0;
import com.syrotro.office.TabletUser;
import com.syrotro.office.phone.PhoneUser;
import com.syrotro.office.phone.PlaySlidesTest;
import com.syrotro.office.phone.SlideShapesTest;
import com.syrotro.office.txt.TxtFiles;
import com.syrotro.office.ui.desk.R;

import emo.main.MainApp;
import emo.pg.view.SlideView;

import org.apache.poi.sl.usermodel.ShapeType;
import org.apache.poi.xslf.usermodel.XMLSlideShow;
import org.apache.poi.xslf.usermodel.XSLFAutoShape;
import org.apache.poi.xslf.usermodel.XSLFPictureShape;
import org.apache.poi.xslf.usermodel.XSLFShape;
import org.apache.poi.xslf.usermodel.XSLFTextBox;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.awt.Color;
import java.awt.geom.Rectangle2D;
import java.io.File;
import java.io.FileInputStream;
import java.time.Duration;
import java.util.List;

/**
 * On the desk's slides: Insert's text box, picture (from the system's picker) and shape pop-up's
 * rectangle go on the current slide; the tapped rectangle's Shape menu fills it red from its Fill
 * pop-up; the slide shows it and the saved file has the four shapes.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-xhdpi")
public class DeskSlideInsertTest {

    private final TabletUser user = new TabletUser();

    @Test
    public void insertsShapesAndFillsOne() throws Exception {
        PlaySlidesTest.putThreeSlides();
        TxtFiles.deskAllDocuments(user);
        SlideView view = DeskDocumentViewTest.open(user, "talk.pptx", AppDeskFrameActivity_PG0.class, SlideView.class);
        insertAndFill(user, view, PhoneUser.storage("Download/talk.pptx"));
    }

    /**
     * From the Insert menu, puts a text box, a picked picture and a rectangle on the first slide,
     * fills the rectangle red from its Shape menu and saves the file, which has them.
     */
    public static void insertAndFill(TabletUser user, SlideView view, File file) throws Exception {
        XMLSlideShow model = (XMLSlideShow) MainApp.getInstance().getActiveBinder().getSource();

        user.tap(user.text(R.string.yozo_ui_desk_menu_item_text_insert));
        user.tapId(R.id.yozo_ui_sub_menu_pg_insert_text_box);
        user.tapId(R.id.yozo_ui_sub_menu_pg_insert_image);
        user.tap(user.text(R.string.yozo_ui_desk_insert_image_gallery));
        PhoneUser.answerPicker(user.driver, 40, 30);
        user.tapId(R.id.yozo_ui_sub_menu_pg_insert_shape);
        // the pop-up's first shape, the rectangle
        ((ViewGroup) user.driver.view(R.id.yozo_ui_menu_insert_shape_base_container)).getChildAt(0)
                .findViewById(R.id.yozo_ui_menu_insert_shape_item).performClick();
        user.driver.follow();

        List<XSLFShape> shapes = model.getSlides().get(0).getShapes();
        assertEquals(4, shapes.size());
        assertTrue(shapes.get(1) instanceof XSLFTextBox);
        assertTrue(shapes.get(2) instanceof XSLFPictureShape);
        assertEquals(1, PhoneUser.drawnPictures(view, 40).size());
        assertEquals(ShapeType.RECT, ((XSLFAutoShape) shapes.get(3)).getShapeType());

        // the rectangle tapped, its menu's Fill, the standard colours' red
        Rectangle2D at = shapes.get(3).getAnchor();
        float x = (float) (at.getCenterX() * view.getViewScale()), y = (float) (at.getCenterY() * view.getViewScale());
        SlideShapesTest.drag(view, x, y, x, y);
        user.driver.settle(Duration.ofSeconds(1));
        user.tapId(R.id.yozo_ui_sub_menu_shape_fill);
        int red = android.graphics.Color.RED;
        ((ViewGroup) user.driver.view(R.id.yozo_ui_popup_id_color_base_standard_recyclerview)).getChildAt(1)
                .findViewById(R.id.yozo_ui_popup_id_color_base_item_tv).performClick();
        user.driver.follow();
        // the slide, drawn whole, shows it red
        android.graphics.Bitmap slide = android.graphics.Bitmap.createBitmap(view.getWidth(), (int) (y * 2), android.graphics.Bitmap.Config.ARGB_8888);
        view.draw(new android.graphics.Canvas(slide));
        assertEquals(red, slide.getPixel((int) x, (int) y));

        user.tapId(R.id.yozo_ui_app_frame_toolbar_save);
        try (XMLSlideShow saved = new XMLSlideShow(new FileInputStream(file))) {
            List<XSLFShape> read = saved.getSlides().get(0).getShapes();
            assertEquals(4, read.size());
            assertTrue(read.get(1) instanceof XSLFTextBox);
            assertEquals(40, ((XSLFPictureShape) read.get(2)).getPictureData().getImageDimensionInPixels().width);
            assertEquals(new Color(red), ((XSLFAutoShape) read.get(3)).getFillColor());
        }
    }
}
