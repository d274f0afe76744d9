/*
 * Builds a popup whose rows (icon plus label) come from one of two resource arrays, picked by
 * appType, and reacts to row taps. The constructor inflates the layout, initView creates the
 * RecyclerView adapter and its click handler, and initDatas fills the shared datas list and hands
 * it to that adapter. A tap can close this popup and open a SelectMultiObjectPopupWindow below
 * dependView, or run action 370. The adapter reads canSelectMult on every bind to enable or dim
 * the multi-select row.
 */
package com.syrotro.popwindow;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrotro.AppFrameActivityAbstract;
import com.syrotro.office.ui.desk.R;

import java.util.ArrayList;
import java.util.List;

public class SelectPopupWindow extends BasePopupWindow {


    /**
     * Set to true in initView before the adapter exists; convert reads it on each bind, so a later
     * change shows only after rows are rebound.
     */
    public boolean canSelectMult;
    /**
     * Anchor below which the multi-object selection popup is shown once this one has closed.
     */
    public View dependView;//用于传递父视图

    private View view;
    private List<SelectItemData> datas = new ArrayList<>();
    private SelectListAdapter selectListAdapter;


    /**
     * Order matters: initView looks up views inside the inflated layout and creates
     * selectListAdapter, and initDatas calls setNewData on that adapter, so neither can run before
     * the step ahead of it.
     */
    public SelectPopupWindow(AppFrameActivityAbstract app, View depandView) {
        super(app);
        this.dependView = depandView;
        view = LayoutInflater.from(mContext).inflate(R.layout.yozo_ui_desk_popup_select, null);
        init();
        initView();
        initDatas();
    }

    private void initDatas() {
        int arrResouce;
        // appType 1 reads one array and every other value reads the second; both arrays are parsed
        // the same way.
        if (appType == 1) {
            arrResouce = R.array.yozo_ui_desk_option_array_select_list_wp;
        } else {
            arrResouce = R.array.yozo_ui_desk_option_array_select_list_pg;
        }
        Resources resources = mContext.getResources();
        TypedArray ta = resources.obtainTypedArray(arrResouce);
        // Entries are read in pairs: each even index holds an icon resource id (0 if missing) and
        // the odd index after it holds the label. For example, a six-entry array yields three
        // items from indexes 0/1, 2/3 and 4/5.
        for (int i = 0; i < ta.length(); i += 2) {
            SelectItemData tmpItem = new SelectItemData();
            tmpItem.iconId = ta.getResourceId(i, 0);
            tmpItem.typeName = ta.getString(i + 1);
            datas.add(tmpItem);
        }
        // The TypedArray is released only after the loop, since no value can be read from it once
        // it is recycled.
        ta.recycle();
        selectListAdapter.setNewData(datas);
    }

    private void initView() {
        RecyclerView recyclerView = view.findViewById(R.id.yozo_ui_popup_id_select_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));


        canSelectMult = true;
        selectListAdapter = new SelectListAdapter(R.layout.yozo_ui_desk_popup_select_item, datas);
        // Only some positions do anything. For appType 1, position 2 opens the multi-select popup.
        // For other types, position 0 runs action 370 with no value and position 1 opens the
        // multi-select popup. In each of these branches the popup dismisses itself first.
        selectListAdapter.setOnItemClickListener((adapter1, view1, position) -> {
            if (appType == 1) {
                switch (position) {
                    case 0:
                        break;
                    case 1:
                        break;
                    case 2:
                        dismiss();
                        SelectMultiObjectPopupWindow popSelectMulti = new SelectMultiObjectPopupWindow(app);
                        popSelectMulti.showAsDropDown(dependView);
                        break;
                }
            } else {
                switch (position) {
                    case 0:
                        dismiss();
                        performAction(370, null);
                        break;
                    case 1:
                        dismiss();
                        SelectMultiObjectPopupWindow popSelectMulti = new SelectMultiObjectPopupWindow(app);
                        popSelectMulti.showAsDropDown(dependView);
                        break;
                }
            }

        });
        recyclerView.setAdapter(selectListAdapter);

    }


    @Override
    public String getTextString() {
        return mContext.getString(R.string.yozo_ui_desk_sub_menu_item_start_select);
    }

    @Override
    public int getTextStyle() {
        return 0;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected View getContainerView() {
        return view;
    }

    @Override
    public boolean showTitleBar() {
        return true;
    }

    @Override
    public boolean showBackButton() {
        return false;
    }

    private class SelectListAdapter extends BaseQuickAdapter<SelectItemData, BaseViewHolder> {

        private SelectListAdapter(int layoutResId, @Nullable List<SelectItemData> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, SelectItemData item) {
            helper.setImageResource(R.id.yozo_ui_popup_id_select_item_iv, item.iconId);
            helper.setText(R.id.yozo_ui_popup_id_select_item_tv, item.typeName);

            // The multi-select row is found by comparing its label text with the string resource,
            // not by position. When canSelectMult is false, that row is disabled and drawn at 0.6
            // alpha; every other row keeps the layout defaults.
            if (item.typeName.equals(mContext.getString(R.string.yozo_ui_desk_popwindow_select_select_multi))) {
                if (canSelectMult) {
                    helper.setEnabled(R.id.yozo_ui_popup_id_select_layout, true);
                    helper.setAlpha(R.id.yozo_ui_popup_id_select_layout, 1.0f);
                } else {
                    helper.setEnabled(R.id.yozo_ui_popup_id_select_layout, false);
                    helper.setAlpha(R.id.yozo_ui_popup_id_select_layout, 0.6f);

                }
            }

        }

    }

    private class SelectItemData {
        private int iconId;
        private String typeName;
    }
}
