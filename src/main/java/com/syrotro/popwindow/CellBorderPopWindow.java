/*
 * Shows a titled popup with a four-column grid of border icons, whose drawables come from one of
 * two array resources chosen by the app type. The constructor copies the array's resource IDs into
 * a list and hands it to the inner adapter, which binds each ID to an ImageView holder. Tapping an
 * icon runs action 142 with that icon's position, closes the popup and, for app type 0 only,
 * passes the same position to the registered CallBack. A separate "more" entry closes this popup
 * and opens CellBorderMorePopWindow at the same anchor.
 */
package com.syrotro.popwindow;

import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syrotro.AppFrameActivityAbstract;
import com.syrotro.office.ui.desk.R;

import emo.main.MainApp;

import java.util.ArrayList;
import java.util.List;

public class CellBorderPopWindow extends BasePopupWindow {
    private TypedArray typedArray;
    /**
     * Read once at construction; it picks the icon array, hides the "more" entry when it is 2, and
     * decides whether taps reach the callback.
     */
    private int appType = MainApp.getInstance().getAppType();
    private View mContentView;

    private CallBack callback;

    public CellBorderPopWindow(AppFrameActivityAbstract app) {
        super(app);
        int layoutResId = R.layout.yozo_ui_desk_popwindow_cell_bolder;
        // Assigned before init() runs, so getContainerView, which returns this field, has the
        // inflated layout from then on.
        mContentView = LayoutInflater.from(mContext).inflate(layoutResId, null);
        init();

        RecyclerView rvCellBorder = (RecyclerView) mContentView.findViewById(R.id.yozo_ui_popup_id_cell_border);
        // With four columns, for example, ten icons fill two full rows and a third row of two.
        int spanCount = 4;
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, spanCount);
        rvCellBorder.setLayoutManager(layoutManager);

        // Type 0 selects the first array and any other type selects the second.
        int arrayArrayId = appType == 0 ? R.array.yozo_ui_desk_popwindow_cell_border_group
                : R.array.yozo_ui_desk_popwindow_cell_border_group_wp;

        typedArray = mContext.getResources().obtainTypedArray(arrayArrayId);
        int size = typedArray.length();
        List<Integer> resIds = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            // getResourceId returns the default 0 for an entry that is not a resource reference,
            // so such an item would be bound with ID 0.
            int resId = typedArray.getResourceId(i, 0);
            resIds.add(resId);
        }
        // The IDs are copied out first because a TypedArray must not be read after recycle(); the
        // field still refers to it afterwards.
        typedArray.recycle();
        CellBorderAdapter borderAdapter = new CellBorderAdapter();
        borderAdapter.setCellBorderResList(resIds);
        rvCellBorder.setAdapter(borderAdapter);
        //没有更多边框设置的弹窗、隐藏图标
        if (appType == 2) {
            mContentView.findViewById(R.id.yozo_ui_popup_id_cell_border_more).setVisibility(View.GONE);
        }
        mContentView.findViewById(R.id.yozo_ui_popup_id_cell_border_more).setOnClickListener(this);

    }

    @Override
    protected View getContainerView() {
        return mContentView;
    }

    @Override
    public String getTextString() {
        int resId = R.string.yozo_ui_desk_popwindow_cell_border;
        return mContext.getResources().getString(resId);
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
    public boolean showTitleBar() {
        return true;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.yozo_ui_popup_id_cell_border_more) {
            // This popup closes before the next one opens at the same anchor.
            this.dismiss();
            CellBorderMorePopWindow cellBorderMorePopWindow = new CellBorderMorePopWindow(app);
            cellBorderMorePopWindow.showAsDropDown(anchor);
        }

    }


    private class CellBorderAdapter extends RecyclerView.Adapter {

        /**
         * Must be set through setCellBorderResList before the adapter is attached, since
         * getItemCount dereferences it with no null check.
         */
        private List<Integer> cllBorderResList;

        @Override
        public int getItemCount() {
            return cllBorderResList.size();
        }

        @Override
        public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
            int resId = cllBorderResList.get(position);
            CellBorderHolder cellBorderHolder = (CellBorderHolder) holder;
            cellBorderHolder.borderItem.setImageResource(resId);
            // The position is read when the icon is tapped rather than when it is bound, so a
            // recycled holder reports its current row; the third icon sends performAction(142, 2).
            cellBorderHolder.borderItem.setOnClickListener(v -> {
                // RecyclerView returns NO_POSITION (-1) here if the holder is not bound to a row
                // at tap time.
                int adapterPosition = holder.getAdapterPosition();
                CellBorderPopWindow.this.performAction(142, adapterPosition);
                CellBorderPopWindow.this.dismiss();
                if (appType == 0) {
                    // For app type 0, setCallBack must be called before any icon is tapped,
                    // because the callback is invoked without a null check.
                    CellBorderPopWindow.this.callback.onBorderSelected(adapterPosition);
                }
            });
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

            // Inflated against the parent without attaching, so the RecyclerView adds the view
            // itself and the layout params come from the parent.
            View viewItem = LayoutInflater.from(mContext).inflate(R.layout.yozo_ui_desk_popwindow_cell_border_item, parent, false);

            return new CellBorderHolder(viewItem);
        }

        void setCellBorderResList(List<Integer> cllBorderResList) {
            this.cllBorderResList = cllBorderResList;
        }
    }


    public void setCallBack(CallBack callback) {
        this.callback = callback;
    }

    public interface CallBack {
        void onBorderSelected(int position);
    }

    private class CellBorderHolder extends RecyclerView.ViewHolder {
        ImageView borderItem;

        CellBorderHolder(@NonNull View itemView) {
            super(itemView);
            int itemId = R.id.yozo_ui_popup_id_cell_border_item;
            this.borderItem = (ImageView) itemView.findViewById(itemId);
        }
    }
}
