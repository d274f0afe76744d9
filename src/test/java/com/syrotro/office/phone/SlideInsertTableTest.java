package com.syrotro.office.phone;

import static org.junit.Assert.assertEquals;

import com.syrotro.office.ui.phone.R;

import emo.main.MainApp;

import org.apache.poi.xslf.usermodel.XMLSlideShow;
import org.apache.poi.xslf.usermodel.XSLFTable;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.awt.Color;
import java.io.FileInputStream;

/**
 * A slide's Insert page's first table style (40) puts a table of five rows and five columns on the
 * current slide in that style, selected as a table (533 answers 2); saved.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SlideInsertTableTest {

    private final PhoneUser user = new PhoneUser();

    @Test
    public void insertPageAddsAStyledTable() throws Exception {
        SlideShapesTest.editThreeSlides(user);
        user.tap("Insert");
        user.tapId(R.id.yozo_ui_pg_option_id_table_style_01);
        assertEquals(2, MainApp.getInstance().getActionValue(533, null));

        user.tap("Save");
        try (XMLSlideShow saved = new XMLSlideShow(new FileInputStream(PhoneUser.storage("Download/talk.pptx")))) {
            XSLFTable table = (XSLFTable) saved.getSlides().get(0).getShapes().get(1);
            assertEquals(5, table.getNumberOfRows());
            assertEquals(5, table.getNumberOfColumns());
            // the style's first row, in a tint of its colour
            assertEquals(new Color(0xCBD7EF), table.getCell(0, 0).getFillColor());
        }
    }
}
