package emo.main;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import com.android.base.app.action.ActionListener;
import com.pdfview.listener.DocumentViewListener;
import com.pdfview.DocumentView;
import com.pdfview.DocumentViewOptions;
import com.pdfview.PgViewPositionInfo;
import com.office.browser.BrowserKit;
import com.office.browser.BrowserViewInterFace;
import com.office.browser.pg.BrowserPgView;
import com.syrotro.ui.cmcc.CopyPasteDialog;
import emo.commonkit.drawing.InkConfig;
import emo.pg.model.PresentationModel;
import emo.pg.view.PresentationView;
import emo.system.AppDirs;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Vector;

public class MainApp extends FrameLayout implements View.OnClickListener, View.OnTouchListener,
        AdapterView.OnItemClickListener, ActionListener, DocumentViewListener {

    private boolean fullScreen = false;
    private boolean pgPlay = false;
    private ApplicationPane iControl;

    private int applicationType = -1;
    private int viewMode;

    private AutoSaveHandle mAutoSaveHandle;

    private String returnValue;

    private View activeView;
    private BrowserViewInterFace browserView;
    private FrameLayout viewContainer;

    private int iHeight;
    private int iWidth;
    private int viewHeight;
    private int statusBarHeight;
    private int toolbarHeight;

    private DocumentView pgBrowserView = null;
    private BrowserKit browserKit;
    private PgViewPositionInfo pgViewPositionInfo = new PgViewPositionInfo();

    private Activity activity;

    private InkConfig isfKit;

    private boolean isOA = false;

    private Handler mainHandler = new Handler(Looper.getMainLooper(), mainHandlerCallback);

    public void ConfigurationChanged() {
        dialogHide();
        resizeView();
        CopyPasteDialog.closeCopyPasteInstance();
        if (browserView != null && browserView.isShown()) {
            browserView.ConfigurationChanged();
        }
        // on phones the pg document is shown in a browsing view in page mode
        if (getAppType() == 2 && SystemConfig.PHONE && SystemConfig.PG_PHONE_BROWSER_VIEW
                && viewMode == 0 && pgBrowserView == null) {
            BrowserKit kit = getBrowserKit();
            DocumentViewOptions options = new DocumentViewOptions();
            pgBrowserView = new DocumentView(getContext(), this, options, kit);
            viewContainer.addView(pgBrowserView,
                    new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.MATCH_PARENT));
            // The saved position is applied before initView, so the first layout shows the page
            // the reader was on.
            pgBrowserView.setViewPosition(pgViewPositionInfo.getIndex(), pgViewPositionInfo.getOffsetX(),
                    pgViewPositionInfo.getOffsetY());
            pgBrowserView.initView();
        }
        if (getAppType() == 1 && iControl != null) {
            mainHandler.sendEmptyMessageDelayed(10000003, 200L);
        } else if (getAppType() == 0) {
            // isfKit is checked when the runnable runs, not now, because it may change during the
            // 200 ms delay.
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (MainApp.this.isfKit != null) {
                        MainApp.this.isfKit.resetView(true);
                    }
                }
            }, 200L);
        } else {
            post(new Runnable() {
                @Override
                public void run() {
                    if (MainApp.this.isfKit != null) {
                        MainApp.this.isfKit.updateView();
                    }
                }
            });
        }
        YozoApplication.getInstance().performActionFromApplication(624, null);
    }

    /**
     * Toggles full screen. The display size is read only when entering, so leaving reuses the
     * height read then, minus the toolbar and status bar.
     */
    public void FullScreen() {
        setFullScreen(!isFullScreen());
        WindowManager wm;
        Display display;
        if (isFullScreen()) {
            wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
            display = wm.getDefaultDisplay();
            iWidth = display.getWidth();
            iHeight = display.getHeight();
            if (applicationType == 0) {
                stopEdit();
            }
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            viewHeight = iHeight;
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            viewHeight = iHeight - toolbarHeight - statusBarHeight;
            // Leaving full screen also ends a pg slide show.
            if (browserView != null && browserView instanceof BrowserPgView) {
                pgPlay = false;
                browserView.resizeView();
                if (mAutoSaveHandle != null) {
                    mAutoSaveHandle.setPGPlay(pgPlay);
                }
            }
        }
        iControl.actionEvent(11, isFullScreen());
    }

    /**
     * Starts the slide show. activeView must be a PresentationView.
     */
    public void PGPlay(boolean bool) {
        if (SystemConfig.PHONE && SystemConfig.PG_PHONE_BROWSER_VIEW
                && viewMode == 0) {
            // The page visible in the phone browsing view becomes the starting slide, so the show
            // begins where the reader was.
            if (pgBrowserView != null && pgBrowserView.isShown()) {
                int cur = pgBrowserView.getVisiblePage(false);
                setPresentationIndex(cur);
            }
        }
        PresentationModel presentation = ((PresentationView) activeView).getPresentation();
        int count = presentation.getSlideCount();
        presentation.getShowSettings().getPlayType();
        // With no slides, nothing changes: no full screen and no play flag.
        if (count == 0) {
            return;
        } else {
            // Only the fields are set here. The window flags are not touched, unlike in
            // FullScreen.
            fullScreen = true;
            pgPlay = true;
            if (mAutoSaveHandle != null) {
                mAutoSaveHandle.setPGPlay(pgPlay);
            }
            WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            iWidth = display.getWidth();
            iHeight = display.getHeight();
			((PresentationView)activeView).play(3, bool);

        }
    }

    /**
     * The value is kept only in OA mode and is otherwise dropped.
     */
    public void SetReturnValue(String rtn) {
        if (isOA()) {
            returnValue = rtn;
        }
    }

    public void ShowFunDialog() {
        dialogHide();
        YozoApplication.getInstance().performActionFromApplication(283, 0);
    }

    public void ShowPictureDialog() {
        dialogHide();
        YozoApplication.getInstance().performActionFromApplication(412, null);
    }

    public void ShowTableDialog() {
        dialogHide();
        YozoApplication.getInstance().performActionFromApplication(413, null);
    }

    /**
     * Records a document path in the recent-files list "properties.yozo" and returns true only
     * when an existing entry was removed (isNew false and the path was already listed). In OA mode
     * nothing is written and false is returned.
     */
    public boolean WriteFilePath(Context context, String path, boolean isNew) {
        if (isOA()) {
            return false;
        }
        boolean write_path_isExist = false;

        File fPath = new File(path);
        // With isNew, an empty path or one naming a missing file is not recorded and false is
        // returned.
        if (isNew && (path.length() == 0 || !fPath.exists())) {
            // a new entry is only recorded for an existing file
        } else if (path.indexOf(AppDirs.TEMP_PATH) != 0 && context.getFilesDir() != null && path != null
                && path.length() != 0) {
            String sysPath = context.getFilesDir().getAbsolutePath();
            File file = new File(sysPath + "/properties.yozo");

            // each path is stored as little-endian UTF-16 chars followed by a '\n' char
            if (!file.exists() && isNew) {
                try {
                    RandomAccessFile raf = new RandomAccessFile(file, "rw");
                    for (int i = 0; i < path.length(); i++) {
                        int a = path.charAt(i);
                        raf.writeByte(a);
                        raf.writeByte(a >>> 8);
                    }
                    raf.writeByte('\n');
                    raf.writeByte('\0');
                    raf.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {
                // The whole list is read, edited and written back as a fresh file, so the newest
                // path ends up first and every listed path appears at most once.
                try {
                    Vector<String> tempArr = null;
                    tempArr = getWriteFilePath(context);
                    for (int j = 0; j < tempArr.size(); j++) {
                        String strSt = tempArr.get(j);
                        if (strSt.equals(path)) {
                            tempArr.remove(j);
                            write_path_isExist = true;
                        }
                    }

                    // A new path goes to the front, so the list runs from most recent to oldest.
                    if (isNew) {
                        tempArr.insertElementAt(path, 0);
                    }
                    file.delete();
                    RandomAccessFile raf = new RandomAccessFile(file, "rw");
                    int size = tempArr.size();
                    // at most 20 paths are kept
                    for (int j = 0; j < size; j++) {
                        String strSt = tempArr.elementAt(j);
                        for (int i = 0; i < strSt.length(); i++) {
                            int a = strSt.charAt(i);
                            raf.writeByte(a);
                            raf.writeByte(a >>> 8);
                        }
                        raf.writeByte('\n');
                        raf.writeByte('\0');
                        // The break comes after the entry at index 19 is written, which caps the
                        // file at 20 paths and drops the oldest ones.
                        if (j >= 19) {
                            break;
                        }
                    }
                    raf.close();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // A new path always yields false here, even if it was already listed.
            if (!(write_path_isExist == true && isNew == false)) {
                return false;
            } else {
                return true;
            }
        }

        return write_path_isExist;
    }
}
