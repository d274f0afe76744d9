/*
 * Popup for spreadsheet cells with three buttons: insert, delete and format. A click dismisses
 * this popup and opens the matching cell popup in its place. The new popup is anchored to the
 * inherited anchor and gets this popup as its parent.
 */
package com.syrotro.office.ui.pad_mini.popupwindow;

import android.view.LayoutInflater;
import android.view.View;

import com.syrotro.AppFrameActivityAbstract;
import com.syrotro.office.ui.pad_mini.R;
import com.syrotro.popwindow.BasePopupWindow;
import com.syrotro.popwindow.CellDeletePopWindow;
import com.syrotro.popwindow.CellFormatPopWindow;
import com.syrotro.popwindow.CellInsertPopWindow;

public class SsCellPopupWindow extends BasePopupWindow {
    private View layout;

    public SsCellPopupWindow(AppFrameActivityAbstract context) {
        super(context);
        layout = LayoutInflater.from(mContext).inflate(R.layout.yozo_ui_pad_popupwindow_cell_ss, null);
        init();

        View insert = layout.findViewById(R.id.yozo_ui_sub_menu_ss_start_cell_insert);
        View delete = layout.findViewById(R.id.yozo_ui_sub_menu_ss_start_cell_delete);
        View format = layout.findViewById(R.id.yozo_ui_sub_menu_ss_start_cell_format);
        insert.setOnClickListener(this);
        delete.setOnClickListener(this);
        format.setOnClickListener(this);
    }

    @Override
    protected View getContainerView() {
        return layout;
    }

    @Override
    protected String getTextString() {
        return mContext.getString(R.string.cell_str);
    }

    @Override
    public void onClick(View v) {
        // Base click handling runs first. This popup is then dismissed before the child popup is
        // shown, so only one of them is on screen.
        super.onClick(v);
        dismiss();
        if (v.getId() == R.id.yozo_ui_sub_menu_ss_start_cell_insert) {
            CellInsertPopWindow popWindow = new CellInsertPopWindow(app);
            // Registering this as the parent gives the child popup a reference back to the window
            // that opened it.
            popWindow.setParentPopWindow(this);
            popWindow.showAsDropDown(anchor);
        } else if (v.getId() == R.id.yozo_ui_sub_menu_ss_start_cell_delete) {
            CellDeletePopWindow popWindow = new CellDeletePopWindow(app);
            popWindow.setParentPopWindow(this);
            popWindow.showAsDropDown(anchor);
        } else if (v.getId() == R.id.yozo_ui_sub_menu_ss_start_cell_format) {
            CellFormatPopWindow popWindow = new CellFormatPopWindow(app);
            popWindow.setParentPopWindow(this);
            popWindow.showAsDropDown(anchor);
        }
    }
}
