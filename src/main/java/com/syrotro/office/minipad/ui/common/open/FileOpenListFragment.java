/*
 * Shows a local folder's files on the open screen, with filtering, sorting, multi-select and a way
 * into search. The arguments decide how FolderLocalListViewModel starts: at a CommonFolderInfo
 * path or at the device root when a LocationInfo is given. If neither matches, viewModel stays
 * null and onViewCreated stops right after binding. listLiveData drives the adapter, scroll
 * restore and the empty and condition views through MiniHomeRenderHelper, while the filter and
 * sort view models feed their parameters into the same view model. Select mode switches the
 * adapter's check mode and the action bar, and sends a mask option through AppLiveDataManager.
 */
package com.syrotro.office.minipad.ui.common.open;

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
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.syrotro.architecture.manager.AppLiveDataManager;
import com.syrotro.architecture.manager.Option;
import com.syrotro.io.model.CommonFolderInfo;
import com.syrotro.io.model.FileModel;
import com.syrotro.io.model.LocationInfo;
import com.syrotro.io.tools.BlockUtil;
import com.syrotro.office.desk.adapter.FileClickListenerProvider;
import com.syrotro.office.desk.adapter.FileListAdapter;
import com.syrotro.office.home.ui.BackPressable;
import com.syrotro.office.home.ui.NavigateFolderHelper;
import com.syrotro.office.home.vm.FileListFilterViewModel;
import com.syrotro.office.home.vm.FileListSortViewModel;
import com.syrotro.office.home.vm.FolderLocalListViewModel;
import com.syrotro.office.home.vm.MainPadActionBarViewModel;
import com.syrotro.office.home.vm.MultipleFilesSelectViewModel;
import com.syrotro.office.minipad.R;
import com.syrotro.office.minipad.databinding.MinipadHomeOpeninfoSubListFragmentBinding;
import com.syrotro.office.minipad.ui.MiniHomeRenderHelper;
import com.syrotro.office.minipad.view.FileFilterMiniView;
import com.syrotro.office.minipad.view.SortTypeMiniView;

import java.util.List;
import java.util.Objects;

public class FileOpenListFragment extends Fragment implements AppLiveDataManager.SwitchPageCallBack, BackPressable {

    private MinipadHomeOpeninfoSubListFragmentBinding mBinding = null;
    private FileListAdapter adapter = null;
    private MultipleFilesSelectViewModel multiFileSelectViewModel = null;
    /**
     * Stays null until initViewModel matches an argument flag. Everything after the null check in
     * onViewCreated, including the filter and sort setup, depends on it.
     */
    private FolderLocalListViewModel viewModel = null;
    private MainPadActionBarViewModel mainActionBarViewModel;

    /**
     * The key String.class.getName() holds the class name of the info object, and that same name
     * is then used as the key for the serialized object. For example, flag
     * "com.syrotro.io.model.CommonFolderInfo" reads the CommonFolderInfo stored under that name.
     */
    private void initViewModel(Bundle arguments) {
        //初始化ViewModel
        String flag = arguments.getString(String.class.getName());
        if (CommonFolderInfo.class.getName().equals(flag)) {
            CommonFolderInfo commonFolderInfo = (CommonFolderInfo) arguments.getSerializable(flag);
            viewModel = ViewModelProviders.of(this).get(FolderLocalListViewModel.class);
            viewModel.initByPath(commonFolderInfo.getPath());
            // Uses mBinding.folder, so this must run after onCreateView has inflated the binding.
            NavigateFolderHelper.setCommonFolderChangedCallback(mBinding.folder, viewModel, commonFolderInfo);
        }
        if (LocationInfo.class.getName().equals(flag)) {
            LocationInfo locationInfo = (LocationInfo) arguments.getSerializable(flag);
            viewModel = ViewModelProviders.of(this).get(FolderLocalListViewModel.class);
            viewModel.initByRootPath();
            NavigateFolderHelper.setMainDeviceChangedCallback(mBinding.folder, viewModel);
        }
    }



    /**
     * Must run after viewModel is set, because the callbacks call updateFilterParam and read
     * listLiveData on it.
     */
    private void onCreateFileListFilterViewModel() {
        final FileListFilterViewModel fileFilterViewModel = ViewModelProviders.of(this).get(FileListFilterViewModel.class);
        //1、 监听 作为搜索条件的时间字段，以 触发列表条件的改变，那么会引起返回结果的内容的改变
        fileFilterViewModel.field.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                viewModel.updateFilterParam(fileFilterViewModel.field.get());
            }
        });
        //2、监听筛选的显示事件，显示筛选的部分
        final FileOpenListFragment fragment = this;
        // Each showStamp event carries the anchor view, and a new filter popup is built and shown
        // for it.
        fileFilterViewModel.showStamp.observe(this,stamp-> FileFilterMiniView.of(stamp.view,fileFilterViewModel,fragment).show());
        //3、 数据绑定
        mBinding.setFileFilterViewModel(fileFilterViewModel);
        viewModel.listLiveData.observe(this, fileModels -> {
            // Skips rendering while a load is in progress, so the empty and condition views are
            // decided only from finished results.
            if (viewModel.uiLoadingFlag.get()) {
                return;
            }
            MiniHomeRenderHelper.renderListData(viewModel.isSourceEmpty(),fileModels.isEmpty(),mBinding.subActionLayout.actionLayout,mBinding.emptyView,mBinding.emptyConditionDataView,mBinding.subActionLayout);
        });
    }

    private void onCreateFileListSortViewModel() {
        FileListSortViewModel sortTypeFragmentViewModel = ViewModelProviders.of(this).get(FileListSortViewModel.class);
        final FileOpenListFragment fragment = this;
        // Every sort parameter that is emitted goes straight to the list view model, which
        // re-sorts the list.
        sortTypeFragmentViewModel.data.observe(this,sortParam -> viewModel.updateSortParam(sortParam));
        sortTypeFragmentViewModel.showStamp.observe(this, s -> SortTypeMiniView.of(s.view,sortTypeFragmentViewModel,fragment).show());
        mBinding.setSortTypeViewModel(sortTypeFragmentViewModel);
    }

    /**
     * Always returns true, so the back event ends here in every case.
     */
    @Override
    public boolean onBackPressed() {
        //1、多选状态，先跳出多选
        //2、viewModel 能处理返回时，交给它处理
        //3、否则退出当前页面
        if (Objects.equals(multiFileSelectViewModel.selectStateFlag.get(), true)) {
            multiFileSelectViewModel.quitSelectState();
            return true;
        }
        if (viewModel.close()) {
            return true;
        }
        if (getFragmentManager() != null) {
            getFragmentManager().popBackStack();
        }
        return true;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.minipad_home_openinfo_sub_list_fragment, container, false);
        multiFileSelectViewModel = ViewModelProviders.of(this).get(MultipleFilesSelectViewModel.class).localMode();
        adapter = new FileListAdapter(getContext()).localFolderMode();
        final FileOpenListFragment fragment = this;
        // When the title is pressed, the app bar offset is reset to 0, which fully expands the
        // bar, and the list scrolls smoothly to the top.
        mainActionBarViewModel = ViewModelProviders.of(this)
                .get(MainPadActionBarViewModel.class)
                .setOnTitlePressedListener(()->{
                    CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) fragment.mBinding.subAction.getLayoutParams();
                    CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();
                    if (behavior instanceof AppBarLayout.Behavior) {
                        AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) behavior;
                        int topAndBottomOffset = appBarLayoutBehavior.getTopAndBottomOffset();
                        if (topAndBottomOffset != 0) {
                            appBarLayoutBehavior.setTopAndBottomOffset(0);
                        }
                    }
                    fragment.mBinding.listView.smoothScrollToPosition(0);
                })
                .setSearchProxyRunnable(()->{
                    FileOpenSearchFragment fragmentRemoteSimpleSearch = new FileOpenSearchFragment();
                    if (fragment.getFragmentManager() != null) {
                        FragmentTransaction fragmentTransaction = fragment.getFragmentManager().beginTransaction();
                        // Adds the search page on top of this one rather than replacing it, with a
                        // back stack entry named after its class, so popping returns to this list
                        // as it was.
                        fragmentTransaction.add(R.id.openinfo_fragment_layout,fragmentRemoteSimpleSearch,fragmentRemoteSimpleSearch.getClass().getName());
                        fragmentTransaction.addToBackStack(fragmentRemoteSimpleSearch.getClass().getName());
                        fragmentTransaction.commit();
                    }
                });
        mBinding.setMainPadActionBarViewModel(mainActionBarViewModel);
        mBinding.mainAction.titleMain.setText(R.string.yozo_ui_home_open);
        mBinding.getRoot().setClickable(true);
        return mBinding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppLiveDataManager.getInstance().unregisterSearchPageCallBack(this);
    }

    /**
     * Pops the whole page on a page switch, whether or not select mode is active.
     */
    @Override
    public void onSwitchPage() {

        //关闭整个页面
        if (getFragmentManager() != null) {
            getFragmentManager().popBackStack();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Registered before the viewModel null check, so a page switch can close the page even
        // when no view model was created.
        AppLiveDataManager.getInstance().registerSearchPageCallBack(this);
        initViewModel(getArguments());
        mBinding.setMultiFileSelectViewModel(multiFileSelectViewModel);
        mBinding.setAdapter(adapter);
        if (viewModel == null) {
            return;
        }
        //设置文件夹的列表目录等的变化回调
        viewModel.observeLocalFolder(this);
        //设置多项选择的回调方法
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                List<FileModel> selectableFileList = adapter.getSelected();
                if (viewModel.getSelectableSize() == selectableFileList.size()) {
                    multiFileSelectViewModel.selectAllFlag.set(true);
                } else {
                    multiFileSelectViewModel.selectAllFlag.set(false);
                }
                multiFileSelectViewModel.selectFileList.postValue(selectableFileList);
            }
        });

        final FileOpenListFragment fragment = this;
        //数据刷新后，延时恢复列表的滚动位置
        adapter.registerLiveData2(viewModel.listLiveData,this,()->{
            // The scroll position is restored 10 ms later on this thread's looper, after the new
            // data has been handed to the list.
            new Handler().postDelayed(()->{
                fragment.viewModel.restoreRecyclerViewScroll(fragment.mBinding.listView);

            },10);
        });
        // The scroll listener comes from the same view model that later restores the scroll
        // position.
        mBinding.listView.addOnScrollListener(viewModel.getScrollHookListener());

        // Pull-to-refresh is turned off for the local list.
        mBinding.srl.setEnableRefresh(false);
        adapter.setOnItemClickListener(FileClickListenerProvider.of(this).get(multiFileSelectViewModel));
        mBinding.listView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        mBinding.listView.setAdapter(adapter);
        //列表长度 渲染
        viewModel.listLiveData.observe(this, fileModels -> {
            if (fragment.viewModel.uiLoadingFlag.get()) {
                return;
            }
            MiniHomeRenderHelper.renderListData(fragment.viewModel.isSourceEmpty(),fileModels.isEmpty(),mBinding.subActionLayout.actionLayout,mBinding.emptyView,mBinding.emptyConditionDataView,mBinding.subActionLayout);
        });
        //关闭的回调
        viewModel.quitAction.observe(fragment, date -> {
            if (BlockUtil.isBlocked()) {
                return;
            }
            if (fragment.getFragmentManager() != null) {
                fragment.getFragmentManager().popBackStack();
            }
        });
        // Select mode turns on check mode, hides the action bar and shows the mask, and leaving it
        // reverses all three.
        multiFileSelectViewModel.selectStateFlag.addOnPropertyChangedCallback(new Observable
                .OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                boolean selectState = fragment.multiFileSelectViewModel.selectStateFlag.get();
                if (selectState) {
                    fragment.adapter.toCheckState();
                } else {
                    fragment.adapter.outCheckState();
                }
                if (selectState) {
                    fragment.mainActionBarViewModel.hideActionBar();
                } else {
                    fragment.mainActionBarViewModel.showActionBar();
                }
                if (selectState) {
                    AppLiveDataManager.getInstance().optionLiveData.postValue(new Option(Option.Type.mask_show));
                } else {
                    AppLiveDataManager.getInstance().optionLiveData.postValue(new Option(Option.Type.mask_hide));
                }
            }
        });

        // Runs last, after the non-null check on viewModel, because both setups rely on it.
        onCreateFileListFilterViewModel();
        onCreateFileListSortViewModel();
    }
}
