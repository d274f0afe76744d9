/*
 * Shows the local list of all documents, loading it only once read and write storage permissions
 * are held; otherwise it shows a placeholder whose click asks for them, and
 * PermissionRequestObserver handles the answer. onCreateView builds the binding and view models,
 * and onViewCreated then wires the adapter, pull-to-refresh, loading flag and multi-select state
 * together. The selection view model drives the tab bar, the adapter's check mode and whether
 * refresh is enabled, while adapter data changes feed the selected files and the select-all flag
 * back into it. The only-mode callback is removed in onDestroyView, and the page-switch callback
 * registered in onViewCreated is removed in onDestroy.
 */
package com.syrotro.office.desk.ui.common.all;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syrotro.architecture.AppBase;
import com.syrotro.architecture.manager.AppLiveDataManager;
import com.syrotro.architecture.tools.RxPermissions.PermissionUtil;
import com.syrotro.architecture.tools.RxPermissions.RxPermissions;
import com.syrotro.architecture.tools.ToastUtil;
import com.syrotro.io.local.file.FileType;
import com.syrotro.io.model.FileModel;
import com.syrotro.io.repository.FileRepository;
import com.syrotro.office.desk.R;
import com.syrotro.office.desk.adapter.FileClickListenerProvider;
import com.syrotro.office.desk.adapter.FileListAdapter;
import com.syrotro.office.desk.databinding.DeskYozoUiAllFragmentBinding;
import com.syrotro.office.desk.ui.common.FileLocalSearchFragment;
import com.syrotro.office.desk.view.SortTypeView;
import com.syrotro.office.home.HomeLiveDataManager;
import com.syrotro.office.home.vm.AbstractFileListViewModel;
import com.syrotro.office.home.vm.FileAllViewModel;
import com.syrotro.office.home.vm.MainPadActionBarViewModel;
import com.syrotro.office.home.vm.MultipleFilesSelectViewModel;

import java.util.List;
import java.util.Objects;

public class FileAllInfoFragment extends Fragment implements AppLiveDataManager.SwitchPageCallBack {

    /**
     * Package-private so PermissionRequestObserver can reach the binding and view model directly.
     */
    DeskYozoUiAllFragmentBinding mBinding;
    FileAllViewModel viewModel;
    private FileListAdapter adapter;
    private MultipleFilesSelectViewModel multiFileSelectViewModel;
    /**
     * Kept in a field because onDestroyView must remove this same instance from onlyMode.
     */
    private Observable.OnPropertyChangedCallback onlyModeCallback;
    /**
     * 弹出排序列表的控制类
     */
    private SortTypeView sortTypeView;

    /**
     * 鉴权请求
     */
    private void requireReadWriteFilePermissions() {
        // If permissions are already held, the placeholder is hidden and the repository is
        // rescanned, with the list refreshed in its callback. Otherwise both storage permissions
        // are requested and the Boolean result goes to PermissionRequestObserver.
        if (PermissionUtil.checkPermission(Objects.requireNonNull(getActivity()))) {
            mBinding.needPermissionsView.setVisibility(View.GONE);
            FileRepository.getInstance().updateRepository(() -> viewModel.refreshListLiveData());
        } else {
            new RxPermissions(Objects.requireNonNull(getActivity())).request(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                    .subscribe(new PermissionRequestObserver(this));
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        adapter = new FileListAdapter(getContext());
        mBinding = DataBindingUtil.inflate(inflater, R.layout.desk_yozo_ui_all_fragment, container, false);

        mBinding.mainAction.titleMain.setText(R.string.yozo_ui_all_doc);

        // Tabs are hidden in only mode. They are set once here, and the callback below re-applies
        // this on every onlyMode change.
        mBinding.tabLayout.setVisibility(HomeLiveDataManager.getInstance().isOnly() ? View.GONE : View.VISIBLE);

        onlyModeCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                mBinding.tabLayout.setVisibility(HomeLiveDataManager.getInstance().isOnly() ? View.GONE : View.VISIBLE);
            }
        };
        HomeLiveDataManager.getInstance().onlyMode.addOnPropertyChangedCallback(onlyModeCallback);

        // Both view models come from this fragment's scope. The list view model is handed the
        // selection view model so the two share selection state.
        multiFileSelectViewModel = ViewModelProviders.of(this).get(MultipleFilesSelectViewModel.class).localMode();
        viewModel = ViewModelProviders.of(this).get(FileAllViewModel.class).setMultiFileSelectViewModel(this.multiFileSelectViewModel);

        MainPadActionBarViewModel mainPadActionBarViewModel = ViewModelProviders.of(this).get(MainPadActionBarViewModel.class)
                .showCloseAppBtn().setSearchProxyRunnable(() -> {


                    // The search action opens FileLocalSearchFragment over the host layout. It
                    // passes the current selectType under the FileType class name as key, and adds
                    // the transaction to the back stack so Back returns to the list.
                    FileLocalSearchFragment searchFragment = new FileLocalSearchFragment();
                    Bundle fileTypeParam = new Bundle();
                    fileTypeParam.putInt(FileType.class.getName(), viewModel.selectType.get());
                    searchFragment.setArguments(fileTypeParam);

                    // With no fragment manager, for example when not attached, the search click
                    // does nothing.
                    if (getFragmentManager() != null){
                        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                        fragmentTransaction.add(R.id.host_all_fragment_layout, searchFragment, searchFragment.getClass().getName());
                        fragmentTransaction.addToBackStack(((Object) searchFragment).getClass().getName());
                        fragmentTransaction.commit();
                    }
                })
                .setOnShowSortDialogListener(this::showSortTypeSelectDialog);

        mBinding.setMainPadActionBarViewModel(mainPadActionBarViewModel);
        mBinding.setFileAllViewModel(viewModel);

        return mBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HomeLiveDataManager.getInstance().onlyMode.removeOnPropertyChangedCallback(onlyModeCallback);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppLiveDataManager.getInstance().unregisterSearchPageCallBack(this);
    }

    @Override
    public void onSwitchPage() {
        multiFileSelectViewModel.quitSelectState();
    }

    /**
     * 显示排序类型列表布局
     * @param view 锚点view
     */
    private void showSortTypeSelectDialog(View view) {
        // Sorting is refused with a toast while multi-select mode is active.
        if (multiFileSelectViewModel.selectStateFlag.get()) {
            ToastUtil.showShort(getString(R.string.yozo_ui_file_please_quit_select_mode));
            return;
        }


        sortTypeView = SortTypeView.of (view, this)
                .observerOn(sortParam -> {
                    // Sort results that arrive while the popup is not showing are ignored.
                    // Otherwise the new sort parameter is applied and the popup is dismissed.
                    if (!sortTypeView.isShowing()) {
                        return;
                    }
                    viewModel.updateSortParam (sortParam);
                    if (sortTypeView != null) {
                        sortTypeView.dismiss();
                    }

                })
                .show();



    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered so that switching pages calls onSwitchPage, which leaves select mode.
        AppLiveDataManager.getInstance().registerSearchPageCallBack(this);
        // Changing the selected file type tab makes the view model reload for that type.
        viewModel.selectType.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                viewModel.selectChanged();
            }
        });
        adapter.registerLiveData(viewModel.listLiveData, this);
        // Only a full onChanged notification recomputes selection; item-range notifications do not
        // reach this code. Select-all is set when the selected count equals the selectable count.
        // For example, 3 selectable with 3 selected gives true, and 3 with 2 gives false; an empty
        // list with nothing selected (0 == 0) also gives true.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();;
                List<FileModel> selectFileList = adapter.getSelected();
                if (viewModel.getSelectableSize() == selectFileList.size()) {
                    multiFileSelectViewModel.selectAllFlag.set(true);
                } else {
                    multiFileSelectViewModel.selectAllFlag.set(false);
                }
                multiFileSelectViewModel.selectFileList.postValue(selectFileList);
            }
        });
        adapter.setOnItemClickListener(FileClickListenerProvider.of(this).get(multiFileSelectViewModel));
        // The empty view is shown whenever the delivered list has no items.
        viewModel.listLiveData.observe(this, fileModels -> {
            mBinding.emptyView.setVisibility(fileModels.isEmpty() ? View.VISIBLE : View.GONE);
        });
        // Entering select mode hides the tabs, switches the adapter to check mode and disables
        // pull-to-refresh. Leaving select mode reverses all three.
        multiFileSelectViewModel.selectStateFlag.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                boolean flag = multiFileSelectViewModel.selectStateFlag.get();
                mBinding.tabLayout.setVisibility(flag ? View.GONE : View.VISIBLE);
                if (flag) {
                    adapter.toCheckState();
                } else {
                    adapter.outCheckState();
                }
                mBinding.srl.setEnabled(!multiFileSelectViewModel.selectStateFlag.get());
            }
        });

        mBinding.listView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mBinding.listView.setAdapter(adapter);

        mBinding.setFileAllViewModel(viewModel);
        mBinding.setMultiFileSelectViewModel(multiFileSelectViewModel);
        mBinding.setAdapter(adapter);

        mBinding.srl.setOnRefreshListener(refreshLayout -> {
            viewModel.refreshListLiveData();
        });

        // A permission counts as held when its check is anything other than PERMISSION_DENIED, and
        // both must pass. autoRefresh then starts the pull-to-refresh, whose listener above
        // reloads the list.
        if (ContextCompat.checkSelfPermission(AppBase.INSTANCE, Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_DENIED &&
                ContextCompat.checkSelfPermission(AppBase.INSTANCE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_DENIED) {
            mBinding.needPermissionsView.setVisibility(View.GONE);
            mBinding.srl.autoRefresh();
        } else {
            // Without permissions, the list is not loaded until the placeholder is tapped and the
            // request succeeds.
            mBinding.needPermissionsView.setVisibility(View.VISIBLE);
        }
        mBinding.needPermissionsView.setOnClickListener((v) -> {
            requireReadWriteFilePermissions();
        });


        // While loading, the list is hidden, item clicks are disabled and the adapter's old items
        // are cleared. When loading ends, the list is shown, clicks are re-enabled and any running
        // refresh indicator is finished with zero delay.
        viewModel.uiLoadingFlag.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (viewModel.uiLoadingFlag.get()) {
                    mBinding.listView.setVisibility(View.INVISIBLE);
                    adapter.getOnItemClickListener().setEnable(false);
                    adapter.clearList();
                } else {
                    mBinding.listView.setVisibility(View.VISIBLE);
                    adapter.getOnItemClickListener().setEnable(true);
                    if (mBinding.srl.isRefreshing()){
                        mBinding.srl.finishRefresh(0);
                    }

                }
            }
        });

        viewModel.observe(this, new AbstractFileListViewModel.FragmentPackageIgnoreJa(this));
    }
}
