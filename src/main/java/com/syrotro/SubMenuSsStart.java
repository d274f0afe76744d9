/*
 * Drives the spreadsheet start submenu: each click, check change or drop-down on a menu item
 * either calls performAction with a numeric action code or opens a popup anchored at that item.
 * setupState refreshes the items from the document. It reads values back through getActionValue
 * according to the inherited editType, then updates the font name, size and style toggles, the
 * copy/cut/paste enablement, the number format label and the wrap checkbox. The last chosen font
 * and fill colors live in fields. A plain tap reapplies the stored color, the drop-down picks a
 * new one, and onAttached paints both onto their items. The status* methods switch whole groups of
 * items on or off using id arrays from resources, chosen by what kind of object is selected.
 */
package com.syrotro;

import android.content.res.TypedArray;
import android.view.View;
import android.widget.CheckBox;

import com.syrotro.office.ui.desk.R;
import com.syrotro.popwindow.CellBorderPopWindow;
import com.syrotro.popwindow.CellClearPopWindow;
import com.syrotro.popwindow.CellDeletePopWindow;
import com.syrotro.popwindow.CellFormatPopWindow;
import com.syrotro.popwindow.CellInsertPopWindow;
import com.syrotro.popwindow.CellMergePopWindow;
import com.syrotro.popwindow.ColorBasePopupwindow;
import com.syrotro.popwindow.FilterSortMenuPopWindow;
import com.syrotro.popwindow.FindSelectPopWindow;
import com.syrotro.popwindow.FormulaAutoSumPopWindow;
import com.syrotro.popwindow.NumberFormatInfoPopWindow;
import com.syrotro.popwindow.NumberFormatPopWindow;
import com.syrotro.popwindow.SSAlignmentPopWindow;
import com.syrotro.popwindow.TableStylePopWindow;
import com.syrotro.utils.MenuUtils;

import emo.format.CellBackground;
import emo.main.MainApp;
import emo.main.Utils;
import emo.main.YozoApplication;

import java.util.Vector;

public class SubMenuSsStart extends SsSubMenuAbstract {
    /**
     * Labels for the number format item, indexed by the format id that updateNumberFormat reads
     * from action 293. With ten entries, only ids 0 to 9 can be shown through
     * setDigitFormatTvValue.
     */
    protected String[] stringNumberFormat =
            {MainApp.getResourceString(R.string.yozo_ui_desk_popwindow_number_format_routine),
                    MainApp.getResourceString(R.string.yozo_ui_desk_popwindow_number_format_numerical_value),
                    MainApp.getResourceString(R.string.yozo_ui_desk_popwindow_number_format_currency),
                    MainApp.getResourceString(R.string.yozo_ui_desk_popwindow_number_format_accounting),
                    MainApp.getResourceString(R.string.yozo_ui_desk_popwindow_number_format_date),
                    MainApp.getResourceString(R.string.yozo_ui_desk_popwindow_number_format_time),
                    MainApp.getResourceString(R.string.yozo_ui_desk_popwindow_number_format_percentage),
                    MainApp.getResourceString(R.string.yozo_ui_desk_popwindow_number_format_fraction),
                    MainApp.getResourceString(R.string.yozo_ui_desk_popwindow_number_format_scientific_notation),
                    MainApp.getResourceString(R.string.yozo_ui_desk_popwindow_number_format_text)};
    /**
     * ARGB opaque black. It is sent with action 58 when the font color item is tapped directly,
     * and replaced whenever a color is chosen in the drop-down picker.
     */
    private int selectedFontColor = 0xFF000000;
    /**
     * Boxed so it can take the Integer handed to onColorClicked. It starts as opaque yellow and is
     * what a direct tap on the fill item applies.
     */
    private Integer selectedFillColor = 0xFFFFFF00;

    @Override
    protected int getLayoutResId() {
        return R.layout.yozo_ui_desk_sub_menu_ss_start;
    }

    @Override
    protected void onAttached() {
        // The base attach logic runs first, then both swatches are painted from the remembered
        // colors so they match what a direct tap would apply.
        super.onAttached();
        setMenuItemColorAttr(R.id.yozo_ui_sub_menu_ss_start_font_color, selectedFontColor);
        setMenuItemColorAttr(R.id.yozo_ui_sub_menu_ss_start_fill, selectedFillColor);
    }

    /**
     * Picks the label index in two steps. Action 295 is read as a Boolean flag, treated as false
     * when it returns null. Only when the flag is true is action 293 read as the index; otherwise
     * index 0, the first label, is used. Example: flag true and 293 returning 6 shows the seventh
     * label. An index of 10 or more leaves the label unchanged.
     */
    private void updateNumberFormat() {
        Object action = getActionValue(295);
        boolean isOne = false;
        if (action != null) {
            isOne = (Boolean) action;
        }

        int i = 0;
        if (isOne) {
            // Relies on action 293 returning an Integer whenever action 295 reports true; the
            // unboxing cast needs a non-null value.
            i = (Integer) getActionValue(293);
        }

        if (i < stringNumberFormat.length) {
            setDigitFormatTvValue(i);
        }
    }

    @Override
    protected void onMenuItemCheckedChanged(View view, boolean isChecked) {
        // Each style toggle forwards its new checked state unchanged to its own action code: bold
        // 53, italic 54, underline 57, strikeout 56 and wrap 286. Ids not listed here are ignored.
        int menuId = view.getId();
        if (menuId == R.id.yozo_ui_sub_menu_ss_start_font_bold) {
            performAction(53, isChecked);
        } else if (menuId == R.id.yozo_ui_sub_menu_ss_start_font_italic) {
            performAction(54, isChecked);
        } else if (menuId == R.id.yozo_ui_sub_menu_ss_start_font_underline) {
            performAction(57, isChecked);
        } else if (menuId == R.id.yozo_ui_sub_menu_ss_start_font_strickout) {
            performAction(56, isChecked);
        } else if (menuId == R.id.yozo_ui_sub_menu_ss_start_cell_auto_wrap) {
            performAction(286, isChecked);
        }
    }

    @Override
    protected void onMenuItemClicked(View view) {
        int menuId = view.getId();
        if (menuId == R.id.yozo_ui_sub_menu_ss_start_copy) {
            performAction(31, null);
        } else if (menuId == R.id.yozo_ui_sub_menu_ss_start_cut) {
            performAction(32, null);
        } else if (menuId == R.id.yozo_ui_sub_menu_ss_start_paste) {
            performAction(33, null);
        } else if (menuId == R.id.yozo_ui_sub_menu_ss_start_table_format) {

            // The horizontal offset is the item width minus Utils.dip2px(getContext(), 353). The
            // cell format, sort/filter and find/select popups below use 172 instead.
            TableStylePopWindow tableStylePopWindow = new TableStylePopWindow(viewController.activity, 1);
            tableStylePopWindow
                    .showAsDropDown(view, true, view.getWidth() - Utils.dip2px(getContext(), 353), 0);
        } else if (menuId == R.id.yozo_ui_sub_menu_ss_start_cell_format) {
            CellFormatPopWindow cellFormatPopWindow =
                    new CellFormatPopWindow(viewController.activity);
            cellFormatPopWindow.showAsDropDown(view,
                    true,
                    view.getWidth() - Utils.dip2px(getContext(), 172),
                    0);
        } else if (menuId == R.id.yozo_ui_sub_menu_ss_start_sort_filter) {
            FilterSortMenuPopWindow filterSortMenuPopWindow =
                    new FilterSortMenuPopWindow(viewController.activity);
            filterSortMenuPopWindow.showAsDropDown(view,
                    true,
                    view.getWidth() - Utils.dip2px(getContext(), 172),
                    0);
        } else if (menuId == R.id.yozo_ui_sub_menu_ss_start_search_select) {
            FindSelectPopWindow findSelectPopWindow =
                    new FindSelectPopWindow(viewController.activity);
            findSelectPopWindow.showAsDropDown(view,
                    true,
                    view.getWidth() - Utils.dip2px(getContext(), 172),
                    0);
        } else if (menuId == R.id.yozo_ui_sub_menu_ss_start_autosum) {
            // A plain tap on autosum applies SUM directly through action 283. The drop-down arrow
            // opens FormulaAutoSumPopWindow instead.
            performAction(283, "SUM");
        } else if (menuId == R.id.yozo_ui_sub_menu_ss_start_cell_accounting) {
            // The five number format shortcuts below each perform their own action(s) and then
            // make the same application-level call: action 431 with {3, -1, null}.
            performAction(204, null);
            YozoApplication.getInstance()
                    .performActionFromApplication(431, new Object[]{
                            3,
                            -1, null});
        } else if (menuId == R.id.yozo_ui_sub_menu_ss_start_cell_percentage) {
            performAction(209, 0);
            YozoApplication.getInstance()
                    .performActionFromApplication(431, new Object[]{
                            3,
                            -1, null});
        } else if (menuId == R.id.yozo_ui_sub_menu_ss_start_cell_thousands_separator) {
            // The thousands separator runs three actions in this order: 206 with true, 207 with 0,
            // then 205 with 2.
            performAction(206, true);
            performAction(207, 0);
            performAction(205, 2);
            YozoApplication.getInstance()
                    .performActionFromApplication(431, new Object[]{
                            3,
                            -1, null});
        } else if (menuId == R.id.yozo_ui_sub_menu_ss_start_cell_increase_decimal_number) {
            // Increase and reduce share action 218 and differ only in the step argument, +1 here
            // and -1 in the next branch.
            performAction(218, 1);
            YozoApplication.getInstance()
                    .performActionFromApplication(431, new Object[]{
                            3,
                            -1, null});
        } else if (menuId == R.id.yozo_ui_sub_menu_ss_start_cell_reduce_decimal_number) {
            performAction(218, -1);
            YozoApplication.getInstance()
                    .performActionFromApplication(431, new Object[]{
                            3,
                            -1, null});
        } else if (menuId == R.id.yozo_ui_sub_menu_ss_start_align) {
            // The alignment popup is told whether the selection is a shape (selected or being
            // edited) rather than cells.
            boolean isObject = editType == SelectType.SHAPE_SELECT ||
                    editType == SelectType.SHAPE_EDITING;
            SSAlignmentPopWindow alignmentPopWindow =
                    new SSAlignmentPopWindow(viewController.activity,isObject);
            alignmentPopWindow.showAsDropDown(view);
        } else if (menuId == R.id.yozo_ui_sub_menu_ss_start_font_color) {
            // Reapplies the remembered font color without opening any picker.
            performAction(58, selectedFontColor);
        } else if (menuId == R.id.yozo_ui_sub_menu_ss_start_fill) {
            // Fill uses action 233 for cells and charts, and switches to 84 when a shape is
            // selected or being edited, the same rule the fill picker uses.
            int action = 233;
            if (editType == SelectType.SHAPE_SELECT || editType == SelectType.SHAPE_EDITING) {
                action = 84;
            }
            performAction(action, selectedFillColor);
        } else if (menuId == R.id.yozo_ui_sub_menu_ss_start_cell_merge_center) {
            CellMergePopWindow cellMergePopWindow =
                    new CellMergePopWindow(viewController.activity);
            cellMergePopWindow.showAsDropDown(view);
        } else if (menuId == R.id.yozo_ui_sub_menu_ss_start_cell_border) {
            // The tag holds the border id last chosen in the border drop-down (see
            // onBorderSelected). Until a choice is made the tag is not an Integer, so id 1 is
            // applied.
            Object tag = view.getTag();
            int id = 1;
            if (tag instanceof Integer) {
                id = (Integer) tag;
            }
            performAction(142, id);
        } else if (menuId == R.id.yozo_ui_sub_menu_ss_start_cell_insert) {
            CellInsertPopWindow cellInsertPopWindow =
                    new CellInsertPopWindow(viewController.activity);
            cellInsertPopWindow.showAsDropDown(view);
        } else if (menuId == R.id.yozo_ui_sub_menu_ss_start_cell_delete) {
            CellDeletePopWindow cellDeletePopWindow =
                    new CellDeletePopWindow(viewController.activity);
            cellDeletePopWindow.showAsDropDown(view);
        } else if (menuId == R.id.yozo_ui_sub_menu_ss_start_clear) {
            CellClearPopWindow cellClearPopWindow =
                    new CellClearPopWindow(viewController.activity);
            cellClearPopWindow.showAsDropDown(view);
        } else if (menuId == R.id.yozo_ui_sub_menu_ss_start_font_size_decrease || menuId ==R.id.yozo_ui_sub_menu_ss_start_font_size_increase) {
            // Both the decrease and increase buttons go to reviseFontSize, which tells them apart
            // by the view id.
            reviseFontSize(menuId );
        } else if (menuId == R.id.yozo_ui_sub_menu_ss_start_font_name) {
            // 字体名称选择
            MenuUtils.showFontNamePopWindow(viewController.getActivity(), view, fontName -> {
                // For a chart the name is applied with action 165. In other modes the callback
                // only updates the item's text and performs no action.
                if (editType == SelectType.CHART) {
                    performAction(165, fontName);
                } else {
                    setMenuItemText(R.id.yozo_ui_sub_menu_ss_start_font_name, fontName);
                }
            });
        } else if (menuId == R.id.yozo_ui_sub_menu_ss_start_font_size) {
            // 字体大小
            MenuUtils.showFontSizePopWindow(viewController.getActivity(), view, fontSize -> {
                // The label shows the picked size, which is then applied as a float: action 164
                // for charts, 124 otherwise. getOriginFontSize supplies the popup's starting
                // value.
                setMenuItemText(R.id.yozo_ui_sub_menu_ss_start_font_size, String.valueOf(fontSize));
                performAction(editType == SelectType.CHART ? 164 : 124, (float) fontSize);
            }, getOriginFontSize());
        } else if (menuId == R.id.yozo_ui_sub_menu_ss_start_cell_number_format) {
            NumberFormatPopWindow numberFormatPopWindow =
                    new NumberFormatPopWindow(viewController.activity);
            numberFormatPopWindow.showAsDropDown(view);
        }
    }

    /**
     * Cut and copy depend on the selection type only while a cell or shape is being edited.
     * mainType 0x01 enables them only for subType 0x02, mainType 0x0c disables both, and any other
     * mainType enables both. Example: editing with mainType 1 and subType 3 disables cut and copy.
     * Outside editing both stay enabled, and paste always follows action 33.
     */
    private void setCopyPasteStatus(int mainType, int subType) {
        // Requires getActionValue(33) to return a non-null Boolean, since the cast unboxes it.
        boolean enablePaste = (Boolean) getActionValue(33);
        boolean enableCopy;
        boolean enableCut;
        if (editType == SelectType.CELL_EDITING || editType == SelectType.SHAPE_EDITING) {
            if (mainType == 0x01) {
                enableCut = subType == 0x02;
                enableCopy = subType == 0x02;
            } else if (mainType == 0x0c) {
                enableCut = false;
                enableCopy = false;
            } else {
                enableCut = true;
                enableCopy = true;
            }
        } else {
            enableCut = true;
            enableCopy = true;
        }
        setMenuItemEnabled(R.id.yozo_ui_sub_menu_ss_start_cut,
                enableCut);
        setMenuItemEnabled(R.id.yozo_ui_sub_menu_ss_start_copy,
                enableCopy);
        setMenuItemEnabled(R.id.yozo_ui_sub_menu_ss_start_paste,
                enablePaste);
    }

    @Override
    protected void onMenuItemDropDown(View view) {
        int menuId = view.getId();
        if (menuId == R.id.yozo_ui_sub_menu_ss_start_cell_border) {
            CellBorderPopWindow cellBorderPopWindow =
                    new CellBorderPopWindow(viewController.activity);
            // When a border is chosen, the menu icon is swapped for the matching entry of the
            // border icon array, and the id is stored in the view tag. A later plain tap then
            // applies the same border through action 142.
            cellBorderPopWindow.setCallBack(new CellBorderPopWindow.CallBack() {
                @Override
                public void onBorderSelected(int borderId) {
                    TypedArray iconArray = getResources().obtainTypedArray(
                            R.array.yozo_ui_desk_popwindow_cell_border_group);
                    setMenuItemIcon(R.id.yozo_ui_sub_menu_ss_start_cell_border,
                            getResources().getDrawable(iconArray.getResourceId(borderId, 0),
                                                       null));
                    // The TypedArray is recycled only after getResourceId has been read from it;
                    // reading it after recycle is not allowed.
                    iconArray.recycle();
                    view.setTag(borderId);
                }
            });
            cellBorderPopWindow.showAsDropDown(view);
        } else if (menuId == R.id.yozo_ui_sub_menu_ss_start_autosum) {
            FormulaAutoSumPopWindow formulaAutoSumPopWindow =
                    new FormulaAutoSumPopWindow(viewController.activity);
            formulaAutoSumPopWindow.showAsDropDown(view);
        } else if (menuId == R.id.yozo_ui_sub_menu_ss_start_cell_accounting) {
            NumberFormatInfoPopWindow numberFormatInfoPopWindow =
                    new NumberFormatInfoPopWindow(viewController.activity,
                            7);
            numberFormatInfoPopWindow.showAsDropDown(view);
        } else if (menuId == R.id.yozo_ui_sub_menu_ss_start_font_color) {
            // Font color picker: the gradient layout is hidden, the standard and automatic layouts
            // are shown, and no-fill is not offered.
            ColorBasePopupwindow colorBasePopupwindow = new ColorBasePopupwindow(viewController.getActivity()) {
                @Override
                protected boolean isShowGradientLayout() {
                    return false;
                }

                @Override
                protected boolean isShowStandardLayout() {
                    return true;
                }

                @Override
                protected boolean isShowAutoLayout() {
                    return true;
                }

                @Override
                public void onColorPicked(float alpha, int color) {
                    // the picked color is always applied fully opaque
                    color &= 0x00ffffff;
                    // Example: a picked 0x80123456 becomes 0x00123456 after the mask and
                    // 0xFF123456 after the OR.
                    color |= 0xff000000;
                    // Remembered so the next direct tap on the item reapplies this color with
                    // action 58.
                    selectedFontColor = color;
                    setMenuItemColorAttr(R.id.yozo_ui_sub_menu_ss_start_font_color, color);
                    performAction(58, color);
                    dismiss();
                }

                @Override
                protected void onColorClicked(Integer color) {
                    // Swatch clicks store and apply the Integer as given, without the alpha
                    // forcing done in onColorPicked.
                    selectedFontColor = color;
                    setMenuItemColorAttr(R.id.yozo_ui_sub_menu_ss_start_font_color, color);
                    performAction(58, color);
                    dismiss();
                }

                @Override
                protected Integer getInitColor() {
                    // Element 2 of the vector from action 290 is taken as the current font color.
                    // setupState reads other positions of the same vector. Returns null when no
                    // vector is available.
                    Vector fontvector = (Vector) getActionValue(290);
                    if (fontvector != null) {
                        return (Integer)fontvector.get(2);
                    }
                    return null;
                }

                @Override
                protected boolean isShowNofill() {
                    return false;
                }
            };
            colorBasePopupwindow.show(view);
        } else if (menuId == R.id.yozo_ui_sub_menu_ss_start_fill) {
            // Fill picker: the automatic layout is hidden and no-fill is offered, unlike the font
            // color picker.
            ColorBasePopupwindow colorBasePopupwindow = new ColorBasePopupwindow(viewController.getActivity()) {
                @Override
                protected boolean isShowGradientLayout() {
                    return false;
                }

                @Override
                protected boolean isShowStandardLayout() {
                    return true;
                }

                @Override
                protected boolean isShowAutoLayout() {
                    return false;
                }

                @Override
                public void onColorPicked(float alpha, int color) {
                    // the picked color is always applied fully opaque
                    color &= 0x00ffffff;
                    color |= 0xff000000;
                    selectedFillColor = color;
                    setMenuItemColorAttr(R.id.yozo_ui_sub_menu_ss_start_fill, color);
                    // The action is chosen again at pick time, so a change in editType while the
                    // picker is open is respected.
                    performAction(editType == SelectType.SHAPE_SELECT
                            || editType == SelectType.SHAPE_EDITING ? 84 : 233, color);
                    dismiss();
                }

                @Override
                protected void onColorClicked(Integer color) {
                    selectedFillColor = color;
                    setMenuItemColorAttr(R.id.yozo_ui_sub_menu_ss_start_fill, color);
                    int temp = editType == SelectType.SHAPE_SELECT
                            || editType == SelectType.SHAPE_EDITING ? 84 : 233;
                    // Only an Integer equal to 0xffffff is turned into null, and only for the cell
                    // action. selectedFillColor was assigned above, so it keeps the original
                    // value.
                    if (temp == 233) {
                        // white on a cell means no background color
                        if (color == 0xffffff) {
                            color = null;
                        }
                    }
                    performAction(temp, color);
                    dismiss();
                }

                @Override
                protected Integer getInitColor() {
                    // For shapes the current fill comes from action 84. For cells, a missing
                    // CellBackground gives white 0xffffff, and noFill or a null color gives null.
                    // Otherwise the stored color is returned.
                    if (editType == SelectType.SHAPE_SELECT || editType == SelectType.SHAPE_EDITING) {
                        return (Integer)getActionValue(84);
                    }
                    CellBackground getCellBackd = (CellBackground)getActionValue(233);
                    if (getCellBackd == null) {
                        return 0xffffff;
                    } else {
                        if (getCellBackd.noFill || getCellBackd.color == null){
                            return null;
                        } else {
                            return getCellBackd.color;
                        }
                    }
                }

                @Override
                protected boolean isShowNofill() {
                    return true;
                }
            };
            colorBasePopupwindow.show(view);
        } else {
            // Font name, font size and number format items open the same popups from their
            // drop-down as from a plain click.
            if (menuId == R.id.yozo_ui_sub_menu_ss_start_font_name) {
                // 字体名称选择
                MenuUtils.showFontNamePopWindow(viewController.getActivity(), view, fontName -> {
                    if (editType == SelectType.CHART) {
                        performAction(165, fontName);
                    } else {
                        setMenuItemText(R.id.yozo_ui_sub_menu_ss_start_font_name, fontName);
                    }
                });
            } else if (menuId == R.id.yozo_ui_sub_menu_ss_start_font_size) {
                // 字体大小
                MenuUtils.showFontSizePopWindow(viewController.getActivity(), view, fontSize -> {
                    setMenuItemText(R.id.yozo_ui_sub_menu_ss_start_font_size, String.valueOf(fontSize));
                    performAction(editType == SelectType.CHART ? 164 : 124, (float) fontSize);
                }, getOriginFontSize());
            } else if (menuId == R.id.yozo_ui_sub_menu_ss_start_cell_number_format) {
                NumberFormatPopWindow numberFormatPopWindow =
                        new NumberFormatPopWindow(viewController.activity);
                numberFormatPopWindow.showAsDropDown(view);
            }
        }

    }

    @Override
    void statusSelectPicture() {
        // The disable set is applied before the enable set.
        setWidgetStatus(R.array.yozo_ui_desk_ss_menu_start_status_disable_in_picture_selected,
                false);
        setWidgetStatus(R.array.yozo_ui_desk_ss_menu_start_status_enable_in_picture_selected,
                true);
    }

    /**
     * 选中了形状
     *
     * @param isTextBox         是否是文本框
     * @param is_insert_textbox 是否正在往文本框中插入内容
     */
    @Override
    void statusSelectShape(boolean isTextBox, boolean is_insert_textbox) {
        // A text box, or text being inserted into a shape, switches to the textbox-specific enable
        // and disable arrays instead of the plain shape arrays.
        boolean enable = isTextBox || is_insert_textbox;
        int enableResId =
                R.array.yozo_ui_desk_ss_menu_start_status_enable_in_shape_selected;
        int disableResId =
                R.array.yozo_ui_desk_ss_menu_start_status_disable_in_shape_selected;
        if (enable) {
            enableResId =
                    R.array.yozo_ui_desk_ss_menu_start_status_enable_in_shape_textbox_selected;
            disableResId =
                    R.array.yozo_ui_desk_ss_menu_start_status_disable_in_shape_textbox_selected;
        }
        setWidgetStatus(disableResId, false);
        setWidgetStatus(enableResId, true);
    }

    @Override
    void statusSelectLine() {
        // A selected line turns off every item listed in the disable-all array.
        setWidgetStatus(R.array.yozo_ui_desk_ss_menu_start_status_disable_all, false);
    }

    @Override
    void statusSelectChart(boolean isInTextBox) {
        // Inside a chart text box, the chart disable list is turned off and then the chart enable
        // list is turned on. Otherwise the disable-all array is passed with false, so nothing is
        // enabled.
        int enableResId;
        boolean enable = false;
        if (isInTextBox) {
            enable = true;
            setWidgetStatus(
                    R.array.yozo_ui_desk_ss_menu_start_status_disable_in_chart_selected,
                    false);
            enableResId =
                    R.array.yozo_ui_desk_ss_menu_start_status_enable_in_chart_selected;
        } else {
            enableResId =
                    R.array.yozo_ui_desk_ss_menu_start_status_disable_all;
        }
        setWidgetStatus(enableResId, enable);
    }

    @Override
    void statusSelectCell(boolean isInput) {
        int enableResId;

        // While typing in a cell, the editing disable list is turned off before the editing enable
        // list is turned on. A merely selected cell only turns on its own list and disables
        // nothing.
        if (isInput) {
            //inputing
            setWidgetStatus(
                    R.array.yozo_ui_desk_ss_menu_start_status_disable_in_cell_editing,
                    false);
            enableResId =
                    R.array.yozo_ui_desk_ss_menu_start_status_enable_in_cell_editing;
        } else {
            //selected cell
            enableResId =
                    R.array.yozo_ui_desk_ss_menu_start_status_enable_in_cell_selected;
        }
        setWidgetStatus(enableResId, true);
    }

    /**
     * Returns 5 when no font data is available. In cell editing and for shapes it reads element 0
     * of the array from action 52. Otherwise it reads element 0 of the vector from action 290
     * through Number.intValue, so any numeric type in that slot is accepted.
     */
    protected int getOriginFontSize() {
        int  fontSize = 5;
        if (editType == SelectType.CELL_EDITING || editType == SelectType.SHAPE_EDITING || editType == SelectType.SHAPE_SELECT) {
            Object[] fontvector = (Object[]) getActionValue(52);
            if (fontvector != null) {
                fontSize = (Integer)fontvector[0];
            }
        } else {
            Vector tempvector =(Vector)getActionValue(290);
            if (tempvector != null) {
                fontSize = ((Number)tempvector.get(0)).intValue();
            }
        }
        return fontSize;
    }

    /**
     * Shapes with font data delegate to action 627 with true for increase and false for decrease,
     * and return. Other cases step by one within 5 to 72, then apply action 124 and update the
     * label. Example: 12 and decrease gives 11 (action 124 with 11.0f, label "11"); 72 and
     * increase does nothing. If action 52 returns null the size stays 0, so decrease does nothing
     * and increase applies 1.
     */
    protected void reviseFontSize(int viewId) {
        int  fontSize = 0;
        if (editType == SelectType.CELL_EDITING || editType == SelectType.SHAPE_EDITING || editType == SelectType.SHAPE_SELECT) {
            Object[] fontvector = (Object[]) getActionValue(52);
            if (fontvector != null) {
                fontSize = (Integer)fontvector[0];
                if (editType == SelectType.SHAPE_EDITING || editType == SelectType.SHAPE_SELECT) {
                    performAction(627, viewId == R.id.yozo_ui_sub_menu_ss_start_font_size_increase);
                    return;
                }
            }
        } else {
            Vector tempvector =(Vector)getActionValue(290);
            if (tempvector != null) {
                fontSize = ((Number)tempvector.get(0)).intValue();
            }
        }
        if (viewId == R.id.yozo_ui_sub_menu_ss_start_font_size_decrease ) {
            if (fontSize <= 5) {
                return;
            }
            fontSize--;
        } else {
            if (fontSize >= 72) {
                return;
            }
            fontSize++;
        }
        performAction(124, (float) fontSize);
        setMenuItemText(R.id.yozo_ui_sub_menu_ss_start_font_size,Integer.toString(fontSize));
    }

    /**
     * formatID must be a valid index into stringNumberFormat; updateNumberFormat checks the upper
     * bound before calling.
     */
    protected void setDigitFormatTvValue(int formatID) {
        setMenuItemText(R.id.yozo_ui_sub_menu_ss_start_cell_number_format,
                stringNumberFormat[formatID]);
    }

    /**
     * Group check changes have no effect in this submenu.
     */
    @Override
    protected void onMenuGroupCheckedChanged(View view, int checkedId) {

    }

    @Override
    protected void setupState() {
        super.setupState();

        setCopyPasteStatus(getSelectMainType(), getSelectSubType());
        if (editType == SelectType.OTHERS) {
            return;
        }

        if (editType == SelectType.CHART) {
            String fontName = (String) getActionValue(165);
            // Requires action 164 to return a non-null Integer for charts.
            int fontSize = (Integer)getActionValue(164);
            setMenuItemText(R.id.yozo_ui_sub_menu_ss_start_font_name, fontName);
            setMenuItemText(R.id.yozo_ui_sub_menu_ss_start_font_size, Integer.toString(fontSize));
            return;
        }

        if (editType == SelectType.CELL_EDITING || editType == SelectType.SHAPE_EDITING
                || editType == SelectType.SHAPE_SELECT) {
            // Array layout used here: 0 size, 1 name, 3 to 6 bold, italic, underline and strikeout
            // Booleans. Element 2 is not read.
            Object[] fontvector = (Object[]) getActionValue(52);
            if (fontvector != null) {
                int fontSize = (Integer)fontvector[0];
                String fontSizes = "";
                // A size of zero or less is shown as an empty label instead of a number.
                if (fontSize > 0) {
                    fontSizes = Integer.toString(fontSize);
                }
                String fontName = (String)fontvector[1];

                boolean isBold = (Boolean)fontvector[3];
                boolean isItalic = (Boolean)fontvector[4];
                boolean isUnderLine = (Boolean)fontvector[5];
                boolean strikeLine = (Boolean)fontvector[6];

                setMenuItemText(R.id.yozo_ui_sub_menu_ss_start_font_name,fontName);
                setMenuItemText(R.id.yozo_ui_sub_menu_ss_start_font_size,fontSizes);
                setMenuItemChecked(R.id.yozo_ui_sub_menu_ss_start_font_bold,isBold);
                setMenuItemChecked(R.id.yozo_ui_sub_menu_ss_start_font_italic,isItalic);
                setMenuItemChecked(R.id.yozo_ui_sub_menu_ss_start_font_underline,isUnderLine);
                setMenuItemChecked(R.id.yozo_ui_sub_menu_ss_start_font_strickout,strikeLine);

            }
            return;
        } else {
            Vector tempvector = (Vector)getActionValue(290);
            if (tempvector != null) {
                // Vector layout used here: 0 size, 1 name, 7 bold and 8 italic, with underline and
                // strikeout each built from a pair of slots below.
                int fontSize = ((Number)tempvector.get(0)).intValue();
                String fontName = (String)tempvector.get(1);
                boolean fontStyleBold = (Boolean)tempvector.get(7);
                boolean fontStyleItalic = (Boolean)tempvector.get(8);

                // Underline is checked only when slot 12 is positive and slot 11 is true. Example:
                // 12 holding 1 and 11 false leaves it unchecked.
                boolean isLine = ((Integer)tempvector.get(12)) > 0;
                isLine &=(Boolean)tempvector.get(11);

                // Strikeout follows the same rule with slot 10 as the count and slot 9 as the
                // flag.
                boolean isStrike = ((Integer)tempvector.get(10)) > 0;
                isStrike &=(Boolean)tempvector.get(9);

                setMenuItemText(R.id.yozo_ui_sub_menu_ss_start_font_name, fontName);
                setMenuItemText(R.id.yozo_ui_sub_menu_ss_start_font_size,
                        Integer.toString(fontSize));
                setMenuItemChecked(R.id.yozo_ui_sub_menu_ss_start_font_bold,fontStyleBold);
                setMenuItemChecked(R.id.yozo_ui_sub_menu_ss_start_font_italic,fontStyleItalic);
                setMenuItemChecked(R.id.yozo_ui_sub_menu_ss_start_font_underline,isLine);
                setMenuItemChecked(R.id.yozo_ui_sub_menu_ss_start_font_strickout,isStrike);

            }
            if (editType == SelectType.SHAPE_SELECT) {
                return;
            }
        }

        updateNumberFormat();
        // Requires action 286 to return a non-null Boolean. The wrap item is updated by casting
        // its view to CheckBox, so the layout must define that item as a CheckBox.
        boolean isWrapRow = (Boolean)getActionValue(286);
        ((CheckBox) getMenuItemView(
                R.id.yozo_ui_sub_menu_ss_start_cell_auto_wrap)).setChecked(isWrapRow);
    }
}
