/*
 * Writes the objects fixture, opens it and selects the table that is the first slide's fifth
 * shape. It then opens the table's tab, drags over the first row's two cells, and applies the
 * quick bar's Clear contents and then the table page's Merge cells to that selection. The saved
 * file must show the first row emptied and merged with a grid span of two, while the second row
 * keeps its texts. The merge relies on the cell selection still standing after Clear.
 */
package com.syrotro.office.phone;

import static org.junit.Assert.assertEquals;

import com.syrotro.office.desk.DeskSlideTableTest;
import com.syrotro.office.ui.phone.R;

import emo.main.MainApp;
import emo.pg.view.SlideView;

import org.apache.poi.xslf.usermodel.XMLSlideShow;
import org.apache.poi.xslf.usermodel.XSLFTable;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.FileInputStream;
import java.util.List;

/**
 * On the phone, a slide table's quick bar Clear contents empties the cells a finger selected, and
 * the table page's Merge cells merges them; saved.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SlideTableClearTest {

    private final PhoneUser user = new PhoneUser();

    @Test
    public void quickBarClearEmptiesAndMergeMergesTheSelectedCells() throws Exception {
        SlideObjectsTest.putObjects();
        PlaySlidesTest.openTalk(user);
        SlideView view = SlideShapesTest.editSlides(user);
        // Index 4 follows the shape order of the objects fixture.
        XSLFTable table = (XSLFTable) ((XMLSlideShow) MainApp.getInstance().getActiveBinder().getSource()).getSlides().get(0).getShapes().get(4);
        // the table selected, its page, and its first row's two cells
        SlideTouchTest.touch(user, view, table, 0);
        String tab = user.top().getString(R.string.yozo_ui_table);
        // The tab's label comes from the string resource, and the test waits until it is shown
        // before clicking it.
        user.await("the table's tab", () -> user.allTexts().contains(tab));
        user.driver.click(tab);
        DeskSlideTableTest.drag(user.driver, view, table, 0, 0, 0, 1);
        user.driver.click(user.top().getString(R.string.tables_clear));
        user.tapId(R.id.yozo_ui_wp_option_id_merge_cell);
        user.driver.clickId(R.id.yozo_ui_toolbar_button_save);
        try (XMLSlideShow saved = new XMLSlideShow(new FileInputStream(PhoneUser.storage("Download/talk.pptx")))) {
            XSLFTable kept = (XSLFTable) saved.getSlides().get(0).getShapes().get(4);
            // The second row's texts name their own row and column, so they show that Clear left
            // everything outside row 0 alone.
            assertEquals(List.of("", "", "1,0", "1,1"), List.of(kept.getCell(0, 0).getText(), kept.getCell(0, 1).getText(),
                    kept.getCell(1, 0).getText(), kept.getCell(1, 1).getText()));
            // A grid span of 2 on cell (0, 0) means the first row's two cells are merged into one.
            assertEquals(2, kept.getCell(0, 0).getGridSpan());
        }
    }
}
