/*
 * Lazily builds and caches the home screen's tab list. Each BaseFragmentArgs entry pairs a
 * fragment host class with a title string and two drawables. The tabs are, in order: recent, all
 * documents, open, cloud and starred. Once the list is non-empty, every caller receives the same
 * mutable list instance.
 */
package com.syrotro.office.desk;

import com.syrotro.architecture.tools.BaseFragmentArgs;
import com.syrotro.office.desk.ui.common.all.FileAllInfoFragmentHost;
import com.syrotro.office.desk.ui.common.cloud.FileCloudFragmentHost;
import com.syrotro.office.desk.ui.common.open.FileOpenInfoFragmentHost;
import com.syrotro.office.desk.ui.common.recent.FileRecentFragmentHost;
import com.syrotro.office.desk.ui.common.star.FileStarFragmentHost;

import java.util.ArrayList;
import java.util.List;

public class DeskBaseFragmentArgsManager {

    /**
     * Static cache shared across the process. It is null until the first create call.
     */
    private static List<BaseFragmentArgs> homeTabEntityList;

    public static List<BaseFragmentArgs> create() {
        // Only a non-empty cached list is reused. If the list is null, or a caller has emptied it,
        // a new ArrayList is built, and anyone still holding the old reference keeps the emptied
        // list.
        if (homeTabEntityList != null && !homeTabEntityList.isEmpty()) {
            return homeTabEntityList;
        }
        homeTabEntityList = new ArrayList<>();
        // Arguments are host class, title, then the drawable named "checked" followed by its plain
        // counterpart. The list order set by these adds is the tab order.
        homeTabEntityList.add(new BaseFragmentArgs(FileRecentFragmentHost.class,
                R.string.yozo_ui_recent,
                R.drawable.yozo_ui_main_recdoc_checked_icon1,
                R.drawable.yozo_ui_main_recdoc_icon1));
        homeTabEntityList.add( new BaseFragmentArgs(FileAllInfoFragmentHost.class,
                R.string.yozo_ui_all_doc,
                R.drawable.yozo_ui_main_mydoc_checked_icon1,
                R.drawable.yozo_ui_main_mydoc_icon1));
        // The open tab reuses both drawables of the all-documents tab, so only its title tells the
        // two apart.
        homeTabEntityList.add(new BaseFragmentArgs(FileOpenInfoFragmentHost.class,
                R.string.yozo_ui_open,
                R.drawable.yozo_ui_main_mydoc_checked_icon1,
                R.drawable.yozo_ui_main_mydoc_icon1));
        homeTabEntityList.add( new BaseFragmentArgs(FileCloudFragmentHost.class,
                R.string.yozo_ui_cloudfile,
                R.drawable.yozo_ui_main_cloud_checked_icon1,
                R.drawable.yozo_ui_main_cloud_icon1));
        homeTabEntityList.add(new BaseFragmentArgs(FileStarFragmentHost.class,
                R.string.yozo_ui_star,
                R.drawable.yozo_ui_main_stat_press_checked_icon1,
                R.drawable.yozo_ui_main_stat_press_icon1));
        return homeTabEntityList;
    }
}
