/*
 * Callback for a chosen share target, with one file or several, together with the package and app
 * name to use.
 */
package com.syrotro.office.desk.share;

import com.syrotro.io.model.FileModel;

import java.util.ArrayList;

public interface FileShareClickListener {
    void onSingleShare(FileModel fileModel, String packageName, String appName);
    void onMultiShare(ArrayList<FileModel> fileModels, String packageName, String appName);
}
