/*
 * Shows a grid of the colors in the chart's current color scheme and applies the one tapped.
 * initDatas reads actions 156 and 545 to pick which scheme's icon array to load and which cell to
 * highlight. A tap writes the cell index back through action 545. Each close reports a backType to
 * the optional CallBack: 1 after a color was applied, 2 after the back button, 0 otherwise.
 */
package com.syrotro.popwindow;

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
 * 图表颜色方案
 */
public class ChartColorSchemePopupwindow extends BasePopupWindow {
    private ChartColorSchemeAdapter adapter;
    private List<ItemData> datas = new ArrayList<>();
    /**
     * Cell to highlight, or -1 for none.
     */
    private int currentColorPos = -1;
    private View containerView;
    private CallBack callBack;
    /**
     * Set just before dismiss() and read in onDismiss.
     */
    private int backType;

    public ChartColorSchemePopupwindow(AppFrameActivityAbstract app) {
        super(app);
        init();
        initView();

        initDatas();
    }

    private void initDatas() {
        // chart color scheme and the scheme color chosen within it
        Object schemeValue = getActionValue(156);
        Object schemeColorValue = getActionValue(545);
        // If either value is missing, the grid stays empty and no cell is highlighted.
        if (schemeValue == null || schemeColorValue == null) {
            return;
        }
        int[] schemeArray = (int[]) schemeValue;
        int schemeId = schemeArray[0];
        int schemeColorArray[] = (int[]) schemeColorValue;
        int schemeColorId = schemeColorArray[0];
        int schemeColorType = schemeColorArray[1];
        // Only a type of -1 marks a cell, and the id wraps into 0–7, so id 10 highlights cell 2.
        if (schemeColorType == -1) {
            currentColorPos = schemeColorId % 8;
        }

        ItemData data;
        TypedArray schemeTypedArray = mContext.getResources().obtainTypedArray(R.array.yozo_ui_desk_option_array_chart_color_scheme);
        // schemeId indexes the scheme list; each entry is itself a resource array of color icons
        // for that scheme, loaded next.
        int schemeColorResId = schemeTypedArray.getResourceId(schemeId, 0);
        TypedArray colorTypedArray = mContext.getResources().obtainTypedArray(schemeColorResId);
        for (int i = 0; i < colorTypedArray.length(); i++) {
            data = new ItemData();
            data.iconId = colorTypedArray.getResourceId(i, 0);
            // id mirrors the position, which lets convert compare it with currentColorPos.
            data.id = i;
            datas.add(data);
        }
        // Both arrays are recycled only after all icon ids have been read from them.
        colorTypedArray.recycle();
        schemeTypedArray.recycle();
        adapter.setNewData(datas);
    }

    private void initView() {
        RecyclerView recyclerView = containerView.findViewById(R.id.yozo_ui_popup_id_chart_color_scheme_recyclerview);
        // Three cells per row.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        adapter = new ChartColorSchemeAdapter(R.layout.yozo_ui_desk_popup_chart_color_scheme_item, datas);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // The clicked grid position is sent as the value, matching the ids given in initDatas.
            performAction(545, position);
            backType = 1;
            dismiss();
        });
    }

    @Override
    protected View getContainerView() {
        containerView = LayoutInflater.from(mContext).inflate(R.layout.yozo_ui_desk_popup_chart_color_scheme, null);
        return containerView;
    }

    @Override
    public String getTextString() {
        return mContext.getResources().getString(R.string.yozo_ui_desk_popwindow_name_chart_color_scheme);
    }

    @Override
    public boolean showTitleBar() {
        return true;
    }

    @Override
    public boolean showBackButton() {
        return true;
    }

    @Override
    public int getTextStyle() {
        return 0;
    }

    @Override
    public void onClick(View view) {
        // Only the back button is handled; other clicks are ignored.
        if (view.getId() == R.id.yozo_ui_base_popupwindow_title_bar_back) {
            backType = 2;
            dismiss();
        }
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
        // The callback fires on every dismissal, including one caused by a second show call.
        if (callBack != null) {
            callBack.onBack(backType);
        }
    }

    public void setCallback(CallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Toggles like the parent menu, but the anchor is not stored because this window opens no
     * children.
     */
    public void show(View anchor) {
        if (isShowing()) {
            dismiss();
        } else {
            showAsDropDown(anchor);

        }
    }

    private class ChartColorSchemeAdapter extends BaseQuickAdapter<ItemData, BaseViewHolder> {

        public ChartColorSchemeAdapter(int layoutResId, @Nullable List<ItemData> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, ItemData item) {
            helper.setImageResource(R.id.yozo_ui_popup_id_color_scheme_item_iv, item.iconId);
            if (currentColorPos == item.id) {
                helper.itemView.setBackgroundResource(R.drawable.yozo_ui_item_background_checked);
            } else {
                helper.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.yozo_ui_desk_transparent));

            }
        }
    }

    private class ItemData {
        private int id;
        private int iconId;
    }

    interface CallBack {
        void onBack(int backType);
    }
}
