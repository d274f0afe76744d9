/*
 * Hosts an office document on Android as a FrameLayout: openFile settles the file type,
 * FileReaderHandler loads the file, and createView builds the spreadsheet, word-processing,
 * presentation, HTML or PDF view inside the main container with a gesture proxy on top. Most later
 * methods depend on state that createView leaves behind: msFileType, applicationType (0 sheet, 1
 * word, 2 presentation, 4 HTML, 38 PDF), iControl, activeView, shapeMediator and isfKit. Commands
 * arrive at actionEvent and queries at getActionValue; each answers some ids itself and hands the
 * rest to iControl. viewMode (0 read, 1 edit, 2 sign) chooses between editing and browsing views,
 * and dispose tears everything down and clears the static instance.
 */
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

import com.android.b.a.ae;
import com.android.b.a.g;
import com.android.b.a.j;
import com.android.b.a.b.b;
import com.pdfview.DocumentView;
import com.pdfview.listener.DocumentViewListener;
import com.office.browser.BrowserKit;
import com.office.browser.BrowserViewInterFace;
import com.syrotro.office.IYozoApplication;
import com.syrotro.office.base.R;

import emo.main.registration.Registration;
import emo.app.TouchSettings;
import emo.commonkit.font.FontKit;
import emo.doors.DocumentBinder;
import emo.html.HtmlReadView;
import emo.main.thumbnail.MyAdapter;
import emo.pg.model.PresentationModel;
import emo.pg.ptext.PUtilities;
import emo.pg.view.PresentationView;
import emo.pg.view.SlideView;
import emo.resource.core.loader.ResLoad;
import emo.shape.ShapeMouseEvent;
import emo.shape.warp.EditController;
import emo.ss.beans.tabbar.SpreadsheetTabBar;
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
import com.pdfview.PgViewPositionInfo;
import com.office.browser.pg.BrowserPgView;
import com.syrotro.ui.cmcc.CopyPasteDialog;
import emo.commonkit.drawing.InkConfig;
import emo.system.AppDirs;
import java.io.FileNotFoundException;
import java.io.RandomAccessFile;
import java.util.Vector;
import android.os.Bundle;
import com.syrotro.weLink.WeLinkUtil;
import emo.commonkit.ObjectTextUtil;
import emo.commonkit.ValueMapper;
import emo.doors.config.DocumentConfig;
import emo.drawing.format.fill.DrawingFill;
import emo.drawing.grid.Sheet;
import emo.drawing.object.EditorView;
import emo.drawing.object.ShapeSettings;
import emo.shape.ObjectView;
import emo.shape.StateEventFactory;
import emo.shape.control.LineFormatHelper;
import emo.shape.control.ObjectFormatHelper;
import emo.shape.control.ShapeFormatHelper;
import emo.shape.model.GeoHelper;
import emo.simpletext.editor.TextEditor;
import emo.ss.beans.tabbar.SheetChoiceSource;
import emo.ss.beans.tabbar.SheetTabBar;
import emo.ss.beans.tabbar.SheetTabBar2;
import emo.ss.beans.tabbar.SheetTabBarHandler;
import emo.ss.control.SheetControl;
import emo.ss.control.SheetTable;
import emo.ss1.SheetData;
import emo.system.ErrorLog;
import emo.text.element.TextPositions;
import emo.wp.control.WordControl;
import emo.wp.funcs.find.WpGoto;
import emo.wp.funcs.wpshape.WPShapeMediator;
import android.content.Intent;
import android.view.Gravity;
import android.view.KeyEvent;
import com.pdfview.PdfView;
import com.pdfview.ZoomModel2;
import emo.commonkit.DimensionUtil;
import emo.doors.PropertySet;
import emo.pdf.core.DocBinder;
import emo.simpletext.model.STAttrStyleManager;
import emo.ss.beans.formulabar.FormulaBarViewInteractive;
import emo.ss.beans.formulabar.FunctionListPane;
import emo.ss.control.FormulaPanel;
import emo.ss.main.SsControl;
import emo.ss.ui.message.MessagePanel;
import emo.wp.funcs.track.TrackHandler;
import com.android.internal.awt.AndroidGraphics2D;
import emo.doors.DocumentFactory;
import emo.main.thumbnail.ImageLoader;
import emo.system.link.ClipBoard;
import emo.edit.popup.SelectionMenu;
import emo.ink.InkUtility;
import emo.simpletext.model.TextModelState;
import emo.chart.undo.ChartObject;
import emo.commonkit.UnitKit;
import emo.draw.layout.view.ViewRootNode;
import emo.draw.shape.AutoShapeManager;
import emo.format.style.ShapeStyle;
import emo.shape.fill.ShapeUtils;
import emo.shape.warp.ArrayModel;
import emo.shape.warp.ShapeHelper;
import emo.shape.warp.WarpUtils;
import emo.ss.beans.border.SelectBorder;
import emo.ss.editor.cell.TextCellEditor;
import emo.table.control.TableControl;
import emo.wp.control.TextObject;
import emo.wp.view.PageView;
import emo.wp.view.ScaleUtils;
import emo.wp.view.WordPosition;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Environment;
import emo.common.text.document.Attributes;
import emo.common.text.document.DocumentEvent;
import emo.common.text.document.DocumentListener;
import emo.common.text.document.ParagraphElement;
import emo.common.text.view.INode;
import emo.kernel.document.OfficeDocument;
import emo.pg.model.PBDocument;
import emo.simpletext.attribute.AttrDecoder;
import emo.simpletext.attribute.ParaAttrDecoder;
import emo.simpletext.control.SheetManager;
import emo.ss.control.TablePane;
import emo.ss.control.TableView;
import emo.wp.model.AttributeStyleManager;
import emo.wp.model.TextExtractor;
import emo.wp.model.WPDocument;
import emo.wp.view.PageSpan;
import emo.wp.view.PageView2;
import emo.wp.view.WordRootView;
import java.util.Date;
import android.content.res.Configuration;
import android.view.inputmethod.InputMethodManager;
import emo.api.shape.DrawObject;
import emo.wp.control.WPManager;
import android.app.AlertDialog;
import android.content.DialogInterface;
import emo.base.data.ChartData;
import emo.chart.control.VChart;
import emo.commonkit.ColorUtil;
import emo.commonkit.Converter;
import emo.doc.api.view.RootView;
import emo.doc.common.SheetKit;
import emo.pg.model.WaterMarkSetting;
import emo.simpletext.control.TextKit;
import emo.simpletext.control.TextMediator;
import emo.wp.control.WordActionManager;
import emo.wp.control.WordPane;
import emo.wp.control.WordView;
import java.io.FileInputStream;
import android.net.Uri;
import android.os.AsyncTask;
import emo.doc.io.load.LoadParams;
import emo.pg.model.slide.Slide;
import emo.simpletext.model.TextAttributes;
import emo.wp.format.page.PageSetupHelper;
import emo.wp.layout.TextLocation;
import android.text.TextUtils;
import com.android.b.a.e.e;
import emo.content.EditableContent;
import emo.doors.undo.UndoableDocument;
import emo.model.book.WorkbookModel;
import emo.model.event.change.ModelChangeEvent;
import emo.model.shape.ObjectContent;
import emo.model.shape.ShapeRegistry;

/**
 * 主程序
 * 主APP
 *
 * 应用程序主窗口
 *
 * 主界面容器
 *
 * MainApp is the root container on Android.
 *
 * <p>It opens documents and hosts the Writer, Spreadsheet and Presentation views.
 */
public class MainApp extends FrameLayout implements View.OnClickListener,
        View.OnTouchListener, AdapterView.OnItemClickListener, b, DocumentViewListener {

    /**
     * A class that holds the meta info of a node in the structure of a word document.
     *
     * One outline entry. level is the heading level from 1 to 9, pos is the entry's index among
     * the collected headings, and startOffset is the paragraph's start offset in the document.
     *
     * Non-static inner class, so each instance needs an enclosing MainApp. The fields are mutable
     * through the setters.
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

        /**
         * Stores the values as given. The outline builder passes a running pos that counts only
         * the headings it keeps, so pos runs 0, 1, 2 with no gaps even when paragraphs between
         * headings are skipped.
         */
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
     *
	 * Returns false so no event is consumed by this callback.
	 */
    private static class DispatchEventCallback implements MultiTouchGestureHelper.DispatchEventCallback {
        @Override
        public boolean processEvent(MotionEvent event) {
            return false;
        }
    }

    private static final String TAG = "MainApp";
    /**
     * Static handle to the most recently constructed view, set by the constructor and nulled by
     * dispose. getInstance, createBitmap and the many internal getInstance() calls rely on it, so
     * they must not run before construction or after dispose; getResourceString is the one static
     * helper here that checks for null and falls back to an empty string.
     */
    private static MainApp instance;
    private String CDKey1;
    private String CDKey2;
    private int SStoPdfType;
    /**
     * 数据绑定器
     */
    private DocumentBinder activeBinder;
    private View activeView;
    private BrowserKit browserKit;
    /**
     * 浏览器视图
     */
    private BrowserViewInterFace browserView;

    /**
     * 图表数据源选择
     */
    private SheetChoiceSource choiceDataSource;
    private boolean closed;
    private SimpleDateFormat dateFormat;
    private String downloadURL;
    private ExportLongPictureView exportLongPictureView;
    private RelativeLayout formulaToolbarContainer;
    private g[] gradientColorArray;
    private float[] gradientFactorArray;
    /**
     * 隐藏墨迹标识
     */
    //是否隐藏墨迹
    private boolean hideInk;
    /**
     * 应用控制层
     */
    private ApplicationPane iControl;
    private int iHeight;
    private int iWidth;
    private float initZoomValue;
    /**
     * 是否横屏
     */
    public boolean isHorizontal;
    private boolean isLongPicViewShow;
    private boolean isSaveAsPDFProcessing;
    private boolean isWPScrolling;

    /**
     * 墨迹工具
     */
    private InkConfig isfKit;
    boolean isundo;
    boolean isundoing;
    private File longPicFile;
    private GridView longPicGridView;
    private File longPicImageFile;
    private ProgressBar longPicProgressBar;
    private View longPictureView;
    /**
     * Created in onFileEnd once a document has loaded. Touch-downs on the gesture proxy call reset
     * on it, presentation play and full-screen changes pass pgPlay to it, and dispose stops it;
     * until a load finishes it is null and each use here checks for that.
     */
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
    private OfficeDocument oDoc;
    private IYozoApplication.OpenCallback openCallback;
    private String openFilePath;
    /**
     * Margins of the first section, read by createView for the blank-template scroll. onFileEnd
     * and onRefreshLayout set it back to null after a relayout.
     */
    private short[] pageMargin;
    private ae pgPlayRectangle;
    private PresentationView pview;
    private boolean readfileEnd;
    private String returnValue;
    /**
     * 修订标志位
     */
    private boolean reviseFlag;
    private RelativeLayout rl_chart_datasource_bar;
    private LinearLayout rl_frame_bottom;
    private RelativeLayout rl_sheet_bar;
    private boolean saveFile;
    private TextView saveToPicture;
    /**
     * Built lazily from iWidth and iHeight on the first getScreenSize call and not rebuilt
     * afterwards, so it keeps the size from that moment even after a rotation.
     */
    public j screenSize;
    private boolean scrollFlag;
    private String sendFileName;
    /**
     * 图形对象处理
     */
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
    /**
     * 视图模式
     */
    private int viewMode;
    private View view_sheet_shadow;
    private boolean willDispose;
    WordProcessor wordProcessor;
    private boolean fullScreen = false;
    private boolean pgPlay = false;
    private boolean isNewFile = false;
    public boolean fileRelevance = false;
    /**
     * 应用文档类型
     */
    //当前文档类型：0，表格，1，文字，2，演示
	//应用类型，由updateStatus()根据msFileType设置
    private int applicationType = -1;
    /**
     * Starts as three -1 slots; getShapeMode replaces it with {1, 0, 5} at the moment it switches
     * shapeMode to 1.
     */
    private int[] shapeType = {-1, -1, -1};
    //存储外部服务
    private Hashtable serviceTable = new Hashtable();
    //阅读模式下的控件
    private HtmlReadView htmlReadView = null;
    /**
     * Phone-only paged reader for presentations in read mode. ConfigurationChanged and
     * setSwitchPgView(false) create it, while rotation, switching to edit and dispose release it
     * and set it to null. Several methods treat null as no reader being shown.
     */
    private DocumentView pgBrowserView = null;
    /**
     * Carries the reading position across view swaps. savePgEditViewInfo and savePgReadViewInfo
     * fill it before a presentation view is removed, and ConfigurationChanged, setSwitchPgView and
     * scrollViewToPositionPG read it back when the replacement view is built.
     */
    private PgViewPositionInfo pgViewPositionInfo = new PgViewPositionInfo();
	//是否是oa版
    private boolean isOA = false;
    public boolean openDialogFlag = true;
    private boolean isOpen = false;
    private boolean isFullOpen = false;
    /**
     * 修订当前状态
     */
    private int reviseStatus = -2;
    /**
     * 手写是否刷新标志
     */
    private boolean inkUpdateFlag = true;
    /**
     * 拆分控制
     */
    public int is_split_control = -1;
    public boolean is_isf_stop = false;
    /**
     * 底部工作表选项卡工具条
     */
    private SpreadsheetTabBar spreadsheetTabBar = null;

    /**
     * phone端的
     */
    private SheetTabBar2 sheetTabBarPhone = null;

    /**
     * pad-pc的sheetTabBar
     */
    private SheetTabBar sheetTabBarPadPro = null;
    /**
     * 是否切换过工作表
     */
    private boolean isSwitchSheet = false;
    /**
     * Children of the main container that startShow removes while a slide show view fills it;
     * endShow adds them back in their original order and empties the list.
     */
    private final ArrayList<View> mChildren_PgPlay = new ArrayList<>();
    private String longPicFilePath = null;
    private String longPicFileName = null;
    private boolean isShareAndUnSave = false;
    /**
     * Starts at Integer.MIN_VALUE and is increased by one in updateUndo(UndoableDocument) for each
     * non-null document it receives.
     */
    public int undoCount = Integer.MIN_VALUE;
    private boolean canUndo = false;
    private boolean canRedo = false;
    /**
     * Scratch rectangle reused by setPageNum to place the page toast at this view's on-screen
     * corner without allocating a new one each time.
     */
    private Rect vRect = new Rect();
	// Notifies the active sheet of the spreadsheet view
    private Runnable sheetEvent = new Runnable() {
        @Override
        public void run() {
            if (MainApp.this.iControl instanceof SheetControl) {
                ((SheetTable) MainApp.this.iControl.getView()).getActiveSheet().fireEvent(1090519048L);
            }
        }
    };
    /**
     * Tallest height seen in the current orientation. onSizeChanged raises it and resets it after
     * a rotation, and isSoftInputPopup reads any smaller height as the soft keyboard taking space.
     */
    private int initialHeight = 0;
    private boolean configurationChanged = false;
    /**
     * True when the keyboard was already hidden as a dialog opened; processDialogDismiss then
     * leaves it closed.
     */
    private boolean hideSoftInputManual = false;
    boolean higgLightFlag = false;
    // 大纲目录索引
    private int titleIndex = -1;
    /**
     * Choice handler for the not-supported prompt of event 475. Whatever the choice, when the pane
     * is a SheetTable its selection moves to row 0, column 0 and dialogs are hidden; for other
     * panes the choice has no effect.
     */
    private PromptDialog.ChoiceListener listener = new PromptDialog.ChoiceListener() {
        @Override
        public void onChoose(int positiveChoice) {
            View v = MainApp.getInstance().getApplicationPane().getView();
            if (v instanceof SheetTable) {
                ((SheetTable) v).getSelectBorder().moveTo(0, 0);
                MainApp.getInstance().dialogHide();
            }
        }
    };
    private List<WPDocumentStructureParam> wpDocumentStructureNodeList = new ArrayList<>();
    /**
     * Makes getWPDocumentStructureText attach its document listener only on its first call, so
     * repeated rebuilds do not add more listeners and duplicate messages.
     */
    private boolean bSetDocumentListener = false;
    /**
     * Created with the no-argument Handler constructor, so it uses the looper of the thread that
     * builds this view. Any message, whatever its code, rebuilds the structure text.
     */
    // 文档结构变化后重新获取大纲
    private Handler documentChangeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            getWPDocumentStructureText();
        }
    };
    /**
     * Holds the bitmap captured by the last posted getDrawingCache run; getDrawingCache returns
     * this stored value rather than a fresh one.
     */
    private Bitmap mTempDrawingCache = null;
    private boolean isSaveasPdf = false;
    /**
     * Handles MainApp's own message codes on the main looper. Recognised codes return true; any
     * other returns false, which lets Handler fall back to its own handleMessage.
     */
    private Handler.Callback mainHandlerCallback = new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            // Defaults to 100 and is replaced only when action 13 returns a value.
            float zoomValue = 100.0F;
            switch (msg.what) {
                case 10000001:
                    break;
                // Sent 200 ms after setPG_WPFitScreen turns on slide auto-fit, so the browser view
                // takes the new zoom and resizes itself.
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
                        // The scroll position is scaled by the ratio of new to old zoom: with
                        // scrollY 2000 at 100 and a fit zoom of 150, the view scrolls to 2000 /
                        // 100 * 150 = 3000, keeping the same text at the top of the screen.
                        wpview.scrollTo(0, (int) (vy / scZoom * thatZoom));
                    } else {
                        float zoom = getWpFitZoom(true);
                        actionEvent(13, zoom);
                    }
                    return true;
                }
                // Saves in place without closing, through event 153 with false.
                case 10000004:
                    actionEvent(153, false);
                    return true;
                // Replaces the progress dialog text with the continue-loading string.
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
     *
     * The handler is bound to the main looper, so its messages, including the delayed image open,
     * run on the UI thread whichever thread posts them.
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

    /**
     * Must run on a thread with a looper, since the documentChangeHandler field initialiser builds
     * a Handler for the current thread. Registers this view as the static instance, prepares
     * resources and fonts, and installs an uncaught-exception handler on the constructing thread
     * only; the MainControl made last is what getMainControl returns until dispose.
     */
    public MainApp(Activity context) {
        super(context);
        new ResLoad(context);
        activity = context;
        this.setId(R.id.a0000_main_view_container);
        isOpen = false;
        isFullOpen = false;
        FontKit.init(getContext());
        instance = this;
        Thread.currentThread().setUncaughtExceptionHandler(new UC(activity));
        mainControl = new MainControl();
    }

    /**
     * Arms afterSaveForReadView, which then undoes the last change instead of closing the save
     * dialogs.
     */
    private void beforeSaveForReadView() {
        isundo = true;
    }

    /**
     * Calls the View implementation directly; the public buildDrawingCache override below only
     * posts a call to this method.
     */
    private void buildDrawingCacheDefault() {
        super.buildDrawingCache();
    }

    public static Bitmap createBitmap(int resId) {
        return BitmapFactory.decodeResource(instance.getResources(), resId);
    }

    private Bitmap getDrawingCacheDefault() {
        return super.getDrawingCache();
    }

    public static final MainApp getInstance() {
        return instance;
    }

    /**
     * Returns an empty string instead of failing when no instance exists, for example after
     * dispose.
     */
    public static String getResourceString(int resId) {
        if (instance != null) {
            return instance.activity.getString(resId);
        }
        return "";
    }

    /**
     * Called from openFile once msFileType is settled. It sets applicationType, parses the touch
     * zoom from a string resource, takes the display size, and computes viewHeight as display
     * height minus toolbar and status bar heights; both may still be zero on a first open, and
     * createView recomputes them.
     */
    private void initView() {
        checkAppType();

        TouchSettings.touchZoom = Float.valueOf(activity.getResources().getString(R.string.a0000_TOUCH_ZOOM));

        Display oDisplay = ((WindowManager) activity.getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay();

        iWidth = oDisplay.getWidth();
        iHeight = oDisplay.getHeight();
        viewHeight = iHeight - toolbarHeight - statusBarHeight;

        MainTool.setContext(activity);

        longPictureView = LayoutInflater.from(activity).inflate(R.layout.yozo_ui_export_long_picture, null);
    }

    /**
     * 获取文件的真实类型
     */
    private void judgeFileConsitent(String filePath) {
        // Any type other than the six listed leaves realType empty, and every string ends with the
        // empty string, so those types never show the warning.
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
        // The warning appears only for an existing file whose path lacks the extension of its
        // detected format and which is outside the mouldDownLoad cache folder. Example: a file
        // detected as type 28 but named report.doc fails endsWith("docx"), so the toast names
        // docx.
        if (null != filePath && !filePath.endsWith(realType) &&
                !isNewFile() && !filePath.contains(activity.getExternalCacheDir().getAbsolutePath()
                + File.separator + "mouldDownLoad")) {
            Toast.makeText(activity, activity.getString(R.string.yozo_ui_file_real_type) + realType,
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Runs when a dialog closes (event 430). If the editor of the current type is still active and
     * the keyboard was up when the dialog opened, the keyboard is reopened 200 ms later, once the
     * dialog is gone; a keyboard the user had closed stays closed. Types other than 0, 1 and 2 do
     * nothing.
     */
    private void processDialogDismiss() {
        switch (applicationType) {
            case 1: {
                WordProcessor wp = (WordProcessor) iControl;
                final TextEditor wordControl = wp.getEditorView();
                if (wordControl.getCaret().isActive()
                        && !hideSoftInputManual) {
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
        // Records whether the keyboard was down just before the dialog appeared, using the height
        // test in isSoftInputPopup.
        hideSoftInputManual = !isSoftInputPopup();
    }

    /**
     * 导出长图
     * */
    private void saveLongPicOrSinglePic() {
        // Does nothing until setExportLongPictureView has supplied the export view.
        if (exportLongPictureView == null)
            return;

        String filePath = getFilePath();

        String fileName = new File(filePath).getName();
        // The base name is cut at the first dot, so plan.v2.docx becomes plan; a name starting
        // with a dot keeps its whole text because index 0 is not taken.
        int index = fileName.indexOf(".");
        if (index > 0) {
            fileName = fileName.substring(0, index);
        }
        longPicFileName = fileName;
        // Single-image and long-picture export both make the save and share buttons unclickable
        // before starting, so repeated taps cannot start a second export while one runs.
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
            // An empty grid selection is turned into all pages or slides, so tapping save without
            // picking anything exports the whole document.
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

    /**
     * Only the slide index is kept; reset runs first so values from an earlier reader position do
     * not carry over.
     */
    private void savePgEditViewInfo() {
        pgViewPositionInfo.reset();
        int slideIndex = getPresentationView().getPresentation().getSlideIndex();
        pgViewPositionInfo.setPageIndex(slideIndex);
    }

    /**
     * Captures page, page rectangle when the reader knows it, scroll point and zoom, so a rebuilt
     * reader can reopen at the same spot after rotation or a return from edit mode.
     */
    private void savePgReadViewInfo() {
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

    /**
     * Runs on the saveToPhotoTask worker thread. The exported file is decoded and written again as
     * PNG at quality 100 to a new unique file in the public Pictures folder named after the
     * document. The finally block runs whether or not encoding succeeded: it closes the stream,
     * frees the export bitmap where applicable, marks the picture saved and points longPicFilePath
     * at the new file.
     */
    private boolean saveToPhoto(String fileName) {
        try {
            longPicFile = getImageFileName(fileName);
            OutputStream stream = null;
            try {
                stream = new FileOutputStream(longPicFile);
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

    /**
     * Switches slides only when the target differs from the current one, avoiding a needless
     * change through PUtilities.
     */
    private void setPresentationIndex(int index) {
        PresentationModel presentation = getPresentationView().getPresentation();
        if (index != presentation.getSlideIndex()) {
            PUtilities.changeSlideNo(presentation, index);
        }
    }

    /**
     * Returns 0 when no save-as is pending. For a word document it returns 2 and leaves saveFile
     * set; for other types it returns 1 and clears the flag, so the next call returns 0. saveMsAs
     * sets the flag before writing.
     */
    private int setSavingState() {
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

    /**
     * While the user picks a cell range the formula toolbar is hidden, MainControl is told, and
     * the desk tab bar refreshes to match; leaving range picking restores the toolbar.
     */
    private void setViewStatusInSSselectRange(boolean inSelectRange) {
        if (inSelectRange) {
            formulaToolbarContainer.setVisibility(View.GONE);
        } else {
            formulaToolbarContainer.setVisibility(View.VISIBLE);
        }
        getMainControl().setInSelectRange(inSelectRange);
        if (sheetTabBarPadPro != null) {
            sheetTabBarPadPro.refresh();
        }
    }

    /**
     * Lays a transparent FrameLayout over the given container that receives every touch through
     * MultiTouchGestureHelper, with the callbacks below deciding what appView gets and whether
     * zoom is allowed. A proxy left by an earlier call is found by id and removed first, so
     * switching views does not stack proxies. A null container leaves touch handling as it was.
     */
    private void setupScaleMotionProxy(FrameLayout container, final View appView) {
        if (container == null) {
            return;
        }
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
        // Routes each event before the helper's own handling. In sign mode it goes to the ink view
        // and is consumed; with split control set to 1, only stylus and eraser input is inked and
        // finger input continues to the document. Returning true ends handling; the final super
        // call returns false.
        DispatchEventCallback eventCallback = new DispatchEventCallback() {
            @Override
            public boolean processEvent(MotionEvent event) {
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
                // For slides, moving an object or holding a handle with dragged index 0 to 7, 10
                // or 100 reports the event as consumed after the slide view has already received
                // it.
                if (applicationType == 2) {
                    ShapeMouseEvent mouseEvent = pview.getNormalView().getSlideView().getMouseEvent();
                    if (mouseEvent.isMoveObject()) {
                        return true;
                    }
                    int draggedIndex = mouseEvent.getDraggedIndex();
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
                    // A word document in fit-screen view consumes every event, in step with
                    // canScale refusing to zoom there.
                    EWord eWord = getEWord();
                    if (eWord != null && eWord.isFitScreenView()) {
                        return true;
                    }
                }
                return super.processEvent(event);
            }
        };
        // Each touch-down resets the auto-save handler, which stays null until a file finishes
        // loading.
        MultiTouchGestureHelper.DispatchTouchDownCallBack touchDownCallBack =
                new MultiTouchGestureHelper.DispatchTouchDownCallBack() {
            @Override
            public void onTouchDown() {
                if (mAutoSaveHandle != null) {
                    mAutoSaveHandle.reset();
                }
            }
        };
        multiTouchGestureHelper = new MultiTouchGestureHelper(activity, transformCallback, null,
                eventCallback, null, null, touchDownCallBack);
        motionProxy.setOnTouchListener(multiTouchGestureHelper);
        // -1 and -1 are MATCH_PARENT for width and height; added last, the proxy covers the
        // container and sits above the app view added earlier.
        container.addView(motionProxy, -1, -1);
    }

    /**
     * Runs 10 ms after onConfigurationChanged. It resizes, rebuilds the phone presentation reader
     * that onConfigurationChanged tore down at the saved position, and refits per type: word
     * documents get message 10000003 after 200 ms, spreadsheets reset the ink view after 200 ms,
     * and other types refresh ink on the next frame. The application is then told through id 624.
     */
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
            ZoomModel2 options = new ZoomModel2();
            pgBrowserView = new DocumentView(getContext(), this, options, kit);
            viewContainer.addView(pgBrowserView,
                    new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.MATCH_PARENT));
            pgBrowserView.setViewPosition(pgViewPositionInfo.getIndex(), pgViewPositionInfo.getOffsetX(),
                    pgViewPositionInfo.getOffsetY());
            pgBrowserView.initView();
        }
        if (getAppType() == 1 && iControl != null) {
            mainHandler.sendEmptyMessageDelayed(10000003, 200L);
        } else if (getAppType() == 0) {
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
     * Toggles full screen. Entering stops spreadsheet cell editing and gives the whole display
     * height to the view; leaving reserves toolbar and status bar again and, for the presentation
     * browser, clears pgPlay and tells auto-save. The new state goes to iControl as event 11.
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
     * On phones in read mode the slide visible in the reader first becomes the model's current
     * slide, so the show starts there. A presentation without slides returns without changes;
     * otherwise full-screen and play flags are set and the display size re-read before play is
     * called with 3 and the given flag. activeView must be a PresentationView.
     */
    public void PGPlay(boolean bool) {
        if (SystemConfig.PHONE && SystemConfig.PG_PHONE_BROWSER_VIEW
                && viewMode == 0) {
            if (pgBrowserView != null && pgBrowserView.isShown()) {
                int cur = pgBrowserView.getVisiblePage(false);
                setPresentationIndex(cur);
            }
        }
        PresentationModel presentation = ((PresentationView) activeView).getPresentation();
        int count = presentation.getSlideCount();
        presentation.getShowSettings().getPlayType();
        if (count == 0) {
            return;
        } else {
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
     * Stored only in OA mode; showSaveHandle closes the app when the stored value is Submit, and
     * getReturnValue returns null outside OA mode.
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
     * Keeps a most-recent-first list of opened paths in a file in the app's private files folder.
     * isNew moves the path to the front, adding it if absent; false removes it. OA mode and paths
     * starting with the temp path are not recorded. Returns true only when the path was already
     * listed and isNew is false, that is, when an entry was removed.
     */
    public boolean WriteFilePath(Context context, String path, boolean isNew) {
        if (isOA()) {
            return false;
        }
        boolean write_path_isExist = false;

        File fPath = new File(path);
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
                    // For example the path /a becomes the bytes 0x2F 0x00 0x61 0x00 followed by
                    // 0x0A 0x00.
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
                try {
                    Vector<String> tempArr = null;
                    // getWriteFilePath skips entries whose files no longer exist, so every rewrite
                    // also drops stale paths.
                    tempArr = getWriteFilePath(context);
                    for (int j = 0; j < tempArr.size(); j++) {
                        String strSt = tempArr.get(j);
                        if (strSt.equals(path)) {
                            tempArr.remove(j);
                            write_path_isExist = true;
                        }
                    }

                    if (isNew) {
                        tempArr.insertElementAt(path, 0);
                    }
                    // The file is deleted and written from scratch because moving an entry to the
                    // front shifts every later entry.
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
            if (!(write_path_isExist == true && isNew == false)) {
                return false;
            } else {
                return true;
            }
        }

        return write_path_isExist;
    }

    /**
     * Central command entry. A case that returns handles its id completely; a case that breaks,
     * and any id not listed, then goes to iControl.actionEvent with the same id and argument, so
     * MainApp's handling runs first and the pane's second. obj is cast to whatever each id
     * expects; a wrong type or an unboxed null throws, and the catch at the end only logs it.
     */
    public void actionEvent(int eventId, Object obj) {
        try {
            switch (eventId) {
                case 17:
                    if (obj instanceof DrawingFill) {
                        pview.getPresentation().applyFill((DrawingFill) obj);
                    }
                    break;
                // Writes pictures into the chosen folder on a new thread through
                // FileHelper.getAllBitMapToDir; a File that is not a directory is ignored, and the
                // event still goes on to iControl.
                case 18: {
                    final File file1 = (File) obj;
                    if (file1.isDirectory()) {
                        new Thread() {
                            @Override
                            public void run() {
                                FileHelper.getAllBitMapToDir(getActivePane(), file1, 0);
                            }
                        }.start();
                    }
                    break;
                }
                // Events 23, 24 and 25 drive pinch zoom. When the browser view is showing it takes
                // the value scaled by 100, so 1.5 becomes 150; otherwise the gesture helper's zoom
                // animator is started, updated or stopped.
                case 23:
                    if (browserView == null || !browserView.isShown()) {
                        multiTouchGestureHelper.startZoomAnimator();
                    }
                    return;
                case 24: {
                    float value = (Float) obj;
                    if (browserView != null && browserView.isShown()) {
                        browserView.setZoomValue(value * 100);
                    } else {
                        multiTouchGestureHelper.updateZoomAnimator(value);
                    }
                    return;
                }
                case 25: {
                    float limitFitValue = (Float) obj;
                    if (browserView != null && browserView.isShown()) {
                        browserView.setZoomValue(limitFitValue * 100);
                        setZoomValue(Math.round(limitFitValue * 100));
                    } else {
                        multiTouchGestureHelper.stopZoomAnimator(limitFitValue);
                    }
                    return;
                }
                // Forwards a copy of the int array with its third slot forced to 1, e.g. {4, 2, 9}
                // goes on as {4, 2, 1}.
                case 38:
                    if (iControl != null) {
                        int[] tmpArrays = new int[3];
                        tmpArrays[0] = ((int[]) obj)[0];
                        tmpArrays[1] = ((int[]) obj)[1];
                        tmpArrays[2] = 1;
                        iControl.actionEvent(eventId, tmpArrays);
                    }
                    return;
                // Forwards {8, 0, 7} as event 38 and, when floats are supplied, re-enters with
                // event 58 carrying the first value truncated to int and event 124 carrying the
                // second.
                case 39:
                    if (iControl != null) {
                        iControl.actionEvent(38, new int[]{8, 0, 7});
                        if (obj != null) {
                            actionEvent(58, (int) ((float[]) obj)[0]);
                            actionEvent(124, ((float[]) obj)[1]);
                        }
                    }
                    return;
                // Events 83 to 109 format the selected shapes' fill, line and effects through
                // shapeMediator and the format helpers and return without reaching iControl;
                // shapeMediator must already be set by createView.
                case 83:
                    shapeMediator.setShapeFillAlpha((Integer) obj);
                    return;
                case 84:
                    shapeMediator.setShapeFillColor((Integer) obj);
                    return;
                case 85: {
                    int[] fillValues = (int[]) obj;
                    shapeMediator.setShapeFillColorAndAlpha(fillValues[0], fillValues[1]);
                    return;
                }
                case 91:
                    shapeMediator.setShapeHasLine((Boolean) obj);
                    return;
                case 92:
                    shapeMediator.setShapeLineColor((Integer) obj);
                    return;
                case 93:
                    shapeMediator.setShapeLineWidth((Float) obj);
                    return;
                case 94:
                    shapeMediator.setShapeLineDash((Integer) obj);
                    return;
                case 95:
                    LineFormatHelper.clearLine(shapeMediator);
                    return;
                case 96:
                    LineFormatHelper.setLineStyle(shapeMediator, (Integer) obj);
                    return;
                case 97: {
                    // 1、2 对应纵向 -1、1，3、4 对应横向 -1、1
                    int direction = (Integer) obj;
                    // Any other value, such as 0 or 5, gives 0 on both axes.
                    int horizontal = direction == 3 ? -1 : direction == 4 ? 1 : 0;
                    int vertical = direction == 1 ? -1 : direction == 2 ? 1 : 0;
                    LineFormatHelper.setLineValues(shapeMediator, horizontal, vertical);
                    return;
                }
                case 98:
                    LineFormatHelper.setLineValues(shapeMediator, ValueMapper.map((Integer) obj), -1);
                    return;
                case 99:
                    LineFormatHelper.resetLine(shapeMediator);
                    return;
                case 100:
                    ShapeFormatHelper.clearFormat(shapeMediator);
                    return;
                case 101:
                    ShapeFormatHelper.setFormatType(shapeMediator, (Integer) obj);
                    return;
                case 102:
                    ShapeFormatHelper.setFormatStyle(shapeMediator, (Integer) obj);
                    return;
                case 103:
                    ShapeFormatHelper.setFormatValue(shapeMediator, 6, (Float) obj);
                    return;
                case 104:
                    ShapeFormatHelper.setFormatColor(shapeMediator, (Integer) obj);
                    return;
                case 105:
                    ShapeFormatHelper.setFormatEnabled(shapeMediator, (Boolean) obj);
                    return;
                case 106:
                    ShapeFormatHelper.setFormatDirection(shapeMediator, (Integer) obj);
                    return;
                case 107:
                    ShapeFormatHelper.setFormatOffset(shapeMediator, (Integer) obj);
                    return;
                case 108:
                    ShapeFormatHelper.setFormatLevel(shapeMediator, (Integer) obj);
                    return;
                case 109:
                    ShapeFormatHelper.setFormatValues(shapeMediator, ValueMapper.map((Integer) obj), -1);
                    return;
                // Saves in place. A null argument means do not close afterwards. For a file
                // WeLinkUtil recognises, the action defaults to the after-saved broadcast, and any
                // other action forces closing after the save.
                case 153:
                    if (obj == null) {
                        obj = false;
                    }
                    if (WeLinkUtil.isWeLinkFile(getFilePath())) {
                        String action = WeLinkUtil.getInstance().getCurrentType();
                        if (action == null) {
                            action = "cn.wps.moffice.broadcast.AfterSaved";
                        }
                        Boolean closeAfterSave = !"cn.wps.moffice.broadcast.AfterSaved".equals(action)
                                ? Boolean.TRUE : (Boolean) obj;
                        saveWriteData(closeAfterSave, getFilePath(), action);
                    } else {
                        saveWriteData((Boolean) obj, getFilePath(), null);
                    }
                    return;
                // Save-as to the path in obj without closing; ignored before a document is bound.
                case 154:
                    if (activeBinder == null) return;
                    saveMsAs(false, obj.toString());
                    return;
                // Exports to PDF on the calling thread according to the document type;
                // noThreadLoadImage is false while the export runs and true again when it
                // completes.
                case 155: {
                    setNoThreadLoadImage(false);
                    File file = (File) obj;
                    switch (getAppType()) {
                        case 0:
                            FileHelper.saveXlsToPdf(getActivePane(), file, 0, null);
                            break;
                        case 1:
                            FileHelper.saveWordToPdf(getActivePane(), file, null);
                            break;
                        case 2:
                            FileHelper.savePptToPdf(getActivePane(), file, null);
                            break;
                        default:
                            break;
                    }
                    setNoThreadLoadImage(true);
                    break;
                }
                // Set viewMode to read (0), edit (1) or sign (2); the desk tab bar updates for the
                // first two. All three also reach iControl.
                case 332:
                    viewMode = 0;
                    if (SystemConfig.DESK && sheetTabBarPadPro != null) {
                        sheetTabBarPadPro.updateViewMode();
                    }
                    break;
                case 333:
                    viewMode = 1;
                    if (SystemConfig.DESK && sheetTabBarPadPro != null) {
                        sheetTabBarPadPro.updateViewMode();
                    }
                    break;
                case 334:
                    viewMode = 2;
                    break;
                case 371:
                    if (obj != null) {
                        ((DrawObject) obj).setLocked(true);
                    }
                    break;
                case 372:
                    if (obj != null) {
                        ((DrawObject) obj).setLocked(false);
                    }
                    break;
                // Packs pending ink strokes before selecting the sheet named in obj.
                case 389: {
                    packSolidObject(false);
                    SheetTable sheetTableInit = getActiveTable();
                    if (sheetTableInit != null) {
                        sheetTableInit.getSheetTabBar().setSelectSheet((String) obj);
                    }
                    break;
                }
                // Adds the tab to whichever tab bar exists. On phone and desk isSwitchSheet is
                // set, which makes saveWriteData write the file even when nothing else is
                // modified.
                case 390:
                    if (spreadsheetTabBar != null)
                        spreadsheetTabBar.addTab((String) obj);

                    if (SystemConfig.PHONE && sheetTabBarPhone != null) {
                        sheetTabBarPhone.addTab((String) obj);
                        isSwitchSheet = true;
                    }
                    if (SystemConfig.DESK && sheetTabBarPadPro != null) {
                        sheetTabBarPadPro.addTab((String) obj);
                        isSwitchSheet = true;
                    }
                    break;
                // Inserts a sheet through the tab bar handler and marks the document changed via
                // updateUndo(true); case 393 does the same.
                case 391: {
                    packSolidObject(false);
                    SheetTable sheetTableMark = getActiveTable();
                    if (sheetTableMark != null) {
                        sheetTableMark.getSheetTabBar().insertSheet((Sheet) null);
                        updateUndo(true);
                    }
                    break;
                }
                case 392: {
                    // Deletes the active sheet and marks the document changed.
                    SheetTable sheetTable = getActiveTable();
                    if (sheetTable != null) {
                        sheetTable.getSheetTabBar().deleteSheet();
                        updateUndo(true);
                    }
                    break;
                }
                case 393: {
                    packSolidObject(false);
                    SheetTable sheetTable1 = getActiveTable();
                    if (sheetTable1 != null) {
                        sheetTable1.getSheetTabBar().insertSheet((Sheet) null);
                        updateUndo(true);
                    }
                    break;
                }
                case 394: {
                    // Unhides the named sheet when a name is given, then redraws the desk tabs.
                    SheetTable sheetTable = getActiveTable();
                    if (sheetTable != null && obj != null) {
                        sheetTable.getSheetTabBar().setUnHideSheet((String) obj);
                    }
                    if (SystemConfig.DESK && sheetTabBarPadPro != null) {
                        sheetTabBarPadPro.refreshTabs();
                    }
                    break;
                }
                case 395: {
                    // Packs ink strokes before copying the active sheet and marking the document
                    // changed.
                    packSolidObject(true);
                    SheetTable sheetTable = getActiveTable();
                    if (sheetTable != null) {
                        sheetTable.getSheetTabBar().copySheet();
                        updateUndo(true);
                    }
                    break;
                }
                case 396: {
                    // Renames the active sheet and refreshes the renamed tab in every tab bar that
                    // exists.
                    SheetTable sheetTable = getActiveTable();
                    if (sheetTable != null) {
                        SheetTabBarHandler sheetTabBar = sheetTable.getSheetTabBar();
                        sheetTabBar.renameSheet((String) obj);
                        if (spreadsheetTabBar != null) {
                            spreadsheetTabBar.refreshTab(sheetTabBar.getSheetIndex((String) obj));
                        }
                        if (sheetTabBarPhone != null) {
                            sheetTabBarPhone.refreshTab(true, (String) obj);
                        }
                        if (SystemConfig.DESK && sheetTabBarPadPro != null) {
                            sheetTabBarPadPro.refreshTab(true, (String) obj);
                        }
                        updateUndo(true);
                    }
                    break;
                }
                case 397: {
                    // Hides the active sheet, marks the change and redraws the desk tabs.
                    SheetTable sheetTable = getActiveTable();
                    if (sheetTable != null) {
                        sheetTable.getSheetTabBar().hideSheet();
                        updateUndo(true);
                        if (SystemConfig.DESK && sheetTabBarPadPro != null) {
                            sheetTabBarPadPro.refreshTabs();
                        }
                    }
                    break;
                }
                case 401:
                    CopyPasteDialog.closeCopyPasteInstance();
                    break;
                case 402:
                    // Leaves drawing: strokes are packed and drawing disabled. Case 403 only
                    // packs, and packSolidObject acts only in sign mode.
                    is_isf_stop = false;
                    packSolidObject(true);
                    isfKit.setDrawingEnabled(false);
                    break;
                case 403:
                    packSolidObject(false);
                    break;
                case 404:
                    return;
                case 425:
                    // 425 leaves full screen in edit mode; 426 enters full screen in read mode.
                    // openFile and changToEditMode use them for word documents.
                    setFullScreen(false);
                    viewMode = 1;
                    break;
                case 426:
                    setFullScreen(true);
                    viewMode = 0;
                    break;
                case 429:
                    processDialogShow();
                    break;
                case 430:
                    processDialogDismiss();
                    break;
                case 434: {
                    // Draw mode 0 selects ink mode 4 and 1 selects 5; other values leave the mode
                    // unchanged.
                    int drawMode = (Integer) obj;
                    if (drawMode == 0) {
                        isfKit.setDrawMode(4);
                    } else if (drawMode == 1) {
                        isfKit.setDrawMode(5);
                    }
                    return;
                }
                case 435:
                    return;
                case 436:
                    isfKit.setPenColor((Integer) obj);
                    return;
                case 437:
                    isfKit.setPenWidth((Integer) obj);
                    return;
                case 438:
                    isfKit.setPenType(1);
                    return;
                case 439:
                    return;
                case 443:
                    // Enters sign mode and points the ink layer at the current stroke list: the
                    // active sheet's ink list, the word shape mediator's list, or through
                    // setPGIsfList the current slide's list, which setPGIsfList loads only because
                    // viewMode was just set to 2.
                    viewMode = 2;
                    is_isf_stop = false;
                    isfKit.startDrawing();
                    if (this.applicationType == 0 && iControl instanceof SheetControl) {
                        isfKit.getInkLayer().setObjectList(((SheetData) ((SheetTable) iControl.getView()).getActiveSheet()).getInkList());
                    }
                    if (this.applicationType == 1 && iControl instanceof WordProcessor) {
                        isfKit.getInkLayer().setObjectList(((WPShapeMediator) shapeMediator).getList());
                    }
                    if (this.applicationType == 2 && iControl instanceof PresentationView) {
                        setPGIsfList();
                    }
                    return;
                case 444:
                    // Stores the split control value that isReadOnlyView and the ink routing in
                    // setupScaleMotionProxy read.
                    is_split_control = (Integer) obj;
                    return;
                case 445:
                    setSwitchPgView(true);
                    return;
                case 446:
                    setSwitchPgView(false);
                    return;
                /*改变修订状态*/
                case 465:
                    // Remembered for createView, which turns revision tracking on when this is
                    // true and no explicit status was set.
                    reviseFlag = (Boolean) obj;
                    break;
                case 466:
                    setReviseStatus(0);
                    return;
                case 467:
                    quitRevise();
                    return;
                case 468:
                    DocumentConfig.setValue((String) obj);
                    break;
                case 470:
                    // Explicit revision status for createView: 0 or 2 turns tracking on, other
                    // values quit revisions, and the initial -2 means none was given.
                    reviseStatus = (Integer) obj;
                    break;
                case 471:
                    // Toggles tracking: when already tracking with view mode 0 it quits, otherwise
                    // turns tracking on with the given status.
                    if (isTrackRevisions()) {
                        quitRevise();
                    } else {
                        setReviseStatus((Integer) obj);
                    }
                    return;
                case 474:
                    inkUpdateFlag = (Boolean) obj;
                    return;
                case 484: {
                    // Moves the caret to an outline entry's start offset, the long produced by
                    // getWPDocumentStructureText.
                    long index1 = (Long) obj;
                    WpGoto.setCurrentCaretForDocumentTree((WordControl) ((WordProcessor) iControl).getView(), index1);
                    break;
                }
                // 475 shows the not-supported prompt
                case 475:
                    PromptDialog.show((Context) obj, "w1_not_supported_operate", listener);
                    processDialogShow();
                    break;
                case 485:
                    return;
                case 491:
                    return;
                case 492: {
                    // Accept-then-save-and-close. Without a binder or with an unwritable target
                    // the app just closes and the application is sent 427. Otherwise the revision
                    // status is reset to 0, event 463 is sent with 0, and saveMsAs(true, path)
                    // writes and closes.
                    if (activeBinder == null) {
                        closeApp();
                        YozoApplication.getInstance().performActionFromApplication(427, null);
                        return;
                    }
                    final String filePath = obj.toString();
                    if (!FileHelper.canWrite(new File(filePath))) {
                        closeApp();
                        YozoApplication.getInstance().performActionFromApplication(427, null);
                        return;
                    }
                    setReviseStatus(0);
                    actionEvent(463, 0);
                    saveMsAs(true, obj.toString());
                    return;
                }
                case 524: {
                    // Passes flip type 1 for true and 0 for false; case 525 uses 2 and 3.
                    int flipType = (Boolean) obj ? 1 : 0;
                    getActiveMediator().method_flip(flipType);
                    break;
                }
                case 525:
                    getActiveMediator().method_flip((Boolean) obj ? 2 : 3);
                    break;
                case 539:
                    formulaToolbarContainer.setVisibility((Boolean) obj ? View.VISIBLE : View.GONE);
                    break;
                case 540: {
                    // Starts editing. A selected text-capable shape enters text edit, and if it
                    // already has text the caret moves to the start of its current paragraph. With
                    // nothing selected a spreadsheet resumes or starts cell editing at the active
                    // cell and a word document forwards 566.
                    DrawObject[] selectedObjects = shapeMediator.getSelectedObjects();
                    if (selectedObjects != null && selectedObjects.length > 0) {
                        DrawObject drawObject = selectedObjects[0];
                        if (ObjectTextUtil.isTextEditable(drawObject)) {
                            getInstance().getActiveMediator().getView().beginEdit();
                            if (drawObject.hasTextContent()) {
                                TextEditor activeEditor = PUtilities.getActiveEditor();
                                long startOffset = TextPositions.getParagraph(activeEditor.getSelectionStart(),
                                        activeEditor.getDocument()).getStartOffset();
                                activeEditor.getCaret().moveDot(startOffset, false);
                            }
                        }
                        break;
                    }
                    if (applicationType == 0) {
                        SheetTable activeTable = getActiveTable();
                        if (activeTable.isCellEditing()) {
                            activeTable.resumeCellEditing();
                        } else {
                            activeTable.startCellEditing(activeTable.getActiveRow(), activeTable.getActiveColumn(),
                                    true, false, true);
                        }
                    } else if (applicationType == 1) {
                        iControl.actionEvent(566, null);
                    }
                    break;
                }
                case 553:
                    if (obj != null) {
                        showSheetTabBar((Boolean) obj);
                    }
                    break;
                case 554:
                    hideSheetTabBar();
                    break;
                case 555:
                    // Chart data picking for spreadsheet shapes only. false commits: series in
                    // rows gives 1, columns 2, with the picked range text; true starts picking
                    // with type 1 and an empty range. The choice bar is then shown or hidden to
                    // match.
                    if (obj != null && shapeMediator.getView().getAppType() == 0) {
                        if (!(Boolean) obj) {
                            int seriesType = choiceDataSource.isSeriesInRows() ? 1 : 2;
                            String range = choiceDataSource.getRangeText();
                            shapeMediator.editChartDataSource((Boolean) obj, seriesType, range);
                        } else {
                            shapeMediator.editChartDataSource((Boolean) obj, 1, "");
                        }
                        showChartDataChoiceView((Boolean) obj);
                    }
                    break;
                case 556:
                    if (obj != null) {
                        // The range goes to the table unchanged but is shown with a leading equals
                        // sign, so A1:B3 displays as =A1:B3 and an already prefixed range is kept.
                        String range = (String) obj;
                        getActiveTable().setCurrentSelectRange(range);
                        if (!range.startsWith("=")) {
                            range = "=" + range;
                        }
                        choiceDataSource.setRangeText(range);
                    }
                    break;
                case 557:
                    // Cancels chart data picking only when the active table reports one in
                    // progress.
                    if (getActiveTable() != null && getActiveTable().isChoosingChartData()) {
                        shapeMediator.editChartDataSource(false, -1, null);
                        showChartDataChoiceView(false);
                    }
                    break;
                case 579:
                    gotoPage((Integer) obj);
                    break;
                case 580:
                    skipPage((Boolean) obj);
                    return;

                /*保存图片*/
                case 581:
                    new SaveObjectAsImageTask().execute(new Void[0]);
                    break;

                case 595:
                    removeLongPictureView();
                    break;
                case 596:
                    hideLongPictureProgressBar();
                    break;
                case 597:
                    saveLongPicOrSinglePic();
                    break;
                case 604: {
                    EditController activeMediator = getActiveMediator();
                    ObjectFormatHelper.applyToObjects(activeMediator, activeMediator.getSelectedObjects(), (Integer) obj);
                    break;
                }
                case 605: {
                    EditController activeMediator = getActiveMediator();
                    ObjectFormatHelper.applyValueToObjects(activeMediator, activeMediator.getSelectedObjects(), (Integer) obj);
                    break;
                }
                case 606:
                    pview.getManager().getCurrentView().fireStateChangeEvent(StateEventFactory.create(shapeMediator.getView(),
                            pview.getManager().getCurrentView().getCurrentObjects(), false, 147));
                    break;
                case 6:
                    return;
                case 13:
                    if (browserView != null && browserView.isShown()) {
                        browserView.setZoomValue((Float) obj);
                    }
                    break;
                case 20: {
                    // Rotates only when exactly one object is selected.
                    float angle = (Float) obj;
                    EditController activeMediator = getActiveMediator();
                    DrawObject[] selectedObjects = activeMediator.getSelectedObjects();
                    if (selectedObjects != null && selectedObjects.length == 1) {
                        activeMediator.method_rotate(angle);
                    }
                    break;
                }
                case 44:
                    // Clears the highlight on every selected object; a null selection counts as
                    // zero objects.
                    if (shapeMediator != null) {
                        DrawObject[] drawObjects = shapeMediator.getSelectedObjects();
                        int selectCount = drawObjects == null ? 0 : drawObjects.length;
                        for (int k = 0; k < selectCount; k++) {
                            ((GeoHelper) drawObjects[k]).setHighlighted(false);
                        }
                    }
                    return;
                case 65:
                    return;
                case 87:
                    ObjectFormatHelper.applyFormat(getActiveMediator(), obj);
                    return;
                case 149:
                case 330:
                    // 149 and 330 both leave a mode: word forwards 148 and presentations switch
                    // their manager to mode 0.
                    if (applicationType == 1) {
                        iControl.actionEvent(148, null);
                    } else if (applicationType == 2) {
                        ((PresentationView) iControl.getView()).getManager().changeMode(0, false);
                    }
                    return;
                case 244:
                    onToolBarClick(308, null);
                    return;
                case 257:
                    if (activeView instanceof PresentationView) {
                        FileHelper.savePGToImage((PresentationView) activeView, "png");
                    }
                    return;
                case 274:
                    // While the document is being edited this saves first through 153; otherwise
                    // it calls sendMail, which clears the pending attachment name.
                    if (FileHelper.isEdit(activeBinder)) {
                        actionEvent(153, null);
                    } else {
                        sendMail();
                    }
                    return;
                case 282:
                    // Close request. Files WeLinkUtil recognises are announced as closed and the
                    // application is sent 428, skipping the normal close; other files close
                    // through toolbar button 307.
                    dialogHide();
                    if (WeLinkUtil.isWeLinkFile(getFilePath())) {
                        Bundle bundle = WeLinkUtil.getCloseBundle(getFilePath());
                        WeLinkUtil.sendBroadCastToWeLink(getContext(), "cn.wps.moffice.broadcast.AfterClosed", bundle);
                        YozoApplication.getInstance().performActionFromApplication(428, null);
                        return;
                    }
                    onToolBarClick(307, new Rect(0, 0, 0, 0));
                    return;
                case 323:
                    showGotoPageDialog();
                    return;
                case 377:
                    if (obj != null && shapeMediator != null) {
                        Object[] vlaues = (Object[]) obj;
                        shapeMediator.okForMultObjects((DrawObject) vlaues[0], (Boolean) vlaues[1]);
                    }
                    break;
                case 387:
                    // A new toolbar height recomputes viewHeight: with display height 1920,
                    // toolbar 150 and status bar 60 it becomes 1710.
                    toolbarHeight = Integer.parseInt(obj.toString());
                    viewHeight = iHeight - toolbarHeight - statusBarHeight;
                    break;
                case 399: {
                    SheetTable sheetTable = getActiveTable();
                    if (sheetTable != null) {
                        sheetTable.getSheetTabBar().copySheet();
                    }
                    break;
                }
                case 409: {
                    // Moves both the edit model and the browser view, when present, to the slide
                    // index in obj.
                    int pgn_listener = (Integer) obj;
                    if (pview != null) {
                        PUtilities.changeSlideNo(pview.getPresentation(), pgn_listener);
                    }
                    if (browserView != null) {
                        browserView.setPageIndex(pgn_listener);
                    }
                    break;
                }
                case 411:
                    resizeView((Integer) obj);
                    break;
                case 414:
                    setViewStatusInSSselectRange((Boolean) obj);
                    break;
                case 448:
                    // After storing the title index, execution continues into case 454, which
                    // refreshes the presentation manager and returns.
                    setTitleIndex((Integer) obj);
                case 454:
                    ((PresentationView) iControl).getManager().refreshView();
                    return;
                case 451:
                    setStyleFontsize((Integer) obj);
                    return;
                case 487:
                    // Value 2 sets isHorizontal; any other value clears it.
                    isHorizontal = (Integer) obj == 2;
                    return;
                case 495:
                    // Hiding ink also quits revision tracking.
                    hideInk = (Boolean) obj;
                    if (hideInk) {
                        quitRevise();
                    }
                    return;
                case 489:
                    return;
                case 499: {
                    // Save-as and close without touching revisions; same early exits as 492.
                    if (activeBinder == null) {
                        closeApp();
                        YozoApplication.getInstance().performActionFromApplication(427, null);
                        return;
                    }
                    final String filePath3 = obj.toString();
                    if (!FileHelper.canWrite(new File(filePath3))) {
                        closeApp();
                        YozoApplication.getInstance().performActionFromApplication(427, null);
                        return;
                    }
                    saveMsAs(true, obj.toString());
                    return;
                }
                case 502: {
                    // A negative size means leave that dimension alone, e.g. {-1, 200} changes
                    // only the height, and two negatives change nothing.
                    float[] sizes = (float[]) obj;
                    float width = sizes[0];
                    float height = sizes[1];
                    if (width >= 0 && height >= 0) {
                        shapeMediator.formatAutoShapeWidthAndHeight(width, height);
                    } else if (width >= 0) {
                        shapeMediator.formatAutoShapeWidth_Height(true, width);
                    } else if (height >= 0) {
                        shapeMediator.formatAutoShapeWidth_Height(false, height);
                    }
                    break;
                }
                case 522:
                    if (spreadsheetTabBar != null) {
                        spreadsheetTabBar.setTabsEnabled((Boolean) obj);
                    }
                    if (SystemConfig.PHONE && sheetTabBarPhone != null) {
                        sheetTabBarPhone.setTabsEnabled((Boolean) obj);
                    }
                    if (SystemConfig.DESK && sheetTabBarPadPro != null) {
                        sheetTabBarPadPro.setTabsEnabled((Boolean) obj);
                    }
                    break;
                case 532:
                    clearPgNoteViewFocus();
                    return;
                case 565: {
                    SheetTable activeTable = getActiveTable();
                    EditorView view = shapeMediator.getView();
                    if (activeTable != null) {
                        activeTable.stopEditing();
                    }
                    if (view != null) {
                        view.isEditing();
                    }
                    return;
                }
                case 569:
                    // Toggles picture clipping when the shape settings allow it and fires a change
                    // event for the selected objects.
                    if (ShapeSettings.DEFAULT.canClipPicture()) {
                        EditorView view = shapeMediator.getView();
                        view.setPictureClip(!view.isPictureClip());
                        shapeMediator.fireChangeEvent(shapeMediator.getSelectedObjectsAndComment(2), -1);
                    }
                    break;
                case 574: {
                    // Sets the protection flag on every object in the active sheet; turning
                    // protection off also unlocks objects that were locked.
                    DrawObject[] currentObjects = ((ObjectView) ((SheetTable) getActivePane()).getMediator().getView())
                            .getCurrentObjects();
                    boolean enabled = (Boolean) obj;
                    for (DrawObject drawObject : currentObjects) {
                        if (drawObject.isLocked() && !enabled) {
                            drawObject.setLocked(false);
                        }
                        drawObject.setProtected(enabled);
                    }
                    break;
                }
                case 602:
                    longPicShareViewShow();
                    break;
                case 614:
                    pview.getNormalView().setSelectedSlide((Integer) obj);
                    break;
                case 616:
                    if (isfKit != null) {
                        isfKit.refresh();
                    }
                    break;
                case 641:
                    if (shapeMediator != null && shapeMediator.getView() != null
                            && shapeMediator.getView() instanceof ObjectView) {
                        ((ObjectView) shapeMediator.getView()).requestFocus();
                    }
                    break;
                default:
                    break;
            }
            // Reached by every case that breaks and by ids not listed above.
            if (iControl != null) {
                iControl.actionEvent(eventId, obj);
            }
        } catch (Exception e) {
            // Exceptions from either stage are logged and not rethrown, so the caller sees no
            // failure.
            ErrorLog.print(e);
        }
    }

	@Override
	public void actionPerformed(com.android.b.a.b.a_2 event) {

	}

	/**
	 * Shows the export overlay inflated in initView at full size over the main container and looks
	 * up its controls. noThreadLoadImage is cleared while it shows. It must be taken out by
	 * removeLongPictureView before being added again, since a view cannot have two parents.
	 */
	public void addLongPictureView() {
		noThreadLoadImage = false;
		isAddLongPicView = true;
		((FrameLayout) findViewById(R.id.a0000_main_view_container)).addView(longPictureView,
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		longPicGridView = (GridView) longPictureView.findViewById(R.id.ui_gridView);
		saveToPicture = (TextView) longPictureView.findViewById(R.id.rll_export_long_picture_save);
		longPicProgressBar = (ProgressBar) longPictureView.findViewById(R.id.rp_long_picture_wait);
		shareViewButtons = (RelativeLayout) longPictureView.findViewById(R.id.rl_share_view_buttons);
		sureLongPic = (TextView) longPictureView.findViewById(R.id.rll_export_long_picture_sure);
		mPreviewGridView = (GridView) longPictureView.findViewById(R.id.ui_preview_gridView);
		longPictureView.findViewById(R.id.rl_save_and_share).setOnTouchListener(this);
		initLongPictureView();
	}

	/**
	 * Pairs with beforeSaveForReadView. When armed, the last change is undone with view events
	 * paused and isundoing set, which makes changePageInfo return early from then on; otherwise
	 * the save dialogs close and a pending save-as flag is consumed.
	 */
	public void afterSaveForReadView() {
		if (isundo) {
			WordControl wc = (WordControl) getInstance().getApplicationPane().getView();
			wc.stopViewEvent();
			wc.getUndoManager().undo();
			wc.startViewEvent();
			isundoing = true;
		} else {
			ProgressDialogUtil.Instance().dissmissSaveNewDialog();
			ProgressDialogUtil.Instance().dismissDlg();
			setSavingState();
		}
		isundo = false;
	}

	@Override
	public void buildDrawingCache() {
		// Posts the real capture to the UI queue, so the cache is built later and this call
		// returns at once.
		post(new Runnable() {
			@Override
			public void run() {
				MainApp.this.buildDrawingCacheDefault();
			}
		});
	}

	/**
	 * Forwards to the open callback supplied in openFile; nothing happens before openFile or after
	 * dispose.
	 */
	public void callBack(int type, Object data, Object extra) {
		if (openCallback != null) {
			openCallback.callBack(type, data, extra);
		}
	}

	/**
	 * Ignored while an undo from afterSaveForReadView is in effect; otherwise it calls
	 * setSavingState to consume a pending save-as flag.
	 */
	public void changePageInfo(float[] pageInfo) {
		if (isundoing) {
			return;
		}
		if (setSavingState() != 0) {
		}
	}

	/**
	 * Maps the file format to the application type.
	 */
	public void checkAppType() {
		// Differs from updateStatus: here type 40 counts as word and 7 does not, and unknown types
		// give -1.
		switch (msFileType) {
			case 8:
				applicationType = 4;
				break;
			case 5:
			case 24:
			case 27:
				applicationType = 0;
				break;
			case 4:
			case 28:
			case 32:
			case 40:
				applicationType = 1;
				break;
			case 6:
			case 29:
				applicationType = 2;
				break;
			default:
				applicationType = -1;
				break;
		}
	}

	/**
	 * Builds the UI for msFileType once the binder exists; openFile's onCreateView calls it. Each
	 * branch creates the pane, sets iControl, activeView and shapeMediator, adds the view to the
	 * main container and places a gesture proxy; the tail reads the initial zoom, resizes and
	 * resets the binder's flags. The iControl argument is used only by the word branch, where a
	 * supplied pane replaces a new WordProcessor.
	 */
	public void createView(ApplicationPane iControl) {

		updateStatus();

		Display display = ((WindowManager) activity.getSystemService(
				Context.WINDOW_SERVICE)).getDefaultDisplay();

		iWidth = display.getWidth();
		iHeight = display.getHeight();
		Rect rect = new Rect();
		getWindowVisibleDisplayFrame(rect);
		// The top of the visible window frame is taken as the status bar height.
		statusBarHeight = rect.top;
		viewHeight = iHeight - toolbarHeight - statusBarHeight;
		if (msFileType == 5
				|| msFileType == 27
				|| msFileType == 24) {
			mainControl.initFormularBar(activity);
			// The ink configuration is created per type with 0, 1 or 2.
			isfKit = new InkConfig(0);
			this.iControl = new SheetControl(activity, activeBinder, null, 0);

			SheetTable sheetTable = (SheetTable) this.iControl.getView();
			shapeMediator = sheetTable
					.getMediator();
			viewContainer = (FrameLayout) findViewById(R.id.a0000_main_view_container);
			if (ssViewFrame == null) {
				ssViewFrame = (RelativeLayout) View
						.inflate(getContext(), R.layout.yozo_office_ss_frame, null);
			}
			viewContainer.addView(ssViewFrame);
			FrameLayout table_container_id = ssViewFrame
					.findViewById(R.id.yozo_ss_frame_table_container);
			table_container_id.addView(sheetTable);
			setupScaleMotionProxy(table_container_id, sheetTable);
			formulaToolbarContainer = ssViewFrame
					.findViewById(R.id.yozo_ss_frame_formula_toolbar_container);
			FormulaBarViewInteractive formulaBarViewInteractive = getInstance()
					.getMainControl().getFormulaBar().getFormulaBarViewInteractive();
			View iView = formulaBarViewInteractive.getView();
			formulaToolbarContainer.addView(iView);
			formulaBarViewInteractive.hide();
			formulaBarViewInteractive.initFormulaBarSize();
			if (SystemConfig.PHONE || SystemConfig.MINI_PAD) {
				FormulaPanel view = ((SsControl) getInstance().getMainControl().getSsMainControl()).panel;
				formulaToolbarContainer.addView(view);
			}
			MessagePanel messagePanel = getInstance()
					.getMainControl().getFormulaBar().getMessagePanel();
			ssViewFrame.addView(messagePanel);
			messagePanel.setVisible(false);
			FunctionListPane helpPanel = getInstance()
					.getMainControl().getFormulaBar().getFuncListPane();
			View helpView = helpPanel.getView();
			ssViewFrame.addView(helpView);
			helpPanel.hideFunctions();
			activeView = sheetTable;
			rl_sheet_bar = ssViewFrame.findViewById(R.id.yozo_ss_frame_sheet_toolbar_container);
			view_sheet_shadow = ssViewFrame.findViewById(R.id.view_sheet_shadow);
			// Phones get SheetTabBar2, hidden until showSheetTabBar; desk builds get SheetTabBar;
			// other devices get SpreadsheetTabBar. The bottom frame is visible only on desk.
			if (SystemConfig.PHONE) {
				sheetTabBarPhone = new SheetTabBar2(activity, this);
				rl_sheet_bar.addView(sheetTabBarPhone.getRootView());
				rl_sheet_bar.setVisibility(GONE);
			} else if (SystemConfig.DESK) {
				sheetTabBarPadPro = new SheetTabBar(activity, this);
				rl_sheet_bar.addView(sheetTabBarPadPro.getView());
			} else {
				spreadsheetTabBar = new SpreadsheetTabBar(rl_sheet_bar, activity, this);
				rl_sheet_bar.addView(spreadsheetTabBar.getView());
			}
			rl_frame_bottom = ssViewFrame.findViewById(R.id.yozo_ss_frame_bottom);
			rl_chart_datasource_bar = ssViewFrame
					.findViewById(R.id.yozo_ss_frame_chart_datasource_toolbar_container);
			if (SystemConfig.PHONE || SystemConfig.DESK) {
				choiceDataSource = new SheetChoiceSource(activity, this);
				rl_chart_datasource_bar.addView(choiceDataSource.getView());
				rl_chart_datasource_bar.setVisibility(GONE);
			}
			rl_frame_bottom.setVisibility(SystemConfig.DESK ? VISIBLE : GONE);
		} else if (msFileType == 4
				|| msFileType == 28
				|| msFileType == 32
				|| msFileType == 7) {
			isfKit = new InkConfig(1);

			Vector<PropertySet> list = activeBinder.getPropertySets();
			// Without a property set the word branch builds nothing and iControl keeps its earlier
			// value.
			if ((list != null) && (list.size() > 0))
			{
				PropertySet rs = list.get(0);

				if (iControl != null) {
					this.iControl = iControl;
					wordProcessor = (WordProcessor) (this.iControl);
				} else {
					wordProcessor = new WordProcessor(this, rs);
					this.iControl = wordProcessor;
				}

				WordControl wc = (WordControl) ((WordProcessor) this.iControl).getView();

				// -2 means no explicit status arrived through event 470. An explicit 0 or 2 turns
				// tracking on and anything else quits; without one, reviseFlag turns tracking on,
				// and failing that the document's own tracking setting picks the revision view
				// mode.
				if (reviseStatus != -2) {
					if (reviseStatus == 0 || reviseStatus == 2) {
						setReviseStatus(0);
					} else {
						quitRevise();
					}
				} else {
					if (reviseFlag) {
						setReviseStatus(0);
					} else {
						LoadParams doc = wc.getDocument();
						if (doc.isTrackRevisions()) {
							doc.setRevisionViewMode(0);
						} else {
							doc.setRevisionViewMode(1);
						}
					}
				}

				// Action 76 returns page metrics; slot 0 scaled by density serves as the page
				// width, and slots 4 and 5 feed computeScale.
				float[] paintInfo = (float[]) this.iControl.getActionValue(76);

				getFilePath();

				float pagewith = paintInfo[0] * DimensionUtil.density;

				((TrackHandler) wc.getDocument()
						.getHandler(22))
						.getTrackerFind().reset();

				// Adds whatever width computeScale reports for the document to the page width
				// before the fit is computed.
				pagewith += ScaleUtils.computeScale(wc.getDocument(), null,
						pagewith, paintInfo[4] * DimensionUtil.density,
						paintInfo[5] * DimensionUtil.density, wc);
				// Fits the page to the screen width, less the desk scroll bar. Example: width 1080
				// and page width 900 give 1080 * 100 / 900 = 120, floored to 120 and set as 120%.
				float scale = iWidth - (SystemConfig.DESK ? getResources().getDimension(R.dimen.yozo_ui_desk_scroll_bar_size_pad_pro) : 0);
				scale = scale * 100 / pagewith;

				// A new blank document from the default template opens at 300 instead.
				if (applicationType == 1 && isNewFile && "template/word/dot_null.dot".equals(openFilePath)) {
					scale = 300;
				}

				scale = (float) Math.floor(scale);

				SheetManager.getInstance().setZoomData(wc, scale + "%");

				viewContainer = (FrameLayout) findViewById(R.id.a0000_main_view_container);
				activeView = wordProcessor.getView();

				shapeMediator = wordProcessor.getEditorView().getMediator();

				wordProcessor.refreshLayout();
				// In landscape the word view is not added to the container here; only message
				// 10000001 is queued.
				if (isHorizontal) {
					mainHandler.sendEmptyMessageDelayed(10000001, 1000);
				} else {
					viewContainer.addView(wordProcessor.getView(), new LayoutParams(
							LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
					setupScaleMotionProxy(viewContainer, wc);
				}
				STAttrStyleManager attrStyle = wc.getDocument().getAttributeStyleManager();

				wordProcessor.resizeEditor(iWidth, viewHeight);
				pageMargin = wc.getDocument()
						.getAttributeStyleManager()
						.getSectionMargin(wc.getDocument().getSection(0L));

				// For the blank template the view scrolls past the right and top margins at the
				// current zoom.
				if (applicationType == 1 && isNewFile && "template/word/dot_null.dot".equals(openFilePath)) {
					wc.scrollTo((int) (attrStyle.getRightMargin(pageMargin) * wc.getZoom()),
							(int) (attrStyle.getAboveMargin(pageMargin) * wc.getZoom()));
				}

				loadWpStructureText();

				// Tells the file-open listener, if any, that the word view is ready.
				if (mListenerFileOpen != null) {
					mListenerFileOpen.onWpOpenEnd(wc);
				}
			}
		} else if (msFileType == 6
				|| msFileType == 29) {
			isfKit = new InkConfig(2);

			Vector<PropertySet> list = activeBinder.getPropertySets();
			if ((list != null) && (list.size() > 0)) {
				PropertySet rs = list.get(0);
				pview = new PresentationView(rs);
				this.iControl = pview;

				activeView = pview;
				shapeMediator = (EditController) pview
						.getMediator();
				PresentationModel model = pview.getManager().getModel();
				SlideView sview = (SlideView) shapeMediator
						.getView();
				viewContainer = (FrameLayout) findViewById(R.id.a0000_main_view_container);
				float presentationScale = pview.getPresentation().getScale();

				// keep the slide scale within 0.3 .. 4.0
				float scale = Math.max(0.3f, Math.min(4.0f, presentationScale));
				// Example: a stored scale of 5 is clamped to 4, so auto-fit is false (400 against
				// 500) and the zoom percent is (int)(4 * 1000 / 10) = 400; a stored 0.75 passes
				// unchanged and auto-fit stays true.
				sview.setViewScale(scale);
				model.setAutoFit(Math.round(scale * 100) == Math.round(presentationScale * 100));
				model.setZoomPercent((int) (scale * 1000 / 10));

				viewContainer.addView(pview, new LayoutParams(
						LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.NO_GRAVITY));
				setupScaleMotionProxy((FrameLayout) pview.findViewById(R.id.a0000_view_id_pg_slide_container), pview.getNormalView().getSlideView());
			}
		} else if (msFileType == 8) {

			viewContainer = (FrameLayout) findViewById(R.id.a0000_main_view_container);
			htmlReadView = new HtmlReadView(activity, getFilePath(), openCallback);

			viewContainer.addView(htmlReadView);
			Toast.makeText(activity, R.string.yozo_ui_html_open_message, Toast.LENGTH_SHORT).show();
			activeView = htmlReadView;
			htmlReadView.load();
		} else if (msFileType == 38) {

			// PDF: applicationType becomes 38, outside updateStatus's mapping, and the viewer
			// opens in view mode 0 at the first page with zoom limited to 1 to 2.5.
			applicationType = 38;

			viewMode = 0;

			viewContainer = (FrameLayout) findViewById(R.id.a0000_main_view_container);

			final DocBinder mDoc = new DocBinder(getContext(), oDoc);

			ZoomModel2 model = new ZoomModel2();
			model.setMinZoom(1.0f);
			model.setMaxZoom(2.5f);
			PdfView documentView = new PdfView(activity, MainApp.this, model, mDoc.getDocument());

			viewContainer.addView(documentView);
			activeView = documentView;
			documentView.gotoPage(0, 0f, 0f);
			documentView.layoutPagesLater();
		}
		// Action 13 returns a percent, so 120 becomes an initial zoom of 1.2, which
		// AppTransformCallback reports to the gesture helper.
		Object obj = getActionValue(13);
		if (obj != null) {
			Integer initValue = (Integer) obj;
			initZoomValue = (float)initValue / 100;
		}

		iWidth = 0;
		resizeView();

		FileHelper.resetFlag(activeBinder);

		boolean _fileRelevance = fileRelevance;
		if (msFileType != 4
				&& msFileType != 6
				&& msFileType != 5
				&& msFileType != 28
				&& msFileType != 29) {

		}
		// In OA mode this may show the expiry dialog.
		CheckVersion(activity);
	}

	public void changToSignMode() {
		// Presentations first switch to the reader (446), other types leave full screen in edit
		// mode (425); both change viewMode, and event 443 then sets it back to 2 and starts ink
		// drawing.
		viewMode = 2;
		actionEvent(applicationType == 2 ? 446 : 425, null);
		actionEvent(443, null);
	}

	public void changToEditMode() {
		// Presentations swap in the edit view (445); others use 425, which also sets viewMode to
		// 1.
		viewMode = 1;
		actionEvent(applicationType == 2 ? 445 : 425, null);
	}

	public void changeToReadOnlyMode() {
		// Presentations swap in the reader (446); others take event 332.
		viewMode = 0;
		actionEvent(applicationType == 2 ? 446 : 332, null);
	}

	public void clearPgNoteViewFocus() {
		pview.getNormalView().clearNoteFocus();
	}

	/**
	 * Records the path, deletes temporary files, notifies the application with 307, releases
	 * WeLinkUtil and disposes. An exception stops the sequence silently, so later steps may not
	 * run.
	 */
	void closeApp() {
		try {
			WriteFilePath(getContext(), getFilePath(), true);
			isOpen = false;
			isFullOpen = false;
			deleteTempFile();
			YozoApplication.getInstance().performActionFromApplication(307, null);
			WeLinkUtil.getInstance().release();
			dispose();
		} catch (Exception e) {
		}

	}

	public void deleteTempFile() {
		// A path of five or more characters outside the temp directory cleans up through the
		// DeleteTempFile service; otherwise the cleanup runs directly on this thread.
		if (getFilePath().length() >= 5 && !getFilePath().startsWith(AppDirs.TEMP_DIR)) {
			getContext().startService(new Intent(getContext(), DeleteTempFile.class));
		} else {
			DeleteTempFile.DeleteTempFile();
		}
	}

	/**
	 * @param path
	 */
	public void deleteUnSaveLongPicture(String path) {
		// Frees the in-memory export bitmap when the picture was shared without saving or exported
		// as single images, then asks for garbage collection; a null path does nothing.
		if(isShareAndUnSave && path != null){
			File file = new File(path);
			if (exportLongPictureView.getOutPut() != null && !exportLongPictureView.getOutPut().isRecycled()) {
				exportLongPictureView.getOutPut().recycle();
				exportLongPictureView.setOutPut(null);
				System.gc();
			}
		}else if(isExportSingleImg && path != null){
			File file = new File(path);
			if (exportLongPictureView.getOutPut() != null && !exportLongPictureView.getOutPut().isRecycled()) {
				exportLongPictureView.getOutPut().recycle();
				exportLongPictureView.setOutPut(null);
				System.gc();
			}
		}
	}

	public void dialogHide() {

	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {

		// The Menu key is consumed unless the sheet table is busy, the first selected object is
		// locked, or the word editor is active.
		if (event.getKeyCode() == KeyEvent.KEYCODE_MENU) {

			if (applicationType == 0) {
				final SheetTable tableView = getActiveTable();
				if (tableView != null && tableView.isBusy()) {
					return super.dispatchKeyEvent(event);
				}
			}

			if (shapeMediator != null) {
				DrawObject[] orders = shapeMediator.getSelectedObjects();
				if ((orders != null) && (orders.length > 0)) {
					if (orders[0].isLocked()) {
						return super.dispatchKeyEvent(event);
					}
					return true;
				}
			}

			return applicationType == 1 ? super.dispatchKeyEvent(event) : true;

		}
		return super.dispatchKeyEvent(event);

	}

	public void dispose() {
        // Tear-down. Removes unsaved exports, records the recent path, stops auto-save, disposes
        // ink, readers and the file reader, then removes views, disposes the pane, releases
        // graphics and ink, deletes temporary files, closes the binder and clears the factory and
        // clipboard. The nested finally blocks let later releases run even if an earlier step
        // throws. Afterwards instance, activity, mainControl and openCallback are null, so this
        // object cannot be reused.
        if(isShareAndUnSave && longPicFilePath != null){
            deleteUnSaveLongPicture(longPicFilePath);
            isShareAndUnSave = false;
        }

        // Each single image listed by the export view is passed on when it was shared without
        // saving.
        if(isExportSingleImg && isShareAndUnSave){
            if(exportLongPictureView.getSingleImgPathList().size() != 0){
                for(int i = 0;i < exportLongPictureView.getSingleImgPathList().size();i++){
                    MainApp.getInstance()
                            .deleteUnSaveLongPicture(exportLongPictureView.getSingleImgPathList().get(i));
                }
            }
        }

		WriteFilePath(this.getContext(), getFilePath(), true);
		if (mAutoSaveHandle != null) {
			mAutoSaveHandle.stop();
		}

		try {
			actionEvent(476, null);
			if(isfKit != null){
				packSolidObject(true);
				isfKit.dispose(true);
				isfKit = null;
			}
			
			if( browserView != null ){
				browserView.dispose();
				
			}
			if(htmlReadView != null){
                htmlReadView.close();
                htmlReadView = null;
            }
			if(pgBrowserView != null){
                pgBrowserView.dispose();
                pgBrowserView = null;
            }
			
			if(mFileReaderHandler != null){
				mFileReaderHandler.dispose();
				mFileReaderHandler = null;
			}

            ImageLoader.getInstance().clearCache();
            isAddLongPicView = false;
            applicationType = -1;
            activeView = null;

        }catch( Exception e){
        	e.printStackTrace();
        }finally{
			try {
				if(iControl != null){
	                if(iControl.getView() != null){
	                	((FrameLayout)findViewById(R.id.a0000_main_view_container)).removeView(iControl.getView());
	                	((FrameLayout)findViewById(R.id.a0000_main_view_container)).removeAllViews();
	                }
	                iControl.dispose();
	            }
			} catch(Exception e){
				e.printStackTrace();
			}finally{
				AndroidGraphics2D.disposeInstance();
				InkUtility.release();
				iControl = null;
	            deleteTempFile();
	            try{
	            	DocumentFactory.removeBinder(activeBinder);
				}catch (Exception e) {
					e.printStackTrace();
				}finally{
					if( activeBinder != null ){
						 activeBinder.close();
						 activeBinder = null;
					}
					try {
						DocumentFactory.clear();
						ClipBoard.release();
					} catch (Exception e) {
						e.printStackTrace();
					} finally {
						activeBinder = null;
						System.gc();
					}
				}
			}
        }

        WordProcessor.releaseAll();
        TextModelState.reset();
        shapeMediator = null;
        instance = null;
        this.fileRelevance = false;
        closed = true;
        Toast toast = toastRef != null ? toastRef.get() : null;
        if(toast != null){
            toast.cancel();
        }
        toastRef = null;
        instance = null;
        activity = null;
        mainControl = null;
        openCallback = null;
		MainTool.dispose();
		CopyPasteDialog.dispose();
		SelectionMenu.release();

		// Last of all, everything under the temp path is deleted.
		if(new File(AppDirs.tempPath).exists()){
			DeleteTempFile.deleteAllFile(new File(AppDirs.tempPath));
		}
	}
    
    public void endShow() {
        // Stops the running slide show's projector, if there is one.
        if( PresentationView.current != null )
            if( PresentationView.current.getProjector() != null )
                PresentationView.current.getProjector().stop();
    }
    
    public void endShow(View view) {
    	// Undoes startShow: removes the show view, restores the saved children in order, clears
    	// play and full-screen flags and notifies the application and callback. The resize runs
    	// 100 ms later, after the restored views are back in place.
    	FrameLayout mainView = (FrameLayout)findViewById( R.id.a0000_main_view_container );
    	if(view != null){
    		mainView.removeView(view);
    	}
        for(int i=0; i<mChildren_PgPlay.size(); i++) {
        	mainView.addView(mChildren_PgPlay.get(i));
        }
        mChildren_PgPlay.clear();
        this.pgPlay = false; //PG：播放状态结束
        this.fullScreen = false;
        if(mAutoSaveHandle != null){
            mAutoSaveHandle.setPGPlay(this.pgPlay);
        }

        YozoApplication.getInstance().performActionFromApplication(410, 0);
        if(openCallback != null){
            openCallback.onPGEndPlaying();
            openCallback.callBack(515, 0, 0);
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if(browserView != null){
                    browserView.resizeView();
                }
                resizeView();
            }
        },100);
    }

	@Override
	public void fireEventSheetView(int id) {
		// Delays the sheet notification by 100 ms.
		postDelayed( sheetEvent, 100);
	}

	/**
	 * Query counterpart of actionEvent. Ink queries 434, 436, 437 and 440 and view mode 477 are
	 * answered with or without a pane; all others need iControl. Ids not answered here go to
	 * iControl, and some answers are reshaped: colour objects become ints through d(), and a shape
	 * text style becomes a 13-slot array. Any exception is logged and null returned.
	 */
	public Object getActionValue(int action, Object... obj) {
		try {
			if (action == 434) {
				return isfKit.getCursorType();
			}
			if (action == 440) {
				return isfKit.isSelectAll();
			}
			if (action == 477) {
				return viewMode;
			}
			switch (action) {
			case 436:
				return isfKit.getRowHeaderHeight();
			case 437:
				return isfKit.getColumnHeaderWidth();
			default:
				if (iControl != null) {
					switch (action) {
					case 20:
						return WarpUtils.getSelectionInfo(getActiveMediator()
								.getSelectedObjects());
					case 83:
						// Each shape-model query calls getAutoShapeManager first and then reads
						// the static AutoShapeManager.shapeModel.
						getMainControl().getAutoShapeManager();
						return ((ArrayModel) AutoShapeManager.shapeModel)
								.getFillInfo();
					case 84:
						getMainControl().getAutoShapeManager();
						return ((ArrayModel) AutoShapeManager.shapeModel)
								.getLineWidth();
					case 86:
						getMainControl().getAutoShapeManager();
						return ((ArrayModel) AutoShapeManager.shapeModel)
								.getLineColor();
					case 87: {
						getMainControl().getAutoShapeManager();
						Object[] gradient = ((ArrayModel) AutoShapeManager.shapeModel)
								.getGradientInfo();
						// Keeps the gradient colours and factors so a later 600 query can build
						// gradient data from them.
						gradientColorArray = (g[]) gradient[1];
						gradientFactorArray = (float[]) gradient[2];
						return gradient;
					}
					case 92:
						getMainControl().getAutoShapeManager();
						return ((ArrayModel) AutoShapeManager.shapeModel)
								.getGradientAngle();
					case 93:
						getMainControl().getAutoShapeManager();
						return ((ArrayModel) AutoShapeManager.shapeModel)
								.getGroupItemCount();
					case 94:
						getMainControl().getAutoShapeManager();
						return AutoShapeManager.shapeModel.getFillType();
					case 96:
						getMainControl().getAutoShapeManager();
						return ((ArrayModel) AutoShapeManager.shapeModel)
								.isCopyEnabled();
					case 101:
						getMainControl().getAutoShapeManager();
						return AutoShapeManager.shapeModel.canUndo();
					case 111:
						getMainControl().getAutoShapeManager();
						return AutoShapeManager.shapeModel.canRedo();
					case 112:
						getMainControl().getAutoShapeManager();
						return ((ArrayModel) AutoShapeManager.shapeModel)
								.getLineStyle();
					case 113:
						getMainControl().getAutoShapeManager();
						return AutoShapeManager.shapeModel.getLineEndSize();
					case 114:
						getMainControl().getAutoShapeManager();
						return AutoShapeManager.shapeModel.getArrowShape();
					case 115:
						getMainControl().getAutoShapeManager();
						return AutoShapeManager.shapeModel.getArrowSize();
					case 116:
						getMainControl().getAutoShapeManager();
						return AutoShapeManager.shapeModel.getDashType();
					case 117:
						getMainControl().getAutoShapeManager();
						return AutoShapeManager.shapeModel.getPartFill();
					case 118:
						getMainControl().getAutoShapeManager();
						return AutoShapeManager.shapeModel.canPaste();
					case 187: {
						getMainControl().getAutoShapeManager();
						ArrayModel dsm = (ArrayModel) AutoShapeManager.shapeModel;
						return dsm.isInTextEdit() || dsm.isReadOnly() ? false : true;
					}
					case 188: {
						getMainControl().getAutoShapeManager();
						ArrayModel dsm = (ArrayModel) AutoShapeManager.shapeModel;
						// Reads as (locked objects and (not type 0 or protected)) or read-only,
						// giving false; anything else gives true.
						return dsm.hasLockedObject() && (!dsm.isType(0) || dsm.isProtected())
								|| dsm.isReadOnly() ? false : true;
					}
					case 373:
						if (pview != null) {
							return pview.getCurrentFocusView() == 2;
						}
						return true;
					case 376:
						if (shapeMediator != null) {
							return shapeMediator.getObjectData();
						}
						return null;
					case 386:
						getMainControl().getAutoShapeManager();
						return ((ArrayModel) AutoShapeManager.shapeModel)
								.getFillColor();
					case 388:
						// Returns all sheet names with the active one's index, e.g. {[Sheet1,
						// Sheet2], 1} when Sheet2 is active, or null when the name is not found.
						if (applicationType == 0) {
							SheetTable table = getActiveTable();
							if (table != null) {
								String[] sheetsName = table.getSheetTabBar()
										.getSheetsName();
								String name = table.getActiveSheet().getName();
								if (sheetsName != null && name != null) {
									for (int i = 0; i < sheetsName.length; i++) {
										if (name.equals(sheetsName[i])) {
											return new Object[] { sheetsName, i };
										}
									}
								}
							}
						}
						return null;
					case 398: {
						SheetTable tab = getActiveTable();
						if (tab != null) {
							return tab.getSheetTabBar().canHideSheet();
						}
						return false;
					}
					case 400: {
						SheetTable table3 = getActiveTable();
						if (table3 != null) {
							return table3.getSheetTabBar().getAllHideSheetName();
						}
						return null;
					}
					case 405:
						if (activeView instanceof PresentationView) {
							return ((PresentationView) activeView).getPresentation()
									.getSlideCount() > 0 && !pgPlay;
						}
						return false;
					case 406:
						return getSlideCount() > 0;
					case 407:
						return getSlideCount();
					case 408:
						// -1 when the document is not a presentation.
						return applicationType == 2 ? pview.getPresentation()
								.getCurrentSlideIndex() : -1;
					case 421:
						return hasInShape();
					case 444:
						return is_split_control;
					case 453:
						if (activeView instanceof PresentationView && isEditView()) {
							return ((PresentationView) activeView).getNormalView()
									.getNoteEvn().visible ? 1 : 0;
						}
						return -1;
					case 470:
						return isTrackRevisions();
					case 476: {
						View view = getInstance().getApplicationPane().getView();
						if (view instanceof SheetTable) {
							SelectBorder selectBorder = ((SheetTable) view)
									.getSelectBorder();
							// True when the spreadsheet selection starts at row 0 and ends at row
							// 65535.
							if (selectBorder.getStartRow() == 0
									&& selectBorder.getEndRow() == 65535) {
								return true;
							}
						}
						return false;
					}
					case 479: {
						SheetTable table2 = getActiveTable();
						if (table2 != null) {
							return table2.getModel().getSheetCount();
						}
						return 0;
					}
					case 480: {
						SheetTable table = getActiveTable();
						if (table != null) {
							return table.getModel().getAllVisibleSheetName().length;
						}
						return 0;
					}
					case 486:
						return isHorizontal;
					case 488:
						if (this.iControl != null) {
							// Builds the BrowserKit on first use and returns its first page view.
							if (browserKit == null) {
								browserKit = new BrowserKit(iControl);
							}
							return browserKit.getPageView(0);
						}
						return null;
					case 494:
						if (iControl instanceof WordProcessor) {
							EditController activeMediator = getActiveMediator();
							DrawObject[] selectedObjects = activeMediator
									.getSelectedObjects(2);
							// True while the shape view is editing, when nothing is selected, or
							// with exactly one text object selected.
							if (selectedObjects == null
									|| activeMediator.getView().isEditing()) {
								return true;
							}
							if (selectedObjects.length == 1
									&& selectedObjects[0].getData() instanceof TextObject) {
								return true;
							}
						}
						return false;
					case 503: {
						DrawObject[] selectedObjects = getActiveMediator()
								.getSelectedObjects();
						if (selectedObjects != null) {
							// Position values come from the first selected object only.
							return selectedObjects[0].getPositionX();
						}
						return null;
					}
					case 504: {
						DrawObject[] selectedObjects = getActiveMediator()
								.getSelectedObjects();
						if (selectedObjects != null) {
							return selectedObjects[0].getPositionY();
						}
						return null;
					}
					case 505: {
						DrawObject[] selectedObjects = getActiveMediator()
								.getSelectedObjects();
						if (selectedObjects != null) {
							// Total width is divided by UnitKit.UNIT_SCALE and formatted with two
							// decimals, so 12.5 shows as 12.50.
							return String.format("%.2f", Double.valueOf(WarpUtils
									.getTotalWidth(selectedObjects, false)
									/ UnitKit.UNIT_SCALE));
						}
						return null;
					}
					case 506: {
						DrawObject[] selectedObjects = getActiveMediator()
								.getSelectedObjects();
						if (selectedObjects != null) {
							return String.format("%.2f", Double.valueOf(WarpUtils
									.getTotalHeight(selectedObjects, false)
									/ UnitKit.UNIT_SCALE));
						}
						return null;
					}
					case 507: {
						DrawObject[] selectedObjects = getActiveMediator()
								.getSelectedObjects();
						// Alignment is offered only when normalize returns the very same array
						// instance it was given.
						if (selectedObjects != ObjectTextUtil.normalize(selectedObjects)) {
							return false;
						}
						return ShapeHelper.isAlignable(selectedObjects);
					}
					case 526: {
						getMainControl().getAutoShapeManager();
						boolean enabled = true;
						if (((ArrayModel) AutoShapeManager.shapeModel).hasSelection()) {
							getMainControl().getAutoShapeManager();
							if (((ArrayModel) AutoShapeManager.shapeModel).isProtected()) {
								enabled = false;
							}
						} else {
							enabled = false;
						}
						return enabled;
					}
					case 527:
						getMainControl().getAutoShapeManager();
						return ((ArrayModel) AutoShapeManager.shapeModel)
								.hasSelection();
					case 533: {
						// Checks run in order and the first match wins: cell editing, then a
						// selection (chart or edit mode), then table view, then spreadsheet, then
						// the word and presentation defaults.
						if (this.iControl.getView() instanceof SheetTable
								&& ((SheetTable) this.iControl.getView())
										.getActiveSheet().isCellEditing()) {
							return 1;
						}
						DrawObject[] arrSK = shapeMediator.getSelectedObjects();
						if (arrSK != null && arrSK.length > 0) {
							if (arrSK[0].getData() instanceof ChartObject) {
								return 4;
							}
							return AutoShapeManager.shapeModel.getEditMode();
						}
						if (iControl != null
								&& TableControl.isTableView(iControl.getView())) {
							return 2;
						}
						if (applicationType == 0) {
							return 12;
						}
						if (arrSK == null) {
							arrSK = getInstance().getActiveMediator()
									.getSelectedObjects();
						}
						if (arrSK != null && arrSK[0] != null
								&& arrSK[0].getData() instanceof ChartObject) {
							return 4;
						}
						if (applicationType == 1) {
							return 5;
						}
						if (applicationType == 2) {
							return 13;
						}
						return 0;
					}
					case 534:
						if (AutoShapeManager.shapeModel.isInkMode()) {
							return AutoShapeManager.shapeModel.getInkState();
						}
						return false;
					case 555:
						return getActiveTable() != null
								&& getActiveTable().isFrozen();
					case 558:
						if (applicationType == 0) {
							SheetTable table = getActiveTable();
							if (table != null
									&& table.getCellEditor() != null
									&& table.getCellEditor() instanceof TextCellEditor) {
								return ((TextCellEditor) table.getCellEditor())
										.getSelectedText();
							}
						}
						return getWordProcessor() == null ? null
								: getWordProcessor().getSelectedText();
					case 559:
						return getActiveTable();
					case 560:
						return getActivePane();
					case 572:
						return isWpLayoutEnd();
					case 573:
						return getOpenFile();
					case 578:
						return getGotoPageNumber();
					case 582:
						return isNewFile();
					case 583:
						return isReadOnlyFile();
					case 598:
						// 598 and 599 depend on the 533 answer; mode 10 selects preset colours and
						// answer 1.
						if (((Integer) getActionValue(533)).intValue() == 10) {
							return ShapeUtils.getPresetColors();
						}
						return ShapeUtils.getStandardColors();
					case 599:
						if (((Integer) getActionValue(533)).intValue() == 10) {
							return 1;
						}
						return !ShapeHelper.isGroup(shapeMediator != null ? shapeMediator
								.getSelectedObjects() : null) ? 2 : 3;
					case 600:
						return ShapeUtils.getGradientData(gradientColorArray,
								gradientFactorArray);
					case 601:
						return ShapeUtils.getColorData((g) obj[0]);
					case 603:
						return getLongPicProgressBar().getVisibility() == View.VISIBLE;
					case 604:
						getMainControl().getAutoShapeManager();
						return ((ArrayModel) AutoShapeManager.shapeModel)
								.getStyleInfo();
					case 605:
						getMainControl().getAutoShapeManager();
						return ((ArrayModel) AutoShapeManager.shapeModel).canCopy();
					case 620:
						if (applicationType == 0) {
							SheetTable table = getActiveTable();
							return table != null && table.isGridVisible();
						}
						return null;
					case 621:
						if (applicationType == 0) {
							SheetTable table = getActiveTable();
							return table != null && table.isHeaderVisible();
						}
						return null;
					case 622:
						if (applicationType == 2 && browserView instanceof BrowserPgView) {
							return ((BrowserPgView) browserView).getScrollInterface();
						}
						break;
					default:
						break;
					}
					// Forwarded to the pane; a null answer ends the query.
					Object paneValue = iControl.getActionValue(action, obj);
					if (paneValue == null) {
						return null;
					}
					if (action == 144 || action == 361) {
						// Colour answers become their d() value; a non-colour answer becomes
						// 0xFFFFFF.
						return paneValue instanceof g ? ((g) paneValue).d() : 0xFFFFFF;
					}
					if (action == 142) {
						Object[] pair = (Object[]) paneValue;
						Object[] result;
						// Keeps the first slot and converts the colour in the second, or 0 when it
						// is null.
						if (pair != null) {
							result = new Object[2];
							result[0] = pair[0];
							result[1] = pair[1] != null ? ((g) pair[1]).d() : 0;
						} else {
							result = pair;
						}
						return result;
					}
					if (action == 52 && paneValue instanceof ShapeStyle) {
						// a shape's text style; Word's caret formatting comes as its slots already
						ShapeStyle data = (ShapeStyle) paneValue;
						float fontSize = data.getSize();
						String fontName = data.getFontName();
						g color = data.getColor();
						Object[] data1 = new Object[13];
						// Rounds half up for non-negative sizes, so 10.5 gives 11 and 10.4 gives
						// 10; slot 11 keeps the exact float.
						data1[0] = (int) (0.5F + fontSize);
						data1[1] = fontName;
						if (color != null) {
							data1[2] = color.d();
						} else {
							data1[2] = null;
						}
						data1[3] = data.isBold();
						data1[4] = data.isItalic();
						data1[5] = data.getUnderline();
						data1[6] = data.isStrikethrough();
						data1[7] = data.isSuperscript();
						data1[8] = data.isSubscript();
						data1[9] = data.isShadow();
						data1[10] = data.isDoubleStrikethrough();
						data1[11] = fontSize;
						data1[12] = data.getCharSpacing();
						return data1;
					}
					return paneValue;
				}
				break;
			}
		} catch (Exception e) {
			ErrorLog.error(e);
		}
		return null;
	}

	public DocumentBinder getActiveBinder() {
		return activeBinder;
	}

	public EditController getActiveMediator() {
		return shapeMediator;
	}

	public View getActivePane() {
		return activeView;
	}

	/**
	 * Returns the spreadsheet pane itself; otherwise the embedded chart table found by id in the
	 * current slide view or word control; otherwise null. The found view is cast to SheetTable,
	 * and findViewById yields null when the id is absent.
	 */
	public SheetTable getActiveTable() {
		SheetTable activePane;
		if (getActivePane() instanceof SheetTable) {
			activePane = (SheetTable) getActivePane();
		} else {
			activePane = null;
		}
		if (activePane != null) {
			return activePane;
		}
		// an embedded chart table inside a slide or a document
		View view;
		if (getAppType() == 2) {
			SlideView pptSlideView = getPptSlideView();
			if (pptSlideView == null) {
				return activePane;
			}
			view = pptSlideView.findViewById(R.id.a0000_pg_chart_embedtable_table);
		} else {
			if (getAppType() != 1 || !(activeView instanceof WordControl)) {
				return activePane;
			}
			view = ((WordControl) activeView)
					.findViewById(R.id.a0000_pg_chart_embedtable_table);
		}
		activePane = (SheetTable) view;
		return activePane;
	}

	public final Activity getActivity() {
		return activity;
	}

	public int getAppType() {
		return applicationType;
	}

	public ApplicationPane getApplicationPane() {
		return iControl;
	}

	public int getBarHeight() {
		return toolbarHeight + statusBarHeight;
	}

	public BrowserKit getBrowserKit() {
		// Builds the kit on first use once a pane exists; before that it returns null.
		if (this.iControl != null && browserKit == null) {
			browserKit = new BrowserKit(iControl);
		}
		return browserKit;
	}

	public String getCDKey1() {
		return CDKey1;
	}

	public String getCDKey2() {
		return CDKey2;
	}

	public boolean getCanUndo() {
		return canUndo;
	}

	/**
	 * Word: the page under the centre of the visible area, 0-based, with a fallback comparing the
	 * centre against page tops when no page lies there. Presentation: the reader's page or the
	 * current slide index. Spreadsheet: the active sheet's position plus one, e.g. 2 for the
	 * second name, else getActiveSheetIndex. Other cases give -1.
	 */
	public int getCurrentPageIndex() {
		if (applicationType == 1) {
			WordProcessor wpsControl = (WordProcessor) this.getApplicationPane();
			if (wpsControl != null) {
				TextEditor textView = wpsControl.getTextEditor();
				float zoom = textView.getZoom();
				ae rectVisible = textView.getVisibleRect();
				int centerX = textView.getScrollX() + rectVisible.c / 2;
				int centerY = textView.getScrollY() + rectVisible.d / 2;
				// Screen coordinates are divided by zoom to reach layout coordinates.
				WordPosition wp = ScaleUtils.findPosition(textView, centerX / zoom,
						centerY / zoom);
				if (wp == null) {
					ViewRootNode lastPage = ScaleUtils.getPageNode(textView,
							this.getPageCount() - 1, true);
					ViewRootNode firstPage = ScaleUtils.getPageNode(textView, 0, true);
					int top = (int) (lastPage.getY() * zoom);
					int y = (int) (firstPage.getY() * zoom);
					if (centerY >= top) {
						return this.getPageCount() - 1;
					}
					if (centerY < y) {
						return 0;
					}
					// Walks upward from the second-to-last page; e.g. with five pages and the
					// centre between the tops of indices 2 and 3, k = 3 fails and k = 2 returns 2.
					for (int k = this.getPageCount() - 2; k > 0; k--) {
						if (centerY >= (int) (ScaleUtils.getPageNode(textView, k, true).getY() * zoom)) {
							return k;
						}
					}
					return 0;
				}
				return ((PageView) wp).getPageIndex();
			}
		} else if (applicationType == 2) {
			if (browserView != null && isReadOnlyView()) {
				return browserView.getPageIndex();
			} else
				return pview.getPresentation().getCurrentSlideIndex();
		} else if (applicationType == 0) {
			SheetTable sheetTable = getActiveTable();
			if (sheetTable != null) {
				SheetTabBar stb = sheetTable.getSheetTabBar();
				String name = sheetTable.getActiveSheet().getName();
				String[] sheetsName = stb.getSheetsName();
				if (sheetsName != null && name != null) {
					int len = sheetsName.length;
					for (int i = 0; i < len; i++) {
						if (name.equals(sheetsName[i])) {
							return i + 1;
						}
					}
				}
				int activeIndex = sheetTable.getActiveSheetIndex();
				return activeIndex;
			}
		}
		return -1;
	}

	public String getCurrentPageText() {
		return getPageText(-1);
	}

	@Override
	public Bitmap getDrawingCache() {
		// Posts a fresh capture and returns the one stored by an earlier run, so the first call
		// returns null and results can lag behind the screen.
		post(new Runnable() {

			@Override
			public void run() {
				mTempDrawingCache = getDrawingCacheDefault();
			}
		});
		return mTempDrawingCache;
	}

	public WordControl getEWord() {
		if (iControl instanceof WordProcessor) {
			return (WordControl) (iControl.getView());
		}
		return null;
	}

	/**
	 * The canonical path, or the file's name when that is empty, with the read-only label appended
	 * for read-only documents; empty when no binder exists.
	 */
	public String getFName() {
		String filePath = "";
		DocumentBinder binder = getActiveBinder();
		if (binder != null) {
			filePath = binder.getCanonicalPath();
			if (filePath.length() == 0 && binder.getDocument() != null
					&& binder.getDocument().getFile() != null) {
				filePath = binder.getDocument().getFile().getName();
			}
			if (binder.isReadOnly() && filePath.length() > 0) {
				filePath = filePath + " "
						+ getResources().getString(R.string.a0000_read_only);
			}
		}
		return filePath;
	}

	public String getFilePath() {
		// HTML and PDF return openFilePath; other types return the binder's file path, and an
		// empty string before any document is bound.
		if ((msFileType == 8 || msFileType == 38) && openFilePath != null) {
			return openFilePath;
		}
		DocumentBinder documentBinder = getActiveBinder();
		if (documentBinder != null && documentBinder.getDocument() != null
				&& documentBinder.getDocument().getFile() != null) {
			return documentBinder.getDocument().getFile().getPath();
		}
		return "";
	}

	public int getFileType() {
		return msFileType;
	}

    /**
     * Creates a unique file in the public Pictures folder whose prefix is getFName with its
     * extension removed, a yyyyMMdd day stamp and underscores, followed by a random part and the
     * extension taken from fileName, e.g. png for /cache/x.png. Returns null when creation fails.
     */
    public File getImageFileName(String fileName) {
        File file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File tempfile_FILENAME = null;
        String fileTitle = getFName();
        int indexExtension = fileTitle.lastIndexOf(".");
        if (indexExtension >= 0) {
            fileTitle = fileTitle.substring(0, indexExtension);
        }

        if (dateFormat == null) {
            dateFormat = new SimpleDateFormat("yyyyMMdd");
        }
        String dateString = dateFormat.format(new Date());
        int sufIndex = fileName.lastIndexOf("/");
        if (sufIndex >= 0) {
            fileName = fileName.substring(sufIndex + 1);
        }
        int suffixIndex = fileName.lastIndexOf(".");
        if (suffixIndex >= 0) {
            fileName = fileName.substring(suffixIndex + 1);
        }
        try {
            tempfile_FILENAME = File.createTempFile(fileTitle + "_" + dateString + "_", "." + fileName, file);

        } catch (IOException e) {
            e.printStackTrace();
        }
        return tempfile_FILENAME;
    }

    /**
     * 获取制作水印后的图片路径
     */
    public String getMarkPath(String water, int fontSize, int color) {
        // Draws the text on a white bitmap 300 px larger than the text each way, at half alpha
        // along a rising diagonal, and writes temp.png in the temp folder. E.g. text 200 px wide
        // and 40 px tall gives 500 by 340, with the path from (125, 255) to (375, 85).
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DEV_KERN_TEXT_FLAG);
        paint.setTextSize(fontSize);
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();

        int width = (int) paint.measureText(water) + 300;//获取水印文件宽度
        int height = (int) (fontMetrics.descent - fontMetrics.ascent) + 300;//获取水印文件高度
        // 创建一个水印Bitmap
        Bitmap bitmap = Bitmap.createBitmap(width, height,
                Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(bitmap);//以Bitmap创建一个Canvas
        // 填充白色背景
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(0, 0, width, height, paint);
        paint.setColor(color);
        paint.setAlpha(128);
        // 画出水印内容
        Path path = new Path();
        path.moveTo(bitmap.getWidth() / 4, bitmap.getHeight() / 4 * 3);
        path.lineTo(bitmap.getWidth() / 4 * 3, bitmap.getHeight() / 4);
        canvas.drawTextOnPath(water, path, 0, 0, paint);
        canvas.save();
        canvas.restore();
        File markFile = new File(AppDirs.tempPath + "/temp.png");
        FileOutputStream out = null;
        // Returns the path from the finally block once the stream closes; a file that cannot be
        // opened yields an empty string, which onCreateView rejects with its length check.
        try {
            out = new FileOutputStream(markFile);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (FileNotFoundException e) {
            if (out != null) {
                try {
                    out.flush();
                    out.close();
                    return markFile.getPath();
                } catch (IOException e1) {
                }
            }
            return "";
        } finally {
            if (out != null) {
                try {
                    out.flush();
                    out.close();
                    return markFile.getPath();
                } catch (IOException e1) {
                }
            }
        }
        return "";
    }

    public int getFileTypeByName(String name) {
        // Maps a name's extension to a file type, -1 when none matches. Testing ppt before pptx is
        // fine because x.pptx does not end with ppt; names ending in xlt or pot, for example, give
        // -1.
        if(name.endsWith("ppt"))
            return 6;
        else if(name.endsWith("pptx"))
            return 29;
        else if(name.endsWith("xls"))
            return 5;
        else if(name.endsWith("xlsx"))
            return 27;
        else if(name.endsWith("doc"))
            return 4;
        else if(name.endsWith("docx"))
            return 28;
        else if(name.endsWith("dps"))
            return 6;
        else if(name.endsWith("dpt"))
            return 29;
        else if(name.endsWith("et"))
            return 5;
        else if(name.endsWith("ett"))
            return 27;
        else if(name.endsWith("wps"))
            return 4;
        else if(name.endsWith("wpt"))
            return 28;

        return -1;
    }

    /**
     * 获取跳转页信息：{文档类型, 当前页, 总页数}，不支持的类型返回null
     */
    public Object getGotoPageNumber() {
        // With the browser view present a word page index is reported as is while a presentation's
        // is made 1-based; types other than word and presentation give null.
        Object[] pageInfo = new Object[3];
        pageInfo[0] = applicationType;
        if (browserView != null) {
            if (applicationType == 1) {
                TextEditor editor = ((WordProcessor) iControl).getEditorView();
                pageInfo[1] = browserView.getPageIndex();
                pageInfo[2] = editor.getPageCount();
            } else if (applicationType == 2) {
                pageInfo[1] = browserView.getPageIndex() + 1;
                pageInfo[2] = ((PresentationView) iControl).getPresentation().getSlideCount();
            } else {
                return null;
            }
        } else {
            if (applicationType == 1) {
                TextEditor editor = ((WordProcessor) iControl).getEditorView();
                pageInfo[1] = editor.getPageIndex(-1);
                pageInfo[2] = editor.getPageCount();
            } else if (applicationType == 2) {
                pageInfo[1] = ((PresentationView) iControl).getPresentation().getCurrentSlideIndex() + 1;
                pageInfo[2] = ((PresentationView) iControl).getPresentation().getSlideCount();
            } else {
                return null;
            }
        }
        return pageInfo;
    }

    /**
     * 标题获取规则
     *doc中  1-9：标题1 到 标题9
     */
    public void getWPDocumentStructureText() {
        // Rebuilds the outline from top-level paragraphs. A paragraph is kept when its level is 1
        // to 9, its special type is Integer.MIN_VALUE, it is visible, and its text is more than a
        // lone newline. Each kept heading takes the next pos, so headings at paragraphs 2, 5 and 9
        // get 0, 1 and 2. iControl must be a WordProcessor.
        if(wpDocumentStructureNodeList.size() > 0) {
            wpDocumentStructureNodeList.clear();
        }
        if (iControl == null) {
            return;
        }
        WordProcessor wordProcessor=(WordProcessor) iControl;
        WordControl wordControl=(WordControl) wordProcessor.getView();

        WPDocument wpDocument=(WPDocument) wordControl.getDocument();
        //设置事件监听
        if(!bSetDocumentListener) {
            // The listener is attached on the first run only. Structure changes post a message, so
            // the rebuild runs later on documentChangeHandler's looper rather than inside the
            // document callback.
            bSetDocumentListener = true;
            wpDocument.addDocumentListener(new DocumentListener() {
                @Override
                public void insertUpdate(DocumentEvent event) {

                }

                @Override
                public void removeUpdate(DocumentEvent event) {

                }

                @Override
                public void changedUpdate(DocumentEvent event) {

                }

                @Override
                public void updateStructure(DocumentEvent paramEmoStructureEvent) {
                    Message message=new Message();
                    documentChangeHandler.sendMessage(message);
                }
            });
        }

        AttributeStyleManager attributeStyleManager= (AttributeStyleManager) wpDocument.getAttributeStyleManager();
        ParaAttrDecoder paraAttrDecoder=new ParaAttrDecoder();
        AttrDecoder attrDecoder=new AttrDecoder();
        long documentStartOffset=0L;
        int paragraphCount=wpDocument.getParagraphCount0(documentStartOffset);
        int pos=0;
        for (int i = 0; i < paragraphCount; i++) {
            ParagraphElement paragraph=wpDocument.getParagraph0(documentStartOffset,i);

            Attributes attr=paragraph.getAttributes();
            int paraLevel=attributeStyleManager.getParaLevel(attr);

            boolean isTitle=(paraLevel > 0) && (paraLevel < 10);
            if(!isTitle)
                continue;
            int specilaTpye=attributeStyleManager.getParaSpecialType(attr);

            if(specilaTpye != Integer.MIN_VALUE)
                continue;

            if( ScaleUtils.isInvisibleParagraph(wpDocument,attributeStyleManager,paraAttrDecoder,attrDecoder,paragraph))//非可显示文字
                continue;
            long offset=paragraph.getStartOffset(wpDocument);
            String paraText=wpDocument.getTextString(offset, paragraph.getEndOffset(wpDocument) - offset);
            if(paraText.equals("\n")){
                continue;
            }
            WPDocumentStructureParam param=new WPDocumentStructureParam(paraLevel, paraText, pos, offset);
            pos++;
            wpDocumentStructureNodeList.add(param);

        }
        // An empty outline is not sent on id 483.
        if (wpDocumentStructureNodeList.size()>0) {
            YozoApplication application = YozoApplication.getInstance();
            application.performActionFromApplication(483, wpDocumentStructureNodeList);
        }

    }

    public boolean getHideInkFlag() {
        return hideInk;
    }

    public HtmlReadView getHtmlReadView() {
        return htmlReadView;
    }

    public int getIHeight() {
        return iHeight;
    }


    public InkConfig getIsfKit() {
        return isfKit;
    }

    /**
     * 获取缓存长图文件
     */
    public File getLongPicFileFile(String name) {
        // If an earlier picture was shared without saving, its file is deleted first. Then a
        // unique PNG is created in Pictures from name, a yyyyMMdd day stamp and a random part,
        // kept in longPicImageFile; null on failure.
        if (isShareAndUnSave) {
            if (longPicFilePath != null) {
                File file = new File(longPicFilePath);
                if (file.exists()) {
                    file.delete();
                    longPicFilePath = null;
                }
            }
        }
        File file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        if (dateFormat == null) {
            dateFormat = new SimpleDateFormat("yyyyMMdd");
        }
        String dateString = dateFormat.format(new Date());
        name = name + "_" + dateString + "_";
        try {
            longPicImageFile = File.createTempFile(name, ".png", file);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return longPicImageFile;
    }

    /**
     * 获取长图路径
     */
    public String getLongPicFilePath() {
        return longPicFilePath;
    }

    /**
     * 获取以长图形式发布的GridView
     */
    public GridView getLongPicGridView() {
        return longPicGridView;
    }

    /**
     * 获取以长图形式发布的ProgressBar
     */
    public ProgressBar getLongPicProgressBar() {
        return longPicProgressBar;
    }

    /**
     * 获取以长图形式发布的底部View
     */
    public View getLongPictureView() {
        return longPictureView;
    }

    public MainControl getMainControl() {
        return mainControl;
    }
    public int getMsFileType() {
        return msFileType;
    }

    /**
     * 从当前看到的页开始，获得后一页的text
     */
    public String getNextPageText() {
        // One past the current page; getPageText returns an empty string beyond the last.
        int nextPage=getCurrentPageIndex()+1;
        return getPageText(nextPage);
    }

    public void getODoc(OfficeDocument doc) {
        oDoc = doc;
    }

    /**
     * 获取打开的文件
     */
    public File getOpenFile() {
        if (this.msFileType == 8 && openFilePath != null) {
            return new File(openFilePath);
        } else {
            DocumentBinder binder = getActiveBinder();
            if (binder != null) {
                return binder.getDocument().getFile();
            }
            return null;
        }
    }

    public ae getPGPlayRectangle() {
        // Created once at the view width and display height; setPGPlayRectangle replaces it.
        if (pgPlayRectangle == null) {
            int w = getViewWidth();
            int h = getIHeight();
            pgPlayRectangle = new ae(0, 0, w, h);
            return pgPlayRectangle;
        } else {
            return pgPlayRectangle;
        }
    }

    /**
     * 获取总页数(ppt获取的是幻灯片数目，表格获取的是工作表数目)
     */
    public int getPageCount() {
        // Word counts laid-out pages, presentations slides and spreadsheets sheet names; -1 for
        // other types or when the count is unavailable.
        int pageNumber = -1;
        String[] sheetName;
        if (applicationType == 1) {
            WordProcessor worProcessor = (WordProcessor) getApplicationPane();
            if(worProcessor!=null) {
                pageNumber = ScaleUtils.getPageCount(worProcessor.getEditorView());
            }
        } else if (applicationType == 2) {

            PresentationView presentationView = (PresentationView) getApplicationPane();
            PBDocument model = presentationView.getPresentation();
            pageNumber = model.getSlideCount();
        } else if (applicationType == 0) {

            TableView activeTable = getActiveTable();
            if (activeTable != null) {
                sheetName = activeTable.getSheetTabBar().getSheetsName();
                if (sheetName != null)
                    pageNumber = sheetName.length;
            }
        }
        return pageNumber;
    }

    /**
     * 获取文字文档所有页面的区域
     */
    public RectF[] getPageInfos() {
        // Walks the page chain from the layout root and returns each page's bounds in layout
        // coordinates, without zoom; null when not a word document or no page exists.
        // onConfirmForGoto multiplies the top by zoom.
        if (iControl == null || !(iControl instanceof WordProcessor)) {
            return null;
        }
        ArrayList<RectF> rects = new ArrayList<RectF>();
        WordProcessor worProcessor = (WordProcessor) iControl;
        SheetManager sc = SheetManager.getInstance();
        INode iRoot = (INode) sc.getIRoot(worProcessor.getEditorView().getDocument(), 10);
        if (iRoot != null) {
            WordRootView rootNode = (WordRootView) iRoot;
            INode parent = rootNode.getChildView();
            while (parent != null) {
                PageView2 pageNode = (PageView2) parent;
                rects.add(new RectF(pageNode.getX(), pageNode.getY(), pageNode.getX() + pageNode.getWidth(), pageNode.getY() + pageNode.getHeight()));
                parent = pageNode.getNextView();
            }

            if (rects.size() > 0) {
                return rects.toArray(new RectF[0]);
            }
        }
        return null;
    }

    /**
     * 获取文字和演示页面的text
     *
     * @param pageIndex 页码，小于0时取当前页
     * @return 指定页的文字
     */
    public String getPageText(int pageIndex) {
        // An index at or past the page count returns an empty string; a negative one means the
        // current page. Word text spans the page's offsets; presentation text joins every text
        // object on the slide in object order.
        if(pageIndex>=getPageCount())
        {
            return "";
        }
        String text = "";
        if (this.applicationType == 1) {
            if(pageIndex<0){
                pageIndex=getCurrentPageIndex();
            }
            WordProcessor worProcessor = (WordProcessor) iControl;
            TextEditor editor=worProcessor.getEditorView();

            PageSpan pagePos=ScaleUtils.getPageSpan(editor, pageIndex,false);
            if(pagePos==null)
            {
                return "";
            }
            long startOffset=pagePos.getStartOffset(editor.getDocument());
            long endOffset=pagePos.getEndOffset(editor.getDocument());

            text=TextExtractor.getText(editor,startOffset,endOffset);

        } else if (this.applicationType == 2) {
            PBDocument model = ((PresentationView) iControl).getPresentation();
            DrawObject[] objects=null;

            if(pageIndex>=0){
                objects = model.getSlide(pageIndex).getObjects();
            }else{
                objects = model.getActiveSlide().getObjects();
            }
            if (objects != null) {
                for (DrawObject object : objects) {
                    if (object.getContent() instanceof TextObject) {
                        TextObject textObject = (TextObject) object.getContent();
                        text += textObject.getTextString();
                    }
                }
            }
        }
        return text;
    }

    /**
     * 获取当前播放标记
     */
    public boolean getPalySymbol() {
        return pgPlay;
    }

    /**
     * 获取是否正在播放
     */
    public boolean getPlayFlag() {

        // True unless the current slide is the last and the show reports finished;
        // non-presentations give false.
        if (applicationType == 2) {
            PresentationView presentationView = (PresentationView) iControl;
            PBDocument model = presentationView.getPresentation();
            if (model.getCurrentSlideIndex() != model.getSlideCount() - 1
                    || !model.getSlideShow().isFinished()) {
                return true;
            }
        }
        return false;
    }

    /**
     * 获取当前幻灯片视图，没有时返回null
     */
    public SlideView getPptSlideView() {
        // The mediator's view cast to a slide view, so a presentation must be open when the
        // mediator exists.
        if (shapeMediator == null)
            return null;
        else
            return (SlideView) shapeMediator.getView();
    }

    /**
     * 获取PPtView
     */
    public PresentationView getPresentationView() {
        return pview;
    }

    public String getReturnValue() {
        if (!isOA())
            return null;
        return returnValue;
    }

    public int getSStoPdfType() {
        return SStoPdfType;
    }

    public j getScreenSize() {
        if (screenSize == null) {
            screenSize = new j(iWidth, iHeight);
        }
        return screenSize;
    }

    public boolean getScrollFlag() {
        return scrollFlag;
    }

    /**
     * 获取工作视图的x坐标
     */
    public int getScrollViewX() {
        int x = -1;
        if (iControl.getView() instanceof WordControl) {
            x = ((WordControl) iControl.getView()).getScrollX();
        } else if (applicationType == 0) {
            x = getActiveTable().getScrollX();
        }
        return x;
    }

    /**
     * 获取工作视图的y坐标
     */
    public int getScrollViewY() {
        int y = -1;
        if (iControl.getView() instanceof WordControl) {
            y = ((WordControl) iControl.getView()).getScrollY();
        } else if (applicationType == 0) {
            y = getActiveTable().getScrollY();
        }
        return y;
    }

    public List getSelectLongPicList() {
        return selectLongPicList;
    }

    public Object getService(Object key) {
        // Null for a null key or an unregistered one.
        if (serviceTable == null) return null;
        if (key == null) return null;
        Object service = null;
        if (serviceTable.containsKey(key)) {
            service = serviceTable.get(key);
        }
        return service;
    }

    public int getShapeMode() {
        // When the mediator's mode is 1, 3, 5 or 7 and bit 0 of shapeMode is clear, shapeMode
        // becomes 1 and shapeType {1, 0, 5}. E.g. shapeMode 2 with mode 3 becomes 1; shapeMode 3
        // stays 3.
        EditController mediator = getActiveMediator();
        if (mediator != null) {
            int yutongType = mediator.getYutongMode();
            if ((yutongType == 1 || yutongType == 3 || yutongType == 5 || yutongType == 7) && (shapeMode & 1) == 0) {

                shapeMode = 1;
                shapeType = new int[]{1, 0, 5};
            }
        }
        return shapeMode;
    }

    public int[] getShapeType() {
        return shapeType;
    }

    /**
     * 获取当前页码
     *
     * @return 格式：当前页码/总页码
     */
    public String getShowPageNumber() {
        // Formats current/total: slide index 2 of 10 gives 3/10; word page numbers come from the
        // editor; other types give an empty string.
        if (browserView != null) {

            if (applicationType == 1) {
                WordProcessor worProcessor = (WordProcessor) iControl;
                TextEditor editor = worProcessor.getEditorView();
                return editor.getPageIndex(browserView.getPageIndex()) + "/" + editor.getPageCount();
            } else if (applicationType == 2) {
                return (browserView.getPageIndex() + 1) + "/" + ((PresentationView) iControl).getPresentation().getSlideCount();
            } else {
                return "";
            }
        } else {

            if (applicationType == 1) {
                WordProcessor worProcessor = (WordProcessor) iControl;
                TextEditor editor = worProcessor.getEditorView();

                return editor.getPageIndex(-1) + "/" + editor.getPageCount();
            } else if (applicationType == 2) {
                return (((PresentationView) iControl).getPresentation().getCurrentSlideIndex() + 1) + "/" + ((PresentationView) iControl).getPresentation().getSlideCount();
            } else {
                return "";
            }
        }
    }

    /**
     * 获取指定幻灯片的备注
     */
    public String getSildeNote(int position) {
        if (activeView instanceof PresentationView) {
            return ((PresentationView) activeView).getNote(position);
        }
        return "";
    }

    /**
     * 获取长图缓存中的图片
     */
    public File getSinleImagesFile(String fileTitle, String folderPath, int index) {
        // Unlike getLongPicFileFile the name is fixed as title_folder_index.png, so the same
        // arguments name the same file. The file itself is not created here.
        if (isShareAndUnSave) {
            if (longPicFilePath != null) {
                File file = new File(longPicFilePath);
                if (file.exists()) {
                    file.delete();
                    longPicFilePath = null;
                }
            }
        }
        File file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        try {
            String imagePath = file + "/" + fileTitle + "_" + folderPath + "_" + index + ".png";
            longPicImageFile = new File(imagePath);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return longPicImageFile;
    }

    public int getSlideCount() {
        // 0 unless a presentation with a model is active.
        if (applicationType == 2 && activeView != null && ((PresentationView) activeView).getPresentation() != null) {
            return ((PresentationView) activeView).getPresentation().getSlideCount();
        }
        return 0;
    }

    public boolean getTableEditFlag() {
        if (applicationType == 0) {
            TableView activeTable = getActiveTable();
            if (activeTable != null && activeTable.isEditing()) {
                return true;
            }
        }
        return false;
    }


    public String getTempFilePath() {
        return AppDirs.getPath(6);
    }

    /**
     * 获取文档大纲文件目录索引
     */
    public int getTitleIndex() {
        return titleIndex;
    }

    /**
     * 获取当前的页面高度
     */
    public int getTotalHeight() {
        // Word uses the laid-out height. Spreadsheets take the larger of the rows' height up to
        // the last used row or lowest object and 1.3 times the view height, then apply zoom: rows
        // 800 and view 1000 give 1300, and at 150 that becomes 1950. Other panes give -1.
        int totalHeight = 0;
        if (iControl instanceof WordProcessor) {
            totalHeight = ((WordControl) ((WordProcessor) iControl).getView()).getWordHeight();
        } else if (iControl instanceof TablePane) {
            TableView table = (TableView) iControl.getView();

            int maxRow = table.getActiveSheet().getUsedRange().getLastRow();
            DrawObject[] excList = ((ObjectView) getActiveMediator().getView()).getCurrentObjects();
            // 图形对象可能超出数据区域
            if (excList != null) {
                for (int i = 0; i < excList.length; i++) {
                    maxRow = Math.max(excList[i].getEndRow(), maxRow);
                }
            }

            totalHeight = (int) Math.max(table.getRowsHeight(0, maxRow), getViewHeight() * 1.3);
        } else return -1;
        totalHeight = totalHeight * getZoom() / 100;
        return totalHeight;
    }

    /**
     * 获取当前的页面宽度
     */
    public int getTotalWidth() {
        // Same rule across columns: the larger of the columns' width up to the last used column or
        // rightmost object and 1.3 times the view width, then scaled by zoom.
        int totalWidth = -1;
        if (iControl instanceof WordProcessor) {
            totalWidth = ((WordControl) ((WordProcessor) iControl).getView()).getWordWidth();
        } else if (iControl instanceof TablePane) {
            TableView table = (TableView) iControl.getView();

            int maxColumn = table.getActiveSheet().getUsedRange().getLastColumn();
            DrawObject[] excList = ((ObjectView) getActiveMediator().getView()).getCurrentObjects();
            if (excList != null) {
                for (int i = 0; i < excList.length; i++) {
                    maxColumn = Math.max(excList[i].getEndColumn(), maxColumn);

                }
            }
            totalWidth = (int) Math.max(table.getColumnsWidth(0, maxColumn), getViewWidth() * 1.3);
        } else return -1;
        totalWidth = totalWidth * getZoom() / 100;
        return totalWidth;
    }

    public String getUploadURL() {
        return uploadURL;
    }

    public int getViewHeight() {
        return viewHeight;
    }

    public int getViewWidth() {
        return iWidth;
    }

    public void hideSheetTabBar() {
        if (sheetTabBarPhone != null) {
            sheetTabBarPhone.hide();
        }
    }

    public WordProcessor getWordProcessor() {
        if (applicationType == 1) {
            return wordProcessor;
        }
        return null;
    }

    /**
     * Treats the keyboard as showing when more than a quarter of the window is covered: decor
     * height 2000 with a visible frame of 1300 gives 700, above 500, so true.
     */
    public boolean isShowSoftInput() {
        int screenHeight = activity.getWindow().getDecorView()
                .getHeight();
        Rect rect = new Rect();
        activity.getWindow().getDecorView()
                .getWindowVisibleDisplayFrame(rect);
        int heightDiff = screenHeight - rect.height();
        boolean result = heightDiff > screenHeight / 4;
        return result;
    }

    /**
     * @return the inkUpdateFlag
     */
    public boolean inkUpdateFlag() {
        return inkUpdateFlag;
    }

    public boolean isInkModify() {
        if (browserView != null) {
            return browserView.isInkModify();
        }
        return false;
    }

    public void hideSoftInput(Object... views) {
        // Hides the keyboard for this view's window token whatever views are passed.
        InputMethodManager imm = (InputMethodManager) activity
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(
                MainApp.getInstance().getWindowToken(), 0);
    }

    /**
     * wp是否处在ft中
     */
    public boolean isInFTable() {
        // True when the word editor's table state type is one of the eight listed; false for other
        // types or when there is no state.
        if (applicationType == 1) {
            emo.api.table.state.FTState ftstate = getWordProcessor()
                    .getEditorView().getFTState();
            if (ftstate != null) {
                int type = ftstate.getType();
                return type == 27
                        || type == 28
                        || type == 102
                        || type == 103
                        || type == 24
                        || type == 25
                        || type == 23
                        || type == 22;
            }
        }
        return false;
    }

    public List<WPDocumentStructureParam> getWpDocumentStructureNodeList() {
        return wpDocumentStructureNodeList;
    }

    public short getWpFitZoom(boolean isFitWidth) {
        // Zoom percent that fits page width to iWidth, or page height to viewHeight, rounded by
        // adding 0.5 before truncation: iWidth 1080, page width 600 and scale 1.5 give 108000 /
        // 900 + 0.5 = 120.5, so 120.
        float[] size = (float[]) iControl.getActionValue(76);
        double zoom = (isFitWidth ? iWidth : viewHeight) * 100
                / ((isFitWidth ? size[0] : size[1]) * DimensionUtil.scale) + 0.5;
        return (short) zoom;
    }

    public int getZoom() {
        // Zoom as a percent: the browser view's value when it is showing, else the pane's; 100 for
        // other types.
        if (getAppType() == 2) {
            if (browserView != null && browserView.isShown()) {
                return (int) browserView.getZoomValue();
            }
            return pview.getManager().getModel().getZoomFactor() * 100;
        }
        if (getAppType() == 1) {
            if (browserView != null && browserView.isShown()) {
                return (int) browserView.getZoomValue();
            }
            return (int) (((WordProcessor) iControl).getEditorView().getZoom() * 100.0F);
        }
        if (getAppType() == 0) {
            return (int) (getActiveTable().getZoom() * 100.0F);
        }
        return 100;
    }

    public GridView getmPreviewGridView() {
        return mPreviewGridView;
    }

    public boolean isNewFile() {
        return isNewFile;
    }

    /**
     * 判断已经打开的文件读取过程是否结束
     */
    public boolean isReadfileEnd() {
        return readfileEnd;
    }

    public boolean isOpenFile() {
        return isOpen;
    }

    /**
     * 使用该函数确定是否只读文件
     */
    public boolean isReadOnlyFile() {
        DocumentBinder binder = getActiveBinder();
        if (binder != null) {
            return binder.isReadOnly();
        }
        return false;
    }

    public boolean isReadOnlyView() {
        // Read-only in read mode, or in sign mode with split control 1.
        return viewMode == 0 || is_split_control == 1 && viewMode == 2;
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    public boolean isHorizontal() {
        return isHorizontal;
    }

    public boolean isOA() {
        return isOA;
    }

    public boolean isFILE_HTM() {
        return msFileType == 8;
    }

    public boolean isImageFile() {
        return msFileType == 10001;
    }

    public boolean isCanRedo() {
        return canRedo;
    }

    public boolean isCanUndo() {
        return canUndo;
    }

    public boolean isAddLongPicView() {
        return isAddLongPicView;
    }

    public boolean isExportSingleImg() {
        return isExportSingleImg;
    }

    public boolean isLongPicIsSave() {
        return longPicIsSave;
    }

    public boolean isLongPicViewShow() {
        return isLongPicViewShow;
    }

    public boolean isNoThreadLoadImage() {
        return noThreadLoadImage;
    }

    public boolean isSaveAsPDFProcessing() {
        return isSaveAsPDFProcessing;
    }

    public boolean isSaveasPdf() {
        return isSaveasPdf;
    }

    public boolean isShareAndUnSave() {
        return isShareAndUnSave;
    }

    public boolean needAlertSave() {
        // Asks to save only after loading has finished and something changed, counting undo or
        // redo availability and browser ink.
        return isReadfileEnd() && activeBinder != null
                && (activeBinder.isModified() || canUndo || canRedo || isInkModify());
    }

    public void loadWpStructureText() {
        // Rebuilds the outline one second later on the calling thread's looper.
        if (iControl != null) {
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    getWPDocumentStructureText();
                }
            }, 1000);
        }
    }

    public boolean isTrackRevisions() {
        // True only for word documents with tracking on and revision view mode 0.
        if (applicationType == 1) {
            emo.doc.io.load.LoadParams param = ((WordControl) (((WordProcessor) iControl).getView())).getDocument();
            return param.isTrackRevisions() && param.getRevisionViewMode() == 0;
        } else {
            return false;
        }
    }

    public boolean isWpReadOnlyView() {
        boolean isUnReadOnlyView = applicationType == 1
                && viewMode == 0;
        return isUnReadOnlyView;
    }

    /**
     * 文字的“适合窗口”视图
     */
    public boolean isWpFitScreenView() {
        return applicationType == 1
                && viewMode == 0
                && getWordProcessor().getEditorView().isFitScreenView();

    }

    /**
     * 文字文档进行缩放是需要读取完文件且内容布局完成.
     */
    public boolean isWpLayoutEnd() {
        // True once reading has finished and the layout root reports layout finished.
        if (iControl != null && iControl instanceof WordProcessor) {
            emo.api.text.view.ViewRootNode root = (emo.api.text.view.ViewRootNode) WPManager
                    .getIRoot2(((WordProcessor) iControl).getEditorView()
                            .getDocument(), 10);
            if (root != null) {
                WordRootView wrounb = (WordRootView) root;
                if (isReadfileEnd() && wrounb.isLayoutFinished()) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean isSignView() {
        return viewMode == 2;
    }

    public boolean isEditView() {
        return viewMode == 1;
    }

    public boolean isEditingObject() {
        return getActiveMediator().getView().isEditing();
    }

    public boolean hasInShape() {
        // Looks at the first selected object only.
        EditController m = getActiveMediator();
        if (m != null) {
            DrawObject[] selected = m.getSelectedObjects();
            if (selected != null && selected.length > 0) {
                if (selected[0].isInShape()) {
                    return true;
                }
            }
        }
        return false;
    }

    public String getZoom(int zoom) {
        // Label for a zoom percent. Presentations compare against 77800 divided by the model's fit
        // scale and against the model's limits; others treat 0 as fit, 400 or more as maximum and
        // 30 or less as minimum. Anything else is shown as the number, e.g. 250%.
        if (getAppType() == 2) {
            PresentationModel model = pview.getManager().getModel();
            if (zoom == 77800 / model.getFitScale()) {
                return getResources().getString(R.string.a0000_fit_screen);
            } else if (zoom >= model.getMaxZoom() * 100) {
                return getResources().getString(R.string.a0000_max_value);
            } else if (zoom <= model.getMinZoom() * 100) {
                return getResources().getString(R.string.a0000_min_value);
            }
        } else {
            if (zoom == 0) {
                return getResources().getString(R.string.a0000_fit_screen);
            } else if (zoom >= 400) {
                return getResources().getString(R.string.a0000_max_value);
            } else if (zoom <= 30) {
                return getResources().getString(R.string.a0000_min_value);
            }
        }
        return zoom + "%";
    }

    public int gotoNextPage() {
        // Spreadsheets return 0 without moving, and -1 means already on the last page.
        if (applicationType == 0) {
            return 0;
        }
        int currentPage = getCurrentPageIndex();
        if (currentPage < getPageCount() - 1) {
            // The current index is 0-based, but page numbers passed to goToPage are 1-based.
            // Adding 2 therefore gives the next slide or page, e.g. index 3 (slide 4) becomes 5.
            currentPage += 2;
            return goToPage(currentPage);
        }
        return -1;
    }

    public int gotoPreviousPage() {
        // Spreadsheets return 0 without moving; -1 means already on the first page.
        if (applicationType == 0) {
            return 0;
        }
        int currentPage = getCurrentPageIndex();
        if (currentPage > 0) {
            if (applicationType == 2 || applicationType == 1) {
                // For presentations and word documents the 0-based current index already equals
                // the 1-based number of the previous slide or page, e.g. index 3 (slide 4) goes to slide 3.
                return goToPage(currentPage);
            }
            currentPage -= 1;
            return goToPage(currentPage);
        }
        return -1;
    }

    public int goToPage(int pageNo) {
        // Non-spreadsheet pages must lie in 0 to the page count; spreadsheets pass any value on,
        // and onConfirmForGoto ignores numbers outside the sheet list.
        if (applicationType != 0
                && (pageNo < 0 || pageNo > getPageCount())) {
            return -1;
        }
        onConfirmForGoto(pageNo);
        return 0;
    }

    public void gotoPage(int pageNo) {
        // Word jumps with WpGoto and, if the caret's page is the requested one, scrolls so the
        // page top is at the screen top. Presentations change slide in edit mode or set the
        // browser's index otherwise, with pageNo 1-based.
        if (applicationType == 1) {
            TextEditor editor = ((WordProcessor) iControl).getEditorView();
            WpGoto.wpGoto(editor, 0, 2, pageNo, "");
            PageView page = ScaleUtils.findPageAt(editor, editor.getCaret().getDot(),
                    editor.getCaret().getBias());
            if (page != null && pageNo == page.getPageNumber()) {
                editor.scrollTo(editor.getScrollX(), (int) (page.getY() * editor.getZoom()));
            }
        } else if (applicationType == 2) {
            if (isEditView()) {
                PUtilities.changeSlideNo(((PresentationView) iControl).getPresentation(), pageNo - 1);
            } else {
                browserView.setPageIndex(pageNo > 0 ? pageNo - 1 : 0);
            }
        }
    }

    public boolean isUsingFormulaBar() {
        if (applicationType == 0) {
            SheetTable st = (SheetTable) iControl.getView();
            return getMainControl().getFormulaBar().getFormulaBarViewInteractive()
                    .isUsingFormulaBar();
        } else {
            return false;
        }
    }

    public int gotoPreviousPgPlaySlide() {
        ((PresentationView) getApplicationPane()).getProjector().previousStep();
        return 0;
    }

    public void gotoPreviousAni() {
        ((PresentationView) getApplicationPane()).getProjector().previousStep();
    }

    public int gotoNextPgPlaySlide() {
        ((PresentationView) getApplicationPane()).getProjector().nextStep();
        return 0;
    }

    public void gotoNextAni() {
        ((PresentationView) getApplicationPane()).getProjector().nextStep();
    }

    public boolean isPlay() {
        if (getApplicationPane() instanceof PresentationView) {
            return ((PresentationView) getApplicationPane()).isPlaying();
        }
        return false;
    }

    @Override
    public void onClick(View v) {
    }

    public void hasSlide(boolean hasSlide) {
        YozoApplication.getInstance().performActionFromApplication(406, hasSlide);
    }

    @Override
    public void onCurrentPageIndex(int index) {
    }

    @Override
    public void onDocumentViewDisposed() {
    }

    @Override
    public void onDocumentViewPageLayout(int page) {
    }

    @Override
    public void onDocumentViewSingleTapConfirmed() {
    }

    @Override
    public boolean onDragging(int to) {
        return true;
    }

    @Override
    public void onDraggingEnd() {
    }

    public void initLongPictureView() {
        // Resets the export overlay to its starting state: save, share and preview visible; grid,
        // progress, share buttons and confirm row hidden. Word documents get their own button
        // background and text colour.
        if (longPictureView.findViewById(R.id.rll_export_long_picture_save_layout).getVisibility() != View.VISIBLE) {
            longPictureView.findViewById(R.id.rll_export_long_picture_save_layout).setVisibility(View.VISIBLE);
        }
        if (longPictureView.findViewById(R.id.rll_export_long_picture_share_layout).getVisibility() != View.VISIBLE) {
            longPictureView.findViewById(R.id.rll_export_long_picture_share_layout).setVisibility(View.VISIBLE);
        }
        if (mPreviewGridView.getVisibility() != View.VISIBLE) {
            mPreviewGridView.setVisibility(View.VISIBLE);
        }
        if (longPicGridView.getVisibility() == View.VISIBLE) {
            longPicGridView.setVisibility(View.GONE);
        }
        if (longPicProgressBar.getVisibility() == View.VISIBLE) {
            longPicProgressBar.setVisibility(View.GONE);
        }
        if (shareViewButtons.getVisibility() == View.VISIBLE) {
            shareViewButtons.setVisibility(View.GONE);
        }
        if (sureLongPic.getVisibility() == View.VISIBLE) {
            sureLongPic.setVisibility(View.GONE);
        }
        if (longPictureView.findViewById(R.id.rll_export_long_picture_sure_layout).getVisibility() == View.VISIBLE) {
            longPictureView.findViewById(R.id.rll_export_long_picture_sure_layout).setVisibility(View.GONE);
        }
        // 文字文档使用单独的按钮背景和文字颜色
        if (getAppType() == 1) {
            longPictureView.findViewById(R.id.rll_export_long_picture_save_layout)
                    .setBackground(getResources().getDrawable(R.drawable.yozo_ui_export_longpic_wp_save_and_share));
            longPictureView.findViewById(R.id.rll_export_long_picture_share_layout)
                    .setBackground(getResources().getDrawable(R.drawable.yozo_ui_export_longpic_wp_save_and_share));
            ((TextView) longPictureView.findViewById(R.id.rll_export_long_picture_save))
                    .setTextColor(getResources().getColor(R.color.yozo_export_long_picture_wp_textview_color));
            ((TextView) longPictureView.findViewById(R.id.rll_export_long_picture_share))
                    .setTextColor(getResources().getColor(R.color.yozo_export_long_picture_wp_textview_color));
        }
    }

    public void hideLongPictureProgressBar() {
        if (longPicProgressBar.getVisibility() == View.VISIBLE) {
            longPicProgressBar.setVisibility(View.GONE);
        }
    }

    public void longPicShareViewShow() {
        // After an export, shows only the share buttons, plus the preview for a long picture,
        // hiding save, share and progress; returns unchanged when nothing was produced.
        if (isExportSingleImg && exportLongPictureView.getSingleImgPathList().size() != 0) {
            shareViewButtons.setVisibility(View.VISIBLE);
        } else if (longPicFilePath != null && new File(longPicFilePath).exists()) {
            mPreviewGridView.setVisibility(View.VISIBLE); // 显示预览图控件
            shareViewButtons.setVisibility(View.VISIBLE); // 仅显示分享按钮
            longPicGridView.setVisibility(View.GONE);
        } else {
            return;
        }
        longPictureView.findViewById(R.id.rll_export_long_picture_save_layout).setVisibility(View.GONE); // 隐藏保存按钮
        longPictureView.findViewById(R.id.rll_export_long_picture_share_layout).setVisibility(View.GONE); // 隐藏分享按钮
        longPicProgressBar.setVisibility(View.GONE);
    }

    public boolean isSoftInputPopup() {
        // The height test used by processDialogShow: any height below the tallest one seen counts
        // as the keyboard showing.
        return getHeight() < initialHeight;
    }

    public boolean isConfigurationChanged() {
        return configurationChanged;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Marks the change for onSizeChanged, then returns early while the export overlay shows,
        // no document is open, or a word view is in state 28. Spreadsheet tab bars refresh. On
        // phones in read mode the presentation reader saves its position and is torn down, to be
        // rebuilt by ConfigurationChanged 10 ms later.
        super.onConfigurationChanged(newConfig);
        configurationChanged = true;
        if (isLongPicViewShow) return;
        if (applicationType == -1) return;

        if (getAppType() == 1) {
            if (iControl != null && ((WordControl) iControl.getView()).getViewState().getType() == 28) {
                return;
            }
        } else if (getAppType() == 0) {
            if (sheetTabBarPhone != null) {
                sheetTabBarPhone.refresh();
            }
            if (sheetTabBarPadPro != null) {
                sheetTabBarPadPro.refresh();
            }
        } else if (getAppType() == 2) {
            if (SystemConfig.PHONE && SystemConfig.PG_PHONE_BROWSER_VIEW) {
                if (viewMode == 0) {
                    if (pgBrowserView != null) {
                        pgBrowserView.stopLoading();

                        savePgReadViewInfo();

                        pgBrowserView.clearPages();
                        pgBrowserView.dispose();

                        viewContainer.removeView(pgBrowserView);
                        pgBrowserView = null;
                    }

                }
            }
        }

        postDelayed(new Runnable() {
            public void run() {
                ConfigurationChanged();
            }
        }, 10);
    }

    public void onConfirmForGoto(int pageNo) {
        // pageNo is 1-based: a sheet number, a page number or a slide number.
        switch (applicationType) {
            case 0: {
                // Sheet numbers outside the list are ignored, and word page numbers beyond the
                // laid-out pages scroll nowhere.
                SheetTable activeTable = getActiveTable();
                if (activeTable != null) {
                    SheetTabBar sheetTabBar = activeTable.getSheetTabBar();
                    String[] sheetsName = sheetTabBar.getSheetsName();
                    if (sheetsName != null && pageNo > 0 && pageNo <= sheetsName.length) {
                        sheetTabBar.setActiveSheet(sheetsName[pageNo - 1]);
                    }
                }
                break;
            }
            case 1:
                if (iControl != null) {
                    RectF[] pageInfos = getPageInfos();
                    if (pageInfos != null && pageNo > 0 && pageInfos.length >= pageNo) {
                        TextEditor editor = ((WordProcessor) iControl).getEditorView();
                        editor.scrollTo(editor.getScrollX(), (int) (pageInfos[pageNo - 1].top * editor.getZoom()));
                    }
                }
                break;
            case 2:
                // Read mode goes to the phone reader or the browser view; edit mode changes the
                // model's slide.
                if (viewMode == 0) {
                    if (SystemConfig.PHONE && SystemConfig.PG_PHONE_BROWSER_VIEW) {
                        if (pgBrowserView != null) {
                            pgBrowserView.showPage(pageNo > 0 ? pageNo - 1 : 0);
                        }
                        break;
                    }
                    if (browserView != null && isReadOnlyView()) {
                        browserView.setPageIndex(pageNo > 0 ? pageNo - 1 : 0);
                    }
                    break;
                }
                PUtilities.changeSlideNo(((PresentationView) iControl).getPresentation(), pageNo - 1);
                break;
            default:
                break;
        }
    }

    public Vector<String> getWriteFilePath(Context context) {
        // Decodes the recent-paths file written by WriteFilePath: each byte pair forms one char,
        // low byte first, e.g. 0x2F 0x00 gives '/'. A newline ends a path, which is kept only if
        // the file still exists; text after the last newline and an odd trailing byte are dropped.
        Vector<String> filePathList = new Vector<String>();
        try {
            if (context.getFilesDir() == null) {
                return filePathList;
            }
            String filePath = context.getFilesDir().getAbsolutePath();
            File propertyFile = new File(filePath + "/properties.yozo");
            RandomAccessFile randomFile = new RandomAccessFile(propertyFile,
                    "rw");
            StringBuffer sb = new StringBuffer();
            long len = randomFile.length();
            // 每个字符按两个字节(低位在前)存储,以换行分隔各路径
            for (int i = 0; i < len / 2; i++) {
                short ch = (short) randomFile.readByte();
                short ch1 = (short) randomFile.readByte();
                short short1 = (short) (ch & 0x00ff);
                short short2 = (short) (ch1 << 8);
                short c = (short) (short1 + short2);

                if ((char) c == '\n' || c == 10) {
                    String fullFilename = sb.toString();
                    if (new File(fullFilename).exists()) {
                        filePathList.add(sb.toString());
                    }
                    sb = new StringBuffer();
                } else {
                    sb.append((char) c);
                }

            }
            randomFile.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return filePathList;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // Toggles the tapped position in the export selection: absent adds it, present removes it;
        // the adapter then redraws.
        if (myAdapter != null) {
            if (selectLongPicList.contains(position)) {
                for (int i = 0; i < selectLongPicList.size(); i++) {
                    if (selectLongPicList.get(i) == position) {
                        selectLongPicList.remove(i);
                    }
                }
            } else {
                selectLongPicList.add(position);
            }
            myAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // initialHeight is taken from the first layout, reset after a rotation, and otherwise only
        // raised, so keyboard shrinkage does not lower it. Any page toast is cancelled on resize.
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
        Toast toast = null;
        if (toastRef != null) {
            toast = toastRef.get();
        }
        if (toast != null) {
            toast.cancel();
        }
        toastRef = null;
    }


    public boolean onLongClick(int id) {
        // Closes the copy-paste dialog and, for 308, asks the pane to unselect; the result is
        // false in every case.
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
        // With the app closed or no binder, only button 307 does anything, and it closes. Button
        // 309 is ignored while the sheet tab bar is busy, and 316 plays presentations or toggles
        // full screen for other types.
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
        if (buttonId == 309) {
            SheetTable activeTable = getActiveTable();
            if (activeTable != null && !activeTable.getSheetTabBar().isIdle()) {
                return;
            }
        }

        switch (buttonId) {
            case 316://播放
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

    @Override
    public boolean onTouch(View v, MotionEvent event) {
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
        // Opens a file. PDF paths go to the application as 490 and return; unsupported extensions
        // show a dialog that closes the app; images post a delayed message and return. Otherwise
        // the type is settled, the view prepared, and FileReaderHandler loads the file, with the
        // callback below creating the view and finishing the open.
        String filePath = openPath;
        this.openCallback = openCallback;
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
                        public void onClick(DialogInterface dialogInterface, int which) {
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
            alert.setCancelable(false);
            alert.show();
            return;
        }
        // Stored before anything else reads them; getFilePath and initView depend on these fields.
        this.msFileType = fileType;
        this.closed = false;
        this.openFilePath = openPath;
        this.isNewFile = isNewFile;
        if (openPath != null && openPath.toLowerCase().matches("^.*?\\.(bmp|emz|emf|wma|wmf|pict|dib|jpg|jpeg|gif|png)$")) {
            Message msg = mainHandler.obtainMessage(10000007, new Object[]{openCallback, openPath});
            mainHandler.sendMessageDelayed(msg, 400);
            return;
        }
        // 上一次打开的文件路径有效且不在临时目录下时，停止清除缓存文件的服务
        if (getFilePath().length() > 5
                && !getFilePath().startsWith(AppDirs.tempPath)) {
            activity.stopService(new Intent(activity, DeleteTempFile.class));
        }
        // Reads openPath for existing files; new files, or an open path of one character or less,
        // use path.
        File rf = new File(!isNewFile && openPath.length() > 1 ? openPath : path);
        if (!isNewFile) {
            // The type is detected from the file; a result of 1 asks getEncryptedFileType instead,
            // and a caller type of 0 forces 4.
            msFileType = Converter.getFileType(rf);
            msFileType = (this.msFileType == 1) ? Converter.getEncryptedFileType(rf, false, false) : this.msFileType;
            if (fileType == 0) {// 是未知文件
                msFileType = 4;
            }
        } else {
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
                // Type from the last three characters: template/word/06.dot gives dot and 4,
                // 03.xlt gives 5; a name such as a.xlsx gives lsx, matches nothing and keeps the
                // caller's type.
                int length = filePath.length();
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

        // initView runs only after msFileType is final, because it derives applicationType from
        // it.
        initView();
        // 判断前后台文件是否一致并做相应处理
        judgeFileConsitent(filePath);

        String file = null;
        // A surviving auto-save copy is read instead of the original; onFileEnd later copies it
        // over the original.
        if (saveSavePath != null && new File(saveSavePath).exists()) {
            file = saveSavePath;
        } else {
            file = filePath;
        }

        mFileReaderHandler = new FileReaderHandler(activity);
        mFileReaderHandler.readFile(path, file, isNewFile, msFileType, waterMarkText, waterMarkColor, waterMarkSize, isTiled, new FileReaderHandler.FileReadCallback() {
            @Override
            public void onModelUpdate(int id) {
                // While loading continues readfileEnd is cleared, presentations refresh, and type
                // 27 spreadsheets get a delayed sheet event.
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
                // Load finished. Each type closes the progress dialog; word rebuilds the outline
                // on the view thread and relayouts, and spreadsheets set modification flags from
                // result (1 true, -1 false) and mark every chart's data changed and dirty.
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
                    // viewType 2 or 3 gives sign mode, 1 or 4 edit, anything else read.
                    viewMode = (viewType == 2 || viewType == 3) ? 2 : (viewType == 1 || viewType == 4) ? 1 : 0;
                    // Recovery: the original is deleted, the auto-save copy written in its place
                    // and removed, and the binder pointed at the original name.
                    if (saveSavePath != null && new File(saveSavePath).exists()) {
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
                    // Existing files requested in edit mode switch to editing per type.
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

                // readfileEnd becomes true 500 ms later, which needAlertSave and isWpLayoutEnd
                // wait for, and the binder's flags are reset at the same time.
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
                // the open document is written to the auto-save folder a minute on
                mAutoSaveHandle = new AutoSaveHandle(activity, MainApp.this, getActivePane(), activeBinder);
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
                // Stores the binder first because createView reads it; a word pane is built only
                // when load parameters are supplied.
                activeBinder = binder;
                // 针对binder的操作，只有在binder创建以后才有
                if (saveSavePath != null && new File(saveSavePath).exists()) {
                    activeBinder.setFileName(rf.getName());
                    activeBinder.getDocumentInfo().setFile(rf);
                }
                WordPane control = null;
                if (loadParams != null) {
                    control = new WordPane(MainApp.this, loadParams);
                }
                createView(control);

                if (MainApp.this.openCallback != null) {
                    MainApp.this.openCallback.appViewCreated(applicationType, viewMode);
                }

                // Existing files open in read mode, with word in full screen and presentations in
                // the reader; openCompleted may switch to editing afterwards.
                if (!isNewFile()) {
                    actionEvent(332, null);
                    if (applicationType == 1) {
                        actionEvent(426, null);
                    } else if (applicationType == 2) {
                        actionEvent(446, null);
                    }
                }

                if (iControl != null) {
                    // Watermarks per type: word formats one into the document, presentations set
                    // the global setting, and spreadsheets render a PNG with getMarkPath and pass
                    // its path as event 497.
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
                // Relayouts a word pane unless the root is in revise mode, and drops the cached
                // margins.
                if(iControl!=null && iControl instanceof WordPane){
                    RootView rootView = (RootView) TextKit.getRootKit().getIRoot(((WordPane) iControl).getMediator().getDocument(), 10);
                    if(rootView !=null){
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
        // Packs ink strokes only in sign mode.
        if (viewMode == 2) {
            isfKit.packSolid();
        }
    }

    public Object registerService(Object serviceType, Object service) {
        // A null service removes the key and returns what was registered; otherwise stores and
        // returns the service.
        if (service == null)
            return serviceTable.remove(serviceType);
        else {
            serviceTable.put(serviceType, service);
            return service;
        }
    }

    public void removeLongPictureView() {
        // Removes the export overlay, clears the selection, frees unsaved single images and leaves
        // single-image mode.
        setNoThreadLoadImage(true);
        FrameLayout mFrameLayout = (FrameLayout) findViewById(R.id.a0000_main_view_container);
        mFrameLayout.removeView(longPictureView);
        isAddLongPicView = false;
        selectLongPicList.clear();
        if (isExportSingleImg && isShareAndUnSave) {
            if (exportLongPictureView.getSingleImgPathList().size() != 0) {
                for (int i = 0; i < exportLongPictureView.getSingleImgPathList().size(); i++) {
                    getInstance().deleteUnSaveLongPicture(exportLongPictureView.getSingleImgPathList().get(i));
                }
            }
        }
        isExportSingleImg = false;
    }

    public void removeZoomValueView() {
        // Removes the zoom label from the parent RelativeLayout.
        if (tv != null) {
            RelativeLayout relativeLayout = (RelativeLayout) getInstance().getParent();
            relativeLayout.removeView(tv);
            tv = null;
        }
    }

    public void perDispose() {
        willDispose = true;
    }

    public void preOnextRevision(int actionID) {
        // Ends word editing before sending event 462 with the action id.
        if (iControl.getView() instanceof WordView) {
            WordView wordView = (WordView) iControl.getView();
            wordView.stopEdit();
            actionEvent(462, actionID);
        }

    }


    public void quitRevise() {
        // Switches revision view to mode 1 and turns tracking off, except in OA mode with
        // reviseStatus above 1. 50 ms later the view refits width and scales the scroll position
        // by the zoom ratio, as message 10000003 does.
        if (applicationType == 1) {
            final WordView word = (WordView) iControl.getView();
            LoadParams loadParams = word.getDocument();
            loadParams.setRevisionViewMode(1);
            boolean needTrackRevisions = isOA() && reviseStatus > 1;
            loadParams.setTrackRevisions(needTrackRevisions);

            word.startViewEvent();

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

/*
 * The members below (once part 10 of 11 of the class MainApp) cover view sizing,
 * saving and exporting, long-picture handling, zoom and switching between the
 * editing and browsing views. Members declared elsewhere in this class that they use:
 *   private Handler.Callback mainHandlerCallback
 *   private void savePgEditViewInfo()
 *   private void savePgReadViewInfo()
 *   private boolean saveToPhoto(String s)
 *   private void scrollViewToPositionPG()
 *   private void setupScaleMotionProxy(FrameLayout layout1, View appView)
 *   public void actionEvent(int i1, Object o)
 *   public void afterSaveForReadView()
 *   void closeApp()
 *   public BrowserKit getBrowserKit()
 *   public View getActivePane()
 *   public SheetTable getActiveTable()
 *   public EditController getActiveMediator()
 *   public DocumentBinder getActiveBinder()
 *   public int getAppType()
 *   public String getFilePath()
 *   public int getFileTypeByName(String s)
 *   public int getPageCount()
 *   public int getSlideCount()
 *   public String getUploadURL()
 *   public short getWpFitZoom(boolean z1)
 *   public boolean isEditView()
 *   public boolean isFullScreen()
 *   public boolean isSignView()
 *   public boolean needAlertSave()
 *   public void showSaveHandle()
 *   void updateStatus()
 *   public void updateUndo(boolean z1)
 */

	public void resizeView() {
		// Re-reads the display and orders width and height by orientation: a 1080 by 1920 report
		// in landscape becomes width 1920, height 1080. viewHeight subtracts the bars unless full
		// screen, and the size goes to the pane as event 12.
		WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		iWidth = display.getWidth();
		iHeight = display.getHeight();

		Configuration configuration = getResources().getConfiguration();
		if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
			int tmp = Math.max(iWidth, iHeight);
			iHeight = Math.min(iWidth, iHeight);
			iWidth = tmp;
		} else if (configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
			int tmp = Math.max(iHeight, iWidth);
			iWidth = Math.min(iHeight, iWidth);
			iHeight = tmp;
		}
		viewHeight = this.isFullScreen() ? iHeight : iHeight - toolbarHeight - statusBarHeight;

		if (shapeMediator != null && shapeMediator.getView().isInkMark()) {
			shapeMediator.stopRubberWindow();
		}

		if (iControl != null) {
			int[] size = new int[] { iWidth, viewHeight };
			iControl.actionEvent(12, size);
		}

	}

	/**
	 * 减去给定的额外高度后调整视图大小
	 *
	 * @param padHeight
	 *            额外扣除的高度
	 */
	public void resizeView(int padHeight) {
		// Like resizeView but also subtracts padHeight: height 1920, bars 210 and pad 300 leave
		// 1410. Returns before reading the display when no pane exists.
		if (iControl == null)
			return;
		WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		iWidth = display.getWidth();
		iHeight = display.getHeight();

		Configuration configuration = getResources().getConfiguration();
		if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
			int tmp = Math.max(iWidth, iHeight);
			iHeight = Math.min(iWidth, iHeight);
			iWidth = tmp;
		} else if (configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
			int tmp = Math.max(iHeight, iWidth);
			iWidth = Math.min(iHeight, iWidth);
			iHeight = tmp;
		}
		if (this.isFullScreen()) {
			viewHeight = iHeight;
		} else {
			viewHeight = iHeight - toolbarHeight - statusBarHeight - padHeight;
		}

		if (shapeMediator != null && shapeMediator.getView().isInkMark()) {
			shapeMediator.stopRubberWindow();
		}
		int[] size = new int[] { iWidth, viewHeight };
		iControl.actionEvent(12, size);
	}

	/**
	 * 保存到指定目录filePath
	 */
	public void saveMsAs(boolean closeAfterSave, String filePath) {
		// Marks a save-as pending for setSavingState before writing.
		saveFile = true;
		saveWriteData(closeAfterSave, filePath, null);
	}

	public void saveToPhotoTask(final String fileName) {

		// Saves the exported picture to Pictures off the UI thread, then on the UI thread reports
		// success or failure, asks the media scanner to index the file and hides the progress bar.
		new AsyncTask() {
			@Override
			protected Object doInBackground(Object[] params) {
				return saveToPhoto(fileName);
			}

			@Override
			protected void onPostExecute(Object result) {
				super.onPostExecute(result);
				if ((Boolean) result) {
					Toast.makeText(getContext(), getResources().getString(R.string.yozo_long_picture_save_image_success) + longPicFilePath, Toast.LENGTH_SHORT).show();
					if (longPicFile != null)
						getContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(longPicFile)));
				} else {
					Toast.makeText(getContext(), getResources().getString(R.string.yozo_save_image_failed), Toast.LENGTH_SHORT).show();
				}
				longPicProgressBar.setVisibility(GONE);
			}

			@Override
			protected void onPreExecute() {
				super.onPreExecute();
			}
		}.execute();
	}

	/**
	 * 保存文件通用方法
	 *
	 */
	public void saveWriteData(boolean closeAfterSave, String filePath, final String broadcastName) {
		// Stops sheet cell editing and word selection, then saves. When the target is the current
		// file, nothing needs saving, it is not a PDF export and no sheet tab was added, no file
		// is written and the save is only reported.
		SheetTable table = getActiveTable();
		if (getAppType() == 0 && table != null && table.isEditing()) {
			table.stopEditing();
		}
		if (getAppType() == 1) {
			EditController mediator = getActiveMediator();
			mediator.deSelectAll();
		}
		if (!(filePath != null && !filePath.equals(getFilePath())) && !needAlertSave()
				&& !(SystemConfig.WORD_SAVEAS_PDF && filePath.endsWith(".pdf")) && !isSwitchSheet) {
			if (broadcastName != null && !"cn.wps.moffice.broadcast.AfterSaved".equals(broadcastName)) {
				WeLinkUtil.sendWeLinkAndEncrypt(getContext(), filePath, broadcastName);
			}
			showSaveHandle();
			YozoApplication.getInstance().performActionFromApplication(441, null);
			if (WeLinkUtil.isWeLinkFile(filePath) && !"cn.wps.moffice.broadcast.AfterSaved".equals(broadcastName)) {
				YozoApplication.getInstance().performActionFromApplication(428, null);
			}
			YozoApplication.getInstance().saveCallback(getFilePath());
			return;
		}
		if (!(SystemConfig.WORD_SAVEAS_PDF && filePath.endsWith(".pdf"))) {
			this.updateUndo(false);
		}
		FileWriterHandler da = new FileWriterHandler(activity, getActivePane());
		// FileWriterHandler writes the binder; onSaveFileEnd runs afterwards, and onReSave
		// restarts as save-as to another file.
		da.writeFile(getActiveBinder(), closeAfterSave, filePath, this.getFilePath(), this.isEditView(), new FileWriterHandler.FileWriteCallback() {

			@Override
			public void onSaveFileEnd(File saveFile, DocumentBinder dBind, boolean isCloseAfterSave) {
				ProgressDialogUtil.Instance().dissmissSaveNewDialog();
				WeLinkUtil.sendWeLinkAndEncrypt(getContext(), filePath, broadcastName);
				afterSaveForReadView();
				// PDF exports are reported and stop here, leaving the document's type and saved
				// state alone.
				if (SystemConfig.WORD_SAVEAS_PDF && saveFile.getPath() != null && saveFile.getPath().endsWith(".pdf")) {
					YozoApplication.getInstance().performActionFromApplication(442, null);
					YozoApplication.getInstance().saveCallback(saveFile.getPath());
					return;
				}

				if (saveFile != null) {
					String filePath = saveFile.getName();
					// The saved name's extension updates msFileType, e.g. saving as report.xlsx
					// gives 27; unknown extensions give -1.
					msFileType = getFileTypeByName(filePath);
				}
				dBind.getModel().markSaved();

				MainApp this2 = MainApp.this;
				// Closing after save closes the app only when no upload URL of two or more
				// characters is set; either way 427 is sent.
				if (isCloseAfterSave) {
					if (WeLinkUtil.isWeLinkFile(filePath)) {
						YozoApplication.getInstance().performActionFromApplication(428, null);
					}
					if (this2.getUploadURL() == null || this2.getUploadURL().length() < 2) {
						this2.closeApp();
					}
					YozoApplication.getInstance().performActionFromApplication(427, null);
				} else {
					this2.showSaveHandle();
					this2.updateStatus();
					FileHelper.resetFlag(dBind);
				}
				YozoApplication.getInstance().performActionFromApplication(441, null);
				YozoApplication.getInstance().saveCallback(filePath);
			}

			@Override
			public void onReSave(final File file, final boolean isCloseAfterSave) {
				saveMsAs(isCloseAfterSave, file.getPath());
			}
		});
	}

	/**
	 * 处理滚动条滚动 <br>
	 *
	 */
	@Override
	public void scrollTo(int col, int row) {
		// Scrolls a word view or the active sheet; other panes ignore the call.
		View view = iControl.getView();
		if (view instanceof WordControl) {
			((WordControl) view).scrollTo(col, row);
		} else if (applicationType == 0) {
			getActiveTable().scrollTo(col, row);
		}
	}

	public void scrollView() {
		if (openCallback != null) {
			openCallback.scrollView();
			higgLightFlag = false;
		}
	}

	public void selectAllLongPic() {

		// Selects every slide or page index for export; spreadsheets end up with an empty list.
		if (selectLongPicList.size() != 0) {
			selectLongPicList.clear();
		}

		if (this.getAppType() == 2) {
			for (int i = 0; i < this.getSlideCount(); i++) {
				selectLongPicList.add(i);
			}
		} else if (this.getAppType() == 1) {
			for (int i = 0; i < this.getPageCount(); i++) {
				selectLongPicList.add(i);
			}
		}
	}

	public void sendMail() {
		sendFileName = null;
	}

	public void setCDKey1(String CDKey1) {
		this.CDKey1 = CDKey1;
	}

	public void setCDKey2(String CDKey2) {
		this.CDKey2 = CDKey2;
	}

	public void setChangeLongPicItem(boolean isChangeLongPicItem) {
		this.isChangeLongPicItem = isChangeLongPicItem;
	}

	public void setExportLongPictureView(ExportLongPictureView exportLongPictureView) {
		this.exportLongPictureView = exportLongPictureView;
	}

	public void setExportSingleImg(boolean isExportSingleImg) {
		this.isExportSingleImg = isExportSingleImg;
	}

	public void setFullScreen(boolean fullScreen) {
		this.fullScreen = fullScreen;
	}

	public void setHigLight(int page, int startOffset, int endOffset) {
		// Highlights offsets relative to the start of the given page; nothing happens when the
		// page has no location.
		View view = iControl.getView();
		if (view instanceof WordControl) {
			higgLightFlag = true;
			WordControl control = (WordControl) iControl.getView();
			TextLocation tl = ScaleUtils.findPageLocation(control, page, false);
			if (tl == null) {
				return;
			}
			long startPos = tl.getStartOffset(control.getDocument());
			control.highlightRange(startPos + startOffset, startPos + endOffset);
			control.invalidate();
		}

	}

	public void setIsOA(boolean isOA) {
		this.isOA = isOA;
	}

	public void setLongPicButtonCanClickAble() {
		longPictureView.findViewById(R.id.rll_export_long_picture_save_layout).setClickable(true);
		longPictureView.findViewById(R.id.rll_export_long_picture_share_layout).setClickable(true);
	}

	public void setLongPicButtonUnClickAble() {
		longPictureView.findViewById(R.id.rll_export_long_picture_save_layout).setClickable(false);
		longPictureView.findViewById(R.id.rll_export_long_picture_share_layout).setClickable(false);
	}

	public void setLongPicFilePath(String longPicFilePath) {
		this.longPicFilePath = longPicFilePath;
	}

	public void setLongPicIsSave(boolean longPicIsSave) {
		this.longPicIsSave = longPicIsSave;
	}

	public void setLongPicViewShow(boolean isLongPicViewShow) {
		this.isLongPicViewShow = isLongPicViewShow;
	}

	public void setMyAdapter(MyAdapter myAdapter) {
		this.myAdapter = myAdapter;
	}

	public void setNoThreadLoadImage(boolean noThreadLoadImage) {
		this.noThreadLoadImage = noThreadLoadImage;
	}

	public void setOnFileOpenListener(OnFileOpen listener) {
		this.mListenerFileOpen = listener;
	}

	public void setOpenDialogFlag(boolean openDialogFlag) {
		this.openDialogFlag = openDialogFlag;
		if (openCallback != null) {
			openCallback.closeFile();
		}
	}

	public void setPGIsfList() {
		// Loads the current slide's stroke list into the ink tool, only in sign mode.
		if (isSignView()) {
			isfKit.getInkUtil().setIsfList(
					(List) pview.getPresentation().getCurrentSlide().getIsfList());
		}
	}

	public void setPGPlayRectangle(int width, int height) {
		pgPlayRectangle = new ae(0, 0, width, height);
	}

	public void setPG_WPFitScreen() {
		// Word: recomputes the fit-width zoom from the display width and the page width plus
		// markup width, applying it only within 30 to 300; e.g. 1080 * 100 / 900 gives 120 and is
		// applied, while a result of 20 is ignored. Presentations turn on auto-fit and update the
		// browser view 200 ms later.
		if (iControl == null) {
			return;
		}
		if (applicationType == 1) {
			iWidth = ((WindowManager) activity.getSystemService(Context.WINDOW_SERVICE))
					.getDefaultDisplay().getWidth();
			//1、缩放
			float[] initBox = (float[]) iControl.getActionValue(76);
			WordControl control = (WordControl) (((WordProcessor) iControl).getView());
			float width = initBox[0] * DimensionUtil.pixelScale;
			((TrackHandler) control.getDocument().getHandler(22)).getTrackerFind().update();
			width += ScaleUtils.getTrackMarkupWidth(control.getDocument(), null, width,
					initBox[4] * DimensionUtil.pixelScale, initBox[5] * DimensionUtil.pixelScale, control);

			float viewScale = iWidth * 100 / width;
			if (viewScale >= 30 && viewScale <= 300) {
				SheetManager.getInstance().setZoomData(control, Math.round(viewScale) + "%");
			}
		} else if (applicationType == 2) {
			((PresentationView) iControl.getView()).getNormalView().getSlideView().setAutoFitScale(true);
			mainHandler.sendEmptyMessageDelayed(10000002, 200);
		}
	}

	/**
	 * 设置文档浏览视图的Toast
	 *
	 */
	public void setPageNum(String pagenum) {
		// One toast is kept through a weak reference and updated in place, so rapid page changes
		// do not stack toasts.
		Toast toast = null;
		if (toastRef != null)
			toast = toastRef.get();
		if (toast == null) {
			toast = Toast.makeText(getContext(), pagenum, Toast.LENGTH_SHORT);
			toastRef = new WeakReference<Toast>(toast);
		} else {
			toast.setText(pagenum);
			toast.setDuration(Toast.LENGTH_SHORT);
		}
		this.getGlobalVisibleRect(vRect);
		toast.setGravity(Gravity.TOP | Gravity.LEFT, vRect.left, vRect.top);
		toast.show();
	}

	public void setPreViewCanScroll() {
		viewContainer.removeView(stopPreViewScrollView);
	}

	public void setPreViewNoScroll() {
		// Covers the container with a view that swallows every touch; setPreViewCanScroll removes
		// it.
		stopPreViewScrollView = new View(getContext());
		viewContainer.addView(stopPreViewScrollView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		stopPreViewScrollView.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return true;
			}
		});
	}

	public void setReviseStatus(int status) {
		// Turns revision tracking on. Status 0 or 2 gives view mode 0, other non-negative values
		// 1, and a negative status leaves the mode. 50 ms later the view refits width and keeps
		// its scroll position proportional.
		if (applicationType == 1) {
			final WordControl word = (WordControl) (((WordProcessor) iControl).getView());
			LoadParams doc = word.getDocument();
			doc.setTrackRevisions(true);
			if (status >= 0) {
				doc.setRevisionViewMode((status == 0 || status == 2 ? 0 : 1));
			}
			word.startViewEvent();
			word.postDelayed(new Runnable() {
				@Override
				public void run() {
					float oldZoom = SheetManager.getInstance().getCurrentViweZoom(word) * 100;
					float oldSY = word.getScrollY();
					float wpViewZoom = getWpFitZoom(true);
					MainApp.this.actionEvent(13, wpViewZoom);
					word.setScrollY((int) (oldSY / oldZoom * wpViewZoom));
				}
			}, 50);
		}
	}

	public void setSStoPdfType(int SStoPdfType) {
		this.SStoPdfType = SStoPdfType;
	}

	public void setSaveasPdf(boolean isSaveasPdf) {
		this.isSaveasPdf = isSaveasPdf;
	}

	public void setScrollFlag(boolean scrollFlag) {
		this.scrollFlag = scrollFlag;
	}

	public void setSelectLongPicList(List<Integer> selectLongPicList) {
		this.selectLongPicList = selectLongPicList;
	}

	public void setShareAndUnSave(boolean isShareAndUnSave) {
		this.isShareAndUnSave = isShareAndUnSave;
	}

	/**
	 * WORD字体大小设置接口
	 */

	public void setStyleFontsize(float fontSize) {
		// Clears page setup slots 2 to 5 and sets the default style's font size for a word
		// control.
		if (iControl != null) {
			View v = iControl.getView();
			if (v != null && v instanceof WordControl) {
				WordControl control = (WordControl) v;

				float[] mParams = null;
				mParams = PageSetupHelper.getPageSetupParams(control);
				mParams[2] = 0;
				mParams[3] = 0;
				mParams[4] = 0;
				mParams[5] = 0;
				Object[] param = new Object[] { mParams };
				control.getActionManager().pageSetup(control, param);

				STAttrStyleManager styleManager = control.getDocument().getAttributeStyleManager();
				TextAttributes style = new TextAttributes();
				styleManager.setFontSize(style, fontSize);
				styleManager.updateStyle(0, style, null);

			}
		}
	}

	/**
	 * 设置PG/WPS是否编辑状态方法
	 */
	public void setSwitchPgView(boolean isPresentation) {
		// true swaps the presentation edit view in: the reader is saved and released, the edit
		// view added with a new gesture proxy, the outline and slide refreshed and viewMode set to
		// 1. false swaps a reader in: on phones a new DocumentView at the saved position,
		// elsewhere a new BrowserPgView at the pane's zoom showing the current slide; viewMode
		// becomes 0.
		if (isPresentation) {
			viewContainer.removeView(pview);
			if (SystemConfig.PHONE && SystemConfig.PG_PHONE_BROWSER_VIEW) {
				DocumentView pgBrowserView = this.pgBrowserView;
				if (pgBrowserView != null) {
					pgBrowserView.stopScroll();
					savePgReadViewInfo();
					pgBrowserView.recycle();
					pgBrowserView.release();
					viewContainer.removeView(pgBrowserView);
					this.pgBrowserView = null;
				}
			} else {
				viewContainer.removeView((BrowserPgView) browserView);
			}
			viewContainer.addView(pview, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,
					Gravity.NO_GRAVITY));

			FrameLayout vh = (FrameLayout) pview.findViewById(R.id.a0000_view_id_pg_slide_container);
			setupScaleMotionProxy(vh, pview.getNormalView().getSlideView());

			Slide s = pview.getPresentation().getCurrentSlide();
			pview.getNormalView().getOutlineView().refreshOutline();
			pview.getNormalView().setEditable(true);
			if (s != null)
				s.refresh();
			if (browserView != null) {
				browserView.dispose();
				browserView = null;
			}
			Boolean bl = (Boolean) YozoApplication.getInstance().requestValueFromApplication(609);
			if (null != bl && bl) {
				pview.getNormalView().showInsertPanel();
			}
			if (SystemConfig.PHONE && SystemConfig.PG_PHONE_BROWSER_VIEW) {
				scrollViewToPositionPG();
			}
			viewMode = 1;
		} else {
			if (SystemConfig.PHONE && SystemConfig.PG_PHONE_BROWSER_VIEW) {
				savePgEditViewInfo();
			}
			viewContainer.removeView(pview);

			if (SystemConfig.PHONE && SystemConfig.PG_PHONE_BROWSER_VIEW) {
				// A reader already showing in read mode is kept.
				if (pgBrowserView != null && pgBrowserView.isShown() && viewMode == 0) {
					return;
				}

				BrowserKit bk = getBrowserKit();
				ZoomModel2 zm = new ZoomModel2();
				pgBrowserView = new DocumentView(getContext(), this, zm, bk);
				viewContainer.addView(pgBrowserView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
				pgBrowserView.gotoPage(pgViewPositionInfo.getPageIndex(), pgViewPositionInfo.getOffsetX(), pgViewPositionInfo.getOffsetY());
				pgBrowserView.loadPages();

			} else {
				viewContainer.removeView((BrowserPgView) browserView);
				if (browserView != null) {
					browserView.dispose();
					browserView = null;
				}
				if (browserKit == null) {
					browserKit = new BrowserKit(iControl);
				}
				if (browserView == null)
					browserView = new BrowserPgView(activity, browserKit);
				if (isfKit != null) {
					browserView.getMyGallery().setUtil(isfKit.getInkUtil());
				}
				// Zoom defaults to 100 when the pane gives none.
				Object zoom = iControl.getActionValue(13);
				int i = 100;
				if (zoom != null) {
					Integer value = (Integer) zoom;
					if (value != 100) {
						i = value;
					}
				}
				browserView.setZoomValue(i);
				viewContainer.addView((BrowserPgView) browserView);
				post(new Runnable() {
					@Override
					public void run() {
						// The slide index is set on the next frame, after the browser view has
						// been added.
						if (browserView != null) {
							browserView.setPageIndex(pview.getManager().getSlideController().getCurrentSlideIndex());
						}
					}
				});
			}
			viewMode = 0;
		}
	}

	public void setTitleIndex(int titleIndex) {
		this.titleIndex = titleIndex;
	}

	public void setUploadURL(String uploadURL) {
		this.uploadURL = uploadURL;
	}

	public void setViewFitPage(int i) {
		actionEvent(13, (float) getWpFitZoom(true));
	}

	public void setZoomValue(int ratio) {
		// Pushes the ratio to the browser view and, for presentations, reports it to the
		// application.
		if (browserView != null) {
			browserView.setZoomValue(ratio);
		}
		if (browserView instanceof BrowserPgView) {
			YozoApplication.getInstance().performActionFromApplication(13, ratio);
		}
	}

	/**
	 * 分享文件，传递一个路径
	 *
	 * @param path
	 */
	public void share(String path) {
		YozoApplication.getInstance().performActionFromApplication(452, path);
	}

	public boolean sheetIsProtect() {
		// True if any sheet in the workbook is protected.
		if (applicationType == 0) {
			SheetTable sheetTable = getActiveTable();
			if (sheetTable != null) {
				WorkbookModel workbook = sheetTable.getModel();
				int[] array = workbook.getSheetIDArray();
				for (int i = 0; i < array.length; i++) {
					if (workbook.getSheet(array[i]).isProtected()) {
						return true;
					}
				}
			}
		}
		return false;
	}

	public void showChartDataChoiceView(boolean show) {
		// Showing the chart data bar hides the add and more buttons and shows the shadow; hiding
		// reverses this and tells the application only if the bar was showing.
		if (show) {
			if (choiceDataSource != null) {
				choiceDataSource.reset();
			}
			rl_chart_datasource_bar.setVisibility(VISIBLE);
			YozoApplication.getInstance().performActionFromApplication(552, false);
			if (SystemConfig.DESK) {
				sheetTabBarPadPro.getView().findViewById(R.id.imageView_add).setVisibility(View.GONE);
			}else if (SystemConfig.PHONE) {
				sheetTabBarPhone.getRootView().findViewById(R.id.yozo_ss_sheet_iv_more).setVisibility(View.GONE);
			}
			view_sheet_shadow.setVisibility(VISIBLE);
		} else {
			if (rl_chart_datasource_bar.getVisibility() == VISIBLE) {
				rl_chart_datasource_bar.setVisibility(GONE);
				YozoApplication.getInstance().performActionFromApplication(552, true);
			}
			if (SystemConfig.DESK) {
				sheetTabBarPadPro.getView().findViewById(R.id.imageView_add).setVisibility(View.VISIBLE);
			}else if (SystemConfig.PHONE) {
				sheetTabBarPhone.getRootView().findViewById(R.id.yozo_ss_sheet_iv_more).setVisibility(View.VISIBLE);
			}
			view_sheet_shadow.setVisibility(GONE);
		}
	}

	public void showGotoPageDialog() {
		// Word in read mode opens the dialog tied to the browser view and sets the scroll flag;
		// edit mode and presentations open the plain dialog.
		if (applicationType == 1 || applicationType == 2) {
			if (!isEditView() && applicationType != 2) {
				setScrollFlag(true);
				new FastPositioningDialog(activity).showPositionedDialog(browserView);
			} else {
				new FastPositioningDialog(activity).showPositionedDialog();
			}
		}
	}
	public boolean showHiggLight() {
		return higgLightFlag;
	}

	public void showSaveHandle() {
		// After a save the document no longer counts as new, browser ink marks clear, and OA mode
		// closes when the return value is Submit.
		isNewFile = false;
		if (browserView != null) {
			browserView.setInkModifyFlag(false);
		}

		if (sendFileName != null) {
			sendMail();
		}
		if (isOA()) {
			ProgressDialogUtil.Instance().dismissDlg();
			if ("Submit".equals(returnValue)) {
				closeApp();
			}
		}

	}

	public void showSheetTabBar(boolean show) {
		if (show) {
			rl_sheet_bar.setVisibility(View.VISIBLE);
			view_sheet_shadow.setVisibility(View.VISIBLE);
			rl_frame_bottom.setVisibility(View.VISIBLE);
		}else {
			hideSheetTabBar();
		}

		if (sheetTabBarPhone != null){
			sheetTabBarPhone.updateVisibility();
		}
	}

	public void showZoomLayout() {
		// Shows the current zoom label in the page toast.
		int zoom = ((Integer) getActionValue(13)).intValue();
		setPageNum(getZoom(zoom));
	}
	public void showZoomValueView(String zoom){
		// Turns getZoom's labels back into numbers, maximum to 400% and minimum to 30%, then shows
		// a centred label in the parent RelativeLayout, re-adding it so it sits on top.
		if (zoom.equals(getResources().getString(R.string.a0000_max_value))){
			zoom=Integer.toString(400)+"%";
		} else if (zoom.equals(getResources().getString(R.string.a0000_min_value))){
			zoom=Integer.toString(30)+"%";
		}

		if (tv == null) {
			tv = new TextView(getContext());
			tv.setBackgroundResource(R.drawable.yozo_ui_object_rotate_message_background);
			tv.setTextColor(Color.WHITE);
			tv.setGravity(Gravity.CENTER);
			tv.setTextSize(16);
			tv.setHeight(Utils.dip2px(getContext(),40));
			tv.setWidth(Utils.dip2px(getContext(),70));
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			params.addRule(RelativeLayout.CENTER_IN_PARENT);
			tv.setLayoutParams(params);

		}
		tv.setText(zoom);
		if (tv != null) {
			((RelativeLayout)getInstance().getParent()).removeView(tv);
			((RelativeLayout)getInstance().getParent()).addView(tv);
		}
		tv.bringToFront();
	}

	public void wordZoomIn(){
	}

	public void wordZoomOut(){
	}

	public void skipPage(boolean next) {
		// Read-only presentations step the browser view within 0 to page count minus 1 and report
		// the zoom to the application.
		if (applicationType == 2
				&& isReadOnlyView()) {
			int pageCount = pview.getManager().getModel().getPageCount();
			int pageIndex = browserView.getPageIndex();
			if (next) {
				if (++pageIndex < pageCount) {
					browserView.setPageIndex(pageIndex);
				}
			} else {
				if (pageIndex > 0) {
					browserView.setPageIndex(--pageIndex);
				}
			}
			YozoApplication.getInstance().performActionFromApplication(13,
					(int) browserView.getZoomValue());
		}
	}



	/**********************************************************演示模式******************************************************************/
	public void startShow(View view) {
		// Moves all current children aside into mChildren_PgPlay and gives the container to the
		// show view; endShow reverses this.
		FrameLayout container = (FrameLayout) findViewById(R.id.a0000_main_view_container);
		mChildren_PgPlay.clear();
		for (int i = 0; i < container.getChildCount(); i++) {
			mChildren_PgPlay.add(container.getChildAt(i));
		}
		container.removeAllViews();
		container.addView(view, FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.MATCH_PARENT);
		if(openCallback != null) {
			openCallback.callBack(514, 0, 0);
		}
	}

	/**
	 * 停止所有的状态
	 *
	 * @return 停止状态返回是否成功
	 */
	public boolean stopEdit() {
		// Ends cell editing first, else tab name editing; returns true when one was ended. Errors
		// are logged and give false.
		try {
			SheetTable sheetTable = getActiveTable();
			if (sheetTable != null) {
				if (sheetTable.isEditing()) {
					//退出编辑模式
					sheetTable.stopEditing();
					return true;
				}
				if (sheetTable.isTabEditing()) {
					sheetTable.getSheetTabBar().stopTabEditing();
					return true;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 *  改变当前控件的应用类型
	 *  根据msFileType
	 */
	void updateStatus() {
		// Maps msFileType to applicationType, 4 for HTML and -1 otherwise, and clears the undo and
		// redo flags for the new document.
		applicationType = -1;
		if ((msFileType == 5) || (msFileType == 27) || (msFileType == 24)) {
				applicationType = 0;
		} else if ((msFileType == 4) || (msFileType == 28) || (msFileType == 32) || (msFileType == 7)) {
				applicationType = 1;
		} else if (msFileType == 6 || msFileType == 29) {
				applicationType = 2;
		}
		if (msFileType == 8) {
			applicationType = 4;
		}
		
		canUndo = false;
		canRedo = false;
	}

	/**
	 * Base gesture callback. Translation is refused, so its three handlers stay empty; scaling is
	 * allowed unless an object is being edited, and subclasses supply the app view and container.
	 */
	private abstract class AppTransformCallback implements MultiTouchGestureHelper.AppTransformCallback {

		@Override
		public void onTranslateStarted(float originX, float originY, MotionEvent downEvent) {
		}

		@Override
		public void onTranslateChanged(float translateX, float translateY, MotionEvent downEvent) {
		}

		@Override
		public void onTranslateFinished(float translateX, float translateY, MotionEvent downEvent) {
		}

		@Override
		public void onScaleStarted() {
			SelectionMenu.getInstance().dismiss();
		}
		@Override
		public void onScaleChanged(float zoomScale) {
			// Spreadsheets show the live percent, rounded, e.g. scale 1.234 as 123%; the rounded
			// value also goes to the application as 13.
			if (getAppView() instanceof SheetTable) {
				showZoomValueView(getZoom((int)(0.5f + 100f * zoomScale)));
			}
			YozoApplication.getInstance().performActionFromApplication(13,
					Math.round(zoomScale * 100f));
		}

		@Override
		public void onScaleConfirm(float zoomScale, PointF center) {
			// Clamps and applies the pinch result. Word: minScale is the floored fit-width scale,
			// e.g. width 1080 and page width 900 give 1.2; phones keep zoom between max(minScale,
			// 0.3) and 4, so 0.8 becomes 1.2 and is flagged as fit width, while desk allows 0.3 to
			// 4. Spreadsheets end cell editing on phones and drop the label. The result goes to
			// event 13 and the callback.
			View appView = getAppView();
			boolean isWord = false;
			boolean isBestFit = false;
			if (appView instanceof WordControl) {
				float[] result = (float[]) iControl.getActionValue(76);
				WordControl wordControl = (WordControl) appView;
				float width = result[0] * DimensionUtil.unitScale;
				((TrackHandler) wordControl.getDocument().getHandler(22)).getTrackerFind().clear();
				float page_width = width + ScaleUtils.getExtraWidth(wordControl.getDocument(), null, width,
						result[4] * DimensionUtil.unitScale, result[5] * DimensionUtil.unitScale, wordControl);
				float minScale = (float) Math.floor((iWidth * 100) / page_width) / 100F;
				zoomScale = SystemConfig.DESK ? Math.max(Math.min(zoomScale, 4F), 0.3F) : Math.min(Math.max(zoomScale, Math.max(minScale, 0.3F)), 4F);
				isBestFit = Math.round(zoomScale * 100f) == Math.round(minScale * 100f);
				isWord = true;
				wordControl.setScalePointCenter(center);
				wordControl.setFitWidth(isBestFit);
			} else if (appView instanceof SheetTable) {
				if (SystemConfig.PHONE) {
					SheetTable sheetTable = (SheetTable) appView;
					if (sheetTable.isEditing()) {
						hideSoftInput();
						sheetTable.stopEditing();
					}
				}
				removeZoomValueView();
				((SheetTable) appView).setScalePointCenter(center);
			}
			actionEvent(13, zoomScale * 100f);
			if (isWord) {
				showZoomLayout();
			}
			// 通知应用层已经结束缩放
			if(openCallback != null) {
				openCallback.callBack(13, zoomScale * 100f, zoomScale * 100f);
			}
		}

		@Override
		public boolean canTranslate() {
			return false;
		}

		@Override
		public boolean canScale() {
			return !isEditingObject();
		}

		@Override
		public float getInitZoomValue() {
			return initZoomValue;
		}
	}

	public boolean willDispose() {
		return willDispose;
	}

	/**
	 * Saves each picture object of the current model as PNG in Pictures off the UI thread, then
	 * reports the outcome and asks the media scanner to index the files.
	 */
	private class SaveObjectAsImageTask extends AsyncTask<Void, Integer, Object[]> {

		public SaveObjectAsImageTask() {
		}

		@Override
		protected Object[] doInBackground(Void... params) {
			Object[] results = new Object[2];
			try {
				ArrayList<File> saveImageList = new ArrayList<File>();
				EditableContent content = null;
					getMainControl().getAutoShapeManager();
					DrawObject[] objects = ((ArrayModel) ShapeRegistry.currentModel).getDrawObjects();
					int saveImageCount = 0;
					for (DrawObject drawObject : objects) {
						int objectType = drawObject.getType();
						// Only type 0 objects with editable content and a cached image name are
						// written; a failed write deletes its file.
						if (objectType == 0) {
							ObjectContent objectContent = drawObject.getContent();
							if (objectContent != null && objectContent instanceof EditableContent) {
								content = (EditableContent) objectContent;
								String cacheImageName = content.getCacheImageName();
								drawObject.updateCache();
								if (!TextUtils.isEmpty(cacheImageName)) {
									File saveImageFile = getImageFileName(cacheImageName);
									FileOutputStream output = null;
									try {
										e image = content.getImage();
										output = new FileOutputStream(saveImageFile);
										image.c().compress(Bitmap.CompressFormat.PNG, 100, output);
										output.flush();
										saveImageCount++;
										saveImageList.add(saveImageFile);
									} catch (Exception e) {
										e.printStackTrace();
										saveImageFile.delete();
									} finally {
										if (output != null) {
											output.close();
										}
									}
								}
							}
						}
					}
				if (saveImageCount > 0) {
					results[0] = true;
					results[1] = saveImageList;
				} else {
					results[0] = false;
					results[1] = null;
				}
			} catch (Exception e) {
				e.printStackTrace();
				results[0] = false;
				results[1] = e;
			}
			return results;
		}

		@Override
		protected void onCancelled(Object[] result) {
			Toast.makeText(getContext(), getResources().getString(R.string.yozo_save_image_failed),
					Toast.LENGTH_SHORT).show();
		}

		@Override
		protected void onPostExecute(Object[] result) {
			// results[0] is the success flag; on failure results[1] may hold the exception.
			if ((Boolean) result[0]) {
				Toast.makeText(getContext(), getResources().getString(R.string.yozo_save_image_success),
						Toast.LENGTH_SHORT).show();
				ArrayList<File> saveImageList = (ArrayList<File>) result[1];
				if (saveImageList != null) {
					for (File file : saveImageList) {
						getContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
								Uri.fromFile(file)));
					}
				}
			} else {
				Toast.makeText(getContext(), getResources().getString(R.string.yozo_save_image_failed),
						Toast.LENGTH_SHORT).show();
			}
		}
	}

	public void updateUndo(UndoableDocument document) {
		// Counts the call and sends the combined state, old flags or the document's, before
		// updating canUndo and canRedo, then sends the new values as 34 and 35; both sends run on
		// the UI thread.
		if (document != null) {
			undoCount++;
			boolean state = document.canUndo() || document.canRedo() || this.canUndo || this.canRedo;
			activity.runOnUiThread(new Runnable(){
				@Override
				public void run() {
					YozoApplication.getInstance().performActionFromApplication(2, state);
				}
			});
			canUndo = document.canUndo();
			canRedo = document.canRedo();

			activity.runOnUiThread(new Runnable(){
				@Override
				public void run() {
					YozoApplication.getInstance().performActionFromApplication(34, canUndo);
					YozoApplication.getInstance().performActionFromApplication(35, canRedo);
				}
			});
		}
	}

	public void updateUndo(boolean enabled) {
		updateUndo(enabled, false);
	}

	public void updateUndo(boolean enabled, final boolean repaint_isf) {
		// Sets both flags to enabled. The binder is marked modified when either the old or new
		// state is true, so a call with false right after true still marks it modified; the
		// application gets the same combined value.
		boolean oldState = canUndo || canRedo;
		canUndo = canRedo = enabled;
		boolean newState = canUndo || canRedo;
		if (activeBinder != null && (oldState || newState)) {
			activeBinder.setModified(oldState || newState);
		}

		final boolean state = oldState || newState;
		activity.runOnUiThread(new Runnable(){
			@Override
			public void run() {
				YozoApplication.getInstance().performActionFromApplication(2, state);
				if (repaint_isf && applicationType == 2 && isSignView()){
					ModelChangeEvent pEvent = new ModelChangeEvent(this, 107);
					pview.getNormalView().getOutlineView().modelChanged(pEvent);
					}
			}
		});
	}

	public static boolean CheckVersion(Context context) {
		// In OA mode, a trial with no remaining days shows a non-cancellable dialog whose OK
		// button, or the back or search key, exits the process. The method returns true in every
		// case.
		if(MainApp.getInstance().isOA()) {
			new Date();
			SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
			try {
				Registration _regist = new Registration(context);
				sf.parse(SystemConfig.END_DATE);
				int ret = _regist.getRemaindays();
				if (ret <= 0) {
					AlertDialog.Builder dlg = new AlertDialog.Builder(context);
					dlg.setTitle(context.getResources().getString(R.string.a0000_prompt));
					LayoutInflater factory = LayoutInflater.from(context);
					View textEntryView = factory.inflate(R.layout._phone_probationary, null);
					dlg.setView(textEntryView);
					dlg.setCancelable(false);
					dlg.setPositiveButton(context.getResources().getString(R.string.a0000_ok), new DialogInterface.OnClickListener() {
						@Override
						public void onClick(final DialogInterface dialog, int whichButton) {
							System.exit(0);
						}
					}).setOnKeyListener(new DialogInterface.OnKeyListener() {
						@Override
						public boolean onKey(DialogInterface dialog, int i, KeyEvent keyevent) {
							if (i == KeyEvent.KEYCODE_BACK || i == KeyEvent.KEYCODE_SEARCH)
								System.exit(0);
							return false;
						}
					});
					dlg.create();
					dlg.show();
				}
			}catch (Exception e) {
				e.printStackTrace();
			}
		}
		return true;
	}
}
