/*
 * Shows a small popup with two radio buttons for switching between find and replace, with button
 * drawables chosen by the application type the hosting AppFrameActivity reports. The constructor
 * sets up the window, inflates the layout and calls initView. initView picks the drawables, checks
 * the button that matches activity.getReplaceItemShow(), and only then installs the change
 * listener. A later change calls back into the activity and closes the popup, and showPopWindow
 * places it near the top-right corner, below the status bar.
 */
package com.syrotro.ui.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.syrotro.AppFrameActivity;
import com.syrotro.office.ui.phone.R;
import com.syrotro.utils.StatusBarUtil;

import emo.main.Utils;

public class FindReplacePopWindow extends PopupWindow implements RadioGroup.OnCheckedChangeListener {

    private Context mContext;
    private AppFrameActivity activity;
    private View contentView;
    private RadioButton rb_find, rb_replace;
    private RadioGroup rg_find_replace;

    public FindReplacePopWindow(Context context, AppFrameActivity activity) {
        super(context);
        this.mContext = context;
        this.activity = activity;
        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.setTouchable(true);
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        // With clipping off, the window is not pushed back inside the screen bounds, so the fixed
        // offsets in showPopWindow are used as given.
        this.setClippingEnabled(false);
        // setAttachedInDecor exists only from API 22, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            this.setAttachedInDecor(false);
        }
        contentView = LayoutInflater.from(mContext).inflate(R.layout.yozo_ui_popwindow_find_replace_switch_layout, null);
        this.setContentView(contentView);
        initView(contentView);

    }

    private void initView(View contentView) {
        rg_find_replace = contentView.findViewById(R.id.rg_ui_find_replace);
        rb_find = contentView.findViewById(R.id.rb_find);
        rb_replace = contentView.findViewById(R.id.rb_replace);

        int applicationType = activity.getApplicationType();

        // 1: 文字, 2: 演示, 0: 表格
        if (applicationType == 1) {
            rb_find.setButtonDrawable(R.drawable.yozo_ui_wp_find_replace_switch_bg);
            rb_replace.setButtonDrawable(R.drawable.yozo_ui_wp_find_replace_switch_bg);
        } else if (applicationType == 2) {
            rb_find.setButtonDrawable(R.drawable.yozo_ui_pg_find_replace_switch_bg);
            rb_replace.setButtonDrawable(R.drawable.yozo_ui_pg_find_replace_switch_bg);
        } else if (applicationType == 0) {
            rb_find.setButtonDrawable(R.drawable.yozo_ui_ss_find_replace_switch_bg);
            rb_replace.setButtonDrawable(R.drawable.yozo_ui_ss_find_replace_switch_bg);
        }

        // The initial check runs before the listener is attached below, so it does not fire
        // onCheckedChanged and dismiss the popup straight away.
        if (activity.getReplaceItemShow()) {
            rg_find_replace.check(R.id.rb_replace);
        } else {
            rg_find_replace.check(R.id.rb_find);
        }

        rg_find_replace.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkId) {
        // Both buttons lead to the same activity call, and any other id skips it. The popup closes
        // in every case.
        if (checkId == R.id.rb_find || checkId == R.id.rb_replace) {
            activity.showReplaceItemLayout();
        }
        dismiss();
    }

    public void showPopWindow(View anchor) {
        int padding_left = contentView.getPaddingLeft();
        int padding_top = contentView.getPaddingTop();

        // Gravity RIGHT makes x count in from the right edge, giving 30 px minus the left padding.
        // y is 44dp plus the status bar height, less the top padding; for example, 132 px (44dp at
        // density 3) - 12 + 72 = 192.
        showAtLocation(anchor, Gravity.RIGHT | Gravity.TOP, 30 - padding_left, Utils.dip2px(mContext, 44) - padding_top + StatusBarUtil.getStatusBarHeight(mContext));
    }
}
