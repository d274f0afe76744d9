/*
 * Shows the cloud file list in a RecyclerView, with pull-to-refresh, load-more, grid/list
 * switching, sorting, filtering, multi-select, and error and no-network panels. onCreateView
 * creates the adapter, the binding and the view models, and wires up the sort, filter and
 * action-bar handlers. onViewCreated attaches the adapter, the selection observers, the layout
 * mode and the refresh listener, then calls setExecuteStateCallback and posts the first
 * refreshListLiveData. Observable fields and LiveData in the view models push their state into the
 * views. The Observable callbacks that are kept in fields are detached in onDestroyView.
 */
package com.syrotro.office.minipad.ui.common.cloud;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.umeng.analytics.MobclickAgent;
import com.syrotro.architecture.manager.AppLiveDataManager;
import com.syrotro.architecture.manager.AsynTaskInfo;
import com.syrotro.architecture.manager.Option;
import com.syrotro.architecture.tools.Loger;
import com.syrotro.architecture.tools.ToastUtil;
import com.syrotro.io.api.AppInfoManager;
import com.syrotro.io.model.FileModel;
import com.syrotro.io.remote.bean.response.LoginResp;
import com.syrotro.office.desk.adapter.FileClickListenerProvider;
import com.syrotro.office.desk.adapter.FileListAdapter;
import com.syrotro.office.desk.ui.dialog.CloudFolderCreateDialog;
import com.syrotro.office.desk.view.SpaceItemDecoration;
import com.syrotro.office.home.ui.BackPressable;
import com.syrotro.office.home.ui.NavigateFolderHelper;
import com.syrotro.office.home.util.ErrorUtil;
import com.syrotro.office.home.vm.FileCloudViewModel;
import com.syrotro.office.home.vm.FileListFilterViewModel;
import com.syrotro.office.home.vm.FileListGridListSwitchViewModel;
import com.syrotro.office.home.vm.FileListSortViewModel;
import com.syrotro.office.home.vm.MainPadActionBarViewModel;
import com.syrotro.office.home.vm.MultipleFilesSelectViewModel;
import com.syrotro.office.minipad.databinding.MinipadHomeCloudFileMainFragmentBinding;
import com.syrotro.office.minipad.ui.MiniHomeRenderHelper;
import com.syrotro.office.minipad.view.FileFilterMiniView;
import com.syrotro.office.minipad.view.SortTypeMiniView;
import com.syrotro.office_router.MutiDeviceRouterProvider;
import com.syrotro.office_template.R;
import com.syrotro.tools.NetWorkCheckUtil;

import java.util.List;
import java.util.Objects;

/**
 * Receives onSwitchPage through the registration made in onCreateView, which onDestroy undoes, and
 * receives back presses through onBackPressed.
 */
public class FileCloudMainFragment extends Fragment implements AppLiveDataManager.SwitchPageCallBack, BackPressable {

    /**
     * Created in onCreateView, before the binding exists, because onViewCreated and updateListMode
     * both assume it is present.
     */
    private FileListAdapter adapter;

    private MinipadHomeCloudFileMainFragmentBinding mBinding;

    private FileCloudViewModel fileCouldViewModel;

    private MultipleFilesSelectViewModel multiFileSelectViewModel;

    private MainPadActionBarViewModel mainActionBarViewModel;

    private SpaceItemDecoration spaceItemDecoration;

    /**
     * These are kept in fields so onDestroyView can detach them; the observables belong to view
     * models or to the AppLiveDataManager singleton, so they can outlive this fragment's view.
     */
    private Observable.OnPropertyChangedCallback spanCountCallback;
    private Observable.OnPropertyChangedCallback canLoadMoreCallback;
    private Observable.OnPropertyChangedCallback refreshDataCamCallback;
    private Observable.OnPropertyChangedCallback uiLoadingCallback;
    private Observable.OnPropertyChangedCallback cloudTextCallback;
    private Observable.OnPropertyChangedCallback selectStateCallback;


    /**
     * Uses fileCouldViewModel and mBinding, so it must run after both are assigned in
     * onCreateView.
     */
    private void onCreateFileListFilterViewModel() {

        FileListFilterViewModel fileFilterViewModel = ViewModelProviders.of(this).get(FileListFilterViewModel.class);

        fileFilterViewModel.field.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Reads the field's current value and passes it to the cloud view model, so the
                // filter takes effect on every change.
                fileCouldViewModel.updateFilterParam(fileFilterViewModel.field.get());
            }
        });

        // Each showStamp emission opens the mini filter popup, anchored to the view carried in the
        // stamp.
        fileFilterViewModel.showStamp.observe(this, stamp -> FileFilterMiniView.of(stamp.view, fileFilterViewModel, FileCloudMainFragment.this).show());
        mBinding.setFileFilterViewModel(fileFilterViewModel);

        fileCouldViewModel.listLiveData.observe(this, fileModels -> {
            boolean isEmpty = fileModels.isEmpty();
            // Passes two flags to the render helper: whether the view model's source is empty, and
            // whether the list just delivered is empty. With them it passes the action layout and
            // both empty views, so the helper can choose which of them to show.
            MiniHomeRenderHelper.renderListData(fileCouldViewModel.isSourceEmpty(), isEmpty, mBinding.subActionLayout.actionLayout, mBinding.emptyView,
                    mBinding.emptySearchView, mBinding.subActionLayout);

        });

    }

    /**
     * 云列表排序
     */
    private void onCreateFileListSortViewModel() {

        // The instance is scoped to this fragment, so the sort popup and this observer share the
        // same data field.
        FileListSortViewModel fileListSortViewModel = ViewModelProviders.of(this).get(FileListSortViewModel.class);
        //参数过来了
        fileListSortViewModel.data.observe(this, sortParam -> fileCouldViewModel.updateSortParam(sortParam));

        // The sort popup is opened and anchored the same way as the filter popup.
        fileListSortViewModel.showStamp.observe(this, stamp -> SortTypeMiniView.of(stamp.view, fileListSortViewModel, FileCloudMainFragment.this).show());
        mBinding.setSortTypeViewModel(fileListSortViewModel);
    }


    /**
     * 监听网格 or 列表的切换
     */
    private void onCreateGirdListViewModel() {
        // A single instance is created so the later remove and add calls always refer to the same
        // decoration object.
        spaceItemDecoration = new SpaceItemDecoration(getResources().getDimensionPixelSize(R.dimen.yozo_ui_template_list_item_spacing));

        FileListGridListSwitchViewModel fileListGridListSwitchViewModel = ViewModelProviders.of(this).get(FileListGridListSwitchViewModel.class);

        // This callback is stored because it hangs on the AppLiveDataManager singleton, and
        // onDestroyView has to remove it by reference.
        spanCountCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                int spanCount = AppLiveDataManager.getInstance().spanCountHomeBroad.get();
                boolean isListMode = fileListGridListSwitchViewModel.listMode.get();
                updateListMode(isListMode, spanCount);
            }
        };
        AppLiveDataManager.getInstance().spanCountHomeBroad.addOnPropertyChangedCallback(spanCountCallback);

        // When the user toggles modes, the latest span count and mode are read again and applied.
        fileListGridListSwitchViewModel.listMode.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                int spanCount = AppLiveDataManager.getInstance().spanCountHomeBroad.get();
                boolean isListMode = fileListGridListSwitchViewModel.listMode.get();
                updateListMode(isListMode, spanCount);
            }
        });

        // Property callbacks fire only on later changes, so the current mode is applied once here;
        // this needs the adapter to exist already.
        int spanCount = AppLiveDataManager.getInstance().spanCountHomeBroad.get();
        updateListMode(fileListGridListSwitchViewModel.listMode.get(), spanCount);

        // toggle flips listMode, and the callback above then rebuilds the layout manager.
        mBinding.subActionLayout.actionGirdList.setOnClickListener(view -> {
            fileListGridListSwitchViewModel.toggle();
        });

    }

    /**
     * 状态监听
     */
    private void setExecuteStateCallback() {
        //canLoadMore
        fileCouldViewModel.canLoadMore.addOnPropertyChangedCallback(canLoadMoreCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // The refresh layout allows pull-up loading only while the view model reports
                // there is more to fetch.
                mBinding.srl.setEnableLoadMore(fileCouldViewModel.canLoadMore.get());
            }
        });

        fileCouldViewModel.refreshDataCam.addOnPropertyChangedCallback(refreshDataCamCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // A full reload hides the list and clears the adapter, then refetches. Folder
                // navigation stays disabled until the loading callback below clears the flag and
                // makes the list visible again.
                mBinding.listView.setVisibility(View.INVISIBLE);
                adapter.clearList();
                fileCouldViewModel.refreshListLiveData();
                mBinding.folder.setEnabled(false);
            }
        });

        fileCouldViewModel.uiLoadingFlag.addOnPropertyChangedCallback(uiLoadingCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // During a retry started from the error layout, the error-layout callback in
                // onCreateView shows progress instead, so this one does nothing.
                if (fileCouldViewModel.isTryAgain()) {
                    return;
                }

                boolean isLoading = fileCouldViewModel.uiLoadingFlag.get();
                Loger.i("loadingFlag:" + isLoading);
                if (isLoading) {
                    mBinding.folder.setEnabled(false);
                    // The central spinner appears only when no pull indicator is already
                    // animating, so two loading indicators never show together.
                    if (!mBinding.srl.isRefreshing() && !mBinding.srl.isLoading()) {
                        mBinding.progressView.setVisibility(View.VISIBLE);
                    }
                } else {
                    mBinding.listView.setVisibility(View.VISIBLE);
                    mBinding.folder.setEnabled(true);
                    mBinding.progressView.setVisibility(View.INVISIBLE);
                    // When loading ends, it closes whichever gesture started the load.
                    // finishRefresh(0) closes the header without any delay.
                    if (mBinding.srl.isLoading()) {
                        mBinding.srl.finishLoadMore();
                    }
                    if (mBinding.srl.isRefreshing()) {
                        mBinding.srl.finishRefresh(0);
                    }
                }
            }
        });

        // Hands this fragment to the view model's remote-folder observation.
        fileCouldViewModel.observeRemoteFolder(this);

        // 上传文件 把已上传文件移进回收站  复制文件到云 都会导致容量发生变化
        AppLiveDataManager.getInstance().asynTaskLiveData.observe(this, asynTaskInfo -> {
            // Uploads, moving uploaded files to the recycle bin and copying files to the cloud all
            // change used storage, so the usage figures are recomputed; other task types are
            // ignored.
            if (asynTaskInfo.getType() == AsynTaskInfo.Type.work_upload
                    || asynTaskInfo.getType() == AsynTaskInfo.Type.work_del_bin
                    || asynTaskInfo.getType() == AsynTaskInfo.Type.cloud_files_copied) {
                fileCouldViewModel.updateCouldUseInfo();
            }
        });

        // A change in the login data also recomputes usage, because usage depends on the account.
        AppInfoManager.getInstance().loginData.observe(FileCloudMainFragment.this, loginResp -> {
            fileCouldViewModel.updateCouldUseInfo();
        });

        fileCouldViewModel.cloudTextContent.addOnPropertyChangedCallback(cloudTextCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Shows the view model's usage text as the action bar subtitle.
                mBinding.mainAction.titleSub.setText(fileCouldViewModel.cloudTextContent.get());
            }
        });
    }

    /**
     * 更新列表模式
     *
     * @param isListMode ：列表 or 网格
     * @param spanCount  ： 如果网格，Span个数
     */
    private void updateListMode(boolean isListMode, int spanCount) {

        // List mode drops the spacing decoration. Grid mode removes the decoration before adding
        // it, so repeated calls do not stack it. For example, a span change from 3 to 4 installs a
        // new GridLayoutManager with 4 columns and keeps exactly one decoration.
        if (isListMode) {
            adapter.gridQuit();
            mBinding.listView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
            mBinding.listView.removeItemDecoration(spaceItemDecoration);
        } else {
            adapter.gridJoin();
            mBinding.listView.setLayoutManager(new GridLayoutManager(getActivity(), spanCount));
            mBinding.listView.removeItemDecoration(spaceItemDecoration);
            mBinding.listView.addItemDecoration(spaceItemDecoration);
        }
    }

    /**
     * 返回事件处理
     *
     * @return ：true：处理了返回事件，false：没有处理返回事件
     */
    @Override
    public boolean onBackPressed() {
        // While multi-select is active, Back only leaves selection and is consumed. Otherwise the
        // view model's close() result is returned as the handled flag.
        if (Objects.equals(multiFileSelectViewModel.selectStateFlag.get(), true)) {
            multiFileSelectViewModel.quitSelectState();
            return true;
        } else {
            return fileCouldViewModel.close();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The adapter is switched to its cloud mode before any observer uses it.
        adapter = new FileListAdapter(getContext()).cloudMode();

        // Registration happens on every view creation, while unregistering happens only in
        // onDestroy.
        AppLiveDataManager.getInstance().registerSearchPageCallBack(FileCloudMainFragment.this);

        // This observer is added before mBinding is assigned below. LiveData delivers values only
        // once the owner is at least STARTED, and by then onCreateView has finished.
        AppLiveDataManager.getInstance().asynTaskLiveData.observe(FileCloudMainFragment.this, asynTaskInfo -> {
            switch (asynTaskInfo.getType()) {
                case net_disconnect:
                    mBinding.llNoNet.setVisibility(View.VISIBLE);
                    break;
                case net_connect:
                    mBinding.llNoNet.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        });

        // attachToRoot is false because the fragment manager attaches the returned root.
        mBinding = DataBindingUtil.inflate(inflater, com.syrotro.office.minipad.R.layout.minipad_home_cloud_file_main_fragment, container, false);

        // The same select view model is handed to the cloud view model, so both work on one
        // selection state.
        multiFileSelectViewModel = ViewModelProviders.of(this).get(MultipleFilesSelectViewModel.class).cloudMode();
        fileCouldViewModel = ViewModelProviders.of(this).get(FileCloudViewModel.class).setMultiFileSelectViewModel(multiFileSelectViewModel);
        mainActionBarViewModel = ViewModelProviders.of(this).get(MainPadActionBarViewModel.class)
                .setOnTitlePressedListener(() -> {

                    /**处理 标题点击时 整个顶部完全展开*/
                    CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) mBinding.subAction.getLayoutParams();
                    // Tapping the title fully expands the collapsing top bar by resetting the app
                    // bar behavior's offset to 0, then scrolls the list back to the top.
                    CoordinatorLayout.Behavior behavior = params.getBehavior();
                    if (behavior instanceof AppBarLayout.Behavior) {
                        AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) behavior;
                        // A nonzero offset means the app bar is partly or fully collapsed; when it
                        // is already 0, nothing is written.
                        if (appBarLayoutBehavior.getTopAndBottomOffset() != 0) {
                            appBarLayoutBehavior.setTopAndBottomOffset(0);
                        }
                    }

                    mBinding.listView.smoothScrollToPosition(0);
                })
                .setOnShowCreateDialogListener(() -> {
                    // Creating a folder needs a connection; offline, only a toast appears. The
                    // dialog creates the folder under the current root path and reloads the list
                    // when done.
                    if (!NetWorkCheckUtil.isNetWorkConnected(getActivity())) {
                        ToastUtil.showShort(com.syrotro.office.desk.R.string.yozo_ui_check_connecting);
                    } else {
                        FragmentManager fragmentManager = getFragmentManager();
                        if (fragmentManager != null) {
                            CloudFolderCreateDialog dialog = new CloudFolderCreateDialog(() -> fileCouldViewModel.refreshListLiveData(), fileCouldViewModel.getCurrentRootPath());
                            dialog.show(fragmentManager, "");
                        }
                    }

                })
                .setSearchProxyRunnable(() -> {

                    // Search opens only for a logged-in user; with no login data the tap is
                    // ignored.
                    LoginResp loginResp = AppInfoManager.getInstance().loginData.getValue();
                    if (loginResp == null) {
                        return;
                    }

                    FileCouldSearchFragment searchFragment = new FileCouldSearchFragment();

                    if (getFragmentManager() != null) {
                        FragmentTransaction transaction = getFragmentManager().beginTransaction();
                        // The fragment is added rather than replaced, so this fragment and its
                        // state stay underneath. The back-stack entry lets Back remove the search
                        // page.
                        transaction.add(com.syrotro.office.minipad.R.id.host_cloud_fragment_layout, searchFragment, searchFragment.getClass().getName());
                        transaction.addToBackStack(searchFragment.getClass().getName());
                        transaction.commit();
                    }

                });


        // The login button asks the main router to start the login screen.
        mBinding.btnLogo.setOnClickListener(view -> MutiDeviceRouterProvider.getMainRouter().startLoginActivity(FileCloudMainFragment.this.getContext()));
        mBinding.mainAction.titleMain.setText(com.syrotro.office.minipad.R.string.yozo_ui_cloudfile);


        // Both of these use mBinding and fileCouldViewModel, which is why they come after those
        // are assigned.
        onCreateFileListSortViewModel();
        onCreateFileListFilterViewModel();

        // The options row is hidden at once when nobody is logged in; the observer below keeps it
        // in step with later login changes.
        LoginResp loginResp = AppInfoManager.getInstance().loginData.getValue();
        if (loginResp == null) {
            mBinding.mainAction.llOpts.setVisibility(View.GONE);
        }

        AppInfoManager.getInstance().loginData.observe(FileCloudMainFragment.this, resp -> mBinding.mainAction.llOpts.setVisibility(resp != null ? View.VISIBLE : View.GONE));

        mBinding.getRoot().setClickable(true);

        mBinding.setViewModel(fileCouldViewModel);
        mBinding.setMultiFileSelectViewModel(multiFileSelectViewModel);
        mBinding.setMainPadActionBarViewModel(mainActionBarViewModel);

        // A null error hides the panel, clears its text and detaches its click handler. A non-null
        // error shows a localized message, and tapping anywhere on the panel calls tryAgain.
        fileCouldViewModel.error.observe(this, error -> {
            if (error == null) {
                mBinding.errorLayout.getRoot().setVisibility(View.GONE);
                mBinding.errorLayout.errorContent.setText("");
                mBinding.errorLayout.getRoot().setOnClickListener(null);
            } else {
                mBinding.errorLayout.getRoot().setVisibility(View.VISIBLE);
                mBinding.errorLayout.errorContent.setText(ErrorUtil.getMessage(error, getContext()));
                mBinding.errorLayout.getRoot().setOnClickListener(v -> fileCouldViewModel.tryAgain());
            }
        });

        //处理请求错误
        fileCouldViewModel.uiLoadingFlag.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // This acts only while the error panel is visible. During a retry it swaps the
                // message and retry action for a progress bar, and it restores them if loading
                // ends without clearing the error.
                if (mBinding.errorLayout.getRoot().getVisibility() != View.VISIBLE) {
                    return;
                }

                boolean isLoading = fileCouldViewModel.uiLoadingFlag.get();
                if (isLoading) {
                    mBinding.errorLayout.errorProgressBar.setVisibility(View.VISIBLE);
                    mBinding.errorLayout.errorContent.setVisibility(View.GONE);
                    mBinding.errorLayout.retryAction.setVisibility(View.GONE);
                } else {
                    mBinding.errorLayout.errorProgressBar.setVisibility(View.GONE);
                    mBinding.errorLayout.errorContent.setVisibility(View.VISIBLE);
                    mBinding.errorLayout.retryAction.setVisibility(View.VISIBLE);
                }
            }
        });

        return mBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Callbacks on view-model and singleton observables are removed here, because otherwise
        // they would keep touching a binding whose view is gone. The span callback is null-checked
        // and then cleared.
        super.onDestroyView();
        if (spanCountCallback != null) {
            AppLiveDataManager.getInstance().spanCountHomeBroad.removeOnPropertyChangedCallback(spanCountCallback);
            spanCountCallback = null;
        }
        fileCouldViewModel.canLoadMore.removeOnPropertyChangedCallback(canLoadMoreCallback);
        fileCouldViewModel.refreshDataCam.removeOnPropertyChangedCallback(refreshDataCamCallback);
        fileCouldViewModel.uiLoadingFlag.removeOnPropertyChangedCallback(uiLoadingCallback);
        fileCouldViewModel.cloudTextContent.removeOnPropertyChangedCallback(cloudTextCallback);
        multiFileSelectViewModel.selectStateFlag.removeOnPropertyChangedCallback(selectStateCallback);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration made in onCreateView, so the manager stops calling onSwitchPage
        // after destruction.
        AppLiveDataManager.getInstance().unregisterSearchPageCallBack(FileCloudMainFragment.this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Page end and start are reported in pairs under the same page name on each pause and
        // resume.
        MobclickAgent.onPageEnd("cloudpage");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("cloudpage");
    }

    /**
     * On a page switch it leaves multi-select and, if a folder path is open, navigates to its
     * entry 0. The null checks let it run even before the view models are assigned.
     */
    @Override
    public void onSwitchPage() {
        //退出多选模式
        if (multiFileSelectViewModel != null) {
            multiFileSelectViewModel.quitSelectState();
        }
        if (fileCouldViewModel != null) {
            if (!fileCouldViewModel.folderDir.isEmpty()) {
                fileCouldViewModel.navigateFolder(0);
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        view.setClickable(false);
        view.setFocusable(false);

        // On each adapter change, selectAll is recomputed by comparing the selected count with the
        // selectable count. For example, 5 selectable and 5 selected sets true, and 4 sets false;
        // 0 and 0 also sets true. The selected list is posted asynchronously.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {

            @Override
            public void onChanged() {
                super.onChanged();
                List<FileModel> selected = adapter.getSelected();
                if (fileCouldViewModel.getSelectableSize() == selected.size()) {
                    multiFileSelectViewModel.selectAllFlag.set(true);
                } else {
                    multiFileSelectViewModel.selectAllFlag.set(false);
                }
                multiFileSelectViewModel.selectFileList.postValue(selected);
            }
        });

        // Item clicks go through a provider-built listener that is bound to the shared selection
        // view model.
        adapter.setOnItemClickListener(FileClickListenerProvider.of(this).get(multiFileSelectViewModel));

        //多选 or 多选退出
        multiFileSelectViewModel.selectStateFlag.addOnPropertyChangedCallback(selectStateCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Entering selection puts the adapter into check state, disables pull-to-refresh,
                // hides the action bar and asks for the mask to show. Leaving selection reverses
                // each of these.
                boolean isMultiFileMode = multiFileSelectViewModel.selectStateFlag.get();
                //多选
                if (isMultiFileMode) {
                    adapter.toCheckState();
                } else {
                    adapter.outCheckState();
                }
                //多选判断  toggle 关闭 开启
                mBinding.srl.setEnabled(!isMultiFileMode);
                // ActionBar  toggle 隐藏 现实
                if (isMultiFileMode) {
                    mainActionBarViewModel.hideActionBar();
                } else {
                    mainActionBarViewModel.showActionBar();
                }
                //通知遮罩刷新
                if (isMultiFileMode) {
                    AppLiveDataManager.getInstance().optionLiveData.postValue(new Option(Option.Type.mask_show));
                } else {
                    AppLiveDataManager.getInstance().optionLiveData.postValue(new Option(Option.Type.mask_hide));
                }
            }
        });

        //刷新之后 滚动到之前地方
        adapter.registerLiveData2(fileCouldViewModel.listLiveData, this, () -> {
            // After each list update, scroll restoration is delayed by 10 ms on this thread's
            // looper, so the RecyclerView can lay out the new items first.
            Handler handler = new Handler();
            handler.postDelayed(() -> fileCouldViewModel.restoreRecyclerViewScroll(mBinding.listView), 10);
        });
        // The view model's own scroll listener is attached to the list.
        mBinding.listView.addOnScrollListener(fileCouldViewModel.getScrollHookListener());

        // This must run after the adapter exists, because updateListMode calls adapter methods and
        // installs the layout manager.
        onCreateGirdListViewModel();

        mBinding.listView.setAdapter(adapter);
        //    列表
        mBinding.setAdapter(adapter);
        // Pulling up loads the next page, and pulling down reloads the list.
        mBinding.srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                fileCouldViewModel.loadMoreData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                fileCouldViewModel.refreshListLiveData();
            }
        });

        // On logout it refreshes the selection data and hides the folder path. Either way, it
        // passes the login response to the layout bindings.
        AppInfoManager.getInstance().loginData.observe(this, resp -> {
            if (resp == null) {
                multiFileSelectViewModel.notifyDataRefresh();
                mBinding.folder.setVisibility(View.GONE);
            } else {
                mBinding.folder.setVisibility(View.VISIBLE);
            }
            mBinding.setLoginResp(resp);
        });

        // Connects the folder path view to the cloud view model for folder navigation.
        NavigateFolderHelper.setCouldChangedCallback(mBinding.folder, fileCouldViewModel);

        //用于 登陆按钮、文件夹显示判断
        mBinding.setLoginResp(AppInfoManager.getInstance().loginData.getValue());

        // State callbacks are attached last, once the adapter and layout manager are in place. The
        // first load is then posted, so it runs after view creation has returned.
        setExecuteStateCallback();
        //设置List
        new Handler().post(() -> fileCouldViewModel.refreshListLiveData());
    }


}
