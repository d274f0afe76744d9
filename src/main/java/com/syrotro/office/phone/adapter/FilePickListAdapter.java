/*
 * Shows a list of FileModel entries as pick rows and keeps the list in step with a LiveData source
 * through registerLiveData, which swaps in each new list and redraws every row. Each bind picks an
 * icon, styles folders differently from files, sets a source label and a time, and forwards clicks
 * with the bound file. The inner RootPath holds lower-cased path prefixes that are set up in
 * onCreateViewHolder. A holder only exists after onCreateViewHolder has run, so the prefixes are
 * always set before getResourceFromPath reads them in onBindViewHolder.
 */
package com.syrotro.office.phone.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.syrotro.io.model.FileModel;
import com.syrotro.office.home.util.FileFilterHelper;
import com.syrotro.office.home.util.TimeUtils;
import com.syrotro.office.phone.Interface.OnItemClickListener;
import com.syrotro.office.phone.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class FilePickListAdapter extends RecyclerView.Adapter<FilePickListAdapter.MyViewHolder> {

    /**
     * Caches the row's views once per holder, so a recycled holder is rebound without further
     * lookups.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView image;
        TextView name;

        TextView infoTime;
        LinearLayout pick_enter;
        RelativeLayout rl_item_file_info;
        TextView infoFrom;


        MyViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.pick_img);
            name = itemView.findViewById(R.id.pick_name);
            infoTime = itemView.findViewById(R.id.pick_information_time);
            pick_enter = itemView.findViewById(R.id.pick_enter);
            rl_item_file_info = itemView.findViewById(R.id.rl_item_file_info);
            infoFrom = itemView.findViewById(R.id.pick_information_from);
        }

    }

    /**
     * Read at bind time, so rows bound before setOnItemClickListener get no click handler until
     * they are bound again.
     */
    private OnItemClickListener mOnItemClickListener;

    /**
     * Replaced as a whole by setList. It starts empty, so getItemCount returns 0 until the first
     * LiveData value arrives.
     */
    protected List<FileModel> mList;
    private Context context;
    private RootPath rootPath = new RootPath();

    /**
     * Labels a file by comparing its lower-cased path against three fixed prefixes. Every prefix
     * is null until init runs.
     */
    private class RootPath {
        private String pathQQ;
        private String pathTIM;
        private String pathWECHAT;

        /**
         * Checks on each call whether the app-specific data folder exists and uses it as the first
         * prefix, or falls back to the shared folder. Each new holder re-runs this check.
         */
        private void init() {
            File f1 = new File("/storage/emulated/0/Android/data/com.tencent.mobileqq/Tencent/QQfile_recv");
            if (f1.exists()) {
                pathQQ = "/storage/emulated/0/Android/data/com.tencent.mobileqq/Tencent/QQfile_recv".toLowerCase();
            } else {
                pathQQ = "/storage/emulated/0/tencent/QQfile_recv".toLowerCase();
            }
            // The base part is already lower case, so the joined string is fully lower case like
            // the other prefixes.
            pathTIM = "/storage/emulated/0" + "/tencent/TIMfile_recv".toLowerCase();
            pathWECHAT = "/storage/emulated/0/tencent/MicroMsg/Download".toLowerCase();
        }

        /**
         * The cloud flag is checked first, so a cloud file never has its path read. Otherwise the
         * prefixes are tested in order and the first match wins. For example,
         * "/storage/emulated/0/Download/a.docx" matches none of them and gets the device label.
         */
        private String getResourceFromPath(String fullPath, boolean isCloudFile) {

            if (isCloudFile) {
                return context.getString(R.string.yozo_ui_from_cloud);
            }

            String path = fullPath.toLowerCase();
            if (path.startsWith(pathQQ)) {
                return context.getString(R.string.yozo_ui_from_qq);
            } else if (path.startsWith(pathTIM)) {
                return context.getString(R.string.yozo_ui_from_tim);
            } else if (path.startsWith(pathWECHAT)) {
                return context.getString(R.string.yozo_ui_from_wechat);
            } else {
                return context.getString(R.string.yozo_ui_from_device);
            }
        }
    }

    public FilePickListAdapter(Context context) {
        this.context = context;
        mList = new ArrayList<>();
    }

    /**
     * Only reached through the LiveData observer. notifyDataSetChanged rebinds every visible row
     * against the new list.
     */
    private void setList(@NonNull List<FileModel> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.phone_yozo_ui_file_item_pick, parent, false);
        // Re-runs the prefix setup for every holder created, not once per adapter.
        rootPath.init();
        return new MyViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        final Context context = holder.itemView.getContext();
        FileModel file = mList.get(position);
        String name = file.getName();
        // The folder check comes first, then FileFilterHelper type checks in a fixed order, and
        // the first match decides the icon. A name that matches no type gets the same icon as the
        // 1048576 check.
        if (file.isFolder()) {
            holder.image.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_home_adapter_file_folder));
        } else if (FileFilterHelper.enableFileType(1, name)) {
            holder.image.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_home_adapter_file_wp));
        } else if (FileFilterHelper.enableFileType(1048576, name)) {
            holder.image.setImageDrawable(context.getResources().getDrawable(R.drawable.yozo_ui_o_icon));
        } else if (FileFilterHelper.enableFileType(16, name)) {
            holder.image.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_home_adapter_file_ss));
        } else if (FileFilterHelper.enableFileType(256, name)) {
            holder.image.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_home_adapter_file_pg));
        } else if (FileFilterHelper.enableFileType(4096, name)) {
            holder.image.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_home_adapter_file_pdf));
        } else if (FileFilterHelper.enableFileType(65536, name)) {
            holder.image.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_home_adapter_file_txt));
        } else {
            holder.image.setImageDrawable(context.getResources().getDrawable(R.drawable.yozo_ui_o_icon));
        }

        // Both branches set alpha, background and arrow visibility, because a recycled holder may
        // still carry the other style.
        if (!file.isFolder()) {
            holder.itemView.setAlpha(0.618f);
            holder.itemView.setBackgroundResource(R.color.yozo_ui_maintop_bg);
            holder.pick_enter.setVisibility(View.GONE);
        } else {
            holder.itemView.setAlpha(1f);
            holder.itemView.setBackgroundResource(R.color.yozo_ui_transparent);
            holder.pick_enter.setVisibility(View.VISIBLE);
        }
        holder.infoFrom.setText(rootPath.getResourceFromPath(file.getDisplayPath(), file.isCloud()));
        holder.name.setText(file.getName());
        // The line count is only known after layout, so it is read just before drawing. The
        // listener removes itself so it runs once per bind. Returning false skips this frame so
        // the row redraws with the updated info visibility. For example, a name wrapped to 2 lines
        // gives line = 1, which hides the info row.
        holder.name.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                holder.name.getViewTreeObserver().removeOnPreDrawListener(this);
                int line = holder.name.getLineCount() - 1;
                if (line > 0) {
                    holder.rl_item_file_info.setVisibility(View.GONE);
                } else {
                    holder.rl_item_file_info.setVisibility(View.VISIBLE);
                }
                return false;
            }
        });
        //文件列表时间
        if (Locale.getDefault().getLanguage().contains("zh")) {
            holder.infoTime.setText(TimeUtils.getInstallMsgFormatTime(Long.valueOf(file.getTime())));
        } else {
            holder.infoTime.setVisibility(View.GONE);
        }

        if (mOnItemClickListener != null) {
            // The file is the model captured at bind time, while the position is read when the
            // click happens, so a row that has moved reports its current layout position.
            holder.itemView.setOnClickListener(v -> {
                int layoutPostion = holder.getLayoutPosition();
                mOnItemClickListener.onItemClick(file, layoutPostion);
            });
        }
    }

    /**
     * LiveData delivers values only while the owner is at least started and drops the observer
     * when the owner is destroyed.
     */
    public void registerLiveData(MutableLiveData<List<FileModel>> listLiveData, LifecycleOwner lifecycleOwner) {
        listLiveData.observe(lifecycleOwner, this::setList);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }
}
