/*
 * Base for a tag list held in a BaseQuickAdapter and laid out by a FlexboxLayoutManager, both
 * assigned by subclasses. As a lifecycle observer it forwards the owner's destroy event to
 * onFlowDestroy, a hook subclasses use to save their tags.
 */
package com.syrotro.office_template.widget;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayoutManager;

import java.util.List;

public abstract class TagFlow<T> implements DefaultLifecycleObserver {
    public BaseQuickAdapter<T, BaseViewHolder> mAdapter;
    public FlexboxLayoutManager manager;

    public void clearFlow() {
        // Clears the adapter's list in place, then refreshes the view so the removed tags
        // disappear.
        mAdapter.getData().clear();
        if (mAdapter != null)
            mAdapter.notifyDataSetChanged();
    }

    public List<T> getData() {
        return mAdapter.getData();
    }

    public T getTag(int position) {
        return mAdapter.getData().get(position);
    }

    public interface TagItemClick {
        void onTagItemClick(int position);
    }

    protected void onFlowDestroy() {
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        onFlowDestroy();
    }

    protected void setNewData(List<T> list) {
        if (mAdapter != null)
            mAdapter.setNewData(list);
    }

    abstract void addData(T tag);
}
