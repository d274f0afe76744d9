/*
 * Drives a tablet-sized window through the Chart styles pop-up of a bar chart in a written
 * workbook, then checks the saved file. The style list has to exist before it is read, and the
 * driver lets queued work run after the list appears and again after the pick. That way the
 * thumbnails are bound and the chosen style is applied before Save writes the file.
 */
package com.syrotro.office.desk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrotro.io.StandIn;
import com.syrotro.office.TabletUser;
import com.syrotro.office.phone.SheetChartElementsTest;
import com.syrotro.office.phone.SheetChartStyleTest;
import com.syrotro.office.phone.SheetWindowTest;
import com.syrotro.office.ui.desk.R;

import emo.chart.control.ChartControl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * A chart's style on the desk: the tapped bar chart's Chart tab → Chart styles shows a thumbnail of
 * the chart in each style; the third one tapped gives the chart that style, which the saved file
 * holds.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-xhdpi")
public class DeskSheetChartStyleTest {

    private final TabletUser user = new TabletUser();

    @Test
    public void thePickedStyleIsSaved() throws Exception {
        File file = SheetWindowTest.write("Documents/regions.xlsx", SheetChartElementsTest::salesByRegion);
        DeskSheetChartElementsTest.openChartTab(user);
        user.tapId(R.id.yozo_ui_sub_menu_chart_style);
        // The pop-up is built after the tap, so the test waits until the list can be found instead
        // of looking it up at once.
        StandIn.await(() -> user.driver.view(R.id.yozo_ui_popup_id_chart_style_recyclerview) != null);
        RecyclerView styles = user.driver.view(R.id.yozo_ui_popup_id_chart_style_recyclerview);
        // Lets queued work run so that the rows read below have been bound and drawn.
        user.driver.follow();
        // One row for each style the chart control defines, so adding a style changes this count.
        assertEquals(ChartControl.STYLES.length, styles.getAdapter().getItemCount());
        // Position 2 is the third style, and the same index is passed to assertStyled after
        // saving. A BitmapDrawable shows that a thumbnail of the chart was rendered.
        ImageView third = styles.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.yozo_ui_popup_id_chart_style_iv);
        assertTrue(third.getDrawable() instanceof BitmapDrawable);
        styles.findViewHolderForAdapterPosition(2).itemView.performClick();
        // Applies the picked style before Save writes the file.
        user.driver.follow();

        user.tapId(R.id.yozo_ui_app_frame_toolbar_save);
        SheetChartStyleTest.assertStyled(file, 2);
    }
}
