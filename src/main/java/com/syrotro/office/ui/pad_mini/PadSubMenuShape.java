/*
 * A shape sub-menu for the pad UI with its own layout. After the parent handles a click, it opens
 * a pop-up for picking a shape type, a pop-up of preset styles, or a dialog for selecting several
 * objects.
 */
package com.syrotro.office.ui.pad_mini;

import android.view.View;

import com.syrotro.SubMenuShape;
import com.syrotro.office.ui.pad_mini.popupwindow.MultiSelectObjectDialog;
import com.syrotro.popwindow.InsertShapePopupWindow;
import com.syrotro.popwindow.ObjectPresetStylePopWindow;

public class PadSubMenuShape extends SubMenuShape {

    @Override
    protected int getLayoutResId() {
        return R.layout.yozo_ui_pad_sub_menu_shape;
    }

    @Override
    protected void onMenuItemClicked(View v) {
        super.onMenuItemClicked(v);
        if(v.getId() == R.id.yozo_ui_sub_menu_shape_type_group){ //形状
            new InsertShapePopupWindow(viewController.getActivity()).showAsDropDown(v);
        } else if(v.getId() == R.id.yozo_ui_sub_menu_shape_preset_style_group){
            // The preset pop-up needs the image list from currentDataCallback, so when no callback
            // is set this tap does nothing beyond the parent's handling.
            if (currentDataCallback != null){
                new ObjectPresetStylePopWindow(viewController.getActivity(),currentDataCallback.getImageList()).showAsDropDown(v);
            }
        } else if (v.getId() == R.id.yozo_ui_sub_menu_shape_multi_select){
            // A new dialog is built on each tap and shown with an empty tag, so it cannot be found
            // by tag later.
            MultiSelectObjectDialog dialog = new MultiSelectObjectDialog(viewController.getActivity());
            dialog.show(getFragmentManager(), "");
        }
    }
}
