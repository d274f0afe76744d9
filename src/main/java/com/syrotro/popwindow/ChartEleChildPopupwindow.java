/*
 * Shows a second-level chart option list whose items, look and actions are chosen by childType. A
 * resource array named after childType supplies the items; types 1, 2, 3, 4 and 7 render as
 * checkboxes and the others as radio buttons. The constructor builds the view, loads the items,
 * then reads current action values into clickedPos (radio lists) or locations (checkbox lists),
 * marking some checkbox items as unavailable. A click updates that state, redraws the list and
 * sends the matching action ids through performAction; radio choices also dismiss. Every dismissal
 * reports backType to the registered callback so the opening popup can close or reappear.
 */
package com.syrotro.popwindow;

import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrotro.AppFrameActivityAbstract;
import com.syrotro.office.ui.desk.R;

import java.util.ArrayList;
import java.util.List;

public class ChartEleChildPopupwindow extends BasePopupWindow {

    /**
     * Inflated root view; assigned only in getContainerView and read by initView to find the
     * RecyclerView.
     */
    private View containerView;

    /**
     * Title text returned by getTextString.
     */
    private String parentName;

    /**
     * Selects the resource array, the row style and the action mapping; initState and onItemClick
     * handle 0 to 7 and do nothing for other values.
     */
    private int childType;

    /**
     * Position of the selected radio row, matched against ItemData.id in convert; -1 means no row
     * is drawn as selected.
     */
    private int clickedPos = -1;

    /**
     * Checkbox states keyed by item position; an absent key reads as false, so only checked items
     * need an entry.
     */
    private SparseBooleanArray locations = new SparseBooleanArray();

    private ElementChildCallBack callBack;

    /**
     * Item list shared with the adapter; filled once by initDatas.
     */
    private List<ItemData> datas = new ArrayList<>();

    private ChartElechildAdapter adapter;

    /**
     * Reason for the last dismissal passed to ElementChildCallBack.onBack: 1 after an item choice,
     * 2 after the back button, and 0, the initial value, if neither set it first.
     */
    private int backType;

    public ChartEleChildPopupwindow(AppFrameActivityAbstract app, String parentName, int childType) {
        super(app);
        this.parentName = parentName;
        this.childType = childType;
        // Order matters: initView needs containerView, initDatas fills the adapter that initView
        // creates, and initState calls adapter.setUnChecked, so each step depends on the ones
        // before it.
        init();
        initView();
        initDatas();
        initState();
    }

    /**
     * init the state of current popupwindow.
     */
    private void initState() {
        Object o157;
        Object o159;
        Object o174;
        Object o183;
        // Action values are cast straight to Boolean or int, so a value of another type throws
        // ClassCastException; a missing value leaves the default state.
        switch (childType) {
            case 0:
                // single choice: hidden, position 0 or position 1
                o157 = getActionValue(157);
                o159 = getActionValue(159);
                if (o157 != null && o159 != null) {
                    boolean showDataLabel = (Boolean) o157;
                    int type = (int) o159;
                    // Worked example: 157 true and 159 equal to 1 select position 2; 157 false
                    // selects position 0 whatever 159 holds; any other 159 value leaves nothing
                    // selected.
                    if (!showDataLabel) {
                        clickedPos = 0;
                    } else if (type == 0) {
                        clickedPos = 1;
                    } else if (type == 1) {
                        clickedPos = 2;
                    } else {
                        clickedPos = -1;
                    }

                } else {
                    clickedPos = -1;
                }
                break;
            case 1:
                o174 = getActionValue(174);
                o183 = getActionValue(183);
                // Both values must be present; if either is missing this returns before
                // notifyDataSetChanged and every checkbox stays unchecked.
                if (o174 == null || o183 == null) {
                    return;
                }

                boolean showkeysand = (Boolean) o174;
                boolean showkeysor = (Boolean) o183;
                // Positions 0 and 1 mirror action values 174 and 183 directly, the same ids
                // onItemClick writes back for this type.
                if (showkeysand) {
                    locations.put(0, true);
                }
                if (showkeysor) {
                    locations.put(1, true);
                }
                break;

            case 2:
                o174 = getActionValue(174);
                o183 = getActionValue(183);
                if (o174 == null || o183 == null) {
                    return;
                }
                // 174 gates item 0 and 183 gates item 1; when a gate is true the item's checked
                // state comes from 166 or 175, and a null there leaves it unchecked.
                boolean showkeysand2 = (Boolean) o174;
                boolean showkeysor2 = (Boolean) o183;
                // items whose axis is hidden are disabled
                if (!showkeysand2) {
                    adapter.setUnChecked(0, true);
                } else {
                    Object showKeySand0 = getActionValue(166);
                    if (showKeySand0 != null) {
                        boolean sand = (boolean) showKeySand0;
                        if (sand) {
                            locations.put(0, true);
                        }
                    }
                }
                if (!showkeysor2) {
                    adapter.setUnChecked(1, true);
                } else {
                    Object showKeySor1 = getActionValue(175);
                    if (showKeySor1 != null) {
                        boolean sor = (boolean) showKeySor1;
                        if (sor) {
                            locations.put(1, true);
                        }
                    }
                }
                break;
            case 3:
                o174 = getActionValue(174);
                o183 = getActionValue(183);
                if (o174 == null || o183 == null) {
                    return;
                }
                boolean showkeysand3 = (Boolean) o174;
                boolean showkeysor3 = (Boolean) o183;
                // 174 gates items 0 and 1 (checked from 170 and 171) and 183 gates items 2 and 3
                // (checked from 179 and 180); each pair of checked states is applied only when
                // both of its values are present.
                if (!showkeysand3) {
                    adapter.setUnChecked(0, true);
                    adapter.setUnChecked(1, true);
                } else {
                    Object keysand4 = getActionValue(170);
                    Object keysor5 = getActionValue(171);
                    if (keysand4 != null && keysor5 != null) {
                        boolean xy = (boolean) keysand4;
                        boolean z = (boolean) keysor5;
                        if (xy) {
                            locations.put(0, true);
                        }
                        if (z) {
                            locations.put(1, true);
                        }
                    }
                }
                if (!showkeysor3) {
                    adapter.setUnChecked(2, true);
                    adapter.setUnChecked(3, true);
                } else {
                    Object keysand4 = getActionValue(179);
                    Object keysor5 = getActionValue(180);
                    if (keysand4 != null && keysor5 != null) {
                        boolean xy = (boolean) keysand4;
                        boolean z = (boolean) keysor5;
                        if (xy) {
                            locations.put(2, true);
                        }
                        if (z) {
                            locations.put(3, true);
                        }
                    }
                }
                break;
            case 4:
                // Reuses the o174/o183 locals for action ids 172 and 181, which map to items 0 and
                // 1.
                o174 = getActionValue(172);
                o183 = getActionValue(181);
                if (o174 == null || o183 == null) {
                    return;
                }
                boolean main = (Boolean) o174;
                boolean sub = (Boolean) o183;
                if (main) {
                    locations.put(0, true);
                }
                if (sub) {
                    locations.put(1, true);
                }
                break;
            case 5:
                o174 = getActionValue(160);
                o183 = getActionValue(161);
                // Unlike the checkbox cases this breaks rather than returns, so the list is still
                // refreshed with nothing selected.
                if (o174 == null || o183 == null) {
                    clickedPos = -1;
                    break;
                }
                boolean showTable = (Boolean) o174;
                int table_type = (int) o183;
                // Maps the table type to a row: 1 to 1, 3 to 2, 5 to 3, 4 to 4, 2 to 5;
                // onItemClick applies the reverse mapping, so both must change together. Example:
                // showTable true with type 5 selects position 3.
                if (!showTable) {
                    clickedPos = 0;
                } else if (table_type == 1) {
                    clickedPos = 1;
                } else if (table_type == 3) {
                    clickedPos = 2;
                } else if (table_type == 5) {
                    clickedPos = 3;
                } else if (table_type == 4) {
                    clickedPos = 4;
                } else if (table_type == 2) {
                    clickedPos = 5;
                } else {
                    clickedPos = -1;
                }
                break;
            case 6:
                o174 = getActionValue(163);
                if (o174 != null) {
                    boolean line = (boolean) o174;
                    // True selects row 0, false selects row 1.
                    if (line) {
                        clickedPos = 0;
                    } else {
                        clickedPos = 1;
                    }
                } else {
                    clickedPos = -1;
                }
                break;
            case 7:
                o174 = getActionValue(168);
                o183 = getActionValue(169);
                Object o177 = getActionValue(177);
                Object o178 = getActionValue(178);
                // All four values are required; items 0 to 3 follow 168, 169, 177 and 178 in that
                // order.
                if (o174 == null || o183 == null || o177 == null || o178 == null) {
                    return;
                }
                boolean xZhubiaoti = (Boolean) o174;
                boolean xCibiaoti = (Boolean) o183;
                boolean yZhubiaoti = (Boolean) o177;
                boolean yCibiaoti = (Boolean) o178;
                if (xZhubiaoti) {
                    locations.put(0, true);
                }
                if (xCibiaoti) {
                    locations.put(1, true);
                }
                if (yZhubiaoti) {
                    locations.put(2, true);
                }
                if (yCibiaoti) {
                    locations.put(3, true);
                }
                break;
            default:
                // Unknown types return without refreshing the list.
                return;

        }

        // Redraws the rows so convert picks up clickedPos, locations and the unavailable flags set
        // above.
        adapter.notifyDataSetChanged();
    }

    /**
     * 解析xml. 转成适配器数据.
     */
    private void initDatas() {
        /**
         * 数组中偶数下标为图标，奇数下标为名字
         */
        String elechild_array = "yozo_ui_desk_option_array_chart_element_child_" + childType;
        // The array is looked up by name at run time, so each childType needs a matching array
        // resource in the package.
        int arrayId = mContext.getResources().getIdentifier(elechild_array, "array", mContext.getPackageName());
        TypedArray intArray = mContext.getResources().obtainTypedArray(arrayId);
        int id = 0;
        // Steps two entries per item and numbers items from 0, so ItemData.id equals the list
        // position; an array of 6 entries gives ids 0, 1 and 2.
        for (int i = 0; i < intArray.length(); i += 2) {
            ItemData data = new ItemData();
            data.id = id;
            data.icon = intArray.getResourceId(i, 0);
            data.name = intArray.getString(i + 1);
            id++;
            datas.add(data);
        }
        // Releases the TypedArray; it must not be read after this.
        intArray.recycle();
        // Hands the filled list to the adapter so the rows are drawn.
        adapter.setNewData(datas);
    }

    private void initView() {
        RecyclerView recyclerView = containerView.findViewById(R.id.yozo_ui_popup_id_chart_element_child_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        int layoutId = R.layout.yozo_ui_desk_popup_chart_element_child_radiobutton_item;
        // Checkbox and radio rows use different layouts because convert looks up a view id found
        // only in the matching layout.
        if (isCheckBoxItem()) {
            layoutId = R.layout.yozo_ui_desk_popup_chart_element_child_checkbox_item;
        }
        adapter = new ChartElechildAdapter(layoutId, datas);
        // The lambda's adapter parameter shadows the field; both refer to the same adapter.
        adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, position));
        recyclerView.setAdapter(adapter);
    }

    /**
     * callback. when a item is click.
     */
    private void onItemClick(BaseQuickAdapter adapter, int position) {
        // Every click flips locations for the position, radio lists included; radio rows ignore
        // locations and draw from clickedPos, set next.
        boolean isChecked = locations.get(position);
        if (isChecked) {
            locations.put(position, false);
        } else {
            locations.put(position, true);
        }
        clickedPos = position;
        adapter.notifyDataSetChanged();
        // For checkbox types the action receives the state after the flip; for example, in type 3
        // clicking an unchecked row 2 sends 179 with true. Those branches do not dismiss, so the
        // list stays open for more toggles.
        switch (childType) {
            case 0:
                // Position 0 sends 157 false only; positions 1 and 2 send 157 true and then 159 as
                // 0 or 1, the inverse of initState. Every radio branch sets backType to 1 before
                // dismissing, even without a mapping.
                if (clickedPos == 0) {
                    performAction(157, false);
                    backType = 1;
                    dismiss();
                } else if (clickedPos == 1) {
                    performAction(157, true);
                    performAction(159, 0);
                    backType = 1;
                    dismiss();

                } else if (clickedPos == 2) {
                    performAction(157, true);
                    performAction(159, 1);
                    backType = 1;
                    dismiss();
                } else {
                    backType = 1;
                    dismiss();
                }
                break;
            case 1:
                // checkbox items send their toggled state
                if (clickedPos == 0) {
                    performAction(174, locations.get(clickedPos));
                } else if (clickedPos == 1) {
                    performAction(183, locations.get(clickedPos));
                } else {
                    return;
                }
                break;
            case 2:
                if (clickedPos == 0) {
                    performAction(166, locations.get(clickedPos));
                } else if (clickedPos == 1) {
                    performAction(175, locations.get(clickedPos));
                } else {
                    return;
                }
                break;
            case 3:
                if (clickedPos == 0) {
                    performAction(170, locations.get(clickedPos));
                } else if (clickedPos == 1) {
                    performAction(171, locations.get(clickedPos));
                } else if (clickedPos == 2) {
                    performAction(179, locations.get(clickedPos));
                } else if (clickedPos == 3) {
                    performAction(180, locations.get(clickedPos));
                } else {
                    return;
                }
                break;
            case 4:
                if (clickedPos == 0) {
                    performAction(172, locations.get(clickedPos));
                } else if (clickedPos == 1) {
                    performAction(181, locations.get(clickedPos));
                } else {
                    return;
                }
                break;
            case 5:
                if (clickedPos == 0) {
                    // Reverse of initState's table mapping: positions 1 to 5 send 161 as 1, 3, 5,
                    // 4 and 2 after sending 160 as true.
                    performAction(160, false);
                    backType = 1;
                    dismiss();
                } else if (clickedPos == 1) {
                    performAction(160, true);
                    performAction(161, 1);
                    backType = 1;
                    dismiss();
                } else if (clickedPos == 2) {
                    performAction(160, true);
                    performAction(161, 3);
                    backType = 1;
                    dismiss();
                } else if (clickedPos == 3) {
                    performAction(160, true);
                    performAction(161, 5);
                    backType = 1;
                    dismiss();
                } else if (clickedPos == 4) {
                    performAction(160, true);
                    performAction(161, 4);
                    backType = 1;
                    dismiss();
                } else if (clickedPos == 5) {
                    performAction(160, true);
                    performAction(161, 2);
                    backType = 1;
                    dismiss();
                } else {
                    backType = 1;
                    dismiss();
                }
                break;
            case 6:
                // Any position other than 1 sends true, so row 0 turns 163 on and row 1 turns it
                // off.
                performAction(163, clickedPos == 1 ? false : true);
                backType = 1;
                dismiss();
                break;
            case 7:
                if (clickedPos == 0) {
                    performAction(168, locations.get(clickedPos));
                } else if (clickedPos == 1) {
                    performAction(169, locations.get(clickedPos));
                } else if (clickedPos == 2) {
                    performAction(177, locations.get(clickedPos));
                } else if (clickedPos == 3) {
                    performAction(178, locations.get(clickedPos));
                } else {
                    return;
                }
                break;
            default:
                return;
        }
    }

    /**
     * 使用radioButton or checkBox
     */
    private boolean isCheckBoxItem() {
        // Types 1, 2, 3, 4 and 7 are the multi-select lists kept in locations; the rest are
        // single-choice lists kept in clickedPos.
        return childType == 1 || childType == 2
                || childType == 3 || childType == 4
                || childType == 7;
    }

    @Override
    public void onClick(View v) {

        // Only the title bar back button is handled; backType 2 makes the opening
        // ChartElementPopupwindow show its page again.
        int i = v.getId();
        if (i == R.id.yozo_ui_base_popupwindow_title_bar_back) {
            backType = 2;
            dismiss();

        }
    }

    @Override
    public void onDismiss() {
        // The callback fires on every dismissal, including ones not started by this class, and
        // carries whatever backType was last set.
        super.onDismiss();
        if (callBack != null) {
            callBack.onBack(backType);
        }
    }

    @Override
    protected View getContainerView() {
        // Assigns containerView as a side effect, which initView relies on.
        containerView = LayoutInflater.from(mContext).inflate(R.layout.yozo_ui_desk_popup_chart_element_child, null);
        return containerView;
    }


    @Override
    public String getTextString() {
        return parentName;
    }

    @Override
    public int getTextStyle() {
        return 0;
    }

    @Override
    public boolean showBackButton() {
        return true;
    }

    @Override
    public boolean showTitleBar() {
        return true;
    }

    interface ElementChildCallBack {
        void onBack(int type);
    }

    /**
     * Without a callback, dismissals are not reported and onDismiss only runs the base behaviour.
     */
    public void setElementChildCallback(ElementChildCallBack callback) {
        this.callBack = callback;
    }

    /**
     * Toggles: a call while showing dismisses instead of showing again.
     */
    public void show(View view) {
        if (isShowing()) {
            dismiss();
        } else {
            showAsDropDown(view);
        }
    }

    /**
     * id is the item's position in datas and is compared with clickedPos and with the keys of
     * locations and unCheckeds.
     */
    private class ItemData {
        private int icon;
        private String name;
        private int id;
    }


    private class ChartElechildAdapter extends BaseQuickAdapter<ItemData, BaseViewHolder> {

        /**
         * Positions marked unavailable by setUnChecked; absent keys read as false.
         */
        private SparseBooleanArray unCheckeds;

        private ChartElechildAdapter(int layoutResId, @Nullable List<ItemData> data) {
            super(layoutResId, data);
            unCheckeds = new SparseBooleanArray();
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, ItemData itemData) {
            Drawable drawable = null;
            if (isCheckBoxItem()) {
                /**
                 * 处理checkbox.
                 */
                AppCompatCheckBox checkBox = holder.getView(R.id.yozo_ui_popup_id_element_child_item_cb);
                checkBox.setText(itemData.name);
                // Unavailable rows get the dimmer text colour, the checked background and a
                // non-clickable checkbox; other rows are reset to normal so a reused row holder
                // does not keep a stale look.
                if (unCheckeds.get(itemData.id)) {
                    /**
                     * 不可用状态.
                     */
                    checkBox.setTextColor(0xffaaaaaa);
                    holder.itemView.setBackground(mContext.getResources().getDrawable(R.drawable.yozo_ui_item_background_checked));
                    checkBox.setClickable(false);
                } else {
                    checkBox.setTextColor(0xff555555);
                    holder.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.yozo_ui_desk_transparent));
                    checkBox.setClickable(true);
                }

                if (locations.get(itemData.id)) {
                    checkBox.setChecked(true);
                    /**
                     * 选中
                     */
                    int drawableId = R.drawable.yozo_ui_desk_pg_ic_checkbox_checked;
                    // appType picks the checked icon: 0 and 2 each have their own drawable and
                    // every other value uses a third, so the initial assignment is always
                    // overwritten.
                    if (appType == 2) {
                        drawableId = R.drawable.yozo_ui_desk_pg_ic_checkbox_checked;
                    } else if (appType == 0) {
                        drawableId = R.drawable.yozo_ui_desk_ss_ic_checkbox_checked;
                    } else {
                        drawableId = R.drawable.yozo_ui_desk_wp_ic_checkbox_checked;
                    }

                    drawable = checkBox.getResources().getDrawable(drawableId);
                    if (drawable != null) {
                        // setCompoundDrawables draws using the drawable's bounds, so they are set
                        // to 30 by 30 before attaching.
                        drawable.setBounds(0, 0, 30, 30);
                    }
                } else {
                    checkBox.setChecked(false);
                    /**
                     * 未选中
                     */
                    drawable = checkBox.getResources().getDrawable(R.drawable.yozo_ui_desk_ic_checkbox_normal);
                    if (drawable != null) {
                        drawable.setBounds(0, 0, 30, 30);
                    }
                }
                checkBox.setCompoundDrawables(drawable, null, null, null);
            } else {
                /**
                 * 处理radioButton
                 */
                AppCompatRadioButton radioButton = holder.getView(R.id.yozo_ui_popup_id_element_child_item_rb);
                radioButton.setText(itemData.name);
                // Radio rows ignore locations and compare the item's id with clickedPos.
                if (clickedPos == itemData.id) {
                    radioButton.setChecked(true);
                    /**
                     * 选中
                     */
                    int drawableId = R.drawable.yozo_ui_desk_pg_ic_radiobutton_checked;
                    if (appType == 2) {
                        drawableId = R.drawable.yozo_ui_desk_pg_ic_radiobutton_checked;
                    } else if (appType == 0) {
                        drawableId = R.drawable.yozo_ui_desk_ss_ic_radiobutton_checked;
                    } else {
                        drawableId = R.drawable.yozo_ui_desk_wp_ic_radiobutton_checked;
                    }

                    drawable = radioButton.getResources().getDrawable(drawableId);
                    if (drawable != null) {
                        drawable.setBounds(0, 0, 30, 30);
                    }
                } else {
                    radioButton.setChecked(false);
                    /**
                     * 未选中
                     */
                    drawable = radioButton.getResources().getDrawable(R.drawable.yozo_ui_desk_ic_radiobutton_normal);
                    if (drawable != null) {
                        drawable.setBounds(0, 0, 30, 30);
                    }
                }

                radioButton.setCompoundDrawables(drawable, null, null, null);
            }
        }

        /**
         * A true value marks the row unavailable in convert; nothing in this class clears the flag
         * afterwards.
         */
        public void setUnChecked(int postion, boolean isChecked) {
            unCheckeds.put(postion, isChecked);
        }
    }
}
