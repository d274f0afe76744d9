/*
 * A spreadsheet desk controller that maps main menu item ids to sub menu classes, picks the menu
 * arrays, default item, theme and title, and lays out the scroll bars and formula bar. init runs
 * the base setup, then setupScrollBar, then sets the formula bar from whether the file is new. On
 * device type 1 it builds custom horizontal and vertical scroll bars bound to a ScrollProcessor
 * fed by the value of action 622. Selection changes swap the dynamic main menu item by the value
 * of action 533. Entering or leaving full screen hides or restores the formula bar from the
 * "formula_bar_visibility" preference.
 */
package com.syrotro;

import android.content.res.Resources;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.syrotro.architecture.DeviceInfo;
import com.syrotro.office.IYozoApplication;
import com.syrotro.utils.SharePrefsHelper;
import com.syrotro.widget.CustomScrollBar;

import emo.main.AndroidScreenUtil;
import emo.ss.c.i;

public class DeskViewControllerSS extends DeskViewControllerBase {

    /**
     * Static lookup shared by every instance; an item id missing from it makes getSubMenuClass
     * return null.
     */
    private static final SparseArray<Class<? extends SubMenuAbstract>> subMenuClassMap = new SparseArray<Class<? extends SubMenuAbstract>>() {
        {
            put(com.syrotro.office.ui.desk.R.id.yozo_ui_desk_ss_main_menu_item_id_file, SubMenuSsFile.class);
            put(com.syrotro.office.ui.desk.R.id.yozo_ui_desk_ss_main_menu_item_id_view, SubMenuSsView.class);
            put(com.syrotro.office.ui.desk.R.id.yozo_ui_desk_ss_main_menu_item_id_start, SubMenuSsStart.class);
            put(com.syrotro.office.ui.desk.R.id.yozo_ui_desk_ss_main_menu_item_id_insert, SubMenuSsInsert.class);
            put(com.syrotro.office.ui.desk.R.id.yozo_ui_desk_ss_main_menu_item_id_data, SubMenuSsData.class);
            put(com.syrotro.office.ui.desk.R.id.yozo_ui_desk_ss_main_menu_item_id_formula, SubMenuSsFormulas.class);
            put(com.syrotro.office.ui.desk.R.id.yozo_ui_desk_ss_main_menu_item_id_sign, SubMenuSign.class);
            put(com.syrotro.office.ui.desk.R.id.yozo_ui_desk_ss_main_menu_item_id_image, SubMenuImage.class);
            put(com.syrotro.office.ui.desk.R.id.yozo_ui_desk_ss_main_menu_item_id_shape, SubMenuShape.class);
            put(com.syrotro.office.ui.desk.R.id.yozo_ui_desk_ss_main_menu_item_id_chart, SubMenuChart.class);
        }
    };
    /**
     * Found once in the constructor; getAppBottomOffset reports its height, which is 0 until the
     * view has been laid out.
     */
    private final View ssFrameBottom;
    /**
     * Set only on device type 1 by setupScrollBar, and also the guard that keeps the bars from
     * being built twice.
     */
    private ScrollProcessor scrollProcessor;

    public DeskViewControllerSS(AppDeskFrameActivity activity) {
        super(activity);
        ssFrameBottom = officeViewContainer.findViewById(com.syrotro.office.ui.desk.R.id.yozo_ss_frame_bottom);
    }

    @Override
    public void init() {
        super.init();
        setupScrollBar();
        boolean newFile = isNewFile();
        showFormulaBar(newFile);
    }

    /**
     * For an opened file, action 538 gets false. For a new file it gets the saved
     * "formula_bar_visibility", which defaults to true here and when entering full screen, but to
     * false when leaving it. Action 539 shows the bar's container, so that the View menu's toggle (538) can show
     * the bar of an opened file too.
     */
    private void showFormulaBar(boolean newFile) {
        if (!newFile) {
            performAction(538, false);
        } else {
            SharePrefsHelper sp = new SharePrefsHelper(activity, "Yozo_options");
            boolean b = sp.getBoolean("formula_bar_visibility", true);
            performAction(538, b);
        }
        performAction(539, true);
    }

    @Override
    public void setupScrollBar() {
        RelativeLayout officeFrame = officeViewContainer.findViewById(com.syrotro.office.ui.desk.R.id.yozo_ss_frame_container);
        // This local shadows the field but resolves the same view id, here inside officeFrame.
        View ssFrameBottom = officeFrame.findViewById(com.syrotro.office.ui.desk.R.id.yozo_ss_frame_bottom);
        int currentDeviceType = DeviceInfo.getCurrentDeviceType();
        // Other device types only recolour the sheet toolbar container, and scrollProcessor stays
        // null.
        if (currentDeviceType != 1) {
            //不用显示这么复杂的滚动条
            View sheet_toolbar_container = ssFrameBottom.findViewById(com.syrotro.office.ui.desk.R.id.yozo_ss_frame_sheet_toolbar_container);
            sheet_toolbar_container.setBackgroundResource(com.syrotro.office.ui.desk.R.color.yozo_office_sheet_background_padpro);
        } else {
            // A second call would otherwise add duplicate holders and scroll bars to officeFrame.
            if (scrollProcessor != null) {
                return;
            }
            Resources resources = activity.getResources();
            LayoutInflater layoutInflater = LayoutInflater.from(activity);
            int scrollBarSize = resources.getDimensionPixelSize(com.syrotro.office.ui.desk.R.dimen.yozo_ui_desk_scroll_bar_size);
            int scrollHolderHeight = resources.getDimensionPixelSize(com.syrotro.office.ui.desk.R.dimen.yozo_ui_ss_padpro_sheettabbar_height);

            //横向滚动条容器，与 sheet 标签栏同高，放在其后。
            // The horizontal scroll bar holder has the height of the sheet tabs and sits after them.
            RelativeLayout.LayoutParams ssBottomLp = (RelativeLayout.LayoutParams) ssFrameBottom.getLayoutParams();
            // Wrap content lets the bottom bar shrink to its tabs so the holder can sit after it.
            ssBottomLp.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
            ssFrameBottom.setLayoutParams(ssBottomLp);
            int[] displayHeightWidth = AndroidScreenUtil.getDisplayHeightWidth(activity);
            // Two fifths of the display array's second entry, less one bar size; integer division
            // comes first, so 1601 gives 1601/5 = 320, times 2 = 640, minus a 24 px bar = 616.
            int ssTabsHolderWidth = displayHeightWidth[1] / 5 * 2 - scrollBarSize;
            FrameLayout ssTabsHolder = new FrameLayout(activity);
            ssTabsHolder.setBackgroundResource(com.syrotro.office.ui.desk.R.color.yozo_office_sheet_background_padpro);
            // Height 0 plus the top and bottom alignment rules gives the holder exactly the bottom
            // bar's height. The end margin leaves space under the vertical bar.
            RelativeLayout.LayoutParams ssTabsHolderLp = new RelativeLayout.LayoutParams(ssTabsHolderWidth, 0);
            ssTabsHolderLp.addRule(RelativeLayout.ALIGN_TOP, com.syrotro.office.ui.desk.R.id.yozo_ss_frame_bottom);
            ssTabsHolderLp.addRule(RelativeLayout.ALIGN_BOTTOM, com.syrotro.office.ui.desk.R.id.yozo_ss_frame_bottom);
            ssTabsHolderLp.addRule(RelativeLayout.END_OF, com.syrotro.office.ui.desk.R.id.yozo_ss_frame_bottom);
            ssTabsHolderLp.addRule(RelativeLayout.ALIGN_PARENT_END);
            ssTabsHolderLp.setMarginEnd(scrollBarSize);
            officeFrame.addView(ssTabsHolder, ssTabsHolderLp);

            CustomScrollBar scrollBarHorizontal = (CustomScrollBar) layoutInflater.inflate(com.syrotro.office.ui.desk.R.layout.yozo_ui_desk_scroll_bar_horizontal, null);
            FrameLayout.LayoutParams horizontalLp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, scrollBarSize);
            // The holder is as tall as the tab bar, so the thinner horizontal bar is centred in
            // it.
            horizontalLp.gravity = Gravity.CENTER_VERTICAL;
            ssTabsHolder.addView(scrollBarHorizontal, horizontalLp);


            //     因为有 竖直滚动条， 所以表格的 width 需要 - scroll bar size。

            CustomScrollBar scrollBarVertical = (CustomScrollBar) layoutInflater.inflate(com.syrotro.office.ui.desk.R.layout.yozo_ui_desk_scroll_bar_vertical, null);
            // The vertical bar runs along the end edge, from below the formula toolbar container
            // to above the bottom bar.
            RelativeLayout.LayoutParams verticalLp = new RelativeLayout.LayoutParams(scrollBarSize, RelativeLayout.LayoutParams.MATCH_PARENT);
            verticalLp.addRule(RelativeLayout.ALIGN_PARENT_END);
            verticalLp.addRule(RelativeLayout.BELOW, com.syrotro.office.ui.desk.R.id.yozo_ss_frame_formula_toolbar_container);
            verticalLp.addRule(RelativeLayout.ABOVE, com.syrotro.office.ui.desk.R.id.yozo_ss_frame_bottom);
            officeFrame.addView(scrollBarVertical, verticalLp);

            //调整表格的宽度。
            View table_container = officeFrame.findViewById(com.syrotro.office.ui.desk.R.id.yozo_ss_frame_table_container);
            RelativeLayout.LayoutParams table_container_lp = (RelativeLayout.LayoutParams) table_container.getLayoutParams();
            // The table now spans from the parent start up to the vertical bar, so the bar does
            // not cover its last columns.
            table_container_lp.addRule(RelativeLayout.ALIGN_PARENT_START);
            table_container_lp.addRule(RelativeLayout.START_OF, scrollBarVertical.getId());
            table_container.setLayoutParams(table_container_lp);


            //滚动条的处理。
            IYozoApplication.AppScrollInterface interFace = (IYozoApplication.AppScrollInterface) getActionValue(622);
            // The processor links the app scroll interface from action 622 to both bars. It exists
            // only from here on, so callbacks set earlier are dropped.
            scrollProcessor = new ScrollProcessor(interFace, scrollBarHorizontal, scrollBarVertical);
            scrollProcessor.setup();
        }
    }

    @Override
    public void setupScrollProcessorCallback(ScrollProcessor.Callback callback) {
        // Without a processor (other device types, or before setupScrollBar) the callback is
        // ignored.
        if (scrollProcessor != null) {
            scrollProcessor.setCallback(callback);
        }
    }

    @Override
    protected int getMainMenuRes(boolean readMode) {
        return readMode ? com.syrotro.office.ui.desk.R.array.yozo_ui_desk_ss_main_menu_item_list_read_mode : com.syrotro.office.ui.desk.R.array.yozo_ui_desk_ss_main_menu_item_list_edit_mode;
    }

    @Override
    protected void onAppSelectionChanged(int itemId, int needHideZoom) {
        // For item 2 the value of action 533 picks the dynamic menu item: 8 gives image, 5, 9 and
        // 10 give shape, 4 gives chart, and 0 or any other value changes nothing. The item is
        // checked only when needHideZoom is 0, so type 9 with needHideZoom 0 both shows and checks
        // the shape item.
        switch (itemId) {
            case 2:
                int graphType = (int) getActionValue(533);
                if (graphType == 0) {
                    break;
                }
                switch (graphType) {
                    case 8:
                        showOrHideMainMenuDynamicItem(com.syrotro.office.ui.desk.R.array.yozo_ui_desk_ss_main_menu_item_image);
                        if (needHideZoom == 0) {
                            checkMainMenuItem(com.syrotro.office.ui.desk.R.id.yozo_ui_desk_ss_main_menu_item_id_image);
                        }
                        break;
                    case 5:
                    case 9:
                    case 10:
                        showOrHideMainMenuDynamicItem(com.syrotro.office.ui.desk.R.array.yozo_ui_desk_ss_main_menu_item_shape);
                        if (needHideZoom == 0) {
                            checkMainMenuItem(com.syrotro.office.ui.desk.R.id.yozo_ui_desk_ss_main_menu_item_id_shape);
                        }
                        break;
                    case 4:
                        showOrHideMainMenuDynamicItem(com.syrotro.office.ui.desk.R.array.yozo_ui_desk_ss_main_menu_item_chart);
                        if (needHideZoom == 0) {
                            checkMainMenuItem(com.syrotro.office.ui.desk.R.id.yozo_ui_desk_ss_main_menu_item_id_chart);
                        }
                        break;
                    default:
                        break;
                }
                break;
            case 3:
                // Passing 0 asks for no dynamic item array. Start is checked unless needHideZoom
                // is 99.
                showOrHideMainMenuDynamicItem(0);
                if (needHideZoom != 99) {
                    checkMainMenuItem(com.syrotro.office.ui.desk.R.id.yozo_ui_desk_ss_main_menu_item_id_start);
                }
                break;
            default:
                // Any other item id leaves the menus as they are.
                return;
        }

    }

    @Override
    protected Class<? extends SubMenuAbstract> getSubMenuClass(int itemId) {
        return subMenuClassMap.get(itemId, null);
    }

    @Override
    protected int getDefaultMainMenuId(boolean readMode) {
        // Read mode opens on the File item, edit mode on Start.
        return readMode ? com.syrotro.office.ui.desk.R.id.yozo_ui_desk_ss_main_menu_item_id_file : com.syrotro.office.ui.desk.R.id.yozo_ui_desk_ss_main_menu_item_id_start;
    }

    @Override
    protected int getThemeRes() {
        return com.syrotro.office.ui.desk.R.style.yozo_ui_desk_ss_style;
    }

    @Override
    protected int getTitleRes() {
        return com.syrotro.office.ui.desk.R.string.yozo_ui_yozo_ss;
    }


    @Override
    protected void closeFullScreenMode() {
        super.closeFullScreenMode();
        showOrHideFullScreenToolBar(false);
        SharePrefsHelper sp = new SharePrefsHelper(activity, "Yozo_options");
        //全屏模式关闭后，显示或者隐藏 formula bar
        boolean formulaBarVisibility = sp.getBoolean("formula_bar_visibility", false);
        // Unlike showFormulaBar, this ignores whether the file is new, so an opened file's bar
        // follows the preference after full screen.
        performAction(538, formulaBarVisibility);
    }

    @Override
    protected void switchFullScreenView() {
        super.switchFullScreenView();
        showOrHideFullScreenToolBar(true);
        SharePrefsHelper sp = new SharePrefsHelper(activity, "Yozo_options");
        boolean formulaBarVisibility = sp.getBoolean("formula_bar_visibility", true);
        // When the preference is false, action 538 is not sent. Only a preference of true makes it
        // send false to hide the bar.
        if (!formulaBarVisibility) {
            return;
        }
        performAction(538, false);
    }

    @Override
    protected void performChoiceChartDataSource() {
        // Choosing a chart data source is forwarded as action 555 with true.
        performAction(555, true);
    }

    @Override
    public void preInit() {
        super.preInit();
        // On device type 1, the object from getApplicationInfo(1, null) replaces every child of
        // the status bar container. It is added with -1 for both sizes, which is MATCH_PARENT.
        if (DeviceInfo.getCurrentDeviceType() == 1) {
            i statusView = (i) activity.getApplicationInfo(1, null);
            statusBarOtherContainer.removeAllViews();
            statusBarOtherContainer.addView(statusView, -1, -1);
        }
    }

    @Override
    protected int getAppBottomOffset() {
        // This is the bottom bar's current height, so it is 0 if asked before layout.
        return ssFrameBottom.getHeight();
    }
}
