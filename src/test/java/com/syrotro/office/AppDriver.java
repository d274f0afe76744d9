package com.syrotro.office;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Deque;
import java.util.List;
import java.util.stream.Stream;

/**
 * Drives the app under Robolectric as Android does from the launcher: starts MainAppActivity with
 * the launcher intent, then every activity the app starts, delivering results back to callers and
 * resuming the one below when the top one finishes. Used by the start command and by the tests.
 */
public class AppDriver {

    /** Device types of com.syrotro.architecture.DeviceInfo by UI name. */
    public static int deviceType(String ui) {
        switch (ui) {
            case "desk":
                return 1;
            case "minipad":
                return 3;
            default:
                return 2;
        }
    }

    /** The app's settings file (SharedPreferencesUtil's), as the app sees it. */
    public static android.content.SharedPreferences settings() {
        return RuntimeEnvironment.getApplication().getSharedPreferences(
                com.syrotro.io.tools.SharedPreferencesUtil.mTAG, android.content.Context.MODE_PRIVATE);
    }

    /** Makes DeviceInfo pick the given UI (its setting office.deviceType). */
    public static void selectUi(String ui) {
        System.setProperty("office.deviceType", String.valueOf(deviceType(ui)));
    }

    /** Screen qualifiers that go with each UI. */
    public static String qualifiers(String ui) {
        switch (ui) {
            case "desk":
                return "w1280dp-h800dp-land-xhdpi";
            case "minipad":
                return "w800dp-h1280dp-port-xhdpi";
            default:
                return "w411dp-h891dp-port-xxhdpi";
        }
    }

    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private final Deque<Integer> requestCodes = new ArrayDeque<>();

    /** Copies a saved device (app data and shared storage) in before the application starts. */
    public static void restoreDevice(File saved) throws IOException {
        copyTree(new File(saved, "data").toPath(), dataDir());
        copyTree(new File(saved, "storage").toPath(), storageDir());
    }

    /** Saves the app data and shared storage so that the next run starts from them. */
    public static void saveDevice(File saved) throws IOException {
        deleteTree(saved.toPath());
        copyTree(dataDir(), new File(saved, "data").toPath());
        copyTree(storageDir(), new File(saved, "storage").toPath());
    }

    private static Path dataDir() {
        return RuntimeEnvironment.getTempDirectory().createIfNotExists("com.syrotro.office-dataDir");
    }

    /** The shared storage of the device (Environment.getExternalStorageDirectory). */
    public static Path storageDir() {
        return RuntimeEnvironment.getTempDirectory().createIfNotExists("external-cache");
    }

    /** Puts a small file at the given path of the shared storage, as another app would save it. */
    public static File putOnDevice(String path) throws IOException {
        File file = new File(storageDir().toFile(), path);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), ("content of " + path).getBytes(java.nio.charset.StandardCharsets.UTF_8));
        return file;
    }

    /** Starts OfficeApp (if not yet) and MainAppActivity from the launcher, then follows the app. */
    public Activity launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setComponent(new ComponentName(app, MainAppActivity.class))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        start(intent, -1);
        return follow();
    }

    /**
     * Acts as the system for the document windows' service: from now on a bind to its action
     * (MDIStarterHelper, MDIAppFrameHelper) gets the binder of one running AppFrameManagerService.
     */
    public void serveFrameService() {
        Application app = RuntimeEnvironment.getApplication();
        Intent bind = new Intent("com.aidl.IAppFrameManager").setPackage(app.getPackageName());
        com.syrotro.multiprocess.AppFrameManagerService service =
                Robolectric.setupService(com.syrotro.multiprocess.AppFrameManagerService.class);
        shadowApp().setComponentNameAndServiceForBindServiceForIntent(bind,
                new ComponentName(app, com.syrotro.multiprocess.AppFrameManagerService.class), service.onBind(bind));
    }

    /** Another app hands the intent to this app (as the system starts it); then follows the app. */
    public Activity open(Intent intent) {
        start(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), -1);
        return follow();
    }

    /** The activity on top, after letting the main looper run what is due. */
    public Activity follow() {
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // Every start is logged twice, in the application's log and in the activities' log with
            // its request code; an app thread may log it between two reads, so only one log is read.
            Intent next = null;
            int requestCode = -1;
            if (stack.isEmpty()) {
                next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                if (next != null) {
                    readFromApplicationLog.add(next);
                }
            } else {
                while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
                    // read below from the activities' log
                }
                Activity top = stack.peek().get();
                ShadowActivity.IntentForResult r = shadowOf(top).getNextStartedActivityForResult();
                if (r != null && readFromApplicationLog.remove(r.intent)) {
                    continue;
                }
                if (r != null && PERMISSIONS_ACTION.equals(r.intent.getAction())) {
                    answerPermissions(top);
                    continue;
                }
                if (r != null) {
                    next = r.intent;
                    requestCode = r.requestCode;
                }
            }
            if (next != null) {
                start(next, requestCode);
                continue;
            }
            if (!stack.isEmpty() && stack.peek().get().isFinishing()) {
                finishTop();
                continue;
            }
            break;
        }
        return stack.isEmpty() ? null : stack.peek().get();
    }

    /** Starts read from the application's log while no activity ran, whose twins are still due. */
    private final java.util.Set<Intent> readFromApplicationLog =
            java.util.Collections.newSetFromMap(new java.util.IdentityHashMap<>());

    private static final String PERMISSIONS_ACTION = "android.content.pm.action.REQUEST_PERMISSIONS";

    /** Whether the user allows what the app asks for in the system's permission dialog. */
    public boolean allowPermissions = true;

    /** Answers the system permission dialog as the user does (allowPermissions). */
    private void answerPermissions(Activity activity) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        int[] results = new int[request.requestedPermissions.length];
        if (allowPermissions) {
            shadowApp().grantPermissions(request.requestedPermissions);
        } else {
            java.util.Arrays.fill(results, android.content.pm.PackageManager.PERMISSION_DENIED);
        }
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    /** Lets time pass on the main looper (delayed posts), then follows the app. */
    public Activity waitFor(Duration time) {
        shadowOf(Looper.getMainLooper()).idleFor(time);
        return follow();
    }

    /**
     * How long, in real time, a test waits at most for what the app does on its own threads: a busy
     * machine (a CI run beside others) takes many times longer than an idle one.
     */
    public static final long PATIENCE_MILLIS = 120_000;

    /**
     * Like waitFor, and also waits in real time (up to PATIENCE_MILLIS) until the app's own threads have
     * stopped starting screens for half a second and no welcome screen is still loading (its
     * thread opens the main screen, later on a busy machine).
     */
    public Activity settle(Duration time) {
        Activity top = waitFor(time);
        int count = started.size();
        long now = System.currentTimeMillis();
        long quietSince = now;
        long end = now + PATIENCE_MILLIS;
        // a welcome screen (not the consent screen, which waits for the user) goes on loading
        while (now < end && (now - quietSince < 500 || loading(top))) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
            top = waitFor(time);
            now = System.currentTimeMillis();
            if (started.size() != count) {
                count = started.size();
                quietSince = now;
            }
        }
        return top;
    }

    /** Whether the screen is a welcome screen, whose loading thread opens the home when done. */
    private static boolean loading(Activity top) {
        String name = top == null ? "" : top.getClass().getSimpleName();
        return name.endsWith("WelcomeActivity") && !name.equals("WelcomePrivacyActivity");
    }

    /** Clicks the first shown view whose text is the given text, then follows the app. */
    public Activity click(String text) {
        View view = null;
        List<View> windows = windows();
        for (int i = windows.size() - 1; i >= 0 && view == null; i--) {
            view = findByText(windows.get(i), text);
        }
        if (view == null) {
            throw new AssertionError("no view shows \"" + text + "\"; texts: " + visibleTexts());
        }
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        return follow();
    }

    /** Clicks the view with the given id on the top screen, then follows the app. */
    public Activity clickId(int id) {
        View view = null;
        List<View> windows = windows();
        for (int i = windows.size() - 1; i >= 0 && view == null; i--) {
            view = windows.get(i).findViewById(id);
        }
        if (view == null) {
            throw new AssertionError("no view with id " + id + " on " + top());
        }
        view.performClick();
        return follow();
    }

    /** The user leaves the app (home key): the top activity pauses, every started one stops. */
    public void leave() {
        stack.peek().pause();
        for (ActivityController<? extends Activity> c : stack) {
            c.stop();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The user comes back to the app: the top activity starts and resumes again. */
    public Activity comeBack() {
        stack.peek().restart().resume();
        return follow();
    }

    /** The user turns the device ("land" or "port"); a screen that does not take the change itself is made anew. */
    public Activity turn(String orientation) {
        RuntimeEnvironment.setQualifiers("+" + orientation);
        stack.peek().configurationChange(RuntimeEnvironment.getApplication().getResources().getConfiguration());
        Activity made = top();
        if (!made.getWindow().getDecorView().isAttachedToWindow()) {
            // the controller's recreate leaves the new window unshown; show it as the system does
            org.robolectric.util.ReflectionHelpers.setField(made, "mDecor", made.getWindow().getDecorView());
            org.robolectric.util.ReflectionHelpers.callInstanceMethod(Activity.class, made, "makeVisible");
        }
        return follow();
    }

    /** The system recreates the top activity, as on a configuration change it does not handle. */
    public Activity recreate() {
        stack.peek().recreate();
        return follow();
    }

    /** The resumed fragment of the given class on the top screen, at any depth, or null. */
    public <T extends androidx.fragment.app.Fragment> T page(Class<T> type) {
        return page(((androidx.fragment.app.FragmentActivity) top()).getSupportFragmentManager(), type);
    }

    private static <T extends androidx.fragment.app.Fragment> T page(androidx.fragment.app.FragmentManager fm,
            Class<T> type) {
        for (androidx.fragment.app.Fragment f : fm.getFragments()) {
            if (type.isInstance(f) && f.isResumed()) {
                return type.cast(f);
            }
            T found = f.isAdded() ? page(f.getChildFragmentManager(), type) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The view with the given id on the top screen (its dialogs and pop-ups first), or null. */
    public <T extends View> T view(int id) {
        List<View> windows = windows();
        for (int i = windows.size() - 1; i >= 0; i--) {
            T view = windows.get(i).findViewById(id);
            if (view != null && view.isShown()) {
                return view;
            }
        }
        return null;
    }

    /** Presses back on the top activity, then follows the app. */
    public Activity back() {
        top().onBackPressed();
        return follow();
    }

    /**
     * The windows of the top screen, bottom first: its activity window and the dialogs and pop-ups
     * shown over it.
     */
    public List<View> windows() {
        View decor = top().getWindow().getDecorView();
        List<View> windows = new ArrayList<>();
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Object instance = global.getMethod("getInstance").invoke(null);
            boolean above = false;
            for (String name : (String[]) global.getMethod("getViewRootNames").invoke(instance)) {
                View root = (View) global.getMethod("getRootView", String.class).invoke(instance, name);
                above |= root == decor;
                if (above && root.isShown()) {
                    windows.add(root);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        if (windows.isEmpty()) {
            windows.add(decor);
        }
        return windows;
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.peek().get();
    }

    /** Texts that the top screen shows, in view order. */
    public List<String> visibleTexts() {
        List<String> texts = new ArrayList<>();
        if (top() != null) {
            for (View window : windows()) {
                collectTexts(window, texts);
            }
        }
        return texts;
    }

    /** Writes the top screen as a PNG. */
    public void screenshot(File png) throws IOException {
        View root = top().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (View window : windows()) {
            int[] at = new int[2];
            window.getLocationOnScreen(at);
            canvas.save();
            canvas.translate(at[0], at[1]);
            window.draw(canvas);
            canvas.restore();
        }
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * Whether the window is the expired-trial notice (MainApp.CheckVersion) that stays over a
     * document window opened in OA mode; the tests act on the window under it and never close it.
     */
    public static boolean isTrialNotice(View window) {
        String notice = window.getContext().getString(com.syrotro.office.base.R.string.a0000_probationary_expired);
        List<String> texts = new ArrayList<>();
        collectTexts(window, texts);
        return texts.contains(notice);
    }

    /** The first view of the type in the view's tree (the view itself first), or null. */
    public static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Classes of the activities started, in order. */
    public final List<Class<?>> started = new ArrayList<>();

    /** Intents the app sent out of itself (other apps, the system), newest last. */
    public final List<Intent> external = new ArrayList<>();

    private void start(Intent intent, int requestCode) {
        if (intent.getComponent() == null) {
            intent.setPackage(RuntimeEnvironment.getApplication().getPackageName());
            android.content.pm.ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                    .resolveActivity(intent, 0);
            intent.setPackage(null);
            if (info == null) {
                external.add(intent);
                return;
            }
            intent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        }
        if (!RuntimeEnvironment.getApplication().getPackageName().equals(intent.getComponent().getPackageName())) {
            // another app of the device
            external.add(intent);
            return;
        }
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class);
            if (!stack.isEmpty()) {
                stack.peek().pause();
            }
            started.add(cls);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent);
            stack.push(controller);
            requestCodes.push(requestCode);
            controller.setup();
        } catch (ClassNotFoundException e) {
            throw new AssertionError("the app starts a missing activity " + intent, e);
        }
    }

    private void finishTop() {
        ActivityController<? extends Activity> done = stack.pop();
        int requestCode = requestCodes.pop();
        Activity finished = done.get();
        ShadowActivity shadow = shadowOf(finished);
        done.pause().stop().destroy();
        if (!stack.isEmpty()) {
            Activity below = stack.peek().get();
            if (requestCode >= 0) {
                shadowOf(below).receiveResult(finished.getIntent(), shadow.getResultCode(),
                        shadow.getResultIntent());
            }
            stack.peek().resume();
        }
    }

    private static View findByText(View view, String text) {
        // only what is on the screen: not the pages of a pager left and right of the current one
        if (!view.isShown() || !view.getGlobalVisibleRect(new android.graphics.Rect())) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findByText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void collectTexts(View view, List<String> texts) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new android.graphics.Rect())) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }

    private static void copyTree(Path from, Path to) throws IOException {
        if (!Files.isDirectory(from)) {
            return;
        }
        try (Stream<Path> files = Files.walk(from)) {
            for (Path f : (Iterable<Path>) files::iterator) {
                Path dest = to.resolve(from.relativize(f).toString());
                if (Files.isDirectory(f)) {
                    Files.createDirectories(dest);
                } else {
                    Files.copy(f, dest, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    private static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) {
            return;
        }
        try (Stream<Path> files = Files.walk(dir)) {
            files.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
        }
    }

    /** Runs the action and returns the status the app exited with, or null if it did not exit. */
    @SuppressWarnings("removal")
    public static Integer exitStatus(Runnable action) {
        SecurityManager before = System.getSecurityManager();
        Integer[] status = {null};
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(java.security.Permission perm) {
            }

            @Override
            public void checkExit(int code) {
                status[0] = code;
                throw new SecurityException("exit " + code);
            }
        });
        try {
            action.run();
        } catch (SecurityException e) {
            if (status[0] == null) {
                throw e;
            }
        } finally {
            System.setSecurityManager(before);
        }
        return status[0];
    }

    static ShadowApplication shadowApp() {
        return shadowOf(RuntimeEnvironment.getApplication());
    }

    /** Clicks the view with the id in the list row (item of a RecyclerView) that shows the text. */
    public Activity clickInRow(String text, int id) {
        View view = null;
        for (View window : windows()) {
            view = view == null ? findByText(window, text) : view;
        }
        while (view != null && !(view.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        if (view == null) {
            throw new AssertionError("no list row shows \"" + text + "\"; texts: " + visibleTexts());
        }
        view.findViewById(id).performClick();
        return follow();
    }

    /** A one-page PDF on shared storage that shows the text; with a password, it opens only with that. */
    public static File putPdfOnDevice(String path, String text, String password) throws IOException {
        File file = new File(storageDir().toFile(), path);
        file.getParentFile().mkdirs();
        try (org.apache.pdfbox.pdmodel.PDDocument pdf = new org.apache.pdfbox.pdmodel.PDDocument()) {
            org.apache.pdfbox.pdmodel.PDPage page = new org.apache.pdfbox.pdmodel.PDPage();
            pdf.addPage(page);
            try (org.apache.pdfbox.pdmodel.PDPageContentStream content = new org.apache.pdfbox.pdmodel.PDPageContentStream(pdf, page)) {
                content.beginText();
                content.setFont(new org.apache.pdfbox.pdmodel.font.PDType1Font(
                        org.apache.pdfbox.pdmodel.font.Standard14Fonts.FontName.HELVETICA), 12);
                content.newLineAtOffset(72, 700);
                content.showText(text);
                content.endText();
            }
            if (password != null) {
                pdf.protect(new org.apache.pdfbox.pdmodel.encryption.StandardProtectionPolicy("owner" + password,
                        password, new org.apache.pdfbox.pdmodel.encryption.AccessPermission()));
            }
            pdf.save(file);
        }
        return file;
    }

    /** A Word document (.docx) on shared storage with the text as its one paragraph. */
    public static File putWordOnDevice(String path, String text) throws IOException {
        File file = new File(storageDir().toFile(), path);
        file.getParentFile().mkdirs();
        try (org.apache.poi.xwpf.usermodel.XWPFDocument doc = new org.apache.poi.xwpf.usermodel.XWPFDocument();
             FileOutputStream out = new FileOutputStream(file)) {
            doc.createParagraph().createRun().setText(text);
            doc.write(out);
        }
        return file;
    }

    /** The text of a PDF or a Word document (.docx). */
    public static String textOf(File file) throws IOException {
        if (file.getName().endsWith(".pdf")) {
            try (org.apache.pdfbox.pdmodel.PDDocument pdf = org.apache.pdfbox.Loader.loadPDF(file)) {
                return new org.apache.pdfbox.text.PDFTextStripper().getText(pdf);
            }
        }
        try (org.apache.poi.xwpf.usermodel.XWPFDocument doc = new org.apache.poi.xwpf.usermodel.XWPFDocument(Files.newInputStream(file.toPath()));
             org.apache.poi.xwpf.extractor.XWPFWordExtractor text = new org.apache.poi.xwpf.extractor.XWPFWordExtractor(doc)) {
            return text.getText();
        }
    }

    /**
     * An earlier Word-to-PDF conversion: its result on shared storage and its history record, as
     * the conversion dialog keeps them.
     */
    public static File earlierConversion() throws IOException {
        File pdf = putOnDevice("Yozo_Office/report.pdf");
        com.syrotro.io.model.convent.ConvertFileHistoryModel record = new com.syrotro.io.model.convent.ConvertFileHistoryModel();
        record.setConvertType(2);
        record.setSize(pdf.length() + "");
        record.setName(pdf.getName());
        record.setDisplayPath(pdf.getPath());
        record.setTime(pdf.lastModified() + "");
        record.setCloud(false);
        record.setFolder(false);
        record.save();
        return pdf;
    }

    /** Puts the device on a Wi-Fi network (the app moves files on Wi-Fi only unless told otherwise). */
    public static void onWifi() {
        android.net.ConnectivityManager connectivity = (android.net.ConnectivityManager) RuntimeEnvironment
                .getApplication().getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(org.robolectric.shadows.ShadowNetworkInfo.newInstance(
                android.net.NetworkInfo.DetailedState.CONNECTED, android.net.ConnectivityManager.TYPE_WIFI, 0, true,
                android.net.NetworkInfo.State.CONNECTED));
    }
}
