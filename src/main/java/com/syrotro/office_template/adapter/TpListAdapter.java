/*
 * Paged adapter for template thumbnails. Each item is inflated from layoutResId and shows the
 * template name, and its image is sized through TemplateHelper.fitWindow before loading. A click
 * packs the template id and a create-empty flag into a Bundle and passes it to
 * onItemClickListener. On non-phone devices the first item is the local new-empty entry, whose
 * thumbnail is a drawable resource id rather than a URL.
 */
package com.syrotro.office_template.adapter;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.syrotro.architecture.ArchCore;
import com.syrotro.architecture.DeviceInfo;
import com.syrotro.io.model.TP;
import com.syrotro.office_template.R;
import com.syrotro.office_template.TemplateHelper;
import com.syrotro.office_template.utils.GlideUtil;

import java.util.Objects;

public class TpListAdapter extends PagedListAdapter<TP, TpListAdapter.TpViewHolder> {

    private int layoutResId;

    private int localFileType;

    /**
     * Must be set before any item is clicked, because the click handler calls it without a null
     * check.
     */
    public OnItemClickListener onItemClickListener;

    private final TemplateHelper tpHelper = TemplateHelper.getInstance();

    public TpListAdapter(int layoutResId, int localFileType) {
        super(DIFF_CALLBACK);
        this.layoutResId = layoutResId;
        this.localFileType = localFileType;
    }

    @Override
    public void onBindViewHolder(@NonNull TpViewHolder holder, int position) {
        TP item = getItem(position);
        // A null item is a paging placeholder that has not loaded yet, and clear leaves its view
        // as it is.
        if (item != null) {
            holder.bindTo(Objects.requireNonNull(getItem(position)));
        } else {
            holder.clear();
        }
    }

    @NonNull
    @Override
    public TpViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TpViewHolder(parent);
    }

    class TpViewHolder extends RecyclerView.ViewHolder {

        private ImageView tpImg;

        private TextView tpTitle;

        TpViewHolder(@NonNull View itemView) {
            super(itemView);
            tpTitle = itemView.findViewById(R.id.tpTitle);
            tpImg = itemView.findViewById(R.id.tpImg);
        }

        TpViewHolder(@NonNull ViewGroup parent) {
            this(LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false));
        }

        void bindTo(TP tp) {
            itemView.setOnClickListener(v -> {
                Bundle bundle = new Bundle();
                // True only for the first item whose name matches the localized new-empty label,
                // which is the entry prepended on non-phone devices.
                bundle.putBoolean("template_create_empty", getAdapterPosition() == 0 && tp.name.equals(ArchCore.getString(R.string.yozo_ui_new_empty)));
                bundle.putString("template_id", tp.templateId);
                bundle.putInt("template_manage", 0);
                onItemClickListener.onItemClick(bundle);
            });

            tpTitle.setText(tp.name);

            // The Glide request is cleared first so that a pending load for a recycled view cannot
            // replace the resource image set next.
            if ((getAdapterPosition() == 0) && (!TemplateHelper.getInstance().isPhone())) {
                Glide.with(itemView).clear(tpImg);
                // tp.type + 1 turns the 0/1/2 thumbnail code into fitWindow's 1/2/3 sizing code.
                tpHelper.fitWindow(tpImg, tp.type + 1);
                tpImg.setImageResource(Integer.parseInt(tp.shrinkUrl));
                tpImg.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            } else{
                // device types: 1 desk, 2 phone, 3 pad
                if (1 == DeviceInfo.getCurrentDeviceType()) {
                    GlideUtil.loadImg(itemView.getContext(), (ImageView) tpHelper.fitWindow(tpImg, tp.type + 1), Uri.parse(tp.shrinkUrl));
                }else if(2 == DeviceInfo.getCurrentDeviceType()){
                    // Phones pass 3 explicitly, so the width is divided the same way in both
                    // orientations: by 3 for word and by 2 for presentation and spreadsheet.
                    // Device types other than 1 to 3 load no image.
                    GlideUtil.loadImg(itemView.getContext(), (ImageView) tpHelper.fitWindow(tpImg, tp.type + 1,3), Uri.parse(tp.shrinkUrl));

                }else if(3 == DeviceInfo.getCurrentDeviceType()){
                    GlideUtil.loadImg(itemView.getContext(), (ImageView) tpHelper.fitWindow(tpImg, tp.type + 1), Uri.parse(tp.shrinkUrl));

                }
            }
        }

        void clear(){
            return;
        }

    };

    public interface OnItemClickListener {
        void onItemClick(Bundle bundle);
    }

    private static final DiffUtil.ItemCallback<TP> DIFF_CALLBACK = new DiffUtil.ItemCallback<TP>() {
        @Override
        public boolean areItemsTheSame(@NonNull TP oldItem, @NonNull TP newItem) {
            return oldItem.id == newItem.id;
        }

        @Override
        public boolean areContentsTheSame(@NonNull TP oldItem, @NonNull TP newItem) {
            return oldItem.id == newItem.id;
        }
    };
}
