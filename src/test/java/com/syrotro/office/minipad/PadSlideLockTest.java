/*
 * Builds a slide with three objects, opens it on the minipad and uses the Shape tab's Multi-select
 * to lock the picture. putObjects leaves talk.pptx in Download, so it is moved into Documents, the
 * folder the minipad's list shows, before the list is read. The model comes from MainApp's active
 * binder, so the picture checked is the same object the view selects. A tap on the rectangle
 * brings up its Shape tab; the pop-up's third row names the picture, and checking it and pressing
 * OK lock and select it. A later drag from the picture must leave its anchor unchanged, in the
 * model and in the saved file.
 */
package com.syrotro.office.minipad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrotro.office.AppDriver;
import com.syrotro.office.TabletUser;
import com.syrotro.office.desk.DeskDocumentViewTest;
import com.syrotro.office.phone.SlideObjectsTest;
import com.syrotro.office.phone.SlideShapesTest;
import com.syrotro.office.txt.TxtFiles;
import com.syrotro.office.ui.pad_mini.R;
import com.syrotro.office.ui.pad_mini.multiprocess.AppPadFrameActivity_PG0;

import emo.main.MainApp;
import emo.pg.view.SlideView;

import org.apache.poi.xslf.usermodel.XMLSlideShow;
import org.apache.poi.xslf.usermodel.XSLFPictureShape;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.w3c.dom.Element;

import java.awt.geom.Rectangle2D;
import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;
import java.time.Duration;

/**
 * Lock and the multiple selection on a slide, on the minipad: the Shape tab's Multi-select lists
 * the slide's text box, rectangle and picture; the picture checked is locked (371: its a:picLocks
 * noMove and noResize) and OK (377) selects it; a drag leaves it where it is; the saved file keeps
 * the lock.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h1280dp-port-xhdpi")
public class PadSlideLockTest {

    private final TabletUser user = new TabletUser();

    @Test
    public void aCheckedPictureIsLockedAndSelected() throws Exception {
        SlideObjectsTest.putObjects();
        File file = new File(AppDriver.storageDir().toFile(), "Documents/talk.pptx");
        file.getParentFile().mkdirs();
        Files.move(new File(AppDriver.storageDir().toFile(), "Download/talk.pptx").toPath(), file.toPath());
        TxtFiles.minipadDocuments(user);
        SlideView view = DeskDocumentViewTest.open(user, "talk.pptx", AppPadFrameActivity_PG0.class, SlideView.class);
        XMLSlideShow model = (XMLSlideShow) MainApp.getInstance().getActiveBinder().getSource();
        // Index 2 is the third shape, the picture, which the list's third row must also name.
        XSLFPictureShape picture = (XSLFPictureShape) model.getSlides().get(0).getShapes().get(2);
        // the rectangle tapped, its Shape tab's menu opened
        float scale = (float) view.getViewScale();
        // A drag whose start and end are the same acts as a tap; slide points are multiplied by
        // the view scale to reach view pixels, so at scale 1.5 the tap lands at 150, 232.5.
        SlideShapesTest.drag(view, 100 * scale, 155 * scale, 100 * scale, 155 * scale);
        user.driver.settle(Duration.ofSeconds(1));
        // The tab comes up checked with its menu folded: the first tap lets it go and the second
        // opens the menu.
        user.tap(user.text(R.string.yozo_ui_pg_option_text_object_shape));
        user.tap(user.text(R.string.yozo_ui_pg_option_text_object_shape));

        user.tapId(R.id.yozo_ui_sub_menu_shape_multi_select);
        RecyclerView rows = user.driver.view(R.id.yozo_ui_popup_select_multi_recyclerview);
        // Three rows are laid out, one each for the text box, the rectangle and the picture.
        assertEquals(3, rows.getChildCount());
        TextView row = rows.getChildAt(2).findViewById(R.id.yozo_ui_popup_id_select_multi_item_checkbox);
        assertEquals(picture.getShapeName(), row.getText().toString());
        // Clicking the checkbox checks the picture; the popup's save button is the OK that locks
        // and selects it.
        row.performClick();
        user.tapId(R.id.yozo_ui_popup_select_multi_save);
        assertSame(picture, view.getSelected());

        // The drag starts at (230, 155), the centre of the picture's box from x 200 to 260 and y
        // 125 to 185, and would move it by 170, 145 if it could move.
        SlideShapesTest.drag(view, 230 * scale, 155 * scale, 400 * scale, 300 * scale);
        assertEquals(new Rectangle2D.Double(200, 125, 60, 60), picture.getAnchor());

        user.tapId(R.id.yozo_ui_app_frame_toolbar_save);
        try (XMLSlideShow saved = new XMLSlideShow(new FileInputStream(file))) {
            XSLFPictureShape read = (XSLFPictureShape) saved.getSlides().get(0).getShapes().get(2);
            assertEquals(new Rectangle2D.Double(200, 125, 60, 60), read.getAnchor());
            // The lock is read from the picture's XML as the first picLocks element in the
            // DrawingML main namespace.
            Element locks = (Element) ((Element) read.getXmlObject().getDomNode())
                    .getElementsByTagNameNS("http://schemas.openxmlformats.org/drawingml/2006/main", "picLocks").item(0);
            assertEquals("1", locks.getAttribute("noMove"));
            assertEquals("1", locks.getAttribute("noResize"));
        }
    }
}
