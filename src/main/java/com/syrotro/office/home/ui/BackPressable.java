package com.syrotro.office.home.ui;

/**
 * A page that can consume the back key (leave a sub-folder, end select mode, close search).
 */
public interface BackPressable {
    /** @return true when the page handled the back press, false to let the activity handle it. */
    boolean onBackPressed();
}
