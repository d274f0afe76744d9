/*
 * Builds a sub-menu whose items mirror the current selection and turn user input into numbered
 * actions through performAction, or open popup windows anchored to the tapped item. setupState
 * reads controller state (thumbnail flag, selectType, cannotEdit) and action values (406, 63, 52,
 * 373) to enable, fill, check or hide items. The click, toggle, drop-down and radio-group handlers
 * reuse the same action 52 array for font size and line spacing. selectedFontColor is shared
 * state: the color picker's callback sets it, onAttached repaints the item with it, and a plain
 * click on the color item applies it through action 58.
 */
package com.syrotro;

import android.graphics.Color;
import android.view.View;

import com.syrotro.architecture.DeviceInfo;
import com.syrotro.office.ui.desk.R;
import com.syrotro.popwindow.BulletNumberPopWindow;
import com.syrotro.popwindow.FindSelectPopWindow;
import com.syrotro.popwindow.FontColorPickPopWindow;
import com.syrotro.popwindow.ImagePopupWindow;
import com.syrotro.popwindow.InsertShapePopupWindow;
import com.syrotro.popwindow.LineSpacePopWindow;
import com.syrotro.popwindow.PGFormatPopupwindow;
import com.syrotro.popwindow.SelectPopupWindow;
import com.syrotro.popwindow.ShapeVerAlignPopupWindow;
import com.syrotro.utils.MenuUtils;

public class SubMenuPgStart extends SubMenuAbstract{

    private static final String TAG = SubMenuPgStart.class.getSimpleName();
    /**
     * Refreshed from index 10 of action 52's array just before a line-spacing popup opens; if that
     * array is null it keeps its previous value, which starts as null.
     */
    private Float originLineSpace;
    /**
     * Copied from the controller in setupState; 0 disables copy, cut and paste, and both 0 and 2
     * disable the font and paragraph controls.
     */
    private int selectType;
    /**
     * 默认字体颜色：黑色
     */
    private Integer selectedFontColor = Color.BLACK;

    @Override
    protected int getLayoutResId() {
        return R.layout.yozo_ui_desk_sub_menu_pg_start;
    }

    @Override
    protected void setupState() {
        // Runs before every getActionValue read in this method.
        performAction(532, null);
        // The cast unboxes the value, so a null result here would throw a NullPointerException.
        boolean canEdit = (boolean) getActionValue(406);
        DeskViewControllerPG deskViewControllerPG = (DeskViewControllerPG) viewController;
        boolean isEnterThumbnailView = deskViewControllerPG.isEnterThumbnailView;
        if (canEdit && !isEnterThumbnailView) {
            //布局
            setMenuItemEnabled(R.id.yozo_ui_sub_menu_pg_start_picture, true);
            setMenuItemEnabled(R.id.yozo_ui_sub_menu_pg_start_shape, true);
            setMenuItemEnabled(R.id.yozo_ui_sub_menu_pg_start_find_replace, true);
            viewController.showOrHideToolBarWithoutSlide(true);
            // Cached in the field; the clipboard and font/paragraph checks below read it.
            selectType = deskViewControllerPG.selectType;
            //点击对象
            if (selectType == 0) {
                setMenuItemEnabled(R.id.yozo_ui_sub_menu_pg_start_copy, false);
                setMenuItemEnabled(R.id.yozo_ui_sub_menu_pg_start_cut, false);
                setMenuItemEnabled(R.id.yozo_ui_sub_menu_pg_start_paste, false);
            } else {
                setMenuItemEnabled(R.id.yozo_ui_sub_menu_pg_start_copy, true);
                setMenuItemEnabled(R.id.yozo_ui_sub_menu_pg_start_cut, true);
                setMenuItemEnabled(R.id.yozo_ui_sub_menu_pg_start_paste, true);
            }
            // Font and paragraph items stay enabled only when selectType is neither 0 nor 2 and
            // cannotEdit is false; for example, selectType 1 with cannotEdit false enables them.
            if (selectType == 0 || selectType == 2 || viewController.cannotEdit) {
                hideFontAndParaGroup(true);
            } else {
                hideFontAndParaGroup(false);
                // Must run after hideFontAndParaGroup(false): when action 63 yields true, it
                // disables the indent and clear-format items that were just enabled.
                boolean isLock = (boolean) getActionValue(63);
                setMenuItemEnabled(R.id.yozo_ui_sub_menu_pg_start_indent_decrease, !isLock);
                setMenuItemEnabled(R.id.yozo_ui_sub_menu_pg_start_indent_increase, !isLock);
                setMenuItemEnabled(R.id.yozo_ui_sub_menu_pg_start_font_clear_attr, !isLock);
                // Index layout used across this class: [0] int font size, [1] font name, [3] to
                // [6] bold, italic, underline and strikeout flags, [7] alignment code, [10] Float
                // line spacing; a null array leaves the texts and checks unchanged.
                Object[] actionValue = (Object[]) getActionValue(52);
                if (actionValue != null) {
                    String fontName = (String) actionValue[1];
                    setMenuItemText(R.id.yozo_ui_sub_menu_pg_start_font_name, fontName);
                    int fontSize = (int) actionValue[0];
                    // A size of 0 is shown as empty text, while 12 becomes "12".
                    String size = 0 == fontSize ? "" : String.valueOf(fontSize);
                    setMenuItemText(R.id.yozo_ui_sub_menu_pg_start_font_size, size);
                    boolean fontBold = (boolean) actionValue[3];
                    boolean fontItalic = (boolean) actionValue[4];
                    boolean fontUnderline = (boolean) actionValue[5];
                    boolean fontStrikeout = (boolean) actionValue[6];
                    setMenuItemChecked(R.id.yozo_ui_sub_menu_pg_start_font_bold, fontBold);
                    setMenuItemChecked(R.id.yozo_ui_sub_menu_pg_start_font_italic, fontItalic);
                    setMenuItemChecked(R.id.yozo_ui_sub_menu_pg_start_font_underline, fontUnderline);
                    setMenuItemChecked(R.id.yozo_ui_sub_menu_pg_start_font_strickout, fontStrikeout);

                    int alignType = (int) actionValue[7];

                    // 0 为左对齐
                    int align = -1;
                    // Codes 0 to 4 map to the same items that onMenuGroupCheckedChanged sends back
                    // with parameters 0 to 4.
                    switch (alignType) {
                        case 0:
                            align = R.id.yozo_ui_sub_menu_pg_start_para_hor_align_left;
                            break;
                        case 1:
                            align = R.id.yozo_ui_sub_menu_pg_start_para_hor_align_center;
                            break;
                        case 2:
                            align = R.id.yozo_ui_sub_menu_pg_start_para_hor_align_right;
                            break;
                        case 3:
                            align = R.id.yozo_ui_sub_menu_pg_start_para_hor_align_both;
                            break;
                        case 4:
                            align = R.id.yozo_ui_sub_menu_pg_start_para_hor_align_disperse;
                            break;
                    }
                    setMenuGroupChecked(R.id.yozo_ui_sub_menu_pg_start_para_hor_align_group, align);
                }
            }
            // On device type 1 the select item's visibility comes from action 373, and the early
            // return skips the final call that would hide it.
            if (1 == DeviceInfo.getCurrentDeviceType()) {
                setMenuItemVisible(R.id.yozo_ui_sub_menu_pg_start_select, (boolean) getActionValue(373));
                return;
            }

        } else {
            //复制、剪切、粘贴
            setMenuItemEnabled(R.id.yozo_ui_sub_menu_pg_start_copy, false);
            setMenuItemEnabled(R.id.yozo_ui_sub_menu_pg_start_cut, false);
            setMenuItemEnabled(R.id.yozo_ui_sub_menu_pg_start_paste, false);
            //布局
            hideFontAndParaGroup(true);
            //张贴画
            setMenuItemEnabled(R.id.yozo_ui_sub_menu_pg_start_picture, false);
            setMenuItemEnabled(R.id.yozo_ui_sub_menu_pg_start_shape, false);
            setMenuItemEnabled(R.id.yozo_ui_sub_menu_pg_start_find_replace, false);
            // The toolbar is hidden only outside the thumbnail view; in the thumbnail view it is
            // left as it is.
            if (!isEnterThumbnailView) {
                viewController.showOrHideToolBarWithoutSlide(false);
            }
        }
        // Every path except the device-type-1 early return ends by hiding the select item.
        setMenuItemVisible(R.id.yozo_ui_sub_menu_pg_start_select,false);

    }

    @Override
    protected void onAttached() {
        super.onAttached();
        //设置当前选择的字体颜色
        setMenuItemColorAttr(R.id.yozo_ui_sub_menu_pg_start_font_color, selectedFontColor);
    }

    /**
     * True disables and false enables every font and paragraph item with one flag; only the
     * enabled state changes, never visibility.
     */
    private void hideFontAndParaGroup(boolean isHidden) {
        boolean enabled;
        if (isHidden) {
            enabled = false;
        } else {
            enabled = true;
        }
        //布局--字体
        setMenuItemEnabled(R.id.yozo_ui_sub_menu_pg_start_font_name, enabled);
        setMenuItemEnabled(R.id.yozo_ui_sub_menu_pg_start_font_size, enabled);
        setMenuItemEnabled(R.id.yozo_ui_sub_menu_pg_start_font_size_increase, enabled);
        setMenuItemEnabled(R.id.yozo_ui_sub_menu_pg_start_font_size_decrease, enabled);
        setMenuItemEnabled(R.id.yozo_ui_sub_menu_pg_start_font_clear_attr, enabled);
        setMenuItemEnabled(R.id.yozo_ui_sub_menu_pg_start_font_bold, enabled);
        setMenuItemEnabled(R.id.yozo_ui_sub_menu_pg_start_font_italic, enabled);
        setMenuItemEnabled(R.id.yozo_ui_sub_menu_pg_start_font_underline, enabled);
        setMenuItemEnabled(R.id.yozo_ui_sub_menu_pg_start_font_strickout, enabled);
        setMenuItemEnabled(R.id.yozo_ui_sub_menu_pg_start_font_color, enabled);
        //布局--段落
        setMenuItemEnabled(R.id.yozo_ui_sub_menu_pg_start_item_bullets, enabled);
        setMenuItemEnabled(R.id.yozo_ui_sub_menu_pg_start_item_numbers, enabled);
        setMenuItemEnabled(R.id.yozo_ui_sub_menu_pg_start_indent_decrease, enabled);
        setMenuItemEnabled(R.id.yozo_ui_sub_menu_pg_start_indent_increase, enabled);
        setMenuItemEnabled(R.id.yozo_ui_sub_menu_pg_start_para_hor_align_left, enabled);
        setMenuItemEnabled(R.id.yozo_ui_sub_menu_pg_start_para_hor_align_center, enabled);
        setMenuItemEnabled(R.id.yozo_ui_sub_menu_pg_start_para_hor_align_right, enabled);
        setMenuItemEnabled(R.id.yozo_ui_sub_menu_pg_start_para_hor_align_both, enabled);
        setMenuItemEnabled(R.id.yozo_ui_sub_menu_pg_start_para_hor_align_disperse, enabled);
        setMenuItemEnabled(R.id.yozo_ui_sub_menu_pg_start_para_line_spacing, enabled);
        setMenuItemEnabled(R.id.yozo_ui_sub_menu_pg_start_ver_align, enabled);
    }

    @Override
    protected void onMenuItemCheckedChanged(View item, boolean isChecked) {
        // 0 marks an item without a mapping, and nothing is performed for it; each of the four
        // style toggles passes its new checked state as the parameter.
        int actionTag = 0;
        int itemId = item.getId();
        if (itemId == R.id.yozo_ui_sub_menu_pg_start_font_bold) {
            actionTag = 53;
        } else if (itemId == R.id.yozo_ui_sub_menu_pg_start_font_italic) {
            actionTag = 54;
        } else if (itemId == R.id.yozo_ui_sub_menu_pg_start_font_underline) {
            actionTag = 57;
        } else if (itemId == R.id.yozo_ui_sub_menu_pg_start_font_strickout) {
            actionTag = 56;
        }
        if (actionTag != 0) {
            performAction(actionTag, isChecked);
        }
    }

    @Override
    protected void onMenuItemClicked(View item) {
        // Items that open a popup return early, and unmatched ids return from the last branch, so
        // the final performAction only runs for mapped ids.
        int actionTag = 0;
        Object action = null;
        int itemId = item.getId();
        if (itemId == R.id.yozo_ui_sub_menu_pg_start_copy) {
            actionTag = 31;
        } else if (itemId == R.id.yozo_ui_sub_menu_pg_start_cut) {
            actionTag = 32;
        } else if (itemId == R.id.yozo_ui_sub_menu_pg_start_paste) {
            actionTag = 33;
        } else if (itemId == R.id.yozo_ui_sub_menu_pg_start_new_slide) {
            PGFormatPopupwindow pgFormatPopupwindow = new PGFormatPopupwindow(viewController.activity, 0);
            pgFormatPopupwindow.show(item);
            return;
        } else if (itemId == R.id.yozo_ui_sub_menu_pg_start_font_size_increase) {
            // Both size steps share action 627; true makes it grow and false makes it shrink.
            actionTag = 627;
            action = true;
        } else if (itemId == R.id.yozo_ui_sub_menu_pg_start_font_size_decrease) {
            actionTag = 627;
            action = false;
        } else if (itemId == R.id.yozo_ui_sub_menu_pg_start_font_clear_attr) {
            actionTag = 62;
        } else if (itemId == R.id.yozo_ui_sub_menu_pg_start_item_bullets) {
            // Bullets and numbers share one popup class, told apart by the type argument 0 or 1
            // and seeded with the value of action 59.
            Integer color = (Integer) getActionValue(59);
            BulletNumberPopWindow popWindow = new BulletNumberPopWindow(viewController.activity, 0,color);
            popWindow.show(item);
            return;
        } else if (itemId == R.id.yozo_ui_sub_menu_pg_start_item_numbers) {
            Integer color = (Integer) getActionValue(59);
            BulletNumberPopWindow popWindow = new BulletNumberPopWindow(viewController.activity, 1,color);
            popWindow.show(item);
            return;
        } else if (itemId == R.id.yozo_ui_sub_menu_pg_start_indent_decrease) {
            actionTag = 380;
        } else if (itemId == R.id.yozo_ui_sub_menu_pg_start_indent_increase) {
            actionTag = 381;
        } else if (itemId == R.id.yozo_ui_sub_menu_pg_start_para_line_spacing) {
            LineSpacePopWindow lineSpacePopWindow = new LineSpacePopWindow(viewController.activity,item);
            // Same refresh as in onMenuItemDropDown, so a click and a drop-down both open the
            // popup with current spacing.
            Object[] actionValue = (Object[]) getActionValue(52);

            if (actionValue != null) {
                originLineSpace = (Float) actionValue[10];
            }
            // The lambda reads the field each time it is called rather than capturing a copy, so a
            // later refresh is visible to the popup.
            lineSpacePopWindow.setCallBack(() -> originLineSpace);
            lineSpacePopWindow.show(item);
            return;
        } else if (itemId == R.id.yozo_ui_sub_menu_pg_start_picture) {
            ImagePopupWindow popWindow = new ImagePopupWindow(viewController.activity, viewController);
            popWindow.showAsDropDown(item);
            return;
        } else if (itemId == R.id.yozo_ui_sub_menu_pg_start_shape) {
            InsertShapePopupWindow popWindow = new InsertShapePopupWindow(viewController.activity);
            popWindow.showAsDropDown(item);
            return;
        } else if (itemId == R.id.yozo_ui_sub_menu_pg_start_select) {
            SelectPopupWindow selectPopupWindow = new SelectPopupWindow(viewController.activity, item);
            selectPopupWindow.showAsDropDown(item);
            return;
        } else if (itemId == R.id.yozo_ui_sub_menu_pg_start_find_replace) {
            FindSelectPopWindow popupWindow = new FindSelectPopWindow(viewController.activity);
            popupWindow.showAsDropDown(item);
            return;
        } else if (itemId == R.id.yozo_ui_sub_menu_pg_start_font_name) {
            // The chosen name only updates the item text; no action is performed in this callback.
            MenuUtils.showFontNamePopWindow(viewController.getActivity(), item, s -> setMenuItemText(R.id.yozo_ui_sub_menu_pg_start_font_name, s));
            return;
        } else if (itemId == R.id.yozo_ui_sub_menu_pg_start_font_size) {
            // A chosen size updates the text and is passed to action 124 as a float, for example
            // 14 becomes 14.0f; the popup starts at getDefaultFontSize.
            MenuUtils.showFontSizePopWindow(viewController.getActivity(), item, (fontSize) -> {
                setMenuItemText(R.id.yozo_ui_sub_menu_pg_start_font_size, String.valueOf(fontSize));
                performAction(124, (float)fontSize);
            },getDefaultFontSize());
            return;
        } else if (itemId == R.id.yozo_ui_sub_menu_pg_start_font_color) {
            // 使用记忆的字体颜色
            actionTag = 58;
            // Applies the remembered color without opening the picker.
            action = selectedFontColor;
        } else if (itemId == R.id.yozo_ui_sub_menu_pg_start_ver_align) {
            ShapeVerAlignPopupWindow popupWindow = new ShapeVerAlignPopupWindow(viewController.getActivity());
            popupWindow.showAsDropDown(item);
            return;
        } else {
            return;
        }

        performAction(actionTag, action);
    }

    @Override
    protected void onMenuItemDropDown(View anchor) {
        // Handles the drop-down arrows; the font-size branch reads action 52 inline, as
        // getDefaultFontSize does.
        int itemId = anchor.getId();
        if (itemId == R.id.yozo_ui_sub_menu_pg_start_font_name) {
            MenuUtils.showFontNamePopWindow(viewController.getActivity(), anchor, s -> setMenuItemText(R.id.yozo_ui_sub_menu_pg_start_font_name, s));
        } else if (itemId == R.id.yozo_ui_sub_menu_pg_start_font_size) {
            // Stays 0 when action 52 yields null, so the size popup then opens with 0.
            int fontSize = 0;
            Object[] actionValueFont = (Object[]) getActionValue(52);
            if (actionValueFont != null) {
                fontSize = (int) actionValueFont[0];
            }
            MenuUtils.showFontSizePopWindow(viewController.getActivity(), anchor, (fontSize1) -> {
                setMenuItemText(R.id.yozo_ui_sub_menu_pg_start_font_size, String.valueOf(fontSize1));
                performAction(124, (float)fontSize1);
            }, fontSize);
        } else if (itemId == R.id.yozo_ui_sub_menu_pg_start_font_color) {
            // The picker callback repaints the item and stores the color but performs no action;
            // the color is applied only by a later click on the item.
            FontColorPickPopWindow colorPickPopWindow = new FontColorPickPopWindow(viewController.activity);
            colorPickPopWindow.setmCallback(new FontColorPickPopWindow.UpdateFontColorCallback() {
                @Override
                public void updateFontColor(Integer color) {
                    setMenuItemColorAttr(R.id.yozo_ui_sub_menu_pg_start_font_color, color);
                    selectedFontColor = color;
                }
            });
            colorPickPopWindow.show(anchor);
        } else if (itemId == R.id.yozo_ui_sub_menu_pg_start_para_line_spacing) {
            // Same popup and refresh as the click path, anchored to the drop-down view.
            LineSpacePopWindow lineSpacePopWindow = new LineSpacePopWindow(viewController.activity, anchor);
            Object[] actionValue = (Object[]) getActionValue(52);
            if (actionValue != null) {
                originLineSpace = (Float) actionValue[10];
            }
            lineSpacePopWindow.setCallBack(() -> originLineSpace);
            //行距
            lineSpacePopWindow.show(anchor);
        }
    }

    @Override
    protected void onMenuGroupCheckedChanged(View v, int checkedId) {
        // Only the horizontal alignment group is handled; every other group is ignored.
        if (v.getId() == R.id.yozo_ui_sub_menu_pg_start_para_hor_align_group) {
            int actionTag = 0;
            Object parameter = null;

            // Each alignment item has its own action tag, plus the code 0 to 4 that setupState
            // maps back to the item, for example center sends tag 45 with 1.
            if (checkedId == R.id.yozo_ui_sub_menu_pg_start_para_hor_align_left) {
                actionTag = 46;
                parameter = 0;
            } else if (checkedId == R.id.yozo_ui_sub_menu_pg_start_para_hor_align_center) {
                actionTag = 45;
                parameter = 1;
            } else if (checkedId == R.id.yozo_ui_sub_menu_pg_start_para_hor_align_right) {
                actionTag = 47;
                parameter = 2;
            } else if (checkedId == R.id.yozo_ui_sub_menu_pg_start_para_hor_align_both) {
                actionTag = 48;
                parameter = 3;
            } else if (checkedId == R.id.yozo_ui_sub_menu_pg_start_para_hor_align_disperse) {
                actionTag = 562;
                parameter = 4;
            } else {
                // Unknown ids return, so no action with tag 0 is performed.
                return;
            }

            performAction(actionTag, parameter);

        }
    }

    /**
     * Returns the int at index 0 of action 52's array, or 0 when the array is null, which
     * setupState shows as an empty size.
     */
    private int getDefaultFontSize() {
        Object[] actionValue = (Object[]) getActionValue(52);
        if (actionValue != null) {
            return (int) actionValue[0];
        }
        return 0;
    }
}
