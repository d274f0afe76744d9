package com.syrotro.office.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.syrotro.office.desk.DeskWordDrawingTextBoxTest;
import com.syrotro.office.ui.phone.R;

import emo.wp.control.WordControl;

import org.apache.poi.xwpf.usermodel.ParagraphAlignment;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFParagraph;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.w3c.dom.Element;

import java.io.File;
import java.io.FileInputStream;

/**
 * Issue 34 for Word on the phone: Word's inline text box (a DrawingML wps:wsp with its VML Fallback)
 * is selected by a tap; its shape page's right and bottom put the text at the box's right and bottom,
 * in the Choice (wps:bodyPr anchor) and the Fallback (v-text-anchor) alike; saved so.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class WordDrawingTextBoxTest {

    private final PhoneUser user = new PhoneUser();

    @Test
    public void theShapePageAlignsWordsTextBoxInChoiceAndFallback() throws Exception {
        File file = DeskWordDrawingTextBoxTest.putTextBox(PhoneUser.storage("Documents/report.docx"), false);
        WordControl view = WordEditTest.open(user, file.getName());
        user.driver.clickId(R.id.yozo_ui_toolbar_button_mode);
        // the box, 200 by 80 points, is on the second line, below the title's (13.2 points high)
        WordEditTest.press(user, view, 72 + 100, 8 + 72 + 13.2f + 40, 50);
        user.await("the text box's alignment", () -> user.top().findViewById(R.id.yozo_ui_wp_option_id_shape_para_ver_align_bottom) != null
                && user.top().findViewById(R.id.yozo_ui_wp_option_id_shape_para_ver_align_bottom).isShown());
        user.tapId(R.id.yozo_ui_wp_option_id_shape_para_ver_align_bottom);
        user.tapId(R.id.yozo_ui_wp_option_id_shape_para_hor_align_right);

        user.driver.clickId(R.id.yozo_ui_toolbar_button_save);
        try (XWPFDocument saved = new XWPFDocument(new FileInputStream(file))) {
            Element p = (Element) saved.getParagraphs().get(1).getCTP().getDomNode();
            Element body = (Element) p.getElementsByTagNameNS("http://schemas.microsoft.com/office/word/2010/wordprocessingShape", "bodyPr").item(0);
            assertEquals("b", body.getAttribute("anchor"));
            Element shape = (Element) p.getElementsByTagNameNS("urn:schemas-microsoft-com:vml", "shape").item(0);
            assertTrue(shape.getAttribute("style").contains("v-text-anchor:bottom"));
            XWPFParagraph[] boxed = DeskWordDrawingTextBoxTest.boxed(saved);
            assertEquals(2, boxed.length);
            for (XWPFParagraph each : boxed) {
                assertEquals(ParagraphAlignment.RIGHT, each.getAlignment());
            }
        }
    }
}
