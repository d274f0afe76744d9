package com.syrotro.office.phone;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipDescription;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.ContextWrapper;
import android.os.SystemClock;
import android.view.DragEvent;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrotro.io.model.FileModel;
import com.syrotro.office.AppDriver;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.DragEventBuilder;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowSurface;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

/**
 * A user of the phone UI over AppDriver: starts the app past the consent screen with documents on
 * the device's shared storage, and reads and taps what the top activity and its dialogs and
 * pop-ups show, waiting for the app's background work where a screen fills later.
 */
public class PhoneUser {

    /** Documents the tests put on the device's shared storage, relative to it. */
    static final String[] FILES = {
            "Documents/report.docx", "Documents/budget.xlsx", "Download/slides.pptx",
            "Download/manual.pdf", "notes.txt"};

    final AppDriver driver = new AppDriver();

    /** Puts FILES on shared storage (each with some bytes of its own). */
    static void putFiles() throws IOException {
        for (String name : FILES) {
            put(name, "content of " + name);
        }
    }

    static File put(String name, String content) throws IOException {
        Path file = AppDriver.storageDir().resolve(name);
        Files.createDirectories(file.getParent());
        Files.write(file, content.getBytes());
        return file.toFile();
    }

    public static File storage(String name) {
        return AppDriver.storageDir().resolve(name).toFile();
    }

    /**
     * Installs another app on the device with an activity that takes shared files (ACTION_SEND and
     * ACTION_SEND_MULTIPLE of any type); returns that activity.
     */
    static ComponentName installShareApp(String packageName, String label) {
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        ComponentName share = new ComponentName(packageName, packageName + ".ShareActivity");
        ActivityInfo activity = packages.addActivityIfNotPresent(share);
        activity.nonLocalizedLabel = label;
        activity.exported = true;
        packages.addOrUpdateActivity(activity);
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SEND);
        filter.addAction(Intent.ACTION_SEND_MULTIPLE);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        try {
            filter.addDataType("*/*");
        } catch (IntentFilter.MalformedMimeTypeException e) {
            throw new AssertionError(e);
        }
        packages.addIntentFilterForActivity(share, filter);
        return share;
    }

    /** Starts the phone UI for the first time, agrees to the terms and returns the main screen. */
    Activity start() {
        RuntimeEnvironment.setQualifiers(AppDriver.qualifiers("phone"));
        AppDriver.selectUi("phone");
        driver.launch();
        driver.clickId(R.id.btn_privacy_true);
        return driver.waitFor(Duration.ofSeconds(2));
    }

    Activity top() {
        return driver.top();
    }

    /** Window roots of the top activity, its dialogs and pop-ups first; the user acts under the trial notice. */
    List<View> windows() {
        List<View> all = new ArrayList<>(ReflectionHelpers.<List<View>>getField(WindowManagerGlobal.getInstance(), "mViews"));
        Collections.reverse(all);
        List<View> roots = new ArrayList<>();
        Activity top = top();
        for (View root : all) {
            if (root == top.getWindow().getDecorView()) {
                roots.add(root);
                break;
            }
            if (activityOf(root.getContext()) == top && root.isShown() && !AppDriver.isTrialNotice(root)) {
                roots.add(root);
            }
        }
        return roots;
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    /**
     * Texts shown on the top window (a dialog or pop-up when one is up); a pop-up that takes no
     * focus, as an object's menu, leaves the window under it in view too.
     */
    List<String> texts() {
        driver.follow();
        List<String> texts = new ArrayList<>();
        for (View root : windows()) {
            collect(root, texts);
            if (!(root.getLayoutParams() instanceof android.view.WindowManager.LayoutParams)
                    || (((android.view.WindowManager.LayoutParams) root.getLayoutParams()).flags & android.view.WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) == 0) {
                break;
            }
        }
        return texts;
    }

    /** Document names the top window shows, in order. */
    List<String> documents() {
        List<String> names = new ArrayList<>();
        for (String text : texts()) {
            if (text.matches("[^/\\s]+\\.(docx|xlsx|pptx|pdf|txt)")) {
                names.add(text);
            }
        }
        return names;
    }

    /** Waits until the top window shows exactly these documents, in this order. */
    void seeDocuments(String... names) {
        List<String> expected = java.util.Arrays.asList(names);
        await("documents " + expected, () -> documents().equals(expected));
    }

    /** Texts shown by all windows of the top activity. */
    List<String> allTexts() {
        driver.follow();
        List<String> texts = new ArrayList<>();
        for (View root : windows()) {
            collect(root, texts);
        }
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new android.graphics.Rect())) {
            return;
        }
        if (view instanceof TextView) {
            String text = ((TextView) view).getText().toString().trim();
            if (!text.isEmpty()) {
                texts.add(text);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** Lets the app's background work and the main looper run until the condition holds. */
    void await(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + AppDriver.PATIENCE_MILLIS;
        while (true) {
            driver.waitFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what + "; texts: " + allTexts());
            }
            sleep(20);
        }
    }

    /** Waits until the top window shows the text. */
    void see(String text) {
        await("\"" + text + "\"", () -> texts().contains(text));
    }

    /** Waits until no window of the top activity shows the text. */
    void notSee(String text) {
        await("\"" + text + "\" to go", () -> !allTexts().contains(text));
    }

    /** The shown view (not an input field) with the text, in the top window first. */
    View find(String text) {
        see(text);
        View found = findOrNull(text);
        if (found == null) {
            throw new AssertionError("no view shows \"" + text + "\"");
        }
        return found;
    }

    private View findOrNull(String text) {
        for (View root : windows()) {
            View found = findText(root, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static View findText(View view, String text) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new android.graphics.Rect())) {
            return null;
        }
        if (view instanceof TextView && !(view instanceof EditText) && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** When the last tap landed (real time), and whether it made the file lists block taps. */
    private long lastTap;
    private boolean lastTapBlocked;

    /**
     * Waits (letting the app run) until a person's next tap could come: the app ignores taps that
     * follow another within a quarter of a second of real time, counted from the tap; the file
     * lists' block (BlockUtil) lifts on the app's threads, later on a busy machine.
     */
    private void pace() {
        while (System.currentTimeMillis() - lastTap < 400
                || lastTapBlocked && listsBlocked() && System.currentTimeMillis() - lastTap < AppDriver.PATIENCE_MILLIS) {
            sleep(20);
            driver.follow();
        }
        // the app's clock moves on as during a person's pause, so what it posted for later (a
        // selection message 150 ms on) is shown before the tap
        driver.waitFor(Duration.ofMillis(200));
    }

    /** Whether the file lists ignore taps (the block that BlockUtil.isBlocked() sets at a tap). */
    private static boolean listsBlocked() {
        java.util.Map<?, ?> blocks = ReflectionHelpers.getStaticField(com.syrotro.io.tools.BlockUtil.class, "blockMap");
        return blocks != null && blocks.containsKey(com.syrotro.io.tools.BlockUtil.class);
    }

    /** Taps the view and follows the app. */
    private Activity click(View view) {
        return touch(view::performClick);
    }

    /** Runs the user's touch, noting when it landed and whether the file lists block taps after it; follows the app. */
    private Activity touch(Runnable touch) {
        boolean blocked = listsBlocked();
        touch.run();
        lastTapBlocked = !blocked && listsBlocked();
        lastTap = System.currentTimeMillis();
        return driver.follow();
    }

    /** Lets the given real time pass while the app runs (the user is elsewhere, e.g. in another app). */
    void rest(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            sleep(20);
            driver.follow();
        }
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps the text (the nearest clickable view holding it), then follows the app. */
    Activity tap(String text) {
        pace();
        View view = find(text);
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        return view.isEnabled() ? click(view) : driver.follow();
    }

    /** Taps the view with the id in the top window (a dialog or pop-up when one is up). */
    Activity tapId(int id) {
        pace();
        for (View root : windows()) {
            View view = root.findViewById(id);
            if (view != null && view.isShown()) {
                return click(view);
            }
        }
        throw new AssertionError("no view with id " + id + "; texts: " + allTexts());
    }

    /** Types the text into the field with the id (replacing what it holds), as the keyboard does. */
    void type(int id, String text) {
        for (View root : windows()) {
            EditText field = root.findViewById(id);
            if (field != null && field.isShown()) {
                field.requestFocus();
                field.setText(text);
                driver.follow();
                return;
            }
        }
        throw new AssertionError("no field with id " + id + "; texts: " + allTexts());
    }

    /** The list row (item view of a RecyclerView) that shows the text, once the list holds it. */
    View row(String text) {
        View[] row = new View[1];
        await("a list row showing \"" + text + "\"", () -> {
            View view = findOrNull(text);
            while (view != null && !(view.getParent() instanceof RecyclerView)) {
                view = view.getParent() instanceof View ? (View) view.getParent() : null;
            }
            row[0] = view;
            return view != null;
        });
        return row[0];
    }

    /** Taps the view with the id in the list row that shows the text. */
    Activity tapInRow(String text, int id) {
        pace();
        return click(row(text).findViewById(id));
    }

    /**
     * Long-presses the view with the id in the list row that shows the text, as a finger does:
     * down on the view, held past the long-press timeout, then lifted.
     */
    Activity longPress(String text, int id) {
        return longPress(text, id, MotionEvent.ACTION_UP);
    }

    /** A long press that ends with the given action (the system cancels the touch when a drag starts). */
    private Activity longPress(String text, int id, int endAction) {
        pace();
        View decor = top().getWindow().getDecorView();
        int[] at = centerOf(row(text).findViewById(id));
        return touch(() -> {
            long down = SystemClock.uptimeMillis();
            decor.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, at[0], at[1], 0));
            driver.waitFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
            long up = SystemClock.uptimeMillis();
            decor.dispatchTouchEvent(MotionEvent.obtain(down, up, endAction, at[0], at[1], 0));
        });
    }

    /**
     * Drags the list row that shows one text onto the row that shows another, as a finger does:
     * a long press on the row's handle starts the drag, then the system's drag events go to the
     * window (started, over the target, drop, ended).
     */
    Activity drag(String from, int handleId, String to) {
        View decor = top().getWindow().getDecorView();
        int[] start = centerOf(row(from));
        // A device's window has a valid surface, which a drag needs; Robolectric's has not.
        Object surface = Shadow.extract(ReflectionHelpers.getField(decor.getViewRootImpl(), "mSurface"));
        if (surface instanceof ShadowSurface) {
            ReflectionHelpers.<AtomicBoolean>getField(surface, "valid").set(true);
        }
        longPress(from, handleId, MotionEvent.ACTION_CANCEL);
        Object state = ReflectionHelpers.getField(decor.getViewRootImpl(), "mLocalDragState");
        if (state == null) {
            throw new AssertionError("the long press on \"" + from + "\" started no drag");
        }
        decor.dispatchDragEvent(dragEvent(DragEvent.ACTION_DRAG_STARTED, start, state));
        driver.follow();
        int[] over = centerOf(row(to));
        decor.dispatchDragEvent(dragEvent(DragEvent.ACTION_DRAG_LOCATION, over, state));
        driver.follow();
        decor.dispatchDragEvent(dragEvent(DragEvent.ACTION_DROP, over, state));
        decor.dispatchDragEvent(dragEvent(DragEvent.ACTION_DRAG_ENDED, over, state));
        return driver.follow();
    }

    private static int[] centerOf(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return new int[]{at[0] + view.getWidth() / 2, at[1] + view.getHeight() / 2};
    }

    private static DragEvent dragEvent(int action, int[] at, Object state) {
        return DragEventBuilder.newBuilder().setAction(action).setX(at[0]).setY(at[1])
                .setLocalState(state).setClipDescription(new ClipDescription("drag", new String[0]))
                .setResult(action == DragEvent.ACTION_DROP || action == DragEvent.ACTION_DRAG_ENDED).build();
    }

    /** Taps the text file in the open folder and waits until its reader window has laid it out. */
    Activity readTxt(String name) {
        tap(name);
        await("the reader of " + name, () -> top().getClass().getName().startsWith("com.syrotro.multiprocess.TxtPhoneActivity")
                && ReflectionHelpers.getField(top(), "txtScrollView") != null);
        rest(500);
        return top();
    }

    /**
     * Stands in for the document window that the router would start for the file on top
     * (DispatchActivity): that window reports the file as opened once its view is up, then the
     * user leaves it.
     */
    void readOpenedDocument() {
        Intent intent = top().getIntent();
        FileModel file = (FileModel) (intent.hasExtra("fileModel") ? intent.getSerializableExtra("fileModel")
                : intent.getSerializableExtra("File_Model"));
        file.notifyOpenAction();
        driver.back();
    }

    /** Presses the back key: it closes a dialog or pop-up on top, else goes back in the activity. */
    Activity back() {
        List<View> roots = windows();
        if (roots.size() > 1) {
            View dialog = roots.get(0);
            dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            return driver.follow();
        }
        return driver.back();
    }

    /** Taps the bottom tab with the label (Recent, Open, Tools, Me). */
    Activity tab(String label) {
        return tap(label);
    }

    /** On the Open tab, taps Phone and then each folder and the file of the path in turn. */
    Activity openOnPhone(String... path) {
        tab("Open");
        Activity top = tap("Phone");
        for (String name : path) {
            top = tap(name);
        }
        return top;
    }

    /** Taps "+" and the new-document menu's item (0 Word, 1 presentation, 2 spreadsheet): its templates. */
    Activity newDocument(int item) {
        tap("+");
        ((ViewGroup) top().findViewById(R.id.filter_menu)).getChildAt(item).performClick();
        driver.follow();
        await("the templates", () -> top() instanceof com.syrotro.office_template.view.TemplateHomeActivity);
        return top();
    }

    /**
     * Starts the phone UI for the first time in Chinese (the version with the cloud tab and the
     * welcome guide): agrees to the terms, pages through the guide and uses the app now.
     */
    Activity startChinese() {
        java.util.Locale.setDefault(java.util.Locale.SIMPLIFIED_CHINESE);
        RuntimeEnvironment.setQualifiers("zh-rCN-" + AppDriver.qualifiers("phone"));
        AppDriver.selectUi("phone");
        driver.launch();
        driver.clickId(R.id.btn_privacy_true);
        androidx.viewpager.widget.ViewPager guide = top().findViewById(R.id.view_page_showimg);
        for (int page = 1; page < guide.getAdapter().getCount(); page++) {
            guide.setCurrentItem(page, false);
            driver.waitFor(Duration.ofSeconds(1));
        }
        tapId(R.id.btn_used_now);
        return driver.waitFor(Duration.ofSeconds(2));
    }

    /** Pulls the list of the top screen down to reload it. */
    void pullToRefresh() {
        for (View root : windows()) {
            com.scwang.smartrefresh.layout.SmartRefreshLayout list = root.findViewById(R.id.srl);
            if (list != null && list.isShown()) {
                list.autoRefresh();
                driver.waitFor(Duration.ofSeconds(1));
                return;
            }
        }
        throw new AssertionError("no list to pull; texts: " + allTexts());
    }

    /** Types the text into the search screen's field and searches. */
    void search(String text) {
        type(R.id.et_search, text);
        tapId(R.id.iv_search_search);
    }

    /** Starts the phone UI and opens the login screen from the Me tab. */
    void openLogin() {
        com.syrotro.io.StandIn.ensureRunning();
        start();
        tab(top().getString(R.string.yozo_ui_my));
        tap(top().getString(R.string.yozo_ui_login_to_use_more_function));
    }

    /** Back on the Me tab, it shows the account's name (the stand-in masks the phone number). */
    void seeLoggedIn(String phone) {
        await("the main screen", () -> top() instanceof com.syrotro.office.phone.ui.PhoneMainActivity);
        org.junit.Assert.assertTrue(com.syrotro.io.tools.LoginUtil.isLoginState());
        see(phone.substring(0, 3) + "****" + phone.substring(7));
    }

    /**
     * Answers the system's image picker that the window asked last with a new red PNG of the size
     * (in Pictures/logo.png), then follows the app.
     */
    void answerPicker(int width, int height) throws IOException {
        answerPicker(driver, width, height);
    }

    /** As {@link #answerPicker(int, int)}, for the window on top of the driver. */
    public static void answerPicker(AppDriver driver, int width, int height) throws IOException {
        Intent pick = driver.external.get(driver.external.size() - 1);
        org.junit.Assert.assertEquals(Intent.ACTION_PICK, pick.getAction());
        File png = storage("Pictures/logo.png");
        png.getParentFile().mkdirs();
        android.graphics.Bitmap logo = android.graphics.Bitmap.createBitmap(width, height, android.graphics.Bitmap.Config.ARGB_8888);
        logo.eraseColor(android.graphics.Color.RED);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(png)) {
            logo.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(driver.top()).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(png)));
        driver.follow();
    }

    /** Where the view draws the picture answerPicker gave (red, of the width): each place it draws it. */
    public static List<android.graphics.RectF> drawnPictures(View view, int width) {
        List<android.graphics.RectF> drawn = new ArrayList<>();
        view.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(view.getWidth(), view.getHeight(),
                android.graphics.Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawBitmap(android.graphics.Bitmap bitmap, android.graphics.Rect src, android.graphics.RectF dst,
                    android.graphics.Paint paint) {
                if (bitmap.getWidth() == width && bitmap.getPixel(0, 0) == android.graphics.Color.RED) {
                    drawn.add(dst);
                }
                super.drawBitmap(bitmap, src, dst, paint);
            }
        });
        return drawn;
    }
}
