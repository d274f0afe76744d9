/*
 * Shows one row per shareable app, with its icon and name. A tap on a row goes to the listener set
 * through setOnAppInfoClickListener, along with the app and the row's current position. The list
 * can be replaced with setData, and a null list shows no rows.
 */
package com.syrotro.office.phone.share;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syrotro.io.model.AppInfo;
import com.syrotro.office.phone.Interface.OnAppInfoClickListener;
import com.syrotro.office.phone.R;

import java.util.List;

/**
 * The apps a file can be shared to (icon and name per row); a tap reports the app and its row.
 */
public class FileShareAdapter extends RecyclerView.Adapter<FileShareAdapter.MyViewHolder> {
    private final Context context;
    private List<AppInfo> appInfoList;
    /**
     * Can stay null; taps are then ignored.
     */
    private OnAppInfoClickListener onAppInfoClickListener;

    public FileShareAdapter(Context context, List<AppInfo> appInfoList) {
        this.context = context;
        this.appInfoList = appInfoList;
    }

    /** Replaces the list; the caller notifies the adapter. */
    public void setData(List<AppInfo> appInfoList) {
        // Nothing is notified here, so the rows only change once the caller calls one of the
        // adapter's notify methods.
        this.appInfoList = appInfoList;
    }

    public void setOnAppInfoClickListener(OnAppInfoClickListener onAppInfoClickListener) {
        this.onAppInfoClickListener = onAppInfoClickListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the list itself.
        View view = LayoutInflater.from(context).inflate(R.layout.yozo_ui_share_list_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        AppInfo appInfo = appInfoList.get(position);
        holder.ivIcon.setImageDrawable(appInfo.getAppIcon());
        holder.tvName.setText(appInfo.getAppName());
        holder.itemView.setOnClickListener(v -> {
            // The position is read at tap time rather than taken from binding, because rows may
            // have moved since. NO_POSITION means the row is on its way out, and the tap is
            // dropped.
            int pos = holder.getAdapterPosition();
            if (onAppInfoClickListener != null && pos != RecyclerView.NO_POSITION) {
                onAppInfoClickListener.onItemClick(appInfoList.get(pos), pos);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return appInfoList == null ? 0 : appInfoList.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        final ImageView ivIcon;
        final TextView tvName;

        MyViewHolder(View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.iv_share_item_icon);
            tvName = itemView.findViewById(R.id.tv_share_item_name);
        }
    }
}
