/*
 * Lists local files for one selected category and reloads when the category, search text, sort or
 * type filter changes. loadData builds an RxJava pipeline that fetches files by category, converts
 * them, drops files that no longer exist, searches, filters by type and sorts, then sets the
 * result on listLiveData. In search-only mode without searchPhone it runs localSearch instead, or
 * returns an empty list for empty text. searchOnly, searchPhone and setMultiFileSelectViewModel
 * return this so they can be chained, and the multi-select model is told to refresh before each
 * load.
 */
package com.syrotro.office.home.vm;

import android.text.TextUtils;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.syrotro.io.model.FileModel;
import com.syrotro.io.repository.FileRepository;
import com.syrotro.io.tools.FunctionUtils;
import com.syrotro.io.tools.RxSafeHelper;
import com.syrotro.office.home.util.FileModelSearchSortUtil;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class FileAllViewModel extends AbstractFileListViewModel
{

    private MultipleFilesSelectViewModel multiFileSelectViewModel;

    /**
     * selectType and currentSelect both start at 4, so a selectChanged call that still has the
     * default type does not reload.
     */
    public final ObservableInt selectType = new ObservableInt(4);
    private SortParam sortParam = new SortParam();
    /**
     * Same default mask as the cloud list, which its setAppType restores for unknown app types.
     */
    private int filterParam = 69905;

    private int currentSelect = 4;

    public final ObservableField<String> searchContent = new ObservableField<>();

    private boolean searchOnly = false;

    // 只需要搜索手机端的所有数据
    private boolean searchPhone =false;
    public FileAllViewModel searchOnly()
    {
        this.searchOnly = true;
        return this;
    }
    public FileAllViewModel searchPhone()
    {
        this.searchPhone = true;
        return this;
    }

    private void loadData()
    {
        if (multiFileSelectViewModel != null)
            multiFileSelectViewModel.notifyDataRefresh();
        // The local copy shadows the field, so the pipeline is built with the category in force
        // when loading starts.
        final int currentSelect = this.currentSelect;

        // searchPhone overrides searchOnly: with both set, the full category pipeline runs and the
        // search text is applied only as a filter inside it.
        Observable<List<FileModel>> observable = ((searchOnly&&!searchPhone)) ?
                (TextUtils.isEmpty(searchContent.get()) ? Observable.just((new ArrayList<>())) : localSearch(searchContent)) :
                Observable.just(currentSelect)
                        .map(val -> FileRepository.getInstance().getFiles(val))
                        .map(FunctionUtils.FunctionConventOfficeFiles)
                        .map(FunctionUtils.FunctionConventFiles)
                        .map(FileModelSearchSortUtil.filterExistsFunction())
                        .map(FileModelSearchSortUtil.filterOnlyModeFunction())
                        .map(sourcePeekFunction)
                        .map(FileModelSearchSortUtil.getSearchFunction(searchContent.get()))
                        .map(FileModelSearchSortUtil.getTypeFilterFunction(filterParam))
                        .map(FileModelSearchSortUtil.getSortFunction(sortParam));

        RxSafeHelper.bindOnYoZoUI(observable, new UIViewModelObserver<List<FileModel>>(this)
        {
            @Override
            public void onNext(List<FileModel> o)
            {
                super.onNext(o);
                // The list is set directly, replacing the previous one; nothing is merged.
                listLiveData.setValue(o);
            }


        });

    }

    @Override
    boolean isLocalRelative()
    {
        return true;
    }

    @Override
    boolean isRemoteRelative()
    {
        return false;
    }

    public void selectChanged()
    {
        final int newType = selectType.get();
        // Reloads only on a real change, e.g. selecting type 4 again does nothing.
        if (newType != currentSelect)
        {
            currentSelect = newType;
            loadData();
        }
    }

    @Override
    public int getSelectableSize()
    {
        // Roaming files are not counted as selectable: 10 items with 3 roaming give 7, and no list
        // yet gives 0.
        final List<FileModel> value = listLiveData.getValue();
        if (value == null)
        {
            return 0;
        }
        int size = value.size();
        for (FileModel fileModel : value)
        {
            if (fileModel.isRoaming())
            {
                --size;
            }
        }
        return size;
    }

    @Override
    public void refreshListLiveData()
    {
        loadData();
    }

    public void doSearch(String s)
    {
        // The text must be stored before loadData, because the pipeline reads searchContent when
        // it is built.
        searchContent.set(s);
        loadData();
    }

    public void updateSortParam(SortParam sortParam)
    {
        // Unlike the cloud list, a sort change reloads at once.
        this.sortParam = sortParam;
        refreshListLiveData();
    }

    public void updateFilterParam(int filterParam)
    {
        this.filterParam = filterParam;
        refreshListLiveData();
    }

    public FileAllViewModel setMultiFileSelectViewModel(MultipleFilesSelectViewModel multiFileSelectViewModel)
    {
        this.multiFileSelectViewModel = multiFileSelectViewModel;
        return this;
    }
}
