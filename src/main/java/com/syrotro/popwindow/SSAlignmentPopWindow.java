/*
 * Cell alignment popup with a horizontal and a vertical radio group. The constructor reads the
 * current alignment, checks the matching buttons, and only then attaches itself as listener. From
 * then on, each change in either group sends one alignment action. For a multi-cell selection the
 * vertical group is dimmed and disabled, and only horizontal alignment is preselected.
 */
package com.syrotro.popwindow;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;

import com.syrotro.AppFrameActivityAbstract;
import com.syrotro.office.ui.desk.R;

import java.util.Vector;

public class SSAlignmentPopWindow extends BasePopupWindow implements RadioGroup.OnCheckedChangeListener {

    /**
     * Field initializers run right after the super constructor and before init(), so this view
     * exists before any constructor code uses it.
     */
    private View mContentView = LayoutInflater.from(mContext).inflate(R.layout.yozo_ui_desk_popwindow_alignment, null);

    public SSAlignmentPopWindow(AppFrameActivityAbstract context,boolean isMultiCell) {
        super(context);
        init();
        RadioGroup verticalGroup = mContentView.findViewById(R.id.yozo_ui_popup_id_alignment_ver);
        RadioGroup horizontalGroup = mContentView.findViewById(R.id.yozo_ui_popup_id_alignment_hor);
        // Listeners are attached only after the initial check() calls, so preselecting the current
        // alignment sends no action.
        verticalGroup.setOnCheckedChangeListener(null);
        horizontalGroup.setOnCheckedChangeListener(null);

        int horCheckedId = -1;
        int verCheckedId = -1;
        // -1 means unknown. A value outside the switch cases leaves its checked id at -1, and
        // check(-1) clears that group.
        int align = -1;
        int valign = -1;
        if (isMultiCell) {
            verticalGroup.setAlpha(0.5f);
            verticalGroup.findViewById(R.id.yozo_ui_popup_id_ver_align_top).setEnabled(false);
            verticalGroup.findViewById(R.id.yozo_ui_popup_id_ver_align_center).setEnabled(false);
            verticalGroup.findViewById(R.id.yozo_ui_popup_id_ver_align_bottom).setEnabled(false);
            Object[] objArray = (Object[]) getActionValue(52);
            if (objArray != null) {
                // The value is shifted up by one before the switch, so a stored 0 checks Left, 1
                // checks Center and 2 checks Right. valign stays -1 here, so no vertical button is
                // checked.
                align = ((int) objArray[7]) + 1;
            }
        } else {
            Vector vec = (Vector) getActionValue(290);
            if (null != vec) {
                // Here both values are used unshifted: horizontal 1 to 3, vertical 0 to 2.
                align = ((int) vec.get(13)); // Alignment
                valign = ((int) vec.get(14));// CellV_Alignment
            }
        }
        //水平对齐
        switch (align) {
            case 1:
                horCheckedId = R.id.yozo_ui_popup_id_hor_align_left;
                break;
            case 2:
                horCheckedId = R.id.yozo_ui_popup_id_hor_align_center;
                break;
            case 3:
                horCheckedId = R.id.yozo_ui_popup_id_hor_align_right;
                break;
        }
        //垂直对齐
        switch (valign){
            case 0:
                verCheckedId = R.id.yozo_ui_popup_id_ver_align_top;
                break;
            case 1:
                verCheckedId = R.id.yozo_ui_popup_id_ver_align_center;
                break;
            case 2:
                verCheckedId = R.id.yozo_ui_popup_id_ver_align_bottom;
                break;
        }
        horizontalGroup.check(horCheckedId);
        verticalGroup.check(verCheckedId);
        verticalGroup.setOnCheckedChangeListener(this);
        horizontalGroup.setOnCheckedChangeListener(this);
    }


    @Override
    protected View getContainerView() {
        return mContentView;
    }

    @Override
    public String getTextString() {
        return mContext.getResources().getString(R.string.yozo_ui_desk_popwindow_cell_alignment);
    }

    @Override
    public int getTextStyle() {
        return Typeface.NORMAL;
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
        // Each button maps to its own action id with argument 1. Any other checked id sends
        // nothing.
        if (group.getId() == R.id.yozo_ui_popup_id_alignment_ver) {
            if (checkedId == R.id.yozo_ui_popup_id_ver_align_top) {
                performAction(121, 1);
            } else if (checkedId == R.id.yozo_ui_popup_id_ver_align_center) {
                performAction(122, 1);
            } else if (checkedId == R.id.yozo_ui_popup_id_ver_align_bottom) {
                performAction(123, 1);
            }

        } else if (group.getId() == R.id.yozo_ui_popup_id_alignment_hor) {
            if (checkedId == R.id.yozo_ui_popup_id_hor_align_left) {
                performAction(46, 1);
            } else if (checkedId == R.id.yozo_ui_popup_id_hor_align_center) {
                performAction(45, 1);
            } else if (checkedId == R.id.yozo_ui_popup_id_hor_align_right) {
                performAction(47, 1);
            }

        }
    }

}
