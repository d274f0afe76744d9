/*
 * Callback for a tap on a popup item, giving the view, the file and the number of popup items.
 */
package com.syrotro.office.desk.share;

import android.view.View;

import com.syrotro.io.model.FileModel;

public interface OnClickPopItemListener {
    void onClickPopItem(View view, FileModel fileModel, int popItemSize);
}
