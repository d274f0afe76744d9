/*
 * Shows the signed-in user's cloud file list and keeps the list, progress, empty, error and
 * pull-to-refresh views in step with a FileCloudViewModel and a MultipleFilesSelectViewModel, both
 * scoped to this fragment. onCreateView creates the adapter, the two view models and the
 * action-bar handlers for folder creation, sorting and search. onViewCreated then binds the
 * adapter, starts the first refresh and calls setExecuteStateCallback last. As a result, all four
 * property callbacks are added only on the view path and are removed again in onDestroyView. Login
 * state from AppInfoManager shows or hides the option bar and the folder view, and onSwitchPage
 * resets the selection and the folder depth.
 */
package com.syrotro.office.desk.ui.common.cloud;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.syrotro.WriteActionLog;
import com.syrotro.architecture.manager.AppLiveDataManager;
import com.syrotro.architecture.tools.Loger;
import com.syrotro.architecture.tools.ToastUtil;
import com.syrotro.io.api.AppInfoManager;
import com.syrotro.io.model.FileModel;
import com.syrotro.office.desk.R;
import com.syrotro.office.desk.adapter.FileClickListenerProvider;
import com.syrotro.office.desk.adapter.FileListAdapter;
import com.syrotro.office.desk.databinding.DeskYozoUiFragmentCloudFileMainBinding;
import com.syrotro.office.desk.ui.dialog.CloudFolderCreateDialog;
import com.syrotro.office.desk.view.SortTypeView;
import com.syrotro.office.home.ui.BackPressable;
import com.syrotro.office.home.ui.NavigateFolderHelper;
import com.syrotro.office.home.util.ErrorUtil;
import com.syrotro.office.home.vm.FileCloudViewModel;
import com.syrotro.office.home.vm.MainPadActionBarViewModel;
import com.syrotro.office.home.vm.MultipleFilesSelectViewModel;
import com.syrotro.office.home.vm.SortParam;
import com.syrotro.office_router.MutiDeviceRouterProvider;

import java.util.List;

public class FileCloudMainFragment extends Fragment implements AppLiveDataManager.SwitchPageCallBack, BackPressable {
    private FileCloudViewModel viewModel;
    private DeskYozoUiFragmentCloudFileMainBinding mBinding;
    private FileListAdapter adapter;
    private MultipleFilesSelectViewModel multiFileSelectViewModel;
    private SortTypeView sortTypeView;
    /**
     * These callback references are kept so that onDestroyView can remove the exact instances that
     * were added, because the view-model fields they observe outlive this fragment's view.
     */
    private Observable.OnPropertyChangedCallback canLoadMoreCallback;
    private Observable.OnPropertyChangedCallback refreshDataCamCallback;
    private Observable.OnPropertyChangedCallback uiLoadingCallback;
    private Observable.OnPropertyChangedCallback selectStateCallback;


    /**
     * Must run only after viewModel, adapter and mBinding exist, because every callback touches
     * all three. Each call adds new callbacks, and the fields keep only the latest ones.
     */
    private void setExecuteStateCallback() {
        viewModel.canLoadMore.addOnPropertyChangedCallback(canLoadMoreCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                mBinding.srl.setEnableLoadMore(viewModel.canLoadMore.get());
            }
        });
        // refreshDataCam acts only as a signal and its value is not read. The list is hidden and
        // emptied before reloading, so stale rows never show, and folder navigation stays disabled
        // until uiLoadingFlag turns false again.
        viewModel.refreshDataCam.addOnPropertyChangedCallback(refreshDataCamCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                mBinding.listView.setVisibility(View.INVISIBLE);
                adapter.clearList();
                viewModel.refreshListLiveData();
                mBinding.folder.setEnabled(false);
            }
        });
        viewModel.uiLoadingFlag.addOnPropertyChangedCallback(uiLoadingCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                boolean loadingFlag = viewModel.uiLoadingFlag.get();
                Loger.i("loadingFlag:" + loadingFlag);
                if (loadingFlag) {
                    mBinding.folder.setEnabled(false);
                    // The progress view is shown only when neither srl.isRefreshing() nor srl.isLoading() is true.
                    // Otherwise it is left as it is.
                    if (!(mBinding.srl.isRefreshing() || mBinding.srl.isLoading())) {
                        mBinding.progressView.setVisibility(View.VISIBLE);
                    }
                } else {
                    mBinding.listView.setVisibility(View.VISIBLE);
                    mBinding.folder.setEnabled(true);
                    mBinding.progressView.setVisibility(View.INVISIBLE);
                    if (mBinding.srl.isLoading()) {
                        mBinding.srl.finishLoadMore();
                    }
                    if (mBinding.srl.isRefreshing()) {
                        mBinding.srl.finishRefresh(0);
                    }
                }
            }
        });
        viewModel.observeRemoteFolder(this);
    }

    @Override
    public boolean onBackPressed() {
        return viewModel.close();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Registered here and unregistered only in onDestroy, so page-switch events still reach
        // this fragment while its view is destroyed and recreated.
        AppLiveDataManager.getInstance().registerSearchPageCallBack(this);
        adapter = new FileListAdapter(getContext()).cloudMode();
        mBinding = DataBindingUtil.inflate(inflater, R.layout.desk_yozo_ui_fragment_cloud_file_main, container, false);

        // ViewModelProviders.of(this) scopes both view models to the fragment, not the view, so
        // they survive view recreation. The file view model is handed the selection model it works
        // with.
        multiFileSelectViewModel = ViewModelProviders.of(this).get(MultipleFilesSelectViewModel.class).cloudMode();
        viewModel = ViewModelProviders.of(this).get(FileCloudViewModel.class).setMultiFileSelectViewModel(multiFileSelectViewModel);

        FileCloudMainFragment fragment = FileCloudMainFragment.this;
        mBinding.btnLogo.setOnClickListener(v -> {
            MutiDeviceRouterProvider.getMainRouter().startLoginActivity(fragment.getContext());
        });
        WriteActionLog.onEvent(getActivity(), "HOME_ENTER_CLOUD_PAGE");
        mBinding.mainAction.titleMain.setText(R.string.yozo_ui_cloudfile);
        MainPadActionBarViewModel padActionBarViewModel = ViewModelProviders.of(fragment).get(MainPadActionBarViewModel.class).showCloseAppBtn()
                .setOnShowCreateDialogListener(() -> {
                    FragmentManager fragmentManager = fragment.getFragmentManager();
                    if (fragmentManager != null) {
                        // The dialog receives refreshListLiveData as a callback and the folder
                        // path currently shown, so a created folder appears after the list
                        // reloads.
                        new CloudFolderCreateDialog(fragment.viewModel::refreshListLiveData, fragment.viewModel.getCurrentRootPath())
                                .show(fragmentManager, "");
                    }
                })
                .setOnShowSortDialogListener(view -> {
                    // Sorting is refused with a toast while selection mode is active.
                    if (fragment.multiFileSelectViewModel.selectStateFlag.get()) {
                        ToastUtil.showShort(fragment.getString(R.string.yozo_ui_file_please_quit_select_mode));
                        return;
                    }
                    // Every sort-button press builds a new SortTypeView and replaces the field, so
                    // the observer and the dismiss call act on the latest popup.
                    fragment.sortTypeView = SortTypeView.of(view, fragment).observerOn((SortParam param) -> {
                        if (!fragment.sortTypeView.isShowing())//防止二次调用
                        {
                            return;
                        }
                        // Applying the chosen parameter goes through the view model, and the popup
                        // is closed afterwards.
                        fragment.viewModel.updateSortParam(param);
                        if (fragment.sortTypeView != null) {
                            fragment.sortTypeView.dismiss();
                        }
                    }).show();
                })
                .setSearchProxyRunnable(() -> {
                    // Search opens only when someone is signed in; otherwise the press does
                    // nothing.
                    if (AppInfoManager.getInstance().loginData.getValue() == null) {
                        return;
                    }
                    FileCouldSearchFragment searchFragment = new FileCouldSearchFragment();
                    if (fragment.getFragmentManager() != null) {
                        FragmentTransaction transaction = fragment.getFragmentManager().beginTransaction();
                        // The search fragment is added on top of this one inside
                        // host_cloud_fragment_layout rather than replacing it, and it goes on the
                        // back stack, so popBackStack from the search page returns to this list.
                        transaction.add(R.id.host_cloud_fragment_layout, searchFragment, searchFragment.getClass().getName());
                        transaction.addToBackStack(searchFragment.getClass().getName());
                        transaction.commit();
                    }
                });
        mBinding.setMainPadActionBarViewModel(padActionBarViewModel);

        // Hides the option bar at once when nobody is signed in, before the observer below gets
        // its first value.
        if (AppInfoManager.getInstance().loginData.getValue() == null) {
            mBinding.mainAction.llOpts.setVisibility(View.GONE);
        }

        AppInfoManager.getInstance().loginData.observe(this, loginResp -> {
            if (loginResp != null) {
                mBinding.mainAction.llOpts.setVisibility(View.VISIBLE);
            } else {
                mBinding.mainAction.llOpts.setVisibility(View.GONE);
            }
        });

        mBinding.getRoot().setClickable(true);

        // A null error hides the error layout, clears its text and drops its click handler. A
        // non-null error shows a readable message, and tapping the layout retries by reloading the
        // list.
        viewModel.error.observe(this, throwable -> {
            if (throwable == null) {
                mBinding.errorLayout.getRoot().setVisibility(View.GONE);
                mBinding.errorLayout.errorContent.setText("");
                mBinding.errorLayout.getRoot().setOnClickListener(null);
            } else {
                mBinding.errorLayout.getRoot().setVisibility(View.VISIBLE);
                mBinding.errorLayout.errorContent.setText(ErrorUtil.getMessage(throwable, fragment.getContext()));
                mBinding.errorLayout.getRoot().setOnClickListener(v -> {
                    fragment.viewModel.refreshListLiveData();
                });
            }
        });
        return mBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Removing the callbacks here stops the longer-lived view-model fields from driving a
        // binding whose views are gone.
        viewModel.canLoadMore.removeOnPropertyChangedCallback(canLoadMoreCallback);
        viewModel.refreshDataCam.removeOnPropertyChangedCallback(refreshDataCamCallback);
        viewModel.uiLoadingFlag.removeOnPropertyChangedCallback(uiLoadingCallback);
        multiFileSelectViewModel.selectStateFlag.removeOnPropertyChangedCallback(selectStateCallback);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppLiveDataManager.getInstance().unregisterSearchPageCallBack(this);
    }

    @Override
    public void onSwitchPage() {
        // Registration in onCreateView comes before both view models are assigned, so either one
        // can still be null here.
        if (multiFileSelectViewModel != null) {
            multiFileSelectViewModel.quitSelectState();
        }
        // An empty folderDir means the list is already at its top level, so navigation is skipped.
        if (viewModel != null && !viewModel.folderDir.isEmpty()) {
            viewModel.navigateFolder(0); //切换页面， 切换到初始资源节点
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view passed here is the root returned by onCreateView, so these calls override the
        // setClickable(true) made there.
        view.setClickable(false);
        view.setFocusable(false);
        // Runs on each full adapter change. It marks "select all" only when the selected count
        // equals the selectable count: with 5 selectable rows, 5 selected sets it true and 4 sets
        // it false, and 0 of 0 also sets it true. The selection list is then posted to the
        // selection model.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                List<FileModel> selected = adapter.getSelected();
                if (viewModel.getSelectableSize() == selected.size()) {
                    multiFileSelectViewModel.selectAllFlag.set(true);
                } else {
                    multiFileSelectViewModel.selectAllFlag.set(false);
                }

                multiFileSelectViewModel.selectFileList.postValue(selected);
            }
        });

        adapter.setOnItemClickListener(FileClickListenerProvider.of(this).get(multiFileSelectViewModel));
        // Switches the adapter's check boxes on or off with selection mode and enables or disables
        // the pull-to-refresh layout to match.
        multiFileSelectViewModel.selectStateFlag.addOnPropertyChangedCallback(selectStateCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                boolean flag = multiFileSelectViewModel.selectStateFlag.get();
                if (flag) {
                    adapter.toCheckState();
                } else {
                    adapter.outCheckState();
                }
                mBinding.srl.setEnabled(!flag); //选择态就不加载了
            }
        });
        // The adapter must be registered on listLiveData before the first refresh, so the first
        // result reaches it.
        adapter.registerLiveData(viewModel.listLiveData, this);
        viewModel.refreshListLiveData();

        mBinding.listView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        mBinding.listView.setAdapter(adapter);
        mBinding.setAdapter(adapter);
        mBinding.setViewModel(viewModel);
        mBinding.setMultiFileSelectViewModel(multiFileSelectViewModel);
        // Pulling down reloads the list from the start, and pulling up asks the view model for the
        // next page.
        mBinding.srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                viewModel.loadMoreData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                viewModel.refreshListLiveData();
            }
        });
        FileCloudMainFragment fragment = FileCloudMainFragment.this;
        // At most one empty view shows at a time. With a non-empty searchContent and no results,
        // only emptySearchView shows; with no search and no results, only emptyView shows.
        viewModel.listLiveData.observe(this, fileModels -> {
            if (!TextUtils.isEmpty(fragment.viewModel.searchContent.get())) { //搜索模式
                fragment.mBinding.emptyView.setVisibility(View.GONE);
                if (fileModels.isEmpty()) {
                    fragment.mBinding.emptySearchView.setVisibility(View.VISIBLE);
                } else {
                    fragment.mBinding.emptySearchView.setVisibility(View.GONE);
                }
            } else {
                fragment.mBinding.emptySearchView.setVisibility(View.GONE);
                if (fileModels.isEmpty()) {
                    fragment.mBinding.emptyView.setVisibility(View.VISIBLE);
                } else {
                    fragment.mBinding.emptyView.setVisibility(View.GONE);
                }
            }
        });
        // On logout this observer notifies the selection model and hides the folder view. In both
        // cases the binding receives the new login value.
        AppInfoManager.getInstance().loginData.observe(this, loginResp -> {
            if (loginResp == null) {
                fragment.multiFileSelectViewModel.notifyDataRefresh();
                fragment.mBinding.folder.setVisibility(View.GONE);
            } else {
                fragment.mBinding.folder.setVisibility(View.VISIBLE);
            }
            fragment.mBinding.setLoginResp(loginResp);
        });
        NavigateFolderHelper.setCouldChangedCallback(mBinding.folder, viewModel);
        // Seeds the binding with the current login value before any observer callback arrives.
        mBinding.setLoginResp(AppInfoManager.getInstance().loginData.getValue());
        // Called last because its callbacks use the adapter and binding set up above.
        setExecuteStateCallback();
    }
}
