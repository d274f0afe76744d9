/*
 * Popup with two buttons that decrease or increase the paragraph indent. Each click is turned into
 * a command code and passed to performAction with no argument.
 */
package com.syrotro.office.ui.pad_mini.popupwindow;

import android.view.LayoutInflater;
import android.view.View;

import com.syrotro.AppFrameActivityAbstract;
import com.syrotro.DeskViewControllerBase;
import com.syrotro.office.ui.pad_mini.R;
import com.syrotro.popwindow.BasePopupWindow;

public class IndentationPopupWindow extends BasePopupWindow {

    private AppFrameActivityAbstract mContext;
    private View layout;

    public IndentationPopupWindow(DeskViewControllerBase ctrl) {
        super(ctrl.getActivity());
        mContext = ctrl.getActivity();
        layout = LayoutInflater.from(mContext).inflate(R.layout.yozo_ui_pad_popupwindow_indentation, null);
        init();

        View decrease = layout.findViewById(R.id.yozo_ui_sub_menu_wp_start_indent_decrease);
        View increase = layout.findViewById(R.id.yozo_ui_sub_menu_wp_start_indent_increase);
        decrease.setOnClickListener(this);
        increase.setOnClickListener(this);
    }


    @Override
    protected View getContainerView() {
        return layout;
    }

    @Override
    protected String getTextString() {
        return mContext.getString(R.string.indentation);
    }

    @Override
    public void onClick(View v) {
        int cmd;
        // Decrease sends 380 and increase sends 381. Any other view returns early, so no action is
        // sent for it.
        if (v.getId() == R.id.yozo_ui_sub_menu_wp_start_indent_decrease) {
            cmd = 380;
        } else if (v.getId() == R.id.yozo_ui_sub_menu_wp_start_indent_increase) {
            cmd = 381;
        } else {
            return;
        }
        performAction(cmd, null);
    }

    @Override
    public void onDismiss() {
        // Drops the activity reference before the base dismissal runs.
        mContext = null;
        super.onDismiss();
    }
}
