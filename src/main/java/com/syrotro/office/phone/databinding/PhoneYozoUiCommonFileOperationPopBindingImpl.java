/*
 * Installs one click listener per row of the popup, and each listener calls viewModel.select with
 * its own index. The constructor takes the root and the three rows from four slots found by
 * binding tags, then calls invalidateAll. setViewModel and invalidateAll set dirty bits and
 * request a rebind, and executeBindings reinstalls all three listeners whenever either bit is set.
 */
package com.syrotro.office.phone.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds the common-folder menu of phone_yozo_ui_common_file_operation_pop: its three rows pass
 * move up (0), move down (1) and remove (2) to viewModel.select.
 */
public class PhoneYozoUiCommonFileOperationPopBindingImpl extends PhoneYozoUiCommonFileOperationPopBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id map is used; mapBindings locates the root and the three rows from their binding
        // tags alone.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The row fields are private and reached only by executeBindings: mboundView1 calls select(0),
     * mboundView2 calls select(1) and mboundView3 calls select(2).
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    /**
     * Bit 0x1 marks a new viewModel and bit 0x2 a full rebind. -1 keeps hasPendingBindings true
     * until the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public PhoneYozoUiCommonFileOperationPopBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PhoneYozoUiCommonFileOperationPopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigned rather than ORed, because the 0x3 mask in executeBindings treats 0x2 and
            // 0x1 alike.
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
        // Accepts only the viewModel id; any other id returns false and leaves the binding
        // unchanged.
        if (com.syrotro.office.phone.BR.viewModel == variableId) {
            setViewModel((com.syrotro.office.home.vm.CommonFileItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The model is stored before the bit is set, so the scheduled pass reads the new value.
     */
    public void setViewModel(@Nullable com.syrotro.office.home.vm.CommonFileItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.syrotro.office.phone.BR.viewModel);
        super.requestRebind();
    }

    /**
     * No observable of the model is watched, so only a new setViewModel or invalidateAll changes
     * the listeners.
     */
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
        // Example: setViewModel(m) leaves 0x1, and 0x1 & 0x3 = 0x1, so all three rows get
        // listeners bound to m. setViewModel(null) takes the same path and clears all three
        // listeners, so clicks then call nothing.
        if ((dirtyFlags & 0x3L) != 0) {
            // Held in a final local so each lambda keeps the model that was current during this
            // pass.
            final com.syrotro.office.home.vm.CommonFileItemViewModel viewModel = mViewModel;
            this.mboundView1.setOnClickListener(viewModel == null ? null : v -> viewModel.select(0));
            this.mboundView2.setOnClickListener(viewModel == null ? null : v -> viewModel.select(1));
            this.mboundView3.setOnClickListener(viewModel == null ? null : v -> viewModel.select(2));
        }
    }
}
