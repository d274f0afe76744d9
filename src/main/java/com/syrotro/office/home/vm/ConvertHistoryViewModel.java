/*
 * Shows conversion history as a file list. On refresh it reads every stored
 * ConvertFileHistoryModel newest first, ordered by "time desc", converts each one with convertData
 * and posts the list to listLiveData.
 */
package com.syrotro.office.home.vm;

import com.syrotro.io.model.FileModel;
import com.syrotro.io.model.convent.ConvertFileHistoryModel;
import com.syrotro.io.repository.source.LocalDataSourceImpl;
import com.syrotro.io.tools.RxSafeHelper;
import com.syrotro.io.tools.RxSafeObserver;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class ConvertHistoryViewModel extends AbstractFileListViewModel {
    @Override
    public int getSelectableSize() {
        // Always 0, so nothing in this list counts as selectable.
        return 0;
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
        // The repository query and the conversion run inside the observable chain. The result
        // reaches the list only through postValue in onNext.
        RxSafeHelper.bindOnUI(Observable.just(true)
                .map(b -> LocalDataSourceImpl.getInstance().getOrderData(ConvertFileHistoryModel.class, "time desc"))
                .map(models -> {
                    List<FileModel> list = new ArrayList<>();
                    for (ConvertFileHistoryModel convertFileHistoryModel : models) {
                        list.add(convertFileHistoryModel.convertData());
                    }
                    return list;
                }), new RxSafeObserver<List<FileModel>>() {

            @Override
            public void onNext(List<FileModel> fileModels) {
                super.onNext(fileModels);
                listLiveData.postValue(fileModels);
            }
        });
    }


}
