/*
 * Builds a one-slide .ppt with a green rectangle and a 2 by 2 table, then opens it in the desk
 * slide window. It inserts a snipped rectangle and gives it a gradient, cuts the green rectangle
 * with Ctrl+X, and opens and accepts the table's More borders dialog. Touch points are slide
 * points times the view scale. The saved file must still hold three shapes, in this order: the
 * green rectangle, the table, and the new shape as a plain rectangle with a solid fill.
 */
package com.syrotro.office.desk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.syrotro.multiprocess.AppDeskFrameActivity_PG0;
import com.syrotro.office.TabletUser;
import com.syrotro.office.phone.SlidePptUndoTest;
import com.syrotro.office.txt.TxtFiles;
import com.syrotro.office.ui.desk.R;

import emo.pg.view.SlideView;

import org.apache.poi.hslf.usermodel.HSLFAutoShape;
import org.apache.poi.hslf.usermodel.HSLFShape;
import org.apache.poi.hslf.usermodel.HSLFSlideShow;
import org.apache.poi.hslf.usermodel.HSLFTable;
import org.apache.poi.sl.usermodel.ShapeType;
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
 * A .ppt on the desk: the shape pop-up's snipped rectangle goes in as a rectangle; its Fill →
 * Gradient opens and its pick leaves the fill; Ctrl+X leaves a tapped rectangle; the table's Border
 * → More opens and its OK leaves the table; saved.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-xhdpi")
public class DeskSlidePptTest {

    private final TabletUser user = new TabletUser();

    @Test
    public void shapesAndTableOfAPpt() throws Exception {
        // SlidePptUndoTest.write fills the first slide through the lambda and returns the file it
        // wrote.
        File file = SlidePptUndoTest.write("Download/depot.ppt", slide -> {
            HSLFAutoShape box = slide.createAutoShape();
            box.setShapeType(ShapeType.RECT);
            box.setFillColor(Color.GREEN);
            // The green rectangle spans x 50-200 and y 50-150, so its centre is 125, 100, the
            // point touched later.
            box.setAnchor(new Rectangle2D.Double(50, 50, 150, 100));
            // The table spans x 480-680 and y 50-150, so its centre is 580, 100, the point touched
            // later.
            slide.createTable(2, 2).setAnchor(new Rectangle2D.Double(480, 50, 200, 100));
        });
        TxtFiles.deskAllDocuments(user);
        SlideView view = DeskDocumentViewTest.open(user, "depot.ppt", AppDeskFrameActivity_PG0.class, SlideView.class);
        // Every touch below multiplies slide points by this scale.
        float scale = (float) view.getViewScale();

        // the pop-up's third shape, a snipped rectangle (at the slide's middle), tapped, then its Fill's gradient
        user.tap(user.text(R.string.yozo_ui_desk_menu_item_text_insert));
        user.tapId(R.id.yozo_ui_sub_menu_pg_insert_shape);
        ((ViewGroup) user.driver.view(R.id.yozo_ui_menu_insert_shape_base_container)).getChildAt(2)
                .findViewById(R.id.yozo_ui_menu_insert_shape_item).performClick();
        user.driver.follow();
        // 360, 270 is the centre of POI's default 720 by 540 point slide.
        DeskSlideSelectDesignTest.touch(user, view, 360 * scale, 270 * scale);
        // One second settles the selection's menu before Fill is tapped.
        user.driver.settle(Duration.ofSeconds(1));
        user.tapId(R.id.yozo_ui_sub_menu_shape_fill);
        // Opens the gradient page of the Fill pop-up.
        user.driver.view(R.id.yozo_ui_popup_id_color_base_gradient_layout).performClick();
        user.driver.follow();
        ((RecyclerView) user.driver.view(R.id.yozo_ui_popup_id_shape_gradient_fill)).getChildAt(2).performClick();
        user.driver.follow();

        // the green rectangle tapped, Ctrl+X
        DeskSlideSelectDesignTest.touch(user, view, 125 * scale, 100 * scale);
        // A down and an up event with META_CTRL_ON make one Ctrl+X press; down time and event time
        // are both 0.
        user.driver.top().dispatchKeyEvent(new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_X, 0, KeyEvent.META_CTRL_ON));
        user.driver.top().dispatchKeyEvent(new KeyEvent(0, 0, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_X, 0, KeyEvent.META_CTRL_ON));

        // the table tapped, Table → Border → More, OK
        DeskSlideSelectDesignTest.touch(user, view, 580 * scale, 100 * scale);
        // Waits for the Table tab label, which appears once the table is selected.
        user.await(user.text(R.string.yozo_ui_table), true);
        user.tap(user.text(R.string.yozo_ui_table));
        user.tapId(R.id.yozo_ui_sub_menu_table_border);
        user.tapId(R.id.yozo_ui_popup_id_cell_border_more);
        // Accepts the More dialog without changing any setting.
        user.tapId(R.id.yozo_ui_popup_id_border_ok);

        user.tapId(R.id.yozo_ui_app_frame_toolbar_save);
        try (HSLFSlideShow saved = new HSLFSlideShow(new FileInputStream(file))) {
            List<HSLFShape> shapes = saved.getSlides().get(0).getShapes();
            // Three shapes means the green rectangle and the table are both still there.
            assertEquals(3, shapes.size());
            assertEquals(Color.GREEN, ((HSLFAutoShape) shapes.get(0)).getFillColor());
            assertTrue(shapes.get(1) instanceof HSLFTable);
            assertEquals(2, ((HSLFTable) shapes.get(1)).getNumberOfRows());
            // The snipped rectangle is saved with the plain rectangle type.
            assertEquals(ShapeType.RECT, ((HSLFAutoShape) shapes.get(2)).getShapeType());
            // new Color(int) makes an opaque colour from RGB 0x4472C4, so the fill must be solid
            // and opaque.
            assertEquals(new Color(0x4472C4), ((HSLFAutoShape) shapes.get(2)).getFillColor());
        }
    }
}
