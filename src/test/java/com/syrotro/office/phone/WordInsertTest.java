package com.syrotro.office.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.syrotro.office.ui.phone.R;

import emo.wp.control.WordControl;

import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFHyperlinkRun;
import org.apache.poi.xwpf.usermodel.XWPFPicture;
import org.apache.poi.xwpf.usermodel.XWPFRun;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * A picture and a link in Word on the phone: the Insert page's gallery item asks the system's
 * picker, and the picture it answers with goes into a run at the caret in POI's model, which the
 * view draws in the title's line; the hyperlink dialog puts a link run to the address there, drawn
 * blue and underlined.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class WordInsertTest {

    private final PhoneUser user = new PhoneUser();

    @Test
    public void pickedPictureAndLinkAreInTheRunsAndDrawn() throws Exception {
        WordControl view = WordEditTest.openWithPicture(user, 40, 30);
        XWPFDocument model = WordEditTest.model(view);

        List<XWPFRun> runs = model.getParagraphs().get(0).getRuns();
        XWPFPicture picture = runs.get(runs.size() - 1).getEmbeddedPictures().get(0);
        assertEquals(40, picture.getWidth(), 0.01);
        assertEquals(30, picture.getDepth(), 0.01);
        List<RectF> drawn = PhoneUser.drawnPictures(view, 40);
        assertEquals(1, drawn.size());
        assertEquals(40 / 30f, drawn.get(0).width() / drawn.get(0).height(), 0.01);
        assertTrue(WordEditTest.drawn(view, null).contains("Quarterly report"));

        // a link: the Insert page's hyperlink dialog, its text and web address
        user.tapId(R.id.yozo_ui_wp_option_id_hyper_link);
        user.type(R.id.et_hyperlink_show_text, "our site");
        user.type(R.id.et_hyperlink_address, "https://example.com/");
        user.tap("OK");
        XWPFHyperlinkRun link = (XWPFHyperlinkRun) model.getParagraphs().get(0).getRuns().stream()
                .filter(run -> run instanceof XWPFHyperlinkRun).findFirst().get();
        assertEquals("our site", link.text());
        assertEquals("https://example.com/", link.getHyperlink(model).getURL());
        List<Paint> paints = new ArrayList<>();
        List<String> texts = WordEditTest.drawn(view, paints);
        Paint paint = paints.get(texts.indexOf("our site"));
        assertEquals(Color.BLUE, paint.getColor());
        assertTrue(paint.isUnderlineText());

        // both are in the file the toolbar's save writes
        user.driver.clickId(R.id.yozo_ui_toolbar_button_save);
        try (XWPFDocument saved = new XWPFDocument(new FileInputStream(PhoneUser.storage("Documents/report.docx")))) {
            assertEquals(1, saved.getAllPictures().size());
            assertEquals("https://example.com/", saved.getHyperlinks()[0].getURL());
        }
    }
}
