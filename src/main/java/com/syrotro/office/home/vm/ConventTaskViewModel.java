/*
 * Holds limits for a conversion task and the ConvertToolsModel chosen through setConventType,
 * which getConvertToolsModel returns; it is null until set.
 */
package com.syrotro.office.home.vm;

import androidx.lifecycle.ViewModel;

import com.syrotro.io.model.convent.ConvertToolsModel;

public class ConventTaskViewModel extends ViewModel {

    /**
     * 2097152 bytes is 2 × 1024 × 1024.
     */
    public static final long MAX_FILE_SIZE = 2097152L; //2M
    public static final int MAX_CONVERT_FILE_COUNT = 5;
    public static final int TOURIST_MAX_CONVERT_COUNT = 5;
    public static final int SELECT_SAVE_PATH = 5;
    private ConvertToolsModel convertToolsModel;

    public ConvertToolsModel getConvertToolsModel() {
        return convertToolsModel;
    }

    public void setConventType(ConvertToolsModel convertToolsModel) {
        this.convertToolsModel = convertToolsModel;
    }
}
