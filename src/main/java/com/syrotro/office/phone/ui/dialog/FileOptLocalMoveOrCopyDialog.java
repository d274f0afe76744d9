/*
 * Lets the user browse device storage, pick a destination folder, and then copy or move a fixed
 * list of local files there. The copy() and move() factories store the selection and set one flag.
 * onViewCreated wires FolderLocalListViewModel, the folder list, a read-only name preview and a
 * create-folder button, and the render method points the confirm button at copy() or move(). Those
 * methods look for clashing files in the destination. With no clashes they start FileOptHelper at
 * once; otherwise FileOptMoveHintDialog asks the user, and the answer picks the FileOptHelper
 * mode. opt() consumes the per-file results, posting local_files_moved events and feeding
 * destination paths to the media scanner in batches, and finally shows a toast and closes.
 */
package com.syrotro.office.phone.ui.dialog;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syrotro.FileDataLoadTask;
import com.syrotro.architecture.manager.AppLiveDataManager;
import com.syrotro.architecture.manager.AsynTaskInfo;
import com.syrotro.architecture.tools.Loger;
import com.syrotro.io.IOModule;
import com.syrotro.io.model.FileModel;
import com.syrotro.io.tools.RxSafeHelper;
import com.syrotro.io.tools.RxSafeObserver;
import com.syrotro.office.home.callback.OptMoveStrategy;
import com.syrotro.office.home.util.FileOptHelper;
import com.syrotro.office.home.util.FileOptResponse;
import com.syrotro.office.home.vm.FolderLocalListViewModel;
import com.syrotro.office.phone.R;
import com.syrotro.office.phone.adapter.FileListAdapter;
import com.syrotro.office.phone.adapter.FilePickListAdapter;
import com.syrotro.office.phone.manager.NavigateFolderHelper;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明：文件操作-移动或拷贝
 */
public class FileOptLocalMoveOrCopyDialog extends AbstractFileOptMoveCopyUploadDialog {

    /**
     * Holds the device folder being browsed. getFolderPath() at click time is the destination.
     */
    private FolderLocalListViewModel fileListViewModel;
    /**
     * The selection, set only by the factories. It is null on a system-recreated instance.
     */
    private List<FileModel> optList;
    /**
     * Built by copy() or move() for the chosen path and selection. It is kept as a field so the
     * hint dialog's callbacks can start the operation later with the mode the user picks.
     */
    FileOptHelper fileOptHelper;

    /**
     * Instances come from copy() or move(), which set the mode flag; public so the system can
     * rebuild a shown dialog (e.g. on rotation).
     */
    public FileOptLocalMoveOrCopyDialog() {

    }

    public static FileOptLocalMoveOrCopyDialog copy(List<FileModel> fileModelList) {
        FileOptLocalMoveOrCopyDialog dialog = new FileOptLocalMoveOrCopyDialog();
        dialog.optList = new ArrayList<>(fileModelList);
        dialog.copy = true;
        return dialog;
    }

    /**
     * The list from suckRepeatFiles decides the path. If it is empty, fileOpt(4) runs at once.
     * Otherwise the list goes to the hint dialog as a copy.
     */
    private void copy() {
        String pickedFolderPath = fileListViewModel.getFolderPath();
        List<FileModel> duplicateList = FileOptHelper.suckRepeatFiles(pickedFolderPath, optList);

        fileOptHelper = new FileOptHelper(pickedFolderPath, optList);
        if (duplicateList.size() == 0) {
            opt(fileOptHelper.fileOpt(4));
        } else {
            showHintDialog(false, duplicateList);
        }
    }

    public static FileOptLocalMoveOrCopyDialog move(List<FileModel> fileModelList) {
        FileOptLocalMoveOrCopyDialog dialog = new FileOptLocalMoveOrCopyDialog();
        dialog.optList = new ArrayList<>(fileModelList);
        dialog.move = true;
        return dialog;
    }

    /**
     * Same flow as copy(), but with no clashes it runs fileOpt(0), and the hint dialog is told
     * this is a move.
     */
    private void move() {
        String pickedFolderPath = fileListViewModel.getFolderPath();
        List<FileModel> duplicateList = FileOptHelper.suckRepeatFiles(pickedFolderPath, optList);
        fileOptHelper = new FileOptHelper(pickedFolderPath, optList);

        if (duplicateList.size() == 0) {
            opt(fileOptHelper.fileOpt(0));
        } else {
            duplicateList.get(0).getDisplayPath();
            showHintDialog(true, duplicateList);
        }
    }

    /**
     * Each onNext carries one FileOptResponse. Destinations of successful items collect in
     * pathList and are flushed to the media scanner in batches, and onRelease flushes whatever
     * remains.
     */
    private void opt(Observable<FileOptResponse> ov) {
        RxSafeHelper.bindOnUI(ov, new RxSafeObserver<FileOptResponse>() {
            // Destination paths of successful items not yet passed to the media scanner.
            List<String> pathList = new ArrayList<>();
            // Time of the last flush or of the first success; 0 means no success has been seen
            // yet.
            private long lastSuccessTemp = 0;

            @Override
            public void onBegin() {
                super.onBegin();
                Log.d("FileOptDebug","开始复制");
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // The moved event is posted on failure too, so observers of asynTaskLiveData see
                // that files may have changed.
                AppLiveDataManager.getInstance().asynTaskLiveData.postValue(new AsynTaskInfo(AsynTaskInfo.Type.local_files_moved));
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), String.valueOf(e.getLocalizedMessage()), Toast.LENGTH_SHORT).show();
                }
                dismiss();
            }

            @Override
            public void onNext(FileOptResponse fileOptResponse) {
                Loger.i(fileOptResponse.toString());
                Log.d("FileOptDebug","开始复制onNext");
                if (fileOptResponse.success) {
                    Loger.e(fileOptResponse.srcPath + " -> " + fileOptResponse.destPath);
                    pathList.add(fileOptResponse.destPath);
                    // The check measures time since the last flush, not since the previous item.
                    // Successes at 0 s, 2 s and 7 s: the 0 s item sets the stamp, the 2 s item is
                    // only collected, and the 7 s item (7 s > 5 s) posts the event, scans all
                    // three paths, clears the list and restamps at 7 s.
                    if (lastSuccessTemp != 0 && (System.currentTimeMillis() - lastSuccessTemp > 5 * 1000)) {
                        AppLiveDataManager.getInstance().asynTaskLiveData.postValue(new AsynTaskInfo(AsynTaskInfo.Type.local_files_moved));
                        if (!pathList.isEmpty()) {
                            Loger.i("媒体库局部刷新:" + pathList.size());
                            FileDataLoadTask.refreshMediaScanner(IOModule.getContext(), pathList.toArray(new String[0]));
                            pathList.clear();
                        }
                        lastSuccessTemp = System.currentTimeMillis();
                    }
                    // The first success only sets the stamp, so no flush can happen until a later
                    // success.
                    if (lastSuccessTemp == 0) {
                        lastSuccessTemp = System.currentTimeMillis();
                    }
                }
            }

            @Override
            public void onRelease() {
                super.onRelease();
                // The final event and scan cover paths collected since the last timed flush.
                AppLiveDataManager.getInstance().asynTaskLiveData.postValue(new AsynTaskInfo(AsynTaskInfo.Type.local_files_moved));
                Log.d("FileOptDebug","开始复制onRelease");
                if(!pathList.isEmpty()){
                    Loger.i("媒体库刷新:" + pathList.size());
                    FileDataLoadTask.refreshMediaScanner(IOModule.getContext() ,pathList.toArray(new String[0]));
                }
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), getActivity().getResources().getText(R.string.yozo_ui_home_opt_success),
                            Toast.LENGTH_SHORT).show();
                }
                dismiss();
            }
        });
    }

    private void renderCopy() {
        mBinding.tvTitle.setText(R.string.yozo_ui_copy_dialog);
        mBinding.optOk.setText(R.string.yozo_ui_copy_to_this_path);
        mBinding.optCancel.setText(R.string.yozo_ui_create_floder);
        mBinding.optOk.setOnClickListener(view -> copy());
    }

    private void renderMove() {
        mBinding.tvTitle.setText(R.string.yozo_ui_move_dialog);
        mBinding.optOk.setText(R.string.yozo_ui_move_to_this_path);
        mBinding.optCancel.setText(R.string.yozo_ui_create_floder);
        mBinding.optOk.setOnClickListener(view -> move());
    }

    /**
     * Maps the hint dialog's choices to FileOptHelper modes. When moving, cover uses 2, hold uses
     * 3 and jump uses 1. When copying, only hold starts an operation, with the same mode 4 as the
     * no-clash copy; cover and jump start nothing.
     */
    private void showHintDialog(boolean isMoved, List<FileModel> duplicateList) {
        FileOptMoveHintDialog dialog;
        dialog = FileOptMoveHintDialog.build(isMoved,
                duplicateList,
                new OptMoveStrategy() {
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

        // The hint dialog is shown only while a fragment manager is available; otherwise the click
        // has no effect.
        if (getFragmentManager() != null) {
            dialog.show(getFragmentManager(), FileOptMoveHintDialog.class.getName());
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Rebuilt by the system without the selection (activity recreated): nothing to do.
        if (optList == null) {
            dismiss();
            return;
        }

        // Browsing starts at the root path, and the local folder is observed with this dialog as
        // the lifecycle owner, before the adapter subscribes to listLiveData.
        fileListViewModel = ViewModelProviders.of(this).get(FolderLocalListViewModel.class);
        NavigateFolderHelper.setDeviceChangedCallback(mBinding.folder, fileListViewModel);
        fileListViewModel.initByRootPath();
        fileListViewModel.observeLocalFolder(this);

        FilePickListAdapter adapter = new FilePickListAdapter(getActivity());
        adapter.registerLiveData(fileListViewModel.listLiveData, this);
        // Only folder taps navigate; file taps are ignored.
        adapter.setOnItemClickListener(new FileListAdapter.SimpleOnItemClickListener() {
            @Override
            public void onItemClick(FileModel data, int secondaryAction) {
                if (data.isFolder()) {
                    fileListViewModel.open(data);
                }
            }
        });

        mBinding.list.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        mBinding.list.setAdapter(adapter);

        // Uses the same read-only split as the cloud dialog, at the last dot: "photo.jpg" gives
        // "photo" and ".jpg", and a name without a dot leaves the type field empty.
        FileModel fileModel = optList.get(0);
        if (optList.size() == 1 && !fileModel.isFolder() & !fileModel.isCloud()) {
            mBinding.llOptsSub.setVisibility(View.VISIBLE);
            mBinding.fileType.setEnabled(false);
            mBinding.editFileName.setEnabled(false);
            String name = fileModel.getName();
            int typeIndex = name.lastIndexOf(".");
            if (typeIndex < 0) typeIndex = name.length();
            mBinding.editFileName.setText(name.substring(0, typeIndex));
            mBinding.fileType.setText(fileModel.getName().substring(typeIndex, name.length()));
        } else {
            mBinding.llOptsSub.setVisibility(View.GONE);
        }

        // After LocalFolderCreateDialog creates a folder, its name arrives here, and the list
        // reloads and navigates to it.
        createFileViewModel.createSuccessFileNameCall.addOnPropertyChangedCallback(new androidx.databinding.Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(androidx.databinding.Observable observable, int i) {
                fileListViewModel.refreshDataThenNavigateByName(createFileViewModel.createSuccessFileNameCall.get());
            }
        });

        // In both modes the left button creates a folder under the current path and refreshes the
        // list afterwards.
        mBinding.optCancel.setOnClickListener(v -> {
            FragmentManager fragmentManager = getFragmentManager();
            if (fragmentManager != null) {
                new LocalFolderCreateDialog(() -> fileListViewModel.refreshListLiveData(), fileListViewModel.getFolderPath())
                        .show(fragmentManager, "");
            }
        });

        // The last branch is reached only when neither flag is set.
        if (copy) {
            renderCopy();
        } else if (move) {
            renderMove();
        } else {
            Loger.w("wtf?");
        }
    }

}
