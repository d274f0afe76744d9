/*
 * Spreadsheet view submenu with three toggles (hide_header, hide_line, hide_editor) and buttons
 * for full screen, freeze, sheet, sort and filter, find, go-to, zoom and zoom reset. setupState
 * reads engine values through getActionValue, plus a stored preference, to set the toggles'
 * checked states. The checked-change handler writes each toggle back through performAction with
 * the inverted flag. The hide_editor flag is kept both in the Yozo_options preferences and in
 * action 538. When the two disagree, setupState pushes the stored value to the action, so the
 * preference wins.
 */
package com.syrotro;

import android.view.View;

import com.syrotro.desk.sub.function.view.GotoSsDialog;
import com.syrotro.desk.sub.function.view.zoom.ChangeViewZoomDialog;
import com.syrotro.office.ui.desk.R;
import com.syrotro.popwindow.CellFormatSheetPopWindow;
import com.syrotro.popwindow.FilterSortMenuPopWindow;
import com.syrotro.popwindow.FreezePopWindow;
import com.syrotro.utils.SharePrefsHelper;

public class SubMenuSsView extends SsSubMenuAbstract {

    private final static String TAG = SubMenuSsView.class.getSimpleName();

    @Override
    protected int getLayoutResId() {
        return R.layout.yozo_ui_desk_sub_menu_ss_view;
    }


    @Override
    protected void onMenuItemCheckedChanged(View button, boolean isChecked) {
        // The base handler runs first. Ids other than the three toggles then return without
        // performing anything.
        super.onMenuItemCheckedChanged(button, isChecked);

        int id = button.getId();
        int actionId;

        // Each toggle maps to one action id, and that action receives !isChecked. A checked item
        // therefore sends false and an unchecked item sends true.
        if (id == R.id.yozo_ui_sub_menu_ss_hide_header) {
            actionId = 150;
        } else if (id == R.id.yozo_ui_sub_menu_ss_hide_line) {
            actionId = 136;
        } else if (id == R.id.yozo_ui_sub_menu_ss_hide_editor) {
            // 将该状态存储在本地中
            SharePrefsHelper prefs = new SharePrefsHelper(this.viewController.activity, "Yozo_options");
            // The preference stores the same inverted value that action 538 receives, so
            // setupState can restore it later. It is written before the action runs.
            prefs.setBoolean("formula_bar_visibility", !isChecked);

            actionId = 538;
        } else {
            return;
        }
        // This line is reached only by the three toggles, because every other id has already
        // returned.
        performAction(actionId, !isChecked);
    }

    @Override
    protected void onMenuItemClicked(View menuItem) {
        int id = menuItem.getId();
        // Popups are anchored below the clicked item. Find goes through the activity, and zoom
        // reset performs action 268 with no value.
        if (id == R.id.yozo_ui_sub_menu_ss_full_screen) {
            // 切换全屏视图
            viewController.switchFullScreenView();

        } else if (id == R.id.yozo_ui_sub_menu_ss_fit_view_freeze) {
            // 冻结
            new FreezePopWindow(viewController.activity).showAsDropDown(menuItem);

        } else if (id == R.id.yozo_ui_sub_menu_ss_view_sheet) {
            // 工作表
            new CellFormatSheetPopWindow(viewController.activity, 0).showAsDropDown(menuItem);

        } else if (id == R.id.yozo_ui_sub_menu_ss_view_sort_filter) {
            // 排序与筛选
            new FilterSortMenuPopWindow(viewController.activity).showAsDropDown(menuItem);

        } else if (id == R.id.yozo_ui_sub_menu_ss_view_find) {
            // 查找
            viewController.getActivity().showFindLayout();

        } else if (id == R.id.yozo_ui_sub_menu_ss_view_position) {
            // 定位
            if (getFragmentManager() != null) {
                // The go-to and zoom dialogs need a fragment manager and are skipped silently when
                // getFragmentManager returns null. Both are shown with an empty tag.
                new GotoSsDialog(viewController.activity).show(getFragmentManager(), "");
            }

        } else if (id == R.id.yozo_ui_sub_menu_zoom) {
            // 大小
            if (getFragmentManager() != null) {
                new ChangeViewZoomDialog(viewController.activity).show(getFragmentManager(), "");
            }

        } else if (id == R.id.yozo_ui_sub_menu_zoom_origin) {
            // 恢复为原来大小
            performAction(268, null);
        }
    }

    @Override
    protected void setupState() {
        super.setupState();

        // The value of action 477 is cast to int. A value of 0 hides the hide_editor item, and any
        // other value shows it.
        int type = (int) getActionValue(477);
        if (type == 0) {
            setMenuItemVisible(R.id.yozo_ui_sub_menu_ss_hide_editor, false);
        } else {
            setMenuItemVisible(R.id.yozo_ui_sub_menu_ss_hide_editor, true);
        }

        // 获取formulabar的值
        SharePrefsHelper helper = new SharePrefsHelper(this.viewController.activity, "Yozo_options");
        // A missing preference defaults to true. Since the item is checked with the inverse of the
        // stored value, it starts unchecked on first run.
        boolean isHiddenFormulaBar = helper.getBoolean("formula_bar_visibility", true);
        setMenuItemChecked(R.id.yozo_ui_sub_menu_ss_hide_editor, !isHiddenFormulaBar);

        boolean isHiddenFormulaBarOrigin = (Boolean) getActionValue(538);
        // Action 538 runs only when the stored flag differs from the engine's value. For example,
        // stored false with engine true leads to performAction(538, false), while equal values
        // make no call.
        if (isHiddenFormulaBar != isHiddenFormulaBarOrigin) {
            performAction(538, isHiddenFormulaBar);
        }

        Object action = getActionValue(291);
        // A null value from action 291 is treated as mask 0, which leaves both items checked.
        int mask = action != null ? (int) action : 0;
        // 从标志位中读取显示状态
        boolean hiddenLineIndicator = (mask >> 24 & 1) == 1;
        boolean hiddenHeaderFooter = (mask >> 25 & 1) == 1;

        setMenuItemChecked(R.id.yozo_ui_sub_menu_ss_hide_header, !hiddenHeaderFooter);
        setMenuItemChecked(R.id.yozo_ui_sub_menu_ss_hide_line, !hiddenLineIndicator);
    }


    @Override
    void statusSelectChart(boolean selectCell) {
        // Chart, shape, line and picture selections all run the same two calls, in this order: the
        // disable array first, then the enable array.
        setWidgetStatus(R.array.yozo_ui_desk_ss_menu_view_status_disable_in_shape_selected, false);
        setWidgetStatus(R.array.yozo_ui_desk_ss_menu_view_status_enable_in_shape_selected, true);
    }

    @Override
    void statusSelectShape(boolean inGroup, boolean selectCell) {
        setWidgetStatus(R.array.yozo_ui_desk_ss_menu_view_status_disable_in_shape_selected, false);
        setWidgetStatus(R.array.yozo_ui_desk_ss_menu_view_status_enable_in_shape_selected, true);
    }

    @Override
    void statusSelectCell(boolean selected) {
        // Cell selection touches only the cell-editing array, and enables it only when nothing is
        // selected.
        setWidgetStatus(R.array.yozo_ui_desk_ss_menu_view_status_disable_in_cell_editing, !selected);
    }

    @Override
    void statusSelectLine() {
        setWidgetStatus(R.array.yozo_ui_desk_ss_menu_view_status_disable_in_shape_selected, false);
        setWidgetStatus(R.array.yozo_ui_desk_ss_menu_view_status_enable_in_shape_selected, true);
    }

    @Override
    void statusSelectPicture() {
        setWidgetStatus(R.array.yozo_ui_desk_ss_menu_view_status_disable_in_shape_selected, false);
        setWidgetStatus(R.array.yozo_ui_desk_ss_menu_view_status_enable_in_shape_selected, true);
    }
}
