/*
 * Offers a choice between two radio buttons and sends action 541 when either is picked. initDatas
 * preselects a button from the current value of 541, 1 selecting the first and 2 the second.
 */
package com.syrotro.popwindow;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;

import com.syrotro.AppFrameActivityAbstract;
import com.syrotro.office.ui.desk.R;

public class ChartRowColChangePopupwindow extends BasePopupWindow implements RadioGroup.OnCheckedChangeListener {

    private View containerView;

    private RadioGroup rowcolGroup;

    public ChartRowColChangePopupwindow(AppFrameActivityAbstract app, int popwindowtype) {
        super(app);
        init();
        initView();
        initDatas();
    }

    private void initDatas() {
        /**
         * 1 按行，2 按列。
         */
        int orientation = 1;
        Object orientationObj = getActionValue(541);
        if (orientationObj != null) {
            // The listener is removed while check runs so preselecting a button does not fire
            // onCheckedChanged and send 541; it is reattached afterwards.
            rowcolGroup.setOnCheckedChangeListener(null);
            orientation = (int) orientationObj;
            // Values other than 1 and 2 leave the group with no preselected button.
            if (orientation == 1) {
                rowcolGroup.check(R.id.yozo_ui_popup_id_chart_change_to_row);
            } else if (orientation == 2) {
                rowcolGroup.check(R.id.yozo_ui_popup_id_chart_change_to_col);
            }
            rowcolGroup.setOnCheckedChangeListener(this);
        }
    }

    private void initView() {
        rowcolGroup = containerView.findViewById(R.id.yozo_ui_popup_id_chart_change_rowcol_radiogroup);
    }

    @Override
    protected View getContainerView() {
        containerView = LayoutInflater.from(mContext).inflate(R.layout.yozo_ui_desk_popup_chart_rowcol_change, null);
        return containerView;
    }


    @Override
    public String getTextString() {
        return mContext.getResources().getString(R.string.yozo_ui_desk_popwindow_name_chart_change_rowcol);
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

    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.yozo_ui_popup_id_chart_change_to_row || checkedId == R.id.yozo_ui_popup_id_chart_change_to_col) {
            // Either button sends 541 with a null argument rather than the chosen id.
            performAction(541, null);
        }
    }

    /**
     * Toggles: a call while showing dismisses instead of showing again.
     */
    public void show(View view) {
        if (isShowing()) {
            dismiss();
        } else {
            showAsDropDown(view);
        }
    }
}
