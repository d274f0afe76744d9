/*
 * Supplies the lists of tab descriptors for the home screen and for the recents area, each entry
 * pairing a fragment class with a label string and two drawables. Both lists are built on the
 * first call and cached in static fields. Later calls return the same list instance, so any change
 * a caller makes to it is seen by every later caller.
 */
package com.syrotro.office.minipad;

import com.syrotro.architecture.AppConfig;
import com.syrotro.architecture.tools.BaseFragmentArgs;
import com.syrotro.office.minipad.ui.common.all.FileAllInfoFragmentHost;
import com.syrotro.office.minipad.ui.common.cloud.FileCloudFragmentHost;
import com.syrotro.office.minipad.ui.common.open.FileOpenInfoFragmentHost;
import com.syrotro.office.minipad.ui.common.recents.FileRecentFragmentHost;
import com.syrotro.office.minipad.ui.common.recents.FileRecentTabFragment;
import com.syrotro.office.minipad.ui.common.recents.FileStarSubFragment;
import com.syrotro.office.minipad.ui.common.tools.ToolsMainFragment;
import com.syrotro.office_template.view_desk.TpDeskHomeFragmentPG;
import com.syrotro.office_template.view_desk.TpDeskHomeFragmentSS;
import com.syrotro.office_template.view_desk.TpDeskHomeFragmentWP;

import java.util.ArrayList;
import java.util.List;

public class MiniPadBaseFragmentArgsHelper {

    /**
     * Cache for create(), null until the first call.
     */
    private static List<BaseFragmentArgs> homeTabEntityList;

    public static List<BaseFragmentArgs> create() {
        // A null or empty cache is rebuilt from scratch, so a caller that clears the returned list
        // causes the next call to build a fresh one.
        if (homeTabEntityList != null && !homeTabEntityList.isEmpty()) {
            return homeTabEntityList;
        }
        homeTabEntityList = new ArrayList<>();
        homeTabEntityList.add(new BaseFragmentArgs(FileRecentFragmentHost.class, R.string.yozo_ui_recent, R.drawable.yozo_ui_main_recdoc_checked_icon1, R.drawable.yozo_ui_main_recdoc_icon1));
        homeTabEntityList.add(new BaseFragmentArgs(FileAllInfoFragmentHost.class, R.string.yozo_ui_all_doc, R.drawable.yozo_ui_main_mydoc_checked_icon1, R.drawable.yozo_ui_main_mydoc_icon1));
        homeTabEntityList.add(new BaseFragmentArgs(FileOpenInfoFragmentHost.class, R.string.yozo_ui_open, R.drawable.yozo_ui_main_mydoc_checked_icon1, R.drawable.yozo_ui_main_mydoc_icon1));
        // The cloud tab depends on AppConfig.CouldEnable as read when the list is built. With the
        // flag off the list has 7 entries; with it on it has 8, and the cloud tab is fourth.
        // Changing the flag later has no effect while the cache is non-empty.
        if (AppConfig.CouldEnable) {
            homeTabEntityList.add(new BaseFragmentArgs(FileCloudFragmentHost.class, R.string.yozo_ui_cloudfile, R.drawable.yozo_ui_main_cloud_checked_icon1, R.drawable.yozo_ui_main_cloud_icon1));
        }
        homeTabEntityList.add(new BaseFragmentArgs(ToolsMainFragment.class, R.string.yozo_ui_tools, R.drawable.yozo_ui_main_tools_checked_icon, R.drawable.yozo_ui_main_tools_icon));

        homeTabEntityList.add(new BaseFragmentArgs(TpDeskHomeFragmentWP.class, R.string.yozo_ui_yozo_wp, R.drawable.yozo_ui_filetype_wp, R.drawable.yozo_ui_filetype_wp));
        homeTabEntityList.add(new BaseFragmentArgs(TpDeskHomeFragmentPG.class, R.string.yozo_ui_yozo_pg, R.drawable.yozo_ui_filetype_pg, R.drawable.yozo_ui_filetype_pg));
        homeTabEntityList.add(new BaseFragmentArgs(TpDeskHomeFragmentSS.class, R.string.yozo_ui_yozo_ss, R.drawable.yozo_ui_filetype_ss, R.drawable.yozo_ui_filetype_ss));
        return homeTabEntityList;
    }

    /**
     * Cache for createRecents(), null until the first call.
     */
    private static List<BaseFragmentArgs> recentTabEntityList;

    /**
     * Same caching as create(), for a fixed two-entry list: FileRecentTabFragment first, then
     * FileStarSubFragment.
     */
    public static List<BaseFragmentArgs> createRecents() {
        if (recentTabEntityList != null && !recentTabEntityList.isEmpty()) {
            return recentTabEntityList;
        }
        recentTabEntityList = new ArrayList<>();
        recentTabEntityList.add(new BaseFragmentArgs(FileRecentTabFragment.class, R.string.yozo_ui_recent, R.drawable.yozo_ui_main_recdoc_checked_icon1, R.drawable.yozo_ui_main_recdoc_icon1));
        recentTabEntityList.add(new BaseFragmentArgs(FileStarSubFragment.class, R.string.yozo_ui_star, R.drawable.yozo_ui_main_stat_press_checked_icon1, R.drawable.yozo_ui_main_stat_press_icon1));
        return recentTabEntityList;
    }


}
