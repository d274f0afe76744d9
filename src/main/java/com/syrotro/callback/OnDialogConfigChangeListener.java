package com.syrotro.callback;

import android.content.res.Configuration;

/**
 * A dialog or popup that adapts itself when its activity's configuration changes.
 */
public interface OnDialogConfigChangeListener {
    void onDialogConfigChange(Configuration config);
}
