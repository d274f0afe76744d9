/*
 * Lists starred local files after running them through the exists, mode, type, search and sort
 * steps. In searchOnly mode it runs a local search on the query instead, and an empty query gives
 * an empty list. filterParam, sortParam and the query are read when the pipeline is built, so each
 * setter calls refreshListLiveData to apply a change. isSourceEmpty checks the raw starred data,
 * not the filtered list.
 */
package com.syrotro.office.home.vm;

import android.text.TextUtils;

import androidx.databinding.ObservableField;

import com.syrotro.io.model.FileModel;
import com.syrotro.io.repository.source.LocalDataSourceImpl;
import com.syrotro.io.tools.RxSafeHelper;
import com.syrotro.office.home.util.FileModelSearchSortUtil;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class FileStarViewModel extends AbstractFileListViewModel {
    private MultipleFilesSelectViewModel multiFileSelectViewModel;
    /**
     * Starts as a default SortParam until updateSortParam replaces it.
     */
    private SortParam sortParam = new SortParam();

    public final ObservableField<String> searchContent = new ObservableField<>();
    private int filterParam = FileFilter.ALL;
    private boolean searchOnly = false;

    private void loadData() {
        // The multi-select model is notified before the load on every refresh path.
        if (multiFileSelectViewModel != null) {
            multiFileSelectViewModel.notifyDataRefresh();
        }
        Observable result;
        if (searchOnly) {
            if (TextUtils.isEmpty(searchContent.get())) {
                // An empty query in searchOnly mode gives an empty list without searching.
                result = Observable.just(new ArrayList<>());
            } else {
                result = localSearch(searchContent);
            }
        } else {
            result = Observable.just(true)
                    .map(new Function<Boolean, List<FileModel>>() {
                        @Override
                        public List<FileModel> apply(Boolean aBoolean) throws Exception {
                            return LocalDataSourceImpl.getInstance().getStarData();
                        }
                    })
                    .map(FileModelSearchSortUtil.filterExistsFunction())  //增加过滤列表中的文件是否存在
                    .map(FileModelSearchSortUtil.filterOnlyModeFunction())
                    .map(FileModelSearchSortUtil.getTypeFilterFunction(filterParam))
                    .map(FileModelSearchSortUtil.getSearchFunction(searchContent.get()))
                    .map(FileModelSearchSortUtil.getSortFunction(sortParam));
        }
        RxSafeHelper.bindOnUI(result
                , new UIViewModelObserver<List<FileModel>>(this) {
                    @Override
                    public void onNext(List<FileModel> list) {
                        // The list is set before the base observer's onNext runs.
                        listLiveData.setValue(list);
                        super.onNext(list);
                    }
                });
    }

    public void updateSortParam(SortParam sortParam) {
        this.sortParam = sortParam;
        refreshListLiveData();
    }

    public void updateFilterParam(int filterParam) {
        this.filterParam = filterParam;
        refreshListLiveData();
    }

    @Override
    public int getSelectableSize() {
        List<FileModel> data = listLiveData.getValue();
        if (data == null) return 0;
        int size = data.size();
        for (FileModel model : data) {
            if (model.isRoaming()) size--;
        }
        return size;

    }

    @Override
    public boolean isSourceEmpty() {
        return LocalDataSourceImpl.getInstance().getStarData().isEmpty();
    }

    @Override
    boolean isLocalRelative() {
        return true;
    }

    @Override
    boolean isRemoteRelative() {
        return false;
    }

    @Override
    public void refreshListLiveData() {
        loadData();
    }

    public FileStarViewModel setMultiFileSelectViewModel(MultipleFilesSelectViewModel selectViewModel) {
        multiFileSelectViewModel = selectViewModel;
        return this;
    }

    /**
     * Must be called before loading to switch loadData to local search.
     */
    public FileStarViewModel searchOnly() {
        this.searchOnly = true;
        return this;
    }

    public void doSearchRecent(String content) {
        searchContent.set(content);
        refreshListLiveData();
    }
}
