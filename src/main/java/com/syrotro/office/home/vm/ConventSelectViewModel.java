/*
 * Loads local files for a picker list in a reactive chain and posts the result to listLiveData.
 * setSearchType chooses which file set the repository returns, and onSearch sets a keyword and
 * reloads. Files are dropped if they are cache files or no longer exist. Each file is marked
 * starred when its path matches a starred entry, then filtered by the keyword and sorted by
 * sortParam.
 */
package com.syrotro.office.home.vm;

import com.syrotro.io.IOModule;
import com.syrotro.io.model.FileModel;
import com.syrotro.io.model.OfficeFile;
import com.syrotro.io.repository.FileRepository;
import com.syrotro.io.repository.source.LocalDataSourceImpl;
import com.syrotro.io.tools.RxSafeHelper;
import com.syrotro.io.tools.RxSafeObserver;
import com.syrotro.office.home.util.FileModelSearchSortUtil;

import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ConventSelectViewModel extends AbstractFileListViewModel {

    private SortParam sortParam = new SortParam();
    /**
     * Search type passed to FileRepository.getFiles. It starts at 4 until setSearchType changes
     * it.
     */
    private int currentSelect = 4;
    /**
     * An empty keyword is passed to the search function when no search has been made.
     */
    private String keyContent = "";

    /**
     * 过滤缓存文件和不存在的文件
     *
     * @param filePath - 文件路径
     * @return – 是否过滤这个文件
     */
    private boolean isFilter(String filePath) {
        File file = new File(filePath);
        if (IOModule.isCacheFile(filePath)) {
            return true;
        }
        return !file.exists();
    }

    @Override
    public int getSelectableSize() {
        // Counts every listed file except roaming ones. Example: five files, two of them roaming,
        // gives 3. A list that has not loaded yet gives 0.
        List<FileModel> fileModels = listLiveData.getValue();
        if (null == fileModels) {
            return 0;
        }
        int size = fileModels.size();
        for (FileModel fileModel : fileModels) {
            if (fileModel.isRoaming()) {
                size--;
            }
        }
        return size;
    }

    @Override
    boolean isLocalRelative() {
        return true;
    }

    @Override
    boolean isRemoteRelative() {
        return false;
    }

    /**
     * Reads currentSelect, keyContent and sortParam when called, so changes to them take effect
     * only on the next call.
     */
    public void loadData() {
        RxSafeHelper.bindOnYoZoUI(Observable.just(this.currentSelect)
                .map(searchType -> FileRepository.getInstance().getFiles(searchType))
                .map(officeFiles -> {
                    List<File> localFiles = new ArrayList<>();
                    for (OfficeFile officeFile : officeFiles) {
                        String filePath = officeFile.getFilePath();
                        if (isFilter(filePath)) {
                            continue;
                        }
                        localFiles.add(new File(filePath));
                    }
                    return localFiles;
                })
                .map(list -> {
                    List<FileModel> fileModels = new ArrayList<>();
                    //添加星标文件
                    List<FileModel> starDate = LocalDataSourceImpl.getInstance().getStarData();
                    final List<String> stars = new ArrayList<>();
                    for (FileModel starFile : starDate) {
                        stars.add(starFile.getDisplayPath());
                    }
                    for (File file : list) {
                        // Star state comes from an exact string match between a starred entry's
                        // display path and File.getPath. A path written differently for the same
                        // file is not marked.
                        fileModels.add(FileModel.from(file, stars.contains(file.getPath())));
                    }
                    return fileModels;
                })
                .map(FileModelSearchSortUtil.filterExistsFunction())
                .map(FileModelSearchSortUtil.getSearchFunction(keyContent))
                .map(FileModelSearchSortUtil.getSortFunction(sortParam)), new RxSafeObserver<List<FileModel>>() {
            @Override
            public void onNext(List<FileModel> fileModels) {
                super.onNext(fileModels);
                listLiveData.postValue(fileModels);
            }
        });
    }

    public void onSearch(String searchContent) {
        keyContent = searchContent;
        loadData();
    }

    @Override
    public void refreshListLiveData() {
        loadData();
    }

    /**
     * Only stores the index and does not reload. loadData or refreshListLiveData must be called
     * afterwards for the list to change.
     */
    public void setSearchType(int index) {
        currentSelect = index;
    }
}
