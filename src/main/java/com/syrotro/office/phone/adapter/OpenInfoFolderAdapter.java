/*
 * Lists CommonFolderInfo entries with an icon chosen by type, and acts as the DragListener for
 * drag-to-reorder. Only entries of type -1 show the more button, report long clicks, can be
 * swapped or accept a drop. When a drag ends, those entries are saved in their current order
 * through LocalDataSourceImpl. While dragging, notifyItemChange stores the dragged item's hash in
 * dragItemId, and binding hides the row whose item has that hash. Clicks go to a
 * CommonFolderInfoClicker, and the list arrives only through setData, either directly or through
 * the LiveData observer.
 */
package com.syrotro.office.phone.adapter;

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
import com.syrotro.office.phone.R;
import com.syrotro.office.phone.ui.drag.DragListener;

import java.util.ArrayList;
import java.util.List;

public class OpenInfoFolderAdapter extends RecyclerView.Adapter<OpenInfoFolderAdapter.MyViewHolder> implements DragListener {
    private List<CommonFolderInfo> commonFolderInfoList;
    private CommonFolderInfoClicker clicker;
    private Context context;
    /**
     * Holds the hashCode of the item being dragged. The value -1 hides no row unless an item's
     * hash happens to be -1.
     */
    private int dragItemId = -1;

    public OpenInfoFolderAdapter(Context context) {
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.yozo_ui_common_folder_listitem, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(itemView);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Matches by hashCode instead of position, so the hidden row follows the dragged item as
        // it moves.
        holder.itemView.setVisibility((dragItemId == commonFolderInfoList.get(position).hashCode()) ? View.GONE : View.VISIBLE);
        if (commonFolderInfoList.size() > 0) {
            holder.iv_folder_item_icon.setImageResource(getImageResource(commonFolderInfoList.get(position).getType()));
            holder.tv_folder_item_name.setText(commonFolderInfoList.get(position).getName());
        }
        // The more area is shown only for type -1 entries, the same entries that can be reordered.
        if (commonFolderInfoList.get(position).getType() == -1) {
            holder.lay_more.setVisibility(View.VISIBLE);
        } else {
            holder.lay_more.setVisibility(View.GONE);
        }

        holder.lay_more.setOnClickListener(v -> {
            // The position is read at click time. NO_POSITION means the row is being removed or
            // the data is pending an update, so the click is ignored.
            int adapterPosition = holder.getAdapterPosition();
            if (adapterPosition == RecyclerView.NO_POSITION) {
                return;
            }
            // The more button view is passed so the receiver can anchor UI to it.
            clicker.onMoreClick(commonFolderInfoList.get(adapterPosition), holder.btn_more, adapterPosition);
        });
        holder.ll_folder_item.setOnClickListener(v -> {
            int adapterPosition = holder.getAdapterPosition();
            if (adapterPosition == RecyclerView.NO_POSITION) {
                return;
            }
            clicker.onClick(commonFolderInfoList.get(adapterPosition));
        });
        // Long clicks are forwarded only for type -1 entries. Returning false leaves the event
        // unconsumed.
        holder.ll_folder_item.setOnLongClickListener(v -> {
            int adapterPosition = holder.getAdapterPosition();
            if (adapterPosition == RecyclerView.NO_POSITION) {
                return false;
            }
            CommonFolderInfo info = commonFolderInfoList.get(adapterPosition);
            if (info.getType() == -1) {
                clicker.onLongClick(info, holder.itemView, adapterPosition);
            }
            return false;
        });
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_folder_item_icon;
        TextView tv_folder_item_name;
        RelativeLayout ll_folder_item;
        ImageView btn_more;
        RelativeLayout lay_more;

        public MyViewHolder(View itemView) {
            super(itemView);
            iv_folder_item_icon = (ImageView) itemView.findViewById(R.id.iv_folder_item_icon);
            tv_folder_item_name = (TextView) itemView.findViewById(R.id.tv_folder_item_name);
            ll_folder_item = (RelativeLayout) itemView.findViewById(R.id.ll_folderitem);
            lay_more = (RelativeLayout) itemView.findViewById(R.id.lay_more);
            btn_more = (ImageView) itemView.findViewById(R.id.btn_more);
        }
    }

    @Override
    public int getItemCount() {
        return commonFolderInfoList.size();
    }

    public void setClicker(CommonFolderInfoClicker clicker) {
        this.clicker = clicker;
    }

    /**
     * The list is kept by reference, so onMoveItem reorders the caller's list as well.
     */
    public void setData(List<CommonFolderInfo> commonFolderInfoList) {
        this.commonFolderInfoList = commonFolderInfoList;
        notifyDataSetChanged();
    }

    public void registerLiveData(MutableLiveData<List<CommonFolderInfo>> listLiveData, LifecycleOwner lifecycleOwner) {
        listLiveData.observe(lifecycleOwner, this::setData);
    }


    /**
     * Maps types -1 and 1 to 4 to their own icons. Any other value, such as 0 or 5, gets the
     * default folder icon.
     */
    private int getImageResource(int type) {
        int id;
        switch (type) {
            case -1:
                id = R.drawable.yozo_ui_local_file_folder_40;
                break;
            case 1:
                id = R.drawable.yozo_ui_openinfo_download_40;
                break;
            case 2:
                id = R.drawable.yozo_ui_file_share_qq_40;
                break;
            case 3:
                id = R.drawable.yozo_ui_file_share_tim_40;
                break;
            case 4:
                id = R.drawable.yozo_ui_file_share_wechat_40;
                break;
            default:
                id = R.drawable.yozo_ui_openinfo_folder_40;
                break;

        }
        return id;
    }

    @Override
    public boolean onMoveItem(int fromPosition, int toPosition) {
        Loger.i("fromPosition/toPosition:" + fromPosition + "->" + toPosition);
        if (commonFolderInfoList.get(toPosition).getType() != -1) {
            Loger.w("最后的防线防御成功");
            return false;
        }
        CommonFolderInfo commonFolderInfo = commonFolderInfoList.remove(fromPosition);
        commonFolderInfoList.add(toPosition, commonFolderInfo);
        notifyItemMoved(fromPosition, toPosition);

        return true;
    }

    @Override
    public void onDragEnd(int itemPosition) {
        List<CommonFolderInfo> commonFolderInfos = new ArrayList<>();
        for (CommonFolderInfo commonFolderInfo : commonFolderInfoList) {
            if (commonFolderInfo.getType() == -1) {
                commonFolderInfos.add(commonFolderInfo);
            }
        }
        LocalDataSourceImpl.getInstance().resetCommonFolderInfo(commonFolderInfos);
    }

    @Override
    public int getPosition(Object target) {
        // indexOf compares with equals and returns -1 when the target is not in the list.
        return commonFolderInfoList.indexOf(target);
    }

    @Override
    public boolean canSwap(int itemPosition) {
        // Only type -1 entries can be picked up for dragging.
        return commonFolderInfoList.get(itemPosition).getType() == -1;
    }

    @Override
    public void notifyItemChange(int position, int targetHash) {
        // Stores the dragged item's hash before refreshing that row, so its rebind hides it.
        dragItemId = targetHash;
        notifyItemChanged(position);
    }


    /**
     * Receives item clicks, more-button clicks and long clicks. Long clicks are only sent for type
     * -1 entries.
     */
    public interface CommonFolderInfoClicker {
        /**
         * @param info  点击的对象
         * @param view  more按钮
         * @param index 位置
         */
        void onMoreClick(CommonFolderInfo info, View view, int index);

        void onClick(CommonFolderInfo info);

        void onLongClick(CommonFolderInfo info, View view, int index);
    }
}
