package com.syrotro.office.home;

import androidx.databinding.ObservableInt;

/**
 * Home-screen state shared by the file lists. onlyMode limits the lists to one document kind:
 * 0 none (all kinds), 1 Word, 2 spreadsheet, 3 presentation, 5 PDF, 6 text.
 */
public class HomeLiveDataManager {
    private static final HomeLiveDataManager INSTANCE = new HomeLiveDataManager();

    public final ObservableInt onlyMode = new ObservableInt(0);

    private HomeLiveDataManager() {
    }

    public static HomeLiveDataManager getInstance() {
        return INSTANCE;
    }

    /** True while the lists show only one document kind. */
    public boolean isOnly() {
        return onlyMode.get() != 0;
    }
}
