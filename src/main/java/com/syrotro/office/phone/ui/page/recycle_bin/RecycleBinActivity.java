/*
 * Shows the trash list and lets the user restore or permanently delete the selected files, or
 * empty the whole trash. FileRecycleBinViewModel loads the list into listLiveData, which
 * FileListAdapter renders. An adapter data observer turns the adapter's current selection into
 * multi-select state on MainPhoneActionBarViewModel and MultipleFilesSelectViewModel. Layout
 * buttons go through ClickProxy to deleteTrashFiles or revertFiles, which send a comma-joined id
 * string to RemoteDataSourceImpl, then reload the trash and leave multi-select. The static
 * MainPhoneActionBarViewModel.action drives select-all and quit-select; its callback is added in
 * onCreate and removed in onDestroy.
 */
package com.syrotro.office.phone.ui.page.recycle_bin;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syrotro.architecture.manager.AppLiveDataManager;
import com.syrotro.architecture.manager.AsynTaskInfo;
import com.syrotro.io.model.FileModel;
import com.syrotro.io.repository.source.RemoteDataSourceImpl;
import com.syrotro.io.tools.RxSafeHelper;
import com.syrotro.io.tools.RxSafeObserver;
import com.syrotro.office.home.ui.BaseActivity;
import com.syrotro.office.home.vm.FileRecycleBinViewModel;
import com.syrotro.office.home.vm.MultipleFilesSelectViewModel;
import com.syrotro.office.phone.R;
import com.syrotro.office.phone.adapter.FileListAdapter;
import com.syrotro.office.phone.databinding.YozoUiRecycleActivityBinding;
import com.syrotro.office.phone.provider.FileClickListenerProvider;
import com.syrotro.office.phone.vm.MainPhoneActionBarViewModel;
import com.syrotro.ui.widget.WaitShowDialog;
import com.syrotro.ui.widget.YozoMessageDialog;
import com.syrotro.utils.ActivityStatusBarUtil;
import com.syrotro.utils.ToastUtil;

import java.util.List;
import java.util.Objects;

public class RecycleBinActivity extends BaseActivity {
    FileRecycleBinViewModel viewModel;
    YozoUiRecycleActivityBinding mBinding;

    MainPhoneActionBarViewModel mainPhoneActionBarViewModel;
    private FileListAdapter adapter;
    private MultipleFilesSelectViewModel multiFileSelectViewModel;
    /**
     * Kept in a field so onDestroy can unregister the same instance from the static action field;
     * otherwise the callback, and through it this activity, would stay referenced after
     * destruction.
     */
    private Observable.OnPropertyChangedCallback onPropertyChangedCallback;

    /**
     * Bound into the layout through setClick in onCreate; the layout's buttons call these methods.
     */
    public class ClickProxy {
        public void onBack() {
            finish();
        }

        /**
         * Empties the trash by passing every file currently in the list; clearTxt true picks the
         * "clear" wording for the dialog, progress and toasts.
         */
        public void onAllDelete() {
            boolean clearTxt = true;
            deleteTrashFiles(viewModel.listLiveData.getValue(), clearTxt);
        }

        /**
         * Deletes only the selection that the adapter observer last published to selectFileList.
         */
        public void onDelete() {
            boolean clearTxt = false;
            deleteTrashFiles(multiFileSelectViewModel.selectFileList.getValue(), clearTxt);
        }

        public void onRevert() {
            revertFiles(multiFileSelectViewModel.selectFileList.getValue());
        }
    }

    /**
     * Returns silently on a null or empty list. Otherwise nothing is sent until the user confirms,
     * because the server call is placed in the dialog's callback rather than run directly.
     */
    private void deleteTrashFiles(@Nullable List<FileModel> files, boolean clearTxt) {
        if (files == null || files.isEmpty()) return;
        final YozoMessageDialog dialog = new YozoMessageDialog(this,
                clearTxt ? R.string.yozo_ui_recycle_clear_msg : R.string.yozo_ui_recycle_delete_msg);
        // On success the trash is reloaded and multi-select is turned off, so the top bar switches
        // back through the isMultiState observer.
        dialog.callback = () -> RxSafeHelper.bindOnYoZoUI(RemoteDataSourceImpl.getInstance().destroyTrashFiles(getFilesId(files)), new RxSafeObserver<String>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtil.showShort(clearTxt ? R.string.yozo_ui_recycle_clear_fail : R.string.yozo_ui_recycle_delet_fail);
            }

            @Override
            public void onNext(String s) {
                super.onNext(s);
                viewModel.getFilesInTrash();
                mainPhoneActionBarViewModel.isMultiState.setValue(false);
                MainPhoneActionBarViewModel.init();
                ToastUtil.showShort(clearTxt ? R.string.yozo_ui_recycle_cleared : R.string.yozo_ui_recycle_deleted);
            }
        }.setProgressDialog(new WaitShowDialog(this, clearTxt ? R.string.yozo_ui_recycle_clearing : R.string.yozo_ui_recycle_deleting)));

        dialog.show();
    }

    /**
     * Joins file ids with commas and no trailing comma, e.g. ids a, b, c give "a,b,c" and a single
     * id gives just that id. An empty list would give an empty string, but both callers return
     * before that.
     */
    private String getFilesId(List<FileModel> files) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < files.size(); i++) {
            builder.append(files.get(i).getFileId());
            if (i < files.size() - 1) builder.append(",");
        }
        return builder.toString();
    }

    /**
     * Unlike deletion, restoring asks for no confirmation; the call starts at once behind a
     * progress dialog.
     */
    private void revertFiles(@Nullable List<FileModel> files) {
        if (files == null || files.isEmpty()) return;
        RxSafeHelper.bindOnYoZoUI(RemoteDataSourceImpl.getInstance().restoreTrashFilesById(getFilesId(files)), new RxSafeObserver<String>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtil.showShort(R.string.yozo_ui_recycle_revert_fail);
            }

            @Override
            public void onNext(String s) {
                super.onNext(s);
                ToastUtil.showShort(R.string.yozo_ui_recycle_reverted);
                mainPhoneActionBarViewModel.isMultiState.setValue(false);
                MainPhoneActionBarViewModel.init();
                // Announces the restore app-wide through AppLiveDataManager; postValue lets this
                // be called off the main thread.
                AppLiveDataManager.getInstance().asynTaskLiveData.postValue(new AsynTaskInfo(AsynTaskInfo.Type.work_reverse_bin));
            }

            // The trash is reloaded here rather than in onNext, so the reload does not depend on
            // onNext being reached.
            @Override
            public void onRelease() {
                super.onRelease();
                viewModel.getFilesInTrash();
            }
        }.setProgressDialog(new WaitShowDialog(this, R.string.yozo_ui_recycle_reverting)));
    }

    /**
     * Dims the clear-all text to half opacity when yes is true; the list observer passes true for
     * an empty trash.
     */
    private void setClearTxtColor(boolean yes) {
        mBinding.tvClearAll.setAlpha(yes ? 0.5f : 1f);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before the status bar setup, which looks up the title bar
        // views by id.
        mBinding = DataBindingUtil.setContentView(this, R.layout.yozo_ui_recycle_activity);
        ActivityStatusBarUtil.setupStatusBarStyle2(this,
                new int[]{R.id.rl_title_bar_container,
                        R.id.ll_file_check_title_container});
        viewModel = ViewModelProviders.of(this).get(FileRecycleBinViewModel.class);
        multiFileSelectViewModel = ViewModelProviders.of(this).get(MultipleFilesSelectViewModel.class).recycleBinMode();
        mainPhoneActionBarViewModel = ViewModelProviders.of(this).get(MainPhoneActionBarViewModel.class);
        adapter = new FileListAdapter(this).recycleBinMode();
        mBinding.setClick(new ClickProxy());

        mBinding.listRecycleFiles.setAdapter(adapter);
        mBinding.listRecycleFiles.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mBinding.setViewModel(mainPhoneActionBarViewModel);
        mBinding.setMultiFileSelectViewModel(multiFileSelectViewModel);

        adapter.registerLiveData(viewModel.listLiveData, this);
        // Recomputes selection UI each time the adapter reports a data change, including selection
        // toggles.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            // Remembers the last shown state so the revert/delete flags and the action bar reset
            // only change on a transition.
            private boolean showBottomAction = false;


            @Override
            public void onChanged() {
                super.onChanged();
                List<FileModel> selectedFiles = adapter.getSelected();
                boolean showMenu = !selectedFiles.isEmpty();

                mBinding.includeFileCheckTab.tvFileCheckedTabNum.setText(String.valueOf(selectedFiles.size()));


                // E.g. selecting the first file goes from 0 to 1 selected: showMenu becomes true,
                // differs from false, so revert and delete are enabled. Selecting a second file
                // keeps it true and skips this block.
                if (showMenu != showBottomAction) {
                    showBottomAction = showMenu;
                    multiFileSelectViewModel.canRevert.set(showBottomAction);
                    multiFileSelectViewModel.canDelete.set(showBottomAction);

                    mainPhoneActionBarViewModel.isMultiState.setValue(showBottomAction); // 处于多选模式
                    MainPhoneActionBarViewModel.init();
                }
                // Forces multi-select on at every change while anything is selected, not only on
                // the transition.
                if (showMenu) {
                    mainPhoneActionBarViewModel.isMultiState.setValue(true); // 处于多选模式
                }
                // Select-all is flagged when the selected count equals the selectable count; with
                // zero selectable and zero selected this is also true.
                if (viewModel.getSelectableSize() == selectedFiles.size()) {
                    multiFileSelectViewModel.selectAllFlag.set(true);
                } else {
                    multiFileSelectViewModel.selectAllFlag.set(false);
                }

                // Publishes the selection that onDelete and onRevert read.
                multiFileSelectViewModel.selectFileList.postValue(selectedFiles);
            }
        });

        adapter.setOnItemClickListener(FileClickListenerProvider.of(this).recycleBinMode().get(multiFileSelectViewModel));
        // Initial load; later reloads come only from delete and restore results.
        viewModel.getFilesInTrash();

        // An empty trash shows the empty view, dims clear-all and turns selectStateFlag off.
        viewModel.listLiveData.observe(this, fileModelList -> {
            mBinding.emptyView.setVisibility(fileModelList.isEmpty() ? View.VISIBLE : View.GONE);
            setClearTxtColor(fileModelList.isEmpty());
            multiFileSelectViewModel.selectStateFlag.set(!fileModelList.isEmpty());
        });
        multiFileSelectViewModel.quitSelectPressed.observe(this, date -> adapter.toCheckState());

        mainPhoneActionBarViewModel.isMultiAllState.observe(this, isAllSelectState -> {
            mBinding.includeFileCheckTab.tvFileCheckedTabAll.setText(isAllSelectState ? R.string.yozo_ui_select_all_cancle : R.string.yozo_ui_select_all);
        });

        // Swaps the normal top bar for the selection bar while in multi-select, and back when it
        // ends.
        mainPhoneActionBarViewModel.isMultiState.observe(this, aBoolean -> {

            if (aBoolean) {
                mBinding.llFileCheckTopTab.setVisibility(View.VISIBLE);
                mBinding.llMainTopTab.setVisibility(View.GONE);

            } else {
                mBinding.llFileCheckTopTab.setVisibility(View.GONE);
                mBinding.llMainTopTab.setVisibility(View.VISIBLE);

            }
        });

        // Keeps the select-all label in step with selectAllFlag; Objects.equals treats a null
        // value as not all selected.
        multiFileSelectViewModel.selectAllFlag.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                mBinding.includeFileCheckTab.tvFileCheckedTabAll.setText(Objects.equals(multiFileSelectViewModel.selectAllFlag.get(), true) ? R.string.yozo_ui_select_all_cancle : R.string.yozo_ui_select_all);
            }
        });

        // Reacts to the shared action code: 1 toggles between selecting all and clearing the
        // selection, 8 leaves selection mode. Any other code returns early and skips init.
        onPropertyChangedCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                int action = MainPhoneActionBarViewModel.action.get();
                switch (action) {
                    case 1:
                        if (multiFileSelectViewModel.selectAllFlag.get()) {
                            if (multiFileSelectViewModel.isRecycleBinMode()) {
                                multiFileSelectViewModel.binCancel();
                            }
                            adapter.cancelAllSelect();
                            adapter.cancelAllSelect();
                        } else {
                            adapter.performAllSelect();
                        }
                        break;
                    case 8:
                        adapter.toCheckState();
                        mainPhoneActionBarViewModel.isMultiState.setValue(false);
                        break;
                    default:
                        return;
                }
                MainPhoneActionBarViewModel.init();
            }
        };
        MainPhoneActionBarViewModel.action.addOnPropertyChangedCallback(onPropertyChangedCallback);
    }

    @Override
    protected void onDestroy() {
        // Removed before super.onDestroy so the static field drops this activity's callback.
        MainPhoneActionBarViewModel.action.removeOnPropertyChangedCallback(onPropertyChangedCallback);
        super.onDestroy();
    }
}
