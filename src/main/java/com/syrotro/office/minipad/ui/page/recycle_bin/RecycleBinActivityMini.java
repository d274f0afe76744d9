/*
 * Shows the files in the recycle bin and lets the user restore them, delete the selected ones, or
 * clear the whole bin. The adapter's selection changes flow through an AdapterDataObserver into
 * MultipleFilesSelectViewModel, whose groupRevert, groupDelete and allDelete events come back here
 * as revertFiles or deleteTrashFiles calls. Both actions send the comma-joined file ids to
 * RemoteDataSourceImpl and then reload the bin through FileRecycleBinViewModel.getFilesInTrash.
 * The reloaded listLiveData drives the adapter, the empty view, the clear button and whether the
 * list is in check state.
 */
package com.syrotro.office.minipad.ui.page.recycle_bin;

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
import com.syrotro.io.tools.BlockUtil;
import com.syrotro.io.tools.RxSafeHelper;
import com.syrotro.io.tools.RxSafeObserver;
import com.syrotro.office.desk.adapter.FileClickListenerProvider;
import com.syrotro.office.desk.adapter.FileListAdapter;
import com.syrotro.office.desk.ui.dialog.DeskMessageDialog;
import com.syrotro.office.home.ui.BaseActivity;
import com.syrotro.office.home.vm.FileRecycleBinViewModel;
import com.syrotro.office.home.vm.MultipleFilesSelectViewModel;
import com.syrotro.office.home.vm.TitleBar;
import com.syrotro.office.home.vm.TitleBarViewModel;
import com.syrotro.office.minipad.R;
import com.syrotro.office.minipad.databinding.MinipadYozoUiRecycleActivityBinding;
import com.syrotro.ui.widget.WaitShowDialog;
import com.syrotro.utils.ToastUtil;

import java.util.List;

public class RecycleBinActivityMini extends BaseActivity {
    private MinipadYozoUiRecycleActivityBinding mBinding;

    private MultipleFilesSelectViewModel multiFileSelectViewModel;
    private TitleBarViewModel titleBarViewModel;
    private FileRecycleBinViewModel viewModel;
    private FileListAdapter adapter;

    /**
     * 确认后彻底删除回收站中的文件
     */
    private void deleteTrashFiles(@Nullable List<FileModel> fileModelList, boolean isClear) {
        // A null or empty list returns before any dialog is built, so an empty bin never asks for
        // confirmation.
        if (fileModelList == null || fileModelList.isEmpty()) {
            return;
        }
        DeskMessageDialog msgDialog = new DeskMessageDialog();
        Bundle bundle = new Bundle();
        // isClear picks every string in this flow: the message, the wait dialog text and both
        // result toasts. For example, clearing the bin shows the clear message and then either the
        // cleared or the clear-failed toast.
        bundle.putString("message",
                getString(isClear ? R.string.yozo_ui_recycle_clear_msg : R.string.yozo_ui_recycle_delete_msg));
        msgDialog.setArguments(bundle);
        msgDialog.setOnSure(v -> {
            msgDialog.dismiss();
            // The server call only starts after the user confirms. On success the bin is fetched
            // again, so deleted items leave the list through listLiveData rather than through
            // local removal.
            RxSafeHelper.bindOnYoZoUI(RemoteDataSourceImpl.getInstance().destroyTrashFiles(getFilesId(fileModelList)), new RxSafeObserver<String>() {
                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    ToastUtil.showShort(isClear ? R.string.yozo_ui_recycle_clear_fail : R.string.yozo_ui_recycle_delet_fail);
                }

                @Override
                public void onNext(String s) {
                    super.onNext(s);
                    viewModel.getFilesInTrash();
                    ToastUtil.showShort(isClear ? R.string.yozo_ui_recycle_cleared : R.string.yozo_ui_recycle_deleted);
                }
            }.setProgressDialog(new WaitShowDialog(this, isClear ? R.string.yozo_ui_recycle_clearing : R.string.yozo_ui_recycle_deleting)));
        });
        msgDialog.show(getSupportFragmentManager(), "");
    }

    /**
     * 将文件列表的id以逗号拼接
     */
    private String getFilesId(List<FileModel> list) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            sb.append(list.get(i).getFileId());
            if (i < list.size() - 1) {
                sb.append(",");
            }
        }
        return sb.toString();
    }

    /**
     * 还原文件到原处
     *
     * @param list 待还原文件列表
     */
    private void revertFiles(@Nullable List<FileModel> list) {
        // Unlike deletion, a restore runs at once with no confirmation dialog.
        if (list == null || list.isEmpty()) {
            return;
        }
        RxSafeHelper.bindOnYoZoUI(RemoteDataSourceImpl.getInstance().restoreTrashFilesById(getFilesId(list)), new RxSafeObserver<String>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtil.showShort(R.string.yozo_ui_recycle_revert_fail);
            }

            @Override
            public void onNext(String s) {
                super.onNext(s);
                ToastUtil.showShort(R.string.yozo_ui_recycle_reverted);
                // Posts the restore to the app-wide async task LiveData so that other screens
                // observing it can react to files coming back from the bin.
                AppLiveDataManager.getInstance().asynTaskLiveData.postValue(new AsynTaskInfo(AsynTaskInfo.Type.work_reverse_bin));
            }

            @Override
            public void onRelease() {
                super.onRelease();
                // The bin is reloaded from onRelease here, whereas deleteTrashFiles reloads it
                // from onNext.
                viewModel.getFilesInTrash();

            }
        }.setProgressDialog(new WaitShowDialog(this, R.string.yozo_ui_recycle_reverting)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this,
                R.layout.minipad_yozo_ui_recycle_activity);
        mBinding.setTitleBarListener(TitleBar.Builder.build(this));
        viewModel = ViewModelProviders.of(this).get(FileRecycleBinViewModel.class);
        titleBarViewModel = ViewModelProviders.of(this).get(TitleBarViewModel.class);
        // recycleBinMode is applied to both the selection view model and the adapter, so the two
        // work in the same mode.
        multiFileSelectViewModel = ViewModelProviders.of(this).get(MultipleFilesSelectViewModel.class).recycleBinMode();
        adapter = new FileListAdapter(this).recycleBinMode();

        // groupRevert and groupDelete act on the current selection, while allDelete passes the
        // whole trash list with isClear set to true.
        multiFileSelectViewModel.groupRevert.observe(this, date -> revertFiles(multiFileSelectViewModel.selectFileList.getValue()));
        multiFileSelectViewModel.groupDelete.observe(this, date -> deleteTrashFiles(multiFileSelectViewModel.selectFileList.getValue(), false));
        multiFileSelectViewModel.allDelete.observe(this, date -> deleteTrashFiles(viewModel.listLiveData.getValue(), true));

        multiFileSelectViewModel.canRevert.set(true);
        multiFileSelectViewModel.canDelete.set(true);
        // Whenever selectStateFlag changes, the adapter enters or leaves check state. The
        // listLiveData observer below sets the flag, so any non-empty bin is shown with
        // checkboxes.
        multiFileSelectViewModel.selectStateFlag.addOnPropertyChangedCallback(
                new Observable.OnPropertyChangedCallback() {
                    @Override
                    public void onPropertyChanged(Observable sender, int propertyId) {
                        if (multiFileSelectViewModel.selectStateFlag.get()) {
                            adapter.toCheckState();
                        } else {
                            adapter.outCheckState();
                        }
                    }
                }
        );
        mBinding.setMultiFileSelectViewModel(multiFileSelectViewModel);
        mBinding.setTitleBarViewModel(titleBarViewModel);
        mBinding.setAdapter(adapter);
        mBinding.setMultiFileSelectViewModel(multiFileSelectViewModel);
        mBinding.listRecycleFiles.setAdapter(adapter);
        mBinding.listRecycleFiles.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // The adapter's rows come from listLiveData, tied to this activity's lifecycle.
        adapter.registerLiveData(viewModel.listLiveData, this);
        adapter.setOnItemClickListener(FileClickListenerProvider.of(this).getForRecycle());
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            // Records whether anything was selected at the last change, so updateBar only acts
            // when the selection goes from none to some or back.
            private boolean nowSelected = false;

            private void updateBar(List<FileModel> selected) {
                boolean selectedNew = selected.size() != 0;
                boolean refreshDel = selectedNew != this.nowSelected;
                if (refreshDel) {
                    nowSelected = selectedNew;
                    multiFileSelectViewModel.selectBinStateFlag.set(nowSelected);
                    // While peekingBinCancel returns true, the bin selection flag is still updated
                    // but the action bar is left as it is.
                    if (multiFileSelectViewModel.peekingBinCancel()) return;
                    if (nowSelected) {
                        titleBarViewModel.hideActionBar();
                    } else {
                        titleBarViewModel.showActionBar();
                    }
                }
            }

            @Override
            public void onChanged() {
                super.onChanged();
                List<FileModel> selected = adapter.getSelected();
                updateBar(selected);
                // selectAllFlag is true when every selectable file is checked. For example, 4
                // selectable with 4 selected gives true, and 4 with 3 gives false.
                multiFileSelectViewModel.selectAllFlag.set(viewModel.getSelectableSize() == selected.size());
                // Publishes the selection that groupRevert and groupDelete later read back through
                // selectFileList.getValue().
                multiFileSelectViewModel.selectFileList.postValue(selected);
            }
        });
        titleBarViewModel.forceAction.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Any change of forceAction puts the adapter into check state, whatever its new
                // value.
                adapter.toCheckState();
            }
        });

        viewModel.getFilesInTrash();
        viewModel.listLiveData.observe(this, files -> {
            // An empty bin hides the clear button and shows the empty view. It also sets
            // selectStateFlag to false, which takes the adapter out of check state.
            mBinding.titleBar.submitTv.setVisibility(files.isEmpty() ? View.GONE : View.VISIBLE);
            mBinding.emptyView.setVisibility(files.isEmpty() ? View.VISIBLE : View.GONE);
            multiFileSelectViewModel.selectStateFlag.set(!files.isEmpty());
        });
        mBinding.titleBar.submitTv.setTextColor(this.getResources().getColor(com.syrotro.office.desk.R.color.yozo_ui_main_text_color));
        // The clear button starts out visible and is hidden by the listLiveData observer once an
        // empty list arrives.
        mBinding.titleBar.submitTv.setVisibility(View.VISIBLE);
        mBinding.titleBar.submitTv.setText(com.syrotro.office.desk.R.string.yozo_ui_all_clear);
        mBinding.titleBar.submitTv.setOnClickListener(view -> {
            // The click is dropped when BlockUtil reports the view as blocked. Otherwise the whole
            // current list is cleared after confirmation.
            if (BlockUtil.isBlocked(view)) {
                return;
            }
            deleteTrashFiles(viewModel.listLiveData.getValue(), true);
        });
    }

}
