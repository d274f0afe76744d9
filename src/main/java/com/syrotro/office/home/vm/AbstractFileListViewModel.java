/*
 * Base view model for file lists that reloads itself when app-wide task events arrive on
 * AppLiveDataManager.asynTaskLiveData. observe routes each event type to either a refresh or
 * nothing, based on whether the subclass is tied to local files, remote files or both. An IgnoreJa
 * policy can drop events before this routing happens. localSearch builds the local-file search
 * pipeline and records, before the keyword filter, whether any files exist at all.
 */
package com.syrotro.office.home.vm;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.syrotro.architecture.manager.AppLiveDataManager;
import com.syrotro.architecture.manager.AsynTaskInfo;
import com.syrotro.architecture.tools.Loger;
import com.syrotro.io.model.FileModel;
import com.syrotro.io.repository.FileRepository;
import com.syrotro.io.tools.BlockUtil;
import com.syrotro.io.tools.FunctionUtils;
import com.syrotro.office.home.util.FileModelSearchSortUtil;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.List;
import java.util.Objects;

/**
 * Subclasses supply the selectable count, the local/remote relevance flags and
 * refreshListLiveData.
 */
public abstract class AbstractFileListViewModel extends AbstractListViewModel<FileModel> {
    // 表示源是否为空
    protected boolean isSourceEmpty = true;

    /**
     * Runs after the existence and mode filters but before the keyword search. isSourceEmpty
     * therefore tells "no files at all" apart from "no files match the keyword".
     */
    Function<List<FileModel>, List<FileModel>> sourcePeekFunction = list -> {
        isSourceEmpty = list.isEmpty();
        return list;
    };

    public abstract int getSelectableSize();

    abstract boolean isLocalRelative();

    abstract boolean isRemoteRelative();

    /**
     * Policy that decides whether an incoming task type is dropped before observe's routing runs.
     */
    public interface IgnoreJa {
        boolean canIgnore(AsynTaskInfo.Type type);
    }

    /**
     * Drops media_scan, work_star and work_del only while the selected page value starts with the
     * fragment's package name. requireNonNull throws if no page has been selected yet.
     */
    public static class RecentFragmentIgnoreJa implements IgnoreJa {
        private Fragment fragment;

        public RecentFragmentIgnoreJa(@NonNull Fragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public boolean canIgnore(AsynTaskInfo.Type type) {
            return ((type == AsynTaskInfo.Type.media_scan || type == AsynTaskInfo.Type.work_star || type == AsynTaskInfo.Type.work_del)
                    && Objects.requireNonNull(AppLiveDataManager.getInstance().onPageSelected.getValue())
                    .startsWith(
                            Objects.requireNonNull(fragment.getClass().getPackage()).getName()));


        }
    }

    /**
     * Drops media_scan, work_star and work_rename regardless of which page is selected, logging
     * each one.
     */
    public static class DirtVisibleIgnoreJa implements IgnoreJa {
        @Override
        public boolean canIgnore(AsynTaskInfo.Type type) {
            boolean visible = type == AsynTaskInfo.Type.media_scan
                    || type == AsynTaskInfo.Type.work_star
                    || type == AsynTaskInfo.Type.work_rename;
            if (visible) {
                Loger.i("页面可见，当前页面发起无需刷新");
            }
            return visible;
        }
    }

    /**
     * Uses the same type set and page-prefix test as RecentFragmentIgnoreJa.
     */
    public static class FragmentPackageIgnoreJa implements IgnoreJa {
        private Fragment fragment;

        public FragmentPackageIgnoreJa(@NonNull Fragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public boolean canIgnore(AsynTaskInfo.Type type) {
            return (type == AsynTaskInfo.Type.work_star
                    || type == AsynTaskInfo.Type.work_del
                    || type == AsynTaskInfo.Type.media_scan)
                    && Objects.requireNonNull(AppLiveDataManager.getInstance().onPageSelected.getValue())
                    .startsWith(
                            Objects.requireNonNull(fragment.getClass().getPackage()).getName());
        }
    }

    public boolean isSourceEmpty() {
        return isSourceEmpty;
    }

    private Observer<AsynTaskInfo> taskInfoObserver = null;

    /**
     * Refreshes only when BlockUtil.isBlockedSecond(this, delay) returns false for this instance.
     */
    private void askRefreshListLiveData(int delay) {
        if (!BlockUtil.isBlockedSecond(this, delay)) {
            this.refreshListLiveData();
        }
    }

    public void observe(@NonNull LifecycleOwner owner) {
        // Uses a policy that never ignores anything.
        observe(owner, type -> false);
    }

    public void observe(@NonNull LifecycleOwner owner, @NonNull IgnoreJa proxy) {
        // The previous observer is removed first, so calling observe again replaces the
        // registration instead of stacking refreshes.
        if (taskInfoObserver != null) {
            AppLiveDataManager.getInstance().asynTaskLiveData.removeObserver(taskInfoObserver);
        }
        taskInfoObserver = new Observer<AsynTaskInfo>() {
            @Override
            public void onChanged(AsynTaskInfo asynTaskInfo) {
                AsynTaskInfo.Type type = asynTaskInfo.getType();
                if (proxy.canIgnore(type)) {
                    Loger.w("忽略消息类型：" + type + "@" + owner.toString() + "#" + this.toString());
                    return;
                }
                Loger.i("接受消息类型：" + type + "@" + owner.toString() + "#" + this.toString());
                // Default refresh delay of 1; media_scan raises it to 5 for local lists.
                int delay = 1;
                switch (type) {
                    case media_scan:
                        // Media scans matter only to local lists; remote-only lists return without
                        // refreshing.
                        if (isLocalRelative()) {
                            delay = 5;
                        } else {
                            return;
                        }
                        break;

                    case work_download:
                    case local_files_moved:
                    case work_star:
                        if (!isLocalRelative()) {
                            return;
                        }
                        break;
                    // Deletes and multi-updates refresh every list, local or remote.
                    case work_del:
                    case work_multi_update:
                        //更新列表
                        break;
                    case work_upload:
                    case work_rename:
                    case work_reverse_bin:
                    case work_logout:
                    case work_login:
                    case cloud_files_created:
                    case cloud_files_copied:
                    case cloud_files_moved:
                        if (!isRemoteRelative()) {
                            return;
                        }
                        break;
                    // Any type not listed, including file_open, is ignored here.
                    default:
                        return;
                }
                askRefreshListLiveData(delay);
            }
        };
        AppLiveDataManager.getInstance().asynTaskLiveData.observe(owner, taskInfoObserver);
    }


    private Observer<AsynTaskInfo> taskInfoRecentObserver = null;

    /**
     * Adds a file_open refresh on top of observe's routing. The two observers are registered and
     * replaced independently, and the ignore policy applies only to observe's observer.
     */
    public void observeRecent(@NonNull LifecycleOwner owner, @NonNull IgnoreJa ignoreProxy) {
        if (taskInfoRecentObserver != null) {
            AppLiveDataManager.getInstance().asynTaskLiveData.removeObserver(taskInfoRecentObserver);
        }
        taskInfoRecentObserver = asynTaskInfo -> {
            if (asynTaskInfo.getType() == AsynTaskInfo.Type.file_open) {
                Loger.i("refreshListLiveData文档打开成功");
                refreshListLiveData();
            }
        };
        AppLiveDataManager.getInstance().asynTaskLiveData.observe(owner, taskInfoRecentObserver);
        observe(owner, ignoreProxy);
    }

    final Observable<List<FileModel>> localSearch(ObservableField<String> keyWordContent) {
        // Feeds the constant 4 to FileRepository.getFiles as the file type. The result is
        // converted, stripped of files that no longer exist and filtered by mode. The unfiltered
        // size is then recorded and the keyword search applied last.
        return Observable.just(4)
                .map(fileType ->
                        FileRepository.getInstance().getFiles(fileType))
                .map(FunctionUtils.FunctionConventOfficeFiles)
                .map(FunctionUtils.FunctionConventFiles)
                .map(FileModelSearchSortUtil.filterExistsFunction())   //过滤文件已删除文件
                .map(FileModelSearchSortUtil.filterOnlyModeFunction())  //过滤文件
                .map(sourcePeekFunction)
                .map(FileModelSearchSortUtil.getSearchFunction(keyWordContent.get()));      //搜索
    }

}
