/*
 * Base RecyclerView adapter for a menu group list that reads item size, padding, choice mode,
 * enabled state and callback from its owning MenuGroupItemRecyclerView. Subclasses supply the
 * layout id and binding, load data, then call notifySetData so the per-position checked array
 * matches getItemCount. Each created view gets this adapter as click listener and its position as
 * tag. onClick reads that tag to update checked state and notify the callback. Choice mode 1 acts
 * as single choice, 2 as multiple choice, and any other value as plain clicks.
 */
package com.syrotro.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;

public abstract class MenuGroupItemAdapterAbstract extends RecyclerView.Adapter<MenuGroupItemRecyclerView.ViewHolder> implements View.OnClickListener {
    protected MenuGroupItemRecyclerView recyclerView;
    /**
     * One flag per position, sized only in notifySetData; if the item count grows without that
     * call, bind or click indexes past the end.
     */
    protected boolean[] itemCheckedInfo;

    protected MenuGroupItemAdapterAbstract(MenuGroupItemRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        setHasStableIds(true);
    }

    private void initCheckedInfo() {
        itemCheckedInfo = new boolean[getItemCount()];
        Arrays.fill(itemCheckedInfo, false);
    }

    protected void setItemData(MenuGroupItemRecyclerView.GetDataCallback getCallback) {
        // Subclasses that accept data through a callback must override this; the base version
        // always throws.
        throw new UnsupportedOperationException("子类自行实现。");
    }

    protected void notifySetData() {
        initCheckedInfo();
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so they stay stable only while items do not move.
        return position;
    }

    @NonNull
    @Override
    public MenuGroupItemRecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View createView = createView(parent, viewType);

        int itemPadding = recyclerView.itemPadding;
        // Only positive values apply, so 0 keeps the layout's own padding.
        if (itemPadding > 0) {
            createView.setPadding(itemPadding, itemPadding, itemPadding, itemPadding);
        }

        // The default createView inflates against the parent, so layout params exist; an override
        // must also return a view that has params.
        ViewGroup.LayoutParams layoutParams = createView.getLayoutParams();
        if (recyclerView.itemLayoutWidth > 0) {
            layoutParams.width = recyclerView.itemLayoutWidth;
        }
        if (recyclerView.itemLayoutHeight > 0) {
            layoutParams.height = recyclerView.itemLayoutHeight;
        }

        // One shared listener serves every item; the tag set in onBindViewHolder tells positions
        // apart.
        createView.setOnClickListener(this);
        return new MenuGroupItemRecyclerView.ViewHolder(createView);
    }

    @Override
    public void onBindViewHolder(@NonNull MenuGroupItemRecyclerView.ViewHolder holder, int position) {
        bindView(holder, position);

        View itemView = holder.itemView();
        // Modes 1 and 2 require the item view to implement Checkable; the state is restored from
        // the array because recycled views keep old check state.
        switch (recyclerView.choiceMode) {
            case 1:
            case 2:
                Checkable checkable = (Checkable) itemView;
                checkable.setChecked(itemCheckedInfo[position]);
                break;
        }
        itemView.setEnabled(recyclerView.isEnabled());
        // The tag is reset on every bind, so a recycled view reports its current position when
        // clicked.
        itemView.setTag(position);
    }

    protected View createView(@NonNull ViewGroup parent, int viewType) {
        return LayoutInflater.from(parent.getContext()).inflate(getItemViewLayoutId(), parent, false);
    }

    protected abstract int getItemViewLayoutId();

    protected abstract void bindView(@NonNull MenuGroupItemRecyclerView.ViewHolder holder, int position);

    @Override
    public void onClick(View v) {
        // Without a callback the array is not updated, even if the Checkable view toggled itself.
        if (recyclerView.callback == null) {
            return;
        }

        int position = (int) v.getTag();
        switch (recyclerView.choiceMode) {
            case 1:
                Checkable checkable = (Checkable) v;
                // Acts only when the view just became checked and the array did not record it, so
                // clicking the already-checked item does nothing. Example: with item 2 checked,
                // clicking item 4 clears 2 in the array and on screen, marks 4, then reports 4.
                if (checkable.isChecked() && !itemCheckedInfo[position]) {
                    for (int i = 0; i < itemCheckedInfo.length; i++) {
                        if (i == position) {
                            continue;
                        }
                        if (itemCheckedInfo[i]) {
                            itemCheckedInfo[i] = false;
                            // Off-screen items give null here; their array flag is already
                            // cleared, so rebinding shows them unchecked.
                            Checkable itemView = (Checkable) recyclerView.findItemView(i);
                            if (itemView != null) {
                                itemView.setChecked(false);
                            }
                        }
                    }
                    itemCheckedInfo[position] = true;
                    recyclerView.callback.onItemChecked(recyclerView, v, position);
                }
                break;
            case 2:
                checkable = (Checkable) v;
                // The array copies whatever state the view now shows, and the callback receives
                // that new state.
                boolean checked = checkable.isChecked();
                itemCheckedInfo[position] = checked;
                recyclerView.callback.onItemCheckedChanged(recyclerView, v, position, checked);
                break;
            default:
                recyclerView.callback.onItemClicked(recyclerView, v, position);
                break;
        }
    }
}
