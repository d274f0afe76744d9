package com.syrotro.office.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;

import com.syrotro.multiprocess.AppFrameActivity_WP0;
import com.syrotro.office.ui.phone.R;

import emo.wp.control.WordControl;

import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFRun;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Job 25 for Word on the phone, with job 35's zoom: a .docx tapped in the file list opens in a Word
 * window whose view draws the document's runs (size, bold, colour) wrapped in a page that the
 * zoom the window sets fits to the screen's width.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class WordWindowTest {

    private static final String BODY = "Sales grew in every region this quarter, and the new shops opened on time; "
            + "the team thanks everyone who helped.";

    private final PhoneUser user = new PhoneUser();

    @Test
    public void wordDocumentShowsItsTextInAPageFittedToTheScreen() throws Exception {
        File file = PhoneUser.storage("Documents/report.docx");
        file.getParentFile().mkdirs();
        try (XWPFDocument doc = new XWPFDocument(); FileOutputStream out = new FileOutputStream(file)) {
            XWPFRun title = doc.createParagraph().createRun();
            title.setText("Quarterly report");
            title.setBold(true);
            title.setFontSize(20);
            XWPFRun body = doc.createParagraph().createRun();
            body.setText(BODY);
            body.setColor("C00000");
            doc.write(out);
        }
        user.driver.serveFrameService();
        user.start();
        user.openOnPhone("Documents", "report.docx");
        assertEquals(AppFrameActivity_WP0.class, user.top().getClass());
        ViewGroup container = user.top().findViewById(R.id.a0000_main_view_container);
        user.await("the document's view", () -> container.getChildCount() > 0
                && container.getChildAt(0) instanceof WordControl && container.getChildAt(0).getWidth() > 0);
        View view = container.getChildAt(0);

        List<String> texts = new ArrayList<>();
        List<Paint> paints = new ArrayList<>();
        Matrix matrix = new Matrix();
        view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                texts.add(text);
                paints.add(paint);
                getMatrix(matrix);
                super.drawText(text, x, y, paint);
            }
        });
        assertEquals("Quarterly report", texts.get(0));
        assertTrue(paints.get(0).getTypeface().isBold());
        assertEquals(20, paints.get(0).getTextSize(), 0);
        // the paragraph wraps to the page's width in lines drawn red
        assertTrue(texts.size() > 2);
        assertEquals(BODY, String.join("", texts.subList(1, texts.size())).trim());
        assertEquals(Color.rgb(0xC0, 0, 0), paints.get(1).getColor());
        // the window zooms the Letter page (612 pt) to fill the screen's width
        float[] scale = new float[9];
        matrix.getValues(scale);
        assertEquals(view.getWidth(), 612 * scale[Matrix.MSCALE_X], view.getWidth() / 100f);
        user.driver.screenshot(new File("target/screens/word.png"));
    }
}
