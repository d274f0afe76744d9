package com.syrotro.office.desk;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.syrotro.office.TabletUser;
import com.syrotro.office.phone.SheetChartElementsTest;
import com.syrotro.office.phone.SheetChartTypeTest;
import com.syrotro.office.phone.SheetWindowTest;
import com.syrotro.office.ui.desk.R;

import emo.ss.control.SheetTable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * Issue 36 on the desk, a chart's type: the tapped column chart's Chart tab → Change chart type →
 * Line and its one subtype make it a line chart of the same series: the grid draws a line a
 * series, and the saved file holds a line chart over the same cells.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-xhdpi")
public class DeskSheetChartTypeTest {

    private final TabletUser user = new TabletUser();

    @Test
    public void aColumnChartBecomesALineChart() throws Exception {
        File file = SheetWindowTest.write("Documents/regions.xlsx", SheetChartElementsTest::salesByRegion);
        SheetTable sheet = DeskSheetChartElementsTest.openChartTab(user);
        user.tapId(R.id.yozo_ui_sub_menu_chart_type);
        user.tap(user.text(R.string.yozo_ui_option_name_chart_type_02));
        RecyclerView subtypes = user.driver.view(R.id.yozo_ui_popup_id_chart_type_recyclerview);
        subtypes.getChildAt(0).performClick();
        user.driver.follow();
        assertEquals(1, SheetChartTypeTest.lines(sheet));

        user.tapId(R.id.yozo_ui_app_frame_toolbar_save);
        SheetChartTypeTest.assertLineChartSaved(file);
    }
}
