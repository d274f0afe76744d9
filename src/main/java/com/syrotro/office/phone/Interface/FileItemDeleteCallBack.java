/*
 * Receives the FileModel item that was deleted.
 */
package com.syrotro.office.phone.Interface;

import com.syrotro.io.model.FileModel;

public interface FileItemDeleteCallBack {

    void onItemDelete(FileModel item);

}
