/*
 * Drives the word-processor start submenu by turning each click, toggle, group check or drop-down
 * on its items into a numeric action sent through performAction, or into a popup window.
 * setupState reads action values back to enable, check and label the same items. Three fields
 * carry state between calls: the font color and highlight color picked in the drop-down popups,
 * which a plain click on those items later applies, and the line spacing read just before the
 * line-spacing popup opens, which that popup gets back through its callback. Action value 42
 * supplies the quick-style names in both onViewCreated and setupState.
 */
package com.syrotro;

import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syrotro.architecture.DeviceInfo;
import com.syrotro.office.ui.desk.R;
import com.syrotro.popwindow.BulletNumberPopWindow;
import com.syrotro.popwindow.ColorHighlightPopWindow;
import com.syrotro.popwindow.FontColorPickPopWindow;
import com.syrotro.popwindow.LineSpacePopWindow;
import com.syrotro.popwindow.SelectPopupWindow;
import com.syrotro.popwindow.SeparateColumnPopWindow;
import com.syrotro.popwindow.ShapeVerAlignPopupWindow;
import com.syrotro.popwindow.WPParaTextStylePopWindow;
import com.syrotro.utils.MenuUtils;
import com.syrotro.widget.MenuGroupItemAdapterStyledText;

import emo.doc.style.StyleFont;
import emo.doc.style.TextStyle;
import emo.system.SystemContext;
import emo.wp.model.style.ClipContent;

import java.util.HashMap;

public class SubMenuWpStart extends SubMenuAbstract {

    private static final String TAG = SubMenuWpStart.class.getSimpleName();
    /**
     * Font color sent on a plain click of the font-color item; starts black and is replaced only
     * by the FontColorPickPopWindow callback.
     */
    private Integer selectedFontColor = Color.BLACK;
    /**
     * Highlight color; null until onViewCreated sets it from the first entry of the highlight
     * color array, then replaced by the highlight popup callback.
     */
    private Integer selectedFontHighlight = null;
    /**
     * Boxed so it stays null when action value 52 was null at every line-spacing open; the popup
     * callback returns whatever it holds.
     */
    private Float originLineSpace;

    @Override
    protected int getLayoutResId() {
        return R.layout.yozo_ui_desk_sub_menu_wp_start;
    }

    /**
     * Reads slot 0 of the action 52 array, the size slot in setupState's index comment, and falls
     * back to 0 when the array is null, so the size popup opens with 0 as its preset.
     */
    private int getDefaultFontSize() {
        Object[] objects = (Object[]) getActionValue(52);
        if (objects != null) {
            return (int) objects[0];
        } else {
            return 0;
        }
    }

    /**
     * Only the horizontal alignment group is handled, and an unmatched checkedId sends nothing.
     * The action codes do not follow the order of setupState's switch: center sends 45 while left
     * sends 46.
     */
    @Override
    protected void onMenuGroupCheckedChanged(View group, int checkedId) {
        int id = group.getId();
        if (id == R.id.yozo_ui_sub_menu_wp_start_para_hor_align_group) {
            if (checkedId == R.id.yozo_ui_sub_menu_wp_start_para_hor_align_left) {
                performAction(46, 1);
            } else if (checkedId == R.id.yozo_ui_sub_menu_wp_start_para_hor_align_right) {
                performAction(47, 1);
            } else if (checkedId == R.id.yozo_ui_sub_menu_wp_start_para_hor_align_both) {
                performAction(48, 1);
            } else if (checkedId == R.id.yozo_ui_sub_menu_wp_start_para_hor_align_center) {
                performAction(45, 1);
            } else if (checkedId == R.id.yozo_ui_sub_menu_wp_start_para_hor_align_disperse) {
                performAction(562, 1);
            }
        }
    }

    /**
     * position indexes the full style name array from action value 42, so it must match the order
     * the list was filled in onViewCreated; nothing happens when that value is null.
     */
    @Override
    protected void onMenuGroupItemChecked(View group, int position) {
        int id = group.getId();
        if (id == R.id.yozo_ui_sub_menu_wp_start_para_text_style_group) {
            ClipContent clipContent = (ClipContent) getActionValue(42);
            if (clipContent != null) {
                String styleName = clipContent.getStyleNames()[position];
                performAction(61, styleName);
            }
        }
    }

    /**
     * The new checked state is the action argument, so the same code both sets and clears each
     * font attribute.
     */
    @Override
    protected void onMenuItemCheckedChanged(View view, boolean isChecked) {
        int id = view.getId();
        if (id == R.id.yozo_ui_sub_menu_wp_start_font_bold) {
            performAction(53, isChecked);
        } else if (id == R.id.yozo_ui_sub_menu_wp_start_font_italic) {
            performAction(54, isChecked);
        } else if (id == R.id.yozo_ui_sub_menu_wp_start_font_underline) {
            performAction(57, isChecked);
        } else if (id == R.id.yozo_ui_sub_menu_wp_start_font_strickout) {
            performAction(56, isChecked);
        }
    }

    /**
     * A click on the font color or highlight item applies the stored color without a picker; only
     * the drop-down arrow in onMenuItemDropDown opens one.
     */
    @Override
    protected void onMenuItemClicked(View view) {
        int id = view.getId();
        if (id == R.id.yozo_ui_sub_menu_wp_start_copy) {
            performAction(535, null);
        } else if (id == R.id.yozo_ui_sub_menu_wp_start_cut) {
            performAction(537, null);
        } else if (id == R.id.yozo_ui_sub_menu_wp_start_paste) {
            performAction(536, null);
        } else if (id == R.id.yozo_ui_sub_menu_wp_start_font_name) {
            // The chosen name only updates the item label here; no action is sent with it in this
            // class.
            MenuUtils.showFontNamePopWindow(viewController.getActivity(), view, (name) -> {
                setMenuItemText(R.id.yozo_ui_sub_menu_wp_start_font_name, name);
            });
        } else if (id == R.id.yozo_ui_sub_menu_wp_start_font_size) {
            MenuUtils.showFontSizePopWindow(viewController.getActivity(), view, (size) -> {
                setMenuItemText(R.id.yozo_ui_sub_menu_wp_start_font_size, String.valueOf(size));
                // The picked size goes to action 124 as a float, so picking 12 shows "12" and
                // sends 12.0f.
                performAction(124, (float) size);
            }, getDefaultFontSize());
        } else if (id == R.id.yozo_ui_sub_menu_wp_start_font_size_increase || id == R.id.yozo_ui_sub_menu_wp_start_font_size_decrease) {
            // Both step buttons share action 627, with true for the increase button and false for
            // decrease.
            boolean isIncrease = id == R.id.yozo_ui_sub_menu_wp_start_font_size_increase;
            performAction(627, isIncrease);
        } else if (id == R.id.yozo_ui_sub_menu_wp_start_font_clear_attr) {
            performAction(62, null);
        } else if (id == R.id.yozo_ui_sub_menu_wp_start_item_bullets) {
            // The pattern from action 59 may be null; the second constructor argument is 0 for the
            // bullets item and 1 for the numbers item.
            Integer itemPattern = (Integer) getActionValue(59);
            BulletNumberPopWindow popWindow = new BulletNumberPopWindow(viewController.activity, 0, itemPattern);
            popWindow.show(view);
        } else if (id == R.id.yozo_ui_sub_menu_wp_start_item_numbers) {
            Integer itemPattern = (Integer) getActionValue(59);
            BulletNumberPopWindow popWindow = new BulletNumberPopWindow(viewController.activity, 1, itemPattern);
            popWindow.show(view);
        } else if (id == R.id.yozo_ui_sub_menu_wp_start_indent_decrease) {
            performAction(380, null);
        } else if (id == R.id.yozo_ui_sub_menu_wp_start_indent_increase) {
            performAction(381, null);
        } else if (id == R.id.yozo_ui_sub_menu_wp_start_select) {
            SelectPopupWindow selectPopupWindow = new SelectPopupWindow(viewController.activity, view);
            selectPopupWindow.showAsDropDown(view);
        } else if (id == R.id.yozo_ui_sub_menu_wp_start_para_line_spacing) {
            LineSpacePopWindow lineSpacePopWindow = new LineSpacePopWindow(viewController.activity, view);
            // Refreshes originLineSpace from slot 10 of the action 52 array; when the array is
            // null the earlier value is kept, which is null on a first open.
            Object[] objects = (Object[]) getActionValue(52);
            if (objects != null) {
                originLineSpace = (Float) objects[10];
            }
            // The lambda reads the field each time it runs rather than a copy taken now.
            lineSpacePopWindow.setCallBack(() -> {
                return originLineSpace;
            });
            lineSpacePopWindow.show(view);
        } else if (id == R.id.yozo_ui_sub_menu_wp_start_columns) {
            new SeparateColumnPopWindow(viewController.activity).show(view);
        } else if (id == R.id.yozo_ui_sub_menu_wp_start_find_replace) {
            viewController.getActivity().showFindLayout();
        } else if (id == R.id.yozo_ui_sub_menu_wp_start_font_color) {
            performAction(58, selectedFontColor);
        } else if (id == R.id.yozo_ui_sub_menu_wp_start_font_highlight) {
            // With no stored highlight the action gets -1; otherwise it gets the stored color int.
            int color = -1;
            if (selectedFontHighlight != null) {
                color = selectedFontHighlight;
            }
            performAction(493, color);
        } else if (id == R.id.yozo_ui_sub_menu_wp_start_ver_align) {
            ShapeVerAlignPopupWindow popWindow = new ShapeVerAlignPopupWindow(viewController.getActivity());
            popWindow.showAsDropDown(view);
        }
    }

    @Override
    protected void onMenuItemDropDown(View view) {
        int id = view.getId();
        if (id == R.id.yozo_ui_sub_menu_wp_start_font_name) {
            MenuUtils.showFontNamePopWindow(viewController.getActivity(), view, (name) -> {
                setMenuItemText(R.id.yozo_ui_sub_menu_wp_start_font_name, name);
            });
        } else if (id == R.id.yozo_ui_sub_menu_wp_start_font_size) {
            // Same preset as getDefaultFontSize: slot 0 of the action 52 array, or 0 when it is
            // null.
            Object[] objects = (Object[]) getActionValue(52);
            int size = 0;
            if (objects != null) {
                size = (int) objects[0];
            }
            MenuUtils.showFontSizePopWindow(viewController.getActivity(), view, (integer) -> {
                setMenuItemText(R.id.yozo_ui_sub_menu_wp_start_font_size, String.valueOf(integer));
                performAction(124, (float) integer);
            }, size);
        } else if (id == R.id.yozo_ui_sub_menu_wp_start_font_highlight) {
            ColorHighlightPopWindow window = new ColorHighlightPopWindow(viewController.activity);
            window.setmUpdateViewCallback(new ColorHighlightPopWindow.UpdateViewCallback() {
                @Override
                public void updateHighColor(Integer color) {
                    // Storing the picked color here is what later plain clicks of the highlight
                    // item send.
                    setMenuItemColorAttr(R.id.yozo_ui_sub_menu_wp_start_font_highlight, color);
                    SubMenuWpStart.this.selectedFontHighlight = color;
                }
            });
            window.showAsDropDown(view);
        } else if (id == R.id.yozo_ui_sub_menu_wp_start_font_color) {
            FontColorPickPopWindow window = new FontColorPickPopWindow(viewController.activity);
            window.setmCallback(new FontColorPickPopWindow.UpdateFontColorCallback() {
                @Override
                public void updateFontColor(Integer color) {
                    setMenuItemColorAttr(R.id.yozo_ui_sub_menu_wp_start_font_color, color);
                    SubMenuWpStart.this.selectedFontColor = color;
                }
            });
            window.show(view);
        } else if (id == R.id.yozo_ui_sub_menu_wp_start_para_text_style_group) {
            new WPParaTextStylePopWindow(viewController.activity).showAsDropDown(view);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The TypedArray is recycled once read; 0xFFFFFF00 is used only when the first array entry
        // has no color.
        TypedArray colors = getContext().getResources().obtainTypedArray(R.array.yozo_ui_desk_popupwindow_highlight_color_all);
        selectedFontHighlight = colors.getColor(0, 0xFFFFFF00);
        colors.recycle();
        setMenuItemColorAttr(R.id.yozo_ui_sub_menu_wp_start_font_highlight, selectedFontHighlight);
        setMenuItemColorAttr(R.id.yozo_ui_sub_menu_wp_start_font_color, selectedFontColor);
        // Copy and cut start disabled; setupState can enable them from the state map, but only on
        // device type 1.
        setMenuItemEnabled(R.id.yozo_ui_sub_menu_wp_start_copy, false);
        setMenuItemEnabled(R.id.yozo_ui_sub_menu_wp_start_cut, false);

        //设置快速样式数据
        ClipContent clipContent = (ClipContent) getActionValue(42);

        // Without action value 42 the quick-style list gets no data source.
        if (clipContent != null) {

            String[] texts = clipContent.getStyleNames();

            HashMap<String, TextStyle> styleMap;
            styleMap = clipContent.getStyleMap();
            setGroupMenuItemData(R.id.yozo_ui_sub_menu_wp_start_para_style, new MenuGroupItemAdapterStyledText.GetDataCallbackStyledText() {
                @Override
                public int getItemCount() {
                    // At most four styles are shown, so ten names give four rows and two names
                    // give two.
                    return Math.min(texts.length, 4);
                }

                @Override
                public StyleFont getItemFont(int position) {
                    // The map lookup result is dereferenced, so each of the first four names needs
                    // an entry in the style map.
                    return styleMap.get(texts[position]).getFont();
                }

                @Override
                public String getItemText(int position) {
                    return texts[position];
                }
            });
        }
    }

    /**
     * Re-reads editor state and applies it to the items: paste and the state map set enabled
     * flags, then action 52 sets font labels, toggles and alignment, and action 42 selects the
     * current quick style.
     */
    @Override
    protected void setupState() {
        // The paste flag is read every time but applied only on device type 1.
        boolean canPaste = (boolean) getActionValue(33);
        if (1 == DeviceInfo.getCurrentDeviceType()) {
            setMenuItemEnabled(R.id.yozo_ui_sub_menu_wp_start_paste, canPaste);
        }
        // When the map is empty no enabled flag below changes; bullets and numbers share key 967,
        // so they are always enabled or disabled together.
        HashMap<Integer, Boolean> map = (HashMap<Integer, Boolean>) getActionValue(626);

        if (map.size() > 0) {
            setMenuItemEnabled(R.id.yozo_ui_sub_menu_wp_start_font_bold, map.get(961));
            setMenuItemEnabled(R.id.yozo_ui_sub_menu_wp_start_font_italic, map.get(962));
            setMenuItemEnabled(R.id.yozo_ui_sub_menu_wp_start_font_underline, map.get(963));
            setMenuItemEnabled(R.id.yozo_ui_sub_menu_wp_start_font_strickout, map.get(964));

            setMenuItemEnabled(R.id.yozo_ui_sub_menu_wp_start_font_name, map.get(956));
            setMenuItemEnabled(R.id.yozo_ui_sub_menu_wp_start_font_size, map.get(957));
            setMenuItemEnabled(R.id.yozo_ui_sub_menu_wp_start_font_size_increase, map.get(958));
            setMenuItemEnabled(R.id.yozo_ui_sub_menu_wp_start_font_size_decrease, map.get(959));
            setMenuItemEnabled(R.id.yozo_ui_sub_menu_wp_start_font_clear_attr, map.get(960));
            setMenuItemEnabled(R.id.yozo_ui_sub_menu_wp_start_font_highlight, map.get(965));
            setMenuItemEnabled(R.id.yozo_ui_sub_menu_wp_start_font_color, map.get(966));

            if (1 == DeviceInfo.getCurrentDeviceType()) {
                setMenuItemEnabled(R.id.yozo_ui_sub_menu_wp_start_copy, map.get(21));
                setMenuItemEnabled(R.id.yozo_ui_sub_menu_wp_start_cut, map.get(20));
            }

            setMenuItemEnabled(R.id.yozo_ui_sub_menu_wp_start_para_hor_align_group, map.get(968));
            setMenuItemEnabled(R.id.yozo_ui_sub_menu_wp_start_item_numbers, map.get(967));
            setMenuItemEnabled(R.id.yozo_ui_sub_menu_wp_start_item_bullets, map.get(967));
        }


        // Labels first come from SystemContext.currentFont, with a size of -1 shown as a single
        // space; a non-null action 52 array overwrites both below.
        setMenuItemText(R.id.yozo_ui_sub_menu_wp_start_font_name, SystemContext.currentFont.fontName);
        setMenuItemText(R.id.yozo_ui_sub_menu_wp_start_font_size, SystemContext.currentFont.fontSize == -1 ? " " : String.valueOf(SystemContext.currentFont.fontSize));

        Object[] objects = (Object[]) getActionValue(52);

        if (objects != null) {
            // 0 size, 1 name, 3 bold, 4 italic, 5 underline, 6 strikeout, 7 horAlign, 10 lineSpace
            String fontName = (String) objects[1];
            setMenuItemText(R.id.yozo_ui_sub_menu_wp_start_font_name, fontName);
            int fontSize = (int) objects[0];
            // A size of 0 gives an empty label, while 14 gives "14".
            String text = fontSize == 0 ? "" : String.valueOf(fontSize);
            setMenuItemText(R.id.yozo_ui_sub_menu_wp_start_font_size, text);
            boolean isBold = (boolean) objects[3];
            boolean isItalic = (boolean) objects[4];
            boolean isUnderline = (boolean) objects[5];
            boolean isStrickout = (boolean) objects[6];

            setMenuItemChecked(R.id.yozo_ui_sub_menu_wp_start_font_bold, isBold);
            setMenuItemChecked(R.id.yozo_ui_sub_menu_wp_start_font_italic, isItalic);
            setMenuItemChecked(R.id.yozo_ui_sub_menu_wp_start_font_underline, isUnderline);
            setMenuItemChecked(R.id.yozo_ui_sub_menu_wp_start_font_strickout, isStrickout);
            // Stays -1 when slot 7 is outside 0 to 4, and -1 is then passed as the checked id.
            int horAlignChecked = -1;
            switch ((int) objects[7]) {
                case 0:
                    horAlignChecked = R.id.yozo_ui_sub_menu_wp_start_para_hor_align_left;
                    break;
                case 1:
                    horAlignChecked = R.id.yozo_ui_sub_menu_wp_start_para_hor_align_center;
                    break;
                case 2:
                    horAlignChecked = R.id.yozo_ui_sub_menu_wp_start_para_hor_align_right;
                    break;
                case 3:
                    horAlignChecked = R.id.yozo_ui_sub_menu_wp_start_para_hor_align_both;
                    break;
                case 4:
                    horAlignChecked = R.id.yozo_ui_sub_menu_wp_start_para_hor_align_disperse;
            }

            setMenuGroupChecked(R.id.yozo_ui_sub_menu_wp_start_para_hor_align_group, horAlignChecked);

            // 垂直对齐状态仅在选中类型为 2 时读取
            boolean tableCellVerAlignState = false;
            // The vertical-alignment value is read only when the selection main type is 2; any
            // other type leaves false, which disables the item on device type 1.
            if (getSelectMainType() == 2) {
                tableCellVerAlignState = (boolean) getActionValue(386);
            }
            if (1 == DeviceInfo.getCurrentDeviceType()) {
                setMenuItemEnabled(R.id.yozo_ui_sub_menu_wp_start_ver_align, tableCellVerAlignState);
            }

            // 设置当前快速样式选中情况
            ClipContent clipContent = (ClipContent) getActionValue(42);
            String currentStyleName = clipContent.getCurrentStyleName();
            String[] allStyleNames = clipContent.getStyleNames();
            // The search covers every style name, not only the four shown, and leaves -1 when the
            // current name is not found.
            int checkPosition = -1;
            for (int i = 0; i < allStyleNames.length; i++) {
                if (currentStyleName.equals(allStyleNames[i])) {
                    checkPosition = i;
                    break;
                }
            }
            if (1 == DeviceInfo.getCurrentDeviceType()) {
                setMenuGroupItemChecked(R.id.yozo_ui_sub_menu_wp_start_para_text_style_group, checkPosition);
            }
        }
    }
}
