/*
 * Shows the user's starred files in a pull-to-refresh list, with multi-select and sorting.
 * FileStarViewModel supplies the list through listLiveData and marks loads with uiLoadingFlag.
 * FileListAdapter renders that list, and two callbacks on the flag swap between the progress view,
 * the list and the empty view. MultipleFilesSelectViewModel and MultiClickListenerProvider run
 * selection mode from the adapter's selection changes. onViewCreated must build the adapter and
 * both view models before the init methods run, because each of those methods uses them.
 */
package com.syrotro.office.phone.ui.common.star;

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

import com.syrotro.WriteActionLog;
import com.syrotro.architecture.manager.AppLiveDataManager;
import com.syrotro.io.model.FileModel;
import com.syrotro.office.home.ui.BaseHomeListOnLoadingPropertyChangedCallback;
import com.syrotro.office.home.vm.AbstractFileListViewModel;
import com.syrotro.office.home.vm.FileStarViewModel;
import com.syrotro.office.home.vm.MultipleFilesSelectViewModel;
import com.syrotro.office.home.vm.SortBy;
import com.syrotro.office.phone.R;
import com.syrotro.office.phone.adapter.FileListAdapter;
import com.syrotro.office.phone.databinding.PhoneHomeListFileFragmentBinding;
import com.syrotro.office.phone.manager.ActionLiveDataManager;
import com.syrotro.office.phone.provider.FileClickListenerProvider;
import com.syrotro.office.phone.provider.MultiClickListenerProvider;
import com.syrotro.office.phone.ui.PhoneHomeRenderHelper;
import com.syrotro.office.phone.ui.PhoneMainActivity;
import com.syrotro.office.phone.ui.common.recent.FileRecentV2MainFragment;
import com.syrotro.office.phone.ui.dialog.FileSortDialog;
import com.syrotro.office.phone.vm.MainPhoneActionBarViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 功能:收藏页面
 */
public class FileStarMainFragment extends androidx.fragment.app.Fragment {

    /**
     * Source of the list, the loading flag, the selectable count, sorting and refresh; scoped to
     * this fragment.
     */
    private FileStarViewModel viewModel;
    private PhoneHomeListFileFragmentBinding mBinding;
    private FileListAdapter adapter;
    private MultiClickListenerProvider multiClickListenerProvider;
    private MultipleFilesSelectViewModel multiFileSelectViewModel;
    /**
     * Last sort the user chose. Each new FileSortDialog opens with it, so the dialog reflects the
     * current order; starts as time.
     */
    private SortBy defaultSort = SortBy.time;
    private FileSortDialog fileSortDialog;
    /**
     * Both callbacks are kept in fields so onDestroyView can remove them from uiLoadingFlag, which
     * lives in the view model and outlives this view.
     */
    private Observable.OnPropertyChangedCallback loadingCallback;
    private Observable.OnPropertyChangedCallback listRenderCallback;

    /**
     * Recomputes selection state on every adapter data change, then wires item clicks through the
     * selection model.
     */
    private void initAdapter() {
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                List<FileModel> selected = adapter.getSelected();
                //是否全选状态
                boolean selectState = false;
                // All-selected means the selected count equals the selectable count: 3 selectable
                // and 3 selected gives true, 2 selected gives false; 0 and 0 also gives true.
                int selectableSize = viewModel.getSelectableSize();
                if (selectableSize == selected.size()) {
                    selectState = true;
                }
                multiClickListenerProvider.setMultiSize(selected.size(), selectState);
                // Publishes the current selection to the shared select view model for its other
                // observers.
                multiFileSelectViewModel.selectFileList.postValue(selected);
            }
        });
        // Item clicks are built from the selection model, so a click can act by the current
        // selection mode.
        adapter.setOnItemClickListener(FileClickListenerProvider.of(this).get(multiFileSelectViewModel));
    }

    private void initData() {
        //绑定数据
        viewModel.listLiveData.observe(this, fileLiveData -> {
            //加载数据时不进行显示变更处理
            if (viewModel.uiLoadingFlag.get()) {
                return;
            }
            // A null list is treated as empty, so the helper shows the empty state rather than
            // failing.
            List<FileModel> value = viewModel.listLiveData.getValue();
            if (value == null) {
                value = new ArrayList<>();
            }

            // The helper gets two facts: whether the source has no files and whether the shown
            // list is empty. The same emptyView is passed for both view arguments.
            PhoneHomeRenderHelper.renderListData(viewModel.isSourceEmpty(), value.isEmpty(),
                    mBinding.emptyView, mBinding.emptyView);
        });

        // Switches the chrome on loading changes. While loading, the list is hidden and clicks are
        // disabled. When loading ends, the list returns and the refresh header or progress view is
        // closed.
        viewModel.uiLoadingFlag.addOnPropertyChangedCallback(loadingCallback = new BaseHomeListOnLoadingPropertyChangedCallback() {

            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {

                if (viewModel.uiLoadingFlag.get()) {
                    // A pull-to-refresh load already shows the refresh header, so the progress
                    // view opens only for other loads.
                    if (!mBinding.srl.isRefreshing()) {
                        open(mBinding.progressView);
                        mBinding.progressView.setText(R.string.yozo_ui_in_load);
                    }
                    mBinding.listView.setVisibility(View.INVISIBLE);
                    // Clicks are off while the list is hidden, so no item is tapped mid-load.
                    adapter.getOnItemClickListener().setEnable(false);
                } else {
                    if (mBinding.srl.isRefreshing()) {
                        mBinding.srl.finishRefresh(0);
                    } else {
                        // The progress view is closed only in the branch where srl.isRefreshing() is false,
                        // matching where it was opened.
                        close(mBinding.progressView);
                    }
                    mBinding.listView.setVisibility(View.VISIBLE);
                    adapter.getOnItemClickListener().setEnable(true);
                    if (mBinding.srl.isRefreshing()) {
                        mBinding.srl.finishRefresh(0);
                    }
                }
            }
        });

        // Renders the empty state once loading ends. This covers list updates that the
        // listLiveData observer skipped because they came while the flag was still set.
        viewModel.uiLoadingFlag.addOnPropertyChangedCallback(listRenderCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                //加载数据时不进行显示变更处理
                if (viewModel.uiLoadingFlag.get()) {
                    return;
                }
                List<FileModel> value = viewModel.listLiveData.getValue();
                if (value == null) {
                    value = new ArrayList<>();
                }
                PhoneHomeRenderHelper.renderListData(viewModel.isSourceEmpty(), value.isEmpty(),
                        mBinding.emptyView, mBinding.emptyView);
            }
        });

        // A pull gesture reloads the list through the view model.
        mBinding.srl.setOnRefreshListener(refreshLayout -> viewModel.refreshListLiveData());


        // The adapter is bound to the list data before srl.autoRefresh() starts the first load.
        adapter.registerLiveData(viewModel.listLiveData, this);
        //进入页面主动刷新一次
        mBinding.srl.autoRefresh();
        //RecyclerView 相关操作
        mBinding.listView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

        // The adapter is registered with listLiveData a few lines above, so rows follow the view
        // model's list.
        mBinding.listView.setAdapter(adapter);
        // Hands this fragment, wrapped, to the view model's own observe hook.
        viewModel.observe(this,new AbstractFileListViewModel.FragmentPackageIgnoreJa(this));
    }

    private void initMulti() {
        multiFileSelectViewModel.selectStateFlag.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // The flag decides whether the provider enters or quits selection mode.
                // Pull-to-refresh is turned off while selecting, so a reload cannot replace the
                // list under a selection.
                if (multiFileSelectViewModel.selectStateFlag.get()) {
                    multiClickListenerProvider.enter();
                } else {
                    multiClickListenerProvider.quit();
                }
                //选择状态下不允许下拉刷新
                mBinding.srl.setEnabled(!multiFileSelectViewModel.selectStateFlag.get());

            }
        });
        // Created after the callback is registered. This is fine because the callback and the
        // adapter observer only use the provider when a later change fires.
        multiClickListenerProvider = MultiClickListenerProvider.of(multiFileSelectViewModel, adapter, PhoneMainActivity.mainPhoneActionBarViewModel);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.phone_home_list_file_fragment, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The star-specific empty layout goes inside emptyView, so showing or hiding emptyView
        // shows this content.
        LayoutInflater.from(getContext()).inflate(R.layout.phone_home_empty_star_file, mBinding.emptyView);
        // removeWhenUnStar is set on the adapter used by this starred list.
        adapter = new FileListAdapter(Objects.requireNonNull(getContext())).removeWhenUnStar();
        WriteActionLog.onEvent(getActivity(),"HOME_ENTER_STAR_PAGE");
        // Both view models come from this fragment's provider, and the list model is given the
        // selection model, so both share one selection.
        multiFileSelectViewModel = ViewModelProviders.of(this).get(MultipleFilesSelectViewModel.class).starMode();
        viewModel = ViewModelProviders.of(this).get(FileStarViewModel.class)
                .setMultiFileSelectViewModel(multiFileSelectViewModel);

        // Order matters. initData binds the adapter to the list and starts the first refresh, so
        // the adapter and view models must exist first.
        initAdapter();
        initMulti();
        initData();
        initObserve();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the two flag callbacks, which capture mBinding and the adapter, so they stop
        // firing after the view is gone.
        viewModel.uiLoadingFlag.removeOnPropertyChangedCallback(loadingCallback);
        viewModel.uiLoadingFlag.removeOnPropertyChangedCallback(listRenderCallback);
    }

    private void initObserve() {
        // A key action from the action bar model leaves selection mode, but only when it is
        // active.
        MainPhoneActionBarViewModel.keyAction.observe(this, integer -> {
            if (multiFileSelectViewModel.selectStateFlag.get()) {
                multiClickListenerProvider.quit();
            }
        });

        ActionLiveDataManager.getInstance().actionLiveData.observe(this, integer -> {
            // Opens the sort dialog only for action value 1, and only while the selected page is
            // this fragment or FileRecentV2MainFragment.
            if (integer == 1 && (FileStarMainFragment.class.getName().equals(AppLiveDataManager.getInstance().onPageSelected.getValue())
                    || FileRecentV2MainFragment.class.getName().equals(AppLiveDataManager.getInstance().onPageSelected.getValue()))) {
                fileSortDialog = new FileSortDialog(this, defaultSort);
                fileSortDialog.observerOn(param -> {
                    // Applies a choice only while the dialog is showing. It saves the sort for the
                    // next dialog, re-sorts through the view model, then dismisses.
                    if (fileSortDialog.getDialog() != null && fileSortDialog.getDialog().isShowing()) {
                        //记住当前排序条件
                        defaultSort = param.sortBy;
                        //数据排序
                        viewModel.updateSortParam(param);
                        if (fileSortDialog != null) {
                            fileSortDialog.dismiss();
                        }
                    }
                }).show(Objects.requireNonNull(getActivity()).getSupportFragmentManager(), "");
            }

        });


    }
}
