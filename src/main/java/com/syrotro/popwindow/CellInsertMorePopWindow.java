/*
 * A second-level insert menu with two items, each sending an action code to the activity, after
 * which the menu closes. Its title bar shows a back button. The back button closes this menu and
 * re-shows the window given to setParentPopWindow at the same anchor.
 */
package com.syrotro.popwindow;

import android.view.LayoutInflater;
import android.view.View;

import com.syrotro.AppFrameActivityAbstract;
import com.syrotro.office.ui.desk.R;

public class CellInsertMorePopWindow extends BasePopupWindow {

    private View mContentView;
    private BasePopupWindow parentPopWindow;

    public CellInsertMorePopWindow(AppFrameActivityAbstract activity) {
        super(activity);
        mContentView = LayoutInflater.from(mContext).inflate(R.layout.yozo_ui_desk_popwindow_cell_insert_more, null);
        init();
        mContentView.findViewById(R.id.yozo_ui_popup_id_cell_insert_move_right).setOnClickListener(this);
        mContentView.findViewById(R.id.yozo_ui_popup_id_cell_insert_move_down).setOnClickListener(this);
    }

    @Override
    protected View getContainerView() {
        return mContentView;
    }

    @Override
    public String getTextString() {
        return mContext.getResources().getString(R.string.yozo_ui_desk_sub_menu_item_table_insert);
    }

    @Override
    public int getTextStyle() {
        return 0;
    }

    @Override
    public boolean showBackButton() {
        return true;
    }

    @Override
    public boolean showTitleBar() {
        return true;
    }

    @Override
    public void onClick(View v) {
        // With no parent set, back does not re-show anything and only reaches the final dismiss
        // below.
        if(v.getId() == R.id.yozo_ui_base_popupwindow_title_bar_back) {
            if(parentPopWindow != null) {
                dismiss();
                parentPopWindow.showAsDropDown(anchor, true, 0, 0);
            }
        } else if (v.getId() == R.id.yozo_ui_popup_id_cell_insert_move_right) {
            // Code 221 for the move-right item and 222 for the move-down item, both sent with no
            // argument.
            performAction(221, null);
        } else if (v.getId() == R.id.yozo_ui_popup_id_cell_insert_move_down) {
            performAction(222, null);
        }

        // Every branch, back included, ends here, so any click closes this menu.
        dismiss();
    }

    /**
     * CellInsertPopWindow passes itself here when it opens this menu. The back button does nothing
     * more than close the menu until this has been called.
     */
    public void setParentPopWindow(BasePopupWindow parentPopWindow) {
        this.parentPopWindow = parentPopWindow;
    }
}
