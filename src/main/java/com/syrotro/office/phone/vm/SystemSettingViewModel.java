/*
 * Tracks which of five bottom tabs (recent, open, cloud, tools, mine) is selected. Each select*
 * method sets its own flag true and the other four false, so after any call exactly one flag is
 * true. Before the first call all five are false.
 */
package com.syrotro.office.phone.vm;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.ViewModel;

public class SystemSettingViewModel extends ViewModel {
    /**
     * The key string is declared for other classes; nothing in this class reads it.
     */
    public final static String TAB_HOME_KEY = "tabHome";

    /**
     * 各个标签页的选中状态
     */
    public final ObservableBoolean tabRecentShowLayout = new ObservableBoolean();
    public final ObservableBoolean tabOpenShowLayout = new ObservableBoolean();
    public final ObservableBoolean tabCloudShowLayout = new ObservableBoolean();
    public final ObservableBoolean tabToolsShowLayout = new ObservableBoolean();
    public final ObservableBoolean tabMineShowLayout = new ObservableBoolean();

    public SystemSettingViewModel() {

    }

    /**
     * Each select method writes all five flags rather than only the changed ones, so the result
     * does not depend on which tab was selected before.
     */
    public void selectCloud() {
        this.tabRecentShowLayout.set(false);
        this.tabOpenShowLayout.set(false);
        this.tabCloudShowLayout.set(true);
        this.tabToolsShowLayout.set(false);
        this.tabMineShowLayout.set(false);
    }

    public void selectMine() {
        this.tabRecentShowLayout.set(false);
        this.tabOpenShowLayout.set(false);
        this.tabCloudShowLayout.set(false);
        this.tabToolsShowLayout.set(false);
        this.tabMineShowLayout.set(true);
    }

    public void selectOpen() {
        this.tabRecentShowLayout.set(false);
        this.tabOpenShowLayout.set(true);
        this.tabCloudShowLayout.set(false);
        this.tabToolsShowLayout.set(false);
        this.tabMineShowLayout.set(false);
    }

    public void selectRecent() {
        this.tabRecentShowLayout.set(true);
        this.tabOpenShowLayout.set(false);
        this.tabCloudShowLayout.set(false);
        this.tabToolsShowLayout.set(false);
        this.tabMineShowLayout.set(false);
    }

    public void selectTools() {
        this.tabRecentShowLayout.set(false);
        this.tabOpenShowLayout.set(false);
        this.tabCloudShowLayout.set(false);
        this.tabToolsShowLayout.set(true);
        this.tabMineShowLayout.set(false);
    }
}
