/*
 * Offers three ways to clear the selected cells in a titled popup with no back button. Each entry
 * sends action 348 with its own mode argument, and every click then closes the popup.
 */
package com.syrotro.popwindow;

import android.view.LayoutInflater;
import android.view.View;

import com.syrotro.AppFrameActivityAbstract;
import com.syrotro.office.ui.desk.R;

public class CellClearPopWindow extends BasePopupWindow {
    private View mContentView;

    public CellClearPopWindow(AppFrameActivityAbstract app) {

        super(app);
        int layId = R.layout.yozo_ui_desk_popwindow_cell_clear;
        mContentView = LayoutInflater.from(mContext).inflate(layId, null);
        // Each entry is wired to this popup's onClick, which maps the view ID to a mode.
        init();

        int idAll = R.id.yozo_ui_popup_id_cell_clear_all;
        mContentView.findViewById(idAll).setOnClickListener(this);
        int idFormats = R.id.yozo_ui_popup_id_cell_clear_formats;
        mContentView.findViewById(idFormats).setOnClickListener(this);
        int idContent = R.id.yozo_ui_popup_id_cell_clear_content;
        mContentView.findViewById(idContent).setOnClickListener(this);
    }

    @Override
    protected View getContainerView() {
        return mContentView;
    }

    @Override
    public String getTextString() {
        int strId = R.string.yozo_ui_desk_popwindow_cell_clear;
        return mContext.getResources().getString(strId);
    }

    @Override
    public boolean showBackButton() {
        return false;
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
        // The mode follows the entry: "all" is 0, "content" is 1 and "formats" is 2, so the
        // formats and content codes are not in the order their listeners are set.
        if (id == R.id.yozo_ui_popup_id_cell_clear_all) {
            performAction(348, 0);
        } else if (id == R.id.yozo_ui_popup_id_cell_clear_formats) {
            performAction(348, 2);
        } else if (id == R.id.yozo_ui_popup_id_cell_clear_content) {
            performAction(348, 1);
        }
        // Reached on every click, including an ID that matches no branch.
        dismiss();
    }
}
