package com.syrotro.office.desk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Paint;

import com.syrotro.multiprocess.AppDeskFrameActivity_WP0;
import com.syrotro.office.AppDriver;
import com.syrotro.office.TabletUser;
import com.syrotro.office.txt.TxtFiles;
import com.syrotro.office.ui.desk.R;

import emo.wp.control.WordControl;

import org.apache.poi.xwpf.usermodel.ParagraphAlignment;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFParagraph;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTP;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Word on the desk: a text box (a VML rectangle holding a v:textbox) is drawn with its text, a tap
 * selects it (the Shape tab shows), and the Home tab's bold, font size, centre and line spacing
 * format its text; saved so.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-xhdpi")
public class DeskWordTextBoxTest {

    private final TabletUser user = new TabletUser();

    @Test
    public void theHomeTabFormatsTheSelectedTextBoxsText() throws Exception {
        File file = putTextBox(new File(AppDriver.storageDir().toFile(), "Documents/report.docx"));
        // the box, 200 by 80 points, is on the second line, below the title's (13.2 points high)
        format(user, 72 + 100, 8 + 72 + 13.2f + 40);
        try (XWPFDocument saved = new XWPFDocument(new FileInputStream(file))) {
            formatted(new XWPFParagraph((CTP) saved.getParagraphs().get(1).getCTP().selectPath(
                    "declare namespace w='http://schemas.openxmlformats.org/wordprocessingml/2006/main' .//w:txbxContent/w:p")[0], saved));
            assertEquals("Quarterly report", saved.getParagraphs().get(0).getText());
        }
    }

    /**
     * Opens report.docx on the desk, selects the text box at the point (points from the page's left,
     * the view's top; the Shape tab shows), makes its text bold, 20 points, centred and spaced 1.5
     * lines from the Home tab, checks it drawn so and saves.
     */
    public static void format(TabletUser user, float x, float y) {
        TxtFiles.deskAllDocuments(user);
        WordControl word = DeskDocumentViewTest.open(user, "report.docx", AppDeskFrameActivity_WP0.class, WordControl.class);
        DeskWordEditTest.press(user, word, x, y, 50);
        // the Shape tab shows for it; its text is formatted from the Home tab
        user.driver.settle(Duration.ofMillis(500));
        assertTrue(user.driver.visibleTexts().contains("Fill"));
        user.tap("Home");
        user.tapId(R.id.yozo_ui_sub_menu_wp_start_font_bold);
        DeskWordEditTest.fontSize(user, 20);
        user.tapId(R.id.yozo_ui_sub_menu_wp_start_para_hor_align_center);
        user.tapId(R.id.yozo_ui_sub_menu_wp_start_para_line_spacing);
        user.tap("1.5");

        Paint drawn = DeskWordEditTest.drawn(word, "Boxed ");
        assertTrue(drawn.getTypeface().isBold());
        assertEquals(20, drawn.getTextSize(), 0);
        user.tapId(R.id.yozo_ui_app_frame_toolbar_save);
    }

    /** Asserts that the saved text box paragraph is "Boxed note", bold, 20 points, centred and spaced 1.5 lines. */
    public static void formatted(XWPFParagraph boxed) {
        assertEquals("Boxed note", boxed.getText());
        assertTrue(boxed.getRuns().get(0).isBold());
        assertEquals(20, boxed.getRuns().get(0).getFontSizeAsDouble(), 0);
        assertEquals(ParagraphAlignment.CENTER, boxed.getAlignment());
        assertEquals(1.5, boxed.getSpacingBetween(), 0);
    }

    /** Writes the .docx: "Quarterly report", then a text box of 200 by 80 points with the text "Boxed note"; returns it. */
    public static File putTextBox(File file) throws Exception {
        file.getParentFile().mkdirs();
        try (XWPFDocument doc = new XWPFDocument(); FileOutputStream out = new FileOutputStream(file)) {
            doc.createParagraph().createRun().setText("Quarterly report");
            doc.createParagraph().getCTP().set(CTP.Factory.parse("<xml-fragment xmlns:w=\"http://schemas.openxmlformats.org/wordprocessingml/2006/main\""
                    + " xmlns:v=\"urn:schemas-microsoft-com:vml\"><w:r><w:pict>"
                    + "<v:rect style=\"width:200pt;height:80pt\" fillcolor=\"#FFFFFF [3212]\" strokecolor=\"#000000 [3213]\"><v:textbox><w:txbxContent>"
                    + "<w:p><w:r><w:t>Boxed note</w:t></w:r></w:p></w:txbxContent></v:textbox></v:rect></w:pict></w:r></xml-fragment>"));
            doc.write(out);
        }
        return file;
    }
}
