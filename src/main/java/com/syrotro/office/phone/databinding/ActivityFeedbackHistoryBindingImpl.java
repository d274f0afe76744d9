/*
 * Maps the activity_feedback_history layout's root, RecyclerView and SwipeRefreshLayout, and hands
 * the FbHistoryVM's adapter to the list during executeBindings. setVm records the view model with
 * bit 0x1 and invalidateAll sets 0x2; either bit lets the next pass call AdapterBinding.config on
 * rv. No observable is registered, so changes inside the view model after it is set do not start a
 * pass. Only setting the variable again, or invalidateAll, starts one.
 */
package com.syrotro.office.phone.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Finds the views of activity_feedback_history by id and keeps the variables vm for the code that reads them back.
 */
public class ActivityFeedbackHistoryBindingImpl extends ActivityFeedbackHistoryBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // rv and srl fill slots 1 and 2 and the root is slot 0, so mapBindings is asked for 3
        // slots.
        sViewsWithIds.put(com.syrotro.office.phone.R.id.rv, 1);
        sViewsWithIds.put(com.syrotro.office.phone.R.id.srl, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public ActivityFeedbackHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityFeedbackHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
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
        // Any other id returns false, telling the caller this binding did not take the variable.
        if (com.syrotro.office.phone.BR.vm == variableId) {
            setVm((com.syrotro.office.phone.ui.page.feedback.viewmodel.FbHistoryVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVm(@Nullable com.syrotro.office.phone.ui.page.feedback.viewmodel.FbHistoryVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Setting the same view model again still marks it dirty, so config runs again on the
            // next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.syrotro.office.phone.BR.vm);
        super.requestRebind();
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
            mDirtyFlags = 0;
        }
        // With a null view model the pass skips config, and rv keeps whatever adapter it already
        // had. The mask 0x3 covers both the variable bit and the full bit.
        if ((dirtyFlags & 0x3L) != 0 && mVm != null) {
            // the list shows the view model's paged history
            com.syrotro.office_template.adapter.AdapterBinding.config(this.rv, mVm.adapter, null);
        }
    }
}
