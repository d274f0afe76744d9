/*
 * Maps the thirteen id-bearing views of the first delete-account step into the parent's fields and
 * keeps the root LinearLayout. No variables or observables exist, so a binding pass only clears
 * the dirty flag. The slot numbers put in sViewsWithIds, the count of 14 given to mapBindings and
 * the casts in the private constructor must agree view for view.
 */
package com.syrotro.office.phone.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Finds the views of yozo_ui_delete_account_step1_fragment by id; the layout has no variables.
 */
public class YozoUiDeleteAccountStep1FragmentBindingImpl extends YozoUiDeleteAccountStep1FragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The check boxes take slots 1 to 6, sure takes slot 7 and the text views take 8 to 13;
        // slot 0 is the root.
        sViewsWithIds.put(com.syrotro.office.phone.R.id.cb1, 1);
        sViewsWithIds.put(com.syrotro.office.phone.R.id.cb2, 2);
        sViewsWithIds.put(com.syrotro.office.phone.R.id.cb3, 3);
        sViewsWithIds.put(com.syrotro.office.phone.R.id.cb4, 4);
        sViewsWithIds.put(com.syrotro.office.phone.R.id.cb5, 5);
        sViewsWithIds.put(com.syrotro.office.phone.R.id.cb6, 6);
        sViewsWithIds.put(com.syrotro.office.phone.R.id.sure, 7);
        sViewsWithIds.put(com.syrotro.office.phone.R.id.tv1, 8);
        sViewsWithIds.put(com.syrotro.office.phone.R.id.tv2, 9);
        sViewsWithIds.put(com.syrotro.office.phone.R.id.tv3, 10);
        sViewsWithIds.put(com.syrotro.office.phone.R.id.tv4, 11);
        sViewsWithIds.put(com.syrotro.office.phone.R.id.tv5, 12);
        sViewsWithIds.put(com.syrotro.office.phone.R.id.tv6, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public YozoUiDeleteAccountStep1FragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 14 is the root slot plus the 13 mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private YozoUiDeleteAccountStep1FragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow slot order. A view whose layout type differs from its cast, such as a
        // TextView in a CheckBox slot, makes construction throw ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.CheckBox) bindings[3]
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.CheckBox) bindings[5]
            , (android.widget.CheckBox) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves one bit pending and schedules a pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 0x1 is enough because there is no finer change to track.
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
        // No variable id is accepted.
        variableSet = false;
        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is ever registered, so no change notice arrives here with work to do.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock is the whole pass; no view is touched.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
