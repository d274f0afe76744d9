/*
 * Shows a seven-column grid of preset style thumbnails for the selected object and applies the
 * tapped one. The constructor first reads the current selection state, which tells the adapter
 * which cell to highlight and tells clicks whether to use the line action or the shape action. It
 * then builds the view and fills it from the caller's list. Each entry's bitmap is scaled into a
 * drawable and wrapped in a PresetStyleItem whose iconId is its index, then bound by
 * ObjectPresetStyleAdapter.
 */
package com.syrotro.popwindow;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.b.a.e.e;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrotro.AppFrameActivityAbstract;
import com.syrotro.office.ui.desk.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 形状预设样式
 */

public class ObjectPresetStylePopWindow extends BasePopupWindow {

    /**
     * Index of the style currently applied; compared with each item's iconId to decide which cell
     * gets the checked background.
     */
    private int currentpresetstylePosition;

    private ArrayList<e> presetStyleList = new ArrayList<>();
    private ArrayList<Drawable> presetStyleDrawableList = new ArrayList<>();
    private View containerView;
    private List<PresetStyleItem> datas;
    private ObjectPresetStyleAdapter adapter;

    /**
     * Set by setStatus; chooses which of the two actions a click performs.
     */
    private boolean isLine = false;

    public ObjectPresetStylePopWindow(AppFrameActivityAbstract app, ArrayList<e> presetList) {
        super(app);
        datas = new ArrayList<>();
        init();
        setStatus();
        initView();
        initDatas(presetList);
    }

    private void convertDrawable () {
        presetStyleDrawableList.clear();
        for (int i = 0; i < presetStyleList.size(); i++) {
            Bitmap bp = presetStyleList.get(i).c();
            Matrix matrix = new Matrix();
            matrix.postScale(1.5f, 1.5f);
            // Scaling by 1.5 on both axes turns, for example, a 40 by 40 bitmap into 60 by 60; the
            // final true enables filtering while scaling.
            Bitmap bp2 = Bitmap.createBitmap(bp, 0, 0, bp.getWidth(), bp.getHeight(), matrix, true);
            BitmapDrawable drawable = new BitmapDrawable(mContext.getResources(), bp2);
            presetStyleDrawableList.add(drawable);
        }
    }

    private void initDatas(ArrayList<e> presetList) {
        presetStyleList.clear();
        // After clearing its own initial list, the field refers to the caller's list itself, so
        // convertDrawable walks the caller's entries.
        presetStyleList = presetList;
        convertDrawable();
        for (int i = 0; i < presetStyleDrawableList.size(); i++) {
            PresetStyleItem item = new PresetStyleItem();
            // The index doubles as the id, so it lines up with the click position and with the
            // value read in setStatus.
            item.iconId = i;
            item.drawable = presetStyleDrawableList.get(i);
            datas.add(item);
        }
        adapter.setNewData(datas);
    }

    private void initView() {
        // containerView is assigned only in getContainerView, so this depends on that method
        // having already run.
        RecyclerView recyclerView = containerView.findViewById(R.id.yozo_ui_pg_option_id_object_preset_style);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 7));
        adapter = new ObjectPresetStyleAdapter(R.layout.yozo_ui_desk_option_page_layout_object_preset_style_item, datas);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            if (isLine) {
                performAction(605, position);
            } else {
                performAction(604, position);
            }
            // The popup closes after every pick, whichever action ran.
            this.dismiss();
        });
    }

    /**
     * Must run before initView and initDatas, because both the click handler and convert read the
     * state it sets. Both branches unbox the action values directly, so these queries must return
     * an Integer.
     */
    private void setStatus() {
        // 选中对象类型为 10 时按线条处理
        if (((Integer) getActionValue(533)) == 10) {
            isLine = true;
            currentpresetstylePosition = (Integer) getActionValue(605);
        } else {
            currentpresetstylePosition = (Integer) getActionValue(604);
        }
    }


    @Override
    protected View getContainerView() {
        containerView = LayoutInflater.from(mContext).inflate(R.layout.yozo_ui_desk_option_page_layout_object_preset_style, null);
        return containerView;
    }

    @Override
    public String getTextString() {
        return mContext.getString(R.string.yozo_ui_desk_option_object_preset_style);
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


    private class PresetStyleItem {
        private Drawable drawable;
        private int iconId;
    }

    private class ObjectPresetStyleAdapter extends BaseQuickAdapter<PresetStyleItem, BaseViewHolder> {

        public ObjectPresetStyleAdapter(int layoutResId, @Nullable List<PresetStyleItem> datas) {
            super(layoutResId, datas);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, PresetStyleItem item) {
            helper.setImageDrawable(R.id.yozo_id_object_preset_style, item.drawable);

            if (currentpresetstylePosition == item.iconId) {
                helper.itemView.setBackgroundResource(R.drawable.yozo_ui_item_background_checked);
            } else {
                // Resetting to transparent matters because RecyclerView reuses item views; without
                // it, a recycled cell could keep an earlier checked background.
                helper.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.yozo_ui_desk_transparent));
            }
        }
    }
}
