/*
 * Drives the image sub-menu: clicks open border, effect, surround, layer, rotation or multi-select
 * popups or run an action code, and the width and height fields forward new sizes. State passes
 * through integer codes. getActionValue reads the current values and performAction applies
 * changes. setupState reads width, height, size support and surround availability to fill, enable
 * and show items. The border popup both reads and writes colour through code 92.
 */
package com.syrotro;

import android.view.View;

import com.syrotro.architecture.DeviceInfo;
import com.syrotro.office.ui.desk.R;
import com.syrotro.popwindow.SelectMultiObjectPopupWindow;
import com.syrotro.popwindow.ShapeBorderPopwindow;
import com.syrotro.popwindow.TableInsertPopWindow;

import emo.commonkit.DimensionUtil;

public class SubMenuImage extends SubMenuAbstract {
    @Override
    protected int getLayoutResId() {
        return R.layout.yozo_ui_desk_sub_menu_image;
    }

    @Override
    protected void onAttached() {
        super.onAttached();
        if (1 == viewController.getActivity().getApplicationType()) {
            setMenuItemVisible(R.id.yozo_ui_sub_menu_image_surround, true);
        } else {
            setMenuItemVisible(R.id.yozo_ui_sub_menu_image_surround, false);
        }
        // Multi-select is always made visible here, though its click does nothing unless the
        // device type is 1.
        setMenuItemVisible(R.id.yozo_ui_sub_menu_image_multi_select, true);
    }

    @Override
    protected void onMenuItemClicked(View view) {
        int id = view.getId();
        if (id == R.id.yozo_ui_sub_menu_image_border) {
            ShapeBorderPopwindow popwindow = new ShapeBorderPopwindow(viewController.activity);
            popwindow.show(view);
            popwindow.setCallBack(new ShapeBorderPopwindow.CallBack() {
                @Override
                public Integer getColor() {
                    // Reads the current value from the same code 92 that onBack writes to.
                    return (int) getActionValue(92);
                }

                @Override
                public void onBack(Integer color) {
                    // The item's colour attribute gets the raw value, null included, before the
                    // substitution below.
                    setMenuItemColorAttr(R.id.yozo_ui_sub_menu_image_border, color);
                    if (null == color) {
                        // A null choice is replaced by this constant, so action 92 never receives
                        // null.
                        color = 0x00ffffff;
                    }
                    performAction(92, color);
                }
            });
        } else if (id == R.id.yozo_ui_sub_menu_image_effect) {
            // Effect and rotation pass the anchor view to the popup; surround and layer, modes 2
            // and 3 as in the chart menu, do not.
            TableInsertPopWindow shapeStyleInsertPopWindow = new TableInsertPopWindow(viewController.activity, view, 4, 1);
            shapeStyleInsertPopWindow.showAsDropDown(view);
        } else if (id == R.id.yozo_ui_sub_menu_image_surround) {
            TableInsertPopWindow shapeSurroundPopWindow = new TableInsertPopWindow(viewController.activity, 2);
            shapeSurroundPopWindow.showAsDropDown(view);
        } else if (id == R.id.yozo_ui_sub_menu_image_layer) {
            TableInsertPopWindow shapeLayerPopWindow = new TableInsertPopWindow(viewController.activity, 3);
            shapeLayerPopWindow.showAsDropDown(view);
        } else if (id == R.id.yozo_ui_sub_menu_image_rotate) {
            TableInsertPopWindow shapeRotationPopWindow = new TableInsertPopWindow(viewController.activity, view, 5);
            shapeRotationPopWindow.showAsDropDown(view);
        } else if (id == R.id.yozo_ui_sub_menu_image_multi_select) {
            // Only device type 1 gets the popup; on any other type the click is ignored.
            if (1 == DeviceInfo.getCurrentDeviceType()){
                SelectMultiObjectPopupWindow shapeMultiSelectPopupWindow = new SelectMultiObjectPopupWindow(viewController.activity);
                shapeMultiSelectPopupWindow.showAsDropDown(view);
            }
        } else if (id == R.id.yozo_ui_sub_menu_image_clip) {
            // Clip opens no popup; it runs action 569 directly.
            performAction(569, null);
        }
    }

    @Override
    protected void onMenuItemValueChanged(View view, float value) {
        int viewId = view.getId();
        // -1 marks a dimension left unchanged. Each event sets just one, e.g. width 2 sends {2 *
        // unitFactor, -1}.
        float width = -1;
        float height = -1;
        if (viewId == R.id.yozo_ui_sub_menu_image_width) {
            width = value * DimensionUtil.unitFactor;
        } else if (viewId == R.id.yozo_ui_sub_menu_image_height) {
            height = value * DimensionUtil.unitFactor;
        } else {
            // Any other value-changing view sends no action.
            return;
        }
        performAction(502, new float[]{width, height});
    }

    @Override
    protected void setupState() {
        // Both strings go through Float.valueOf, so codes 505 and 506 must return non-null numeric
        // text or setup throws.
        String width = (String) getActionValue(505);
        String height = (String) getActionValue(506);
        setMenuItemNumber(R.id.yozo_ui_sub_menu_image_width, Float.valueOf(width), null);
        setMenuItemNumber(R.id.yozo_ui_sub_menu_image_height, Float.valueOf(height), null);
        // Unboxing needs a non-null value from code 507; this one flag enables or disables both
        // size fields together.
        boolean sizeSupport = (boolean) getActionValue(507);
        setMenuItemEnabled(R.id.yozo_ui_sub_menu_image_width, sizeSupport);
        setMenuItemEnabled(R.id.yozo_ui_sub_menu_image_height, sizeSupport);

        Boolean shapeSurround = (Boolean) getActionValue(185);
        // A null answer from code 185 hides the surround item; otherwise the returned flag
        // decides, unlike the chart menu, which uses the application type.
        if (null == shapeSurround) {
            setMenuItemVisible(R.id.yozo_ui_sub_menu_image_surround, false);
        } else {
            setMenuItemVisible(R.id.yozo_ui_sub_menu_image_surround, shapeSurround);
        }
    }
}
