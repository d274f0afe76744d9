/*
 * Fills a RecyclerView with one plain TextView row per list element, showing each element's
 * String.valueOf text. notifyDataSetChanged(List) swaps the items field and asks for every row to
 * be redrawn. getItemCount and onBindViewHolder both read that one field. The list is held by
 * reference, not copied, so a caller that changes it should call this method again.
 */
package com.syrotro.ui.swipe.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

/** The rows of a swipe list of names (the phone's Word bookmarks): a name a row. */
public class MainAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private List<?> items = Collections.emptyList();

    public MainAdapter(Context context) {
        this.context = context;
    }

    /** Shows the names of the list, in place of the ones before; none for null. */
    public void notifyDataSetChanged(List<?> list) {
        // A null list becomes the empty list, so getItemCount returns 0 instead of failing on
        // null.
        items = list == null ? Collections.emptyList() : list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView name = new TextView(context);
        // Converts 16 dp to pixels and rounds; at a density of 2.0 that gives 32 px of padding on
        // every side.
        int padding = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, context.getResources().getDisplayMetrics()));
        name.setPadding(padding, padding, padding, padding);
        name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        name.setTextColor(0xFF212121);
        name.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the TextView,
        // and onBindViewHolder casts itemView back to TextView.
        return new RecyclerView.ViewHolder(name) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(String.valueOf(items.get(position)));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
