/*
 * Adds to FileModel a single int convertType field with a plain getter and setter.
 */
package com.syrotro.io.model.convent;

import com.syrotro.io.model.FileModel;

public class ConvertFileHistoryModel extends FileModel {
    private int convertType;

    public int getConvertType() {
        return convertType;
    }

    public void setConvertType(int convertType) {
        this.convertType = convertType;
    }
}
