package com.syrotro.ui.swipe.adapter;

/** Document engine stand-in: only the members the app calls; see README. */
public class MainAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder> {
    private java.util.List<?> items = java.util.Collections.emptyList();

    public MainAdapter() {
    }
    public MainAdapter(com.syrotro.AppFrameActivityAbstract a0) {
    }
    /** Shows the items of the list, each as its text, in place of the ones before; none for null. */
    public void notifyDataSetChanged(java.lang.Object a0) {
        items = a0 == null ? java.util.Collections.emptyList() : (java.util.List<?>) a0;
        notifyDataSetChanged();
    }
    @Override
    public androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
        android.widget.TextView text = new android.widget.TextView(parent.getContext());
        text.setPadding(24, 24, 24, 24);
        text.setTextSize(15);
        return new androidx.recyclerview.widget.RecyclerView.ViewHolder(text) {
        };
    }
    @Override
    public void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position) {
        ((android.widget.TextView) holder.itemView).setText(String.valueOf(items.get(position)));
        holder.itemView.setOnClickListener(v -> {
            if (v.getParent() instanceof com.syrotro.ui.swipe.SwipeRecyclerView) {
                ((com.syrotro.ui.swipe.SwipeRecyclerView) v.getParent()).onItemClicked(v, holder.getAdapterPosition());
            }
        });
    }
    @Override
    public int getItemCount() {
        return items.size();
    }
}
