/*
 * Shows a bottom-anchored share sheet for one file. It has fixed buttons for four share targets,
 * plus a "more" panel that lists share-capable apps in a RecyclerView. onCreate inflates the
 * layout, sizes it, then initView binds every button to onClick and fills the app list. Each fixed
 * button hands a local copy of the file to the FileShareClickListener, logs an action event and
 * closes the dialog, while the more and back buttons swap between the two panels with a slide
 * animation. Picking an app in the list shares the file through that app via onItemClick.
 */
package com.syrotro.pdf.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.syrotro.io.model.AppInfo;
import com.syrotro.io.model.FileModel;
import com.syrotro.pdf.R;
import com.syrotro.share.FileShareListUtil;
import com.syrotro.share.FileSystemShare;

import java.util.ArrayList;
import java.util.List;

public class PdfBottomDialog extends Dialog implements View.OnClickListener, OnAppInfoClickListener {

    /**
     * These views are found in initView, so they are all null until onCreate has run.
     */
    public LinearLayout wechatShareLL;
    public LinearLayout qqShareLL;
    public LinearLayout emailShareLL;
    public LinearLayout dingShareLL;
    public LinearLayout moreShareLL;
    public ImageView backImg;
    public LinearLayout ll_dialog_workinfo_sharemore;
    public LinearLayout ll_part;

    /**
     * Only the three-argument constructor sets mContext and fileModel. onCreate, onClick and
     * onItemClick all read them, so the dialog has to be built through that constructor.
     */
    public Context mContext;
    public FileModel fileModel;
    /**
     * Optional; when it is null the four share buttons still log and close the dialog but share
     * nothing.
     */
    public FileShareClickListener fileShareClickListener;
    RecyclerView recyclerview;
    FileShareAdapter fileShareAdapter;
    /**
     * Starts empty and is only the adapter's initial list; initView then replaces the adapter data
     * with the loaded app list.
     */
    private List<AppInfo> mAppInfoList = new ArrayList<>();

    public PdfBottomDialog(@NonNull Context context) {
        super(context);
    }

    public PdfBottomDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public PdfBottomDialog(Context context, FileModel fileModel, int themeResId) {
        this(context, themeResId);
        this.mContext = context;
        this.fileModel = fileModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent, so its layout params come from setContentView attaching it to
        // the window's content frame, which is why the cast below comes after that call.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.yozo_ui_dialog_pdf_share, null);
        setContentView(view);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        // The width is the shorter screen side, so the sheet keeps the same width in both
        // orientations: on a 1080x2340 screen it is 1080 px upright (1080 < 2340) and also turned
        // (2340 > 1080 picks the height, 1080).
        params.width = mContext.getResources().getDisplayMetrics().widthPixels >
                mContext.getResources().getDisplayMetrics().heightPixels ?
                mContext.getResources().getDisplayMetrics().heightPixels :
                mContext.getResources().getDisplayMetrics().widthPixels;
        view.setLayoutParams(params);
        // Anchors the window to the screen bottom and uses the bottom-dialog style for its show
        // and hide animation.
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setWindowAnimations(R.style.yozo_ui_BottomDialog_Animation);
        initView(view);
    }

    private void initView(View view) {
        qqShareLL = ((LinearLayout) view.findViewById(R.id.ll_qq_share));
        qqShareLL.setOnClickListener(this);
        wechatShareLL = (LinearLayout) view.findViewById(R.id.ll_wechat_share);

        wechatShareLL.setOnClickListener(this);
        dingShareLL = (LinearLayout) view.findViewById(R.id.ll_ding_share);

        dingShareLL.setOnClickListener(this);
        emailShareLL = (LinearLayout) view.findViewById(R.id.ll_email_share);

        emailShareLL.setOnClickListener(this);
        moreShareLL = (LinearLayout) view.findViewById(R.id.ll_more_share);

        moreShareLL.setOnClickListener(this);
        ll_dialog_workinfo_sharemore =
                view.findViewById(R.id.ll_dialog_workinfo_sharemore);
        ll_part =
                view.findViewById(R.id.ll_part);

        backImg = (ImageView) view.findViewById(R.id.iv_back);
        backImg.setOnClickListener(this);
        recyclerview = view.findViewById(R.id.lv_sharelist);
        // The adapter reports row taps back to this dialog's onItemClick.
        fileShareAdapter = new FileShareAdapter(mContext,mAppInfoList);
        fileShareAdapter.setOnAppInfoClickListener(this);
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recyclerview.setAdapter(fileShareAdapter);
        // The app list is loaded once, when the dialog is created, and is not reloaded while the
        // dialog stays open.
        List<AppInfo> mlst = FileShareListUtil.getShareAppList(mContext, false,false);
        fileShareAdapter.setData(mlst);
        fileShareAdapter.notifyDataSetChanged();

    }

    @Override
    public void onClick(View view) {
        // Shared by the four share branches and only assigned when mContext is an Activity.
        Activity activity;
        String actionLog;
        int id = view.getId();
        if (id == R.id.ll_qq_share) {
            if (fileShareClickListener != null) {
                // A fresh FileModel is built instead of passing fileModel itself, so the listener
                // gets only the name and display path, with the cloud flag forced to false.
                FileModel _fileModel = new FileModel();
                _fileModel.setCloud(false);
                _fileModel.setName(fileModel.getName());
                _fileModel.setDisplayPath(fileModel.getDisplayPath());
                fileShareClickListener.onQQShare(_fileModel);
            }
             actionLog = "HOME_SHARE_FILE_QQ";
            // The event is logged only when the dialog was created from an Activity context;
            // otherwise logging is skipped silently.
            if(mContext instanceof Activity){
                activity = (Activity)mContext;
                WriteActionLog.onEvent(activity,actionLog);
            }
            // cancel runs whether or not a listener was set, so the dialog always closes after one
            // of these buttons.
            cancel();
        } else if (id == R.id.ll_wechat_share) {
            if (fileShareClickListener != null) {
                FileModel _fileModel = new FileModel();
                _fileModel.setCloud(false);
                _fileModel.setName(fileModel.getName());
                _fileModel.setDisplayPath(fileModel.getDisplayPath());
                fileShareClickListener.onWechatShare(_fileModel);
            }
             actionLog = "HOME_SHARE_FILE_WECHAT";
            if(mContext instanceof Activity){
                activity = (Activity)mContext;
                WriteActionLog.onEvent(activity,actionLog);
            }
            cancel();
        } else if (id == R.id.ll_ding_share) {
            if (fileShareClickListener != null) {
                FileModel _fileModel = new FileModel();
                _fileModel.setCloud(false);
                _fileModel.setName(fileModel.getName());
                _fileModel.setDisplayPath(fileModel.getDisplayPath());
                fileShareClickListener.onDingShare(_fileModel);
            }
             actionLog = "HOME_SHARE_FILE_DINGDING";
            if(mContext instanceof Activity){
                activity = (Activity)mContext;
                WriteActionLog.onEvent(activity,actionLog);
            }
            cancel();
        } else if (id == R.id.ll_email_share) {
            if (fileShareClickListener != null) {
                FileModel _fileModel = new FileModel();
                _fileModel.setCloud(false);
                _fileModel.setName(fileModel.getName());
                _fileModel.setDisplayPath(fileModel.getDisplayPath());
                fileShareClickListener.onEmailShare(_fileModel);
            }
             actionLog = "HOME_SHARE_FILE_EMAIL";
            if(mContext instanceof Activity){
                activity = (Activity)mContext;
                WriteActionLog.onEvent(activity,actionLog);
            }
            cancel();
        } else if (id == R.id.ll_more_share) {
            // Swaps the main panel out for the app-list panel and slides the list in; the dialog
            // stays open.
            ll_dialog_workinfo_sharemore.setVisibility(View.VISIBLE);
            ll_part.setVisibility(View.GONE);
            Animation animEnter = AnimationUtils.loadAnimation(mContext, R.anim.yozo_ui_dialog_right_enter);
            ll_dialog_workinfo_sharemore.setGravity(Gravity.BOTTOM);
            ll_dialog_workinfo_sharemore.startAnimation(animEnter);
            animEnter.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Clears the finished animation so the panel is left in its plain laid-out
                    // state.
                    ll_dialog_workinfo_sharemore.clearAnimation();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
        } else if (id == R.id.iv_back) {
            // Reverse of the more branch: it hides the app list, shows the main panel again and
            // starts the right-out animation on the list panel.
            ll_dialog_workinfo_sharemore.setVisibility(View.GONE);
            ll_part.setVisibility(View.VISIBLE);
            Animation animOut = AnimationUtils.loadAnimation(mContext, R.anim.yozo_ui_dialog_right_out);
            ll_dialog_workinfo_sharemore.setGravity(Gravity.BOTTOM);
            ll_dialog_workinfo_sharemore.startAnimation(animOut);
            animOut.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    ll_dialog_workinfo_sharemore.clearAnimation();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
        }

    }

    /**
     * Can be called before or after show, since onClick reads the field on each tap.
     */
    public void setFileShareClickListener(FileShareClickListener fileShareClickListener) {
        this.fileShareClickListener = fileShareClickListener;
    }

    @Override
    public void onItemClick(AppInfo appInfo, int position) {
        // The share call takes a list of paths; here it always holds just this file's display
        // path.
        ArrayList<String> filelist = new ArrayList<>();
        filelist.add(fileModel.getDisplayPath());
        // Launches the share through the chosen app's package and launcher class; unlike the fixed
        // buttons, this path neither closes the dialog nor logs an event.
        FileSystemShare.ShareCommonFiles(
                appInfo.getAppPackageName(),
                appInfo.getAppLauncherCLassName(),
                fileModel.getName(),
                filelist,
                mContext);

    }
}
