package com.syrotro.office.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Word on the phone, with its zoom: a .docx tapped in the file list opens in a Word window whose
 * view draws the document's runs (size, bold, colour) wrapped in a page that the zoom the window
 * sets fits to the screen's width; a pinch zooms the page in.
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
        user.await("the window", () -> user.top() instanceof AppFrameActivity_WP0);
        assertEquals(AppFrameActivity_WP0.class, user.top().getClass());
        ViewGroup container = user.top().findViewById(R.id.a0000_main_view_container);
        user.await("the document's view", () -> container.getChildCount() > 0
                && container.getChildAt(0) instanceof WordControl && container.getChildAt(0).getWidth() > 0);
        View view = container.getChildAt(0);
        assertEquals("report.docx", ((TextView) user.top().findViewById(R.id.yozo_ui_title_text_view)).getText().toString());

        List<String> texts = new ArrayList<>();
        List<Paint> paints = new ArrayList<>();
        Matrix matrix = draw(view, texts, paints);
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

        // two fingers spread apart zoom in: the window tells the new zoom, and the page is drawn at it
        ShadowToast.reset();
        pinch(view, 200, 400, false);
        user.await("the zoom", () -> ShadowToast.getTextOfLatestToast() != null);
        float zoom = Integer.parseInt(ShadowToast.getTextOfLatestToast().toString().replace("%", "")) / 100f;
        float density = view.getResources().getDisplayMetrics().density;
        assertTrue(zoom * density > scale[Matrix.MSCALE_X] * 1.2f);
        draw(view, texts, paints).getValues(scale);
        assertEquals(zoom * density, scale[Matrix.MSCALE_X], density / 100);

        // a pinch that the system cancels ends too: the page shows again at the zoom reached
        ShadowToast.reset();
        pinch(view, 400, 200, true);
        user.await("the zoom", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(View.VISIBLE, view.getVisibility());
    }

    /** Draws the view, recording the texts it draws and their paints; returns the last text's matrix. */
    static Matrix draw(View view, List<String> texts, List<Paint> paints) {
        texts.clear();
        paints.clear();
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
        return matrix;
    }

    /** Two fingers on the middle of the view move from the one distance apart to the other, then lift or are cancelled. */
    private static void pinch(View view, float from, float to, boolean cancelled) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        View decor = view.getRootView();
        long down = SystemClock.uptimeMillis();
        MotionEvent.PointerProperties[] ids = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        ids[1].id = 1;
        for (int step = 0; step <= 11; step++) {
            float d = (from + (to - from) * Math.min(10, Math.max(0, step - 1)) / 10f) / 2;
            MotionEvent.PointerCoords[] points = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
            points[0].x = x - d;
            points[0].y = y;
            points[1].x = x + d;
            points[1].y = y;
            int action = step == 0 ? MotionEvent.ACTION_DOWN : step == 1 ? MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT
                    : step == 11 ? (cancelled ? MotionEvent.ACTION_CANCEL : MotionEvent.ACTION_POINTER_UP | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT) : MotionEvent.ACTION_MOVE;
            decor.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 20L, action, step == 0 ? 1 : 2, ids, points, 0, 0, 1, 1, 0, 0, 0, 0));
        }
        if (cancelled) {
            return;
        }
        MotionEvent.PointerCoords[] last = {new MotionEvent.PointerCoords()};
        last[0].x = x - to / 2;
        last[0].y = y;
        decor.dispatchTouchEvent(MotionEvent.obtain(down, down + 240, MotionEvent.ACTION_UP, 1, ids, last, 0, 0, 1, 1, 0, 0, 0, 0));
    }
}
