/*
 * Extends the delete callback with a change notification for a file.
 */
package com.syrotro.office.phone.Interface;

import com.syrotro.io.model.FileModel;

public interface FileItemCallBack extends FileItemDeleteCallBack{
    void onItemChanged(FileModel fileModel);

}
