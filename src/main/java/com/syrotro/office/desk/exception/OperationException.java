/*
 * Carries a numeric error code from the Code constants and a user-facing message for
 * file-selection operations, and for the disabled-file case also the list of affected files. The
 * code constructor looks the message up in string resources through the IOModule context, so that
 * context must be available when it runs. The list constructor always fixes the code to
 * SELECT_CONTAINS_DISABLE_FILE. Callers branch on getErrorCode and show getMessage.
 */
package com.syrotro.office.desk.exception;

import android.content.Context;

import androidx.annotation.IntDef;

import com.syrotro.io.IOModule;
import com.syrotro.io.model.FileModel;
import com.syrotro.office.desk.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public class OperationException extends Exception {
    private int errorCode;
    /**
     * Stays null when the code constructor receives a value that matches none of its cases,
     * because there is no default branch; getMessage then returns null.
     */
    private String errorMsg;
    /**
     * Set only by the list constructor, so it is null for every exception built from a code.
     */
    private List<FileModel> noExistModel;



    public OperationException(@OperationErrorCode int errorCode) {
        this.errorCode = errorCode;
        switch (errorCode) {
            case Code.SELECT_MAX_20:
                errorMsg = IOModule.getContext().getString(R.string.yozo_ui_select_max_20);
                break;
            case Code.EXIST_CLOUD_FILE:
                errorMsg = IOModule.getContext().getString(R.string.yozo_ui_exist_cloud_file);
                break;
            case Code.NOT_SUPPORT_FOLDER:
                errorMsg = IOModule.getContext().getString(R.string.yozo_ui_not_support_folder);
                break;
            case Code.SELECT_OVER_LIMIT:
                errorMsg = IOModule.getContext().getString(R.string.yozo_ui_pls_choose_over_limit);
                break;
            case Code.SELECT_CONTAINS_DISABLE_FILE:
                // This case stores a fixed literal instead of a localized resource, the same text
                // the list constructor stores.
                errorMsg = "SELECT_CONTAINS_DISABLE_FILE";
                break;
            case Code.SELECT_EMPTY:
                errorMsg = IOModule.getContext().getString(R.string.yozo_ui_pls_choose_file_first);
                break;
        }
    }

    public OperationException(List<FileModel> noExistModel) {
        this.errorCode = Code.SELECT_CONTAINS_DISABLE_FILE;
        this.noExistModel = noExistModel;
        this.errorMsg = "SELECT_CONTAINS_DISABLE_FILE";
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

    /**
     * Retention is SOURCE, so the allowed values are checked only by lint and annotation tooling
     * at compile time; at runtime any int can still reach the constructor.
     */
    @IntDef({
            Code.EXIST_CLOUD_FILE,
            Code.NOT_SUPPORT_FOLDER,
            Code.SELECT_MAX_20,
            Code.SELECT_CONTAINS_DISABLE_FILE,
            Code.SELECT_OVER_LIMIT,
            Code.SELECT_EMPTY
    })
    @Retention(RetentionPolicy.SOURCE)
    @interface OperationErrorCode {
    }

    public class Code {
        public static final int SELECT_MAX_20 = 100;
        public static final int NOT_SUPPORT_FOLDER = 101;
        public static final int EXIST_CLOUD_FILE = 102;
        public static final int SELECT_OVER_LIMIT = 103;
        public static final int SELECT_CONTAINS_DISABLE_FILE = 104;
        public static final int SELECT_EMPTY = 105;
    }

}
