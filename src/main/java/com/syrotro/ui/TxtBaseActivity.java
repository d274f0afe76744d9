/*
 * Opens a plain-text file named by the launching intent and shows it either as a continuous scroll
 * view or as a page-turning view, reflowing it on rotation, font zoom and page-model changes. The
 * file path comes from intent extras or a data URI; content URIs are mapped to local paths or
 * copied to a temp folder by GetProviderFileTask before open() runs. open() builds a TxtModel
 * after a short delay, OpenTask reads it in the background, and the view is created only once
 * reading ends. Layout work runs in LayoutTask, ZoomFontTask and PageModelTask, which share
 * txtModel and the mark offset, so the reading position survives each reflow. Subclasses supply
 * the container, the view setup and the hooks for page clicks, scaling and progress display.
 */
package com.syrotro.ui;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.PointF;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.syrotro.PrintHelper;
import com.syrotro.WriteActionLog;
import com.syrotro.architecture.DeviceInfo;
import com.syrotro.architecture.tools.Loger;
import com.syrotro.architecture.tools.ToastUtil;
import com.syrotro.io.model.FileModel;
import com.syrotro.office.home.ui.R;
import com.syrotro.txtreader.PageTurnView;
import com.syrotro.txtreader.PageView;
import com.syrotro.txtreader.Paragraph;
import com.syrotro.txtreader.TextSelectDialog;
import com.syrotro.txtreader.TxtEventListener;
import com.syrotro.txtreader.TxtModel;
import com.syrotro.txtreader.TxtScaleMotionHelper;
import com.syrotro.txtreader.TxtScaleOperateView;
import com.syrotro.txtreader.TxtScrollView;
import com.syrotro.utils.ActivityStatusBarUtil;
import com.syrotro.utils.FileUtil;
import com.syrotro.weLink.MDMUtils;
import com.syrotro.weLink.WeLinkUtil;

import emo.commonkit.DimensionUtil;
import emo.main.DeleteTempFile;
import emo.main.OpenFileLoadingDialog;
import emo.main.SystemConfig;
import emo.main.Utils;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Vector;

public abstract class TxtBaseActivity extends AppCompatActivity implements TxtEventListener, TextSelectDialog.TextSelectActionInterface {
    /**
     * Three content-provider authorities whose URIs getProviderFile turns into local paths
     * directly, without copying the file.
     */
    private static final String FILE_PROVIDER_WEIXIN_CONTENT_URI = "com.tencent.mm.external.fileprovider";
    private static final String FILE_PROVIDER_QQ_CONTENT_URI = "com.tencent.mobileqq.fileprovider";
    private static final String FILE_PROVIDER_WELINK_CONTENT_URI = "com.syrotro.office.ui.FILE_PROVIDER";
    /**
     * Intent extra keys read by getFilePath: a serialized FileModel and a direct file path.
     */
    private static final String KEY_FILE_MODEL = "File_Model";
    private static final String KEY_FILE_PATH = "File_Path";

    /**
     * Set to this in onCreate; passed as Context and listener to the models and views built from
     * background-task callbacks.
     */
    private TxtBaseActivity instance;
    /**
     * Default text color and size in sp used in page model, and by the print model for color;
     * scrollFontSize below is the sp size used in scroll mode instead.
     */
    public static int defFontColor = Color.BLACK;
    public static int defFontSize = 10;
    private SharedPreferences sp;
    private ViewGroup documentLayout;
    protected TxtScrollView txtScrollView;
    /**
     * Separate model laid out on A4 paper size for printing, built lazily by getPrintTxtModel and
     * kept for later print jobs.
     */
    private TxtModel printTxtModel;
    private PageTurnView pageTurnView;
    private int bgColor = Color.WHITE;
    public int scrollFontSize = 20;
    /**
     * Set by onShowSelectedAnchor; the class itself never clears it.
     */
    private boolean mSelectedStatus = false;
    /**
     * Scroll-bar range derived from the page count by updatePageMaxValue.
     */
    protected int mPageMaxValue = 1;
    /**
     * Chooses between PageTurnView (true) and TxtScrollView (false) at every point where a view is
     * created or restored; it is never set to true in this class.
     */
    private boolean isTurnView = false;
    private boolean isPageModel = false ;
    private Handler mHandler = null;
    /**
     * Selection saved before a rebuild (rotation or font zoom) and put back on the new scroll view
     * 200 ms after it is shown; while non-null, zoomFont refuses to start.
     */
    private TxtScrollView.SelectionInfo mSelection = null;
    private OpenFileLoadingDialog loadingDialog;
    public static boolean recordRecentOpenFile = false;
    private GetProviderFileTask mGetFileTask = null;
    private OpenTask mOpenTask = null;
    /**
     * Set once the first view is shown so onViewPageLoadFinished can close the loading dialog; the
     * zoom flag below plays the same part for font and page-model reflows.
     */
    private boolean mWaitOpenScrollBar = false;
    private boolean mWaitZoomFontScrollBar = false;
    /**
     * mIsOpen, mIsOnCreate and mIsOnRestart let onResume decide whether the file still has to be
     * fetched after the activity returns from the background.
     */
    private boolean mIsOpen = false;
    private boolean mIsOnCreate = false;
    private boolean mIsOnRestart = false;
    /**
     * Stays true when the activity was started from outside; getFilePath clears it when the in-app
     * path extra is present.
     */
    protected boolean isOutOpen = true;
    protected int mScreenWidth;
    protected int mScreenHeight;
    protected TxtModel txtModel;
    private TextSelectDialog mTextSelectDlg = null;
    protected String mFileName;
    protected String mFilePath;
    protected FileModel mFileModel;
    // 副本 不能编辑
    protected boolean readOnly;
    /**
     * Formatter for one decimal place; not read anywhere in this class.
     */
    private DecimalFormat df = new DecimalFormat("#0.0");
    protected abstract ViewGroup getOfficeViewContainer();
    protected abstract void initView(Bundle savedInstanceState);
    protected abstract void prepareOpenFile(String fileName);


    /**
     * Sets up paths and the container before calling getAndOpenFile, so the open flow can rely on
     * documentLayout, mHandler and sp being ready.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (DeviceInfo.needInit()) {
            DeviceInfo.initDeviceType(getWindowManager());
        }
        // The activity counts as read-only only when the Start_Type extra is exactly 0; a missing
        // extra yields -1 and allows editing.
        readOnly = getIntent().getIntExtra("Start_Type", -1) == 0;
        mIsOnCreate = true;
        bgColor = 0xFFFFFFFF;
        initView(savedInstanceState);
        documentLayout = getOfficeViewContainer();
        documentLayout.setBackgroundColor(bgColor);
        instance = this;
        // The shared default path becomes a sibling of the cache directory, e.g. "/x/cache"
        // becomes "/x/cache_file"; a path not ending in "cache" is used unchanged.
        SystemConfig.DEF_PATH = instance.getCacheDir().getAbsolutePath();
        if (SystemConfig.DEF_PATH.endsWith("cache")) {
            SystemConfig.DEF_PATH = SystemConfig.DEF_PATH.substring(0, SystemConfig.DEF_PATH.lastIndexOf("cache")) + "cache_file";
        }
        mHandler = new Handler();

        // Holds content-URI to local-path mappings that GetProviderFileTask writes after a copy,
        // so reopening the same URI can skip the copy.
        sp = getSharedPreferences("contentpath", Context.MODE_PRIVATE);
        getAndOpenFile(getIntent());
    }

    /**
     * Retries the open when the activity restarts without a fresh onCreate and no open has begun,
     * or when onPause cancelled a running provider copy; mGetFileTask is reset first so the retry
     * starts a new task.
     */
    @Override
    protected void onResume() {
        super.onResume();

        WriteActionLog.onResume(this);
        if ((mIsOnRestart && !mIsOnCreate && !mIsOpen) || (mGetFileTask != null && mGetFileTask.isCancelled())) {
            mGetFileTask = null;
            getAndOpenFile(getIntent());
        }
    }

    /**
     * Cancels any provider copy in progress and clears the lifecycle flags, so a later onResume
     * only retries after a real restart.
     */
    @Override
    protected void onPause() {
        super.onPause();
        WriteActionLog.onPause(this);
        stopGetFileTask();
        mIsOnCreate = false;
        mIsOnRestart = false;
    }

    @Override
    protected void onStop() {
        super.onStop();
    }



    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * The flag is set before super.onRestart, so it is already true when onResume runs in the same
     * return to the foreground.
     */
    @Override
    protected void onRestart() {
        mIsOnRestart = true;
        super.onRestart();
    }

    @Override
    protected void onDestroy() {
        // Adds the open file to the recent list only when the static switch is on and a path was
        // found.
        if (recordRecentOpenFile && mFilePath != null && !mFilePath.isEmpty()) {
            WriteFilePath(instance, mFilePath, true);
        }
        DeleteTempFile.DeleteTempFile();// 删除缓存文件夹
        super.onDestroy();
    }

    /**
     * Releases the model and the page-turn view before the activity finishes, including the early
     * finish() in open() when the file is missing.
     */
    @Override
    public void finish() {
        dispose();
        super.finish();
    }

    /**
     * Cancels the copy task with interruption, waits 200 ms on the calling thread, and returns
     * false if the task still reports RUNNING; returns true when there was no running task.
     */
    private boolean stopGetFileTask() {
        boolean result = true;
        if (mGetFileTask != null && mGetFileTask.getStatus() == AsyncTask.Status.RUNNING) {
            mGetFileTask.cancel(true);

            try {
                Thread.sleep(200);
            } catch (InterruptedException e) {

            }

            if (mGetFileTask == null || mGetFileTask.getStatus() == AsyncTask.Status.RUNNING) {
                result = false;
            }
        }

        return result;
    }

    /**
     * Saves the reading position, drops the current view and rebuilds it for the new screen size;
     * the rebuild goes through doReLayout and LayoutTask.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {

        super.onConfigurationChanged(newConfig);
        if (mTextSelectDlg != null && mTextSelectDlg.isShowing()) {
            mTextSelectDlg.dismiss();
        }
        // In scroll mode the visible fraction is turned into a character offset in the model,
        // which getMarkOffsetPageAndLine later maps back to a page and line.
        if (!isTurnView && txtScrollView != null) {
            txtScrollView.stopScroller();
            float rate = txtScrollView.getCurrentViewVisibleRate();
            txtModel.setMarkOffset(rate);
        }
        documentLayout.removeAllViews();
        if (isTurnView) {
            if (pageTurnView != null) {
                pageTurnView.dispose();
                pageTurnView = null;
            }
        } else {
            if (txtScrollView != null) {
                // The selection is read before dispose so LayoutTask.onPostExecute can restore it
                // on the new scroll view.
                mSelection = txtScrollView.getSelectionInfo();
                txtScrollView.dispose();
                txtScrollView = null;
            }
        }
        // The content view size is read only after 300 ms, so it reflects the new configuration;
        // that size is then used as the layout page size.
        mHandler.postDelayed(() -> {
            View v = getWindow().getDecorView().findViewById(android.R.id.content);
            mScreenWidth = v.getWidth();
            mScreenHeight = v.getHeight();
            if (txtModel != null) {
                doReLayout();
            }
        }, 300);
    }

    /**
     * mIsOpen is set as soon as the task is queued, which stops onResume from starting a second
     * open.
     */
    private void doOpen() {
        mOpenTask = new OpenTask();
        mOpenTask.execute();
        mIsOpen = true;
    }

    private void dispose() {
        if (txtModel != null) {
            txtModel.dispose();
        }
        if (pageTurnView != null) {
            pageTurnView.dispose();
        }
    }

    /**
     * Reads the file into txtModel off the main thread, then either creates the view directly or
     * asks for a relayout when the model's page size no longer matches the screen.
     */
    private class OpenTask extends AsyncTask<Void, Void, Boolean> {
        @Override
        protected void onPreExecute() {
            if (!isLoadingDialogShowing()) {
                showLoadingDialog();
            }
        }
        @Override
        protected Boolean doInBackground(Void... params) {
            // A true result means a layout pass is still needed, so the loading dialog stays up;
            // an exception is treated the same way.
            boolean needCallLayout = false;
            try {
                needCallLayout = txtModel.readFile();
            } catch (Exception e) {
                e.printStackTrace();
                needCallLayout = true;
            }
            return needCallLayout;
        }

        @Override
        protected void onPostExecute(Boolean needCallLayout) {
            if (!needCallLayout) {
                dismissLoadingDialog();
            }
            // Local files report the open action through their FileModel; cloud files skip it.
            if (mFileModel != null) {
                if (!mFileModel.isCloud()) {
                    mFileModel.notifyOpenAction();
                }
            } else {
                Loger.e("mFileModel is null");
            }
            int pageWidth = (int) txtModel.getPageSize().x;
            int pageHeight = (int) txtModel.getPageSize().y;

            // The screen may have changed size while the file was read; posting the relayout,
            // rather than calling it, lets this task finish first, since doReLayout returns early
            // while OpenTask is not FINISHED.
            if (mScreenWidth != pageWidth || mScreenHeight != pageHeight) {
                mHandler.post(mLayoutRunnable);
            } else {
                if (isTurnView) {
                    createTurnView();
                } else {
                    createScrollView();
                }
                // The loading dialog is closed later, by onViewPageLoadFinished, once the first
                // page reports that it has loaded.
                mWaitOpenScrollBar = true;
            }
        }
    }

    /**
     * Builds the scroll view at full size, adds the pinch-zoom overlay in page model and starts at
     * the top of page 0; any exception is only logged, which leaves the container empty.
     */
    private void createScrollView() {
        try {

            txtScrollView = new TxtScrollView(this, txtModel, this, mScreenWidth, mScreenHeight);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            txtScrollView.setLayoutParams(params);
            documentLayout.addView(txtScrollView);
            setupScaleMotionProxy(documentLayout, txtScrollView, isPageModel);
            updatePageMaxValue();
            // Page 0 with zero offset and rate is the start of the document; the no-argument
            // setMarkOffset then records that position in the model.
            txtScrollView.goToPage(0, 0, 0);
            txtScrollView.showDocument();
            txtModel.setMarkOffset();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the page-turn view and reopens at the saved position only when the saved file length
     * equals the current one; otherwise it starts at page 0.
     */
    private void createTurnView() {
        try {
            pageTurnView = new PageTurnView(instance, txtModel, instance, mScreenWidth, mScreenHeight);
            documentLayout.addView(pageTurnView);
            updatePageMaxValue();
            // Saved values are read from this activity's own preferences, keyed by file name plus
            // the suffixes Length, FirstPara and MarkOffset.
            SharedPreferences prefs = getPreferences(MODE_PRIVATE);

            long length = txtModel.getFileLength();
            long prev_length = prefs.getLong(mFileName + "Length", 0);
            // A missing entry reads as length 0, so a file never seen before matches only if it is
            // empty.
            if (prev_length == length) {
                int firstParaIndex = prefs.getInt(mFileName + "FirstPara", 0);
                long markOffset = prefs.getLong(mFileName + "MarkOffset", 0);
                txtModel.setFirstParaAndMark(firstParaIndex, markOffset);
                int pageIndex = txtModel.getPageIndexByParaIndex();
                pageTurnView.resetPageImageFlag();
                pageTurnView.gotoPage(pageIndex);
            } else {
                pageTurnView.gotoPage(0);
                txtModel.setMarkOffset();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Tries the plain path sources first; only when none gives a path does it fall back to
     * resolving the intent's content URI.
     */
    private void getAndOpenFile(Intent intent) {
        boolean findPath = getFilePath(intent);
        if (!findPath) {
            getProviderFile(intent);
        } else {
            open();
        }
    }

    /**
     * Turns the intent's data into a local path and opens it, or starts GetProviderFileTask and
     * returns false so the open happens after the copy; returns false also when the intent has no
     * data.
     */
    private boolean getProviderFile(Intent intent) {
        mFilePath = Uri.decode(intent.getDataString());

        // Content URIs are resolved only while external storage is mounted; otherwise the decoded
        // data string falls through to the file: handling below.
        if (mFilePath != null && mFilePath.startsWith("content://")) {
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                Uri uri = Uri.parse(intent.getDataString());
                String path = "";
                // Two authorities map by plain path rewriting: one drops "/external_files", the
                // other replaces "/external" with the external storage root.
                if (FILE_PROVIDER_QQ_CONTENT_URI.equalsIgnoreCase(uri.getAuthority())) {
                    path = uri.getPath().replace("/external_files", "");
                    mFilePath = path;
                } else if (FILE_PROVIDER_WEIXIN_CONTENT_URI.equalsIgnoreCase(uri.getAuthority())) {
                    // The third authority needs the username extra; the MDM helper is set up with
                    // the device id, sandbox path and user before the provider path is decrypted
                    // into a local one.
                    path = uri.getPath().replace("/external", Environment.getExternalStorageDirectory().getAbsolutePath());
                    mFilePath = path;
                } else if (FILE_PROVIDER_WELINK_CONTENT_URI.equalsIgnoreCase(uri.getAuthority()) && intent.getStringExtra("username") != null) {
                    String deviceId = intent.getStringExtra("deviceID");
                    String sbPath = intent.getStringExtra("huawei_sandbox_path");
                    String userName = intent.getStringExtra("username");
                    MDMUtils.init(this, deviceId, sbPath);
                    MDMUtils.restMDMUser(this, userName);
                    String encryptFilePath = WeLinkUtil.fileProvideUriToPath(this, intent.getData());
                    mFilePath = MDMUtils.decrypt(encryptFilePath);


                    WeLinkUtil.getInstance().setFileInfo(mFilePath, encryptFilePath);
                    path = mFilePath;
                }
                // When no authority matched, or the mapped file is missing, three fallbacks follow
                // in order: the path cached in sp for this exact URI string, the path FileUtil
                // resolves from the URI, and finally a background copy.
                if (path == null || !new File(path).exists()) {
                    String spPath = sp.getString(intent.getDataString(), "");
                    File f = new File(spPath);
                    if (spPath != null && f.exists()) {
                        mFilePath = spPath;
                    } else {
                        spPath = FileUtil.getContentFilePath(this, uri);
                        if (spPath != null && new File(spPath).exists()) {
                            mFilePath = spPath;
                        } else {
                            // Before copying, every activity that can handle this intent is
                            // granted read permission on the URI.
                            List<ResolveInfo> resInfoList = getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
                            for (ResolveInfo resolveInfo : resInfoList) {
                                String packageName = resolveInfo.activityInfo.packageName;
                                //给所有符合intent的包名赋予权限
                                grantUriPermission(packageName, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            }
                            mGetFileTask = new GetProviderFileTask(uri, intent);
                            mGetFileTask.execute();
                            return false;
                        }
                    }
                }
            }
        }
        if (mFilePath != null) {
            int index = mFilePath.indexOf("file:");
            if (index >= 0) {
                mFilePath = mFilePath.substring(index + "file://".length());
            }
        }
        if (mFilePath != null) {
            open();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns true when a usable path was stored in mFilePath, and also reads the optional
     * FileModel extra; the sources are tried in order until one succeeds.
     */
    private boolean getFilePath(Intent intent) {
        // A path passed in the extra marks the open as coming from inside the app, even when that
        // path later proves unusable.
        mFilePath = intent.getStringExtra(KEY_FILE_PATH);
        if (mFilePath != null) {
            isOutOpen = false;
        }
        mFileModel = (FileModel) intent.getSerializableExtra(KEY_FILE_MODEL);
        // Accepted at once if the extra is an existing file; otherwise it is parsed as a URI and
        // its path part is tried.
        if (mFilePath != null && new File(mFilePath).exists()) {
            return true;
        }
        String fPath = mFilePath;
        if (fPath != null) {
            Uri uri = Uri.parse(fPath);
            if (uri != null && new File(uri.getPath()).exists()) {
                mFilePath = uri.getPath();
                return true;
            }
        }
        //android 7.0适配问题
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From Android 7.0 a non-empty File_Path_Extra is accepted without checking that the
            // file exists.
            String filePath_Extra = intent.getStringExtra("File_Path_Extra");
            if (filePath_Extra != null && filePath_Extra.length() > 0) {
                mFilePath = filePath_Extra;
                return true;
            }
            fPath = filePath_Extra;
        }
        String dataString = intent.getDataString();
        if (Uri.decode(dataString) != null) {
            fPath = Uri.decode(dataString);
        }

        if (fPath != null && fPath.startsWith("file:")) {
            int index = fPath.indexOf("file:");
            if (index < 0) {
                return false;
            } else {
                mFilePath = fPath.substring(index + "file://".length());
                return true;
            }
        }

        return false;
    }

    /**
     * A missing file shows a toast and ends the activity; otherwise the name and FileModel are
     * derived, the subclass is told, and the model is built after a 300 ms delay.
     */
    private void open() {
        if (!new File(mFilePath).exists()) {
            ToastUtil.showShort(R.string.yozo_ui_file_paht_error);
            finish();
            return;
        }
        String[] segs = mFilePath.split("/");
        mFileName = segs[segs.length - 1];
        // 如果没有FileModel的话，自己生成
        if (mFileModel == null) {
            // A FileModel is built from the file itself when the intent did not carry one.
            File file = new File(mFilePath);
            // 根据file得到FileModel
            mFileModel = FileUtil.fileModelChangeFromFile(file);
        }
        // The file name is taken again after the last '/', replacing the split result above; a
        // path with no '/' becomes the whole name.
        int start = mFilePath.lastIndexOf('/');
        if (start == -1) {
            mFileName = mFilePath;
        } else {
            mFileName = mFilePath.substring(start + 1);
        }
        // Leading "primary:" or "home:" is removed from the name only, not from mFilePath.
        if (mFileName.startsWith("primary:")) {
            mFileName = mFileName.substring("primary:".length());
        } else if (mFileName.startsWith("home:")) {
            mFileName = mFileName.substring("home:".length());
        }
        // Subclass hook that runs before the loading dialog is shown.
        prepareOpenFile(mFilePath);
        if (!isLoadingDialogShowing()) {
            showLoadingDialog();
        }
        // The content view is measured after the delay and its size becomes the model's page size;
        // the sp font size depends on the mode, e.g. 20 sp in scroll mode.
        mHandler.postDelayed(() -> {
            View v = getWindow().getDecorView().findViewById(android.R.id.content);
            mScreenWidth = v.getWidth();
            mScreenHeight = v.getHeight();
            txtModel = new TxtModel(instance, TxtBaseActivity.this, mFilePath, mScreenWidth, mScreenHeight,
                    Utils.sp2px(instance, isPageModel ? TxtBaseActivity.defFontSize : scrollFontSize), TxtBaseActivity.defFontColor, isTurnView, isPageModel);
            txtModel.setBgColor(bgColor);
            doOpen();
        }, 300);

    }

    /**
     * Hook run for each LayoutChange callback before the scroll view recomputes its page sizes;
     * empty here.
     */
    protected void onPageLayoutChange() {
    }


    /**
     * Closes the loading dialog after the first view loads, unless a layout pass is still running
     * and will close it itself; after a font or page-model change it closes the dialog without
     * that check.
     */
    @Override
    public void onViewPageLoadFinished() {
        if (mWaitOpenScrollBar) {
            if (layoutTask == null || layoutTask.getStatus() != AsyncTask.Status.RUNNING) {
                dismissLoadingDialog();
                dismissProgressBar();
                mWaitOpenScrollBar = false;
            }
        }
        if (mWaitZoomFontScrollBar) {
            dismissLoadingDialog();
            dismissProgressBar();
            mWaitZoomFontScrollBar = false;
        }
    }

    @Override
    public void onShowSelectedAnchor() {
        mSelectedStatus = true;
    }

    /**
     * Any scroll after a font change counts as the new layout being ready, so the progress bar is
     * removed.
     */
    @Override
    public void onScrolling(int offset) {
        if (mWaitZoomFontScrollBar) {
            dismissProgressBar();
            mWaitZoomFontScrollBar = false;
        }
    }

    /**
     * Left and right taps turn pages on pageTurnView, a center tap goes to the subclass, and a
     * layout change makes the scroll view recompute its page sizes.
     */
    @Override
    public void onCallback(CallbackType type) {
        if (type == CallbackType.LayoutChange) {
            onPageLayoutChange();
            if (!isTurnView && txtScrollView != null) {
                txtScrollView.resetPageSizes();
            }
        } else if (type == CallbackType.Onclick_Left) {
            pageTurnView.prePage();
        } else if (type == CallbackType.Onclick_Right) {
            pageTurnView.nextPage();
        } else if (type == CallbackType.Onclick_Center) {
            onPageCenterClicked();
        }
    }

    /**
     * Puts a full-size transparent overlay above a scroll view in page model so pinch gestures
     * reach TxtScaleMotionHelper; in other cases nothing is added.
     */
    protected void setupScaleMotionProxy(ViewGroup parent, final View content, boolean isPagerModel) {
        if (parent == null || !(content instanceof TxtScrollView)) {
            return;
        }
        // Any overlay from an earlier call is removed first, so rebuilding the view never stacks
        // two of them.
        View preHelper = parent.findViewById(R.id.a0000_scale_motion_helper_layout_id);
        if (preHelper != null) {
            parent.removeView(preHelper);
        }
        if(isPagerModel) {
            FrameLayout helperLayout = new FrameLayout(this);
            helperLayout.setId(R.id.a0000_scale_motion_helper_layout_id);
            // Added after the content view, the overlay sits on top and receives touches first;
            // scale changes go to onScaleChanged and onScaleConfirm.
            helperLayout.setOnTouchListener(new TxtScaleMotionHelper(helperLayout, (TxtScrollView) content,
                    new TxtScaleOperateView.OnZoomChangedListener() {
                @Override
                public void onChanged(float verticalScale) {
                    onScaleChanged(verticalScale);
                }

                @Override
                public void onConfirm(float verticalScale, PointF scaleFocusPoint) {
                    onScaleConfirm(verticalScale, scaleFocusPoint);
                }
            }));
            parent.addView(helperLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    /**
     * 缩放中
     *
     * @param verticalScale 缩放倍数
     */
    protected void onScaleChanged(float verticalScale) {
    }

    /**
     * 完成缩放操作抬起
     *
     * @param verticalScale 缩放倍数
     * @param scaleFocusPoint 缩放焦点
     */
    protected void onScaleConfirm(float verticalScale, PointF scaleFocusPoint) {

    }

    /**
     * Hook for a tap in the page center; empty here.
     */
    protected void onPageCenterClicked() {

    }

    /**
     * Keeps a most-recent-first list of up to 20 file paths in a file under the app's files
     * directory; isInsert adds filePath at the front, false removes it; returns true only when
     * removing an entry that was present.
     */
    public boolean WriteFilePath(Context context, String filePath, boolean isInsert) {
        File pathFile = new File(filePath);
        boolean isRepeat = false;
        boolean isOK = true;
        // An insert needs a non-empty path to an existing file; a removal skips that check.
        if (isInsert) {

            if (filePath.length() == 0 || !pathFile.exists()) {
                isOK = false;
            }


        }

        if (!isOK) {
            return false;
        }
        String fPath = filePath;
        if (context.getFilesDir() == null || fPath == null || fPath.length() == 0) {
            return false;
        }
        String path = context.getFilesDir().getAbsolutePath();
        File properties = new File(path + "/properties.yozo");
        // With no list file yet, an insert writes that single entry and returns false.
        if (properties.exists() == false && isInsert) {

            try {

                RandomAccessFile file = new RandomAccessFile(properties, "rw");

                for (int i = 0; i < fPath.length(); i++) {

                    // Each char is stored as two bytes, low then high, e.g. 'A' (0x41) as 0x41
                    // 0x00; the entry ends with '\n' written the same way as 0x0A 0x00.
                    file.writeByte(fPath.charAt(i));
                    file.writeByte(fPath.charAt(i) >>> 8);
                }

                file.writeByte('\n');
                file.writeByte('\0');

                file.close();
            } catch (IOException e) {

                e.printStackTrace();
            }
            return !isInsert && isRepeat;
        }


        try {
            // The existing list (only entries whose files still exist) is loaded, entries equal to
            // filePath are removed, and for an insert the path goes to index 0.
            Vector<String> paths = getWriteFilePath(context);
            isRepeat = false;
            for (int i = 0; i < paths.size(); i++) {
                if (paths.get(i).equals(filePath)) {
                    paths.remove(i);
                    isRepeat = true;
                }
            }
            if (isInsert) {
                paths.insertElementAt(filePath, 0);
            }

            // The list file is deleted and rewritten from scratch, so entries beyond the limit are
            // dropped.
            properties.delete();
            RandomAccessFile file = new RandomAccessFile(properties, "rw");

            for (int i = 0; i < paths.size(); i++) {
                String ff = paths.elementAt(i);
                for (int j = 0; j < ff.length(); j++) {

                    file.writeByte(ff.charAt(j));
                    file.writeByte(ff.charAt(j) >>> 8);
                }

                file.writeByte('\n');
                file.writeByte('\0');

                // Entries 0 to 19 are written and the loop stops after index 19, keeping at most
                // 20 paths.
                if (i < 19) {
                    continue;
                }
                break;
            }
            file.close();
        } catch (IOException e) {

            e.printStackTrace();
        }
        return !isInsert && isRepeat;
    }

    /**
     * Reads the list written by WriteFilePath, returning the paths whose files still exist; a
     * missing files directory or a read error gives what was collected so far.
     */
    public Vector<String> getWriteFilePath(Context context) {
        String entryPath = null;
        Vector<String> paths = new Vector<String>();
        try {
            if (context.getFilesDir() == null) {
                return paths;
            }
            String path = context.getFilesDir().getAbsolutePath();
            File properties = new File(path + "/properties.yozo");
            // Mode "rw" creates an empty list file when none exists, which then yields an empty
            // result.
            RandomAccessFile file = new RandomAccessFile(properties, "rw");


            StringBuffer stringBuffer = new StringBuffer();
            // Two bytes form one char, so a file of n bytes yields n/2 chars; text after the last
            // '\n' is never added.
            long len = file.length();
            for (int i = 0; i < len / 2; i++) {
                short lowByte = (short) file.readByte();
                lowByte = (short) (lowByte & 0xff);

                short highByte = (short) file.readByte();
                highByte = (short) (highByte << 8);

                char c = (char) (lowByte + highByte);
                if (c == '\n' || c == 10) {
                    entryPath = stringBuffer.toString();
                    if (new File(entryPath).exists()) {

                        paths.add(stringBuffer.toString());
                    }
                    stringBuffer = new StringBuffer();
                } else {
                    stringBuffer.append(c);
                }
            }


            file.close();
        } catch (IOException e) {

            e.printStackTrace();
        }
        return paths;
    }

    /**
     * Keeps only the part after the last '/' or '\', e.g. "a/b\\c.txt" gives "c.txt"; "." and ".."
     * become "" and null stays null.
     */
    private static String fileNameOnly(String name) {
        if (name == null) {
            return null;
        }
        String n = name.substring(Math.max(name.lastIndexOf('/'), name.lastIndexOf('\\')) + 1);
        if (n.equals(".") || n.equals("..")) {
            return "";
        }
        return n;
    }

    /**
     * Copies a content URI's data into the temp folder on a background thread, remembers the
     * URI-to-path mapping and then calls open() on the main thread.
     */
    private class GetProviderFileTask extends AsyncTask<Void, Void, Boolean> {
        private Uri mFileUri;
        private Intent mIntent;

        GetProviderFileTask(Uri fileUri, Intent intent) {
            mFileUri = fileUri;
            mIntent = intent;
        }

        @Override
        protected void onPreExecute() {
            if (!isLoadingDialogShowing()) {
                showLoadingDialog();
            }
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            // When the URI can be opened as a file descriptor the data goes to a timestamped
            // folder; otherwise the content resolver's stream is copied into the temp folder
            // itself.
            ParcelFileDescriptor parcelFileDescriptor = null;
            try {
                parcelFileDescriptor = getContentResolver().openFileDescriptor(mFileUri, "r");
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            if (parcelFileDescriptor != null) {
                FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
                InputStream inputStream = new FileInputStream(fileDescriptor);
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss", Locale.CHINA);
                // The folder name is the current time, e.g. 2024_01_31_09_05_07 under
                // USER_TEMP_PATH, so each copy goes to its own folder.
                String parentPath = SystemConfig.USER_TEMP_PATH + File.separator + simpleDateFormat.format(new Date());
                File f = new File(parentPath);
                if (!f.exists()) {
                    f.mkdirs();
                }
                FileOutputStream fileOutputStream = null;
                String decodeStr = Uri.decode(mIntent.getDataString());
                // The name starts as the last segment of the decoded URI; when it lacks one of the
                // listed document extensions, the provider's DATA column is queried for a better
                // name.
                String newName = decodeStr.substring(decodeStr.lastIndexOf("/") + 1);
                if (!newName.toLowerCase().matches("^.*?\\.(doc|docx|xls|xlsx|ppt|pptx|pdf|txt)$")) {
                    String[] filePathColumn = {MediaStore.Images.Media.DATA};
                    Uri selectedImage = mIntent.getData();
                    Cursor cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null);
                    if (cursor != null) {
                        try {
                            if (cursor.moveToFirst()) {
                                String filePath = cursor.getString(0);
                                if (filePath != null) {
                                    newName = filePath.substring(filePath.lastIndexOf("/") + 1);
                                }
                            }
                        } catch (IllegalArgumentException e) {

                        } finally {
                            cursor.close();
                        }
                    }
                }
                // Only the last path segment is kept, so the copy stays inside parentPath.
                newName = fileNameOnly(newName);
                File file = new File(parentPath, newName);
                try {
                    fileOutputStream = new FileOutputStream(file);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }

                // Copies in 512-byte chunks until read returns zero or less; if the output file
                // could not be created nothing is copied.
                byte[] buf = new byte[512];
                int bytesRead = 0;
                try {
                    while (fileOutputStream != null && (bytesRead = inputStream.read(buf)) > 0) {
                        try {
                            fileOutputStream.write(buf, 0, bytesRead);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }

                try {
                    if (fileOutputStream != null) {
                        fileOutputStream.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    parcelFileDescriptor.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // mFilePath is set to the copy's path regardless of whether the copy succeeded,
                // and open() later checks that the file exists.
                mFilePath = parentPath + File.separator + newName;
            } else {
                Cursor cursor = null;
                String fileDisplayName = "";
                try {
                    // The display name from the last returned row names the copy; if the query
                    // fails, or reading it throws, the name is built from a fixed prefix and a
                    // random number from 0 to 9999.
                    cursor = getContentResolver().query(Uri.parse(mFilePath), new String[]{MediaStore.Images.Media._ID, MediaStore.Images.ImageColumns.DATA, MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.SIZE}, null, null, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (cursor != null) {
                    try {
                        int name_index = cursor.getColumnIndex(MediaStore.MediaColumns.DISPLAY_NAME);
                        while (cursor.moveToNext()) {
                            fileDisplayName = cursor.getString(name_index);
                        }
                        mFilePath = SystemConfig.USER_TEMP_PATH + "/" + fileNameOnly(fileDisplayName);
                    } catch (Exception e) {
                        e.printStackTrace();
                        mFilePath = SystemConfig.USER_TEMP_PATH + "/" + "Email" + "-" + (int) (Math.random() * 10000);
                    } finally {
                        cursor.close();
                    }
                } else {
                    mFilePath = SystemConfig.USER_TEMP_PATH + "/" + "Email" + "-" + (int) (Math.random() * 10000);
                }
                InputStream inputStream = null;
                try {
                    inputStream = getContentResolver().openInputStream(getIntent().getData());
                    if (inputStream != null) {
                        File f = new File(mFilePath);
                        // An older file at the target path is deleted first, because the copy
                        // below opens it in append mode.
                        if (f.exists()) {
                            f.delete();
                        } else {
                            File file = new File(SystemConfig.USER_TEMP_PATH);
                            if (!file.exists()) {
                                file.mkdirs();
                            }
                        }
                        // The first read of up to 10 bytes decides whether to write at all: an
                        // empty stream creates no file; otherwise those bytes and the rest in 4 KB
                        // chunks are written.
                        byte buf[] = new byte[10];
                        int len = inputStream.read(buf);
                        if (len != -1) {
                            // boolean append   True 如果向文件末尾添加字节。 如果为 false，则创建文件或在打开该文件时将其截断。
                            FileOutputStream outputStream = new FileOutputStream(mFilePath, true);
                            try {
                                outputStream.write(buf, 0, len);
                                byte[] data = new byte[1024 * 4];
                                while ((len = inputStream.read(data)) != -1) {
                                    outputStream.write(data, 0, len);
                                }
                            } finally {
                                outputStream.close();
                            }
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            // Stores the local path under the raw data string, which getProviderFile checks before
            // copying the same URI again.
            SharedPreferences.Editor editor = sp.edit();
            editor.putString(mIntent.getDataString(), mFilePath);
            editor.apply();

            // Asks the media scanner to index the new file; the task always reports success to
            // onPostExecute.
            MediaScannerConnection.scanFile(TxtBaseActivity.this, new String[]{mFilePath}, null, null);

            return true;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            if (result) {
                open();
            }
        }
    }

    /**
     * Posted from OpenTask, from a cancelled LayoutTask and reached through the delayed rotation
     * handler; it relayouts only once a model exists.
     */
    Runnable mLayoutRunnable = new Runnable() {
        @Override
        public void run() {
            if (txtModel != null) {
                doReLayout();
            }
        }
    };

    /**
     * The current layout pass and whether its background work is running; doReLayout uses both to
     * decide between starting a new pass and cancelling the one in progress.
     */
    private LayoutTask layoutTask = null ;

    private boolean isDoLayout = false ;

    /**
     * Ignored while OpenTask has not finished; while a layout is running it only cancels it, and
     * the cancelled task then posts mLayoutRunnable so a fresh pass runs with the latest screen
     * size.
     */
    private void doReLayout() {
        if (mOpenTask != null && mOpenTask.getStatus() != AsyncTask.Status.FINISHED) {
            return;
        }
        if (layoutTask != null && isDoLayout) {
            layoutTask.cancel(true);
            return;
        }
        // The model takes the current content size before the pages are recalculated.
        txtModel.resetSize(mScreenWidth, mScreenHeight);
        layoutTask = new LayoutTask();
        layoutTask.execute();
    }

    /**
     * Recomputes paragraphs and pages for the new size in the background, then rebuilds the
     * page-turn or scroll view at the saved position.
     */
    private class LayoutTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            if (!isLoadingDialogShowing()) {
                showLoadingDialog();
            }
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // Each stage checks isCancelled, so a cancel from doReLayout stops the remaining heavy
            // steps early.
            isDoLayout = true ;
            try {
                txtModel.resetPageAndParagraph();
                if (!isCancelled()) {
                    txtModel.calculatePage();
                    if (!isCancelled()) {
                        int pageIndex = txtModel.getPageIndexByParaIndex();
                        txtModel.layoutParaByPageIndex(pageIndex);
                    }
                }

                // On a normal finish the task returns here; only a cancelled task reaches the
                // re-post below, and its onPostExecute is not called, so no view is built from the
                // stale layout.
                if (!isCancelled()) {
                    return null ;
                }

                isDoLayout = false ;
                mHandler.post(mLayoutRunnable);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }finally {
                isDoLayout = false ;
            }
            return null ;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            updatePageMaxValue();
            // The page-turn view reopens at the page holding the model's current paragraph, sized
            // to the container's current size.
            if (isTurnView) {
                int pageIndex = txtModel.getPageIndexByParaIndex();
                pageTurnView = new PageTurnView(instance, txtModel, instance, documentLayout.getWidth(), documentLayout.getHeight());
                documentLayout.addView(pageTurnView);
                pageTurnView.resetPageImageFlag();
                pageTurnView.gotoPage(pageIndex);
            } else {
                int[] flags = getMarkOffsetPageAndLine();
                int pageIndex = flags[0];
                int lineIndex = flags[1];
                PageView pv = txtModel.getPage(pageIndex);
                float markRate = 0;
                if (pv != null) {
                    markRate = (float) lineIndex / pv.getMaxLine();
                }
                txtScrollView = new TxtScrollView(instance, txtModel, instance, mScreenWidth, mScreenHeight);
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
                txtScrollView.setLayoutParams(params);
                documentLayout.addView(txtScrollView);
                setupScaleMotionProxy(documentLayout, txtScrollView, isPageModel);

                txtModel.setCurrentPageIndex(pageIndex);
                // On the last page the rate is forced to 0, so the view opens at that page's top.
                if (pageIndex == txtModel.getPageCount() - 1) {
                    markRate = 0f;
                }
                txtScrollView.goToPage(pageIndex, 0, markRate);
                txtScrollView.showDocument();
                // A selection saved during rotation is restored 200 ms later, once the new view is
                // shown, and then cleared.
                if (mSelection != null) {
                    mHandler.postDelayed(() -> {
                        if (txtScrollView != null) {
                            txtScrollView.setSelectionInfo(mSelection);
                            mSelection = null;
                        }
                    }, 200);
                }
            }
            dismissLoadingDialog();
        }
    }

    /**
     * Maps the model's mark offset to {page index, line index within that page}; both are 0 when
     * no paragraph or page matches.
     */
    private int[] getMarkOffsetPageAndLine() {
        long markOffset = txtModel.getMarkOffset();
        List<Paragraph> list = txtModel.getAllParagraphs();
        int size = list.size();
        int paraIndex = 0;
        int lineIndex = 0;
        for (int i = 0; i < size; i++) {
            Paragraph para = list.get(i);
            // An offset equal to a paragraph's end belongs to the next paragraph, except for the
            // last one, so a mark at a boundary opens the following paragraph.
            if (para.getStartOffset() <= markOffset && markOffset <= para.getEndOffset()) {
                if (markOffset == para.getEndOffset() && i < size - 1) {
                    continue;
                }
                paraIndex = i;
                // Lines are computed on demand with the model's paint and visible width before the
                // line search.
                if (!para.breakTextOk()) {
                    para.breakText(txtModel.getPaint(), txtModel.getVisibleWidth());
                }
                long startOffset = para.getStartOffset();
                List<int[]> lines = para.mLines;
                int len = lines.size();
                for (int j = 0; j < len; j++) {
                    int[] ls = lines.get(j);
                    long sOffset = ls[0] + startOffset;
                    // Line ranges are inclusive at both ends and extended by one char, so an
                    // offset just after a line's last char still matches that line; without a
                    // match the line stays 0.
                    long eOffset = ls[1] + startOffset + 1;
                    if (sOffset <= markOffset && markOffset <= eOffset) {
                        lineIndex = j;
                        break;
                    }
                }
                break;
            }
        }
        int pageIndex = 0;
        // 标记位置在所在页中的行号，未找到时为0
        int pageLineIndex = 0;
        List<PageView> pagelist = txtModel.getAllPages();
        int len = pagelist.size();
        boolean isFlag = false;
        // The outer loop stops on the first page holding the paragraph that matches; isFlag
        // carries the inner loop's break out of it.
        for (int i = 0; i < len && !isFlag; i++) {
            PageView pv = pagelist.get(i);
            int startParaIndex = pv.getStartParaIndex();
            int endParaIndex = pv.getEndParaIndex();
            if (startParaIndex <= paraIndex && paraIndex <= endParaIndex) {
                if (startParaIndex == endParaIndex) {
                    int startLineIndex = pv.getStartLineIndex_startPara();
                    int endLineIndex = pv.getEndLineIndex_endPara();
                    if (startLineIndex <= lineIndex && lineIndex <= endLineIndex) {
                        pageLineIndex = lineIndex - startLineIndex;
                        pageIndex = i;
                        break;
                    }
                } else {
                    int preLineCount = 0;
                    for (int j = startParaIndex; j <= endParaIndex; j++) {
                        if (j >= paraIndex) {
                            // When the mark's paragraph ends the page, it must still reach the
                            // mark line there; otherwise the search moves on to the next page.
                            if (paraIndex == endParaIndex) {
                                int elIdx = pv.getEndLineIndex_endPara();
                                if (elIdx >= lineIndex) {
                                    pageLineIndex = preLineCount + lineIndex;
                                    pageIndex = i;
                                    isFlag = true;
                                    break;
                                }
                            } else if (paraIndex == j) {
                                pageLineIndex = preLineCount + lineIndex;
                                pageIndex = i;
                                isFlag = true;
                                break;
                            }
                        }
                        Paragraph para = txtModel.getParagraph(j);
                        int tmp = 0;
                        if (j == startParaIndex) {
                            int slIdx = pv.getStartLineIndex_startPara();
                            tmp = para.getLineCount() - slIdx;
                        } else {
                            tmp = para.getLineCount();
                        }
                        preLineCount += tmp;
                    }
                }
            }
        }
        return new int[]{pageIndex, pageLineIndex};
    }

    /**
     * Scales the page count into a scroll range: e.g. 11 pages give max 10, count 9, delta
     * (9+39)/9 = 5, so 10*5*2 = 100; a single page gives 0.
     */
    private void updatePageMaxValue() {
        int max = txtModel.getPageCount() - 1;
        int count = Math.max(max - 1, 1);
        int delta = (count + 20 * 2 - 1) / count;
        mPageMaxValue = max * delta * 2;
    }

    public void selectAll() {
        if (txtScrollView != null) {
            txtScrollView.selectAll();
        }
    }

    /**
     * Text-select dialog actions close the dialog first, then act on the scroll view or the
     * clipboard.
     */
    @Override
    public void actionSelectAll() {
        if (mTextSelectDlg != null && mTextSelectDlg.isShowing()) {
            mTextSelectDlg.dismiss();
        }
        selectAll();
    }

    @Override
    public void actionCopy(String res) {
        if (mTextSelectDlg != null && mTextSelectDlg.isShowing()) {
            mTextSelectDlg.dismiss();
        }
        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // The text goes to the clipboard as plain text with an empty label, then a toast confirms
        // it.
        cmb.setPrimaryClip(ClipData.newPlainText("", res));
        ToastUtil.showShort(R.string.yozo_ui_txt_text_copied);
    }

    /**
     * Changes the font by 2 sp within 10 to 28 sp and reflows through ZoomFontTask; it does
     * nothing when there is no model or scroll view, or while a zoom or selection restore is
     * pending.
     */
    protected void zoomFont(boolean isAdd) {
        if (txtModel == null || txtScrollView == null || mWaitZoomFontScrollBar || mSelection != null) {
            return;
        }
        int fontSize = Utils.px2sp(instance, txtModel.getFontSize());
        // Limits are checked in sp, e.g. 10 sp cannot shrink since 8 < 10, and 28 sp cannot grow
        // since 30 > 28.
        if (!isAdd && fontSize - 2 < 10) {
            ToastUtil.showShort(R.string.yozo_ui_txt_font_min);
            return;
        }
        if (isAdd && fontSize + 2 > 28) {
            ToastUtil.showShort(R.string.yozo_ui_txt_font_max);
            return;
        }
        txtScrollView.stopScroller();
        // The current position is saved as a mark offset first, so the reflowed text reopens at
        // the same place.
        if (!isTurnView) {
            float rate = txtScrollView.getCurrentViewVisibleRate();
            txtModel.setMarkOffset(rate);
        }
        new ZoomFontTask(isAdd, fontSize).execute();
    }

    /**
     * Switches the model between page and scroll layout in the background and then reopens the
     * scroll view at the saved mark.
     */
    public class PageModelTask extends AsyncTask<Void, Void, Void> {
        /**
         * The mode passed to the model comes from this field; the activity's own isPageModel field
         * is not changed here.
         */
        private boolean isPageModel;

        public PageModelTask(boolean isPageModel) {
            this.isPageModel = isPageModel;
        }

        @Override
        protected void onPreExecute() {
            mWaitZoomFontScrollBar = true;
            showProgressBar();
            // 锁定当前屏幕方向
            int oritation = getResources().getConfiguration().orientation;
            // The screen orientation is locked during the rebuild and released to USER in
            // onPostExecute.
            setRequestedOrientation(oritation == Configuration.ORIENTATION_LANDSCAPE ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                // The font size follows the requested mode: defFontSize in page model,
                // scrollFontSize otherwise, both converted from sp to px.
                txtModel.resetPageModel(isPageModel, Utils.sp2px(instance, isPageModel ? TxtBaseActivity.defFontSize : scrollFontSize));
                txtScrollView.resetPageSizes();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // If the scroll view was disposed meanwhile, e.g. by a rotation, nothing is restored
            // and the orientation lock stays in place.
            if (txtScrollView == null) {
                return;
            }
            updatePageMaxValue();
            int[] flags = getMarkOffsetPageAndLine();
            int pageIndex = flags[0];
            int lineIndex = flags[1];
            PageView pv = txtModel.getPage(pageIndex);
            float markRate = 0;
            if (pv != null) {
                markRate = (float) lineIndex / pv.getMaxLine();
            }
            txtScrollView.clearSelection();
            txtScrollView.resetPageSizes();
            txtModel.setCurrentPageIndex(pageIndex);
            txtScrollView.goToPage(pageIndex, 0, markRate);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
        }
    }

    /**
     * Reflows the text at the new font size in the background and returns to the saved mark; the
     * constructor flag true means the size grows by 2.
     */
    private class ZoomFontTask extends AsyncTask<Void, Void, Void> {
        private boolean zoomOut;
        private int fontSize;
        ZoomFontTask(boolean zoomOut, int fontSize) {
            this.zoomOut = zoomOut;
            this.fontSize = fontSize;
        }
        @Override
        protected void onPreExecute() {
            mWaitZoomFontScrollBar = true;
            showProgressBar();
            if (txtScrollView != null) {
                // The current selection is saved before the reflow and restored 200 ms after the
                // view has moved.
                mSelection = txtScrollView.getSelectionInfo();
            }
            // 锁定当前屏幕方向
            int oritation = getResources().getConfiguration().orientation;
            setRequestedOrientation(oritation == Configuration.ORIENTATION_LANDSCAPE ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        @Override
        protected Void doInBackground(Void... params) {
            int newSize;
            try {
                if (zoomOut) {
                    newSize = fontSize + 2;
                } else {
                    newSize = fontSize - 2;
                }
                // In scroll mode the new size is kept in scrollFontSize, so later model rebuilds
                // such as a page-model switch use it.
                if(!isPageModel){
                    scrollFontSize = newSize;
                }
                // The model takes the size in px; paragraphs and pages are then rebuilt and the
                // page holding the current paragraph is laid out.
                txtModel.setFontSize(Utils.sp2px(instance, newSize));
                //重新计算每页段落集合
                txtModel.resetPageAndParagraph();
                //计算每页行映射坐标
                txtModel.calculatePage();
                int pageIndex = txtModel.getPageIndexByParaIndex();
                txtModel.layoutParaByPageIndex(pageIndex);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
        @Override
        protected void onPostExecute(Void aVoid) {
            if (txtScrollView == null) {
                return;
            }
            updatePageMaxValue();
            int[] flags = getMarkOffsetPageAndLine();
            int pageIndex = flags[0];
            int lineIndex = flags[1];
            PageView pv = txtModel.getPage(pageIndex);
            float markRate = 0;
            if (pv != null) {
                markRate = (float) lineIndex / pv.getMaxLine();
            }
            // The page-turn view only redraws at the new page; the scroll view also drops its
            // selection and recomputes page sizes before moving.
            if (isTurnView) {
                pageTurnView.resetPageImageFlag();
                pageTurnView.gotoPage(pageIndex);
            } else {
                txtScrollView.clearSelection();
                txtScrollView.resetPageSizes();
                txtModel.setCurrentPageIndex(pageIndex);
                txtScrollView.goToPage(pageIndex, 0, markRate);
                // The orientation lock is released only after the selection is restored, or at
                // once if there was none; the page-turn branch does not release it.
                if (mSelection != null) {
                    mHandler.postDelayed(() -> {
                        txtScrollView.setSelectionInfo(mSelection);
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
                        mSelection = null;
                    }, 200);
                } else {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
                }
            }
        }
    }


    /**
     * Builds the print model once: an A4 page (210 by 297 mm) in pixels at the screen's density
     * with a 10.5 pt font, reading the whole file on the calling thread.
     */
    public TxtModel getPrintTxtModel() {
        if (printTxtModel == null) {
            // dpi/25.4 gives pixels per millimetre, e.g. at 320 dpi about 12.6, making the page
            // about 2645 by 3741 px.
            float dpi = this.getResources().getDisplayMetrics().densityDpi;
            float ratio = dpi / 25.4F;
            PointF paperSize = new PointF(210 * ratio, 297 * ratio);//单位dpi,像素
            int pageWidth = (int) paperSize.x;
            int pageHeight = (int) paperSize.y;
            // Points become pixels at dpi/72, e.g. 320 * 10.5 / 72 = 46.67, stored as 46 px.
            int fontSize = (int) (dpi * 10.5f / 72.0f); // 10.5磅
            // Margins of 90 pt and 72 pt are each passed twice to setMargin.
            int marginLeft = (int) (90 * DimensionUtil.pointToPixel);
            int marginRight = (int) (72 * DimensionUtil.pointToPixel);
            // This model gets no event listener, runs in page model and does not use the page-turn
            // view.
            printTxtModel = new TxtModel(this, null, mFilePath, pageWidth, pageHeight, fontSize, TxtBaseActivity.defFontColor, false, true);
            printTxtModel.setMargin(marginLeft, marginRight, marginLeft, marginRight);
            printTxtModel.readFile();
        }
        return printTxtModel;
    }

    /**
     * Subclass hooks for the progress indicator shown during zoom and page-model reflows; empty
     * here.
     */
    protected void showProgressBar() {
    }
    protected void dismissProgressBar() {
    }
    /**
     * Keeps at most one loading dialog: a showing one is closed before the new one, which cannot
     * be cancelled by the user, is shown.
     */
    private void showLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        //进度条使用一个
        loadingDialog = new OpenFileLoadingDialog(this, mFileName, mFilePath);
        loadingDialog.setCancelable(false);
        loadingDialog.show();
        ActivityStatusBarUtil.setupStatusBarStyle2(loadingDialog, 0);
    }

    public boolean isLoadingDialogShowing() {
        return loadingDialog != null && loadingDialog.isShowing();
    }

    /**
     * The reference is cleared after dismissal, so isLoadingDialogShowing reports false until the
     * next show.
     */
    public void dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * 生成PDF并打印
     */
    public class PrintTask extends AsyncTask<Void, Void, File> {
        /**
         * Dialog shown while the PDF is produced and then passed to PrintHelper along with the
         * file.
         */
        Dialog dialog;

        public PrintTask(Dialog dialog) {
            this.dialog = dialog;
        }

        @Override
        protected File doInBackground(Void... params) {
            // The PDF always goes to the same file in the external storage root, replacing any
            // earlier one.
            File file = new File(Environment.getExternalStorageDirectory(), "printyozoDemo.pdf");
            if (isCancelled()) return null;
            PrintTask task = this;
            // saveToPdf3 gets a callback that reports this task's cancel state, so a cancel can be
            // noticed during the export.
            getPrintTxtModel().saveToPdf3(file, () -> task.isCancelled());
            return file;
        }

        /**
         * A cancelled task does not reach this method, so printing starts only for a finished
         * export.
         */
        @Override
        protected void onPostExecute(File file) {
            if (file != null) {
                PrintHelper printHelper = new PrintHelper(TxtBaseActivity.this);
                printHelper.print(file.getAbsolutePath(), dialog);
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog.show();
        }
    }

}
