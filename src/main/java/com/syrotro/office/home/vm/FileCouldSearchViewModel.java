/*
 * Runs a cloud search by file name and publishes the matches to listLiveData. refreshListLiveData
 * first tells the attached multi-select model that data is changing, then loads only while logged
 * in. doLoadData turns the server response into a list, filters it, drops roaming, back and folder
 * entries, and posts the rest. An empty query posts an empty list without a request, unless
 * searchPhone() has enabled empty searches.
 */
package com.syrotro.office.home.vm;

import android.text.TextUtils;

import androidx.databinding.ObservableField;

import com.syrotro.io.model.FileModel;
import com.syrotro.io.remote.bean.response.YozoListResponse;
import com.syrotro.io.repository.source.RemoteDataSourceImpl;
import com.syrotro.io.tools.LoginUtil;
import com.syrotro.io.tools.RxSafeHelper;
import com.syrotro.office.home.util.FileModelSearchSortUtil;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class FileCouldSearchViewModel extends AbstractFileListViewModel {
    /**
     * Optional, set through setMultiFileSelectViewModel; it is notified before each refresh.
     */
    private MultipleFilesSelectViewModel multiFileSelectViewModel;
    /**
     * Set to true only by searchPhone(); nothing here resets it.
     */
    private boolean searchPhone = false;

    public final ObservableField<String> searchContent = new ObservableField<>();

    private void doLoadData() {
        // An empty query with searchPhone off skips the request and posts an empty list.
        if (TextUtils.isEmpty(searchContent.get()) && !searchPhone) {
            listLiveData.postValue(new ArrayList<>());
            return;
        }
        Observable<List<FileModel>> observable = RemoteDataSourceImpl
                .getInstance().getFileByFileName(searchContent.get(), "-1")
                .map(new Function<YozoListResponse, List<FileModel>>() {
                    @Override
                    public List<FileModel> apply(YozoListResponse response) throws Exception {
                        return response.dataList;
                    }
                }).map(FileModelSearchSortUtil.filterOnlyModeFunction())
                .map(new Function<List<FileModel>, List<FileModel>>() {
                    @Override
                    public List<FileModel> apply(List<FileModel> list) throws Exception {
                        if(list.isEmpty()){
                            return list;
                        }
                        //精简文件信息返回文件，
                        for (int i = list.size() - 1; i >=0; i--) {
                            FileModel model= list.get(i);
                            if (model.isRoaming() || model.isBack() || model.isFolder()) {
                                list.remove(model);
                            }
                        }

                        return list;
                    }
                });
        RxSafeHelper.bindOnUI(observable, new UIViewModelObserver<List<FileModel>>(this) {
            @Override
            public void onNext(List<FileModel> list) {
                super.onNext(list);
                // postValue is used, so observers get the list on the main thread.
                listLiveData.postValue(list);

            }
        });


    }

    /**
     * 允许在搜索内容为空时也加载数据
     */
    public FileCouldSearchViewModel searchPhone() {
        searchPhone = true;
        return this;
    }

    public void doSearchContent(String content) {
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
        return false;
    }

    @Override
    boolean isRemoteRelative() {
        return true;
    }

    @Override
    public void refreshListLiveData() {
        if (multiFileSelectViewModel != null) {
            multiFileSelectViewModel.notifyDataRefresh();
        }

        // When logged out, nothing loads and the previous list stays in place.
        if (LoginUtil.isLoginState()) {
            doLoadData();
        }
    }


    public FileCouldSearchViewModel setMultiFileSelectViewModel(MultipleFilesSelectViewModel selectViewModel) {
        this.multiFileSelectViewModel = selectViewModel;
        return this;
    }
}
