/*
 * Adds onItemChanged to the delete callback, so implementers handle both changed and deleted
 * files.
 */
package com.syrotro.office.desk.adapter;

import com.syrotro.io.model.FileModel;

public interface FileItemCallBack extends FileItemDeleteCallBack {
    void onItemChanged(FileModel fileModel);
}
