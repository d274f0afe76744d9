/*
 * The first-level insert menu: one item swaps this window for CellInsertMorePopWindow, and the
 * rows and columns items send action codes 223 and 224. At construction it asks the activity three
 * boolean questions (codes 229, 230, 231) and greys out the rows and columns items according to
 * the answers. A back button appears only when the device type is 3. When a parent has been set,
 * that button returns to it.
 */
package com.syrotro.popwindow;

import android.view.LayoutInflater;
import android.view.View;

import com.syrotro.AppFrameActivityAbstract;
import com.syrotro.architecture.DeviceInfo;
import com.syrotro.office.ui.desk.R;

public class CellInsertPopWindow extends BasePopupWindow{

    private View mContentView;
    private BasePopupWindow parentPopWindow;

    public CellInsertPopWindow(AppFrameActivityAbstract activity) {
        super(activity);
        mContentView = LayoutInflater.from(mContext).inflate(R.layout.yozo_ui_desk_popwindow_cell_insert, null);
        init();
        mContentView.findViewById(R.id.yozo_ui_popup_id_cell_insert).setOnClickListener(this);
        View rowsItem = mContentView.findViewById(R.id.yozo_ui_popup_id_cell_insert_rows);
        rowsItem.setOnClickListener(this);
        View columnsItem = mContentView.findViewById(R.id.yozo_ui_popup_id_cell_insert_columns);
        columnsItem.setOnClickListener(this);
        // The checks stop at the first true one: 229 disables both items, otherwise 230 disables
        // only columns, otherwise 231 disables only rows. For example, 229 false and 230 true
        // greys out columns, and 231 is never queried.
        boolean singleRow = (Boolean) getActionValue(229);
        if (singleRow) {
            rowsItem.setEnabled(false);
            // Disabled items are also drawn at half opacity so they look inactive.
            rowsItem.setAlpha(0.5f);
            columnsItem.setEnabled(false);
            columnsItem.setAlpha(0.5f);
            return;
        }
        boolean singleColumn = (Boolean) getActionValue(230);
        if (singleColumn) {
            columnsItem.setEnabled(false);
            columnsItem.setAlpha(0.5f);
            return;
        }
        boolean activeArea = (Boolean) getActionValue(231);
        if(activeArea) {
            rowsItem.setEnabled(false);
            rowsItem.setAlpha(0.5f);
            return;
        }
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
        // The back button exists only on device type 3; on other types the title bar shows none.
        return DeviceInfo.getCurrentDeviceType() == 3;
    }

    @Override
    public boolean showTitleBar() {
        return true;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.yozo_ui_popup_id_cell_insert) {
            // This window closes first, and the submenu opens at the same anchor with this window
            // as its parent so its back button can bring this one back. The return skips the final
            // dismiss.
            dismiss();
            CellInsertMorePopWindow insertPopWindow = new CellInsertMorePopWindow(app);
            insertPopWindow.setParentPopWindow(this);
            insertPopWindow.showAsDropDown(anchor, true, 0, 0);
            return;
        } else if (v.getId() == R.id.yozo_ui_popup_id_cell_insert_rows) {
            // 223 for the rows item and 224 for the columns item, neither with an argument.
            performAction(223, null);
        } else if (v.getId() == R.id.yozo_ui_popup_id_cell_insert_columns) {
            performAction(224, null);
        } else if (v.getId() == R.id.yozo_ui_base_popupwindow_title_bar_back) {
            if(parentPopWindow != null) {
                dismiss();
                parentPopWindow.showAsDropDown(anchor, true, 0, 0);
            }
        }

        // Rows, columns and back all end here, so each of them closes this window.
        dismiss();
    }

    public void setParentPopWindow(BasePopupWindow parentPopWindow) {
        this.parentPopWindow = parentPopWindow;
    }
}
