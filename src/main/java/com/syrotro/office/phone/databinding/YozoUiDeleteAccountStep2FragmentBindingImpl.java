/*
 * Wraps the inflated step-two delete-account layout. Its list, confirm text, title and progress
 * bar are handed to the base binding through a fixed id-to-slot table. The layout has no variables
 * and no observed fields, so a rebind only clears the dirty state, and setVariable rejects every
 * id.
 */
package com.syrotro.office.phone.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Finds the views of yozo_ui_delete_account_step2_fragment by id; the layout has no variables.
 */
public class YozoUiDeleteAccountStep2FragmentBindingImpl extends YozoUiDeleteAccountStep2FragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The slot numbers here must match the casts in the private constructor. Slot 1 is the
        // RecyclerView, 2 and 3 are TextViews, 4 is the ProgressBar, and slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.syrotro.office.phone.R.id.listView, 1);
        sViewsWithIds.put(com.syrotro.office.phone.R.id.sure, 2);
        sViewsWithIds.put(com.syrotro.office.phone.R.id.title, 3);
        sViewsWithIds.put(com.syrotro.office.phone.R.id.yozo_id_progress_bar_delete_account, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public YozoUiDeleteAccountStep2FragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 sizes the array that mapBindings fills: the root in slot 0 plus the four ids
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private YozoUiDeleteAccountStep2FragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing is ever observed, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ProgressBar) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x1 is the only flag. Any non-zero value makes hasPendingBindings report true
            // until executeBindings runs.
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
        // Returns false for every id, so a caller passing a variable learns that it does not
        // belong to this layout.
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
            dirtyFlags = mDirtyFlags;
            // Reading and clearing the flags inside the lock means a flag set at the same time is
            // either taken here or left for the next pass; no view needs updating.
            mDirtyFlags = 0;
        }
    }
}
