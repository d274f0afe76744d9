/*
 * Builds the list of folders shown as common folders and publishes it through
 * commonFolderLiveData. loadList creates five fixed entries under NavigateFolder.ROOT_PATH, typed
 * 0 to 4 in display order, then appends folders kept by the local data source. removePosData
 * removes one entry from that storage and from a copy of the current list. Both methods finish
 * with postValue, so observers get the new list on the main thread.
 */
package com.syrotro.office.home.vm;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.syrotro.architecture.ArchCore;
import com.syrotro.io.model.CommonFolderInfo;
import com.syrotro.io.repository.source.LocalDataSourceImpl;
import com.syrotro.office.home.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CommonFoldersViewModel extends ViewModel {
    /**
     * Starts as an empty list rather than null, so removePosData can copy getValue() before
     * loadList has ever posted.
     */
    public final MutableLiveData<List<CommonFolderInfo>> commonFolderLiveData = new MutableLiveData<>(new ArrayList<>());

    /**
     * Each call rebuilds the list from scratch, so calling it twice gives the same fixed entries,
     * not duplicates. Only the stored folders can differ between calls.
     */
    public void loadList() {
        List<CommonFolderInfo> list = new ArrayList<>();
        CommonFolderInfo commonFolderInfo = new CommonFolderInfo();
        commonFolderInfo.setName(ArchCore.getString(R.string.yozo_ui_openinfo_myfolder));
        commonFolderInfo        .setPath(NavigateFolder.ROOT_PATH + "/Documents");
        commonFolderInfo.setType(0);
        list.add(commonFolderInfo);

        CommonFolderInfo commonFolderInfo1 = new CommonFolderInfo();
        commonFolderInfo1.setName(ArchCore.getString(R.string.yozo_ui_openinfo_download));
        commonFolderInfo1        .setPath(NavigateFolder.ROOT_PATH + "/Download");
        commonFolderInfo1.setType(1);
        list.add(commonFolderInfo1);

            CommonFolderInfo commonFolderInfo2 = new CommonFolderInfo();
            commonFolderInfo2.setName(ArchCore.getString(R.string.yozo_ui_openinfo_qq));
            // The directory is picked when the list is built: the path under Android/data is used
            // if it exists on disk, otherwise the one under the root's tencent folder. It is not
            // checked again until the next loadList.
            commonFolderInfo2.setPath(new File(NavigateFolder.ROOT_PATH + "/Android/data/com.tencent.mobileqq/Tencent/QQfile_recv").exists() ?
                    NavigateFolder.ROOT_PATH + "/Android/data/com.tencent.mobileqq/Tencent/QQfile_recv" : NavigateFolder.ROOT_PATH + "/tencent/QQfile_recv");
            commonFolderInfo2.setType(2);
            list.add(commonFolderInfo2);

        CommonFolderInfo commonFolderInfo3 = new CommonFolderInfo();
        commonFolderInfo3.setName(ArchCore.getString(R.string.yozo_ui_openinfo_tim));
        commonFolderInfo3.setPath(NavigateFolder.ROOT_PATH + "/tencent/TIMfile_recv");
        commonFolderInfo3.setType(3);
        list.add(commonFolderInfo3);

            CommonFolderInfo commonFolderInfo4 = new CommonFolderInfo();
            commonFolderInfo4.setName(ArchCore.getString(R.string.yozo_ui_openinfo_wechat));
            commonFolderInfo4.setPath(NavigateFolder.ROOT_PATH + "/tencent/MicroMsg/Download");
            commonFolderInfo4.setType(4);
            list.add(commonFolderInfo4);

        // Stored folders always come after the five fixed entries, so the positions passed to
        // removePosData count them too.
        list.addAll(LocalDataSourceImpl.getInstance().getLocalFolds());
        commonFolderLiveData.postValue(list);
    }

    /**
     * itemPosition indexes the current posted list, fixed entries included. An out-of-range index
     * throws in list.get before anything is deleted from storage. Changes go to a fresh copy, so
     * observers receive a new list instance instead of a mutated one.
     */
    public void removePosData(int itemPosition) {
        List<CommonFolderInfo> list = new ArrayList<>();
        list.addAll(commonFolderLiveData.getValue());
        LocalDataSourceImpl.getInstance().deleteCommonFolder(list.get(itemPosition));
        list.remove(itemPosition);
        commonFolderLiveData.postValue(list);
    }
}
