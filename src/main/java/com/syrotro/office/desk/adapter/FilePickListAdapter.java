/*
 * Shows a list of FileModel entries as pickable rows, each with a type icon, a name, an optional
 * time and a size. registerLiveData hands each emitted list to setList, which replaces the data
 * and redraws every row. Local folders have no stored size, so binding starts an Rx job that walks
 * the folder tree and writes the total into the row when it finishes. That job's Disposable is
 * kept on the holder so a later bind can cancel it. Taps are forwarded to the OnItemClickListener.
 */
package com.syrotro.office.desk.adapter;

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
import com.syrotro.office.desk.R;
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
     * Holds the row's views plus the subscription of any folder-size job still pending for the
     * row; sizeDisposable is null when none is pending.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView name;
        TextView infoTime;
        TextView infoSize;
        Disposable sizeDisposable;

        MyViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.pick_img);
            name = view.findViewById(R.id.pick_name);
            infoTime = view.findViewById(R.id.pick_information_time);
            infoSize = view.findViewById(R.id.pick_information_size);
        }
    }

    /**
     * Rows in display order; setList stores the passed list itself, so later changes to that list
     * show on the next refresh.
     */
    protected List<FileModel> mList = new ArrayList<>();

    /**
     * Read during each bind; while it is null, rows get no click handler.
     */
    private OnItemClickListener mOnItemClickListener;

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    @NonNull
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.desk_yozo_ui_file_item_pick, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        final FileModel model = mList.get(position);
        // A recycled holder may still carry a size job from the row it showed before; disposing it
        // first keeps that job's late result from overwriting this row's size text.
        if (holder.sizeDisposable != null) {
            holder.sizeDisposable.dispose();
            holder.sizeDisposable = null;
        }
        final Context context = holder.itemView.getContext();
        final String name = model.getName();
        // The icon is chosen by lowercased extension, with folders tested first, so "Report.DOCX"
        // gets the word-processing icon; .eio files and names matching none of the lists get the
        // same fallback icon.
        if (model.isFolder()) {
            holder.image.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_home_adapter_file_folder));
        } else if (name.toLowerCase().endsWith(".doc") || name.toLowerCase().endsWith(".docx")
                || name.toLowerCase().endsWith(".dot") || name.toLowerCase().endsWith(".dotx")
                || name.toLowerCase().endsWith(".wps") || name.toLowerCase().endsWith(".wpt")) {
            holder.image.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_home_adapter_file_wp));
        } else if (name.toLowerCase().endsWith(".eio")) {
            holder.image.setImageDrawable(context.getResources().getDrawable(R.drawable.yozo_ui_o_icon));
        } else if (name.toLowerCase().endsWith(".xls") || name.toLowerCase().endsWith(".xlsx")
                || name.toLowerCase().endsWith(".et") || name.toLowerCase().endsWith(".ett")
                || name.toLowerCase().endsWith(".xlt") || name.toLowerCase().endsWith(".xltx")) {
            holder.image.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_home_adapter_file_ss));
        } else if (name.toLowerCase().endsWith(".ppt") || name.toLowerCase().endsWith(".pptx")
                || name.toLowerCase().endsWith(".pps") || name.toLowerCase().endsWith(".ppsx")
                || name.toLowerCase().endsWith(".dpt") || name.toLowerCase().endsWith(".dps")
                || name.toLowerCase().endsWith(".pot") || name.toLowerCase().endsWith(".potx")) {
            holder.image.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_home_adapter_file_pg));
        } else if (name.toLowerCase().endsWith(".pdf")) {
            holder.image.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_home_adapter_file_pdf));
        } else if (name.toLowerCase().endsWith(".txt")) {
            holder.image.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_home_adapter_file_txt));
        } else {
            holder.image.setImageDrawable(context.getResources().getDrawable(R.drawable.yozo_ui_o_icon));
        }
        // Folders stay fully opaque while files are drawn at 0.618 alpha.
        holder.itemView.setAlpha(model.isFolder() ? 1.0F : 0.618f);
        holder.name.setText(model.getName());
        // getTime() must hold a numeric string, because Long.valueOf throws NumberFormatException
        // otherwise; a null time hides the field instead.
        if (model.getTime() != null) {
            holder.infoTime.setText(TimeUtil.stampToDate1(Long.valueOf(model.getTime()), UiUtil.isChineseVersion()));
            holder.infoTime.setVisibility(View.VISIBLE);
        } else {
            holder.infoTime.setVisibility(View.GONE);
        }
        // Only local folders get a computed size; cloud folders and all files take the else branch
        // and use the stored size string.
        if (model.isFolder() && !model.isCloud()) {
            RxSafeHelper.bindOnUI(
                    Observable.just(new File(model.getDisplayPath()))
                            .map(new Function<File, Long>() {
                                @Override
                                public Long apply(File file) {
                                    return getLen(file);
                                }

                                // Recursively sums the sizes of all files below the given one
                                private long getLen(File file) {
                                    // A plain file adds its own length. Example: a folder with
                                    // files of 100 and 200 bytes and a subfolder holding one
                                    // 50-byte file totals 100 + 200 + 50 = 350.
                                    if (!file.isDirectory())
                                        return file.length();

                                    long length = 0;
                                    // listFiles returns null when the directory cannot be listed,
                                    // and that case counts as 0 bytes rather than failing the
                                    // whole job.
                                    File[] children = file.listFiles();
                                    if (children == null)
                                        return length;
                                    for (File f : children) {
                                        length += getLen(f);
                                    }
                                    return length;
                                }
                            }), new Observer<Long>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // Storing the Disposable here is what lets the next bind cancel this
                            // job; the row shows a loading text until a result arrives.
                            holder.sizeDisposable = d;
                            holder.infoSize.setText(R.string.yozo_ui_in_load);
                            holder.infoSize.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onNext(Long aLong) {
                            holder.infoSize.setText(formatSize(aLong));
                            holder.infoSize.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // On failure, the exception message takes the place of the size in the
                            // row.
                            holder.infoSize.setText(e.getMessage());
                        }

                        @Override
                        public void onComplete() {
                            holder.infoSize.setVisibility(View.VISIBLE);
                        }
                    }
            );
        } else {
            if (model.getSize() != null) {
                // Long.parseLong requires the stored size to be a numeric string; a null size
                // hides the field.
                holder.infoSize.setText(formatSize(Long.parseLong(model.getSize())));
                holder.infoSize.setVisibility(View.VISIBLE);
            } else {
                holder.infoSize.setVisibility(View.GONE);
            }
        }

        if (mOnItemClickListener != null) {
            // The model is captured at bind time, while the position is read at tap time, so it
            // reflects any layout change since binding.
            holder.itemView.setOnClickListener(v -> {
                int layoutPosition = holder.getLayoutPosition();
                mOnItemClickListener.onItemClick(model, layoutPosition);
            });
        }
    }

    /**
     * Swaps the whole list and rebinds every visible row, so each visible local folder starts its
     * size job again.
     */
    private void setList(@NonNull List<FileModel> data) {
        mList = data;
        notifyDataSetChanged();
    }

    /**
     * Binary units: 1 KB is 1024 bytes, 1 MB is 1,048,576 bytes and 1 GB is 1,073,741,824 bytes.
     */
    private static final long KB = 1024;

    private static final long MB = KB * 1024;

    private static final long GB = MB * 1024;

    /**
     * Picks the largest unit the size reaches and truncates by integer division, so 1536 bytes
     * gives "1 KB", 1,048,575 gives "1023 KB" and 0 gives "0 B".
     */
    private String formatSize(long size) {
        return size >= GB ? (size / GB) + " GB"
                : (size >= MB ? (size / MB) + " MB"
                : (size >= KB ? (size / KB) + " KB"
                : size + " B"));
    }

    /**
     * Each list the LiveData delivers while the owner is active replaces the adapter's data
     * through setList; LiveData removes the observer when the owner is destroyed.
     */
    public void registerLiveData(MutableLiveData<List<FileModel>> allFiles, LifecycleOwner owner) {
        allFiles.observe(owner, lists -> {
            setList(lists);
        });
    }

    /**
     * Rows bound before this call keep their earlier click state until they are bound again.
     */
    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
}
