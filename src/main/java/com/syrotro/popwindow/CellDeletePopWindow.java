/*
 * Delete popup with entries for rows, for columns, and a further entry that opens
 * CellDeleteMorePopWindow as a child with this popup as its parent. In the constructor, action
 * values 229, 230 and 231 are queried in that order, and entries are disabled and faded to match
 * the first one that is true. Row and column taps send action 227 or 228. The back button is shown
 * only on device type 3 and reopens a parent if one was set.
 */
package com.syrotro.popwindow;

import android.view.LayoutInflater;
import android.view.View;

import com.syrotro.AppFrameActivityAbstract;
import com.syrotro.architecture.DeviceInfo;
import com.syrotro.office.ui.desk.R;

public class CellDeletePopWindow extends BasePopupWindow {
    private View mContentView;

    private BasePopupWindow parentPopWindow;

    public CellDeletePopWindow(AppFrameActivityAbstract app) {

        super(app);
        int layId = R.layout.yozo_ui_desk_popwindow_cell_delete;
        mContentView = LayoutInflater.from(mContext).inflate(layId, null);
        init();
        // This entry opens the child popup rather than running a delete.
        int idBack = R.id.yozo_ui_popup_id_cell_delete;
        mContentView.findViewById(idBack).setOnClickListener(this);
        int idRows = R.id.yozo_ui_popup_id_cell_delete_rows;
        View rowsView = mContentView.findViewById(idRows);
        rowsView.setOnClickListener(this);
        int idColumns = R.id.yozo_ui_popup_id_cell_delete_columns;
        View columnsView = mContentView.findViewById(idColumns);
        columnsView.setOnClickListener(this);

        // Only the first true value counts: if 229 is true both entries are disabled; otherwise,
        // if 230 is true only columns are; otherwise, if 231 is true only rows are. For example,
        // with 229 false and 230 true, columns fade to 0.5 and rows stay active. Each value must
        // be a non-null Boolean, because the cast unboxes it.
        if ((Boolean) getActionValue(229)) {
            rowsView.setEnabled(false);
            rowsView.setAlpha(0.5f);
            columnsView.setEnabled(false);
            columnsView.setAlpha(0.5f);
        } else if ((Boolean) getActionValue(230)) {
            columnsView.setEnabled(false);
            columnsView.setAlpha(0.5f);
        } else if ((Boolean) getActionValue(231)) {
            rowsView.setEnabled(false);
            rowsView.setAlpha(0.5f);
        }
    }

    @Override
    protected View getContainerView() {
        return mContentView;
    }

    @Override
    public String getTextString() {
        int strId = R.string.yozo_ui_desk_sub_menu_item_table_delete;
        return mContext.getResources().getString(strId);
    }

    @Override
    public boolean showBackButton() {
        // The back control appears only on device type 3; on other types no back click arrives.
        return DeviceInfo.getCurrentDeviceType() == 3;
    }

    @Override
    public int getTextStyle() {
        return 0;
    }

    @Override
    public boolean showTitleBar() {
        return true;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.yozo_ui_popup_id_cell_delete) {
            dismiss();
            CellDeleteMorePopWindow cellDeleteMorePopWindow = new CellDeleteMorePopWindow(app);
            // The child holds this popup so that its own back button can reopen it.
            cellDeleteMorePopWindow.setParentPopWindow(this);
            cellDeleteMorePopWindow.showAsDropDown(anchor, true, 0, 0);
            // Returns so the trailing dismiss does not run after the child has been shown.
            return;
        } else if (id == R.id.yozo_ui_popup_id_cell_delete_rows) {
            performAction(227, null);
        } else if (id == R.id.yozo_ui_popup_id_cell_delete_columns) {
            performAction(228, null);
        } else if (id == R.id.yozo_ui_base_popupwindow_title_bar_back) {
            if (parentPopWindow != null) {
                dismiss();
                parentPopWindow.showAsDropDown(anchor, true, 0, 0);
            }
        }
        // Reached after the row, column and back branches and for unmatched IDs.
        dismiss();
    }

    public void setParentPopWindow(BasePopupWindow parentPopWindow) {
        this.parentPopWindow = parentPopWindow;
    }
}
