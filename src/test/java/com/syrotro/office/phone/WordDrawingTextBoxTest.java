package com.syrotro.office.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.syrotro.office.desk.DeskWordDrawingTextBoxTest;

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
 * Word on the phone: Word's inline text box (a DrawingML wps:wsp with its VML Fallback) is selected
 * by a tap; its shape page's right and bottom put the text at the box's right and bottom, in the
 * Choice (wps:bodyPr anchor) and the Fallback (v-text-anchor) alike; saved so.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class WordDrawingTextBoxTest {

    private final PhoneUser user = new PhoneUser();

    @Test
    public void theShapePageAlignsWordsTextBoxInChoiceAndFallback() throws Exception {
        File file = DeskWordDrawingTextBoxTest.putTextBox(PhoneUser.storage("Documents/report.docx"), false);
        WordTextBoxTest.align(user, file);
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
