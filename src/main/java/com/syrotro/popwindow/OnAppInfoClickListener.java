/*
 * Callback for a clicked AppInfo entry together with the icon resource id shown for it.
 */
package com.syrotro.popwindow;

import com.syrotro.io.model.AppInfo;

interface OnAppInfoClickListener {
    void onItemClick(AppInfo data, int iconResId);
}
