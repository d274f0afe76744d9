package com.scwang.smartrefresh.layout.api;

import androidx.annotation.ColorRes;

/**
 * Stand-in for the SmartRefreshLayout 1.1.x library, which no registry serves: the refresh
 * container as seen by listeners, headers and header creators.
 */
public interface RefreshLayout {

    /** Sets the theme colours of the header from colour resources. */
    RefreshLayout setPrimaryColorsId(@ColorRes int... primaryColorId);
}
