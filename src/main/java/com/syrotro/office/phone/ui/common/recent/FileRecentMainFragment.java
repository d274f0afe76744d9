/*
 * Shows the recent-files list in a pull-to-refresh list with an empty-state view and a
 * multi-select mode. onCreateView creates the binding, both fragment-scoped view models and the
 * adapter, and onViewCreated relies on them. onViewCreated then wires the adapter, selection
 * handling, data observers and app-wide event observers in a fixed order. The observable
 * uiLoadingFlag drives two callbacks: one swaps the progress view and the list, and the other
 * reports recent_empty or recent_no_empty to AppLiveDataManager and renders the empty state. Both
 * callbacks are removed in onDestroyView.
 */
package com.syrotro.office.phone.ui.common.recent;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syrotro.WriteActionLog;
import com.syrotro.architecture.manager.AppLiveDataManager;
import com.syrotro.architecture.manager.AsynTaskInfo;
import com.syrotro.architecture.tools.ToastUtil;
import com.syrotro.io.model.FileModel;
import com.syrotro.office.home.ui.BaseHomeListOnLoadingPropertyChangedCallback;
import com.syrotro.office.home.vm.AbstractFileListViewModel;
import com.syrotro.office.home.vm.FileRecentViewModel;
import com.syrotro.office.home.vm.MultipleFilesSelectViewModel;
import com.syrotro.office.phone.R;
import com.syrotro.office.phone.adapter.FileListAdapter;
import com.syrotro.office.phone.databinding.PhoneHomeListFileFragmentBinding;
import com.syrotro.office.phone.manager.ActionLiveDataManager;
import com.syrotro.office.phone.provider.FileClickListenerProvider;
import com.syrotro.office.phone.provider.MultiClickListenerProvider;
import com.syrotro.office.phone.ui.PhoneHomeRenderHelper;
import com.syrotro.office.phone.ui.PhoneMainActivity;
import com.syrotro.office.phone.ui.dialog.RecentFileClearDialog;
import com.syrotro.office.phone.vm.MainPhoneActionBarViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class FileRecentMainFragment extends Fragment {
    private FileRecentViewModel viewModel;
    private PhoneHomeListFileFragmentBinding mBinding;
    private FileListAdapter adapter;
    private MultiClickListenerProvider multiClickListenerProvider;
    private MultipleFilesSelectViewModel multiFileSelectViewModel;
    /**
     * Kept in fields only so onDestroyView can unregister them; uiLoadingFlag lives in a
     * fragment-scoped view model that outlives the view.
     */
    private Observable.OnPropertyChangedCallback loadingCallback;
    private Observable.OnPropertyChangedCallback loadedCallback;

    public FileRecentMainFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.phone_home_list_file_fragment, container, false);
        // Both view models come from ViewModelProviders.of(this), so they share this fragment's
        // scope and survive view recreation.
        multiFileSelectViewModel = ViewModelProviders.of(this).get(MultipleFilesSelectViewModel.class).recentMode();
        WriteActionLog.onEvent(getActivity(), "HOME_ENTER_RECENT_PAGE");
        // Linked to the same selection view model that the item click listener and the
        // multi-select provider use.
        viewModel = ViewModelProviders.of(this).get(FileRecentViewModel.class)
                .setMultipleFilesSelectViewModel(multiFileSelectViewModel);
        // requireNonNull throws if the fragment is not attached to a context when the view is
        // created.
        adapter = new FileListAdapter(Objects.requireNonNull(getContext()));

        return mBinding.getRoot();
    }


    @Override
    public void onResume() {
        super.onResume();
        // A null list counts as empty, so the app-wide empty or non-empty state is posted again
        // each time the page resumes.
        List<FileModel> data = viewModel.listLiveData.getValue();
        if (data == null) {
            data = new ArrayList<>();
        }
        if (data.isEmpty()) {
            AppLiveDataManager.getInstance().asynTaskLiveData.postValue(new AsynTaskInfo(AsynTaskInfo.Type.recent_empty));
        } else {
            AppLiveDataManager.getInstance().asynTaskLiveData.postValue(new AsynTaskInfo(AsynTaskInfo.Type.recent_no_empty));
        }
    }

    @Override
    public void onDestroyView() {
        // Without this, the callbacks would stay on the surviving view model and keep touching the
        // destroyed view's binding.
        viewModel.uiLoadingFlag.removeOnPropertyChangedCallback(loadingCallback);
        viewModel.uiLoadingFlag.removeOnPropertyChangedCallback(loadedCallback);
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //  1.加载空态画面
        LayoutInflater.from(getContext()).inflate(R.layout.phone_home_empty_recent_file, mBinding.emptyView);
        //  2.初始化Adapter
        initAdapter();
        //  3.处理多选
        initMulti();

        //  4.添加监听，观察数据变化
        initData();
        //  5.添加监听，观察操作
        initObserve();
    }

    private void initAdapter() {
        // Each full data change recomputes the selection: with 5 selectable files and 5 selected,
        // true (all selected) is passed; with 3 of 5, false. The observer uses
        // multiClickListenerProvider, which initMulti assigns just after initAdapter.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                List<FileModel> selected = adapter.getSelected();
                if (viewModel.getSelectableSize() == selected.size()) {
                    multiClickListenerProvider.setMultiSize(selected.size(), true);
                } else {
                    multiClickListenerProvider.setMultiSize(selected.size(), false);
                }
                multiFileSelectViewModel.selectFileList.postValue(selected);
            }
        });
        //  设置点击事件
        adapter.setOnItemClickListener(FileClickListenerProvider.of(this).recentDelete().get(multiFileSelectViewModel));
        //  绑定数据
        adapter.registerLiveData(viewModel.listLiveData, this);
    }

    private void initData() {
        // Skipped while loading; once the flag clears, loadedCallback renders the same state.
        viewModel.listLiveData.observe(this, files -> {
            if (viewModel.uiLoadingFlag.get()) {
                return;
            }
            List<FileModel> data = viewModel.listLiveData.getValue();
            if (data == null) {
                data = new ArrayList<>();
            }
            PhoneHomeRenderHelper.renderListData(viewModel.isSourceEmpty(), data.isEmpty(), mBinding.emptyView, mBinding.emptyView);
        });
        viewModel.uiLoadingFlag.addOnPropertyChangedCallback(loadingCallback = new BaseHomeListOnLoadingPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // While loading, the list is made INVISIBLE, which keeps its layout, and item
                // clicks are disabled so taps cannot reach rows that are about to be replaced.
                if (viewModel.uiLoadingFlag.get()) {
                    // The progress view is opened only when srl.isRefreshing() is false, and the same check
                    // decides later whether to close it or call srl.finishRefresh(0).
                    if (!mBinding.srl.isRefreshing()) {
                        open(mBinding.progressView);
                        mBinding.progressView.setText(R.string.yozo_ui_in_load);
                    }
                    mBinding.listView.setVisibility(View.INVISIBLE);
                    adapter.getOnItemClickListener().setEnable(false);
                } else {
                    if (mBinding.srl.isRefreshing()) {
                        mBinding.srl.finishRefresh(0);
                    } else {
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
        // A pull-to-refresh only starts a reload; the flag changes it causes drive the callbacks
        // above.
        mBinding.srl.setOnRefreshListener(layout -> viewModel.refreshListLiveData());
        viewModel.uiLoadingFlag.addOnPropertyChangedCallback(loadedCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Reacts only when loading finishes, that is when the flag turns false.
                if (viewModel.uiLoadingFlag.get()) {
                    return;
                }
                List<FileModel> data = viewModel.listLiveData.getValue();
                if (data == null) {
                    data = new ArrayList<>();
                }
                boolean isSourceEmpty = viewModel.isSourceEmpty();
                boolean isEmpty = data.isEmpty();
                // For example, a finished load with no files posts recent_empty; one or more files
                // post recent_no_empty.
                if (isEmpty) {
                    AppLiveDataManager.getInstance().asynTaskLiveData.postValue(new AsynTaskInfo(AsynTaskInfo.Type.recent_empty));
                } else {
                    AppLiveDataManager.getInstance().asynTaskLiveData.postValue(new AsynTaskInfo(AsynTaskInfo.Type.recent_no_empty));
                }
                PhoneHomeRenderHelper.renderListData(isSourceEmpty, isEmpty, mBinding.emptyView, mBinding.emptyView);
            }
        });
        // The first load is requested only after both callbacks are registered, so its flag
        // changes are seen.
        viewModel.refreshListLiveData();
        mBinding.listView.setLayoutManager(new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL, false));
        mBinding.listView.setAdapter(adapter);

        viewModel.observeRecent(this, new AbstractFileListViewModel.RecentFragmentIgnoreJa(this));
    }

    /**
     * Reads the static PhoneMainActivity.mainPhoneActionBarViewModel, so it must already be set
     * when this view is created.
     */
    private void initMulti() {
        multiClickListenerProvider = MultiClickListenerProvider.of(multiFileSelectViewModel, adapter, PhoneMainActivity.mainPhoneActionBarViewModel);
        //  监听多选状态变化,处理多选状态
        multiFileSelectViewModel.selectStateFlag.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (multiFileSelectViewModel.selectStateFlag.get()) {
                    multiClickListenerProvider.enter();
                } else {
                    multiClickListenerProvider.quit();
                }
                // Pull-to-refresh is turned off while selection mode is on.
                mBinding.srl.setEnabled(!multiFileSelectViewModel.selectStateFlag.get());
            }
        });
    }

    private void initObserve() {
        //返回键事件监听
        MainPhoneActionBarViewModel.keyAction.observe(this, keyAction -> {
            if (multiFileSelectViewModel.selectStateFlag.get()) {
                multiClickListenerProvider.quit();
            }
        });

        // Any work_del async task reloads the recent list.
        AppLiveDataManager.getInstance().asynTaskLiveData.observe(getViewLifecycleOwner(), info -> {
            if (info.getType() == AsynTaskInfo.Type.work_del) {
                viewModel.refreshListLiveData();
            }
        });

        ActionLiveDataManager.getInstance().actionLiveData.observe(getViewLifecycleOwner(), action -> {
            // Acts only while this fragment or the recent/star container is the page published in
            // onPageSelected, and only for action code 2.
            if (FileRecentMainFragment.class.getName().equals(AppLiveDataManager.getInstance().onPageSelected.getValue())
                    || FileRecentV2MainFragment.class.getName().equals(AppLiveDataManager.getInstance().onPageSelected.getValue())) {
                if (action == 2) {
                    // An empty list shows a toast instead of the dialog; a null list still reaches
                    // the dialog.
                    if (viewModel.allList.getValue() != null && viewModel.allList.getValue().isEmpty()) {
                        ToastUtil.showShort(R.string.yozo_ui_no_recent_file);
                        return;
                    }
                    RecentFileClearDialog clearDialog = new RecentFileClearDialog(getActivity(), viewModel.allList.getValue());
                    clearDialog.show();
                }
            }
        });
    }
}
