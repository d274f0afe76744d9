package com.syrotro.office.desk;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.EditText;

import com.syrotro.office.TabletUser;
import com.syrotro.office.phone.WordShapeFormatTest;
import com.syrotro.office.ui.desk.R;
import com.syrotro.widget.DropDownContainer;

import emo.wp.control.WordControl;

import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.w3c.dom.Element;

import java.io.File;
import java.io.FileInputStream;
import java.time.Duration;

/**
 * Word on the desk: in edit mode a tapped rectangle brings its Shape tab, whose Border arrow opens
 * the border pop-up (green, then 3 pt wide and dashed), whose Fill fills it yellow and whose width
 * and height make it 5 cm by 3 cm; the model and the saved file have them.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-xhdpi")
public class DeskWordShapeTabTest {

    private final TabletUser user = new TabletUser();

    @Test
    public void theShapeTabSetsBorderFillAndSize() throws Exception {
        File file = DeskWordEditTest.putReport();
        WordControl word = DeskWordShapeTest.selectRectangle(user);

        setBorderFillAndSize(user);
        check(WordShapeFormatTest.rect((XWPFDocument) word.getDocument().getSysSheet().getBinder().getSource()));

        user.tap(user.text(R.string.yozo_ui_main_option_file));
        user.tapId(R.id.yozo_ui_sub_menu_wp_file_save);
        try (XWPFDocument saved = new XWPFDocument(new FileInputStream(file))) {
            check(WordShapeFormatTest.rect(saved));
        }
    }

    /**
     * On the Shape tab shown: the Border arrow's pop-up's green (the standard colours' sixth), its
     * width 3 pt and its third style, dashed (the pop-up opened by a tap on Border); Fill's yellow;
     * width 5 cm and height 3 cm.
     */
    public static void setBorderFillAndSize(TabletUser user) {
        DropDownContainer border = user.driver.view(R.id.yozo_ui_sub_menu_shape_border);
        border.getChildAt(1).performClick();
        user.driver.follow();
        ((ViewGroup) user.driver.view(R.id.yozo_ui_popup_id_color_base_standard_recyclerview)).getChildAt(5)
                .findViewById(R.id.yozo_ui_popup_id_color_base_item_tv).performClick();
        // the menu takes no tap within a quarter second (real time) of the drop-down (BlockUtil)
        user.driver.settle(Duration.ofSeconds(1));
        border.getChildAt(0).performClick();
        user.driver.follow();
        user.tapId(R.id.yozo_ui_popup_id_color_base_border_width_layout);
        user.tapId(R.id.yozo_ui_id_image_border_width3);
        user.driver.back();
        border.getChildAt(0).performClick();
        user.driver.follow();
        user.tapId(R.id.yozo_ui_popup_id_color_base_border_style_layout);
        user.tapId(R.id.yozo_ui_id_image_border_style3);
        user.driver.back();
        user.tapId(R.id.yozo_ui_sub_menu_shape_fill);
        // yellow
        ((ViewGroup) user.driver.view(R.id.yozo_ui_popup_id_color_base_standard_recyclerview)).getChildAt(3)
                .findViewById(R.id.yozo_ui_popup_id_color_base_item_tv).performClick();
        user.driver.follow();
        DeskSheetEditTest.enter(user, (EditText) ((ViewGroup) user.driver.view(R.id.yozo_ui_sub_menu_shape_width)).getChildAt(1), "5");
        DeskSheetEditTest.enter(user, (EditText) ((ViewGroup) user.driver.view(R.id.yozo_ui_sub_menu_shape_height)).getChildAt(1), "3");
    }

    /** The rectangle (VML) is outlined green, 3 pt wide and dashed, filled yellow, 5 cm wide and 3 cm high. */
    private static void check(Element rect) {
        assertEquals("#00B050", rect.getAttribute("strokecolor"));
        assertEquals(3, Float.parseFloat(rect.getAttribute("strokeweight").replace("pt", "")), 0.01);
        assertEquals("dash", ((Element) rect.getElementsByTagNameNS("urn:schemas-microsoft-com:vml", "stroke").item(0)).getAttribute("dashstyle"));
        assertEquals("#FFFF00", rect.getAttribute("fillcolor"));
        String style = rect.getAttribute("style");
        assertEquals(5 / 2.54 * 72, Float.parseFloat(style.replaceAll(".*width:([0-9.]+)pt.*", "$1")), 0.1);
        assertEquals(3 / 2.54 * 72, Float.parseFloat(style.replaceAll(".*height:([0-9.]+)pt.*", "$1")), 0.1);
    }
}
