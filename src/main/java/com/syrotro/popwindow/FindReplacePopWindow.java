/*
 * Shows a two-button switch that moves the desk activity between its find and replace layouts.
 * intiView themes both radio buttons by appType, checks the button that matches the activity's
 * current replace state, and only then attaches the change listener. A later user change calls the
 * matching show method on the activity and closes the window. The window has no title text or
 * title bar.
 */
package com.syrotro.popwindow;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.syrotro.AppDeskFrameActivity;
import com.syrotro.AppFrameActivityAbstract;
import com.syrotro.office.ui.desk.R;

public class FindReplacePopWindow extends BasePopupWindow implements RadioGroup.OnCheckedChangeListener {

    private View view = LayoutInflater.from(mContext).inflate(R.layout.yozo_ui_desk_popwindow_switch_find_replace, null);
    private RadioGroup rg_find_replace;
    private RadioButton rb_find;
    private RadioButton rb_replace;

    public FindReplacePopWindow(AppFrameActivityAbstract activity) {
        super(activity);

        init();
        setContainerWidthAndHeight(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        intiView();
    }

    private void intiView() {
        rg_find_replace = view.findViewById(R.id.rg_ui_find_replace);
        rb_find = view.findViewById(R.id.rb_find);
        rb_replace = view.findViewById(R.id.rb_replace);

        // Only appType values 0, 1 and 2 get a drawable here; any other value keeps the button
        // drawable set by the layout.
        if (appType == 1) {
            rb_find.setButtonDrawable(R.drawable.yozo_ui_switch_bg_wp);
            rb_replace.setButtonDrawable(R.drawable.yozo_ui_switch_bg_wp);
        } else if (appType == 2) {
            rb_find.setButtonDrawable(R.drawable.yozo_ui_switch_bg_pg);
            rb_replace.setButtonDrawable(R.drawable.yozo_ui_switch_bg_pg);
        } else if (appType == 0) {
            rb_find.setButtonDrawable(R.drawable.yozo_ui_switch_bg_ss);
            rb_replace.setButtonDrawable(R.drawable.yozo_ui_switch_bg_ss);
        }

        // The cast requires the host to be an AppDeskFrameActivity; any other activity throws
        // ClassCastException here.
        if (((AppDeskFrameActivity)app).getReplaceItemShow()) {
            rg_find_replace.check(R.id.rb_replace);
        } else {
            rg_find_replace.check(R.id.rb_find);
        }
        // The listener is attached after the initial check so that preselecting a button does not
        // run onCheckedChanged, which would switch layouts and dismiss the window while it is
        // still being built.
        rg_find_replace.setOnCheckedChangeListener(this);
    }


    @Override
    protected View getContainerView() {
        return view;
    }

    @Override
    public String getTextString() {
        return null;
    }

    @Override
    public int getTextStyle() {
        return 0;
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
        return false;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Tapping the button that is already checked fires no change, so choosing the current mode
        // again leaves the window open.
        if (checkedId == R.id.rb_find) {
            ((AppDeskFrameActivity)app).showFindItemLayout();
        } else if (checkedId == R.id.rb_replace) {
            ((AppDeskFrameActivity)app).showReplaceItemLayout();
        }
        dismiss();
    }
}
