/*
 * Lists chart types in a single column and opens a ChartSubTypePopupwindow for the chosen type,
 * hiding this popup's content while the sub-type popup is open. initDatas reads icon and name
 * pairs from a typed array. In "more" mode (2) it skips the first six pairs and numbers the
 * remaining rows from 0, which is why showSubTypeWindow adds 6 back to the clicked row. The
 * sub-type popup's callback result decides what happens next: 0 or 1 dismisses this popup as well,
 * and 2 shows its content again.
 */
package com.syrotro.popwindow;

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

public class ChartTypePopupwindow extends BasePopupWindow {
    private List<TypeItemData> datas = new ArrayList<>();
    private int operateType;//0:create  1:replace  2:more （其他图表）
    /**
     * -1 highlights no row; in replace mode it is set from action 156, and after any sub-type
     * result it is set to the last clicked row.
     */
    private int currentTypePos = -1;
    private View containerView;
    private TypeListAdapter typeListAdapter;
    /**
     * Anchor for the sub-type popup, passed in by the constructor separately from the view given
     * to show.
     */
    private View showParentView;

    public ChartTypePopupwindow(AppFrameActivityAbstract context, View showView, int operateType) {
        super(context);
        this.showParentView = showView;
        this.operateType = operateType;
        init();
        initView();
        initDatas();
    }


    private void initDatas() {
        if (operateType == 1) {//若为替换图表 记录当前图标类型位置
            Object o = getActionValue(156);
            if (o != null) {
                int[] intValue = (int[]) o;
                currentTypePos = intValue[0];
            }
        }
        TypedArray typedArray = mContext.getResources().obtainTypedArray(R.array.yozo_ui_desk_option_array_chart_type);
        int index = 0;
        for (int i = 0; i < typedArray.length(); i = i + 2) {
            TypeItemData itemData;
            if (operateType == 2) {//更多图表
                // i values 0, 2, ..., 10 cover the first six pairs; the first kept pair is at i =
                // 12 and gets typePosition 0.
                if(i <=10){
                    continue;
                }
                itemData = new TypeItemData();
            }else{
                itemData = new TypeItemData();
            }
            // Counts only kept rows, so it equals the row's adapter position.
            itemData.typePosition = index;
            itemData.iconId = typedArray.getResourceId(i, 0);
            itemData.typeName = typedArray.getString(i + 1);
            datas.add(itemData);
            index++;
        }

        typedArray.recycle();
        typeListAdapter.setNewData(datas);
    }

    /**
     * 显示二级子菜单
     */
    private void showSubTypeWindow(int position) {
        int last = position;
        if (operateType == 2) {
            // Turns a row back into a full type position, e.g. row 0 in mode 2 becomes 6, the pair
            // at i = 12.
            position = position + 6;
        }
        // The content is hidden rather than dismissed so that result 2 can show it again.
        getContentView().setVisibility(View.GONE);
        // The title uses the unshifted row, because datas is indexed by row.
        ChartSubTypePopupwindow subTypePopupwindow = new ChartSubTypePopupwindow(app, operateType, position, datas.get(last).typeName);
        subTypePopupwindow.show(showParentView);
        subTypePopupwindow.setCallBack(result -> {
            // Marks the row used for the last sub-type window, whatever the result.
            currentTypePos = last;
            typeListAdapter.notifyDataSetChanged();
            switch (result) {
                case 0://创建图表         创建后自动关闭
                case 1://替换图表 关闭
                    dismiss();
                    break;
                case 2://返回类型界面
                    getContentView().setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        });
    }

    @Override
    protected View getContainerView() {
        containerView = LayoutInflater.from(mContext).inflate(R.layout.yozo_ui_desk_popup_chart_type, null);
        return containerView;
    }

    private void initView() {
        RecyclerView recyclerView = containerView.findViewById(R.id.yozo_ui_popup_id_chart_type_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        typeListAdapter = new TypeListAdapter(R.layout.yozo_ui_desk_popup_chart_type_item, datas);
        typeListAdapter.setOnItemClickListener((adapter, view, position) -> showSubTypeWindow(position));
        recyclerView.setAdapter(typeListAdapter);
    }

    @Override
    public int getTextStyle() {
        return 0;
    }

    @Override
    public String getTextString() {
        // Picks the title by mode; any other mode gets an empty title.
        if (operateType == 0) {
            return mContext.getResources().getString(R.string.yozo_ui_desk_popwindow_name_chart_type);
        } else if (operateType == 1) {
            return mContext.getResources().getString(R.string.yozo_ui_desk_popwindow_name_chart_change_chart_type);
        } else if (operateType == 2) {
            return mContext.getResources().getString(R.string.yozo_ui_desk_sub_menu_item_other_chart);
        }
        return "";
    }

    @Override
    public boolean showBackButton() {
        return false;
    }

    @Override
    public boolean showTitleBar() {
        return true;
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Acts as a toggle: a call while showing dismisses instead of reshowing.
     */
    public void show(View view) {
        if (isShowing()) {
            dismiss();
            return;
        }
        showAsDropDown(view);
    }

    private class TypeItemData {
        private int iconId;
        private String typeName;
        private int typePosition;
    }

    private class TypeListAdapter extends BaseQuickAdapter<TypeItemData, BaseViewHolder> {

        private TypeListAdapter(int layoutResId, @Nullable List<TypeItemData> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, TypeItemData item) {
            helper.setImageResource(R.id.yozo_ui_popup_id_type_item_iv, item.iconId);
            helper.setText(R.id.yozo_ui_popup_id_type_item_tv, item.typeName);
            // Only replace mode sets a background, marking the row whose typePosition equals
            // currentTypePos.
            if (operateType == 1) {
                if (currentTypePos == item.typePosition) {
                    helper.itemView.setBackgroundResource(R.drawable.yozo_ui_item_background_checked);
                } else {
                    helper.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.yozo_ui_desk_transparent));
                }
            }
        }
    }
}
