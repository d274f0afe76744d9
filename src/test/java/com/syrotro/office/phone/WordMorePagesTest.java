package com.syrotro.office.phone;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import com.syrotro.office.ui.phone.R;

import emo.wp.control.WordControl;

import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFRun;
import org.apache.poi.xwpf.usermodel.XWPFTable;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.FileInputStream;

/**
 * The More items of the Home and Table pages in Word on the phone: Home's font colour More gives
 * the selected word a colour of the palette, its highlight More a highlight of its list, its
 * bullets and numbering More a numbered list; the table page's borders More takes the table's
 * borders away and its shading More shades the caret's cell; the saved file has them.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class WordMorePagesTest {

    private final PhoneUser user = new PhoneUser();

    @Test
    public void homeAndTableMorePagesFormatTheDocument() throws Exception {
        WordControl view = WordEditTest.open(user);
        user.driver.clickId(R.id.yozo_ui_toolbar_button_mode);
        // a long press on "Quarterly" selects it
        WordEditTest.press(user, view, 10, 8 + 72 + 6, 600);
        user.tapId(R.id.yozo_ui_wp_option_id_font_color_more);
        int colour = pick(user, R.id.yozo_ui_wp_option_id_circle_color_group, 5);
        user.driver.click("Back");
        user.tapId(R.id.yozo_ui_wp_option_id_highlight_color_more);
        pick(user, R.id.yozo_ui_wp_option_id_square_color_group, 1);
        user.driver.click("Back");
        user.tapId(R.id.yozo_ui_wp_option_id_item_bullets_numbers_more);
        user.tapId(R.id.yozo_ui_wp_option_id_item_numbers_03);
        user.driver.click("Back");

        WordEditTest.tapEndOfTitle(user, view);
        user.tap("Insert");
        user.tapId(R.id.yozo_ui_wp_option_id_table_style_01);
        // the table's first cell, below the title's line
        WordEditTest.press(user, view, 90, 8 + 72 + 24 + 6, 50);
        user.await("the Table page", () -> user.top().findViewById(R.id.yozo_ui_wp_option_id_table_border_more) != null
                && user.top().findViewById(R.id.yozo_ui_wp_option_id_table_border_more).isShown());
        user.tapId(R.id.yozo_ui_wp_option_id_table_border_more);
        user.tap("No border");
        user.driver.click("Back");
        user.tapId(R.id.yozo_ui_wp_option_id_cell_fill_color_more);
        int shade = pick(user, R.id.yozo_ui_wp_option_id_circle_color_group, 7);

        user.driver.clickId(R.id.yozo_ui_toolbar_button_save);
        try (XWPFDocument saved = new XWPFDocument(new FileInputStream(PhoneUser.storage("Documents/report.docx")))) {
            XWPFRun word = saved.getParagraphs().get(0).getRuns().get(0);
            assertEquals("Quarterly", word.text());
            assertEquals(String.format("%06X", colour & 0xFFFFFF), word.getColor());
            assertEquals("green", word.getTextHighlightColor().toString());
            assertEquals("decimal", saved.getParagraphs().get(0).getNumFmt());
            XWPFTable table = saved.getTables().get(0);
            assertEquals(XWPFTable.XWPFBorderType.NONE, table.getTopBorderType());
            assertEquals(XWPFTable.XWPFBorderType.NONE, table.getInsideHBorderType());
            assertEquals(String.format("%06X", shade & 0xFFFFFF), table.getRow(0).getCell(0).getColor());
        }
    }

    /** Taps the colour of the group's place; returns it. */
    static int pick(PhoneUser user, int group, int index) {
        View swatch = ((ViewGroup) user.top().findViewById(group)).getChildAt(index);
        swatch.performClick();
        user.driver.follow();
        return (Integer) swatch.getTag();
    }
}
