/*
 * Browses local storage folder by folder, under either a fixed root or a virtual root listing
 * device storage and an optional external path side by side. folderDir holds the opened folder
 * chain. getFolderPath returns the last entry's path, or rootPath when the chain is empty, and
 * loadList lists that path through getChildFolders. The listing turns directory entries into
 * FileModel objects with their starred state. It then applies the inherited peek function, the
 * type filter, the sort and the only-mode filter before posting to listLiveData.
 */
package com.syrotro.office.home.vm;

import android.os.Environment;
import android.text.TextUtils;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.lifecycle.MutableLiveData;

import com.syrotro.architecture.tools.Loger;
import com.syrotro.io.IOModule;
import com.syrotro.io.model.FileModel;
import com.syrotro.io.repository.source.LocalDataSourceImpl;
import com.syrotro.io.tools.RxSafeHelper;
import com.syrotro.office.home.R;
import com.syrotro.office.home.util.FileFilterHelper;
import com.syrotro.office.home.util.FileModelSearchSortUtil;

import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Stack;

public class FolderLocalListViewModel extends AbstractFileListWithNavigationViewModel {
    private static final String EXTERNAL_PATH = NavigateFolder.ROOT_PATH;
    // 同时列出设备存储和外置存储的虚拟根路径
    private static final String ROOT_PATH_EXTS = "GOD_GONG_2020";

    private SortParam sortParam = new SortParam();

    {
        sortParam.sortBy = SortBy.name;
    }

    /**
     * Passed unchanged to the type filter function; updateFilterParam replaces it and reloads.
     */
    private int filterParam = 69905;
    private final ObservableList<FileModel> folderDir;


    public final MutableLiveData<Date> quitAction;

    public static String FILE_PATH_KEY = "FilePathFolderPickActivity";

    /**
     * Listed when folderDir is empty; initByPath replaces it.
     */
    private String rootPath = EXTERNAL_PATH;

    /**
     * Only recorded by enableExt; it matters once initByRootPath picks the virtual root, and is
     * listed only if the path exists.
     */
    private String extPath;

    private String fileNameToNav;

    {
        folderDir = new ObservableArrayList<>();
        quitAction = new MutableLiveData<>();

    }

    @Override
    public boolean close() {
        if (this.folderDir.isEmpty()) {
            return false;
        }

        this.folderDir.remove(this.folderDir.size() - 1);
        disableSaveFolderDirScroll();
        refreshListLiveData();
        return true;


    }

    public void enableExt(String extPath) {
        this.extPath = extPath;
    }

    /**
     * Children of the virtual root: device storage always, then the external path when it is set
     * and exists.
     */
    private List<File> createExtFolders() {
        List<File> folders = new ArrayList<>();
        folders.add(new File(EXTERNAL_PATH));
        if (!TextUtils.isEmpty(extPath)) {
            File file = new File(extPath);
            if (file.exists()) {
                folders.add(file);
            }
        }
        return folders;
    }


    private Observable<List<FileModel>> getChildFolders(String parentPath) {
        return Observable.just(parentPath)
                .map(path -> {
                    List<File> result = new ArrayList<>();
                    // The virtual root returns just those folders without applying the entry
                    // filters below.
                    if (ROOT_PATH_EXTS.equals(path)) {
                        result.addAll(createExtFolders());
                        return result;
                    }
                    File file = new File(path);
                    // A path that is not a directory, or whose listing returns null, yields an
                    // empty list rather than an error.
                    if (!file.isDirectory()) {
                        return result;
                    }
                    String[] fileNames = file.list();

                    if (fileNames == null) {
                        return result;
                    }
                    for (String pathname : fileNames) {
                        File item = new File(path, pathname);
                        if (FileFilterHelper.ENABLE_FILE_FILTER.accept(item)) {

                            // An entry must pass the shared filter and, when set, the caller's
                            // fileFilter; a null fileFilter adds no restriction.
                            if (fileFilter == null || fileFilter.accept(item)) {
                                result.add(item);
                            }

                        } else {
                            Loger.e("pathname " + pathname);
                        }
                    }
                    return result;
                })
                .map(files -> {
                    List<FileModel> result = new ArrayList<>();
                    // Starred state is an exact match between a file's path and the display paths
                    // of the starred entries.
                    List<FileModel> currentList = LocalDataSourceImpl.getInstance().getStarData();
                    List<String> starPaths = new ArrayList<>();
                    for (FileModel fileModel : currentList) {
                        starPaths.add(fileModel.getDisplayPath());
                    }
                    for (File file : files) {
                        FileModel fileModel = FileModel.from(file, starPaths.contains(file.getPath()));
                        // At the virtual root, raw names are replaced by localized labels: the
                        // device label for EXTERNAL_PATH, the card label otherwise.
                        if (ROOT_PATH_EXTS.equals(parentPath)) {
                            int stringRes = EXTERNAL_PATH.equals(fileModel.getDisplayPath()) ? R.string.yozo_ui_path_device : R.string.yozo_ui_sdcard;
                            fileModel.setName(IOModule.getContext().getString(stringRes));
                        }
                        result.add(fileModel);
                    }
                    return result;
                })
                .map(sourcePeekFunction)
                .map(FileModelSearchSortUtil.getTypeFilterFunction(filterParam))
                .map(FileModelSearchSortUtil.getSortFunction(sortParam))
                .map(FileModelSearchSortUtil.filterOnlyModeFunction());

    }

    private void loadList(String parentPath) {
        Observable<List<FileModel>> fileModelsObservable = getChildFolders(parentPath);
        RxSafeHelper.bindOnUI(fileModelsObservable,
                new UIViewModelObserver<List<FileModel>>(this) {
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
                    public void onNext(List<FileModel> fileModels) {
                        // The base observer sees the result before auto-navigation is checked; on
                        // a name match nothing is posted because open starts a new load.
                        super.onNext(fileModels);
                        if (hasAutoNav(fileModels)) {
                            return;
                        }
                        listLiveData.postValue(fileModels);
                    }
                });
    }


    @Override
    public ObservableList<FileModel> getFolderDir() {
        return folderDir;
    }

    public String getFolderPath() {
        if (this.folderDir.isEmpty()) {
            return this.rootPath;
        } else {
            return this.folderDir.get(this.folderDir.size() - 1).getDisplayPath();
        }
    }

    @Override
    public int getSelectableSize() {
        List<FileModel> currentList = listLiveData.getValue();
        if (currentList == null) {
            return 0;
        }
        // Folders that are not cloud entries and roaming items are excluded, each counted once.
        // Example: six items with two local folders and one roaming file give 3.
        int folderFilterExtCountSize = currentList.size();
        for (FileModel fileModel : currentList) {
            boolean isFolderAndNotExt = fileModel.isFolder() && !fileModel.isCloud();
            boolean isRoaming = fileModel.isRoaming();
            if (isFolderAndNotExt || isRoaming) {
                folderFilterExtCountSize--;
            }
        }
        return folderFilterExtCountSize;

    }

    public void initByParentPath(File fileInfo) {
        folderDir.clear();
        // Walks up from fileInfo and stops at the filesystem root or the external storage
        // directory, neither of which is pushed. The stack reverses the order so folderDir runs
        // from top to bottom. Example: external storage /sd and file /sd/A/B/f.doc push B then A,
        // and folderDir becomes [A, B]. The file itself is not added.
        Stack<File> stack = new Stack<>();
        while (true) {
            File parent = fileInfo.getParentFile();

            if (parent == null) {
                break;
            }
            if (parent.getPath().equals(Environment.getExternalStorageDirectory().getPath())) {
                break;
            }
            stack.push(parent);
            fileInfo = parent;
        }

        while (!stack.empty()) {
            File data = stack.pop();
            // Entries are built as unstarred regardless of the star list.
            FileModel fileModel = FileModel.from(data, false);
            folderDir.add(fileModel);
        }

        loadList(getFolderPath());
    }


    public void initByPath(String rootPath) {
        // folderDir is left as is, so the new root is only listed when no folder is open.
        this.rootPath = rootPath;
        loadList(this.getFolderPath());
    }

    public void initByRootPath() {
        String rootPath;
        // A set external path selects the virtual root so both storages are shown.
        if (!TextUtils.isEmpty(extPath)) {
            //use ext
            rootPath = ROOT_PATH_EXTS;
        } else {
            rootPath = EXTERNAL_PATH;
        }
        initByPath(rootPath);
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
    public void navigateFolder(int type) {

        // Only -1 quits; otherwise type is the number of entries to keep, so three entries with
        // type 1 keep only the first.
        if (type == -1) {
            quitAction.postValue(new Date());
            return;
        }

        if (folderDir.isEmpty()) {
            return;
        }

        while (folderDir.size() > type) {
            this.folderDir.remove(this.folderDir.size() - 1);
        }
        disableSaveFolderDirScroll();
        loadList(this.getFolderPath());
    }


    @Override
    public void open(FileModel fileModel) {
        this.folderDir.add(fileModel);
        disableSaveFolderDirScroll();
        loadList(this.getFolderPath());

    }

    public void refreshDataThenNavigateByName(String name) {
        fileNameToNav = name;
        refreshListLiveData();

    }

    @Override
    public void refreshListLiveData() {
        loadList(getFolderPath());
    }

    public void updateFilterParam(int filterParam) {
        // Takes effect at once through a reload of the current folder, as updateSortParam does.
        this.filterParam = filterParam;
        refreshListLiveData();

    }

    public void updateSortParam(SortParam sortParam) {
        this.sortParam = sortParam;
        refreshListLiveData();

    }

    /**
     * Read by getChildFolders on each load; setFileFilter itself does not reload.
     */
    private java.io.FileFilter fileFilter = null;

    public void setFileFilter(java.io.FileFilter fileFilter) {
        this.fileFilter = fileFilter;
    }

}
