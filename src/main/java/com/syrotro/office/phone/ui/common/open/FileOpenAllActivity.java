/*
 * Shows local files of one document type, chosen by the "type" intent extra, in a pull-to-refresh
 * list with sorting, search and multi-selection. onCreate binds three view models to the
 * data-binding layout and adds property callbacks to them. FileAllViewModel supplies the list and
 * the loading and type flags, MultipleFilesSelectViewModel holds the selection mode, and
 * MainPhoneActionBarViewModel drives the top bar. Files load only once storage read and write
 * permissions are held. Otherwise a prompt view stays visible, and tapping it requests the
 * permissions, updates FileRepository and then loads.
 */
package com.syrotro.office.phone.ui.common.open;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syrotro.architecture.AppBase;
import com.syrotro.architecture.tools.RxPermissions.PermissionUtil;
import com.syrotro.architecture.tools.RxPermissions.RxPermissions;
import com.syrotro.architecture.tools.ToastUtil;
import com.syrotro.io.model.FileModel;
import com.syrotro.io.repository.FileRepository;
import com.syrotro.office.home.ui.BaseActivity;
import com.syrotro.office.home.ui.BaseHomeListOnLoadingPropertyChangedCallback;
import com.syrotro.office.home.vm.AbstractFileListViewModel;
import com.syrotro.office.home.vm.FileAllViewModel;
import com.syrotro.office.home.vm.MultipleFilesSelectViewModel;
import com.syrotro.office.home.vm.SortBy;
import com.syrotro.office.home.widget.MaterialYozoHeader;
import com.syrotro.office.phone.R;
import com.syrotro.office.phone.adapter.FileListAdapter;
import com.syrotro.office.phone.databinding.YozoUiLocalallActivityBinding;
import com.syrotro.office.phone.manager.ActionLiveDataManager;
import com.syrotro.office.phone.provider.FileClickListenerProvider;
import com.syrotro.office.phone.provider.MainActionBarListenerProvider;
import com.syrotro.office.phone.provider.MultiClickListenerProvider;
import com.syrotro.office.phone.ui.PhoneHomeRenderHelper;
import com.syrotro.office.phone.ui.dialog.FileSortDialog;
import com.syrotro.office.phone.vm.MainPhoneActionBarViewModel;
import com.syrotro.utils.ActivityStatusBarUtil;

import java.util.List;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * The fields hold objects created once in onCreate and read later by the callbacks and helper
 * methods, so onCreate must assign them before any of those run.
 */
public class FileOpenAllActivity extends BaseActivity {
    YozoUiLocalallActivityBinding mBinding;
    private MainPhoneActionBarViewModel mainPhoneActionBarViewModel;
    private MultipleFilesSelectViewModel multiFileSelectViewModel;
    private FileAllViewModel viewModel;
    private MultiClickListenerProvider multiClickListenerProvider;
    private FileListAdapter adapter;
    private FileSortDialog fileSortDialog;

    /**
     * Passed to each new sort dialog as its starting choice, and replaced only when a dialog
     * reports a choice while it is still showing, so the last applied order carries over to the
     * next dialog.
     */
    private SortBy defaultSort = SortBy.time;

    /**
     * Both observers are bound to this activity's lifecycle. Bar codes 12, 10 and 14 open the sort
     * dialog through the provider, start a search, or finish the activity. Any other code is
     * ignored.
     */
    private void initActionBar() {
        mainPhoneActionBarViewModel.barAction.observe(this, integer -> {
            switch (integer) {
                case 12:
                    MainActionBarListenerProvider.of(this).onShowSortDialog();
                    break;
                case 10:
                    MainActionBarListenerProvider.of(this).onSearch();
                    break;
                case 14:
                    finish();
                    break;
            }
        });
        ActionLiveDataManager.getInstance().actionLiveData.observe(this, type -> {
            // 显示排序弹窗
            if (type == 1) {
                // A new dialog is built for each request, so it always starts from the current
                // defaultSort.
                fileSortDialog = new FileSortDialog(FileOpenAllActivity.this, defaultSort);
                // The choice is applied only if the dialog still exists and is showing. It then
                // stores sortBy, hands the whole parameter to updateSortParam, and dismisses the
                // dialog.
                fileSortDialog.observerOn(param -> {
                    if (fileSortDialog.getDialog() != null) {
                        if (fileSortDialog.getDialog().isShowing()) {
                            defaultSort = param.sortBy;
                            viewModel.updateSortParam(param);
                            if (fileSortDialog != null)
                                fileSortDialog.dismiss();
                        }
                    }
                }).show(getSupportFragmentManager(), "");
            }
        });
    }

    /**
     * Reads the "type" extra, defaulting to 4, which matches no case in the selectType switch and
     * so gives the default header. A changed type goes through selectType.set, reaching the
     * callback registered in onCreate. When the type is unchanged, the else branch refreshes the
     * list directly instead.
     */
    final void initDataLoad() {
        int select_type = getIntent().getIntExtra("type",4);
        if(select_type != viewModel.selectType.get()){
            viewModel.selectType.set(select_type);
        }else{
            viewModel.refreshListLiveData();
        }
    }

    /**
     * Mirrors the action bar view model's LiveData into the layout. Multi state swaps the multi
     * and info layouts, and the selected count fills the check tab's number.
     */
    private void initMultiView() {
        mainPhoneActionBarViewModel.isMultiState.observe(this, isMultiState -> {
            if (isMultiState) {
                mainPhoneActionBarViewModel.showMultLayout();
            } else {
                mainPhoneActionBarViewModel.showInfoLayout();
            }
        });

        mainPhoneActionBarViewModel.multiSelectedSize.observe(this, size -> {
            mBinding.yozoUiFileCheckTab.tvFileCheckedTabNum.setText(String.valueOf(size));
        });

        mainPhoneActionBarViewModel.isMultiAllState.observe(this, aBoolean -> {
            // When everything is selected, the label offers to cancel the selection. Otherwise it
            // offers select all.
            mBinding.yozoUiFileCheckTab.tvFileCheckedTabAll.setText(
                    aBoolean ? R.string.yozo_ui_select_all_cancle : R.string.yozo_ui_select_all);
        });
    }

    /**
     * Runs on a tap on the permission prompt. If PermissionUtil reports access, the prompt is
     * hidden and loading waits for the repository update callback. Otherwise both storage
     * permissions are requested together. A refusal only shows a toast and leaves the prompt
     * visible, so the user can tap again.
     */
    private void requireReadWriteFilePermissions() {
        if (PermissionUtil.checkPermission(this)) {
            mBinding.needPermissionsView.setVisibility(View.GONE);
            FileRepository.getInstance().updateRepository(() -> {
                initDataLoad();
            });
        } else {
            new RxPermissions(this)
                    .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(new Observer<Boolean>() {
                        // Kept from onSubscribe so that onComplete can dispose the subscription.
                        private Disposable disposable;

                        @Override
                        public void onSubscribe(Disposable disposable) {
                            this.disposable = disposable;
                        }

                        @Override
                        public void onNext(Boolean permission) {
                            if (permission) {
                                mBinding.needPermissionsView.setVisibility(View.GONE);
                                FileRepository.getInstance().updateRepository(() -> {
                                    initDataLoad();
                                });
                            } else {
                                ToastUtil.showShort(R.string.yozo_string_refuse_files_permission);
                            }
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            // Errors are only printed, and the prompt stays on screen.
                            throwable.printStackTrace();
                        }

                        @Override
                        public void onComplete() {
                            disposable.dispose();
                        }
                    });
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is inflated first because every later step reads views through mBinding.
        mBinding = DataBindingUtil.setContentView(this, R.layout.yozo_ui_localall_activity);
        ActivityStatusBarUtil.setupStatusBarStyle2(this, new int[]{R.id.ll_main_top_tab, R.id.ll_file_check_title_container});
        adapter = new FileListAdapter(this);
        viewModel = ViewModelProviders.of(this).get(FileAllViewModel.class);
        // The object returned by localMode() is the one stored and used.
        multiFileSelectViewModel = ViewModelProviders.of(this).get(MultipleFilesSelectViewModel.class).localMode();
        mainPhoneActionBarViewModel = ViewModelProviders.of(this).get(MainPhoneActionBarViewModel.class);
        // Built after the adapter and both view models it combines exist.
        multiClickListenerProvider = MultiClickListenerProvider.of(multiFileSelectViewModel, adapter, mainPhoneActionBarViewModel);
        // A local variable that the selectType callback captures to switch its mode.
        MaterialYozoHeader header = new MaterialYozoHeader(getBaseContext());
        mBinding.srl.setRefreshHeader(header);
        // A pull reloads through refreshListLiveData. The loading callback below then ends the
        // refresh animation.
        mBinding.srl.setOnRefreshListener(refreshLayout -> viewModel.refreshListLiveData());
        // Entering or leaving selection mode calls enter or quit, and pull-to-refresh is turned
        // off for as long as selection mode is on.
        multiFileSelectViewModel.selectStateFlag.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (multiFileSelectViewModel.selectStateFlag.get()) {
                    multiClickListenerProvider.enter();
                } else {
                    multiClickListenerProvider.quit();
                }
                mBinding.srl.setEnabled(!multiFileSelectViewModel.selectStateFlag.get());
            }
        });
        // Loading start hides the list, disables item clicks and empties the adapter. Loading end
        // shows the list and enables clicks again. While a pull is refreshing, the header shows
        // progress, so the progress text is skipped.
        viewModel.uiLoadingFlag.addOnPropertyChangedCallback(new BaseHomeListOnLoadingPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (viewModel.uiLoadingFlag.get()) {
                    // The progress text is only opened when srl.isRefreshing() is false, and only closed on
                    // that same branch when loading ends.
                    if (!mBinding.srl.isRefreshing()) {
                        mBinding.progressView.setText(R.string.yozo_ui_in_load);
                        open(mBinding.progressView);
                    }
                    mBinding.listView.setVisibility(View.INVISIBLE);
                    adapter.getOnItemClickListener().setEnable(false);
                    adapter.clearList();
                } else {
                    if (mBinding.srl.isRefreshing()) {
                        mBinding.srl.finishRefresh(0);
                    } else {
                        close(mBinding.progressView);
                    }
                    showListView(mBinding.listView);
                    adapter.getOnItemClickListener().setEnable(true);
                }
            }
        });
        // Calls selectChanged, then sets the header mode: 3 pg, 5 pdf, 1 wp, 2 ss, 6 txt. Any
        // other value, including the default extra 4, gets defaultMode.
        viewModel.selectType.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int propertyId) {
                viewModel.selectChanged();
                switch (viewModel.selectType.get()) {
                    case 3: {
                        header.pgMode();
                    }
                    break;
                    case 5: {
                        header.pdfMode();
                    }
                    break;
                    case 1: {
                        header.wpMode();
                    }
                    break;
                    case 2: {
                        header.ssMode();
                    }
                    break;
                    case 6: {
                        header.txtMode();
                    }
                    break;
                    default:
                        header.defaultMode();
                        break;
                }
            }
        });
        mBinding.setMainActionBarVm(mainPhoneActionBarViewModel);
        mBinding.setMultiFileSelectViewModel(multiFileSelectViewModel);
        mBinding.setFileAllViewModel(viewModel);
        // Selects the action bar layout used by this screen.
        mainPhoneActionBarViewModel.showOpenLayout();
        // The adapter follows listLiveData for as long as this activity is alive.
        adapter.registerLiveData(viewModel.listLiveData, this);
        // After each full data change, the select-all state is recomputed. With 3 selectable files
        // and 3 selected, setMultiSize(3, true) runs; with 2 selected, setMultiSize(2, false). The
        // selection is posted to the view model.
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
        adapter.setOnItemClickListener(FileClickListenerProvider.of(this).get(multiFileSelectViewModel));
        viewModel.observe(this, new AbstractFileListViewModel.DirtVisibleIgnoreJa());
        // While the permission prompt is visible, the empty view stays hidden and nothing is
        // drawn. During loading, this observer defers to the loading callback. Otherwise it
        // renders empty or not from the list's size.
        viewModel.listLiveData.observe(this, fileModels -> {
            if (mBinding.needPermissionsView.getVisibility() == View.VISIBLE) {
                mBinding.emptyView.setVisibility(View.GONE);
                return;
            }
            if (viewModel.uiLoadingFlag.get()) {
                return;
            }
            PhoneHomeRenderHelper.renderListData(false, fileModels.isEmpty(), mBinding.emptyView, mBinding.emptyView);
        });
        mBinding.listView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mBinding.listView.setAdapter(adapter);
        initMultiView();
        initActionBar();
        // Uses the application context. Loading starts only when neither permission is reported as
        // denied; if either one is, the prompt is shown instead.
        int READ_PERMISSION_CODE = ContextCompat.checkSelfPermission(AppBase.INSTANCE, Manifest.permission.READ_EXTERNAL_STORAGE);
        int WRITE_PERMISSION_CODE = ContextCompat.checkSelfPermission(AppBase.INSTANCE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (READ_PERMISSION_CODE != PackageManager.PERMISSION_DENIED && WRITE_PERMISSION_CODE != PackageManager.PERMISSION_DENIED) {
            // 已拥有权限
            mBinding.emptyView.setVisibility(View.GONE);
            mBinding.needPermissionsView.setVisibility(View.GONE);
            initDataLoad();
        } else {
            // 没有权限
            mBinding.needPermissionsView.setVisibility(View.VISIBLE);
            mBinding.emptyView.setVisibility(View.GONE);
        }
        // 点击申请权限
        mBinding.needPermissionsView.setOnClickListener(v -> {
            // Each tap runs the check again, so a refused request can be retried.
            requireReadWriteFilePermissions();
        });
    }

    /**
     * Back during selection mode leaves that mode and consumes the event, so the activity stays
     * open. Every other key gets the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && multiFileSelectViewModel.selectStateFlag.get()) {
            multiClickListenerProvider.quit();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
