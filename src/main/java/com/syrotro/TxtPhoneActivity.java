/*
 * Phone-screen text reader activity built on TxtBaseActivity. It lays out a title bar, a bottom
 * control bar and a progress bar, and shows or hides the two bars on center taps and after drags.
 * It also shows the scroll position or page number and the zoom percent, and routes the share,
 * print, info, page-mode and font buttons. prepareOpenFile connects an MDIAppFrameHelper, which is
 * disconnected on back, close or destroy; it needs initView to have run first, because it writes
 * into mFilenameView. Files for which WeLinkUtil.isWeLinkFile is true take a separate path: back,
 * share and print broadcast to WeLink and close the activity instead of opening local dialogs.
 */
package com.syrotro;

import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Environment;
import android.os.Process;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.syrotro.office.phone.Interface.FileShareClickListener;
import com.syrotro.io.model.FileModel;
import com.syrotro.multiprocess.MDIAppFrameHelper;
import com.syrotro.office.ui.phone.R;
import com.syrotro.pdf.ui.PdfBottomDialog;
import com.syrotro.share.FileSystemShare;
import com.syrotro.txtreader.TextSelectDialog;
import com.syrotro.txtreader.TextSelectedInfo;
import com.syrotro.txtreader.TxtEventListener;
import com.syrotro.ui.TxtBaseActivity;
import com.syrotro.ui.dialog.PrintLoadingDialog;
import com.syrotro.ui.widget.FIleInfoBottomDialog;
import com.syrotro.utils.ActivityStatusBarUtil;
import com.syrotro.weLink.WeLinkUtil;

import java.io.File;
import java.text.DecimalFormat;
import java.util.Locale;

/**
 * Fields such as mFilePath, mFileModel, readOnly, isOutOpen, txtModel, txtScrollView and
 * mPageMaxValue are not declared here, so they come from TxtBaseActivity.
 */
public class TxtPhoneActivity extends TxtBaseActivity implements View.OnClickListener, FileShareClickListener, TextSelectDialog.TextSelectActionInterface, TxtEventListener {

    private static final String TAG = "TxtPhoneActivity";

    /**
     * Given to MDIAppFrameHelper together with the task id, and printed in the open log.
     */
    protected int mActivityCode;

    /**
     * Only one selection dialog is kept: a new selection dismisses the one showing before
     * replacing it.
     */
    private TextSelectDialog mTextSelectDlg = null;
    private TextView mFilenameView;
    private View mTitleBar;
    private LinearLayout mControlBar;
    private FrameLayout documentLayout;//装载textview

    private TextView mPageNumber;
    private TextView mScalePercent;//显示界面当前缩放的百分比
    private ImageView mIvPageModel;
    private ProgressBar mProgressBar;

    /**
     * Loaded once in initView(Bundle) and reused for every animated show or hide.
     */
    private Animation mAniViewTopIn = null;
    private Animation mAniViewTopOut = null;
    private Animation mAniViewBottomIn = null;
    private Animation mAniViewBottomOut = null;

    //是否选中文字状态
    private boolean mSelectedStatus = false;

    //是否分页展示文本
    private boolean isPageModel = false;

    /**
     * Stays null until prepareOpenFile runs, so every disconnect site checks for null first.
     */
    private MDIAppFrameHelper mMDIHelper = null;

    /**
     * Gives one decimal, e.g. 0.4567 * 100 = 45.67 is formatted as "45.7".
     */
    private DecimalFormat df = new DecimalFormat("#0.0");

    /**
     * The title bar's visibility stands for both bars, because the control bar stays GONE in
     * read-only mode.
     */
    @Override
    protected void onPageCenterClicked() {
        if (mTitleBar.getVisibility() == View.VISIBLE) {
            showAllBars(false, true);
        } else {
            showAllBars(true, true);
        }
    }

    @Override
    protected ViewGroup getOfficeViewContainer() {
        return documentLayout;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The content view must be set before any findViewById call below.
        setContentView(R.layout.yozotxt_layout_main);
        ActivityStatusBarUtil.setupStatusBarStyle2(this, R.id.rl_txt_title_container, false);

        documentLayout = findViewById(R.id.yozotxt_application_frame_container);
        mProgressBar = findViewById(R.id.yozo_txt_progress_bar);
        mAniViewTopIn = AnimationUtils.loadAnimation(this, R.anim.yozotxt_view_in_top);
        mAniViewTopOut = AnimationUtils.loadAnimation(this, R.anim.yozotxt_view_out_top);

        mAniViewBottomIn = AnimationUtils.loadAnimation(this, R.anim.yozotxt_view_in_bottom);
        mAniViewBottomOut = AnimationUtils.loadAnimation(this, R.anim.yozotxt_view_out_bottom);


        // Binds the remaining views; the read-only flag must already be known here, since it
        // decides whether the control bar is hidden.
        initView();
    }

    @Override
    protected void prepareOpenFile(String filePath) {
        System.out.println(TAG + mActivityCode + ".onCreate , pid = " + Process.myPid() + ", task id = " + getTaskId());
        // When the helper invokes the lambda, it closes this task and returns true.
        mMDIHelper = new MDIAppFrameHelper(
                this, mActivityCode, getTaskId(), filePath, false,
                () -> {
                    finishAndRemoveTask();
                    return true;
                });
        mMDIHelper.connect();

        // Keeps only the name after the last slash: "/sdcard/docs/a.txt" becomes "a.txt", and a
        // path without a slash is shown whole.
        int position = filePath.lastIndexOf('/');
        if (position != -1) {
            filePath = filePath.substring(position + 1);
        }
        mFilenameView.setText(filePath);
    }

    @Override
    public void onBackPressed() {
        // The cloud branch deliberately leaves mFileModel as it is.
        if (mFileModel != null && mFileModel.isCloud()) {
            //文档是云文档

        } else {
            // For a local file opened from inside the app with no model yet, builds one from the
            // current path and name; the root path "/" is skipped.
            if (mFilePath != null && !"/".equals(mFilePath)
                    && !isOutOpen && mFileModel == null
            ) {
                mFileModel = new FileModel();
                mFileModel.setDisplayPath(mFilePath);
                mFileModel.setName(mFileName);
            }
        }
        // A WeLink file first broadcasts the closed event with its path, then closes through
        // closeApp; any other file disconnects the helper and falls back to the base back
        // handling.
        if (WeLinkUtil.isWeLinkFile(mFilePath)) {
            WeLinkUtil.sendBroadCastToWeLink(this, "cn.wps.moffice.broadcast.AfterClosed",
                    WeLinkUtil.getCloseBundle(mFilePath));

            closeApp();
        } else {
            if (null != mMDIHelper) {
                mMDIHelper.disconnect();
            }

            super.onBackPressed();
        }


    }

    private void closeApp() {
        if (null != mMDIHelper) {
            mMDIHelper.disconnect();
        }
        finish();
    }

    /**
     * The cancel listener is attached after execute(); it cancels the task with interrupt and
     * deletes printyozoDemo.pdf from the external storage root if that file exists.
     */
    private void pdfPrint() {
        PrintLoadingDialog loadingDialog = new PrintLoadingDialog(this);
        PrintTask printTask = new PrintTask(loadingDialog);
        printTask.execute();
        loadingDialog.setCancelClickedListener(() -> {
            printTask.cancel(true);
            File mfile = new File(Environment.getExternalStorageDirectory(), "printyozoDemo.pdf");
            if (mfile.exists()) {
                mfile.delete();
            }

        });

    }

    private void initView() {
        mFilenameView = findViewById(R.id.tv_txt_title_name);
        mTitleBar = findViewById(R.id.yozo_ui_app_frame_title_wrap);
        mControlBar = findViewById(R.id.bottom);
        mPageNumber = findViewById(R.id.yozotxt_document_percent);
        mScalePercent = findViewById(R.id.yozotxt_scale_percent);
        findViewById(R.id.yozo_ui_toolbar_button_close).setOnClickListener(this);
        findViewById(R.id.tab_share).setOnClickListener(this);
        findViewById(R.id.tab_print).setOnClickListener(this);
        findViewById(R.id.tab_info).setOnClickListener(this);
        findViewById(R.id.tab_font_increase).setOnClickListener(this);
        findViewById(R.id.tab_font_decrease).setOnClickListener(this);

        // The tab's selected state equals the page mode and the icon shows the inverse; since
        // isPageModel starts false, the icon starts out selected.
        View pageModel = findViewById(R.id.tab_page_model);
        pageModel.setSelected(isPageModel);
        pageModel.setOnClickListener(this);
        mIvPageModel = findViewById(R.id.iv_page_model);
        mIvPageModel.setSelected(!isPageModel);

        // In read-only mode the control bar stays gone for good, because showControlBar and
        // hideControlBar return at once.
        if (readOnly) {
            mControlBar.setVisibility(View.GONE);
        }

    }

    @Override
    protected void dismissProgressBar() {
        // The visibility check makes repeated calls harmless; clearing FLAG_NOT_TOUCHABLE gives
        // touch input back once loading ends.
        if (mProgressBar.getVisibility() == View.VISIBLE) {
            mProgressBar.setVisibility(View.GONE);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }

    @Override
    protected void showProgressBar() {
        // While the bar is visible, FLAG_NOT_TOUCHABLE blocks all touches on the window, so
        // nothing can be tapped during loading.
        if (mProgressBar.getVisibility() != View.VISIBLE) {
            mProgressBar.setVisibility(View.VISIBLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == null) {
            return;
        }

        int id = v.getId();
        if (id == R.id.yozo_ui_toolbar_button_close) {
            onBackPressed();
        } else if (id == R.id.tab_share) {
            // WeLink files are handed back with a share-ready broadcast and the activity closes
            // instead of showing the share dialog.
            if (WeLinkUtil.isWeLinkFile(mFilePath)) {
                WeLinkUtil.sendWeLinkAndEncrypt(this, mFilePath,
                        "cn.wps.moffice.broadcast.ShareReady", false);
                closeApp();
            } else {
                // Builds a fresh non-cloud model from the current path; the dialog reports the
                // chosen target back to the onXxxShare callbacks below.
                FileModel model = new FileModel();
                model.setDisplayPath(mFilePath);
                model.setName(mFileName);
                model.setCloud(false);
                PdfBottomDialog dialog = new PdfBottomDialog(this, model, R.style.yozo_ui_BottomDialog);
                dialog.setFileShareClickListener(this);
                dialog.setCancelable(true);
                dialog.show();
            }
        } else if (id == R.id.tab_print) {
            if (WeLinkUtil.isWeLinkFile(mFilePath)) {
                WeLinkUtil.sendWeLinkAndEncrypt(this, mFilePath,
                        "cn.wps.moffice.broadcast.PrintReady", false);
                closeApp();
            } else {
                pdfPrint();
            }
        } else if (id == R.id.tab_info) {
            // Passes both mFileModel, which onBackPressed may have built, and a File for the
            // current path.
            File file = new File(mFilePath);
            FIleInfoBottomDialog fIleInfoBottomDialog =
                    new FIleInfoBottomDialog(mFileModel,file, this, R.style.yozo_ui_BottomDialog);
            fIleInfoBottomDialog.setCanceledOnTouchOutside(true);
            fIleInfoBottomDialog.show();
        } else if (id == R.id.tab_page_model) {
            // Flips the mode, relays out in a background task, keeps the tab's selected state
            // equal to the mode and the icon's inverse to it (as in initView: the tab first, as
            // it passes its state on to the icon), then rebuilds the gesture proxy for the new
            // mode.
            isPageModel = !isPageModel;
            PageModelTask modelTask = new PageModelTask(isPageModel);
            modelTask.execute();
            v.setSelected(isPageModel);
            mIvPageModel.setSelected(!isPageModel);
            setupScaleMotionProxy(documentLayout, txtScrollView, isPageModel);
        } else if (id == R.id.tab_font_increase) {
            // true grows the font and false shrinks it, through the base class's zoomFont.
            zoomFont(true);
        } else if (id == R.id.tab_font_decrease) {
            zoomFont(false);
        }
    }


    private void showControlBar(boolean animate) {
        if (readOnly) {
            return;
        }

        // The animation starts before the translation is reset, so it plays from the bar's final
        // resting place.
        if (animate) {
            mControlBar.startAnimation(mAniViewBottomIn);
        }
        mControlBar.setTranslationY(0);
        mControlBar.setVisibility(View.VISIBLE);
    }

    private void hideControlBar(boolean animate) {
        if (readOnly) {
            return;
        }

        if (animate) {
            mControlBar.startAnimation(mAniViewBottomOut);
        }
        // Moves the bar down by its own height, so it sits just off the bottom edge; the title bar
        // uses the negative height to leave off the top.
        mControlBar.setTranslationY(mControlBar.getHeight());
        mControlBar.setVisibility(View.GONE);
    }

    private void showTitleBar(boolean animate) {
        if (animate) {
            mTitleBar.startAnimation(mAniViewTopIn);
        }
        mTitleBar.setTranslationY(0);
        mTitleBar.setVisibility(View.VISIBLE);
    }

    private void hideTitleBar(boolean animate) {
        if (animate) {
            mTitleBar.startAnimation(mAniViewTopOut);
        }
        mTitleBar.setTranslationY(-mTitleBar.getHeight());
        mTitleBar.setVisibility(View.GONE);
    }

    /**
     * @param show    是否显示bar
     * @param animate 是否开启动画
     */
    private void showAllBars(boolean show, boolean animate) {
        if (show) {
            showTitleBar(animate);
            showControlBar(animate);

            ActivityStatusBarUtil.clearStatusBarShowOrHide(this);
        } else {
            hideTitleBar(animate);
            hideControlBar(animate);
            ActivityStatusBarUtil.setStatusBarShowOrHide(this, false);
        }
    }

    @Override
    public void onPageNumberDismiss() {
        // The check avoids a visibility change when the label is already gone.
        if (mPageNumber.getVisibility() != View.GONE) {
            mPageNumber.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onScaleChanged(float scaleFactor) {
        if (mScalePercent.getVisibility() != View.VISIBLE) {
            mScalePercent.setVisibility(View.VISIBLE);
        }
        // Truncates to a whole percent: 1.257 gives "125%". A fixed Locale keeps the digit
        // formatting the same on every device.
        mScalePercent.setText(String.format(Locale.CHINESE, "%d%%", (int) (100 * scaleFactor)));
    }

    @Override
    protected void onScaleConfirm(float scaleFactor, PointF pointF) {
        // The percent label is only visible while a scale gesture is in progress.
        mScalePercent.setVisibility(View.GONE);
    }

    @Override
    public void onShowSelectedAnchor() {
        // Read and cleared by onDraggingEnd to tell a selection drag from a normal scroll.
        mSelectedStatus = true;
    }

    @Override
    public void onScrolling(int position) {
        super.onScrolling(position);
        String percentage = null;
        // In page mode the zero-based index is shown one-based: index 2 of 10 pages gives "3/10".
        if (isPageModel) {
            percentage = (txtModel.getCurrentPageIndex() + 1) + "/" + txtModel.getPageCount();
        } else {
            float pageHeight = txtModel.getPageSize().y;
            float height = txtModel.getTotalHeight();
            float scrollY = txtScrollView != null ? txtScrollView.getScrollY() : 0;
            // Maps the scroll offset onto 0..mPageMaxValue, truncated to a whole step. With max
            // 1000, scrollY 500, total height 3000 and view height 1000: 500*1000/2000 = 250,
            // percent 0.25, shown as "25.0%".
            float dis = (int) ((scrollY * mPageMaxValue) / (height - txtScrollView.getHeight()));
            float percent = dis * 1.0f / (mPageMaxValue);
            // Values outside 0..1 produce no text, so the label keeps its last value. When the
            // content is no taller than the view, a nonzero scroll divides by zero, gives infinity
            // and lands here.
            if (percent < 0 || percent > 1) {
                percentage = null;
            } else {
                percentage = df.format(percent * 100) + "%";
            }

        }
        // The label is updated and made visible only when a value was computed.
        if (percentage != null) {
            mPageNumber.setText(percentage);
            if (mPageNumber != null && mPageNumber.getVisibility() != View.VISIBLE) {
                mPageNumber.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public boolean onDragging(int percentage) {
        // Returns true for every drag percentage.
        return true;
    }

    @Override
    public void onDraggingEnd() {
        // After a selection drag the bars hide without animation and the top margin is reset at
        // once, so the document does not keep the gap left by the title bar.
        if (mSelectedStatus) {
            showAllBars(false, false);
            mSelectedStatus = false;
            //手动将顶部边距置为0
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) documentLayout.getLayoutParams();
            if (layoutParams.topMargin != 0) {
                layoutParams.topMargin = 0;
                documentLayout.setLayoutParams(layoutParams);
            }
        } else if (mTitleBar.getVisibility() == View.VISIBLE) {
            showAllBars(false, true);
        }
    }

    @Override
    public void showTextSelectedDialog(TextSelectedInfo selectedInfo) {
        // Read-only mode never shows the selection menu, and a null selection is ignored.
        if (readOnly) {
            return;
        }

        if (selectedInfo != null) {
            if (mTextSelectDlg != null && mTextSelectDlg.isShowing()) {
                mTextSelectDlg.dismiss();
            }

            //重新构建选词坐标框
            ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) documentLayout.getLayoutParams();
            RectF tl = selectedInfo.getStartLFRect();
            RectF br = selectedInfo.getEndRBRect();
            // Shifts both anchor rectangles down by the document's top margin, so they line up
            // with the frame the dialog is anchored to.
            tl.offset(0, mlp.topMargin);
            br.offset(0, mlp.topMargin);
            long length = txtModel.getFileLength();
            mTextSelectDlg = new TextSelectDialog(this,
                findViewById(R.id.yozotxt_application_frame),
                selectedInfo, this, length);

            Window window = mTextSelectDlg.getWindow();
            if (window != null) {
                // No dimming behind the dialog; touches outside it pass through to the document,
                // and those outside touches are also reported to the dialog.
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
                window.addFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
            }

            // Passes the visible height of the control bar: height minus translation, e.g. 120 - 0
            // = 120 when shown and 120 - 120 = 0 when hidden.
            if (mTextSelectDlg.canShow(mControlBar.getHeight() - mControlBar.getTranslationY())) {
                mTextSelectDlg.show();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Disconnects before the base teardown; this covers exits that do not pass through
        // onBackPressed.
        if (null != mMDIHelper) {
            mMDIHelper.disconnect();
        }
        super.onDestroy();
    }

    @Override
    public void onWechatShare(FileModel file) {
        // Each share callback marks the file as non-cloud, then hands its display path to
        // FileSystemShare with the package name of the target app.
        file.setCloud(false);
        FileSystemShare.shareFile(this, file.getDisplayPath(), "com.tencent.mm");
    }

    @Override
    public void onQQShare(FileModel file) {
        file.setCloud(false);
        FileSystemShare.shareFile(this, file.getDisplayPath(), "com.tencent.mobileqq");
    }

    @Override
    public void onDingShare(FileModel file) {
        file.setCloud(false);
        FileSystemShare.shareFile(this, file.getDisplayPath(), "com.alibaba.android.rimet");
    }

    @Override
    public void onEmailShare(FileModel file) {
        file.setCloud(false);
        FileSystemShare.shareFile(this, file.getDisplayPath(), "com.android.email");
    }
}
