package com.syrotro.office.home.callback;

/**
 * Called by the folder-create dialogs once the new folder exists, so the caller can reload its list.
 */
public interface FolderCreateCallBack {
    void onCreateSuccess();
}
