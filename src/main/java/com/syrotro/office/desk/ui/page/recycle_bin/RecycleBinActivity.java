/*
 * Lists trashed files and lets the user restore them or delete them for good. onCreate connects
 * FileRecycleBinViewModel, which holds the trash list, to a recycle-bin-mode FileListAdapter and
 * to MultipleFilesSelectViewModel. The revert, group-delete and delete-all events of that view
 * model call revertFiles or deleteTrashFiles. Both send the chosen ids to the remote data source
 * as one comma-joined string, then reload the trash through getFilesInTrash. The reload refreshes
 * listLiveData, which in turn updates the adapter and the empty view.
 */
package com.syrotro.office.desk.ui.page.recycle_bin;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syrotro.architecture.manager.AppLiveDataManager;
import com.syrotro.architecture.manager.AsynTaskInfo;
import com.syrotro.io.model.FileModel;
import com.syrotro.io.repository.source.RemoteDataSourceImpl;
import com.syrotro.io.tools.RxSafeHelper;
import com.syrotro.io.tools.RxSafeObserver;
import com.syrotro.office.desk.R;
import com.syrotro.office.desk.adapter.FileClickListenerProvider;
import com.syrotro.office.desk.adapter.FileListAdapter;
import com.syrotro.office.desk.databinding.DeskYozoUiRecycleActivityBinding;
import com.syrotro.office.home.ui.BaseActivity;
import com.syrotro.office.home.vm.FileRecycleBinViewModel;
import com.syrotro.office.home.vm.MultipleFilesSelectViewModel;
import com.syrotro.office.home.vm.TitleBar;
import com.syrotro.ui.widget.WaitShowDialog;
import com.syrotro.ui.widget.YozoMessageDialog;
import com.syrotro.utils.ToastUtil;

import java.util.List;

public class RecycleBinActivity extends BaseActivity {

    private DeskYozoUiRecycleActivityBinding mBinding;
    FileRecycleBinViewModel viewModel;
    private FileListAdapter adapter;
    private MultipleFilesSelectViewModel multiFileSelectViewModel;

    /**
     * Shows a confirmation dialog first, and only its callback starts the remote destroy request.
     * A null or empty list returns before any dialog appears. clear selects the clear-all wording
     * for the dialog, progress and toasts instead of the delete-selected wording.
     */
    private void deleteTrashFiles(@Nullable List<FileModel> list, boolean clear) {
        if (list == null || list.isEmpty()) {
            return;
        }
        YozoMessageDialog messageDialog = new YozoMessageDialog(this, clear ? R.string.yozo_ui_recycle_clear_msg : R.string.yozo_ui_recycle_delete_msg);
        // On success the trash list is reloaded so the destroyed files disappear. On failure only
        // a toast is shown and the list is left unchanged.
        messageDialog.callback = () -> RxSafeHelper.bindOnYoZoUI(RemoteDataSourceImpl.getInstance().destroyTrashFiles(getFilesId(list)), new RxSafeObserver<String>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtil.showShort(clear ? R.string.yozo_ui_recycle_clear_fail : R.string.yozo_ui_recycle_delet_fail);
                    }

                    @Override
                    public void onNext(String obj) {
                        super.onNext(obj);
                        viewModel.getFilesInTrash();
                        ToastUtil.showShort(clear ? R.string.yozo_ui_recycle_cleared : R.string.yozo_ui_recycle_deleted);
                    }
                }.setProgressDialog(new WaitShowDialog(RecycleBinActivity.this, clear ? R.string.yozo_ui_recycle_clearing : R.string.yozo_ui_recycle_deleting)));
        messageDialog.show();
    }

    /**
     * Joins the ids with commas and adds none after the last one. For example, ids a, b and c give
     * "a,b,c", and a single file gives just its id.
     */
    private String getFilesId(List<FileModel> list) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            builder.append(list.get(i).getFileId());
            if (i < list.size() - 1) {
                builder.append(",");
            }
        }
        return builder.toString();
    }

    /**
     * Restores the files without asking for confirmation. Success shows a toast and posts a
     * work_reverse_bin task to the app-wide AppLiveDataManager live data. The trash list is
     * reloaded in onRelease, not in onNext.
     */
    private void revertFiles(@Nullable List<FileModel> dates) {
        if (dates == null || dates.isEmpty()) {
            return;
        }
        RxSafeHelper.bindOnYoZoUI(RemoteDataSourceImpl.getInstance().restoreTrashFilesById(getFilesId(dates)), new RxSafeObserver<String>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtil.showShort(R.string.yozo_ui_recycle_revert_fail);
            }

            @Override
            public void onNext(String obj) {
                super.onNext(obj);
                ToastUtil.showShort(R.string.yozo_ui_recycle_reverted);
                AppLiveDataManager.getInstance().asynTaskLiveData.postValue(new AsynTaskInfo(
                        AsynTaskInfo.Type.work_reverse_bin));
            }

            @Override
            public void onRelease() {
                super.onRelease();
                viewModel.getFilesInTrash();
            }
        }.setProgressDialog(new WaitShowDialog(this, R.string.yozo_ui_recycle_reverting)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.desk_yozo_ui_recycle_activity);
        mBinding.setTitleBarListener(TitleBar.Builder.build(this));
        viewModel = ViewModelProviders.of(this).get(FileRecycleBinViewModel.class);
        // recycleBinMode returns the selection view model already set up for the recycle bin; the
        // adapter is switched to the same mode.
        multiFileSelectViewModel = ViewModelProviders.of(this).get(MultipleFilesSelectViewModel.class).recycleBinMode();
        adapter = new FileListAdapter(this).recycleBinMode();

        // Revert and group delete act on the current selection. Delete-all passes the whole trash
        // list with clear set to true.
        multiFileSelectViewModel.groupRevert.observe(this, (dates) -> revertFiles(multiFileSelectViewModel.selectFileList.getValue()));
        multiFileSelectViewModel.groupDelete.observe(this, (dates) -> deleteTrashFiles(multiFileSelectViewModel.selectFileList.getValue(), false));
        multiFileSelectViewModel.allDelete.observe(this, (dates) -> deleteTrashFiles(viewModel.listLiveData.getValue(), true));

        mBinding.setAdapter(adapter);
        mBinding.setMultiFileSelectViewModel(multiFileSelectViewModel);
        mBinding.listRecycleFiles.setAdapter(adapter);
        mBinding.listRecycleFiles.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // The adapter observes listLiveData itself, so every reload from getFilesInTrash
        // repopulates the list.
        adapter.registerLiveData(viewModel.listLiveData, this);
        adapter.setOnItemClickListener(FileClickListenerProvider.of(this).getForRecycle());
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            // Remembers whether the revert and delete actions are enabled. The view model and
            // binding are touched only when the selection changes between empty and non-empty.
            private boolean showLeftAction = false;

            @Override
            public void onChanged() {
                super.onChanged();
                List<FileModel> selected = adapter.getSelected();

                // Selecting the first file flips the flag to true and enables both actions.
                // Selecting a second file changes nothing here, and clearing every selection flips
                // the flag back.
                if (!selected.isEmpty() != showLeftAction) {
                    showLeftAction = !selected.isEmpty();
                    multiFileSelectViewModel.canRevert.set(showLeftAction);
                    multiFileSelectViewModel.canDelete.set(showLeftAction);
                    mBinding.setMultiFileSelectViewModel(multiFileSelectViewModel);
                }
                // Select-all is set only when the selection count equals the selectable count.
                // With no selectable files and nothing selected, 0 equals 0, so it is set as well.
                if (viewModel.getSelectableSize() == selected.size()) {
                    multiFileSelectViewModel.selectAllFlag.set(true);
                } else {
                    multiFileSelectViewModel.selectAllFlag.set(false);
                }
                // postValue publishes the selection asynchronously. The revert and group-delete
                // handlers read it back from selectFileList.
                multiFileSelectViewModel.selectFileList.postValue(selected);
            }
        });


        // Starts the first load. The empty-view observer is registered after this call but still
        // receives the latest value, because LiveData delivers the current value to new active
        // observers.
        viewModel.getFilesInTrash();

        viewModel.listLiveData.observe(this, recycles -> {
            // An empty trash shows the empty view. selectStateFlag is set to whether any file
            // exists.
            mBinding.emptyView.setVisibility(recycles.isEmpty() ? View.VISIBLE : View.GONE);
            multiFileSelectViewModel.selectStateFlag.set(!recycles.isEmpty());

        });

        multiFileSelectViewModel.quitSelectPressed.observe(this, (dates) -> adapter.toCheckState());
    }

}
