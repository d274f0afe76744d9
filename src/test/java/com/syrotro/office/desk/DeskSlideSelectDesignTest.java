package com.syrotro.office.desk;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.syrotro.multiprocess.AppDeskFrameActivity_PG0;
import com.syrotro.office.TabletUser;
import com.syrotro.office.phone.SlideObjectsTest;
import com.syrotro.office.txt.TxtFiles;
import com.syrotro.office.ui.desk.R;

import emo.main.MainApp;
import emo.pg.view.SlideView;

import org.apache.poi.xslf.usermodel.XMLSlideShow;
import org.apache.poi.xslf.usermodel.XSLFShape;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.awt.Color;
import java.awt.geom.Rectangle2D;
import java.io.FileInputStream;
import java.time.Duration;
import java.util.List;

/**
 * On the desk, Design's Sky design goes through the slide editor's templates (the slide with a
 * background of its own follows its master's new one); a finger on a picture, a chart and a table
 * brings each one's tab; on the slide's empty part, then Home's Select → Select all selects each of
 * its shapes and Shape's tab shows; saved.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-xhdpi")
public class DeskSlideSelectDesignTest {

    private final TabletUser user = new TabletUser();

    @Test
    public void designsAndSelectsAll() throws Exception {
        SlideObjectsTest.putObjects();
        TxtFiles.deskAllDocuments(user);
        SlideView view = DeskDocumentViewTest.open(user, "talk.pptx", AppDeskFrameActivity_PG0.class, SlideView.class);
        XMLSlideShow model = (XMLSlideShow) MainApp.getInstance().getActiveBinder().getSource();
        // the second slide with a background of its own
        model.getSlides().get(1).getXmlObject().getCSld().addNewBg().addNewBgPr().addNewSolidFill();

        user.tap(user.text(R.string.yozo_ui_pg_option_text_edit_templet));
        ((ViewGroup) user.driver.view(R.id.yozo_ui_sub_menu_pg_design_format_group)).getChildAt(1).performClick();
        user.driver.settle(Duration.ofSeconds(1));
        user.tap("Sky");
        assertEquals(new Color(0xDEEBF7), model.getSlideMasters().get(0).getBackground().getFillColor());
        assertEquals(false, model.getSlides().get(1).getXmlObject().getCSld().isSetBg());

        // a finger on the picture, the chart and the table brings each one's tab
        List<XSLFShape> shapes = model.getSlides().get(0).getShapes();
        int[] tabs = {R.string.yozo_ui_desk_sub_menu_item_image, R.string.yozo_ui_desk_sub_menu_item_chart, R.string.yozo_ui_table};
        for (int i = 0; i < tabs.length; i++) {
            Rectangle2D box = shapes.get(i + 2).getAnchor();
            touch(user, view, (float) (box.getCenterX() * view.getViewScale()), (float) (box.getCenterY() * view.getViewScale()));
            user.await(user.text(tabs[i]), true);
        }

        // on the slide's empty bottom right, then Home's Select all
        touch(user, view, view.getWidth() - 10, view.getHeight() - 10);
        user.tap(user.text(R.string.yozo_ui_main_option_home));
        user.tapId(R.id.yozo_ui_sub_menu_pg_start_select);
        user.tap("Select all");
        assertEquals(model.getSlides().get(0).getShapes(), view.getSelection());
        user.await(user.text(R.string.yozo_ui_pg_option_text_object_shape), true);

        user.tapId(R.id.yozo_ui_app_frame_toolbar_save);
        try (XMLSlideShow saved = new XMLSlideShow(new FileInputStream(com.syrotro.office.phone.PhoneUser.storage("Download/talk.pptx")))) {
            assertEquals(new Color(0xDEEBF7), saved.getSlideMasters().get(0).getBackground().getFillColor());
        }
    }

    /** A finger put down at the point of the view and lifted, dispatched to its window. */
    static void touch(TabletUser user, View view, float x, float y) {
        View decor = user.driver.top().getWindow().getDecorView();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        long down = SystemClock.uptimeMillis();
        decor.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, at[0] + x, at[1] + y, 0));
        decor.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, at[0] + x, at[1] + y, 0));
        user.driver.settle(Duration.ofMillis(300));
    }
}
