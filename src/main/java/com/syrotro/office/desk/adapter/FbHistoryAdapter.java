/*
 * Paged adapter for history items. A PagedList supplies items as pages load, and each row shows
 * the item's title and createTime. Clicks pass the adapter position and item to the public
 * onItemClickListener. DIFF_CALLBACK matches old and new items by id only.
 */
package com.syrotro.office.desk.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.syrotro.io.model.FbHistoryItem;
import com.syrotro.office.desk.R;

public class FbHistoryAdapter extends PagedListAdapter<FbHistoryItem, FbHistoryAdapter.FbHisItemHolder> {

    public FbHistoryAdapter() {
        super(DIFF_CALLBACK);
    }

    @NonNull
    @Override
    public FbHisItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FbHisItemHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull FbHisItemHolder holder, int position) {
        // With placeholders enabled, getItem returns null for items not yet loaded, and bindTo
        // then shows empty text.
        holder.bindTo(getItem(position));
    }

    /**
     * Both checks compare only id, so an item whose title or time changes under the same id is
     * treated as unchanged and is not rebound.
     */
    private static final DiffUtil.ItemCallback<FbHistoryItem> DIFF_CALLBACK = new DiffUtil.ItemCallback<FbHistoryItem>() {
        @Override
        public boolean areItemsTheSame(@NonNull FbHistoryItem oldItem, @NonNull FbHistoryItem newItem) {
            return oldItem.id.equals(newItem.id);
        }

        @Override
        public boolean areContentsTheSame(@NonNull FbHistoryItem oldItem, @NonNull FbHistoryItem newItem) {
            return oldItem.id.equals(newItem.id);
        }
    };

    class FbHisItemHolder extends RecyclerView.ViewHolder {

        private TextView titleTv;
        private TextView dateTv;

        FbHisItemHolder(@NonNull View itemView) {
            super(itemView);
            titleTv = itemView.findViewById(R.id.title);
            dateTv = itemView.findViewById(R.id.date);
        }

        FbHisItemHolder(@NonNull ViewGroup parent) {
            // Inflates with attachToRoot false, leaving the RecyclerView to attach the row.
            this(LayoutInflater.from(parent.getContext()).inflate(R.layout.desk_item_fb_histoty, parent, false));
        }

        void bindTo(FbHistoryItem item) {
            itemView.setOnClickListener(v -> {
                // The listener is read from the enclosing adapter at click time, so it may be
                // assigned after binding, but it must be non-null when a row is clicked.
                getAdapter().onItemClickListener.onItemClick(getAdapterPosition(), item);

            });
            titleTv.setText(item != null ? item.title : "");
            dateTv.setText(item != null ? item.createTime : "");
        }

        /**
         * Returns the enclosing adapter instance, which is reachable because this holder is a
         * non-static inner class.
         */
        private FbHistoryAdapter getAdapter() {
            return FbHistoryAdapter.this;
        }
    }

    /**
     * Public field that callers assign directly. The adapter has no setter and no default
     * listener.
     */
    public OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position, FbHistoryItem item);
    }

}
