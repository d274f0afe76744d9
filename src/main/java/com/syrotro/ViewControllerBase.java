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
    private static final int MESSAGE_UPDATE_TOOLBAR_STATE = 10001;

    private static final String TAG = "ViewControllerBase";
    InterceptTouchRelativeLayout rootContainer;
    View titleContainer;
    protected TextView titleView;
    OptionView optionView;

    private View longPictureView;
    private List<Integer> selectLongPicList;
    private List<Integer> selectLongPicListTmp;
    private GridView mGirdView;
    private GridView mPreviewGridView;
    private emo.main.thumbnail.MyAdapter myAdapter = null;
    private MyPreviewAdapter myPreviewAdapter = null;

    TextView longPicPreview;
    TextView longPicSelect;
    TextView longPicSelectAll;
    TextView longPicUnSelectAll;
    ExportLongPictureView exportLongPictureView;

    private boolean isDefaultFile;
    protected boolean isInSelectRange;
    private boolean optionViewExpandedWhenKeyboardShow;
    private WaitShowDialog waitShowDialog;
    private SparseArray<OptionAbstract> optionCache = new SparseArray<>();
    private SparseIntArray optionResult = new SparseIntArray();
    /**
     * Posted to show a toast asking the user to pick pictures before sharing.
     */
    private Runnable shareNoPictureRunnable = new Runnable() {
        @Override
        public void run() {
            Toast.makeText(activity, R.string.yozo_ui_export_single_pictures_select_share_pictures,
                    Toast.LENGTH_SHORT).show();
        }
    };
    /**
     * Posted to show a toast asking the user to pick pictures before saving.
     */
    private Runnable saveNoPictureRunnable = new Runnable() {
        @Override
        public void run() {
            Toast.makeText(activity, R.string.yozo_ui_export_single_pictures_select_save_pictures,
                    Toast.LENGTH_SHORT).show();
        }
    };
    /**
     * Read once when the object is created. Nothing in this class updates it afterwards.
     */
    private boolean mIsLandscape = MainApp.getInstance().isConfigurationChanged();
    private boolean isChangeLongPicItem = false;
    private boolean isSelectNotAll = false;
    private boolean isExportSingleImg = false;
    private boolean isExportSingleImgSharing = false;

    ViewControllerBase(AppFrameActivity activity) {
        super(activity);
        activity.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(@NonNull LifecycleOwner owner) {
                // Null entries in the cache are skipped. The cache is cleared afterwards, so each
                // option is disposed once per destroy.
                for (int i = 0; i < optionCache.size(); i++) {
                    final OptionAbstract op = optionCache.valueAt(i);
                    if(op != null){
                        op.dispose();
                    }
                }
                optionCache.clear();
                // Drops the keep-screen-on flag when the activity is destroyed.
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
        });
        // These lookups run during construction, so the activity must already have its frame
        // layout set before this constructor is called.
        rootContainer = activity.findViewById(R.id.yozo_ui_app_frame_root_container);
        titleContainer = activity.findViewById(R.id.yozo_ui_app_frame_title_container);
        optionView = activity.findViewById(R.id.yozo_ui_app_frame_option_container);
        titleView = activity.findViewById(R.id.yozo_ui_title_text_view);

    }

    private void LoadLongPicPreview() {
        int appType = MainApp.getInstance().getAppType();
        int pageNum = 0;
        List<String> datalist = new ArrayList<String>();
        // Only type 1 (page count) and type 2 (slide count) give pages. Any other type leaves
        // pageNum at 0 and the list empty.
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
        // Entries are zero-based page indices as strings, so 3 pages give "0", "1", "2".
        for (int i = 0; i < pageNum; i++) {
            datalist.add(String.valueOf(i));
        }
        // For any type other than 1 or 2, the adapter keeps its previous value, which may be null.
        if (MainApp.getInstance().getAppType() == 2) {
            myPreviewAdapter = new MyPreviewAdapter(activity, datalist, R.layout.ui_thumbnail_longpic_preview_grid_pg_item);
        } else if (MainApp.getInstance().getAppType() == 1) {
            myPreviewAdapter = new MyPreviewAdapter(activity, datalist, R.layout.ui_thumbnail_longpic_preview_grid_wp_item);
        }
        mPreviewGridView.setAdapter(myPreviewAdapter);
    }

    private void LoadThumbnail() {
        int appType = MainApp.getInstance().getAppType();
        int pageNum = 0;
        List<String> datalist = new ArrayList<String>();

        switch (appType) {
            case 1:
                pageNum = MainApp.getInstance().getWordProcessor().getDocumentView().getPageCount();
                // The adapter is built with datalist before the loop below fills it with page
                // indices.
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
        // In landscape the thumbnail grid gets no adapter, so long-picture export shows nothing
        // there.
        if(!mIsLandscape) {
            // 横屏不能显示长图导出
            mGirdView.setAdapter(myAdapter);
        }
    }

    private void changeMenuBackgroundColor(int backgroundColor) {
        View menuLayout = activity.findViewById(R.id.yozo_ui_app_frame_title_container);
        menuLayout.setBackgroundColor(backgroundColor);
    }

    private void exportLongPicTitleShow() {
        //隐藏其他view
        titleContainer.findViewById(R.id.yozo_ui_toolbar_button_undo).setVisibility(View.GONE);
        titleContainer.findViewById(R.id.yozo_ui_toolbar_button_redo).setVisibility(View.GONE);
        titleContainer.findViewById(R.id.yozo_ui_toolbar_button_mode).setVisibility(View.GONE);
        titleContainer.findViewById(R.id.yozo_ui_toolbar_button_save).setVisibility(View.GONE);
        titleContainer.findViewById(R.id.yozo_ui_toolbar_button_close).setVisibility(View.GONE);

        optionView.setVisibility(View.GONE);
        // The find/replace container is hidden only if it is currently visible.
        if (rootContainer.findViewById(R.id.yozo_ui_app_frame_find_replace_container).getVisibility() == View.VISIBLE) {
            rootContainer.findViewById(R.id.yozo_ui_app_frame_find_replace_container).setVisibility(View.GONE);
        }

        //显示导出长图的view
        titleContainer.findViewById(R.id.yozo_export_long_picture_title).setVisibility(View.VISIBLE);

        longPicPreview = titleContainer.findViewById(R.id.yozo_ui_export_long_picture_preview);
        longPicPreview.setText(MainApp.getResourceString(R.string.yozo_ui_export_long_picture_preview));
        longPicSelect = titleContainer.findViewById(R.id.yozo_ui_export_long_picture_select);
        if (MainApp.getInstance().getAppType() == 2) {
            longPicSelect.setVisibility(View.VISIBLE);
        } else if (MainApp.getInstance().getAppType() == 1) { // wp不能预览，单选文字大小无法设定，故文字隐藏
            // INVISIBLE rather than GONE, so the select text still takes up its layout space.
            longPicSelect.setVisibility(View.INVISIBLE);
        }
        longPicSelectAll = titleContainer.findViewById(R.id.yozo_ui_export_long_picture_select_all);
        longPicSelectAll.setVisibility(View.GONE);
        longPicUnSelectAll = titleContainer.findViewById(R.id.yozo_ui_export_long_picture_unselect_all);
        longPicUnSelectAll.setVisibility(View.GONE);
        longPicSelect.setOnClickListener(this);
        longPicSelectAll.setOnClickListener(this);
        longPicUnSelectAll.setOnClickListener(this);
        titleContainer.findViewById(R.id.yozo_ui_long_picture_return).setOnClickListener(this);
        titleContainer.findViewById(R.id.yozo_ui_export_long_picture_unselect_all).setOnClickListener(this);
        // Runs after the title views and their listeners are set up.
        MainApp.getInstance().initLongPictureView();
    }


    /**
     * Reads the background colour attribute from the theme that belongs to the given context.
     */
    public static int getAppStyledThemeColor(Context context) {
        return ThemeUtil.getThemeStyledColor(context, R.styleable.yozo_ui_custom_styles,
                R.styleable.yozo_ui_custom_styles_yozo_ui_style_background_color);
    }

    private String getCopyOfFileName(String oldFileName) {
        // With no slash, lastIndexOf gives -1 and index becomes 0, so the whole name is formatted.
        // For "/sdcard/a.docx", index is 8, the prefix is "/sdcard/" and the formatted part uses
        // "a.docx".
        int index = oldFileName.lastIndexOf("/")+1;
        String pre = oldFileName.substring(0,index);
        String fileName = oldFileName.substring(index);
        return pre + activity.getString(R.string.yozo_ui_copy_of_file_name, fileName);
    }




    private void hideSelectRangeView() {
        // Clears both the local flag and the activity's copy, so the two stay in step.
        isInSelectRange = false;
        ((AppFrameActivity) activity).setInSelectRange(false);
        performAction(414, false);

        //hide & show bottombar view
        titleContainer.findViewById(R.id.yozo_ui_toolbar_button_undo).setVisibility(View.VISIBLE);
        titleContainer.findViewById(R.id.yozo_ui_toolbar_button_redo).setVisibility(View.VISIBLE);
        titleContainer.findViewById(R.id.yozo_ui_toolbar_button_mode).setVisibility(View.VISIBLE);
        titleContainer.findViewById(R.id.yozo_ui_toolbar_button_save).setVisibility(View.VISIBLE);
        titleContainer.findViewById(R.id.yozo_ui_toolbar_button_close).setVisibility(View.VISIBLE);

        titleContainer.findViewById(R.id.yozo_ui_ss_select_range_title_lay).setVisibility(View.GONE);

        optionView.setVisibility(View.VISIBLE);
    }

    private boolean isDefaultFile() {
        return isDefaultFile;
    }

    private boolean isFromSdCard() {
        return FileUtils.isExtSdcardPath(activity, MainApp.getInstance().getFilePath());
    }

    /**
     * 判断当前文件是否为新建文件
     *
     * @return boolean
     */
    private boolean judgeDefaultFile() {
        if (activity.yozoApplication != null) {
            String nameTmp = getFileName();
            if (nameTmp != null) {
                // Cuts at the first dot, so "a.b.docx" is compared as "a". A name with no dot, or
                // one starting with a dot, is never treated as the default file.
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
        // Always returns false. Callers must read the isDefaultFile field instead, and this method
        // only ever sets that field to true, never back to false.
        return false;

    }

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

        // Re-enables the title controls so they respond to taps again.
        titleContainer.findViewById(R.id.yozo_ui_long_picture_return).setClickable(true);
        titleContainer.findViewById(R.id.yozo_ui_export_long_picture_select).setClickable(true);
        longPicSelectAll.setClickable(true);
        longPicUnSelectAll.setClickable(true);
    }

    /**
     * 缩略图导航
     */
    private void scrollGridView() {
        int slidecount = MainApp.getInstance().getSlideCount();
        int currentIndex = MainApp.getInstance().getCurrentPageIndex();
        if (!mIsLandscape) { // 横屏不能显示长图导出
            boolean isLastLine;
            // Treats the current page as being on the last grid row when currentIndex - 1 +
            // numColumns exceeds the slide count. With 10 slides and 3 columns, index 9 gives 11 >
            // 10 (last row) and index 7 gives 9 (not last row).
            if ((currentIndex - 1 + mGirdView.getNumColumns()) > slidecount) { //判断当前页是不是最后一页
                isLastLine = true;
            } else {
                isLastLine = false;
            }
            if (isLastLine) {
                // On the last row, scrolls to the current position while keeping the final slide,
                // slidecount - 1, in view.
                mGirdView.smoothScrollToPosition(currentIndex, slidecount - 1);
            } else {
                // Otherwise puts the current position near the top of the grid, 2 pixels below its
                // top edge.
                mGirdView.smoothScrollToPositionFromTop(currentIndex, 2);
            }
        }
    }

    /**长图导出，长图设计一整套UI，确认选择*/
    private void selectPictureConfirm() {
        // Does nothing when no pages are selected, which leaves the selection layout on screen.
        if (MainApp.getInstance().getSelectLongPicList().size() != 0) {
            MainApp.getInstance().getAppType();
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
            selectLongPicListTmp.addAll(selectLongPicList);
            setPreViewAdapterData(selectLongPicList);
            //传值，让PictureGridView中的selectLongPicList在选中的时候同步选中的情况
            MainApp.getInstance().setSelectLongPicList(selectLongPicList);
        }
    }
    private void setCloseAfterUpload() {
        ((AppFrameActivity)activity).setUploadEndListenner(new AppFrameActivity.UploadEndListenner() {
            @Override
            public void onUploadEnd() {
                // Disposes the file before finishing the activity once the upload has ended.
                performAction(282, null);
                activity.disposeFile();
                activity.finish();
            }
        });
    }

    /*长图导出，显示选择区域*/

    private void setLongPicSelectAreaView() {
        // Shows the page grid and the confirm area, and hides the preview grid and the share and
        // save layouts.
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

    private void setPreViewAdapterData(List datalist) {
        List<String> datalistPre = new ArrayList<String>();
        for (int i = 0; i < datalist.size(); i++) {
            // Turns each page number into a string, so [0, 2, 5] becomes "0", "2", "5".
            datalistPre.add(String.valueOf(datalist.get(i)));
        }
        // Only type 2 builds a new adapter. Other types put the existing adapter back on the grid
        // unchanged.
        if (MainApp.getInstance().getAppType() == 2) {
            myPreviewAdapter = new MyPreviewAdapter(activity, datalistPre, R.layout.ui_thumbnail_longpic_preview_grid_pg_item);
        }
        mPreviewGridView.setAdapter(myPreviewAdapter);

    }

    private void setSelectLongPicCount() {
        ((TextView) longPictureView.findViewById(R.id.rll_export_long_picture_sure)).setText(activity.getResources().getString(R.string.yozo_long_picture_select_image_confirm_bracket_left)
                + selectLongPicList.size() + activity.getResources().getString(R.string.yozo_long_picture_select_image_confirm_bracket_right));
    }


    private void setSelectPicConfirmState() {
        // While isSelectNotAll is set, the confirm area is styled as not-all-selected and ignores
        // taps.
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
}
