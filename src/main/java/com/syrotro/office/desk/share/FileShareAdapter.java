/*
 * RecyclerView adapter that lists the target apps for sharing, showing each app's icon and name. A
 * tap on a row calls OnAppShareClickListener with that row's AppInfo and position.
 */
package com.syrotro.office.desk.share;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrotro.io.model.AppInfo;
import com.syrotro.office.desk.R;

import java.util.List;

public class FileShareAdapter extends RecyclerView.Adapter<FileShareAdapter.MyViewHolder> {

    /**
     * setData only replaces this reference; the list redraws only after one of the adapter's
     * notify methods is called.
     */
    private List<AppInfo> appInfoList;
    private Context context;
    private OnAppShareClickListener onAppShareClickListener;

    public FileShareAdapter(Context context, List<AppInfo> appInfoList) {
        this.context = context;
        this.appInfoList = appInfoList;
    }


    @Override
    public int getItemCount() {
        return appInfoList.size();
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // With an empty list nothing is bound, though the click listener below is still set.
        if (appInfoList.size() > 0) {
            holder.iv_share_item_icon.setImageDrawable(appInfoList.get(position).getAppIcon());
            holder.tv_share_item_name.setText(appInfoList.get(position).getAppName());
        }
        // The listener is set again on every bind and keeps the position from bind time.
        holder.ll_shareitem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps are ignored until a listener is set.
                if (onAppShareClickListener != null) {
                    onAppShareClickListener.onClick(appInfoList.get(position), position);
                }
            }
        });
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, because RecyclerView adds the view
        // itself.
        View v = LayoutInflater.from(context).inflate(R.layout.desk_yozo_ui_share_list_item, parent, false);
        MyViewHolder viewHolder = new MyViewHolder(v);
        return viewHolder;
    }

    public void setData(List<AppInfo> appInfoList) {
        this.appInfoList = appInfoList;
    }

    /**
     * Holds the icon, name and row container views, found once per view.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_share_item_icon;
        TextView tv_share_item_name;
        LinearLayout ll_shareitem;

        public MyViewHolder(View view) {
            super(view);
            iv_share_item_icon = (ImageView) view.findViewById(R.id.iv_share_item_icon);
            tv_share_item_name = (TextView) view.findViewById(R.id.tv_share_item_name);
            ll_shareitem = (LinearLayout) view.findViewById(R.id.ll_shareitem);
        }
    }

    public OnAppShareClickListener getOnAppShareClickListener() {
        return onAppShareClickListener;
    }

    public void setOnAppShareClickListener(OnAppShareClickListener onAppShareClickListener) {
        this.onAppShareClickListener = onAppShareClickListener;
    }

    /**
     * The adapter calls only onClick; nothing in it calls onLongClick.
     */
    public interface OnAppShareClickListener {
        void onClick(AppInfo appInfo, int position);

        void onLongClick(AppInfo appInfo, int position);
    }
}
