/*
 * Turns taps on file-list items into file actions, and wires the batch actions of a multi-select
 * view model to dialogs and managers. A provider is built by one of the two factory methods around
 * an activity and, optionally, a fragment. get registers LiveData observers for each batch action
 * on that fragment's or activity's lifecycle, and returns a listener for single-item taps;
 * getForConvert, getForRecycle and getForSearch return lighter listeners. Batch actions run
 * pickSelectFiles, an optional validating function, then a function that shows a dialog or calls a
 * manager, and onErrorReturn turns any failure into a toast or a dialog. The recentPageMode flag,
 * set by recentDelete, makes deletes remove entries from the recent list and is read when each
 * delete happens.
 */
package com.syrotro.office.desk.adapter;

import android.view.View;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.syrotro.WriteActionLog;
import com.syrotro.architecture.manager.AppLiveDataManager;
import com.syrotro.architecture.manager.AsynTaskInfo;
import com.syrotro.architecture.tools.Loger;
import com.syrotro.architecture.tools.ToastUtil;
import com.syrotro.io.model.FileModel;
import com.syrotro.io.tools.BlockUtil;
import com.syrotro.io.tools.LoginUtil;
import com.syrotro.office.desk.R;
import com.syrotro.office.desk.exception.OperationException;
import com.syrotro.office.desk.manger.FileCopyManager;
import com.syrotro.office.desk.manger.FileDownLoadManager;
import com.syrotro.office.desk.manger.FileMoveManager;
import com.syrotro.office.desk.manger.FileOpenManager;
import com.syrotro.office.desk.manger.FileRecentRemoveManager;
import com.syrotro.office.desk.manger.FileShareManager;
import com.syrotro.office.desk.manger.FileStarManager;
import com.syrotro.office.desk.manger.FileUploadManager;
import com.syrotro.office.desk.ui.common.all.FileAllInfoFragment;
import com.syrotro.office.desk.ui.common.cloud.FileCloudMainFragment;
import com.syrotro.office.desk.ui.common.recent.FileRecentMainFragment;
import com.syrotro.office.desk.ui.common.star.FileStarFragment;
import com.syrotro.office.desk.ui.dialog.FileDeleteSingleDialog;
import com.syrotro.office.desk.ui.dialog.FileRenameDialog;
import com.syrotro.office.desk.ui.dialog.FilesDeleteDialog;
import com.syrotro.office.desk.ui.dialog.FilesDisableDialog;
import com.syrotro.office.desk.ui.dialog.FilesDownloadDialog;
import com.syrotro.office.desk.view.FileItemInfoView;
import com.syrotro.office.home.vm.MultipleFilesSelectViewModel;
import com.syrotro.office.minipad.ui.common.open.FileOpenMainFragment;
import com.syrotro.office_router.MutiDeviceRouterProvider;
import com.syrotro.tools.NetWorkCheckUtil;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class FileClickListenerProvider {

    /**
     * Null when built from an activity; when set, it decides the lifecycle owner, enables
     * open-event logging and picks the fragment variant of FileItemInfoView.of.
     */
    @Nullable
    private Fragment fragment;
    private FragmentActivity fragmentActivity;

    /**
     * Upload validation, in this order: more than MAX_OPT_SIZE items gives code 100, then the
     * first folder gives 101 and the first cloud file gives 102. The list passes through
     * unchanged, so a later cloud file is never reached once a folder fails.
     */
    private final Function<List<FileModel>, List<FileModel>> checkUploadList = fileModels -> {
        if (fileModels.size() > MAX_OPT_SIZE) {
            throw new OperationException(100);
        }
        for (FileModel model : fileModels) {
            if (model.isFolder()) {
                throw new OperationException(101);
            }
            if (model.isCloud()) {
                throw new OperationException(102);
            }
        }
        return fileModels;
    };

    /**
     * Shared validation for copy, move and share. For example, three local files of 400 MB each
     * leave a budget of 624 MB, then 224 MB, then -176 MB, so the third file throws code 103
     * before any missing-file report.
     */
    private final Function<List<FileModel>, List<FileModel>> checkMCSList = fileModels -> {
        if (fileModels.size() > MAX_OPT_SIZE) {
            throw new OperationException(103);
        }

        // A budget of 1,073,741,824 bytes (1 GiB); the int product 2^30 fits before it widens to
        // long.
        long size = 1024 * 1024 * 1024;
        List<FileModel> temp = new ArrayList<>();
        for (FileModel model : fileModels) {
            // Cloud files count against neither the byte budget nor the existence check.
            if (model.isCloud()) {
                continue;
            }
            File file1 = new File(model.getDisplayPath());
            // Missing or empty local files are collected rather than thrown at once, so one report
            // can list all of them. File.length() is 0 for a missing file, so it does not reduce
            // the budget.
            if (!file1.exists() || file1.length() == 0) {
                temp.add(model);
            }
            size -= file1.length();
            if (size < 0) {
                throw new OperationException(103);
            }
        }

        if (temp.size() != 0) {
            // Thrown only after the whole list has stayed within the byte budget; it carries the
            // offending models instead of an error code.
            throw new OperationException(temp);
        }
        return fileModels;
    };

    /**
     * All three names refer to the same checkMCSList instance, so changing that lambda changes
     * copy, move and share validation together.
     */
    private final Function<List<FileModel>, List<FileModel>> checkCopyList = checkMCSList;
    private final Function<List<FileModel>, List<FileModel>> checkMoveList = checkMCSList;
    private final Function<List<FileModel>, List<FileModel>> checkShareList = checkMCSList;
    /**
     * Maps any failure in a batch pipeline to its boolean result. Only an OperationException with
     * code 104 returns true, after showing FilesDisableDialog for its missing models, so the
     * caller leaves select state. Every other error shows its message as a toast and returns
     * false, which keeps the selection.
     */
    private Function<Throwable, Boolean> onErrorReturn = (e) -> {
        if (e instanceof OperationException && ((OperationException) e).getErrorCode() == 104) {
            FileGroupCallBack groupCallBack = () -> AppLiveDataManager.getInstance().asynTaskLiveData.postValue(new AsynTaskInfo(AsynTaskInfo.Type.work_multi_update));
            OperationException operationException = (OperationException) e;
            new FilesDisableDialog(operationException.getNoExistModel(), groupCallBack)
                    .show(fragmentActivity.getSupportFragmentManager(), FilesDisableDialog.class.getName());
            return true;
        }
        ToastUtil.showShort(e.getMessage());
        return false;
    };


    /**
     * Upper bound on selected items, enforced by the upload, copy/move/share and download checks.
     */
    private final static int MAX_OPT_SIZE = 20;

    /**
     * Read when each delete actually fires, not when observers are registered, so its value at
     * event time decides the delete path.
     */
    private boolean recentPageMode = false;

    /**
     * Private; instances come only from the two of factories.
     */
    private FileClickListenerProvider(@NonNull FragmentActivity fragmentActivity) {
        this.fragmentActivity = fragmentActivity;
    }

    /**
     * Each call adds one observer per batch LiveData. Calling get twice with the same view model
     * and owner would handle every batch event twice.
     */
    private void applyObserves(final MultipleFilesSelectViewModel fun) {

        applyGroupDelete(fun);

        applyGroupDownLoad(fun);

        applyGroupUpload(fun);

        applyGroupShare(fun);

        applyGroupMove(fun);

        applyGroupCopy(fun);

        applyGroupZip(fun);

    }


    /**
     * 监听groupCopy，执行批量复制
     */
    private void applyGroupZip(MultipleFilesSelectViewModel fun) {
        // Observes groupCopy. For a cloud selection it first needs a network connection, then
        // validates with the shared check and shows the copy dialog.
        fun.groupCopy.observe(getViewLifecycleOwner(), o -> {
            if (filterCloudMultipleNoNet(fun)) return;

            if (showDialog(fun, fileModels -> FileCopyManager.of(fragmentActivity).apply(fileModels).getDialog(), checkMoveList)) {
                fun.quitSelectState();
            }
        });
    }

    /**
     * 监听groupZip，执行批量复制
     */
    private void applyGroupCopy(MultipleFilesSelectViewModel fun) {
        // Observes groupZip and shows the same copy dialog with the same shared check as the
        // groupCopy observer.
        fun.groupZip.observe(getViewLifecycleOwner(), o -> {
            if (filterCloudMultipleNoNet(fun)) return;

            if (showDialog(fun, fileModels ->
                    FileCopyManager.of(fragmentActivity).apply(fileModels).getDialog(), checkMoveList)) {
                fun.quitSelectState();
            }
        });
    }

    /**
     * 批量移动
     */
    private void applyGroupMove(MultipleFilesSelectViewModel fun) {
        // The offline check for cloud selections runs before validation, so nothing else happens
        // when offline.
        fun.groupMove.observe(getViewLifecycleOwner(), o -> {
            if (filterCloudMultipleNoNet(fun)) return;

            if (showDialog(fun, fileModels -> FileMoveManager.of(fragmentActivity).apply(fileModels).getDialog(), checkCopyList)) {
                fun.quitSelectState();
            }
        });
    }

    /**
     * 批量分享
     */
    private void applyGroupShare(MultipleFilesSelectViewModel fun) {
        // Share needs the same network check and the shared size and existence validation before
        // the share dialog opens.
        fun.groupShare.observe(getViewLifecycleOwner(), o -> {

            if (filterCloudMultipleNoNet(fun)) return;

            if (showDialog(fun, fileModels -> FileShareManager.of(fragmentActivity).apply(fileModels).getDialog(), checkShareList)) {
                fun.quitSelectState();
            }
        });
    }

    /**
     * 批量上传
     */
    private void applyGroupUpload(MultipleFilesSelectViewModel fun) {
        // Needs a login and then an enabled transport; no cloud network filter is needed because
        // checkUploadList rejects cloud files.
        fun.groupUpload.observe(getViewLifecycleOwner(), o -> {
            if (!LoginUtil.isLoginState()) {
                ToastUtil.showShort(R.string.yozo_ui_pls_login_first);
                return;
            }
            if (!NetWorkCheckUtil.isTransportEnabled()) {
                return;
            }

            // Select state ends only when the whole chain yields true, which here is the Boolean
            // returned by uploadList.
            if (executeFunction(fun, fileModels -> FileUploadManager.of(fragmentActivity).uploadList(fileModels), checkUploadList)) {
                fun.quitSelectState();
            }
        });
    }

    /**
     * 批量下载
     */
    private void applyGroupDownLoad(MultipleFilesSelectViewModel fun) {
        // No login check for downloads. The inline check throws plain Exceptions with localized
        // messages, so onErrorReturn shows them as toasts and keeps the selection.
        fun.groupDownLoad.observe(getViewLifecycleOwner(), o -> {

            if (!NetWorkCheckUtil.isTransportEnabled()) {
                return;
            }

            if (showDialog(fun, fileModels -> new FilesDownloadDialog().setDownLoadList(fileModels), fileModels -> {
                if (fileModels.size() > MAX_OPT_SIZE) {
                    throw new Exception(fragmentActivity.getString(R.string.yozo_ui_select_max_20));
                }
                for (FileModel model : fileModels) {
                    if (model.isFolder()) {
                        throw new Exception(fragmentActivity.getString(R.string.yozo_ui_not_support_folder));
                    }
                }
                return fileModels;
            })) {
                fun.quitSelectState();
            }
        });
    }

    /**
     * 批量删除
     */
    private void applyGroupDelete(MultipleFilesSelectViewModel fun) {
        fun.groupDelete.observe(getViewLifecycleOwner(), o -> {
            // Posting work_multi_update through the app-wide LiveData is how the delete dialog or
            // manager asks lists to refresh afterwards.
            FileGroupCallBack groupCallBack = () -> AppLiveDataManager.getInstance().asynTaskLiveData.postValue(new AsynTaskInfo(AsynTaskInfo.Type.work_multi_update));

            boolean result;

            // On the recent page, entries are removed at once with no dialog, no validation and no
            // network check. The function always returns true, so select state ends after
            // deleteList.
            if (recentPageMode) {
                result = executeFunction(fun, fileModels -> {
                    new FileRecentRemoveManager(fragmentActivity).deleteList(fileModels, groupCallBack);
                    return true;
                }, null);
            } else {
                if (filterCloudMultipleNoNet(fun)) return;

                // The two-argument showDialog skips validation, so any non-empty selection reaches
                // the delete dialog.
                result = showDialog(fun, fileModels -> new FilesDeleteDialog(fileModels, groupCallBack));
            }
            if (result) {
                fun.quitSelectState();
            }
        });
    }

    /**
     * 对选中的文件先校验再执行操作
     *
     * @return 操作执行成功则返回true
     */
    private boolean executeFunction(@NonNull MultipleFilesSelectViewModel fun, Function<List<FileModel>, Boolean> function, Function<List<FileModel>, List<FileModel>> check) {
        // Runs synchronously on the calling thread, since no scheduler is set.
        // blockingFirst(false) yields false when pickSelectFiles emits nothing, which happens for
        // a null selection. Errors from the check or the function go through onErrorReturn.
        return pickSelectFiles(fun)
                .map(sth -> {
                    if (check != null) {
                        sth = check.apply(sth);
                    }
                    return sth;
                })
                .map(function)
                .onErrorReturn(onErrorReturn)
                .blockingFirst(false);
    }


    /**
     * Single-file guard: only a cloud file while offline is blocked, with a toast. A true result
     * tells the caller to stop.
     */
    private boolean filterCloudFileNoNet(FileModel fileModel) {
        if (fileModel.isCloud() && !NetWorkCheckUtil.isNetWorkConnected(fragmentActivity)) {
            ToastUtil.showShort(R.string.yozo_ui_check_connecting);
            return true;
        }
        return false;
    }

    /**
     * Uses the view model's cloud flag for the whole selection rather than inspecting each file.
     */
    private boolean filterCloudMultipleNoNet(MultipleFilesSelectViewModel fun) {
        if (fun.cloud.get() && !NetWorkCheckUtil.isNetWorkConnected(fragmentActivity)) {
            ToastUtil.showShort(R.string.yozo_ui_check_connecting);
            return true;
        }
        return false;

    }

    /**
     * Only local files are checked. A missing one opens FilesDisableDialog for just that model and
     * returns true; cloud files always pass.
     */
    private boolean filterFileNotExist(FileModel fileModel) {
        if (!fileModel.isCloud()) {
            File file = new File(fileModel.getDisplayPath());
            if (!file.exists()) {
                FileGroupCallBack groupCallBack = () -> AppLiveDataManager.getInstance().asynTaskLiveData.postValue(new AsynTaskInfo(AsynTaskInfo.Type.work_multi_update));
                new FilesDisableDialog(Collections.singletonList(fileModel), groupCallBack)
                        .show(fragmentActivity.getSupportFragmentManager(), FilesDisableDialog.class.getName());
                return true;
            }
        }
        return false;
    }



    /**
     * Copies the selection so the pipeline works on its own list. A null value becomes an empty
     * list that the filter drops, so nothing is emitted. An empty non-null selection throws code
     * 105, which onErrorReturn shows as a toast.
     */
    private Observable<List<FileModel>> pickSelectFiles(@NonNull MultipleFilesSelectViewModel fun) {
        return Observable.just(fun).map(sth -> {
            List<FileModel> fileModels = new ArrayList<>();
            List<FileModel> value = sth.selectFileList.getValue();
            if (value == null) {
                return fileModels;
            }
            fileModels.addAll(value);
            if (fileModels.isEmpty()) {
                throw new OperationException(105);
            }
            return fileModels;
        }).filter(list -> !list.isEmpty());
    }

    private boolean showDialog(@NonNull MultipleFilesSelectViewModel fun, Function<List<FileModel>, DialogFragment> function) {
        return showDialog(fun, function, null);
    }

    /**
     * Pipeline of pick, optional check, dialog factory, then show with an empty tag. It returns
     * true once the dialog is shown, false when nothing was selected or validation failed.
     */
    private boolean showDialog(@NonNull MultipleFilesSelectViewModel fun, Function<List<FileModel>, DialogFragment> function, Function<List<FileModel>, List<FileModel>> check) {
        Observable<List<FileModel>> listObservable = pickSelectFiles(fun);
        if (check != null) {
            listObservable = listObservable.map(check);
        }
        return listObservable
                .map(function)
                .map(dialogFragment -> {
                    dialogFragment.show(fragmentActivity.getSupportFragmentManager(), "");
                    return true;
                })
                .onErrorReturn(onErrorReturn)
                .blockingFirst(false);
    }

    /**
     * Prefers the fragment so observers are removed with it; otherwise the activity owns them.
     */
    @MainThread
    @NonNull
    private LifecycleOwner getViewLifecycleOwner() {
        if (fragment != null) {
            return fragment;
        }
        if (fragmentActivity != null) {
            return fragmentActivity;
        }
        throw new IllegalStateException("Can't access the FileClickListenerProvider's LifecycleOwner");
    }


    /**
     * The fragment must be attached: requireNonNull throws NullPointerException when getActivity()
     * returns null.
     */
    public static FileClickListenerProvider of(@NonNull Fragment fragment) {
        FileClickListenerProvider provider = new FileClickListenerProvider(Objects.requireNonNull(fragment.getActivity()));
        provider.fragment = fragment;
        return provider;

    }

    public static FileClickListenerProvider of(@NonNull FragmentActivity fragmentActivity) {
        FileClickListenerProvider provider = new FileClickListenerProvider(fragmentActivity);
        provider.fragment = null;
        return provider;
    }


    /**
     * Registers the batch observers as a side effect, then returns the full listener used for
     * normal file lists.
     */
    public OnItemClickListener get(final MultipleFilesSelectViewModel fun) {

        applyObserves(fun);

        return new OnItemClickListener() {

            // Only onItemClick and onItemMoreClick honor this flag; share and star taps still run
            // while it is false.
            boolean enabled = true;

            @Override
            public void onItemClick(FileModel fileModel, int position) {
                // The global block check runs before the enabled flag, and either one ends the tap
                // silently.
                if(BlockUtil.isBlocked())return;
                if( !enabled){
                    return;
                }

                // Logging happens before opening and only when the provider was built from a
                // fragment.
                logOpenEvent(fileModel);

                new FileOpenManager(fragmentActivity).checkPermissionThenOpenFile(fileModel);
            }


            @Override
            public void onItemMoreClick(FileModel fileModel, @NonNull View view, int position, FileItemCallBack itemCallBack) {
                if(BlockUtil.isBlocked())return;
                if( !enabled){
                    return;
                }
                new ItemMoreClickHelper(fun).show(fileModel, view, itemCallBack);
            }

            @Override
            public void onShare(FileModel fileModel) {

                // The missing-file check comes first, so a missing local file shows the disable
                // dialog rather than a network toast.
                if (filterFileNotExist(fileModel)) return;

                if (filterCloudFileNoNet(fileModel)) return;

                FileShareManager.of(fragmentActivity)
                        .apply(fileModel)
                        .getDialog()
                        .show(fragmentActivity.getSupportFragmentManager(), "");
            }

            @Override
            public void onStar(FileModel fileModel, FileItemCallBack itemCallBack) {

                if (filterFileNotExist(fileModel)) return;

                new FileStarManager(fragmentActivity).starFile(fileModel, itemCallBack);
            }

            @Override
            public void setEnable(boolean enabled) {
                this.enabled = enabled;
            }
        };


    }

    /**
     * Listener for conversion lists: folder taps are ignored without feedback, and no view model
     * is attached.
     */
    public OnItemClickListener getForConvert() {
        return new FileListAdapter.SimpleOnItemClickListener() {
            @Override
            public void onItemClick(FileModel fileModel, int position) {
                if (fileModel.isFolder()) {
                    return;
                }

                // Logs whether the file is cloud or local, then opens it through the permission
                // check.
                if (fragmentActivity != null) {
                    if (fileModel.isCloud()) {
                        WriteActionLog.onEvent(fragmentActivity, "HOME_OPEN_CLOUD_FILE");
                    } else {
                        WriteActionLog.onEvent(fragmentActivity, "HOME_OPEN_LOCAL_FILE");
                    }
                    new FileOpenManager(fragmentActivity).checkPermissionThenOpenFile(fileModel);
                }
            }

            @Override
            public void onItemMoreClick(FileModel fileModel, @NonNull View view, int position, FileItemCallBack itemCallBack) {
                // A null view model makes the multi-select option in the more menu do nothing.
                new ItemMoreClickHelper(null).show(fileModel, view, itemCallBack);

            }

            @Override
            public void onShare(FileModel fileModel) {

                // Unlike the main listener, this share path has no offline check for cloud files.
                if (filterFileNotExist(fileModel)) return;

                FileShareManager.of(fragmentActivity)
                        .apply(fileModel)
                        .getDialog()
                        .show(fragmentActivity.getSupportFragmentManager(), "");
            }

            @Override
            public void onStar(FileModel fileModel, FileItemCallBack itemCallBack) {

                if (filterFileNotExist(fileModel)) return;

                new FileStarManager(fragmentActivity).starFile(fileModel, itemCallBack);
            }
        };

    }


    /**
     * Listener for the recycle list: folders get a toast, and files always log the cloud-open
     * event and open through the recycle-specific open method.
     */
    public OnItemClickListener getForRecycle() {

        return new FileListAdapter.SimpleOnItemClickListener() {

            @Override
            public void onItemClick(FileModel fileModel, int position) {
                if (fileModel.isFolder()) {
                    ToastUtil.showShort("暂不支持在此打开文件目录");
                    return;
                }

                if (fragmentActivity != null) {
                    WriteActionLog.onEvent(fragmentActivity, "HOME_OPEN_CLOUD_FILE");
                    new FileOpenManager(fragmentActivity).checkPermissionThenOpeRecycleFile(fileModel);
                }
            }

        };

    }
    /**
     * Listener for search results, logging suffix events and cloud or local events before opening.
     */
    public OnItemClickListener getForSearch() {

        return new FileListAdapter.SimpleOnItemClickListener() {
            @Override
            public void onItemClick(FileModel fileModel, int position) {
                if (fileModel.isFolder()) {
                    ToastUtil.showShort("暂不支持在此打开文件目录");
                    return;
                }

                if (fragmentActivity != null) {
                    // The suffix test has no dot, so any path ending in these letters counts; for
                    // example "notes.txt" logs OFFICE_OPEN_TXT.
                    if (fileModel.getDisplayPath().endsWith("txt")) {
                        WriteActionLog.onEvent(fragmentActivity, "OFFICE_OPEN_TXT");
                    }
                    if (fileModel.getDisplayPath().endsWith("pdf")) {
                        WriteActionLog.onEvent(fragmentActivity, "HOME_OPEN_PDF");
                    }

                    if (fileModel.isCloud()) {
                        WriteActionLog.onEvent(fragmentActivity, "HOME_OPEN_CLOUD_FILE");
                    } else {
                        WriteActionLog.onEvent(fragmentActivity, "HOME_OPEN_LOCAL_FILE");
                    }
                    new FileOpenManager(fragmentActivity).checkPermissionThenOpenFile(fileModel);
                }
            }

        };

    }

    /**
     * Returns this for chaining, as in of(fragment).recentDelete().get(vm). It affects batch
     * delete and menu option 6 whenever they fire afterwards.
     */
    public FileClickListenerProvider recentDelete() {
         recentPageMode = true;
        return this;
    }



    /**
     * Events add up. For example, "a.pdf" opened from FileRecentMainFragment logs both
     * HOME_OPEN_PDF and HOME_OPEN_RECENT_FILE.
     */
    private void logOpenEvent(FileModel fileModel) {
        if (fragment == null) {
            return;
        }
        if (fileModel != null && fileModel.getDisplayPath().endsWith("txt")) {
            WriteActionLog.onEvent(fragmentActivity, "OFFICE_OPEN_TXT");
        }
        if (fileModel != null && fileModel.getDisplayPath().endsWith("pdf")) {
            WriteActionLog.onEvent(fragmentActivity, "HOME_OPEN_PDF");
        }

        if (fragment instanceof FileRecentMainFragment) {
            WriteActionLog.onEvent(fragmentActivity, "HOME_OPEN_RECENT_FILE");
        }
        if (fragment instanceof FileStarFragment) {
            WriteActionLog.onEvent(fragmentActivity, "HOME_OPEN_STAR_FILE");
        }
        if (fragment instanceof FileCloudMainFragment) {
            WriteActionLog.onEvent(fragmentActivity, "HOME_OPEN_CLOUD_FILE");
        }
        if (fragment instanceof FileAllInfoFragment) {
            WriteActionLog.onEvent(fragmentActivity, "HOME_OPEN_LOCAL_FILE");
        }
        if (fragment instanceof FileOpenMainFragment) {
            WriteActionLog.onEvent(fragmentActivity, "HOME_OPEN_LOCAL_FILE");
        }
    }


    /**
     * Inner class, so it reads the outer fragment, activity and recentPageMode when a menu choice
     * fires.
     */
    private class ItemMoreClickHelper {

        @Nullable
        private MultipleFilesSelectViewModel viewModel;
        /**
         * Kept in a field so the property callback can read the chosen action and dismiss the
         * popup.
         */
        private FileItemInfoView infoView;

        ItemMoreClickHelper(@Nullable MultipleFilesSelectViewModel fun) {
            viewModel = fun;
        }

        private void show(FileModel fileModel, @NonNull View view, FileItemCallBack itemCallBack) {
            // The fragment-bound variant is used whenever the provider was built from a fragment.
            infoView = fragment != null ? FileItemInfoView.of(view, fragment, fileModel) : FileItemInfoView.of(view, fragmentActivity, fileModel);
            infoView.observerOn(new androidx.databinding.Observable.OnPropertyChangedCallback() {
                        @Override
                        public void onPropertyChanged(androidx.databinding.Observable observable, int i) {
                            // The action value -1 means nothing is chosen, so notifications
                            // carrying it are ignored.
                            int opt = infoView.getFileItemViewModel().action.get();
                            Loger.w("操作:" + opt);
                            if (opt == -1) {
                                return;
                            }
                            // The action is reset to -1 before dispatch, so the next selection
                            // starts from no action.
                            infoView.getFileItemViewModel().select(-1);
                            switch (opt) {

                                case 0://显示详细信息
                                    if (filterFileNotExist(fileModel)) break;

                                    MutiDeviceRouterProvider.getMainRouter().showFileInfoDialog(fragmentActivity.getSupportFragmentManager(), fileModel, false);
                                    break;
                                case 1://分享
                                    if (filterFileNotExist(fileModel)) break;

                                    if (filterCloudFileNoNet(fileModel)) break;

                                    FileShareManager.of(fragmentActivity)
                                            .apply(fileModel)
                                            .getDialog()
                                            .show(fragmentActivity.getSupportFragmentManager(), "");
                                    break;
                                case 2://上传
                                    // These guards return instead of break, so the popup stays
                                    // open when the user is not logged in or transport is
                                    // disabled.
                                    if (!LoginUtil.isLoginState()) {
                                        ToastUtil.showShort(R.string.yozo_ui_pls_login_first);
                                        return;
                                    }
                                    if (!NetWorkCheckUtil.isTransportEnabled()) {
                                        return;
                                    }

                                    if (filterFileNotExist(fileModel)) break;

                                    FileUploadManager.of(fragmentActivity).upload(fileModel);
                                    break;
                                case 3://转存至文件夹
                                    if (filterFileNotExist(fileModel)) break;

                                    if (filterCloudFileNoNet(fileModel)) break;

                                    FileCopyManager.of(fragmentActivity)
                                            .apply(fileModel)
                                            .getDialog()
                                            .show(fragmentActivity.getSupportFragmentManager(), "");
                                    break;
                                case 4://移动至文件夹
                                    if (filterFileNotExist(fileModel)) break;

                                    if (filterCloudFileNoNet(fileModel)) break;

                                    FileMoveManager.of(fragmentActivity)
                                            .apply(fileModel)
                                            .getDialog()
                                            .show(fragmentActivity.getSupportFragmentManager(), "");
                                    break;
                                case 5://重命名
                                    if (filterFileNotExist(fileModel)) break;

                                    if (filterCloudFileNoNet(fileModel)) break;

                                    // The popup stays open here because this path returns instead
                                    // of reaching dismiss.
                                    if (fileModel.isCloud() && !NetWorkCheckUtil.isNetWorkConnected(fragmentActivity)) {
                                        return;
                                    }
                                    new FileRenameDialog(fileModel)
                                            .setCallBack(itemCallBack)
                                            .show(fragmentActivity.getSupportFragmentManager(), "");
                                    break;
                                case 6://删除
                                    if (filterFileNotExist(fileModel)) break;

                                    if (filterCloudFileNoNet(fileModel)) break;

                                    // Same switch as batch delete: on the recent page the entry is
                                    // removed without a confirmation dialog.
                                    if (recentPageMode) {
                                        new FileRecentRemoveManager(fragmentActivity).delete(fileModel, itemCallBack);
                                    } else {
                                        new FileDeleteSingleDialog(fileModel, itemCallBack)
                                                .show(fragmentActivity.getSupportFragmentManager(), "");
                                    }
                                    break;
                                case 7:// 加星
                                    if (filterFileNotExist(fileModel)) break;

                                    new FileStarManager(fragmentActivity).starFile(fileModel, itemCallBack);
                                    break;
                                case 8:// 多选
                                    // Null when the helper comes from getForConvert, so no select
                                    // state is entered there.
                                    if (viewModel != null) {
                                        viewModel.toSelectState();
                                    }
                                    break;
                                case 9:// 下载
                                    // The offline check for cloud files runs before the transport
                                    // check; a disabled transport returns and leaves the popup
                                    // open.
                                    if (filterCloudFileNoNet(fileModel)) break;

                                    if (!NetWorkCheckUtil.isTransportEnabled()) {
                                        return;
                                    }
                                    new FileDownLoadManager(fragmentActivity)
                                            .downloadFile(fileModel);
                                    break;
                                default:
                                    break;
                            }
                            // Reached after every break, so each handled or filtered choice closes
                            // the popup.
                            if (infoView != null) {
                                infoView.dismiss();
                            }
                        }
                    }
            ).show();
        }
    }
}
