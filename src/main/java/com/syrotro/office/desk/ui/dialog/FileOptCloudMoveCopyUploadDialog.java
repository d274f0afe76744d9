/*
 * Lets the user pick a cloud folder as the destination for copying, moving or uploading a list of
 * files, then runs the chosen action. A static factory stores a copy of the file list and sets one
 * of the inherited copy, move or upload flags. onViewCreated then connects a
 * FolderCouldListViewModel to the folder list, breadcrumb, loading indicator and error panel. The
 * mode flag decides which title, confirm text and click handler the confirm button gets. Copy and
 * move send the comma-joined file ids and the current folder id to the remote data source, while
 * upload hands the list and folder id to FilesUploadDialog; every action needs the view model that
 * onViewCreated creates.
 */
package com.syrotro.office.desk.ui.dialog;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syrotro.architecture.tools.Loger;
import com.syrotro.architecture.tools.ToastUtil;
import com.syrotro.io.model.FileModel;
import com.syrotro.io.repository.source.RemoteDataSourceImpl;
import com.syrotro.io.tools.RxSafeHelper;
import com.syrotro.io.tools.RxSafeObserver;
import com.syrotro.office.desk.R;
import com.syrotro.office.desk.adapter.FileListAdapter;
import com.syrotro.office.desk.adapter.FilePickListAdapter;
import com.syrotro.office.home.ui.NavigateFolderHelper;
import com.syrotro.office.home.util.ErrorUtil;
import com.syrotro.office.home.vm.FolderCouldListViewModel;
import com.syrotro.office.model.ManagerMultFileModel;
import com.syrotro.ui.widget.WaitShowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class FileOptCloudMoveCopyUploadDialog extends AbstractFileOptMoveCopyUploadDialog {

    /**
     * Set only by the factories, never through fragment arguments, so a system-recreated instance
     * has it null.
     */
    private List<FileModel> optList;
    private FilePickListAdapter adapter = new FilePickListAdapter();
    /**
     * Created in onViewCreated; its current folder id is the target of every action and its list
     * feeds the adapter.
     */
    private FolderCouldListViewModel fileListViewModel;

    /**
     * Callers use the copy, move and upload factories. The system recreates the dialog with this
     * constructor; such a dialog closes at once (onViewCreated).
     */
    public FileOptCloudMoveCopyUploadDialog() {
    }

    public static FileOptCloudMoveCopyUploadDialog copy(List<FileModel> optList) {
        final FileOptCloudMoveCopyUploadDialog dialog = new FileOptCloudMoveCopyUploadDialog();
        // The list is copied, so later changes to the caller's list do not change which files are
        // acted on.
        dialog.optList = new ArrayList<>(optList);
        dialog.copy = true;
        return dialog;
    }

    private void copy() {

        // The target is whichever folder the user has navigated to when pressing confirm, not the
        // folder shown at opening.
        final String targetPath = fileListViewModel.getCurrentFileModelFileId();

        final StringBuilder stringBuilder = new StringBuilder();
        // Joins ids with commas, adding a separator only once the builder is non-empty, e.g. ids
        // a, b and c give "a,b,c"; an empty list gives an empty string.
        for (FileModel model : optList) {
            if (!stringBuilder.toString().isEmpty()) {
                stringBuilder.append(",");
            }
            stringBuilder.append(model.getFileId());
        }

        final RxSafeObserver<String> observer = new RxSafeObserver<String>() {
            @Override
            public void onNext(String s) {
                ToastUtil.showShort(getString(R.string.yozo_ui_home_opt_success));
            }

            @Override
            public void onRelease() {
                super.onRelease();
                // Dismissal is tied to the observer's release, not to onNext, so closing does not
                // depend on a success value arriving.
                FileOptCloudMoveCopyUploadDialog.this.dismiss();
            }
        };
        // requireNonNull throws if the dialog has lost its context when confirm is pressed; the
        // progress dialog is attached to the observer that receives the result.
        RxSafeHelper.bindOnYoZoUI(RemoteDataSourceImpl.getInstance()
                        .copyFiles(stringBuilder.toString(), targetPath)
                , observer.setProgressDialog(new WaitShowDialog(Objects.requireNonNull(getContext()),
                        R.style.yozo_ui_dialog_style, getResources().getString(R.string.yozo_ui_in_request))));
    }

    public static FileOptCloudMoveCopyUploadDialog move(List<FileModel> optList) {
        final FileOptCloudMoveCopyUploadDialog dialog = new FileOptCloudMoveCopyUploadDialog();
        dialog.optList = new ArrayList<>(optList);
        dialog.move = true;
        return dialog;
    }

    /**
     * Works the same way as copy, with the same target choice and id joining; only the remote call
     * differs.
     */
    private void move() {

        final String targetPath = fileListViewModel.getCurrentFileModelFileId();

        final StringBuilder stringBuilder = new StringBuilder();
        for (FileModel model : optList) {
            if (!stringBuilder.toString().isEmpty()) {
                stringBuilder.append(",");
            }
            stringBuilder.append(model.getFileId());
        }

        final RxSafeObserver<String> observer = new RxSafeObserver<String>() {
            @Override
            public void onNext(String s) {
                ToastUtil.showShort(getString(R.string.yozo_ui_home_opt_success));
            }

            @Override
            public void onRelease() {
                super.onRelease();
                FileOptCloudMoveCopyUploadDialog.this.dismiss();
            }
        };
        RxSafeHelper.bindOnYoZoUI(RemoteDataSourceImpl.getInstance()
                        .moveFiles(stringBuilder.toString(), targetPath)
                , observer.setProgressDialog(new WaitShowDialog(Objects.requireNonNull(getContext()),
                        R.style.yozo_ui_dialog_style, getResources().getString(R.string.yozo_ui_in_request))));
    }

    /**
     * Each render method sets up one mode; onViewCreated calls at most one of them, chosen by the
     * factory's flag.
     */
    private void renderCopy() {
        mBinding.tvTitle.setText(R.string.yozo_ui_copy_dialog);
        mBinding.optOk.setText(R.string.yozo_ui_copy_to_this_path);
        mBinding.optOk.setOnClickListener(v -> this.copy());
    }

    private void renderMove() {
        mBinding.tvTitle.setText(R.string.yozo_ui_move_dialog);
        mBinding.optOk.setText(R.string.yozo_ui_move_to_this_path);
        mBinding.optOk.setOnClickListener(v -> this.move());
    }

    private void renderUpload() {
        mBinding.tvTitle.setText(R.string.yozo_ui_file_upload);
        mBinding.optOk.setText(R.string.yozo_ui_save);
        mBinding.optOk.setOnClickListener(v -> this.upload());
    }

    public static FileOptCloudMoveCopyUploadDialog upload(List<FileModel> optList) {
        final FileOptCloudMoveCopyUploadDialog dialog = new FileOptCloudMoveCopyUploadDialog();
        dialog.optList = new ArrayList<>(optList);
        dialog.upload = true;
        return dialog;

    }

    /**
     * More than one file skips the name check and uploads at once, and an empty list goes straight
     * to dismiss. If the single file is missing on disk, the method returns without dismissing, so
     * the picker stays open. If the activity is finishing, the duplicate prompt is not shown and
     * control falls through to dismiss.
     */
    private void upload() {

        fileListViewModel.getCurrentFileModelFileId();

        /*
         * 如上传框中只有一个文件
         *  1.判断当前界面中是否有同名文件,如果有则弹框提示
         *  2.点击确定后开始上传
         *  3.点击取消,取消上传
         * */
        if (optList.size() == 1) {

            boolean hasRepeat = false;//是否有相同的名字

            // The name compared is that of the local file at the display path, not the model's own
            // name.
            File file = new File(optList.get(0).getDisplayPath());
            if (!file.exists()) {
                Loger.e("文件不存在");
                return;
            }

            // requireNonNull throws if the folder list has not been loaded yet.
            for (FileModel fileModel : Objects.requireNonNull(fileListViewModel.listLiveData.getValue())) {
                if (file.getName().equals(fileModel.getName())) {
                    hasRepeat = true;
                }
            }
            Loger.i("hasRepeat:" + hasRepeat);
            if (hasRepeat) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

                builder.setPositiveButton(com.syrotro.office.home.ui.R.string.yozo_ui_str_sure,
                    (dialog, which) -> this.uploadFile());
                builder.setNegativeButton(com.syrotro.office.home.ui.R.string.a0000_key_cancel,
                    (dialog, which) -> Loger.i("点击了取消按钮"));
                //提示信息
                builder.setMessage(com.syrotro.office.home.ui.R.string._string_0116);
                //创建对话框
                final AlertDialog dialog = builder.create();
                //Activity未结束时才显示对话框
                if (!Objects.requireNonNull(getActivity()).isFinishing()) {
                    dialog.show();
                    return;
                }
            } else {
                uploadFile();
                return;
            }

        } else if (optList.size() > 1) {
            uploadFile();
            return;
        }
        dismiss();
    }

    /**
     * Passes the list and the current folder id to a new FilesUploadDialog, shown with an empty
     * tag on the activity's fragment manager, then closes this picker.
     */
    private void uploadFile() {
        ManagerMultFileModel.UploadParam param = new ManagerMultFileModel.UploadParam();
        param.folderId = fileListViewModel.getCurrentFileModelFileId();
        new FilesUploadDialog().setContent(optList, param).show(
                Objects.requireNonNull(getActivity()).getSupportFragmentManager(), "");
        dismiss();
    }

    @Override
    String getCurrentRootPath() {
        return fileListViewModel.getCurrentFileModelFileId();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A recreated instance has no file list, and the later steps use optList, so it closes
        // before any of them run.
        if (optList == null) {
            dismiss();
            return;
        }
        createFileViewModel.setCouldFolder(true);
        // Scoped to this dialog fragment, so each dialog instance keeps its own folder navigation
        // state.
        fileListViewModel = ViewModelProviders.of(this).get(FolderCouldListViewModel.class);
        fileListViewModel.uiLoadingFlag.addOnPropertyChangedCallback(
                new Observable.OnPropertyChangedCallback() {
                    @Override
                    public void onPropertyChanged(Observable sender, int propertyId) {
                        // While loading, the list is INVISIBLE, so it keeps its space; once
                        // loaded, the progress view is GONE.
                        if (fileListViewModel.uiLoadingFlag.get()) {
                            mBinding.progressView.setVisibility(View.VISIBLE);
                            mBinding.list.setVisibility(View.INVISIBLE);
                        } else {
                            mBinding.progressView.setVisibility(View.GONE);
                            mBinding.list.setVisibility(View.VISIBLE);
                        }
                    }
                });

        NavigateFolderHelper.setMainCouldChangedCallback(mBinding.folder, fileListViewModel);

        fileListViewModel.loadData();


        // Loading starts before the adapter observes the LiveData, and LiveData hands its latest
        // value to a new observer, so a result that arrives early is still shown.
        adapter.registerLiveData(fileListViewModel.listLiveData, this);
        adapter.setOnItemClickListener(new FileListAdapter.SimpleOnItemClickListener() {
            @Override
            public void onItemClick(FileModel model, int position) {
                // Only folders respond to taps; opening one changes the list and so the target of
                // the next action.
                if (model.isFolder()) {
                    fileListViewModel.open(model);
                }
            }
        });

        // A null error hides the panel and clears the retry listener; a non-null one shows its
        // message and makes retry refresh the list.
        fileListViewModel.error.observe(this, e -> {
            if (e == null) {
                mBinding.errorLayout.getRoot().setVisibility(View.GONE);
                mBinding.errorLayout.errorContent.setText("");
                mBinding.errorLayout.retryAction.setOnClickListener(null);
            } else {
                mBinding.errorLayout.getRoot().setVisibility(View.VISIBLE);
                mBinding.errorLayout.errorContent.setText(ErrorUtil.getMessage(e, getContext()));
                mBinding.errorLayout.retryAction.setOnClickListener(v -> fileListViewModel.refreshListLiveData());
            }
        });


        mBinding.list.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        mBinding.list.setAdapter(adapter);

        // get(0) throws on an empty list, so showing the view requires at least one file.
        FileModel fileModel = optList.get(0);
        boolean isSingle = optList.size() == 1;
        boolean isBrokenFile = isSingle & !fileModel.isFolder();
        // Only a single local file shows its name and extension, read-only, e.g. "report.docx"
        // shows "report" and ".docx". A name without a dot shows whole, with an empty extension.
        if (isBrokenFile & !fileModel.isCloud()) {
            mBinding.llOptsSub.setVisibility(View.VISIBLE);
            mBinding.fileType.setEnabled(false);
            mBinding.editFileName.setEnabled(false);
            String name = fileModel.getName();
            int dot = name.lastIndexOf(".");
            if (dot < 0) {
                dot = name.length();
            }
            mBinding.editFileName.setText(name.substring(0, dot));
            mBinding.fileType.setText(fileModel.getName().substring(dot, name.length()));
        } else {
            mBinding.llOptsSub.setVisibility(View.GONE);
        }

        createFileViewModel.createSuccessFileNameCall
                .addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
                    @Override
                    public void onPropertyChanged(Observable sender, int propertyId) {
                        // Passes the name reported for the newly created folder to
                        // refreshDataThenNavigateByName.
                        fileListViewModel.refreshDataThenNavigateByName(createFileViewModel.createSuccessFileNameCall.get());
                    }
                });

        // New Folder only sets createActive; the created name comes back through
        // createSuccessFileNameCall above.
        mBinding.optNewFolder.setOnClickListener((v) -> createFileViewModel.createActive.set(true));
        mBinding.optCancel.setOnClickListener(v -> dismiss());


        // The flags are checked in this order, copy then move then upload, so the first flag set
        // wins.
        if (copy) {
            renderCopy();
        } else if (move) {
            renderMove();
        } else if (upload) {
            renderUpload();
        } else Loger.w("wtf?");
    }
}
