/*
 * Shows common folders as a drag-sortable list in which only custom entries (type -1) can be
 * moved, opened through a more button or long-pressed. The data arrives through setData or
 * registerLiveData. As a DragListener, the adapter lets the drag code look up positions, hide the
 * row being dragged, test whether a slot may take a swap and move entries. When a drag ends, it
 * persists the new order of the custom entries through LocalDataSourceImpl. Taps are forwarded to
 * the CommonFolderInfoClicker.
 */
package com.syrotro.office.desk.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.syrotro.architecture.tools.Loger;
import com.syrotro.io.model.CommonFolderInfo;
import com.syrotro.io.repository.source.LocalDataSourceImpl;
import com.syrotro.office.desk.R;
import com.syrotro.office.desk.ui.drag.DragListener;

import java.util.ArrayList;
import java.util.List;

public class FlexFolderAdapter extends RecyclerView.Adapter<FlexFolderAdapter.MyViewHolder> implements DragListener {

    /**
     * Null until setData runs, and getItemCount and binding read it directly, so data has to be
     * set before the adapter is attached.
     */
    private List<CommonFolderInfo> commonFolderInfoList;

    private Context context;

    /**
     * Every click handler calls it without a null check, so it has to be set before any row is
     * tapped.
     */
    private CommonFolderInfoClicker clicker;

    public void setClicker(CommonFolderInfoClicker clicker) {
        this.clicker = clicker;
    }

    public interface CommonFolderInfoClicker {

        void onClick(CommonFolderInfo commonFolderInfo);

        void onMoreClick(CommonFolderInfo commonFolderInfo, View view, int position);

        void onLongClick(CommonFolderInfo commonFolderInfo, View view, int position);

    }


    public class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView iv_folder_item_icon;
        TextView tv_folder_item_name;
        RelativeLayout ll_folder_item;
        RelativeLayout lay_more;
        ImageView btn_more;

        public MyViewHolder(View itemView) {
            super(itemView);
            iv_folder_item_icon = (ImageView) itemView.findViewById(R.id.iv_folder_item_icon);
            tv_folder_item_name = (TextView) itemView.findViewById(R.id.tv_folder_item_name);
            ll_folder_item = itemView.findViewById(R.id.ll_folderitem);
            lay_more = itemView.findViewById(R.id.lay_more);
            btn_more = itemView.findViewById(R.id.btn_more);
        }
    }

    public FlexFolderAdapter(Context context) {
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        final View view = inflater.inflate(R.layout.desk_yozo_ui_common_folder_listitem, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, final int position) {

        // A row is hidden when its item's hashCode equals dragItemId, the value set through
        // notifyItemChange; the default -1 shows every row unless an item happens to hash to -1.
        myViewHolder.itemView.setVisibility(dragItemId == commonFolderInfoList.get(position).hashCode() ? View.GONE : View.VISIBLE);
        if (commonFolderInfoList.size() > 0) {
            myViewHolder.iv_folder_item_icon.setImageResource(getImageResource(commonFolderInfoList.get(position).getType()));
            myViewHolder.tv_folder_item_name.setText(commonFolderInfoList.get(position).getName());
        }

        // Only custom folders show the more button; fixed entries hide it.
        if (commonFolderInfoList.get(position).getType() == -1) {
            myViewHolder.lay_more.setVisibility(View.VISIBLE);
        } else {
            myViewHolder.lay_more.setVisibility(View.GONE);
        }
        myViewHolder.lay_more.setOnClickListener(v -> {
            // The position is read at tap time, not at bind time, so it stays correct after
            // onMoveItem has shifted rows.
            final int adapterPosition = myViewHolder.getAdapterPosition();
            clicker.onMoreClick(commonFolderInfoList.get(adapterPosition), myViewHolder.btn_more, adapterPosition);
        });

        myViewHolder.ll_folder_item.setOnClickListener(v -> {
            final int adapterPosition = myViewHolder.getAdapterPosition();

            clicker.onClick(commonFolderInfoList.get(adapterPosition));
        });

        myViewHolder.ll_folder_item.setOnLongClickListener(v -> {

            final int adapterPosition = myViewHolder.getAdapterPosition();

            CommonFolderInfo commonFolderInfo = commonFolderInfoList.get(adapterPosition);
            // A long press reaches the clicker only for custom folders; returning false leaves the
            // event unconsumed in every case.
            if (commonFolderInfo.getType() == -1) {
                clicker.onLongClick(commonFolderInfo, myViewHolder.itemView, adapterPosition);
            }
            return false;
        });

    }

    /**
     * Maps a folder type to its icon; any type not listed, 0 included, gets the generic folder
     * icon.
     */
    private int getImageResource(int i) {
        int imageid;
        switch (i) {
            case -1://自定义目录
                imageid = R.drawable.yozo_ui_local_file_folder_40;
                break;
            case 1://下载目录
                imageid = R.drawable.yozo_ui_openinfo_download_40;
                break;
            case 2://QQ目录
                imageid = R.drawable.yozo_ui_file_share_qq_40;
                break;
            case 3://Tim目录
                imageid = R.drawable.yozo_ui_file_share_tim_40;
                break;
            case 4:
                imageid = R.drawable.yozo_ui_file_share_wechat_40;
                break;
            default:
                imageid = R.drawable.yozo_ui_openinfo_folder_40;
                break;
        }
        return imageid;
    }


    @Override
    public int getItemCount() {
        return commonFolderInfoList.size();
    }

    public void setData(List<CommonFolderInfo> commonFolderInfoList) {
        this.commonFolderInfoList = commonFolderInfoList;
        notifyDataSetChanged();
    }

    public void registerLiveData(MutableLiveData<List<CommonFolderInfo>> data, LifecycleOwner owner) {
        data.observe(owner, this::setData);

    }


    @Override
    public int getPosition(Object object) {
        return commonFolderInfoList.indexOf(object);
    }

    @Override
    public void notifyItemChange(int pos, int dragPos) {
        // The stored value is what binding compares with each item's hashCode, and only row pos is
        // rebound to apply it.
        this.dragItemId = dragPos;
        notifyItemChanged(pos);
    }

    @Override
    public boolean onMoveItem(int x, int y) {

        Loger.i("fromPosition/toPosition:" + x + "->" + y);

        // The target slot y is checked, not the dragged item, so nothing can be dropped onto a
        // fixed entry.
        CommonFolderInfo commonFolderInfo = commonFolderInfoList.get(y);

        if (commonFolderInfo.getType() != -1) {
            Loger.w("最后的防线防御成功");
            return false;
        }
        // Removing and then inserting shifts the rows in between: moving x=1 to y=3 turns A,B,C,D
        // into A,C,D,B.
        commonFolderInfoList.add(y, commonFolderInfoList.remove(x));
        notifyItemMoved(x, y);

        return true;
    }


    @Override
    public boolean canSwap(int index) {
        // Only custom folders accept a swap.
        CommonFolderInfo commonFolderInfo = commonFolderInfoList.get(index);
        return commonFolderInfo.getType() == -1;
    }


    /**
     * Matched against item hashCodes while binding; -1 is the default when nothing is dragged.
     */
    private int dragItemId = -1;

    @Override
    public void onDragEnd(int index) {
        // Persist the new order of the custom folders only
        List<CommonFolderInfo> datas = new ArrayList<>();
        // The index argument is not used; custom folders are collected in their current list
        // order, fixed entries are skipped, and that list replaces the stored set.
        for (CommonFolderInfo commonFolderInfo : commonFolderInfoList) {
            if (commonFolderInfo.getType() == -1) {
                datas.add(commonFolderInfo);
            }
        }
        LocalDataSourceImpl
                .getInstance()
                .resetCommonFolderInfo(datas);
    }
}
