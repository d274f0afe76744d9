package emo.main;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.syrotro.AppFrameActivityAbstract;
import com.syrotro.office.IYozoApplication;
import com.syrotro.office.base.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The document engine's application in a document window: it holds the window's {@link MainApp},
 * passes the window's actions and value requests to it, and passes what the engine reports back to
 * the window's {@link IYozoApplication.AppActionListener} and save callbacks.
 */
public class YozoApplication {
    private static YozoApplication instance;

    private MainApp mainApp;
    private IYozoApplication.AppActionListener listener;
    private final List<IYozoApplication.SaveCallback> saveCallbacks = new ArrayList<>();
    private static String openFilePath;

    private YozoApplication() {
    }

    /** The application of this window's process; a window is the only user of its process. */
    public static synchronized YozoApplication getInstance() {
        if (instance == null) {
            instance = new YozoApplication();
        }
        return instance;
    }

    /** Makes the engine's view for the window; the listener hears what the engine reports. */
    public void init(AppFrameActivityAbstract activity, IYozoApplication.AppActionListener listener) {
        this.listener = listener;
        mainApp = new MainApp(activity);
    }

    public View getMainApp() {
        return mainApp;
    }

    public void openFile(IYozoApplication.OpenCallback openCallback, String path, String openPath, String saveSavePath,
                         boolean isNewFile, int fileType, int viewType, String waterMarkText, int waterMarkColor,
                         int waterMarkSize, boolean isTiled, boolean isReadOnlyStartType) {
        if (openPath != null) {
            openFilePath = openPath;
        }
        mainApp.openFile(openCallback, path, openPath, saveSavePath, isNewFile, fileType, viewType, waterMarkText,
                waterMarkColor, waterMarkSize, isTiled, isReadOnlyStartType);
    }

    /** An action of the engine for the window (its listener). */
    public void performActionFromApplication(int action, Object data) {
        if (listener != null) {
            listener.onAppActionPerformed(action, data);
        }
    }

    /** A value the engine asks of the window; null without a window. */
    public static Object requestValueFromApplication(int id) {
        YozoApplication app = instance;
        return app == null || app.listener == null ? null : app.listener.onAppRequestValue(id);
    }

    /** An action of the window for the engine. */
    public void performActionEvent(int action, Object data) {
        if (mainApp != null) {
            mainApp.actionEvent(action, data);
        }
    }

    /**
     * A value the window asks of the engine. The desk's and minipad's sub-menus ask 33, a code the
     * engine's panes use for another value, whether there is something to paste (a clip on the
     * system's clipboard), and 626 the enabled states of the Word start menu's items, which the
     * Word pane tells once it has brought them up to date (StatusControl; before any, an empty map
     * leaves them as they are).
     */
    public Object getActionValue(int action, Object[] params) {
        if (mainApp == null) {
            return null;
        }
        if (action == 33) {
            ClipboardManager clipboard = (ClipboardManager) mainApp.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            return clipboard != null && clipboard.hasPrimaryClip();
        }
        if (action == 626) {
            mainApp.actionEvent(626, null);    // the engine brings the states up to date first
            Object states = mainApp.getActionValue(action, params);
            return states != null ? states : new HashMap<Integer, Boolean>();
        }
        return mainApp.getActionValue(action, params);
    }

    public int getApplicationType() {
        return mainApp == null ? -1 : mainApp.getAppType();
    }

    /** 0 read, 1 edit, 2 sign (the engine's value 477). */
    public int getViewMode() {
        Object mode = getActionValue(477, null);
        return mode instanceof Integer ? (Integer) mode : 0;
    }

    public String getFilePath() {
        return mainApp == null ? openFilePath : mainApp.getFilePath();
    }

    public String getFileName() {
        return mainApp == null ? null : mainApp.getFName();
    }

    public static void setOpenFilePath(String path) {
        openFilePath = path;
    }

    public static int getPageCount() {
        MainApp app = MainApp.getInstance();
        return app == null ? 0 : app.getPageCount();
    }

    public void goToPage(int pageNo) {
        mainApp.goToPage(pageNo);
    }

    /** Whether the engine has finished reading the open file. */
    public boolean readFileEnd() {
        return mainApp != null && mainApp.isReadfileEnd();
    }

    public boolean needAlertSave() {
        return mainApp != null && mainApp.needAlertSave();
    }

    public void setIsOA(boolean isOA) {
        mainApp.setIsOA(isOA);
    }

    public void setCDKey1(String key) {
        mainApp.setCDKey1(key);
    }

    public void setCDKey2(String key) {
        mainApp.setCDKey2(key);
    }

    public void setScrollFlag(boolean scrollFlag) {
        mainApp.setScrollFlag(scrollFlag);
    }

    public void addSaveListener(IYozoApplication.SaveCallback callback) {
        if (!saveCallbacks.contains(callback)) {
            saveCallbacks.add(callback);
        }
    }

    public void removeSaveListener(IYozoApplication.SaveCallback callback) {
        saveCallbacks.remove(callback);
    }

    /** The engine saved the document to the path: the window's save callbacks hear it. */
    public static void saveCallback(String path) {
        YozoApplication app = instance;
        if (app != null) {
            for (IYozoApplication.SaveCallback callback : new ArrayList<>(app.saveCallbacks)) {
                callback.saveCompleted(path);
            }
        }
    }

    /** The colour of the open document's type (Word, sheet, slides), for buttons of its dialogs. */
    public static int getFileTypeColor() {
        MainApp app = MainApp.getInstance();
        int type = app == null ? -1 : app.getAppType();
        if (type == 0) {
            return R.color.yozo_ui_ss_style_color;
        } else if (type == 1) {
            return R.color.yozo_ui_wp_style_color;
        } else if (type == 2) {
            return R.color.yozo_ui_pg_style_color;
        }
        return R.color.yozo_ui_all_style_color;
    }

    public void dispose() {
        if (mainApp != null) {
            mainApp.dispose();
            mainApp = null;
        }
        listener = null;
        saveCallbacks.clear();
        instance = null;
    }
}
