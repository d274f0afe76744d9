/*
 * Lets the user confirm and then download a set of cloud files, with per-file progress in a list
 * and an overall result. setDownLoadList must be called before the view is created; onViewCreated
 * then wraps each file in a ManagerMultFileModel row for the adapter and wires the buttons.
 * downLoad starts every download, pushes progress and success or failure to each row on the UI
 * thread, and collects one boolean per file. At subscribe time the cancel button is rewired to
 * dispose the stream. On completion, each expected file path is sent to the media scanner before
 * success or failure is shown.
 */
package com.syrotro.office.phone.ui.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syrotro.FileDataLoadTask;
import com.syrotro.architecture.tools.Loger;
import com.syrotro.io.IOModule;
import com.syrotro.io.file.BaseFileConfig;
import com.syrotro.io.model.FileModel;
import com.syrotro.io.repository.source.RemoteDataSourceImpl;
import com.syrotro.io.tools.RxSafeHelper;
import com.syrotro.io.tools.SharedPreferencesUtil;
import com.syrotro.office.model.ManagerMultFileModel;
import com.syrotro.office.phone.R;
import com.syrotro.office.phone.adapter.MultiFilesManagerAdapter;
import com.syrotro.office.phone.databinding.PhoneYozoUiDialogFilesDownloadBinding;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FilesDownloadDialog extends DialogFragment {

    /**
     * The list is not kept in fragment arguments, so a recreated dialog finds null here and
     * dismisses itself.
     */
    private List<FileModel> fileModelList;
    PhoneYozoUiDialogFilesDownloadBinding mBinding;
    /**
     * The adapter shows these same row objects, so downLoad updates them to drive the list.
     */
    List<ManagerMultFileModel> models = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.phone_yozo_ui_dialog_files_download, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setCancelable(false);
        if (fileModelList == null) {
            dismiss();
            return;
        }
        for (FileModel fileModel : fileModelList) {
            models.add(ManagerMultFileModel.of(fileModel));
        }
        MultiFilesManagerAdapter adapter = new MultiFilesManagerAdapter(getContext(), models);
        mBinding.recyclerView.setAdapter(adapter);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));

        mBinding.tvContent.setText(R.string.yozo_ui_ensure_to_download);
        mBinding.btnTrue.setVisibility(View.VISIBLE);
        mBinding.btnTrue.setOnClickListener(v -> {
            downLoad();
        });
        mBinding.btnCancel.setOnClickListener(v -> {
            dismiss();
        });

    }

    private void downLoad() {
        mBinding.tvContent.setText(R.string.yozo_ui_downloading);
        mBinding.btnTrue.setVisibility(View.GONE);
        mBinding.btnCancel.setText(R.string.yozo_ui_download_cancel);

        // flatMap subscribes to each file's download without waiting for the previous one, so
        // files may finish and report in any order.
        RxSafeHelper.bindOnUI(Observable.fromIterable(models).flatMap(m -> {
            FileModel fileModel = m.getFileModel();
            Loger.i("开始downLoad" + fileModel.getDisplayPath());
            // Row updates go through runUI because the mapping and progress callbacks may run off
            // the main thread.
            RxSafeHelper.runUI(m::start);
            return Observable.zip(RemoteDataSourceImpl.getInstance().
                            downloadFileByFileIdManualMode(fileModel.getFileId(), (progress, contentLength, networkSpeed) -> RxSafeHelper.runUI(() -> m.loading(progress))).onErrorReturn(err -> {
                        err.printStackTrace();
                        Loger.e("失败:" + err.getMessage());
                        return "";
                    }),
                    Observable.just(m),
                    (path, model) -> {
                        // An empty path means the download failed
                        if (TextUtils.isEmpty(path)) {
                            RxSafeHelper.runUI(model::failed);
                            return false;
                        } else {
                            RxSafeHelper.runUI(model::success);
                            return true;
                        }
                    }
            );
        }), new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {

                // The Disposable is only available here, so cancel is rewired at subscribe time.
                // It disposes all pending downloads, marks every row cancelled and leaves only the
                // confirm button, which now just closes the dialog.
                mBinding.btnCancel.setOnClickListener(v -> {
                    d.dispose();
                    for (ManagerMultFileModel model : models) {
                        model.cancel();
                    }
                    mBinding.tvContent.setText(R.string.yozo_ui_canceled);
                    mBinding.btnCancel.setVisibility(View.INVISIBLE);
                    mBinding.btnTrue.setVisibility(View.VISIBLE);
                    mBinding.btnTrue.setOnClickListener(v2 -> {
                        dismiss();
                    });
                });

            }

            // Set by a stream-level error or by any file whose download failed (a false result),
            // so the end message reports the failure.
            private boolean hasError;

            @Override
            public void onNext(Boolean aBoolean) {
                Loger.i("onNext:" + aBoolean);
                // A false result sets the flag, but the stream goes on with the remaining files.
                if (!aBoolean) {
                    hasError = true;
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                hasError = true;
            }

            @Override
            public void onComplete() {
                // The folder comes from the saved manual download preference, with
                // BaseFileConfig.CLOUD_DOWN_PATH as the default. Each scanned path is that folder,
                // a separator, then the file name.
                String path = SharedPreferencesUtil.getInstance(IOModule.getContext()).getSP("sp_manual_cloud_down_path", BaseFileConfig.CLOUD_DOWN_PATH);
                // Every row is scanned, including rows whose download failed.
                for (ManagerMultFileModel model : models) {
                    String filePath = path + File.separator + model.getFileModel().getName();
                    FileDataLoadTask.refreshMediaScanner(IOModule.getContext(), filePath);
                }

                // After completion both buttons only dismiss. Cancel is hidden, so the confirm
                // button is the single way out.
                mBinding.tvContent.setText(hasError ? R.string.yozo_ui_download_fail : R.string.yozo_ui_download_success);
                mBinding.btnCancel.setOnClickListener(v -> {
                    dismiss();
                });
                mBinding.btnCancel.setVisibility(View.INVISIBLE);
                mBinding.btnTrue.setOnClickListener(v -> {
                    dismiss();
                });
                mBinding.btnTrue.setVisibility(View.VISIBLE);
            }
        });

    }

    /**
     * Returns this so the call can be chained after construction, before the dialog is shown.
     */
    public FilesDownloadDialog setDownLoadList(List<FileModel> tempList) {
        fileModelList = tempList;
        return this;
    }
}
