package com.chad.library.adapter.base;

import android.util.SparseIntArray;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.entity.SectionMultiEntity;

import java.util.List;

/**
 * Stand-in for BaseRecyclerViewAdapterHelper 2.9.x, which no registry serves: an adapter of sections: header
 * items use the section head layout and {@link #convertHead}, the other items choose their
 * layout through their item type and use {@link #convert}.
 */
public abstract class BaseSectionMultiItemQuickAdapter<T extends SectionMultiEntity, K extends BaseViewHolder>
        extends BaseQuickAdapter<T, K> {

    /** View type of section headers (apart from the item types). */
    protected static final int SECTION_HEADER_VIEW = 0x00000444;
    private static final int TYPE_NOT_FOUND = -404;

    private final int mSectionHeadResId;
    private SparseIntArray layouts;

    public BaseSectionMultiItemQuickAdapter(@LayoutRes int sectionHeadResId, @Nullable List<T> data) {
        super(data);
        this.mSectionHeadResId = sectionHeadResId;
    }

    /** Shows items of the type with the layout. */
    protected void addItemType(int type, @LayoutRes int layoutResId) {
        if (layouts == null) {
            layouts = new SparseIntArray();
        }
        layouts.put(type, layoutResId);
    }

    /** Sets up a section header row. */
    protected abstract void convertHead(K helper, T item);

    @Override
    protected int getDefItemViewType(int position) {
        T item = getItem(position);
        if (item == null) {
            return TYPE_NOT_FOUND;
        }
        // Headers are never asked for their item type.
        return item.isHeader ? SECTION_HEADER_VIEW : item.getItemType();
    }

    @Override
    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        if (viewType == SECTION_HEADER_VIEW) {
            return createBaseViewHolder(parent, mSectionHeadResId);
        }
        return createBaseViewHolder(parent, layouts.get(viewType));
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        if (holder.getItemViewType() == SECTION_HEADER_VIEW) {
            convertHead(holder, getItem(position));
        } else {
            convert(holder, getItem(position));
        }
    }
}
