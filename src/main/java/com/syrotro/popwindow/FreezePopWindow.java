/*
 * Shows the freeze page layout as the pop-up's content and listens to its three options itself;
 * onClick maps the tapped option to its action, always sent with true, then closes the pop-up.
 */
package com.syrotro.popwindow;

import android.view.LayoutInflater;
import android.view.View;

import com.syrotro.AppFrameActivityAbstract;
import com.syrotro.office.ui.desk.R;

/**
 * Freeze menu of the sheet's View sub menu: freezes the panes at the active cell (341), the first
 * row (342) or the first column (343), as the phone's freeze page does.
 */
public class FreezePopWindow extends BasePopupWindow {

    private final View mContentView;

    public FreezePopWindow(AppFrameActivityAbstract activity) {
        super(activity);
        mContentView = LayoutInflater.from(mContext).inflate(R.layout.yozo_ui_option_page_layout_ss_view_freeze, null);
        init();
        // The pop-up is each option's listener, so every tap on these three comes to onClick
        // below.
        mContentView.findViewById(R.id.yozo_ui_ss_option_id_freeze_current).setOnClickListener(this);
        mContentView.findViewById(R.id.yozo_ui_ss_option_id_freeze_row).setOnClickListener(this);
        mContentView.findViewById(R.id.yozo_ui_ss_option_id_freeze_column).setOnClickListener(this);
    }

    @Override
    protected View getContainerView() {
        return mContentView;
    }

    @Override
    public String getTextString() {
        return mContext.getResources().getString(R.string.yozo_ui_desk_sub_menu_item_fit_view_freeze);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.yozo_ui_ss_option_id_freeze_current) {
            performAction(341, true);
        } else if (id == R.id.yozo_ui_ss_option_id_freeze_row) {
            performAction(342, true);
        } else if (id == R.id.yozo_ui_ss_option_id_freeze_column) {
            performAction(343, true);
        } else {
            // A view other than the three options returns here before dismiss, leaving the pop-up
            // open.
            return;
        }
        // Reached only after one of the three actions was sent.
        dismiss();
    }
}
