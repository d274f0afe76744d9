/*
 * RecyclerView adapter that shows each BenefitsModel as a title and an image loaded by Glide from
 * its imgUrl, and passes image taps to an OnBenfitsItemClickLitener. The list is held by reference
 * and replaced as a whole through setBenfitsModels, which rebinds every row.
 */
package com.syrotro.office.phone.ui.page.benefits;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.syrotro.io.model.benefits.BenefitsModel;
import com.syrotro.office.phone.R;
import com.syrotro.office.phone.ui.page.benefits.Interface.OnBenfitsItemClickLitener;

import java.util.List;

public class BenfitsAdapter extends RecyclerView.Adapter<BenfitsAdapter.MyViewHolder> {
    private Context context;
    private List<BenefitsModel> benfitsModels;
    private OnBenfitsItemClickLitener onBenfitsItemClickLitener;
    /**
     * The placeholder and error image are the same drawable. Disk and memory caching are both off,
     * so every bind fetches the image again. centerCrop is set after fitCenter and replaces it as
     * the bitmap transformation.
     */
    RequestOptions options;

    public BenfitsAdapter(Context context, List<BenefitsModel> benfitsModels) {
        this.context = context;
        this.benfitsModels = benfitsModels;
        options = new RequestOptions()
                .placeholder(R.drawable.yozo_ui_benefits_loading)
                .error(R.drawable.yozo_ui_benefits_loading)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .fitCenter().centerCrop();
    }

    @Override
    public int getItemCount() {
        // The list must never be null, because the constructor and the setter store whatever
        // reference they are given without checking.
        return benfitsModels.size();
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        Log.d("Benefits", "名称：" + benfitsModels.get(position).getName());
        holder.mTitleTV.setText(benfitsModels.get(position).getName());
        String url = benfitsModels.get(position).getImgUrl();
        Glide.with(context).load(url).apply(options).into(holder.mImageView);
        // The click reads the entry from the current list at the position captured when the row
        // was bound. Taps are ignored while no listener is set.
        holder.mImageView.setOnClickListener(v -> {
            if (onBenfitsItemClickLitener != null) {
                onBenfitsItemClickLitener.onItemClick(benfitsModels.get(position), position);
            }
        });
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent is passed so the item's layout params are applied, and attachToRoot is false
        // because RecyclerView attaches the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.yozo_ui_benfits_item_info, parent, false);
        return new MyViewHolder(view);
    }

    /**
     * Swaps the list reference; notifyDataSetChanged then makes getItemCount and every row use the
     * new list.
     */
    public void setBenfitsModels(List<BenefitsModel> benfitsModels) {
        this.benfitsModels = benfitsModels;
        notifyDataSetChanged();
    }

    /**
     * Caches the image and title views once per inflated row, so binding skips the findViewById
     * lookups.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView mImageView;
        TextView mTitleTV;

        public MyViewHolder(View itemView) {
            super(itemView);
            mImageView = (ImageView) itemView.findViewById(R.id.iv_benfits_info);
            mTitleTV = itemView.findViewById(R.id.tv_benfits_name);
        }
    }

    /**
     * 设置item点击事件
     */
    public void setOnBenfitsItemClickLitener(OnBenfitsItemClickLitener onBenfitsItemClickLitener) {
        this.onBenfitsItemClickLitener = onBenfitsItemClickLitener;
    }
}
