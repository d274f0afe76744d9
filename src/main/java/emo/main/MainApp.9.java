package emo.main;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.reader.view.listener.PageScrollListener;
import com.core.event.ViewEventListener;
import com.office.browser.BrowserViewInterFace;
import com.office.browser.pg.BrowserPgView;
import com.syrotro.office.IYozoApplication;
import com.syrotro.office.base.R;
import com.syrotro.ui.cmcc.CopyPasteDialog;

import emo.base.data.ChartData;
import emo.chart.control.VChart;
import emo.chart.undo.ChartObject;
import emo.commonkit.ColorUtil;
import emo.commonkit.Converter;
import emo.commonkit.ink.ISFKit;
import emo.doc.api.common.LoadParams;
import emo.doc.api.view.RootView;
import emo.doc.common.DrawObject;
import emo.doc.common.SheetKit;
import emo.doors.DocumentBinder;
import emo.graph.control.Mediator;
import emo.pg.model.WaterMarkSetting;
import emo.pg.view.PresentationView;
import emo.simpletext.control.TextKit;
import emo.simpletext.control.TextMediator;
import emo.ss.control.SheetTable;
import emo.system.SystemConfig;
import emo.wp.control.WordActionManager;
import emo.wp.control.WordPane;
import emo.wp.control.WordView;
import emo.wp.view.WordRootView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

/**
 * MainApp is the root container on Android.
 *
 * <p>It opens documents and hosts the Writer, Spreadsheet and Presentation views.
 */
public class MainApp extends FrameLayout implements View.OnClickListener, AdapterView.OnItemClickListener,
        PageScrollListener, ViewEventListener, View.OnTouchListener {

    private ApplicationPane iControl;
    private boolean closed;

    private String openFilePath;// 记录之前打开的文件路径
    private boolean isNewFile = false;// 记录是否是新文件
    private int applicationType = -1;// 得到APPLICATION的类型

    private DocumentBinder activeBinder;

    private BrowserViewInterFace browserView;

    private Hashtable serviceTable = new Hashtable();
    private Mediator shapeMediator;// 图形编辑器
    private int msFileType;
    private boolean readfileEnd;
    private boolean isOA = false;
    private short[] pageMargin;
    private ExportLongPictureView exportLongPictureView;
    private ISFKit isfKit;
    private int reviseStatus = -2;
    private boolean isShareAndUnSave = false;
    private View longPictureView;
    private int initialHeight = 0;
    private boolean configurationChanged = false;
    private FileReaderHandler mFileReaderHandler;
    private Activity activity;
    /**
     * The handler is bound to the main looper, so its messages, including the delayed image open,
     * run on the UI thread whichever thread posts them.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper(), mainHandlerCallback);
    private WeakReference<Toast> toastRef;

    private boolean willDispose;

    private int viewMode; // 文件打开是阅读模式还是编辑模式。

    private OnFileOpen mListenerFileOpen;

    private IYozoApplication.OpenCallback openCallback;

    private boolean isAddLongPicView = false;

    private List<Integer> selectLongPicList = new ArrayList<>();

    private boolean isExportSingleImg = false;

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The first layout records the starting height. After that, initialHeight only grows,
        // except right after a configuration change, where it takes the new height once.
        if (oldw == 0 && oldh == 0 && initialHeight == 0) {
            initialHeight = h;
        }
        if (configurationChanged) {
            initialHeight = h;
            configurationChanged = false;
        } else {// 方向不变的情况，只要变大就更新初始高度
            if (h > initialHeight) {
                initialHeight = h;
            }
        }
        // Any toast still shown is cancelled on every size change. The weak reference may already
        // be cleared, hence the null checks.
        Toast toast = null;
        if (toastRef != null) {
            toast = toastRef.get();
        }
        if (toast != null) {
            toast.cancel();
        }
        toastRef = null;
    }


    /**
     * This always returns false. For 308 it returns early when unselect fails, and exceptions
     * there are only printed.
     */
    public boolean onLongClick(int id) {
        CopyPasteDialog.closeCopyPasteInstance();
        switch (id) {

            case 308:
                try {
                    if (!iControl.unselect()) {
                        return false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 309: {
                SheetTable activeTable = getActiveTable();
                if (activeTable != null
                        && !activeTable.getSheetTabBar().isIdle()) {
                }
                break;
            }
        }
        return false;
    }

    @Override
    public void onPageNumberDismiss() {
    }

    @Override
    public void onScrolling(int position) {
    }

    @Override
    public void onScrollingStopped() {
    }

    @Override
    public void onScrollingTopOrBottom(boolean top) {
    }

    public void onToolBarClick(int buttonId, Rect rect) {
        // With the document closed or no binder, only 307 is honoured, and it closes the app with
        // errors ignored. Every other button is dropped.
        if (closed || activeBinder == null) {
            if (buttonId == 307) {
                try {
                    closeApp();
                } catch (Exception e) {
                }
            }
            return;
        }
        CopyPasteDialog.closeCopyPasteInstance();
        // 309 is ignored while the sheet tab bar is not idle. This check runs before the switch.
        if (buttonId == 309) {
            SheetTable activeTable = getActiveTable();
            if (activeTable != null && !activeTable.getSheetTabBar().isIdle()) {
                return;
            }
        }

        switch (buttonId) {
            case 316://播放
                // Only the presentation type plays; the others go to full screen.
                if (applicationType == 2) {
                    PGPlay(true);
                } else {
                    FullScreen();
                }
                break;
            case 307:
                if(isOA()){
                    SetReturnValue("Closed");
                    closeApp();
                }else{
                    shapeMediator.stopRubberWindow(false);
                    closeApp();
                }

                break;
            case 308:
                shapeMediator.stopRubberWindow(false);
                onLongClick(buttonId);
                break;
        case 309:
            onLongClick(buttonId);
            break;
            case 310:
                break;
            case 313:
                break;
            case 312:
                // On a protected sheet the click returns without hiding the dialog.
                if (iControl.getView() instanceof SheetTable && ((SheetTable) iControl.getView()).getActiveSheet().isProtected()) {
                    return;
                } else {
                    dialogHide();
                }
                break;
            case 314:
                break;
            case 274:
                actionEvent(274, null);
                break;
            case 244:
                actionEvent(244, 0);
                break;

        }
    }

    /**
     * Returning true consumes every touch delivered through this listener.
     */
    @Override
    public boolean onTouch(View arg0, MotionEvent arg1) {
        return true;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    public void openDownloadFile(String path) {
        if (openCallback != null) {
            openCallback.openDownloadFile(path);
        }
    }

    public void openFile(IYozoApplication.OpenCallback openCallback, final String path, String openPath, String saveSavePath, boolean isNewFile, int fileType, int viewType, String waterMarkText, int waterMarkColor, int waterMarkSize, boolean isTiled, boolean isReadOnlyStartType) {
        String filePath = openPath;
        this.openCallback = openCallback;
        // PDF paths are handed off through action 490 and return before closed, openFilePath and
        // isNewFile are updated. Without a callback they fall through to the extension check,
        // where .pdf is not listed.
        if (openPath != null && openPath.toLowerCase().endsWith(".pdf") && this.openCallback != null) {
            openCallback.appViewCreated(applicationType, viewMode);
            YozoApplication.getInstance().performActionFromApplication(490, openPath);
            return;
        }
        // 既不是图片，也不是支持的文档类型时提示不支持
        if (openPath != null
                && !openPath.toLowerCase().matches("^.*?\\.(bmp|emz|emf|wma|wmf|pict|dib|jpg|jpeg|gif|png)$")
                && !openPath.toLowerCase()
                .matches("^.*?\\.(doc|docx|dot|dotx|wps|wpt|xls|xlsx|xlt|xltx|et|ett|ppt|pptx|pot|potx|dps|dpt|uot|ofd)$")
                && !openPath.toLowerCase().endsWith(".txt") && openPath.contains(".")) {
            String msg = getResources().getString(R.string.a0000_w10177_1) + openPath + getResources().getString(R.string.a0000_w10177_2);
            AlertDialog alert = new AlertDialog.Builder(getContext())
                    .setTitle(getResources().getString(R.string.a0000_prompt))
                    .setMessage(msg)
                    .setPositiveButton(getResources().getString(R.string.a0000_ok), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            activity.finish();
                        }
                    })
                    .setOnKeyListener(new DialogInterface.OnKeyListener() {

                        @Override
                        public boolean onKey(DialogInterface dialog, int keyCode,
                                             KeyEvent content) {
                            return false;
                        }
                    }).create();

            alert.setOnDismissListener(new DialogInterface.OnDismissListener() {

                @Override
                public void onDismiss(DialogInterface dialog) {
                    ProgressDialogUtil.Instance().dismissDlg();
                    closeApp();
                    if (MainApp.this.openCallback != null) {
                        MainApp.this.openCallback.closeFile();
                    }

                }
            });
            // The dialog cannot be cancelled, so it ends through its button. Dismissing it closes
            // the app and reports closeFile to the callback.
            alert.setCancelable(false);
            alert.show();
            return;
        }
        this.msFileType = fileType;
        this.closed = false;
        this.openFilePath = openPath;
        this.isNewFile = isNewFile;
        // Images go to the main handler after a 400 ms delay. They skip the temp-service check,
        // file type detection and FileReaderHandler, but the state fields above are already set.
        if (openPath != null && openPath.toLowerCase().matches("^.*?\\.(bmp|emz|emf|wma|wmf|pict|dib|jpg|jpeg|gif|png)$")) {
            Message msg = mainHandler.obtainMessage(10000007, new Object[]{openCallback, openPath});
            mainHandler.sendMessageDelayed(msg, 400);
            return;
        }
        // 上一次打开的文件路径有效且不在临时目录下时，停止清除缓存文件的服务
        if (getFilePath().length() > 5
                && !getFilePath().startsWith(SystemConfig.tempPath)) {
            activity.stopService(new Intent(activity, DeleteTempFile.class));
        }
        // isNewFile is tested first, so openPath is never dereferenced for new files, where it may
        // be null. An existing file uses openPath only when it is longer than one character.
        File rf = new File(!isNewFile && openPath.length() > 1 ? openPath : path);
        if (!isNewFile) {
            // The type is detected from the file itself. Type 1 is detected again as an encrypted
            // type, and a caller type of 0 forces 4 whatever was detected.
            msFileType = Converter.getFileType(rf);
            msFileType = (this.msFileType == 1) ? Converter.getEncryptedFileType(rf, false, false) : this.msFileType;
            if (fileType == 0) {// 是未知文件
                msFileType = 4;
            }
        } else {
            // Only types 4, 5 and 6 get a bundled template. Any other type leaves filePath null,
            // so msFileType stays as passed.
            if (openPath == null) {
                if (fileType == 4) {
                    filePath = "template/word/06.dot";
                } else if (fileType == 5) {
                    filePath = "template/excel/03.xlt";
                } else if (fileType == 6) {
                    filePath = "template/ppt/00.pot";
                }
            }
            if (filePath != null) {
                int length = filePath.length();
                // The last three characters are taken and must exist. For example,
                // "template/excel/03.xlt" gives "xlt", so the type is 5. A four-letter extension
                // such as ".docx" gives "ocx", matches nothing and keeps the current msFileType.
                String ext = filePath.substring(length - 3, length).toLowerCase();
                if ("doc".equals(ext) || "dot".equals(ext) || "txt".equals(ext)) {
                    this.msFileType = 4;
                } else if ("ppt".equals(ext) || "pot".equals(ext)
                        || "pps".equals(ext)) {
                    this.msFileType = 6;
                } else if ("xls".equals(ext) || "xlt".equals(ext)) {
                    this.msFileType = 5;
                }
            }
        }

        initView();
        // 判断前后台文件是否一致并做相应处理
        judgeFileConsitent(filePath);

        String file = null;
        // An existing saveSavePath is read instead of the requested file. After loading it is
        // copied over rf and then deleted.
        if (saveSavePath != null && new File(saveSavePath).exists()) {
            file = saveSavePath;
        } else {
            file = filePath;
        }

        mFileReaderHandler = new FileReaderHandler(activity);
        mFileReaderHandler.readFile(path, file, isNewFile, msFileType, waterMarkText, waterMarkColor, waterMarkSize, isTiled, new FileReaderHandler.FileReadCallback() {
            @Override
            public void onModelUpdate(int id) {
                // Each model update clears readfileEnd until the file end schedules it back to
                // true.
                if (applicationType == 2) {
                    ((PresentationView) iControl).getPresentation().refresh();
                }
                readfileEnd = false;
                if (msFileType == 27 && iControl != null) {
                    fireEventSheetView(id);
                }
            }

            @Override
            public void onFileEnd(int result) {
                if (applicationType == 2) {
                    ((PresentationView) iControl).getPresentation().refresh();
                    ProgressDialogUtil.Instance().dismissNewDlg();
                    if (!isEditView() && browserView != null) {
                        ((BrowserPgView) browserView).updateViewWhenReadEnd();
                    }
                } else if (applicationType == 1) {
                    ProgressDialogUtil.Instance().dismissNewDlg();
                    if (iControl != null) {
                        TextMediator kit = ((WordPane) iControl).getMediator();
                        iControl.getView().post(new Runnable() {
                            @Override
                            public void run() {
                                getWPDocumentStructureText();
                            }
                        });
                        kit.getDocument().getAttributeStyleManager();
                        kit.getDocument().getAttributeStyleManager().getSectionMargin(kit.getDocument().getSection(0L));
                        RootView rootView = (RootView) TextKit.getRootKit().getIRoot(((WordPane) iControl).getMediator().getDocument(), 10);
                        if (rootView != null) {
                            WordRootView wordRootView = (WordRootView) rootView;
                            kit.getUI().getLayoutManager().relayout();
                            pageMargin = null;
                        }
                    }
                } else if (applicationType == 0) {
                    ProgressDialogUtil.Instance().dismissNewDlg();
                    SheetTable sView = (SheetTable) iControl.getView();
                    // A result of 1 or -1 sets the model flag. Any other result leaves it as it
                    // was.
                    if (result == 1) {
                        sView.getModel().resetFlag(true);
                    } else if (result == -1) {
                        sView.getModel().resetFlag(false);
                    }
                    SheetKit sk = MainApp.this.getActiveMediator() == null ? null
                            : MainApp.this.getActiveMediator().getModel();
                    DrawObject[] drawobjects = sk == null ? null
                            : sk.getAllObjects(false);
                    VChart vc = null;
                    ChartData sd = null;
                    if (drawobjects != null) {
                        // Every chart found among the sheet's drawing objects has its data marked
                        // changed and dirty once loading ends.
                        for (int i = 0; i < drawobjects.length; i++) {
                            if (drawobjects[i] != null) {
                                if (drawobjects[i].getDataObject() instanceof ChartObject) {
                                    vc = ((ChartObject) drawobjects[i].getDataObject()).getChart();
                                    if (vc != null) {
                                        Object obj = vc.isheet.getObject(vc.chartIndex, 0);
                                        if (obj instanceof ChartData) {
                                            sd = (ChartData) obj;
                                            sd.setChanged(true);
                                            sd.setDirty(true);
                                        }
                                    }

                                }
                            }
                        }
                    }

                }


                if (MainApp.this.openCallback != null) {
                    // viewType 2 or 3 maps to 2, 1 or 4 maps to 1, and anything else to 0.
                    // onCreateView has already reported viewMode before this assignment.
                    viewMode = (viewType == 2 || viewType == 3) ? 2 : (viewType == 1 || viewType == 4) ? 1 : 0;
                    if (saveSavePath != null && new File(saveSavePath).exists()) {
                        // rf is deleted before the copy, and the autosave is deleted only if the
                        // copy did not throw. The binder is then pointed at rf so later saves
                        // target the original name.
                        rf.delete();
                        File autoSave = new File(saveSavePath);
                        try {
                            FileHelper.createFile(new FileInputStream(autoSave), rf);
                            autoSave.delete();
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        activeBinder.setFileName(rf.getName());
                        activeBinder.getDocumentInfo().setFile(rf);
                    }
                    MainApp.this.openCallback.openCompleted(applicationType);
                    // The read-mode actions run only for existing files opened with viewMode 1,
                    // and each application type has its own action.
                    if (!isNewFile()) {
                        if (viewMode == 1) {
                            if (MainApp.this.applicationType == 1) {
                                actionEvent(425, null);
                            } else if (MainApp.this.applicationType == 2) {
                                actionEvent(445, null);
                            } else if (MainApp.this.applicationType == 0) {
                                actionEvent(333, null);
                            }
                        }
                    }

                }

                // readfileEnd becomes true only 500 ms after the end of the file, and
                // onModelUpdate clears it again. Code that checks it treats loading as unfinished
                // during that window.
                postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        readfileEnd = true;
                        FileHelper.resetFlag(activeBinder);
                    }
                }, 500);

                if (mListenerFileOpen != null) {
                    mListenerFileOpen.onInitUI();
                }
            }

            @Override
            public void onFileClose() {
                ProgressDialogUtil.Instance().dismissDlg();
                if (MainApp.this.openCallback != null) {
                    MainApp.this.openCallback.closeFile();
                }
            }

            @Override
            public ApplicationPane onCreateView(DocumentBinder binder, LoadParams loadParams) {
                activeBinder = binder;
                // 针对binder的操作，只有在binder创建以后才有
                if (saveSavePath != null && new File(saveSavePath).exists()) {
                    activeBinder.setFileName(rf.getName());
                    activeBinder.getDocumentInfo().setFile(rf);
                }
                WordPane control = null;
                // A WordPane is built only when loadParams is non-null. Otherwise createView
                // receives null.
                if (loadParams != null) {
                    control = new WordPane(MainApp.this, loadParams);
                }
                createView(control);

                if (MainApp.this.openCallback != null) {
                    MainApp.this.openCallback.appViewCreated(applicationType, viewMode);
                }

                if (!isNewFile()) {
                    actionEvent(332, null);
                    if (applicationType == 1) {
                        actionEvent(426, null);
                    } else if (applicationType == 2) {
                        actionEvent(446, null);
                    }
                }

                if (iControl != null) {
                    if (waterMarkText != null) {
                        if (applicationType == 1) {
                            TextMediator mediator = ((WordPane) iControl).getMediator();
                            WordActionManager editController = (WordActionManager) mediator.getActionManager();
                            String text = waterMarkText;
                            int color = waterMarkColor;
                            editController.formatWaterMark(mediator, text, ColorUtil.toColor(color), waterMarkSize, isTiled);
                        } else if (applicationType == 2) {
                            if (iControl != null) {
                                WaterMarkSetting.set(waterMarkText, ColorUtil.toColor(waterMarkColor), waterMarkSize, isTiled);
                            } else {
                                WaterMarkSetting.enabled = false;
                            }
                        } else if (applicationType == 0) {
                            String imgPath = getMarkPath(waterMarkText, waterMarkSize, waterMarkColor);
                            // The sheet watermark is applied as an image, and only when the
                            // generated path is longer than one character.
                            if (imgPath.length() > 1) {
                                actionEvent(497, imgPath);
                            }
                        }
                    }
                }

                YozoApplication.getInstance().performActionFromApplication(585, null);
                return iControl;
            }

            @Override
            public void onRefreshLayout() {
                if(iControl!=null && iControl instanceof WordPane){
                    RootView rootView = (RootView) TextKit.getRootKit().getIRoot(((WordPane) iControl).getMediator().getDocument(), 10);
                    if(rootView !=null){
                        // Relayout is skipped in revise mode, but pageMargin is cleared either
                        // way.
                        if (!((WordRootView) rootView).isReviseMode()) {
                            ((WordPane) iControl).getMediator().getUI().getLayoutManager().relayout();
                        }
                        pageMargin = null;

                    }
                }
            }



            @Override
            public boolean isReadOnlyStartType() {
                return isReadOnlyStartType;
            }

            @Override
            public void setFileType(int type) {
                msFileType = type;
            }
        });
    }

    public void packSolidObject(boolean updateUI) {
        if (viewMode == 2) {
            isfKit.packSolid();
        }
    }

    /**
     * A null service removes the entry and returns whatever was registered. Otherwise the service
     * is stored and returned itself.
     */
    public Object registerService(Object serviceType, Object service) {
        if (service == null)
            return serviceTable.remove(serviceType);
        else {
            serviceTable.put(serviceType, service);
            return service;
        }
    }

    public void removeLongPictureView() {
        setNoThreadLoadImage(true);
        FrameLayout mFrameLayout = (FrameLayout) findViewById(R.id.a0000_main_view_container);
        mFrameLayout.removeView(longPictureView);
        isAddLongPicView = false;
        selectLongPicList.clear();
        // Single exported images are deleted only when exporting singles while shared and unsaved.
        // The single-export flag is reset in every case.
        if (isExportSingleImg && isShareAndUnSave) {
            if (exportLongPictureView.getSingleImgPathList().size() != 0) {
                for (int i = 0; i < exportLongPictureView.getSingleImgPathList().size(); i++) {
                    getInstance().deleteUnSaveLongPicture((String) exportLongPictureView.getSingleImgPathList().get(i));
                }
            }
        }
        isExportSingleImg = false;
    }

    private TextView tv;

    public void removeZoomValueView() {
        if (tv != null) {
            RelativeLayout relativeLayout = (RelativeLayout) getInstance().getParent();
            relativeLayout.removeView(tv);
            tv = null;
        }
    }

    public void perDispose() {
        // This only sets the flag; nothing is released here.
        willDispose = true;
    }

    public void preOnextRevision(int actionID) {
        if (iControl.getView() instanceof WordView) {
            WordView wordView = (WordView) iControl.getView();
            wordView.stopEdit();
            actionEvent(462, actionID);
        }

    }


    public void quitRevise() {
        if (applicationType == 1) {
            final WordView word = (WordView) iControl.getView();
            LoadParams loadParams = word.getDocument();
            loadParams.setRevisionViewMode(1);
            // Revisions are tracked only in OA mode with reviseStatus above 1. The initial value
            // of -2 never qualifies.
            boolean needTrackRevisions = isOA() && reviseStatus > 1;
            loadParams.setTrackRevisions(needTrackRevisions);

            word.startViewEvent();

            // Zoom and scroll are read 50 ms after startViewEvent. The scroll offset is scaled by
            // new zoom over old zoom, so at zoom 1.5 (temp 150) with scrollY 3000 and a fit value
            // of 100, the new scrollY is 2000.
            word.postDelayed(new Runnable() {
                @Override
                public void run() {
                    float temp = TextKit.getZoomKit().getCurrentViweZoom(word) * 100;
                    float proportion1 = word.getScrollY();
                    float value = getWpFitZoom(true);
                    actionEvent(13, value);
                    float scale = value;
                    proportion1 = (proportion1 / temp) * scale;
                    word.setScrollY((int) proportion1);
                }
            }, 50);

        }

    }


}
