/*
 * Builds a 160 dp wide menu for find and go-to. The find row asks the desk activity to show its
 * find layout and then closes the menu. The go-to row closes the menu first and then opens a go-to
 * UI chosen by appType. The ll_select section is kept only when appType is 0, and the title text
 * changes with the same test.
 */
package com.syrotro.popwindow;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.syrotro.AppDeskFrameActivity;
import com.syrotro.AppFrameActivityAbstract;
import com.syrotro.desk.sub.function.view.GotoSsDialog;
import com.syrotro.office.ui.desk.R;

import emo.main.Utils;

public class FindSelectPopWindow extends BasePopupWindow {


    private View view = LayoutInflater.from(mContext).inflate(R.layout.yozo_ui_desk_menu_find_select_popwindow, null);
    private LinearLayout ll_find;
    private LinearLayout ll_goto;
    private LinearLayout ll_select_object;
    private LinearLayout ll_select_multi;
    private LinearLayout ll_select_all;
    private LinearLayout ll_select;
    
    public FindSelectPopWindow(AppFrameActivityAbstract activity) {
        super(activity);
        
        init();
        // The height wraps the content, so the menu is shorter when ll_select is hidden for any
        // appType other than 0.
        setContainerWidthAndHeight(Utils.dip2px(mContext, 160), ViewGroup.LayoutParams.WRAP_CONTENT);
        initView();
    }

    private void initView() {
        ll_select = view.findViewById(R.id.ll_select);
        // GONE rather than INVISIBLE means the hidden section takes no space in the wrap-content
        // height.
        if (appType != 0) {
            ll_select.setVisibility(View.GONE);
        }
        ll_find = view.findViewById(R.id.ll_popwindow_find_select_find);
        ll_goto = view.findViewById(R.id.ll_popwindow_find_select_goto);
        ll_select_object = view.findViewById(R.id.ll_popwindow_find_select_select_object);
        ll_select_multi = view.findViewById(R.id.ll_popwindow_find_select_select_multi);
        ll_select_all = view.findViewById(R.id.ll_popwindow_find_select_select_all);

        ll_find.setOnClickListener(this);
        ll_goto.setOnClickListener(this);
        ll_select_object.setOnClickListener(this);
        ll_select_multi.setOnClickListener(this);
        ll_select_all.setOnClickListener(this);
    }

    @Override
    protected View getContainerView() {
        return view;
    }

    @Override
    public String getTextString() {
        // This uses the same appType test as the ll_select visibility, so the title matches the
        // set of rows that is shown.
        return appType == 0 ? mContext.getString(R.string.yozo_ui_desk_sub_menu_item_search_select) : mContext.getString(R.string.yozo_ui_desk_sub_menu_item_start_find_and_replace);
    }

    @Override
    public int getTextStyle() {
        return 0;
    }

    @Override
    public void onClick(View v) {
        int vid = v.getId();
        // The find branch requires an AppDeskFrameActivity host and requests the find layout
        // before this menu closes, the reverse of the go-to order below.
        if (vid == R.id.ll_popwindow_find_select_find) {

            ((AppDeskFrameActivity)app).showFindLayout();
            dismiss();
        } else if (vid == R.id.ll_popwindow_find_select_goto) {
            // This menu closes before the goto UI opens. appType 0 gets a dialog fragment. appType
            // 2 gets a window centered on the activity's window. Any other type only closes.
            dismiss();
            //TODO（文字）跳转
            if (appType == 0) {
                GotoSsDialog gotoSsDialog = new GotoSsDialog(app);
                gotoSsDialog.show(app.getSupportFragmentManager(), "");
            } else if (appType == 2) {
                new GotoPopPGWindow(app).showAtLocation(app.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
            }
            
        } else if (vid == R.id.ll_popwindow_find_select_select_object) {
            // TODO 选择对象
        } else if (vid == R.id.ll_popwindow_find_select_select_multi) {
            // TODO 选择多个单元格
        } else if (vid == R.id.ll_popwindow_find_select_select_all) {
            // TODO 全选
        }
        
    }

    @Override
    public boolean showBackButton() {
        return false;
    }

    @Override
    public boolean showTitleBar() {
        return true;
    }
}
