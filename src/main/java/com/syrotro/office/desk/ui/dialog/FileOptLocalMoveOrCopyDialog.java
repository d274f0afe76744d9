/*
 * Lets the user browse local folders and copy or move a snapshot of selected files into whichever
 * folder is open. The static copy() and move() factories copy the selection and set one flag.
 * onViewCreated wires the folder list and then binds the confirm button to the private copy() or
 * move(). Both build a FileOptHelper for the open folder and feed its Observable to opt(), which
 * locks the buttons, batches media-scanner refreshes and closes the dialog. A move that finds name
 * clashes first asks FileOptMoveHintDialog, whose choice reruns opt() with another mode, while
 * ShowOptProgressCallBack calls drive the progress bar through ProgressHandler.
 */
package com.syrotro.office.desk.ui.dialog;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.syrotro.FileDataLoadTask;
import com.syrotro.architecture.manager.AppLiveDataManager;
import com.syrotro.architecture.manager.AsynTaskInfo;
import com.syrotro.architecture.tools.Loger;
import com.syrotro.architecture.tools.ToastUtil;
import com.syrotro.io.IOModule;
import com.syrotro.io.model.FileModel;
import com.syrotro.io.tools.RxSafeHelper;
import com.syrotro.io.tools.RxSafeObserver;
import com.syrotro.office.desk.R;
import com.syrotro.office.desk.adapter.FileListAdapter;
import com.syrotro.office.desk.adapter.FilePickListAdapter;
import com.syrotro.office.desk.databinding.DeskYozoUiDialogFileMoveBinding;
import com.syrotro.office.home.callback.OptMoveStrategy;
import com.syrotro.office.home.callback.ShowOptProgressCallBack;
import com.syrotro.office.home.ui.NavigateFolderHelper;
import com.syrotro.office.home.util.FileOptHelper;
import com.syrotro.office.home.util.FileOptResponse;
import com.syrotro.office.home.vm.FolderLocalListViewModel;

import io.reactivex.Observable;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 本地的文件复制、移动
 */
public class FileOptLocalMoveOrCopyDialog extends AbstractFileOptMoveCopyUploadDialog implements ShowOptProgressCallBack {
    /**
     * Private snapshot of the selection, filled only by the factories; it stays null when the
     * system rebuilds the dialog, and onViewCreated closes it in that case.
     */
    private List<FileModel> optList;
    private FolderLocalListViewModel fileListViewModel;

    /**
     * Created on the first onBegin and reused by later runs; updateProgress sends to it.
     */
    private ProgressHandler progressHandler;

    /**
     * Kept as a field so the hint dialog's callbacks rerun the same helper that move() set up,
     * with the same destination and list.
     */
    FileOptHelper fileOptHelper;

    /**
     * Instances come from copy() or move(), which set exactly one of the flags that
     * onViewCreated reads to pick the rendering; public so the system can rebuild a shown dialog.
     */
    public FileOptLocalMoveOrCopyDialog() {

    }

    public static FileOptLocalMoveOrCopyDialog copy(List<FileModel> selectedList) {
        FileOptLocalMoveOrCopyDialog dialog = new FileOptLocalMoveOrCopyDialog();
        // Copied so later changes to the caller's list do not change what gets copied.
        dialog.optList = new ArrayList<>(selectedList);
        dialog.copy = true;
        return dialog;
    }

    private void copy() {
        // The destination is whatever folder the picker shows at the moment the button is pressed.
        final String destFolderPath = fileListViewModel.getFolderPath();
        fileOptHelper = new FileOptHelper(destFolderPath, optList);
        fileOptHelper.setCallBack(this);
        // Copy skips the clash check and passes 4 directly, the same value hold() sends when the
        // hint dialog is not for a move.
        Observable<FileOptResponse> ob = fileOptHelper.fileOpt(4);
        opt(ob);
    }

    public static FileOptLocalMoveOrCopyDialog move(List<FileModel> selectedList) {
        FileOptLocalMoveOrCopyDialog dialog = new FileOptLocalMoveOrCopyDialog();
        dialog.optList = new ArrayList<>(selectedList);
        dialog.move = true;
        return dialog;
    }

    private void move() {
        final String destFolderPath = fileListViewModel.getFolderPath();
        // Clashes are collected before the helper exists, so the helper always gets the full list
        // and the mode decides how clashes are handled.
        final List<FileModel> repeatList = suckRepeatFiles(destFolderPath, optList);
        fileOptHelper = new FileOptHelper(destFolderPath, optList);
        fileOptHelper.setCallBack(this);
        // With no clash the mode is 0 and the hint dialog is never shown.
        if (repeatList.size() == 0) {
            Observable<FileOptResponse> ob = fileOptHelper.fileOpt(0);
            opt(ob);
        } else {
            // Only the first clash is checked: if its own parent is the destination, the files
            // would be moved onto themselves. For example, moving /sdcard/a.doc while /sdcard is
            // open finds /sdcard/a.doc as a clash with parent /sdcard, so a toast is shown and
            // nothing runs.
            final FileModel theFirstDuplicateFile = repeatList.get(0);
            final File tpar = new File(theFirstDuplicateFile.getDisplayPath()).getParentFile();
            if(destFolderPath.equals(tpar.getAbsolutePath())){
                Loger.w("无需要移动");
                ToastUtil.showShort(R.string.yozo_ui_home_localcopy_fail_samename);
                return;
            }
            showHintDialog(true, repeatList);
        }
    }

    /**
     * Runs one copy or move stream with the results delivered on the UI thread, and updates the
     * list and the media scanner as files land.
     */
    private void opt(Observable<FileOptResponse> ob) {
        RxSafeHelper.bindOnUI(ob, new RxSafeObserver<FileOptResponse>() {
            // Destination paths of successful items that have not yet been passed to the media
            // scanner.
            List<String> pathList = new ArrayList<>();
            // Time of the first success or of the last flush; 0 means no success has arrived yet.
            private long lastSuccessTemp = 0;

            @Override
            public void onBegin() {
                super.onBegin();
                // Created lazily and bound to the looper of the thread running onBegin, which is
                // the one that later handles the progress messages.
                if (progressHandler == null) {
                    progressHandler = new ProgressHandler(mBinding);
                }
                // All buttons are locked and cancel and new-folder are hidden, so the user can
                // neither start a second run nor leave the dialog midway.
                mBinding.optOk.setText(R.string.pls_wait);
                mBinding.optOk.setEnabled(false);
                mBinding.optCancel.setEnabled(false);
                mBinding.optNewFolder.setEnabled(false);
                mBinding.optCancel.setVisibility(View.GONE);
                mBinding.optNewFolder.setVisibility(View.GONE);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // The change notice is posted even on failure, since some files may already have
                // been moved before the error.
                AppLiveDataManager.getInstance().asynTaskLiveData.postValue(new AsynTaskInfo(AsynTaskInfo.Type.local_files_moved));
                // String.valueOf keeps a null message from reaching the toast.
                ToastUtil.showShort(String.valueOf(e.getLocalizedMessage()));
                dismiss();
            }

            @Override
            public void onNext(FileOptResponse value) {
                Loger.i(value.toString());
                // Failed items are only logged; they add nothing to pathList.
                if (value.success) {
                    Loger.e(value.srcPath + " -> " + value.destPath);
                    pathList.add(value.destPath);

                    // Flushes only when a success arrives more than 5 s after the last mark, not
                    // on a timer. For successes at 0, 2 and 6 s: 0 sets the mark, 2 does nothing,
                    // and 6 posts the notice, scans all three paths and moves the mark to 6.
                    if (lastSuccessTemp != 0 && System.currentTimeMillis() - lastSuccessTemp > 5 * 1000) {
                        AppLiveDataManager.getInstance().asynTaskLiveData.postValue(new AsynTaskInfo(AsynTaskInfo.Type.local_files_moved));
                        if (!pathList.isEmpty()) {
                            Loger.i("媒体库局部刷新:" + pathList.size());
                            FileDataLoadTask.refreshMediaScanner(IOModule.getContext(), pathList.toArray(new String[0]));
                            pathList.clear();
                        }
                        lastSuccessTemp = System.currentTimeMillis();
                    }
                    if (lastSuccessTemp == 0) {
                        lastSuccessTemp = System.currentTimeMillis();
                    }

                }
            }

            @Override
            public void onRelease() {
                super.onRelease();
                // Final notice and a scan of any paths left over since the last flush.
                AppLiveDataManager.getInstance().asynTaskLiveData.postValue(new AsynTaskInfo(AsynTaskInfo.Type.local_files_moved));
                dismiss();
                if (!pathList.isEmpty()) {
                    Loger.i("媒体库刷新:" + pathList.size());
                    FileDataLoadTask.refreshMediaScanner(IOModule.getContext(), pathList.toArray(new String[0]));
                }
                ToastUtil.showShort(R.string.yozo_ui_home_opt_success);
            }
        });
    }

    /**
     * The folder currently open in the picker.
     */
    @Override
    String getCurrentRootPath() {
        return fileListViewModel.getFolderPath();
    }

    private void renderCopy() {
        mBinding.tvTitle.setText(R.string.yozo_ui_copy_dialog);
        mBinding.optOk.setText(R.string.yozo_ui_copy_to_this_path);
        mBinding.optOk.setOnClickListener(v -> {
            copy();
        });
    }

    private void renderMove() {
        mBinding.tvTitle.setText(R.string.yozo_ui_move_dialog);
        mBinding.optOk.setText(R.string.yozo_ui_move_to_this_path);
        mBinding.optOk.setOnClickListener(v -> {
            move();
        });
    }

    private void showHintDialog(boolean isMoved, List<FileModel> repeatList) {
        // Only cover maps to 2, hold to 3, and jump to 1, and only when isMoved is true.
        // Otherwise, only hold acts, with 4.
        FileOptMoveHintDialog dialog = FileOptMoveHintDialog.build(isMoved, repeatList, new OptMoveStrategy() {
            @Override
            public void cover() {
                if (isMoved) {
                    opt(fileOptHelper.fileOpt(2));
                }
            }

            @Override
            public void hold() {
                if (isMoved) {
                    opt(fileOptHelper.fileOpt(3));
                } else {
                    opt(fileOptHelper.fileOpt(4));
                }
            }

            @Override
            public void jump() {
                if (isMoved) {
                    opt(fileOptHelper.fileOpt(1));
                }
            }
        });
        // With no fragment manager (the dialog is detached), nothing is shown and the operation
        // never starts.
        if (getFragmentManager() != null) {
            dialog.show(getFragmentManager(), FileOptMoveHintDialog.class.getName());
        }
    }

    /**
     * A file counts as a clash when its source still exists and the destination holds an entry of
     * the same name, matched by name only. It returns an empty list when nothing clashes.
     */
    private List<FileModel> suckRepeatFiles(String destFolderPath, List<FileModel> optList) {
        List<FileModel> repeatList = new ArrayList<>();
        for (FileModel f : optList) {
            File src = new File(f.getDisplayPath());
            File dest = new File(destFolderPath, src.getName());
            if (src.exists() && dest.exists()) {
                repeatList.add(f);
            }
        }
        return repeatList;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Rebuilt by the system without the selection (activity recreated): nothing to do.
        if (optList == null) {
            dismiss();
            return;
        }
        // The picker starts at the root path, and only folder taps navigate, while tapping a file
        // does nothing.
        fileListViewModel = ViewModelProviders.of(this).get(FolderLocalListViewModel.class);
        NavigateFolderHelper.setDeviceChangedCallback(mBinding.folder, fileListViewModel);
        fileListViewModel.initByRootPath();
        fileListViewModel.observeLocalFolder(this);
        FilePickListAdapter fileListAdapter = new FilePickListAdapter();
        fileListAdapter.registerLiveData(fileListViewModel.listLiveData, this);
        fileListAdapter.setOnItemClickListener(new FileListAdapter.SimpleOnItemClickListener() {
            @Override
            public void onItemClick(FileModel fileModel, int position) {
                if (fileModel.isFolder()) {
                    fileListViewModel.open(fileModel);
                }
            }
        });
        mBinding.list.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mBinding.list.setAdapter(fileListAdapter);


        final FileModel aSelectedFile = optList.get(0);
        // A single local file gets a read-only name and extension display. For "report.docx" the
        // last dot is at 6, giving "report" and ".docx". For a name without a dot, dot becomes the
        // length, so the extension is "".
        if (optList.size() == 1 && !aSelectedFile.isFolder() & !aSelectedFile.isCloud()) {
            mBinding.llOptsSub.setVisibility(View.VISIBLE);
            mBinding.fileType.setEnabled(false);
            mBinding.editFileName.setEnabled(false);
            final String name = aSelectedFile.getName();
            int dot = name.lastIndexOf(".");
            if (dot < 0) {
                dot = name.length();
            }
            mBinding.editFileName.setText(name.substring(0, dot));
            mBinding.fileType.setText(aSelectedFile.getName().substring(dot, name.length()));
            //包含子目录不需要包含输入框
        } else {
            mBinding.llOptsSub.setVisibility(View.GONE);
        }
        // createFileViewModel comes from the base class: when a new folder name is published, the
        // list reloads and navigates into that folder.
        createFileViewModel.createSuccessFileNameCall.addOnPropertyChangedCallback(new androidx.databinding.Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(androidx.databinding.Observable sender, int propertyId) {
                fileListViewModel.refreshDataThenNavigateByName(createFileViewModel.createSuccessFileNameCall.get());

            }
        });
        mBinding.optNewFolder.setOnClickListener(v -> {
            createFileViewModel.createActive.set(true);
        });

        mBinding.optCancel.setOnClickListener(v -> dismiss());

        if (copy) {
            renderCopy();
        } else if (move) {
            renderMove();
        } else {
            Loger.w("wtf?");
        }
    }

    /**
     * Applies progress on the handler's looper, holding the binding weakly so a queued message
     * does not keep a closed dialog's views alive. msg.what carries the whole-number progress, and
     * reaching the bar's max hides the bar.
     */
    private static class ProgressHandler extends Handler {
        private WeakReference<DeskYozoUiDialogFileMoveBinding> reference;

        ProgressHandler(DeskYozoUiDialogFileMoveBinding binding) {
            reference = new WeakReference<>(binding);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            int progress = msg.what;
            DeskYozoUiDialogFileMoveBinding temp = reference.get();
            if (temp != null) {
                if (progress == temp.progressBar.getMax()) {
                    temp.progressBar.setVisibility(View.GONE);
                } else {
                    temp.progressBar.setProgress(progress);
                }
            }
        }
    }

    @Override
    public void initProgress(String lastReadFileFullPath) {
        Loger.i("fileName:" + lastReadFileFullPath);
        // Posted to the UI thread: the bar is reset to 0 and shown for each file, and the path is
        // only logged.
        RxSafeHelper.runUI(() -> {
            mBinding.progressBar.setProgress(0);
            mBinding.progressBar.setVisibility(View.VISIBLE);
        });

    }

    @Override
    public void updateProgress(Float progress) {
        // A message is sent only when progress is at least one unit past the bar's value. With the
        // bar at 10, 10.6 is dropped and 11.2 sends 11.
        float temp = progress - mBinding.progressBar.getProgress();
        if (temp >= 1) {
            progressHandler.sendEmptyMessage(progress.intValue());
        }
    }
}
