/*
 * Builds and shows the list of storage locations in the side panel of the open-file window.
 * initData fills locationInfoList with a phone entry, an SD card entry when one is found, and a
 * cloud-document entry. When MobileApplication.ISCHINA_VERSION is false it also adds an
 * add-location entry and the saved local locations. getCloudSize fills the cloud entry's info
 * text, at once when logged out or later from the user-info response, and then redraws the list.
 * onBindViewHolder maps each entry's type to an icon and a name and sends clicks to the registered
 * OnLocationClickListener; setRefreshList rebuilds the list and redraws it.
 */
package com.syrotro.office.phone.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrotro.io.model.LocationInfo;
import com.syrotro.io.remote.bean.response.LoginResp;
import com.syrotro.io.remote.bean.response.YozoListResponse;
import com.syrotro.io.repository.source.LocalDataSourceImpl;
import com.syrotro.io.repository.source.RemoteDataSourceImpl;
import com.syrotro.io.tools.LoginUtil;
import com.syrotro.io.tools.RxSafeHelper;
import com.syrotro.io.tools.RxSafeObserver;
import com.syrotro.io.tools.SharedPreferencesUtil;
import com.syrotro.office.phone.MobileApplication;
import com.syrotro.office.phone.R;
import com.syrotro.tools.FileUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 打开文件窗口侧拉栏添加文件本地位置列表适配器
 */
public class OpenInfoLocationAdapter extends RecyclerView.Adapter<OpenInfoLocationAdapter.MyViewHolder> {
    /**
     * Type codes stored in LocationInfo.locationType; GetImageResource and onBindViewHolder branch
     * on them.
     */
    public static final int LOCTYPE_ADD = 0;
    public static final int LOCTYPE_PHONE = 1;
    public static final int LOCTYPE_NETWORK_ONDRIVE = 2;
    public static final int LOCTYPE_YOZO_COLUD = 3;
    public static final int LOCTYPE_SDCARD = 4;
    private Context context;
    /**
     * Backing list for the adapter; setData can swap it, and initData clears and refills whichever
     * list is held at the time.
     */
    private List<LocationInfo> locationInfoList = new ArrayList<>();
    /**
     * Null until setOnLocationClickListener is called; clicks are ignored while it is null.
     */
    private OnLocationClickListener onLocationClickListener;

    public OpenInfoLocationAdapter(Context context) {
        this.context = context;
        // The list is filled during construction, so it holds at least the phone and cloud entries
        // before the adapter is attached.
        initData();
    }

    /**
     * LOCTYPE_PHONE has no case of its own, so it keeps the pad icon set as the starting value, as
     * does any unknown type.
     */
    private int GetImageResource(int loctype) {
        int imageId = R.drawable.yozo_ui_openinfo_pad;
        switch (loctype) {
            case LOCTYPE_ADD:
                //添加本地文件
                imageId = R.drawable.yozo_ui_openinfo_addloc;
                break;
            case LOCTYPE_NETWORK_ONDRIVE:
                //云端网盘
                imageId = R.drawable.yozo_ui_onedrive;
                break;
            case LOCTYPE_YOZO_COLUD:
                //有你云文档
                imageId = R.drawable.yozo_ui_main_icon_open_cloud;
                break;
            case LOCTYPE_SDCARD:
                imageId = R.drawable.yozo_ui_openinfo_sdcard;
                break;
            default:

        }
        return imageId;
    }

    /*
    获取云文档大小信息
     */
    private void getCloudSize(final LocationInfo locationInfo) {
        // When logged out, the info text is set right away and no request is made.
        if (!LoginUtil.isLoginState(context)) {
            locationInfo.setLocationInfo(context.getResources().getString(R.string.yozo_ui_location_cloud_unlogin));
            return;
        }
        String account = SharedPreferencesUtil.getInstance(context).getSP("account");
        // The observer writes into the same LocationInfo object that initData puts in the list, so
        // the new text appears when notifyDataSetChanged redraws the rows.
        RxSafeHelper.bindOnYoZoUI(RemoteDataSourceImpl.getInstance().getUserInfo(account), new RxSafeObserver<YozoListResponse<LoginResp>>() {
            @Override
            public void onNext(YozoListResponse<LoginResp> loginRespYozoListResponse) {
                try {
                    //获取云文档大小，以M为单位
                    //云文档使用容量
                    String usedStr = loginRespYozoListResponse.dataList.get(0).getUsed();
                    //云文档总容量
                    String allStr = loginRespYozoListResponse.dataList.get(0).getTotal();
                    // A null or non-numeric string, or an empty dataList above, throws, and the
                    // catch below leaves the info text unchanged.
                    Double used = Double.parseDouble(usedStr);
                    Double total = Double.parseDouble(allStr);
                    int totalg;
                    //当使用容量大于总容量的时候，使用容量显示总容量数值
                    if (used > total) {
                        // Clamps usage to capacity, e.g. used 12000 with total 10240 is shown as
                        // 10240.0.
                        used = total;
                    }
                    // Integer division to whole gigabytes truncates, e.g. 10240 gives 10 and 1500
                    // gives 1, and any total under 1024 shows as 0G.
                    totalg = total.intValue() / 1024;
                    // used goes through Double's string form and so always has a decimal part,
                    // e.g. used 2048 with total 10240 gives "<used label> 2048.0M/10G".
                    locationInfo.setLocationInfo(String.format(Locale.CHINA, "%s %sM/%dG", context.getResources().getString(R.string.yozo_ui_location_cloud_uesd), used + "", totalg));
                    notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 获取本地文件数据
     */
    private void getLocData() {
        //添加本地文件
        LocalDataSourceImpl locRepository = LocalDataSourceImpl.getInstance();
        List<LocationInfo> locData = locRepository.getLocData();
        for (LocationInfo locEntity : locData) {
            // Each saved entry is inserted at index 1, right after the phone entry, so saved
            // entries come before the SD card, cloud and add entries and in reverse order: saved
            // [A, B] gives [phone, B, A, ...].
            locationInfoList.add(1, locEntity);
        }
    }

    @Override
    public int getItemCount() {
        return locationInfoList.size();
    }

    /**
     * Rebuilds the list from scratch without notifying the adapter; setRefreshList pairs it with
     * notifyDataSetChanged.
     */
    public void initData() {
        locationInfoList.clear();
        LocationInfo locPhoneentity = new LocationInfo();
        locPhoneentity.setLocationName(context.getResources().getString(R.string.yozo_ui_telephone));
        locPhoneentity.setLocationType(LOCTYPE_PHONE);
        // The phone entry always takes index 0, which keeps the index-1 inserts in getLocData in
        // range.
        locationInfoList.add(locPhoneentity);
        String extPath = FileUtils.getExtSdcardPath(context);
        // The SD card path is stored as info text, but onBindViewHolder hides the info line for
        // every type except the cloud one.
        if (extPath != null) {
            LocationInfo locSdcardentity = new LocationInfo();
            locSdcardentity.setLocationName(context.getResources().getString(R.string.yozo_ui_sdcard));
            locSdcardentity.setLocationType(LOCTYPE_SDCARD);
            locSdcardentity.setLocationInfo(extPath);
            locationInfoList.add(locSdcardentity);
        }
        // 有你云文档
        LocationInfo locCloudEntity = new LocationInfo();
        locCloudEntity.setLocationName(context.getResources().getString(R.string.yozo_ui_title_clouddoc));
        locCloudEntity.setLocationType(LOCTYPE_YOZO_COLUD);
        // Runs before the entry is added below; when logged out, its info text is already set by
        // the time it joins the list.
        getCloudSize(locCloudEntity);
        locationInfoList.add(locCloudEntity);

        if (!MobileApplication.ISCHINA_VERSION) {
            // 添加本地文件逻辑
            LocationInfo locAddLocEntity = new LocationInfo();
            locAddLocEntity.setLocationName(context.getResources().getString(R.string.yozo_ui_add_location));
            locAddLocEntity.setLocationType(LOCTYPE_ADD);
            locationInfoList.add(locAddLocEntity);
            getLocData();
        }
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        if (locationInfoList.size() > 0) {
            LocationInfo locItem = locationInfoList.get(position);
            holder.ivLocItemIcon.setImageResource(GetImageResource(locItem.getLocationType()));
            holder.tvLocItemName.setText(locItem.getLocationName());
            // Only the cloud row shows the second line of text; the explicit GONE in the else
            // branch stops a recycled holder from keeping an earlier cloud row's text visible.
            if (locItem.getLocationType() == LOCTYPE_YOZO_COLUD) {
                Log.d("locdebug", "设置云文档大小：" + locItem.getLocationInfo());
                holder.tvLocItemInfo.setVisibility(View.VISIBLE);
                holder.tvLocItemInfo.setText(locItem.getLocationInfo());
            } else {
                Log.d("locdebug", "非云文档：" + locItem.getLocationName());
                holder.tvLocItemInfo.setVisibility(View.GONE);
            }
        }
        // The lambda captures the position at bind time and looks up the entry again when the row
        // is clicked.
        holder.llLocationItem.setOnClickListener(v -> {
            if (onLocationClickListener != null) {
                onLocationClickListener.onItemClick(locationInfoList.get(position), position);
            }
        });

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.yozo_ui_add_location_list_item, parent, false);
        return new MyViewHolder(inflate);
    }

    public void setData(List<LocationInfo> data) {
        // Replaces the list reference without a redraw; initData and setRefreshList then clear and
        // refill the caller's list.
        this.locationInfoList = data;
    }

    public void setOnLocationClickListener(OnLocationClickListener onLocationClickListener) {
        this.onLocationClickListener = onLocationClickListener;
    }

    /**
     * 刷新页面
     */
    public void setRefreshList() {
        initData();
        notifyDataSetChanged();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView ivLocItemIcon;
        TextView tvLocItemName;
        LinearLayout llLocationItem;
        TextView tvLocItemInfo;


        public MyViewHolder(View view) {
            super(view);
            ivLocItemIcon = (ImageView) view.findViewById(R.id.iv_loc_item_icon);
            tvLocItemName = (TextView) view.findViewById(R.id.tv_loc_item_name);
            llLocationItem = (LinearLayout) view.findViewById(R.id.ll_locationitem);
            tvLocItemInfo = view.findViewById(R.id.tv_loc_item_info);
        }


    }

    public interface OnLocationClickListener {
        void onItemClick(LocationInfo data, int pos);
    }


}
