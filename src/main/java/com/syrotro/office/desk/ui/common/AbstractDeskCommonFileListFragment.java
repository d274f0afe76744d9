/*
 * Base fragment for a pull-to-refresh file list. It inflates the list layout, binds a
 * FileListAdapter to the list view model's LiveData, and connects loading, empty-state,
 * multi-select and sort behavior. onCreateView must run before onViewCreated, because it creates
 * the adapter and the list, multi-select and action bar view models that the later setup reads.
 * Subclasses supply the view models, apply sort choices in onUpdateSortParam, and may replace the
 * adapter or the click provider. uiLoadingFlag toggles progress and list visibility, while the
 * select state switches the adapter to check mode and hides the action bar.
 */
package com.syrotro.office.desk.ui.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.syrotro.architecture.manager.AppLiveDataManager;
import com.syrotro.architecture.manager.Option;
import com.syrotro.architecture.tools.ToastUtil;
import com.syrotro.io.model.FileModel;
import com.syrotro.io.repository.FileRepository;
import com.syrotro.office.desk.R;
import com.syrotro.office.desk.adapter.FileClickListenerProvider;
import com.syrotro.office.desk.adapter.FileListAdapter;
import com.syrotro.office.desk.databinding.DeskHomeListFileFragmentBinding;
import com.syrotro.office.desk.view.SortTypeView;
import com.syrotro.office.home.ui.AbstractCommonFileListFragment;
import com.syrotro.office.home.ui.BaseHomeListOnLoadingPropertyChangedCallback;
import com.syrotro.office.home.vm.AbstractFileListViewModel;
import com.syrotro.office.home.vm.MainPadActionBarViewModel;
import com.syrotro.office.home.vm.MultipleFilesSelectViewModel;
import com.syrotro.office.home.vm.SortParam;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public abstract class AbstractDeskCommonFileListFragment extends AbstractCommonFileListFragment {

    /**
     * Protected so subclasses can reach the views; it stays null until onCreateView inflates the
     * layout.
     */
    protected DeskHomeListFileFragmentBinding mBinding;

    private MainPadActionBarViewModel mainActionBarViewModel;
    private MultipleFilesSelectViewModel multiFileSelectViewModel;
    private FileListAdapter adapter;
    private SortTypeView sortTypeView;

    private boolean tagHideFileListSort = false;

    /**
     * Takes effect only if called before onCreateView, for example from onCreate.
     * onCreateFileListSortViewModel reads the tag once there, and a later call cannot remove a
     * sort listener that is already registered.
     */
    protected void disableFileListSort() {
        this.tagHideFileListSort = true;
    }


    /**
     * Registers two callbacks on uiLoadingFlag and one listLiveData observer. Both empty-state
     * renderers return early while loading, so the empty views change only after the data settles.
     */
    private void onCreateFileListFilterViewModel() {
        // While loading, the list is hidden and item clicks are disabled so rows cannot be opened
        // mid-load. When srl.isRefreshing() is true, progressView is not opened, and finishRefresh(0) is called at the
        // end instead of closing it.
        listViewModel.uiLoadingFlag.addOnPropertyChangedCallback(new BaseHomeListOnLoadingPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (listViewModel.uiLoadingFlag.get()) {
                    if (!mBinding.srl.isRefreshing()) {
                        open(mBinding.progressView);
                        mBinding.progressView.setText(R.string.yozo_ui_in_load);
                    }
                    mBinding.listView.setVisibility(View.GONE);
                    adapter.getOnItemClickListener().setEnable(false);
                } else {
                    if (mBinding.srl.isRefreshing()) {
                        mBinding.srl.finishRefresh(0);
                    } else {
                        close(mBinding.progressView);
                    }
                    mBinding.listView.setVisibility(View.VISIBLE);
                    adapter.getOnItemClickListener().setEnable(true);
                }
            }
        });

        // emptyView && emptySearchView
        listViewModel.uiLoadingFlag.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (listViewModel.uiLoadingFlag.get()) {
                    return;
                }
                // Before the first load the value can be null, and it is treated as an empty list,
                // so renderListData receives isListEmpty true.
                List<FileModel> list = listViewModel.listLiveData.getValue();
                if (list == null) {
                    list = new ArrayList<>();
                }
                DeskHomeRenderHelper.renderListData(listViewModel.isSourceEmpty(), list.isEmpty(),
                        mBinding.emptyView, mBinding.emptySearchView);
            }
        });
        // Covers list changes that arrive while the flag is already false, which the flag callback
        // above would not see.
        listViewModel.listLiveData.observe(this, fileModels -> {
            if (listViewModel.uiLoadingFlag.get()) {
                return;
            }
            boolean empty = fileModels.isEmpty();
            DeskHomeRenderHelper.renderListData(listViewModel.isSourceEmpty(), empty, mBinding.emptyView, mBinding.emptySearchView);
        });
    }

    /**
     * Does nothing once sorting is disabled. Otherwise the action bar's sort button opens a
     * SortTypeView anchored to the pressed view, and a toast refuses it while multi-select is
     * active.
     */
    private void onCreateFileListSortViewModel() {
        if (tagHideFileListSort) {
            return;
        }
        mainActionBarViewModel.setOnShowSortDialogListener(view -> {
            if (multiFileSelectViewModel.selectStateFlag.get()) {
                ToastUtil.showShort(getString(R.string.yozo_ui_file_please_quit_select_mode));
                return;
            }

            sortTypeView = SortTypeView.of(view, this)
                    .observerOn(sortParam -> {
                        if (sortTypeView.isShowing()) {
                            onUpdateSortParam(sortParam);
                            if (sortTypeView != null) {
                                sortTypeView.dismiss();
                            }
                        }
                    }).show();
        });
    }

    private MainPadActionBarViewModel.OnTitlePressedListener onCreateOnTitlePressedListener() {
        // Tapping the title smoothly scrolls the list back to its first row.
        return () -> mBinding.listView.smoothScrollToPosition(0);
    }


    /**
     * A hook called once at the start of onCreateView, before the binding exists, so an override
     * must not touch mBinding.
     */
    protected FileListAdapter initAdapter() {
        return new FileListAdapter(getContext());
    }


    /**
     * Receives the user's sort choice from the popup; each subclass applies it to its own list.
     */
    protected abstract void onUpdateSortParam(SortParam sortParam);


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The adapter must exist before the filter callbacks below, which call
        // adapter.getOnItemClickListener() when loading starts or ends.
        adapter = initAdapter();

        mBinding =
                DataBindingUtil.inflate(inflater, R.layout.desk_home_list_file_fragment, container, false);

        initBaseViews(mBinding.mainAction.titleMain, mBinding.emptyView, mBinding.emptySearchView);

        // Both view models must be set before onCreateFileListFilterViewModel and
        // onCreateFileListSortViewModel, which read listViewModel and multiFileSelectViewModel.
        multiFileSelectViewModel = onCreateMultiViewModel();
        listViewModel = onCreateFileListViewModel();

        mainActionBarViewModel = ViewModelProviders.of(this).get(MainPadActionBarViewModel.class)
                .showCloseAppBtn()
                .setOnTitlePressedListener(onCreateOnTitlePressedListener())
                .setSearchProxyRunnable(onCreateSearchProxyRunnable());

        mBinding.setMainPadActionBarViewModel(mainActionBarViewModel);

        onCreateFileListFilterViewModel();
        onCreateFileListSortViewModel();

        return mBinding.getRoot();
    }

    protected MultipleFilesSelectViewModel getMultiFileSelectViewModel() {
        return multiFileSelectViewModel;
    }

    /**
     * Consumes back only to leave multi-select. Objects.equals treats a null flag as not
     * selecting, and returning false lets the host handle back.
     */
    @Override
    public boolean onBackPressed() {

        if (Objects.equals(multiFileSelectViewModel.selectStateFlag.get(), true)) {
            multiFileSelectViewModel.quitSelectState();
            return true;
        }

        return false;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // This registration lets page switches reach onSwitchPage, which leaves multi-select.
        AppLiveDataManager.getInstance().registerSearchPageCallBack(this);
        //配置adapter
        adapter.registerLiveData(listViewModel.listLiveData, this);
        // After every full data change, recomputes whether all selectable items are selected and
        // posts the selection. For example, 3 selectable and 3 selected set selectAllFlag to true,
        // while 2 of 3 set it to false.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                List<FileModel> selected = adapter.getSelected();
                if (listViewModel.getSelectableSize() == selected.size()) {
                    multiFileSelectViewModel.selectAllFlag.set(true);
                } else {
                    multiFileSelectViewModel.selectAllFlag.set(false);
                }
                multiFileSelectViewModel.selectFileList.postValue(selected);
            }
        });

        // Subclasses may wrap the provider through warpOnItemClickProvider before the click
        // listener is built around the multi-select view model.
        FileClickListenerProvider fileClickListenerProvider = warpOnItemClickProvider(FileClickListenerProvider.of(this));

        adapter.setOnItemClickListener(fileClickListenerProvider.get(multiFileSelectViewModel));

        //多选状态属性变更回调
        multiFileSelectViewModel.selectStateFlag.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Entering select mode switches the adapter to check state, disables
                // pull-to-refresh, hides the action bar and posts mask_show app-wide. Leaving
                // reverses each of these steps.
                Boolean enable = multiFileSelectViewModel.selectStateFlag.get();
                if (enable) {
                    adapter.toCheckState();
                } else {
                    adapter.outCheckState();
                }
                mBinding.srl.setEnabled(!enable);
                if (enable) {
                    mainActionBarViewModel.hideActionBar();
                } else {
                    mainActionBarViewModel.showActionBar();
                }
                AppLiveDataManager.getInstance().optionLiveData.postValue(enable ? new Option(Option.Type.mask_show) : new Option(Option.Type.mask_hide));
            }
        });

        mBinding.listView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        mBinding.listView.setAdapter(adapter);

        mBinding.setMultiFileSelectViewModel(multiFileSelectViewModel);
        mBinding.setAdapter(adapter);
        mBinding.srl.setOnRefreshListener((RefreshLayout refreshLayout) -> listViewModel.refreshListLiveData());

        listViewModel.observe(this, new AbstractFileListViewModel.FragmentPackageIgnoreJa(this));

        // Without file permissions the list is not loaded, and a prompt view asks for them. The
        // permission update message hides the prompt, updates the file repository, and refreshes
        // the list once that update completes. With permissions, the list loads at once.
        if (needRequirePermissions()) {
            mBinding.needPermissionsView.setVisibility(View.VISIBLE);
            mBinding.needPermissionsView.setOnClickListener(v -> {
                requireReadWriteFilePermissions(v);
            });

            AppLiveDataManager.getInstance().homePermissionUpdateMsg.observe(this, date -> {

                mBinding.needPermissionsView.setVisibility(View.GONE);
                FileRepository.getInstance().updateRepository(() -> listViewModel.refreshListLiveData());
            });
        } else {
            mBinding.needPermissionsView.setVisibility(View.GONE);
            listViewModel.refreshListLiveData();
        }
    }

    /**
     * Returns the provider unchanged by default; override it to wrap or replace click handling.
     */
    @NonNull
    protected FileClickListenerProvider warpOnItemClickProvider(FileClickListenerProvider fileClickListenerProvider) {
        return fileClickListenerProvider;
    }

    @Override
    public void onSwitchPage() {
        multiFileSelectViewModel.quitSelectState();
    }


}
