/*
 * Popup with four radio buttons that apply a column count of 1 to 4 through action 51. The popup
 * acts as its own click listener, and show(View) toggles it open or closed below an anchor.
 */
package com.syrotro.popwindow;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.syrotro.AppFrameActivityAbstract;
import com.syrotro.office.ui.desk.R;

public class SeparateColumnPopWindow extends BasePopupWindow {
    private View            view;
    private AppCompatRadioButton        columnOne;
    private AppCompatRadioButton        columnTwo;
    private AppCompatRadioButton        columnThree;
    private AppCompatRadioButton columnFour;
    private AppFrameActivityAbstract app;



    public SeparateColumnPopWindow(AppFrameActivityAbstract app) {

        super(app);
        this.app = app;
        // The layout is inflated before init() and initView(), because initView looks up the four
        // buttons inside it and getContainerView returns it.
        view = LayoutInflater.from(mContext).inflate(R.layout.yozo_ui_desk_menu_separate_column_popupwindow, null);
        init();
        initView();
    }

    private void initView() {
        columnOne   = view.findViewById(R.id.separate_column_one);
        columnTwo   = view.findViewById(R.id.separate_column_two);
        columnThree = view.findViewById(R.id.separate_column_three);
        columnFour  = view.findViewById(R.id.separate_column_four);

        columnOne.setOnClickListener(this);
        columnTwo.setOnClickListener(this);
        columnThree.setOnClickListener(this);
        columnFour.setOnClickListener(this);

    }

    @Override
    protected View getContainerView() {
        return view;
    }

    @Override
    public String getTextString() {
        return mContext.getString(R.string.yozo_ui_desk_popwindow_separate_column);
    }

    @Override
    public int getTextStyle() {
        return 0;
    }

    @Override
    public void onClick(View v) {
        int cols;
        // Views are matched by identity against the four stored buttons. For example, tapping
        // columnThree sends performAction(51, 3), and any other view returns without doing
        // anything.
        if (v == columnOne) {
            cols = 1;
        } else if (v == columnTwo) {
            cols = 2;
        } else if (v == columnThree) {
            cols = 3;
        } else if (v == columnFour) {
            cols = 4;
        } else {
            return;
        }

        performAction(51, cols);
    }

    /**
     * 显示或者隐藏
     * @param v 依赖的view
     */
    public void show(View v) {
        // Calling this twice with the same anchor closes what the first call opened.
        if (isShowing()) {
            dismiss();
        } else {
            showAsDropDown(v);
        }
    }

    @Override
    public boolean showTitleBar() {
        return true;
    }

    @Override
    public boolean showBackButton() {
        return false;
    }
}
