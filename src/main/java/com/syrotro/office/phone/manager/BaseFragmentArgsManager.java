/*
 * Builds the tab descriptors for the home screen and for the recent screen. Each list is static,
 * filled on the first call, and returned as the same list on later calls. The home list depends on
 * UiUtil.isChineseVersion(): the cloud tab is added only in that case, and the mine tab then uses
 * MyMainFragment instead of MyEnMainFragment.
 */
package com.syrotro.office.phone.manager;

import com.syrotro.architecture.tools.BaseFragmentArgs;
import com.syrotro.office.phone.R;
import com.syrotro.office.phone.ui.common.cloud.FileCloudMainFragment;
import com.syrotro.office.phone.ui.common.mine.MyEnMainFragment;
import com.syrotro.office.phone.ui.common.mine.MyMainFragment;
import com.syrotro.office.phone.ui.common.open.FileOpenMainFragment;
import com.syrotro.office.phone.ui.common.recent.FileRecentMainFragment;
import com.syrotro.office.phone.ui.common.recent.FileRecentV2MainFragment;
import com.syrotro.office.phone.ui.common.star.FileStarMainFragment;
import com.syrotro.office.phone.ui.common.tool.ToolsMainFragment;
import com.syrotro.utils.UiUtil;

import java.util.ArrayList;
import java.util.List;

public class BaseFragmentArgsManager {
    public static List<BaseFragmentArgs> create()
    {
        // The non-empty check turns the list into a cache, so the language is read only on the
        // first call.
        if (!homeTabEntityList.isEmpty()) {
            return homeTabEntityList;
        }


        boolean isChinese = UiUtil.isChineseVersion();


        // The order of the adds is the tab order: four tabs without the cloud tab, five with it.
        homeTabEntityList.add(new BaseFragmentArgs(FileRecentV2MainFragment.class, R.string.yozo_ui_recent, R.drawable.yozo_ui_main_recdoc_checked_icon1, R.drawable.yozo_ui_main_recdoc_icon1));
        homeTabEntityList.add(new BaseFragmentArgs(FileOpenMainFragment.class, R.string.yozo_ui_open, R.drawable.yozo_ui_main_mydoc_checked_icon1, R.drawable.yozo_ui_main_mydoc_icon1));

         if (isChinese) {
             homeTabEntityList.add(new BaseFragmentArgs(FileCloudMainFragment.class, R.string.yozo_ui_cloudfile, R.drawable.yozo_ui_main_cloud_checked_icon1, R.drawable.yozo_ui_main_cloud_icon1));

         }
        homeTabEntityList.add(new BaseFragmentArgs(ToolsMainFragment.class, R.string.yozo_ui_tools, R.drawable.yozo_ui_main_tools_checked_icon, R.drawable.yozo_ui_main_tools_icon));


        homeTabEntityList.add(new BaseFragmentArgs(isChinese? MyMainFragment.class : MyEnMainFragment.class, R.string.yozo_ui_my, R.drawable.yozo_ui_main_my_checked_icon1, R.drawable.yozo_ui_main_my_icon1));



        return homeTabEntityList;
    }

    private static List<BaseFragmentArgs> homeTabEntityList = new ArrayList<>();
    private static List<BaseFragmentArgs> recentTabEntityList = new ArrayList<>();

    public static List<BaseFragmentArgs> createRecent()
    {
        if (!recentTabEntityList.isEmpty()) {
            return recentTabEntityList;
        }

        recentTabEntityList.add(new BaseFragmentArgs(FileRecentMainFragment.class, R.string.yozo_ui_recent, R.drawable.yozo_ui_main_recdoc_checked_icon1, R.drawable.yozo_ui_main_recdoc_icon1));
        recentTabEntityList.add(new BaseFragmentArgs(FileStarMainFragment.class, R.string.yozo_ui_star, R.drawable.yozo_ui_main_stat_press_checked_icon1, R.drawable.yozo_ui_main_stat_press_icon1));

        return recentTabEntityList;
    }

    /**
     * Constant positions for the home tabs. They match the list order when the cloud tab is
     * present.
     */
    public interface TabHomeKey {
        int RECENT = 0;
        int OPEN = 1;
        int CLOUD = 2;
        int TOOLS = 3;
        int MINE = 4;
    }
}
