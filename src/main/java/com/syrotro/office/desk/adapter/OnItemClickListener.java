/*
 * Callbacks a file row raises: tap, more-menu with its anchor view, share, star, and switching
 * item clicks on or off.
 */
package com.syrotro.office.desk.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.syrotro.io.model.FileModel;

public interface OnItemClickListener {
    void onItemClick(FileModel fileModel, int position);

    void onItemMoreClick(FileModel fileModel, @NonNull View view, int position, FileItemCallBack callBack);

    void onShare(FileModel fileModel);

    void setEnable(boolean canClickItem);

    void onStar(FileModel fileModel, FileItemCallBack callBack);
}
