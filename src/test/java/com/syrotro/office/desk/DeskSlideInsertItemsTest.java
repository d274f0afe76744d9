/*
 * Opens the three-slide deck on the desk and uses the Insert tab to add a table with the first
 * style, a clustered column chart and a Title Only slide. The chart is checked by counting the
 * bars SheetChartTest.bars finds on the view before and after insertion. Everything else is
 * checked by reloading the saved talk.pptx.
 */
package com.syrotro.office.desk;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.syrotro.multiprocess.AppDeskFrameActivity_PG0;
import com.syrotro.office.TabletUser;
import com.syrotro.office.phone.PhoneUser;
import com.syrotro.office.phone.PlaySlidesTest;
import com.syrotro.office.phone.SheetChartTest;
import com.syrotro.office.txt.TxtFiles;
import com.syrotro.office.ui.desk.R;

import emo.pg.view.SlideView;

import org.apache.poi.xslf.usermodel.SlideLayout;
import org.apache.poi.xslf.usermodel.XMLSlideShow;
import org.apache.poi.xslf.usermodel.XSLFGraphicFrame;
import org.apache.poi.xslf.usermodel.XSLFTable;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileInputStream;

/**
 * The desk's slide Insert tab (the minipad's includes it): Table and its first style, Chart, its
 * column type and clustered subtype, put a table and a chart on the current slide; New slide and
 * its Title Only layout add a slide after it; saved.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-xhdpi")
public class DeskSlideInsertItemsTest {

    private final TabletUser user = new TabletUser();

    @Test
    public void tableChartAndNewSlide() throws Exception {
        PlaySlidesTest.putThreeSlides();
        TxtFiles.deskAllDocuments(user);
        SlideView view = DeskDocumentViewTest.open(user, "talk.pptx", AppDeskFrameActivity_PG0.class, SlideView.class);

        user.tap(user.text(R.string.yozo_ui_desk_menu_item_text_insert));
        user.tapId(R.id.yozo_ui_sub_menu_pg_insert_table);
        RecyclerView styles = user.driver.view(R.id.recyclerView_table_style);
        // Clicks the first style's item directly; the view holder for position 0 must already be
        // bound, or this throws a NullPointerException.
        styles.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.yozo_ui_item_view_table_style).performClick();
        user.driver.follow();
        // Counts the bars already drawn, so the check after the chart looks only at the
        // difference.
        int bars = SheetChartTest.bars(view).size();
        user.tapId(R.id.yozo_ui_sub_menu_pg_insert_chart);
        // The first pick takes the column type and the second its first subtype, clustered, both
        // at position 0 of the same list.
        DeskWordChartTest.pick(user, R.id.yozo_ui_popup_id_chart_type_recyclerview, 0);
        DeskWordChartTest.pick(user, R.id.yozo_ui_popup_id_chart_type_recyclerview, 0);
        // the first series' four bars drawn
        assertEquals(bars + 4, SheetChartTest.bars(view).size());
        user.tapId(R.id.yozo_ui_sub_menu_pg_insert_new_slide);
        // The new slide goes after the current first slide, so it is index 1 in the saved file,
        // which then has four slides.
        user.tap(user.text(R.string.yozo_ui_pg_layout_title_only));

        user.tapId(R.id.yozo_ui_app_frame_toolbar_save);
        try (XMLSlideShow saved = new XMLSlideShow(new FileInputStream(PhoneUser.storage("Download/talk.pptx")))) {
            assertEquals(4, saved.getSlides().size());
            assertEquals(SlideLayout.TITLE_ONLY, saved.getSlides().get(1).getSlideLayout().getType());
            // After the slide's first shape, shapes 1 and 2 are expected to be the table and the
            // chart frame, in insertion order.
            XSLFTable table = (XSLFTable) saved.getSlides().get(0).getShapes().get(1);
            assertEquals(5, table.getNumberOfRows());
            // One bar chart element in the plot area stands for the clustered column chart
            // inserted.
            assertEquals(1, ((XSLFGraphicFrame) saved.getSlides().get(0).getShapes().get(2)).getChart().getCTChart().getPlotArea().sizeOfBarChartArray());
        }
    }
}
