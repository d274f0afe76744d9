/*
 * Connects the minipad sort pop-up's card and four text views to a FileListSortViewModel through
 * DeskAdapterBinding.bindOnSortViewMini. mDirtyFlags records why a rebind is due: bit 0x1 for a
 * new model and bit 0x2 for invalidateAll. executeBindings consumes these flags under the lock,
 * then passes each text view, its SortBy key and the model to the adapter. No model field is
 * observed here, so only setViewModel and invalidateAll set flags.
 */
package com.syrotro.office.desk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds the minipad sort pop-up: its four sort keys (sortBy) to one FileListSortViewModel; a key
 * pressed again turns the order round.
 */
public class PopwindowSortTypeMiniBindingImpl extends PopwindowSortTypeMiniBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    /**
     * All bits are set at first; the constructor's invalidateAll then sets it to exactly 0x2.
     */
    private long mDirtyFlags = -1L;

    public PopwindowSortTypeMiniBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five views are mapped, indices 0 to 4, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PopwindowSortTypeMiniBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, which is why onFieldChange has nothing to
        // handle.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Queues the first bind; nothing reaches the adapter until executeBindings runs.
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
            // Non-zero from any setViewModel or invalidateAll until the next executeBindings
            // clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; other ids return false.
        if (com.syrotro.office.desk.BR.viewModel == variableId) {
            setViewModel((com.syrotro.office.home.vm.FileListSortViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.syrotro.office.home.vm.FileListSortViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Keeps any 0x2 already pending.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.syrotro.office.desk.BR.viewModel);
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
            // Swapping to 0 inside the lock keeps a concurrent setViewModel from being lost.
            mDirtyFlags = 0;
        }
        com.syrotro.office.home.vm.FileListSortViewModel viewModel = mViewModel;
        // Example: flags 0x1 give 0x1 & 0x3 = 1, so all four views are rebound with the new model,
        // even when it is null.
        if ((dirtyFlags & 0x3L) != 0) {
            com.syrotro.office.desk.ui.DeskAdapterBinding.bindOnSortViewMini(this.mboundView1, com.syrotro.office.home.vm.SortBy.name, viewModel);
            com.syrotro.office.desk.ui.DeskAdapterBinding.bindOnSortViewMini(this.mboundView2, com.syrotro.office.home.vm.SortBy.time, viewModel);
            com.syrotro.office.desk.ui.DeskAdapterBinding.bindOnSortViewMini(this.mboundView3, com.syrotro.office.home.vm.SortBy.size, viewModel);
            com.syrotro.office.desk.ui.DeskAdapterBinding.bindOnSortViewMini(this.mboundView4, com.syrotro.office.home.vm.SortBy.type, viewModel);
        }
    }
}
