/*
 * Supplies the pad layout for the word view submenu; all behavior is inherited.
 */
package com.syrotro.office.ui.pad_mini;

import com.syrotro.SubMenuWpView;

public class PadSubMenuWpView extends SubMenuWpView {


    @Override
    protected int getLayoutResId() {
        return R.layout.yozo_ui_pad_sub_menu_wp_view;
    }


}
