/*
 * Turns taps on file-list rows into actions and connects the group actions of a multi-select view
 * model (delete, download, upload, share, move, copy) to checks and dialogs. The `of` factories
 * record the host, and `recentDelete` and `recycleBinMode` set flags that are read later, when a
 * click or observer fires. `get` registers the group observers before it returns its listener.
 * Each group action copies the current selection, runs an optional check, then runs an action or
 * shows a dialog. Failures go through `onErrorReturn`, and the boolean result decides whether
 * selection mode ends. A tap on the "more" button of a single row opens a bottom info dialog, and
 * the action code it reports is dispatched in `show`.
 */
package com.syrotro.office.phone.provider;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.syrotro.WriteActionLog;
import com.syrotro.architecture.manager.AppLiveDataManager;
import com.syrotro.architecture.manager.AsynTaskInfo;
import com.syrotro.architecture.tools.Loger;
import com.syrotro.architecture.tools.ToastUtil;
import com.syrotro.io.model.FileModel;
import com.syrotro.io.tools.BlockUtil;
import com.syrotro.io.tools.LoginUtil;
import com.syrotro.office.home.vm.MultipleFilesSelectViewModel;
import com.syrotro.office.phone.Interface.FileGroupCallBack;
import com.syrotro.office.phone.Interface.FileItemCallBack;
import com.syrotro.office.phone.Interface.OnItemClickListener;
import com.syrotro.office.phone.R;
import com.syrotro.office.phone.adapter.FileListAdapter;
import com.syrotro.office.phone.exception.OperationException;
import com.syrotro.office.phone.manager.FileCopyManager;
import com.syrotro.office.phone.manager.FileDownLoadManager;
import com.syrotro.office.phone.manager.FileMoveManager;
import com.syrotro.office.phone.manager.FileOpenManager;
import com.syrotro.office.phone.manager.FileRecentDeleteManager;
import com.syrotro.office.phone.manager.FileShareManager;
import com.syrotro.office.phone.manager.FileStarManager;
import com.syrotro.office.phone.manager.FileUploadManager;
import com.syrotro.office.phone.ui.common.cloud.FileCloudMainFragment;
import com.syrotro.office.phone.ui.common.open.FileOpenMainFragment;
import com.syrotro.office.phone.ui.common.recent.FileRecentMainFragment;
import com.syrotro.office.phone.ui.common.star.FileStarMainFragment;
import com.syrotro.office.phone.ui.dialog.FileDeleteSingleDialog;
import com.syrotro.office.phone.ui.dialog.FileInfoBottomNewDialog;
import com.syrotro.office.phone.ui.dialog.FileRenameDialog;
import com.syrotro.office.phone.ui.dialog.FilesDeleteDialog;
import com.syrotro.office.phone.ui.dialog.FilesDisableDialog;
import com.syrotro.office.phone.ui.dialog.FilesDownloadDialog;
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
     * Upper bound on how many files one group action may take. For example, 21 selected files fail
     * the check in every list filter below.
     */
    private static final int MAX_OPT_SIZE = 20;
    private Fragment fragment;
    private Activity activity;
    private FragmentActivity fragmentActivity;
    /**
     * Read when the delete observer fires and in action 6 of `show`. When set, deletes go straight
     * to `FileRecentDeleteManager` without a confirmation dialog.
     */
    private boolean recentPageMode = false;
    /**
     * Read only when a row in `get`'s listener is tapped, to prepare the open manager for
     * recycle-bin files.
     */
    private boolean recycleBinMode = false;

    // Shared check for move/copy/share: count limit, total size limit of 1 GB and missing local files
    private final Function<List<FileModel>, List<FileModel>> checkShareList = list -> {
        // The count is checked before any file is touched, so an oversized selection never costs
        // disk access.
        if (list.size() > MAX_OPT_SIZE) {
            throw new OperationException(4);
        }
        // This is 1073741824 bytes, which still fits in an int before it is widened. Each local
        // file's length is subtracted from it. For example, three local files of 400 MB leave 624
        // MB, then 224 MB, then -176 MB, and the third file throws.
        long restLen = 1 * 1024 * 1024 * 1024;
        List<FileModel> noFileModels = new ArrayList<>();
        for (FileModel model : list) {
            // Cloud entries are skipped, so they count toward neither the byte budget nor the
            // missing-file list.
            if (model.isCloud()) {
                continue;
            }
            File file = new File(model.getDisplayPath());
            // A zero-length file is treated the same as a missing one. A missing file reports
            // length 0, so subtracting it below leaves the budget unchanged.
            if (!file.exists() || file.length() == 0) {
                noFileModels.add(model);
            }
            restLen -= file.length();
            if (restLen < 0) {
                // The size limit throws the same error code as the count limit.
                throw new OperationException(4);
            }
        }
        // Missing files are reported together, after the whole loop, so one dialog can list all of
        // them. This only happens if the size limit did not throw first.
        if (noFileModels.size() != 0) {
            throw new OperationException(noFileModels);
        }
        return list;
    };
    /**
     * These three fields and `checkMCSList` all refer to the same lambda instance, so the move,
     * copy and share flows apply identical checks whichever name they use.
     */
    private final Function<List<FileModel>, List<FileModel>> checkCopyList = checkShareList;
    private final Function<List<FileModel>, List<FileModel>> checkMoveList = checkShareList;
    private final Function<List<FileModel>, List<FileModel>> checkMCSList = checkShareList;
    private final Function<List<FileModel>, List<FileModel>> checkUploadList = list -> {
        // The network is checked first, so an offline upload fails with code 6 even when the
        // selection would also break the other rules.
        if (!NetWorkCheckUtil.isNetWorkConnected(fragmentActivity)) {
            throw new OperationException(6);
        }
        if (list.size() > MAX_OPT_SIZE) {
            throw new OperationException(1);
        } else {
            // The loop stops at the first folder or cloud entry, so only the first problem found
            // is reported.
            for (FileModel file : list) {
                if (file.isFolder()) {
                    throw new OperationException(2);
                }
                if (file.isCloud()) {
                    throw new OperationException(3);
                }
            }
        }
        return list;
    };
    /**
     * Maps any failure from a group-action stream to a result. It returns true only for code 5
     * after showing the missing-files dialog, which lets the caller leave selection mode. Every
     * other error shows its message as a toast and returns false, so the selection stays.
     */
    private Function<Throwable, Boolean> onErrorReturn = throwable -> {
        boolean result;
        // error code 5: some selected files no longer exist
        if (throwable instanceof OperationException && ((OperationException) throwable).getErrorCode() == 5) {
            OperationException t = (OperationException) throwable;
            // When the missing-files dialog calls back, it posts a multi-update task so that list
            // screens can refresh.
            FileGroupCallBack callBack = () -> {
                AppLiveDataManager.getInstance().asynTaskLiveData.postValue(new AsynTaskInfo(AsynTaskInfo.Type.work_multi_update));
            };
            FilesDisableDialog filesDisableDialog =
                    new FilesDisableDialog(t.getNoExistModel(), callBack);
            filesDisableDialog.show(fragmentActivity.getSupportFragmentManager(), FilesDisableDialog.class.getName());
            result = true;
        } else {
            ToastUtil.showShort(throwable.getMessage());
            result = false;
        }
        return result;
    };

    /**
     * Private, so instances come only from the two `of` factories.
     */
    private FileClickListenerProvider(@NonNull FragmentActivity fragmentActivity) {
        this.fragmentActivity = fragmentActivity;
    }

    public static FileClickListenerProvider of(@NonNull Fragment fragment) {
        // `requireNonNull` makes this throw when the fragment has no activity, for example before
        // it is attached. The fragment is kept for the page checks in `logOpenEvent`.
        FileClickListenerProvider provider = new FileClickListenerProvider(Objects.requireNonNull(fragment.getActivity()));
        provider.fragment = fragment;
        provider.fragmentActivity = fragment.getActivity();
        return provider;
    }

    public static FileClickListenerProvider of(@NonNull Activity activity) {
        // The cast throws unless the activity is a `FragmentActivity`, which the dialogs and the
        // LiveData observers need. No fragment is stored, so `logOpenEvent` logs no page event
        // here.
        FileClickListenerProvider provider = new FileClickListenerProvider((FragmentActivity) activity);
        provider.fragmentActivity = (FragmentActivity) activity;
        return provider;
    }

    /**
     * Registers the six group observers with the activity as lifecycle owner. They fire only while
     * that activity is at least started, and they are removed when it is destroyed.
     */
    private void applyObserves(@NonNull MultipleFilesSelectViewModel viewModel) {
        applyGroupDelete(viewModel);
        applyGroupDownLoad(viewModel);
        applyGroupUpload(viewModel);
        applyGroupShare(viewModel);
        applyGroupMove(viewModel);
        applyGroupCopy(viewModel);
    }

    /**
     * Runs synchronously on the calling thread because `Observable.just` emits at once.
     * `blockingFirst(false)` returns false when the selection was empty and got filtered out, so
     * nothing runs and selection mode stays on. A thrown check or action is turned into a result
     * by `onErrorReturn`.
     */
    private boolean executeFunction(MultipleFilesSelectViewModel viewModel, Function<List<FileModel>, Boolean> function, Function<List<FileModel>, List<FileModel>> filter) {
        Observable<List<FileModel>> listObservable = pickSelectFiles(viewModel);
        if (filter != null) {
            listObservable = listObservable.map(filter);
        }
        return listObservable
                .map(function)
                .onErrorReturn(onErrorReturn)
                .blockingFirst(false);
    }

    /**
     * Emits a copy of the current selection, so later steps never change the list held by the
     * LiveData. A null value becomes an empty list, and the empty list is then dropped so that the
     * stream completes without emitting.
     */
    private Observable<List<FileModel>> pickSelectFiles(MultipleFilesSelectViewModel viewModel) {
        Observable<List<FileModel>> listObservable = Observable.just(viewModel)
                .map(model -> {
                    List<FileModel> files = new ArrayList<>();
                    List<FileModel> value = model.selectFileList.getValue();
                    if (value == null) {
                        return files;
                    }
                    files.addAll(value);
                    return files;
                })
                .filter(strings -> !strings.isEmpty());
        return listObservable;
    }

    /**
     * Convenience overload with no list check before the dialog is built.
     */
    private boolean showDialog(@NonNull MultipleFilesSelectViewModel viewModel, Function<List<FileModel>, DialogFragment> streamFunction) {
        return showDialog(viewModel, streamFunction, null);
    }

    /**
     * Same flow as `executeFunction`, except the final step shows the dialog built from the list
     * with an empty tag and reports true. An exception while building the dialog is handled by
     * `onErrorReturn` like a failed check.
     */
    private boolean showDialog(@NonNull MultipleFilesSelectViewModel viewModel, Function<List<FileModel>, DialogFragment> streamFunction, Function<List<FileModel>, List<FileModel>> filter) {
        Observable<List<FileModel>> fileModelListObservable = pickSelectFiles(viewModel);
        if (filter != null) {
            fileModelListObservable = fileModelListObservable.map(filter);
        }

        return fileModelListObservable
                .map(streamFunction)
                .map(dialogFragment -> {
                    dialogFragment.show(fragmentActivity.getSupportFragmentManager(), "");
                    return true;
                }).onErrorReturn(onErrorReturn)
                .blockingFirst(false);
    }

    private void applyGroupDelete(@NonNull MultipleFilesSelectViewModel viewModel) {
        viewModel.groupDelete.observe(fragmentActivity, date -> {
            boolean quitSelectMode = false;
            // Whichever delete path runs, it gets this callback, which posts a multi-update task
            // when the delete finishes.
            FileGroupCallBack groupAction = () -> {
                AppLiveDataManager.getInstance().asynTaskLiveData.postValue(new AsynTaskInfo(AsynTaskInfo.Type.work_multi_update));
            };
            if (recentPageMode) {
                // In recent-page mode the delete runs at once, and selection mode ends once the
                // stream has produced true.
                quitSelectMode = executeFunction(viewModel, fileModels -> {
                    new FileRecentDeleteManager(fragmentActivity).deleteList(fileModels, groupAction);
                    return true;
                }, null);
            } else {
                // Only the first selected file decides whether this is a cloud delete. `get(0)`
                // needs a non-empty selection here. When the first file is a cloud file and the
                // device is offline, selection mode ends without deleting anything.
                if (viewModel.selectFileList.getValue().get(0).isCloud() && !NetWorkCheckUtil.isNetWorkConnected(fragmentActivity)) {
                    com.syrotro.utils.ToastUtil.showShort(R.string.yozo_ui_check_connecting);
                    viewModel.quitSelectState();
                    return;
                }
                quitSelectMode = showDialog(viewModel, fileModels -> new FilesDeleteDialog(fileModels, groupAction));
            }
            if (quitSelectMode) {
                viewModel.quitSelectState();
            }
        });
    }

    private void applyGroupDownLoad(@NonNull MultipleFilesSelectViewModel viewModel) {
        viewModel.groupDownLoad.observe(fragmentActivity, o -> {
            // When transport is disabled, the download is dropped without a message.
            if (!NetWorkCheckUtil.isTransportEnabled()) {
                return;
            }
            if (!NetWorkCheckUtil.isNetWorkConnected(fragmentActivity)) {
                com.syrotro.utils.ToastUtil.showShort(R.string.yozo_ui_check_connecting);
                return;
            }
            if (showDialog(viewModel,
                    files -> new FilesDownloadDialog().setDownLoadList(files),
                    files -> {
                        // These checks throw plain exceptions whose message is a localized string,
                        // so `onErrorReturn` shows that text as a toast and returns false. The
                        // selection is kept so the user can change it.
                        if (files.size() > MAX_OPT_SIZE) {
                            throw new Exception(fragmentActivity.getString(R.string.yozo_ui_select_max_20));
                        }
                        for (FileModel file : files) {
                            if (file.isFolder()) {
                                throw new Exception(fragmentActivity.getString(R.string.yozo_ui_not_support_folder));
                            }
                        }
                        return files;
                    })) {
                viewModel.quitSelectState();
            }
        });
    }

    private void applyGroupUpload(@NonNull MultipleFilesSelectViewModel viewModel) {
        viewModel.groupUpload.observe(fragmentActivity, o -> {
            // The checks run in this order: login, then transport, then network. Only the login
            // and network failures show a toast.
            if (!LoginUtil.isLoginState()) {
                ToastUtil.showShort(R.string.yozo_ui_pls_login_first);
                return;
            }
            if (!NetWorkCheckUtil.isTransportEnabled()) {
                return;
            }
            if (NetWorkCheckUtil.isNetWorkConnected(fragmentActivity)) {
                // Selection mode ends only when `uploadList` returns true. `checkUploadList`
                // repeats the network check and adds the count, folder and cloud rules.
                if (executeFunction(viewModel, fileModels -> FileUploadManager.of(fragmentActivity).uploadList(fileModels), checkUploadList)) {
                    viewModel.quitSelectState();
                }
            } else {
                ToastUtil.showShort(R.string.yozo_ui_pls_check_internet_connection);
            }
        });
    }

    private void applyGroupShare(@NonNull MultipleFilesSelectViewModel viewModel) {
        viewModel.groupShare.observe(fragmentActivity, date -> {
            Log.d("yanggan", "groupShare.observe");
            if (!NetWorkCheckUtil.isNetWorkConnected(fragmentActivity)) {
                com.syrotro.utils.ToastUtil.showShort(R.string.yozo_ui_check_connecting);
                return;
            }
            List<FileModel> files = viewModel.selectFileList.getValue();
            // Folders are rejected on the live selection before the stream starts. The first
            // folder shows a toast, and selection mode is kept.
            for (FileModel file : files) {
                if (file.isFolder()) {
                    ToastUtil.showShort(fragmentActivity.getString(R.string.yozo_ui_not_support_folder));
                    return;
                }
            }
            // `checkShareList` then enforces the 20-file limit, the 1 GB limit on local files and
            // the missing-file check before the share dialog is built.
            if (showDialog(viewModel, fileModels -> FileShareManager.of(fragmentActivity)
                            .apply(fileModels)
                            .getDialog()
                    , checkShareList)) {
                viewModel.quitSelectState();
            }
        });
    }

    private void applyGroupMove(@NonNull MultipleFilesSelectViewModel viewModel) {
        viewModel.groupMove.observe(fragmentActivity, date -> {
            // As with delete, only the first selected file's cloud flag is checked. When offline,
            // selection mode ends without moving anything.
            if (viewModel.selectFileList.getValue().get(0).isCloud() && !NetWorkCheckUtil.isNetWorkConnected(fragmentActivity)) {
                com.syrotro.utils.ToastUtil.showShort(R.string.yozo_ui_check_connecting);
                viewModel.quitSelectState();
                return;
            }
            // `checkCopyList` is the same function as the share check, so moves have the same
            // count, size and missing-file rules.
            if (showDialog(viewModel, fileModels -> FileMoveManager.of(fragmentActivity)
                            .apply(fileModels)
                            .getDialog()
                    , checkCopyList)) {
                viewModel.quitSelectState();
            }
        });
    }

    private void applyGroupCopy(@NonNull MultipleFilesSelectViewModel viewModel) {
        viewModel.groupCopy.observe(fragmentActivity, date -> {
            // Same offline rule as move. It is based on the first selected file, and selection
            // mode ends when the rule applies.
            if (viewModel.selectFileList.getValue().get(0).isCloud() && !NetWorkCheckUtil.isNetWorkConnected(fragmentActivity)) {
                com.syrotro.utils.ToastUtil.showShort(R.string.yozo_ui_check_connecting);
                viewModel.quitSelectState();
                return;
            }
            // `checkMoveList` is the shared share check as well, so a copy is limited exactly like
            // a move.
            if (showDialog(viewModel, fileModels -> FileCopyManager.of(fragmentActivity)
                            .apply(fileModels)
                            .getDialog()
                    , checkMoveList)) {
                viewModel.quitSelectState();
            }
        });
    }

    /**
     * Builder-style setter that returns this for chaining. The flag is read at tap time, so it
     * only needs to be set before the user opens a file.
     */
    public FileClickListenerProvider recycleBinMode() {
        this.recycleBinMode = true;
        return this;
    }

    /**
     * Builder-style setter. It switches both the group delete and the single-item delete (action
     * 6) to the direct recent-list delete.
     */
    public FileClickListenerProvider recentDelete() {
        this.recentPageMode = true;
        return this;
    }

    /**
     * Listener without multi-select support. Folders are ignored on tap, and the "more" button
     * passes a null view model to `show`, where only action 8 uses it.
     */
    public OnItemClickListener getForConvert() {
        return new FileListAdapter.SimpleOnItemClickListener() {
            @Override
            public void onItemClick(FileModel t, int position) {
                if (t.isFolder()) {
                    return;
                }
                // Opening happens only when an activity is known. The cloud or local flag picks
                // which open event is logged first.
                if (fragmentActivity != null) {
                    if (t.isCloud()) {
                        WriteActionLog.onEvent(fragmentActivity, "HOME_OPEN_CLOUD_FILE");
                    } else {
                        WriteActionLog.onEvent(fragmentActivity, "HOME_OPEN_LOCAL_FILE");
                    }
                    new FileOpenManager(fragmentActivity).checkPermissionThenOpenFile(t);
                }
            }

            @Override
            public void onItemMoreClick(FileModel t, @NonNull View view, int position, FileItemCallBack callBack) {
                FileClickListenerProvider.this.show(t, position, null, callBack);
            }
        };
    }

    /**
     * Registers the group-action observers for this view model as a side effect, then returns a
     * listener whose `enable` flag can block both kinds of tap.
     */
    public OnItemClickListener get(MultipleFilesSelectViewModel viewModel) {
        applyObserves(viewModel);
        return new OnItemClickListener() {
            boolean enable = true;

            @Override
            public void onItemClick(FileModel t, int position) {
                // The shared block check comes before the per-listener flag, so either one can
                // suppress a tap.
                if (BlockUtil.isBlocked()) {
                    return;
                }
                if (!enable) {
                    return;
                }

                // The open event is logged before the open is attempted, whatever the outcome of
                // the permission check.
                FileClickListenerProvider.this.logOpenEvent(t);
                FileOpenManager fileOpenManager = new FileOpenManager(fragmentActivity);
                // The recycle-bin setup has to happen on the new manager before
                // `checkPermissionThenOpenFile`, because each tap builds a fresh manager.
                if (recycleBinMode) {
                    fileOpenManager.initRecycleBinFile();
                }
                fileOpenManager.checkPermissionThenOpenFile(t);
            }


            @Override
            public void onItemMoreClick(FileModel t, @NonNull View view, int position, FileItemCallBack callBack) {
                // The "more" button uses a separate time-based block check from the row tap.
                if (BlockUtil.isBlockedSecond(fragmentActivity, 1)) {
                    return;
                }
                if (enable) {
                    FileClickListenerProvider.this.show(t, position, viewModel, callBack);
                }
            }

            @Override
            public void setEnable(boolean enable) {
                // Toggled by the adapter. It affects only this listener instance.
                this.enable = enable;
            }
        };
    }

    /**
     * More than one event can fire for one open. For example, "a.pdf" opened from the recent page
     * logs both the PDF event and the recent-file event.
     */
    private void logOpenEvent(FileModel file) {

        // The suffix match is case-sensitive and has no dot, so "notes.TXT" is not logged and
        // "filetxt" is.
        if (file != null && file.getDisplayPath().endsWith("txt")) {
            WriteActionLog.onEvent(fragmentActivity, "OFFICE_OPEN_TXT");
        }
        if (file != null && file.getDisplayPath().endsWith("pdf")) {
            WriteActionLog.onEvent(fragmentActivity, "HOME_OPEN_PDF");
        }
        // Checking `instanceof` on a null fragment gives false, so providers built from an
        // activity log none of these page events.
        if (fragment instanceof FileRecentMainFragment) {
            WriteActionLog.onEvent(fragmentActivity, "HOME_OPEN_RECENT_FILE");
        }
        if (fragment instanceof FileStarMainFragment) {
            WriteActionLog.onEvent(fragmentActivity, "HOME_OPEN_STAR_FILE");
        }
        if (fragment instanceof FileCloudMainFragment) {
            WriteActionLog.onEvent(fragmentActivity, "HOME_OPEN_CLOUD_FILE");
        }
        if (fragment instanceof FileOpenMainFragment) {
            WriteActionLog.onEvent(fragmentActivity, "HOME_OPEN_LOCAL_FILE");
        }
    }

    /**
     * Listener for search results. Tapping a folder shows a fixed toast instead of opening it.
     * There is no "more" handling beyond the default of the simple listener.
     */
    public OnItemClickListener getFromSearch() {
        return new FileListAdapter.SimpleOnItemClickListener() {
            @Override
            public void onItemClick(FileModel t, int position) {
                if (t.isFolder()) {
                    ToastUtil.showShort("暂不支持在搜索结果中打开文件目录");
                    return;
                }
                if (fragmentActivity != null) {
                    if (t.isCloud()) {
                        WriteActionLog.onEvent(fragmentActivity, "HOME_OPEN_CLOUD_FILE");
                    } else {
                        WriteActionLog.onEvent(fragmentActivity, "HOME_OPEN_LOCAL_FILE");
                    }
                    new FileOpenManager(fragmentActivity).checkPermissionThenOpenFile(t);
                }
            }

        };
    }

    /**
     * Logs the detail event, then shows a bottom dialog for one file. The dialog is built with the
     * currently selected page value. The action code it reports is handled in the callback below.
     */
    public void show(FileModel model, int position, MultipleFilesSelectViewModel multipleFilesSelectViewModel, FileItemCallBack callBack) {
        WriteActionLog.onEvent(fragmentActivity, "HOME_FILE_DETAIL");
        FileInfoBottomNewDialog infoView = new FileInfoBottomNewDialog(model, position, AppLiveDataManager.getInstance().onPageSelected.getValue(), fragmentActivity);
        infoView.observerOn(new androidx.databinding.Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(androidx.databinding.Observable sender, int propertyId) {
                // The action is read on every property change of the dialog's observed value, and
                // the dialog is dismissed before the action runs.
                int action = infoView.getFileItemViewModel().action.get();
                Loger.w("操作:" + action);
                infoView.dismiss();

                switch (action) {
                    // Action 0 only runs the existence check, which shows the missing-file dialog
                    // for a local file that is gone.
                    case 0:
                        FileClickListenerProvider.this.filterFileNotExist(model);
                        break;
                    case 2:
                        // Upload checks run in this order: login, transport, local existence,
                        // network. A `return` skips the final dismiss, which is harmless because
                        // the dialog was already dismissed above.
                        if (!LoginUtil.isLoginState()) {
                            ToastUtil.showShort(R.string.yozo_ui_pls_login_first);
                            return;
                        }
                        if (!NetWorkCheckUtil.isTransportEnabled()) {
                            return;
                        }
                        if (FileClickListenerProvider.this.filterFileNotExist(model)) {
                            break;
                        }
                        if (!NetWorkCheckUtil.isNetWorkConnected(fragmentActivity)) {
                            ToastUtil.showShort(R.string.yozo_ui_check_connecting);
                            return;
                        }
                        FileUploadManager.of(fragmentActivity).upload(model);
                        break;
                    case 3:
                        // The copy event is logged before the existence check, so it is recorded
                        // even when the file turns out to be missing.
                        WriteActionLog.onEvent(fragmentActivity, "HOME_COPY_FILE");
                        if (FileClickListenerProvider.this.filterFileNotExist(model)) {
                            break;
                        }
                        // Only cloud files need the network here. Local copies go ahead offline.
                        if (model.isCloud() && !NetWorkCheckUtil.isNetWorkConnected(fragmentActivity)) {
                            ToastUtil.showShort(R.string.yozo_ui_check_connecting);
                            return;
                        }
                        DialogFragment copyDialog = FileCopyManager.of(fragmentActivity)
                                .apply(model)
                                .getDialog();
                        copyDialog.show(fragmentActivity.getSupportFragmentManager(), "");
                        break;
                    case 4:
                        // Move follows the same checks as copy but logs no event.
                        if (FileClickListenerProvider.this.filterFileNotExist(model)) {
                            break;
                        }
                        if (model.isCloud() && !NetWorkCheckUtil.isNetWorkConnected(fragmentActivity)) {
                            ToastUtil.showShort(R.string.yozo_ui_check_connecting);
                            return;
                        }
                        DialogFragment moveDialog = FileMoveManager.of(fragmentActivity)
                                .apply(model)
                                .getDialog();
                        moveDialog.show(fragmentActivity.getSupportFragmentManager(), "");
                        break;
                    case 5:
                        if (FileClickListenerProvider.this.filterFileNotExist(model)) {
                            break;
                        }
                        // The rename event is logged only after the file is known to exist. The
                        // item callback is handed to the rename dialog.
                        WriteActionLog.onEvent(fragmentActivity, "HOME_FILE_RENAME");
                        new FileRenameDialog(model).setCallBack(callBack)
                                .show(fragmentActivity.getSupportFragmentManager(), "");
                        break;
                    case 6:
                        if (FileClickListenerProvider.this.filterFileNotExist(model)) {
                            break;
                        }
                        WriteActionLog.onEvent(fragmentActivity, "HOME_FILE_DELET_LOCAL");
                        // In recent-page mode the delete skips both the network check and the
                        // confirmation dialog.
                        if (recentPageMode) {
                            new FileRecentDeleteManager(fragmentActivity).delete(model, callBack);
                        } else {
                            if (model.isCloud() && !NetWorkCheckUtil.isNetWorkConnected(fragmentActivity)) {
                                ToastUtil.showShort(R.string.yozo_ui_check_connecting);
                                return;
                            }
                            FileDeleteSingleDialog dialog = new FileDeleteSingleDialog(model, callBack);
                            dialog.show(fragmentActivity.getSupportFragmentManager(), "");
                        }
                        break;
                    case 7:
                        if (FileClickListenerProvider.this.filterFileNotExist(model)) {
                            break;
                        }
                        // Starring checks only that the file exists. There is no login or network
                        // check here.
                        new FileStarManager(fragmentActivity).starFile(model, callBack);
                        break;
                    case 8:
                        WriteActionLog.onEvent(fragmentActivity, "HOME_FILE_MULTIPLE_CHOICE");
                        // Needs a non-null view model. Listeners from `getForConvert` pass null.
                        multipleFilesSelectViewModel.toSelectState();
                        break;
                    case 9:
                        // 下载
                        if (!NetWorkCheckUtil.isTransportEnabled()) {
                            return;
                        }
                        new FileDownLoadManager(fragmentActivity).downloadFile(model);
                        break;
                    default:
                        break;
                }
                // A second dismiss on paths that `break` out of the switch.
                infoView.dismiss();
            }
        });
        infoView.show(fragmentActivity.getSupportFragmentManager(), "");
    }

    /**
     * Returns true when a local file is gone, after showing the missing-file dialog for it, so
     * callers `break` instead of acting. Cloud files always return false. Unlike `checkShareList`,
     * a file that exists with zero length counts as present here.
     */
    private boolean filterFileNotExist(FileModel model) {
        if (model.isCloud()) {
            return false;
        }
        File localFile = new File(model.getDisplayPath());
        if (!localFile.exists()) {
            // Once that dialog is handled, it posts a multi-update task so that lists can drop the
            // missing entry.
            FileGroupCallBack callBack = () -> {
                AppLiveDataManager.getInstance().asynTaskLiveData.postValue(new AsynTaskInfo(AsynTaskInfo.Type.work_multi_update));
            };
            FilesDisableDialog filesDisableDialog =
                    new FilesDisableDialog(Collections.singletonList(model), callBack);
            filesDisableDialog.show(fragmentActivity.getSupportFragmentManager(), FilesDisableDialog.class.getName());

            return true;
        }
        return false;
    }
}
