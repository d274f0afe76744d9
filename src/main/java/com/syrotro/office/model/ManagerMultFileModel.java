/*
 * Pairs a FileModel with a progress state that it forwards to one registered StateChangedCallBack.
 * start and loading report progress, while cancel, failed and success are end states that set
 * isExecuted. registerCallBack must run before any state method, because each state method calls
 * the callback directly. cancel is ignored once an end state is reached, but failed and success do
 * not check that flag.
 */
package com.syrotro.office.model;

import com.syrotro.io.model.FileModel;
import com.syrotro.io.remote.bean.BaseModel;

public class ManagerMultFileModel extends BaseModel {
    private FileModel fileModel;


    /**
     * Becomes true after the first cancel, failed or success call and never resets.
     */
    private boolean isExecuted = false;


    private StateChangedCallBack changedCallBack;

    public static class UploadParam {
        public String folderId;
    }

    public static ManagerMultFileModel of(FileModel fileModel) {
        ManagerMultFileModel model = new ManagerMultFileModel();
        model.fileModel = fileModel;
        return model;
    }


    public ManagerMultFileModel start() {
        changedCallBack.onStart();
        return this;
    }

    public ManagerMultFileModel loading(int process) {
        changedCallBack.onLoading(process);
        return this;
    }


    /**
     * Cancelling twice, or after failure or success, reaches the callback no more than once.
     */
    public void cancel() {
        if (isExecuted)
            return;
        changedCallBack.onCancel();
        isExecuted = true;
    }


    public ManagerMultFileModel failed() {
        changedCallBack.onFail();
        isExecuted = true;
        return this;
    }

    public ManagerMultFileModel success() {
        changedCallBack.onSuccess();
        isExecuted = true;
        return this;
    }


    public FileModel getFileModel() {
        return fileModel;
    }

    public boolean isExecuted() {
        return isExecuted;
    }

    public void registerCallBack(StateChangedCallBack changedCallBack) {
        this.changedCallBack = changedCallBack;
    }

    public interface StateChangedCallBack {
        void onStart();

        void onCancel();

        void onLoading(int process);

        void onFail();

        void onSuccess();
    }

    /**
     * Uses the wrapped file's name as the message text.
     */
    public String getMessage() {
        return fileModel.getName();
    }
}
