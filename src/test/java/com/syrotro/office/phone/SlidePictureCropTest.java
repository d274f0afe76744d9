package com.syrotro.office.phone;

import static org.junit.Assert.assertEquals;

import com.syrotro.office.ui.phone.R;

import emo.pg.view.SlideView;

import org.apache.poi.ooxml.util.POIXMLUnits;
import org.apache.poi.xslf.usermodel.XMLSlideShow;
import org.apache.poi.xslf.usermodel.XSLFPictureShape;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.openxmlformats.schemas.drawingml.x2006.main.CTRelativeRect;
import org.openxmlformats.schemas.presentationml.x2006.main.CTPicture;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

import javax.imageio.ImageIO;

/**
 * A slide picture's crop on the phone: the picture page's Crop, then the tapped picture's top left
 * handle dragged to its middle cuts its left half off (a:srcRect), its place the right half, where
 * the slide draws the picture's blue right half; saved.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SlidePictureCropTest {

    private final PhoneUser user = new PhoneUser();

    @Test
    public void theCropCutsThePicture() throws Exception {
        SlideObjectsTest.putObjects();
        redAndBlue(PhoneUser.storage("Download/talk.pptx"));
        PlaySlidesTest.openTalk(user);
        SlideView view = SlideShapesTest.editSlides(user);
        XSLFPictureShape picture = (XSLFPictureShape) SlideObjectsTest.tap(user, view, 2, R.id.yozo_ui_main_option_id_pg_picture);

        user.tapId(R.id.yozo_ui_pg_option_id_picture_clip);
        Rectangle2D box = picture.getAnchor();
        float scale = (float) view.getViewScale();
        SlideShapesTest.drag(view, (float) box.getMinX() * scale, (float) box.getMinY() * scale, (float) box.getCenterX() * scale, (float) box.getCenterY() * scale);
        user.driver.follow();
        Rectangle2D kept = picture.getAnchor();
        assertEquals(box.getCenterX(), kept.getMinX(), 1);
        assertEquals(box.getWidth() / 2, kept.getWidth(), 1);
        assertEquals(0xFF0000FF, SlideShapesTest.pixel(view, (float) (kept.getMinX() + kept.getWidth() / 4) * scale, (float) kept.getCenterY() * scale));
        // a cut out past the left edge (-50%), none at the top, draws: the picture's right, blue, at the box's right
        CTRelativeRect out = ((CTPicture) picture.getXmlObject()).getBlipFill().getSrcRect();
        out.setL(-50000);
        out.setT(0);
        assertEquals(0xFF0000FF, SlideShapesTest.pixel(view, (float) (kept.getMinX() + kept.getWidth() * 3 / 4) * scale, (float) kept.getCenterY() * scale));
        out.setL(50000);
        out.setT(50000);

        user.driver.clickId(R.id.yozo_ui_toolbar_button_save);
        try (XMLSlideShow saved = new XMLSlideShow(new FileInputStream(PhoneUser.storage("Download/talk.pptx")))) {
            CTRelativeRect cut = ((CTPicture) saved.getSlides().get(0).getShapes().get(2).getXmlObject()).getBlipFill().getSrcRect();
            assertEquals(50000, POIXMLUnits.parsePercent(cut.xgetL()), 3000);
            assertEquals(50000, POIXMLUnits.parsePercent(cut.xgetT()), 3000);
            assertEquals(0, POIXMLUnits.parsePercent(cut.xgetR()));
        }
    }

    /** The first slide's picture becomes a PNG of two pixels: red on the left, blue on the right. */
    private static void redAndBlue(File file) throws Exception {
        BufferedImage image = new BufferedImage(2, 1, BufferedImage.TYPE_INT_RGB);
        image.setRGB(0, 0, 0xFF0000);
        image.setRGB(1, 0, 0x0000FF);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        try (XMLSlideShow show = new XMLSlideShow(new FileInputStream(file))) {
            ((XSLFPictureShape) show.getSlides().get(0).getShapes().get(2)).getPictureData().setData(png.toByteArray());
            try (FileOutputStream out = new FileOutputStream(file)) {
                show.write(out);
            }
        }
    }
}
