/*
 * Lets the user browse cloud folders, pick one as the destination, and then copy, move or upload a
 * fixed list of files there. A static factory stores a copy of the selection and sets one mode
 * flag. onViewCreated builds the folder view model, the list adapter, the error view and the
 * file-name preview, then calls a render method that labels the buttons and wires the confirm
 * button to copy(), move() or upload(). Copy and move send the selected ids, joined by commas, to
 * the remote data source together with the id of the folder open at click time, and close when the
 * request is released. Upload checks for a name clash and hands off to FilesUploadDialog.
 */
package com.syrotro.office.phone.ui.dialog;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Observable;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syrotro.architecture.tools.Loger;
import com.syrotro.architecture.tools.ToastUtil;
import com.syrotro.io.model.FileModel;
import com.syrotro.io.repository.source.RemoteDataSourceImpl;
import com.syrotro.io.tools.RxSafeHelper;
import com.syrotro.io.tools.RxSafeObserver;
import com.syrotro.office.home.util.ErrorUtil;
import com.syrotro.office.home.vm.FolderCouldListViewModel;
import com.syrotro.office.model.ManagerMultFileModel;
import com.syrotro.office.phone.R;
import com.syrotro.office.phone.adapter.FileListAdapter;
import com.syrotro.office.phone.adapter.FilePickListAdapter;
import com.syrotro.office.phone.manager.NavigateFolderHelper;
import com.syrotro.ui.widget.WaitShowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 说明：文件操作-移动或拷贝
 */
public class FileOptCloudMoveCopyUploadDialog extends AbstractFileOptMoveCopyUploadDialog {

    /**
     * Tracks the cloud folder being browsed. Its current folder id is the destination for every
     * action, and its list is what upload() checks for name clashes.
     */
    private FolderCouldListViewModel fileListViewModel;
    /**
     * The selection, set only by the factories. It stays null on a system-recreated instance,
     * which onViewCreated then closes.
     */
    private List<FileModel> optList;
    private FilePickListAdapter adapter;

    /**
     * Callers use copy(), move() or upload(), each of which sets exactly one mode flag for
     * onViewCreated to dispatch on. The system recreates the dialog with this constructor; such a
     * dialog closes at once (onViewCreated).
     */
    public FileOptCloudMoveCopyUploadDialog() {

    }

    /**
     * Copies the list so that later changes by the caller do not change what gets copied.
     */
    public static FileOptCloudMoveCopyUploadDialog copy(List<FileModel> fileModelList) {
        FileOptCloudMoveCopyUploadDialog dialog = new FileOptCloudMoveCopyUploadDialog();
        dialog.optList = new ArrayList<>(fileModelList);
        dialog.copy = true;
        return dialog;
    }

    /**
     * The destination is the folder open when the button is pressed. The loop adds a comma only
     * once the builder is non-empty, so ids a, b and c give "a,b,c", and a single id gives no
     * comma.
     */
    private void copy() {
        String parentFileId = fileListViewModel.getCurrentFileModelFileId();
        StringBuilder sb = new StringBuilder();
        for (FileModel fileModel : optList) {
            if (!sb.toString().isEmpty()) {
                sb.append(",");
            }
            sb.append(fileModel.getFileId());
        }

        // The success toast comes only from onNext. onRelease closes this dialog, and the wait
        // dialog is attached to the observer through setProgressDialog.
        RxSafeHelper.bindOnYoZoUI(RemoteDataSourceImpl.getInstance().copyFiles(sb.toString(),
                parentFileId), new RxSafeObserver<String>() {


            @Override
            public void onNext(String s) {

                ToastUtil.showShort(getString(R.string.yozo_ui_home_opt_success));

            }

            @Override
            public void onRelease() {
                super.onRelease();
                dismiss();
            }

        }.setProgressDialog(new WaitShowDialog(Objects.requireNonNull(getContext()), R.style.yozo_ui_dialog_style, getResources().getString(R.string.yozo_ui_in_request))));
    }

    public static FileOptCloudMoveCopyUploadDialog move(List<FileModel> fileModelList) {
        FileOptCloudMoveCopyUploadDialog dialog = new FileOptCloudMoveCopyUploadDialog();
        dialog.optList = new ArrayList<>(fileModelList);
        dialog.move = true;
        return dialog;
    }

    /**
     * Joins the ids the same way as copy(), but sends them to moveFiles with the current folder as
     * the new parent.
     */
    private void move() {
        String parentFileId = fileListViewModel.getCurrentFileModelFileId();
        StringBuilder sb = new StringBuilder();
        for (FileModel fileModel : optList) {
            if (!sb.toString().isEmpty()) {
                sb.append(",");
            }
            sb.append(fileModel.getFileId());
        }
        RxSafeHelper.bindOnYoZoUI(RemoteDataSourceImpl.getInstance().moveFiles
                (sb.toString(), parentFileId), new RxSafeObserver<String>() {
            @Override
            public void onNext(String s) {
                ToastUtil.showShort(getString(R.string.yozo_ui_home_opt_success));
            }

            @Override
            public void onRelease() {
                super.onRelease();
                dismiss();
            }

        }.setProgressDialog(new WaitShowDialog(Objects.requireNonNull(getContext()), R.style.yozo_ui_dialog_style, getResources().getString(R.string.yozo_ui_in_request))));
    }

    /**
     * The left button is relabelled to create a folder. Its click handler, set in onViewCreated,
     * opens CloudFolderCreateDialog in copy and move modes.
     */
    private void renderCopy() {
        mBinding.tvTitle.setText(R.string.yozo_ui_copy_dialog);
        mBinding.optCancel.setText(R.string.yozo_ui_create_floder);
        mBinding.optOk.setText(R.string.yozo_ui_copy_to_this_path);
        mBinding.optOk.setOnClickListener(view -> copy());
    }

    private void renderMove() {
        mBinding.tvTitle.setText(R.string.yozo_ui_move_dialog);
        mBinding.optOk.setText(R.string.yozo_ui_move_to_this_path);
        mBinding.optCancel.setText(R.string.yozo_ui_create_floder);
        mBinding.optOk.setOnClickListener(view -> move());
    }

    public static FileOptCloudMoveCopyUploadDialog upload(List<FileModel> fileModelList) {
        FileOptCloudMoveCopyUploadDialog dialog = new FileOptCloudMoveCopyUploadDialog();
        dialog.optList = new ArrayList<>(fileModelList);
        dialog.upload = true;
        return dialog;
    }

    /**
     * Unlike copy and move, the left button keeps its cancel label, and the handler set in
     * onViewCreated dismisses the dialog in upload mode.
     */
    private void renderUpload() {
        mBinding.tvTitle.setText(R.string.yozo_ui_file_upload);
        mBinding.optCancel.setText(R.string.yozo_ui_cancel);
        mBinding.optOk.setText(R.string.yozo_ui_save);

        mBinding.optOk.setOnClickListener(view -> upload());
    }

    /**
     * The path depends on the selection size. With one file, that file must exist at its display
     * path, and its name is compared with every item in the open cloud folder; any match asks the
     * user before uploading. With several files the check is skipped. With none, the dialog
     * closes.
     */
    private void upload() {
        fileListViewModel.getCurrentFileModelFileId();
        boolean hasRepeat = false;
        if (optList.size() == 1) {
            File srcFile = new File(optList.get(0).getDisplayPath());
            if (srcFile.exists()) {
                // requireNonNull throws if the cloud listing has not produced a value yet.
                for (FileModel fileModel : Objects.requireNonNull(fileListViewModel.listLiveData.getValue())) {
                    if (srcFile.getName().equals(fileModel.getName())) {
                        hasRepeat = true;
                    }
                }
                Loger.i("hasRepeat:" + hasRepeat);
                if (!hasRepeat) {
                    uploadFile();
                } else {
                    AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
                    dialog.setPositiveButton(com.syrotro.office.home.ui.R.string.yozo_ui_str_sure, (dialogInterface, i) -> uploadFile());
                    dialog.setNegativeButton(com.syrotro.office.home.ui.R.string.a0000_key_cancel, (dialogInterface, i) -> Loger.i("点击了取消按钮"));
                    dialog.setMessage(com.syrotro.office.home.ui.R.string._string_0116);

                    AlertDialog alertDialog = dialog.create();
                    // The confirmation is shown only while the activity is not finishing;
                    // otherwise this dialog closes without uploading.
                    if (!Objects.requireNonNull(getActivity()).isFinishing()) {
                        alertDialog.show();
                    } else {
                        dismiss();
                    }
                }
            } else {
                // When the source file is missing, nothing is uploaded and this dialog stays open.
                Loger.e("文件不存在");
            }
        } else if (optList.size() > 1) {
            uploadFile();
        } else {
            dismiss();
        }
    }

    /**
     * Passes the selection and the current folder id to FilesUploadDialog. That dialog is shown on
     * the activity's fragment manager, and this one is dismissed right after.
     */
    private void uploadFile() {
        ManagerMultFileModel.UploadParam uploadParam = new ManagerMultFileModel.UploadParam();
        uploadParam.folderId = fileListViewModel.getCurrentFileModelFileId();

        new FilesUploadDialog()
                .setContent(optList, uploadParam)
                .show(Objects.requireNonNull(getActivity()).getSupportFragmentManager(), "");
        dismiss();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (optList == null) {
            dismiss();
            return;
        }

        // Marks the base class's createFileViewModel as working on cloud folders before any folder
        // is listed or created.
        createFileViewModel.setCouldFolder(true);

        fileListViewModel = ViewModelProviders.of(this).get(FolderCouldListViewModel.class);
        // Hooks the folder bar in mBinding.folder to the view model through NavigateFolderHelper
        // before the first load starts.
        NavigateFolderHelper.setCouldChangedCallback(mBinding.folder, fileListViewModel);
        fileListViewModel.loadData();

        adapter = new FilePickListAdapter(getActivity());
        adapter.registerLiveData(fileListViewModel.listLiveData, this);
        // Only folder taps do anything, opening that folder; taps on files are ignored.
        adapter.setOnItemClickListener(new FileListAdapter.SimpleOnItemClickListener() {
            @Override
            public void onItemClick(FileModel data, int secondaryAction) {
                if (data.isFolder()) {
                    fileListViewModel.open(data);
                }
            }
        });
        // A null error hides the error view and clears its retry handler. Otherwise the message is
        // shown, and retry reloads the current listing.
        fileListViewModel.error.observe(FileOptCloudMoveCopyUploadDialog.this, yozoApiError -> {
                    // 如果错误为空，那么隐藏错误视图
                    if (yozoApiError == null) {
                        mBinding.errorLayout.getRoot().setVisibility(View.GONE);
                        mBinding.errorLayout.errorContent.setText("");
                        mBinding.errorLayout.retryAction.setOnClickListener(null);
                    } else {
                        // 显示错误消息
                        mBinding.errorLayout.getRoot().setVisibility(View.VISIBLE);
                        mBinding.errorLayout.errorContent.setText(ErrorUtil.getMessage(yozoApiError, getContext()));
                        mBinding.errorLayout.retryAction.setOnClickListener(v -> fileListViewModel.refreshListLiveData());
                    }
                }
        );
        mBinding.list.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        mBinding.list.setAdapter(adapter);

        // A name preview is shown only for a single non-folder, non-cloud file. The split is at
        // the last dot: "report.final.docx" gives "report.final" and ".docx", while "README" has
        // no dot, so typeIndex equals its length and the type field stays empty. Both fields are
        // disabled, so the preview is read-only.
        FileModel fileModel = optList.get(0);
        if (optList.size() == 1 && !fileModel.isFolder() & !fileModel.isCloud()) {
            mBinding.llOptsSub.setVisibility(View.VISIBLE);
            mBinding.fileType.setEnabled(false);
            mBinding.editFileName.setEnabled(false);
            String name = fileModel.getName();
            int typeIndex = name.lastIndexOf(".");
            if (typeIndex < 0) {
                typeIndex = name.length();
            }
            mBinding.editFileName.setText(name.substring(0, typeIndex));
            mBinding.fileType.setText(fileModel.getName().substring(typeIndex, name.length()));
        } else {
            mBinding.llOptsSub.setVisibility(View.GONE);
        }

        // When a folder is created, its name arrives through createSuccessFileNameCall, and the
        // list reloads and navigates to that name.
        createFileViewModel.createSuccessFileNameCall.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int propertyId) {
                fileListViewModel.refreshDataThenNavigateByName(createFileViewModel.createSuccessFileNameCall.get());
            }
        });

        // In copy and move modes this button creates a folder inside the current cloud folder and
        // refreshes the list afterwards; in upload mode it closes the dialog.
        mBinding.optCancel.setOnClickListener(v -> {
            if (copy || move) {
                FragmentManager fragmentManager = getFragmentManager();
                if (fragmentManager != null) {
                    new CloudFolderCreateDialog(() -> fileListViewModel.refreshListLiveData(), fileListViewModel.getCurrentFileModelFileId())
                            .show(fragmentManager, "");
                }
            } else if (upload) {
                dismiss();
            }
        });

        // The last branch runs only when no factory set a flag.
        if (copy) {
            renderCopy();
        } else if (move) {
            renderMove();
        } else if (upload) {
            renderUpload();
        } else {
            Loger.w("wtf?");
        }
    }

}
