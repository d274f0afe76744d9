/*
 * Shows feedback history entries from a paged list, one title and one creation time per row.
 * PagedListAdapter diffs each new list against the old one using DIFF_CALLBACK. bindTo fills a row
 * and sends taps to the public onItemClickListener together with the row's adapter position and
 * item.
 */
package com.syrotro.office.phone.ui.page.feedback.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.syrotro.io.model.FbHistoryItem;
import com.syrotro.office.phone.R;

public class FbHistoryAdapter extends PagedListAdapter<FbHistoryItem, FbHistoryAdapter.FbHisItemHolder> {

    private static final DiffUtil.ItemCallback<FbHistoryItem> DIFF_CALLBACK = new DiffUtil.ItemCallback<FbHistoryItem>() {
        @Override
        public boolean areItemsTheSame(@NonNull FbHistoryItem oldItem,
                                       @NonNull FbHistoryItem newItem) {
            // Two items count as the same entry when their id values are equal.
            return oldItem.id.equals(newItem.id);
        }

        @Override
        public boolean areContentsTheSame(
                @NonNull FbHistoryItem oldItem, @NonNull FbHistoryItem newItem) {
            // Contents are judged by id alone. An item whose title or date changed under the same
            // id is treated as unchanged, so its row is not rebound.
            return oldItem.id.equals(newItem.id);
        }
    };

    public FbHistoryAdapter() {
        super(DIFF_CALLBACK);
    }

    @Override
    public void onBindViewHolder(@NonNull FbHisItemHolder holder, int position) {
        holder.bindTo(getItem(position));
    }

    @NonNull
    @Override
    public FbHisItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FbHisItemHolder(parent);
    }

    class FbHisItemHolder extends RecyclerView.ViewHolder {
        private TextView titleTv;
        private TextView dateTv;

        FbHisItemHolder(@NonNull View itemView) {
            super(itemView);
            titleTv = itemView.findViewById(R.id.title);
            dateTv = itemView.findViewById(R.id.date);
        }

        FbHisItemHolder(@NonNull ViewGroup parent) {
            this(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_fb_histoty, parent, false));
        }

        /**
         * item can be null when the paged list holds a placeholder, and the row then shows empty
         * text.
         */
        void bindTo(final FbHistoryItem item) {
            itemView.setOnClickListener(v -> {
                // getAdapterPosition is read at click time, so it reflects the row's current
                // position after inserts or removals.
                onItemClickListener.onItemClick(getAdapterPosition(), item);
            });
            titleTv.setText(item != null ? item.title : "");
            dateTv.setText(item != null ? item.createTime : "");
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position, FbHistoryItem item);
    }

    /**
     * Assigned directly by the owner. Each row tap calls it with the position and the item.
     */
    public OnItemClickListener onItemClickListener;
}
