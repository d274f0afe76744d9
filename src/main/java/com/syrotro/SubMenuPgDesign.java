/*
 * Runs the presentation design sub-menu. The format item opens a formatting popup, the group's
 * drop-down opens a template popup, and picking a group item applies a template whose path is
 * looked up in a resource array. Both items are enabled only while the presentation reports a
 * slide.
 */
package com.syrotro;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.view.View;

import com.syrotro.office.ui.desk.R;
import com.syrotro.popwindow.PGFormatPopupwindow;
import com.syrotro.popwindow.PGTempletePopupwindow;

public class SubMenuPgDesign extends SubMenuAbstract {
    private static final String TAG = "SubMenuPgDesign";

    @Override
    protected int getLayoutResId() {
        return R.layout.yozo_ui_desk_sub_menu_pg_design;
    }

    @Override
    protected void onMenuItemClicked(View view) {
        int id = view.getId();
        if (id == R.id.yozo_ui_sub_menu_pg_design_format) {
            // Mode 1 here; the insert menu opens the same popup with mode 0 for its new-slide
            // item.
            PGFormatPopupwindow pgFormatPopupWindows = new PGFormatPopupwindow(viewController.activity, 1);
            pgFormatPopupWindows.show(view);
        }
    }

    @Override
    protected void onMenuItemDropDown(View view) {
        int id = view.getId();
        if (id == R.id.yozo_ui_sub_menu_pg_design_format_group) {
            PGTempletePopupwindow pgTempletePopupwindows = new PGTempletePopupwindow(viewController.activity);
            pgTempletePopupwindows.show(view);
        }
    }

    @Override
    protected void onMenuGroupItemClicked(View view, int checkedId) {
        Resources resources = viewController.activity.getResources();
        TypedArray tArray = resources.obtainTypedArray(R.array.yozo_ui_desk_pg_popwindow_array_templete_path);
        // The checked position indexes the template path array directly, so the group items must
        // be ordered like that array.
        int index = checkedId;
        String templatePath = tArray.getString(index);
        performAction(236, new String[]{"0", templatePath});
        // Recycled only after the path string has been read and sent, since a recycled TypedArray
        // must not be read again.
        tArray.recycle();
    }

    @Override
    protected void setupState() {
        // Action 532 is issued before value 406 is read, the same order the other presentation
        // sub-menus use.
        performAction(532, null);
        boolean pgHasSlide = (Boolean) getActionValue(406);
        setMenuItemEnabled(R.id.yozo_ui_sub_menu_pg_design_format, pgHasSlide);
        setMenuItemEnabled(R.id.yozo_ui_sub_menu_pg_design_format_group, pgHasSlide);
    }

    /**
     * Checked-state changes of single items and of groups are ignored.
     */
    @Override
    protected void onMenuItemCheckedChanged(View view, boolean checked) {
    }

    @Override
    protected void onMenuGroupCheckedChanged(View view, int checkedId) {

    }
}
