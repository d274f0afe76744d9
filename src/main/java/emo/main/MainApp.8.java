package emo.main;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.viewer.core.event.ActionListener;
import com.pdfview.listener.DocumentViewListener;
import com.pdfview.DocumentView;
import com.office.browser.BrowserViewInterFace;
import com.syrotro.office.base.R;
import emo.api.shape.DrawObject;
import emo.doors.DocumentBinder;
import emo.commonkit.DimensionUtil;
import emo.shape.warp.EditController;
import emo.main.thumbnail.MyAdapter;
import emo.pg.model.PresentationModel;
import emo.pg.ptext.PUtilities;
import emo.pg.view.PresentationView;
import emo.simpletext.editor.TextEditor;
import emo.ss.beans.tabbar.PadSheetTabBar;
import emo.ss.beans.tabbar.SheetTabBar;
import emo.ss.beans.tabbar.SheetTabBar2;
import emo.ss.table.SheetTable;
import emo.wp.control.WPManager;
import emo.wp.control.WordProcessor;
import emo.wp.control.WordControl;
import emo.wp.funcs.find.WpGoto;
import emo.wp.layout.PageView;
import emo.wp.layout.ScaleUtils;
import emo.wp.layout.WordRootView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * 主界面容器
 */
public class MainApp extends FrameLayout implements View.OnClickListener, View.OnTouchListener,
        AdapterView.OnItemClickListener, ActionListener, DocumentViewListener {
    private ApplicationPane iControl;
    public boolean isHorizontal;
    private DocumentBinder activeBinder;
    private FrameLayout viewContainer;
    private int viewHeight;
    private int iWidth;
    private boolean fullScreen = false;
    private boolean isNewFile = false;
    private int viewMode;
    private int applicationType = -1;
    private DocumentView pgBrowserView = null;
    private PresentationView pview;
    private BrowserViewInterFace browserView;
    private boolean isOA = false;
    private boolean isOpen = false;
    WordProcessor wordProcessor;
    private boolean inkUpdateFlag = true;
    public int is_split_control = -1;
    private SheetTabBar2 sheetTabBarPhone = null;
    private PadSheetTabBar sheetTabBarPadPro = null;
    private String longPicFilePath = null;
    private boolean isShareAndUnSave = false;
    private boolean canUndo = false;
    private boolean canRedo = false;
    private boolean isSaveasPdf = false;
    private boolean isAddLongPicView = false;
    private List<Integer> selectLongPicList = new ArrayList<Integer>();
    private boolean noThreadLoadImage = true;
    private boolean longPicIsSave = false;
    private boolean isExportSingleImg = false;
    private boolean isLongPicViewShow;

    public void hideSheetTabBar() {
        if (sheetTabBarPhone != null) {
            sheetTabBarPhone.hide();
        }
    }

    public WordProcessor getWordProcessor() {
        if (applicationType == 1) {
            // Returns null for every type but 1. Callers that dereference the result must check
            // the type first.
            return wordProcessor;
        }
        return null;
    }

    public boolean isShowSoftInput() {
        int screenHeight = activity.getWindow().getDecorView()
                .getHeight();
        Rect rect = new Rect();
        activity.getWindow().getDecorView()
                .getWindowVisibleDisplayFrame(rect);
        int heightDiff = screenHeight - rect.height();
        // The soft keyboard counts as shown when the visible frame is more than a quarter shorter
        // than the decor view. Example: height 2000 and visible 1400 give a difference of 600,
        // which exceeds 500, so the result is true.
        boolean result = heightDiff > screenHeight / 4;
        return result;
    }

    /**
     * @return the inkUpdateFlag
     */
    public boolean inkUpdateFlag() {
        return inkUpdateFlag;
    }

    private Activity activity;

    public boolean isInkModify() {
        if (browserView != null) {
            return browserView.isInkModify();
        }
        return false;
    }

    public void hideSoftInput(Object... views) {
        InputMethodManager imm = (InputMethodManager) activity
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(
                MainApp.getInstance().getWindowToken(), 0);
    }

    /**
     * wp是否处在ft中
     */
    public boolean isInFTable() {
        if (applicationType == 1) {
            // getWordProcessor() is non-null here because the type was just checked.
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

    /**
     * Non-static inner class, so each instance needs an enclosing MainApp. The fields are mutable
     * through the setters.
     */
    public class WPDocumentStructureParam {
        private int level;
        private String text;
        private int pos;
        private long startOffset;

        public WPDocumentStructureParam(int level, String text, int pos,
                                        long startOffset) {
            super();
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

    private List<WPDocumentStructureParam> wpDocumentStructureNodeList = new ArrayList<WPDocumentStructureParam>();

    public List<WPDocumentStructureParam> getWpDocumentStructureNodeList() {
        return wpDocumentStructureNodeList;
    }

    public short getWpFitZoom(boolean isFitWidth) {
        float[] size = (float[]) iControl.getActionValue(76);
        // The result is a zoom percentage that fits either the width or the height. Adding 0.5
        // before the short cast rounds it. Example: iWidth 1080, size[0] 600, scale 1.5 gives
        // 108000 / 900 + 0.5 = 120.5, which becomes 120.
        double zoom = (isFitWidth ? iWidth : viewHeight) * 100
                / ((isFitWidth ? size[0] : size[1]) * DimensionUtil.scale) + 0.5;
        return (short) zoom;
    }

    public int getZoom() {
        if (getAppType() == 2) {
            // A visible browser view takes priority over the editing model for presentations and
            // documents.
            if (browserView != null && browserView.isShown()) {
                return (int) browserView.getZoomValue();
            }
            // The model's zoom factor is scaled by 100 to give a percentage.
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

    private boolean readfileEnd;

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
        // && binds tighter than ||. The view is read-only in mode 0, or in mode 2 when
        // is_split_control is 1.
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
        // No save prompt is shown before file reading ends. After that, an unmodified binder still
        // prompts when undo or redo is possible or ink has changed.
        return isReadfileEnd() && activeBinder != null
                && (activeBinder.isModified() || canUndo || canRedo || isInkModify());
    }

    public void loadWpStructureText() {
        if (iControl != null) {
            Handler handler = new Handler();
            // new Handler() binds to the calling thread's Looper, so this must be called on a
            // thread that has one. The structure text is read one second later.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    getWPDocumentStructureText();
                }
            }, 1000);
        }
    }

    public boolean isTrackRevisions() {
        if (applicationType == 1) {
            emo.api.text.model.LoadParams param = ((WordControl) (((WordProcessor) iControl).getView())).getDocument();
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
        // The && order keeps getWordProcessor() from being called when it would return null.
        return applicationType == 1
                && viewMode == 0
                && getWordProcessor().getEditorView().isFitScreenView();

    }

    /**
     * 文字文档进行缩放是需要读取完文件且内容布局完成.
     */
    public boolean isWpLayoutEnd() {
        if (iControl != null && iControl instanceof WordProcessor) {
            emo.api.text.view.ViewRootNode root = (emo.api.text.view.ViewRootNode) WPManager
                    .getIRoot2(((WordProcessor) iControl).getEditorView()
                            .getDocument(), 10);
            if (root != null) {
                WordRootView wrounb = (WordRootView) root;
                // Zooming a document needs both the file read and the layout finished.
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

    private MyAdapter myAdapter;

    public boolean hasInShape() {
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
        if (getAppType() == 2) {
            PresentationModel model = pview.getManager().getModel();
            // 77800 / getFitScale() is integer division, so only an exact match shows the
            // fit-screen label.
            if (zoom == 77800 / model.getFitScale()) {
                return getResources().getString(R.string.a0000_fit_screen);
            } else if (zoom >= model.getMaxZoom() * 100) {
                return getResources().getString(R.string.a0000_max_value);
            } else if (zoom <= model.getMinZoom() * 100) {
                return getResources().getString(R.string.a0000_min_value);
            }
        } else {
            // For other types, 0 means fit screen and the limits are 400 and 30. Any other value
            // is shown as e.g. "75%".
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
        if (applicationType == 0) {
            return 0;
        }
        int currentPage = getCurrentPageIndex();
        if (currentPage < getPageCount() - 1) {
            if (applicationType == 2) {
                // The current index is 0-based, but presentation page numbers passed to goToPage
                // are 1-based. Adding 2 therefore gives the next slide, e.g. index 3 (slide 4)
                // becomes 5.
                currentPage += 2;
            } else {
                currentPage += 1;
            }
            return goToPage(currentPage);
        }
        return -1;
    }

    public int gotoPreviousPage() {
        if (applicationType == 0) {
            return 0;
        }
        int currentPage = getCurrentPageIndex();
        if (currentPage > 0) {
            if (applicationType == 2) {
                // For presentations the 0-based current index already equals the 1-based number of
                // the previous slide, e.g. index 3 (slide 4) goes to slide 3.
                return goToPage(currentPage);
            }
            currentPage -= 1;
            return goToPage(currentPage);
        }
        return -1;
    }

    public int goToPage(int pageNo) {
        // Spreadsheets skip this range check. onConfirmForGoto checks the sheet number against the
        // sheet names itself.
        if (applicationType != 0
                && (pageNo < 0 || pageNo > getPageCount())) {
            return -1;
        }
        onConfirmForGoto(pageNo);
        return 0;
    }

    public void gotoPage(int pageNo) {
        if (applicationType == 1) {
            TextEditor editor = ((WordProcessor) iControl).getEditorView();
            WpGoto.wpGoto(editor, 0, 2, pageNo, "");
            // The view scrolls to the page top only when the caret landed on the requested page.
            PageView page = ScaleUtils.findPageAt(editor, editor.getCaret().getDot(),
                    editor.getCaret().getBias());
            if (page != null && pageNo == page.getPageNumber()) {
                editor.scrollTo(editor.getScrollX(), (int) (page.getY() * editor.getZoom()));
            }
        } else if (applicationType == 2) {
            if (isEditView()) {
                PUtilities.changeSlideNo(((PresentationView) iControl).getPresentation(), pageNo - 1);
            } else {
                // In edit view the slide is changed in the model, and otherwise the browser view
                // is used. Both use a 0-based index.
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

    private ExportLongPictureView exportLongPictureView;
    private View longPictureView;
    private GridView mPreviewGridView;
    private GridView longPicGridView;
    private ProgressBar longPicProgressBar;
    private TextView sureLongPic;
    private RelativeLayout shareViewButtons;
    private boolean isSaveAsPDFProcessing;
    private int msFileType;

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

    /**
     * Resets the long-picture panel: save, share and preview are shown, and the progress bar,
     * long-picture grid, share buttons and confirm controls are hidden.
     */
    public void initLongPictureView() {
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
        // Nothing changes unless single images exist or the long-picture file is on disk.
        if (isExportSingleImg && exportLongPictureView.getSingleImgPathList().size() != 0) {
            shareViewButtons.setVisibility(View.VISIBLE);
        } else if (longPicFilePath != null && new File(longPicFilePath).exists()) {
            mPreviewGridView.setVisibility(View.VISIBLE); // 显示预览图控件
            shareViewButtons.setVisibility(View.VISIBLE); // 仅显示分享按钮
            longPicGridView.setVisibility(View.GONE);
        } else {
            return;
        }
        // In both shown cases, the save and share buttons and the progress bar are hidden.
        longPictureView.findViewById(R.id.rll_export_long_picture_save_layout).setVisibility(View.GONE); // 隐藏保存按钮
        longPictureView.findViewById(R.id.rll_export_long_picture_share_layout).setVisibility(View.GONE); // 隐藏分享按钮
        longPicProgressBar.setVisibility(View.GONE);
    }

    private int initialHeight = 0;

    public boolean isSoftInputPopup() {
        // While initialHeight is 0 this is never true.
        return getHeight() < initialHeight;
    }

    private boolean configurationChanged = false;

    public boolean isConfigurationChanged() {
        return configurationChanged;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The flag is set before the early returns, so isConfigurationChanged reports the change
        // even when the rest is skipped.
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

                        // The read state is saved while the browser view still holds its pages,
                        // before they are cleared and the view is disposed.
                        savePgReadViewInfo();

                        pgBrowserView.clearPages();
                        pgBrowserView.dispose();

                        viewContainer.removeView(pgBrowserView);
                        // The field is nulled so the delayed ConfigurationChanged call no longer
                        // sees the disposed view.
                        pgBrowserView = null;
                    }

                }
            }
        }

        // The delay lets ConfigurationChanged run after the current configuration dispatch has
        // returned.
        postDelayed(new Runnable() {
            public void run() {
                ConfigurationChanged();
            }
        }, 10);
    }

    public void onConfirmForGoto(int pageNo) {
        // The meaning of pageNo depends on the type. Spreadsheets take a 1-based sheet number,
        // documents a 0-based index into getPageInfos(), and presentations a 1-based slide number.
        switch (applicationType) {
            case 0: {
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
                    if (pageInfos != null && pageInfos.length > pageNo) {
                        TextEditor editor = ((WordProcessor) iControl).getEditorView();
                        editor.scrollTo(editor.getScrollX(), (int) (pageInfos[pageNo].top * editor.getZoom()));
                    }
                }
                break;
            case 2:
                if (viewMode == 0) {
                    if (SystemConfig.PHONE && SystemConfig.PG_PHONE_BROWSER_VIEW) {
                        if (pgBrowserView != null) {
                            // Values of 0 or less are clamped to the first slide in the browser
                            // views. The edit-view branch below passes pageNo - 1 without
                            // clamping.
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
        Vector<String> filePathList = new Vector<String>();
        try {
            if (context.getFilesDir() == null) {
                return filePathList;
            }
            String filePath = context.getFilesDir().getAbsolutePath();
            File propertyFile = new File(filePath + "/properties.yozo");
            // Mode "rw" creates the file when it is absent, so a first run reads zero bytes and
            // returns an empty list.
            RandomAccessFile randomFile = new RandomAccessFile(propertyFile,
                    "rw");
            StringBuffer sb = new StringBuffer();
            long len = randomFile.length();
            // 每个字符按两个字节(低位在前)存储,以换行分隔各路径
            for (int i = 0; i < len / 2; i++) {
                short ch = (short) randomFile.readByte();
                short ch1 = (short) randomFile.readByte();
                // The low byte is masked because readByte is signed. The high byte's sign bits
                // fall away when the sum is cast back to short.
                short short1 = (short) (ch & 0x00ff);
                short short2 = (short) ((short) ch1 << 8);
                short c = (short) (short1 + short2);

                // A path is kept only if the file still exists. Text after the last newline is
                // never added, so every entry must end with a newline.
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
        if (myAdapter != null) {
            if (selectLongPicList.contains(position)) {
                for (int i = 0; i < selectLongPicList.size(); i++) {
                    // A position is added only when absent, so at most one entry matches and is
                    // removed.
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

}
