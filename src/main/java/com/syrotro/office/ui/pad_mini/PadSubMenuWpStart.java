/*
 * Handles clicks on the pad word start submenu by opening popup windows under the tapped item,
 * after the inherited click handling has run. The font popup gets three enable flags from the map
 * returned by action 626 when that map has entries, and uses its defaults otherwise. The paragraph
 * style popup opens on both a click and a drop-down.
 */
package com.syrotro.office.ui.pad_mini;

import android.view.View;

import com.syrotro.SubMenuWpStart;
import com.syrotro.office.ui.pad_mini.popupwindow.AlignPopupWindow;
import com.syrotro.office.ui.pad_mini.popupwindow.FontPopupWindow;
import com.syrotro.office.ui.pad_mini.popupwindow.IndentationPopupWindow;
import com.syrotro.office.ui.pad_mini.popupwindow.ParaStylePopupWindow;

import java.util.HashMap;

public class PadSubMenuWpStart extends SubMenuWpStart {

    @Override
    protected int getLayoutResId() {
        return R.layout.yozo_ui_pad_sub_menu_wp_start;
    }


    @Override
    protected void onMenuItemClicked(View view) {
        // The base handler runs first for every item, so these popups are added on top of whatever
        // it does.
        super.onMenuItemClicked(view);
        // This is fetched on every click, even for items that never use it.
        HashMap hashMap = (HashMap)getActionValue(626);
        if (view.getId() == R.id.yozo_ui_sub_menu_wp_start_font_revise) {
            if (hashMap.size()>0){
                // keys 958/959/960: whether grow, shrink and clear formatting are enabled
                new FontPopupWindow(viewController,
                        (boolean)hashMap.get(958),
                        (boolean)hashMap.get(959),
                        (boolean)hashMap.get(960)).showAsDropDown(view);
            }else{
                new FontPopupWindow(viewController).showAsDropDown(view);
            }

        } else if (view.getId() == R.id.yozo_ui_sub_menu_wp_indentation) {
            new IndentationPopupWindow(viewController).showAsDropDown(view);
        }else if (view.getId()==R.id.yozo_ui_sub_menu_wp_start_align) {
            new AlignPopupWindow(viewController).showAsDropDown(view);
        }else if(view.getId() == R.id.yozo_ui_sub_menu_wp_start_para_style){
            new ParaStylePopupWindow(viewController.getActivity()).showAsDropDown(view);
        }

    }

    @Override
    protected void onMenuItemDropDown(View view) {
        super.onMenuItemDropDown(view);
        if (view.getId()==R.id.yozo_ui_sub_menu_wp_start_para_style) {
            new ParaStylePopupWindow(viewController.getActivity()).showAsDropDown(view);
        }

    }
}
