/*
 * Confirms clearing the given files from the recent list. On confirm,
 * LocalDataSourceImpl.clearOpenData runs, then the ids of cloud files are sent to the remote
 * removal call behind a wait dialog. If no file is a cloud file, work_del is posted and a toast
 * shows at once. Cancel, or a tap outside, simply closes the dialog.
 */
package com.syrotro.office.phone.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.syrotro.architecture.manager.AppLiveDataManager;
import com.syrotro.architecture.manager.AsynTaskInfo;
import com.syrotro.architecture.tools.ToastUtil;
import com.syrotro.io.model.FileModel;
import com.syrotro.io.repository.source.LocalDataSourceImpl;
import com.syrotro.io.repository.source.RemoteDataSourceImpl;
import com.syrotro.io.tools.RxSafeHelper;
import com.syrotro.io.tools.RxSafeObserver;
import com.syrotro.office.phone.R;
import com.syrotro.ui.widget.WaitShowDialog;

import java.util.ArrayList;
import java.util.List;

public class RecentFileClearDialog extends Dialog {
    private Context context;
    private TextView trueBtn;
    private TextView falseBtn;
    /**
     * Read only when confirm is tapped, not in the constructor.
     */
    private List<FileModel> fileModelList;


    public RecentFileClearDialog(Context context, List<FileModel> fileModelList) {
        super(context, R.style.yozo_ui_dialog_style);
        this.context = context;
        this.fileModelList = fileModelList;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setGravity(Gravity.CENTER);
        setContentView(R.layout.yozo_ui_recentclear_dialog);
        setCanceledOnTouchOutside(true);
        initUI();
    }

    private void initUI() {
        trueBtn = findViewById(R.id.btn_true);
        falseBtn = findViewById(R.id.btn_cancel);

        trueBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearInfo(fileModelList);
            }
        });
        falseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RecentFileClearDialog.this.cancel();
            }
        });
    }

    /**
     * An empty list shows a toast and keeps the dialog open. Otherwise clearOpenData runs before
     * the split, whether or not any cloud file is found. For example, three files with one in the
     * cloud send one id remotely.
     */
    private void clearInfo(List<FileModel> modelArrayList) {
        if (modelArrayList.size() > 0) {
            ArrayList<FileModel> fileModels = new ArrayList<>();
            for (FileModel fileModel : modelArrayList) {
                if (fileModel.isCloud()) {
                    fileModels.add(fileModel);
                }
            }
            LocalDataSourceImpl.getInstance().clearOpenData();
            WaitShowDialog waitShowDialog = new WaitShowDialog(context, R.style.yozo_ui_dialog_style, context.getResources().getString(R.string.yozo_ui_in_request));

            if (fileModels.size()>0){
                // The dialog closes before the request, so the wait dialog shows on its own.
                dismiss();
                removeRecent(context, fileModels, waitShowDialog);
            }else {
                dismiss();
                AppLiveDataManager.getInstance().asynTaskLiveData.postValue(new AsynTaskInfo(AsynTaskInfo.Type.work_del));
                ToastUtil.showShort(R.string.yozo_ui_this_operation_just_remove_file_from_recent_list);
            }
        }else {
            ToastUtil.showShort(R.string.yozo_ui_pls_choose_file_first);
        }

    }

    private void removeRecent(Context context, ArrayList<FileModel> modelArrayList, WaitShowDialog waitShowDialog) {
        if (waitShowDialog != null) {
            waitShowDialog.show();
        }

        // Ids are joined with commas and no trailing comma, so a, b, c gives "a,b,c" and a single
        // file gives its bare id. The caller only passes a list with at least one file.
        String id = "";
        if (modelArrayList.size() > 1) {
            for (int i = 0; i < modelArrayList.size(); i++) {
                id += i == modelArrayList.size() - 1 ? modelArrayList.get(i).getFileId() : modelArrayList.get(i).getFileId() + ",";
            }
        } else {
            id = modelArrayList.get(0).getFileId();
        }
        // The wait dialog is passed to the observer. The toast and work_del are sent only on
        // onNext, and onRelease dismisses again.
        RxSafeHelper.bindOnYoZoUI(RemoteDataSourceImpl.getInstance().removeRecentFileAccessById(id)
                , new RxSafeObserver<String>() {
                    @Override
                    public void onNext(String status) {
                        ToastUtil.showShort(R.string.yozo_ui_this_operation_just_remove_file_from_recent_list);
                        AppLiveDataManager.getInstance().asynTaskLiveData.postValue(new AsynTaskInfo(AsynTaskInfo.Type.work_del));
                    }

                    @Override
                    public void onRelease() {
                        super.onRelease();
                        RecentFileClearDialog.this.dismiss();
                    }
                }.setProgressDialog(waitShowDialog));
    }
}
