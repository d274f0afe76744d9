/*
 * Shows one template with its preview images and offers download, delete, collect and apply
 * actions. Arguments supply the template id, name, file type and manage type; the id and file type
 * go through a factory into TpPreviewVM, and queryTp loads vm.tp. The tp observer feeds image URLs
 * to TpPreImgsVM, or, once an apply is underway, returns the template to the caller through
 * createTp and finishes the activity. Download progress drives a progress dialog that closes at
 * 100, and onDestroy cancels any running download.
 */
package com.syrotro.office_template.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.syrotro.architecture.AppBase;
import com.syrotro.architecture.tools.IntentBuilder;
import com.syrotro.architecture.tools.Loger;
import com.syrotro.architecture.tools.ToastUtil;
import com.syrotro.io.model.TP;
import com.syrotro.office_template.R;
import com.syrotro.office_template.TemplateHelper;
import com.syrotro.office_template.databinding.FragmentTemplatePreviewBinding;
import com.syrotro.office_template.router.Router;
import com.syrotro.office_template.sq.Sq;
import com.syrotro.office_template.utils.LoginUtil;
import com.syrotro.office_template.utils.NetWorkCheckUtil;
import com.syrotro.office_template.viewmodel.TpPreImgsVM;
import com.syrotro.office_template.viewmodel.TpPreviewVM;
import com.syrotro.office_template.viewmodel.TpPreviewVmFactory;
import com.syrotro.office_template.widget.DownloadProgressDialog;
import com.syrotro.office_template.widget.MessageDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 模板预览
 */
public class TemplatePreviewFragment extends Fragment {
    private TpPreImgsVM imgVm;
    private FragmentTemplatePreviewBinding binding;
    private TpPreviewVM vm;
    private DownloadProgressDialog progressDialog;
    private final TemplateHelper tpHelper = TemplateHelper.getInstance();
    /**
     * 1 when opened from the downloads manage list; in that case the download button acts as
     * delete, and a deletion closes the activity.
     */
    private int curManageType;
    private int localFileType;
    private Proxy proxy;
    private String tpName;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Arguments are read without a null check here, unlike the other fragments.
        String tpPvId = getArguments().getString("template_id");
        tpName = getArguments().getString("template_name");
        localFileType = getArguments().getInt("file_type");
        curManageType = getArguments().getInt("template_manage");
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_template_preview, container, false);
        // A factory is needed because the view model is built with the template id and file type.
        vm = ViewModelProviders.of(this, new TpPreviewVmFactory(tpPvId, localFileType)).get(TpPreviewVM.class);
        binding.setVm(vm);
        binding.setImgVm(imgVm = ViewModelProviders.of(this).get(TpPreImgsVM.class));
        binding.setProxy(proxy = new Proxy());
        binding.setLifecycleOwner(this);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        Loger.d("destroy");
        // Cancels the view model's download before teardown, so the progress dialog's cancel
        // action and leaving the screen end the same way.
        vm.cancelDownload();
        super.onDestroy();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Returning true consumes any touch that reaches the root itself, so it does not fall
        // through to views underneath; child views still get their own touches first.
        view.setOnTouchListener((v, event) -> true);
        setStatusBar();
        // The dialog must exist before the observers are registered, because download progress is
        // delivered to it.
        initProgressDialog();
        initListConfig();
        initObserveEvents();
        tpHelper.writeActionLog(getActivity(),  "HOME_MOUDLE_CLICK", -1 , null);
        tpHelper.writeActionLog(getActivity(), "OFFICE_ONLINE_PREVIEW_MOUDLE", localFileType, tpName);
        // Runs after the observers are in place, so the loaded template reaches the tp observer.
        vm.queryTp();
    }

    private void initListConfig() {
        imgVm.adapter.onItemClickListener = position -> proxy.onPrevImgItemClick(position);
        imgVm.data.observe(this, listPagedList -> imgVm.adapter.submitList(listPagedList));
    }

    private void initObserveEvents() {
        // From the downloads list the button toggles between trash and download, and losing the
        // download closes the screen. Elsewhere a downloaded template shows a disabled downloaded
        // icon.
        vm.download.observe(this, download -> {
            if (curManageType == 1) {
                binding.download.setBackgroundResource(download ? R.drawable.ic_ct_pv_trash : R.drawable.ic_tp_pv_download);
                if (!download) {
                    Objects.requireNonNull(getActivity()).finish();
                }
            } else {
                if (download) {
                    binding.download.setBackgroundResource(R.drawable.ic_tp_pv_downloaded);
                    binding.download.setEnabled(false);
                } else {
                    binding.download.setBackgroundResource(R.drawable.ic_tp_pv_download);
                }
            }
        });
        vm.tp.observe(this, tp -> {
            if (tp == null) {
                return;
            }
            // A tp emission during an apply means the download has finished. The template is
            // returned to the caller, marked as downloaded, and its local path is handed on for a
            // media scan.
            if (vm.creatingTp.getValue()) {
                createTp();
                vm.download.setValue(true);
                String[] paths = new String[1];
                paths[0] = tp.localPath;
                // 扫描一下新模板
                Router.rMainRouter.notifyMediaStoreFileChanged(getContext(), paths);
            } else {
                // Uses the image list when it has entries; otherwise it falls back to the single
                // imgUrl.
                List<String> input = new ArrayList<>();
                if (tp.imgList != null && !tp.imgList.isEmpty()) {
                    input.addAll(tp.imgList);
                } else
                    input.add(tp.imgUrl);
                imgVm.initialLoad(input);
            }
        });
        // Progress is cast to int before it reaches the dialog.
        vm.downloadProgress.observe(this, i -> showDownloadProgressDialog((int) i));
    }

    private void initProgressDialog() {
        // Created once; cancelling from the dialog cancels the view model's download.
        if (progressDialog == null)
            progressDialog = new DownloadProgressDialog(() -> vm.cancelDownload());
    }

    private void setStatusBar() {
        List<Fragment> fragments = Objects.requireNonNull(getActivity()).getSupportFragmentManager().getFragments();
        // paddingV is shown whenever the activity's fragment manager reports at least one
        // fragment.
        binding.paddingV.setVisibility(fragments.size() >= 1 ? View.VISIBLE : View.GONE);
        tpHelper.setImmersiveStatusBar(getActivity(), R.id.cl_top_module_container);
    }

    private void createTp() {
        TP tp = Objects.requireNonNull(vm.tp.getValue());

        // Fails only when both name and path are null; if one of them is set, the result is still
        // sent.
        if (tp.name == null && tp.localPath == null) {
            ToastUtil.showShort(R.string.yozo_ui_create_tp_error_tips);
            return;
        }
        // The name, path, download time and file type go back to the calling activity as an OK
        // result, and then the activity finishes.
        Sq.setResult(getActivity(), Activity.RESULT_OK, IntentBuilder.newInstance()
                .putExtra("template_name", tp.name)
                .putExtra("template_path", tp.localPath)
                .putExtra("template_download_time", tp.downloadTime)
                .putExtra("file_type", localFileType)
                .build());
        Objects.requireNonNull(getActivity()).finish();
    }

    private void showDownloadProgressDialog(int progress) {
        progressDialog.setProgress(progress);
        // Only an exact value of 100 closes the dialog; smaller values just update it.
        if (progress == 100) {
            progressDialog.dismiss();
        }
    }

    public class Proxy {
        /**
         * Does nothing until vm.tp is loaded. The apply log is written only when online. An already
         * downloaded template is used at once. Otherwise the download runs, and the tp observer
         * finishes the job through createTp.
         */
        public void onApplyClick() {
            if (vm.tp.getValue() == null) {
                return;
            }
            // writeApplyLog
            if(NetWorkCheckUtil.isNetWorkConnected(AppBase.INSTANCE)){
                tpHelper.writeActionLog(getActivity(), "OFFICE_ONLINE_APPLY_MOUDLE", localFileType, vm.tp.getValue().name);
            }
            if (vm.download.getValue())
                createTp();
            else {
                // Checks visibility so the same dialog instance is not shown twice.
                if (!progressDialog.isVisible())
                    progressDialog.show(Objects.requireNonNull(getFragmentManager()), null);
                vm.applyTemplate();
            }
        }

        public void onBackClick() {
            getActivity().onBackPressed();
        }

        public void onCollectClick() {
            // check login
            if (!LoginUtil.isLoginState(getContext())) {
                Router.rMainRouter.startLoginActivity(getContext());
                return;
            }
            vm.collect();
        }

        public void onDownloadClick() {
            // A downloaded template offers deletion after confirmation; otherwise the tap logs the
            // action, shows progress and starts the download.
            if (vm.download.getValue()) {
                MessageDialog dialog = new MessageDialog(getContext(), R.string.yozo_ui_delete_tps_or_not);
                dialog.callback = () -> vm.deleteTp();
                dialog.show();
            } else {
                tpHelper.writeActionLog(getActivity(), "OFFICE_ONLINE_DOWNLOAD_MOUDLE", localFileType, tpName);
                if (!progressDialog.isVisible()) {
                    progressDialog.show(Objects.requireNonNull(getFragmentManager()), null);
                }
                vm.downloadTp();
            }
        }

        public void onPrevImgItemClick(int position) {
            // Taps are ignored until the template is loaded, and also while offline.
            if (vm == null || vm.tp.getValue() == null) {
                return;
            }
            if (!NetWorkCheckUtil.isNetWorkConnected(getContext())) {
                return;
            }
            // Builds the same list as the tp observer, so position indexes the same images the
            // grid shows.
            ArrayList<String> imgList = new ArrayList<>();
            if (vm.tp.getValue().imgList != null && !vm.tp.getValue().imgList.isEmpty()) {
                imgList.addAll(vm.tp.getValue().imgList);
            } else {
                imgList.add(vm.tp.getValue().imgUrl);
            }
            PrevImgActivity.load(getActivity(), localFileType, position, imgList);
        }
    }
}
