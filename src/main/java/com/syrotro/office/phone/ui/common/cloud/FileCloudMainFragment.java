/*
 * Shows the cloud document list and keeps its refresh layout, empty view, network banner and
 * folder navigation in step with FileCloudViewModel. onCreateView inflates the data binding, then
 * onViewCreated runs the init steps in a fixed order: view models, adapter, multi-select, data
 * wiring, observers, then the view model's observable flags. File lists flow from the view model's
 * listLiveData into FileListAdapter. Pull-to-refresh and load-more call back into the view model,
 * and its canLoadMore, refreshDataCam and uiLoadingFlag fields drive the refresh layout state.
 * Multi-select state is shared through MultipleFilesSelectViewModel and
 * MultiClickListenerProvider.
 */
package com.syrotro.office.phone.ui.common.cloud;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.syrotro.WriteActionLog;
import com.syrotro.architecture.manager.AppLiveDataManager;
import com.syrotro.architecture.manager.AsynTaskInfo;
import com.syrotro.architecture.tools.Loger;
import com.syrotro.io.api.AppInfoManager;
import com.syrotro.io.model.FileModel;
import com.syrotro.office.home.ui.BackPressable;
import com.syrotro.office.home.vm.FileCloudViewModel;
import com.syrotro.office.home.vm.MultipleFilesSelectViewModel;
import com.syrotro.office.home.vm.SortBy;
import com.syrotro.office.phone.R;
import com.syrotro.office.phone.adapter.FileListAdapter;
import com.syrotro.office.phone.databinding.YozoUiHomeFragmentCloudBinding;
import com.syrotro.office.phone.manager.ActionLiveDataManager;
import com.syrotro.office.phone.manager.NavigateFolderHelper;
import com.syrotro.office.phone.provider.FileClickListenerProvider;
import com.syrotro.office.phone.provider.MultiClickListenerProvider;
import com.syrotro.office.phone.ui.PhoneMainActivity;
import com.syrotro.office.phone.ui.dialog.CloudFolderCreateDialog;
import com.syrotro.office.phone.ui.dialog.FileSortDialog;
import com.syrotro.office.phone.vm.MainPhoneActionBarViewModel;
import com.syrotro.office_router.MutiDeviceRouterProvider;
import com.syrotro.tools.NetWorkCheckUtil;

import java.util.List;
import java.util.Objects;

/**
 * 云文档首页
 */
public class FileCloudMainFragment extends Fragment implements BackPressable {

    private YozoUiHomeFragmentCloudBinding mBinding;
    private FileCloudViewModel viewModel;
    private FileListAdapter adapter;

    private MultipleFilesSelectViewModel multiFileSelectViewModel;

    private MultiClickListenerProvider multiClickListenerProvider;
    /**
     * Last sort chosen in FileSortDialog, starting at time; it is handed to the next dialog so it
     * opens on the previous choice.
     */
    private SortBy defaultSort = SortBy.time;
    private FileSortDialog fileSortDialog;
    /**
     * The property callbacks are kept in fields because Observable callbacks are not
     * lifecycle-aware; onDestroyView needs these exact instances to remove them from view models
     * that outlive the view.
     */
    private Observable.OnPropertyChangedCallback canLoadMoreCallback;
    private Observable.OnPropertyChangedCallback refreshDataCamCallback;
    private Observable.OnPropertyChangedCallback uiLoadingFlagCallback;
    private Observable.OnPropertyChangedCallback selectStateCallback;


    private void init(View view) {
        // The multi-select view model is fetched first because FileCloudViewModel is configured
        // with it just below; both are scoped to this fragment.
        multiFileSelectViewModel = ViewModelProviders.of(this).get(MultipleFilesSelectViewModel.class).cloudMode();

        FileCloudMainFragment that = this;
        mBinding.btnLogo.setOnClickListener(view1 -> {
            MutiDeviceRouterProvider.getMainRouter().startLoginActivity(that.getContext());

            WriteActionLog.onEvent(that.getActivity(), "HOME_USE_CLOUD_NOW");
        });

        viewModel = ViewModelProviders.of(this).get(FileCloudViewModel.class)
                .setMultiFileSelectViewModel(multiFileSelectViewModel);

        view.setClickable(false);
        view.setFocusable(false);
    }

    private void initAdapter() {
        adapter = new FileListAdapter(Objects.requireNonNull(getContext())).cloudMode();

        // Only full-data changes are handled. Each one re-reads the selection, tells the provider
        // whether everything selectable is selected, and posts the selection to the shared view
        // model.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                List<FileModel> fileModelList = adapter.getSelected();
                // For example, with 5 selectable files and 5 selected, setMultiSize(5, true) marks
                // all as selected. With 3 of 5 selected it gets (3, false).
                if (viewModel.getSelectableSize() == fileModelList.size()) {
                    multiClickListenerProvider.setMultiSize(fileModelList.size(), true);
                } else {
                    multiClickListenerProvider.setMultiSize(fileModelList.size(), false);
                }
                multiFileSelectViewModel.selectFileList.postValue(fileModelList);
            }
        });

        adapter.setOnItemClickListener(FileClickListenerProvider.of(this).get(multiFileSelectViewModel));
    }

    private void initData() {
        FileCloudMainFragment that = this;
        // Scroll restore is posted to a Handler with a 10 ms delay rather than run inline, so it
        // runs in a later message after the current one.
        adapter.registerLiveData2(viewModel.listLiveData, this, () -> new Handler().postDelayed(() -> {
            that.viewModel.restoreRecyclerViewScroll(that.mBinding.listView);
        }, 10));
        mBinding.listView.addOnScrollListener(viewModel.getScrollHookListener());
        // The first load is requested before the adapter is attached; results arrive later through
        // listLiveData.
        viewModel.refreshListLiveData();
        mBinding.listView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        mBinding.listView.setAdapter(adapter);
        mBinding.setViewModel(viewModel);
        mBinding.setMultiFileSelectViewModel(multiFileSelectViewModel);
        mBinding.srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                viewModel.loadMoreData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                viewModel.refreshListLiveData();
            }
        });
        // An empty list shows the empty view and, only when the device is offline, the network
        // banner. A non-empty list just hides the empty view and leaves the banner as it was.
        viewModel.listLiveData.observe(this, fileModelList -> {
            if (fileModelList.isEmpty()) {
                if (NetWorkCheckUtil.isNetWorkConnected(that.getActivity())) {
                    that.mBinding.llHeadNet.setVisibility(View.GONE);
                } else {
                    that.mBinding.llHeadNet.setVisibility(View.VISIBLE);
                }
                that.mBinding.emptyView.setVisibility(View.VISIBLE);
            } else {
                that.mBinding.emptyView.setVisibility(View.GONE);
            }
        });

        // On logout (null response) the multi-select model is told to refresh and folder
        // navigation is hidden. Either way the binding receives the response.
        AppInfoManager.getInstance().loginData.observe(this, loginResp -> {
            if (loginResp == null) {
                multiFileSelectViewModel.notifyDataRefresh();
                mBinding.folder.setVisibility(View.GONE);
            } else {
                mBinding.folder.setVisibility(View.VISIBLE);
            }
            mBinding.setLoginResp(loginResp);
        });
        NavigateFolderHelper.setCouldChangedCallback(mBinding.folder, viewModel);

        // Seeds the binding with the current login value at once instead of waiting for the
        // observer's first delivery.
        mBinding.setLoginResp(AppInfoManager.getInstance().loginData.getValue());
    }

    /**
     * Entering select mode switches the provider into multi-click handling and disables
     * pull-to-refresh until the mode is left.
     */
    private void initMulti() {
        multiFileSelectViewModel.selectStateFlag.addOnPropertyChangedCallback(selectStateCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable obj, int propertyId) {
                boolean isEdgeSelectMode = multiFileSelectViewModel.selectStateFlag.get();
                if (isEdgeSelectMode) {
                    multiClickListenerProvider.enter();
                } else {
                    multiClickListenerProvider.quit();
                }
                mBinding.srl.setEnabled(!isEdgeSelectMode);
            }
        });

        // Needs the adapter, so initMulti must run after initAdapter. It must also run before any
        // data reaches the adapter, because the adapter observer calls this provider.
        multiClickListenerProvider = MultiClickListenerProvider.of(multiFileSelectViewModel, adapter, PhoneMainActivity.mainPhoneActionBarViewModel);
    }

    private void initObserve() {
        FileCloudMainFragment that = this;
        // A key action from the action bar while select mode is on leaves select mode.
        MainPhoneActionBarViewModel.keyAction.observe(this, integer -> {
            if (that.multiFileSelectViewModel.selectStateFlag.get()) {
                that.multiClickListenerProvider.quit();
            }
        });

        // Network connect and disconnect events show or hide the banner directly, whether or not
        // the list is empty.
        AppLiveDataManager.getInstance().asynTaskLiveData.observe(this, asynTaskInfo -> {
            if (asynTaskInfo.getType() == AsynTaskInfo.Type.net_connect) {
                that.mBinding.llHeadNet.setVisibility(View.GONE);
            } else if (asynTaskInfo.getType() == AsynTaskInfo.Type.net_disconnect) {
                that.mBinding.llHeadNet.setVisibility(View.VISIBLE);
            }
        });


    }

    private void setExecuteStateCallback() {
        viewModel.canLoadMore.addOnPropertyChangedCallback(canLoadMoreCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int propertyId) {
                mBinding.srl.setEnableLoadMore(viewModel.canLoadMore.get());
            }
        });

        // A change here hides and clears the list, reloads it and disables folder navigation. The
        // list becomes visible again when uiLoadingFlag turns false.
        viewModel.refreshDataCam.addOnPropertyChangedCallback(refreshDataCamCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int propertyId) {
                mBinding.listView.setVisibility(View.INVISIBLE);
                adapter.clearList();
                viewModel.refreshListLiveData();
                mBinding.folder.setEnabled(false);
            }
        });
        viewModel.uiLoadingFlag.addOnPropertyChangedCallback(uiLoadingFlagCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int propertyId) {
                // While loading, folder navigation is disabled. When loading ends, the list is
                // shown, navigation re-enabled, and any running load-more or refresh animation is
                // finished.
                boolean loadingFlag = viewModel.uiLoadingFlag.get();
                Loger.i("loadingFlag:" + loadingFlag);
                if (loadingFlag) {
                    mBinding.folder.setEnabled(false);
                } else {
                    mBinding.listView.setVisibility(View.VISIBLE);
                    mBinding.folder.setEnabled(true);
                    if (mBinding.srl.isLoading()) {
                        mBinding.srl.finishLoadMore();
                    }
                    if (mBinding.srl.isRefreshing()) {
                        // A delay of 0 ends the refresh animation immediately.
                        mBinding.srl.finishRefresh(0);
                    }
                }
            }
        });

        viewModel.observeRemoteFolder(this);

        MainPhoneActionBarViewModel.keyAction.observe(this, integer -> {
            if (multiFileSelectViewModel.selectStateFlag.get()) {
                multiClickListenerProvider.quit();
            }
        });

        FileCloudMainFragment that = this;
        // The action LiveData is shared across pages: 1 opens the sort dialog and 3 opens the
        // create-folder dialog.
        ActionLiveDataManager.getInstance().actionLiveData.observe(this, integer -> {

            // 1: sort action
            if (integer == 1) {
                // Sorting is ignored unless the selected page is this fragment, compared by class
                // name.
                if (!Objects.equals(AppLiveDataManager.getInstance().onPageSelected.getValue(), FileCloudMainFragment.class.getName())) {
                    return;
                }
                fileSortDialog = new FileSortDialog(that, defaultSort);
                fileSortDialog.observerOn(sortParam -> {
                    // A sort result only applies while the dialog is still showing. It updates the
                    // remembered sort and the view model, then closes the dialog.
                    if (fileSortDialog.getDialog() != null && fileSortDialog.getDialog().isShowing()) {
                        defaultSort = sortParam.sortBy;
                        viewModel.updateSortParam(sortParam);
                        if (fileSortDialog != null) {
                            fileSortDialog.dismiss();
                        }
                    }
                }).show(Objects.requireNonNull(that.getActivity()).getSupportFragmentManager(), "");
            // 3: create folder action
            } else if (integer == 3) {
                FragmentManager fragmentManager = that.getFragmentManager();
                if (fragmentManager != null) {
                    // Folder creation targets the current root path and refreshes the list when
                    // the dialog's callback runs. The dialog is not shown when the fragment has no
                    // FragmentManager.
                    new CloudFolderCreateDialog(() -> that.viewModel.refreshListLiveData(), that.viewModel.getCurrentRootPath()).show(fragmentManager, "");
                }
            }
        });
    }


    @Override
    public boolean onBackPressed() {
        // Back is only handled when this page is selected, and the result of viewModel.close()
        // decides whether the press is consumed. On any other page it returns false so the press
        // falls through.
        if (Objects.equals(AppLiveDataManager.getInstance().onPageSelected.getValue(), FileCloudMainFragment.class.getName())) {
            return viewModel.close();
        }
        return false;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.yozo_ui_home_fragment_cloud, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: view models must exist before the adapter's observer and the multi-select
        // setup use them, and the adapter must exist before initMulti.
        init(view);
        initAdapter();
        initMulti();
        initData();
        initObserve();
        setExecuteStateCallback();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes every property callback added in onViewCreated, so the view models do not keep
        // calling into the destroyed view's binding.
        viewModel.canLoadMore.removeOnPropertyChangedCallback(canLoadMoreCallback);
        viewModel.refreshDataCam.removeOnPropertyChangedCallback(refreshDataCamCallback);
        viewModel.uiLoadingFlag.removeOnPropertyChangedCallback(uiLoadingFlagCallback);
        multiFileSelectViewModel.selectStateFlag.removeOnPropertyChangedCallback(selectStateCallback);
    }
}
