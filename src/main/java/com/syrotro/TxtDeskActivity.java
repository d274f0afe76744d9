/*
 * Runs a desktop-style text reader screen on top of TxtBaseActivity. It binds the layout, wires
 * the toolbar and sub-menu buttons, and updates bars, labels and dialogs as the base class reports
 * page taps, scale changes, scrolling, dragging and text selection. A multiprocess helper is
 * connected when a file is about to open, and it is disconnected on back, close and destroy.
 * mSelectedStatus carries state from onShowSelectedAnchor to onDraggingEnd. When readOnly is set,
 * the control bar is hidden and no selection dialog is shown.
 */
package com.syrotro;

import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Checkable;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.syrotro.io.model.AppInfo;
import com.syrotro.io.model.FileModel;
import com.syrotro.multiprocess.MDIAppFrameHelper;
import com.syrotro.office.ui.desk.R;
import com.syrotro.office.ui.desk.databinding.YozoUiDeskTxtLayoutMainBinding;
import com.syrotro.office_router.MutiDeviceRouterProvider;
import com.syrotro.popwindow.PrintLoadingDialog;
import com.syrotro.popwindow.SelectShareTypeDialog;
import com.syrotro.share.FileSystemShare;
import com.syrotro.txtreader.TextSelectDialog;
import com.syrotro.txtreader.TextSelectedInfo;
import com.syrotro.txtreader.TxtEventListener;
import com.syrotro.ui.TxtBaseActivity;
import com.syrotro.utils.FileUtil;
import com.syrotro.weLink.WeLinkUtil;

import java.io.File;
import java.text.DecimalFormat;
import java.util.Locale;

public class TxtDeskActivity extends TxtBaseActivity
        implements View.OnClickListener, TxtEventListener, TextSelectDialog.TextSelectActionInterface {
    private static final String TAG = "TxtDeskActivity";
    /**
     * Passed to MDIAppFrameHelper and printed in the open-file log line.
     */
    protected int mActivityCode;
    private TextView mFilenameView;
    private View mTitleBar;
    private RelativeLayout mControlBar;
    private TextView mScalePercent;

    private TextSelectDialog mTextSelectDlg = null;

    private ProgressBar mProgressBar;
    private FrameLayout documentLayout;
    private TextView mPageNumber;

    private ViewGroup subMenuContainer;
    /**
     * Set to true when selection anchors appear, and read and cleared in onDraggingEnd to choose
     * how the drag ends.
     */
    private boolean mSelectedStatus = false;

    /**
     * Chooses the label that onScrolling shows: "current/total" pages when true, or a scroll
     * percentage when false.
     */
    private boolean isPageModel = false;
    /**
     * Stays null until prepareOpenFile runs, so every disconnect call checks it first.
     */
    private MDIAppFrameHelper mMDIHelper = null;

    /**
     * Always shows one decimal place, e.g. 45 becomes "45.0" and 7.25 becomes "7.2" or "7.3"
     * depending on the rounding mode.
     */
    private DecimalFormat df = new DecimalFormat("#0.0");


    private YozoUiDeskTxtLayoutMainBinding mBinding;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTheme(R.style.yozo_ui_desk_txt_style);
        mBinding = DataBindingUtil.setContentView(this, R.layout.yozo_ui_desk_txt_layout_main);
        initView();
    }

    private void closeApp() {
        if (mMDIHelper != null) {
            mMDIHelper.disconnect();
        }
        finish();
    }

    private void initView() {
        documentLayout = findViewById(R.id.yozo_ui_desk_txt_view_container);
        mProgressBar = findViewById(R.id.yozo_ui_desk_txt_progress_bar);
        mFilenameView = findViewById(R.id.yozo_ui_desk_txt_title_text_view);
        mTitleBar = findViewById(R.id.yozo_ui_main_menu_and_toolbar_txt_container);
        mControlBar = findViewById(R.id.yozo_ui_app_frame_status_container);
        mPageNumber = findViewById(R.id.yozo_ui_desk_txt_document_percent);
        mScalePercent = findViewById(R.id.yozo_ui_desk_txt_scale_percent);
        subMenuContainer = findViewById(R.id.yozo_ui_app_frame_sub_menu_container);
        findViewById(R.id.yozo_ui_app_frame_toolbar_close).setOnClickListener(this);
        findViewById(R.id.yozo_ui_sub_menu_txt_share).setOnClickListener(this);
        findViewById(R.id.yozo_ui_sub_menu_txt_print).setOnClickListener(this);
        findViewById(R.id.yozo_ui_sub_menu_txt_info).setOnClickListener(this);
        findViewById(R.id.yozo_ui_app_frame_toolbar_expand).setOnClickListener(this);
        // Read-only files get no control bar, which pairs with showTextSelectedDialog returning
        // early.
        if (readOnly) {
            mControlBar.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onPageCenterClicked() {
        // Tapping the page centre toggles the bars, using the title bar's visibility as the
        // current state.
        if (mTitleBar.getVisibility() == View.VISIBLE) {
            showAllBars(false, true);
        } else {
            showAllBars(true, true);
        }
    }

    private void showAllBars(boolean isShow, boolean animation) {
    }

    /**
     * Starts the print task behind a loading dialog. Cancelling stops the task and removes the PDF
     * file in the external storage root if it exists.
     */
    private void pdfPrint() {

        PrintLoadingDialog loadingDialog = new PrintLoadingDialog(this);
        PrintTask task = new PrintTask(loadingDialog);
        task.execute();
        loadingDialog.setCancelClickedListener(() -> {
            task.cancel(true);
            File file = new File(Environment.getExternalStorageDirectory(), "printyozoDemo.pdf");
            if (file.exists()) {
                file.delete();
            }
        });
    }

    @Override
    protected ViewGroup getOfficeViewContainer() {
        return documentLayout;
    }


    private void showShareFileDialog() {
        // The dialog reports the chosen app, and the current file path is shared to that app's
        // package.
        new SelectShareTypeDialog(this) {
            @Override
            public void share(AppInfo packageName) {
                FileSystemShare.shareFile(TxtDeskActivity.this, mFilePath, packageName.getAppPackageName());
            }
        }.show();
    }

    @Override
    public void onPageNumberDismiss() {
        if (mPageNumber.getVisibility() != View.GONE) mPageNumber.setVisibility(View.GONE);
    }

    @Override
    protected void showProgressBar() {
        // While the bar is shown, the window ignores touches. The visibility check makes this call
        // and dismissProgressBar act as a pair, so the flag is set once and cleared once.
        if (mProgressBar.getVisibility() != View.VISIBLE) {
            mProgressBar.setVisibility(View.VISIBLE);
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }

    @Override
    protected void dismissProgressBar() {

        if (mProgressBar.getVisibility() == View.VISIBLE) {
            mProgressBar.setVisibility(View.GONE);

            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

        }
    }

    @Override
    protected void onScaleConfirm(float scale, PointF center) {
        mScalePercent.setVisibility(View.GONE);
    }

    @Override
    protected void onScaleChanged(float scale) {
        if (mScalePercent.getVisibility() != View.VISIBLE) {
            mScalePercent.setVisibility(View.VISIBLE);
        }
        // The cast truncates, so a scale of 1.25 shows "125%" and 0.999 shows "99%".
        mScalePercent.setText(String.format(Locale.CHINESE, "%d%%", (int) (scale * 100)));
    }

    protected void hideSubMenuAnimation() {
        if (subMenuContainer.getVisibility() == View.VISIBLE) {
            subMenuContainer.setVisibility(View.GONE);
        }
    }

    protected void showSubMenuAnimation() {
        if (subMenuContainer.getVisibility() != View.VISIBLE) {
            subMenuContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        // For a file that is not a cloud file and not opened from outside, with a real path other
        // than "/", a FileModel is built from the path and name if none exists yet.
        if ((mFileModel == null || !mFileModel.isCloud()) && mFilePath != null
                && !"/".equals(mFilePath) && !isOutOpen) {
            if (mFileModel == null) {
                mFileModel = new FileModel();
                mFileModel.setDisplayPath(mFilePath);
                mFileModel.setName(mFileName);
            }
        }

        // WeLink files broadcast a closed event and then close through closeApp. Other files
        // disconnect the helper and use the normal back handling.
        if (WeLinkUtil.isWeLinkFile(mFilePath)) {
            WeLinkUtil.sendBroadCastToWeLink(this, "cn.wps.moffice.broadcast.AfterClosed",
                    WeLinkUtil.getCloseBundle(mFilePath));
            closeApp();
        } else {
            if (mMDIHelper != null) {
                mMDIHelper.disconnect();
            }
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View view) {
        if (view == null) {
            return;
        }
        int id = view.getId();
        // All registered buttons send their clicks here, and each is told apart by its view id.
        if (id == R.id.yozo_ui_app_frame_toolbar_close) {
            onBackPressed();
        } else if (id == R.id.yozo_ui_sub_menu_txt_share) {
            showShareFileDialog();
        } else if (id == R.id.yozo_ui_sub_menu_txt_print) {
            // For WeLink files, printing hands the file to WeLink and closes this screen instead
            // of printing locally.
            if (WeLinkUtil.isWeLinkFile(mFilePath)) {
                WeLinkUtil.sendWeLinkAndEncrypt(this, mFilePath, "cn.wps.moffice.broadcast.PrintReady", false);
                closeApp();
            } else {
                pdfPrint();
            }
        } else if (id == R.id.yozo_ui_sub_menu_txt_info) {
            FileModel fileModel;
            if (mFileModel != null) {
                fileModel = mFileModel;
            } else {
                // When no model exists, the file info dialog uses one built from the file at
                // mFilePath.
                fileModel = FileUtil.fileModelChangeFromFile(new File(mFilePath));
            }
            MutiDeviceRouterProvider.getMainRouter().showFileInfoDialog(getSupportFragmentManager(), fileModel, true);
        } else if (id == R.id.yozo_ui_app_frame_toolbar_expand) {
            // The expand button is treated as Checkable, and its checked state after the click
            // decides whether the sub-menu opens or closes. A view that does not implement
            // Checkable would throw ClassCastException.
            if (((Checkable) view).isChecked()) {
                showSubMenuAnimation();
            } else {
                hideSubMenuAnimation();
            }
        }
    }

    @Override
    public boolean onDragging(int y) {
        return true;
    }

    @Override
    public void onDraggingEnd() {
        // A drag that follows a selection hides the bars without animation and resets the document
        // container's top margin to 0. Any other drag only hides the bars if the title bar is
        // visible.
        if (mSelectedStatus) {
            showAllBars(false, false);
            mSelectedStatus = false;
            ViewGroup.MarginLayoutParams param = (ViewGroup.MarginLayoutParams) documentLayout.getLayoutParams();
            if (param.topMargin != 0) {
                param.topMargin = 0;
                documentLayout.setLayoutParams(param);
            }
        } else {
            if (mTitleBar.getVisibility() == View.VISIBLE) {
                showAllBars(false, true);
            }
        }
    }

    @Override
    protected void onDestroy() {
        if (mMDIHelper != null) {
            mMDIHelper.disconnect();
        }
        super.onDestroy();
    }

    @Override
    public void onScrolling(int scrollY) {
        super.onScrolling(scrollY);
        String pageText = null;
        if (isPageModel) {
            // The page index is zero-based, so index 2 of 10 shows "3/10".
            pageText = txtModel.getCurrentPageIndex() + 1 + "/" + txtModel.getPageCount();
        } else {
            float pageHeight = txtModel.getPageSize().y;
            float totalHeight = txtModel.getTotalHeight();
            float scrollYInt;
            if (txtScrollView != null) {
                scrollYInt = txtScrollView.getScrollY();
            } else {
                scrollYInt = 0;
            }
            // scroll ratio quantized to 1 / mPageMaxValue steps
            float percent = (int) ((1.0f * mPageMaxValue) * scrollYInt / (totalHeight - pageHeight)) * 1.0f / mPageMaxValue;
            // A result outside 0..1, or NaN, leaves pageText null, so the label keeps its previous
            // text.
            if (percent >= 0f && percent <= 1f) {
                pageText = df.format(percent * 100f) + "%";
            }
        }
        if (pageText != null) {
            mPageNumber.setText(pageText);
            if (mPageNumber != null && mPageNumber.getVisibility() != View.VISIBLE) {
                mPageNumber.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public void onShowSelectedAnchor() {
        mSelectedStatus = true;
    }

    @Override
    public void showTextSelectedDialog(TextSelectedInfo info) {
        if (readOnly) {
            return;
        }
        if (info != null) {
            // Only one selection dialog is kept: an open one is dismissed before the replacement
            // is built.
            if (mTextSelectDlg != null && mTextSelectDlg.isShowing()) {
                mTextSelectDlg.dismiss();
            }
            ViewGroup.MarginLayoutParams param = (ViewGroup.MarginLayoutParams) documentLayout.getLayoutParams();
            RectF startRect = info.getStartLFRect();
            RectF endRect = info.getEndRBRect();
            // The selection rectangles are shifted down by the container's top margin so the
            // dialog is placed where the selection appears on screen. offset changes the
            // rectangles returned by info in place.
            startRect.offset(0, param.topMargin);
            endRect.offset(0, param.topMargin);


            long fileLength = txtModel.getFileLength();

            mTextSelectDlg = new TextSelectDialog(this,
                    findViewById(R.id.yozo_ui_desk_txt_view_container), info, this, fileLength);
            Window dialogWindow = mTextSelectDlg.getWindow();
            if (dialogWindow != null) {
                // The dialog leaves the content undimmed, lets touches outside it reach the window
                // behind, and is told about those outside touches.
                dialogWindow.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
                dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
            }
            // canShow receives the control bar's visible height, which is its height minus its
            // current Y translation.
            if (mTextSelectDlg.canShow(mControlBar.getHeight() - mControlBar.getTranslationY())) {
                mTextSelectDlg.show();
            }
        }
    }

    @Override
    protected void prepareOpenFile(String path) {
        System.out.println(TAG + mActivityCode + ".onCreate , pid = " + android.os.Process.myPid() + ", task id = " + getTaskId());
        // The helper's callback finishes this activity, removes its task and returns true.
        mMDIHelper = new MDIAppFrameHelper(this, mActivityCode, getTaskId(), path, false, () -> {
            finishAndRemoveTask();
            return true;
        });
        mMDIHelper.connect();
        // The title shows only the part after the last '/', e.g. "/sdcard/docs/a.txt" becomes
        // "a.txt". A path without a slash is shown whole.
        int pos = path.lastIndexOf('/');
        if (pos != -1) {
            path = path.substring(pos + 1);
        }
        mFilenameView.setText(path);
    }
}
