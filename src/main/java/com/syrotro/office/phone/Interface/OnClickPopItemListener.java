/*
 * Reports a popup item click with its view, the file and an action code.
 */
package com.syrotro.office.phone.Interface;

import android.view.View;

import com.syrotro.io.model.FileModel;

public interface OnClickPopItemListener {
    void onClickPopItem(View view, FileModel fileModel, int action);
}
