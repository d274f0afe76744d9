/*
 * Loads recently used files, local first and then cloud, and merges them into one list sorted
 * newest first. The local and remote steps both append their raw results to allList, which
 * concatCall clears before each load. The loader's observer builds up the emitted lists, runs the
 * exists, mode, type and search filters, and publishes each stage. It counts emissions in step, so
 * loading ends only after both sources report. In searchOnly mode it instead runs a local search
 * on the query and expects a single emission.
 */
package com.syrotro.office.home.vm;

import android.text.TextUtils;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.syrotro.architecture.manager.AppLiveDataManager;
import com.syrotro.architecture.manager.AsynTaskInfo;
import com.syrotro.architecture.tools.Loger;
import com.syrotro.io.IOModule;
import com.syrotro.io.exception.ApiException;
import com.syrotro.io.exception.ExceptionFactory;
import com.syrotro.io.model.FileModel;
import com.syrotro.io.remote.bean.response.YozoListResponse;
import com.syrotro.io.repository.source.LocalDataSourceImpl;
import com.syrotro.io.repository.source.RemoteDataSourceImpl;
import com.syrotro.io.tools.LoginUtil;
import com.syrotro.io.tools.RxSafeHelper;
import com.syrotro.io.tools.RxSafeObserver;
import com.syrotro.office.home.util.FileModelSearchSortUtil;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FileRecentViewModel extends AbstractFileListViewModel {


    private MultipleFilesSelectViewModel multipleFilesSelectViewModel;

    /**
     * FileFilter bit set, passed to the type filter on each load; change it with
     * updateFilterParam.
     */
    private int filterParam = FileFilter.ALL;
    private boolean searchOnly = false;

    /**
     * Raw, unfiltered records from both sources for the current load, including cloud cache files
     * that the displayed list leaves out.
     */
    public final MutableLiveData<List<FileModel>> allList = new MutableLiveData<>(new ArrayList<>());

    public final ObservableField<String> searchContent = new ObservableField<>();
    /**
     * A single ArrayList, so every fallback emits that same list object.
     */
    private Observable<List<FileModel>> emptyList = Observable.just(new ArrayList<>());


    /**
     * 依次合并本地与云端的最近使用记录
     */
    private Observable<List<FileModel>> concatCall(String count) {
        if (allList.getValue() == null) {
            allList.setValue(new ArrayList<>());
        }
        allList.getValue().clear();
        // concat subscribes to the remote source only after the local one completes, so local
        // records always come first in allList and in the observer.
        return Observable.concat(getLocalRecentlyUsedFile(count), getRemoteRecentlyUsedFile(count));
    }

    /**
     * 获取本地最近使用记录
     */
    private Observable<List<FileModel>> getLocalRecentlyUsedFile(String count) {
        return Observable.just(count)
                .map((String t) -> LocalDataSourceImpl.getInstance().getOpenData())
                .map(models -> {
                    //联合查询时给第一步的结果赋值
                    if (allList.getValue() == null) {
                        allList.setValue(new ArrayList<>());
                    }
                    allList.getValue().addAll(models);
                    return models;
                }).onErrorResumeNext(throwable -> emptyList);
    }

    /**
     * 获取远程（云端）的使用或最近操作的记录
     */
    private Observable<List<FileModel>> getRemoteRecentlyUsedFile(String count) {
        // When logged out, only one real list (the local one) is loaded; emptyList still emits, so
        // the observer still sees two emissions.
        if (!LoginUtil.isLoginState(IOModule.getContext())) {
            return emptyList;
        }

        Observable<List<FileModel>> result;
        result = RemoteDataSourceImpl
                .getInstance().getRecentlyUsedFile(count)
                .map((YozoListResponse<FileModel> response) -> {
                    List<FileModel> fileModelList = new ArrayList<>();
                    if (allList.getValue() == null) {
                        allList.setValue(new ArrayList<>());
                    }
                    // Every remote record goes into allList, even those skipped below.
                    allList.getValue().addAll(response.dataList);
                    for (FileModel fileModel : response.dataList) {
                        if (IOModule.isCacheFile(fileModel.getDisplayPath())) continue;
                        fileModel.setCloud(true);
                        fileModel.setFileFrom("recent");
                        fileModelList.add(fileModel);
                        // Keeps at most 30 records that are not cache files; the rest are dropped.
                        if (fileModelList.size() == 30) break;
                    }
                    return fileModelList;
                }).onErrorResumeNext(throwable -> {
                    ApiException apiException = ExceptionFactory.create(throwable);
                    // Error codes 502, 207 and 401 post a login_invalid task. Every failure then
                    // emits an empty list, so the remote error never reaches the observer.
                    if (apiException.getErrorCode() == 502 || apiException.getErrorCode() == 207 || apiException.getErrorCode() == 401) {
                        AppLiveDataManager.getInstance().asynTaskLiveData.postValue(new AsynTaskInfo(AsynTaskInfo.Type.login_invalid));
                        Loger.d("登录失效：" + "onError:" + apiException.getErrorMsg());
                    }
                    return emptyList;
                });

        return result;
    }

    private void loadData() {

        Observable result;
        if (searchOnly) {
            if (TextUtils.isEmpty(searchContent.get())) {
                result = Observable.just(new ArrayList<>());
            } else {
                // localSearch comes from the base class; its single emission is why step starts at
                // 1 in this mode.
                result = localSearch(searchContent);
            }
        } else {
            // "-1" is passed as the count to both sources.
            result = concatCall("-1");
        }

        RxSafeHelper.bindOnYoZoUI(result, new UIViewModelObserver<List<FileModel>>(this) {
            private List<FileModel> mListResp = new ArrayList<>();

            // Two emissions are expected: one from the local source and one from the remote
            // source.
            private static final int FINISH_STEP = 2;
            private int step = 0;

            @Override
            public void onBegin() {
                // searchOnly starts at 1, so its single emission reaches FINISH_STEP.
                step = 0;
                if (searchOnly) {
                    step = 1;
                }
                mListResp.clear();
                // Posts the cleared list so the previous results vanish at once.
                listLiveData.postValue(mListResp);
                super.onBegin();
            }

            @Override
            public void onError(Throwable e) {
                // Forcing FINISH_STEP lets onRelease call the base release after an error.
                step = FINISH_STEP;
                super.onError(e);
                ApiException apiException = ExceptionFactory.create(e);
                if (apiException.getErrorCode() == 502 || apiException.getErrorCode() == 207 || apiException.getErrorCode() == 401) {
                    AppLiveDataManager.getInstance().asynTaskLiveData.
                            postValue(new AsynTaskInfo(AsynTaskInfo.Type.login_invalid));
                }
            }

            @Override
            public void onNext(List<FileModel> list) {
                super.onNext(list);
                // Locks on this observer so that adding and sorting are not interleaved.
                synchronized (this) {
                    mListResp.addAll(list);

                    // Sorts by time, newest first, e.g. times 100, 300, 200 become 300, 200, 100.
                    Collections.sort(mListResp, (o1, o2) -> Long.valueOf(o2.getTime())
                            .compareTo(Long.valueOf(o1.getTime())));
                    // Filters run on the whole merged list each time, so the second emission
                    // republishes local and cloud items together.
                    RxSafeHelper.bindSameUI(Observable.just(mListResp)
                            .map(FileModelSearchSortUtil.filterExistsFunction())
                            .map(FileModelSearchSortUtil.filterOnlyModeFunction())
                            .map(FileModelSearchSortUtil.getTypeFilterFunction(filterParam)) //过滤文件类型
                            .map(FileModelSearchSortUtil.getSearchFunction(searchContent.get())), new RxSafeObserver<List<FileModel>>() {
                        @Override
                        public void onNext(List<FileModel> fileModels) {
                            step++;
                            listLiveData.setValue(fileModels);
                            if(!fileModels.isEmpty()){
                                // Marks the source non-empty once any stage shows an item after
                                // filtering; it is never set back to true here.
                                isSourceEmpty = false;
                            }
                            // At the second stage, step is reset to 0 and the loading state ends.
                            if (step == FINISH_STEP) {
                                step = 0;
                                uiLoadingEnd();
                            }
                            super.onNext(fileModels);
                        }
                    });
                }

            }

            @Override
            public void onRelease() {
                // The base release runs only while step equals FINISH_STEP at that moment.
                if (step == FINISH_STEP) {
                    super.onRelease();
                }
            }
        });
    }


    public void doSearchRecent(String content) {
        searchContent.set(content);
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
    boolean isLocalRelative() {
        return true;
    }

    @Override
    boolean isRemoteRelative() {
        return true;
    }

    @Override
    public void refreshListLiveData() {

        // The multi-select model is told about the refresh before the reload starts.
        if (multipleFilesSelectViewModel != null) {
            multipleFilesSelectViewModel.notifyDataRefresh();
        }

        loadData();
    }

    public FileRecentViewModel setMultipleFilesSelectViewModel(MultipleFilesSelectViewModel selectViewModel) {
        multipleFilesSelectViewModel = selectViewModel;
        return this;
    }

    /**
     * Must be called before loading; it switches loadData to local search and changes how many
     * emissions are expected.
     */
    public FileRecentViewModel searchOnly() {
        this.searchOnly = true;
        return this;
    }

    public void updateFilterParam(int filterParam) {
        this.filterParam = filterParam;
        refreshListLiveData();
    }
}
