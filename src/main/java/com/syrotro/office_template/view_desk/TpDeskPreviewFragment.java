/*
 * A full-screen dialog that previews one template and lets the user apply, download, delete or
 * collect it. The fragment builds its views in onCreateView, asks TpPreviewVM to load the
 * template, and then reacts through LiveData observers as the repository fills the shared fields.
 * Applying a template that is not yet downloaded sets creatingTp, so the next tp update creates
 * the document and closes the dialog instead of loading preview images. Any download or collection
 * change is reported to the activity-scoped TpManageFmVM so the management page can refresh. The
 * progress dialog must exist before the observers are registered, which onViewCreated ensures by
 * its order of calls.
 */
package com.syrotro.office_template.view_desk;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.syrotro.architecture.AppBase;
import com.syrotro.architecture.tools.ScreenUtils;
import com.syrotro.architecture.tools.ToastUtil;
import com.syrotro.io.model.FileModel;
import com.syrotro.io.model.TP;
import com.syrotro.office_template.R;
import com.syrotro.office_template.TemplateHelper;
import com.syrotro.office_template.databinding.FragmentTpDeskPreviewBinding;
import com.syrotro.office_template.router.Router;
import com.syrotro.office_template.utils.LoginUtil;
import com.syrotro.office_template.utils.NetWorkCheckUtil;
import com.syrotro.office_template.viewmodel.TpManageFmVM;
import com.syrotro.office_template.viewmodel.TpPreImgsVM;
import com.syrotro.office_template.viewmodel.TpPreviewVM;
import com.syrotro.office_template.viewmodel.TpPreviewVmFactory;
import com.syrotro.office_template.widget.DownloadProgressDialog;
import com.syrotro.office_template.widget.MessageDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class TpDeskPreviewFragment extends DialogFragment {

    /**
     * Shared helper that creates template documents and writes action logs, tagged with
     * localFileType.
     */
    private final TemplateHelper tpHelper = TemplateHelper.getInstance();
    private FragmentTpDeskPreviewBinding binding;
    /**
     * Scoped to this fragment and built by TpPreviewVmFactory, so it is created with tpId and
     * localFileType.
     */
    private TpPreviewVM vm;
    private TpPreImgsVM imgVm;
    private final String tpId;
    private DownloadProgressDialog progressDialog;
    /**
     * Scoped to the activity rather than the fragment, so its flags reach the management page that
     * opened this preview.
     */
    private TpManageFmVM fmVm;
    private final int localFileType;
    /**
     * Only used to scope fmVm; a null value makes onCreateView close the dialog.
     */
    private FragmentActivity activity;
    /**
     * Stays 0 when the three-argument constructor is used; 1 switches the download button to
     * delete-or-close behaviour.
     */
    private int curManageType;

    /**
     * The system's constructor when it recreates the preview; such a preview closes at once
     * (onCreateView).
     */
    public TpDeskPreviewFragment() {
        this(null, 0, null);
    }

    public TpDeskPreviewFragment(FragmentActivity activity, int localFileType,String tpId) {
        this.activity = activity;
        this.localFileType = localFileType;
        this.tpId = tpId;
    }

    public TpDeskPreviewFragment(FragmentActivity activity, int localFileType, String tpId,int curManageType) {
        this.activity = activity;
        this.localFileType = localFileType;
        this.tpId = tpId;
        this.curManageType=curManageType;
    }

    /**
     * Shows a long toast when offline, so callers need no message of their own.
     */
    private static boolean checkNetwork(Context context) {
        boolean connected = NetWorkCheckUtil.isNetWorkConnected(context);
        if (!connected) {
            ToastUtil.showLong(R.string.net_error);
        }
        return connected;
    }

    /**
     * Needs tp to be loaded: a null value throws from requireNonNull. It only refuses, with a
     * toast, when both name and localPath are null; if either is present a FileModel is built and
     * the document is created.
     */
    private void createTp() {

        final TP value = vm.tp.getValue();
        if (Objects.requireNonNull(value).name == null && value.localPath == null) {

            ToastUtil.showShort(R.string.yozo_ui_create_tp_error_tips);
            return;
        }
        tpHelper.newTemplateFile(getActivity(), localFileType, new FileModel(value.name,
                value.localPath, value.downloadTime, false));

    }

    /**
     * The screen width goes to the view model, which derives the preview and tab widths from it;
     * the preview width comes back through tpContentWidth.
     */
    private void fitScreen() {

        final int screenWidth = ScreenUtils.getScreenWidth();
        vm.fitScreen(screenWidth);
    }

    private void initObserveEvents() {

        //观察tp情况
        vm.tp.observe(this, tp -> {

            // creatingTp is true only between applyTemplate and cancelDownload, so here a tp
            // update means the template has arrived and the document should be created.
            if (vm.creatingTp.getValue()) {

                //创建文档
                createTp();
                // Marking it downloaded also fires the download observer below, which updates the
                // icon and flags the management page.
                vm.download.setValue(true);
                //通知媒体库文件变化
                Router.rMainRouter.notifyMediaStoreFileChanged(getContext(),
                        new String[]{tp.localPath});
                dismiss();
            } else {

                //加载图片，预览
                final List<String> imgs = new ArrayList<>();
                // Uses the full image list when there is one; otherwise falls back to the single
                // cover image, so the pager always gets at least one entry.
                if (tp.imgList != null && !tp.imgList.isEmpty()) {
                    imgs.addAll(tp.imgList);
                } else {
                    imgs.add(tp.imgUrl);
                }
                imgVm.initialLoad(imgs);
            }
        });
        //观察下载情况
        vm.download.observe(this, aBoolean -> {
            //预览页面发生了动作，应该刷新管理页面
            fmVm.doActionInPreview.setValue(true);
            // With curManageType 1, a false value (for example after deleteTp) closes the preview;
            // in other modes a downloaded template disables the download button, so it cannot be
            // downloaded twice.
            if (curManageType==1){
                //curManageType为1时，已下载显示删除按钮，未下载则关闭预览
                vm.downloadDrawable.set(ContextCompat.getDrawable(getContext(),
                        aBoolean ? R.drawable.ic_ct_pv_trash : R.drawable.ic_tp_pv_download));
                if (!aBoolean){
                    dismiss();
                }
            }else {

                vm.downloadDrawable.set(ContextCompat.getDrawable(getContext(),
                        aBoolean ? R.drawable.ic_tp_pv_downloaded : R.drawable.ic_tp_pv_download));
                if (aBoolean) {
                    binding.download.setEnabled(false);
                }
            }
        });
        //观察收藏情况
        vm.collection.observe(this, aBoolean -> {
            //预览页面发生了动作，应该刷新管理页面
            fmVm.doActionInPreview.setValue(true);
        });
        //图片集合
        imgVm.data.observe(this, tpImgs -> imgVm.adapter.submitList(tpImgs));
        //观察创建文档时，下载进度
        vm.downloadProgress.observe(this, progress -> showDownloadProgressDialog((int) progress));
        //观察预览图宽度，设置子项宽度
        vm.tpContentWidth.observe(this, width -> imgVm.adapter.setItemViewRealWidth(width));
    }

    private void initProgressDialog() {

        // Created once per fragment; cancelling it calls cancelDownload, which also clears
        // creatingTp so later tp updates load images again.
        if (progressDialog == null) {
            progressDialog = new DownloadProgressDialog(() -> vm.cancelDownload());
        }
    }

    private void showDownloadProgressDialog(int progress) {

        progressDialog.setProgress(progress);
        if (progress == 100) {
            progressDialog.dismiss();
        }
    }

    static void showPreviewDialog(FragmentActivity activity, int localFileType,
            String tpId) {

        // Opens the preview only when the network is connected.
        if (checkNetwork(activity)) {
            new TpDeskPreviewFragment(activity, localFileType, tpId).show(activity.getSupportFragmentManager(), null);
        }
    }

    static void showPreviewDialog(FragmentActivity activity, int localFileType,
            String tpId,int curManageType) {
        //如果有网，或者curManageType为1，显示预览
        if (checkNetwork(activity)||1==curManageType) {
            new TpDeskPreviewFragment(activity, localFileType, tpId,curManageType).show(activity.getSupportFragmentManager(), null);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the full-screen dialog theme in place of the default dialog window.
        setStyle(STYLE_NORMAL, R.style.Dialog_FullScreen);
    }

    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {

        // A fragment rebuilt by the system through the no-argument constructor has no activity, so
        // it closes at once and builds no views.
        if (activity == null) {
            dismiss();
            return null;
        }
        //绑定
        binding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_tp_desk_preview, container, false);
        //vm
        vm = ViewModelProviders.of(this,
                new TpPreviewVmFactory(tpId, localFileType)).get(TpPreviewVM.class);
        // Binding both view models lets the layout read their observable fields directly.
        binding.setVm(vm);
        //imgvm
        imgVm = ViewModelProviders.of(this).get(TpPreImgsVM.class);
        binding.setImgVm(imgVm);

        //绑定代理
        binding.setProxy(new Proxy());
        //确保能收到liveData更新
        binding.setLifecycleOwner(this);

        //fmvm
        fmVm = ViewModelProviders.of(activity).get(TpManageFmVM.class);

        //查询模板信息
        vm.queryTp();

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The progress dialog is created before the observers because the downloadProgress
        // observer calls it without a null check.
        super.onViewCreated(view, savedInstanceState);

        //进行页面适配
        fitScreen();
        //初始化进度dialog
        initProgressDialog();
        //初始化观察事件
        initObserveEvents();
    }

    /**
     * Click handlers bound from the layout; each one reads or drives the fragment's view model.
     */
    public class Proxy {

        public void onApplyClick() {
            // Ignores clicks until queryTp has filled tp.
            if (vm.tp.getValue() == null) {
                return;
            }
            //设置应用按钮埋点
            boolean networkConnected = NetWorkCheckUtil.isNetWorkConnected(AppBase.INSTANCE);
            // The apply action is only logged while online.
            if (networkConnected){
                tpHelper.writeActionLog(getActivity(), "OFFICE_ONLINE_APPLY_MOUDLE", localFileType, vm.tp.getValue().name);
            }
            //创建文档
            if (vm.download.getValue()) {
                createTp();
            } else {
                // The visibility check keeps a second tap from showing the same dialog fragment
                // twice.
                if (!progressDialog.isVisible()) {
                    progressDialog.show(Objects.requireNonNull(getFragmentManager()), null);
                }
                vm.applyTemplate();
            }
        }

        public void onBackClick() {
            dismiss();
        }

        public void onCollectClick() {
            // Collecting needs a logged-in user; otherwise the login screen opens and nothing is
            // collected.
            if (!LoginUtil.isLoginState(getContext())) {
                Router.rMainRouter.startLoginActivity(getContext());
                return;
            }
            vm.collect();
        }

        public void onDownloadClick() {

            // When downloaded, the button deletes, but only after the user confirms in a message
            // dialog; otherwise it logs the action, shows progress and starts a plain download
            // that creates no document.
            if (vm.download.getValue()) {
                MessageDialog dialog = new MessageDialog(getContext(),
                        R.string.yozo_ui_delete_tps_or_not);
                dialog.callback = () -> vm.deleteTp();
                dialog.show();
            } else {
                //设置下载按钮埋点
                tpHelper.writeActionLog(getActivity(), "OFFICE_ONLINE_DOWNLOAD_MOUDLE", localFileType, vm.tp.getValue().name);
                if (!progressDialog.isVisible()) {
                    progressDialog.show(Objects.requireNonNull(getFragmentManager()), null);
                }
                vm.downloadTp();
            }
        }
    }
}
