/*
 * Lets the user pick top, center or bottom vertical alignment for a shape through a radio group.
 * The initial choice comes from element 12 of the array that action 52 returns, where 0, 1 and 2
 * mean top, center and bottom. Any other number clears the group. Each new choice is written
 * through action 571 with the same codes. The window has a title bar but no back button.
 */
package com.syrotro.popwindow;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;

import com.syrotro.AppFrameActivityAbstract;
import com.syrotro.office.ui.desk.R;

public class ShapeVerAlignPopupWindow extends BasePopupWindow {

    private RadioGroup view;

    public ShapeVerAlignPopupWindow(AppFrameActivityAbstract app) {
        super(app);
        view = (RadioGroup) LayoutInflater.from(app).inflate(R.layout.yozo_ui_desk_menu_shape_ver_align_popupwindow, null);
        init();
        Object[] data = (Object[]) getActionValue(52);
        // The array has to hold at least 13 elements before index 12 is read. A null array, a
        // short array or a null element leaves the group unchecked.
        if (data != null && data.length >= 13) {
            Integer oldValue = (Integer) data[12];
            if (oldValue != null) {
                switch (oldValue) {
                    case 0:
                        view.check(R.id.yozo_ui_desk_shape_ver_align_top);
                        break;
                    case 1:
                        view.check(R.id.yozo_ui_desk_shape_ver_align_center);
                        break;
                    case 2:
                        view.check(R.id.yozo_ui_desk_shape_ver_align_bottom);
                        break;
                    default:
                        // Passing -1 clears the check from the whole group.
                        view.check(-1);
                        break;
                }
            }

        }
        // The listener is attached only after the initial check, so showing the stored value does
        // not send action 571.
        view.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.yozo_ui_desk_shape_ver_align_top) {
                    performAction(571, 0);
                } else if (checkedId == R.id.yozo_ui_desk_shape_ver_align_center) {
                    performAction(571, 1);
                } else if (checkedId == R.id.yozo_ui_desk_shape_ver_align_bottom) {
                    performAction(571, 2);
                }
            }
        });
    }

    @Override
    protected View getContainerView() {
        return view;
    }

    @Override
    public void onClick(View v) {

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
    public String getTextString() {
        return mContext.getString(R.string.yozo_ui_desk_sub_menu_item_ver_align);
    }

    @Override
    public int getTextStyle() {
        return 0;
    }
}
