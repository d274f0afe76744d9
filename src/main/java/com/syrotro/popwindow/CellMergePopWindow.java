/*
 * A small menu whose two items both send action 284 to the activity and then close the menu. The
 * merge-center item passes true and the unmerge item passes false. A title bar is shown but no
 * back button.
 */
package com.syrotro.popwindow;

import android.view.LayoutInflater;
import android.view.View;

import com.syrotro.AppFrameActivityAbstract;
import com.syrotro.office.ui.desk.R;

public class CellMergePopWindow extends BasePopupWindow{

    private View mContentView;

    public CellMergePopWindow(AppFrameActivityAbstract activity) {
        super(activity);
        mContentView = LayoutInflater.from(mContext).inflate(R.layout.yozo_ui_desk_popwindow_cell_merge, null);
        init();
        View mergeCenter = mContentView.findViewById(R.id.yozo_ui_popup_id_cell_merge_center);
        View unMerge = mContentView.findViewById(R.id.yozo_ui_popup_id_cell_unmerge);
        mergeCenter.setOnClickListener(this);
        unMerge.setOnClickListener(this);
    }

    @Override
    protected View getContainerView() {
        return mContentView;
    }

    @Override
    public String getTextString() {
        return mContext.getResources().getString(R.string.yozo_ui_desk_sub_menu_item_cell_merge_center);
    }

    @Override
    public int getTextStyle() {
        return 0;
    }

    @Override
    public boolean showBackButton() {
        return false;
    }

    @Override
    public boolean showTitleBar() {
        return true;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.yozo_ui_popup_id_cell_merge_center) {
            // One action code covers both items, and the boolean argument is the only thing that
            // tells them apart.
            performAction(284, true);
        } else if (v.getId() == R.id.yozo_ui_popup_id_cell_unmerge) {
            performAction(284, false);
        }

        // Both items close the menu once their action has been sent.
        dismiss();
    }
}
