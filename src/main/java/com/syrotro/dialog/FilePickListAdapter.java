/*
 * Lists FileModel entries in a RecyclerView for picking, with the list supplied through a LiveData
 * observer that replaces it and redraws every row. Each bound row chooses an icon from folder
 * status or a case-insensitive extension, dims files, and shows a formatted timestamp and size.
 * Local folders get their size by walking the directory tree inside an Observable handed to
 * RxSafeHelper.bindOnUI, while cloud folders and files use the size string stored on the model.
 * Because holders are recycled, each size callback checks the TextView's tag against the model it
 * was started for and drops results meant for an earlier row. Row clicks go to one optional
 * listener with the model and its current position.
 */
package com.syrotro.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.syrotro.architecture.tools.TimeUtil;
import com.syrotro.io.model.FileModel;
import com.syrotro.io.tools.RxSafeHelper;
import com.syrotro.office.ui.desk.R;
import com.syrotro.utils.UiUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FilePickListAdapter extends RecyclerView.Adapter<FilePickListAdapter.MyViewHolder> {
    /**
     * Binary units: 2^10, 2^20 and 2^30 bytes.
     */
    private static final long KB = 1024;
    private static final long MB = 1048576;
    private static final long GB = 1073741824;
    protected List<FileModel> mList = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;

    /**
     * Uses integer division, so values are truncated: 1,572,864 bytes gives "1 MB" and 1023 gives
     * "1023 B".
     */
    private String formatSize(long size) {
        String fileSize;
        if (size >= GB) {
            fileSize = (size / GB + " GB");
        } else if (size >= MB) {
            fileSize = (size / MB + " MB");

        } else if (size >= KB) {
            fileSize = (size / KB + " KB");

        } else {
            fileSize = (size + " B");
        }
        return fileSize;
    }

    private void setList(@NonNull List<FileModel> list) {
        // Keeps the given list rather than a copy, then redraws all rows.
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        Context context = holder.itemView.getContext();
        FileModel fileBean = mList.get(position);
        String name = fileBean.getName();
        // Folders are tested first, so a folder named like a document still gets the folder icon;
        // .eio files and unknown extensions share one icon.
        if (fileBean.isFolder()) {
            holder.image.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_home_adapter_file_folder));
        } else if (name.toLowerCase().endsWith(".doc") || name.toLowerCase().endsWith(".docx") || name.toLowerCase().endsWith(".dot") || name.toLowerCase().endsWith(".dotx") || name.toLowerCase().endsWith(".wps") || name.toLowerCase().endsWith(".wpt")) {
            holder.image.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_home_adapter_file_wp));
        } else if (name.toLowerCase().endsWith(".eio")) {
            holder.image.setImageDrawable(context.getResources().getDrawable(R.drawable.yozo_ui_o_icon));
        } else if (name.toLowerCase().endsWith(".xls") || name.toLowerCase().endsWith(".xlsx") || name.toLowerCase().endsWith(".et") || name.toLowerCase().endsWith(".ett") || name.toLowerCase().endsWith(".xlt") || name.toLowerCase().endsWith(".xltx")) {
            holder.image.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_home_adapter_file_ss));
        } else if (name.toLowerCase().endsWith(".ppt") || name.toLowerCase().endsWith(".pptx") || name.toLowerCase().endsWith(".pps") || name.toLowerCase().endsWith(".ppsx") || name.toLowerCase().endsWith(".dpt") || name.toLowerCase().endsWith(".dps") || name.toLowerCase().endsWith(".pot") || name.toLowerCase().endsWith(".potx")) {
            holder.image.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_home_adapter_file_pg));
        } else if (name.toLowerCase().endsWith(".pdf")) {
            holder.image.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_home_adapter_file_pdf));
        } else if (name.toLowerCase().endsWith(".txt")) {
            holder.image.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_home_adapter_file_txt));
        } else {
            holder.image.setImageDrawable(context.getResources().getDrawable(R.drawable.yozo_ui_o_icon));
        }
        // Both branches set alpha because a recycled holder may still carry the previous row's
        // value.
        if (!fileBean.isFolder()) {
            holder.itemView.setAlpha(0.618f);
        } else {
            holder.itemView.setAlpha(1);
        }

        holder.name.setText(fileBean.getName());
        if (fileBean.getTime() != null) {
            // The time is stored as a string and must hold a numeric stamp, since Long.valueOf
            // throws otherwise.
            holder.infoTime.setText(TimeUtil.stampToDate1(Long.valueOf(fileBean.getTime()), UiUtil.isChineseVersion()));
            holder.infoTime.setVisibility(View.VISIBLE);
        } else {
            holder.infoTime.setVisibility(View.GONE);
        }

        // The tag records which model this holder currently shows, so that late size results from
        // an earlier binding can be recognised.
        holder.infoSize.setTag(fileBean);
        // Only local folders are measured on disk; cloud folders fall through to the stored size
        // like files.
        if (fileBean.isFolder() && !fileBean.isCloud()) {
            final Observable<Long> tObservable = Observable.just(new File(fileBean.getDisplayPath()))
                    .map(new Function<File, Long>() {
                        //文件及其内容大小
                        private long getLen(File file) {

                            // Sums file lengths down the whole tree, e.g. a folder holding a
                            // 2000-byte file and a subfolder with a 3000-byte file yields 5000,
                            // shown as "4 KB".
                            if (file.isDirectory()) {
                                long size = 0;
                                File[] files = file.listFiles();
                                // listFiles returns null when the directory cannot be listed, and
                                // that branch counts as 0 bytes.
                                if (files == null) {
                                    return size;
                                }
                                for (File _file : files) {
                                    size += getLen(_file);
                                }
                                return size;
                            } else {
                                return file.length();
                            }
                        }

                        @Override
                        public Long apply(File file) {
                            return getLen(file);
                        }
                    });

            Observer<Long> responseObserver = new Observer<Long>() {
                @Override
                public void onSubscribe(Disposable d) {
                    // Shows the loading text at subscription time; it needs no tag check because
                    // it is set up while this row is being bound.
                    holder.infoSize.setText(R.string.yozo_ui_in_load);
                    holder.infoSize.setVisibility(View.VISIBLE);
                }

                @Override
                public void onNext(Long aLong) {
                    // A different tag means the holder was rebound to another item, so this result
                    // is discarded.
                    if (holder.infoSize.getTag() != fileBean) {
                        return;
                    }
                    holder.infoSize.setText(formatSize(aLong));
                    holder.infoSize.setVisibility(View.VISIBLE);
                }

                @Override
                public void onError(Throwable e) {
                    if (holder.infoSize.getTag() != fileBean) {
                        return;
                    }
                    // The error's message text replaces the loading text as the size label.
                    holder.infoSize.setText(e.getMessage());
                }

                @Override
                public void onComplete() {
                    if (holder.infoSize.getTag() != fileBean) {
                        return;
                    }
                    holder.infoSize.setVisibility(View.VISIBLE);
                }
            };

            RxSafeHelper.bindOnUI(tObservable, responseObserver);

        } else {
            // The size is a string and is parsed with Long.parseLong, which throws on non-numeric
            // content.
            if (fileBean.getSize() != null) {
                holder.infoSize.setText(formatSize(Long.parseLong(fileBean.getSize())));
                holder.infoSize.setVisibility(View.VISIBLE);
            } else {
                holder.infoSize.setVisibility(View.GONE);
            }

        }

        // 设置点击事件
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(v -> {
                // Reads the position when the click happens rather than when the row was bound,
                // since the row may have moved since then.
                int pos = holder.getLayoutPosition();
                mOnItemClickListener.onItemClick(fileBean, pos);
            });

        }

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.yozo_ui_desk_file_item_pick, parent, false);
        return new MyViewHolder(view);
    }

    public void registerLiveData(MutableLiveData<List<FileModel>> liveData, LifecycleOwner owner) {

        // The observer follows the owner's lifecycle and replaces the whole list on each emission.
        liveData.observe(owner, list -> {
            setList(list);
        });
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(FileModel fileBean, int pos);
    }

    /**
     * Caches the four row views looked up once by id, so binding does not repeat findViewById.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView name;
        TextView infoTime;
        TextView infoSize;

        MyViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.pick_img);
            name = itemView.findViewById(R.id.pick_name);
            infoTime = itemView.findViewById(R.id.pick_information_time);
            infoSize = itemView.findViewById(R.id.pick_information_size);
        }
    }
}
