/*
 * Binds the filter-type popup: a CardView root holding six TextViews, each passed to
 * DeskAdapterBinding.bindOnFilterView with a fixed int and the current FileListFilterViewModel.
 * setViewModel sets bit 0x1 and schedules a rebind. executeBindings snapshots and clears the bits
 * and rebinds all six views together when the view-model bit or the full-rebind bit 0x2 is set.
 * The binding observes nothing else, so changes made inside the view model trigger no rebind from
 * here.
 */
package com.syrotro.office.desk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syrotro.office.desk.BR;

public class PopwindowFilterTypeBindingImpl extends PopwindowFilterTypeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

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
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    /**
     * Starting at -1 makes the binding report pending work until the constructor's invalidateAll
     * sets it to 2, a full rebind.
     */
    private long mDirtyFlags = -1L;

    public PopwindowFilterTypeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 7 bound views: the CardView at index 0 and TextViews 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private PopwindowFilterTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                           Object[] bindings) {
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
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // Called last, so the first scheduled executeBindings finds every view field assigned.
        invalidateAll();
    }

    /**
     * Any nonzero bit, read under the same lock the setter uses, means a rebind is owed.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending 0x1 as well; 0x2 alone still passes the 0x3 test in
            // executeBindings.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    /**
     * Only BR.viewModel is accepted; any other id returns false, and a wrong value type fails the
     * cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.syrotro.office.home.vm.FileListFilterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.syrotro.office.home.vm.FileListFilterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Setting the bit under the lock keeps it from being lost to a concurrent
            // snapshot-and-clear in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Always false, because this binding observes no fields.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the bits under the lock means a setViewModel call during the update
        // schedules its own pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.syrotro.office.home.vm.FileListFilterViewModel viewModel = mViewModel;
        // This runs when either bit 0x1 or 0x2 is set. A null viewModel is passed unchanged to
        // every call.
        if ((dirtyFlags & 0x3L) != 0) {

            // 69905 equals the sum of the five values below (1 + 16 + 256 + 4096 + 65536). Each of
            // those five is a single distinct bit.
            com.syrotro.office.desk.ui.DeskAdapterBinding.bindOnFilterView(this.mboundView1, 69905, viewModel);
            com.syrotro.office.desk.ui.DeskAdapterBinding.bindOnFilterView(this.mboundView2, 1, viewModel);
            com.syrotro.office.desk.ui.DeskAdapterBinding.bindOnFilterView(this.mboundView3, 256, viewModel);
            com.syrotro.office.desk.ui.DeskAdapterBinding.bindOnFilterView(this.mboundView4, 16, viewModel);
            com.syrotro.office.desk.ui.DeskAdapterBinding.bindOnFilterView(this.mboundView5, 4096, viewModel);
            com.syrotro.office.desk.ui.DeskAdapterBinding.bindOnFilterView(this.mboundView6, 65536, viewModel);
        }
    }
}
