/*
 * Shows a grid of transition effects, built from a nested typed-array resource, and applies the
 * one the user taps. A list position and a transition value are linked through transitionOrder.
 * The current value from action 66 is mapped to a position to highlight, and a tapped position is
 * mapped back to a value to send through action 66. currentCheckedID is set by the click handler
 * and read by the adapter, which highlights the row whose id equals it. An optional CallBack also
 * receives each tapped position.
 */
package com.syrotro.popwindow;

import android.content.res.TypedArray;
import android.text.TextPaint;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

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

public class PGTransitionPopupwindow extends BasePopupWindow {
    private View containerView;
    private TransitionAdapter adapter;
    private List<ItemData> datas = new ArrayList<>();
    /**
     * Holds a list position, not a transition value. It stays at 0 when action 66 yields null, and
     * becomes -1 when the value is not in transitionOrder, in which case no row is highlighted.
     */
    private int currentCheckedID;//当前选中的项
    private CallBack callBack;
    /**
     * 列表位置与切换效果取值的对应关系
     */
    private int[] transitionOrder = new int[]{
            0,
            20,21,17,18,19,54,55,56,57,
            48,40,41,42,43,44,45,46,47,
            3,4,49,50,51,52,53,
            32,33,34,35,36,37,38,39,
            29,30,31,22,23,24,25,26,9,10,11,12,13,14,15,16,
            1,2,5,6,7,8,27,28,58
    };

    public PGTransitionPopupwindow(AppFrameActivityAbstract context) {
        super(context);
        init();
        // initView must come after init(). containerView is only assigned in getContainerView, and
        // initView reads it.
        initView();
        // initDatas runs last but still fills the grid, because the adapter was created on this
        // same datas list.
        initDatas();
    }

    /**
     * Linear search that returns the first position holding value, or -1 if there is none. For
     * example, value 54 sits at index 6 of transitionOrder, so item 6 is highlighted.
     */
    private int getIndex(int[] transitionOrder, int value) {
        for (int i = 0; i < transitionOrder.length; i++) {
            if (value == transitionOrder[i]) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 初始化数据
     */
    private void initDatas() {
        // Action 66 gives the current transition value. It is turned into a list position so
        // convert can compare it with each item's id.
        Object currentCheckedObj = getActionValue(66);
        if (currentCheckedObj != null) {
            //对数据进行处理
            int transitionType = (int) currentCheckedObj;
            currentCheckedID = getIndex(transitionOrder, transitionType);
        }
        // Each entry of this array is the resource id of an inner array that holds a name at index
        // 0 and an icon resource at index 1.
        TypedArray ta = mContext.getResources().obtainTypedArray(R.array.yozo_ui_desk_popwindow_group_pg_transition_group);
        int count = ta.length();
        for (int i = 0; i < count; i++) {
            int activateItemID = ta.getResourceId(i, 0);
            TypedArray activateItems = mContext.getResources().obtainTypedArray(activateItemID);
            String name = activateItems.getString(0);
            int icon = activateItems.getResourceId(1, 0);
            activateItems.recycle();

            ItemData itemData = new ItemData();
            // The id is the list position, which is what currentCheckedID and the click handler
            // store.
            itemData.id = i;
            itemData.name = name;
            itemData.icon = icon;
            datas.add(itemData);
        }
        ta.recycle();
    }

    /**
     * 初始化控件
     */
    private void initView() {
        RecyclerView recyclerView = containerView.findViewById(R.id.yozo_ui_popup_id_transition_recyclerview);
        adapter = new TransitionAdapter(R.layout.yozo_ui_desk_popup_pg_transition_item, datas);
        // Device type 1 gets a fixed nine columns. Other types size their columns from the
        // measured width of one label.
        int type = DeviceInfo.getCurrentDeviceType();
        GridLayoutManager layoutManager;
        if (1 == type) {
            layoutManager = new GridLayoutManager(mContext, 9);
        } else {
            // A TextView that is never shown, at text size 14, supplies a paint, so measureText
            // gives the label's width in pixels.
            TextView textView = new TextView(mContext);
            textView.setTextSize(14);
            TextPaint paint = textView.getPaint();
            String label = mContext.getResources().getString(R.string.yozo_ui_desk_pg_popwindow_name_transition_effect_switch22);
            float textLen = paint.measureText(label);
            DisplayMetrics DM = app.getResources().getDisplayMetrics();
            int margin = DensityUtil.dp2px(mContext, 11f);
            int width = DM.widthPixels;
            int textLengthWithMargin = (int) textLen + margin;
            // Example: a 1080 px wide screen, a 150 px label and an 11dp margin of 33 px give 1080
            // / 183 = 5 columns, trimmed by one to 4. A result of 0 becomes 1, and 10 or more is
            // capped at 9.
            int count = width / textLengthWithMargin;
            if (count <= 9) {
                count = count - 1 >= 1 ? count - 1 : 1;
            }else{
                count = 9;
            }
            layoutManager = new GridLayoutManager(mContext, count);
        }
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // Record the tapped position and rebind every row, so the highlight moves before the
            // callback sees the new position.
            currentCheckedID = position;
            adapter.notifyDataSetChanged();
            if (callBack != null) {
                callBack.onBack(position);
            }
            // Map the position back to a transition value. The action is sent only when this value
            // differs from the current one or no current value exists, and only then does the
            // popup close, so tapping the active effect leaves it open.
            int actionVal = transitionOrder[position];
            if(actionVal!=-1) {
                Object currentVal = getActionValue(66);
                if(currentVal == null || (int) currentVal != actionVal) {
                    performAction(66, new int[]{1, actionVal});
                    dismiss();
                }
            }
        });
    }

    @Override
    protected View getContainerView() {
        containerView = LayoutInflater.from(mContext).inflate(R.layout.yozo_ui_desk_popup_pg_transition, null);
        return containerView;
    }

    @Override
    public String getTextString() {
        return mContext.getResources().getString(R.string.yozo_ui_desk_pg_popwindow_name_transition_effect);
    }

    @Override
    public int getTextStyle() {
        return android.graphics.Typeface.NORMAL;
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Acts as a toggle: a call while the popup is showing closes it instead of showing it again.
     */
    public void show(View view) {
        if (isShowing()) {
            dismiss();
        } else {
            showAsDropDown(view);
        }
    }


    @Override
    public boolean showBackButton() {
        return false;
    }

    @Override
    public boolean showTitleBar() {
        return true;
    }

    private class ItemData {
        private int icon;
        private int id;
        private String name;
    }

    private class TransitionAdapter extends BaseQuickAdapter<ItemData, BaseViewHolder> {
        private TransitionAdapter(int layoutResId, @Nullable List<ItemData> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, PGTransitionPopupwindow.ItemData item) {

            helper.setImageResource(R.id.yozo_ui_popup_id_transition_item_iv, item.icon);
            helper.setText(R.id.yozo_ui_popup_id_transition_item_tv, item.name);

            if (currentCheckedID == item.id) {
                helper.itemView.setBackgroundResource(R.drawable.yozo_ui_item_background_checked);
            } else {
                helper.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.yozo_ui_desk_transparent));
            }

        }
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public interface CallBack {
        void onBack(int position);
    }

}
