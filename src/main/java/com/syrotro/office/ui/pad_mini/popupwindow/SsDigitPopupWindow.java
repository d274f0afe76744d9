/*
 * Builds a spreadsheet number-format popup from an inflated layout and routes taps on its six
 * controls through onClick. The constructor inflates the layout, calls init(), registers this
 * window as click listener on each control, gives the two drop-down containers callbacks that open
 * further popups below the anchor, and sets the hint label. Each formatting tap sends one or more
 * performAction codes, then the same application-level action with {3, -1, null}, then dismisses
 * the window. The number-format tap instead opens a nested popup and leaves this one showing.
 */
package com.syrotro.office.ui.pad_mini.popupwindow;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.syrotro.AppFrameActivityAbstract;
import com.syrotro.office.ui.pad_mini.R;
import com.syrotro.popwindow.BasePopupWindow;
import com.syrotro.popwindow.NumberFormatInfoPopWindow;
import com.syrotro.popwindow.NumberFormatPopWindow;
import com.syrotro.widget.DropDownContainer;

import emo.main.MainApp;
import emo.main.YozoApplication;

public class SsDigitPopupWindow extends BasePopupWindow {


    /**
     * Inflated once in the constructor and handed to the base class through getContainerView.
     */
    private final View layout;

    public SsDigitPopupWindow(AppFrameActivityAbstract activity, String dropDownHint) {
        super(activity);

        // Assigned before init() so that getContainerView() already returns this view if the base
        // class asks for it during init.
        layout = LayoutInflater.from(mContext).inflate(R.layout.yozo_ui_pad_popupwindow_digit_ss, null);

        init();

        DropDownContainer mDropDownHint = layout.findViewById(R.id.yozo_ui_sub_menu_ss_start_cell_number_format);
        // 会计模式
        DropDownContainer accountingContainer = layout.findViewById(R.id.yozo_ui_sub_menu_ss_start_cell_accounting);
        // 百分比样式
        View percentageView = layout.findViewById(R.id.yozo_ui_sub_menu_ss_start_cell_percentage);

        View thousandsSeparator = layout.findViewById(R.id.yozo_ui_sub_menu_ss_start_cell_thousands_separator);

        View increaseDecimalNumberView = layout.findViewById(R.id.yozo_ui_sub_menu_ss_start_cell_increase_decimal_number);

        View reduceDecimalNumberView = layout.findViewById(R.id.yozo_ui_sub_menu_ss_start_cell_reduce_decimal_number);

        mDropDownHint.setOnClickListener(this);
        // Each time the container's callback fires, a new NumberFormatPopWindow is created and
        // shown below the tapped view.
        mDropDownHint.setCallback(v -> new NumberFormatPopWindow(activity).showAsDropDown(v));

        accountingContainer.setOnClickListener(this);

        // The accounting container opens the info popup, passing 7 as its second argument.
        accountingContainer.setCallback(v -> new NumberFormatInfoPopWindow(activity, 7).showAsDropDown(v));

        percentageView.setOnClickListener(this);

        thousandsSeparator.setOnClickListener(this);
        increaseDecimalNumberView.setOnClickListener(this);
        reduceDecimalNumberView.setOnClickListener(this);
        TextView textView = layout.findViewById(R.id.digitTv);
        // A null hint falls back to a resource string, so the label is never set from null.
        if (dropDownHint == null) {
            dropDownHint = MainApp.getResourceString(com.syrotro.office.ui.desk.R.string.yozo_ui_desk_popwindow_number_format_routine);
        }
        textView.setText(dropDownHint);
    }

    @Override
    protected View getContainerView() {
        return layout;
    }


    @Override
    protected String getTextString() {
        return mContext.getString(R.string.digit);
    }


    @Override
    public void onClick(View v) {
        // The base class handles the click first; the branches below then act on the view id.
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.yozo_ui_sub_menu_ss_start_cell_number_format) {
            //弹出数字格式PopWindow
            new NumberFormatPopWindow(app).showAsDropDown(v);
        }

        //会计模式
        else if (v.getId() == R.id.yozo_ui_sub_menu_ss_start_cell_accounting) {
            // Accounting sends one action with a null argument, then the application call shared
            // by every formatting branch, then closes.
            performAction(204, null);
            YozoApplication.getInstance().performActionFromApplication(431, new Object[]{3, -1, null});
            dismiss();
        }
        //百分比样式
        else if (id == R.id.yozo_ui_sub_menu_ss_start_cell_percentage) {
            performAction(209, 0);
            YozoApplication.getInstance().performActionFromApplication(431, new Object[]{3, -1, null});
            dismiss();
        }
        //千分位分隔符
        else if (id == R.id.yozo_ui_sub_menu_ss_start_cell_thousands_separator) {
            // The thousands separator sends three actions in this order (206 with true, 207 with
            // 0, 205 with 2) before the shared application call, and the action handler receives
            // them in that sequence.
            performAction(206, true);
            performAction(207, 0);
            performAction(205, 2);
            YozoApplication.getInstance().performActionFromApplication(431, new Object[]{3, -1, null});
            dismiss();

        }
        //增加小数位数
        else if (id == R.id.yozo_ui_sub_menu_ss_start_cell_increase_decimal_number) {
            // Increase and decrease both use action 218 and differ only in the sign of the step:
            // +1 here, -1 in the branch below.
            performAction(218, 1);
            YozoApplication.getInstance().performActionFromApplication(431, new Object[]{3, -1, null});
            dismiss();
        }
        //减少小数位数
        else if (id == R.id.yozo_ui_sub_menu_ss_start_cell_reduce_decimal_number) {
            performAction(218, -1);
            YozoApplication.getInstance().performActionFromApplication(431, new Object[]{3, -1, null});
            dismiss();
        }

    }
}
