/*
 * Shows a four-column grid of numbering or bullet icons in a dropdown popup, one cell per entry of
 * a resource array picked by popType. Tapping a cell maps its position to an action value, sends
 * it to the activity as action 59, and dismisses the popup. The current value bulletNumber is
 * reverse-mapped to a grid position so that cell's image is drawn selected. The constructor
 * inflates view before init(), so getContainerView returns it, and fills dataList before building
 * the adapter.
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

public class BulletNumberPopWindow extends BasePopupWindow {

    /*
     * 1 为编号 否则为项目符号
     */
    private int popType;
    private View view;
    /**
     * Grid positions follow the icon array's order, and both the click mapping and
     * getOriginPosition depend on that order.
     */
    private ArrayList<BulletNumberItemData> dataList = new ArrayList<>();
    private AppFrameActivityAbstract activity;
    private RecyclerView recyclerview;
    /*
     * 弹出窗的项目符号与编号
     */
    private Integer bulletNumber;

    public BulletNumberPopWindow(AppFrameActivityAbstract activity, int popType, Integer bulletNumber) {
        super(activity);
        this.activity = activity;
        this.bulletNumber = bulletNumber;
        this.popType = popType;
        view = LayoutInflater.from(mContext).inflate(R.layout.yozo_ui_desk_menu_bullet_number_popupwindow, null);
        // init() calls getContainerView, so view has to be inflated on the line above.
        init();
        initdata();
        recyclerview = view.findViewById(R.id.bullet_number_recycler_view);
        recyclerview.setLayoutManager(new GridLayoutManager(activity, 4));
        BulletNumberAdapter adapter = new BulletNumberAdapter(R.layout.yozo_ui_desk_bullet_item, dataList);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // Example: in numbering mode position 3 sends 10 and position 0 sends 0; in bullet
            // mode position 5 sends 5.
            Integer action = popType == 1 && position != 0 ? position + 7 : position;
            activity.performAction(59, action);
            dismiss();
        });
        recyclerview.setAdapter(adapter);
    }

    /**
     * 获取弹出窗当前的项目符号或编号的位置
     */
    private int getOriginPosition() {
        // This reverses the click mapping. In numbering mode 10 gives position 3, and 14 or -1 gives 7.
        // In bullet mode 0 to 6 map to themselves. -1000 matches no adapter position, so nothing
        // is highlighted.
        if (bulletNumber == null) {
            return -1000;
        }
        int position = -1000;
        if (popType == 1) {
            if (bulletNumber == 0) {
                position = 0;
            } else if (bulletNumber == -1) {
                position = 7;
            } else if (bulletNumber <= 14) {
                position = bulletNumber - 7;
            }
        } else {
            // Bullet values outside 0 to 6 leave the -1000 sentinel in place.
            if (bulletNumber >= 0 && bulletNumber < 7) {
                position = bulletNumber;
            }
        }
        return position;
    }

    private void initdata() {
        // The array is chosen by popType, and each item holds one of its drawable ids.
        int type = popType == 1 ? R.array.yozo_ui_desk_option_group_wp_item_numbers_group : R.array.yozo_ui_desk_option_group_wp_item_bullets_group;
        TypedArray array = mContext.getResources().obtainTypedArray(type);
        int count = array.length();
        for (int i = 0; i < count; i++) {
            BulletNumberItemData bulletNumberItemData = new BulletNumberItemData();
            // An entry that is not a resource yields 0.
            bulletNumberItemData.iconId = array.getResourceId(i, 0);
            dataList.add(bulletNumberItemData);
        }
        // TypedArray has to be recycled once it has been read.
        array.recycle();
    }

    private void onBulletClicked(View v) {
        if (v.getTag() != null) {
            int id = (int) v.getTag();
            activity.performAction(59, id);
        }
    }

    @Override
    protected View getContainerView() {
        return view;
    }

    @Override
    public String getTextString() {
        // The title follows popType in the same way the icon array does.
        int resId = popType == 1 ? R.string.yozo_ui_desk_popwindow_number : R.string.yozo_ui_desk_popwindow_bullet;
        return mContext.getString(resId);
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Acts as a toggle: a call while the popup is showing dismisses it instead of showing it
     * again.
     */
    public void show(View anchor) {
        if (isShowing()) {
            dismiss();
        } else {
            showAsDropDown(anchor);
        }
    }

    /**
     * These hooks select a left-aligned title bar with no back button.
     */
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


    private class BulletNumberItemData {
        private int iconId;

    }

    private class BulletNumberAdapter extends BaseQuickAdapter<BulletNumberItemData, BaseViewHolder> {
        public BulletNumberAdapter(int layoutId, @Nullable List<BulletNumberItemData> data) {
            super(layoutId, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, BulletNumberItemData bulletNumberItemData) {
            // Selection is set in both branches because view holders are reused, and a stale
            // selected state would otherwise carry over to other cells.
            helper.setImageResource(R.id.img_bullet, bulletNumberItemData.iconId);
            // bulletNumber is fixed at construction, so the highlighted cell does not change while
            // the popup is open.
            if (helper.getAdapterPosition() == getOriginPosition()) {
                helper.getView(R.id.img_bullet).setSelected(true);
            } else {
                helper.getView(R.id.img_bullet).setSelected(false);
            }
        }
    }
}
