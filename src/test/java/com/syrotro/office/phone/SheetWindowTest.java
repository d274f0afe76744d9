package com.syrotro.office.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syrotro.office.AppDriver;
import com.syrotro.multiprocess.AppFrameActivity_SS0;
import com.syrotro.office.ui.phone.R;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import emo.ss.control.SheetTable;

/**
 * On the phone, a workbook tapped in the file list opens in a sheet window, which draws the active
 * sheet's cells with their formulas computed.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SheetWindowTest {

    private final PhoneUser user = new PhoneUser();

    static SheetTable sheetIn(View view) {
        return AppDriver.find(view, SheetTable.class);
    }

    /** A finger's tap at the point of the view's window. */
    public static void touch(View root, float x, float y) {
        long now = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Taps the cell in the column and row that the sheet's headers show. */
    static void tapCell(PhoneUser user, SheetTable sheet, String column, String row) {
        Map<String, PointF> drawn = drawnTexts(sheet);
        int[] origin = new int[2];
        sheet.getLocationInWindow(origin);
        touch(sheet.getRootView(), origin[0] + drawn.get(column).x + 2, origin[1] + drawn.get(row).y - 2);
        user.driver.follow();
    }

    /** A finger's drag from the middle of one cell to the middle of another (columns and rows as the headers show them). */
    static void drag(PhoneUser user, SheetTable sheet, String fromColumn, String fromRow, String toColumn, String toRow) {
        drag(user.driver, sheet, fromColumn, fromRow, toColumn, toRow);
    }

    /** The drag above, for any UI's driver. */
    public static void drag(AppDriver driver, SheetTable sheet, String fromColumn, String fromRow, String toColumn, String toRow) {
        Map<String, PointF> drawn = drawnTexts(sheet);
        int[] origin = new int[2];
        sheet.getLocationInWindow(origin);
        float x0 = origin[0] + drawn.get(fromColumn).x + 2, y0 = origin[1] + drawn.get(fromRow).y - 2;
        float x1 = origin[0] + drawn.get(toColumn).x + 2, y1 = origin[1] + drawn.get(toRow).y - 2;
        View root = sheet.getRootView();
        long now = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x0, y0, 0));
        for (int step = 1; step <= 4; step++) {
            root.dispatchTouchEvent(MotionEvent.obtain(now, now + step * 20, MotionEvent.ACTION_MOVE,
                    x0 + (x1 - x0) * step / 4, y0 + (y1 - y0) * step / 4, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, x1, y1, 0));
        driver.follow();
    }

    /** Opens the workbook from the phone's Documents folder in its window, in edit mode. */
    static Activity openToEdit(PhoneUser user, String name) {
        user.driver.serveFrameService();
        user.start();
        user.tab("Open");
        user.tap("Phone");
        user.tap("Documents");
        open(user, name);
        user.tapId(R.id.yozo_ui_toolbar_button_mode);
        // the window takes the document as read half a second after it shows it
        user.driver.waitFor(Duration.ofSeconds(1));
        return user.top();
    }

    /** Opens the workbook as another app does (a file: URI), in edit mode; its sheet. The app's own file list puts the trial notice over the window. */
    static SheetTable openFromAnotherApp(PhoneUser user, File file) {
        user.driver.serveFrameService();
        Activity window = user.driver.open(new android.content.Intent(android.content.Intent.ACTION_VIEW)
                .setDataAndType(android.net.Uri.fromFile(file), "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet")
                .setPackage("com.syrotro.office"));
        user.await("the sheet", () -> sheetIn(window.getWindow().getDecorView()) != null
                && sheetIn(window.getWindow().getDecorView()).getWidth() > 0);
        user.tapId(R.id.yozo_ui_toolbar_button_mode);
        user.driver.waitFor(Duration.ofSeconds(1));
        return sheetIn(window.getWindow().getDecorView());
    }

    /** Taps the shown item of the text in the view (a page's item below the panel's first screen, as a person scrolls to it). */
    static void tapText(PhoneUser user, View view, String text) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        view.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.stream().filter(item -> text.contentEquals(((android.widget.TextView) item).getText()) && item.getVisibility() == View.VISIBLE)
                .findFirst().orElseThrow(() -> new AssertionError("no item " + text)).performClick();
        user.driver.follow();
    }

    /** The texts the view draws, each where it is first drawn. */
    public static Map<String, PointF> drawnTexts(View view) {
        Map<String, PointF> texts = new HashMap<>();
        drawnPaints(view, texts);
        return texts;
    }

    /** The texts the view draws, each in the paint it is first drawn with; where with the texts' places. */
    public static Map<String, Paint> drawnPaints(View view, Map<String, PointF> where) {
        Map<String, Paint> paints = new HashMap<>();
        view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                where.putIfAbsent(text, new PointF(x, y));
                paints.putIfAbsent(text, new Paint(paint));
                super.drawText(text, x, y, paint);
            }
        });
        return paints;
    }

    public static void put(Workbook book, String name) throws Exception {
        File file = PhoneUser.storage(name);
        file.getParentFile().mkdirs();
        try (Workbook closing = book; FileOutputStream out = new FileOutputStream(file)) {
            Row row = book.createSheet("Sums").createRow(0);
            row.createCell(0).setCellValue(2);
            row.createCell(1).setCellValue(3);
            row.createCell(2).setCellFormula("A1+B1");
            row.createCell(3).setCellValue("total");
            book.write(out);
        }
    }

    /** Writes an .xlsx (an .xls for a name ending in .xls) that the fill makes to the phone's storage under the name. */
    public static File write(String name, java.util.function.Consumer<Workbook> fill) throws Exception {
        File file = PhoneUser.storage(name);
        file.getParentFile().mkdirs();
        try (Workbook book = name.endsWith(".xls") ? new HSSFWorkbook() : new XSSFWorkbook(); FileOutputStream out = new FileOutputStream(file)) {
            fill.accept(book);
            book.write(out);
        }
        return file;
    }

    /** Taps the file in the list; returns what its window's sheet draws. */
    static Collection<String> open(PhoneUser user, String name) {
        user.tap(name);
        // the window starts once the file list's thread has looked at the file (later on a busy machine)
        user.await("the sheet window", () -> user.top() instanceof AppFrameActivity_SS0);
        Activity window = user.top();
        user.await("the sheet", () -> {
            SheetTable sheet = sheetIn(window.getWindow().getDecorView());
            return sheet != null && sheet.getWidth() > 0 && sheet.getHeight() > 0;
        });
        assertEquals(name, ((TextView) window.findViewById(R.id.yozo_ui_title_text_view)).getText().toString());
        return drawnTexts(sheetIn(window.getWindow().getDecorView())).keySet();
    }

    @Test
    public void workbooksShowTheirCellsWithFormulasComputed() throws Exception {
        put(new XSSFWorkbook(), "Documents/sums.xlsx");
        put(new HSSFWorkbook(), "Documents/sums.xls");
        user.driver.serveFrameService();
        user.start();
        user.tab("Open");
        user.tap("Phone");
        user.tap("Documents");
        Collection<String> drawn = open(user, "sums.xlsx");
        user.driver.screenshot(new File("target/screens/sheet.png"));
        // the headers, the values, the formula's sum (the file holds no computed value) and the text
        List<String> shown = List.of("A", "B", "C", "D", "1", "2", "3", "5", "total");
        assertTrue(drawn.toString(), drawn.containsAll(shown));
        // closed, the window frees its slot for the next workbook
        user.back();
        drawn = open(user, "sums.xls");
        assertTrue(drawn.toString(), drawn.containsAll(shown));
    }
}
