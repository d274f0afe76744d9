/*
 * Shows a share sheet for one file at the bottom of the screen. The sheet is sized to the shorter
 * screen side and has two panels: fixed share rows, and a list of installed apps. Callers use the
 * three-argument constructor, because onCreate and initView read mContext and the click handlers
 * read fileModel. Tapping a fixed row builds a local FileModel copy, passes it to the listener set
 * through setFileShareClickListener, logs an event and cancels the dialog. The "more" row and the
 * back arrow swap the panels with slide animations, and picking an app from the list hands the
 * file straight to FileSystemShare.
 */
package com.syrotro.pdfdesk.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syrotro.office.phone.Interface.FileShareClickListener;
import com.syrotro.office.phone.Interface.OnAppInfoClickListener;
import com.syrotro.WriteActionLog;
import com.syrotro.office.phone.share.FileShareAdapter;
import com.syrotro.io.file.BaseFileConfig;
import com.syrotro.io.model.AppInfo;
import com.syrotro.io.model.FileModel;
import com.syrotro.pdfdesk.R;
import com.syrotro.share.FileShareListUtil;
import com.syrotro.share.FileSystemShare;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PdfBottomDialog extends Dialog implements View.OnClickListener , OnAppInfoClickListener {
    public LinearLayout qqShareLL;
    public LinearLayout wechatShareLL;
    public LinearLayout emailShareLL;
    public LinearLayout moreShareLL;
    public LinearLayout dingShareLL;
    public ImageView backImg;
    /**
     * First panel, holding the fixed share rows. It is hidden while ll_dialog_workinfo_sharemore
     * shows the app list, and shown again when the back arrow is tapped.
     */
    public LinearLayout ll_part;
    public LinearLayout ll_dialog_workinfo_sharemore;
    RecyclerView recyclerview;
    FileShareAdapter fileShareAdapter;
    /**
     * Starts empty and is only the adapter's initial list; initView then gives the adapter the
     * real app list through setData.
     */
    private List<AppInfo> appInfoList = new ArrayList<>();
    /**
     * File being shared. Every share path is derived from its name, cloud flag and display path,
     * so it must be non-null before any row is tapped.
     */
    public FileModel fileModel;
    public Context mContext;


    public PdfBottomDialog(@NonNull Context context) {
        super(context);
    }

    public PdfBottomDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * The only constructor that sets mContext and fileModel, both of which the rest of the class
     * reads.
     */
    public PdfBottomDialog(Context context, FileModel fileModel, int themeResId) {
        this(context, themeResId);
        mContext = context;
        this.fileModel = fileModel;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //得到对话框的布局
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.yozo_ui_desk_dialog_pdf_share,null);
        //将布局设置给Dialog
        setContentView(inflate);


        // The width becomes the smaller screen dimension, so the sheet keeps its portrait width
        // when rotated. For example, on a 1080x2340 screen, portrait gives min(1080, 2340) = 1080,
        // and landscape (2340x1080) also gives 1080.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) inflate.getLayoutParams();
        int width = mContext.getResources().getDisplayMetrics().widthPixels;
        int height = mContext.getResources().getDisplayMetrics().heightPixels;
        layoutParams.width = width > height ? height : width;
        inflate.setLayoutParams(layoutParams);


        //获得dialog的Window
        Window window = getWindow();
        //设置window位置
        window.setGravity(Gravity.BOTTOM);
        // The slide-in and slide-out animation comes from a window style, not from a view
        // animation, so it plays when the whole dialog appears or disappears.
        window.setWindowAnimations(R.style.yozo_ui_BottomDialog_Animation);
        //初始化界面控件
        initView(inflate);

    }

    /**
     * Binds the row views and makes this dialog their click handler. It then fills the app list
     * and registers this dialog to receive taps on its items through onItemClick.
     */
    private void initView(View view) {
        // 分享到QQ
        qqShareLL = (LinearLayout) view.findViewById(R.id.ll_qq_share);
        qqShareLL.setOnClickListener(this);
        // 分享到微信
        wechatShareLL = (LinearLayout) view.findViewById(R.id.ll_wechat_share);
        wechatShareLL.setOnClickListener(this);
        //分享到钉钉
        dingShareLL = (LinearLayout) view.findViewById(R.id.ll_ding_share);
        dingShareLL.setOnClickListener(this);
        // 转发至邮箱
        emailShareLL = (LinearLayout) view.findViewById(R.id.ll_email_share);
        emailShareLL.setOnClickListener(this);
        //更多分享
        moreShareLL = (LinearLayout) view.findViewById(R.id.ll_more_share);
        moreShareLL.setOnClickListener(this);
        ll_dialog_workinfo_sharemore = view.findViewById(R.id.ll_dialog_workinfo_sharemore);
        ll_part = view.findViewById(R.id.ll_part);
        backImg = view.findViewById(R.id.iv_back);
        backImg.setOnClickListener(this);


        recyclerview = view.findViewById(R.id.lv_share);
        fileShareAdapter = new FileShareAdapter(mContext, appInfoList);
        fileShareAdapter.setOnAppInfoClickListener(this);
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recyclerview.setAdapter(fileShareAdapter);
        // The two false flags are passed as they stand to FileShareListUtil. The list is built
        // once, when the dialog is created.
        fileShareAdapter.setData(FileShareListUtil.getShareAppList(mContext, false, false));
        fileShareAdapter.notifyDataSetChanged();

    }

    /**
     * Dispatches on the id of the tapped view. Each of the four fixed share rows runs the same
     * copy-notify-log-cancel sequence with its own listener method and event name.
     */
    @Override
    public void onClick(View view) {
        Animation animation;
        int id = view.getId();
        // The back arrow reverses the "more" action: it hides the app list, restores the first
        // panel and plays the right-out slide on the list panel.
        if (id == R.id.iv_back) {
                ll_dialog_workinfo_sharemore.setVisibility(View.GONE);
                ll_part.setVisibility(View.VISIBLE);
                animation = AnimationUtils.loadAnimation(mContext, R.anim.yozo_ui_dialog_right_out);
                ll_dialog_workinfo_sharemore.setGravity(Gravity.BOTTOM);
                ll_dialog_workinfo_sharemore.startAnimation(animation);
                // The listener is attached after startAnimation. It only clears the finished
                // animation from the view, so it does not affect the slide itself.
                animation.setAnimationListener(new Animation.AnimationListener() {

                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        ll_dialog_workinfo_sharemore.clearAnimation();
                    }
                });
        } else if (id == R.id.ll_qq_share) {
                if (fileShareClickListener != null) {
                    // The copy is marked local because its path always names a file on the device.
                    // For a cloud file this is the cached copy.
                    FileModel fileModelNew = new FileModel();
                    fileModelNew.setCloud(false);
                    fileModelNew.setName(fileModel.getName());
                    // For a cloud file named "a.pdf", the path is the cloud cache path, then
                    // File.separator, then "a.pdf". For a local file, the existing display path is
                    // used unchanged.
                    String filePath = fileModel.isCloud() ? (BaseFileConfig.getCloudCachePath() + File.separator + fileModel.getName()) : fileModel.getDisplayPath();
                    fileModelNew.setDisplayPath(filePath);
                    fileShareClickListener.onQQShare(fileModelNew);
                }
                // The event is logged only when the dialog was built with an Activity context,
                // because WriteActionLog.onEvent takes an Activity.
                if (mContext instanceof Activity) {
                    WriteActionLog.onEvent((Activity) mContext, "HOME_SHARE_FILE_QQ");
                }
                // The dialog closes even when no listener is set, so the tap is then only logged.
                cancel();
        } else if (id == R.id.ll_wechat_share) {
                // Same as the ll_qq_share row, but delivered through onWechatShare and logged as
                // HOME_SHARE_FILE_WECHAT.
                if (fileShareClickListener != null) {
                    FileModel fileModelNew = new FileModel();
                    fileModelNew.setCloud(false);
                    fileModelNew.setName(fileModel.getName());
                    String filePath = fileModel.isCloud() ? (BaseFileConfig.getCloudCachePath() + File.separator + fileModel.getName()) : fileModel.getDisplayPath();
                    fileModelNew.setDisplayPath(filePath);
                    fileShareClickListener.onWechatShare(fileModelNew);
                }
                if (mContext instanceof Activity) {
                    WriteActionLog.onEvent((Activity) mContext, "HOME_SHARE_FILE_WECHAT");
                }
                cancel();
        } else if (id == R.id.ll_ding_share) {
                // Same as the ll_qq_share row, but delivered through onDingShare and logged as
                // HOME_SHARE_FILE_DINGDING.
                if (fileShareClickListener != null) {
                    FileModel fileModelNew = new FileModel();
                    fileModelNew.setCloud(false);
                    fileModelNew.setName(fileModel.getName());
                    String filePath = fileModel.isCloud() ? (BaseFileConfig.getCloudCachePath() + File.separator + fileModel.getName()) : fileModel.getDisplayPath();
                    fileModelNew.setDisplayPath(filePath);
                    fileShareClickListener.onDingShare(fileModelNew);
                }
                if (mContext instanceof Activity) {
                    WriteActionLog.onEvent((Activity) mContext, "HOME_SHARE_FILE_DINGDING");
                }
                cancel();
        } else if (id == R.id.ll_email_share) {
                // Same as the ll_qq_share row, but delivered through onEmailShare and logged as
                // HOME_SHARE_FILE_EMAIL.
                if (fileShareClickListener != null) {
                    FileModel fileModelNew = new FileModel();
                    fileModelNew.setCloud(false);
                    fileModelNew.setName(fileModel.getName());
                    String filePath = fileModel.isCloud() ? (BaseFileConfig.getCloudCachePath() + File.separator + fileModel.getName()) : fileModel.getDisplayPath();
                    fileModelNew.setDisplayPath(filePath);
                    fileShareClickListener.onEmailShare(fileModelNew);
                }
                if (mContext instanceof Activity) {
                    WriteActionLog.onEvent((Activity) mContext, "HOME_SHARE_FILE_EMAIL");
                }
                cancel();
        } else if (id == R.id.ll_more_share) {
                // Shows the app list in place of the first panel and slides it in from the right.
                // The back arrow undoes this.
                ll_dialog_workinfo_sharemore.setVisibility(View.VISIBLE);
                ll_part.setVisibility(View.GONE);
                animation = AnimationUtils.loadAnimation(mContext, R.anim.yozo_ui_dialog_right_enter);
                ll_dialog_workinfo_sharemore.setGravity(Gravity.BOTTOM);
                ll_dialog_workinfo_sharemore.startAnimation(animation);
                animation.setAnimationListener(new Animation.AnimationListener() {

                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        ll_dialog_workinfo_sharemore.clearAnimation();
                    }
                });
        }

    }

    /**
     * Runs when an app is picked in the list. Unlike the fixed rows, it shares the computed path
     * directly through FileSystemShare, without a FileModel copy, a log event or closing the
     * dialog.
     */
    @Override
    public void onItemClick(AppInfo appInfo, int position) {
        //分享的文件
        ArrayList<String> sharefiles = new ArrayList<>();
        String filePath = fileModel.isCloud() ? (BaseFileConfig.getCloudCachePath() + File.separator + fileModel.getName()) : fileModel.getDisplayPath();

        sharefiles.add(filePath);

        // The app's package and launcher class name, the file's name and a one-element path list
        // are passed together, so the share goes to that specific app.
        FileSystemShare.ShareCommonFiles(appInfo.getAppPackageName()
                , appInfo.getAppLauncherCLassName()
                , fileModel.getName()
                , sharefiles
                , mContext);
    }


    /**
     * May be null; in that case the fixed rows only log and close.
     */
    public FileShareClickListener fileShareClickListener;

    /**
     * 设置listener
     */
    public void setFileShareClickListener(FileShareClickListener listener) {
        this.fileShareClickListener = listener;
    }
}
