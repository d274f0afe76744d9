package com.syrotro.office.phone.exception;

import com.syrotro.io.IOModule;
import com.syrotro.io.model.FileModel;
import com.syrotro.office.phone.R;

import java.util.List;

/**
 * A file operation refused by the checks of FileClickListenerProvider. The code says why; the
 * message is the text shown to the user.
 * 1 more than 20 files, 2 a folder in the selection, 3 a cloud file in the selection,
 * 4 over the count or size limit, 5 some selected files no longer exist, 6 no network.
 */
public class OperationException extends Exception {
    private final int errorCode;
    private String errorMsg;
    private List<FileModel> noExistModel;

    public OperationException(int errorCode) {
        this.errorCode = errorCode;
        switch (errorCode) {
            case 1:
                errorMsg = IOModule.getContext().getString(R.string.yozo_ui_select_max_20);
                break;
            case 2:
                errorMsg = IOModule.getContext().getString(R.string.yozo_ui_not_support_folder);
                break;
            case 3:
                errorMsg = IOModule.getContext().getString(R.string.yozo_ui_exist_cloud_file);
                break;
            case 4:
                errorMsg = IOModule.getContext().getString(R.string.yozo_ui_pls_choose_over_limit);
                break;
            case 6:
                errorMsg = IOModule.getContext().getString(R.string.yozo_ui_pls_check_internet_connection);
                break;
            default:
                break;
        }
    }

    /** Code 5: the selection holds files that are no longer on the device. */
    public OperationException(List<FileModel> noExistModel) {
        this.errorCode = 5;
        this.noExistModel = noExistModel;
    }

    public int getErrorCode() {
        return errorCode;
    }

    @Override
    public String getMessage() {
        return errorMsg;
    }

    public List<FileModel> getNoExistModel() {
        return noExistModel;
    }
}
