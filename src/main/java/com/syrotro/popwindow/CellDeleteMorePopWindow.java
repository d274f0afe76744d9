/*
 * Second-level delete popup with two entries that send action 225 or 226 and a title-bar back
 * button. The opener registers itself through setParentPopWindow, so the back button can close
 * this popup and reopen that parent at the same anchor. Every click ends by closing this popup.
 */
package com.syrotro.popwindow;

import android.view.LayoutInflater;
import android.view.View;

import com.syrotro.AppFrameActivityAbstract;
import com.syrotro.office.ui.desk.R;

public class CellDeleteMorePopWindow extends BasePopupWindow {
    private View mContentView;

    /**
     * Set by the popup that opens this one; while it is null the back button only closes this
     * popup.
     */
    private BasePopupWindow parentPopWindow;

    public CellDeleteMorePopWindow(AppFrameActivityAbstract app) {

        super(app);
        int layId = R.layout.yozo_ui_desk_popwindow_cell_delete_more;
        mContentView = LayoutInflater.from(mContext).inflate(layId, null);
        init();
        int idLeft = R.id.yozo_ui_popup_id_cell_delete_move_left;
        mContentView.findViewById(idLeft).setOnClickListener(this);
        int idUp = R.id.yozo_ui_popup_id_cell_delete_move_up;
        mContentView.findViewById(idUp).setOnClickListener(this);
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
        // Always true, so the title bar shows the back control whose ID onClick checks for.
        return true;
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
        if (id == R.id.yozo_ui_base_popupwindow_title_bar_back) {
            if (parentPopWindow != null) {
                dismiss();
                // The parent reappears at the shared anchor with zero offsets.
                parentPopWindow.showAsDropDown(anchor, true, 0, 0);
            }
        } else if (id == R.id.yozo_ui_popup_id_cell_delete_move_left) {
            // The actions take no argument; the chosen entry alone selects 225 or 226.
            performAction(225, null);
        } else if (id == R.id.yozo_ui_popup_id_cell_delete_move_up) {
            performAction(226, null);
        }
        // Every branch reaches this, including the back branch and any unmatched ID.
        dismiss();
    }

    public void setParentPopWindow(BasePopupWindow parentPopWindow) {
        this.parentPopWindow = parentPopWindow;
    }
}
