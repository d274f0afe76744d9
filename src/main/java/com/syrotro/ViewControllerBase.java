/*
 * Drives the document screen's chrome: the title bar buttons, the panel of option pages, and the
 * flows for exporting pages as pictures, printing, saving, saving as and sharing. Most requests go
 * to the document engine as numbered performAction and getActionValue calls, and MainApp is asked
 * directly for pages, slides and export state. Option pages are built on demand by
 * createOptionInstance, cached by id in optionCache and handed to optionView by showOption; a page
 * opened for a result is recorded in optionResult and answered in onOptionBack. Save, save-as and
 * share flows first add a save listener that removes itself when it fires, then start the save, so
 * their follow-up work runs from that listener. Engine selection events arrive as a handler
 * message that dispatchAppActionPerformed debounces by 150 ms before handleMessage refreshes the
 * panel.
 */
package com.syrotro;
import android.content.Context;
import android.os.Handler;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import com.syrotro.office.ui.phone.R;
import com.syrotro.tools.FileUtils;
import com.syrotro.ui.dialog.SelecetSavePathBaseDialog;
import com.syrotro.ui.widget.WaitShowDialog;
import com.syrotro.utils.ThemeUtil;
import com.syrotro.widget.InterceptTouchRelativeLayout;
import emo.main.ExportLongPictureView;
import emo.main.MainApp;
import emo.main.thumbnail.MyPreviewAdapter;
import java.util.ArrayList;
import java.util.List;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Message;
import com.syrotro.io.model.AppInfo;
import com.syrotro.io.model.FileModel;
import com.syrotro.share.FileSystemShare;
import com.syrotro.ui.dialog.SelectLocalOrCloudDiaog;
import com.syrotro.ui.dialog.SelectShareTypeDialog;
import com.syrotro.utils.FileUtil;
import emo.doc.model.tree.RootNode;
import emo.main.YozoApplication;
import emo.simpletext.control.RootManager;
import emo.ss.editor.cell.CellEditor;
import emo.wp.layout.BodyRoot;
import java.io.File;
import android.app.Activity;
import android.os.AsyncTask;
import com.syrotro.ui.dialog.ExportSSpictureDialog;
import com.syrotro.utils.ToastUtil;
import com.syrotro.utils.UiUtil;
import emo.main.FileHelper;
import emo.main.ProgressDialogUtil;
import emo.ss.control.SheetTable;
import android.util.Log;
import emo.main.thumbnail.ImageLoader;
import emo.main.thumbnail.MyAdapter;
import java.util.Collections;
import android.os.Environment;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintManager;
import android.view.MotionEvent;
import androidx.core.content.FileProvider;
import com.syrotro.io.file.BaseFileConfig;
import com.syrotro.io.repository.source.FileDataSouceImpl;
import com.syrotro.office.IYozoApplication;
import com.syrotro.popwindow.PrintLoadingDialog;
import com.syrotro.ui.dialog.SaveToCloudDialog;
import com.syrotro.ui.dialog.SaveToLoalDialog;
import com.syrotro.ui.dialog.SelectSavePathDialog;
import java.util.concurrent.Executors;
import java.util.concurrent.ExecutorService;
import android.content.res.Resources;
import android.os.Build;
import android.view.DisplayCutout;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.Manifest;
import android.content.pm.PackageManager;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import com.android.b.a.g;
import com.android.b.a.e.e;
import com.syrotro.tools.AsrUtil;
import com.syrotro.ui.widget.OptionGroupAdapterAbstract;
import com.syrotro.ui.widget.OptionGroupRecyclerView;
import emo.simpletext.editor.TextEditor;
import emo.wp.control.WordControl;
import emo.wp.control.WordEdits;
import emo.wp.control.WordEditor;
import androidx.appcompat.widget.AppCompatCheckBox;
import com.syrotro.ui.dialog.ChartTitleDialog;
import com.syrotro.ui.widget.OptionGroupCheckbox;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.os.Looper;
import emo.chart.control.ChartCommage;
import emo.chart.control.VChart;
import emo.chart.thumbnail.StyleThumbnailBuilder;
import emo.graphics.solid.GeoHelper;
import java.util.HashMap;
import java.util.Map;
import com.syrotro.ui.widget.HorizontalNumberPicker;
import com.syrotro.ui.widget.OptionGroupButton;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.syrotro.utils.SharePrefsHelper;
import android.graphics.Color;
import com.syrotro.ui.dialog.ColorPickerDialog;
import com.syrotro.ui.widget.OptionGroupSeekBar;
import android.app.Dialog;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintDocumentInfo;
import android.text.TextUtils;
import androidx.core.widget.NestedScrollView;
import com.google.gson.Gson;
import com.syrotro.io.tools.SharedPreferencesUtil;
import emo.commonkit.font.FontFileParseKit;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.Vector;

/**
 * This is the base controller for share and save prompts, the full screen button, and the option
 * panels shown in optionView.
 *
 * Base for the option pages below. The inner option classes read the activity from it and go
 * through its showOptionForResult, getActionValue and performAction, so these pages only work
 * while bound to a live controller.
 */
public abstract class ViewControllerBase extends ViewControllerAbstract implements
        Handler.Callback,
        View.OnClickListener,
        View.OnTouchListener,
        AdapterView.OnItemClickListener,
        CompoundButton.OnCheckedChangeListener,
        OptionView.Callback,
        SelecetSavePathBaseDialog.SaveClickCallback {
    private static final float ALPHA_ENABLED = 1f;
    private static final float ALPHA_DISABLED = .6F;
    private static final int MESSAGE_START = 10000;
    /**
     * Equals the literal 10001 that dispatchAppActionPerformed posts for action 431 and that
     * handleMessage checks; both of those methods write the number out rather than use this
     * constant.
     */
    private static final int MESSAGE_UPDATE_TOOLBAR_STATE = 10001;

    private static final String TAG = "ViewControllerBase";
    /**
     * Root layout of the frame. showFullScreenIcon adds its button here, and the export and
     * range-picking code looks up the find and replace bar inside it.
     */
    InterceptTouchRelativeLayout rootContainer;
    /**
     * 标题栏容器
     */
    View titleContainer;
    /**
     * 标题文本
     */
    protected TextView titleView;
    /**
     * Panel that hosts the option pages. showOption puts pages into it, its tag holds the id of
     * the page shown last, and its expanded state is collapsed and restored around the soft
     * keyboard by onAppActionPerformed and onKeyboardChanged.
     */
    OptionView optionView;

    /**
     * Root of the picture export screen, taken from MainApp by exportImage or exportSingleImage.
     * It stays null until one of them has run, and the click, touch and selection handlers below
     * reach into it by view id.
     */
    private View longPictureView;
    //长图选择集合
    private List<Integer> selectLongPicList;
    //长图选择临时集合
    private List<Integer> selectLongPicListTmp;
    /**
     * Grid of page thumbnails used to choose pages, handed over by MainApp in setThumbnail.
     * LoadThumbnail gives it an adapter only while mIsLandscape is false.
     */
    private GridView mGirdView;
    /**
     * Grid that shows the chosen pages after confirming; LoadLongPicPreview and
     * setPreViewAdapterData set its adapter.
     */
    private GridView mPreviewGridView;
    //缩略图适配器
    private emo.main.thumbnail.MyAdapter myAdapter = null;
    /**
     * Adapter of the preview grid; rebuilt only for app types 1 and 2 in LoadLongPicPreview and
     * only for type 2 in setPreViewAdapterData, otherwise the earlier instance is set again.
     */
    private MyPreviewAdapter myPreviewAdapter = null;

    TextView longPicPreview;
    TextView longPicSelect;
    //选择范围页面全选，取消全选；
    TextView longPicSelectAll;
    TextView longPicUnSelectAll;
    ExportLongPictureView exportLongPictureView;

    /**
     * Set to true by judgeDefaultFile when the file name without its extension equals the welcome
     * string, and never reset in this class. Several save callbacks and onExpandChanged log an
     * extra event while it is true.
     */
    private boolean isDefaultFile;
    /**
     * True while the user is picking a spreadsheet range for picture export; selectRange in
     * exportSSpicture raises it, and hideSelectRangeView and the range OK button lower it.
     */
    protected boolean isInSelectRange;
    /**
     * Remembers that the option panel was open when the keyboard came up, so onKeyboardChanged can
     * open it again once the keyboard hides. Set in the 584 branch of onAppActionPerformed.
     */
    private boolean optionViewExpandedWhenKeyboardShow;
    private WaitShowDialog waitShowDialog;
    /**
     * Option pages by option id. Each page is built once by createOptionInstance and reused on
     * every later showOption, so a page keeps its views and fields between visits; each one is
     * disposed and the map cleared when the activity is destroyed.
     */
    private SparseArray<OptionAbstract> optionCache = new SparseArray<>();
    /**
     * Maps the id of a page opened for a result to the id of the page that asked for it.
     * showOptionForResult writes entries, onOptionBack reads and deletes them, and showing or
     * selecting a main page clears the whole map.
     */
    private SparseIntArray optionResult = new SparseIntArray();
    /**
     * Posted to show a toast asking the user to pick pictures before sharing.
     */
    //未选择图片时，点击分享、保存的提示
    private Runnable shareNoPictureRunnable = new Runnable() {
        @Override
        public void run() {
            // Looked up through activity when the runnable runs, which is 500 ms after onClick
            // posts it.
            Toast.makeText(activity, R.string.yozo_ui_export_single_pictures_select_share_pictures,
                    Toast.LENGTH_SHORT).show();
        }
    };
    /**
     * Toast asking the user to pick pictures before saving. onClick removes any pending copy
     * before posting a new one, so quick repeated taps end in a single toast.
     */
    private Runnable saveNoPictureRunnable = new Runnable() {
        @Override
        public void run() {
            Toast.makeText(activity, R.string.yozo_ui_export_single_pictures_select_save_pictures,
                    Toast.LENGTH_SHORT).show();
        }
    };
    /**
     * Read once when the controller is built and never updated; while true, LoadThumbnail and
     * scrollGridView leave the thumbnail grid alone.
     */
    private boolean mIsLandscape = MainApp.getInstance().isConfigurationChanged();
    //判断当前长图item 是否存在操作
    private boolean isChangeLongPicItem = false;
    //未选择完全，确定不可点击
    private boolean isSelectNotAll = false;
    /**
     * True while the export screen works on separate pictures (entered through exportSingleImage)
     * rather than one long picture (exportImage). The save, share and return handlers branch on
     * it, and the setters copy it to MainApp.
     */
    private boolean isExportSingleImg = false;
    /**
     * Raised for 1500 ms after a single-picture share starts; while it is true, onTouch swallows
     * taps above the share buttons instead of closing the share view.
     */
    private boolean isExportSingleImgSharing = false;

    /**
     * Registers the destroy observer and looks up the frame views by id. findViewById returns null
     * for ids not in the current layout, so the activity's content view has to be in place before
     * this controller is built.
     */
    ViewControllerBase(AppFrameActivity activity) {
        super(activity);
        // On destroy every cached option page gets dispose(), which for the sound input page shuts
        // the recogniser down, the cache is emptied and the keep-screen-on window flag is cleared.
        activity.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(@NonNull LifecycleOwner owner) {
                for (int i = 0; i < optionCache.size(); i++) {
                    final OptionAbstract op = optionCache.valueAt(i);
                    if(op != null){
                        op.dispose();
                    }
                }
                optionCache.clear();
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
        });
        rootContainer = activity.findViewById(R.id.yozo_ui_app_frame_root_container);
        titleContainer = activity.findViewById(R.id.yozo_ui_app_frame_title_container);
        optionView = activity.findViewById(R.id.yozo_ui_app_frame_option_container);
        titleView = activity.findViewById(R.id.yozo_ui_title_text_view);

    }

    /**
     * Builds the adapter for the preview grid of the long picture, with one item per page of the
     * open document.
     */
    private void LoadLongPicPreview() {
        // App type 1 counts pages of the word processor's document view, type 2 counts slides; any
        // other type leaves the count at 0 and the list empty.
        int appType = MainApp.getInstance().getAppType();
        int pageNum = 0;
        List<String> datalist = new ArrayList<String>();
        switch (appType) {
            case 1:
                pageNum = MainApp.getInstance().getWordProcessor().getDocumentView().getPageCount();
                break;
            case 2:
                pageNum = MainApp.getInstance().getSlideCount();
                break;
            default:
                break;
        }
        // Items are page indexes as strings, so three pages give "0", "1" and "2".
        for (int i = 0; i < pageNum; i++) {
            datalist.add(String.valueOf(i));
        }
        // Only types 1 and 2 build a new adapter, each with its own item layout; for other types
        // the previous myPreviewAdapter, which may be null, is set on the grid again.
        if (MainApp.getInstance().getAppType() == 2) {
            myPreviewAdapter = new MyPreviewAdapter(activity, datalist, R.layout.ui_thumbnail_longpic_preview_grid_pg_item);
        } else if (MainApp.getInstance().getAppType() == 1) {
            myPreviewAdapter = new MyPreviewAdapter(activity, datalist, R.layout.ui_thumbnail_longpic_preview_grid_wp_item);
        }
        mPreviewGridView.setAdapter(myPreviewAdapter);
    }

    /**
     * Builds the adapter of the thumbnail grid used to choose pages. The adapter is created with
     * datalist before the loop fills it, using the same list object; for an app type other than 1
     * or 2 myAdapter keeps its earlier value.
     */
    private void LoadThumbnail() {
        int appType = MainApp.getInstance().getAppType();
        int pageNum = 0;
        List<String> datalist = new ArrayList<String>();

        switch (appType) {
            case 1:
                pageNum = MainApp.getInstance().getWordProcessor().getDocumentView().getPageCount();
                myAdapter = new emo.main.thumbnail.MyAdapter(activity, datalist, R.layout.ui_thumbnail_vertical_grid_item_wp);

                break;
            case 2:
                pageNum = MainApp.getInstance().getSlideCount();
                myAdapter = new emo.main.thumbnail.MyAdapter(activity, datalist, R.layout.ui_thumbnail_vertical_grid_item);

                break;
            default:
                break;
        }
        for (int i = 0; i < pageNum; i++) {
            datalist.add(String.valueOf(i));
        }
        if(!mIsLandscape) {
            // 横屏不能显示长图导出
            mGirdView.setAdapter(myAdapter);
        }
    }

    /**
     * Paints the title container, the same view that titleContainer already holds, found again by
     * id.
     */
    private void changeMenuBackgroundColor(int backgroundColor) {
        View menuLayout = activity.findViewById(R.id.yozo_ui_app_frame_title_container);
        menuLayout.setBackgroundColor(backgroundColor);
    }

    /**
     * Turns the title bar into the export title bar: hides the normal toolbar buttons, the option
     * panel and an open find bar, then sets up the preview label and the select controls. The
     * return handler calls it again when leaving page selection, so every step here only sets
     * visibility, text or listeners before asking MainApp to set up its long picture view.
     */
    private void exportLongPicTitleShow() {
        //隐藏其他view
        titleContainer.findViewById(R.id.yozo_ui_toolbar_button_undo).setVisibility(View.GONE);
        titleContainer.findViewById(R.id.yozo_ui_toolbar_button_redo).setVisibility(View.GONE);
        titleContainer.findViewById(R.id.yozo_ui_toolbar_button_mode).setVisibility(View.GONE);
        titleContainer.findViewById(R.id.yozo_ui_toolbar_button_save).setVisibility(View.GONE);
        titleContainer.findViewById(R.id.yozo_ui_toolbar_button_close).setVisibility(View.GONE);

        optionView.setVisibility(View.GONE);
        // The find and replace bar is hidden only if it is showing; exportLongPicTitleHide does
        // not bring it back.
        if (rootContainer.findViewById(R.id.yozo_ui_app_frame_find_replace_container).getVisibility() == View.VISIBLE) {
            rootContainer.findViewById(R.id.yozo_ui_app_frame_find_replace_container).setVisibility(View.GONE);
        }

        //显示导出长图的view
        titleContainer.findViewById(R.id.yozo_export_long_picture_title).setVisibility(View.VISIBLE);

        longPicPreview = titleContainer.findViewById(R.id.yozo_ui_export_long_picture_preview);
        longPicPreview.setText(MainApp.getResourceString(R.string.yozo_ui_export_long_picture_preview));
        longPicSelect = titleContainer.findViewById(R.id.yozo_ui_export_long_picture_select);
        // For type 2 the select label is shown; for type 1 it becomes INVISIBLE, keeping its
        // space, as the inline note says; other types leave it unchanged.
        if (MainApp.getInstance().getAppType() == 2) {
            longPicSelect.setVisibility(View.VISIBLE);
        } else if (MainApp.getInstance().getAppType() == 1) { // wp不能预览，单选文字大小无法设定，故文字隐藏
            longPicSelect.setVisibility(View.INVISIBLE);
        }
        // Select all and unselect all stay hidden on the preview screen; the select branch of
        // onClick shows one of them.
        longPicSelectAll = titleContainer.findViewById(R.id.yozo_ui_export_long_picture_select_all);
        longPicSelectAll.setVisibility(View.GONE);
        longPicUnSelectAll = titleContainer.findViewById(R.id.yozo_ui_export_long_picture_unselect_all);
        longPicUnSelectAll.setVisibility(View.GONE);
        // Every control wired here reports to this controller's onClick, which tells them apart by
        // view id.
        longPicSelect.setOnClickListener(this);
        longPicSelectAll.setOnClickListener(this);
        longPicUnSelectAll.setOnClickListener(this);
        titleContainer.findViewById(R.id.yozo_ui_long_picture_return).setOnClickListener(this);
        titleContainer.findViewById(R.id.yozo_ui_export_long_picture_unselect_all).setOnClickListener(this);
        MainApp.getInstance().initLongPictureView();
    }


    /**
     * Reads the background colour from the current theme's custom style; preInit paints the title
     * bar with it.
     */
    public static int getAppStyledThemeColor(Context context) {
        return ThemeUtil.getThemeStyledColor(context, R.styleable.yozo_ui_custom_styles,
                R.styleable.yozo_ui_custom_styles_yozo_ui_style_background_color);
    }

    /**
     * Keeps the folder part and formats only the name: "/sdcard/docs/a.docx" splits at the last
     * slash into "/sdcard/docs/" and "a.docx", and the name goes into the copy-of string. A path
     * without a slash gives index 0, an empty prefix and the whole text as the name.
     */
    private String getCopyOfFileName(String oldFileName) {
        int index = oldFileName.lastIndexOf("/")+1;
        String pre = oldFileName.substring(0,index);
        String fileName = oldFileName.substring(index);
        return pre + activity.getString(R.string.yozo_ui_copy_of_file_name, fileName);
    }




    /**
     * Leaves the spreadsheet range picking that selectRange in exportSSpicture entered. It takes
     * the same steps as the range OK button: flags off on the controller and the activity, action
     * 414 off, the main control out of range mode, action 574 on, then the normal toolbar buttons
     * and the option panel come back.
     */
    private void hideSelectRangeView() {
        isInSelectRange = false;
        ((AppFrameActivity) activity).setInSelectRange(false);
        performAction(414, false);
        MainApp.getInstance().getMainControl().setInSelectRange(false);
        performAction(574, true);

        //hide & show bottombar view
        titleContainer.findViewById(R.id.yozo_ui_toolbar_button_undo).setVisibility(View.VISIBLE);
        titleContainer.findViewById(R.id.yozo_ui_toolbar_button_redo).setVisibility(View.VISIBLE);
        titleContainer.findViewById(R.id.yozo_ui_toolbar_button_mode).setVisibility(View.VISIBLE);
        titleContainer.findViewById(R.id.yozo_ui_toolbar_button_save).setVisibility(View.VISIBLE);
        titleContainer.findViewById(R.id.yozo_ui_toolbar_button_close).setVisibility(View.VISIBLE);

        // The range title bar is hidden here; selectRange showed it and hooked its back button to
        // this controller.
        titleContainer.findViewById(R.id.yozo_ui_ss_select_range_title_lay).setVisibility(View.GONE);

        optionView.setVisibility(View.VISIBLE);
    }

    private boolean isDefaultFile() {
        return isDefaultFile;
    }

    /**
     * True when FileUtils reports the open file's path as being on an external SD card; save and
     * saveasNew then show the SD card warning instead of saving.
     */
    private boolean isFromSdCard() {
        return FileUtils.isExtSdcardPath(activity, MainApp.getInstance().getFilePath());
    }

    /**
     * 判断当前文件是否为新建文件
     *
     * @return boolean
     */
    private boolean judgeDefaultFile() {
        // Needs the application object because getFileName reads the name from it. Cuts at the
        // first dot, so "Welcome.docx" becomes "Welcome" before the comparison; a name with no
        // dot, or whose first dot is at index 0, is never matched.
        if (activity.yozoApplication != null) {
            String nameTmp = getFileName();
            if (nameTmp != null) {
                int index = nameTmp.indexOf(".");
                if (index > 0) {
                    nameTmp = nameTmp.substring(0, index);
                    String fileDefaultName = nameTmp;
                    if (activity.getResources().getString(R.string.yozo_ui_welcome_yozo).equals(fileDefaultName)) {
                        isDefaultFile = true;
                    }
                }
            }
        }
        // Returns false in every case; preInit reads the finding through isDefaultFile() instead.
        return false;

    }

    /**
     * Closes the share buttons of the export screen and undoes what the share branch of onClick
     * set up: the title loses its closing listener and its tint, and the title controls that
     * branch disabled take clicks again.
     */
    private void removeLongPicShareView() {
        //取消预览
        titleContainer.findViewById(R.id.yozo_export_long_picture_title).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        longPictureView.findViewById(R.id.rl_share_view_buttons).setVisibility(View.GONE);
        longPictureView.findViewById(R.id.rll_export_long_picture_save_layout).setVisibility(View.VISIBLE);
        longPictureView.findViewById(R.id.rll_export_long_picture_share_layout).setVisibility(View.VISIBLE);
        titleContainer.findViewById(R.id.yozo_export_long_picture_title).setBackgroundColor(MainApp.getInstance().getResources().getColor(R.color.a0000_transparent));

        titleContainer.findViewById(R.id.yozo_ui_long_picture_return).setClickable(true);
        titleContainer.findViewById(R.id.yozo_ui_export_long_picture_select).setClickable(true);
        longPicSelectAll.setClickable(true);
        longPicUnSelectAll.setClickable(true);
    }

    /**
     * 缩略图导航
     */
    private void scrollGridView() {
        // Scrolls the thumbnail grid towards the current page, using the slide count for the
        // total.
        int slidecount = MainApp.getInstance().getSlideCount();
        int currentIndex = MainApp.getInstance().getCurrentPageIndex();
        if (!mIsLandscape) { // 横屏不能显示长图导出
            boolean isLastLine;
            // With 10 slides and 3 columns, page 9 gives 9 - 1 + 3 = 11, more than 10, so it is
            // treated as the last row and the grid scrolls to position 9 bounded by 9; page 4
            // gives 6 and scrolls position 4 to an offset of 2 from the top.
            if ((currentIndex - 1 + mGirdView.getNumColumns()) > slidecount) { //判断当前页是不是最后一页
                isLastLine = true;
            } else {
                isLastLine = false;
            }
            if (isLastLine) {
                mGirdView.smoothScrollToPosition(currentIndex, slidecount - 1);
            } else {
                mGirdView.smoothScrollToPositionFromTop(currentIndex, 2);
            }
        }
    }

    /**长图导出，长图设计一整套UI，确认选择*/
    private void selectPictureConfirm() {
        // Does nothing while MainApp's selection is empty; in that state setSelectPicConfirmState
        // has also made the confirm button unclickable.
        if (MainApp.getInstance().getSelectLongPicList().size() != 0) {
            MainApp.getInstance().getAppType();
            // Swaps the page grid and confirm button for the save and share buttons and the
            // preview grid, and puts the title back to its preview state.
            longPictureView.findViewById(R.id.rll_export_long_picture_save_layout).setVisibility(View.VISIBLE);
            longPictureView.findViewById(R.id.rll_export_long_picture_share_layout).setVisibility(View.VISIBLE);
            longPictureView.findViewById(R.id.rll_export_long_picture_sure_layout).setVisibility(View.GONE);

            longPictureView.findViewById(R.id.ui_gridView).setVisibility(View.GONE);
            longPicPreview.setText(MainApp.getResourceString(R.string.yozo_ui_export_long_picture_preview));
            longPicSelect.setVisibility(View.VISIBLE);
            longPicSelectAll.setVisibility(View.GONE);
            longPicUnSelectAll.setVisibility(View.GONE);
            mPreviewGridView.setVisibility(View.VISIBLE);
            //selectLongPicListTmp和selectLongPicList都为页码集合，传给adapter后直接调用(pos+1)显示
            selectLongPicListTmp.clear();
            // This snapshot is what the return handler restores when the user later leaves page
            // selection without confirming.
            selectLongPicListTmp.addAll(selectLongPicList);
            // Rebuilds the preview from the chosen pages; setPreViewAdapterData makes a new
            // adapter only for app type 2.
            setPreViewAdapterData(selectLongPicList);
            //传值，让PictureGridView中的selectLongPicList在选中的时候同步选中的情况
            MainApp.getInstance().setSelectLongPicList(selectLongPicList);
        }
    }
    /**
     * Makes the next upload end close the document: action 282, then the file is disposed and the
     * activity finished, in that order.
     */
    private void setCloseAfterUpload() {
        ((AppFrameActivity)activity).setUploadEndListenner(new AppFrameActivity.UploadEndListenner() {
            @Override
            public void onUploadEnd() {
                performAction(282, null);
                activity.disposeFile();
                activity.finish();
            }
        });
    }

    /*长图导出，显示选择区域*/

    private void setLongPicSelectAreaView() {
        // Switches the export screen to page selection: shows the page grid and the confirm button
        // and hides the preview grid, the share bar and the share and save buttons. Each change is
        // made only when the view is not in that state already.
        if (longPictureView.findViewById(R.id.ui_gridView).getVisibility() != View.VISIBLE) {
            longPictureView.findViewById(R.id.ui_gridView).setVisibility(View.VISIBLE);
        }
        if (longPictureView.findViewById(R.id.ui_gridView).getVisibility() != View.VISIBLE) {
            longPictureView.findViewById(R.id.ui_gridView).setVisibility(View.VISIBLE);
        }
        if (longPictureView.findViewById(R.id.rll_export_long_picture_sure_layout).getVisibility() != View.VISIBLE) {
            longPictureView.findViewById(R.id.rll_export_long_picture_sure_layout).setVisibility(View.VISIBLE);
        }
        if (longPictureView.findViewById(R.id.rll_export_long_picture_sure).getVisibility() != View.VISIBLE) {
            longPictureView.findViewById(R.id.rll_export_long_picture_sure).setVisibility(View.VISIBLE);
        }
        if (mPreviewGridView.getVisibility() == View.VISIBLE) {
            mPreviewGridView.setVisibility(View.GONE);
        }
        if (longPictureView.findViewById(R.id.rl_share_view_buttons).getVisibility() == View.VISIBLE) {
            longPictureView.findViewById(R.id.rl_share_view_buttons).setVisibility(View.GONE);
        }
        if (longPictureView.findViewById(R.id.rll_export_long_picture_share_layout).getVisibility() == View.VISIBLE) {
            longPictureView.findViewById(R.id.rll_export_long_picture_share_layout).setVisibility(View.GONE);
        }
        if (longPictureView.findViewById(R.id.rll_export_long_picture_save_layout).getVisibility() == View.VISIBLE) {
            longPictureView.findViewById(R.id.rll_export_long_picture_save_layout).setVisibility(View.GONE);
        }
    }

    /**
     * Turns a list of page indexes into strings, so [0, 3] gives "0" and "3". For app types other
     * than 2 the strings are built but the previous adapter is set on the grid again.
     */
    private void setPreViewAdapterData(List datalist) {
        List<String> datalistPre = new ArrayList<String>();
        for (int i = 0; i < datalist.size(); i++) {
            datalistPre.add(String.valueOf(datalist.get(i)));
        }
        if (MainApp.getInstance().getAppType() == 2) {
            myPreviewAdapter = new MyPreviewAdapter(activity, datalistPre, R.layout.ui_thumbnail_longpic_preview_grid_pg_item);
        }
        mPreviewGridView.setAdapter(myPreviewAdapter);

    }

    /**
     * The confirm label reads left bracket text, count, right bracket text, so with 4 pages chosen
     * the middle part is 4.
     */
    private void setSelectLongPicCount() {
        ((TextView) longPictureView.findViewById(R.id.rll_export_long_picture_sure)).setText(activity.getResources().getString(R.string.yozo_long_picture_select_image_confirm_bracket_left)
                + selectLongPicList.size() + activity.getResources().getString(R.string.yozo_long_picture_select_image_confirm_bracket_right));
    }


    /**
     * isSelectNotAll being true means nothing is chosen: the confirm button gets the greyed
     * drawable and text colour and stops taking clicks; false restores the normal drawable, colour
     * and clickability. Callers set the flag first and then call this.
     */
    private void setSelectPicConfirmState() {
        if (isSelectNotAll) {
            longPictureView.findViewById(R.id.rll_export_long_picture_sure_layout).setBackground(MainApp.getInstance().getResources().getDrawable(R.drawable.yozo_ui_export_longpic_select_not_all));
            ((TextView) (longPictureView.findViewById(R.id.rll_export_long_picture_sure))).setTextColor(MainApp.getInstance().getResources().getColor(R.color.yozo_export_long_picture_select_not_all));
            longPictureView.findViewById(R.id.rll_export_long_picture_sure_layout).setClickable(false);
        } else {
            longPictureView.findViewById(R.id.rll_export_long_picture_sure_layout).setBackground(MainApp.getInstance().getResources().getDrawable(R.drawable.yozo_ui_export_longpic_pg_save_and_share));
            ((TextView) (longPictureView.findViewById(R.id.rll_export_long_picture_sure))).setTextColor(MainApp.getInstance().getResources().getColor(R.color.yozo_export_long_picture_pg_textview_color));
            longPictureView.findViewById(R.id.rll_export_long_picture_sure_layout).setClickable(true);
        }

    }

    /**
     * Selection layout for the single-picture mode: unlike setLongPicSelectAreaView it keeps the
     * share and save buttons visible next to the page grid, while still hiding the preview grid
     * and the share bar.
     */
    private void setSinglePicSelectAreaView() {
        if (longPictureView.findViewById(R.id.ui_gridView).getVisibility() != View.VISIBLE)
            longPictureView.findViewById(R.id.ui_gridView).setVisibility(View.VISIBLE);
        if (longPictureView.findViewById(R.id.ui_gridView).getVisibility() != View.VISIBLE)
            longPictureView.findViewById(R.id.ui_gridView).setVisibility(View.VISIBLE);
        if (longPictureView.findViewById(R.id.rll_export_long_picture_sure).getVisibility() != View.VISIBLE)
            longPictureView.findViewById(R.id.rll_export_long_picture_sure).setVisibility(View.VISIBLE);
        if (longPictureView.findViewById(R.id.rll_export_long_picture_share_layout).getVisibility() != View.VISIBLE)
            longPictureView.findViewById(R.id.rll_export_long_picture_share_layout).setVisibility(View.VISIBLE);
        if (longPictureView.findViewById(R.id.rll_export_long_picture_save_layout).getVisibility() != View.VISIBLE)
            longPictureView.findViewById(R.id.rll_export_long_picture_save_layout).setVisibility(View.VISIBLE);

        if (mPreviewGridView.getVisibility() == View.VISIBLE)
            mPreviewGridView.setVisibility(View.GONE);
        if (longPictureView.findViewById(R.id.rl_share_view_buttons).getVisibility() == View.VISIBLE)
            longPictureView.findViewById(R.id.rl_share_view_buttons).setVisibility(View.GONE);
    }

    /**
     * Wires the export screen: takes the two grids and the selection list from MainApp, snapshots
     * the selection into selectLongPicListTmp, and routes the share targets, the save, share and
     * confirm buttons and taps on the page grid to this controller. Requires longPictureView to be
     * set first.
     */
    private void setThumbnail() {
        mGirdView = MainApp.getInstance().getLongPicGridView();
        mPreviewGridView = MainApp.getInstance().getmPreviewGridView();
        // selectLongPicList holds whatever list MainApp returns; the handlers also hand it back
        // with setSelectLongPicList after changing it.
        selectLongPicList = MainApp.getInstance().getSelectLongPicList();
        selectLongPicListTmp = new ArrayList<>();
        selectLongPicListTmp.addAll(selectLongPicList);
        longPictureView.findViewById(R.id.rl_longPic_share_qq).setOnClickListener(this);
        longPictureView.findViewById(R.id.rl_longPic_share_wechat).setOnClickListener(this);
        longPictureView.findViewById(R.id.rl_longPic_share_dingding).setOnClickListener(this);
        longPictureView.findViewById(R.id.rl_longPic_share_email).setOnClickListener(this);
        longPictureView.findViewById(R.id.rl_longPic_share_more).setOnClickListener(this);
        longPictureView.findViewById(R.id.rll_export_long_picture_sure_layout).setOnClickListener(this);
        longPictureView.findViewById(R.id.rll_export_long_picture_share_layout).setOnClickListener(this);
        longPictureView.findViewById(R.id.rll_export_long_picture_save_layout).setOnClickListener(this);
        // The share bar gets a touch listener instead of a click listener, so onTouch can compare
        // where the touch lands with the top of the button row.
        longPictureView.findViewById(R.id.rl_share_view_buttons).setOnTouchListener(this);
        ((GridView) longPictureView.findViewById(R.id.ui_gridView)).setOnItemClickListener(this);
    }

    /**
     * Puts the confirm label back to its plain text without a count.
     */
    private void setUnSelectLongPicCount() {
        TextView textView = longPictureView.findViewById(R.id.rll_export_long_picture_sure);
        String confirmText = activity.getResources().getString(R.string.yozo_long_picture_select_image_confirm);
        textView.setText(confirmText);
    }

    /**
     * Logs one share event picked by the file's ending and the target package. For example a path
     * ending in "xlsx" shared to the email package logs "OFFICE_SHARE_FILE_SS_EMAIL"; a null path,
     * another ending or a package not listed returns without logging.
     */
    private void setWriteLogShareAction(String langFlag, String shareLoadClassName) {
        String action;
        if (langFlag == null)
            return;
        // The word family accepts ".doc" and "docx"; all four listed packages log the same event
        // name.
        if (langFlag.endsWith(".doc") || langFlag.endsWith("docx")) {
            switch (shareLoadClassName) {
                case "com.tencent.mm":
                case "com.alibaba.android.rimet":
                case "com.tencent.mobileqq":
                case "com.android.email":
                    action = "OFFICE_SHARE_FILE_WP_WECHAT";
                    break;
                default:
                    return;
            }
        } else if (langFlag.endsWith(".xls") || langFlag.endsWith("xlsx")) {
            switch (shareLoadClassName) {
                case "com.tencent.mm":
                    action = "OFFICE_SHARE_FILE_SS_WECHAT";
                    break;
                case "com.tencent.mobileqq":
                    action = "OFFICE_SHARE_FILE_SS_QQ";
                    break;
                case "com.android.email":
                    action = "OFFICE_SHARE_FILE_SS_EMAIL";
                    break;
                case "com.alibaba.android.rimet":
                    action = "OFFICE_SHARE_FILE_SS_DINGDING";
                    break;
                default:
                    return;
            }
        } else if (langFlag.endsWith("ppt") || langFlag.endsWith("pptx")) {
            switch (shareLoadClassName) {
                case "com.tencent.mm":
                    action = "OFFICE_SHARE_FILE_PG_WECHAT";
                    break;
                case "com.tencent.mobileqq":
                    action = "OFFICE_SHARE_FILE_PG_QQ";
                    break;
                case "com.android.email":
                    action = "OFFICE_SHARE_FILE_PG_EMAIL";
                    break;
                case "com.alibaba.android.rimet":
                    action = "OFFICE_SHARE_FILE_PG_DINGDING";
                    break;
                default:
                    return;
            }
        } else {
            return;
        }
        WriteActionLog.onEvent(activity, action);
    }

    /**
     * Warns that saving to the SD card is not supported. OK closes the warning and opens the
     * local-or-cloud choice with the same isTopdf flag; Cancel only closes it.
     */
    private void showConfiemSDcardDilaog(boolean isTopdf) {
        // Colour of the current file type, used below for the two button labels.
        int type = YozoApplication.getInstance().getFileTypeColor();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        //设置提示框的标题
        builder.setTitle(R.string.yozo_ui_dialog_hint);
        //设置提示框的消息
        builder.setMessage(R.string.yozo_ui_not_support_sdcard);
        //添加取消按钮点击事件
        builder.setNegativeButton(R.string.a0000_key_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                dialogInterface.dismiss();
            }
        });

        //添加确定按钮点击事件
        builder.setPositiveButton(R.string.a0000_key_ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                dialogInterface.dismiss();
                SelectLocalOrCloudDiaog selectSaveTypeDialog = new SelectLocalOrCloudDiaog(activity, ViewControllerBase.this, isTopdf);
                selectSaveTypeDialog.show();

            }
        });
        //使用builder创建出对话框对象
        AlertDialog dialog = builder.create();
        //显示出该对话框
        dialog.show();
        // -1 and -2 are DialogInterface.BUTTON_POSITIVE and BUTTON_NEGATIVE. The buttons exist
        // only once the dialog has been shown, which is why they are coloured after show().
        dialog.getButton(-1).setTextColor(activity.getResources().getColor(type));
        dialog.getButton(-2).setTextColor(activity.getResources().getColor(type));
    }

    /**
     * Records who is waiting before showing the page. Example: ChartTypeOption cached under id A
     * opens the subtype page S, so S maps to A; when S goes back, onOptionBack hands S's result to
     * A's onResult.
     */
    private void showOptionForResult(OptionAbstract option, int optionId, Object value) {
        // remember which option is waiting for the result of the one being shown
        optionResult.put(optionId, option.optionId);
        showOption(optionId, value);
    }

    /**
     * Collapses the option panel, shows the app picker for sharing the open file, and expands the
     * panel again when the picker is dismissed, whichever way it closes.
     */
    private void showShareMoreWindow() {
        optionView.setExpanded(false);
        ArrayList list = new ArrayList<>();
        FileModel fileModel = activity.getFileModel();
        list.add(fileModel == null ? FileUtil.fileModelChangeFromFile(MainApp.getInstance().getOpenFile()) : fileModel);
        SelectShareTypeDialog shareTypeDialog = new SelectShareTypeDialog(activity, R.style.yozo_ui_BottomDialog) {
            @Override
            public void share(AppInfo info) {
                // Shares the file on disk that MainApp.getOpenFile() returns, under that file's
                // own name.
                ArrayList<String> paths = new ArrayList<>();
                File openFile = MainApp.getInstance().getOpenFile();
                paths.add(openFile.getAbsolutePath());
                FileSystemShare.ShareCommonFiles(info.getAppPackageName(), info.getAppLauncherCLassName(),
                        openFile.getName(), paths, ViewControllerBase.this.activity);
            }
        };
        shareTypeDialog.setCanceledOnTouchOutside(true);
        shareTypeDialog.show();
        shareTypeDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                optionView.setExpanded(true);
            }
        });
    }

    /**
     * Puts the active spreadsheet cell into editing. Nothing happens when action 559 gives no
     * sheet; if a cell is already being edited it is resumed only when modified is true, and no
     * caret change is made.
     */
    protected void cellEnterEditing(boolean modified) {
        Object value = getActionValue(559);
        if (value == null) {
            return;
        }
        final SheetTable sheets = (SheetTable) value;
        if (sheets.isEditing()) {
            if (modified) {
                sheets.resumeCellEditing();
            }
            return;
        }
        // Starts editing at the active row and column, passing modified on to the sheet.
        sheets.startCellEditing(sheets.getActiveRow(), sheets.getActiveColumn(), true, false, modified);

        //编辑单元格后，手动设置光标位置
        if (MainApp.getInstance().getMainControl().getSsMainControl().getActiveEditor() instanceof CellEditor) {
            CellEditor ss2_mode = (CellEditor) MainApp.getInstance().getMainControl().getSsMainControl().getActiveEditor();
            TextEditor sc = ss2_mode.getTextEditor();
            String cellText = sc.getText();  //原字符
            long length = ((CellEditor) sheets.getCellEditor()).getStartOffset(); //原点的位置
            long realSelectIndex = cellText.length() - 1 + length;
            sc.getCaret().setPosition(realSelectIndex);
        }

    }

    @Override
    public void close() {
        this.close(false);
    }

    /**
     * Closes in steps unless immediate is true. Nothing happens once the activity is finishing or
     * destroyed.
     */
    public void close(boolean immediate) {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        if (immediate) {
            super.close();
        } else {
            /*
             * 查找组件关闭
             */
            if (!((AppFrameActivity) activity).hideFindLayout()) {
                // Order of the non-immediate close: an open find bar is closed first; otherwise an
                // open panel goes back one page, or collapses when it has no page to go back to;
                // only a collapsed panel lets the screen close.
                if (optionView.isExpanded()) {
                    if (!optionView.optionBack()) {
                        optionView.setExpanded(false);
                    }
                } else {
                    super.close();
                }
            }
        }
    }

    protected OptionAbstract createOptionInstance(int id) {
        // The pages that are the same for every kind are created here (the sound input, the
        // sign pages' pen colours, the shapes', pictures' and charts' colour, border, effect,
        // layer and shape pages, the font colour, bullets and table cell shading pages); any
        // other id yields null.
        OptionAbstract option = null;
        if (id == R.id.yozo_ui_main_option_id_sound_input) {
            option = new SoundInputOption();
        } else if (id == R.id.yozo_ui_wp_option_id_sign_color_more || id == R.id.yozo_ui_ss_option_id_sign_color_more
                || id == R.id.yozo_ui_pg_option_id_sign_color_more) {
            // Sign pen colour reads and writes action 436; the one-argument constructor gives a
            // page with no alpha slider and no gradient button.
            option = new GridColorOption(activity.getString(R.string.yozo_ui_pg_option_text_sign_color)) {
                @Override
                Integer getColor() {
                    return ((Integer) activity.getActionValue(436)).intValue();
                }

                @Override
                void onColorChanged(int result) {
                    performAction(436, result);
                }
            };
        } else if (id == R.id.yozo_ui_option_id_chart_bg_color_more) {
            // Chart background colour, read and written through action 184, with no alpha slider
            // or gradient.
            option = new GridColorOption(activity.getString(R.string.yozo_ui_option_name_chart_background_color)) {
                @Override
                Integer getColor() {
                    return ((Integer) ViewControllerBase.this.getActionValue(184)).intValue();
                }

                @Override
                void onColorChanged(int result) {
                    ViewControllerBase.this.performAction(184, result);
                }
            };
        } else if (id == R.id.yozo_ui_pg_option_id_font_color_more
                || id == R.id.yozo_ui_wp_option_id_font_color_more || id == R.id.yozo_ui_ss_option_id_font_color_more) {
            // Font colour reads the array from action 52 and takes element 2 as the colour, giving
            // null when there is no array; changes are sent to action 58, not 52.
            option = new GridColorOption(activity.getString(R.string.yozo_ui_option_text_font_color)) {
                @Override
                Integer getColor() {
                    Object[] array = (Object[]) ViewControllerBase.this.getActionValue(52);
                    if (array != null) {
                        return (Integer) array[2];
                    }
                    return null;
                }

                @Override
                void onColorChanged(int result) {
                    ViewControllerBase.this.performAction(58, result);
                }
            };
        } else if (id == R.id.yozo_ui_pg_option_id_item_bullets_numbers_more
                || id == R.id.yozo_ui_wp_option_id_item_bullets_numbers_more || id == R.id.yozo_ui_ss_option_id_item_bullets_numbers_more) {
            // Bullets and numbering read and write action 59; the mapping between codes and items
            // lives in EditItemBulletsNumbersOption.
            option = new EditItemBulletsNumbersOption() {
                @Override
                Integer getBullet() {
                    Integer result = (Integer) ViewControllerBase.this.getActionValue(59);
                    if (result == null) {
                        return null;
                    } else {
                        return result;
                    }
                }

                @Override
                void onBulletChanged(int value) {
                    ViewControllerBase.this.performAction(59, value);
                }
            };
        } else if (id == R.id.yozo_ui_wp_option_id_cell_fill_color_more) {
            // A null shading value shows the none colour from resources, so the page always has a
            // colour to look up.
            option = new GridColorOption(activity.getString(R.string.yozo_ui_cell_shading)) {
                @Override
                Integer getColor() {
                    Integer result = (Integer) ViewControllerBase.this.getActionValue(144);
                    if (result == null) {
                        return ViewControllerBase.this.activity.getResources().getColor(R.color.yozo_ui_color_none);
                    } else {
                        return result;
                    }
                }

                @Override
                void onColorChanged(int result) {
                    ViewControllerBase.this.performAction(144, result);
                }
            };
        } else if (id == R.id.yozo_ui_pg_option_id_shape_insert_more
                || id == R.id.yozo_ui_pg_option_id_insert_shape_more
                || id == R.id.yozo_ui_wp_option_id_shape_insert_more
                || id == R.id.yozo_ui_wp_option_id_insert_shape_more
                || id == R.id.yozo_ui_ss_option_id_shape_insert_more
                || id == R.id.yozo_ui_ss_option_id_insert_shape_more) {
            // Shapes chosen on this page, from the main list or the recents, go through
            // insertShape below.
            option = new MoreShapeOption() {
                @Override
                void insertShape(int[] result) {
                    // shape {8, 0} is inserted as a text box
                    if (result[0] == 8 && result[1] == 0) {
                        ViewControllerBase.this.performAction(39, null);
                    } else {
                        ViewControllerBase.this.performAction(38, result);
                    }
                }
            };
        } else if (id == R.id.yozo_ui_pg_option_id_shape_fill_color_more
                || id == R.id.yozo_ui_wp_option_id_shape_fill_color_more
                || id == R.id.yozo_ui_ss_option_id_shape_fill_color_more) {
            // the gradient page (ViewControllerPG) only for the slides' shapes
            option = new GridColorOption(activity.getString(R.string.yozo_ui_pg_option_text_shape_fill_color), true, true, true,
                    id == R.id.yozo_ui_pg_option_id_shape_fill_color_more) {
                // This five-argument call sets withAlpha, so the page must override
                // getColorAndAlpha and the two-argument onColorChanged, which it does. The
                // gradient button is shown only when the id is the slides' fill id.
                @Override
                Integer[] getColorAndAlpha() {
                    // Colour comes from action 84 and alpha from 83; both are sent together to
                    // action 85 as {color, alpha}.
                    Integer[] result = new Integer[2];
                    result[0] = (Integer) ViewControllerBase.this.getActionValue(84);
                    result[1] = (Integer) ViewControllerBase.this.getActionValue(83);
                    return result;
                }

                @Override
                void onColorChanged(int color, int alpha) {
                    ViewControllerBase.this.performAction(85, new int[]{color, alpha});
                }

                @Override
                void createGradientPanel() {
                    // Shows the gradient page by id. The createOptionInstance here has no branch
                    // for that id and returns null, so showOption does nothing unless a subclass
                    // builds the page.
                    ViewControllerBase.this.showOption(R.id.yozo_ui_option_id_color_gradient);
                }

            };
        } else if (id == R.id.yozo_ui_pg_option_id_shape_border_color_more
                || id == R.id.yozo_ui_pg_option_id_picture_border_color_more
                || id == R.id.yozo_ui_wp_option_id_shape_border_color_more
                || id == R.id.yozo_ui_wp_option_id_picture_border_color_more
                || id == R.id.yozo_ui_ss_option_id_shape_border_color_more
                || id == R.id.yozo_ui_ss_option_id_picture_border_color_more) {
            // Four-argument constructor with every flag false: no alpha slider and no gradient
            // button, so the one-argument colour methods are the ones overridden.
            option = new GridColorOption(activity.getString(R.string.yozo_ui_pg_option_text_shape_border_color), false, false, false) {
                @Override
                Integer getColor() {
                    return ((Integer) ViewControllerBase.this.getActionValue(92)).intValue();
                }

                @Override
                void onColorChanged(int result) {
                    ViewControllerBase.this.performAction(92, result);
                }
            };
        } else if (id == R.id.yozo_ui_pg_option_id_shape_effect_more
                || id == R.id.yozo_ui_pg_option_id_picture_effect_more
                || id == R.id.yozo_ui_wp_option_id_shape_effect_more
                || id == R.id.yozo_ui_wp_option_id_picture_effect_more
                || id == R.id.yozo_ui_ss_option_id_shape_effect_more
                || id == R.id.yozo_ui_ss_option_id_picture_effect_more) {
            // Shadow is read and written through action 96 and the 3D effect through 101;
            // ObjectEffectOption maps these codes to its buttons.
            option = new ObjectEffectOption() {
                @Override
                Integer get3D() {
                    return (Integer) ViewControllerBase.this.getActionValue(101);
                }

                @Override
                Integer getShadow() {
                    return (Integer) ViewControllerBase.this.getActionValue(96);
                }

                @Override
                void on3DChanged(int result) {
                    ViewControllerBase.this.performAction(101, result);
                }

                @Override
                void onShadowChanged(int result) {
                    ViewControllerBase.this.performAction(96, result);
                }
            };
        } else if (id == R.id.yozo_ui_pg_option_id_picture_border_width_more
                || id == R.id.yozo_ui_pg_option_id_shape_border_width_more
                || id == R.id.yozo_ui_wp_option_id_shape_border_width_more
                || id == R.id.yozo_ui_wp_option_id_picture_border_width_more
                || id == R.id.yozo_ui_ss_option_id_shape_border_width_more
                || id == R.id.yozo_ui_ss_option_id_picture_border_width_more) {
            // Border width goes through action 93 as a Float.
            option = new ObjectBorderWidthOption() {
                @Override
                Float getBorderWidth() {
                    return (Float) ViewControllerBase.this.getActionValue(93);
                }

                @Override
                void onBorderWidthChanged(float result) {
                    ViewControllerBase.this.performAction(93, result);
                }
            };
        } else if (id == R.id.yozo_ui_pg_option_id_picture_border_type_more
                || id == R.id.yozo_ui_pg_option_id_shape_border_type_more
                || id == R.id.yozo_ui_wp_option_id_shape_border_type_more
                || id == R.id.yozo_ui_wp_option_id_picture_border_type_more
                || id == R.id.yozo_ui_ss_option_id_shape_border_type_more
                || id == R.id.yozo_ui_ss_option_id_picture_border_type_more) {
            // Border type goes through action 94; the value is unboxed, so the action must not
            // answer null.
            option = new MoreBorderStyleOption() {
                @Override
                Integer getBorderType() {
                    return ((Integer) ViewControllerBase.this.getActionValue(94)).intValue();
                }

                @Override
                void onBorderStyleChanged(int result) {
                    ViewControllerBase.this.performAction(94, result);
                }
            };
        } else if (id == R.id.yozo_ui_pg_option_id_shape_preset_style || id == R.id.yozo_ui_wp_option_id_shape_preset_style
                || id == R.id.yozo_ui_ss_option_id_shape_preset_style) {
            // Preset styles: 533 gives the object kind, 605 the line style and 604 the shape
            // style; ObjectPresetStyleOption treats kind 10 as a line.
            option = new ObjectPresetStyleOption() {
                @Override
                int getSelectLinePresetStyle() {
                    return (int) ViewControllerBase.this.getActionValue(605);
                }

                @Override
                int getSelectShapePresetStyle() {
                    return (int) ViewControllerBase.this.getActionValue(604);
                }

                @Override
                int getSelectType() {
                    return (int) ViewControllerBase.this.getActionValue(533);
                }

                @Override
                void onLinePresetStyleChanged(int result) {
                    ViewControllerBase.this.performAction(605, result);
                }

                @Override
                void onShapePresetStyleChanged(int result) {
                    ViewControllerBase.this.performAction(604, result);
                }
            };
        } else if (id == R.id.yozo_ui_pg_option_id_picture_layer
                || id == R.id.yozo_ui_pg_option_id_chart_layer
                || id == R.id.yozo_ui_pg_option_id_shape_layer
                || id == R.id.yozo_ui_ss_option_id_picture_layer
                || id == R.id.yozo_ui_ss_option_id_chart_layer
                || id == R.id.yozo_ui_ss_option_id_shape_layer) {
            // Style type 1 is not LAYER_IN_WP (0), so this page uses the layer list without the
            // text-wrapping items.
            option = new ObjectLayerOption(1) {
                @Override
                void onLayerChanged(int result) {
                    ViewControllerBase.this.performAction(119, result);
                }
            };
        }
        return option;
    }

    /**
     * Handles engine actions aimed at the toolbar and navigation; declared final, so subclasses
     * add cases through the superclass's dispatch, which every id not listed here reaches.
     */
    @Override
    final void dispatchAppActionPerformed(int actionID, Object value) {
        switch (actionID) {
            // Actions 2, 35 and 34 set the enabled state of the save, redo and undo buttons from a
            // Boolean value; a null value changes nothing.
            case 2: {
                if (value == null) {
                    return;
                }
                setToolbarItemEnabled(R.id.yozo_ui_toolbar_button_save, (Boolean) value);
                break;
            }

            case 35: {
                if (value != null) {
                    setToolbarItemEnabled(R.id.yozo_ui_toolbar_button_redo, (Boolean) value);
                }
                break;
            }

            case 34: {
                if (value != null) {
                    boolean enabled = (Boolean) value;
                    setToolbarItemEnabled(R.id.yozo_ui_toolbar_button_undo, enabled);
                }
                break;
            }

            // Starts the slide show activity for a result with request code 9999.
            case 615: {
                Intent intent = new Intent(activity, activity.getPGPlayActivityClass());
                activity.startActivityForResult(intent, 9999);
                break;
            }
            // Opens value as another document: its string form becomes the name, the path and the
            // data Uri of a view intent aimed at DispatchActivity, with no file model.
            case 490: {
                if (null == value) {
                    return;
                }
                Intent newIntent = new Intent(Intent.ACTION_VIEW);
                newIntent.setClass(activity, DispatchActivity.class);
                newIntent.putExtra("File_Name", value.toString());
                newIntent.putExtra("File_Path", value.toString());
                newIntent.putExtra("fileModel", (FileModel) null);
                newIntent.setData(Uri.parse(value.toString()));
                activity.startActivity(newIntent);
                break;
            }
            case 428: {
                // Ends the whole process at once; nothing after this call runs.
                System.exit(0);
                break;
            }
            case 431: {
                // Debounce: each 431 drops a pending 10001 message and posts a new one 150 ms
                // later, so three 431 calls 50 ms apart produce a single handleMessage call 150 ms
                // after the last, carrying the last value.
                handler.removeMessages(10001);
                Message message = handler.obtainMessage(10001, value);
                handler.sendMessageDelayed(message, 150);
                break;
            }
            default: {
                // Every other id is handled by the superclass.
                super.dispatchAppActionPerformed(actionID, value);
                break;
            }
        }
    }

    /**
     * Answers two values locally, whether the document was opened read-only (478) and the current
     * height of the option panel (586); other ids go to the superclass.
     */
    @Override
    final Object dispatchAppRequestValue(int actionID) {
        switch (actionID) {
            case 478: {
                return activity.isReadOnlyStartType();
            }

            case 586: {
                return optionView.getHeight();
            }
            default: {
                return super.dispatchAppRequestValue(actionID);
            }
        }
    }

    /**
     * Enters the long-picture export. Clears single-picture mode, counts pages by app type, and
     * refuses to start for a word document whose layout is not finished or for more than 50 pages.
     */
    protected void exportImage() {
        isExportSingleImg = false;
        MainApp.getInstance().setExportSingleImg(isExportSingleImg);
        int mAppType = MainApp.getInstance().getAppType();
        int mPageCount = 0;
        // typeColor only colours the button of the limit dialog below.
        int typeColor = com.syrotro.office.ui.phone.R.color.yozo_ui_wp_style_color;
        switch (mAppType) {
            case 1:
                mPageCount = MainApp.getInstance().getWordProcessor().getEditor().getPageCount();
                typeColor = com.syrotro.office.ui.phone.R.color.yozo_ui_wp_style_color;
                break;
            case 2:
                mPageCount = MainApp.getInstance().getSlideCount();
                typeColor = com.syrotro.office.ui.phone.R.color.yozo_ui_pg_style_color;
                break;
        }
        // For app type 1 the document root from the text editor is checked; while its layout is
        // unfinished a toast is shown and nothing else happens.
        if (mAppType == 1) {
            TextEditor editor = MainApp.getInstance().getWordProcessor().getEditor();
            RootNode doc = (RootNode) RootManager.getInstance().getIRoot(editor.getDocument(), 10);
            BodyRoot wBodyRoot = null;
            if (doc != null) {
                wBodyRoot = (BodyRoot) doc;
            }
            if (wBodyRoot != null && !wBodyRoot.isLayoutFinished()) {
                Toast.makeText(activity, activity.getResources().getString(R.string.yozo_ui_export_long_picture_isnot_layout_end), Toast.LENGTH_SHORT).show();
                return;
            }
        }

        // 51 pages or more shows the limit dialog; its OK button only closes it.
        if (mPageCount > 50) {
            final int typeColors = typeColor;
            AlertDialog mTipDialog = new AlertDialog.Builder(activity)
                    .setMessage(activity.getResources().getString(R.string.yozo_ui_export_long_picture_beyond_limit)) // 设置内容
                    .setPositiveButton(activity.getResources().getString(R.string.yozo_ui_ok), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    })  // 设置确定按钮
                    .create();  // 创建
            mTipDialog.show();
            mTipDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(activity.getResources().getColor(typeColors));
        } else {
            // Sets the export screen up only once: while MainApp reports the view as added,
            // another call does nothing. The order matters: the title bar and longPictureView must
            // be in place before setThumbnail reads views from it, and setThumbnail sets
            // mPreviewGridView before LoadLongPicPreview fills it.
            if (!MainApp.getInstance().isAddLongPicView()) {
                MainApp.getInstance().addLongPictureView();
                // Every page starts selected.
                MainApp.getInstance().selectAllLongPic();
                exportLongPicTitleShow();
                longPictureView = MainApp.getInstance().getLongPictureView();
                setThumbnail();
                exportLongPictureView = new ExportLongPictureView((AppFrameActivity) activity);
                MainApp.getInstance().setExportLongPictureView(exportLongPictureView);
                MainApp.getInstance().setLongPicViewShow(true);
                ((AppFrameActivity) activity).setLongPictureViewShow(true);

                LoadLongPicPreview();
            }
        }
    }

    /**
     * Restores the normal title bar after export. Undo and redo come back only when action 477
     * answers 1; mode, save, close and the option panel always come back, and the export title is
     * hidden.
     */
    public void exportLongPicTitleHide() {
        Integer type = (Integer) getActionValue(477);
        if (type != null) {
            int shapeType = type.intValue();
            if (shapeType == 1) {
                titleContainer.findViewById(R.id.yozo_ui_toolbar_button_redo).setVisibility(View.VISIBLE);
                titleContainer.findViewById(R.id.yozo_ui_toolbar_button_undo).setVisibility(View.VISIBLE);
            }
        }

        titleContainer.findViewById(R.id.yozo_ui_toolbar_button_mode).setVisibility(View.VISIBLE);
        titleContainer.findViewById(R.id.yozo_ui_toolbar_button_save).setVisibility(View.VISIBLE);
        titleContainer.findViewById(R.id.yozo_ui_toolbar_button_close).setVisibility(View.VISIBLE);
        optionView.setVisibility(View.VISIBLE);
        titleContainer.findViewById(R.id.yozo_export_long_picture_title).setVisibility(View.GONE);
    }

    /**
     * Exports the active sheet as pictures. A background task works out how the sheet is cut into
     * pages, then a dialog lets the user choose a range, share or save; cutType and
     * pageModelOrReadMode are passed to both.
     */
    protected void exportSSpicture(int cutType, boolean pageModelOrReadMode){
        // The zoom is read before any work and restored when the dialog is dismissed. It is cast
        // straight to int, so action 13 must answer a number.
        int zoom = (int) getActionValue(13);
        // AsyncTask runs onPreExecute on the calling thread, doInBackground on a worker and
        // onPostExecute on the main thread.
        new AsyncTask(){
            @Override
            protected Object doInBackground(Object[] params) {
                SheetTable sheetTable = (SheetTable) MainApp.getInstance().getActivePane();
                int[] array=FileHelper.getSSCutType(sheetTable,cutType,pageModelOrReadMode);
                // The cut is replaced by {1, 1} when page mode is on and the second value is under
                // 80, or whenever the sheet is empty: page mode with {3, 50} gives {1, 1}, page
                // mode off with {3, 50} keeps it unless the sheet is empty.
                if(pageModelOrReadMode&&array!=null&&array[1]<80||sheetTable.getActiveSheet().isEmptySheet()){
                    array=new int[]{1,1};
                }
                return array;
            }
            @Override protected void onPreExecute() {
                super.onPreExecute();
                // The progress dialog opens before the sheet leaves editing and is prepared for
                // export.
                ProgressDialogUtil.Instance().showDialog(activity, "");
                SheetTable sheetTable = (SheetTable) MainApp.getInstance().getActivePane();
                sheetTable.finishEditing();
                sheetTable.prepareForExport();
            }

            @Override
            protected void onPostExecute(Object o) {
                // A null cut only closes the progress dialog; no export dialog is shown.
                if(o==null){
                    ProgressDialogUtil.Instance().dismissDlg();
                    return ;
                }

                int[] ss=(int[])o;
                int maxPageCount=ss[1];
                // The first value picks the layout: more than 1 gives 0, otherwise 1; so {3, 12}
                // gives 0 and a maximum page count of 12.
                int horzntlymode=ss[0]>1?0:1;
                // The progress dialog is dismissed here when a result came back.
                ProgressDialogUtil.Instance().dismissDlg();
                ExportSSpictureDialog pictureDialog=new ExportSSpictureDialog(ViewControllerBase.this.activity, horzntlymode,pageModelOrReadMode,maxPageCount,cutType) {
                    @Override
                    public void selectRange(boolean pageModelOrReadMode_new) {
                        MainApp.getInstance().getMainControl().setInSelectRange(true);
                        performAction(574, false);
                        isInSelectRange = true;
                        if (ViewControllerBase.this.activity instanceof AppFrameActivity) {
                            ((AppFrameActivity) ViewControllerBase.this.activity).setInSelectRange(true);
                        }
                        ((CompoundButton) titleContainer.findViewById(R.id.yozo_ui_toolbar_button_mode)).setChecked(false);
                        onSwitchMode(false);
                        performAction(414, true);
                        performAction(553, true);
                        optionView.setVisibility(View.GONE);
                        titleContainer.findViewById(R.id.yozo_ui_toolbar_button_undo).setVisibility(View.GONE);
                        titleContainer.findViewById(R.id.yozo_ui_toolbar_button_redo).setVisibility(View.GONE);
                        titleContainer.findViewById(R.id.yozo_ui_toolbar_button_mode).setVisibility(View.GONE);
                        titleContainer.findViewById(R.id.yozo_ui_toolbar_button_save).setVisibility(View.GONE);
                        titleContainer.findViewById(R.id.yozo_ui_toolbar_button_close).setVisibility(View.GONE);
                        titleContainer.findViewById(R.id.yozo_ui_ss_select_range_title_lay).setVisibility(View.VISIBLE);
                        titleContainer.findViewById(R.id.yozo_ui_ss_select_range_title_lay_back).setOnClickListener(ViewControllerBase.this);
                        // The OK button reruns the export with cut type 2 and the mode chosen in
                        // the dialog, then leaves range picking with the same steps as
                        // hideSelectRangeView.
                        titleContainer.findViewById(R.id.yozo_ui_ss_select_range_make_page_ok).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // execute() runs onPreExecute right away on this thread, so the
                                // sheet is prepared for export before the range state below is
                                // cleared.
                                exportSSpicture(2,pageModelOrReadMode_new);
                                isInSelectRange = false;
                                ((AppFrameActivity)ViewControllerBase.this.activity).setInSelectRange(false);
                                performAction(414, false);
                                MainApp.getInstance().getMainControl().setInSelectRange(false);
                                performAction(574, true);
                                titleContainer.findViewById(R.id.yozo_ui_toolbar_button_undo).setVisibility(View.VISIBLE);
                                titleContainer.findViewById(R.id.yozo_ui_toolbar_button_redo).setVisibility(View.VISIBLE);
                                titleContainer.findViewById(R.id.yozo_ui_toolbar_button_mode).setVisibility(View.VISIBLE);
                                titleContainer.findViewById(R.id.yozo_ui_toolbar_button_save).setVisibility(View.VISIBLE);
                                titleContainer.findViewById(R.id.yozo_ui_toolbar_button_close).setVisibility(View.VISIBLE);
                                titleContainer.findViewById(R.id.yozo_ui_ss_select_range_title_lay).setVisibility(View.GONE);
                                optionView.setVisibility(View.VISIBLE);
                            }
                        });
                    }

                    @Override
                    public void shareFile(String savePath,String shareFilePath) {
                        ArrayList<String> shareFilePathList = new ArrayList<>();
                        shareFilePathList.add(shareFilePath);
                        ViewControllerBase.this.activity.shareSinglePictures(savePath,shareFilePathList);
                    }

                    @Override
                    public void shareFiles(String savePath,ArrayList<String> shareFilePathList) {
                        ViewControllerBase.this.activity.shareSinglePictures(savePath,shareFilePathList);
                    }

                    @Override
                    public void sharePictureMore(AppInfo appInfo,ArrayList<String> shareFilePathList) {
                        sharePictures(appInfo,shareFilePathList);
                    }
                };
                pictureDialog.show();
                // Dismissing the dialog puts the zoom back: a stored value of 150 becomes
                // setZoom(1.5f).
                pictureDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        ((SheetTable)MainApp.getInstance().getActivePane()).setZoom(zoom/100f);
                    }
                });
            }
        }.execute();
    }
    /**
     * Enters the single-picture export, where each chosen page is saved or shared as its own
     * picture. It goes straight to page selection instead of the preview, and for app type 1 the
     * word processor is prepared for export first.
     */
    protected void exportSingleImage() {
            isExportSingleImg = true;
            MainApp.getInstance().setExportSingleImg(isExportSingleImg);
            int exportLongPictureBackgroundColorId = R.color.yozo_ui_wp_style_color;
            switch (MainApp.getInstance().getAppType()) {
                case 1:
                    MainApp.getInstance().getWordProcessor().prepareExportPicture();
                    exportLongPictureBackgroundColorId = R.color.yozo_ui_wp_style_color;
                    break;
                case 2:
                    exportLongPictureBackgroundColorId = R.color.yozo_ui_pg_style_color;
                    break;
                default:
                    break;
            }
            // Same one-time setup as in exportImage, guarded by MainApp's added flag.
            if (!MainApp.getInstance().isAddLongPicView()) {
                MainApp.getInstance().addLongPictureView();
                //默认设置所有页是选中的
                MainApp.getInstance().selectAllLongPic();
                exportLongPicTitleShow();
                longPictureView = MainApp.getInstance().getLongPictureView();
                setThumbnail();
                exportLongPictureView = new ExportLongPictureView((AppFrameActivity) activity);
                MainApp.getInstance().setExportLongPictureView(exportLongPictureView);
                ((AppFrameActivity) activity).setLongPictureViewShow(true);
                MainApp.getInstance().setLongPicViewShow(true);
                // Fills the thumbnail grid, then shows the selection layout that keeps save and
                // share visible.
                setThumbnailVisibleOrNot();
                setSinglePicSelectAreaView();
                // This label text is what the return branch of onClick later matches to recognise
                // the single-picture screen.
                longPicPreview.setText(MainApp.getResourceString(R.string.yozo_ui_export_single_pictures_text_return));
                longPicSelect.setVisibility(View.GONE);
                longPicUnSelectAll.setVisibility(View.VISIBLE);
                // myAdapter was just set by LoadThumbnail for app types 1 and 2.
                myAdapter.notifyDataSetChanged();
            }
    }


    /**
     * Extra height subtracted, together with the option title height, from the keyboard space
     * reported through action 567; 0 here, and subclasses can override it.
     */
    protected int getAppBottomOffset(){
        return 0;
    }

    /**
     * Reads the name from the application object, so it must be set before this is called.
     */
    String getFileName() {
        return activity.yozoApplication.getFileName();
    }

    /**
     * Theme that preInit applies to the activity.
     */
    protected abstract int getThemeRes();

    public View getTitleContainer() {
        return titleContainer;
    }

    /**
     * Runs the debounced selection update posted for action 431; every other message goes to the
     * superclass.
     */
    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what != 10001) {
            return super.handleMessage(msg);
        }

        try {
            Activity activity = this.activity;
            // A finishing or destroyed activity drops the update but still reports the message
            // handled.
            if (activity == null || activity.isFinishing() || activity.isDestroyed())
                return true;
            // The message object is an array of {app type, event type}, both read as ints.
            Object[] values = (Object[]) msg.obj;
            int appType = (int) values[0];
            int eventType = (int) values[1];
            // Action 477 decides the path: no value or 1 takes the full refresh below, any other
            // value the narrower cases.
            Integer selectVar = (Integer) this.getActionValue(477);
            // With 477 not 1: app type 6 with event 612 only refreshes the current page; 477 equal
            // to 2 passes only app types 1, 3 and 4 to onAppSelectionChanged; otherwise
            // application type 0 with app type 3 and event -1 refreshes the page. Any other
            // combination does nothing.
            if (selectVar != null && selectVar != 1) {
                if (appType == 6 && eventType == 612) {
                    optionView.refreshCurrentOption();
                } else if (selectVar == 2) {
                    if (appType != 3 && appType != 4 && appType != 1) {
                        return true;
                    }

                    onAppSelectionChanged(appType, eventType);
                } else if (this.activity.getApplicationType() == 0 && appType == 3 && eventType == -1) {
                    optionView.refreshCurrentOption();
                }
            } else {

                // Restore the focus that selection handling may have taken away
                View focusedView = activity.getCurrentFocus();
                // The focused view is taken before the selection hook and page refresh and asked
                // to take focus again afterwards if it lost it.
                onAppSelectionChanged(appType, eventType);
                optionView.refreshCurrentOption();
                if (focusedView != null && !focusedView.isFocused()) {
                    focusedView.requestFocus();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Every path, including a caught exception, reports the message handled.
        return true;
    }

    @Override
    public void hideSoftInput(Runnable then) {
        // Hides the soft keyboard through the superclass, then runs then.
        super.hideSoftInputThen(then);
    }

    /**
     * Wires the toolbar and decides the start state: read-only documents lose the editing buttons
     * and are switched into read mode, new or created documents start in edit mode, and others are
     * switched after the current message finishes.
     */
    @Override
    public void init() {
        super.init();
        File openFile = MainApp.getInstance().getOpenFile();
        if (openFile != null) {
            FileModel fileModel = FileUtil.fileModelChangeFromFile(openFile);
            // Only a file that is neither a cloud file nor a new file reports the open action to
            // its file model.
            if ((activity.getFileModel() == null || (activity.getFileModel() != null && !activity.getFileModel().isCloud())) && !isNewFile()) {
                    fileModel.notifyOpenAction();
            }
        }
        optionView.setCallback(this);
        titleContainer.findViewById(R.id.yozo_ui_toolbar_button_undo).setOnClickListener(this);
        titleContainer.findViewById(R.id.yozo_ui_toolbar_button_redo).setOnClickListener(this);
        titleContainer.findViewById(R.id.yozo_ui_toolbar_button_save).setOnClickListener(this);
        ((CompoundButton) titleContainer.findViewById(R.id.yozo_ui_toolbar_button_mode)).setOnCheckedChangeListener(this);

        boolean isNewFile = isNewFile();
        // Read-only start: option panel, undo, redo and save are hidden and a click on the mode
        // toggle is posted to the handler, so it runs after init returns; the toggle is hidden
        // right away, but the posted click still reaches it.
        if (activity.isReadOnlyStartType()) {
            optionView.setVisibility(View.GONE);
            setToolbarItemVisible(R.id.yozo_ui_toolbar_button_undo, false);
            setToolbarItemVisible(R.id.yozo_ui_toolbar_button_redo, false);
            setToolbarItemVisible(R.id.yozo_ui_toolbar_button_save, false);
            this.handler.post(new Runnable() {
                @Override
                public void run() {
                    titleContainer.findViewById(R.id.yozo_ui_toolbar_button_mode).performClick();
                }
            });
            setToolbarItemVisible(R.id.yozo_ui_toolbar_button_mode, false);
        } else {
            optionView.setVisibility(View.VISIBLE);
            // Undo and redo are shown only for new or created documents; other documents get them
            // when edit mode is entered through onCheckedChanged.
            if (isNewFile || activity.isCreateFile()) {
                setToolbarItemVisible(R.id.yozo_ui_toolbar_button_undo, true);
                setToolbarItemVisible(R.id.yozo_ui_toolbar_button_redo, true);
            }
            setToolbarItemVisible(R.id.yozo_ui_toolbar_button_save, true);
            // Undo and redo start disabled until actions 34 and 35 report otherwise; save starts
            // enabled only for new or created documents.
            setUndoRedoEnabled(false, false);
            setToolbarItemEnabled(R.id.yozo_ui_toolbar_button_save, isNewFile || activity.isCreateFile());
            if (isNewFile || activity.isCreateFile()) {
                setToolbarItemVisible(R.id.yozo_ui_toolbar_button_mode, true);
            } else {
                // For an opened document the mode toggle is shown after init returns, and then
                // either the handwrite start or a click on the toggle decides the mode.
                this.handler.post(new Runnable() {
                    @Override
                    public void run() {
                        setToolbarItemVisible(R.id.yozo_ui_toolbar_button_mode, true);
                        // a document started to handwrite opens in edit mode on its Sign page
                        if (activity.isHandwriteStartType()) {
                            // Enters edit mode by calling the listener directly without changing
                            // the toggle, then opens the sign page for the application type: 0, 1
                            // or any other.
                            onCheckedChanged((CompoundButton) titleContainer.findViewById(R.id.yozo_ui_toolbar_button_mode), false);
                            int type = activity.getApplicationType();
                            optionView.switchMainOption(type == 0 ? R.id.yozo_ui_main_option_id_ss_sign
                                    : type == 1 ? R.id.yozo_ui_main_option_id_wp_sign : R.id.yozo_ui_main_option_id_pg_sign);
                            return;
                        }
                        titleContainer.findViewById(R.id.yozo_ui_toolbar_button_mode).performClick();
                    }
                });
            }
        }
    }



    /**
     * 该返回指当前是否是属于全屏操作状态。
     * @return 返回true表示为当前为全屏操作，反之则不是。
     */
    protected boolean isFullScreen(){
        // The title bar alone is the sign: setFullScreen hides it together with the option panel
        // and shows both again.
        return titleContainer.getVisibility() != View.VISIBLE;
    }
    
    @Override
    protected void onAppActionPerformed(int type, Object object) {
        switch (type) {
            case 441:
                // The local save toast is skipped when the save was going to the cloud; the text
                // depends on whether this is the Chinese version.
                if (!saveToCloud) {
                    ToastUtil.showShort(!UiUtil.isChineseVersion() ? R.string.yozo_ui_save_sucess_to_local : R.string.yozo_ui_save_sucess);
                }
                break;
            case 442:
                ToastUtil.showShort(!UiUtil.isChineseVersion() ? R.string.yozo_ui_file_export_pdf_success_to_local : R.string.yozo_ui_file_export_pdf_success);
                break;
            // Keyboard shown: the space left above it is reported through action 567, and the
            // option panel is collapsed before the runnable in object runs.
            case 584:
                int height = activity.getUsableHeightWhenKeyboardOn();
                // When the activity reports no usable height, half the content height is used in
                // portrait and 60% in landscape: a 2000 px portrait content gives 1000, and with a
                // title height of 120 and no bottom offset 880 is sent.
                if (height == 0) {
                    View contentView = activity.findViewById(android.R.id.content);
                    height = Math.round(activity.isPortrait() ? contentView.getHeight() / 2f : contentView.getHeight() * 0.6f);
                }
                performAction(567, height - (optionView.titleHeight + getAppBottomOffset()));
                Runnable runnable = (Runnable) object;
                // An expanded panel is remembered, collapsed and the runnable posted, so it runs
                // after the collapse call; a collapsed panel runs it at once, forgetting the
                // remembered state if no keyboard is showing yet.
                if (optionView.isExpanded()) {
                    optionViewExpandedWhenKeyboardShow = true;
                    optionView.setExpanded(false, false);
                    handler.post(runnable);
                } else {
                    if (!activity.isKeyboardVisible()) {
                        optionViewExpandedWhenKeyboardShow = false;
                    }
                    runnable.run();
                }
                break;
            default:
                super.onAppActionPerformed(type, object);
        }
    }

    /**
     * Hook run for selection changes from handleMessage, given the app type and event type; empty
     * here.
     */
    protected void onAppSelectionChanged(int reason, int type) {
    }

    @Override
    public void onCheckedChanged(CompoundButton view, boolean checked) {
        // Only the mode toggle is handled. Checked means read mode with undo and redo hidden;
        // unchecked means edit mode with them shown and an edit event logged. onSwitchMode runs
        // after the switch in both cases.
        if (view.getId() == R.id.yozo_ui_toolbar_button_mode) {
            if (checked) {
                setToolbarItemVisible(R.id.yozo_ui_toolbar_button_undo, false);
                setToolbarItemVisible(R.id.yozo_ui_toolbar_button_redo, false);
                switchReadEditMode(true);
            } else {
                setToolbarItemVisible(R.id.yozo_ui_toolbar_button_undo, true);
                setToolbarItemVisible(R.id.yozo_ui_toolbar_button_redo, true);
                WriteActionLog.onEvent(activity, "EDIT_MODE");
                switchReadEditMode(false);
            }
            onSwitchMode(checked);
        }
    }

    /**
     * Resolves the picked Uri to a local file and inserts it by name through action 234; a null
     * Uri or a failure does nothing.
     */
    protected void insertPicture(Uri uri) {
        if (uri != null) {
            FileUtil.getFileFromUri(activity, uri, new FileUtil.GetFileCallback() {

                @Override
                public void onSucceed(String path, String fileName) {
                    performAction(234, fileName);
                }

                @Override
                public void onFailed(Object msg) {

                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        // One handler for the toolbar, the export screen and the range title bar, told apart by
        // view id.
        int id = v.getId();
        if (id == R.id.yozo_ui_toolbar_button_save) {
            save(false);
            WriteActionLog.onEvent(activity, "SAVE");
            WriteActionLog.onEvent(activity, "OFFICE_FILE_SAVE_DIRECT");
        } else if (id == R.id.yozo_ui_toolbar_button_undo) {
            performAction(34, null);
        } else if (id == R.id.yozo_ui_toolbar_button_redo) {
            performAction(35, null);
        } else if (id == R.id.yozo_ui_toolbar_button_close) {
            // The static close flag is raised before action 403 and the immediate close.
            AppFrameActivityAbstract.closeFlag = true;
            performAction(403, null);
            close(true);
        } else if (id == R.id.rll_export_long_picture_save_layout) {
            // With nothing chosen, saving is refused; in single-picture mode a toast is posted 500
            // ms later, replacing one still pending.
            if (selectLongPicList.size() == 0) {
                //未选择单张保存提示
                if (isExportSingleImg) {
                    longPictureView.removeCallbacks(saveNoPictureRunnable);
                    longPictureView.postDelayed(saveNoPictureRunnable, 500);
                }

                return;
            }
            // The select label is locked while action 597 starts and unlocked 200 ms later.
            longPicSelect.setClickable(false);
            performAction(597, null);

            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    longPicSelect.setClickable(true);
                }
            }, 200);
        } else if (id == R.id.rll_export_long_picture_share_layout) {
            // Sharing with nothing chosen is refused the same way as saving, with the share toast.
            if (selectLongPicList.size() == 0) {
                //未选择单张分享提示
                if (isExportSingleImg) {
                    longPictureView.removeCallbacks(shareNoPictureRunnable);
                    longPictureView.postDelayed(shareNoPictureRunnable, 500);
                }

                return;
            }
            // While the share buttons are up, the title controls are locked and a tap on the title
            // closes the share view through removeLongPicShareView, which unlocks them.
            titleContainer.findViewById(R.id.yozo_ui_long_picture_return).setClickable(false);
            longPicSelect.setClickable(false);
            longPicSelectAll.setClickable(false);
            longPicUnSelectAll.setClickable(false);

            titleContainer.findViewById(R.id.yozo_export_long_picture_title).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    removeLongPicShareView();
                }
            });
            // A picture is generated again through action 597 when the current one is not saved,
            // the selection changed, or single-picture mode is on; otherwise the existing
            // picture's share view is shown directly.
            if (!exportLongPictureView.isLongPicIsSave() || isChangeLongPicItem || isExportSingleImg) {
                exportLongPictureView.setShareAndUnSave(true);
                // MainApp's share-without-save flag is raised only when neither the export view
                // nor MainApp reports the picture as saved.
                if (!exportLongPictureView.isLongPicIsSave() && !MainApp.getInstance().isLongPicIsSave()) {
                    MainApp.getInstance().setShareAndUnSave(true);
                }
                performAction(597, null);

                // The title tint is applied 200 ms after action 597 starts.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        titleContainer.findViewById(R.id.yozo_export_long_picture_title)
                                .setBackgroundColor(MainApp.getInstance().getResources().getColor(R.color.yozo_export_long_picture_share_background_color));

                    }
                }, 200);
            } else {
                titleContainer.findViewById(R.id.yozo_export_long_picture_title).
                        setBackgroundColor(
                                MainApp.getInstance().getResources()
                                        .getColor(R.color.yozo_export_long_picture_share_background_color));
                MainApp.getInstance().longPicShareViewShow();
            }
        } else if (id == R.id.rll_export_long_picture_sure_layout) {
            // Confirming the page choice deletes a generated picture that was never saved and
            // clears its path, so the next share or save produces a new one, then unlocks share
            // and save.
            selectPictureConfirm();
            if (!exportLongPictureView.isLongPicIsSave()) {
                MainApp.getInstance().deleteUnSaveLongPicture(MainApp.getInstance().getLongPicFilePath());
            }
            MainApp.getInstance().setLongPicFilePath(null);
            longPictureView.findViewById(R.id.rll_export_long_picture_share_layout).setClickable(true);
            longPictureView.findViewById(R.id.rll_export_long_picture_save_layout).setClickable(true);
        } else if (id == R.id.yozo_ui_export_long_picture_select) {
            // Action 603 must answer a Boolean; while it is true, page selection is refused.
            boolean isWriteMode = (boolean) getActionValue(603);
            if (isWriteMode) {
                return;
            }
            // Share and save are locked while choosing pages; confirm and return unlock them.
            longPictureView.findViewById(R.id.rll_export_long_picture_share_layout).setClickable(false);
            longPictureView.findViewById(R.id.rll_export_long_picture_save_layout).setClickable(false);

            setLongPicSelectAreaView();
            setThumbnailVisibleOrNot();


            // This label text is what the return branch matches to recognise the page selection
            // screen.
            longPicPreview.setText(MainApp.getResourceString(R.string.yozo_ui_export_long_picture_text_return));
            longPicSelect.setVisibility(View.GONE);
            // For app type 2 with every slide chosen, unselect all is offered and the count shown;
            // a partial or empty choice, and any other app type, offers select all.
            if (MainApp.getInstance().getAppType() == 2 && selectLongPicList.size() == MainApp.getInstance().getSlideCount()) {
                longPicUnSelectAll.setVisibility(View.VISIBLE);
                longPicSelectAll.setVisibility(View.GONE);
                setSelectLongPicCount();
            } else {//空格或者部分选中
                longPicUnSelectAll.setVisibility(View.GONE);
                longPicSelectAll.setVisibility(View.VISIBLE);
            }
            myAdapter.notifyDataSetChanged();
        } else if (id == R.id.yozo_ui_export_long_picture_select_all) {

            // Choosing again makes the confirm button usable.
            if (isSelectNotAll) {
                isSelectNotAll = false;
                setSelectPicConfirmState();
            }
            // After MainApp selects every page, unselect all replaces select all when the count
            // matches the slide count for type 2 or the page count for type 1.
            MainApp.getInstance().selectAllLongPic();
            if (MainApp.getInstance().getAppType() == 2 && selectLongPicList.size() == MainApp.getInstance().getSlideCount()) {
                longPicUnSelectAll.setVisibility(View.VISIBLE);
                longPicSelectAll.setVisibility(View.GONE);
            }
            if (MainApp.getInstance().getAppType() == 1 && selectLongPicList.size() == MainApp.getInstance().getPageCount()) {
                longPicUnSelectAll.setVisibility(View.VISIBLE);
                longPicSelectAll.setVisibility(View.GONE);
            }


            myAdapter.notifyDataSetChanged();
            setSelectLongPicCount();
        } else if (id == R.id.yozo_ui_export_long_picture_unselect_all) {
            // Clears the choice: confirm is greyed, the count reads 0, select all is offered again
            // and MainApp gets the emptied list.
            isSelectNotAll = true;
            setSelectPicConfirmState();

            selectLongPicList.clear();
            setSelectLongPicCount();

            myAdapter.notifyDataSetChanged();
            longPicUnSelectAll.setVisibility(View.GONE);
            longPicSelectAll.setVisibility(View.VISIBLE);
            MainApp.getInstance().setSelectLongPicList(selectLongPicList);
        } else if (id == R.id.yozo_ui_long_picture_return) {

            // The label text tells the screens apart: preview text means leaving the export, the
            // single-pictures text also leaves it, and the page-selection text goes back one step.
            if (longPicPreview.getText().equals(MainApp.getResourceString(R.string
                    .yozo_ui_export_long_picture_preview))) {
                // Leaving clears the image cache, removes the export view, lowers both shown flags
                // and restores the normal title bar.
                isExportSingleImg = false;

                ImageLoader.getInstance().clearCache();
                MainApp.getInstance().removeLongPictureView();
                ((AppFrameActivity) activity).setLongPictureViewShow(false);
                MainApp.getInstance().setLongPicViewShow(false);
                exportLongPicTitleHide();

            } else if (longPicPreview.getText().equals(MainApp.getResourceString(R.string
                    .yozo_ui_export_single_pictures_text_return))) {
                isExportSingleImg = false;

                ImageLoader.getInstance().clearCache();
                MainApp.getInstance().removeLongPictureView();
                ((AppFrameActivity) activity).setLongPictureViewShow(false);
                MainApp.getInstance().setLongPicViewShow(false);
                exportLongPicTitleHide();
            } else if (longPicPreview.getText().equals(MainApp.getResourceString(R.string
                    .yozo_ui_export_long_picture_text_return))) {
                // Coming from single-picture mode the page choice leaves the export view entirely;
                // otherwise it returns to the preview screen.
                if (isExportSingleImg) {
                    //如果是单张图片进入多图预览
                    isExportSingleImg = false;
                    MainApp.getInstance().removeLongPictureView();
                    exportLongPicTitleHide();


                } else {//保存为长图图片
                    // Going back without confirming restores the choice saved at the last confirm,
                    // unless that snapshot is empty; a greyed confirm button is rebuilt and made
                    // usable.
                    if (selectLongPicListTmp.size() != 0) {
                        selectLongPicList.clear();
                        selectLongPicList.addAll(selectLongPicListTmp);
                        if (isSelectNotAll) {
                            setPreViewAdapterData(selectLongPicList);
                            isSelectNotAll = false;
                            setSelectPicConfirmState();
                        }
                    }
                    exportLongPicTitleShow();
                }
                // Share and save unlocked on every path out of page selection.
                longPictureView.findViewById(R.id.rll_export_long_picture_share_layout).setClickable(true);
                longPictureView.findViewById(R.id.rll_export_long_picture_save_layout).setClickable(true);
            }
        } else if (id == R.id.yozo_ui_ss_select_range_title_lay_back) {
            //关闭选区状态
            hideSelectRangeView();
        } else if (id == R.id.rl_longPic_share_wechat) {
            // Single-picture mode shares all generated pictures to the fixed package and raises
            // the sharing flag for 1500 ms; otherwise the long picture at MainApp's path is
            // shared.
            if (isExportSingleImg) {
                isExportSingleImgSharing = true;
                shareSinglePictures("com.tencent.mm", exportLongPictureView.getSingleImgPathList());
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isExportSingleImgSharing = false;
                    }
                }, 1500);
                return;
            }
            shareLongPicture("com.tencent.mm", MainApp.getInstance().getLongPicFilePath());
        } else if (id == R.id.rl_longPic_share_qq) {
            if (isExportSingleImg) {
                isExportSingleImgSharing = true;
                shareSinglePictures("com.tencent.mobileqq", exportLongPictureView.getSingleImgPathList());
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isExportSingleImgSharing = false;
                    }
                }, 1500);
                return;
            }
            shareLongPicture("com.tencent.mobileqq", MainApp.getInstance().getLongPicFilePath());
        } else if (id == R.id.rl_longPic_share_dingding) {
            if (isExportSingleImg) {
                isExportSingleImgSharing = true;
                shareSinglePictures("com.alibaba.android.rimet", exportLongPictureView.getSingleImgPathList());
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isExportSingleImgSharing = false;
                    }
                }, 1500);
                return;
            }
            shareLongPicture("com.alibaba.android.rimet", MainApp.getInstance().getLongPicFilePath());
        } else if (id == R.id.rl_longPic_share_email) {
            if (isExportSingleImg) {
                isExportSingleImgSharing = true;
                shareSinglePictures("com.android.email", exportLongPictureView.getSingleImgPathList());
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isExportSingleImgSharing = false;
                    }
                }, 1500);
                return;
            }
            shareLongPicture("com.android.email", MainApp.getInstance().getLongPicFilePath());
        } else if (id == R.id.rl_longPic_share_more) {
            // The app picker shares the generated pictures in single-picture mode, or the one long
            // picture otherwise.
            SelectShareTypeDialog dialog = new SelectShareTypeDialog(activity, R.style.yozo_ui_BottomDialog) {
                @Override
                public void share(AppInfo appInfo) {
                    if (isExportSingleImg) {
                        isExportSingleImgSharing = true;
                        sharePictures(appInfo, exportLongPictureView.getSingleImgPathList());
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                isExportSingleImgSharing = false;
                            }
                        }, 1500);
                        return;
                    }

                    ArrayList<String> pictureUrillist = new ArrayList<String>();
                    pictureUrillist.add(MainApp.getInstance().getLongPicFilePath());
                    sharePictures(appInfo, pictureUrillist);


                }
            };
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
        }
    }

    /**
     * The shader view is shown while the panel is collapsed and hidden while it is expanded.
     */
    @Override
    public void onExpandAnimator(boolean expanded) {
        activity.findViewById(R.id.yozo_ui_app_frame_shader).setVisibility(expanded ? View.INVISIBLE : View.VISIBLE);

    }

    /**
     * Opening the panel hides a visible keyboard. Closing it while the sound input page is current
     * switches to the edit page of the application type and may log an event for the default file.
     */
    @Override
    public void onExpandChanged(boolean expanded) {
        if (expanded) {
            if (activity.isKeyboardVisible()) {
                activity.hideSoftInput();
            }

        }
        // With no page shown yet the tag is null and nothing more is checked.
        if (optionView.getTag() == null) {
            return;
        }
        if ((int) optionView.getTag() == R.id.yozo_ui_main_option_id_sound_input) {
            if (!expanded) {
                switch (activity.getApplicationType()) {
                    case 0:
                        showOption(R.id.yozo_ui_main_option_id_ss_edit);
                        break;
                    case 1:
                        showOption(R.id.yozo_ui_main_option_id_wp_edit);
                        break;
                    case 2:
                        showOption(R.id.yozo_ui_main_option_id_pg_edit);
                        break;
                    default:
                        break;
                }
                if (isDefaultFile()) {
                    WriteActionLog.onEvent(activity, "HOME_EDIT_DEFAULTFILE");
                }
            }
        }

    }

    /**
     * Choosing a main page drops all pending result requests.
     */
    @Override
    public void onMainOptionSelected(int optionId, String hintText) {
        optionResult.clear();
    }

    /**
     * Delivers a page's result to the page that asked for it. The requester is looked up in
     * optionResult and optionCache; with no entry the id is -1 and nothing is delivered, but the
     * result and the entry are cleared either way.
     */
    @Override
    public void onOptionBack(OptionView.OptionInterface optionInterface) {
        final OptionAbstract option = (OptionAbstract) optionInterface;
        final int id = optionResult.get(option.optionId, -1);
        final OptionAbstract subOption = optionCache.get(id);
        if (subOption != null) {
            subOption.onResult(option.optionId, option.result);
        }
        option.result = null;
        optionResult.delete(option.optionId);
    }

    /**
     * Toggles a page in the choice, keeps the list sorted and syncs it to MainApp, then updates
     * the select controls and the count. With [0, 2] chosen, a tap on position 1 gives [0, 1, 2];
     * with 3 slides that shows unselect all.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Nothing happens before LoadThumbnail has built an adapter.
        if (myAdapter == null) {
            return;
        }
        if (selectLongPicList.contains(position)) {//当前已经选择
            for (int i = 0; i < selectLongPicList.size(); i++) {
                if (selectLongPicList.get(i) == position) {

                    selectLongPicList.remove(i);
                }
            }
        } else {
            selectLongPicList.add(position);
        }

        // Marks the choice as changed, which the share branch of onClick uses to generate the
        // picture again.
        isChangeLongPicItem = true;
        Collections.sort(selectLongPicList);
        MainApp.getInstance().setChangeLongPicItem(isChangeLongPicItem);
        MainApp.getInstance().setSelectLongPicList(selectLongPicList);
        myAdapter.notifyDataSetChanged();
        // Any tap first makes confirm usable; an emptied choice greys it again below.
        if (isSelectNotAll) {
            isSelectNotAll = false;
            setSelectPicConfirmState();
        }

        if (MainApp.getInstance().getAppType() == 2) {
            if (selectLongPicList.size() == MainApp.getInstance().getSlideCount()) {
                longPicUnSelectAll.setVisibility(View.VISIBLE);
                longPicSelectAll.setVisibility(View.GONE);
            } else {
                longPicUnSelectAll.setVisibility(View.GONE);
                longPicSelectAll.setVisibility(View.VISIBLE);
            }
        }
        if (MainApp.getInstance().getAppType() == 1) {
            if (selectLongPicList.size() == MainApp.getInstance().getPageCount()) {
                longPicUnSelectAll.setVisibility(View.VISIBLE);
                longPicSelectAll.setVisibility(View.GONE);
            } else {
                longPicUnSelectAll.setVisibility(View.GONE);
                longPicSelectAll.setVisibility(View.VISIBLE);
            }
        }
        if (selectLongPicList.size() == 0) {
            isSelectNotAll = true;
            setSelectPicConfirmState();
        }
        setSelectLongPicCount();

    }

    /**
     * Keyboard up collapses an expanded panel; keyboard down hides the option type popup and
     * reopens the panel if it was open when the keyboard came.
     */
    @Override
    protected void onKeyboardChanged(boolean shown, int keyboardHeight) {

        // 软键盘弹起/收起时,收起/弹起功能区.
        Log.d("ViewControllerBase", "dispatchKeyboardChanged:" + shown + "|" + keyboardHeight);
        super.onKeyboardChanged(shown, keyboardHeight);

        if (shown) {
            if (optionView != null) {
                if (optionView.isExpanded()) {
                    optionView.setExpanded(false, false);
                }
            }
        } else {
            optionView.hideOptionTypePopup();
            // The remembered state is used once and then cleared.
            if (optionViewExpandedWhenKeyboardShow) {
                if (!optionView.isExpanded()) {
                    optionView.setExpanded(true);
                }
                optionViewExpandedWhenKeyboardShow = false;
            }
        }
    }




    /**
     * Carries out the save-as chosen in a save dialog. For a local target it registers a listener
     * that updates the file model and title, then starts the save to filePath; for a cloud target
     * it saves a copy and uploads or hands it over from the listener. An event for the file family
     * is logged at the end.
     */
    @Override
    public void onSaveClicked(final String filePath, final String fileName, boolean saveToLocal, final String targetFolderId, boolean isToPdf, String targetFilePath) {
        WriteActionLog.onEvent(activity, "SAVE_AS");

        // Action 582 reports whether the file is new; null counts as false.
        Boolean value = (Boolean) getActionValue(582);
        final boolean isNewFile = (null == value) ? false : value;
        /**
         * 保存到本地
         */
        if (saveToLocal) {
            saveToCloud = false;
            // Runs after a local save: clears the created flag and builds a file model from
            // filePath, not from the path the callback receives. The type is the text from the
            // last dot, so "report.docx" gives ".docx".
            Runnable afterSave = () -> {
                if (activity != null)
                    activity.setCreateFile(false);

                File file = new File(filePath);

                FileModel fileModel = new FileModel();
                fileModel.setAppType((fileName.substring(fileName.lastIndexOf("."))));
                fileModel.setName(fileName);
                fileModel.setSize(file.length() + "");
                fileModel.setTime(System.currentTimeMillis() + "");
                fileModel.setDisplayPath(filePath);

                // A PDF export does not replace the activity's file model or the title.
                if (!isToPdf) {
                    ((AppFrameActivity) activity).upDatemFileModel(fileModel);
                }


                fileModel.notifyOpenAction();
                if (!fileName.endsWith(".pdf") == true)
                    titleView.setText(fileName);
            };

            // The listener removes itself on its first call, logs for the default file, runs
            // afterSave and then asks the media store to scan the saved path.
            activity.yozoApplication.addSaveListener(new IYozoApplication.SaveCallback() {
                @Override
                public void saveCompleted(String savePath) {
                    if (activity.yozoApplication != null)
                        activity.yozoApplication.removeSaveListener(this);

                    if (isDefaultFile()) {
                        WriteActionLog.onEvent(activity, "HOME_SAVE_DEFAULTFILE");
                    }
                    afterSave.run();

                    FileDataSouceImpl.getInstance().refreshMediaStoreScanner(activity,savePath);
                }
            });
            // The listener is registered before the save starts: action 403, then 154 with the
            // target path.
            performAction(403, null);
            performAction(154, filePath);
        }
        /**
         * 保存到云
         */
        else {

            // The saveToCloud flag suppresses the local save toast in onAppActionPerformed.
            saveToCloud = true;
            // Outside the Chinese version the saved file is handed to a fixed package through a
            // send intent with a content Uri from the FileProvider, and saving starts only when
            // that package is installed.
            if (!UiUtil.isChineseVersion()) {
                activity.yozoApplication.addSaveListener(new IYozoApplication.SaveCallback() {

                    @Override
                    public void saveCompleted(String path) {
                        if (activity.yozoApplication != null)
                            activity.yozoApplication.removeSaveListener(this);
                        File file = new File(path);
                        Intent shareIntent = new Intent(Intent.ACTION_SEND);
                        shareIntent.setType("application/msword");
                        shareIntent.setPackage("com.microsoft.skydrive");
                        shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                        // The FileProvider authority string must match the provider declared for
                        // the app, or getUriForFile throws.
                        Uri shareFileUri = FileProvider.getUriForFile(activity, "com.syrotro.office.ui.FILE_PROVIDER", file);
                        shareIntent.putExtra(Intent.EXTRA_STREAM, shareFileUri);
                        activity.startActivity(Intent.createChooser(shareIntent, activity.getResources().getString(R.string.yozo_ui_need_to_install_OneDrive)));

                        FileDataSouceImpl.getInstance().refreshMediaStoreScanner(activity,path);
                    }

                });
                if (FileSystemShare.isAppInstalled(activity, "com.microsoft.skydrive")) {
                    if (fileName.endsWith(".pdf") == true) {
                        String path = FileManagerUtility.getDefaultPath(activity) + fileName;

                        performAction(403, null);
                        performAction(154, path);
                    } else {
                        String path = FileManagerUtility.getDefaultPath(activity) + "/" + fileName;
                        File file = new File(path);

                        performAction(403, null);
                        performAction(154, file);
                    }
                }

                return;
            }

            // The Chinese version saves locally, then uploads from the listener to the chosen
            // folder, passing whether the file is new and whether it is a PDF.
            activity.yozoApplication.addSaveListener(new IYozoApplication.SaveCallback() {
                @Override
                public void saveCompleted(String path) {
                    if (isDefaultFile()) {
                        WriteActionLog.onEvent(activity, "HOME_SAVE_DEFAULTFILE");
                    }
                    if (activity != null && activity.yozoApplication != null)
                        activity.yozoApplication.removeSaveListener(this);

                    if (!isToPdf && activity != null) {
                        activity.setCreateFile(false);
                    }

                    ((AppFrameActivity) activity).uploadFileModify(targetFolderId, null, fileName, path, isNewFile, isToPdf, filePath);


                    if (!fileName.endsWith(".pdf"))
                        titleView.setText(fileName);
                    FileDataLoadTask.refreshMediaScanner(activity, filePath);
                    FileDataSouceImpl.getInstance().refreshMediaStoreScanner(activity,path);
                }
            });
            String path = "";
            if (fileName.endsWith(".pdf") == true) {
                // A PDF is written to the default folder under a random number name between 0 and
                // 999999999, so 0.5 from Math.random gives "500000000.pdf".
                path = FileManagerUtility.getDefaultPath(activity) + "/" + ((int) (Math.random() * 1000000000)) + ".pdf";
                performAction(403, null);
            } else {
                // Other files go into the CacheToUpload folder of the cloud download path under
                // their chosen name.
                path = BaseFileConfig.CLOUD_DOWN_PATH + "/CacheToUpload";
                path = path + "/" + fileName;
                if (isNewFile() == false) {
                    performAction(403, null);
                } else {
                    performAction(403, null);
                }
            }
            performAction(154, path);
        }

        // Logging is by the ending of filePath; a path with none of the listed endings logs a PDF
        // export by the open file's type when isToPdf is set.
        if (filePath != null) {
            if (filePath.endsWith("doc") || filePath.endsWith("docx")) {

                if (saveToLocal)
                    WriteActionLog.onEvent(activity, "OFFICE_WP_SAVE_AS_LOCAL");
                else
                    WriteActionLog.onEvent(activity, "OFFICE_WP_SAVE_AS_CLOUD");

            } else if (filePath.endsWith("xls") || filePath.endsWith("xlsx")) {

                if (saveToLocal)
                    WriteActionLog.onEvent(activity, "OFFICE_SS_SAVE_AS_LOCAL");
                else
                    WriteActionLog.onEvent(activity, "OFFICE_SS_SAVE_AS_CLOUD");

            } else if (filePath.endsWith("ppt") || filePath.endsWith("pptx")) {

                if (saveToLocal)
                    WriteActionLog.onEvent(activity, "OFFICE_PG_SAVE_AS_LOCAL");
                else
                    WriteActionLog.onEvent(activity, "OFFICE_PG_SAVE_AS_CLOUD");

            } else {
                if (activity.getOpenFilePath() != null && isToPdf == true) {
                    if (activity.getOpenFilePath().endsWith("doc") || activity.getOpenFilePath().endsWith("docx")) {
                        WriteActionLog.onEvent(activity, "OFFICE_WP_EXPORT_PDF");
                    } else if (activity.getOpenFilePath().endsWith("ppt") || activity.getOpenFilePath().endsWith("pptx")) {
                        WriteActionLog.onEvent(activity, "OFFICE_PG_EXPORT_PDF");
                    }
                }
            }
        }
    }


    /**
     * Hook run after the read or edit mode changes; empty here.
     */
    protected void onSwitchMode(boolean isMindMode) {

    }

    /**
     * Touches on the share bar above the button row close the share view and are consumed; touches
     * at or below the row are not consumed here.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // The y of the touch is compared with the top of the share button row inside
        // longPictureView.
        if (v != null && event.getY() < longPictureView.findViewById(R.id.yozo_ui_export_longpic_share_buttons).getTop()) {

            /*正在分享时，点击长图不会退出分享界面*/
            if (isExportSingleImgSharing) {
                return true;
            }

            removeLongPicShareView();

            // Closing the share view in single-picture mode also empties the list of generated
            // picture paths.
            if (isExportSingleImg && exportLongPictureView.getSingleImgPathList().size() != 0) {
                exportLongPictureView.getSingleImgPathList().clear();

            }
            return true;
        } else {
            return false;
        }
    }


    /**
     * PDF生成与打印;PDF生成并调用系统打印
     */

    protected void pdfPrint(int type) {
        // Prints the document: renders it to a temporary PDF off the main thread, then hands the
        // file to the system print service through MyPrintPdfAdapter.
        PrintManager printManager = (PrintManager) activity.getSystemService(Context.PRINT_SERVICE);
        PrintAttributes.Builder builder = new PrintAttributes.Builder();
        builder.setColorMode(PrintAttributes.COLOR_MODE_MONOCHROME);
        // Margins are in mils, so 300 and 200 are 0.3 and 0.2 inch; output is monochrome.
        PrintAttributes.Margins margins = new PrintAttributes.Margins(300, 200, 300, 200);
        builder.setMinMargins(margins);

        // A4 is turned to landscape for application type 2 and kept portrait for the others.
        PrintAttributes.MediaSize mediaSize = PrintAttributes.MediaSize.ISO_A4;
        if (activity.getApplicationType() == 2) {
            mediaSize = mediaSize.asLandscape();
        } else {
            mediaSize = mediaSize.asPortrait();
        }
        builder.setMediaSize(mediaSize);
        //填充名字，转为PDF调用系统打印

        int oldzoom = (int) getActionValue(13);
        // The loading dialog is shown in onPreExecute and closed by the print adapter or on the
        // error paths below.
        PrintLoadingDialog printLoadingDialog = new PrintLoadingDialog(activity);
        AsyncTask task = new AsyncTask() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                //显示对话框
                printLoadingDialog.show();
            }

            @Override
            protected Object doInBackground(Object[] objects) {
                // The PDF always goes to the same file in the external storage root, and the
                // cancel button deletes that file.
                File pdfFile = new File(Environment.getExternalStorageDirectory(), "printyozoDemo" + ".pdf");
                if (isCancelled()) {
                    return null;
                }
                if (ViewControllerBase.this.activity.getApplicationType() == 0) {
                    // For application type 0 the sheet's cut with cut type 2 is checked first: a
                    // second value of 100 or more gives 0, a failed PDF conversion gives 1, and
                    // both end as a toast.
                    int row[] = FileHelper.getSSCutType(MainApp.getInstance().getActivePane(), 2, false);
                    if (row[1] >= 100) {

                        return 0;
                    }
                    if (!FileHelper.saveXlsToPdf(MainApp.getInstance().getActivePane(), pdfFile, type, this)) {
                        return 1;
                    }
                } else {
                    // Other documents are written to the PDF through action 155 on the worker
                    // thread.
                    ViewControllerBase.this.performAction(155, pdfFile);
                }
                return pdfFile;
            }

            @Override
            protected void onPostExecute(Object result) {
                super.onPostExecute(result);
                // Integer results mean failure: 0 shows the range-too-big toast, 1 the no-content
                // toast.
                if (result instanceof Integer) {
                    printLoadingDialog.dismiss();
                    ToastUtil.showShort(((Integer) result) == 0 ? R.string.yozo_ui_select_range_too_big : R.string.yozo_ui_select_range_no_content);
                    return;
                }
                // AsyncTask calls onPostExecute only for tasks that were not cancelled, so a
                // cancelled print never gets here.
                PrintDocumentAdapter adapter = new MyPrintPdfAdapter(((File) result).getAbsolutePath(), printLoadingDialog);
                printManager.print(MainApp.getInstance().getFName(), adapter, builder.build());
                // The zoom read before printing is restored through action 13 as a float, so 100
                // becomes 100.0f.
                ViewControllerBase.this.performAction(13, oldzoom * 1.0f);
            }


        };
        // Each call creates its own single-thread executor, so successive prints do not queue
        // behind each other. It is shut down once the task is handed over, so its thread ends
        // when the task does.
        ExecutorService printExecutor = Executors.newSingleThreadExecutor();
        task.executeOnExecutor(printExecutor);
        printExecutor.shutdown();

        // Cancelling interrupts the task and deletes the temporary PDF if it was already written.
        printLoadingDialog.setCancelClickedListener(new PrintLoadingDialog.onCancelClickedListener() {
            @Override
            public void onCancelClicked() {
                task.cancel(true);

                File pdfFile = new File(Environment.getExternalStorageDirectory(), "printyozoDemo" + ".pdf");
                if (pdfFile.exists()) {
                    pdfFile.delete();
                }
            }
        });
    }

    /**
     * Prepares the screen before init: logs the open event for application types 0, 1 and 2,
     * detects the default file, applies the theme, shows the title with the file name and hides
     * undo, redo, mode and save until init decides.
     */
    @Override
    public void preInit() {
        super.preInit();

        int type = activity.getApplicationType();
        if (type == 2) {
            WriteActionLog.onEvent(activity, "HOME_OPEN_PG");

        } else if (type == 0) {
            WriteActionLog.onEvent(activity, "HOME_OPEN_SS");
        } else if (type == 1) {
            WriteActionLog.onEvent(activity, "HOME_OPEN_WP");
        }


        judgeDefaultFile();
        if (isDefaultFile() == true) {
            WriteActionLog.onEvent(activity, "HOME_OPEN_DEFAULTFILE");
        }

        // The theme is set here, before views are styled below.
        activity.setTheme(getThemeRes());
        if (activity.findViewById(com.syrotro.office.ui.phone.R.id.yozo_ui_app_frame_title_wrap) != null) {
            activity.findViewById(com.syrotro.office.ui.phone.R.id.yozo_ui_app_frame_title_wrap).setVisibility(View.VISIBLE);

        }
        //初始化文件名描述
        titleView.setText(getFileName());
        //默认将undo,redo,mode,save设置为隐藏状态
        setToolbarItemVisible(R.id.yozo_ui_toolbar_button_undo, false);
        setToolbarItemVisible(R.id.yozo_ui_toolbar_button_redo, false);
        setToolbarItemVisible(R.id.yozo_ui_toolbar_button_mode, false);
        setToolbarItemVisible(R.id.yozo_ui_toolbar_button_save, false);
        titleContainer.findViewById(R.id.yozo_ui_toolbar_button_close).setOnClickListener(this);
        // The title bar is painted with the theme's background colour from getAppStyledThemeColor.
        changeMenuBackgroundColor(getAppStyledThemeColor(activity));
    }

    @Override
    public void save(boolean needClose) {
        //判断是否是从sdcard打开
        if (isFromSdCard()) {
            // A file opened from the SD card is not saved; the warning dialog offers a save-as
            // instead.
            showConfiemSDcardDilaog(false);
            return;
        }
        // Action 403 always runs before the save decision.
        performAction(403, null);

        // New, read-only and created documents, and local files under the user temp content path,
        // cannot be saved in place and go to saveasNew; with needClose the activity closes after
        // both the save and the upload.
        if (isNewFile() || isReadOnlyFile() ||
                activity.isCreateFile() ||
                (activity.getOpenFilePath() != null && activity.getOpenFilePath().contains(FileUtil.USER_TEMP_CONTENT_PATH) &&
                        activity.getFileModel() != null && activity.getFileModel().isCloud() == false)) {
            saveasNew(false);
            if (needClose) {
                setCloseAfterSave();
                setCloseAfterUpload();
            }

        } else {
            // A normal save registers the cloud upload listener when the file belongs to the
            // cloud, then saves in place through action 153 with needClose; without needClose the
            // file model's time is refreshed.
            if (needClose) {
                setUpload(true);
                setCloseAfterSave();
                setCloseAfterUpload();
            } else {
                setUpload(true);
                if (((AppFrameActivity) activity).getFileModel() != null) {
                    ((AppFrameActivity) activity).getFileModel().setTime(System.currentTimeMillis() + "");
                }
            }


            performAction(153, needClose);
        }

        // The media scanner is asked to rescan the default folder on every path after the SD card
        // check.
        FileDataLoadTask.refreshMediaScanner(activity, FileManagerUtility.getDefaultPath(activity));
    }

    /**
     * 选择路径另存为或导出PDF
     */
    protected void saveAs(final boolean isToPdf) {
        // Shows the path chooser for save-as or PDF export and carries out the choice.
        SelectSavePathDialog saveAsDialog = new SelectSavePathDialog(activity, new SelectSavePathDialog.SaveAsCallBack() {

            @Override
            public void saveClicked(final String fileName, boolean isEditCompleted) {
                final File file = new File(fileName);
                // An existing target asks for confirmation before being overwritten.
                if (file.exists()) {
                    final AlertDialog.Builder builder =
                            new AlertDialog.Builder(activity);
                    builder.setMessage(R.string.yozo_ui_string_0116);
                    builder.setNegativeButton(R.string.a0000_key_cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.setPositiveButton(R.string.a0000_key_ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // PDF export runs actions 403 and 155 on a new thread and shows the
                            // success toast back on the main thread.
                            if (isToPdf) {
                                ProgressDialogUtil.Instance().showDialog(activity, ".....");
                                dialog.dismiss();
                                // The progress dialog shown here is not closed by this method.
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        performAction(403, null);
                                        activity.performAction(155,
                                                new File(fileName));
                                        activity.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                ToastUtil.showShort(R.string.yozo_ui_file_export_pdf_success);
                                            }
                                        });
                                    }

                                }).start();
                            } else {
                                dialog.dismiss();
                                performAction(403, null);
                                activity.performAction(154, fileName);
                                titleView.setText(file.getName());
                            }
                            // The media scanner is asked to rescan the chosen path after either
                            // kind of overwrite.
                            FileDataLoadTask.refreshMediaScanner(activity, fileName);
                        }
                    });
                    builder.show();
                } else {

                    // A new target is handled the same way without asking; for PDF the media scan
                    // runs on the worker thread after the export.
                    if (isToPdf) {
                        ProgressDialogUtil.Instance().showDialog(activity, ".....");
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                performAction(403, null);
                                activity.performAction(155,
                                        new File(fileName));
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        ToastUtil.showShort(R.string.yozo_ui_file_export_pdf_success);
                                    }
                                });
                                FileDataLoadTask.refreshMediaScanner(activity, fileName);
                            }

                        }).start();
                    } else {
                        performAction(403, null);
                        activity.performAction(154, fileName);
                        FileDataLoadTask.refreshMediaScanner(activity, fileName);
                        titleView.setText(file.getName());
                    }
                }
            }

            @Override
            public void saveClickedForCloud(final String fileName, String cloudFolderTargetId, final String path) {


                // A cloud save-as first saves in place through 403 and 153, then uploads from the
                // listener into the chosen cloud folder under fileName.
                activity.yozoApplication.addSaveListener(new IYozoApplication.SaveCallback() {
                    @Override
                    public void saveCompleted(String savedPath) {
                        activity.yozoApplication.removeSaveListener(this);

                        if (isDefaultFile()) {
                            WriteActionLog.onEvent(activity, "HOME_SAVE_DEFAULTFILE");
                        }


                        ((AppFrameActivity) activity).uploadFileModify(cloudFolderTargetId, null, fileName, path, false, false, null);
                    }
                });


                performAction(403, null);
                performAction(153, false);


            }

            @Override
            public void cancelClicked() {

            }


        }, isToPdf);


        saveAsDialog.show();
    }

    /**
     * 另存为新文件：云文件用云保存框，已有本地文件用本地保存框，新建或临时文件先选择本地或云
     */
    protected void saveasNew(boolean isToPdf) {
        // Picks the save dialog by where the document comes from: cloud documents get the cloud
        // dialog, local opened files the local dialog, and new, created or temporary files the
        // local-or-cloud choice.
        if (activity instanceof AppFrameActivity) {
            // A document counts as local when the activity says it is not from the cloud and its
            // file model, if any, is not a cloud file.
            if (!((AppFrameActivity) activity).isFromCloud()
                    && (activity.getFileModel() == null || !activity.getFileModel().isCloud())) {
                if (!isNewFile() && (activity.getOpenFilePath() == null
                        || !activity.getOpenFilePath().contains(FileUtil.USER_TEMP_CONTENT_PATH))
                        && !activity.isCreateFile()) {
                    // A local file on the SD card gets the warning instead of a dialog.
                    if (isFromSdCard()) {
                        showConfiemSDcardDilaog(isToPdf);
                    } else {
                        String filePath = activity.yozoApplication.getFilePath();
                        // A read-only file is offered under its copy-of name, so "/docs/a.docx"
                        // becomes "/docs/" plus the formatted copy name; a writable file keeps its
                        // own path.
                        String path = isReadOnlyFile() ? getCopyOfFileName(filePath) : filePath;
                        new SaveToLoalDialog(activity, new File(path), this, isToPdf).show();
                    }
                } else {
                    new SelectLocalOrCloudDiaog(activity, this, isToPdf).show();
                }
            } else {
                String filePath = activity.yozoApplication.getFilePath();
                String path = isReadOnlyFile() ? getCopyOfFileName(filePath) : filePath;
                new SaveToCloudDialog(activity, new File(path), this, false, isToPdf).show();
            }
        }
    }


    /**
     * isDisplay为true时进入全屏，隐藏标题栏和选项栏
     */
    protected void setFullScreen(boolean isDisplay) {
        // True hides both the title bar and the option panel; false shows both.
        if (isDisplay) {
            titleContainer.setVisibility(View.GONE);
            optionView.setVisibility(View.GONE);
        } else {
            titleContainer.setVisibility(View.VISIBLE);
            optionView.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Only loads the thumbnail adapter; visibility is left to the callers.
     */
    public void setThumbnailVisibleOrNot() {
        //加载文档的缩略图
        LoadThumbnail();

    }


    /**
     * 根据id设置toolbar item是否可用
     */
    protected void setToolbarItemEnabled(int id, boolean enabled) {

        // Ids missing from the title bar are ignored.
        View v = titleContainer.findViewById(id);
        if (v != null) {
            v.setEnabled(enabled);
            // Disabled items are drawn at 60% alpha, enabled ones at full alpha.
            v.setAlpha(enabled ? 1.0f : 0.6f);
        }


    }

    /**
     * 根据id设置toolbar item的可视性
     * <p>
     * 隐藏时保留占位空间，使用INVISIBLE
     *
     * @param id
     * @param visible
     */
    protected void setToolbarItemVisible(int id, boolean visible) {
        // Hidden items keep their space, as the comment above says, so the other buttons do not
        // move.
        View v = titleContainer.findViewById(id);
        //不存在该view时候的判空处理
        if (v != null)
            v.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Sets both buttons at once through setToolbarItemEnabled.
     */
    protected void setUndoRedoEnabled(boolean undoEnabled, boolean redoEnabled) {
        setToolbarItemEnabled(R.id.yozo_ui_toolbar_button_undo, undoEnabled);
        setToolbarItemEnabled(R.id.yozo_ui_toolbar_button_redo, redoEnabled);
    }

	/**
	 * 上传到云盘
	 * @param isDirectSave 是否直接保存到云
	 */
	public void setUpload(boolean isDirectSave) {
		// Registers the upload that follows a save, but only for a cloud file: the activity knows
		// a cloud file id, or the file model is a cloud file.
		if (activity == null || activity.yozoApplication == null) {
			return;
		}
		if (((AppFrameActivity)activity).getFileIdInCloud() != null || (activity.getFileModel() != null && activity.getFileModel().isCloud()) ) {
			// The saveToCloud flag suppresses the local save toast.
			saveToCloud = true;
			activity.yozoApplication.addSaveListener(new IYozoApplication.SaveCallback() {
				@Override
				public void saveCompleted(String savedPath) {
					activity.yozoApplication.removeSaveListener(this);
					String path = savedPath;
					if (path == null) {
						path = "";
					}
					// The upload name is the text after the last slash of the saved path, so
					// "/x/y/report.docx" gives "report.docx"; a null path is treated as empty.
					String fileName = path.substring(path.lastIndexOf("/") + 1);
					// The parent folder id is the file model's folder id, "0" when that is null,
					// and stays empty when there is no file model.
					String parentId = "";
					if (activity.getFileModel() != null) {
						parentId = activity.getFileModel().getFolderId();
						if (parentId == null) {
							parentId = "0";
						}
					}
					String filePath = path;
					// When the saved path does not exist on disk, the activity's file path is
					// uploaded instead, or an empty path if it has none.
					if (!new File(filePath).exists()) {
						filePath = ((AppFrameActivity)activity).getFilePath() == null ? "" : ((AppFrameActivity)activity).getFilePath();
					}
					((AppFrameActivity)activity).uploadFileModify(parentId, ((AppFrameActivity)activity).getFileIdInCloud(), fileName, filePath, isDirectSave, false, null);
				}
			});
		}
	}

	/**
	 * Shares the document with the app named by shareData, offering to save first: a new file must
	 * be saved through save-as before it is shared, an opened file with unsaved changes gets save,
	 * don't save or cancel, and otherwise it is shared at once.
	 */
	public void shareFile(String shareData) {
		AlertDialog.Builder saveBuilder = new AlertDialog.Builder(activity);
		saveBuilder.setTitle(R.string.yozo_ui_hint);

		activity.getApplicationType();

		int color = YozoApplication.getInstance().getFileTypeColor();

		// For a new file, cancel drops the share; save registers a listener that shares after the
		// save-as completes.
		if (isNewFile()) {
			saveBuilder.setMessage(R.string.yozo_ui_save_message_new);
			saveBuilder.setNegativeButton(R.string.key_cancel, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			});
			saveBuilder.setPositiveButton(R.string.yozo_ui_save, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
					activity.yozoApplication.addSaveListener(new IYozoApplication.SaveCallback() {
						@Override
						public void saveCompleted(String path) {
							activity.yozoApplication.removeSaveListener(this);
							if (isDefaultFile()) {
								WriteActionLog.onEvent(activity, "HOME_SAVE_DEFAULTFILE");
							}
							// The listener waits 500 ms on its own thread before sharing.
							try {
								Thread.sleep(500);
							} catch (InterruptedException e) {
								e.printStackTrace();
							}
							activity.shareFile(shareData);
							// The log uses the saved path, so the event follows the new file's
							// type.
							setWriteLogShareAction(path, shareData);
						}
					});
					saveasNew(false);
				}
			});
			AlertDialog newDialog = saveBuilder.create();
			newDialog.show();
			Button positiveButton = newDialog.getButton(DialogInterface.BUTTON_POSITIVE);
			positiveButton.setTextColor(activity.getResources().getColor(color));
			Button negativeButton = newDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
			negativeButton.setTextColor(activity.getResources().getColor(color));
		} else {
			// For an opened file the application object decides whether unsaved changes need a
			// prompt.
			boolean needAlertSave = activity.yozoApplication.needAlertSave();
			if (needAlertSave) {
				saveBuilder.setMessage(R.string.yozo_ui_save_message_open);
				saveBuilder.setNegativeButton(R.string.yozo_ui_not_save, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						activity.shareFile(shareData);
						setWriteLogShareAction(activity.getOpenFilePath(), shareData);
					}
				});
				saveBuilder.setNeutralButton(R.string.key_cancel, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
				saveBuilder.setPositiveButton(R.string.yozo_ui_save, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						activity.yozoApplication.addSaveListener(new IYozoApplication.SaveCallback() {
							@Override
							public void saveCompleted(String path) {
								if (isDefaultFile()) {
									WriteActionLog.onEvent(activity, "HOME_SAVE_DEFAULTFILE");
								}
								activity.yozoApplication.removeSaveListener(this);
								activity.shareFile(shareData);
								setWriteLogShareAction(path, shareData);
							}
						});
						// Save saves in place through 403 and 153 and shares from the listener;
						// don't save shares the file as it is on disk.
						performAction(403, null);
						performAction(153, false);
					}
				});
				AlertDialog dialog = saveBuilder.create();
				dialog.show();
				Button positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
				positiveButton.setTextColor(activity.getResources().getColor(color));
				Button negativeButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
				negativeButton.setTextColor(activity.getResources().getColor(color));
				Button neutral = dialog.getButton(DialogInterface.BUTTON_NEUTRAL);
				neutral.setTextColor(activity.getResources().getColor(color));
			} else {
				// No unsaved changes: shared at once and logged by the open file's path.
				activity.shareFile(shareData);
				setWriteLogShareAction(activity.getOpenFilePath(), shareData);
			}
		}
	}

	/**
	 * 分享长图
	 * @param type 所要选择的需要分享的app
	 * @param path 长图的路径
	 */
	public void shareLongPicture(String type, String path) {
		// Wraps one picture path in a list and shares it through the activity to the app named by
		// type.
		ArrayList<String> out = new ArrayList<>();
		out.add(path);
		activity.shareSinglePictures(type, out);
	}

	/**
	 * Shares the given paths through the app picker's choice, with no file name.
	 */
	public void sharePictures(AppInfo app, ArrayList<String> paths){
		System.out.println("======="+paths.size());
		FileSystemShare.ShareCommonFiles(app.getAppPackageName(), app.getAppLauncherCLassName(), "", paths, activity);
	}

	public void shareSinglePictures(String type, ArrayList<String> paths){
		// A null or empty list shares nothing.
		if (paths == null || paths.size() == 0){
			return;
		}
		activity.shareSinglePictures(type,paths);
	}

	/**
	 * Adds the full screen button to the top right of the document area, sized and spaced from
	 * dimension resources.
	 */
	protected void showFullScreenIcon(View btn) {
		Resources res = activity.getResources();
		int width = res.getDimensionPixelSize(R.dimen.yozo_ui_full_screen_button_size);
		int defaultMargin = res.getDimensionPixelSize(R.dimen.yozo_ui_full_screen_button_margin);

		int leftMargin = defaultMargin;
		int topMargin = defaultMargin;
		int rightMargin = defaultMargin;
		int bottomMargin = defaultMargin;

		// From API 28 on, each margin grows to clear the display cutout: a default of 16 px with a
		// top inset of 80 px gives a top margin of 80.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
			DisplayCutout displayCutout = activity.getWindow().getDecorView().getRootWindowInsets().getDisplayCutout();

			if (displayCutout != null) {
				leftMargin = Math.max(defaultMargin, displayCutout.getSafeInsetLeft());
				topMargin = Math.max(defaultMargin, displayCutout.getSafeInsetTop());
				rightMargin = Math.max(defaultMargin, displayCutout.getSafeInsetRight());
				bottomMargin = Math.max(defaultMargin, displayCutout.getSafeInsetBottom());
			}
		}

		// The button is square, aligned to the right and top edges of the office view container.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, width);
		params.addRule(RelativeLayout.ALIGN_RIGHT, R.id.yozo_ui_app_frame_office_view_container);
		params.addRule(RelativeLayout.ALIGN_TOP, R.id.yozo_ui_app_frame_office_view_container);
		params.leftMargin = leftMargin;
		params.topMargin = topMargin;
		params.rightMargin = rightMargin;
		params.bottomMargin = bottomMargin;

		rootContainer.addView(btn, params);
	}

	/**
	 * Same flow as shareFile, but the last step opens the app picker through showShareMoreWindow
	 * instead of sharing to a fixed app.
	 */
	protected void showMoreShareDialog() {
		AlertDialog.Builder saveBuilder = new AlertDialog.Builder(activity);
		saveBuilder.setTitle(R.string.yozo_ui_hint);
		int color = YozoApplication.getInstance().getFileTypeColor();
		if (isNewFile()) {
			saveBuilder.setMessage(R.string.yozo_ui_save_message_new);
			saveBuilder.setNegativeButton(R.string.key_cancel, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			});
			saveBuilder.setPositiveButton(R.string.yozo_ui_save, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
					activity.yozoApplication.addSaveListener(new IYozoApplication.SaveCallback() {
						@Override
						public void saveCompleted(String path) {
							if(activity != null && activity.yozoApplication != null ){
								activity.yozoApplication.removeSaveListener(this);
							}

							if (isDefaultFile()) {
								WriteActionLog.onEvent(activity, "HOME_SAVE_DEFAULTFILE");
							}
							try {
								Thread.sleep(500);
							} catch (InterruptedException e) {
								e.printStackTrace();
							}
							showShareMoreWindow();
						}
					});
					saveasNew(false);
				}
			});
			AlertDialog newDialog = saveBuilder.create();
			newDialog.show();
			Button positiveButton = newDialog.getButton(DialogInterface.BUTTON_POSITIVE);
			positiveButton.setTextColor(activity.getResources().getColor(color));
			Button negativeButton = newDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
			negativeButton.setTextColor(activity.getResources().getColor(color));
		} else {
			boolean needAlertSave = activity.yozoApplication.needAlertSave();
			if (needAlertSave) {
				saveBuilder.setMessage(R.string.yozo_ui_save_message_open);
				saveBuilder.setNegativeButton(R.string.yozo_ui_not_save, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						showShareMoreWindow();
					}
				});
				saveBuilder.setNeutralButton(R.string.key_cancel, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
				saveBuilder.setPositiveButton(R.string.yozo_ui_save, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						activity.yozoApplication.addSaveListener(new IYozoApplication.SaveCallback() {
							@Override
							public void saveCompleted(String path) {
								if(activity != null && activity.yozoApplication != null ){
									activity.yozoApplication.removeSaveListener(this);
								}
								if (isDefaultFile()) {
									WriteActionLog.onEvent(activity, "HOME_SAVE_DEFAULTFILE");
								}
								showShareMoreWindow();
							}
						});
						performAction(403, null);
						performAction(153, false);
					}
				});
				AlertDialog dialog = saveBuilder.create();
				dialog.show();
				Button positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
				positiveButton.setTextColor(activity.getResources().getColor(color));
				Button negativeButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
				negativeButton.setTextColor(activity.getResources().getColor(color));
				Button neutral = dialog.getButton(DialogInterface.BUTTON_NEUTRAL);
				neutral.setTextColor(activity.getResources().getColor(color));
			} else {
				showShareMoreWindow();
			}
		}
	}

	// 显示具体options
	protected void showOption(int id) {
		// Leaving the sound input page unchecks its record box, and SoundInputOption's listener on
		// that box then stops a running recognition.
		if(optionView.getTag() != null) {
			int tag = (int) optionView.getTag();
			if (tag == R.id.yozo_ui_main_option_id_sound_input) {
				//右边的视图录音按钮置成默认状态
				CheckBox cbHasSound = optionView.findViewById(R.id.cb_sound_input);
				if (cbHasSound != null) {
					cbHasSound.setChecked(false);
				}
			}
		}

		showOption(id, null);
	}

	// 显示具体option
	protected void showOption(int id, Object param) {

		// Shows a page by id, creating and caching it on first use; ids that createOptionInstance
		// does not know are ignored.
		try {
			OptionAbstract option = optionCache.get(id);
			if (option == null) {
				option = createOptionInstance(id);
				if (option == null) {
					return;
				}

				// Every cached page knows its id and this controller, which showOptionForResult
				// and onOptionBack rely on.
				option.optionId = id;
				option.viewController = this;
				optionCache.put(id, option);
			}

			// params is set just for the optionView call and cleared right after, so a page
			// reading it later sees null.
			option.params = param;

			// A main page replaces the panel's main content and drops pending result requests; any
			// other page opens as a detail page.
			if (option.isMainOption()) {
				optionView.showOptionMain(option);
				optionResult.clear();
			} else {
				optionView.showOptionDetail(option);
			}

			// The tag records the last page shown; close, onExpandChanged and showOption(int) read
			// it.
			optionView.setTag(id);
			option.params = null;
		} catch (Exception e){
			e.printStackTrace();
		}
	}

    /**
     * Main page for voice input: a record toggle, punctuation keys, delete and enter, all typing
     * into the active text editor. Recognised text is written in place as it arrives and replaced
     * by the final result.
     */
    protected class SoundInputOption extends OptionAbstract implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
        private View detailView;

        /**
         * 语音输入控件相关
         */
        private CheckBox mCbSoundInput;
        private TextView mInputMsg;
        /**
         * 逗号
         */
        private View mComma;
        /**
         * 句号
         */
        private View mFullPoint;
        /**
         * 点
         */
        private View mDot;
        /**
         * 冒号
         */
        private View mColon;
        /**
         * 分号
         */
        private View mSemicolon;
        /**
         * 感叹号
         */
        private View mExclMark;
        /**
         * 删除
         */
        private View mDelete;

        private View mEnter;
        /**
         * 语音音波
         */
        private View mWaveLeft;
        /**
         * 语音工具.
         */
        private AsrUtil mAsrUtil;
        /**
         * 录音data加载进入的字符
         */
        private String mInsertedStr;

        /**
         * A main page (super(true)); inflates its layout, wires every key to onClick and the
         * record toggle to onCheckedChanged, and creates the recogniser with its listener.
         */
        SoundInputOption() {
            super(true);
            // 语音输入视图相关
            detailView = View.inflate(activity,
                    R.layout.yozo_ui_option_page_layout_sound_input, null);
            mCbSoundInput = detailView.findViewById(R.id.cb_sound_input);
            mInputMsg = detailView.findViewById(R.id.tv_input_msg);
            mComma = detailView.findViewById(R.id.btn_comma);
            mFullPoint = detailView.findViewById(R.id.btn_full_point);
            mDot = detailView.findViewById(R.id.btn_dot);
            mColon = detailView.findViewById(R.id.btn_colon);
            mSemicolon = detailView.findViewById(R.id.btn_semicolon);
            mExclMark = detailView.findViewById(R.id.btn_excl_mark);
            mDelete = detailView.findViewById(R.id.btn_delete);
            mEnter = detailView.findViewById(R.id.btn_enter);
            mWaveLeft = detailView.findViewById(R.id.sound_wave_left);

            mComma.setOnClickListener(this);
            mFullPoint.setOnClickListener(this);
            mDot.setOnClickListener(this);
            mColon.setOnClickListener(this);
            mSemicolon.setOnClickListener(this);
            mExclMark.setOnClickListener(this);
            mDelete.setOnClickListener(this);
            mEnter.setOnClickListener(this);
            mCbSoundInput.setOnCheckedChangeListener(this);

            mAsrUtil = new AsrUtil(activity);
            mAsrUtil.setOnAsrListener(new AsrUtil.OnAsrListener() {
                @Override
                public void onStart() {
                    // Each recognition starts with nothing inserted yet.
                    mInsertedStr = null;
                }

                @Override
                public void onProcess(String result) {
                    // Without an active editor the toggle is unchecked and a toast tells the user
                    // no input box was found.
                    TextEditor textEditor = WordEditor.getActive();
                    if (textEditor == null) {
                        ToastUtil.showShort(R.string.sound_input_box_not_found);
                        mCbSoundInput.setChecked(false);
                        return;
                    }
                    // Empty, null or unchanged partial results are ignored.
                    if (!"".equals(result) && result != null && !result.equals(mInsertedStr)) {
                        // With a selection, the partial text replaces it and the caret goes back
                        // to the start of the selection.
                        if (textEditor.isSelect()) {
                            long start = textEditor.getSelectionStart();
                            WordEditor.insert(result, textEditor, true, false, textEditor.getSelectionStart(), textEditor.getSelectionEnd());
                            textEditor.getCaret().setPosition(start);
                        } else {
                            // Otherwise the partial text replaces the previous partial text at the
                            // caret: first "he" with length 0 replaced, then "hello" replaces
                            // those 2 characters.
                            long caretPosition = textEditor.getCaret().getPosition();
                            int replaceLength = 0;
                            if (mInsertedStr != null && mInsertedStr.length() != 0)
                                replaceLength = mInsertedStr.length();
                            textEditor.getDocument().replaceText(caretPosition, replaceLength, result);
                        }
                        // The last partial text is kept so the next one, or the final result, can
                        // replace it.
                        mInsertedStr = result;
                        textEditor.startViewEvent();
                    }
                }

                @Override
                public void onEnd() {
                    Log.d("ViewControllerBase", "onEnd");
                    // When recognition ends the toggle is unchecked and action 2 is sent with
                    // true, the id that dispatchAppActionPerformed uses for the save button.
                    mCbSoundInput.setChecked(false);
                    performAction(2, true);

                }

                @Override
                public void onResult(String result) {
                    TextEditor ed = WordEditor.getActive();
                    // The final result needs an editor and earlier partial text; the partial text
                    // after the caret is deleted and the result inserted at the same position.
                    if (ed != null && result != null && mInsertedStr != null) {
                        long position = ed.getCaret().getPosition();
                        WordEditor.insert("", ed, true, false, position, position + mInsertedStr.length());
                        WordEditor.insert(result, ed, true, true, position, position);
                        mInsertedStr = null;
                        mCbSoundInput.setChecked(false);
                        performAction(2, true);
                    }
                }
            });
        }

        @Override
        public void dispose() {
            // Releases the recogniser; the controller calls this when the activity is destroyed.
            super.dispose();
            if (mAsrUtil != null) {
                mAsrUtil.onDestroy();
            }
        }

        @Override
        void setViewState(Object state) {
        }

        @Override
        public int getQuickOptionRes(boolean isUpSlide) {
            // No activity gives 0; otherwise each application type has its own quick option array,
            // and unknown types use the type 1 array.
            if (activity == null) {
                return 0;
            }
            switch (activity.getApplicationType()) {
                case 1:
                    return R.array.yozo_ui_quick_option_edit_sound_input;
                case 0:
                    return R.array.yozo_ui_quick_option_edit_sound_input_ss;
                case 2:
                    return R.array.yozo_ui_quick_option_edit_sound_input_pg;
                default:
                    return R.array.yozo_ui_quick_option_edit_sound_input;
            }
        }

        @Override
        public View getView() {
            return detailView;
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Without the record permission it is requested and the toggle is put back unchecked.
            if (ContextCompat.checkSelfPermission(activity,
                    Manifest.permission.RECORD_AUDIO)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity,
                        new String[]{Manifest.permission.RECORD_AUDIO}, 0);
                buttonView.setChecked(false);
                return;
            }

            // Checking the toggle starts recording with 20000 passed to the recogniser and shows
            // the wave; unchecking stops a running recognition and hides the wave.
            if (isChecked) {
                // 点击开始录音，进入录音状态
                mInputMsg.setText(R.string.yozo_ui_stop_sound_input);
                mWaveLeft.setVisibility(View.VISIBLE);
                if (mAsrUtil != null) {
                    mAsrUtil.startRecord(20000);
                }

            } else {
                // 取消识别
                mInputMsg.setText(R.string.yozo_ui_start_sound_input);
                mWaveLeft.setVisibility(View.INVISIBLE);
                if (mAsrUtil != null && mAsrUtil.isRunning()) {
                    mAsrUtil.stopListening();
                }
            }
        }

        @Override
        public void onClick(View v) {
            // Keys do nothing without an active editor.
            TextEditor mHost = WordEditor.getActive();
            if (mHost == null) {
                return;
            }
            long caretPosition = mHost.getCaret().getPosition();
            String res = "";
            int id = v.getId();
            if (id == R.id.btn_comma) {
                // Punctuation keys insert one full-width or plain character and move the caret one
                // step past the position taken before the insert.
                res = "，";
                WordEditor.insert(res, mHost, true, true);
                mHost.getCaret().setPosition(caretPosition + 1);
            } else if (id == R.id.btn_full_point) {
                res = "。";
                WordEditor.insert(res, mHost, true, true);
                mHost.getCaret().setPosition(caretPosition + 1);
            } else if (id == R.id.btn_dot) {
                res = ".";
                WordEditor.insert(res, mHost, true, true);
                mHost.getCaret().setPosition(caretPosition + 1);
            } else if (id == R.id.btn_colon) {
                res = "：";
                WordEditor.insert(res, mHost, true, true);
                mHost.getCaret().setPosition(caretPosition + 1);
            } else if (id == R.id.btn_semicolon) {
                res = "；";
                WordEditor.insert(res, mHost, true, true);
                mHost.getCaret().setPosition(caretPosition + 1);
            } else if (id == R.id.btn_excl_mark) {
                res = "！";
                WordEditor.insert(res, mHost, true, true);
                mHost.getCaret().setPosition(caretPosition + 1);
            } else if (id == R.id.btn_delete) {
                // Delete goes through the control variant for WordControl editors and the plain
                // variant for the others.
                if (mHost instanceof WordControl) {
                    WordEdits.deleteFromControl((WordControl) mHost);
                } else {
                    WordEdits.delete(mHost);
                }
            } else if (id == R.id.btn_enter) {
                // Enter inserts a carriage return and leaves the caret where the insert puts it.
                res = "\r";
                WordEditor.insert(res, mHost, true, true);
            }
            // The editor is told to update its view after every key.
            mHost.startViewEvent();
        }

        @Override
        public void onQuickOptionClicked(int id) {
            // The soft input quick option brings the keyboard up for the current document kind
            // while keeping the caret where it was.
            if (id == R.id.yozo_ui_quick_option_wp_soft_input) {
                long position = 0;
                TextEditor textEditor = WordEditor.getActive();
                if (textEditor != null) {
                    position = textEditor.getCaret().getPosition();
                }
                // Application type 0 enters cell editing; type 2 starts editing the active object
                // and warns when there is still no editor; other types show the keyboard on the
                // editor taken above.
                if (activity.getApplicationType() == 0) { //表格自获取焦点
                    cellEnterEditing(true);
                } else if (activity.getApplicationType() == 2) {
                    if (MainApp.getInstance().getActiveMediator().getView() != null) {
                        MainApp.getInstance().getActiveMediator().getView().beginEdit();
                        textEditor = WordEditor.getActive();
                        if (textEditor == null) {
                            ToastUtil.showShort(R.string.sound_input_box_not_found);
                        }
                    }
                } else {
                    textEditor.showSoftInput();
                }
                // The panel is opened and the earlier caret position restored when an editor
                // exists.
                optionView.setExpanded(true);
                if (textEditor != null) {
                    textEditor.getCaret().setPosition(position);
                }

            }
        }
    }

    /**
     * Gradient fill page: a grid of gradient previews whose choice is sent back with the colours
     * and factors last read from action 87.
     */
    abstract class ObjectGradientFillOption extends OptionAbstract implements OptionGroupRecyclerView.Callback {
        private View detailView;
        private OptionGroupRecyclerView objectGradientFillView;
        private g[] colorArray;
        private float[] factorArray;

        ObjectGradientFillOption() {
            super(activity.getResources().getString(R.string.yozo_ui_option_text_color_gradient));
            detailView = View.inflate(activity,
                    R.layout.yozo_ui_option_page_layout_object_gradient_fill, null);
            objectGradientFillView = detailView.findViewById(R.id.yozo_ui_pg_option_id_object_gradient_fill);
            objectGradientFillView.setCallback(this);
            objectGradientFillView.setHasFixedSize(true);
            objectGradientFillView.setNestedScrollingEnabled(false);
        }

        /**
         * Reads the current gradient from action 87 as {selected index, colours, factors} and the
         * preview images from action 600, then checks the current index unless it is -1.
         */
        @Override
        void setViewState(Object state) {
            // current gradient: selected index, colors and factors
            Object[] values = (Object[]) getActionValue(87);
            int type = (int) values[0];
            colorArray = (g[]) values[1];
            factorArray = (float[]) values[2];

            // gradient preview images
            ArrayList<e> images = (ArrayList<e>) getActionValue(600);
            objectGradientFillView.setData(new OptionGroupAdapterAbstract.GetDataCallback() {
                @Override
                public Object getItem(int position) {
                    return new Object[]{position, R.id.yozo_ui_pg_option_id_shape_fill_color_gradient_group, images.get(position).c()};
                }

                @Override
                public int getItemCount() {
                    // The grid always has 18 items, so action 600 must supply at least 18 images.
                    return 18;
                }
            });
            if (type != -1) {
                objectGradientFillView.setGroupCheckedItem(R.id.yozo_ui_pg_option_id_shape_fill_color_gradient_group, type);
            }
        }

        @Override
        public View getView() {
            return detailView;
        }

        @Override
        public void onGroupCheckedChanged(OptionGroupRecyclerView group, int groupId, int childId) {
            // Only the gradient group is handled; the colours and factors from the last
            // setViewState go back unchanged with the new index.
            if (groupId == R.id.yozo_ui_pg_option_id_shape_fill_color_gradient_group) {
                performAction(87,
                        new Object[]{childId, colorArray, factorArray});
            }
        }

        @Override
        public void onItemCheckedChanged(OptionGroupRecyclerView group, int groupId, boolean checked) {

        }

        @Override
        public void onItemClicked(OptionGroupRecyclerView group, int itemId) {

        }
    }

    /**
     * Preset style page for shapes and lines; the object kind picks the list length and which
     * style action receives the choice.
     */
    abstract class ObjectPresetStyleOption extends OptionAbstract implements OptionGroupRecyclerView.Callback {
        private View detailView;
        private OptionGroupRecyclerView objectPresetStyleView;
        private boolean isLine = false;

        ObjectPresetStyleOption() {
            super(activity.getResources().getString(R.string.yozo_ui_pg_option_text_shape_preset_style));
            detailView = View.inflate(activity,
                    R.layout.yozo_ui_option_page_layout_object_preset_style, null);
            objectPresetStyleView = detailView.findViewById(R.id.yozo_ui_pg_option_id_object_preset_style);
            objectPresetStyleView.setCallback(this);
            objectPresetStyleView.setHasFixedSize(true);
            objectPresetStyleView.setNestedScrollingEnabled(false);
        }

        abstract int getSelectType();

        abstract int getSelectLinePresetStyle();

        abstract int getSelectShapePresetStyle();

        abstract void onLinePresetStyleChanged(int index);

        abstract void onShapePresetStyleChanged(int index);

        /**
         * Kind 10 is handled as a line; previews come from action 598, and the checked item is the
         * line or shape style.
         */
        @Override
        void setViewState(Object state) {
            int type = getSelectType();
            isLine = false;
            if (type == 10) {   //载入线
                isLine = true;
            }

            // preset style preview images
            ArrayList<e> images = (ArrayList<e>) getActionValue(598);
            objectPresetStyleView.setData(new OptionGroupAdapterAbstract.GetDataCallback() {
                @Override
                public Object getItem(int position) {
                    return new Object[]{position, R.id.yozo_ui_pg_option_id_shape_preset_style_group, images.get(position).c()};
                }

                @Override
                public int getItemCount() {
                    // 21 previews for lines, 35 for shapes; action 598 must supply at least that
                    // many.
                    return isLine ? 21 : 35;
                }
            });
            int select = isLine ? getSelectLinePresetStyle() : getSelectShapePresetStyle();
            objectPresetStyleView.setGroupCheckedItem(R.id.yozo_ui_pg_option_id_shape_preset_style_group, select);
        }

        @Override
        public View getView() {
            return detailView;
        }

        @Override
        public void onGroupCheckedChanged(OptionGroupRecyclerView group, int groupId, int childId) {
            // The choice goes to the line or shape callback according to the kind read in the last
            // setViewState.
            if (groupId == R.id.yozo_ui_pg_option_id_shape_preset_style_group) {
                if (isLine) {
                    onLinePresetStyleChanged(childId);
                } else {
                    onShapePresetStyleChanged(childId);
                }

            }
        }

        @Override
        public void onItemCheckedChanged(OptionGroupRecyclerView group, int groupId, boolean checked) {

        }

        @Override
        public void onItemClicked(OptionGroupRecyclerView group, int itemId) {

        }
    }

    /**
     * 图表选项--y轴
     */
    protected class ChartYAxisOption extends OptionAbstract implements View.OnClickListener,
            CompoundButton.OnCheckedChangeListener,
            OptionGroupCheckbox.OnCheckedChangeListener {
        /**
         * Y-axis page of a chart: axis title, labels, grid lines, axis line and tick marks, each
         * sent to its own action.
         */
        private View detailView;
        private OptionGroupCheckbox axisTitleCheck; // 标题勾选
        private RelativeLayout axisTitleRl; // 标题图层
        private View axisTitleLine;
        private TextView axisTitleText; // y轴标题
        private View disableCheckTitle;
        private OptionGroupCheckbox chartYLabel; // y轴刻度标签
        private OptionGroupCheckbox chartYMGrid; // y轴主要网格线
        private OptionGroupCheckbox chartYSGrid; // y轴次要网格线
        private OptionGroupCheckbox chartYLine; // y轴轴线
        private View chartYLineShadow;
        private AppCompatCheckBox chartYMajorTick; // y轴主要刻度线
        private AppCompatCheckBox chartYMinorTick; // y轴次要刻度线

        private View disableYMajorTick;
        private View disableYMinorTick;

        /**
         * Inflates the page and finds every control; only the title text gets a click listener
         * here, the checkboxes get theirs in setViewState.
         */
        ChartYAxisOption() {
            super(activity.getResources().getString(R.string.yozo_ui_ss_option_name_chart_y_axis));
            detailView = View.inflate(activity, R.layout.yozo_ui_option_page_layout_ss_chart_elem_yaxis, null);
            axisTitleCheck = detailView.findViewById(R.id.yozo_ui_ss_option_id_chart_elem_axis_title_check);
            axisTitleRl = detailView.findViewById(R.id.yozo_ui_option_id_chart_elem_axis_title_rl);
            axisTitleLine = detailView.findViewById(R.id.yozo_ui_option_id_chart_elem_axis_title_line);
            axisTitleText = detailView.findViewById(R.id.yozo_ui_ss_option_id_chart_elem_axis_title);
            disableCheckTitle = detailView.findViewById(R.id.yozo_ui_ss_option_id_chart_elem_axis_title_unchecked);
            chartYLabel = detailView.findViewById(R.id.yozo_ui_ss_option_id_chart_elem_yaxis_label);
            chartYMGrid = detailView.findViewById(R.id.yozo_ui_ss_option_id_chart_elem_yaxis_grid);
            chartYSGrid = detailView.findViewById(R.id.yozo_ui_ss_option_id_chart_elem_yaxis_subgrid);
            chartYLine = detailView.findViewById(R.id.yozo_ui_ss_option_id_chart_elem_yaxis_line);
            chartYLineShadow = detailView.findViewById(R.id.yozo_ui_ss_option_id_chart_elem_yaxis_line_shadow);
            chartYMajorTick = detailView.findViewById(R.id.yozo_ui_ss_option_id_chart_elem_yaxis_majortick);
            chartYMinorTick = detailView.findViewById(R.id.yozo_ui_ss_option_id_chart_elem_yaxis_minortick);
            disableYMajorTick = detailView.findViewById(R.id.yozo_ui_ss_option_id_chart_elem_yaxis_majortick_unchecked);
            disableYMinorTick = detailView.findViewById(R.id.yozo_ui_ss_option_id_chart_elem_yaxis_minortick_unchecked);
            axisTitleText.setOnClickListener(this);
        }

        @Override
        public View getView() {
            return detailView;
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            int id = buttonView.getId();
            // Major and minor tick marks go through actions 179 and 180.
            if (id == R.id.yozo_ui_ss_option_id_chart_elem_yaxis_majortick) {
                performAction(179, isChecked);
            } else if (id == R.id.yozo_ui_ss_option_id_chart_elem_yaxis_minortick) {
                performAction(180, isChecked);
            }
        }

        @Override
        public void onCheckedChanged(OptionGroupCheckbox buttonView, boolean isChecked) {
            int id = buttonView.getId();
            // Turning the title on or off goes through action 181; when on, the title text from
            // 182 is shown with the tip and can be tapped to edit.
            if (id == R.id.yozo_ui_ss_option_id_chart_elem_axis_title_check) {
                performAction(181, isChecked);
                if (isChecked) {
                    String title = (String) getActionValue(182) + activity.getResources().getString(R.string.yozo_ui_ss_option_name_chart_title_tip);
                    axisTitleText.setText(title);
                    disableCheckTitle.setVisibility(View.GONE);
                    axisTitleText.setClickable(true);
                } else {
                    String title = activity.getResources().getString(R.string.yozo_ui_ss_option_name_chart_title_tip);
                    axisTitleText.setText(title);
                    disableCheckTitle.setVisibility(View.VISIBLE);
                    axisTitleText.setClickable(false);
                }
            } else if (id == R.id.yozo_ui_ss_option_id_chart_elem_yaxis_label) {
                // Labels, major grid and minor grid go through actions 175, 177 and 178.
                performAction(175, isChecked);
            } else if (id == R.id.yozo_ui_ss_option_id_chart_elem_yaxis_grid) {
                performAction(177, isChecked);
            } else if (id == R.id.yozo_ui_ss_option_id_chart_elem_yaxis_subgrid) {
                performAction(178, isChecked);
            } else if (id == R.id.yozo_ui_ss_option_id_chart_elem_yaxis_line) {
                // The axis line enables or disables the tick options and goes through action 183.
                if (isChecked) {
                    disableYMajorTick.setVisibility(View.GONE);
                    disableYMinorTick.setVisibility(View.GONE);
                } else {
                    disableYMajorTick.setVisibility(View.VISIBLE);
                    disableYMinorTick.setVisibility(View.VISIBLE);
                }
                performAction(183, isChecked);
            }
        }

        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.yozo_ui_ss_option_id_chart_elem_axis_title) {
                // Opens the title dialog, passing 2 where the x-axis page passes 1.
                final ChartTitleDialog titleDialog = new ChartTitleDialog(activity, 2);
                titleDialog.setOnTitleBackListener(new ChartTitleDialog.OnTitleBackListener() {
                    @Override
                    public void onTitleBack(String title) {
                        // An empty title turns the title off: the checkbox is unchecked with its
                        // listener removed, so action 181 is not sent from here.
                        if (title == null || title.length() == 0) {
                            disableCheckTitle.setVisibility(View.VISIBLE);
                            axisTitleText.setClickable(false);
                            axisTitleCheck.setOnCheckedChangeListener(null);
                            axisTitleCheck.setChecked(false);
                            axisTitleCheck.setOnCheckedChangeListener(ChartYAxisOption.this);
                        } else {
                            disableCheckTitle.setVisibility(View.GONE);
                            axisTitleText.setClickable(true);
                        }
                        String s = title + activity.getResources().getString(R.string.yozo_ui_ss_option_name_chart_title_tip);
                        axisTitleText.setText(s);
                    }
                });
                titleDialog.show();
                // The keyboard is asked for 100 ms after the dialog is shown.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        titleDialog.showKeyboard();
                    }
                }, 100);
            }
        }

        @Override
        void setViewState(Object obj) {
            Boolean isYTitle = (Boolean) getActionValue(181);
            // Each checkbox is set with its listener detached and reattached afterwards, so
            // showing the current state sends no actions.
            axisTitleCheck.setOnCheckedChangeListener(null);
            axisTitleCheck.setChecked(isYTitle);
            axisTitleCheck.setOnCheckedChangeListener(this);
            // The title text is the value from 182 followed by the tip string.
            String value = (String) getActionValue(182);
            value += activity.getResources().getString(R.string.yozo_ui_ss_option_name_chart_title_tip);
            axisTitleText.setText(value);
            if (isYTitle) {
                disableCheckTitle.setVisibility(View.GONE);
                axisTitleText.setClickable(true);
            } else {
                disableCheckTitle.setVisibility(View.VISIBLE);
                axisTitleText.setClickable(false);
            }
            Boolean isYLabel = (Boolean) getActionValue(175);
            Boolean isYMGrid = (Boolean) getActionValue(177);
            Boolean isYSGrid = (Boolean) getActionValue(178);
            Boolean isYMajorTick = (Boolean) getActionValue(179);
            Boolean isYMinroTick = (Boolean) getActionValue(180);
            Boolean isYLine = (Boolean) getActionValue(183);
            chartYLabel.setOnCheckedChangeListener(null);
            chartYMGrid.setOnCheckedChangeListener(null);
            chartYSGrid.setOnCheckedChangeListener(null);
            chartYLine.setOnCheckedChangeListener(null);
            chartYMajorTick.setOnCheckedChangeListener(null);
            chartYMinorTick.setOnCheckedChangeListener(null);
            chartYLabel.setChecked(isYLabel);
            chartYMGrid.setChecked(isYMGrid);
            chartYSGrid.setChecked(isYSGrid);
            chartYLine.setChecked(isYLine);
            chartYMajorTick.setChecked(isYMajorTick);
            chartYMinorTick.setChecked(isYMinroTick);
            chartYLabel.setOnCheckedChangeListener(this);
            chartYMGrid.setOnCheckedChangeListener(this);
            chartYSGrid.setOnCheckedChangeListener(this);
            chartYLine.setOnCheckedChangeListener(this);
            chartYMajorTick.setOnCheckedChangeListener(this);
            chartYMinorTick.setOnCheckedChangeListener(this);
            // Action 156 gives the chart type first; type 7 hides the title controls and keeps the
            // ticks disabled whatever the axis line says.
            int[] content = (int[]) getActionValue(156);
            // chart type 7 shows no axis title and keeps the tick options disabled
            if (content[0] == 7) {
                axisTitleCheck.setVisibility(View.GONE);
                axisTitleRl.setVisibility(View.GONE);
                axisTitleLine.setVisibility(View.GONE);
                chartYLineShadow.setVisibility(View.VISIBLE);
                disableYMajorTick.setVisibility(View.VISIBLE);
                disableYMinorTick.setVisibility(View.VISIBLE);
            } else {
                axisTitleCheck.setVisibility(View.VISIBLE);
                axisTitleRl.setVisibility(View.VISIBLE);
                axisTitleLine.setVisibility(View.VISIBLE);
                chartYLineShadow.setVisibility(View.GONE);
                // For other types the tick options follow the axis line.
                if (isYLine) {
                    disableYMajorTick.setVisibility(View.GONE);
                    disableYMinorTick.setVisibility(View.GONE);
                } else {
                    disableYMajorTick.setVisibility(View.VISIBLE);
                    disableYMinorTick.setVisibility(View.VISIBLE);
                }
            }

        }
    }

    /**
     * 图表选项--x轴
     */
    protected class ChartXAxisOption extends OptionAbstract implements View.OnClickListener,
            CompoundButton.OnCheckedChangeListener, OptionGroupCheckbox.OnCheckedChangeListener {
        /**
         * X-axis page, matching the Y-axis page with actions 166 to 174; unlike the Y page it has
         * no chart-type case.
         */
        private View detailView;
        private OptionGroupCheckbox axisTitleCheck; // x轴标题勾选
        private TextView axisTitleText; // x轴标题
        private View disableCheckTitle;
        private OptionGroupCheckbox chartXLabel; // x轴刻度标签
        private OptionGroupCheckbox chartXMGrid; // x轴主要网格线
        private OptionGroupCheckbox chartXSGrid; // x轴次要网格线
        private OptionGroupCheckbox chartXLine; // x轴轴线
        private AppCompatCheckBox chartXMajorTick; // x轴主要刻度线
        private AppCompatCheckBox chartXMinorTick; // x轴次要刻度线

        private View disableYMajorTick;
        private View disableYMinorTick;

        /**
         * Wires only the title text click here; checkbox listeners are attached in setViewState.
         */
        ChartXAxisOption() {
            super(activity.getResources().getString(R.string.yozo_ui_ss_option_name_chart_x_axis));
            detailView = View.inflate(activity, R.layout.yozo_ui_option_page_layout_ss_chart_elem_xaxis, null);
            axisTitleCheck = detailView.findViewById(R.id.yozo_ui_ss_option_id_chart_elem_axis_title_check);
            axisTitleText = detailView.findViewById(R.id.yozo_ui_ss_option_id_chart_elem_axis_title);
            disableCheckTitle = detailView.findViewById(R.id.yozo_ui_ss_option_id_chart_elem_axis_title_unchecked);
            chartXLabel = detailView.findViewById(R.id.yozo_ui_ss_option_id_chart_elem_xaxis_label);
            chartXMGrid = detailView.findViewById(R.id.yozo_ui_ss_option_id_chart_elem_xaxis_grid);
            chartXSGrid = detailView.findViewById(R.id.yozo_ui_ss_option_id_chart_elem_xaxis_subgrid);
            chartXLine = detailView.findViewById(R.id.yozo_ui_ss_option_id_chart_elem_xaxis_line);
            chartXMajorTick = detailView.findViewById(R.id.yozo_ui_ss_option_id_chart_elem_xaxis_majortick);
            chartXMinorTick = detailView.findViewById(R.id.yozo_ui_ss_option_id_chart_elem_xaxis_minortick);
            disableYMajorTick = detailView.findViewById(R.id.yozo_ui_ss_option_id_chart_elem_xaxis_majortick_unchecked);
            disableYMinorTick = detailView.findViewById(R.id.yozo_ui_ss_option_id_chart_elem_xaxis_minortick_unchecked);
            axisTitleText.setOnClickListener(this);
        }

        @Override
        public View getView() {
            return detailView;
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            int id = buttonView.getId();
            if (id == R.id.yozo_ui_ss_option_id_chart_elem_xaxis_majortick) {
                // Major and minor tick marks go through actions 170 and 171.
                performAction(170, isChecked);
            } else if (id == R.id.yozo_ui_ss_option_id_chart_elem_xaxis_minortick) {
                performAction(171, isChecked);
            }
        }

        @Override
        public void onCheckedChanged(OptionGroupCheckbox buttonView, boolean isChecked) {
            int id = buttonView.getId();
            if (id == R.id.yozo_ui_ss_option_id_chart_elem_axis_title_check) {
                // The title on or off goes through action 172, with its text from 173.
                performAction(172, isChecked);
                if (isChecked) {
                    String title = (String) getActionValue(173) + activity.getResources().getString(R.string.yozo_ui_ss_option_name_chart_title_tip);
                    axisTitleText.setText(title);
                    disableCheckTitle.setVisibility(View.GONE);
                    axisTitleText.setClickable(true);
                } else {
                    String title = activity.getResources().getString(R.string.yozo_ui_ss_option_name_chart_title_tip);
                    axisTitleText.setText(title);
                    disableCheckTitle.setVisibility(View.VISIBLE);
                    axisTitleText.setClickable(false);
                }
            } else if (id == R.id.yozo_ui_ss_option_id_chart_elem_xaxis_label) {
                performAction(166, isChecked);
            } else if (id == R.id.yozo_ui_ss_option_id_chart_elem_xaxis_grid) {
                performAction(168, isChecked);
            } else if (id == R.id.yozo_ui_ss_option_id_chart_elem_xaxis_subgrid) {
                performAction(169, isChecked);
            } else if (id == R.id.yozo_ui_ss_option_id_chart_elem_xaxis_line) {
                // The axis line enables or disables the tick options and goes through action 174.
                if (isChecked) {
                    disableYMajorTick.setVisibility(View.GONE);
                    disableYMinorTick.setVisibility(View.GONE);
                } else {
                    disableYMajorTick.setVisibility(View.VISIBLE);
                    disableYMinorTick.setVisibility(View.VISIBLE);
                }
                performAction(174, isChecked);
            }
        }

        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.yozo_ui_ss_option_id_chart_elem_axis_title) {
                // Opens the title dialog with 1, and an empty title unchecks the title box without
                // sending action 172.
                final ChartTitleDialog titleDialog = new ChartTitleDialog(activity, 1);
                titleDialog.setOnTitleBackListener(new ChartTitleDialog.OnTitleBackListener() {
                    @Override
                    public void onTitleBack(String title) {
                        if (title == null || title.length() == 0) {
                            disableCheckTitle.setVisibility(View.VISIBLE);
                            axisTitleText.setClickable(false);
                            axisTitleCheck.setOnCheckedChangeListener(null);
                            axisTitleCheck.setChecked(false);
                            axisTitleCheck.setOnCheckedChangeListener(ChartXAxisOption.this);
                        } else {
                            disableCheckTitle.setVisibility(View.GONE);
                            axisTitleText.setClickable(true);
                        }
                        String s = title + activity.getResources().getString(R.string.yozo_ui_ss_option_name_chart_title_tip);
                        axisTitleText.setText(s);
                    }
                });
                titleDialog.show();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        titleDialog.showKeyboard();
                    }
                }, 100);
            }
        }

        @Override
        void setViewState(Object obj) {
            // Listeners are detached while the current values are applied, as on the Y-axis page.
            Boolean isXTitle = (Boolean) getActionValue(172);
            axisTitleCheck.setOnCheckedChangeListener(null);
            axisTitleCheck.setChecked(isXTitle);
            axisTitleCheck.setOnCheckedChangeListener(this);
            String value = (String) getActionValue(173);
            value += activity.getResources().getString(R.string.yozo_ui_ss_option_name_chart_title_tip);
            axisTitleText.setText(value);
            if (isXTitle) {
                disableCheckTitle.setVisibility(View.GONE);
                axisTitleText.setClickable(true);
            } else {
                disableCheckTitle.setVisibility(View.VISIBLE);
                axisTitleText.setClickable(false);
            }
            Boolean isXLabel = (Boolean) getActionValue(166);
            Boolean isXMGrid = (Boolean) getActionValue(168);
            Boolean isXSGrid = (Boolean) getActionValue(169);
            Boolean isXLine = (Boolean) getActionValue(174);
            Boolean isXMajorTick = (Boolean) getActionValue(170);
            Boolean isXMinroTick = (Boolean) getActionValue(171);
            chartXLabel.setOnCheckedChangeListener(null);
            chartXMGrid.setOnCheckedChangeListener(null);
            chartXSGrid.setOnCheckedChangeListener(null);
            chartXLine.setOnCheckedChangeListener(null);
            chartXMajorTick.setOnCheckedChangeListener(null);
            chartXMinorTick.setOnCheckedChangeListener(null);
            chartXLabel.setChecked(isXLabel);
            chartXMGrid.setChecked(isXMGrid);
            chartXSGrid.setChecked(isXSGrid);
            chartXLine.setChecked(isXLine);
            chartXMajorTick.setChecked(isXMajorTick);
            chartXMinorTick.setChecked(isXMinroTick);
            chartXLabel.setOnCheckedChangeListener(this);
            chartXMGrid.setOnCheckedChangeListener(this);
            chartXSGrid.setOnCheckedChangeListener(this);
            chartXLine.setOnCheckedChangeListener(this);
            chartXMajorTick.setOnCheckedChangeListener(this);
            chartXMinorTick.setOnCheckedChangeListener(this);
            // The tick options follow the axis line.
            if (isXLine) {
                disableYMajorTick.setVisibility(View.GONE);
                disableYMinorTick.setVisibility(View.GONE);
            } else {
                disableYMajorTick.setVisibility(View.VISIBLE);
                disableYMinorTick.setVisibility(View.VISIBLE);
            }
        }
    }

	/**
	 * Colour scheme page of a chart; the list of schemes is a typed array chosen by the chart
	 * type.
	 */
	protected class ChartColorSchemeOption extends OptionAbstract implements OptionGroupRecyclerView.Callback {

		private OptionGroupRecyclerView detailView;

		/**
		 * The layout's root is the recycler view itself.
		 */
		ChartColorSchemeOption() {
			super(ViewControllerBase.this.activity.getResources().getString(R.string.yozo_ui_ss_option_name_chart_color_scheme));
			detailView = (OptionGroupRecyclerView) View.inflate(ViewControllerBase.this.activity, R.layout.yozo_ui_option_page_layout_ss_chart_color_scheme, null);
			detailView.setCallback(this);
		}

		@Override
		public View getView() {
			return detailView;
		}

		@Override
		public void onItemCheckedChanged(OptionGroupRecyclerView rootView, int itemId, boolean isChecked) {
			// 不理不睬；
		}

		@Override
		public void onItemClicked(OptionGroupRecyclerView rootView, int itemId) {
			// 不理不睬；
		}

		@Override
		public void onGroupCheckedChanged(OptionGroupRecyclerView rootView, int groupId, int itemId) {
			//点击时候刷新配色方案
			ViewControllerBase.this.performAction(545, itemId);
		}

		/**
		 * The array name is the scheme group prefix plus the chart type from action 156, so type 3
		 * looks up "..._group_3". Entry 0 of the array is the group id and entries 1 on are the
		 * items.
		 */
		@Override
		void setViewState(Object msg) {
			String key = "yozo_ui_option_array_chart_color_scheme_group_" + ((int[]) ViewControllerBase.this.activity.getActionValue(156))[0];
			int id = ViewControllerBase.this.activity.getResources().getIdentifier(key, "array", ViewControllerBase.this.activity.getPackageName());
            TypedArray array = ViewControllerBase.this.activity.getResources().obtainTypedArray(id);
            final int groupId =  array.getResourceId(0, 0);
            detailView.setData(new OptionGroupAdapterAbstract.GetDataCallback() {
                @Override
                public int getItemCount() {
                    // One item fewer than the array: an array of 9 entries gives 8 schemes.
                    return array.length() - 1;
                }

                @Override
                public Object getItem(int i) {
                    Object[] o = {i, groupId, array.getResourceId(i + 1, 0)};
                    // The array is recycled when the last item (index length - 2) is fetched, 7
                    // for an array of 9.
                    if (i == array.length() - 2) {
                        array.recycle();
                    }
                    return o;
                }
            });

            // Action 545 gives {group index, child}; only a child of -1 checks an item, at the
            // group index modulo 8, so 11 checks item 3.
            int[] itemId = (int[]) ViewControllerBase.this.getActionValue(545);
            if (itemId != null) {
            	int groupIndex = itemId[0];
            	int child = itemId[1];
            	if (child == -1) {
            		int checkedItem = groupIndex % 8;
            		detailView.setGroupCheckedItem(groupId, checkedItem);
                }
			}
		}
	}

	/**
	 * Chart style page whose previews are drawn in the background and cached per chart and chart
	 * type.
	 */
	protected class ChartStyleOption extends OptionAbstract implements OptionGroupRecyclerView.Callback {

		private OptionGroupRecyclerView detailView;
		/**
		 * Preview bitmaps keyed by the chart object's id followed by the packed chart type.
		 */
		private Map<String, Bitmap[]> cacheIcons = new HashMap<>();

		ChartStyleOption() {
			super(ViewControllerBase.this.activity.getResources().getString(R.string.yozo_ui_ss_option_name_chart_style));
			detailView = (OptionGroupRecyclerView) View.inflate(ViewControllerBase.this.activity, R.layout.yozo_ui_option_page_layout_ss_chart_style, null);
			detailView.setCallback(this);
		}

		@Override
		public View getView() {
			return detailView;
		}

		@Override
		public void onItemCheckedChanged(OptionGroupRecyclerView rootView, int itemId, boolean isChecked) {
		}

		@Override
		public void onItemClicked(OptionGroupRecyclerView rootView, int itemId) {
		}

		@Override
		public void onGroupCheckedChanged(OptionGroupRecyclerView rootView, int groupId, final int itemId) {
			// An item id of -1 is ignored, and the style is sent through action 544 only when it
			// differs from the current one.
			if(itemId==-1) return;
			Object styleId = ViewControllerBase.this.getActionValue(544);
			if((Integer)styleId!=itemId)
				ViewControllerBase.this.performAction(544, itemId);
		}

		/**
		 * Does nothing without an active chart. When the chart says its style previews changed,
		 * the cached entry for the current key is dropped first so they are drawn again.
		 */
		@Override
		void setViewState(Object msg) {
			VChart vchart = ChartCommage.getActiveVChart();
			if(vchart!=null) {
				if(vchart.isChangeStyleThumbnail()) {
					int[] value = (int[]) ViewControllerBase.this.getActionValue(156);
					// The type and subtype are packed as type times 65536 plus subtype: type 2,
					// subtype 3 gives 131075, and object id 7 makes the key "7131075".
					int temp = (value[0] << 16) + value[1];
					String key = String.valueOf(((GeoHelper)ChartCommage.getActiveVChart().getApplicatinChart().getSolidObject()).getObjectId()) + temp;
					cacheIcons.remove(key);
				}
				loadCurrentStylesImages();
			}
		}
		
		private void loadCurrentStylesImages() {

			int[] array = (int[]) ViewControllerBase.this.getActionValue(156);
			int temp = (array[0] << 16) + array[1];
			String key = String.valueOf(((GeoHelper)ChartCommage.getActiveVChart().getApplicatinChart().getSolidObject()).getObjectId()) + temp;
			MyAsyncTask myAsyncTask = new MyAsyncTask();
			myAsyncTask.execute(key);
		}

		/**
		 * Draws the previews off the main thread and fills the list on the main thread.
		 */
		private class MyAsyncTask extends AsyncTask<String, Void, Object> {

			@Override
			protected void onPreExecute() {
				super.onPreExecute();
			}


			@Override
			protected Object doInBackground(String... key) {
				if ( cacheIcons.get(key[0]) == null) {

						// The worker thread gets a looper before drawing if it has none and quits
						// it safely afterwards.
						if(Looper.myLooper()==null) {
							Looper.prepare();
						}
						Bitmap[] bitmaps = StyleThumbnailBuilder.buildThumbnails().toArray(new Bitmap[0]);
						cacheIcons.put(key[0], bitmaps);
						if(Looper.myLooper()!=null) {
						Looper.myLooper().quitSafely();
					}
				}
					// A cached key skips drawing and returns the stored bitmaps.
					return cacheIcons.get(key[0]);

			}

			@Override
			protected void onPostExecute(Object bitmaps) {
				detailView.setData(new OptionGroupAdapterAbstract.GetDataCallback() {

					@Override
					public Object getItem(int position) {
						return new Object[]{position, R.id.yozo_ui_option_item_group_ss_chart_style_id, ((Bitmap[]) bitmaps)[position]};
					}

					@Override
					public int getItemCount() {
						return ((Bitmap[])bitmaps).length;
					}
				});
				// The current style from action 544 is checked once the list is filled.
				int id = (int) ViewControllerBase.this.getActionValue(544);
				detailView.setGroupCheckedItem(R.id.yozo_ui_option_item_group_ss_chart_style_id, id);

			}
		}
	}

	/**
	 * Chart subtype page, opened from ChartTypeOption with {mode, type tag} or with no parameters
	 * to show the current chart's type.
	 */
	protected class ChartSubTypeOption extends OptionAbstract implements OptionGroupRecyclerView.Callback {

		private OptionGroupRecyclerView detailView;
		/**
		 * 1 means the page changes the current chart (action 156) and returns 1 as its result;
		 * other values send the choice through action 41.
		 */
		private int operType;

		ChartSubTypeOption() {
			super(false);
			detailView = (OptionGroupRecyclerView) View.inflate(ViewControllerBase.this.activity, R.layout.yozo_ui_option_page_layout_ss_chart_type_subtype, null);
			detailView.setCallback(this);
		}

		@Override
		public View getView() {
			return detailView;
		}

		@Override
		public void onItemCheckedChanged(OptionGroupRecyclerView rootView, int itemId, boolean isChecked) {
		}

		@Override
		public void onItemClicked(OptionGroupRecyclerView rootView, int itemId) {
		}

		/**
		 * Sends {type, subtype} to the action picked by operType; when that is 1, the result 1 is
		 * set for the page that opened this one.
		 */
		@Override
		public void onGroupCheckedChanged(OptionGroupRecyclerView rootView, int groupId, int itemId) {
			int actionId = 41;
			if (operType == 1) {
				setResult(operType);
				actionId = 156;
			}
			if (groupId == R.id.yozo_ui_option_id_chart_type_00) {
				ViewControllerBase.this.performAction(actionId, new int[]{0, itemId});
			} else if (groupId == R.id.yozo_ui_option_id_chart_type_01) {
				ViewControllerBase.this.performAction(actionId, new int[]{1, itemId});
			} else if (groupId == R.id.yozo_ui_option_id_chart_type_02) {
				ViewControllerBase.this.performAction(actionId, new int[]{2, itemId});
			} else if (groupId == R.id.yozo_ui_option_id_chart_type_03) {
				ViewControllerBase.this.performAction(actionId, new int[]{3, itemId});
			} else if (groupId == R.id.yozo_ui_option_id_chart_type_04) {
				ViewControllerBase.this.performAction(actionId, new int[]{4, itemId});
			} else if (groupId == R.id.yozo_ui_option_id_chart_type_05) {
				ViewControllerBase.this.performAction(actionId, new int[]{5, itemId});
			} else if (groupId == R.id.yozo_ui_option_id_chart_type_06) {
				ViewControllerBase.this.performAction(actionId, new int[]{6, itemId});
			} else if (groupId == R.id.yozo_ui_option_id_chart_type_07) {
				ViewControllerBase.this.performAction(actionId, new int[]{7, itemId});
			} else if (groupId == R.id.yozo_ui_option_id_chart_type_08) {
				ViewControllerBase.this.performAction(actionId, new int[]{8, itemId});
			} else if (groupId == R.id.yozo_ui_option_id_chart_type_09) {
				// Groups 09, 10 and 11 send types 10, 11 and 12.
				ViewControllerBase.this.performAction(actionId, new int[]{10, itemId});
			} else if (groupId == R.id.yozo_ui_option_id_chart_type_10) {
				ViewControllerBase.this.performAction(actionId, new int[]{11, itemId});
			} else if (groupId == R.id.yozo_ui_option_id_chart_type_11) {
				ViewControllerBase.this.performAction(actionId, new int[]{12, itemId});
			}
		}

		@Override
		void setViewState(Object msg) {
			TypedArray array = null;
			int type;
			int subType;
			String  specifiedTitle = "";
			String src = "";
			// Without parameters the type and subtype come from action 156; no value there leaves
			// the page as it was. Opened with parameters, the type is the parsed tag and no
			// subtype is preselected.
			if (msg == null) {
				// 需要从应用处组织
				int[] typeValue = (int[]) (ViewControllerBase.this.getActionValue(156) == null ? null : ViewControllerBase.this.getActionValue(156));
				if(typeValue == null) {
					return;
				}
				type = typeValue[0];
				subType = typeValue[1];
				// The no-parameter path always works on the current chart.
				operType = 1;
			} else {
				Object[] chartTypeOption = (Object[])msg;
				operType = ((Integer)chartTypeOption[0]);
				src = (String)chartTypeOption[1];
				type = Integer.parseInt(src);
				subType=-1;
			}

			int resId = 0;
			// The chart type picks both the subtype array and the page title, for types 0 to 11.
			switch (type) {
				case 0:
					resId = R.array.yozo_ui_option_array_chart_type00_subtype_group;
					specifiedTitle = detailView.getResources().getString(R.string.yozo_ui_option_name_chart_type_00);
					break;
				case 1:
					resId = R.array.yozo_ui_option_array_chart_type01_subtype_group;
					specifiedTitle = detailView.getResources().getString(R.string.yozo_ui_option_name_chart_type_01);
					break;
				case 2:
					resId = R.array.yozo_ui_option_array_chart_type02_subtype_group;
					specifiedTitle = detailView.getResources().getString(R.string.yozo_ui_option_name_chart_type_02);
					break;
				case 3:
					resId = R.array.yozo_ui_option_array_chart_type03_subtype_group;
					specifiedTitle = detailView.getResources().getString(R.string.yozo_ui_option_name_chart_type_03);
					break;
				case 4:
					resId = R.array.yozo_ui_option_array_chart_type04_subtype_group;
					specifiedTitle = detailView.getResources().getString(R.string.yozo_ui_option_name_chart_type_04);
					break;
				case 5:
					resId = R.array.yozo_ui_option_array_chart_type05_subtype_group;
					specifiedTitle = detailView.getResources().getString(R.string.yozo_ui_option_name_chart_type_05);
					break;
				case 6:
					resId = R.array.yozo_ui_option_array_chart_type06_subtype_group;
					specifiedTitle = detailView.getResources().getString(R.string.yozo_ui_option_name_chart_type_06);
					break;
				case 7:
					resId = R.array.yozo_ui_option_array_chart_type07_subtype_group;
					specifiedTitle = detailView.getResources().getString(R.string.yozo_ui_option_name_chart_type_07);
					break;
				case 8:
					resId = R.array.yozo_ui_option_array_chart_type08_subtype_group;
					specifiedTitle = detailView.getResources().getString(R.string.yozo_ui_option_name_chart_type_08);
					break;
				case 9:
					resId = R.array.yozo_ui_option_array_chart_type09_subtype_group;
					specifiedTitle = detailView.getResources().getString(R.string.yozo_ui_option_name_chart_type_09);
					break;
				case 10:
					resId = R.array.yozo_ui_option_array_chart_type10_subtype_group;
					specifiedTitle = detailView.getResources().getString(R.string.yozo_ui_option_name_chart_type_10);
					break;
				case 11:
					resId = R.array.yozo_ui_option_array_chart_type11_subtype_group;
					specifiedTitle = detailView.getResources().getString(R.string.yozo_ui_option_name_chart_type_11);
					break;

			}

			array = ViewControllerBase.this.activity.getResources().obtainTypedArray(resId);
			// Entry 0 is the group id and entries 1 on are the items, so an array of 5 gives 4
			// subtypes; it is recycled when item 3, the last, is fetched.
			final int groupId = array.getResourceId(0, 0);

			final TypedArray finalArray = array;
			detailView.setData(new OptionGroupAdapterAbstract.GetDataCallback() {
				@Override
				public int getItemCount() {
					return finalArray.length() - 1;
				}

				@Override
				public Object getItem(int i) {
					Object[] o = {i, groupId, finalArray.getResourceId(i + 1, 0)};
					if (i == finalArray.length() - 2) {
						finalArray.recycle();
					}
					return o;
				}
			});
			
			setTitle(specifiedTitle);

			// Without parameters the current subtype is checked; with parameters it is checked
			// only in mode 1 when the current chart already has this type.
			if (msg == null) {
				detailView.setGroupCheckedItem(groupId, subType);
			} else {
				int[] style = (int[]) ViewControllerBase.this.getActionValue(156);
				if (operType== 1 && style[0] == type) {
					detailView.setGroupCheckedItem(groupId, style[1]);
				}
			}
		}
	}

    /**
     * Chart type page: twelve buttons, each opening the subtype page for its type; the current
     * type is highlighted when the page changes the current chart.
     */
    protected class ChartTypeOption extends OptionAbstract implements View.OnClickListener
    {

        private View detailView;
        /**
         * Mode passed to the subtype page; comes from the show parameters or back from the subtype
         * page's result.
         */
        private int operType;
        private OptionGroupButton type0Button;
        private OptionGroupButton type10Button;
        private OptionGroupButton type11Button;
        private OptionGroupButton type1Button;
        private OptionGroupButton type2Button;
        private OptionGroupButton type3Button;
        private OptionGroupButton type4Button;
        private OptionGroupButton type5Button;
        private OptionGroupButton type6Button;
        private OptionGroupButton type7Button;
        private OptionGroupButton type8Button;
        private OptionGroupButton type9Button;

        // Clears the highlight of every chart type button
        private void initState()
        {
            // Every button goes back to a transparent background before one may be highlighted.
            type0Button.setBackgroundColor(ViewControllerBase.this.activity.getResources().getColor(com.syrotro.office.ui.phone.R.color._phone_transparent));
            type1Button.setBackgroundColor(ViewControllerBase.this.activity.getResources().getColor(com.syrotro.office.ui.phone.R.color._phone_transparent));
            type2Button.setBackgroundColor(ViewControllerBase.this.activity.getResources().getColor(com.syrotro.office.ui.phone.R.color._phone_transparent));
            type3Button.setBackgroundColor(ViewControllerBase.this.activity.getResources().getColor(com.syrotro.office.ui.phone.R.color._phone_transparent));
            type4Button.setBackgroundColor(ViewControllerBase.this.activity.getResources().getColor(com.syrotro.office.ui.phone.R.color._phone_transparent));
            type5Button.setBackgroundColor(ViewControllerBase.this.activity.getResources().getColor(com.syrotro.office.ui.phone.R.color._phone_transparent));
            type6Button.setBackgroundColor(ViewControllerBase.this.activity.getResources().getColor(com.syrotro.office.ui.phone.R.color._phone_transparent));
            type7Button.setBackgroundColor(ViewControllerBase.this.activity.getResources().getColor(com.syrotro.office.ui.phone.R.color._phone_transparent));
            type8Button.setBackgroundColor(ViewControllerBase.this.activity.getResources().getColor(com.syrotro.office.ui.phone.R.color._phone_transparent));
            type9Button.setBackgroundColor(ViewControllerBase.this.activity.getResources().getColor(com.syrotro.office.ui.phone.R.color._phone_transparent));
            type10Button.setBackgroundColor(ViewControllerBase.this.activity.getResources().getColor(com.syrotro.office.ui.phone.R.color._phone_transparent));
            type11Button.setBackgroundColor(ViewControllerBase.this.activity.getResources().getColor(com.syrotro.office.ui.phone.R.color._phone_transparent));
        }

        public View getView()
        {
            return detailView;
        }

        public void onClick(View view)
        {
            // Opens the subtype page for a result with {mode, tag of the clicked button}; the tag
            // holds the type as a string.
            showOptionForResult(com.syrotro.office.ui.phone.R.id.yozo_ui_option_id_chart_type_subtype, new Object[] {operType, view.getTag()});
        }

        /**
         * The subtype page returns its mode, 1, when it changed the current chart.
         */
        void onResult(int id, Object result)
        {
            if(result != null)
                operType = ((Integer)result).intValue();
        }

        /**
         * A non-null state replaces the mode; otherwise the mode from earlier visits or results
         * stays.
         */
        void setViewState(Object state)
        {
            if(state != null)
                operType = ((Integer)state).intValue();
            initState();
            if(operType == 1)
            {
                // Highlight the button of the current chart type
                OptionGroupButton selectedButton;
                // 0x9c is 156, the action that answers the chart type first; a type outside 0 to
                // 11 leaves every button plain.
                switch(((int[])ViewControllerBase.this.getActionValue(0x9c))[0])
                {
                case 0:
                    selectedButton = type0Button;
                    break;
                case 1:
                    selectedButton = type1Button;
                    break;
                case 2:
                    selectedButton = type2Button;
                    break;
                case 3:
                    selectedButton = type3Button;
                    break;
                case 4:
                    selectedButton = type4Button;
                    break;
                case 5:
                    selectedButton = type5Button;
                    break;
                case 6:
                    selectedButton = type6Button;
                    break;
                case 7:
                    selectedButton = type7Button;
                    break;
                case 8:
                    selectedButton = type8Button;
                    break;
                case 9:
                    selectedButton = type9Button;
                    break;
                case 10:
                    selectedButton = type10Button;
                    break;
                case 11:
                    selectedButton = type11Button;
                    break;
                default:
                    return;
                }
                selectedButton.setBackgroundColor(ViewControllerBase.this.activity.getResources().getColor(com.syrotro.office.ui.phone.R.color.yozo_ui_option_background_color_pressed));
            }
        }

        ChartTypeOption()
        {
            super(ViewControllerBase.this.activity.getResources().getString(com.syrotro.office.ui.phone.R.string.yozo_ui_ss_option_name_chart_type));
            detailView = View.inflate(ViewControllerBase.this.activity, com.syrotro.office.ui.phone.R.layout.yozo_ui_option_page_layout_ss_chart_type, null);
            type0Button = (OptionGroupButton)detailView.findViewById(com.syrotro.office.ui.phone.R.id.yozo_ui_ss_option_id_chart_type_0);
            type1Button = (OptionGroupButton)detailView.findViewById(com.syrotro.office.ui.phone.R.id.yozo_ui_ss_option_id_chart_type_1);
            type2Button = (OptionGroupButton)detailView.findViewById(com.syrotro.office.ui.phone.R.id.yozo_ui_ss_option_id_chart_type_2);
            type3Button = (OptionGroupButton)detailView.findViewById(com.syrotro.office.ui.phone.R.id.yozo_ui_ss_option_id_chart_type_3);
            type4Button = (OptionGroupButton)detailView.findViewById(com.syrotro.office.ui.phone.R.id.yozo_ui_ss_option_id_chart_type_4);
            type5Button = (OptionGroupButton)detailView.findViewById(com.syrotro.office.ui.phone.R.id.yozo_ui_ss_option_id_chart_type_5);
            type6Button = (OptionGroupButton)detailView.findViewById(com.syrotro.office.ui.phone.R.id.yozo_ui_ss_option_id_chart_type_6);
            type7Button = (OptionGroupButton)detailView.findViewById(com.syrotro.office.ui.phone.R.id.yozo_ui_ss_option_id_chart_type_7);
            type8Button = (OptionGroupButton)detailView.findViewById(com.syrotro.office.ui.phone.R.id.yozo_ui_ss_option_id_chart_type_8);
            type9Button = (OptionGroupButton)detailView.findViewById(com.syrotro.office.ui.phone.R.id.yozo_ui_ss_option_id_chart_type_9);
            type10Button = (OptionGroupButton)detailView.findViewById(com.syrotro.office.ui.phone.R.id.yozo_ui_ss_option_id_chart_type_10);
            type11Button = (OptionGroupButton)detailView.findViewById(com.syrotro.office.ui.phone.R.id.yozo_ui_ss_option_id_chart_type_11);
            type0Button.setOnClickListener(this);
            type1Button.setOnClickListener(this);
            type2Button.setOnClickListener(this);
            type3Button.setOnClickListener(this);
            type4Button.setOnClickListener(this);
            type5Button.setOnClickListener(this);
            type6Button.setOnClickListener(this);
            type7Button.setOnClickListener(this);
            type8Button.setOnClickListener(this);
            type9Button.setOnClickListener(this);
            type10Button.setOnClickListener(this);
            type11Button.setOnClickListener(this);
        }
    }

    /**
     * Border line style page for cells; the chosen style is returned as a result, not sent as an
     * action.
     */
    public class SsEditCellBorderStyleOption extends OptionAbstract
        implements OptionGroupRecyclerView.Callback
    {

        private View detailView;
        /**
         * Style ids for application type 0, by style index.
         */
        public final int BORDER_LINE_STYLE_IDS[] = {
            0, 1, 2, 2, 4, 5, 2, 4, 5, 0, 
            0, 6
        };
        /**
         * Style ids for the other application types, by the same index.
         */
        public final int BORDER_LINE_STYLE_IDS_TABLE[] = {
            1, 2, 3, 4, 5, 6, 3, 5, 6, 1, 
            1, 7
        };
        /**
         * Line width for each style index, shared by both id tables.
         */
        public final float BORDER_LINE_THNS[] = {
            0.75F, 0.25F, 0.25F, 0.5F, 0.5F, 0.75F, 1.5F, 1.5F, 1.5F, 1.5F, 
            2.25F, 0.75F
        };

        void setViewState(Object state)
        {
        }

        public void onItemClicked(OptionGroupRecyclerView view, int itemId)
        {
        }

        public void onItemCheckedChanged(OptionGroupRecyclerView view, int itemId, boolean checked)
        {
        }

        public View getView()
        {
            return detailView;
        }

        /**
         * Maps the checked item to an index from 0 to 11, falling back to 0, and returns {style
         * id, width}: style 07 gives index 6, so {2, 1.5} for type 0 and {3, 1.5} otherwise.
         */
        public void onGroupCheckedChanged(OptionGroupRecyclerView view, int groupId, int checkedId)
        {
            if(groupId == com.syrotro.office.ui.phone.R.id.yozo_ui_ss_option_id_cell_border_style_group)
            {
                int styleIndex;
                if(checkedId == com.syrotro.office.ui.phone.R.id.yozo_ui_ss_option_id_cell_border_style01)
                    styleIndex = 0;
                else
                if(checkedId == com.syrotro.office.ui.phone.R.id.yozo_ui_ss_option_id_cell_border_style02)
                    styleIndex = 1;
                else
                if(checkedId == com.syrotro.office.ui.phone.R.id.yozo_ui_ss_option_id_cell_border_style03)
                    styleIndex = 2;
                else
                if(checkedId == com.syrotro.office.ui.phone.R.id.yozo_ui_ss_option_id_cell_border_style04)
                    styleIndex = 3;
                else
                if(checkedId == com.syrotro.office.ui.phone.R.id.yozo_ui_ss_option_id_cell_border_style05)
                    styleIndex = 4;
                else
                if(checkedId == com.syrotro.office.ui.phone.R.id.yozo_ui_ss_option_id_cell_border_style06)
                    styleIndex = 5;
                else
                if(checkedId == com.syrotro.office.ui.phone.R.id.yozo_ui_ss_option_id_cell_border_style07)
                    styleIndex = 6;
                else
                if(checkedId == com.syrotro.office.ui.phone.R.id.yozo_ui_ss_option_id_cell_border_style08)
                    styleIndex = 7;
                else
                if(checkedId == com.syrotro.office.ui.phone.R.id.yozo_ui_ss_option_id_cell_border_style09)
                    styleIndex = 8;
                else
                if(checkedId == com.syrotro.office.ui.phone.R.id.yozo_ui_ss_option_id_cell_border_style10)
                    styleIndex = 9;
                else
                if(checkedId == com.syrotro.office.ui.phone.R.id.yozo_ui_ss_option_id_cell_border_style11)
                    styleIndex = 10;
                else
                if(checkedId == com.syrotro.office.ui.phone.R.id.yozo_ui_ss_option_id_cell_border_style12)
                    styleIndex = 11;
                else
                    styleIndex = 0;
                if(ViewControllerBase.this.activity.getApplicationType() == 0)
                    setResult(new Object[] {
                        Integer.valueOf(BORDER_LINE_STYLE_IDS[styleIndex]), Float.valueOf(BORDER_LINE_THNS[styleIndex])
                    });
                else
                    setResult(new Object[] {
                        Integer.valueOf(BORDER_LINE_STYLE_IDS_TABLE[styleIndex]), Float.valueOf(BORDER_LINE_THNS[styleIndex])
                    });
            }
        }

        SsEditCellBorderStyleOption()
        {
            super(ViewControllerBase.this.activity.getResources().getString(com.syrotro.office.ui.phone.R.string.yozo_ui_ss_option_text_cell_border_style));
            detailView = View.inflate(ViewControllerBase.this.activity, com.syrotro.office.ui.phone.R.layout.yozo_ui_option_page_layout_ss_edit_cell_border_style, null);
            OptionGroupRecyclerView styleView = (OptionGroupRecyclerView)detailView.findViewById(com.syrotro.office.ui.phone.R.id.yozo_ui_ss_option_id_cell_border_style);
            // Style 01 starts checked before the callback is set, so nothing is reported for it.
            styleView.setGroupCheckedItem(com.syrotro.office.ui.phone.R.id.yozo_ui_ss_option_id_cell_border_style_group, com.syrotro.office.ui.phone.R.id.yozo_ui_ss_option_id_cell_border_style01);
            styleView.setCallback(this);
        }
    }

    /**
     * Cell border page: choosing a border applies it at once with the line colour and style picked
     * on the colour and style pages it opens.
     */
    public class SsEditCellBorderOption extends OptionAbstract
        implements View.OnClickListener, OptionGroupRecyclerView.Callback
    {

        private View detailView;
        // Maps the chosen border index to the table border index
        private final int TABLE_Border_INDEX[] = {
            0, 3, 13, 10, 4, 6, 7, 9, 5, 8, 
            11, 12
        };
        /**
         * Line colour, set from the colour page's result.
         */
        public int mBorderLineColor;
        /**
         * Line style id, set from the style page's result.
         */
        private int mBorderLineStyle;
        /**
         * Line width, set from the style page's result.
         */
        private float mBorderLineWidthValue;
        /**
         * 0 sends table border indexes, any other value sends the item index; the no-argument
         * constructor uses -1.
         */
        private int type;

        public void onClick(View view)
        {
            // The colour and style buttons open the page whose id equals their own view id, so the
            // answer arrives in onResult under that id.
            showOptionForResult(view.getId(), null);
        }

        public void onItemCheckedChanged(OptionGroupRecyclerView view, int itemId, boolean checked)
        {
        }

        public void onItemClicked(OptionGroupRecyclerView view, int itemId)
        {
            // Maps the clicked border item to an index from 0 to 11, falling back to 0, then
            // applies it through action 0x8e, which is 142, with colour, style and width.
            if(view.getId() == com.syrotro.office.ui.phone.R.id.yozo_ui_ss_option_id_cell_border_group_all)
            {
                int borderIndex;
                if(itemId == com.syrotro.office.ui.phone.R.id.yozo_ui_ss_option_id_cell_border_all_border)
                    borderIndex = 0;
                else
                if(itemId == com.syrotro.office.ui.phone.R.id.yozo_ui_ss_option_id_cell_border_outside_border)
                    borderIndex = 1;
                else
                if(itemId == com.syrotro.office.ui.phone.R.id.yozo_ui_ss_option_id_cell_border_inside_border)
                    borderIndex = 2;
                else
                if(itemId == com.syrotro.office.ui.phone.R.id.yozo_ui_ss_option_id_cell_border_border_none)
                    borderIndex = 3;
                else
                if(itemId == com.syrotro.office.ui.phone.R.id.yozo_ui_ss_option_id_cell_border_top_border)
                    borderIndex = 4;
                else
                if(itemId == com.syrotro.office.ui.phone.R.id.yozo_ui_ss_option_id_cell_border_bottom_border)
                    borderIndex = 5;
                else
                if(itemId == com.syrotro.office.ui.phone.R.id.yozo_ui_ss_option_id_cell_border_left_border)
                    borderIndex = 6;
                else
                if(itemId == com.syrotro.office.ui.phone.R.id.yozo_ui_ss_option_id_cell_border_right_border)
                    borderIndex = 7;
                else
                if(itemId == com.syrotro.office.ui.phone.R.id.yozo_ui_ss_option_id_cell_border_horizontal_border)
                    borderIndex = 8;
                else
                if(itemId == com.syrotro.office.ui.phone.R.id.yozo_ui_ss_option_id_cell_border_vertical_border)
                    borderIndex = 9;
                else
                if(itemId == com.syrotro.office.ui.phone.R.id.yozo_ui_ss_option_id_cell_border_right_oblique_border)
                    borderIndex = 10;
                else
                if(itemId == com.syrotro.office.ui.phone.R.id.yozo_ui_ss_option_id_cell_border_left_oblique_border)
                    borderIndex = 11;
                else
                    borderIndex = 0;
                ViewControllerBase controller;
                Object args[];
                // Type 0 maps the index through the table: the outside border, index 1, becomes 3.
                if(type == 0)
                {
                    controller = ViewControllerBase.this;
                    args = (new Object[] {
                        TABLE_Border_INDEX[borderIndex], Integer.valueOf(mBorderLineColor), Integer.valueOf(mBorderLineStyle), Float.valueOf(mBorderLineWidthValue)
                    });
                } else
                {
                    controller = ViewControllerBase.this;
                    args = (new Object[] {
                        Integer.valueOf(borderIndex), Integer.valueOf(mBorderLineColor), Integer.valueOf(mBorderLineStyle), Float.valueOf(mBorderLineWidthValue)
                    });
                }
                controller.performAction(0x8e, args);
            }
        }

        public void onGroupCheckedChanged(OptionGroupRecyclerView view, int groupId, int checkedId)
        {
        }

        /**
         * The colour page's result is the colour, with the default when it is null; the style
         * page's result is {style id, width}.
         */
        void onResult(int id, Object result)
        {
            if(id == com.syrotro.office.ui.phone.R.id.yozo_ui_ss_option_id_cell_border_color)
            {
                mBorderLineColor = result != null ? ((Integer)result).intValue() : g.j.d();
            } else
            if(id == com.syrotro.office.ui.phone.R.id.yozo_ui_ss_option_id_cell_border_style)
            {
                Object values[] = (Object[])result;
                mBorderLineStyle = ((Integer)values[0]).intValue();
                mBorderLineWidthValue = ((Float)values[1]).floatValue();
            }
        }

        void setViewState(Object state)
        {
        }

        public View getView()
        {
            return detailView;
        }

        /**
         * Default page: line style 0, width 0.5 and the default colour.
         */
        SsEditCellBorderOption()
        {
            super(ViewControllerBase.this.activity.getResources().getString(com.syrotro.office.ui.phone.R.string.yozo_ui_ss_option_title_cell_border));
            type = -1;
            detailView = View.inflate(ViewControllerBase.this.activity, com.syrotro.office.ui.phone.R.layout.yozo_ui_option_page_layout_ss_edit_cell_border, null);
            OptionGroupRecyclerView groupView = (OptionGroupRecyclerView)detailView.findViewById(com.syrotro.office.ui.phone.R.id.yozo_ui_ss_option_id_cell_border_group_all);
            groupView.setData(com.syrotro.office.ui.phone.R.array.yozo_ui_option_group_ss_cell_border_group_all);
            groupView.setCallback(this);
            detailView.findViewById(com.syrotro.office.ui.phone.R.id.yozo_ui_ss_option_id_cell_border_color).setOnClickListener(this);
            detailView.findViewById(com.syrotro.office.ui.phone.R.id.yozo_ui_ss_option_id_cell_border_style).setOnClickListener(this);
            mBorderLineColor = g.j.d();
            mBorderLineStyle = 0;
            mBorderLineWidthValue = 0.5F;
        }

        /**
         * Page for a given type: line style 1, width 0.5, the default colour, and a colour icon
         * for app type 1 or for the others.
         */
        SsEditCellBorderOption(int type)
        {
            super(ViewControllerBase.this.activity.getResources().getString(com.syrotro.office.ui.phone.R.string.yozo_ui_ss_option_title_cell_border));
            this.type = -1;
            this.type = type;
            detailView = View.inflate(ViewControllerBase.this.activity, com.syrotro.office.ui.phone.R.layout.yozo_ui_option_page_layout_ss_edit_cell_border, null);
            OptionGroupRecyclerView groupView = (OptionGroupRecyclerView)detailView.findViewById(com.syrotro.office.ui.phone.R.id.yozo_ui_ss_option_id_cell_border_group_all);
            groupView.setData(com.syrotro.office.ui.phone.R.array.yozo_ui_option_group_ss_cell_border_group_all);
            groupView.setCallback(this);
            detailView.findViewById(com.syrotro.office.ui.phone.R.id.yozo_ui_ss_option_id_cell_border_color).setOnClickListener(this);
            detailView.findViewById(com.syrotro.office.ui.phone.R.id.yozo_ui_ss_option_id_cell_border_style).setOnClickListener(this);
            ((OptionGroupButton)detailView.findViewById(com.syrotro.office.ui.phone.R.id.yozo_ui_ss_option_id_cell_border_color)).setIconRes(MainApp.getInstance().getAppType() == 1
                    ? com.syrotro.office.ui.phone.R.drawable.yozo_ui_option_icon_wp_cell_border_line_color
                    : com.syrotro.office.ui.phone.R.drawable.yozo_ui_option_icon_pg_cell_border_line_color);
            mBorderLineColor = g.j.d();
            mBorderLineStyle = 1;
            mBorderLineWidthValue = 0.5F;
        }
    }

    /**
     * Border width page with a horizontal number picker; reading and writing the width is left to
     * subclasses.
     */
    abstract class ObjectBorderWidthOption extends OptionAbstract
        implements HorizontalNumberPicker.Callback
    {

        private View detailView;
        private HorizontalNumberPicker selectBorderWidth;

        /**
         * A null width leaves the picker where it was.
         */
        void setViewState(Object state)
        {
            Float borderWidth = getBorderWidth();
            if(borderWidth != null)
            {
                System.out.println((new StringBuilder()).append("select value:").append(borderWidth).toString());
                selectBorderWidth.setSelectedValue(borderWidth.floatValue());
            }
        }

        public View getView()
        {
            return detailView;
        }

        /**
         * Only the width picker's changes are passed on.
         */
        public void onValueChanged(HorizontalNumberPicker picker, float value)
        {
            if(picker.getId() == com.syrotro.office.ui.phone.R.id.yozo_ui_option_id_objec_border_width_select)
                onBorderWidthChanged(value);
        }

        abstract Float getBorderWidth();

        abstract void onBorderWidthChanged(float width);

        ObjectBorderWidthOption()
        {
            super(ViewControllerBase.this.activity.getResources().getString(com.syrotro.office.ui.phone.R.string.yozo_ui_pg_option_text_object_border_width));
            detailView = View.inflate(ViewControllerBase.this.activity, com.syrotro.office.ui.phone.R.layout.yozo_ui_option_page_layout_object_border_width, null);
            selectBorderWidth = (HorizontalNumberPicker)detailView.findViewById(com.syrotro.office.ui.phone.R.id.yozo_ui_option_id_objec_border_width_select);
            selectBorderWidth.setCallback(this);
        }
    }

    /**
     * Table delete page; items map to 0 for column, 1 for row and 2 for the whole table.
     */
    abstract class TableDeleteOption extends OptionAbstract implements OptionGroupRecyclerView.Callback{

        private final int[][] DELETE_TABLE = {
                { R.id.yozo_ui_wp_option_id_table_delete_column, 0 },
                { R.id.yozo_ui_wp_option_id_table_delete_row, 1 },
                { R.id.yozo_ui_wp_option_id_table_delete_table, 2 } };

        /**
         * Inflated as a field initialiser, which runs after the superclass constructor and before
         * this constructor's body.
         */
        private OptionGroupRecyclerView detailView = (OptionGroupRecyclerView) View.inflate(activity, R.layout.yozo_ui_option_page_layout_icon_text_mark_list, null);

        TableDeleteOption()
        {
            super(activity.getResources().getString(R.string.yozo_text_delete_table));

            detailView.setData(R.array.yozo_ui_option_group_wp_table_delete_group);
            detailView.setCallback(this);
        }

        @Override
        public View getView()
        {
            return detailView;
        }

        abstract void onInsertChanged(int index);

        @Override
        void setViewState(Object newValue)
        {

        }

        @Override
        public void onGroupCheckedChanged(OptionGroupRecyclerView host, int groupId, int checkedId)
        {

        }

        @Override
        public void onItemCheckedChanged(OptionGroupRecyclerView host, int itemId, boolean isChecked)
        {

        }

        /**
         * Clicks from other views are ignored; an item id not in the table does nothing.
         */
        @Override
        public void onItemClicked(OptionGroupRecyclerView host, int itemId)
        {
            if ( host == detailView) {
                for(int i = 0; i < DELETE_TABLE.length; ++i) {
                    if (itemId == DELETE_TABLE[i][0]) {
                        onInsertChanged(DELETE_TABLE[i][1]);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Table insert page: up, down, left and right map to 0 to 3, with separate item ids for app
     * types 1 and 2.
     */
    abstract class TableInsertOption extends OptionAbstract implements OptionGroupRecyclerView.Callback
    {
        private final int[][] INSERT_TABLE_WP = {{R.id.yozo_ui_wp_option_id_table_insert_up, 0},
                {R.id.yozo_ui_wp_option_id_table_insert_down, 1},
                {R.id.yozo_ui_wp_option_id_table_insert_left, 2},
                {R.id.yozo_ui_wp_option_id_table_insert_right, 3}};

        private final int[][] INSERT_TABLE_PG = {{R.id.yozo_ui_pg_option_id_table_insert_up, 0},
                {R.id.yozo_ui_pg_option_id_table_insert_down, 1},
                {R.id.yozo_ui_pg_option_id_table_insert_left, 2},
                {R.id.yozo_ui_pg_option_id_table_insert_right, 3}};

        private OptionGroupRecyclerView detailView = (OptionGroupRecyclerView) View.inflate(activity, R.layout.yozo_ui_option_page_layout_icon_text_mark_list, null);

        /**
         * App type 1 and 2 each get their own item array; any other type leaves the list without
         * data.
         */
        TableInsertOption()
        {
            super(activity.getResources().getString(R.string.yozo_text_insert_table));

            if (MainApp.getInstance().getAppType() == 1) {
                detailView.setData(R.array.yozo_ui_option_group_wp_table_insert_group);
            } else if (MainApp.getInstance().getAppType() == 2){
                detailView.setData(R.array.yozo_ui_option_group_pg_table_insert_group);
            }
            detailView.setCallback(this);
        }

        @Override
        public View getView()
        {
            return detailView;
        }

        @Override
        void setViewState(Object newValue)
        {
        }

        abstract void onInsertChanged(int index);

        @Override
        public void onGroupCheckedChanged(OptionGroupRecyclerView host, int groupId, int checkedId)
        {
        }

        @Override
        public void onItemCheckedChanged(OptionGroupRecyclerView host, int itemId, boolean isChecked)
        {
        }

        /**
         * App type 1 uses the word processor table and every other type the slides table; an id
         * found in neither leaves -1 and nothing is inserted.
         */
        @Override
        public void onItemClicked(OptionGroupRecyclerView host, int itemId)
        {
            if ( host == detailView) {
                int index = -1;
                if (MainApp.getInstance().getAppType() == 1) {
                    for (int i = 0; i < INSERT_TABLE_WP.length; ++i) {
                        if (itemId == INSERT_TABLE_WP[i][0]) {
                            index = INSERT_TABLE_WP[i][1];
                            break;
                        }
                    }
                } else {
                    for (int i = 0; i < INSERT_TABLE_PG.length; ++i) {
                        if (itemId == INSERT_TABLE_PG[i][0]) {
                            index = INSERT_TABLE_PG[i][1];
                            break;
                        }
                    }
                }

                if (index != -1)
                    onInsertChanged(index);
            }
        }
    }

    /**
     * Table style page: items of a typed array are mapped to table style codes through
     * TABLE_STYLE_INDEX.
     */
    public abstract class WpTableStyleOption extends OptionAbstract implements OptionGroupRecyclerView.Callback
    {

        /**
         * Each row is {style code, item id}; rows come in blocks of five per row of the style
         * grid.
         */
        private final int[][] TABLE_STYLE_INDEX = {
                {10, R.id.yozo_ui_wp_option_id_table_style_01_01},
                {11, R.id.yozo_ui_wp_option_id_table_style_01_02},
                {12, R.id.yozo_ui_wp_option_id_table_style_01_03},
                {13, R.id.yozo_ui_wp_option_id_table_style_01_04},
                {14, R.id.yozo_ui_wp_option_id_table_style_01_05},

                {17, R.id.yozo_ui_wp_option_id_table_style_02_01},
                {24, R.id.yozo_ui_wp_option_id_table_style_02_02},
                {31, R.id.yozo_ui_wp_option_id_table_style_02_03},
                {38, R.id.yozo_ui_wp_option_id_table_style_02_04},
                {45, R.id.yozo_ui_wp_option_id_table_style_02_05},

                {18, R.id.yozo_ui_wp_option_id_table_style_03_01},
                {25, R.id.yozo_ui_wp_option_id_table_style_03_02},
                {32, R.id.yozo_ui_wp_option_id_table_style_03_03},
                {39, R.id.yozo_ui_wp_option_id_table_style_03_04},
                {46, R.id.yozo_ui_wp_option_id_table_style_03_05},

                {19, R.id.yozo_ui_wp_option_id_table_style_04_01},
                {26, R.id.yozo_ui_wp_option_id_table_style_04_02},
                {33, R.id.yozo_ui_wp_option_id_table_style_04_03},
                {40, R.id.yozo_ui_wp_option_id_table_style_04_04},
                {47, R.id.yozo_ui_wp_option_id_table_style_04_05},

                {20, R.id.yozo_ui_wp_option_id_table_style_05_01},
                {27, R.id.yozo_ui_wp_option_id_table_style_05_02},
                {34, R.id.yozo_ui_wp_option_id_table_style_05_03},
                {41, R.id.yozo_ui_wp_option_id_table_style_05_04},
                {48, R.id.yozo_ui_wp_option_id_table_style_05_05},

                {21, R.id.yozo_ui_wp_option_id_table_style_06_01},
                {28, R.id.yozo_ui_wp_option_id_table_style_06_02},
                {35, R.id.yozo_ui_wp_option_id_table_style_06_03},
                {42, R.id.yozo_ui_wp_option_id_table_style_06_04},
                {49, R.id.yozo_ui_wp_option_id_table_style_06_05},

                {22, R.id.yozo_ui_wp_option_id_table_style_07_01},
                {29, R.id.yozo_ui_wp_option_id_table_style_07_02},
                {36, R.id.yozo_ui_wp_option_id_table_style_07_03},
                {43, R.id.yozo_ui_wp_option_id_table_style_07_04},
                {50, R.id.yozo_ui_wp_option_id_table_style_07_05},

                {23, R.id.yozo_ui_wp_option_id_table_style_08_01},
                {30, R.id.yozo_ui_wp_option_id_table_style_08_02},
                {37, R.id.yozo_ui_wp_option_id_table_style_08_03},
                {44, R.id.yozo_ui_wp_option_id_table_style_08_04},
                {51, R.id.yozo_ui_wp_option_id_table_style_08_05}
        };

        /**
         * Item resource id to its position in the typed array; only even positions are items.
         */
        private SparseIntArray allStyle = new SparseIntArray();

        private View detailView = View.inflate(activity, R.layout.yozo_ui_option_page_layout_wp_table_style_item, null);

        OptionGroupRecyclerView tableStyleAll;

        WpTableStyleOption()
        {
            super(activity.getString(R.string.yozo_ui_option_table_style));
            tableStyleAll = detailView.findViewById(R.id.yozo_ui_options_table_style_all);
            tableStyleAll.setCallback(this);
            TypedArray tA = activity.getResources().obtainTypedArray(R.array.yozo_ui_main_option_group_wp_table_style_group);
            int count = tA.length();
            // Only every other array entry is an item, so the item at position 4 is stored as 4
            // and later halved to row 2, style 12.
            for (int i = 0; i < count; i+=2) {
                allStyle.put(tA.getResourceId(i, 0), i);
            }
            tA.recycle();

        }


        @Override
        public View getView() {
            return detailView;
        }

        abstract int getTableStyle();

        abstract void onTableStyleChanged(int index);

        @Override
        void setViewState(Object newValue)
        {
            // The current style is found by code and the row index is passed as the checked item,
            // -1 when the code is not in the table.
            int value = getTableStyle();
            int id = -1;

            for(int i = 0; i < TABLE_STYLE_INDEX.length; ++i)
            {
                if(TABLE_STYLE_INDEX[i][0] == value)
                {
                    id = i;
                    break;
                }
            }
            tableStyleAll.setGroupCheckedItem(R.id.yozo_ui_wp_option_id_table_style_group_all, id);
        }

        /**
         * Only the all-styles view is handled; SparseIntArray.get answers 0 for an unknown id,
         * which gives row 0 and style 10.
         */
        @Override
        public void onGroupCheckedChanged(OptionGroupRecyclerView host, int groupId, int checkedId) {
            if (host.getId() == R.id.yozo_ui_options_table_style_all) {
                int index = allStyle.get(checkedId) / 2;
                onTableStyleChanged(TABLE_STYLE_INDEX[index][0]);
            }

        }

        @Override
        public void onItemCheckedChanged(OptionGroupRecyclerView host, int itemId, boolean isChecked) {

        }

        /**
         * Clicks use the same mapping and also apply the style.
         */
        @Override
        public void onItemClicked(OptionGroupRecyclerView host, int itemId) {
            int index = allStyle.get(itemId) / 2;
            onTableStyleChanged(TABLE_STYLE_INDEX[index][0]);
        }
    }

    /**
     * Table insert page by style: a click inserts a table with the chosen style through action 40.
     */
    public class WpInsertTableOption extends OptionAbstract implements OptionGroupRecyclerView.Callback
    {

        /**
         * Style codes in item order, matching the first column of WpTableStyleOption's table.
         */
        private int[] TABLE_STYLE_INDEX = {
                10,11,12,13,14,
                17,24,31,38,45,
                18,25,32,39,46,
                19,26,33,40,47,
                20,27,34,41,48,
                21,28,35,42,49,
                22,29,36,43,50,
                23,30,37,44,51
        };

        private SparseIntArray allStyle = new SparseIntArray();

        private OptionGroupRecyclerView detailView = (OptionGroupRecyclerView) View.inflate(activity, R.layout.yozo_ui_option_page_layout_wp_insert_table_style_item, null);

        WpInsertTableOption(){
            super(activity.getString(R.string.yozo_ui_option_table_style));
            detailView.setCallback(this);

            TypedArray tA = activity.getResources().obtainTypedArray(R.array.yozo_ui_main_option_group_wp_table_style_group);
            int count = tA.length();
            for (int i = 0; i < count; i+=2) {
                allStyle.put(tA.getResourceId(i, 0), i);
            }
            tA.recycle();
        }

        @Override
        public View getView() {
            return detailView;
        }

        @Override
        void setViewState(Object newValue) {

        }

        @Override
        public void onGroupCheckedChanged(OptionGroupRecyclerView host, int groupId, int checkedId) {

        }

        @Override
        public void onItemCheckedChanged(OptionGroupRecyclerView host, int itemId, boolean isChecked) {

        }

        @Override
        public void onItemClicked(OptionGroupRecyclerView host, int itemId) {
            // Position 10 in the typed array gives index 5 and style 17.
            int index = allStyle.get(itemId) / 2;
            activity.performAction(40, TABLE_STYLE_INDEX[index]);
        }
    }

    /**
     * Shadow and 3D effect page; codes from the engine are mapped to item ids and back through the
     * two tables.
     */
    abstract class ObjectEffectOption extends OptionAbstract implements OptionGroupRecyclerView.Callback
    {
        /**
         * Each row is {item id, shadow code}; items are not in code order.
         */
        private int[][] EFFECT_SHADOW_MAP = {
                { R.id.yozo_ui_option_id_object_effect_shadow_01, 1 },
                { R.id.yozo_ui_option_id_object_effect_shadow_02, 3 },
                { R.id.yozo_ui_option_id_object_effect_shadow_03, 9 },
                { R.id.yozo_ui_option_id_object_effect_shadow_04, 7 },
                { R.id.yozo_ui_option_id_object_effect_shadow_05, 19 },
                { R.id.yozo_ui_option_id_object_effect_shadow_06, 20 },
                { R.id.yozo_ui_option_id_object_effect_shadow_07, 21 },
                { R.id.yozo_ui_option_id_object_effect_shadow_08, 0 }
        };

        /**
         * Each row is {item id, 3D code}.
         */
        private int[][] EFFECT_3D_MAP = {
                { R.id.yozo_ui_option_id_object_effect_3d_01, 0 },
                { R.id.yozo_ui_option_id_object_effect_3d_02, 1 },
                { R.id.yozo_ui_option_id_object_effect_3d_03, 14 },
                { R.id.yozo_ui_option_id_object_effect_3d_04, 19 },
                { R.id.yozo_ui_option_id_object_effect_3d_05, 18 },
                { R.id.yozo_ui_option_id_object_effect_3d_06, 15 },
                { R.id.yozo_ui_option_id_object_effect_3d_07, 3 },
                { R.id.yozo_ui_option_id_object_effect_3d_08, 20 }
        };

        /**
         * Field initialisers run in order before the constructor body, so detailView is inflated
         * before the two lists and the label are looked up in it.
         */
        private View detailView = View.inflate(activity, R.layout.yozo_ui_option_page_layout_object_effect, null);
        private OptionGroupRecyclerView effectShadowView = detailView.findViewById(R.id.yozo_ui_option_id_object_effect_shadow);
        private OptionGroupRecyclerView effect3dView = detailView.findViewById(R.id.yozo_ui_option_id_object_effect_3d);
        private TextView effect3dTextView = detailView.findViewById(R.id.yozo_ui_option_id_object_effect_3d_tv);


        ObjectEffectOption()
        {
            super(activity.getResources().getString(R.string.yozo_ui_pg_option_text_object_effect));
            effectShadowView.setCallback(this);
            effect3dView.setCallback(this);
        }

        @Override
        public View getView()
        {
            return detailView;
        }

        abstract Integer getShadow();

        abstract void onShadowChanged(int index);

        abstract Integer get3D();

        abstract void on3DChanged(int index);

        @Override
        void setViewState(Object newValue)
        {
            Integer v = -1;
            v = (Integer) getActionValue(116);//阴影
            // Action 116 picks the shadow item set: 20 gives the first array, anything else the
            // second.
            if(v == 20)
            {
                effectShadowView.setData(R.array.yozo_ui_option_group_object_effect_shadow_group);
            }
            else
            {
                effectShadowView.setData(R.array.yozo_ui_option_group_object_effect_shadow_group2);
            }

            v = getShadow();
            int id = -1;

            // A shadow code not in the table, or none, checks nothing (-1).
            if(v != null)
            {
                for(int i = 0; i < EFFECT_SHADOW_MAP.length; ++i)
                {
                    if(v == EFFECT_SHADOW_MAP[i][1])
                    {
                        id = EFFECT_SHADOW_MAP[i][0];
                        break;
                    }
                }
            }

            effectShadowView.setGroupCheckedItem(R.id.yozo_ui_option_id_object_effect_shadow_group, id);

            // The 3D part is shown when action 117 says the object can have it and the kind from
            // 533 is not 10; kind 10 hides it.
            boolean bIncludeEffect3D = (boolean) getActionValue(117);//3D效果

            v = (Integer) getActionValue(533);//效果
            if(v == 10)
            {
                bIncludeEffect3D = false;
            }

            if(bIncludeEffect3D)
            {
                effect3dTextView.setVisibility(View.VISIBLE);
                effect3dView.setVisibility(View.VISIBLE);

                v = get3D();
                id = -1;

                if(v != null)
                {
                    for(int i = 0; i < EFFECT_3D_MAP.length; ++i)
                    {
                        if(v == EFFECT_3D_MAP[i][1])
                        {
                            id = EFFECT_3D_MAP[i][0];
                            break;
                        }
                    }
                }

                effect3dView.setGroupCheckedItem(R.id.yozo_ui_option_id_object_effect_3d_group, id);
            }
            else
            {
                effect3dTextView.setVisibility(View.GONE);
                effect3dView.setVisibility(View.GONE);
            }
        }

        @Override
        public void onGroupCheckedChanged(OptionGroupRecyclerView host, int groupId, int checkedId)
        {
            // A checked shadow or 3D item is turned back into its code and passed on; unknown
            // items do nothing.
            if(host.getId() == R.id.yozo_ui_option_id_object_effect_shadow)
            {
                for(int i = 0; i < EFFECT_SHADOW_MAP.length; ++i)
                {
                    if(checkedId == EFFECT_SHADOW_MAP[i][0])
                    {
                        onShadowChanged(EFFECT_SHADOW_MAP[i][1]);
                        break;
                    }
                }
            }
            else if(host.getId() == R.id.yozo_ui_option_id_object_effect_3d)
            {
                for(int i = 0; i < EFFECT_3D_MAP.length; ++i)
                {
                    if(checkedId == EFFECT_3D_MAP[i][0])
                    {
                        on3DChanged(EFFECT_3D_MAP[i][1]);
                        break;
                    }
                }
            }
        }

        @Override
        public void onItemCheckedChanged(OptionGroupRecyclerView host, int itemId, boolean isChecked)
        {

        }

        @Override
        public void onItemClicked(OptionGroupRecyclerView host, int itemId)
        {

        }
    }

    /**排版*/
    public class TableObjectLayerOption extends OptionAbstract implements OptionGroupRecyclerView.Callback {
        /**
         * Style type that shows the full layer list including the text-wrapping items.
         */
        private static final int LAYER_IN_WP = 0;

        /**
         * Its layout root is the recycler view; the list depends on the style type.
         */
        private OptionGroupRecyclerView detailView;
        //绑定层次各个按钮与层次类型的关系
        private final int[][] LAYER_MAP = {
                {R.id.yozo_ui_wp_option_id_picture_layer_move_up, 2},
                {R.id.yozo_ui_wp_option_id_picture_layer_move_top, 4},
                {R.id.yozo_ui_wp_option_id_picture_layer_move_down, 1},
                {R.id.yozo_ui_wp_option_id_picture_layer_move_bottom, 3},
                {R.id.yozo_ui_wp_option_id_picture_layer_under_text, 6},
                {R.id.yozo_ui_wp_option_id_picture_layer_above_text, 5},
        };

        /**
         * A main page (super(true)) with no title.
         */
        TableObjectLayerOption(int styleType) {
            //noinspection ConstantConditions
            super(true);
            detailView = (OptionGroupRecyclerView) View.inflate(activity, R.layout.yozo_ui_option_page_layout_icon_text_mark_list, null);
            // Style 0 gets the full list; any other value the list without the text items.
            if (styleType == LAYER_IN_WP) {
                detailView.setData(R.array.yozo_ui_option_group_wp_layer_group);
            } else {
                detailView.setData(R.array.yozo_ui_option_group__wp_layer_without_text_group);
            }

            detailView.setCallback(this);
        }

        @Override
        public View getView() {
            return detailView;
        }

        @Override
        void setViewState(Object params) {
        }

        @Override
        public void onItemClicked(OptionGroupRecyclerView view, int actionId) {
            // Clicks from other views, or items not in the table, do nothing; a match sends its
            // layer code through action 119.
            if (view == detailView) {
                for (int i = 0; i < LAYER_MAP.length; i++) {
                    if (actionId == LAYER_MAP[i][0]) {
                        //层次
                        onLayerChanged(LAYER_MAP[i][1]);
                        break;
                    }
                }
            }
        }

        @Override
        public void onItemCheckedChanged(OptionGroupRecyclerView view, int actionId, boolean checked) {
        }

        @Override
        public void onGroupCheckedChanged(OptionGroupRecyclerView view, int actionId, int groupId) {
        }

        //层布局，适配
        void onLayerChanged(int layerType) {
            ViewControllerBase.this.performAction(119, layerType);
        }
    }

    /**
     * Detail page version of the layer list, titled; what happens with a layer code is left to
     * subclasses.
     */
    abstract class ObjectLayerOption extends OptionAbstract implements OptionGroupRecyclerView.Callback {
        private static final int LAYER_IN_WP = 0;

        private OptionGroupRecyclerView detailView;

        //绑定层次各个按钮与层次类型的关系
        private final int[][] LAYER_MAP = {
                {R.id.yozo_ui_wp_option_id_picture_layer_move_up, 2},
                {R.id.yozo_ui_wp_option_id_picture_layer_move_top, 4},
                {R.id.yozo_ui_wp_option_id_picture_layer_move_down, 1},
                {R.id.yozo_ui_wp_option_id_picture_layer_move_bottom, 3},
                {R.id.yozo_ui_wp_option_id_picture_layer_under_text, 6},
                {R.id.yozo_ui_wp_option_id_picture_layer_above_text, 5},
        };

        /**
         * Same list choice as TableObjectLayerOption: 0 gives the full list.
         */
        ObjectLayerOption(int styleType) {
            //noinspection ConstantConditions
            super(activity.getResources().getString(R.string.yozo_ui_wp_option_text_shape_layer));
            detailView = (OptionGroupRecyclerView) View.inflate(activity, R.layout.yozo_ui_option_page_layout_icon_text_mark_list, null);
            if (styleType == LAYER_IN_WP) {
                detailView.setData(R.array.yozo_ui_option_group_wp_layer_group);
            } else {
                detailView.setData(R.array.yozo_ui_option_group__wp_layer_without_text_group);
            }

            detailView.setCallback(this);
        }

        @Override
        public View getView() {
            return detailView;
        }

        @Override
        void setViewState(Object params) {
        }

        @Override
        public void onItemClicked(OptionGroupRecyclerView view, int actionId) {
            // Maps the clicked item to its layer code, e.g. move to top gives 4.
            if (view == detailView) {
                for (int i = 0; i < LAYER_MAP.length; i++) {
                    if (actionId == LAYER_MAP[i][0]) {
                        //层次
                        onLayerChanged(LAYER_MAP[i][1]);
                        break;
                    }
                }
            }
        }

        @Override
        public void onItemCheckedChanged(OptionGroupRecyclerView view, int actionId, boolean checked) {
        }

        @Override
        public void onGroupCheckedChanged(OptionGroupRecyclerView view, int actionId, int groupId) {
        }

        //层布局，适配
        abstract void onLayerChanged(int layerType);

    }

    /** 文字环绕样式*/
    abstract class ObjectSurroundOption extends OptionAbstract implements OptionGroupRecyclerView.Callback {
        //绑定环绕按钮与环绕类型的关系
        private final int[][] SURROUND_MAP = {
                 {R.id.yozo_ui_wp_option_id_picture_surround_embed, 0},   //嵌入型
                 {R.id.yozo_ui_wp_option_id_picture_surround_around, 1},  //四周型
                 {R.id.yozo_ui_wp_option_id_picture_surround_compact, 2},  //紧密型
                 {R.id.yozo_ui_wp_option_id_picture_surround_under_text, 3},   //衬于文字之下
                 {R.id.yozo_ui_wp_option_id_picture_surround_above_text, 4},     //浮于文字上方
        };

        /**
         * Recycler view with the text wrapping list.
         */
        private OptionGroupRecyclerView detailView;

        /**
         * Text wrapping page: five items map to codes 0 to 4.
         */
        ObjectSurroundOption() {
            //noinspection ConstantConditions
            super(activity.getResources().getString(R.string.yozo_ui_wp_option_text_shape_surround));
            detailView = (OptionGroupRecyclerView) View.inflate(activity, R.layout.yozo_ui_option_page_layout_icon_text_mark_list, null);
            detailView.setData(R.array.yozo_ui_option_group_wp_surround_group);//约束类型图片list
            detailView.setCallback(this);
        }

        @Override
        public View getView() {
            return detailView;
        }

        abstract Integer getSurround();

        /**
         * The current wrapping is read from subclasses; a code not in the table, or none, checks
         * nothing (-1).
         */
        @Override
        void setViewState(Object params) {
            Integer surround = getSurround();
            int groupId = -1;
            if (surround != null) {
                for (int i = 0; i < SURROUND_MAP.length; i++) {
                    if (surround == SURROUND_MAP[i][1]) {
                        groupId = SURROUND_MAP[i][0];
                        break;
                    }
                }
            }
            detailView.setGroupCheckedItem(R.id.yozo_ui_wp_option_id_picture_surround_group, groupId);
        }

        @Override
        public void onItemClicked(OptionGroupRecyclerView view,  int actionId) {
        }

        @Override
        public void onItemCheckedChanged(OptionGroupRecyclerView view, int actionId, boolean checked) {
        }

        /**文字环绕样式*/
        abstract void onSurroundChanged(int surRoundSty);

        /**
         * A checked item from this view is turned into its code, e.g. compact gives 2.
         */
        @Override
        public void onGroupCheckedChanged(OptionGroupRecyclerView view, int actionId, int groupId) {
            if (view == detailView) {
                for (int i = 0; i < SURROUND_MAP.length; i++) {
                    if (groupId == SURROUND_MAP[i][0]) {
                        //环绕
                        onSurroundChanged(SURROUND_MAP[i][1]);
                        break;
                    }
                }
            }
        }

    }

    /**更多内置形状*/
    abstract class MoreShapeOption extends OptionAbstract {
        /**
         * Root of the page: the shape list and the recently used list.
         */
        private View detailView;
        private View contentView;

        /**
         * Grid of all insertable shapes, six columns wide.
         */
        private RecyclerView mainView;
        private TextView mainTitle;
        /**
         * Adapter for the full list; item tags are positions in the base lists.
         */
        private InsertShapeItemAdapter baseAdapter;

        /**
         * Grid of recently used shapes, shown only when there are any.
         */
        private RecyclerView subView;
        private TextView subTitle;
        /**
         * Adapter for the recent list; item tags are positions in currentShapeTypeList.
         */
        private InsertShapeItemAdapter currentAdapter;

        //存储默认形状的drawable 资源id
        private ArrayList<Integer> baseShapeDrawableList = new ArrayList<>();
        //存储默认形状的int 类型的集合
        private ArrayList<int[]> baseShapeTypeList = new ArrayList<int[]>() {
            {
                // Entry i gives the shape {kind, subtype} for drawable i of the typed array; the
                // two lists must stay in the same order.
                add(new int[]{1, 1});
                add(new int[]{1, 2});
                add(new int[]{1, 3});
                add(new int[]{1, 4});
                add(new int[]{1, 5});
                add(new int[]{1, 6});
                // {8, 0} is the entry that the createOptionInstance override inserts through
                // action 39 instead of 38.
                add(new int[]{8, 0});
                add(new int[]{2, 9});
                add(new int[]{2, 7});
                add(new int[]{2, 8});
                add(new int[]{2, 2});
                add(new int[]{2, 35});
                add(new int[]{2, 4});
                add(new int[]{2, 1});
                add(new int[]{2, 5});
                add(new int[]{2, 12});
                add(new int[]{4, 10});
                add(new int[]{2, 46});
                add(new int[]{5, 3});
                add(new int[]{5, 4});
                add(new int[]{5, 15});
                add(new int[]{5, 16});
                add(new int[]{5, 10});
                add(new int[]{5, 13});
                add(new int[]{3, 17});
                add(new int[]{3, 3});
                add(new int[]{3, 5});
                add(new int[]{3, 20});
                add(new int[]{3, 13});
                add(new int[]{3, 23});
                add(new int[]{4, 7});
                add(new int[]{4, 8});
                add(new int[]{4, 9});
                add(new int[]{4, 5});
                add(new int[]{4, 23});
                add(new int[]{4, 26});
                add(new int[]{6, 1});
                add(new int[]{6, 2});
                add(new int[]{6, 3});
                add(new int[]{6, 4});
                add(new int[]{6, 8});
                add(new int[]{6, 7});
            }
        };

        //也存储当前用过的形状的id 集合
        private ArrayList<Integer> currentShapeIndexList;
        //也存储当前用过的形状的 集合
        private ArrayList<int[]> currentShapeTypeList = new ArrayList<>();


        /**
         * Stored recent shapes under the "Yozo_InsertShape" file, created on each setViewState.
         */
        private SharePrefsHelper sharePrefsHelper;

        MoreShapeOption() {
            //noinspection ConstantConditions
            super(activity.getResources().getString(R.string.yozo_ui_pg_option_text_object_shape));
            detailView = View.inflate(activity, R.layout.yozo_ui_option_page_layout_more_shape, null);
            contentView = detailView;

            mainView = (RecyclerView) contentView.findViewById(R.id.yozo_ui_option_id_more_shape_main_container);
            mainTitle = (TextView) contentView.findViewById(R.id.yozo_ui_option_id_more_shape_main_container_title);
            // Both grids use six columns.
            mainView.setLayoutManager(new GridLayoutManager(activity, 6));
            baseAdapter = new InsertShapeItemAdapter(1);

            subView = (RecyclerView) contentView.findViewById(R.id.yozo_ui_option_id_more_shape_sub_container);
            subTitle = (TextView) contentView.findViewById(R.id.yozo_ui_option_id_more_shape_sub_container_title);
            subView.setLayoutManager(new GridLayoutManager(activity, 6));
            currentAdapter = new InsertShapeItemAdapter(2);

            //获取 大栏的drawable
            if (baseShapeDrawableList.size() == 0) {
                // Drawables of every insertable shape, read once from the typed array in order.
                TypedArray ta = activity.getResources().obtainTypedArray(R.array.yozo_ui_popwindow_insert_shape_list);
                for (int i = 0; i < ta.length(); i++) {
                    baseShapeDrawableList.add(ta.getResourceId(i, 0));
                }
                ta.recycle();
            }

            baseAdapter.setShapeDrawableList(baseShapeDrawableList);
            mainView.setAdapter(baseAdapter);
        }

        @Override
        public View getView() {
            return detailView;
        }


        @Override
        //这里要获取前几次插入的形状，并显示
        void setViewState(Object params) {
            // Reads the stored recent indexes from "CurrentShape"; none stored starts an empty
            // list.
            sharePrefsHelper = new SharePrefsHelper(activity, "Yozo_InsertShape");

            currentShapeIndexList = (ArrayList<Integer>) sharePrefsHelper.getObject("CurrentShape");
            if (currentShapeIndexList == null) {
                currentShapeIndexList = new ArrayList<>();
            } else {
                // The recent type list is rebuilt from the stored indexes; it is emptied only when
                // something was stored.
                currentShapeTypeList.clear();
            }

            subView.setAdapter(currentAdapter);
            if (currentShapeIndexList.size() == 0) {
                subTitle.setVisibility(View.GONE);
                subView.setVisibility(View.GONE);
            } else {
                subTitle.setVisibility(View.VISIBLE);
                subView.setVisibility(View.VISIBLE);
                ArrayList<Integer> currentShapeDrawableList = new ArrayList<>();

                //获取,存储当前用过的形状的 集合
                for (int i : currentShapeIndexList) {
                    // Each stored index picks the same position in the drawable and type lists.
                    currentShapeDrawableList.add(baseShapeDrawableList.get(i));
                    currentShapeTypeList.add(baseShapeTypeList.get(i));
                }
                currentAdapter.setShapeDrawableList(currentShapeDrawableList);
            }

        }

        /**
         * Inserts the tapped shape and records it as recently used.
         */
        private void onBaseShapeClick(View v) {
            if (v.getTag() != null) {
                int index = (int) v.getTag();

                // The tag holds the position in the full list.
                int[] typeArr = baseShapeTypeList.get(index);
                //调用底层，插入形状
                insertShape(typeArr);
                //这里要处理当前用过的形状的 集合
                processCurrentShape(index, typeArr);
            }
        }

        /**
         * The tag holds a position in currentShapeTypeList, which follows the order of the stored
         * indexes.
         */
        private void onCurrentShapeClick(View v) {
            if (v.getTag() != null) {
                int index = (int) v.getTag();

                int[] typeArr = currentShapeTypeList.get(index);

                insertShape(typeArr);

            }
        }

        /**
         * Inserts a shape given as {kind, subtype}.
         */
        abstract void insertShape(int[] typeArr);

        private void processCurrentShape(int index, int[] typeArr) {
            // A shape already in the list keeps its place and is not moved to the end.
            if (!currentShapeIndexList.contains(index)) {
                currentShapeIndexList.add(index);
            }
            //当中用到的形状超过六个，要舍去最前面的一个
            if (currentShapeIndexList.size() > 6) {
                // More than six drops the oldest: [1, 2, 3, 4, 5, 6] plus 7 becomes [2, 3, 4, 5,
                // 6, 7]. The recents view is not refreshed until the next setViewState.
                currentShapeIndexList.remove(0);
            }
            sharePrefsHelper.saveObject("CurrentShape", currentShapeIndexList);
        }

        /**
         * Holds one shape image and the list position it shows.
         */
        private class ShapeItemHolder extends RecyclerView.ViewHolder {
            public ImageView imageView;
            /**
             * Position in the drawable list, which may differ from the adapter position in the
             * recents grid.
             */
            public int position;

            public ShapeItemHolder(View itemView) {
                super(itemView);
                imageView = (ImageView) itemView.findViewById(R.id.yozo_ui_option_id_more_shape_item);
            }
        }

        /**
         * 插入形状时的形状适配器
         */
        private class InsertShapeItemAdapter extends RecyclerView.Adapter implements View.OnClickListener {
            /**
             * 1 for the full list, 2 for the recent list, as the inline note says; onClick and
             * onBindViewHolder branch on it.
             */
            private int from;//1 当前列表  2 用户最后使用列表
            public ArrayList<Integer> shapeDrawableList;

            public InsertShapeItemAdapter(int from) {
                this.from = from;
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new ShapeItemHolder(View.inflate(activity, R.layout.yozo_ui_option_page_layout_more_shape_item, null));
            }

            @Override
            public int getItemCount() {
                // No list yet gives an empty grid.
                return shapeDrawableList == null?0:shapeDrawableList.size();
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ShapeItemHolder h = (ShapeItemHolder) holder;
                // The recent list is shown newest first: with stored [3, 10, 6], adapter position
                // 0 shows list position 2, shape 6.
                if (from == 2){
                    h.position = shapeDrawableList.size()-position-1;
                } else {
                    h.position = position;
                }
                h.imageView.setImageResource(shapeDrawableList.get(h.position));

                // The tag carries the list position to onClick; the image gets this adapter as its
                // click listener.
                h.imageView.setTag(h.position);
                h.imageView.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                //插入形状
                if (from == 1) {//从大栏里面插入形状

                    onBaseShapeClick(v);

                } else if (from == 2) {//从用户最近用过的里面插入形状

                    onCurrentShapeClick(v);

                }
            }

            public void setShapeDrawableList(ArrayList<Integer> shapeDrawableList) {
                this.shapeDrawableList = shapeDrawableList;
            }
        }

    }

/** 更多边框设置*/
    abstract class MoreBorderStyleOption extends OptionAbstract implements OptionGroupRecyclerView.Callback {
        //绑定边框按钮与边框类型的关系
        private final int[][] SHAPE_BORDER_STYLE_MAP = {
                {R.id.yozo_ui_option_id_shape_border_style1, 0},
                {R.id.yozo_ui_option_id_shape_border_style2, 1},
                {R.id.yozo_ui_option_id_shape_border_style3, 2},
                {R.id.yozo_ui_option_id_shape_border_style4, 4},
                {R.id.yozo_ui_option_id_shape_border_style5, 3},
                {R.id.yozo_ui_option_id_shape_border_style6, 6},
                {R.id.yozo_ui_option_id_shape_border_style7, 7},
        };

        /**
         * Root of the border style page.
         */
        private RelativeLayout detailView;

        /**
         * Border style page: seven items map to style codes, not in item order.
         */
        MoreBorderStyleOption() {
            //noinspection ConstantConditions
            super(activity.getResources().getString(R.string.yozo_ui_pg_option_text_object_border_type));
            detailView = (RelativeLayout) View.inflate(activity, R.layout.yozo_ui_option_page_shape_border_style, null);
            //边框样式
            OptionGroupRecyclerView shapeBorderType = detailView.findViewById(R.id.yozo_ui_shape_border_type);
            // Only the style list gets the callback; the root view has none.
            shapeBorderType.setCallback(this);
        }

        @Override
        public View getView() {
            return detailView;
        }


        abstract Integer getBorderType();

        @Override
        public void onItemClicked(OptionGroupRecyclerView view, int actionId) {

        }

        @Override
        public void onItemCheckedChanged(OptionGroupRecyclerView view, int actionId, boolean checked) {
        }


        /**
         * The current style from getBorderType is looked up; unboxing means it must not be null.
         */
        @Override
        void setViewState(Object params) {
            int styleType = getBorderType();
            int groupId = 0;
            // Each miss sets -1 and a match stops the loop, so the result is the matching item or
            // -1: code 4 gives style4.
            for (int i = 0; i < SHAPE_BORDER_STYLE_MAP.length; i++) {
                if (styleType == SHAPE_BORDER_STYLE_MAP[i][1]) {
                    groupId = SHAPE_BORDER_STYLE_MAP[i][0];
                    break;
                }
                groupId = -1;
            }
            OptionGroupRecyclerView shapeBorderType = detailView.findViewById(R.id.yozo_ui_shape_border_type);
            shapeBorderType.setGroupCheckedItem(R.id.yozo_ui_option_id_shape_border_style_group, groupId);
        }

        /**
         * Receives the code for the checked item, or -1 for an item not in the table.
         */
        abstract void onBorderStyleChanged(int styleType);

        @Override
        public void onGroupCheckedChanged(OptionGroupRecyclerView view, int actionId, int groupId) {
            // Style5 gives 3 and style4 gives 4.
            int styleType = -1;
            for (int i = 0; i < SHAPE_BORDER_STYLE_MAP.length; i++) {
                if (groupId == SHAPE_BORDER_STYLE_MAP[i][0]) {
                    //边框类型
                    styleType = SHAPE_BORDER_STYLE_MAP[i][1];
                    break;
                }
            }
            onBorderStyleChanged(styleType);
        }
    }
	
	/**
	 * 字体颜色
	 */
	abstract class GridColorOption extends OptionAbstract
			implements View.OnClickListener, ColorPickerDialog.OnColorPickedListener,
			OptionGroupRecyclerView.Callback,
			OptionGroupSeekBar.OnValueChangeListener {
		/**
		 * 是否有透明度
		 */
		private boolean withAlpha;
		/**
		 * 是否有渐变
		 */
		private boolean hasGradient;
		
		/**
		 * The inflated colour page.
		 */
		private View detailView;
		
		/**
		 * Colour shown as selected; set by initView and by palette choices.
		 */
		private int currentColor;
		/**
		 * Alpha from 0 to 100; set by initView and by the slider.
		 */
		private int currentAlpha;
		
		/**
		 * Group id used when checking a palette entry in initView.
		 */
		private int groupCheckedId;
		/**
		 * Palette colours in the order of the typed array; index i is item i of the grid.
		 */
		private int[] allColors;
		
		/* package */
		GridColorOption(String t) {
			// Title only: continues with aa false, giving no alpha slider and no gradient button.
			this(t, false);
		}
		
		/* package */
		GridColorOption(String t, boolean aa) {
			// Continues as the four-argument form with both flags true and aa last, so aa decides
			// the alpha slider and the gradient button stays off.
			this(t, true, true, aa);
		}
		
		/* package */
		GridColorOption(String t, boolean gc, boolean all, boolean aa) {
			// Passes its three flags on shifted one place with false added last: the five-argument
			// form receives circle = gc, gc = all, all = aa and aa = false. So aa here decides the
			// alpha slider and no gradient button is shown.
			this(t, gc, all, aa, false);
		}
		
		/* package */
		GridColorOption(String t, boolean circle, boolean gc, boolean all, boolean aa) {
			// Through the one-, two- and four-argument constructors the last argument reaching
			// here is false, so only a direct five-argument call can show the gradient button; all
			// decides the alpha slider and withAlpha.
			super(t);
			withAlpha = all;
			hasGradient = aa;
			
			groupCheckedId = R.id.yozo_ui_wp_option_id_circle_color_group;

			// Missing colours in the array read as white.
			TypedArray typedArray = activity.getResources().obtainTypedArray(R.array.yozo_ui_option_group_font_color_group_all);
			int length = typedArray.length();
			allColors = new int[length];
			for (int i = 0; i < length; i++) {
				allColors[i] = typedArray.getColor(i, Color.WHITE);
			}
			typedArray.recycle();
			
			int service = R.layout.yozo_ui_option_page_layout_color_all_circle_solid;
			detailView = View.inflate(activity, service, null);
			OptionGroupRecyclerView groupView = detailView.findViewById(R.id.yozo_ui_option_id_color_all);
			// The palette scrolls vertically inside the page.
			groupView.setCanScrollVertically(true);
			groupView.setCallback(this);
			// With all false the whole alpha row is hidden, and withAlpha stays false.
			if (all) {
				OptionGroupSeekBar alphaView = detailView.findViewById(R.id.yozo_ui_option_id_alpha);
				alphaView.setOnValueChangeListener(this);
			} else {
				detailView.findViewById(R.id.yozo_ui_option_alpha_container).setVisibility(View.GONE);
			}

			// With aa false both the gradient button and its divider are hidden.
			if (aa) { // 渐变
				detailView.findViewById(R.id.yozo_ui_option_id_color_gradient).setOnClickListener(this);
			} else {
				detailView.findViewById(R.id.yozo_ui_option_id_color_gradient_div).setVisibility(View.GONE);
				detailView.findViewById(R.id.yozo_ui_option_id_color_gradient).setVisibility(View.GONE);
			}
			
			// 其他颜色
			detailView.findViewById(R.id.yozo_ui_option_id_color_others).setOnClickListener(this);
		}
		
		/**
		 * Checks the palette entry equal to color, -1 when it is not in the palette, sets the
		 * slider to alpha out of 100 and stores both as current.
		 */
		private void initView(int color, int alpha) {
			int index = -1;
			for (int i = 0; i < allColors.length; i++) {
				if (allColors[i] == color) {
					index = i;
					break;
				}
			}
			OptionGroupRecyclerView groupView = detailView.findViewById(R.id.yozo_ui_option_id_color_all);
			groupView.setGroupCheckedItem(groupCheckedId, index);
			OptionGroupSeekBar alphaView = detailView.findViewById(R.id.yozo_ui_option_id_alpha);
			alphaView.setMaxAndValue(100, alpha);
			currentColor = color;
			currentAlpha = alpha;
		}
		
		/**
		 * 渐变面板，{@link #hasGradient}为true时由渐变按钮触发
		 */
		/*package*/
		void createGradientPanel() {
		}
		
		/*package*/
		Integer getColor() {
			// A page with alpha must override getColorAndAlpha instead; without alpha, black is
			// the default.
			if (withAlpha) {
				throw new UnsupportedOperationException("请覆盖getColorAndAlpha()方法！");
			} else {
				return Color.BLACK;
			}
		}
		
		/*package*/ Integer[] getColorAndAlpha() {
			// With alpha this must be overridden; without alpha the colour from getColor is paired
			// with alpha 0.
			if (withAlpha) {
				throw new UnsupportedOperationException("请覆盖getColorAndAlpha()方法！");
			} else {
				return new Integer[] {getColor(), 0};
			}
		}
		
		@Override
		public View getView() {
			return detailView;
		}
		
		@Override
		/*package*/
		void setViewState(Object object) {
			// A null colour shows as transparent and a null alpha as 0 before the page is drawn.
			Integer[] colorAndAlpha = getColorAndAlpha();
			colorAndAlpha[0] = colorAndAlpha[0] != null ? colorAndAlpha[0] : activity.getResources().getColor(android.R.color.transparent);
			colorAndAlpha[1] = colorAndAlpha[1] != null ? colorAndAlpha[1] : 0;
			initView(colorAndAlpha[0], colorAndAlpha[1]);
		}
		
		@Override
		public void onClick(View view) {
			if (view.getId() == R.id.yozo_ui_option_id_color_others) {
				try {
					// The picker starts from the current colour with alpha scaled to 0 to 1: 40
					// becomes 0.4.
					float alpha = currentAlpha / 100.f;
					int initialColor = currentColor;
					ColorPickerDialog dialogCompat = new ColorPickerDialog.Builder(activity, initialColor, alpha)
							.setOnColorPickedListener(this)
							.setTitle(activity.getResources().getString(R.string.yozo_ui_option_text_color_others)).build(withAlpha);

					dialogCompat.show();
					// The panel is collapsed while the picker dialog is open.
					if (optionView != null) {
						optionView.setExpanded(false, false);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else
			if (view.getId() == R.id.yozo_ui_option_id_color_gradient) {
				// The gradient button calls createGradientPanel, which does nothing unless
				// overridden.
				createGradientPanel();
			}
		}
		
		/**
		 * 不带透明度时，请覆盖本方法，否则不更新
		 * @param color 要设置的颜色
		 */
		void onColorChanged(int color) {
			// With alpha a caller must use the two-argument form; without alpha this default only
			// prints the colour.
			if (withAlpha) {
				throw new UnsupportedOperationException("请覆盖onColorChanged(int color, int alpha)方法！");
			} else {
				System.out.println("onColorChanged:" + Integer.toHexString(color));
			}
		}
		
		/**
		 * 带透明度时，请覆盖本方法；不带透明度时转给{@link #onColorChanged(int)}
		 * @param colorRGB 要设置的颜色
		 * @param colorA 要设置的透明度
		 */
		void onColorChanged(int colorRGB, int colorA) {
			// With alpha this must be overridden; without alpha it drops the alpha and calls the
			// one-argument form.
			if (withAlpha) {
				throw new UnsupportedOperationException("请覆盖onColorChanged(int color, int alpha)方法！");
			} else {
				onColorChanged(colorRGB);
			}
		}
		
		@Override
		public void onColorPicked(float alpha, int color) {
			// Alpha 0.5 becomes 50; the colour is made fully opaque, so 0x00123456 becomes
			// 0xFF123456 before it is checked and sent.
			int alv = Math.round(alpha * 100);
			initView(color | 0xFF000000, alv);

			onColorChanged(currentColor, currentAlpha);
		}
		
		@Override
		public void onGroupCheckedChanged(OptionGroupRecyclerView parent, int checkedId, int checkedIndex) {
			if (parent.getId() == R.id.yozo_ui_option_id_color_all) {
				// The third argument is used as the palette index, so item 5 sends allColors[5]
				// with the current alpha.
				currentColor = allColors[checkedIndex];
				onColorChanged(currentColor, currentAlpha);
			}
		}
		
		@Override
		public void onItemCheckedChanged(OptionGroupRecyclerView parent, int groupId, boolean isChecked) {
		
		}
		
		@Override
		public void onItemClicked(OptionGroupRecyclerView parent, int itemIndex) {
		
		}
		
		@Override
		public void onValueChanged(OptionGroupSeekBar parent, int value, int progress) {
			if (parent.getId() ==  R.id.yozo_ui_option_id_alpha) {
				// The slider value becomes the alpha and is sent with the current colour.
				currentAlpha = value;
				onColorChanged(currentColor, currentAlpha);
			}
		}
		
	}
	
	/**
	 * 项目符号
	 */
	abstract class EditItemBulletsNumbersOption extends OptionAbstract
			implements OptionGroupRecyclerView.Callback {
		/**
		 * The inflated page with the bullets list and the numbers list.
		 */
		private View detailView;
		private OptionGroupRecyclerView itemBulletsView;
		private OptionGroupRecyclerView itemNumbersView;
		
		/**
		 * Bullets and numbering page: one bullets list and one numbers list, with at most one item
		 * checked across both.
		 */
		EditItemBulletsNumbersOption() {
			super(activity.getResources().getString(R.string.yozo_ui_pg_option_text_edit_item_bullets));
			
			int service = R.layout.yozo_ui_option_page_layout_wp_edit_item_bullets_numbers;
			detailView = View.inflate(activity, service, null);
			itemBulletsView = detailView.findViewById(R.id.yozo_ui_wp_option_id_item_bullets);
			itemNumbersView = detailView.findViewById(R.id.yozo_ui_wp_option_id_item_numbers);
			itemBulletsView.setCallback(this);
			itemNumbersView.setCallback(this);
			
		}
		
		/*package*/ abstract Integer getBullet();
		
		@Override
		public View getView() {
			return detailView;
		}
		
		@Override
		/*package*/ void setViewState(Object object) {
			Integer bullet
					= getBullet();
			// A null bullet leaves both lists as they are; 0 checks none in both.
			if (bullet != null) {
				if (bullet == 0) {
					itemBulletsView.setGroupCheckedItem(
							R.id.yozo_ui_wp_option_id_item_bullets_group,
							R.id.yozo_ui_wp_option_id_item_bullets_numbers_none);
					itemNumbersView.setGroupCheckedItem(
							R.id.yozo_ui_wp_option_id_item_numbers_group,
							R.id.yozo_ui_wp_option_id_item_bullets_numbers_none);
				} else {
					int itemId = -10000;
					// Codes 1 to 6 pick bullets, 8 to 13 numbers, and -1 the seventh number item;
					// any other code leaves -10000.
					switch (bullet) {
						case -1 : itemId = R.id.yozo_ui_wp_option_id_item_numbers_07; break;
						case 1 : itemId = R.id.yozo_ui_wp_option_id_item_bullets_01; break;
						case 2 : itemId = R.id.yozo_ui_wp_option_id_item_bullets_02; break;
						case 3 : itemId = R.id.yozo_ui_wp_option_id_item_bullets_03; break;
						case 4 : itemId = R.id.yozo_ui_wp_option_id_item_bullets_04; break;
						case 5 : itemId = R.id.yozo_ui_wp_option_id_item_bullets_05; break;
						case 6 : itemId = R.id.yozo_ui_wp_option_id_item_bullets_06; break;
						case 8 : itemId = R.id.yozo_ui_wp_option_id_item_numbers_01; break;
						case 9 : itemId = R.id.yozo_ui_wp_option_id_item_numbers_02; break;
						case 10 : itemId = R.id.yozo_ui_wp_option_id_item_numbers_03; break;
						case 11 : itemId = R.id.yozo_ui_wp_option_id_item_numbers_04; break;
						case 12 : itemId = R.id.yozo_ui_wp_option_id_item_numbers_05; break;
						case 13 : itemId = R.id.yozo_ui_wp_option_id_item_numbers_06; break;
					}

					OptionGroupRecyclerView checkedView, clearedView;
					int checkedGroupId, clearedGroupId;
					// Codes from 1 to 7 check the bullets list and clear the numbers list; every
					// other code, including -1, does the reverse.
					if (bullet < 8 && bullet > 0) {
						checkedView = itemBulletsView; checkedGroupId = R.id.yozo_ui_wp_option_id_item_bullets_group;
						clearedView = itemNumbersView; clearedGroupId = R.id.yozo_ui_wp_option_id_item_numbers_group;
					} else {
						checkedView = itemNumbersView; checkedGroupId = R.id.yozo_ui_wp_option_id_item_numbers_group;
						clearedView = itemBulletsView; clearedGroupId = R.id.yozo_ui_wp_option_id_item_bullets_group;
					}
					checkedView.setGroupCheckedItem(checkedGroupId, itemId);
					clearedView.setGroupCheckedItem(clearedGroupId, -1);
				}
			}
		}
		
		/**
		 * 随项目符号改变而发生
		 * @param bullet 项目符号：0为无，1-6为符号样式，8-14为编号样式，-1为未识别的项
		 */
		/*package*/ abstract void onBulletChanged(int bullet);
		
		/**
		 * Clears the other list, then maps the checked item to a code: bullets 01 to 06 give 1 to
		 * 6, numbers 01 to 07 give 8 to 14, none gives 0 and an unknown item -1.
		 */
		@Override
		public void onGroupCheckedChanged(OptionGroupRecyclerView parent, int groupId, int itemId) {
			int id = -1;
			if (groupId == R.id.yozo_ui_wp_option_id_item_bullets_group) {
				itemNumbersView.setGroupCheckedItem(R.id.yozo_ui_wp_option_id_item_numbers_group, -1);
				if (itemId != R.id.yozo_ui_wp_option_id_item_bullets_numbers_none) {
					if (itemId == R.id.yozo_ui_wp_option_id_item_bullets_01) {
						id = 1;
					} else if (itemId == R.id.yozo_ui_wp_option_id_item_bullets_02) {
						id = 2;
					} else if (itemId == R.id.yozo_ui_wp_option_id_item_bullets_03) {
						id = 3;
					} else if (itemId == R.id.yozo_ui_wp_option_id_item_bullets_04) {
						id = 4;
					} else if (itemId == R.id.yozo_ui_wp_option_id_item_bullets_05) {
						id = 5;
					} else if (itemId == R.id.yozo_ui_wp_option_id_item_bullets_06) {
						id = 6;
					} else {
						id = -1;
					}
				} else {
					id = 0;
				}
			} else
			if (groupId == R.id.yozo_ui_wp_option_id_item_numbers_group) {
				itemBulletsView.setGroupCheckedItem(R.id.yozo_ui_wp_option_id_item_bullets_group, -1);
				if (itemId != R.id.yozo_ui_wp_option_id_item_bullets_numbers_none) {
					if (itemId == R.id.yozo_ui_wp_option_id_item_numbers_01) {
						id = 8;
					} else if (itemId == R.id.yozo_ui_wp_option_id_item_numbers_02) {
						id = 9;
					} else if (itemId == R.id.yozo_ui_wp_option_id_item_numbers_03) {
						id = 10;
					} else if (itemId == R.id.yozo_ui_wp_option_id_item_numbers_04) {
						id = 11;
					} else if (itemId == R.id.yozo_ui_wp_option_id_item_numbers_05) {
						id = 12;
					} else if (itemId == R.id.yozo_ui_wp_option_id_item_numbers_06) {
						id = 13;
					} else if (itemId == R.id.yozo_ui_wp_option_id_item_numbers_07) {
						id = 14;
					} else {
						id = -1;
					}
				} else {
					id = 0;
				}
			} else {
				return;
			}
			// Only changes from the two groups reach here; any other group returned early.
			onBulletChanged(id);
		}
		
		@Override
		public void onItemCheckedChanged(OptionGroupRecyclerView parent, int itemId, boolean isChecked) {
		
		}
		
		@Override
		public void onItemClicked(OptionGroupRecyclerView parent, int itemIndex) {
		
		}
	}

    /**
     * Base of every option page. Holds the page's id, title, main flag, show parameters and
     * result; showOption fills in optionId and viewController, and the outer class reads and
     * writes these private fields directly, which Java allows for nested classes.
     */
    abstract static class OptionAbstract implements OptionView.OptionInterface {

        /**
         * Fills the page's views from the current document; called through prepareShow with the
         * show parameters.
         */
        abstract void setViewState(Object params);

        /**
         * called by option when result come here
         *
         * @param optionId
         * @param result
         */
        void onResult(int optionId, Object result) {
        }


        /**
         * Parameters for the next setViewState; see showOption for when they are set and cleared.
         */
        private Object params;
        /**
         * Main pages replace the panel's main content and clear pending results.
         */
        private boolean isMain;
        private String title;
        /**
         * Result handed to the requesting page by onOptionBack, which then clears it.
         */
        private Object result;
        /**
         * Set by showOption; needed for showOptionForResult.
         */
        private ViewControllerBase viewController;
        /**
         * Id under which the page is cached; used as the key in optionResult.
         */
        private int optionId;

        OptionAbstract() {
            this(false);
        }

        OptionAbstract(boolean isMain) {
            this(isMain, null);
        }

        OptionAbstract(String title) {
            this(false, title);
        }

        OptionAbstract(boolean isMain, String title) {
            this.isMain = isMain;
            this.title = title;
        }


        /**
         * Needs viewController, which showOption sets when it first caches the page.
         */
        protected void showOptionForResult(int requestCode, Object params) {
            viewController.showOptionForResult(this, requestCode, params);
        }

        public void dispose() {

        }

        @Override
        public int getQuickOptionRes(boolean isDoubleClick) {
            return 0;
        }

        boolean isMainOption() {
            return isMain;
        }

        @Override
        public void prepareShow() {
            // Passes the stored parameters to setViewState before the page is shown.
            setViewState(params);
        }

        @Override
        public void setParam(Object params) {
            this.params = params;
        }

        @Override
        public void onQuickOptionClicked(View view) {
            onQuickOptionClicked(view.getId());
        }

        @Override
        public void onQuickOptionClicked(int quickOptionId) {

        }

        /**
         * Stored until onOptionBack delivers it.
         */
        protected void setResult(Object result) {
            this.result = result;
        }

        @Override
        public String getTitle() {
            return title;
        }

        /**
         * Lets a page change its title while it is being prepared, as ChartSubTypeOption does.
         */
        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * font name
     */
    abstract class CommonEditFontNameOption extends OptionAbstract implements OptionGroupRecyclerView.Callback {

        /**
         * Full list of installed font names.
         */
        private OptionGroupRecyclerView detailView;
        /**
         * Up to five recently used names, newest first.
         */
        private OptionGroupRecyclerView recentNamesView;

        /**
         * Root view holding both lists in a scroll view.
         */
        private View layoutView;
        /**
         * Installed font names with duplicates removed, in their original order.
         */
        private String[] fontNames;
        /**
         * Recent names read from the stored JSON; null until something is stored.
         */
        private String[] recentNames = null;

        /**
         * Shared preferences key holding the recent names as a JSON array.
         */
        private final String FONT_NAME_SP_KEY = "font_name";

        CommonEditFontNameOption() {
            super(activity.getString(R.string.yozo_ui_text_wp_font_name));
            // The names are filtered before the list reads them, so item positions match
            // fontNames.
            filterNames();
            layoutView = View.inflate(activity, R.layout.yozo_ui_option_page_layout_icon_text_mark_list_vertical_scroll_bar, null);
            detailView = layoutView.findViewById(R.id.system_font_names);
            recentNamesView = layoutView.findViewById(R.id.recent_font_names);
            detailView.setCallback(this);
            detailView.setData(new OptionGroupAdapterAbstract.GetDataCallback() {

                @Override
                public Object getItem(int position) {
                    // Each item is {position, group id, name, null}.
                    return new Object[]{
                            position, R.id.yozo_ui_wp_option_id_font_name_group,
                            fontNames[position],
                            null
                    };
                }

                @Override
                public int getItemCount() {
                    return fontNames != null ? fontNames.length : 0;
                }
            });
        }


        @Override
        public View getView() {
            return layoutView;
        }

        private void filterNames() {
            Vector<String> elements = FontFileParseKit.fontNameList;
            ArrayList<String> currentitem = new ArrayList<>();
            // Keeps the first copy of each name: ["A", "B", "A"] gives ["A", "B"].
            for (String current : elements) {
                if (!currentitem.contains(current)) {
                    currentitem.add(current);
                }
            }
            fontNames = currentitem.toArray(new String[]{});
        }

        /**
         * 返回列表中item位置
         *
         * @param name  item对象的name值
         * @param array 待查找的数组
         * @return
         */
        private int getItemPos(String name, String[] array) {
            // Returns the index of name, -1 when it is missing; TextUtils.equals treats two nulls
            // as equal.
            for (int i = 0; i < array.length; i++) {
                if (TextUtils.equals(name, array[i])) {
                    return i;
                }
            }

            return -1;
        }
        /**
         * 获取文档默认字体
         * @return
         */
        abstract String getDefaultFont();

        @Override
        void setViewState(Object params) {
            // Scrolls back to the top, records the document's default font as recent, reloads the
            // recent list and checks the default font in both lists.
            recentNamesView.setNestedScrollingEnabled(false);
            NestedScrollView view = ((NestedScrollView) layoutView.findViewById(R.id.fontname_content_layout).getParent());
            view.scrollTo(0, 0);

            // The default font is saved before the recents are read, so it is in the list shown
            // below.
            String defaultFontName = getDefaultFont();
            if (defaultFontName != null) {
                saveFontName(defaultFontName);
            }

            Gson gson = new Gson();
            String frecentFontName = SharedPreferencesUtil.getInstance(activity).getSP(FONT_NAME_SP_KEY);
            // An empty or missing entry gives null from Gson, which leaves recentNames as it was.
            if (gson.fromJson(frecentFontName, String[].class) != null) {
                recentNames = gson.fromJson(frecentFontName, String[].class);
            }

            recentNamesView.setCallback(this);
            recentNamesView.setData(new OptionGroupAdapterAbstract.GetDataCallback() {

                @Override
                public Object getItem(int position) {
                    // The fifth item field says whether the recent name is installed; names that
                    // are not still appear.
                    if (Arrays.asList(fontNames).contains(recentNames[position])) {
                        return new Object[]{
                                position, R.id.yozo_ui_wp_option_id_recent_used_font_name_group,
                                recentNames[position],
                                null,
                                true
                        };
                    } else {
                        return new Object[]{
                                position, R.id.yozo_ui_wp_option_id_recent_used_font_name_group,
                                recentNames[position],
                                null,
                                false
                        };
                    }

                }

                @Override
                public int getItemCount() {
                    return recentNames != null ? recentNames.length : 0;
                }
            });

            // Each list checks the default font's position in it, -1 when it is missing.
            int recentIndex = getItemPos(defaultFontName, recentNames);
            recentNamesView.setGroupCheckedItem(R.id.yozo_ui_wp_option_id_recent_used_font_name_group, recentIndex);

            int fontIndex = getItemPos(defaultFontName, fontNames);
            detailView.setGroupCheckedItem(R.id.yozo_ui_wp_option_id_font_name_group, fontIndex);

        }

        @Override
        public void onItemCheckedChanged(OptionGroupRecyclerView buttonGroup, int id, boolean isChecked) {

        }

        /**
         * Tapping an item that is not a group choice shows the font hint toast.
         */
        @Override
        public void onItemClicked(OptionGroupRecyclerView buttonGroup, int id) {
            ToastUtil.showShort(R.string.yozo_ui_option_text_font_hint);
        }

        @Override
        public void onGroupCheckedChanged(OptionGroupRecyclerView buttonGroup, int groupId, int checkedId) {
            if (groupId == R.id.yozo_ui_wp_option_id_font_name_group) {
                // checkedId is used as a position in fontNames, matching the position each item
                // carries from getItem; the font goes through action 60.
                ViewControllerBase.this.performAction(60, fontNames[checkedId]);
                recentNamesView.setGroupCheckedItem(R.id.yozo_ui_wp_option_id_recent_used_font_name_group, getItemPos(fontNames[checkedId], recentNames));
                saveFontName(fontNames[checkedId]);
            } else if (groupId == R.id.yozo_ui_wp_option_id_recent_used_font_name_group) {
                // A recent name is applied only when it is installed, and the full list then
                // checks it too.
                ArrayList<String> currentitem = new ArrayList<>(Arrays.asList(fontNames));
                if (currentitem.contains(recentNames[checkedId])) {
                    ViewControllerBase.this.performAction(60, recentNames[checkedId]);
                    detailView.setGroupCheckedItem(R.id.yozo_ui_wp_option_id_font_name_group, getItemPos(recentNames[checkedId], fontNames));
                }
                saveFontName(recentNames[checkedId]);
            }
        }

        /**
         * Adds fontName to the front of the stored list, keeping at most five: ["A", "B", "C",
         * "D", "E"] plus "F" gives ["F", "A", "B", "C", "D"]. A name already stored is left where
         * it is and nothing is written.
         */
        private void saveFontName(String fontName) {
            Gson gson = new Gson();
            LinkedList<String> linkedList = new LinkedList<>();
            String storedJson = SharedPreferencesUtil.getInstance(activity).getSP(FONT_NAME_SP_KEY);
            // An empty or missing entry starts a new list.
            if (gson.fromJson(storedJson, LinkedList.class) != null) {
                linkedList = gson.fromJson(storedJson, LinkedList.class);
            }
            for (String s : linkedList) {
                if (fontName.equals(s)) {
                    return;
                }
            }
            if (linkedList != null) {
                if (linkedList.size() >= 5) {
                    linkedList.pollLast();
                }
                linkedList.push(fontName);
            }
            String json = gson.toJson(linkedList);
            SharedPreferencesUtil.getInstance(activity).putSP(FONT_NAME_SP_KEY, json);
        }

    }

    /**
     * Feeds an already written PDF file to the print framework and deletes it when printing
     * finishes.
     */
    private class MyPrintPdfAdapter extends PrintDocumentAdapter {
        private String mFilePath = null;
        private Dialog loadingDialog = null;
        public MyPrintPdfAdapter(String filePath, Dialog loadingDialog) {
            mFilePath = filePath;
            this.loadingDialog = loadingDialog;
        }

        @Override
        public void onFinish() {
            super.onFinish();
            // The temporary PDF is deleted and the loading dialog closed when the print job
            // finishes.
            File tempFile = new File(mFilePath);
            if (tempFile.exists()) {
                tempFile.delete();
            }
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        }

        @Override
        public void onStart() {
            super.onStart();
        }

        @Override
        public void onLayout(PrintAttributes oldAttributes,
                             PrintAttributes newAttributes,
                             CancellationSignal cancellationSignal,
                             LayoutResultCallback callback,
                             Bundle metadata) {
            // A missing file fails the layout with the no-pages message; otherwise the layout
            // finishes at once as one document, marked as changed.
            if (cancellationSignal.isCanceled()) {
                callback.onLayoutCancelled();
                return;
            }
            File toPrintFile = new File(mFilePath);
            if (!toPrintFile.exists()) {
                callback.onLayoutFailed(activity.getResources().getString(R.string.yozo_ui_wp_file_page_zero));
                return;
            }
            callback.onLayoutFinished(new PrintDocumentInfo.Builder("name")
                    .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT).build(), true);
        }

        @Override
        public void onWrite(PageRange[] pages, ParcelFileDescriptor destination, CancellationSignal cancellationSignal, WriteResultCallback callback) {
            // Copies the PDF to the print destination in 1024-byte blocks and reports all pages
            // written.
            if (cancellationSignal.isCanceled()) {
                callback.onWriteCancelled();
                return;
            }
            InputStream input = null;
            OutputStream output = null;
            try {
                input = new FileInputStream(mFilePath);
                output = new FileOutputStream(destination.getFileDescriptor());
                byte[] buf = new byte[1024];
                int bytesRead;
                while ((bytesRead = input.read(buf)) > 0) {
                    output.write(buf, 0, bytesRead);
                }
                callback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});
                // The loading dialog closes as soon as the copy succeeds; a failure reports its
                // message to the framework.
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            } catch (FileNotFoundException ee) {
                ee.printStackTrace();
                callback.onWriteFailed(ee.getMessage());
            } catch (Exception ee) {
                ee.printStackTrace();
                callback.onWriteFailed(ee.getMessage());
            } finally {
                // Both streams are closed whether or not the copy worked.
                try {
                    if (output != null) {
                        output.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    if (input != null) {
                        input.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
