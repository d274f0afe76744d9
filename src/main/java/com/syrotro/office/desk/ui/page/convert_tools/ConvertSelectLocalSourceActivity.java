/*
 * Lists local folders and files for a conversion tool, showing only the formats that tool accepts.
 * It builds on AbstractConvertSelectSourceActivity. onCreate picks srcType from the tool type and
 * installs a filter on FolderLocalListViewModel that uses it. It then starts listing at the root
 * path and binds the adapter, empty view, select-all flag and folder taps to the view model's
 * list.
 */
package com.syrotro.office.desk.ui.page.convert_tools;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.syrotro.io.file.BaseFileConfig;
import com.syrotro.io.model.FileModel;
import com.syrotro.office.desk.adapter.FileListAdapter;
import com.syrotro.office.home.ui.NavigateFolderHelper;
import com.syrotro.office.home.vm.FolderLocalListViewModel;

import java.util.List;
import java.util.Objects;

public class ConvertSelectLocalSourceActivity extends AbstractConvertSelectSourceActivity {
    /**
     * Filter mode read by the filter lambda; 4 falls into the filter's default case, which lets
     * only folders through.
     */
    private int srcType = 4;
    private FolderLocalListViewModel localWithFileListViewModel;

    @Override
    public FileListAdapter offerAdapter() {
        return new FileListAdapter(this).convertSelectListMode();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        localWithFileListViewModel = ViewModelProviders.of(this).get(FolderLocalListViewModel.class);
        int convertType = convertToolsModel.getToolType();

        // Same mapping as the convert select page: 1 to 4 give 5, 5 gives 1, 6 gives 3, 7 gives 2,
        // and any other value gives 4.
        switch (convertType) {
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

        // Keeps any directory whose name does not start with a dot, then matches files by
        // extension for srcType. For example, tool type 5 shows report.docx but not report.pdf,
        // and PDFs show only when BaseFileConfig.SUPPORT_PDF is true. The match is case-sensitive,
        // so REPORT.DOCX is hidden.
        localWithFileListViewModel.setFileFilter(file -> {
            String name = file.getName();
            if (file.isDirectory() && !name.startsWith(".")) {
                return true;
            }
            switch (srcType) {
                case 1:
                    return name.endsWith(".doc") || name.endsWith(".docx");
                case 2:
                    return name.endsWith(".xls") || name.endsWith(".xlsx");
                case 3:
                    return name.endsWith(".ppt") || name.endsWith(".pptx");
                case 5:
                    return BaseFileConfig.SUPPORT_PDF && name.endsWith(".pdf");
                default:
                    return false;
            }
        });
        NavigateFolderHelper.setRootFolderChangedCallback(mBinding.folder, localWithFileListViewModel);
        // The filter is installed before initByRootPath starts the listing.
        localWithFileListViewModel.initByRootPath();
        adapter.registerLiveData(localWithFileListViewModel.listLiveData, this);
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                List<FileModel> selected = adapter.getSelected();
                // requireNonNull throws if the adapter reports a change before the view model has
                // a list value.
                if (Objects.requireNonNull(localWithFileListViewModel.listLiveData.getValue()).size() == selected.size()) {
                    multiFileSelectViewModel.selectAllFlag.set(true);
                } else {
                    multiFileSelectViewModel.selectAllFlag.set(false);
                }
                multiFileSelectViewModel.selectFileList.postValue(selected);
            }
        });
        localWithFileListViewModel.listLiveData.observe(this, list -> mBinding.emptyView.setVisibility(list.isEmpty() ?
                View.VISIBLE : View.GONE));


        // Only folder taps navigate, opening the folder in the view model.
        adapter.setOnItemClickListener(new FileListAdapter.SimpleOnItemClickListener() {
            @Override
            public void onItemClick(FileModel fileModel, int position) {
                if (fileModel.isFolder()) {
                    localWithFileListViewModel.open(fileModel);
                }
            }
        });

        conventTaskViewModel.setConventType(convertToolsModel);
    }
}
