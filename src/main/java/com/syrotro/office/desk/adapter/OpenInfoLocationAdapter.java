/*
 * Lists storage locations the user can open, starting with a single device entry that the
 * constructor adds. Each row shows an icon chosen from its location type and a name. Only the
 * cloud type also gets an info line. Taps go to an optional OnLocationClickListener. setData swaps
 * in a new list without notifying the RecyclerView.
 */
package com.syrotro.office.desk.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrotro.io.model.LocationInfo;
import com.syrotro.office.desk.R;

import java.util.ArrayList;
import java.util.List;

public class OpenInfoLocationAdapter extends RecyclerView.Adapter<OpenInfoLocationAdapter.MyViewHolder> {
    private Context context;
    private List<LocationInfo> locationInfoList = new ArrayList<>();

    private OnLocationClickListener onLocationClickListener;

    /**
     * Location type codes stored in LocationInfo; they select the row icon and decide whether the
     * info line is shown.
     */
    public static final int LOCTYPE_ADD = 0;
    public static final int LOCTYPE_PHONE = 1;
    public static final int LOCTYPE_NETWORK_ONDRIVE = 2;
    public static final int LOCTYPE_YOZO_COLUD = 3;


    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView ivLocItemIcon;
        TextView tvLocItemName;
        TextView tvLocItemInfo;

        LinearLayout llLocationItem;

        public MyViewHolder(View view) {
            super(view);
            this.ivLocItemIcon = (ImageView) view.findViewById(R.id.iv_loc_item_icon);
            this.tvLocItemName = (TextView) view.findViewById(R.id.tv_loc_item_name);
            this.llLocationItem = view.findViewById(R.id.ll_locationitem);
            this.tvLocItemInfo = view.findViewById(R.id.tv_loc_item_info);
        }
    }

    public OpenInfoLocationAdapter(Context context) {
        this.context = context;
        // The device entry stays in the list until setData replaces the whole list, this entry
        // included.
        LocationInfo phone = new LocationInfo();
        phone.setLocationName(context.getResources().getString(R.string.yozo_ui_path_device));
        phone.setLocationType(LOCTYPE_PHONE);
        locationInfoList.add(phone);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.desk_yozo_ui_add_location_list_item, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        if (locationInfoList.size() > 0) {
            LocationInfo locationInfo = locationInfoList.get(position);
            holder.ivLocItemIcon.setImageResource(GetImageResource(locationInfo.getLocationType()));
            holder.tvLocItemName.setText(locationInfo.getLocationName());
            // Only the cloud type shows the info line; every other row hides it, so a recycled
            // view does not keep earlier cloud text.
            if (locationInfo.getLocationType() == LOCTYPE_YOZO_COLUD) {
                holder.tvLocItemInfo.setVisibility(View.VISIBLE);
                holder.tvLocItemInfo.setText(locationInfo.getLocationInfo());
            } else {
                holder.tvLocItemInfo.setVisibility(View.GONE);
            }
        }
        // The position is the one captured at bind time; the listener is looked up on each tap, so
        // setting it later still reaches rows that are already bound.
        holder.llLocationItem.setOnClickListener(v -> {
            if (onLocationClickListener != null) {
                onLocationClickListener.onItemClick(locationInfoList.get(position), position);
            }
        });
    }

    public interface OnLocationClickListener {
        void onItemClick(LocationInfo locationInfo, int position);
    }

    public void setOnLocationClickListener(OnLocationClickListener onLocationClickListener) {
        this.onLocationClickListener = onLocationClickListener;
    }


    /**
     * Maps a location type to its icon; LOCTYPE_PHONE (1) has no case of its own and takes the
     * default icon, as do unknown types.
     */
    private int GetImageResource(int iLocType) {
        int imageid;
        switch (iLocType) {
            case LOCTYPE_ADD:
                imageid = R.drawable.yozo_ui_openinfo_addloc;
                break;
            case LOCTYPE_NETWORK_ONDRIVE:
                imageid = R.drawable.yozo_ui_onedrive;
                break;
            case LOCTYPE_YOZO_COLUD:
                imageid = R.drawable.yozo_ui_main_icon_open_cloud;
                break;
            default:
                imageid = R.drawable.yozo_ui_openinfo_pad;
                break;
        }
        return imageid;
    }

    @Override
    public int getItemCount() {
        return locationInfoList.size();
    }

    /**
     * Replaces the list, the seeded device entry included, but does not call notifyDataSetChanged,
     * so visible rows change only when the adapter is next refreshed.
     */
    public void setData(List<LocationInfo> locationInfoList) {
        this.locationInfoList = locationInfoList;
    }
}
