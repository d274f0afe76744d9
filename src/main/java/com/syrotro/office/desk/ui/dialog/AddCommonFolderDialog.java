/*
 * Lets the user browse local folders and save the checked ones as common folders, with a cap on
 * the total. The caller passes the existing common folders and the CommonFoldersViewModel to
 * reload. Browsing runs through a FolderLocalListViewModel that starts at the root, and its list
 * live data feeds the adapter. Saving writes each selected folder to the local data source with a
 * new id, reloads the caller's list and closes the dialog.
 */
package com.syrotro.office.desk.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.syrotro.io.model.CommonFolderInfo;
import com.syrotro.io.model.FileModel;
import com.syrotro.io.repository.source.LocalDataSourceImpl;
import com.syrotro.office.desk.R;
import com.syrotro.office.desk.adapter.AddCommonFileAdapter;
import com.syrotro.office.desk.databinding.DeskYozoUiAddCommonFolderDialogBinding;
import com.syrotro.office.home.ui.NavigateFolderHelper;
import com.syrotro.office.home.vm.CommonFoldersViewModel;
import com.syrotro.office.home.vm.FolderLocalListViewModel;
import com.syrotro.utils.ToastUtil;

import java.io.File;
import java.util.List;

public class AddCommonFolderDialog extends DeskDialogFragment {

    /**
     * 最大常用文件夹数量
     */
    private static final int MAX_COMMON_FOLDER_COUNT = 10;

    public interface OnClick {
        /**
         * 保存常用文件夹
         */
        void saveFolder();

        /**
         * 取消
         */
        void cancel();
    }

    private AddCommonFileAdapter adapter;

    /**
     * Existing common folders handed to the adapter; it is set only by the two-argument
     * constructor.
     */
    private List<CommonFolderInfo> commonFolderInfo;
    private DeskYozoUiAddCommonFolderDialogBinding binding;
    private FolderLocalListViewModel fileListViewModel;
    private CommonFoldersViewModel commonFoldersViewModel;

    /**
     * The system's constructor when it recreates the dialog; such a dialog closes at once (onViewCreated).
     */
    public AddCommonFolderDialog() {
    }

    public AddCommonFolderDialog(List<CommonFolderInfo> folderInfo, CommonFoldersViewModel commonFoldersViewModel) {
        this.commonFolderInfo = folderInfo;
        this.commonFoldersViewModel = commonFoldersViewModel;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.desk_yozo_ui_add_common_folder_dialog, container, false);
        binding.setClick(new OnClick() {
            @Override
            public void saveFolder() {
                File[] files = adapter.getSelectedFile();
                // With nothing checked, a toast is shown and the dialog stays open.
                if (files.length == 0) {
                    ToastUtil.showLong(R.string.yozo_ui_common_folder_no_selected);
                    return;
                }
                // The limit check is all-or-nothing. With 8 stored, selecting 3 gives 11 > 10 and
                // nothing is added, while selecting 2 gives exactly 10 and is allowed.
                Integer count = LocalDataSourceImpl.getInstance().getCountLocalFolds();
                if (count + files.length > MAX_COMMON_FOLDER_COUNT) {
                    //已超过常用目录上限
                    ToastUtil.showShort(R.string.yozo_ui_add_common_folder_exceed_upper_limit);
                    return;
                }
                // New ids continue from the stored maximum through the pre-increment. For example,
                // with max 5 and two folders, the ids are 6 and 7.
                int id = LocalDataSourceImpl.getInstance().getMaxLocalFolds();
                for (File file : files) {
                    CommonFolderInfo info = new CommonFolderInfo();
                    // Every folder added here gets type -1.
                    info.setType(-1);
                    info.setName(file.getName());
                    info.setPath(file.getPath());
                    info.setFolderId(++id);
                    LocalDataSourceImpl.getInstance().addLocalFolds(info);
                }
                ToastUtil.showShort(R.string.yozo_ui_add_success);
                // Reloads the caller's list so the new entries appear before the dialog closes.
                commonFoldersViewModel.loadList();
                dismiss();
            }

            @Override
            public void cancel() {
                dismiss();
            }
        });
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A null view model means the dialog was built by the no-argument constructor. Returning
        // here skips the adapter and browser setup entirely.
        if (commonFoldersViewModel == null) {
            dismiss();
            return;
        }
        adapter = new AddCommonFileAdapter(commonFolderInfo, getActivity());
        fileListViewModel = ViewModelProviders.of(this).get(FolderLocalListViewModel.class);
        // The device-change callback is attached to the folder view before the browser is set to
        // the root path.
        NavigateFolderHelper.setDeviceChangedCallback(binding.folder, fileListViewModel);
        // The model is set to the root path first, then observed, and its list live data is then
        // bound to the adapter, so the first listing reaches the adapter.
        fileListViewModel.initByRootPath();
        fileListViewModel.observeLocalFolder(this);
        adapter.registerLiveData(fileListViewModel.listLiveData, this);
        adapter.setOnItemClickListener(new AddCommonFileAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(FileModel fileModel, int position) {
                // Only folders are navigable; tapping a file does nothing, and the long-press,
                // check and more callbacks are left empty.
                if (fileModel.isFolder()) {
                    fileListViewModel.open(fileModel);
                }
            }

            @Override
            public void onLongClick(FileModel fileModel, int position) {

            }

            @Override
            public void onItemCheckedClick(FileModel fileModel, View checkView) {

            }

            @Override
            public void onItemMoreClick(FileModel fileModel, View moreView, int position) {

            }
        });
        binding.list.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        binding.list.setAdapter(adapter);

    }

}
