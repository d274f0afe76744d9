/*
 * A desk controller that shows only the opened file's name. preInit hides the main menu, sub menu,
 * toolbar expand item and zoom controls, and greys the title. The other overrides return 0 or null
 * or do nothing, so no menus, scroll bars or chart actions are set up. close simply finishes the
 * activity.
 */
package com.syrotro;

import android.text.TextUtils;
import android.view.View;

import com.syrotro.utils.ActivityStatusBarUtil;

/**
 * 仅显示文件名，无任何操作工具按钮.
 * show file name only, no operation tool buttons.
 */
public class DeskViewControllerOther extends DeskViewControllerBase {

    public DeskViewControllerOther(AppDeskFrameActivity activity) {
        super(activity);
    }

    @Override
    public void init() {

    }

    @Override
    public void setupScrollBar() {

    }

    @Override
    public void setupScrollProcessorCallback(ScrollProcessor.Callback callback) {

    }


    @Override
    protected int getMainMenuRes(boolean readMode) {
        return 0;
    }

    @Override
    protected Class<? extends SubMenuAbstract> getSubMenuClass(int itemId) {
        return null;
    }

    @Override
    protected int getDefaultMainMenuId(boolean readMode) {
        return 0;
    }

    @Override
    protected int getThemeRes() {
        return com.syrotro.office.ui.desk.R.style.yozo_ui_desk_other_style;
    }

    @Override
    protected int getTitleRes() {
        return com.syrotro.office.ui.desk.R.string.yozo_ui_application_name;
    }

    @Override
    protected void performChoiceChartDataSource() {

    }

    @Override
    protected void setupStatusBarZoom() {

    }

    @Override
    public void preInit() {
        super.preInit();
        // Called after super.preInit so that these visibility changes apply to views the base
        // controller holds.
        ActivityStatusBarUtil.updateStatusBarStyle(activity, true);
        mainMenuContainer.setVisibility(View.GONE);
        subMenuContainer.setVisibility(View.GONE);
        setToolbarItemVisible(com.syrotro.office.ui.desk.R.id.yozo_ui_app_frame_toolbar_expand, false);
        zoomContainer.setVisibility(View.GONE);
        // ARGB colour with full alpha: an opaque mid grey.
        titleView.setTextColor(0xff666666);

    }

    @Override
    public void close() {
        activity.finish();
    }

    @Override
    String getFileName() {
        String path = activity.getOpenFilePath();
        if (!TextUtils.isEmpty(path)) {
            // With no slash, lastIndexOf gives -1 and substring(0) returns the whole path;
            // "docs/report.xls" gives "report.xls", and an empty or null path yields "".
            int i = path.lastIndexOf("/");
            return path.substring(i + 1);
        }

        return "";
    }


}
