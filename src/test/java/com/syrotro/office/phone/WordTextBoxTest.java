package com.syrotro.office.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.syrotro.office.desk.DeskWordTextBoxTest;
import com.syrotro.office.ui.phone.R;

import emo.wp.control.WordControl;

import org.apache.poi.xwpf.usermodel.ParagraphAlignment;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFParagraph;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTP;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.w3c.dom.Element;

import java.io.File;
import java.io.FileInputStream;

/**
 * Word on the phone: a tapped text box's shape page offers its text's alignment; its right and
 * bottom put the text at the box's right and bottom; saved so.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class WordTextBoxTest {

    private final PhoneUser user = new PhoneUser();

    @Test
    public void theShapePageAlignsTheTextBoxsText() throws Exception {
        File file = DeskWordTextBoxTest.putTextBox(PhoneUser.storage("Documents/report.docx"));
        align(user, file);
        try (XWPFDocument saved = new XWPFDocument(new FileInputStream(file))) {
            CTP p = saved.getParagraphs().get(1).getCTP();
            Element rect = (Element) ((Element) p.getDomNode()).getElementsByTagNameNS("urn:schemas-microsoft-com:vml", "rect").item(0);
            assertTrue(rect.getAttribute("style").contains("v-text-anchor:bottom"));
            XWPFParagraph boxed = new XWPFParagraph((CTP) p.selectPath(
                    "declare namespace w='http://schemas.openxmlformats.org/wordprocessingml/2006/main' .//w:txbxContent/w:p")[0], saved);
            assertEquals(ParagraphAlignment.RIGHT, boxed.getAlignment());
        }
    }

    /**
     * Opens the file on the phone in edit mode, taps the text box on its second line (below the
     * title's 13.2 points), puts its text at the bottom and the right from its shape page and saves.
     */
    public static void align(PhoneUser user, File file) {
        WordControl view = WordEditTest.open(user, file.getName());
        user.driver.clickId(R.id.yozo_ui_toolbar_button_mode);
        WordEditTest.press(user, view, 72 + 100, 8 + 72 + 13.2f + 40, 50);
        user.await("the text box's alignment", () -> user.top().findViewById(R.id.yozo_ui_wp_option_id_shape_para_ver_align_bottom) != null
                && user.top().findViewById(R.id.yozo_ui_wp_option_id_shape_para_ver_align_bottom).isShown());
        user.tapId(R.id.yozo_ui_wp_option_id_shape_para_ver_align_bottom);
        user.tapId(R.id.yozo_ui_wp_option_id_shape_para_hor_align_right);
        user.driver.clickId(R.id.yozo_ui_toolbar_button_save);
    }
}
