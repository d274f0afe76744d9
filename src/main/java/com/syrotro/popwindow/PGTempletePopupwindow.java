/*
 * Shows a grid of slide templates read from resource arrays. On a tap, it sends the template's
 * path to an action and closes. The constructor runs init(), builds the grid with a column count
 * fitted to the screen width, then appends items to the list the adapter already holds. The tapped
 * position indexes a separate path array, so that array's order must match the template group
 * array.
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
import com.syrotro.architecture.DeviceInfo;
import com.syrotro.architecture.tools.DensityUtil;
import com.syrotro.office.ui.desk.R;

import java.util.ArrayList;
import java.util.List;

/**
 * PG模板弹窗
 */

public class PGTempletePopupwindow extends BasePopupWindow {


    private TempleteAdapter adapter;
    /**
     * format 实际数据源
     */
    private List<ItemData> datas = new ArrayList<>();
    /**
     * recyclerView的母容器
     */
    private View containerView;

    private int currentCheckedID;//当前选中的格式ID


    public PGTempletePopupwindow(AppFrameActivityAbstract app) {
        super(app);
        init();
        initView();
        initDatas();
    }

    private void initDatas() {

        Resources resource = mContext.getResources();
        int formatGroupId = R.array.yozo_ui_desk_popwindow_group_pg_templete_group;
        TypedArray formatGroupTa = resource.obtainTypedArray(formatGroupId);

        int length = formatGroupTa.length();
        // Same nested layout as the slide format group: each entry points to an array with the
        // name at 0 and the icon at 1, and the entry's index becomes the item id.
        for (int i = 0; i < length; i++) {
            int itemId = formatGroupTa.getResourceId(i, 0);
            TypedArray ta = resource.obtainTypedArray(itemId);
            String name = ta.getString(0);
            int iconId = ta.getResourceId(1, 0);
            ta.recycle();
            //设置数据
            ItemData itemData = new ItemData();
            itemData.id = i;
            itemData.name = name;
            itemData.icon = iconId;
            datas.add(itemData);
        }
        formatGroupTa.recycle();
    }

    private void initView() {
        RecyclerView recyclerview = containerView.findViewById(R.id.yozo_ui_popup_id_templete_recyclerview);
        adapter = new TempleteAdapter(R.layout.yozo_ui_desk_popup_pg_templete_item, datas);
        GridLayoutManager layoutManager;
        // Device type 1 always gets seven columns; other device types size the grid from the
        // screen width.
        if (1 == DeviceInfo.getCurrentDeviceType()) {
            layoutManager = new GridLayoutManager(mContext, 7);
        } else {
            int widthPixels = app.getResources().getDisplayMetrics().widthPixels;
            Resources resources = app.getResources();
            // Each cell is counted as its dimen width plus 17dp of spacing.
            int templeteItemWidth = resources.getDimensionPixelSize(R.dimen.yozo_ui_desk_pg_templete_item_width) + DensityUtil.dp2px(mContext, 17);

            // Worked example with a 250px cell: 1920px gives 7, reduced to 6; 2400px gives 9,
            // capped at 7; 300px gives 1, reduced to 0 and then raised to 1. The floor of 1
            // matters because GridLayoutManager rejects a span count below 1.
            int spanSize = widthPixels / templeteItemWidth;
            if (spanSize > 7) {
                spanSize = 7;
            } else {
                spanSize = spanSize - 1;
                if (spanSize < 1) {
                    spanSize = 1;
                }
            }
            layoutManager = new GridLayoutManager(mContext, spanSize);
        }
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            PGTempletePopupwindow.this.currentCheckedID = position;
            adapter.notifyDataSetChanged();
            Resources resources = app.getResources();
            // Paths are looked up only on click, and the typed array is recycled right after the
            // action call.
            TypedArray templete_item_target = resources.obtainTypedArray(R.array.yozo_ui_desk_pg_popwindow_array_templete_path);
            // The action receives a two-element string array: a fixed "0" followed by the path at
            // the tapped position.
            performAction(236, new String[]{"0", templete_item_target.getString(position)});
            templete_item_target.recycle();
            dismiss();
        });
    }

    @Override
    protected View getContainerView() {
        containerView = LayoutInflater.from(mContext).inflate(R.layout.yozo_ui_desk_popup_pg_templete, null);
        return containerView;
    }

    @Override
    public String getTextString() {
        return mContext.getResources().getString(R.string.yozo_ui_desk_pg_popwindow_name_format);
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
     * Toggle: hides the popup if it is already showing, otherwise drops it down below the given
     * view.
     */
    public void show(View view) {
        if (isShowing()) {
            dismiss();
        } else {
            showAsDropDown(view);
        }
    }

    //format Item 数据
    private class ItemData {
        /**
         * 名称
         */
        private String name;
        /**
         * ICON ID
         */
        private int icon;

        private int id;
    }

    //模板适配器
    private class TempleteAdapter extends BaseQuickAdapter<ItemData, BaseViewHolder> {

        private TempleteAdapter(int layoutResId, @Nullable List<ItemData> data) {
            super(layoutResId, data);
        }

        /**
         * Binds only the icon and name; no checked state is drawn here.
         */
        @Override
        protected void convert(@NonNull BaseViewHolder helper, ItemData item) {
            helper.setImageResource(R.id.yozo_ui_popup_id_templete_item_iv, item.icon);
            helper.setText(R.id.yozo_ui_popup_id_templete_item_tv, item.name);
        }
    }

}
