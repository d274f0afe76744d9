/*
 * Shows the top-level list of chart elements read from a resource array and, on a click, hides its
 * own content and opens a ChartEleChildPopupwindow for that element. The clicked position becomes
 * the child's childType, so the array order must line up with the child's cases 0 to 7. The
 * child's back type decides what happens next: 0 or 1 closes this popup too, 2 makes its content
 * visible again. show stores the anchor view so the child opens at the same place.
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

public class ChartElementPopupwindow extends BasePopupWindow {

    private View containerView;

    private List<ItemData> datas = new ArrayList<>();
    private ChartElementAdapter adapter;

    /**
     * Highlighted row, compared with ItemData.id in convert; -1 highlights none.
     */
    private int clickedPos = -1;

    /**
     * Anchor saved by show and reused for the child popup.
     */
    private View locationView;

    public ChartElementPopupwindow(AppFrameActivityAbstract app) {
        super(app);
        init();
        initView();
        initDatas();
    }

    /**
     * 解析xml.
     */
    private void initDatas() {
        TypedArray intArray = mContext.getResources().obtainTypedArray(R.array.yozo_ui_desk_option_array_chart_element);
        int id = 0;
        // Two array entries per item, even index icon and odd index name; ids count from 0, so
        // they equal list positions.
        for (int i = 0; i < intArray.length(); i += 2) {
            ItemData data = new ItemData();
            data.id = id;
            data.icon = intArray.getResourceId(i, 0);
            data.name = intArray.getString(i + 1);
            id++;
            datas.add(data);
        }
        intArray.recycle();
        adapter.setNewData(datas);
    }

    private void initView() {
        RecyclerView recyclerView = containerView.findViewById(R.id.yozo_ui_popup_id_chart_element_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        int layoutId = R.layout.yozo_ui_desk_popup_chart_element_item;
        adapter = new ChartElementAdapter(layoutId, datas);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            clickedPos = position;
            adapter.notifyDataSetChanged();


            /**
             * hide this page.
             */
            getContentView().setVisibility(View.GONE);
            // The item's name becomes the child's title and its position the child's type.
            ChartEleChildPopupwindow childPopupwindow = new ChartEleChildPopupwindow(app, datas.get(position).name, position);
            childPopupwindow.show(locationView);
            // The callback is registered after the child is shown; the child only calls it from
            // onDismiss.
            childPopupwindow.setElementChildCallback(type -> {
                switch (type) {
                    case 0:
                    case 1:
                        this.dismiss();
                        break;
                    case 2:
                        // The child's back button restores this page, which stays open but hidden
                        // while the child is shown.
                        getContentView().setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }
            });
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected View getContainerView() {
        containerView = LayoutInflater.from(mContext).inflate(R.layout.yozo_ui_desk_popup_chart_element, null);
        return containerView;
    }


    @Override
    public String getTextString() {
        return mContext.getResources().getString(R.string.yozo_ui_desk_popwindow_name_chart_element);
    }

    @Override
    public int getTextStyle() {
        return 0;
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
    public void onClick(View v) {

    }

    private class ItemData {
        private int icon;
        private String name;
        private int id;
    }

    private class ChartElementAdapter extends BaseQuickAdapter<ItemData, BaseViewHolder> {

        private ChartElementAdapter(int layoutResId, @Nullable List<ItemData> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, ItemData itemData) {
            holder.setText(R.id.yozo_ui_popup_id_element_item_tv, itemData.name);
            if (clickedPos == itemData.id) {
                holder.itemView.setBackgroundResource(R.drawable.yozo_ui_item_background_checked);
            } else {
                holder.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.yozo_ui_desk_transparent));
            }
        }
    }

    public void show(final View view) {
        if (isShowing()) {
            dismiss();
        } else {
            // Stored only when showing, so clicks use the anchor from the latest show.
            this.locationView = view;
            showAsDropDown(view);
        }
    }
}
