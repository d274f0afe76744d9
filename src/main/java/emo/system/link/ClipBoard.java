/*
 * Links the app's clip content (ClipData2) with the Android system clipboard and a package-private
 * broadcast, using static state shared by every method. Outgoing: setContent makes a clip current,
 * updateSystemClip saves it to a temp file and records that path under "EIOData Format", and
 * publishClip, run from refresh, broadcasts the values and puts the text on the system clipboard.
 * Incoming: the primary-clip listener (onClipChanged), onReceive via handleIntent, and
 * readPrimaryClip build a new ClipData2 through parseClip or handleBroadcastIntent, which call
 * setContent again. stateFlags, lastHash and lastChangeTime keep these paths from taking back the
 * app's own updates. init must run before the rest, and release undoes it; mode 1 diverts content
 * to pendingContent.
 */
package emo.system.link;

import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ClipboardManager.OnPrimaryClipChangedListener;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;

import emo.commonkit.FileTypeDetector;
import emo.doors.DocumentBinder;
import emo.doors.DocumentModel;
import emo.io.load.FileClipLoader;
import emo.shape.content.ContentObject;
import emo.shape.model.DrawObject;
import emo.simpletext.control.SheetManager;
import emo.simpletext.editor.TextEditor;
import emo.ss.model.clip.ClipboardChecker;
import emo.system.AppDirs;
import emo.system.link.clip.ClipHelper;
import emo.wp.control.WordControl;

import java.io.File;

public class ClipBoard extends BroadcastReceiver{
    // bits kept in stateFlags
    static final int ACTIVE  = 1;
    static final int INVALID  = 2;
    static final int MODIFIED = 4;
    static final int CALLBACK = 8;
    static final int CLIPCHANGED = 16;
    static final int PASTED = 32;
    static final int SELECTED = 64;
    /**
     * Bit set shared by all handlers. ACTIVE marks readPrimaryClip running and makes the listener
     * and the broadcast handler return early. SELECTED marks those two running and makes
     * readPrimaryClip return early. PASTED set with MODIFIED clear is the gate that parseClip and
     * handleBroadcastIntent require. Any of INVALID, MODIFIED or CLIPCHANGED stops publishClip.
     */
    private static int stateFlags;
    private static boolean paused = false;
    /**
     * Millisecond time of the last update made here; an incoming change within 10 ms of it is
     * taken as an echo of that update, not as new content.
     */
    private static long lastChangeTime = 0;
    private static ClipBoard instance = null;
    /**
     * Used instead of currentContent by the getters and setContent while mode is 1.
     */
    private static ClipData2 pendingContent = null;
    /**
     * Non-null only while handleBroadcastIntent runs, so fillContent reads values from the
     * broadcast extras rather than the system clipboard.
     */
    private static Intent pendingIntent = null;
    private static ClipData2 currentContent = null;
    private static ClipboardManager clipboardManager = null;
    private static Context appContext;
    /**
     * Hash of the temp-file path last published or taken in; a broadcast or an own-labelled clip
     * with the same path hash is skipped.
     */
    private static long lastHash;
    private static int mode;
    private static String clipDir = null;
    public static boolean active = false;
    private static boolean initialized = false;
    private static OnPrimaryClipChangedListener clipListener = null;

    /**
     * Leaves appContext unset; init uses the private constructor instead.
     */
    public ClipBoard() {
        System.out.println("ClipBoard new error!!!!!!!!!!!!! must contain a context");
    }

    /**
     * init reads appContext right after this to register the receiver, so it must be set here
     * first.
     */
    private ClipBoard(Context context){
        appContext = context;
    }

    /** The clipboard's store of copied document parts, which the engine's stand-in does not keep. */
    public static emo.system.link.ClipData getClipBoard() {
        return new emo.system.link.ClipData();
    }

    /**
     * Returns -1 for a null clip or one without a content object; otherwise returns its render
     * mode.
     */
    public static int getContentKind(ClipData2 cb) {
        if (cb != null && cb.getContent() != null) {
            return cb.getRenderMode();
        }
        return -1;
    }

    /**
     * In mode 1 the pending content is returned for any index; otherwise only index 0 gives the
     * current content, and every other index gives null.
     */
    public static ClipData2 getContent(int modeIndex) {
        if (mode == 1) {
            return pendingContent;
        }
        if (currentContent != null && modeIndex == 0) {
            return currentContent;
        }
        return null;
    }

    /**
     * In mode 1 the new clip also becomes pendingContent with format -1, which getContentIfValid
     * treats as not yet resolved.
     */
    public static ClipData2 newContent(DocumentBinder preferredType) {
        if (mode == 1) {
            pendingContent = new ClipData2(preferredType);
            pendingContent.setFormat(-1);
            return pendingContent;
        } else {
            return new ClipData2(preferredType);
        }
    }

    /**
     * Clears the current content only while the public active flag is set.
     */
    public static void reset() {
        if (active) {
            currentContent = null;
            active = false;
        }
    }

    /**
     * Only the first call registers the receiver and the clipboard listener; later calls finish
     * the current content and clear the flags.
     */
    public static void init(Context context) {
        if (instance == null) {
            initialized = true;
            stateFlags = 0;
            // Must come before registerReceiver, because the private constructor sets appContext.
            instance = new ClipBoard(context);
            IntentFilter filter = new IntentFilter("emo.system.link.ClipData");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                appContext.registerReceiver(instance, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                // Below API 33 a runtime receiver is exported; the app's own signature permission
                // (declared and used in the manifest) keeps other apps from sending this action.
                appContext.registerReceiver(instance, filter,
                        appContext.getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", null);
            }
            clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            // Routes every system primary-clip change into onClipChanged.
            clipListener = new OnPrimaryClipChangedListener() {
                @Override
                public void onPrimaryClipChanged() {
                    ClipBoard.onClipChanged();
                    System.out.println("ClipBoard ClipChanged = true");
                }
            };
            clipboardManager.addPrimaryClipChangedListener(clipListener);
            return;
        }
        // A repeated init keeps the registration and only calls onCreate on the current content
        // when it has a content object.
        finishContent(currentContent);
        stateFlags = 0;
    }

    /**
     * Takes in the system clip first when asked, so publishClip afterwards sees any content it
     * replaced.
     */
    public static void refresh(Context context, boolean readPrimaryClip) {
        if (!initialized) {
            init(context);
        }
        if (readPrimaryClip) {
            readPrimaryClip();
        }
        publishClip();
    }

    /**
     * Skipped while readPrimaryClip runs (ACTIVE) and for intents without a binder path.
     */
    private static void handleIntent(Intent intent) {
        if ((stateFlags & ACTIVE) != 0) {
            return;
        }
        String path = intent.getStringExtra("EIOData Format BinderPath");
        if (path == null) {
            return;
        }
        stateFlags |= SELECTED;
        try {
            // publishClip stores the hash of the path it sends, so the app's own broadcast matches
            // lastHash here and is not parsed again.
            long hash = path.hashCode();
            if (hash != lastHash) {
                // Sets PASTED and clears MODIFIED so the gate in handleBroadcastIntent passes.
                stateFlags &= ~MODIFIED;
                stateFlags |= PASTED;
                stateFlags &= ~INVALID;
                stateFlags &= ~CLIPCHANGED;
                long changeTime = System.currentTimeMillis();
                // a change within 10 ms of the last update is taken as our own
                if ((changeTime - lastChangeTime) <= 10) {
                    lastChangeTime = changeTime;
                    lastHash = hash;
                    stateFlags &= ~(SELECTED | PASTED | INVALID);
                    stateFlags |= MODIFIED;
                } else {
                    // Example: with lastChangeTime 1000 and changeTime 1011 the gap is 11 ms, so
                    // the intent is parsed; at 1008 the echo branch above would run instead.
                    stateFlags |= PASTED;
                    stateFlags &= ~INVALID;
                    // lastHash and lastChangeTime move only when parsing succeeds, so a failed
                    // intent with the same path can be tried again.
                    boolean ret = handleBroadcastIntent(intent);
                    if (ret == true) {
                        lastHash = hash;
                        lastChangeTime = changeTime;
                    }
                }
            }
        } catch (Exception e) {
        }
        // Cleared even after an exception, so readPrimaryClip is not kept blocked.
        stateFlags &= ~SELECTED;
    }

    /**
     * Touches the cached text and, for content in state 2, its content object's type checks, then
     * hands the content to ClipHelper.handle.
     */
    private static void prepareContent(ClipData2 content, int mediaType, int renderMode) {
        if (hasActiveContent()) {
            int kind = getMediaType(content);
            if (content != null) {
                content.getValueCached("Unicode String");
            }
            if (getContentKind(content) == -1 && kind != 2) {
            }
        }
        if (content != null && content.getState() == 2) {
            ContentObject c = content.getContent();
            if (!c.isType(10)) {
                c.isType(16);
            }
        }
        ClipHelper.handle(content);
    }
    /**
     * Replaces each key whose value is the marker Boolean.TRUE with its real value: a null type
     * fills every marked key, otherwise only the key matching type. An exception stops the
     * filling, so some keys may keep their markers.
     */
    static void fillContent(ClipData2 content, Object type) {
        try {
            if (content.getRawValue("text/html; class=java.io.Reader; charset=Unicode") == Boolean.TRUE
                    && (type == null || type == "text/html; class=java.io.Reader; charset=Unicode")) {
                Object value = null;
                // During a broadcast the extras give the values; otherwise item 0 of the system
                // primary clip does.
                if (pendingIntent != null) {
                    value = pendingIntent.getStringExtra("EIOData Format Html");
                } else {
                    value = clipboardManager.getPrimaryClip().getItemAt(0).getUri().getPath();
                }
                content.putValue("text/html; class=java.io.Reader; charset=Unicode", value);
            }
            Object c = content.getRawValue("Unicode String");
            if (c == Boolean.TRUE && (type == null || type == "Unicode String")) {
                Object value = null;
                if (pendingIntent != null) {
                    value = pendingIntent.getStringExtra("EIOData Format Text");
                } else {
                    value = clipboardManager.getPrimaryClip().getItemAt(0).coerceToText(appContext).toString();
                }
                content.putValue("Unicode String", value);
            }
            // The image is read only when no "Unicode String" entry exists or when the image alone
            // is asked for.
            if (c == null || (type == "Image")) {
                if (content.getRawValue("Image") == Boolean.TRUE) {
                    Object value = null;
                    if (pendingIntent != null) {
                        value = pendingIntent.getStringExtra("EIOData Format Image");
                    } else {
                        value = clipboardManager.getPrimaryClip().getItemAt(0).getUri().getPath();
                    }
                    content.putValue("Image", value);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Makes clip the current content and pushes it to updateSystemClip; clip must be non-null
     * outside mode 1.
     */
    public static void setContent(ClipData2 clip, boolean paste) {

        TextEditor editor = SheetManager.getActiveEditor();
        if(editor!=null && editor instanceof WordControl){
            ((WordControl)editor).setCtrlYEditType(-1);
        }

        // In mode 1 the clip only becomes pending, and the timestamp and system-clip steps are
        // skipped.
        if (mode == 1) {
            pendingContent = clip;
            return;
        }
        // Stamping the time here makes the listener and handleIntent treat a change arriving
        // within 10 ms as this update's echo.
        lastChangeTime = System.currentTimeMillis();
        if (!clip.isStandalone()) {
            // 0x10|4|2 clears CLIPCHANGED, MODIFIED and INVALID, which lets a later publishClip
            // send this clip.
            stateFlags &= ~(0x10 | 4 | 2);
        }
        // A clip without a document is rebuilt from the temp path stored under "EIOData Format",
        // if one is stored.
        if (clip.getDocument() == null) {
            Object savedPath = clip.getValueCached("EIOData Format");
            if (savedPath != null)
                clip.setTempPath((String) savedPath);
            clip.reloadDocument();
        }
        currentContent = clip;
        updateSystemClip(clip);
    }

    /**
     * Leaves data unchanged for an empty array; several objects give render mode 1.
     */
    public static void applyFormat(ClipData2 data, DrawObject[] drawObject) {
        if (drawObject.length == 0)
            return;

        if (drawObject.length > 1) {
            data.setRenderMode(1);
        } else {
            // maps the type of the single drawing object to a render mode
            int type = drawObject[0].getType();
            int renderMode;
            // Example: type 14 gives render mode 5, and an unlisted type such as 1 falls to 4.
            switch (type) {
                case 0:
                    renderMode = 3;
                    break;
                case 3:
                case 14:
                    renderMode = 5;
                    break;
                case 5:
                case 6:
                case 12:
                    renderMode = 6;
                    break;
                case 8:
                    renderMode = 7;
                    break;
                case 11:
                    renderMode = 8;
                    break;
                case 13:
                    renderMode = 9;
                    break;
                case 15:
                    renderMode = 10;
                    break;
                case 16:
                    renderMode = 11;
                    break;
                case 17:
                    renderMode = 12;
                    break;
                case 24:
                    renderMode = 13;
                    break;
                case 25:
                case 26:
                case 27:
                    renderMode = 14;
                    break;
                default:
                    renderMode = 4;
            }
            data.setRenderMode(renderMode);
        }
    }


    /**
     * Renames the current content's title only when both texts are non-null and the title equals
     * oldText.
     */
    public static void updateText(String oldText, String newText) {
        if (newText == null || oldText == null)
            return;
        if (currentContent != null) {
            String curText = currentContent.getTitle();
            if (curText != null && curText.equals(oldText)) {
                currentContent.setTitle(newText);
            }
        }
    }

    public static void setPaused(boolean val) {
        paused = val;
    }

    /**
     * Synchronized with parseClip so only one of them builds content at a time.
     */
    private static synchronized boolean handleBroadcastIntent(Intent intent) {
        boolean ret = true;
        // Runs only when the caller set PASTED and MODIFIED is still clear; otherwise it returns
        // false without changes.
        if ((stateFlags & PASTED) != 0 && (stateFlags & MODIFIED) == 0) {
            try {
                stateFlags |= MODIFIED;
                stateFlags &= ~INVALID;
                // Exposed for fillContent while the new content is set.
                pendingIntent = intent;
                String text = intent.getStringExtra("EIOData Format Text");
                String html = intent.getStringExtra("EIOData Format Html");
                String image = intent.getStringExtra("EIOData Format Image");
                ClipData2 cb = new ClipData2(true);

                // Html wins over image and image over text; only the first present extra is
                // marked. With none of them, nothing is set but the call still returns true.
                if (html != null) {
                    cb.putValue("text/html; class=java.io.Reader; charset=Unicode", Boolean.TRUE);
                    boolean fillFlag = false;
                    long now = System.currentTimeMillis();
                    if ((now - lastChangeTime) <= 10) {
                        fillFlag = true;
                    }
                    setContent(cb, fillFlag);
                } else if (image != null) {
                    cb.putValue("Image", Boolean.TRUE);
                    boolean fillFlag = false;
                    long now = System.currentTimeMillis();
                    if ((now - lastChangeTime) <= 10) {
                        fillFlag = true;
                    }
                    setContent(cb, fillFlag);
                } else if (text != null) {
                    cb.putValue("Unicode String", Boolean.TRUE);
                    boolean fillFlag = false;
                    long now = System.currentTimeMillis();
                    if ((now - lastChangeTime) <= 10) {
                        fillFlag = true;
                    }
                    setContent(cb, fillFlag);
                }
                // On success MODIFIED stays set, which blocks publishClip until setContent or
                // refreshContent clears it.
                pendingIntent = null;
                stateFlags |= MODIFIED;
                stateFlags &= ~PASTED;
            } catch (Exception e) {
                // On failure both PASTED and MODIFIED are cleared and false is returned, so the
                // caller keeps lastHash unchanged.
                pendingIntent = null;
                stateFlags &= ~(PASTED | MODIFIED);
                ret = false;
            }
        } else {
            ret = false;
        }
        return ret;
    }

    /**
     * Without standalone current content: 1 if data has an image value, else -1. With it: 0 for
     * null data, a binder value or no image, else 1.
     */
    public static int getMediaType(ClipData2 data) {
        int mediaType;
        if (!hasActiveContent()) {
            if (data != null && data.getValueCached("Image") != null) {
                mediaType = 1;
            } else {
                mediaType = -1;
            }
        } else {
            if (data == null) {
                mediaType = 0;
            } else if (data.resolveValue() instanceof DocumentBinder || data.getValueCached("Image") == null) {
                mediaType = 0;
            } else {
                mediaType = 1;
            }
        }
        return mediaType;
    }

    /**
     * Any mode other than 0 gives null outside mode 1.
     */
    public static ClipData2 getContentIfValid(int mode) {
        if (ClipBoard.mode == 1) {
            return pendingContent;
        }
        if ((currentContent != null) && (mode == 0)) {
            ClipData2 clip = currentContent;
            // A clip whose format is already set is returned as is.
            if (clip.getFormat() != -1) {
                return clip;
            }
        }
        // From here the format is -1: the clip is reloaded from its temp path when one exists,
        // then loaded from an html file if the format is still unresolved.
        if (currentContent != null && mode == 0) {
            ClipData2 clip = currentContent;
            String tempPath = clip.getTempPath();
            if (tempPath != null && clip.getFormat() != 0) {
                clip.reloadDocument();
            }
            if (clip.getFormat() == -1) {
                Object obj = clip.getValueCached("EIOData Format");
                if (obj instanceof ClipData2) {
                    if (obj != Boolean.TRUE) {
                        return clip;
                    }
                }
                obj = clip.getValueCached("text/html; class=java.io.Reader; charset=Unicode");
                // The html value may be a File or a path string; a path to a missing file leaves
                // the clip as it is.
                if (obj instanceof File) {
                    clip =  FileClipLoader.load(clip, (File) obj);
                } else if (obj instanceof String) {
                    File f = new File((String) obj);
                    if (f.exists()) {
                        clip = FileClipLoader.load(clip, f);
                    }
                }
            }
            return clip;
        }
        return null;
    }

    /**
     * In mode 1 the empty clip wraps a new DocumentModel and becomes pending with format -1.
     */
    public static ClipData2 createEmptyContent() {
        if (mode == 1) {
            DocumentModel model = new DocumentModel();
            pendingContent = new ClipData2(model);
            pendingContent.setFormat(-1);
            return pendingContent;
        } else {
            return new ClipData2();
        }
    }
    public static ClipData2 getCurrentContent() {
        if (mode == 1) {
            return pendingContent;
        }
        return getContentIfValid(0);
    }
    /**
     * Returns false whenever there is no current content, even in mode 1 with pending content.
     */
    public static boolean matchesMode(int mode) {
        if (currentContent == null) {
            return false;
        }
        ClipData2 clip = getCurrentContent();
        return clip != null && clip.getFormat() == mode;
    }
    public static void ignoreDocument(DocumentBinder doc) {
    }
    /**
     * Both branches clear 0x14, which is 16 + 4, so CLIPCHANGED and MODIFIED, before setting the
     * content.
     */
    public static void refreshContent(ClipData2 data) {
        long now = System.currentTimeMillis();
        if ((now - lastChangeTime) <= 10) {
            stateFlags &= ~0x14;
            setContent(data, true);
        } else {
            stateFlags &= ~0x14;
            setContent(data, false);
        }
    }

    public static void setMode(int mode) {
        ClipBoard.mode = mode;
    }
    /**
     * Runs ClipboardChecker.check first, then prepares data for publishing.
     */
    private static void updateSystemClip(ClipData2 data) {
        ClipboardChecker.check();
        if (data != null) {
            data.refreshIdentity();
            // Clears CALLBACK (8), which lets readPrimaryClip run again.
            stateFlags &= ~8;
            if (!data.isStandalone()) {
                // Non-standalone clips without a stored path and with a format other than 4 are
                // saved to a temp file; that path is what publishClip broadcasts and hashes.
                if (!data.hasValue("EIOData Format") && data.getFormat() != 4) {
                    if (data.getTempPath() == null) {
                        data.saveToTemp();
                    }
                    data.putValue("EIOData Format", data.getTempPath());
                }
            }
        }
        prepareContent(data, 0, 0);
    }
    /**
     * True only when current content exists and is standalone.
     */
    public static boolean hasActiveContent() {
        if (currentContent != null) {
            return currentContent.isStandalone();
        }
        return false;
    }


    /**
     * Sets INVALID (2), so publishClip sends nothing until setContent clears it.
     */
    public static void release() {
        pendingContent= null;
        currentContent = null;
        active = false;
        stateFlags |= 2;
        if (appContext != null && instance != null) {
            // instance is cleared, so a second release does not unregister again and a later init
            // registers again.
            appContext.unregisterReceiver(instance);
            instance = null;
            initialized = false;
            if (clipboardManager != null && clipListener != null) {
                clipboardManager.removePrimaryClipChangedListener(clipListener);
                clipListener = null;
            }
        }
    }
    private static void finishContent(ClipData2 data) {
        if (data != null && data.getContent() != null) {
            data.onCreate();
        }
    }
    public static int getMode() {
        return mode;
    }
    /**
     * The directory name is built once and cached; the directory itself is created again whenever
     * it is missing.
     */
    public static String getClipDir() {
        if (clipDir == null) {
            clipDir = AppDirs.getDir(6);
            // Example: a base dir "/d" becomes "/d/clip" before FileTypeDetector.resolvePath, and
            // a separator is added after it.
            if (!clipDir.endsWith(File.separator)) {
                clipDir += File.separator;
            }
            clipDir = clipDir + "clip";
            clipDir = FileTypeDetector.resolvePath(clipDir);
            clipDir += File.separator;
        }

        File file = new File(clipDir);
        if (!file.exists()) {
            file.mkdirs();
        }

        return clipDir;
    }

    public static boolean isPaused() {
        return paused;
    }


    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if ("emo.system.link.ClipData".equals(action)) {
            handleIntent(intent);
            System.out.println("Broadcast ClipChanged = true");
        }
    }

    /**
     * Skipped while readPrimaryClip runs, so a change it causes is not handled twice.
     */
    private static void onClipChanged() {
        if ((stateFlags & ACTIVE) != 0) {
            return;
        }
        ClipData clip = null;
        if (clipboardManager.hasPrimaryClip()) {
            clip = clipboardManager.getPrimaryClip();
        }
        if (clip != null) {
            if (clip.getItemCount() > 0) {
                String label = "";
                if (clip.getDescription() != null) {
                    label = (String) clip.getDescription().getLabel();
                }
                // Labels starting with "EIOData Format" come from publishClip's own clip and are
                // ignored.
                if (label != null && label.startsWith("EIOData Format")) {
                    return;
                }
                stateFlags |= SELECTED;
                try {
                    stateFlags &= ~MODIFIED;
                    stateFlags |= PASTED;
                    stateFlags &= ~INVALID;
                    stateFlags &= ~CLIPCHANGED;
                    long changeTime = System.currentTimeMillis();
                    // Same 10 ms echo test as handleIntent, but lastHash is not touched here.
                    if ((changeTime - lastChangeTime) <= 10) {
                        lastChangeTime = changeTime;
                        stateFlags &= ~(SELECTED | PASTED | INVALID);
                        stateFlags |= MODIFIED;
                    } else {
                        stateFlags |= PASTED;
                        stateFlags &= ~INVALID;
                        // modified true keeps parseClip from changing lastHash.
                        boolean ret = parseClip(clip, true);
                        if (ret == true) {
                            lastChangeTime = changeTime;
                        }
                    }
                } catch (Exception e) {
                }
                stateFlags &= ~SELECTED;
            }
        }
    }

    /**
     * Publishes only when current content exists and none of INVALID, MODIFIED or CLIPCHANGED is
     * set.
     */
    private static void publishClip() {
        ClipData2 clip = currentContent;
        if (clip == null)
            return;
        if ((stateFlags & (INVALID | MODIFIED | CLIPCHANGED)) != 0) {
            return;
        }
        // Blocks the calling thread for 10 ms; an interrupt is ignored.
        try {
            Thread.sleep(10);
        } catch (Exception e) {
        }
        // Only a selected clip with a stored temp path is published.
        if (clip.isSelected()) {
            if (clip.hasValue("EIOData Format")) {
                String eiodataFile = (String) clip.getValueCached("EIOData Format");
                // Recording the path hash first makes handleIntent skip the broadcast sent below.
                lastHash = eiodataFile.hashCode();
                stateFlags &= ~CALLBACK;
                // Setting INVALID blocks further publishing until setContent clears it, so one
                // clip is sent once.
                stateFlags |= INVALID;
                Object image = clip.hasValue("Image") ? clip.getValueCached("Image") : null;
                String imgFile = image instanceof String ? (String) image : null;
                String bmpFile = (String) (clip.hasValue("BMP Image") ? clip.getValueCached("BMP Image") : null);

                clip.loadContent();

                try {
                    Intent intent = new Intent("emo.system.link.ClipData");
                    // The package is set so only this app receives the broadcast.
                    intent.setPackage(appContext.getPackageName());
                    String html = null;
                    if (clip.hasValue("text/html; class=java.io.Reader; charset=Unicode")) {
                        html = (String) clip.getValueCached("text/html; class=java.io.Reader; charset=Unicode");
                        intent.putExtra("EIOData Format Html", html);
                    }
                    String text = null;
                    if (clip.hasValue("Unicode String")) {
                        text = (String) clip.getValueCached("Unicode String");
                        // Example: "a\rb\r\nc" becomes "a\nb\nc" and then "a\r\nb\r\nc"; all line
                        // breaks end as CRLF.
                        text = text.replace("\r\n", "\n").replace('\r', '\n').replaceAll("\n", "\r\n");
                        // Each char is written low byte first, then high byte, leaving two zero
                        // bytes at the end; "Hi" gives 6 bytes.
                        byte[] message = new byte[(text.length() + 1) * 2];
                        for (int index = 0; index < text.length(); index++) {
                            char c = text.charAt(index);
                            message[index * 2] = (byte) c;
                            message[(index * 2) + 1] = (byte) (c >> 8);
                        }
                        intent.putExtra("EIOData Format Text", text);
                    }
                    if (imgFile != null) {
                        intent.putExtra("EIOData Format Image", imgFile);
                    }
                    intent.putExtra("EIOData Format BinderPath",
                            eiodataFile);
                    appContext.sendBroadcast(intent);
                    // The label starts with "EIOData Format", so onClipChanged ignores this clip;
                    // text may be null when the clip has no text.
                    ClipData clipData = ClipData.newPlainText("EIOData Format Text", text);
                    clipboardManager.setPrimaryClip(clipData);

                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * Skipped while CALLBACK is set or while the listener or handleIntent runs (SELECTED).
     */
    private static void readPrimaryClip() {
        if ((stateFlags & (CALLBACK | SELECTED)) != 0) {
            return;
        }
        ClipData clip = null;
        if (clipboardManager.hasPrimaryClip()) {
            clip = clipboardManager.getPrimaryClip();
        }
        if (clip != null) {
            if (clip.getItemCount() > 0) {
                // ACTIVE makes onClipChanged and handleIntent return early while this runs.
                stateFlags |= ACTIVE;
                try {
                    String label = "";
                    if (clip.getDescription() != null) {
                        label = (String) clip.getDescription().getLabel();
                    }
                    // An own-labelled clip is parsed only when the path of its last item's URI
                    // differs from lastHash, which parseClip then records because modified is
                    // false.
                    if (label != null && label.startsWith("EIOData Format")) {
                        String path = clip.getItemAt(clip.getItemCount() - 1).getUri().getPath();
                        long hash = path.hashCode();
                        if (hash != lastHash) {
                            stateFlags &= ~MODIFIED;
                            stateFlags &= ~CLIPCHANGED;
                            stateFlags |= PASTED;
                            stateFlags &= ~INVALID;
                            boolean ret = parseClip(clip, false);
                            if (ret == true) {
                                lastChangeTime = System.currentTimeMillis();
                            }
                        }
                    } else {
                        stateFlags &= ~MODIFIED;
                        stateFlags &= ~CLIPCHANGED;
                        stateFlags |= PASTED;
                        stateFlags &= ~INVALID;
                        // Clips from other apps are always parsed, and lastHash is left unchanged.
                        boolean ret = parseClip(clip, true);
                        if (ret == true) {
                            lastChangeTime = System.currentTimeMillis();
                        }
                    }
                } catch (Exception e) {

                }
                // Clears PASTED and ACTIVE even after an exception.
                stateFlags &= ~(PASTED | ACTIVE);
            }
        }
    }

    /**
     * Builds a marker-only ClipData2 from the first MIME type of clip and sets it current.
     * Requires PASTED set and MODIFIED clear, and returns false otherwise or on an exception. When
     * modified is false, lastHash takes the last item's URI path hash.
     */
    private static synchronized boolean parseClip(ClipData clip, boolean modified) {
        boolean ret = true;
        if ((stateFlags & PASTED) == PASTED && (stateFlags & MODIFIED) == 0) {
            try {
                stateFlags |= MODIFIED;
                stateFlags &= ~INVALID;
                ClipData2 cb = new ClipData2(true);
                String label = "";
                if (clip.getDescription() != null) {
                    label = (String) clip.getDescription().getLabel();
                }
                String datatype = clip.getDescription().getMimeType(0);
                // A URI list becomes an image when labelled "EIOData Format Image", otherwise
                // html.
                if ("text/uri-list".equals(datatype)) {
                    ClipData.Item item = clip.getItemAt(0);
                    Uri uri = item.getUri();
                    uri.getPath();
                    if ("EIOData Format Image".equals(label)) {
                        cb.putValue("Image", Boolean.TRUE);
                    } else {
                        cb.putValue("text/html; class=java.io.Reader; charset=Unicode", Boolean.TRUE);
                    }
                    boolean fillFlag = false;
                    long now = System.currentTimeMillis();
                    if ((now - lastChangeTime) <= 10) {
                        fillFlag = true;
                    }
                    setContent(cb, fillFlag);
                    if (!modified) {
                        ClipData.Item lastItem = clip.getItemAt(clip.getItemCount() - 1);
                        uri = lastItem.getUri();
                        String tempHash = uri.getPath();
                        long hash = tempHash.hashCode();
                        lastHash = hash;
                    }
                } else if ("text/plain".equals(datatype)) {
                    ClipData.Item item = clip.getItemAt(0);
                    item.coerceToText(appContext).toString();
                    cb.putValue("Unicode String", Boolean.TRUE);

                    long now = System.currentTimeMillis();
                    // Same 10 ms echo test as the other branches.
                    boolean fillFlag = (now - lastChangeTime) <= 10;
                    setContent(cb, fillFlag);
                    if (!modified) {
                        ClipData.Item lastItem = clip.getItemAt(clip.getItemCount() - 1);
                        Uri uri = lastItem.getUri();
                        String tempHash = uri.getPath();
                        long hash = tempHash.hashCode();
                        lastHash = hash;
                    }
                } else if ("text/html".equals(datatype)) {
                    ClipData.Item item = clip.getItemAt(0);
                    Uri uri = item.getUri();
                    String value = uri == null ? null : uri.getPath();
                    // Another app's html (a browser's copy) comes without a file: its text is taken.
                    cb.putValue(uri == null ? "Unicode String" : "text/html; class=java.io.Reader; charset=Unicode", Boolean.TRUE);

                    long now = System.currentTimeMillis();
                    boolean fillFlag = (now - lastChangeTime) <= 10;
                    setContent(cb, fillFlag);
                    // Html without a URI leaves lastHash unchanged.
                    if (value != null) {
                        lastHash = value.hashCode();
                    }
                } else if ("text/vnd.android.intent".equals(datatype)) {
                    // Intent clips are refused: the gate bits are cleared and false is returned.
                    stateFlags &= ~(PASTED | MODIFIED);
                    return false;
                }

                // Also reached for unlisted MIME types, which set no value but still return true.
                stateFlags |= MODIFIED;
                stateFlags &= ~PASTED;
            } catch (Exception e) {
                stateFlags &= ~(PASTED | MODIFIED);
                ret = false;
            }
        } else {
            ret = false;
        }
        return ret;
    }
}
