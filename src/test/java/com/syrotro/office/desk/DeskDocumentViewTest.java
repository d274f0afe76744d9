package com.syrotro.office.desk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;

import com.syrotro.io.StandIn;
import com.syrotro.multiprocess.AppDeskFrameActivity_PG0;
import com.syrotro.multiprocess.AppDeskFrameActivity_SS0;
import com.syrotro.multiprocess.AppDeskFrameActivity_WP0;
import com.syrotro.office.AppDriver;
import com.syrotro.office.TabletUser;
import com.syrotro.office.desk.ui.DeskMainActivity;
import com.syrotro.office.ui.desk.R;
import com.syrotro.office.phone.SheetWindowTest;
import com.syrotro.office.txt.TxtFiles;

import emo.pg.view.SlideView;
import emo.ss.control.SheetTable;
import emo.wp.control.WordControl;

import org.apache.poi.xslf.usermodel.XMLSlideShow;
import org.apache.poi.xslf.usermodel.XSLFTextBox;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.awt.geom.Rectangle2D;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * On the desk, a Word document, a presentation and a workbook tapped in the desk's file list open
 * in the desk's windows, which draw their text and cells (the formula computed).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-xhdpi")
public class DeskDocumentViewTest {

    private final TabletUser user = new TabletUser();

    /** Draws the view; returns the texts it draws, and in matrix the canvas's matrix at the last one. */
    public static List<String> draw(View view, Matrix matrix) {
        List<String> texts = new ArrayList<>();
        view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                texts.add(text);
                getMatrix(matrix);
                super.drawText(text, x, y, paint);
            }
        });
        return texts;
    }

    /** Taps the file in the desk's list; returns the shown view of the type in its window. */
    public static <T extends View> T open(TabletUser user, String name, Class<? extends Activity> slot, Class<T> type) {
        user.tap(name);
        Activity window = TxtFiles.awaitTop(user.driver, slot);
        // a document that is not new opens in read mode (its mode button checked): the button switches to edit mode
        Checkable mode = window.findViewById(R.id.yozo_ui_app_frame_toolbar_mode);
        StandIn.await(() -> mode.isChecked() || AppDriver.find(window.getWindow().getDecorView(), type) != null
                && AppDriver.find(window.getWindow().getDecorView(), type).isShown());
        if (mode.isChecked()) {
            user.tapId(R.id.yozo_ui_app_frame_toolbar_mode);
        }
        StandIn.await(() -> AppDriver.find(window.getWindow().getDecorView(), type) != null
                && AppDriver.find(window.getWindow().getDecorView(), type).isShown()
                && AppDriver.find(window.getWindow().getDecorView(), type).getWidth() > 0);
        return AppDriver.find(window.getWindow().getDecorView(), type);
    }

    /** Puts Documents/talk.pptx, one slide with the text box "Quarterly review", on the device. */
    public static void putTalk() throws Exception {
        File talk = new File(AppDriver.storageDir().toFile(), "Documents/talk.pptx");
        try (XMLSlideShow show = new XMLSlideShow(); FileOutputStream out = new FileOutputStream(talk)) {
            XSLFTextBox title = show.createSlide().createTextBox();
            title.setAnchor(new Rectangle2D.Double(100, 80, 400, 60));
            title.setText("Quarterly review");
            show.write(out);
        }
    }

    @Test
    public void documentsShowTheirContent() throws Exception {
        AppDriver.putWordOnDevice("Documents/report.docx", "Sales grew in every region");
        putTalk();
        // one sheet "Sums": 2, 3, =A1+B1 and "total" in its first row
        SheetWindowTest.put(new XSSFWorkbook(), "Documents/sums.xlsx");
        TxtFiles.deskAllDocuments(user);
        // a document that is not new opens in read mode: its mode button checked, no Home tab
        user.tap("report.docx");
        Activity reading = TxtFiles.awaitTop(user.driver, AppDeskFrameActivity_WP0.class);
        StandIn.await(() -> AppDriver.find(reading.getWindow().getDecorView(), WordControl.class) != null);
        user.driver.settle(Duration.ofSeconds(1));
        assertTrue(((Checkable) reading.findViewById(R.id.yozo_ui_app_frame_toolbar_mode)).isChecked());
        assertFalse(user.driver.visibleTexts().contains("Home"));
        user.driver.back();
        TxtFiles.awaitTop(user.driver, DeskMainActivity.class);
        WordControl word = open(user, "report.docx", AppDeskFrameActivity_WP0.class, WordControl.class);
        assertEquals(List.of("Sales grew in every region"), draw(word, new Matrix()));
        user.driver.screenshot(new File("target/screens/desk-word.png"));

        user.driver.back();
        TxtFiles.awaitTop(user.driver, DeskMainActivity.class);
        SlideView slide = open(user, "talk.pptx", AppDeskFrameActivity_PG0.class, SlideView.class);
        assertEquals(List.of("Quarterly review"), draw(slide, new Matrix()));

        user.driver.back();
        TxtFiles.awaitTop(user.driver, DeskMainActivity.class);
        SheetTable sheet = open(user, "sums.xlsx", AppDeskFrameActivity_SS0.class, SheetTable.class);
        List<String> drawn = draw(sheet, new Matrix());
        user.driver.screenshot(new File("target/screens/desk-sheet.png"));
        // the values, the formula's sum (the file holds no computed value) and the text
        assertTrue(drawn.toString(), drawn.containsAll(List.of("2", "3", "5", "total")));
    }
}
