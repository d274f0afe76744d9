/*
 * Shows a three-column grid of slide layouts, used either when inserting a new slide or when
 * changing the current slide's layout, as chosen by operateType. The constructor runs init(),
 * builds the RecyclerView in initView, then fills datas in initDatas; the adapter is built over
 * that same list object. In change mode, the current layout index is read and highlighted, and a
 * tap applies the layout only if it differs from the current one. In insert mode, a tap passes the
 * index to the insert action. Every tap closes the popup.
 */
package com.syrotro.popwindow;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrotro.AppFrameActivityAbstract;
import com.syrotro.office.ui.desk.R;

import java.util.ArrayList;
import java.util.List;

/**
 * PG版式弹窗
 */

public class PGFormatPopupwindow extends BasePopupWindow {


    private FormatAdapter formatAdapter;
    /**
     * format 实际数据源
     */
    private List<FormatItemData> datas = new ArrayList<>();
    /**
     * recyclerView的母容器
     */
    private View containerView;
    /**
     * 0:新建 1 ： 修改幻灯片版式
     */
    private int operateType;

    /**
     * Stays 0 unless change mode reads a non-null current value; set to the tapped position on
     * click.
     */
    private int currentFormatID;//当前选中的格式ID

    /**
     * @param app
     * @param operateType operateType : 0-新建Slide时使用弹窗 1- 更改版式使用弹窗
     */
    public PGFormatPopupwindow(AppFrameActivityAbstract app, int operateType) {
        super(app);
        this.operateType = operateType;
        init();
        initView();
        initDatas();
    }

    private void initDatas() {
        // Only change mode reads the current layout, since only that mode draws a highlight.
        if (operateType == 1) {
            Object actionValue = getActionValue(64);
            if (actionValue != null) {
                currentFormatID = (int) actionValue;
            }
        }

        Resources resource = mContext.getResources();
        int formatGroupId = R.array.yozo_ui_desk_popwindow_group_pg_format_group;
        TypedArray formatGroupTa = resource.obtainTypedArray(formatGroupId);

        // The group array holds one nested array resource per layout, each with the name at index
        // 0 and the icon at index 1; a missing reference yields id 0.
        int length = formatGroupTa.length();
        for (int i = 0; i < length; i++) {
            int itemId = formatGroupTa.getResourceId(i, 0);
            TypedArray ta = resource.obtainTypedArray(itemId);
            String formatName = ta.getString(0);
            int iconId = ta.getResourceId(1, 0);
            // Each nested array is recycled right after its two values are read; the outer array
            // is released after the loop.
            ta.recycle();
            //设置数据
            FormatItemData formatItemData = new FormatItemData();
            // Using the index as formatId means that click positions, action values and the
            // highlight check all share one numbering.
            formatItemData.formatId = i;
            formatItemData.formatName = formatName;
            formatItemData.iconId = iconId;
            datas.add(formatItemData);
        }
        formatGroupTa.recycle();
    }

    private void initView() {
        RecyclerView recyclerview = containerView.findViewById(R.id.yozo_ui_popup_id_format_recyclerview);
        formatAdapter = new FormatAdapter(R.layout.yozo_ui_desk_popup_pg_format_item, datas);
        recyclerview.setLayoutManager(new GridLayoutManager(mContext, 3));
        recyclerview.setAdapter(formatAdapter);
        formatAdapter.setOnItemClickListener((adapter, view, position) -> {
            this.currentFormatID = position;
            // Redraws all cells so the checked background moves to the new choice.
            formatAdapter.notifyDataSetChanged();
            if (operateType == 0) {
                performAction(531, position);
            } else {//选中与当前相同的版式时，不需要回调action 通知更改
                // A null value counts as a different layout, so the chosen one is applied.
                Object alignType = getActionValue(64);
                if (alignType == null || (int) alignType != position) {
                    performAction(64, position);
                }
            }
            dismiss();
        });
    }

    @Override
    protected View getContainerView() {
        containerView = LayoutInflater.from(mContext).inflate(R.layout.yozo_ui_desk_popup_pg_format, null);
        return containerView;
    }

    @Override
    public String getTextString() {
        if (operateType == 0) {
            return mContext.getResources().getString(R.string.yozo_ui_desk_pg_popwindow_name_format_insert_new_slide);
        } else if (operateType == 1) {
            return mContext.getResources().getString(R.string.yozo_ui_desk_pg_popwindow_name_format_change_slide_format);
        } else {
            // Any operateType other than 0 or 1 gets an empty title.
            return "";
        }
    }

    @Override
    public int getTextStyle() {
        return 0;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public boolean showTitleBar() {
        return true;
    }

    @Override
    public boolean showBackButton() {
        return false;
    }

    /**
     * Acts as a toggle: a call while the popup is visible closes it instead of showing it again.
     */
    public void show(View view) {
        if (isShowing()) {
            dismiss();
        } else {
            showAsDropDown(view);
        }
    }

    //format Item 数据
    private class FormatItemData {
        /**
         * 名称
         */
        private String formatName;
        /**
         * ICON ID
         */
        private int iconId;

        private int formatId;

    }

    //版式适配器
    private class FormatAdapter extends BaseQuickAdapter<FormatItemData, BaseViewHolder> {

        private FormatAdapter(int layoutResId, @Nullable List<FormatItemData> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, FormatItemData item) {
            helper.setImageResource(R.id.yozo_ui_popup_id_format_item_iv, item.iconId);
            helper.setText(R.id.yozo_ui_popup_id_format_item_tv, item.formatName);

            //当前操作为修改版式, 并且当前的ID 是选中状态
            if (operateType == 1 && currentFormatID == item.formatId) {
                helper.itemView.setBackgroundResource(R.drawable.yozo_ui_item_background_checked);
            } else if (operateType == 1) {
                // In change mode, cells that are not selected are reset to transparent because
                // item views are reused. In insert mode, the background is left as the item layout
                // defines it.
                helper.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.yozo_ui_desk_transparent));
            }
        }
    }

}
