/*
 * Handles list actions on a FileModel, each tagged with a source int. The "more" click also
 * receives a FileItemCallBack for reporting changes or deletion, and setEnable switches
 * clickability.
 */
package com.syrotro.office.phone.Interface;

import android.view.View;

import androidx.annotation.NonNull;

import com.syrotro.io.model.FileModel;

public interface OnItemClickListener {
    /**
     * 列表项被点击
     */
    void onItemClick(FileModel fileModel, int source);

    /**
     * 点击更多
     */
    void onItemMoreClick(FileModel fileModel, @NonNull View v, int source, FileItemCallBack fileItemCallBack);

    /**
     * 设置是否可点击
     *
     * @param enable true/false
     */
    void setEnable(boolean enable);
}
