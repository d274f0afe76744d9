/*
 * Fetches the recycle bin listing from the server and publishes it as FileModel items. The
 * response text is parsed as JSON, and each element of its "result" array is read into a
 * RecycleFileModel through Gson and converted with FileModel.create. getFilesInTrash is only
 * another way to trigger the same refresh.
 */
package com.syrotro.office.home.vm;

import com.google.gson.Gson;
import com.syrotro.architecture.tools.Loger;
import com.syrotro.io.model.FileModel;
import com.syrotro.io.model.RecycleFileModel;
import com.syrotro.io.repository.source.RemoteDataSourceImpl;
import com.syrotro.io.tools.RxSafeHelper;
import com.syrotro.io.tools.RxSafeObserver;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class FileRecycleBinViewModel extends AbstractFileListViewModel {

    public void getFilesInTrash() {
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

        RxSafeHelper.bindOnYoZoUI(
                (RemoteDataSourceImpl.getInstance()).getFilesInTrash("0").filter(s -> {
                    Loger.i("response:" + s);
                    return true;
                }).map(JSONObject::new).map(e -> e.getJSONArray("result")).map(json -> {
                    List<FileModel> filegroup = new ArrayList<>();
                    for (int i = 0; i < json.length(); i++) {
                        String strJson = json.get(i).toString();
                        // Each element is re-serialized to a string and parsed on its own.
                        RecycleFileModel tragFileModel = new Gson().fromJson(strJson, RecycleFileModel.class);
                        FileModel mfileModel = FileModel.create(tragFileModel);
                        filegroup.add(mfileModel);
                    }
                    return filegroup;
                }), new RxSafeObserver<List<FileModel>>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(List<FileModel> list) {
                        super.onNext(list);
                        Loger.i("result:" + list.size());
                        // postValue hands the list to observers on the main thread.
                        listLiveData.postValue(list);
                    }
                });
    }
}
