package com.syrotro.office.desk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.RectF;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.syrotro.office.TabletUser;
import com.syrotro.office.phone.WordShapeFormatTest;
import com.syrotro.office.ui.desk.R;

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
 * Word's shape effects and preset styles on the desk: the tapped rectangle's Shape tab → Effects →
 * Shadow's first (down and to the right) gives it a v:shadow, which the view draws 3 pt off its
 * fill, and 3-D's first an o:extrusion; Preset styles' drop-down's tenth (orange, outlined darker)
 * its fill and outline, and Fill's Gradient's third a gradient down from that orange (v:fill); the
 * saved file has them.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-xhdpi")
public class DeskWordShapeEffectsTest {

    private final TabletUser user = new TabletUser();

    @Test
    public void theEffectsGiveTheShapeAShadowAndDepth() throws Exception {
        File file = DeskWordEditTest.putReport();
        WordControl word = DeskWordShapeTest.selectRectangle(user);

        effect(user, R.string.yozo_ui_desk_option_object_effect_shadow_group);
        effect(user, R.string.yozo_ui_desk_option_object_effect_3d_group);
        check(rect(word), false);
        RectF box = WordShapeFormatTest.drawn(word, 0xFF4472C4);
        RectF shadow = WordShapeFormatTest.drawn(word, 0x66000000);
        float points = box.width() / Float.parseFloat(rect(word).getAttribute("style").replaceAll(".*width:([0-9.]+)pt.*", "$1"));
        assertEquals(box.left + 3 * points, shadow.left, 1);
        assertEquals(box.top + 3 * points, shadow.top, 1);
        // Word's depth, its viewpoint in millimetres, is drawn too
        Element extrusion = (Element) rect(word).getElementsByTagNameNS("urn:schemas-microsoft-com:office:office", "extrusion").item(0);
        extrusion.setAttribute("viewpoint", "-34.72222mm,34.72222mm");
        assertEquals(box, WordShapeFormatTest.drawn(word, 0xFF4472C4));
        extrusion.setAttribute("viewpoint", "100pt,100pt");
        // and its shadow, 3 pt off in millimetres
        Element shade = (Element) rect(word).getElementsByTagNameNS("urn:schemas-microsoft-com:vml", "shadow").item(0);
        shade.setAttribute("offset", "1.05833mm,1.05833mm");
        assertEquals(shadow.left, WordShapeFormatTest.drawn(word, 0x66000000).left, 1);
        shade.setAttribute("offset", "3.0pt,3.0pt");
        pause(user);
        ((ViewGroup) user.driver.view(R.id.yozo_ui_sub_menu_shape_preset_style_group)).getChildAt(1).performClick();
        user.driver.follow();
        ((RecyclerView) user.driver.view(R.id.yozo_ui_pg_option_id_object_preset_style)).getChildAt(9).performClick();
        user.driver.follow();
        pause(user);
        user.tapId(R.id.yozo_ui_sub_menu_shape_fill);
        user.driver.view(R.id.yozo_ui_popup_id_color_base_gradient_layout).performClick();
        user.driver.follow();
        ((RecyclerView) user.driver.view(R.id.yozo_ui_popup_id_shape_gradient_fill)).getChildAt(2).performClick();
        user.driver.follow();
        check(rect(word), true);

        user.tap(user.text(R.string.yozo_ui_main_option_file));
        user.tapId(R.id.yozo_ui_sub_menu_wp_file_save);
        try (XWPFDocument saved = new XWPFDocument(new FileInputStream(file))) {
            check(WordShapeFormatTest.rect(saved), true);
        }
    }

    /** The Shape tab's Effects, its entry of the name, and that pop-up's first effect. */
    static void effect(TabletUser user, int name) {
        pause(user);
        user.tapId(R.id.yozo_ui_sub_menu_shape_effect);
        user.tap(user.text(name));
        RecyclerView grid = user.driver.view(R.id.yozo_ui_popup_id_shape_effect_recyclerview);
        grid.getChildAt(0).performClick();
        user.driver.follow();
    }

    /** As a person pauses: the menus take no drop-down within a quarter second of the last (BlockUtil, on real time). */
    private static void pause(TabletUser user) {
        user.driver.settle(Duration.ofSeconds(1));
    }

    private static Element rect(WordControl word) {
        return WordShapeFormatTest.rect((XWPFDocument) word.getDocument().getSysSheet().getBinder().getSource());
    }

    /** The rectangle's shadow is 3 pt down and to the right, its depth to the bottom right; styled, it is orange outlined darker, its fill a gradient down. */
    private static void check(Element rect, boolean styled) {
        if (styled) {
            assertEquals("#ED7D31", rect.getAttribute("fillcolor"));
            assertEquals("#B25E25", rect.getAttribute("strokecolor"));
            assertEquals("1.0pt", rect.getAttribute("strokeweight"));
            Element fill = (Element) rect.getElementsByTagNameNS("urn:schemas-microsoft-com:vml", "fill").item(0);
            assertEquals("gradient 90", fill.getAttribute("type") + " " + fill.getAttribute("angle"));
        }
        Element shadow = (Element) rect.getElementsByTagNameNS("urn:schemas-microsoft-com:vml", "shadow").item(0);
        assertEquals("t", shadow.getAttribute("on"));
        assertEquals("3.0pt,3.0pt", shadow.getAttribute("offset"));
        Element extrusion = (Element) rect.getElementsByTagNameNS("urn:schemas-microsoft-com:office:office", "extrusion").item(0);
        assertEquals("t", extrusion.getAttribute("on"));
        assertTrue(extrusion.getAttribute("viewpoint").matches("100\\.?0?pt,100\\.?0?pt"));
    }
}
