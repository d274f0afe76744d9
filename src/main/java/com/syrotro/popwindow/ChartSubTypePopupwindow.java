/*
 * Shows a three-column grid of sub-type icons for one chart type and performs a create or replace
 * action for the picked sub-type. The constructor stores the mode, the parent type position and
 * the title, then runs init, initView and initDatas. initDatas reads a nested typed array of icon
 * and name pairs chosen by parentTypePos. In replace mode it also reads the current type and
 * sub-type from action 156 so the adapter can highlight them. A click or the back button sets
 * backType before dismissing, and onDismiss passes that value to the callback.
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
import com.syrotro.ui.widget.TooltipCompatHandler;

import java.util.ArrayList;
import java.util.List;

public class ChartSubTypePopupwindow extends BasePopupWindow {
    private List<SubTypeItemData> datas = new ArrayList<>();
    private int operateType = 0;//0：create  1：replace  2: more
    /**
     * Index into the chart sub-type typed array, also mapped to the chart type sent with the
     * action.
     */
    private int parentTypePos;//从0开始便宜
    private int currentChartTypePos;
    /**
     * Set only in replace mode.
     */
    private int currentSubChartType;//从0开始
    private SubTypeCallBack callBack;
    private int backType = 0;//0:CreateChart; 1:finish; 2:return
    private View containerView;
    private SubtypeListAdapter subtypeListAdapter;
    private String parentChartTypeName = "";

    public ChartSubTypePopupwindow(AppFrameActivityAbstract context, int operateType, int parentTypePos, String parentChartTypeName) {
        super(context);
        this.operateType = operateType;
        this.parentTypePos = parentTypePos;
        this.parentChartTypeName = parentChartTypeName;
        init();
        initView();
        initDatas();
    }

    /**
     * Maps a list position to the chart type value sent in the action: 9, 10 and 11 become 10, 11
     * and 12, and any other position, e.g. 3, is returned as is.
     */
    private int getRealChartType(int position) {
        if (position == 9) {
            return 10;
        } else if (position == 10) {
            return 11;
        } else if (position == 11) {
            return 12;
        }
        return position;
    }

    private void initDatas() {
        if (operateType == 1) {
            Object chart_type_value = getActionValue(156);
            if (chart_type_value != null) {
                int[] intValue = (int[]) chart_type_value;
                currentChartTypePos = intValue[0];
                currentSubChartType = intValue[1];
            }
        }
        // The outer array holds one resource id per chart type; the entry at parentTypePos names
        // the inner array for this type's sub-types.
        TypedArray typedArray = mContext.getResources().obtainTypedArray(R.array.yozo_ui_desk_option_array_chart_subtype);
        int resID = typedArray.getResourceId(parentTypePos, 0);
        int index = 0;
        TypedArray subTypeTypedArray = mContext.getResources().obtainTypedArray(resID);
        // The inner array stores icon then name for each sub-type, so it is walked in steps of
        // two; a length of 6 yields three items with subTypeId 0, 1 and 2.
        for (int i = 0; i < subTypeTypedArray.length(); i = i + 2) {
            SubTypeItemData subTypeItemData = new SubTypeItemData();
            subTypeItemData.iconId = subTypeTypedArray.getResourceId(i, 0);
            subTypeItemData.name = subTypeTypedArray.getString(i + 1);
            subTypeItemData.subTypeId = index;
            datas.add(subTypeItemData);
            index++;
        }
        // Both typed arrays are recycled only after all reads are done.
        subTypeTypedArray.recycle();
        typedArray.recycle();
        // initView must already have created the adapter, which the constructor order ensures.
        subtypeListAdapter.setNewData(datas);
    }

    private void initView() {
        RecyclerView recyclerView = containerView.findViewById(R.id.yozo_ui_popup_id_chart_type_recyclerview);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        subtypeListAdapter = new SubtypeListAdapter(R.layout.yozo_ui_desk_popup_chart_subtype_item, datas);
        recyclerView.setAdapter(subtypeListAdapter);

        subtypeListAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The chart type comes from the parent position, while the clicked position is used
            // directly as the sub-type index.
            int realChartType = getRealChartType(parentTypePos);
            int key;
            int[] value;
            // Modes 0 and 2 perform action 41; replace mode performs action 156. The value is
            // {real type, position} in both cases.
            if (operateType == 0 || operateType == 2) {
                key = 41;
                value = new int[]{realChartType, position};
            } else {
                key = 156;
                value = new int[]{realChartType, position};
            }
            performAction(key, value);
            // Set before dismiss so onDismiss reports 1 to the callback.
            backType = 1;
            dismiss();
        });
    }

    @Override
    protected View getContainerView() {
        containerView = LayoutInflater.from(mContext).inflate(R.layout.yozo_ui_desk_popup_chart_type, null);
        return containerView;
    }

    @Override
    public int getTextStyle() {
        return 0;
    }

    @Override
    public String getTextString() {
        return parentChartTypeName;
    }

    @Override
    public boolean showBackButton() {
        // The back button is hidden only when creating (mode 0) and appType is 0.
        return operateType != 0 || appType != 0;
    }

    @Override
    public boolean showTitleBar() {
        return true;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.yozo_ui_base_popupwindow_title_bar_back) {
            backType = 2;
            dismiss();
        }
    }

    @Override
    public void onDismiss() {
        // Every dismissal reports backType, including a toggle from show; if neither a click nor
        // back set it, the initial 0 is reported.
        super.onDismiss();
        if (callBack != null) {
            callBack.onSubTypeBack(backType);
        }
    }

    public void setCallBack(SubTypeCallBack callBack) {
        this.callBack = callBack;
    }

    public void show(View view) {
        if (isShowing()) {
            dismiss();
            return;
        }
        showAsDropDown(view);
    }

    private class SubTypeItemData {
        private int iconId;
        private String name;
        private int subTypeId;//从0开始
    }

    private class SubtypeListAdapter extends BaseQuickAdapter<SubTypeItemData, BaseViewHolder> {

        public SubtypeListAdapter(int layoutResId, @Nullable List<SubTypeItemData> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, SubTypeItemData item) {
            helper.setImageResource(R.id.yozo_ui_popup_id_subtype_item_iv, item.iconId);
            TooltipCompatHandler.setTooltipText(helper.itemView, item.name);
            // Only replace mode sets a background, marking the cell whose type and sub-type match
            // those read from action 156.
            if (operateType == 1) {
                if (parentTypePos == currentChartTypePos && currentSubChartType == item.subTypeId) {
                    helper.itemView.setBackgroundResource(R.drawable.yozo_ui_item_background_checked);
                } else {
                    helper.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.yozo_ui_desk_transparent));
                }
            }
        }
    }

    interface SubTypeCallBack {
        void onSubTypeBack(int backType);
    }
}
