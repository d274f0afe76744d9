/*
 * Shows a bottom-sheet dialog with a file's name, time, type, location and size, plus ways to
 * share the file. The info rows are written through a FileInfoViewModel scoped to the host
 * activity. Sharing offers three buttons with fixed package names and a "more" panel listing share
 * apps in a RecyclerView. FileShareAdapter reports taps on that list back to onItemClick. A
 * FileItemViewModel from the same activity is also bound to the layout. Callers attach a property
 * callback with observerOn right after construction, and onDismiss removes it. onCreateView sets
 * up the window, inflates and binds the layout, then runs initView and initUI in that order.
 */
package com.syrotro.office.phone.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.syrotro.office.phone.Interface.OnAppInfoClickListener;
import com.syrotro.WriteActionLog;
import com.syrotro.architecture.tools.TimeUtil;
import com.syrotro.io.model.AppInfo;
import com.syrotro.io.model.FileModel;
import com.syrotro.io.model.OfficeFile;
import com.syrotro.io.tools.BlockUtil;
import com.syrotro.office.home.vm.FileItemViewModel;
import com.syrotro.office.phone.R;
import com.syrotro.office.phone.databinding.PhoneDialogWorkfileinfoBinding;
import com.syrotro.office.phone.share.FileShare;
import com.syrotro.office.phone.share.FileShareAdapter;
import com.syrotro.office.phone.vm.FileInfoViewModel;
import com.syrotro.share.FileShareListUtil;
import com.syrotro.tools.FileUtils;
import com.syrotro.tools.NetWorkCheckUtil;
import com.syrotro.utils.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FileInfoBottomNewDialog extends DialogFragment implements OnAppInfoClickListener {

    /**
     * Adapter for the "more" share list; it starts with the empty appInfoList and gets the real
     * app list in initView.
     */
    FileShareAdapter fileShareAdapter;
    private List<AppInfo> appInfoList = new ArrayList<>();
    PhoneDialogWorkfileinfoBinding mBinding;
    private FileInfoViewModel viewModel;
    /**
     * Host activity passed in by the constructor; it scopes both view models and supplies context
     * for strings and animations.
     */
    FragmentActivity activity;
    private FileModel fileModel;
    private int position;
    /**
     * Page key handed to showWorkInfoFromPage so the view model can choose what to show for the
     * calling screen.
     */
    private String onPageSelected;
    private FileItemViewModel fileItemViewModel;
    /**
     * Kept so that onDismiss removes exactly the callback that observerOn added.
     */
    Observable.OnPropertyChangedCallback onPropertyChangedCallback;

    public FileInfoBottomNewDialog() {
    }

    /**
     * The FileItemViewModel is fetched from the activity here, so observerOn can be called before
     * the dialog is shown.
     */
    public FileInfoBottomNewDialog(FileModel fileModel, int position, String onPageSelected, @NonNull FragmentActivity activity) {
        super();
        this.activity = activity;
        this.fileModel = fileModel;
        this.position = position;
        this.onPageSelected = onPageSelected;
        fileItemViewModel = ViewModelProviders.of(activity).get(FileItemViewModel.class);
    }

    private void initUI() {

        if (fileModel != null) {
            // For a folder only the page-specific info is shown. The early return also skips the
            // size row, the star icon and the location truncation and click setup below.
            viewModel.showWorkInfoFromPage(onPageSelected, fileModel,FileUtils.isExtSdcardPath(activity,fileModel.getDisplayPath()));

            if (fileModel.isFolder()) {
                return;
            }
            String name = fileModel.getName();
            // Example: "Report.DOCX" has its last dot at index 6, so the type is "docx" and
            // nameStr is "Report". With no dot, lastIndexOf gives -1, so the type is the whole
            // lowercased name and nameStr is the name unchanged.
            String type = name.toLowerCase().substring(name.lastIndexOf(".") + 1);
            String nameStr = name.lastIndexOf(".") < 0 ? name : name.substring(0, name.lastIndexOf("."));
            // Name, time, type and location rows are filled only for suffixes that OfficeFile
            // accepts; the size row below is set for every non-folder file.
            if (OfficeFile.fileSuffixFilter(type)) {
                viewModel.showNameInfoLayout(nameStr);
                viewModel.showTimeInfoLayout(TimeUtil.stampToDate3(fileModel.getTime()));
                viewModel.showTypeInfoLayout(type);
                // A cloud file shows its cloud path when that path is non-empty; otherwise the
                // local display path is used.
                if (fileModel.isCloud() && fileModel.getCloudDisplayPath().length() > 0)
                    viewModel.showLocInfoLayout(fileModel.getCloudDisplayPath());
                else
                    viewModel.showLocInfoLayout(fileModel.getDisplayPath());
            }
            Log.d("jsmith",fileModel.getDisplayPath());
            // A cloud file's size comes as a string from the model, while a local size is
            // File.length() in bytes turned into a decimal string. Both are formatted by
            // getFileSizeFormat before display.
            String size = fileModel.isCloud()?fileModel.getSize():""+ new File(fileModel.getDisplayPath()).length();
            if (fileModel.isCloud()){
                // Reads back the location already held in fileLocContent and wraps it in the
                // cloud-document string, so this must run after the showLocInfoLayout calls above.
                viewModel.showLocInfoLayout(activity.getString(R.string.yozo_ui_cloud_document_with_str,viewModel.fileLocContent.get()));
            }
            size = FileUtils.getFileSizeFormat(size);
            viewModel.showSizeInfoLayout(size);
        } else {
            ToastUtil.showShort(R.string.yozo_ui_no_information);
            viewModel.showNameInfoLayout("-");
            viewModel.showTimeInfoLayout("-");
            viewModel.showTypeInfoLayout("-");
            viewModel.showLocInfoLayout("-");
            viewModel.showSizeInfoLayout("-");
        }

        if (fileModel != null && fileModel.isIsstar()) {
            // A starred file gets the unstar drawable; every other case, including a null model,
            // gets the star drawable.
            mBinding.ivFileworkPopStar.setImageResource(R.drawable.yozo_ui_file_work_unstar1);
        } else {
            mBinding.ivFileworkPopStar.setImageResource(R.drawable.yozo_ui_file_work_star1);
        }

        // Cut the location text to two lines, ending with "..."
        mBinding.tvFileloc.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // The listener removes itself first, so the truncation runs once, on the first
                // draw after layout.
                mBinding.tvFileloc.getViewTreeObserver().removeOnPreDrawListener(this);
                // Example: text laid out on 4 lines gives 2 here. The text is cut at the end of
                // the second line minus 3 characters and "..." is appended, so it still fits in
                // two lines.
                int lineCount = mBinding.tvFileloc.getLineCount() - 2;
                if (lineCount > 0) {
                    int offset = mBinding.tvFileloc.getLayout().getLineEnd(1);
                    String replacement = mBinding.tvFileloc.getText().subSequence(0, offset - 3) + "...";
                    viewModel.showLocInfoLayout(replacement);
                }
                // Returning false cancels this draw pass, so the next frame is drawn with the
                // shortened text.
                return false;
            }
        });
        // Tapping the location toasts the full path, since the shown text may be truncated; cloud
        // paths get the cloud-file label in front.
        mBinding.tvFileloc.setOnClickListener(view -> {
            if (fileModel != null && fileModel.getDisplayPath().length() > 0)
                ToastUtil.showShort(fileModel.isCloud() ? getActivity().getResources().getString(R.string.yozo_ui_cloudfile) + fileModel.getCloudDisplayPath() : fileModel.getDisplayPath());
        });
    }

    @SuppressLint("WrongConstant")
    private void initView() {
        // Orders the share targets vertically and loads the installed share apps from
        // FileShareListUtil into the adapter.
        fileShareAdapter = new FileShareAdapter(activity, appInfoList);
        fileShareAdapter.setOnAppInfoClickListener(this);
        mBinding.lvSharelist.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        mBinding.lvSharelist.setAdapter(fileShareAdapter);
        List<AppInfo> shareAppList = FileShareListUtil.getShareAppList(activity, false, true);
        fileShareAdapter.setData(shareAppList);
        fileShareAdapter.notifyDataSetChanged();
    }

    public FileItemViewModel getFileItemViewModel() {
        return fileItemViewModel;
    }

    /**
     * Resets action to 0 before registering the callback, so the reset itself does not fire it. A
     * later change to action does fire it. Returns this for chaining, and relies on
     * fileItemViewModel having been set by the activity constructor.
     */
    public FileInfoBottomNewDialog observerOn(Observable.OnPropertyChangedCallback onPropertyChangedCallback) {
        this.onPropertyChangedCallback = onPropertyChangedCallback;
        fileItemViewModel.action.set(0);
        fileItemViewModel.action.addOnPropertyChangedCallback(onPropertyChangedCallback);
        return this;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Without an activity (empty constructor) there is nothing to bind, so the dialog
        // dismisses and returns no view.
        if (activity == null) {
            dismiss();
            return null;
        }
        // The title feature is requested before the layout is inflated. The window is then set to
        // full width, bottom gravity, no padding, the bottom slide animation and a plain
        // background.
        if (getDialog() != null) {
            //去除标题
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
            Window window = getDialog().getWindow();
            if (window != null) {
                window.getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                lp.gravity = Gravity.BOTTOM;//设置gravity
                lp.windowAnimations = R.style.yozo_ui_BottomDialog_Animation;
                window.setAttributes(lp);
                window.setBackgroundDrawable(new ColorDrawable());
            }
        }
        setCancelable(true);
        mBinding = DataBindingUtil.inflate(inflater, R.layout.phone_dialog_workfileinfo, container, false);
        // The view model must exist before initUI, which writes every info row through it.
        viewModel = ViewModelProviders.of(activity).get(FileInfoViewModel.class);
        mBinding.setVm(viewModel);
        mBinding.setViewModel(fileItemViewModel);
        mBinding.setClick(new ClickProxy());

        initView();
        initUI();
        return mBinding.getRoot();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (fileItemViewModel == null) {
            return;
        }
        // Unregisters the callback given to observerOn so the shared, activity-scoped
        // FileItemViewModel stops calling into this dialog.
        fileItemViewModel.action.removeOnPropertyChangedCallback(onPropertyChangedCallback);
        onPropertyChangedCallback = null;
    }

    @Override
    public void onItemClick(AppInfo appInfo, int position) {
        // Returns early when BlockUtil reports a block for this dialog, before any network check
        // or share.
        if (BlockUtil.isBlockedSecond(this, 2)) return;
        // Sharing a cloud file needs a network connection; without one the user is told to check
        // it and nothing is shared.
        if (fileModel.isCloud() && !NetWorkCheckUtil.isNetWorkConnected(getActivity())) {
            ToastUtil.showShort(R.string.yozo_ui_check_connecting);
            return;
        }
        // Shares the single file through the list-based share path, targeting the exact package
        // and launcher class of the tapped app.
        ArrayList<FileModel> ds = new ArrayList<>();
        ds.add(fileModel);
        FileShare fileShare = new FileShare();
        fileShare.shareFileForCommons(activity, ds, appInfo.getAppPackageName(), appInfo.getAppLauncherCLassName());
    }

    /**
     * Click handlers reached from the layout through setClick; each one reads the dialog's
     * fileModel, activity and binding.
     */
    public class ClickProxy {
        public void goneShareMore() {
            // Reverses showShareMore: the info panel comes back at once while the share panel
            // plays the right-exit animation.
            mBinding.llDialogWorkinfoSharemore.setVisibility(View.GONE);
            mBinding.llDialogWorkinfo.setVisibility(View.VISIBLE);
            Animation rightExitAnim = AnimationUtils.loadAnimation(activity, R.anim.yozo_ui_dialog_right_out);
            mBinding.llDialogWorkinfoSharemore.setGravity(Gravity.BOTTOM);
            mBinding.llDialogWorkinfoSharemore.startAnimation(rightExitAnim);
            rightExitAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    mBinding.llDialogWorkinfoSharemore.clearAnimation();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }

        /**
         * The three fixed share buttons work the same way. A cloud file needs network, the file
         * goes to a hard-coded package name, an event is logged and the dialog closes.
         */
        public void shareEmail() {
            if (fileModel.isCloud()) {
                if (!NetWorkCheckUtil.isNetWorkConnected(getActivity())) {
                    ToastUtil.showShort(R.string.yozo_ui_check_connecting);
                    return;
                }
            }
            FileShare fileShare = new FileShare();
            fileShare.shareFile(getActivity(), fileModel, "com.android.email");
            if (activity instanceof Activity) {
                WriteActionLog.onEvent(activity, "HOME_SHARE_FILE_EMAIL");
            }
            dismiss();
        }

        public void shareQq() {
            if (fileModel.isCloud()) {
                if (!NetWorkCheckUtil.isNetWorkConnected(getActivity())) {
                    ToastUtil.showShort(R.string.yozo_ui_check_connecting);
                    return;
                }
            }
            FileShare fileShare = new FileShare();
            fileShare.shareFile(getActivity(), fileModel, "com.tencent.mobileqq");
            if (activity instanceof Activity) {
                WriteActionLog.onEvent(activity, "HOME_SHARE_FILE_QQ");
            }
            dismiss();


        }

        public void shareWechat() {
            if (fileModel.isCloud()) {
                if (!NetWorkCheckUtil.isNetWorkConnected(getActivity())) {
                    ToastUtil.showShort(R.string.yozo_ui_check_connecting);
                    return;
                }
            }
            FileShare fileShare = new FileShare();
            fileShare.shareFile(getActivity(), fileModel, "com.tencent.mm");
            if (activity instanceof Activity) {
                WriteActionLog.onEvent(activity, "HOME_SHARE_FILE_WECHAT");
            }
            dismiss();


        }

        public void showShareMore() {
            WriteActionLog.onEvent(activity, "HOME_SHARE_MORE");
            // Copies the info panel's measured height to the share panel, so swapping the two does
            // not change the bottom sheet's height.
            int height = mBinding.llDialogWorkinfo.getMeasuredHeight();
            final LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) mBinding.llDialogWorkinfoSharemore.getLayoutParams();
            param.height = height;
            mBinding.llDialogWorkinfoSharemore.setLayoutParams(param);
            mBinding.llDialogWorkinfoSharemore.setVisibility(View.VISIBLE);
            mBinding.llDialogWorkinfo.setVisibility(View.GONE);

            Animation rightEnterAnim = AnimationUtils.loadAnimation(activity, R.anim.yozo_ui_dialog_right_enter);
            mBinding.llDialogWorkinfoSharemore.setGravity(Gravity.BOTTOM);
            mBinding.llDialogWorkinfoSharemore.startAnimation(rightEnterAnim);

            rightEnterAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Clears the finished animation so the panel keeps its final layout state.
                    mBinding.llDialogWorkinfoSharemore.clearAnimation();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
    }
}
