/*
 * Pages through the signed-in user's cloud documents one folder at a time, with search, sort and
 * type filtering. folderDir works as a navigation stack: open pushes a folder, close and
 * navigateFolder pop folders, and each change only stamps refreshDataCam. refreshListLiveData
 * resets to page 1 and loadMoreData moves to the next page, and both call doLoadData. doLoadData
 * lists the folder from getPath, or searches by name when search text is set, then filters, sorts
 * and moves roaming and backup files to the front before posting to listLiveData. setAppType
 * chooses the app type and a matching filter mask, and updateCouldUseInfo formats used and total
 * cloud space.
 */
package com.syrotro.office.home.vm;

import android.text.TextUtils;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.lifecycle.MutableLiveData;

import com.syrotro.architecture.tools.Loger;
import com.syrotro.io.api.AppInfoManager;
import com.syrotro.io.model.FileModel;
import com.syrotro.io.remote.bean.response.LoginResp;
import com.syrotro.io.repository.source.RemoteDataSourceImpl;
import com.syrotro.io.tools.LoginUtil;
import com.syrotro.io.tools.RxSafeHelper;
import com.syrotro.io.tools.RxSafeObserver;
import com.syrotro.office.home.util.FileModelSearchSortUtil;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 云文档业务的ViewModel
 *
 */
public class FileCloudViewModel extends AbstractFileListWithNavigationViewModel
{


    private MultipleFilesSelectViewModel multiFileSelectViewModel;

    /**
     * One-based page number: refreshListLiveData resets it to 1 and loadMoreData raises it.
     */
    private int page = 1;

    private int filterParam = 69905;
    public final ObservableList<FileModel> folderDir = new ObservableArrayList<>();
    private SortParam sortParam = new SortParam();

    /**
     * 用于界面刷新通知
     */
    public ObservableField<Date> refreshDataCam = new ObservableField<>();

    // 用于根据名称，搜索文档
    public final ObservableField<String> searchContent = new ObservableField<>();

    /**
     * Set only by folder paging, to true when the last page came back full; a name search leaves
     * it unchanged.
     */
    public final ObservableBoolean canLoadMore = new ObservableBoolean(true);

    /**
     * 错误信息
     */
    public final MutableLiveData<Throwable> error = new MutableLiveData<>();

    /**
     * Filled from each folder listing response; it stays null until the first folder load, and
     * name searches do not change it.
     */
    private String currentRootPath;// 当前列表的根路径

    private String appType = "-1";//默认-1是云文档所有

    //云端容量(文字形式)
    public final ObservableField<String> cloudTextContent = new ObservableField<>("");



    private void doLoadData()
    {

        Observable<List<FileModel>> observable;

        // When logged out, an empty list still passes through the filter and sort steps below.
        if (!LoginUtil.isLoginState())
        {
            observable = Observable.just(new ArrayList<>());
        }
        else
        {
            Observable< List<FileModel>> fileModelListObservable;
            // A name search ignores the current folder and page and takes the whole dataList of
            // the response.
            if (!TextUtils.isEmpty(searchContent.get())){
                 fileModelListObservable = RemoteDataSourceImpl.getInstance()
                        .getFileByFileName(searchContent.get(), appType).map(yozoListResponse1 -> yozoListResponse1.dataList);

            }else {
            FileCloudViewModel viewModel = this;
            // The page is captured when the pipeline is built, so the merge below uses the page
            // that was requested even if page changes before the response arrives.
            final int requestPage = page;
                fileModelListObservable= RemoteDataSourceImpl.getInstance()
                    .getFileModelListFromType(getPath(), appType, "mtime", "desc", String.valueOf(page))
                    .map(yozoFileInfos ->{
                         currentRootPath = yozoFileInfos.getRootPath();
                        return yozoFileInfos.getList();
                    }).map(yozoFileInfos->{
                        List<FileModel> value = viewModel.listLiveData.getValue();
                        // A short or empty page ends paging; a page of exactly DeskCloudPageSize
                        // items keeps canLoadMore true, so one more request may come back empty.
                        if (!yozoFileInfos.isEmpty()&&yozoFileInfos.size()==RemoteDataSourceImpl.DeskCloudPageSize){
                            canLoadMore.set(true);
                        }else {
                            canLoadMore.set(false);
                        }
                        // 加载更多时拼接到已有列表
                        if (requestPage != 1&&value!=null) {
                            List<FileModel> merged = new ArrayList<>(value);
                            merged.addAll(yozoFileInfos);
                            yozoFileInfos = merged;
                        }
                        return yozoFileInfos;
                    });


            }


            observable = fileModelListObservable;


        }

        // These steps run on every load, so the search text also filters remote listing results
        // locally.
        observable = observable.map(sourcePeekFunction)
                .map(FileModelSearchSortUtil.getSearchFunction(searchContent.get()))
                .map(FileModelSearchSortUtil.getTypeFilterFunction(filterParam))
                .map(FileModelSearchSortUtil.getSortFunction(sortParam))
                .map(FileModelSearchSortUtil.filterOnlyModeFunction())
                .map(list -> {
                    if(list.isEmpty()) {
                        return list;
                    } else {
                        // 漫游和备份文件排在前面
                        List<FileModel> roamings = new ArrayList<>();

                        // The loop walks backwards so that removals do not shift unvisited
                        // indexes, which reverses the moved files: sorted [A roaming, B, C
                        // roaming] becomes [C, A, B].
                        for(int i=list.size()-1; i>=0; i--) {
                            FileModel model = list.get(i);
                            if(model.isRoaming() || model.isBack()) {
                                roamings.add(model);
                                list.remove(model);
                            }
                        }
                        roamings.addAll(list);
                        return roamings;
                    }
                });


        RxSafeHelper.bindOnUI(observable, new UIViewModelObserver<List<FileModel>>(this)
        {
            // Holds this request's failure so onRelease can publish it; it stays null on success.
            private Throwable e = null;

            @Override
            public void onBegin()
            {
                super.onBegin();
            }

            @Override
            public void onError(Throwable e)
            {
                this.e = e;
                super.onError(e);
            }

            @Override
            public void onNext(List<FileModel> files)
            {
                super.onNext(files);
                // postValue delivers the list to observers on the main thread.
                listLiveData.postValue(files);
            }

            @Override
            public void onRelease()
            {
                super.onRelease();
                // Published on every release, so a successful load sets error to null and clears
                // an earlier failure.
                error.setValue(e);
            }
        });


    }


    /**
     * Path of the innermost open folder, built by string concatenation, e.g. display path "/docs/"
     * plus name "a" gives "/docs/a"; at the root it is "/".
     */
    private String getPath()
    {
        String path = "/";
        if (!folderDir.isEmpty())
        {
            int pathPosition = folderDir.size() - 1;
            FileModel file_p = folderDir.get(pathPosition);
            path = file_p.getDisplayPath() + file_p.getName();
        }
        return path;
    }

    @Override
    public boolean close()
    {
        // Returns false at the root so the caller can handle back itself; otherwise only one level
        // is popped.
        if (folderDir.isEmpty())
        {
            return false;
        }
        folderDir.remove(folderDir.size() - 1);
        disableSaveFolderDirScroll();
        refreshDataCam.set(new Date());
        return true;

    }

    @Override
    boolean isLocalRelative()
    {

        return false;
    }

    @Override
    boolean isRemoteRelative()
    {
        return true;
    }

    @Override
    public int getSelectableSize()
    {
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

    public void loadMoreData()
    {
        page += 1;
        doLoadData();
    }

    @Override
    public void navigateFolder(int level)
    {
        // level is the number of folders to keep: 0 returns to the root, and 2 keeps the first
        // two.
        if (level < 0)
        {
            Loger.e("error call");
            return;
        }
        // With nothing to pop, a refresh is still signalled.
        if (folderDir.isEmpty())
        {
            refreshDataCam.set(new Date());
            return;
        }
        while (folderDir.size() > level)
        {
            folderDir.remove(folderDir.size() - 1);
        }

        disableSaveFolderDirScroll();
        refreshDataCam.set(new Date());
    }

    @Override
    public void open(FileModel fileModel)
    {
        folderDir.add(fileModel);
        disableSaveFolderDirScroll();
        refreshDataCam.set(new Date());
    }

    @Override
    public void refreshListLiveData()
    {
        if (multiFileSelectViewModel != null){
            multiFileSelectViewModel.notifyDataRefresh();
        }
        // A refresh always restarts from page 1, while loadMoreData does not notify the
        // multi-select model.
        page = 1;
        doLoadData();
    }

    public void updateSortParam(SortParam sortParam)
    {
        this.sortParam = sortParam;
        // Does not reload directly; it only stamps refreshDataCam.
        refreshDataCam.set(new Date());
    }

    public void updateFilterParam(int filterParam)
    {
        this.filterParam = filterParam;
        refreshDataCam.set(new Date());
    }

    @Override
    public ObservableList<FileModel> getFolderDir()
    {
        return folderDir;
    }

    /**
     * Root path of the listing last loaded (the folder a new folder is created in).
     */
    public String getCurrentRootPath()
    {
        return currentRootPath;
    }

    public FileModel getCurrentFolder()
    {
        // Returns null at the root.
        if (getFolderDir() == null || getFolderDir().isEmpty())
        {
            return null;
        }
        return getFolderDir().get(getFolderDir().size() - 1);
    }

    public void tryAgain()
    {
        // Sets the inherited tryAgain flag before reloading from page 1.
        tryAgain = true;
        refreshListLiveData();
    }
    public FileCloudViewModel setMultiFileSelectViewModel(MultipleFilesSelectViewModel multiFileSelectViewModel)
    {
        this.multiFileSelectViewModel = multiFileSelectViewModel;
        return this;
    }

    public FileCloudViewModel setAppType(String appType)
    {
        this.appType = appType;
        // Each known type narrows filterParam to one mask, and any other string, including the
        // default "-1", restores 69905; appType must not be null, since a switch on null throws.
        switch (appType)
        {
            case "0":
                filterParam = 16;
                break;
            case "1":
                filterParam = 1;
                break;
            case "2":
                filterParam = 256;
                break;
            case "3":
                filterParam = 4096;
                break;
            default:
                filterParam = 69905;
                break;
        }
        return this;
    }

    public void updateCouldUseInfo() {
        // When logged out, the capacity text is cleared instead of being requested.
        if (AppInfoManager.getInstance().loginData.getValue() == null){
            cloudTextContent.set("");
        }else {
            RxSafeHelper.bindOnUI(RemoteDataSourceImpl.getInstance().getCloudInfo(), new RxSafeObserver<LoginResp>() {
                @Override
                public void onNext(LoginResp loginResp) {
                    super.onNext(loginResp);
                    // Worked example: used "12.5" with total "2048" gives "(12.5M/2G)". The
                    // division is integer division, so a total of "1536" shows 1G, and getTotal
                    // must parse as an int.
                    String value = String.format(Locale.CHINA, "(%sM/%dG)",
                            loginResp.getUsed(),
                            Integer.parseInt(loginResp.getTotal()) / 1024);
                    cloudTextContent.set(value);
                }
            });
        }
    }
}
