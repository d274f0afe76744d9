/*
 * Reports a click on an AppInfo item together with its position.
 */
package com.syrotro.office.phone.Interface;

import com.syrotro.io.model.AppInfo;

/**
 * 应用信息点击回调
 */
public interface OnAppInfoClickListener {
    void onItemClick(AppInfo appInfo, int position);
}
