/*
 * Drives the signing sub-menu. It keeps a local copy of the drawing state: eraser or drawing, pen
 * or highlighter, color and width index. It mirrors that state to the activity through numbered
 * actions. setupState reloads the fields from the activity through actions 440, 434, 436 and 437,
 * and the private init helpers redraw the type group, the color group and the stroke preview from
 * those fields. Each user handler sends action 404 with false, leaves eraser mode if needed,
 * updates the fields, refreshes the widgets and then pushes the changed value. In application type
 * 2, onAttached and onDetached skip their actions when action 406 reports false or the thumbnail
 * view is entered.
 */
package com.syrotro;

import android.content.res.Resources;
import android.graphics.Color;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioGroup;

import com.syrotro.office.ui.desk.R;
import com.syrotro.popwindow.IsfMorePopupwindow;
import com.syrotro.ui.widget.StrokePreviewDrawable;

import emo.simpletext.model.TextConstants;

/**
 * 签名菜单
 *
 */
public class SubMenuSign extends SubMenuAbstract {
    private static final String TAG = "SubMenuSign";

    /**
     * Only 0 and 1 are mapped to a type button; any other value leaves the type group cleared in
     * initSignTypeGroupItemState.
     */
    private int signState = 0;//0签名笔，1橡皮。

    /**
     * Chooses which size table turns signWidthIndex into a stroke width; for values other than 0
     * or 1, initSignWidthItem draws no preview.
     */
    private int signType = 0;//0钢笔，1荧光笔。

    /**
     * Compared by exact int equality with the five palette resource colors, so a color that
     * matches none of them leaves the color group unchecked.
     */
    private int signColor = Color.BLACK;

    /**
     * Index into both size tables, kept within 0..5 by initSignWidthItem.
     */
    private int signWidthIndex = 0;

    /**
     * Pen widths by index; SIZE_MAP_2 doubles each entry for the highlighter, e.g. index 2 gives 3
     * for the pen and 6 for the highlighter.
     */
    private float[] SIZE_MAP_1 = {1, 2, 3, 4, 5, 6};

    private float[] SIZE_MAP_2 = {2, 4, 6, 8, 10, 12};

    @Override
    protected int getLayoutResId() {
        return R.layout.yozo_ui_desk_sub_menu_sign;
    }

    @Override
    protected void onAttached() {
        // Outside application type 2 the menu counts as usable and never in thumbnail view; in
        // type 2, action 406 and the controller's thumbnail flag decide.
        boolean isUsable = viewController.activity.getApplicationType() == 2 ? (boolean) getActionValue(406) : true;
        boolean isEntered = viewController.activity.getApplicationType() == 2 ? (
                ((DeskViewControllerPG)viewController).isEnterThumbnailView
        ) : false;
        if (isUsable && !isEntered) {
            // Action 443 is sent under the same condition that makes setupState enable the items.
            performAction(443, null);
        }

    }

    @Override
    protected void onDetached() {
        // Once the activity is destroyed, no teardown actions are sent.
        if(viewController.activity.isDestroyed()){
            return;
        }
        if (viewController.activity.getApplicationType() == 2) {
            Object value = getActionValue(406);
            // A null value from action 406 does not block teardown; only an explicit false or the
            // thumbnail view returns early.
            if ((value != null && !(Boolean) value) || ((DeskViewControllerPG)viewController).isEnterThumbnailView) {
                return;
            }
        }

        // The three actions go out in this fixed order, and the scroll bar is set up again
        // afterwards.
        performAction(334, null);
        performAction(402, null);
        performAction(333, null);
        viewController.setupScrollBar();
    }

    @Override
    protected void onMenuGroupCheckedChanged(View view, int checkedId) {

        int id = view.getId();
        if (id == R.id.yozo_ui_sub_menu_sign_type_group) {
            // Every choice in the type group first sends action 404 with false.
            performAction(404, false);
            if (checkedId == R.id.yozo_ui_sub_menu_sign_type_pen) {
                signState = 0;
                signType = 0;
                // The new type is pushed before color and width index are read back through
                // actions 436 and 437, so those reads happen after the activity has seen the type
                // change.
                performAction(434, signType);
                signColor = (int) viewController.getActivity().getActionValue(436);
                signWidthIndex = (int) viewController.getActivity().getActionValue(437);

                initSignColorGroupItemState();
                // Pen widths come from SIZE_MAP_1, e.g. index 3 previews width 4, drawn at 6 after
                // the 1.5 factor in setStrokePreview.
                setStrokePreview(signType, signColor, SIZE_MAP_1[signWidthIndex]);
            } else if (checkedId == R.id.yozo_ui_sub_menu_sign_type_fluorescent) {
                signState = 0;
                signType = 1;
                performAction(434, signType);
                signColor = (int) viewController.getActivity().getActionValue(436);
                signWidthIndex = (int) viewController.getActivity().getActionValue(437);

                initSignColorGroupItemState();
                setStrokePreview(signType, signColor, SIZE_MAP_2[signWidthIndex]);
            } else if (checkedId == R.id.yozo_ui_sub_menu_sign_type_rubber) {
                signState = 1;

                // Choosing the eraser unchecks every color (id -1) and sends action 438. It
                // returns without touching signType, so leaving the eraser later restores the
                // previous pen or highlighter.
                setMenuGroupChecked(R.id.yozo_ui_sub_menu_sign_color_group, -1);
                performAction(438, null);
                return;
            }

        } else if (id == R.id.yozo_ui_sub_menu_sign_color_group) {
            performAction(404, false);
            // Picking a color while erasing switches back to the stored pen or highlighter type,
            // because signType was left unchanged when the eraser was chosen.
            if (signState != 0) { //退出橡皮
                performAction(434, signType);
                signState = 0;
            }
            signWidthIndex = (int) viewController.getActivity().getActionValue(437);

            // The type group is redrawn because signState may have just moved from eraser to
            // drawing.
            initSignTypeGroupItemState();

            Resources resources = getContext().getResources();
            // Colors are resolved from the same resources that initSignColorGroupItemState
            // compares against; an unknown id keeps the previous color.
            if (checkedId == R.id.yozo_ui_sub_menu_sign_color_black) {
                signColor = resources.getColor(R.color.yozo_ui_color_black);
            } else if (checkedId == R.id.yozo_ui_sub_menu_sign_color_red) {
                signColor = resources.getColor(R.color.yozo_ui_color_red);
            } else if (checkedId == R.id.yozo_ui_sub_menu_sign_color_blue) {
                signColor = resources.getColor(R.color.yozo_ui_color_blue);
            } else if (checkedId == R.id.yozo_ui_sub_menu_sign_color_green) {
                signColor = resources.getColor(R.color.yozo_ui_color_green);
            } else if (checkedId == R.id.yozo_ui_sub_menu_sign_color_yellow) {
                signColor = resources.getColor(R.color.yozo_ui_color_yellow);
            }
            // The preview is refreshed before action 436 pushes the new color.
            initSignWidthItem();
            performAction(436, signColor);
        }
    }

    @Override
    protected void onMenuItemCheckedChanged(View view, boolean isChecked) {
        int id = view.getId();
        if (id == R.id.yozo_ui_sub_menu_sign_finger) {
            performAction(404, false);
            if (signState != 0) { //退出橡皮
                performAction(434, signType);
                signState = 0;
            }
            initSignTypeGroupItemState();
            initSignColorGroupItemState();

            initSignWidthItem();
            // The checkbox is inverted into the action value: checked sends 0 and unchecked sends
            // 1, matching setupState, which checks the box whenever the mode is not 1.
            performAction(444, !isChecked ? 1 : 0);
        }
    }

    @Override
    protected void onMenuItemClicked(View view) {
        int id = view.getId();
        if(id == R.id.yozo_ui_sub_menu_sign_color_more) {

            performAction(404, false);
            if (signState != 0) { //退出橡皮
                performAction(434, signType);
                signState = 0;
            }

            initSignTypeGroupItemState();
            initSignWidthItem();
            // The palette selection is cleared before the popup opens, since the popup can return
            // any color.
            setMenuGroupChecked(R.id.yozo_ui_sub_menu_sign_color_group, -1);

            IsfMorePopupwindow isfMorePopupwindow = new IsfMorePopupwindow(viewController.activity);
            isfMorePopupwindow.show(view);
            // The callback seeds the popup with the current signColor. On return it stores the
            // chosen color, refreshes the preview and pushes the color with action 436.
            isfMorePopupwindow.setCallBack(new IsfMorePopupwindow.CallBack() {

                @Override
                public int getColor() {
                    return signColor;
                }

                @Override
                public void onBack(int color) {
                    signColor = color;
                    initSignWidthItem();
                    performAction(436, signColor);
                }
            });

        } else if (id == R.id.yozo_ui_sub_menu_sign_width_increase) {
            performAction(404, false);
            if (signState != 0) { //退出橡皮
                performAction(434, signType);
                signState = 0;
            }

            initSignTypeGroupItemState();
            initSignColorGroupItemState();
            // The index may reach 6 here; initSignWidthItem clamps it back before action 437 sends
            // it, so 5 + 1 is sent as 5.
            signWidthIndex = signWidthIndex + 1;
            initSignWidthItem();
            performAction(437, signWidthIndex);
        } else if (id == R.id.yozo_ui_sub_menu_sign_width_decrease) {
            performAction(404, false);
            if (signState != 0) { //退出橡皮
                performAction(434, signType);
                signState = 0;
            }
            initSignTypeGroupItemState();
            initSignColorGroupItemState();
            // Likewise 0 - 1 is pulled back to 0 before being sent.
            signWidthIndex = signWidthIndex - 1;
            initSignWidthItem();
            performAction(437, signWidthIndex);
        } else if (id == R.id.yozo_ui_sub_menu_sign_stop) {//退出签名
            // Action 333 is sent first. Action 431 then gets a first argument that depends on the
            // application type: 4 for type 2, 3 for type 0, and 1 with
            // TextConstants.EXIT_MODE_PARAM for type 1. Any other type receives only action 333.
            performAction(333, null);
            if ((viewController.activity.getApplicationType() == 2)) {
                viewController.dispatchAppActionPerformed(431,
                        new Object[]{4,
                                -1,
                                null});

            }
            else if ((viewController.activity.getApplicationType() == 0)) {
                viewController.dispatchAppActionPerformed(431,
                        new Object[]{3,
                                -1,
                                null});
            }
            else if ((viewController.activity.getApplicationType() == 1)) {
                viewController.dispatchAppActionPerformed(431,
                        new Object[]{1,
                                TextConstants.EXIT_MODE_PARAM,
                                null});

            }

        }
    }

    @Override
    protected void setupState() {
        // Uses the same usability test as onAttached; when it fails, every item is disabled and no
        // state is read.
        boolean isUsable = viewController.activity.getApplicationType() == 2 ? (boolean) getActionValue(406) : true;
        boolean isEntered = viewController.activity.getApplicationType() == 2 ? (
                ((DeskViewControllerPG)viewController).isEnterThumbnailView
        ) : false;
        if (!isUsable || isEntered) {
            setMenuItemEnabled(false);
            return;
        } else {
            setMenuItemEnabled(true);
        }

        int mode = (int) getActionValue(444);
        // A mode of -1 is replaced by the activity's isSplitControl() value, which is written back
        // with action 444 so later reads return it.
        if (mode == -1) {
            mode = viewController.getActivity().isSplitControl();
            performAction(444, mode);
        }

        CheckBox checkBox = (CheckBox) getMenuItemView(R.id.yozo_ui_sub_menu_sign_finger);
        checkBox.setChecked(mode != 1);

        // All four fields are reloaded on every setup, overwriting whatever local values were left
        // from earlier interaction.
        signState = (int) viewController.getActivity().getActionValue(440);
        signType = (int) viewController.getActivity().getActionValue(434);
        signColor = (int) viewController.getActivity().getActionValue(436);
        signWidthIndex = (int) viewController.getActivity().getActionValue(437);

        initSignTypeGroupItemState();
        initSignColorGroupItemState();
        initSignWidthItem();
    }

    /**
     * 初始化颜色
     */
    private void initSignColorGroupItemState() {
        RadioGroup radioGroup = (RadioGroup) getMenuItemView(R.id.yozo_ui_sub_menu_sign_color_group);

        Resources resources = getContext().getResources();
        int checkedId;
        // Maps signColor back to a palette button by exact equality; any other color, such as one
        // from the more-colors popup, clears the group instead.
        if (signColor == resources.getColor(R.color.yozo_ui_color_black)) {
            checkedId = R.id.yozo_ui_sub_menu_sign_color_black;
        } else if (signColor == resources.getColor(R.color.yozo_ui_color_red)) {
            checkedId = R.id.yozo_ui_sub_menu_sign_color_red;
        } else if (signColor == resources.getColor(R.color.yozo_ui_color_blue)) {
            checkedId = R.id.yozo_ui_sub_menu_sign_color_blue;
        } else if (signColor == resources.getColor(R.color.yozo_ui_color_green)) {
            checkedId = R.id.yozo_ui_sub_menu_sign_color_green;
        } else if (signColor == resources.getColor(R.color.yozo_ui_color_yellow)) {
            checkedId = R.id.yozo_ui_sub_menu_sign_color_yellow;
        } else {
            radioGroup.clearCheck();
            return;
        }
        radioGroup.check(checkedId);
    }

    /**
     * 初始化类型
     */
    private void initSignTypeGroupItemState() {
        RadioGroup radioGroup = (RadioGroup) getMenuItemView(R.id.yozo_ui_sub_menu_sign_type_group);

        // The eraser state takes precedence over the type; any state or type outside 0 and 1 falls
        // through to clearCheck.
        if (signState == 0) {
            if (signType == 0) {
                radioGroup.check(R.id.yozo_ui_sub_menu_sign_type_pen);
                return;
            } else if (signType == 1) {
                radioGroup.check(R.id.yozo_ui_sub_menu_sign_type_fluorescent);
                return;

            }
        } else if (signState == 1) {
            radioGroup.check(R.id.yozo_ui_sub_menu_sign_type_rubber);
            return;
        }

        radioGroup.clearCheck();
    }

    private void initSignWidthItem() {

        // Clamps signWidthIndex into 0..5, the valid range of both size tables, and stores the
        // clamped value back in the field, so the value sent later is in range.
        if (signWidthIndex >= 5) {
            signWidthIndex = 5;
        }

        if (signWidthIndex <= 0) {
            signWidthIndex = 0;
        }

        // No preview is set when signType is neither 0 nor 1.
        if (signType == 0) {
            setStrokePreview(signType, signColor, SIZE_MAP_1[signWidthIndex]);
        } else if (signType == 1) {
            setStrokePreview(signType, signColor, SIZE_MAP_2[signWidthIndex]);
        }

        // Disables whichever button would leave the range: at 0 only increase is enabled, at 5
        // only decrease, and both are enabled in between.
        if (signWidthIndex == 0) {
            setMenuItemEnabled(R.id.yozo_ui_sub_menu_sign_width_decrease, false);
            setMenuItemEnabled(R.id.yozo_ui_sub_menu_sign_width_increase, true);
        } else if (signWidthIndex == 5) {
            setMenuItemEnabled(R.id.yozo_ui_sub_menu_sign_width_increase, false);
            setMenuItemEnabled(R.id.yozo_ui_sub_menu_sign_width_decrease, true);
        } else {
            setMenuItemEnabled(R.id.yozo_ui_sub_menu_sign_width_increase, true);
            setMenuItemEnabled(R.id.yozo_ui_sub_menu_sign_width_decrease, true);
        }

    }

    /**
     * 设置所有菜单项的可用状态
     */
    private void setMenuItemEnabled(boolean enabled) {
        // Toggles all thirteen items, including the stop button, so when disabled this menu offers
        // no way to exit signing.
        setMenuItemEnabled(R.id.yozo_ui_sub_menu_sign_finger, enabled);
        setMenuItemEnabled(R.id.yozo_ui_sub_menu_sign_type_pen, enabled);
        setMenuItemEnabled(R.id.yozo_ui_sub_menu_sign_type_fluorescent, enabled);
        setMenuItemEnabled(R.id.yozo_ui_sub_menu_sign_type_rubber, enabled);
        setMenuItemEnabled(R.id.yozo_ui_sub_menu_sign_color_black, enabled);
        setMenuItemEnabled(R.id.yozo_ui_sub_menu_sign_color_red, enabled);
        setMenuItemEnabled(R.id.yozo_ui_sub_menu_sign_color_blue, enabled);
        setMenuItemEnabled(R.id.yozo_ui_sub_menu_sign_color_green, enabled);
        setMenuItemEnabled(R.id.yozo_ui_sub_menu_sign_color_yellow, enabled);
        setMenuItemEnabled(R.id.yozo_ui_sub_menu_sign_color_more, enabled);
        setMenuItemEnabled(R.id.yozo_ui_sub_menu_sign_width_increase, enabled);
        setMenuItemEnabled(R.id.yozo_ui_sub_menu_sign_width_decrease, enabled);
        setMenuItemEnabled(R.id.yozo_ui_sub_menu_sign_stop, enabled);
    }

    private void setStrokePreview(int type, int color, float width) {
        Resources resources = getContext().getResources();
        // The drawable is sized to the stroke display width and the large item height, and the
        // stroke is scaled by 1.5; e.g. highlighter index 5 gives 12 × 1.5 = 18.
        int previewWidth = resources.getDimensionPixelSize(R.dimen.yozo_ui_desk_sub_menu_stroke_display_width);
        int previewHeight = resources.getDimensionPixelSize(R.dimen.yozo_ui_desk_sub_menu_item_height_large);

        StrokePreviewDrawable drawable = new StrokePreviewDrawable(type, color, width * 1.5f, previewWidth, previewHeight);
        setMenuItemIcon(R.id.yozo_ui_sub_menu_sign_stroke_display, drawable);
    }


}
