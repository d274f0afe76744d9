/*
 * Base for a file-list page that inflates a data-bound layout and wires view models for filtering,
 * sorting, multi-selection, the action bar and the list itself. onCreateView builds the adapter,
 * the binding and the view models in that order, then attaches the filter and sort callbacks,
 * which need the adapter and list view model to exist. onViewCreated connects the adapter to the
 * list data, sets up item clicks, selection-mode switching and pull-to-refresh, then loads the
 * list at once or after permissions are granted. The loading flag drives the progress view, the
 * list visibility and the empty-state rendering. Subclasses turn filter and sort changes into
 * queries through the two abstract hooks.
 */
package com.syrotro.office.minipad.ui.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.syrotro.architecture.manager.AppLiveDataManager;
import com.syrotro.architecture.manager.Option;
import com.syrotro.io.model.FileModel;
import com.syrotro.io.repository.FileRepository;
import com.syrotro.office.desk.adapter.FileClickListenerProvider;
import com.syrotro.office.desk.adapter.FileListAdapter;
import com.syrotro.office.desk.adapter.OnItemClickListener;
import com.syrotro.office.home.ui.AbstractCommonFileListFragment;
import com.syrotro.office.home.ui.BaseHomeListOnLoadingPropertyChangedCallback;
import com.syrotro.office.home.ui.ScrollToTopAble;
import com.syrotro.office.home.vm.AbstractFileListViewModel;
import com.syrotro.office.home.vm.FileListFilterViewModel;
import com.syrotro.office.home.vm.FileListSortViewModel;
import com.syrotro.office.home.vm.MainPadActionBarViewModel;
import com.syrotro.office.home.vm.MultipleFilesSelectViewModel;
import com.syrotro.office.home.vm.SortParam;
import com.syrotro.office.minipad.R;
import com.syrotro.office.minipad.databinding.MinipadHomeListFileFragmentBinding;
import com.syrotro.office.minipad.ui.MiniHomeRenderHelper;
import com.syrotro.office.minipad.view.FileFilterMiniView;
import com.syrotro.office.minipad.view.SortTypeMiniView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public abstract class AbstractMinipadCommonFileListFragment extends AbstractCommonFileListFragment implements ScrollToTopAble {

    /**
     * Assigned in onCreateView and null before it; protected so subclasses can reach the inflated
     * views.
     */
    protected MinipadHomeListFileFragmentBinding mBinding;

    private MultipleFilesSelectViewModel multiFileSelectViewModel;
    private FileListAdapter adapter;

    private MainPadActionBarViewModel mainActionBarViewModel;

    /**
     * Set only by outSideActionBar(); when true, onCreateView removes the layout's own action bar
     * and keeps the injected view model instead of creating one.
     */
    private boolean outSideActionBar = false;
    /**
     * When true, onCreateFileListSortViewModel returns early, so no sort view model is created or
     * bound.
     */
    private boolean tagHideFileListSort = false;

    /**
     * 过滤点击事件绑定
     */
    private void onCreateFileListFilterViewModel() {
        // Scoped to this fragment, so repeated lookups return the same instance for the fragment's
        // lifetime.
        FileListFilterViewModel fileFilterViewModel = ViewModelProviders.of(this).get(FileListFilterViewModel.class);
        fileFilterViewModel.field.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Each change of the filter field forwards its current int value to the subclass
                // hook.
                int filterType = fileFilterViewModel.field.get();
                onUpdateFilterParam(filterType);
            }
        });
        fileFilterViewModel.showStamp.observe(this, stamp -> {
            // The emitted stamp carries the view that the filter pop-up is anchored to.
            FileFilterMiniView.of(stamp.view, fileFilterViewModel, this).show();
        });
        mBinding.setFileFilterViewModel(fileFilterViewModel);

        listViewModel.uiLoadingFlag.addOnPropertyChangedCallback(new BaseHomeListOnLoadingPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Loading changes are ignored while the list is in its try-again state.
                if (listViewModel.isTryAgain()) {
                    return;
                }
                boolean loading = listViewModel.uiLoadingFlag.get();
                boolean enable = false;
                if (loading) {
                    // During a pull-to-refresh the refresh header already shows progress, so the
                    // progress view opens only for other loads.
                    if (!mBinding.srl.isRefreshing()) {
                        open(mBinding.progressView);
                        mBinding.progressView.setText(R.string.yozo_ui_in_load);
                    }
                    mBinding.listView.setVisibility(View.GONE);
                } else {
                    if (mBinding.srl.isRefreshing()) {
                        // A delay of 0 ends the pull-to-refresh animation at once; otherwise the
                        // progress view opened above is closed.
                        mBinding.srl.finishRefresh(0);
                    } else {
                        close(mBinding.progressView);
                    }
                    mBinding.listView.setVisibility(View.VISIBLE);
                    enable = true;
                }
                // Item clicks are disabled while loading and re-enabled once it ends.
                adapter.getOnItemClickListener().setEnable(enable);
            }
        });
        // A second callback on the same flag renders the list or empty state once loading ends; a
        // null list counts as empty.
        listViewModel.uiLoadingFlag.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (listViewModel.uiLoadingFlag.get()) {
                    return;
                }
                List<FileModel> list = listViewModel.listLiveData.getValue();
                if (list == null) {
                    list = new ArrayList<>();
                }
                boolean isEmpty = list.isEmpty();
                boolean sourceEmpty = listViewModel.isSourceEmpty();
                // Both flags go to the helper so it can choose among the action layout, emptyView
                // and emptySearchView.
                MiniHomeRenderHelper.renderListData(sourceEmpty, isEmpty,
                        mBinding.subActionLayout.actionLayout,
                        mBinding.emptyView,
                        mBinding.emptySearchView,
                        mBinding.subActionLayout);
            }
        });
        // Renders the same states when the list changes outside a load; while loading it defers to
        // the loading-flag callback, which renders when the flag clears.
        listViewModel.listLiveData.observe(this, list -> {
            if (listViewModel.uiLoadingFlag.get()) {
                return;
            }
            boolean isEmpty = list.isEmpty();
            boolean sourceEmpty = listViewModel.isSourceEmpty();
            MiniHomeRenderHelper.renderListData(sourceEmpty, isEmpty,
                    mBinding.subActionLayout.actionLayout,
                    mBinding.emptyView,
                    mBinding.emptySearchView,
                    mBinding.subActionLayout);
        });
    }

    /**
     * 过滤更新事件
     *
     * @param type 文件过滤类型
     */
    protected abstract void onUpdateFilterParam(int type);


    /**
     * 文件排序点击事件
     */
    private void onCreateFileListSortViewModel() {
        if (tagHideFileListSort) {
            return;
        }
        FileListSortViewModel sortTypeViewModel = ViewModelProviders.of(this).get(FileListSortViewModel.class);
        // Every sort parameter emitted is passed to onUpdateSortParam.
        sortTypeViewModel.data.observe(this, this::onUpdateSortParam);
        sortTypeViewModel.showStamp.observe(this, stamp -> {
            SortTypeMiniView.of(stamp.view, sortTypeViewModel, this).show();
        });
        mBinding.setSortTypeViewModel(sortTypeViewModel);
    }

    /**
     * 排序更新事件
     *
     * @param param 文件排序参数 {@link SortParam}
     */
    protected abstract void onUpdateSortParam(SortParam param);

    private MainPadActionBarViewModel.OnTitlePressedListener onCreateOnTitlePressedListener() {
        // Pressing the title scrolls the list back to the top.
        return this::scrollToTop;
    }

    @Override
    public void scrollToTop() {
        // 先把折叠的头部展开,再滚动列表
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) mBinding.subAction.getLayoutParams();
        CoordinatorLayout.Behavior behavior = params.getBehavior();
        // Only an AppBarLayout behavior has an offset; an offset of 0 puts the header fully
        // expanded, and other behaviors are left alone.
        if (behavior instanceof AppBarLayout.Behavior) {
            AppBarLayout.Behavior appBarBehavior = (AppBarLayout.Behavior) behavior;
            if (appBarBehavior.getTopAndBottomOffset() != 0) {
                appBarBehavior.setTopAndBottomOffset(0);
            }
        }

        // Smooth-scrolls to the first item after the header is expanded.
        mBinding.listView.smoothScrollToPosition(0);
    }

    @Override
    public void onSwitchPage() {
        // Leaving the page always ends selection mode.
        multiFileSelectViewModel.quitSelectState();
    }

    @Override
    public boolean onBackPressed() {
        // Back is consumed (true) only when selection mode is active, after quitting it; otherwise
        // false lets the caller handle it.
        boolean selectStateFlag = multiFileSelectViewModel.selectStateFlag.get();
        if (Objects.equals(selectStateFlag, true)) {
            multiFileSelectViewModel.quitSelectState();
            return true;
        }
        return false;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The adapter must exist before the filter callbacks are attached, because they use it to
        // enable or disable item clicks.
        adapter = initAdapter();
        mBinding = DataBindingUtil.inflate(inflater, R.layout.minipad_home_list_file_fragment, container, false);
        initBaseViews(mBinding.mainAction.titleMain, mBinding.emptyView, mBinding.emptySearchView);
        multiFileSelectViewModel = onCreateMultiViewModel();
        listViewModel = onCreateFileListViewModel();

        // With an injected action bar, the layout's own action bar root is detached from its
        // parent; otherwise a fragment-scoped view model is created with the title and search
        // handlers.
        if (outSideActionBar) {
            ViewGroup viewGroup = (ViewGroup) mBinding.mainAction.root.getParent();
            viewGroup.removeView(mBinding.mainAction.root);
        } else {
            mainActionBarViewModel = ViewModelProviders.of(this)
                    .get(MainPadActionBarViewModel.class)
                    .setOnTitlePressedListener(onCreateOnTitlePressedListener())
                    .setSearchProxyRunnable(onCreateSearchProxyRunnable());
        }

        // Binds whichever action bar view model was chosen above.
        mBinding.setMainPadActionBarViewModel(mainActionBarViewModel);
        onCreateFileListFilterViewModel();
        onCreateFileListSortViewModel();
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered here and unregistered in onDestroy.
        AppLiveDataManager.getInstance().registerSearchPageCallBack(this);
        //数据源更新监听
        adapter.registerLiveData(listViewModel.listLiveData, this);

        // After each full adapter change, select-all is set only when the selected count equals
        // the selectable count, e.g. 3 of 3 gives true and 2 of 3 gives false. The selected list
        // is then posted, so observers receive it asynchronously on the main thread.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                List<FileModel> fileModels = adapter.getSelected();
                if (listViewModel.getSelectableSize() == fileModels.size()) {
                    multiFileSelectViewModel.selectAllFlag.set(true);
                } else {
                    multiFileSelectViewModel.selectAllFlag.set(false);
                }
                multiFileSelectViewModel.selectFileList.postValue(fileModels);
            }
        });


        FileClickListenerProvider provider = FileClickListenerProvider.of(this);
        // Subclasses can replace or wrap the provider before it builds the listener around the
        // multi-select view model.
        provider = warpOnItemClickProvider(provider);
        OnItemClickListener listener = provider.get(multiFileSelectViewModel);
        adapter.setOnItemClickListener(listener);

        // Entering selection mode puts the adapter in check mode, disables pull-to-refresh, hides
        // the action bar and posts a mask-show option; leaving it reverses each step.
        multiFileSelectViewModel.selectStateFlag.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                boolean selectStateFlag = multiFileSelectViewModel.selectStateFlag.get();
                if (selectStateFlag) {
                    adapter.toCheckState();
                } else {
                    adapter.outCheckState();
                }

                mBinding.srl.setEnabled(!selectStateFlag);

                if (selectStateFlag) {
                    // With an injected action bar this targets the injected view model.
                    mainActionBarViewModel.hideActionBar();
                } else {
                    mainActionBarViewModel.showActionBar();
                }
                if (selectStateFlag) {
                    AppLiveDataManager.getInstance().optionLiveData.postValue(new Option(Option.Type.mask_show));
                } else {
                    AppLiveDataManager.getInstance().optionLiveData.postValue(new Option(Option.Type.mask_hide));
                }
            }
        });

        mBinding.listView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        mBinding.listView.setAdapter(adapter);
        //显示多文件操作组件数据更新
        mBinding.setMultiFileSelectViewModel(multiFileSelectViewModel);
        mBinding.setAdapter(adapter);

        //刷新
        mBinding.srl.setOnRefreshListener((RefreshLayout refreshLayout) -> listViewModel.refreshListLiveData());

        listViewModel.observe(this, new AbstractFileListViewModel.FragmentPackageIgnoreJa(this));

        // Without permissions a prompt view is shown and tapping it requests read/write access.
        // When the permission update message arrives, the prompt hides and the list refreshes only
        // after the repository update completes. Otherwise the list loads immediately.
        if (needRequirePermissions()) {
            mBinding.needPermissionsView.setVisibility(View.VISIBLE);
            mBinding.needPermissionsView.setOnClickListener(view1 -> {
                requireReadWriteFilePermissions(view1);
            });
            AppLiveDataManager.getInstance().homePermissionUpdateMsg.observe(this, date -> {
                mBinding.needPermissionsView.setVisibility(View.GONE);
                FileRepository.getInstance().updateRepository(() -> {
                    listViewModel.refreshListLiveData();
                });
            });
        } else {
            mBinding.needPermissionsView.setVisibility(View.GONE);
            listViewModel.refreshListLiveData();
        }
    }

    /**
     * 包装列表项点击事件的提供者
     *
     * @return {@link FileClickListenerProvider}
     */
    @NonNull
    protected FileClickListenerProvider warpOnItemClickProvider(FileClickListenerProvider provider) {
        // Default returns the provider unchanged.
        return provider;
    }

    protected MultipleFilesSelectViewModel getMultiFileSelectViewModel() {
        return multiFileSelectViewModel;
    }

    /**
     * 初始化列表
     *
     * @return {@link FileListAdapter}
     */
    protected FileListAdapter initAdapter() {
        // Called in onCreateView before the binding is inflated; subclasses may return a
        // specialised adapter.
        return new FileListAdapter(getContext());
    }

    /**
     * 由外部创建{@link MainPadActionBarViewModel}
     *
     * @param mainActionBarViewModel {@link MainPadActionBarViewModel}
     * @see MainPadActionBarViewModel
     */
    public final void outSideActionBar(@NonNull MainPadActionBarViewModel mainActionBarViewModel) {
        // Takes effect only if called before onCreateView, where the flag is read.
        this.outSideActionBar = true;
        this.mainActionBarViewModel = mainActionBarViewModel;
    }

    /**
     * 隐藏文件列表排序功能
     */
    protected void disableFileListSort() {
        // Must be called before onCreateView to hide sorting, since the flag is checked there.
        this.tagHideFileListSort = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the registration made in onViewCreated.
        AppLiveDataManager.getInstance().unregisterSearchPageCallBack(this);
    }
}
