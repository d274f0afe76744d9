package com.syrotro.office.desk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.syrotro.io.StandIn;
import com.syrotro.multiprocess.AppDeskFrameActivity_WP0;
import com.syrotro.office.AppDriver;
import com.syrotro.office.TabletUser;
import com.syrotro.office.txt.TxtFiles;
import com.syrotro.office.ui.desk.R;

import emo.commonkit.DimensionUtil;
import emo.wp.control.WordControl;

import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFTable;
import org.apache.poi.xwpf.usermodel.XWPFTableCell;
import org.apache.poi.xwpf.usermodel.XWPFTableRow;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/**
 * Word's tables on the desk: a finger drawn across two cells selects them, drawn marked, and the
 * Table tab's Merge cells (then enabled) merges them; its Split cells dialog splits the caret's
 * cell; each saved.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-xhdpi")
public class DeskWordCellsTest {

    private final TabletUser user = new TabletUser();

    /** Top of the table's first row on the first page, in points: the gap, the top margin and the title's line. */
    static final float ROW = 8 + 72 + 11 * 1.2f;

    @Test
    public void cellsDrawnAcrossAreMergedAndTheCaretsCellIsSplit() throws Exception {
        File file = putTable();
        WordControl word = openTable(user);
        XWPFTable table = ((XWPFDocument) word.getDocument().getSysSheet().getBinder().getSource()).getTables().get(0);
        View merge = user.driver.top().findViewById(R.id.yozo_ui_sub_menu_table_merge);
        StandIn.await(merge::isShown);
        assertFalse(merge.isEnabled());

        drag(word, 100, 300, ROW + 5);
        assertEquals(2, selectionDrawn(word).size());
        StandIn.await(merge::isEnabled);
        user.tapId(R.id.yozo_ui_sub_menu_table_merge);
        StandIn.await(() -> table.getRow(0).getTableCells().size() == 2);
        assertTrue(DeskDocumentViewTest.draw(word, new Matrix()).contains("AB"));
        save();
        String merged = "2 of AB, C; 3";
        StandIn.await(() -> merged.equals(saved(file, row -> WordControl.span(row.getCell(0)) + " of " + row.getCell(0).getText() + ", "
                + row.getCell(1).getText() + "; " + row.getTable().getRow(1).getTableCells().size())));

        // the caret stays in the merged cell: two rows of two columns, across the grid's first two
        user.tap(user.text(R.string.yozo_ui_table));
        user.tapId(R.id.yozo_ui_sub_menu_table_split);
        // a count below one is refused: the dialog stays for another
        user.type(R.id.et_row, "-2");
        user.type(R.id.et_column, "2");
        user.tapId(R.id.btn_ok);
        user.type(R.id.et_row, "2");
        user.type(R.id.et_column, "2");
        user.tapId(R.id.btn_ok);
        StandIn.await(() -> table.getNumberOfRows() == 3);
        save();
        String split = "AB, , C; , , C below; D, E, F; 3 columns";
        StandIn.await(() -> split.equals(saved(file, row -> {
            XWPFTable read = row.getTable();
            XWPFTableRow below = read.getRow(1);
            return texts(row) + "; " + texts(below).replace("C", WordControl.continues(below.getCell(2)) ? "C below" : "?")
                    + "; " + texts(read.getRow(2)) + "; " + read.getCTTbl().getTblGrid().sizeOfGridColArray() + " columns";
        })));
    }

    /** The texts of the row's cells, each of one grid column; a cell that continues the one above (vMerge) as that one's. */
    private static String texts(XWPFTableRow row) {
        List<String> texts = new ArrayList<>();
        for (XWPFTableCell cell : row.getTableCells()) {
            XWPFTableCell shown = WordControl.continues(cell) ? row.getTable().getRow(0).getCell(row.getTableCells().indexOf(cell)) : cell;
            texts.add(WordControl.span(cell) == 1 ? shown.getText() : "?");
        }
        return String.join(", ", texts);
    }

    /** Puts Documents/report.docx, the title "Quarterly report" over a table of two rows: A, B, C and D, E, F. */
    static File putTable() throws Exception {
        File file = new File(AppDriver.storageDir().toFile(), "Documents/report.docx");
        file.getParentFile().mkdirs();
        try (XWPFDocument doc = new XWPFDocument(); FileOutputStream out = new FileOutputStream(file)) {
            doc.createParagraph().createRun().setText("Quarterly report");
            XWPFTable table = doc.createTable(2, 3);
            String[] texts = {"A", "B", "C", "D", "E", "F"};
            for (int i = 0; i < texts.length; i++) {
                table.getRow(i / 3).getCell(i % 3).setText(texts[i]);
            }
            doc.write(out);
        }
        return file;
    }

    /** Opens report.docx on the desk, puts the caret in its table's first cell and shows the Table tab; the Word view. */
    static WordControl openTable(TabletUser user) {
        TxtFiles.deskAllDocuments(user);
        WordControl word = DeskDocumentViewTest.open(user, "report.docx", AppDeskFrameActivity_WP0.class, WordControl.class);
        View home = user.driver.top().findViewById(R.id.yozo_ui_sub_menu_wp_start_font_color);
        StandIn.await(() -> home != null && home.isShown());
        DeskWordEditTest.press(user, word, 100, ROW + 5, 50);
        // the window takes the selection's change after 150 ms
        user.driver.waitFor(Duration.ofMillis(200));
        user.tap(user.text(R.string.yozo_ui_table));
        return word;
    }

    /** A finger drawn from one point of the first page to another on its line, in points from the page's top left corner. */
    private void drag(WordControl view, float x, float toX, float y) {
        float scale = DimensionUtil.density * view.getZoom();
        float left = Math.max(0, (view.getWidth() / scale - view.getPageSetup()[0]) / 2);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float py = at[1] + y * scale - view.getScrollY();
        View decor = view.getRootView();
        long down = SystemClock.uptimeMillis();
        decor.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, at[0] + (left + x) * scale - view.getScrollX(), py, 0));
        for (int step = 1; step <= 4; step++) {
            float px = at[0] + (left + x + (toX - x) * step / 4) * scale - view.getScrollX();
            decor.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 20, step == 4 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE, px, py, 0));
        }
        user.driver.waitFor(Duration.ofMillis(200));
    }

    /** The boxes the view fills in the selection's colour. */
    private static List<float[]> selectionDrawn(View view) {
        List<float[]> boxes = new ArrayList<>();
        view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawRect(float left, float top, float right, float bottom, Paint paint) {
                if (paint.getColor() == 0x6633b5e5) {
                    boxes.add(new float[] {left, top, right, bottom});
                }
                super.drawRect(left, top, right, bottom, paint);
            }
        });
        return boxes;
    }

    private void save() {
        user.tap(user.text(R.string.yozo_ui_main_option_file));
        user.tapId(R.id.yozo_ui_sub_menu_wp_file_save);
    }

    /** What the check reads from the saved file's table's first row; null before it is saved. */
    private static String saved(File file, Function<XWPFTableRow, String> check) {
        try (XWPFDocument saved = new XWPFDocument(new FileInputStream(file))) {
            return check.apply(saved.getTables().get(0).getRow(0));
        } catch (Exception e) {
            return null;
        }
    }
}
