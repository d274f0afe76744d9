/*
 * Local-storage source picker for a conversion tool, built on AbstractConvertSelectSourceActivity.
 * It maps the tool type to a source type and installs a file filter on FolderLocalListViewModel
 * that keeps visible directories and files with that type's extensions, then lists from the root
 * path. Folder taps open the folder, an empty list shows the empty view, and each adapter change
 * copies the selection into the shared multi-select view model.
 */
package com.syrotro.office.phone.ui.page.convert_tools;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.syrotro.io.file.BaseFileConfig;
import com.syrotro.io.model.FileModel;
import com.syrotro.office.home.vm.FolderLocalListViewModel;
import com.syrotro.office.phone.adapter.FileListAdapter;
import com.syrotro.office.phone.manager.NavigateFolderHelper;

import java.util.List;
import java.util.Objects;

public class ConvertSelectLocalSourceActivity extends AbstractConvertSelectSourceActivity {

    private FolderLocalListViewModel localWithFileListViewModel;
    /**
     * The filter lambda reads this on each call; it is set in onCreate before the root is listed.
     * Value 4 has no case in the filter, so only folders would pass.
     */
    private int srcType = 4;

    @Override
    public FileListAdapter offerAdapter() {
        return new FileListAdapter(this).convertSelectListMode();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        localWithFileListViewModel = ViewModelProviders.of(this).get(FolderLocalListViewModel.class);

        // source file type: 1 word, 2 excel, 3 ppt, 5 pdf, 4 other
        switch (convertToolsModel.getToolType()) {
            case 1:
            case 2:
            case 3:
            case 4:
                srcType = 5;
                break;
            case 5:
                srcType = 1;
                break;
            case 6:
                srcType = 3;
                break;
            case 7:
                srcType = 2;
                break;
            default:
                srcType = 4;
                break;
        }

        localWithFileListViewModel.setFileFilter(file -> {
            String fileName = file.getName();
            // Directories pass whatever the source type, so the user can navigate, unless their
            // name starts with a dot.
            if (file.isDirectory() && !fileName.startsWith(".")) {
                return true;
            }
            switch (srcType) {
                case 1:
                    // Extension matching is case-sensitive: "a.docx" passes but "A.DOCX" is
                    // rejected.
                    if (fileName.endsWith(".doc") || fileName.endsWith(".docx")) {
                        return true;
                    }
                    break;
                case 5:
                    // PDFs pass only while BaseFileConfig.SUPPORT_PDF is true; otherwise tool
                    // types 1 to 4 list folders only.
                    if (BaseFileConfig.SUPPORT_PDF&&fileName.endsWith(".pdf")) {
                        return true;
                    }
                    break;
                case 3:
                    if (fileName.endsWith(".ppt") || fileName.endsWith(".pptx")) {
                        return true;
                    }
                    break;
                case 2:
                    if (fileName.endsWith(".xls") || fileName.endsWith(".xlsx")) {
                        return true;
                    }
                    break;
            }

            return false;
        });

        //含文件夹的列表
        NavigateFolderHelper.setRootFolderChangedCallback(mBinding.folder, localWithFileListViewModel);

        // Called after setFileFilter, so the filter is already installed when the root listing is
        // requested.
        localWithFileListViewModel.initByRootPath();

        adapter.registerLiveData(localWithFileListViewModel.listLiveData, this);

        // 目录列表监听
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                List<FileModel> selected = adapter.getSelected();
                // Select-all compares against the full list size, folders included, so 3 items
                // with 3 selected gives true. requireNonNull throws if the list has no value yet.
                boolean check = Objects.requireNonNull(localWithFileListViewModel.listLiveData.getValue()).size() == selected.size();
                multiFileSelectViewModel.selectAllFlag.set(check);
                multiFileSelectViewModel.selectFileList.postValue(selected);
            }
        });

        localWithFileListViewModel.listLiveData.observe(this, fileModels -> {
            if (fileModels.isEmpty()) {
                mBinding.emptyView.setVisibility(View.VISIBLE);
            } else {
                mBinding.emptyView.setVisibility(View.GONE);
            }
        });


        //条目点击事件
        adapter.setOnItemClickListener(new FileListAdapter.SimpleOnItemClickListener() {
            @Override
            public void onItemClick(FileModel model, int position) {
                if (model.isFolder()) {
                    localWithFileListViewModel.open(model);
                }
            }
        });


        // Stores the tool model on the shared task view model for this source screen.
        conventTaskViewModel.setConventType(convertToolsModel);
    }
}
