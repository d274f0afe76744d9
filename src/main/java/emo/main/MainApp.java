package emo.main;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.awt.core.Bounds;
import com.android.awt.core.Color;
import com.android.awt.core.Size;
import com.android.awt.core.event.ActionListener;
import com.pdfview.DocumentView;
import com.pdfview.ViewPositionInfo;
import com.pdfview.listener.DocumentViewListener;
import com.office.browser.BrowserKit;
import com.office.browser.BrowserViewInterFace;
import com.syrotro.office.IYozoApplication;
import com.syrotro.office.base.R;
import emo.app.TouchSettings;
import emo.commonkit.font.FontKit;
import emo.commonkit.ink.IsfKit;
import emo.doors.DocumentBinder;
import emo.html.HtmlReadView;
import emo.kernel.document.Document;
import emo.main.thumbnail.MyAdapter;
import emo.pg.model.PresentationModel;
import emo.pg.ptext.PUtilities;
import emo.pg.view.PresentationView;
import emo.pg.view.SlideView;
import emo.resource.core.loader.ResLoad;
import emo.shape.ShapeMouseEvent;
import emo.shape.warp.EditController;
import emo.simpletext.edit.SheetManager;
import emo.simpletext.edit.TextEditor;
import emo.ss.beans.tabbar.ChoiceDataSource;
import emo.ss.beans.tabbar.SheetTabBarPadPro;
import emo.ss.beans.tabbar.SheetTabBarPhone;
import emo.ss.beans.tabbar.SpreadsheetTabBar;
import emo.ss.table.SheetControl;
import emo.ss.table.SheetTable;
import emo.system.PromptDialog;
import emo.wp.control.EWord;
import emo.wp.control.WordProcessor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

/**
 * 主程序
 * 主APP
 */
public class MainApp extends FrameLayout implements View.OnClickListener,
        View.OnTouchListener, AdapterView.OnItemClickListener, ActionListener, DocumentViewListener {

    /**
     * A class that holds the meta info of a node in the structure of a word document.
     */
    public class WPDocumentStructureParam {
        // document structure level
        private int level;
        // document text string
        private String text;
        // document title string position
        private int pos;
        // document node start offset
        private long startOffset;

        public WPDocumentStructureParam(int level, String text, int pos, long startOffset) {
            this.level = level;
            this.text = text;
            this.pos = pos;
            this.startOffset = startOffset;
        }

        public int getLevel() {
            return level;
        }

        public int getPos() {
            return pos;
        }

        public long getStartOffset() {
            return startOffset;
        }

        public String getText() {
            return text;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setPos(int pos) {
            this.pos = pos;
        }

        public void setStartOffset(long startOffset) {
            this.startOffset = startOffset;
        }

        public void setText(String text) {
            this.text = text;
        }
    }

    /**
     * Default callback that handles nothing; setupScaleMotionProxy extends it and falls back to
     * this false.
     */
    private static class DispatchEventCallback implements MultiTouchGestureHelper.DispatchEventCallback {
        @Override
        public boolean processEvent(MotionEvent event) {
            return false;
        }
    }

    private static final String TAG = "MainApp";
    private static MainApp instance;
    private String CDKey1;
    private String CDKey2;
    private int SStoPdfType;
    private DocumentBinder activeBinder;
    private View activeView;
    private BrowserKit browserKit;
    private BrowserViewInterFace browserView;
    private ChoiceDataSource choiceDataSource;
    private boolean closed;
    private SimpleDateFormat dateFormat;
    private String downloadURL;
    private ExportLongPictureView exportLongPictureView;
    private RelativeLayout formulaToolbarContainer;
    private Color[] gradientColorArray;
    private float[] gradientFactorArray;
    private boolean hideInk;
    private ApplicationPane iControl;
    private int iHeight;
    private int iWidth;
    private float initZoomValue;
    public boolean isHorizontal;
    private boolean isLongPicViewShow;
    private boolean isSaveAsPDFProcessing;
    private boolean isWPScrolling;
    private IsfKit isfKit;
    boolean isundo;
    boolean isundoing;
    private File longPicFile;
    private GridView longPicGridView;
    private File longPicImageFile;
    private ProgressBar longPicProgressBar;
    private View longPictureView;
    private AutoSaveHandle mAutoSaveHandle;
    private FileReaderHandler mFileReaderHandler;
    private OnFileOpen mListenerFileOpen;
    private GridView mPreviewGridView;
    /**
     * 当前的文件类型
     * */
    private int msFileType;
    private MultiTouchGestureHelper multiTouchGestureHelper;
    private MyAdapter myAdapter;
    private Document oDoc;
    private IYozoApplication.OpenCallback openCallback;
    private String openFilePath;
    private short[] pageMargin;
    private Bounds pgPlayRectangle;
    private PresentationView pview;
    private boolean readfileEnd;
    private String returnValue;
    private boolean reviseFlag;
    private RelativeLayout rl_chart_datasource_bar;
    private LinearLayout rl_frame_bottom;
    private RelativeLayout rl_sheet_bar;
    private boolean saveFile;
    private TextView saveToPicture;
    public Size screenSize;
    private boolean scrollFlag;
    private String sendFileName;
    private EditController shapeMediator;
    protected int shapeMode;
    private RelativeLayout shareViewButtons;
    private RelativeLayout ssViewFrame;
    private int statusBarHeight;
    private TextView sureLongPic;
    private WeakReference<Toast> toastRef;
    private int toolbarHeight;
    private TextView tv;
    private String uploadURL;
    private FrameLayout viewContainer;
    private int viewHeight;
    private int viewMode;
    private View view_sheet_shadow;
    private boolean willDispose;
    WordProcessor wordProcessor;
    private boolean fullScreen = false;
    private boolean pgPlay = false;
    private boolean isNewFile = false;
    public boolean fileRelevance = false;
    private int applicationType = -1;
    private int[] shapeType = {-1, -1, -1};
    private Hashtable serviceTable = new Hashtable();
    private HtmlReadView htmlReadView = null;
    private DocumentView pgBrowserView = null;
    private ViewPositionInfo pgViewPositionInfo = new ViewPositionInfo();
    private boolean isOA = false;
    public boolean openDialogFlag = true;
    private boolean isOpen = false;
    private boolean isFullOpen = false;
    private int reviseStatus = -2;
    private boolean inkUpdateFlag = true;
    public int is_split_control = -1;
    public boolean is_isf_stop = false;
    private SpreadsheetTabBar spreadsheetTabBar = null;
    private SheetTabBarPhone sheetTabBarPhone = null;
    private SheetTabBarPadPro sheetTabBarPadPro = null;
    private boolean isSwitchSheet = false;
    private final ArrayList<View> mChildren_PgPlay = new ArrayList<>();
    private String longPicFilePath = null;
    private String longPicFileName = null;
    private boolean isShareAndUnSave = false;
    public int undoCount = Integer.MIN_VALUE;
    private boolean canUndo = false;
    private boolean canRedo = false;
    private Rect vRect = new Rect();
    private Runnable sheetEvent = new Runnable() {
        @Override
        public void run() {
            // Fires only when the current pane is a sheet control; its view is then treated as a
            // SheetTable.
            if (MainApp.this.iControl instanceof SheetControl) {
                ((SheetTable) MainApp.this.iControl.getView()).getActiveSheet().fireEvent(1090519048L);
            }
        }
    };
    private int initialHeight = 0;
    private boolean configurationChanged = false;
    private boolean hideSoftInputManual = false;
    boolean higgLightFlag = false;
    private int titleIndex = -1;
    private PromptDialog.ChoiceListener listener = new PromptDialog.ChoiceListener() {
        @Override
        public void onChoose(int positiveChoice) {
            // The chosen option is ignored; the selection moves to cell (0, 0) only when a
            // SheetTable is showing.
            View v = MainApp.getInstance().getApplicationPane().getView();
            if (v instanceof SheetTable) {
                ((SheetTable) v).getSelectBorder().moveTo(0, 0);
                MainApp.getInstance().dialogHide();
            }
        }
    };
    private List<WPDocumentStructureParam> wpDocumentStructureNodeList = new ArrayList<>();
    private boolean bSetDocumentListener = false;
    /**
     * Created with the no-argument Handler constructor, so it uses the looper of the thread that
     * builds this view. Any message, whatever its code, rebuilds the structure text.
     */
    private Handler documentChangeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            getWPDocumentStructureText();
        }
    };
    private Bitmap mTempDrawingCache = null;
    private boolean isSaveasPdf = false;
    private Handler.Callback mainHandlerCallback = new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            // Falls back to 100 when action value 13 is not set.
            float zoomValue = 100.0F;
            switch (msg.what) {
                // Cases that break fall through to return true; only unknown codes return false.
                case 10000001:
                    break;
                case 10000002: {
                    //更新文档缩放值
                    Object var = getActionValue(13);
                    if (var != null) {
                        zoomValue = ((Integer) var).intValue();
                    }
                    if (browserView != null) {
                        browserView.setZoomValue(zoomValue);
                        browserView.resizeView();
                    }
                    break;
                }
                case 10000003: {
                    //适合宽度，保持相对滚动位置
                    if (iControl.getView() instanceof EWord) {
                        TextEditor wpview = (EWord) iControl.getView();
                        float scZoom = SheetManager.getInstance().getCurrentViweZoom(wpview) * 100.0F;
                        float vy = wpview.getScrollY();
                        float thatZoom = getWpFitZoom(true);
                        actionEvent(13, thatZoom);
                        // Worked example: at 150% zoom with scrollY 3000, fitting to 100% gives
                        // 3000 / 150 * 100 = 2000, so the same relative spot stays at the top. vy
                        // and scZoom are read before actionEvent(13, ...) so the ratio uses the
                        // old position and zoom.
                        wpview.scrollTo(0, (int) (vy / scZoom * thatZoom));
                    } else {
                        float zoom = getWpFitZoom(true);
                        actionEvent(13, zoom);
                    }
                    return true;
                }
                case 10000004:
                    actionEvent(153, false);
                    return true;
                case 10000005:
                    ProgressDialogUtil.Instance()
                            .setMessage(getResources().getString(R.string.a0000_continueload));
                    return true;
                case 10000007:
                    return true;
                default:
                    return false;
            }
            return true;
        }
    };

    /**
     * Bound to the main looper, so messages sent from any thread are handled on the UI thread.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper(), mainHandlerCallback);
    private boolean isAddLongPicView = false;
    private List<Integer> selectLongPicList = new ArrayList<>();
    private boolean noThreadLoadImage = true;
    private boolean longPicIsSave = false;
    private boolean isChangeLongPicItem = false;
    private View stopPreViewScrollView = null;
    private boolean isExportSingleImg = false;
    private Activity activity;
    private MainControl mainControl;

    public MainApp(Activity context) {
        super(context);
        new ResLoad(context);
        activity = context;
        this.setId(R.id.a0000_main_view_container);
        isOpen = false;
        isFullOpen = false;
        FontKit.init(getContext());
        // The static instance always points to the most recently constructed MainApp and is null
        // before the first one exists.
        instance = this;
        // The handler is installed on the thread running this constructor, not on every thread.
        Thread.currentThread().setUncaughtExceptionHandler(new UC(activity));
        mainControl = new MainControl();
    }

    private void beforeSaveForReadView() {
        isundo = true;
    }

    private void buildDrawingCacheDefault() {
        // Calls FrameLayout's implementation directly, bypassing any override in this class.
        super.buildDrawingCache();
    }

    public static Bitmap createBitmap(int resId) {
        // Requires an instance to exist; unlike getResourceString there is no null check.
        return BitmapFactory.decodeResource(instance.getResources(), resId);
    }

    private Bitmap getDrawingCacheDefault() {
        // Calls FrameLayout's implementation directly, bypassing any override in this class.
        return super.getDrawingCache();
    }

    public static final MainApp getInstance() {
        return instance;
    }

    public static String getResourceString(int resId) {
        if (instance != null) {
            return instance.activity.getString(resId);
        }
        // Returns "" when no MainApp has been created yet.
        return "";
    }

    private void initView() {
        checkAppType();

        // Float.valueOf throws NumberFormatException if this resource is not a number.
        TouchSettings.touchZoom = Float.valueOf(activity.getResources().getString(R.string.a0000_TOUCH_ZOOM));

        Display oDisplay = ((WindowManager) activity.getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay();

        iWidth = oDisplay.getWidth();
        iHeight = oDisplay.getHeight();
        // Uses toolbarHeight and statusBarHeight as they stand when initView runs.
        viewHeight = iHeight - toolbarHeight - statusBarHeight;

        MainTool.setContext(activity);

        longPictureView = LayoutInflater.from(activity).inflate(R.layout.yozo_ui_export_long_picture, null);
    }

    /**
     * 获取文件的真实类型
     */
    private void judgeFileConsitent(String filePath) {
        String realType = "";
        switch (msFileType) {
            case 4:
                realType = "doc";
                break;
            case 28:
                realType = "docx";
                break;
            case 5:
                realType = "xls";
                break;
            case 27:
                realType = "xlsx";
                break;
            case 6:
                realType = "ppt";
                break;
            case 29:
                realType = "pptx";
                break;
        }
        // For a file type not listed above, realType stays "" and endsWith("") is true, so no
        // toast is shown. The match is case-sensitive. Templates under the external cache
        // "mouldDownLoad" folder and new files are never checked.
        if (null != filePath && !filePath.endsWith(realType) &&
                !isNewFile() && !filePath.contains(activity.getExternalCacheDir().getAbsolutePath()
                + File.separator + "mouldDownLoad")) {
            Toast.makeText(activity, activity.getString(R.string.yozo_ui_file_real_type) + realType,
                    Toast.LENGTH_SHORT).show();
        }
    }

    private void processDialogDismiss() {
        switch (applicationType) {
            case 1: {
                // Type 1 assumes iControl is a WordProcessor; the other cases cast the same way
                // for their type.
                WordProcessor wp = (WordProcessor) iControl;
                final TextEditor wordControl = wp.getEditorView();
                if (wordControl.getCaret().isActive()
                        && !hideSoftInputManual) {
                    // The keyboard is reopened after 200 ms, and only if the caret is still active
                    // and the keyboard was up when the dialog opened.
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            wordControl.showSoftInput();
                        }
                    }, 200);
                }
                break;
            }

            case 2: {
                PresentationView pp = (PresentationView) iControl;
                SlideView slideControl = (SlideView) pp.getPresentation().getSlidePane().getView();
                if (slideControl.isEditing()
                        && !hideSoftInputManual) {
                    View slideEditor = slideControl.getEditor();
                    if (slideEditor instanceof EWord) {
                        final TextEditor wordControl1 = (EWord) slideEditor;
                        postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                wordControl1.showSoftInput();
                            }
                        }, 200);
                    }
                }
                break;
            }
            case 0: {
                final SheetTable table = getActiveTable();
                if (table.isCellEditing() && !hideSoftInputManual) {
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            table.showSoftInput();
                        }
                    }, 200);
                }
                break;
            }
        }
    }

    private void processDialogShow() {
        // Records whether the keyboard was already hidden when the dialog opened.
        // processDialogDismiss reads this, so this must run first.
        hideSoftInputManual = !isSoftInputPopup();
    }

    /**
     * 导出长图
     * */
    private void saveLongPicOrSinglePic() {
        if (exportLongPictureView == null)
            return;

        String filePath = getFilePath();

        String fileName = new File(filePath).getName();
        // Cuts at the first dot, so "report.v2.docx" becomes "report". A name starting with a dot
        // (index 0) is kept whole.
        int index = fileName.indexOf(".");
        if (index > 0) {
            fileName = fileName.substring(0, index);
        }
        longPicFileName = fileName;
        if (isExportSingleImg) {
            //导出单张图片
            setLongPicButtonUnClickAble();
            switch (getAppType()) {
                case 1: {
                    TextEditor editorView = getInstance().getWordProcessor().getEditorView();
                    exportLongPictureView.exportWpSingleImage(editorView, longPicFileName);
                    break;
                }
                case 2:
                    exportLongPictureView.exportPgSingleImage(longPicFileName);
                    break;
                default:
                    break;
            }

        } else {
            //导出长图
            longPicFilePath = getLongPicFileFile(longPicFileName).getAbsolutePath();
            setLongPicButtonUnClickAble();
            // An empty selection means every page is exported.
            if (selectLongPicList.size() == 0) {
                selectAllLongPic();
            }
            switch (getAppType()) {
                case 1: {
                    TextEditor editorView = getInstance().getWordProcessor().getEditorView();
                    exportLongPictureView.exportWpImage(editorView, longPicFilePath);
                    break;
                }
                case 2:
                    exportLongPictureView.exportPptImage(longPicFilePath);
                    break;
                default:
                    break;
            }
        }
    }

    private void savePgEditViewInfo() {
        // Edit view keeps only the slide index; scroll, zoom and rect stay at their reset values.
        pgViewPositionInfo.reset();
        int slideIndex = getPresentationView().getPresentation().getSlideIndex();
        pgViewPositionInfo.setPageIndex(slideIndex);
    }

    private void savePgReadViewInfo() {
        // Reset first, so a stale page rect is not kept when getPageRect returns null.
        pgViewPositionInfo.reset();
        int pageIndex = pgBrowserView.getCurrentPage(false);
        pgViewPositionInfo.setPageIndex(pageIndex);
        RectF pageRect = pgBrowserView.getPageRect(pageIndex);
        if (pageRect != null) {
            pgViewPositionInfo.setPageRect(pageRect);
        }
        PointF scrollPoint = pgBrowserView.getScrollPoint(false);
        pgViewPositionInfo.setScrollX(scrollPoint.x);
        pgViewPositionInfo.setScrollY(scrollPoint.y);
        pgViewPositionInfo.setZoom(pgBrowserView.getZoom());
    }

    private boolean saveToPhoto(String fileName) {
        try {
            longPicFile = getImageFileName(fileName);
            OutputStream stream = null;
            try {
                stream = new FileOutputStream(longPicFile);
                // BitmapFactory.decodeFile returns null when the file cannot be decoded; the
                // resulting exception is caught below and reported as false. PNG is lossless, so
                // the quality argument 100 has no effect.
                BitmapFactory.decodeFile(fileName).compress(Bitmap.CompressFormat.PNG, 100, stream);
                stream.flush();
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                longPicFile.delete();
                return false;
            } finally {
                if (stream != null) {
                    stream.close();
                }
                deleteUnSaveLongPicture(fileName);
                longPicIsSave = true;
                longPicFilePath = longPicFile.getPath();
            }
        } catch (IOException e) {
            e.printStackTrace();
            return true;
        }
    }

    private void scrollViewToPositionPG() {
        setPresentationIndex(pgViewPositionInfo.getPageIndex());
    }

    private void setPresentationIndex(int index) {
        PresentationModel presentation = getPresentationView().getPresentation();
        // The slide is changed only when the index differs, avoiding a redundant switch.
        if (index != presentation.getSlideIndex()) {
            PUtilities.changeSlideNo(presentation, index);
        }
    }

    private int setSavingState() {
        // 0 means no save is pending. Word processing (type 1) returns 2 and leaves saveFile set;
        // every other type returns 1 and clears it.
        int sign = 0;
        if (saveFile) {
            if (applicationType == 1) {
                sign = 2;
            } else {
                sign = 1;
                saveFile = false;
            }
        }
        return sign;
    }

    private void setViewStatusInSSselectRange(boolean inSelectRange) {
        if (inSelectRange) {
            formulaToolbarContainer.setVisibility(View.GONE);
        } else {
            formulaToolbarContainer.setVisibility(View.VISIBLE);
        }
        getMainControl().setInSelectRange(inSelectRange);
        // The tab bar is refreshed so it picks up the new select-range state.
        sheetTabBarPadPro.refresh();
    }

    private void setupScaleMotionProxy(FrameLayout container, final View appView) {
        if (container == null) {
            return;
        }
        // Any earlier proxy is removed, so repeated calls leave exactly one motion proxy in the
        // container.
        View oldProxy = container.findViewById(R.id.a0000_scale_motion_helper_layout_id);
        if (oldProxy != null) {
            container.removeView(oldProxy);
        }
        final FrameLayout motionProxy = new FrameLayout(activity);
        motionProxy.setId(R.id.a0000_scale_motion_helper_layout_id);
        AppTransformCallback transformCallback = new AppTransformCallback() {
            @Override
            public boolean canScale() {
                // 适应屏幕视图下不允许缩放
                if (applicationType == 1) {
                    EWord eWord = getEWord();
                    if (eWord != null && eWord.isFitScreenView()) {
                        return false;
                    }
                }
                return super.canScale();
            }

            @Override
            public View getAppView() {
                return appView;
            }

            @Override
            public ViewGroup getViewContainer() {
                return motionProxy;
            }
        };
        DispatchEventCallback eventCallback = new DispatchEventCallback() {
            @Override
            public boolean processEvent(MotionEvent event) {
                // In sign view without split control, every event goes to the ink view and is
                // consumed, even when there is no ink view.
                if (isSignView()) {
                    if (is_split_control != 1) {
                        if (isfKit.getInkView() != null) {
                            isfKit.getInkView().dispatchTouchEvent(event);
                        }
                        return true;
                    }
                    // 分屏时只把手写笔和橡皮擦的事件交给墨迹
                    int toolType = event.getToolType(0);
                    if (toolType == MotionEvent.TOOL_TYPE_STYLUS || toolType == MotionEvent.TOOL_TYPE_ERASER) {
                        isfKit.getInkView().dispatchTouchEvent(event);
                        return true;
                    }
                }
                appView.dispatchTouchEvent(event);
                if (applicationType == 2) {
                    ShapeMouseEvent mouseEvent = pview.getNormalView().getSlideView().getMouseEvent();
                    if (mouseEvent.isMoveObject()) {
                        return true;
                    }
                    int draggedIndex = mouseEvent.getDraggedIndex();
                    // These dragged-index values, and 0 to 7 below, end handling here. Other
                    // values go on to the default processing.
                    if (draggedIndex == 10 || draggedIndex == 100) {
                        return true;
                    }
                    switch (draggedIndex) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                            return true;
                        default:
                            break;
                    }
                } else if (applicationType == 1) {
                    EWord eWord = getEWord();
                    if (eWord != null && eWord.isFitScreenView()) {
                        return true;
                    }
                }
                // The base DispatchEventCallback always returns false.
                return super.processEvent(event);
            }
        };
        MultiTouchGestureHelper.DispatchTouchDownCallBack touchDownCallBack =
                new MultiTouchGestureHelper.DispatchTouchDownCallBack() {
            @Override
            public void onTouchDown() {
                // Any touch-down restarts the auto-save countdown kept by mAutoSaveHandle.
                if (mAutoSaveHandle != null) {
                    mAutoSaveHandle.reset();
                }
            }
        };
        multiTouchGestureHelper = new MultiTouchGestureHelper(activity, transformCallback, null,
                eventCallback, null, null, touchDownCallBack);
        motionProxy.setOnTouchListener(multiTouchGestureHelper);
        // -1, -1 is MATCH_PARENT for both width and height, so the proxy covers the whole
        // container.
        container.addView(motionProxy, -1, -1);
    }
}
