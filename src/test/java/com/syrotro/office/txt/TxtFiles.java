package com.syrotro.office.txt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.syrotro.office.AppDriver;
import com.syrotro.office.MediaIndex;
import com.syrotro.office.TabletUser;
import com.syrotro.office.desk.ui.DeskMainActivity;
import com.syrotro.office.minipad.ui.MiniPadMainActivity;
import com.syrotro.office.R;
import com.syrotro.txtreader.PageView;
import com.syrotro.txtreader.TxtModel;
import com.syrotro.txtreader.TxtScrollView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

/** Text files of known lines on the device's storage, and what the reader window lays out of them. */
public class TxtFiles {

    /** The known lines of a file: "<prefix> line 001" and on. */
    public static List<String> lines(String prefix, int count) {
        List<String> lines = new ArrayList<>();
        for (int i = 1; i <= count; i++) {
            lines.add(String.format("%s line %03d", prefix, i));
        }
        return lines;
    }

    /** Puts the lines in the charset at the path of the shared storage. */
    public static File put(String path, List<String> lines, String charset) throws IOException {
        File file = AppDriver.storageDir().resolve(path).toFile();
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), String.join("\n", lines).concat("\n").getBytes(Charset.forName(charset)));
        return file;
    }

    /** The model of the reader window. */
    public static TxtModel model(Activity reader) {
        return ReflectionHelpers.getField(reader, "txtModel");
    }

    /** The file lines (paragraphs) that the page shows, whole or in part. */
    public static List<String> page(Activity reader, int index) {
        TxtModel model = model(reader);
        PageView page = model.getPage(index);
        List<String> shown = new ArrayList<>();
        for (int p = page.getStartParaIndex(); p <= page.getEndParaIndex(); p++) {
            shown.add(model.getParagraph(p).getText().replace("\n", ""));
        }
        return shown;
    }

    /** The text view of the reader window. */
    public static TxtScrollView view(Activity reader) {
        return find(reader.getWindow().getDecorView());
    }

    private static TxtScrollView find(View view) {
        if (view instanceof TxtScrollView) {
            return (TxtScrollView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TxtScrollView found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A finger drags the text up by the distance, in steps, and lifts. */
    public static void dragUp(AppDriver driver, View view, int distance) {
        float x = view.getWidth() / 2f;
        float y = view.getHeight() - 10;
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 10; step++) {
            driver.waitFor(Duration.ofMillis(50));
            view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE,
                    x, y - distance * step / 10f, 0));
        }
        driver.waitFor(Duration.ofMillis(500));
        view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP,
                x, y - distance, 0));
        driver.follow();
    }

    /** A finger presses the point of the view past the long-press timeout, then lifts. */
    public static void longPress(AppDriver driver, View view, float x, float y) {
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        driver.waitFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
        view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        driver.follow();
    }

    /** A finger taps the middle of the view. */
    public static void tapMiddle(AppDriver driver, View view) {
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0));
        driver.waitFor(Duration.ofMillis(500));
    }

    /**
     * Taps the file in the list on screen (the desk's and minipad's lists); waits until its reader
     * window has laid it out and returns it.
     */
    public static Activity read(AppDriver driver, String name) {
        driver.click(name);
        return awaitTrue(driver, () -> view(driver.top()) != null && model(driver.top()).getPageCount() > 0,
                "reader of " + name);
    }

    /**
     * Puts an app on the device that takes shared files (ACTION_SEND of any type) under the label;
     * returns its activity.
     */
    public static ComponentName installShareApp(String packageName, String label) throws Exception {
        ShadowPackageManager packages = Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        ComponentName share = new ComponentName(packageName, packageName + ".ShareActivity");
        packages.addActivityIfNotPresent(share).nonLocalizedLabel = label;
        IntentFilter send = new IntentFilter(Intent.ACTION_SEND);
        send.addCategory(Intent.CATEGORY_DEFAULT);
        send.addDataType("*/*");
        packages.addIntentFilterForActivity(share, send);
        return share;
    }

    /** In the desk's and minipad's share dialog, picks the app with the label. */
    public static void shareWith(AppDriver driver, String label) {
        for (View window : driver.windows()) {
            ListView apps = window.findViewById(R.id.lv_share);
            for (int i = 0; apps != null && i < apps.getChildCount(); i++) {
                TextView name = apps.getChildAt(i).findViewById(R.id.tv_share_item_name);
                if (name != null && label.contentEquals(name.getText())) {
                    apps.performItemClick(apps.getChildAt(i), i, i);
                    driver.follow();
                    return;
                }
            }
        }
        throw new AssertionError("no share entry " + label + "; texts: " + driver.visibleTexts());
    }

    /**
     * Lets the app run until the activity of the class is on top, e.g. the main screen that the
     * welcome screen opens from its own thread.
     */
    /**
     * On a tablet UI, UTF-8 and GBK files of known lines, opened from the list that browse leads
     * to, show in the UI's reader; the next page follows, a copied line is on the clipboard, and
     * both files are in Recent. Screenshots go to target/txt-UI-utf8.png and -gbk.png.
     */
    public static void readUtf8AndGbkPageByPage(TabletUser user, Consumer<TabletUser> browse,
                                                Class<? extends Activity> readerType, String ui) throws IOException {
        List<String> utf8 = lines("Grüße – UTF-8", 100);
        List<String> gbk = lines("中文文本", 100);
        File utf8File = put("Documents/utf8.txt", utf8, "UTF-8");
        File gbkFile = put("Documents/gbk.txt", gbk, "GBK");
        browse.accept(user);

        Activity reader = read(user.driver, utf8File.getName());
        assertTrue(readerType.isInstance(reader));
        user.driver.screenshot(new File("target/txt-" + ui + "-utf8.png"));
        assertTrue(user.driver.visibleTexts().contains("utf8.txt"));
        TxtModel model = model(reader);
        List<String> first = page(reader, 0);
        assertEquals(utf8.subList(0, first.size()), first);
        TxtScrollView view = view(reader);
        dragUp(user.driver, view, (int) model.getPage(1).getTop() + 40);
        assertEquals(1, model.getCurrentPageIndex());
        assertEquals(utf8.get(first.size()), page(reader, 1).get(0));

        float lineHeight = model.getPage(0).getHeight() / model.getPage(0).getMaxLine();
        int line = (int) ((view.getScrollY() + view.getHeight() / 2f) / lineHeight);
        longPress(user.driver, view, 100, view.getHeight() / 2f);
        user.tap(user.text(R.string.yozo_ui_txt_copy));
        ClipboardManager clipboard = (ClipboardManager) reader.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(utf8.get(line), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        user.driver.clickId(R.id.yozo_ui_app_frame_toolbar_close);

        reader = read(user.driver, gbkFile.getName());
        user.driver.screenshot(new File("target/txt-" + ui + "-gbk.png"));
        assertEquals(gbk.subList(0, 10), page(reader, 0).subList(0, 10));
        user.driver.clickId(R.id.yozo_ui_app_frame_toolbar_close);
        user.tap(user.text(R.string.yozo_ui_recent));
        assertTrue(user.driver.visibleTexts().containsAll(List.of("utf8.txt", "gbk.txt")));
    }

    /**
     * Starts the desk with the device's files indexed and the frame service served, on its All
     * documents page.
     */
    public static void deskAllDocuments(TabletUser user) {
        MediaIndex.install();
        user.startDesk();
        awaitTop(user.driver, DeskMainActivity.class);
        user.driver.serveFrameService();
        user.tap(user.text(R.string.yozo_ui_all_doc));
    }

    /**
     * Starts the minipad with the device's files indexed and the frame service served, in the
     * device storage's Documents folder of its Open page.
     */
    public static void minipadDocuments(TabletUser user) {
        MediaIndex.install();
        user.startMinipad();
        awaitTop(user.driver, MiniPadMainActivity.class);
        user.driver.serveFrameService();
        user.tap(user.text(R.string.yozo_ui_open));
        user.tap(user.text(R.string.yozo_ui_path_device));
        user.tap("Documents");
    }

    public static Activity awaitTop(AppDriver driver, Class<? extends Activity> screen) {
        return awaitTrue(driver, () -> screen.isInstance(driver.top()), "the screen " + screen.getSimpleName());
    }

    /** Lets the app run (its background threads too) until the print service got a job; returns it. */
    public static ShadowPrintManager.Job awaitPrintJob(AppDriver driver) {
        awaitTrue(driver, () -> !ShadowPrintManager.jobs.isEmpty(), "a print job");
        return ShadowPrintManager.jobs.get(0);
    }

    private static Activity awaitTrue(AppDriver driver, BooleanSupplier done, String what) {
        long end = System.currentTimeMillis() + AppDriver.PATIENCE_MILLIS;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("no " + what + "; texts: " + driver.visibleTexts());
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            driver.waitFor(Duration.ofMillis(100));
        }
        return driver.top();
    }
}
