/*
 * A paged adapter that shows preview image URLs as cards. It compares items by string equality.
 * Each image fills the card width. With more than one item, its height is 0.56 times
 * itemViewRealWidth, and that width falls back to the screen width when not set. A single item has
 * no card elevation and keeps its layout height. Clicks report the adapter position to
 * onItemClickListener.
 */
package com.syrotro.office_template.adapter;

import android.content.Context;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.syrotro.architecture.tools.Loger;
import com.syrotro.office_template.R;
import com.syrotro.office_template.utils.GlideUtil;

import java.util.Objects;

/**
 * 模板预览界面-旁边item适配器
* @ClassName:      TpPrevImgsAdapter
 */
public class TpPrevImgsAdapter extends PagedListAdapter<String, TpPrevImgsAdapter.PrevImgViewHolder> {

    @Override
    public void onBindViewHolder(@NonNull PrevImgViewHolder holder, int position) {
        // A null item is a paging placeholder that has not loaded yet; clear leaves the holder as
        // it is.
        if (this.getItem(position) != null) {
            holder.bindTo(Objects.requireNonNull(this.getItem(position)));
        } else {
            holder.clear();
        }
    }

    @NonNull
    @Override
    public PrevImgViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PrevImgViewHolder(parent);
    }

    /**
     * Example: a width of 1080 gives a height of (int)(0.56 × 1080) = 604.
     */
    private final double scale = 0.56; // 长宽比是16:9
    /**
     * -1 means unknown. The first bind fills it with the screen width, unless setItemViewRealWidth
     * was called first. It is one adapter field shared by every holder.
     */
    private int itemViewRealWidth = -1;
    private int layoutResId;

    public TpPrevImgsAdapter(int layoutResId) {
        super(DIFF_CALLBACK);
        this.layoutResId = layoutResId;
    }

    public void setItemViewRealWidth(int itemViewRealWidth) {
        this.itemViewRealWidth = itemViewRealWidth;
    }

    class PrevImgViewHolder extends RecyclerView.ViewHolder {
        CardView card;
        ImageView prevImg;
        /**
         * The elevation from the layout, kept so bindTo can restore it after a single-item list
         * set it to 0.
         */
        private final float cardElevation;

        PrevImgViewHolder(@NonNull View itemView) {
            super(itemView);
            card = itemView.findViewById(R.id.card);
            prevImg = itemView.findViewById(R.id.tpImg);
            cardElevation = card.getCardElevation();
        }

        PrevImgViewHolder(@NonNull ViewGroup parent) {
            this(LayoutInflater.from(parent.getContext()).
                    inflate(layoutResId, parent, false));
        }

        /**
         * Writes the adapter-wide width, so later binds skip this.
         */
        private void calculateItemViewSize() {
            Context context = itemView.getContext();
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            itemViewRealWidth = dm.widthPixels;
        }

        void bindTo(String imgUrl) {
            // 当为单个item想要不需要阴影时
            if (getItemCount() == 1) {
                card.setCardElevation(0);
            } else {
                card.setCardElevation(cardElevation);
            }
            // 比例更改
            ViewGroup.LayoutParams layoutParams = prevImg.getLayoutParams();
            if (itemViewRealWidth == -1) {
                calculateItemViewSize();
            }
            Loger.d("dm with:" + itemViewRealWidth);

            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            // 多个item时按比例设置高度，单个item时保持原高度
            if (getItemCount() != 1) {
                layoutParams.height = (int) ((scale * itemViewRealWidth));
            }
            prevImg.setLayoutParams(layoutParams);
            // The target size passed to Glide is the width used for scaling and the height just
            // set in the layout params.
            GlideUtil.loadImgAllCache(itemView.getContext(), prevImg, Uri.parse(imgUrl),
                    itemViewRealWidth, layoutParams.height);
            // The listener is re-set on each bind, and getAdapterPosition is read when the click
            // happens.
            itemView.setOnClickListener(v->{
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(getAdapterPosition());
                }
            });
        }

        void clear() {

        }
    }

    /**
     * The URL is both identity and content, so an equal URL counts as the same, unchanged item.
     */
    private static final DiffUtil.ItemCallback<String> DIFF_CALLBACK =
            new DiffUtil.ItemCallback<String>() {
                @Override
                public boolean areItemsTheSame(@NonNull String oldItem, @NonNull String newItem) {
                    return oldItem.equals(newItem);
                }

                @Override
                public boolean areContentsTheSame(@NonNull String oldItem,
                                                  @NonNull String newItem) {
                    return oldItem.equals(newItem);
                }
            };

    /**
     * While null, clicks are ignored.
     */
    public OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
