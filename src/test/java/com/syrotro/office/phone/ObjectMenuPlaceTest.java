package com.syrotro.office.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import com.syrotro.office.ui.phone.R;

import emo.pg.view.SlideView;
import emo.ss.control.SheetTable;
import emo.wp.control.WordControl;

import org.apache.poi.xslf.usermodel.XMLSlideShow;
import org.apache.poi.xslf.usermodel.XSLFPictureShape;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.awt.geom.Rectangle2D;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

/**
 * The object menu's place on the phone: over a picture at the right of a Word page (its seven
 * buttons with Paste, in two rows), a slide and a sheet, every button shows on the screen, above
 * the picture or, where there is no room above, below it, never over it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ObjectMenuPlaceTest {

    private final PhoneUser user = new PhoneUser();

    @Test
    public void theMenuOfAPictureIsOnTheScreenBesideIt() throws Exception {
        // Word: a picture at the right of the title, copied; its menu of seven, in two rows under it
        WordControl page = WordEditTest.openWithPicture(user, 300, 30);
        RectF drawn = PhoneUser.drawnPictures(page, 300).get(0);
        WordEditTest.press(user, page, drawn.centerX(), drawn.centerY(), 50);
        user.tap("Copy");
        WordEditTest.press(user, page, drawn.centerX(), drawn.centerY(), 50);
        float points = page.getWidth() / 612f;
        assertBeside(page, new RectF(drawn.left * points, drawn.top * points, drawn.right * points, drawn.bottom * points));
        // a tap off it, then the page scrolled till the picture's top is off the screen: the menu is right under the picture
        WordEditTest.press(user, page, 100, 400, 50);
        int up = Math.round(drawn.top * points) + 10;
        page.scrollTo(page.getScrollX(), page.getScrollY() + up);
        RectF shifted = new RectF(drawn.left * points, drawn.top * points - up, drawn.right * points, drawn.bottom * points - up);
        WordEditTest.press(user, page, drawn.centerX(), shifted.centerY() / points, 50);
        assertBeside(page, shifted);
        int[] at = new int[2];
        page.getLocationOnScreen(at);
        int[] menu = new int[2];
        ((View) user.find("Delete").getParent()).getLocationOnScreen(menu);
        assertEquals(at[1] + shifted.bottom, menu[1], 4);

        // a sheet: a picture at the right of its first row
        File book = SheetWindowTest.write("Documents/pictured.xlsx", workbook -> workbook.createSheet());
        SheetTable sheet = SheetWindowTest.openFromAnotherApp(user, book);
        SheetWindowTest.tapCell(user, sheet, "E", "1");
        user.tap("Insert");
        user.tapId(R.id.yozo_ui_ss_option_id_insert_picture);
        user.answerPicker(40, 30);
        SheetWindowTest.tapCell(user, sheet, "B", "6");
        drawn = PhoneUser.drawnPictures(sheet, 40).get(0);
        SheetShapeMoveTest.drag(user, sheet, drawn.centerX(), drawn.centerY(), drawn.centerX(), drawn.centerY());
        assertBeside(sheet, drawn);

        // a slide: a picture at its right, its menu above it
        SlideObjectsTest.putObjects();
        File talk = PhoneUser.storage("Download/talk.pptx");
        try (XMLSlideShow show = new XMLSlideShow(new FileInputStream(talk))) {
            ((XSLFPictureShape) show.getSlides().get(0).getShapes().get(2)).setAnchor(new Rectangle2D.Double(620, 250, 60, 60));
            try (FileOutputStream out = new FileOutputStream(talk)) {
                show.write(out);
            }
        }
        user.driver.open(new Intent(Intent.ACTION_VIEW)
                .setDataAndType(Uri.fromFile(talk), "application/vnd.openxmlformats-officedocument.presentationml.presentation")
                .setPackage("com.syrotro.office"));
        SlideView slide = SlideShapesTest.editSlides(user);
        Rectangle2D box = SlideObjectsTest.tap(user, slide, 2, R.id.yozo_ui_main_option_id_pg_picture).getAnchor();
        float scale = (float) slide.getViewScale();
        assertBeside(slide, new RectF((float) box.getMinX() * scale, (float) box.getMinY() * scale, (float) box.getMaxX() * scale, (float) box.getMaxY() * scale));
    }

    /** Every button of the object menu shown lies on the screen and off the picture, drawn at the place of the view (its pixels). */
    private void assertBeside(View view, RectF place) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        Rect picture = new Rect(Math.round(place.left) + at[0], Math.round(place.top) + at[1], Math.round(place.right) + at[0], Math.round(place.bottom) + at[1]);
        // the menu places the object as SelectionMenu measures it, whole pixels a pixel or two within the drawn picture
        picture.inset(2, 2);
        int screen = view.getResources().getDisplayMetrics().widthPixels;
        ViewGroup row = (ViewGroup) user.find("Delete").getParent();
        for (int i = 0; i < row.getChildCount(); i++) {
            View button = row.getChildAt(i);
            button.getLocationOnScreen(at);
            Rect shown = new Rect(at[0], at[1], at[0] + button.getWidth(), at[1] + button.getHeight());
            assertTrue(shown + " on a screen " + screen + " px wide", shown.left >= 0 && shown.right <= screen);
            assertFalse(shown + " over the picture at " + picture, Rect.intersects(shown, picture));
        }
    }
}
