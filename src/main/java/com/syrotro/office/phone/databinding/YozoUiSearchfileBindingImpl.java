/*
 * Binds yozo_ui_searchfile by resolving eight views by id into slots 1 to 8 of a bindings array,
 * with the root LinearLayout in slot 0. The views in slots 1 to 8 are passed up to the base class.
 * The layout has no variables, so setVariable rejects every id and executeBindings only takes and
 * clears the dirty flags under the lock.
 */
package com.syrotro.office.phone.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Finds the views of yozo_ui_searchfile by id; the layout has no variables.
 */
public class YozoUiSearchfileBindingImpl extends YozoUiSearchfileBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id's slot number must match the cast of bindings[n] in the private constructor, for
        // example et_search maps to 2 and is cast to EditText.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.syrotro.office.phone.R.id.emptyView, 1);
        sViewsWithIds.put(com.syrotro.office.phone.R.id.et_search, 2);
        sViewsWithIds.put(com.syrotro.office.phone.R.id.iv_search_back, 3);
        sViewsWithIds.put(com.syrotro.office.phone.R.id.iv_search_content_clear, 4);
        sViewsWithIds.put(com.syrotro.office.phone.R.id.iv_search_search, 5);
        sViewsWithIds.put(com.syrotro.office.phone.R.id.listView, 6);
        sViewsWithIds.put(com.syrotro.office.phone.R.id.rl_search_type, 7);
        sViewsWithIds.put(com.syrotro.office.phone.R.id.srl, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Every bit starts set; invalidateAll narrows it to 0x1 and executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    public YozoUiSearchfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the array length, covering the root in slot 0 and the eight id slots 1 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private YozoUiSearchfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast in the same order as the parent constructor's parameters, so a mismatched
        // slot would throw a ClassCastException or store the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.RelativeLayout) bindings[7]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass, which only clears the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // No variables exist here, so every id returns false.
        variableSet = false;
        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Zeroing under the lock makes hasPendingBindings report false until the next
            // invalidateAll.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
