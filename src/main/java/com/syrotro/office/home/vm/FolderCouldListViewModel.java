/*
 * Lists a remote folder's contents page by page. folderDir holds the chain of opened folders, and
 * its last entry decides the request path. Every reload goes through doLoadData, which fetches a
 * page and merges it with the shown list for later pages. It then sorts, moves roaming and backup
 * entries to the front and posts the result to listLiveData. open, close and navigateFolder change
 * folderDir and reload from page 1, while loadMoreData raises page instead.
 */
package com.syrotro.office.home.vm;

import android.text.TextUtils;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.lifecycle.MutableLiveData;

import com.syrotro.architecture.tools.Loger;
import com.syrotro.io.model.CouldFileList;
import com.syrotro.io.model.FileModel;
import com.syrotro.io.repository.source.RemoteDataSourceImpl;
import com.syrotro.io.tools.LoginUtil;
import com.syrotro.io.tools.RxSafeHelper;
import com.syrotro.office.home.util.FileModelSearchSortUtil;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class FolderCouldListViewModel extends AbstractFileListWithNavigationViewModel {

    /**
     * 读取页码
     */
    private int page = 1;
    /**
     * 当前打开文件夹层级
     */
    private final ObservableList<FileModel> folderDir = new ObservableArrayList<>();


    private SortParam sortParam = new SortParam();

    {
        // Each fetched list is re-sorted locally, newest first by time.
        sortParam.asc = false;
        sortParam.sortBy = SortBy.time;
    }

    public final MutableLiveData<Throwable> error = new MutableLiveData<>();

    /**
     * A fresh Date is posted whenever a page comes back empty, so observers see a new value even
     * for two empty pages in a row.
     */
    public final MutableLiveData<Date> loadNoMore = new MutableLiveData<>(null);

    private String appType = "-1";

    public final MutableLiveData<Date> quitAction = new MutableLiveData<>();

    private void doLoadData() {
        // Captured so the lambda below tests the page this request was made for, even if page
        // changes before the response arrives.
        final int requestPage = page;
        Observable<List<FileModel>> loadUserFileInfoList = RemoteDataSourceImpl.getInstance()
                .getFileModelListFromType(getPath(), appType, "mtime", "desc", String.valueOf(requestPage))
                .map(CouldFileList::getList)
                .map(fileModels -> {
                    if (fileModels.isEmpty()) {
                        loadNoMore.postValue(new Date());
                    }
                    // For later pages the new items go before those already shown; the sort step
                    // that follows reorders the merged list anyway.
                    if (requestPage != 1) {
                        //not first load
                        List<FileModel> currentList = listLiveData.getValue();

                        if (currentList != null) {
                            fileModels.addAll(currentList);
                        }

                    }
                    return fileModels;
                });
        RxSafeHelper.bindOnUI(loadUserFileInfoList
                        .map(FileModelSearchSortUtil.getSortFunction(sortParam))
                        .map(fileModels -> {
                            if (fileModels.isEmpty()) {
                                return fileModels;
                            }
                            // 漫游和备份项排在最前
                            List<FileModel> newFirstList = new ArrayList<>();
                            // Stable partition: roaming or backup items keep their sorted order at
                            // the front. Removing while indexing needs i-- so the item shifted
                            // into slot i is not skipped. Example: [A roaming, B, C backup] gives
                            // [A, C], then B is appended, giving [A, C, B].
                            for (int i = 0; i < fileModels.size(); i++) {
                                FileModel fileModel = fileModels.get(i);
                                if (fileModel.isRoaming() || fileModel.isBack()) {
                                    newFirstList.add(fileModel);
                                    fileModels.remove(fileModel);
                                    i--;
                                }
                            }
                            newFirstList.addAll(fileModels);
                            return newFirstList;
                        }),
                new UIViewModelObserver<List<FileModel>>(this) {

                    // On a name match it calls open, which pushes that folder and starts a new
                    // load. fileNameToNav is cleared whether or not a match is found, so a target
                    // name applies to one result only.
                    private boolean hasAutoNav(List<FileModel> fileModels) {
                        if (!TextUtils.isEmpty(fileNameToNav)) {
                            for (FileModel fileModel : fileModels) {
                                if (fileNameToNav.equals(fileModel.getName())) {
                                    open(fileModel);
                                    fileNameToNav = null;
                                    return true;
                                }
                            }
                            fileNameToNav = null;
                        }
                        return false;
                    }

                    @Override
                    public void onBegin() {
                        super.onBegin();
                        // Clears the previous error at the start of each load so it does not
                        // linger beside new data.
                        error.setValue(null);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        error.setValue(e);
                    }

                    @Override
                    public void onNext(List<FileModel> fileModels) {
                        // When auto-navigation fires, this result is dropped; the next list comes
                        // from the folder just opened.
                        if (hasAutoNav(fileModels)) {
                            return;
                        }
                        super.onNext(fileModels);
                        listLiveData.postValue(fileModels);

                    }
                });
    }

    @Override
    public boolean close() {
        // Returns false at the root so the caller can handle back itself.
        if (this.folderDir.isEmpty()) {
            return false;
        }

        this.folderDir.remove(this.folderDir.size() - 1);
        disableSaveFolderDirScroll();
        refreshListLiveData();
        return true;

    }

    public boolean existsName(String folderName) {
        List<FileModel> currentList = listLiveData.getValue();
        if (currentList != null) {
            for (FileModel fileModel : currentList) {
                if (fileModel.getName().equals(folderName)) {
                    return true;
                }

            }
        }
        return false;
    }

    public String getCurrentFileModelFileId() {
        if (this.folderDir.isEmpty()) {
            return "0";
        }
        return this.folderDir.get(this.folderDir.size() - 1).getFileId();
    }


    @Override
    public ObservableList<FileModel> getFolderDir() {
        return folderDir;
    }

    public String getPath() {
        if (this.folderDir.isEmpty()) {
            return "/";
        } else {
            FileModel fileModel = this.folderDir.get(this.folderDir.size() - 1);
            // Example: display path "/docs/" and name "a" give "/docs/a".
            return fileModel.getDisplayPath() + fileModel.getName();
        }
    }

    @Override
    public int getSelectableSize() {
        List<FileModel> currentList = listLiveData.getValue();
        if (currentList == null) {
            return 0;
        }
        // Counts every item except roaming ones; five items with two roaming give 3.
        int filterRoamingSize = currentList.size();
        for (FileModel fileModel : currentList) {
            boolean isRoaming = fileModel.isRoaming();
            if (isRoaming) {
                filterRoamingSize--;
            }
        }
        return filterRoamingSize;
    }

    public void initLoad() {
        // Unlike loadData, this also returns to the root before fetching page 1.
        folderDir.clear();
        page = 1;
        doLoadData();
    }

    @Override
    boolean isLocalRelative() {
        return false;
    }

    @Override
    boolean isRemoteRelative() {
        return true;
    }

    /**
     * 当前folder 发生了变化，从新读取 ，重置分页
     */
    public void loadData() {
        page = 1;
        doLoadData();
    }


    /**
     * 读取本folder下一页的fileModel 并显示
     */
    public void loadMoreData() {
        page++;
        doLoadData();
    }

    @Override
    public void navigateFolder(int type) {
        // type is the number of folder entries to keep; any negative value asks the screen to quit
        // instead.
        if (type < 0) {
            quitAction.postValue(new Date());
            Loger.e("error call");
            return;
        }

        if (folderDir.isEmpty()) {
            return;
        }
        // Example: with three entries and type 1 only the first remains; type 0 returns to the
        // root.
        while (folderDir.size() > type) {
            this.folderDir.remove(this.folderDir.size() - 1);
        }
        disableSaveFolderDirScroll();
        refreshListLiveData();
    }


    @Override
    public void open(FileModel fileModel) {
        this.folderDir.add(fileModel);
        disableSaveFolderDirScroll();
        refreshListLiveData();

    }

    private String fileNameToNav;

    public void refreshDataThenNavigateByName(String name) {
        fileNameToNav = name;
        refreshListLiveData();

    }

    @Override
    public void refreshListLiveData() {
        // When not logged in nothing is fetched and page stays unchanged.
        if (!LoginUtil.isLoginState()) {
            return;
        }
        page = 1;
        doLoadData();
    }
}
