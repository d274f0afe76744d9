/*
 * Offers shadow effects when type is 0 and 3D effects for any other type. The window holds a "no
 * effect" image above a three-column grid of icons taken from an array resource. A grid position
 * is turned into an effect code through a lookup array. Shadow codes go through action 96 and 3D
 * codes through action 101, and every choice closes the window. The current codes are read once in
 * initView to mark the selected items. The back button reopens TableInsertPopWindow with type 4,
 * adding 1 for a partial window.
 */
package com.syrotro.popwindow;

import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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
 * 形状效果子菜单。
 */

public class ShapeSubPopWindow extends BasePopupWindow {

    private View containerView;

    private TextView effect;

    private TextView noEffect;

    private ImageView noEffectImage;
    private boolean isPart;
    private int type;
    private List<ShapItemData> datas = new ArrayList<>();
    private ShapSubAdapter adapter;
    /**
     * Maps a grid position to an effect code; position 2 in the full shadow grid sends 9. Each map
     * has to be at least as long as its icon array, or a tap past its end throws. Shadow code 0
     * and 3D code 20, which are also the "no effect" codes, are the last entries, so that icon and
     * the no-effect image can both show as selected.
     */
    private int[] EFFECT_SHADOW_MAP_1 = {1, 3, 9, 7, 19, 20, 21, 0};
    private int[] EFFECT_SHADOW_MAP_2 = {1, 3, 9, 7, 0};
    private int[] EFFECT_3D_MAP = {0, 1, 14, 19, 18, 15, 3, 20};

    int shadow;
    int style3d;

    ShapeSubPopWindow(AppFrameActivityAbstract app, int type, boolean isPart) {
        super(app);
        this.type = type;
        this.isPart = isPart;
        init();
        initView();
        initDatas();
    }


    private void initDatas() {
        TypedArray iconArr = null;
        // Partial windows use the shorter shadow icon array, which matches the five-entry
        // EFFECT_SHADOW_MAP_2.
        if (type == 0) {
            if (isPart) {
                iconArr = mContext.getResources().obtainTypedArray(R.array.yozo_ui_desk_option_group_object_effect_shadow_part_group);
            } else {
                iconArr = mContext.getResources().obtainTypedArray(R.array.yozo_ui_desk_option_group_object_effect_shadow_group);
            }
        } else {
            iconArr = mContext.getResources().obtainTypedArray(R.array.yozo_ui_desk_option_group_object_effect_3d_group);
        }
        for (int i = 0; i < iconArr.length(); i++) {
            ShapItemData iconTypeTab = new ShapItemData();
            //得到id
            iconTypeTab.iconId = iconArr.getResourceId(i, 0);
            //在存储好item后将他们存储在list集合中
            datas.add(iconTypeTab);
        }
        // The ids are copied into items before the typed array is recycled.
        iconArr.recycle();

        //设置数据到adapter中
        adapter.setNewData(datas);
    }


    private void initView() {

        // containerView is assigned only in getContainerView, so that method must have run before
        // the lookups below.
        shadow = (int) getActionValue(96);
        style3d = (int) getActionValue(101);

        noEffect = containerView.findViewById(R.id.yozo_ui_id_no_effect_tv);
        effect = containerView.findViewById(R.id.yozo_ui_id_effect_tv);

        noEffectImage = containerView.findViewById(R.id.yozo_ui_id_no_effect_img);
        //设置选中
        if ((type == 0 && shadow == 0) || (type == 1 && style3d == 20)) {
            noEffectImage.setSelected(true);
        }

        noEffectImage.setOnClickListener(v -> {
            if (type == 0) {
                performAction(96, 0);
            } else {
                performAction(101, 20);
            }
            dismiss();
        });

        if (type == 0) {
            noEffect.setText(R.string.yozo_ui_desk_option_object_effect_shadow_none);
            effect.setText(R.string.yozo_ui_desk_option_object_effect_shadow_group);
        } else {
            noEffect.setText(R.string.yozo_ui_desk_option_object_effect_3d_none);
            effect.setText(R.string.yozo_ui_desk_option_object_effect_3d);
        }

        RecyclerView recyclerView = containerView.findViewById(R.id.yozo_ui_popup_id_shape_effect_recyclerview);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        adapter = new ShapSubAdapter(R.layout.yozo_ui_desk_popup_shape_effect_item, datas);
        //自定义RecycleView子项点击事件
        //参数分别是adapter，view,和所点击的位置position
        adapter.setOnItemClickListener((adapter, view, position) -> {
            if (type == 0) {
                // A partial shadow window picks from the five-entry map, so position 4 there sends
                // 0.
                performAction(96, isPart ? EFFECT_SHADOW_MAP_2[position] : EFFECT_SHADOW_MAP_1[position]);
            } else {
                performAction(101, EFFECT_3D_MAP[position]);

            }
            dismiss();
        });
        recyclerView.setAdapter(adapter);
    }


    @Override
    protected View getContainerView() {
        // Each call inflates a fresh layout and replaces containerView, so only the view from the
        // call that preceded initView carries the listeners and the adapter.
        containerView = LayoutInflater.from(mContext).inflate(R.layout.yozo_ui_desk_popup_shape_effect, null);
        return containerView;
    }

    @Override
    public String getTextString() {
        // Any type other than 0 or 1 gets an empty title, although the grid treats it as 3D.
        if (type == 0) {
            return mContext.getString(R.string.yozo_ui_desk_option_object_effect_shadow_group);
        } else if (type == 1) {
            return mContext.getString(R.string.yozo_ui_desk_option_object_effect_3d_group);
        }
        return "";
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

    @Override
    public void onClick(View v) {
        if (v == back) {
            if (isPart) {
                // The replacement popup is opened on the same anchor before this one is dismissed.
                new TableInsertPopWindow(app, anchor, 4, 1).showAsDropDown(anchor);
            } else {
                new TableInsertPopWindow(app, anchor, 4).showAsDropDown(anchor);
            }
        }
        dismiss();
    }


    private class ShapItemData {
        private int iconId;
    }

    private class ShapSubAdapter extends BaseQuickAdapter<ShapItemData, BaseViewHolder> {

        public ShapSubAdapter(int layoutResId, @Nullable List<ShapItemData> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, ShapItemData item) {
            // The item position indexes the maps. A partial window consults only the shadow map,
            // whatever the type.
            helper.setImageResource(R.id.yozo_ui_popup_id_subtype_item_iv, item.iconId);
            //初始化item的状态
            if (!isPart) {
                if (shadow == EFFECT_SHADOW_MAP_1[helper.getPosition()] && type == 0) {
                    helper.itemView.setSelected(true);
                }
                if (style3d == EFFECT_3D_MAP[helper.getPosition()] && type != 0) {
                    helper.itemView.setSelected(true);
                }
            } else {
                if (shadow == EFFECT_SHADOW_MAP_2[helper.getPosition()]) {
                    helper.itemView.setSelected(true);
                }
            }
        }

    }
}
