/*
 * Hosts the tablet text reader screen: it inflates a data-bound layout, wires toolbar and sub-menu
 * buttons, and responds to reader callbacks from the base activity for scrolling, scaling,
 * dragging, text selection and loading. changeLayoutByScreenOrientation moves the share/close
 * button group between the title row and the menu row whenever the orientation is read in onCreate
 * or changes. prepareOpenFile connects an MDIAppFrameHelper, and closeApp, onBackPressed and
 * onDestroy each disconnect it. The sub-menu container shows either the file pane or the look-over
 * pane, switched by the two menu radio buttons. Printing, sharing and file info are started from
 * onClick.
 */
package com.syrotro.office.ui.pad_mini;

import android.content.res.Configuration;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Checkable;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.syrotro.io.model.AppInfo;
import com.syrotro.io.model.FileModel;
import com.syrotro.multiprocess.MDIAppFrameHelper;
import com.syrotro.office.ui.pad_mini.databinding.YozoUiPadTxtLayoutMainBinding;
import com.syrotro.office_router.MutiDeviceRouterProvider;
import com.syrotro.popwindow.PrintLoadingDialog;
import com.syrotro.popwindow.SelectShareTypeDialog;
import com.syrotro.share.FileSystemShare;
import com.syrotro.txtreader.TextSelectDialog;
import com.syrotro.txtreader.TextSelectedInfo;
import com.syrotro.txtreader.TxtEventListener;
import com.syrotro.ui.TxtBaseActivity;
import com.syrotro.ui.widget.TooltipCompatHandler;
import com.syrotro.utils.FileUtil;
import com.syrotro.weLink.WeLinkUtil;

import java.io.File;
import java.text.DecimalFormat;
import java.util.Locale;

public class TxtPadActivity extends TxtBaseActivity implements View.OnClickListener, TextSelectDialog.TextSelectActionInterface, TxtEventListener {
    private static final String TAG = "TxtPadActivity";
    /**
     * Only one selection dialog is kept; showTextSelectedDialog dismisses the previous one before
     * replacing it.
     */
    private TextSelectDialog mTextSelectDlg = null;
    /**
     * Set to true by onShowSelectedAnchor and consumed, then reset, by onDraggingEnd.
     */
    private boolean mSelectedStatus = false;
    /**
     * True when the reader pages the text; false for continuous scrolling, the default. It decides
     * the progress label format in onScrolling and is flipped by the adapt-screen button.
     */
    private boolean isPageModel = false;
    private ProgressBar mProgressBar;
    private TextView mPageNumber;
    private TextView mScalePercent;
    private View mTitleBar;
    /**
     * Used in the startup log line and passed to MDIAppFrameHelper.
     */
    protected int mActivityCode;
    private TextView mFilenameView;
    private RelativeLayout mControlBar;
    private ViewGroup subMenuContainer;
    private FrameLayout documentLayout;
    private YozoUiPadTxtLayoutMainBinding mBinding;
    private MDIAppFrameHelper mMDIHelper = null;

    /**
     * Needs mBinding to be assigned already, which initView(Bundle) does. Any orientation other
     * than landscape or portrait leaves the button group detached from both containers after the
     * two removeView calls.
     */
    private void changeLayoutByScreenOrientation(int orientation) {
        RelativeLayout titleContainer = mBinding.yozoUiDeskTxtTitleTitleContainer;
        RelativeLayout topMenuContainer = mBinding.yozoUiMainMenuAndToolbarTxtContainer;
        View topMenu = mBinding.yozoIdMainMenuRadioGroup;
        View rightButtonGroup = findViewById(R.id.yozo_ui_app_frame_toolbar_container);
        TextView titleTextView = titleContainer.findViewById(R.id.yozo_ui_desk_txt_title_text_view);

        // The group sits in at most one of these containers; removing it from both lets it be
        // re-added to whichever container the orientation needs.
        titleContainer.removeView(rightButtonGroup);
        topMenuContainer.removeView(rightButtonGroup);

        RelativeLayout.LayoutParams titleTextLayoutParams = (RelativeLayout.LayoutParams) titleTextView.getLayoutParams();
        RelativeLayout.LayoutParams topMenuLayoutParams = (RelativeLayout.LayoutParams) topMenu.getLayoutParams();

        // A fresh params object pins the group to the end edge and centres it vertically in
        // whichever container receives it.
        RelativeLayout.LayoutParams rightButtonGroupLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        rightButtonGroupLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        rightButtonGroupLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);

        TooltipCompatHandler.setTooltipText(mBinding.yozoUiAppFrameToolbarShare, mBinding.yozoUiAppFrameToolbarShare.getContentDescription()); // toolbar图标按钮提示信息
        TooltipCompatHandler.setTooltipText(mBinding.yozoUiAppFrameToolbarClose, mBinding.yozoUiAppFrameToolbarClose.getContentDescription());

        switch (orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
                //topTitle布局、按钮放右侧
                titleTextLayoutParams.removeRule(RelativeLayout.START_OF);
                titleTextLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_START);
                titleTextLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
                titleTextView.setGravity(Gravity.CENTER);
                topMenuLayoutParams.removeRule(RelativeLayout.ALIGN_PARENT_END);
                topMenuLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_START);
                topMenuLayoutParams.addRule(RelativeLayout.START_OF, rightButtonGroup.getId());

                topMenuContainer.addView(rightButtonGroup, rightButtonGroupLayoutParams);
                ImageView shareView = rightButtonGroup.findViewById(R.id.yozo_ui_app_frame_toolbar_share);
                shareView.setImageResource(R.drawable.ic_office_toolbar_share);
                ImageView closeView = rightButtonGroup.findViewById(R.id.yozo_ui_app_frame_toolbar_close);
                closeView.setImageResource(R.drawable.yozo_ui_desk_toolbar_item_icon_close);
                break;
            case Configuration.ORIENTATION_PORTRAIT:
                //使topMenu布局、按钮放上方
                titleTextLayoutParams.removeRule(RelativeLayout.ALIGN_PARENT_END);
                titleTextLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_START);
                titleTextLayoutParams.addRule(RelativeLayout.START_OF, rightButtonGroup.getId());
                titleTextView.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                topMenuLayoutParams.removeRule(RelativeLayout.START_OF);
                topMenuLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_START);
                topMenuLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);

                titleContainer.addView(rightButtonGroup, rightButtonGroupLayoutParams);

                ImageView shareView1 = rightButtonGroup.findViewById(R.id.yozo_ui_app_frame_toolbar_share);
                shareView1.setImageResource(R.drawable.ic_office_toolbar_share_light);
                ImageView closeView1 = rightButtonGroup.findViewById(R.id.yozo_ui_app_frame_toolbar_close);
                closeView1.setImageResource(R.drawable.yozo_ui_desk_toolbar_item_icon_close_light);
                break;
            default:

                break;
        }
    }

    //关闭文档
    private void closeApp() {
        // The helper exists only after prepareOpenFile has run, hence the null check.
        if (mMDIHelper != null) {
            mMDIHelper.disconnect();
        }
        finish();
    }

    private void initView() {

        // These lookups run after setContentView in initView(Bundle), so the views come from the
        // bound layout.
        documentLayout = findViewById(R.id.yozo_ui_desk_txt_view_container);
        mProgressBar = findViewById(R.id.yozo_ui_desk_txt_progress_bar);
        mFilenameView = findViewById(R.id.yozo_ui_desk_txt_title_text_view);
        mTitleBar = findViewById(R.id.yozo_ui_main_menu_and_toolbar_txt_container);
        mControlBar = findViewById(R.id.yozo_ui_app_frame_status_container);

        mPageNumber = findViewById(R.id.yozo_ui_desk_txt_document_percent);
        mScalePercent = findViewById(R.id.yozo_ui_desk_txt_scale_percent);

        subMenuContainer = findViewById(R.id.yozo_ui_app_frame_sub_menu_container);

        findViewById(R.id.yozo_ui_app_frame_toolbar_close).setOnClickListener(this);
        findViewById(R.id.yozo_ui_app_frame_toolbar_share).setOnClickListener(this);
        findViewById(R.id.yozo_ui_sub_menu_txt_share).setOnClickListener(this);
        findViewById(R.id.yozo_ui_sub_menu_txt_print).setOnClickListener(this);
        findViewById(R.id.yozo_ui_sub_menu_txt_info).setOnClickListener(this);
        findViewById(R.id.yozo_ui_app_frame_toolbar_expand).setOnClickListener(this); // 扩展按钮设置监听事件
        mBinding.yozoIdLookOver.setOnClickListener(this);
        mBinding.yozoIdFile.setOnClickListener(this);

        TooltipCompatHandler.setTooltipText(mBinding.yozoUiSubMenuTxtShare, mBinding.yozoUiSubMenuTxtShare.getContentDescription()); // txt子菜单栏图标按钮提示信息
        TooltipCompatHandler.setTooltipText(mBinding.yozoUiSubMenuTxtPrint, mBinding.yozoUiSubMenuTxtPrint.getContentDescription());
        TooltipCompatHandler.setTooltipText(mBinding.yozoUiSubMenuTxtInfo, mBinding.yozoUiSubMenuTxtInfo.getContentDescription());
        TooltipCompatHandler.setTooltipText(mBinding.yozoUiSubMenuTxtAdaptScreen, mBinding.yozoUiSubMenuTxtAdaptScreen.getContentDescription());
        // The adapt item shows as selected while the reader is in scroll mode (isPageModel false).
        mBinding.yozoUiSubMenuAdapt.setSelected(!isPageModel); //设置当前模式为自适应屏幕模式selected
        mBinding.yozoUiSubMenuTxtAdaptScreen.setOnClickListener(this); //适应屏幕提前初始化监听
        mBinding.yozoUiAppFrameToolbarExpand.setVisibility(View.GONE); //默认隐藏扩展按钮

        // readOnly is inherited; in read-only mode the status bar is hidden.
        if (readOnly) {
            mControlBar.setVisibility(View.GONE);
        }
    }


    /**
     * One decimal place with at least one integer digit, so 0.5 is shown as "50.0" once scaled.
     */
    private DecimalFormat df = new DecimalFormat("#0.0");

    @Override
    public void onScrolling(int pos) {
        super.onScrolling(pos);
        String percentString;
        // Paged mode shows "current/total" with a 1-based index, e.g. index 2 of 10 pages gives
        // "3/10".
        if (isPageModel) {
            percentString = (txtModel.getCurrentPageIndex() + 1) + "/" + txtModel.getPageCount();
        } else {
            float realMidY = txtModel.getPageSize().y;
            float totalHeight = txtModel.getTotalHeight();
            float currentScrollY = txtScrollView != null ? txtScrollView.getScrollY() : 0;
            float currentViewTop = currentScrollY;
            // Scroll position is mapped onto mPageMaxValue steps over the scrollable range, which
            // is total height minus one page height. Example: mPageMaxValue 1000, scrollY 450,
            // total 1000, page 100 gives 1000*450/900 = 500, scale 0.5, label "50.0%".
            int pageMaxValueTemp = (int) (mPageMaxValue * currentViewTop / (totalHeight - realMidY));
            float scale = pageMaxValueTemp * 1.0f / mPageMaxValue;
            // A ratio outside 0..1, such as when the total height is smaller than a page, yields
            // null and the previous label is kept.
            if (scale >= 0 && scale <= 1) {
                percentString = df.format(scale * 100) + "%";
            } else {
                percentString = null;
            }
        }
        if (percentString != null) {
            mPageNumber.setText(percentString);
            if (mPageNumber != null && mPageNumber.getVisibility() != View.VISIBLE) {
                mPageNumber.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public boolean onDragging(int arg) {
        return true;
    }

    @Override
    public void onDraggingEnd() {
        // Ending a drag after a selection anchor was shown clears the flag and removes any top
        // margin on the document container so it sits flush again.
        if (mSelectedStatus) {
            showAllBars(false, false);
            mSelectedStatus = false;
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) documentLayout.getLayoutParams();
            if (params.topMargin != 0) {
                params.topMargin = 0;
                documentLayout.setLayoutParams(params);
            }
        } else {
            if (mTitleBar.getVisibility() == View.VISIBLE) {
                showAllBars(false, true);
            }
        }
    }

    @Override
    protected void onPageCenterClicked() {
        // A centre tap toggles based on whether the title/menu row is currently visible.
        if (mTitleBar.getVisibility() == View.VISIBLE) {
            showAllBars(false, true);
        } else {
            showAllBars(true, true);
        }
    }

    @Override
    protected void onScaleChanged(float scale) {
        if (mScalePercent.getVisibility() != View.VISIBLE) {
            mScalePercent.setVisibility(View.VISIBLE);
        }
        // The value is truncated, not rounded: 1.257 shows "125%" and 0.999 shows "99%". The label
        // stays visible until onScaleConfirm hides it.
        mScalePercent.setText(String.format(Locale.CHINESE, "%d%%", (int) (scale * 100)));
    }

    @Override
    protected void onScaleConfirm(float scale, PointF centerP) {
        mScalePercent.setVisibility(View.GONE);
    }

    @Override
    protected void prepareOpenFile(String filePath) {
        // mActivityCode, the process id and the task id are logged to tell apart instances running
        // in separate tasks.
        System.out.println(TAG + mActivityCode + ".onCreate , pid = " + android.os.Process.myPid() + ", task id = " + getTaskId());
        TxtPadActivity context = this;
        // The callback given to the helper finishes this activity and removes its task, then
        // returns true.
        mMDIHelper = new MDIAppFrameHelper(this, mActivityCode, getTaskId(), filePath, false, () -> {
            context.finishAndRemoveTask();
            return true;
        });
        mMDIHelper.connect();

        //需要显示的文件名
        int posi = filePath.lastIndexOf('/');
        if (posi != -1) {
            filePath = filePath.substring(posi + 1);
        }

        mFilenameView.setText(filePath);
    }

    @Override
    public void onPageNumberDismiss() {
        if (mPageNumber.getVisibility() != View.GONE) {
            mPageNumber.setVisibility(View.GONE);
        }
    }

    @Override
    protected ViewGroup getOfficeViewContainer() {
        return documentLayout;
    }

    @Override
    protected void dismissProgressBar() {
        // Paired with showProgressBar: the window stops taking touches while loading, and the
        // visibility check means the flag is cleared only if this pair set it.
        if (mProgressBar.getVisibility() == View.VISIBLE) {
            mProgressBar.setVisibility(View.GONE);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }

    @Override
    public void showTextSelectedDialog(TextSelectedInfo info) {
        // No selection dialog is offered in read-only mode, and a null info is ignored.
        if (readOnly) {
            return;
        }
        if (info != null) {
            if (mTextSelectDlg != null && mTextSelectDlg.isShowing()) {
                mTextSelectDlg.dismiss();
            }
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) documentLayout.getLayoutParams();
            RectF startRect = info.getStartLFRect();
            RectF endRect = info.getEndRBRect();
            // The selection rects are shifted down by the container's top margin so the dialog is
            // placed against the container's shifted position. The rect objects in info are
            // changed in place.
            startRect.offset(0, params.topMargin);
            endRect.offset(0, params.topMargin);
            long fileLength = txtModel.getFileLength();
            mTextSelectDlg = new TextSelectDialog(this, findViewById(R.id.yozo_ui_desk_txt_view_container), info, this, fileLength);
            Window window = mTextSelectDlg.getWindow();
            if (window != null) {
                // No dimming, touches outside the dialog still reach the document, and outside
                // touches are reported to the dialog.
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
                window.addFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
            }

            // Passes the visible part of the control bar: height minus translation, e.g. 120 high
            // moved down by 40 leaves 80. The dialog decides from this whether it has room to
            // show.
            if (mTextSelectDlg.canShow(mControlBar.getHeight() - mControlBar.getTranslationY())) {
                mTextSelectDlg.show();
            }
        }
    }

    @Override
    public void onShowSelectedAnchor() {
        // Records that selection anchors are on screen so the next drag end resets the selection
        // layout.
        mSelectedStatus = true;
    }

    @Override
    protected void showProgressBar() {
        if (mProgressBar.getVisibility() != View.VISIBLE) {
            mProgressBar.setVisibility(View.VISIBLE);
            // Blocks touches on the whole window until dismissProgressBar clears the flag.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }

    private void showAllBars(boolean isShow, boolean delay) {
    }

    @Override
    public void onBackPressed() {

        // For local files with no model yet, a model is built from the path and name, unless the
        // path is "/" or the file was opened from outside.
        if (null == mFileModel || !mFileModel.isCloud()) {
            if (mFilePath != null && !"/".equals(mFilePath) && !isOutOpen && mFileModel == null) {
                mFileModel = new FileModel();
                mFileModel.setDisplayPath(mFilePath);
                mFileModel.setName(mFileName);
            }
        }
        // WeLink files send a close broadcast and finish through closeApp, skipping the base back
        // handling.
        if (WeLinkUtil.isWeLinkFile(mFilePath)) {
            WeLinkUtil.sendBroadCastToWeLink(this, "cn.wps.moffice.broadcast.AfterClosed",
                    WeLinkUtil.getCloseBundle(mFilePath));
            closeApp();
            return;
        }

        // The helper is disconnected before the base class handles back.
        if (mMDIHelper != null) {
            mMDIHelper.disconnect();
        }
        super.onBackPressed();
    }


    @Override
    public void onClick(View view) {
        if (view == null) {
            return;
        }
        int id = view.getId();
        // The close button goes through onBackPressed so closing follows the same WeLink and model
        // handling as the back key.
        if (id == R.id.yozo_ui_app_frame_toolbar_close) {
            onBackPressed();
        } else if (id == R.id.yozo_ui_app_frame_toolbar_share || id == R.id.yozo_ui_sub_menu_txt_share) {
            showShareFileDialog();
        } else if (id == R.id.yozo_ui_sub_menu_txt_print) {
            if (WeLinkUtil.isWeLinkFile(mFilePath)) {
                WeLinkUtil.sendWeLinkAndEncrypt(this, mFilePath, "cn.wps.moffice.broadcast.PrintReady", false);
                closeApp();
            } else {
                pdfPrint();
            }
        } else if (id == R.id.yozo_ui_sub_menu_txt_info) {
            // Without a model, one is built from the file on disk for the info dialog.
            FileModel fileModelTmp = mFileModel != null ? mFileModel : FileUtil.fileModelChangeFromFile(new File(mFilePath));
            MutiDeviceRouterProvider.getMainRouter().showFileInfoDialog(getSupportFragmentManager(), fileModelTmp, true);
        } else if (id == R.id.yozo_ui_app_frame_toolbar_expand) { //更多扩展菜单
            // The expand button is checkable; its state right after the click decides whether the
            // sub-menu shows or hides.
            Checkable radioButton = (Checkable) view;
            boolean checked = radioButton.isChecked();
            if (checked) {
                showSubMenuAnimation();
            } else {
                hideSubMenuAnimation();
            }
        } else if (id == R.id.yozo_ui_sub_menu_txt_adapt_screen) { //适应屏幕
            // Flipping the mode re-lays out the text in PageModelTask, updates the adapt item's
            // selected state and rebinds scale gestures for the new mode.
            isPageModel = !isPageModel;
            new PageModelTask(isPageModel).execute();
            mBinding.yozoUiSubMenuAdapt.setSelected(!isPageModel);
            setupScaleMotionProxy(documentLayout, txtScrollView, isPageModel);
        } else if (id == R.id.yozo_id_file) { //三级菜单
            // Clicks that leave the radio unchecked are ignored; hideSubMenuAnimation clears the
            // check, so only a fresh check acts.
            if (!mBinding.yozoIdFile.isChecked()) {
                return;
            }
            // If the other pane is open, the panes are swapped instead of closing the container.
            if (mBinding.yozoUiSubMenuLookOver.getVisibility() == View.VISIBLE) {
                changeSubMenuAnimation();
                return;
            }
            switchSubMenuVisible();
        } else if (id == R.id.yozo_id_look_over) { //三级菜单
            if (!mBinding.yozoIdLookOver.isChecked()) {
                return;
            }
            if (mBinding.yozoUiSubMenuFile.getVisibility() == View.VISIBLE) {
                changeSubMenuAnimation();
                return;
            }
            switchSubMenuVisible();
        }

    }

    /**
     * Makes sure the container is visible, then shows whichever of the file and look-over panes
     * was hidden and hides the other.
     */
    protected void changeSubMenuAnimation() {
        showSubMenuAnimation();
        if (mBinding.yozoUiSubMenuFile.getVisibility() == View.VISIBLE) {
            mBinding.yozoUiSubMenuFile.setVisibility(View.GONE);
            mBinding.yozoUiSubMenuLookOver.setVisibility(View.VISIBLE);
        } else {
            mBinding.yozoUiSubMenuFile.setVisibility(View.VISIBLE);
            mBinding.yozoUiSubMenuLookOver.setVisibility(View.GONE);
        }
    }

    private void showShareFileDialog() {
        SelectShareTypeDialog mSelectShareTypeDialog = new SelectShareTypeDialog(this) {
            @Override
            public void share(AppInfo appInfo) {
                // Shares the current file path with the app picked in the dialog, by its package
                // name.
                FileSystemShare.shareFile(TxtPadActivity.this, mFilePath, appInfo.getAppPackageName());
            }
        };
        mSelectShareTypeDialog.show();
    }

    private void pdfPrint() {

        PrintLoadingDialog printDialog = new PrintLoadingDialog(this);
        PrintTask printTask = new PrintTask(printDialog);
        printTask.execute();
        // Cancelling stops the print task and deletes the temporary PDF in the external storage
        // root if it exists.
        printDialog.setCancelClickedListener(() -> {
            printTask.cancel(true);
            File file = new File(Environment.getExternalStorageDirectory(), "printyozoDemo.pdf");
            if (file.exists()) {
                file.delete();
            }
        });
    }

    /**
     * 设置横竖屏
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        int orientation = newConfig.orientation;
        // The layout is adjusted before the base class handles the new configuration.
        changeLayoutByScreenOrientation(orientation);
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The starting orientation is applied once here; later changes come through
        // onConfigurationChanged.
        int orientation = getResources().getConfiguration().orientation;
        changeLayoutByScreenOrientation(orientation);
    }

    /**
     * 改变扩展菜单的可视状态
     */
    protected void switchSubMenuVisible() {
        // Toggles the whole sub-menu container without changing which pane inside it is visible.
        if (subMenuContainer.getVisibility() == View.VISIBLE) {
            hideSubMenuAnimation();
        } else {
            showSubMenuAnimation();
        }
    }

    /**
     * 显示扩展菜单
     */
    protected void showSubMenuAnimation() {
        if (subMenuContainer.getVisibility() != View.VISIBLE) {
            subMenuContainer.setVisibility(View.VISIBLE);
        }
    }

    protected void hideSubMenuAnimation() {
        if (subMenuContainer.getVisibility() == View.VISIBLE) {

            subMenuContainer.setVisibility(View.GONE);
            // Clearing the radio group lets the next tap on a menu button register as a fresh
            // check in onClick.
            mBinding.yozoIdMainMenuRadioGroup.clearCheck();

        }

    }

    @Override
    protected void onDestroy() {

        // The helper is also disconnected on back and close, so this runs for other ways the
        // activity is torn down.
        if (mMDIHelper != null) {
            mMDIHelper.disconnect();
        }
        super.onDestroy();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The theme is set before setContentView so the inflated views use it; initView() then
        // reads views from the new binding.
        setTheme(R.style.yozo_ui_desk_txt_style);
        mBinding = DataBindingUtil.setContentView(this, R.layout.yozo_ui_pad_txt_layout_main);
        initView();

    }


}
