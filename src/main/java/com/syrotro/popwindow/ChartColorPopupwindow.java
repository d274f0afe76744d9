/*
 * Shows a top-level chart color menu whose rows come from a resource array and open one of two
 * follow-up popups. Tapping a row hides this window's content but keeps the window showing. It
 * then opens ChartBgPopupwindow for row 0 or ChartColorSchemePopupwindow for row 1 at the same
 * anchor. The child's backType decides what happens next: 2 brings this menu back, and 1 or 0
 * closes it as well. show must run first so the anchor for the child windows is recorded.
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

/**
 * 图表颜色设置
 */
public class ChartColorPopupwindow extends BasePopupWindow {

    private ChartColorAdapter adapter;
    private List<ItemData> datas = new ArrayList<>();
    /**
     * Index of the last tapped row, -1 until a row is clicked; the adapter highlights the row
     * whose id matches it.
     */
    private int clickedPos = -1;
    private View containerView;
    /**
     * Anchor passed to show and reused to place the child popups; it stays null until show runs.
     */
    private View locationView;

    public ChartColorPopupwindow(AppFrameActivityAbstract app) {
        super(app);
        // Order matters: initView dereferences containerView, which only getContainerView assigns,
        // and it creates the adapter that initDatas fills.
        init();
        initView();

        initDatas();
    }

    private void initDatas() {
        ItemData data;
        TypedArray array = mContext.getResources().obtainTypedArray(R.array.yozo_ui_desk_popwindow_array_chart_color);
        // The array holds icon/name pairs, so i steps by two while id counts rows; a four-entry
        // array gives row 0 from entries 0–1 and row 1 from entries 2–3.
        for (int i = 0, id = 0; i < array.length(); i += 2, id++) {
            data = new ItemData();
            data.id = id;
            data.icon = array.getResourceId(i, 0);
            data.name = array.getString(i + 1);
            datas.add(data);
        }
        array.recycle();
        adapter.setNewData(datas);
    }

    private void initView() {
        RecyclerView recyclerView = containerView.findViewById(R.id.yozo_ui_popup_id_chart_color_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new ChartColorAdapter(R.layout.yozo_ui_desk_popup_chart_color_item, datas);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            clickedPos = position;
            // Rebinds every row so the highlight moves to the clicked one.
            adapter1.notifyDataSetChanged();
            // Only the content is hidden, not the window, so a back result from the child can make
            // this menu visible again.
            getContentView().setVisibility(View.GONE);
            // Only positions 0 and 1 open a child window.
            if (clickedPos == 0) {
                ChartBgPopupwindow bgPopupwindow = new ChartBgPopupwindow(app);
                bgPopupwindow.show(locationView);
                // The callback is set after show, which is enough because it is read only in the
                // child's onDismiss.
                bgPopupwindow.setCallback(backType -> {
                   switch(backType){
                               case 2:
                           getContentView().setVisibility(View.VISIBLE);
                           break;
                               case 1:
                               case 0:
                           dismiss();
                           break;
                   }
                        });

            } else if (clickedPos == 1) {
                ChartColorSchemePopupwindow schemePopupwindow = new ChartColorSchemePopupwindow(app);
                schemePopupwindow.show(locationView);
                schemePopupwindow.setCallback(backType -> {
                    switch(backType){
                               case 2:
                           getContentView().setVisibility(View.VISIBLE);
                           break;
                               case 1:
                               case 0:
                           dismiss();
                           break;
                    }
                        });
            }
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected View getContainerView() {
        containerView = LayoutInflater.from(mContext).inflate(R.layout.yozo_ui_desk_popup_chart_color, null);
        return containerView;
    }

    @Override
    public String getTextString() {
        return mContext.getResources().getString(R.string.yozo_ui_desk_popwindow_name_chart_color);
    }

    @Override
    public boolean showTitleBar() {
        return true;
    }

    @Override
    public boolean showBackButton() {
        return false;
    }

    @Override
    public int getTextStyle() {
        return 0;
    }

    @Override
    public void onClick(View v) {

    }


    public void show(View anchor) {
        // Works as a toggle: a second call while showing closes the window instead of showing it
        // again.
        if (isShowing()) {
            dismiss();
        } else {
            locationView = anchor;
            showAsDropDown(anchor);
        }
    }

    private class ChartColorAdapter extends BaseQuickAdapter<ItemData, BaseViewHolder> {

        private ChartColorAdapter(int layoutResId, @Nullable List<ItemData> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, ItemData item) {
            helper.setImageResource(R.id.yozo_ui_popup_id_color_item_iv, item.icon);
            helper.setText(R.id.yozo_ui_popup_id_color_item_tv, item.name);
            // item.id equals the row's list index because initDatas assigns ids in order from 0,
            // so this compares against the clicked position.
            if (clickedPos == item.id) {
                helper.itemView.setBackgroundResource(R.drawable.yozo_ui_item_background_checked);
            } else {
                helper.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.yozo_ui_desk_transparent));
            }
        }
    }

    private class ItemData {
        private int id;
        private int icon;
        private String name;
    }
}
