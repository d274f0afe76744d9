/*
 * An image sub-menu for the pad UI with its own layout. After the parent handles a click, a tap on
 * the multi-select item opens a dialog for selecting several objects.
 */
package com.syrotro.office.ui.pad_mini;

import android.view.View;

import com.syrotro.SubMenuImage;
import com.syrotro.office.ui.pad_mini.popupwindow.MultiSelectObjectDialog;

public class PadSubMenuImage extends SubMenuImage {

    @Override
    protected int getLayoutResId() {
        return R.layout.yozo_ui_pad_sub_menu_image;
    }

    @Override
    protected void onMenuItemClicked(View v) {
        super.onMenuItemClicked(v);
        if (v.getId() == R.id.yozo_ui_sub_menu_image_multi_select) {
            // A new dialog is built on each tap and shown with an empty tag, so it cannot be found
            // by tag later.
            MultiSelectObjectDialog dialog = new MultiSelectObjectDialog(viewController.getActivity());
            dialog.show(getFragmentManager(), "");
        }
    }
}
