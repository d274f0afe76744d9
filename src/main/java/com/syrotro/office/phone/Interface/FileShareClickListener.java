/*
 * Receives a share request for a FileModel through one method for each share target.
 */
package com.syrotro.office.phone.Interface;

import com.syrotro.io.model.FileModel;

public interface FileShareClickListener {
    void onQQShare(FileModel fileModel);

    void onDingShare(FileModel fileModel);

    void onWechatShare(FileModel fileModel);

    void onEmailShare(FileModel fileModel);
}
