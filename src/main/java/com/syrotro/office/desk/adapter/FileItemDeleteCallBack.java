/*
 * Single-method callback reporting that a given FileModel was deleted.
 */
package com.syrotro.office.desk.adapter;

import com.syrotro.io.model.FileModel;

public interface FileItemDeleteCallBack {
    void onItemDelete(FileModel fileModel);
}
