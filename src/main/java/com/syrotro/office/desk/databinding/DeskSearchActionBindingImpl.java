/*
 * Binds the search action layout to a DeskSearchActionBarViewModel. It passes the SearchView and
 * the view model to DeskAdapterBinding.bindSearchBarViewModelOnSearchView. mapBindings fills two
 * slots: the root LinearLayout at 0 and the search_text view at 1. setDeskSearchViewModel sets bit
 * 0x1 and invalidateAll sets bit 0x2. executeBindings calls the adapter when either bit is set and
 * the view model is non-null. No observable fields are tracked, so a new view model reaches the
 * SearchView only through the setter.
 */
package com.syrotro.office.desk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Finds the views of desk_search_action by id and binds the search box to the variable
 * deskSearchViewModel.
 */
public class DeskSearchActionBindingImpl extends DeskSearchActionBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The value 1 is the slot that the constructor casts to SearchView; the root takes slot 0,
        // hence the array size of 2.
        sViewsWithIds.put(com.syrotro.office.desk.R.id.search_text, 1);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * -1 keeps every bit dirty until invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public DeskSearchActionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private DeskSearchActionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable slots, which is why onFieldChange below always returns false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.SearchView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag used by mapBindings to find the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 differs from the setter's 0x1, yet both pass the 0x3 test in executeBindings, so
            // a full refresh rewires the search view.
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
        // Only deskSearchViewModel is recognised; any other id returns false and nothing is
        // stored.
        if (com.syrotro.office.desk.BR.deskSearchViewModel == variableId) {
            setDeskSearchViewModel((com.syrotro.office.home.vm.DeskSearchActionBarViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setDeskSearchViewModel(@Nullable com.syrotro.office.home.vm.DeskSearchActionBarViewModel DeskSearchViewModel) {
        // Stored before the flag is set, so the scheduled pass sees the new value.
        this.mDeskSearchViewModel = DeskSearchViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.syrotro.office.desk.BR.deskSearchViewModel);
        // Requests the rebind through the base class, which schedules the next pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is ever registered, so no change can arrive here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and reset under the same lock, so a flag set during the pass survives for
            // the next one.
            mDirtyFlags = 0;
        }
        // The search box is wired to its view model by the searchBarViewModel binding adapter.
        if ((dirtyFlags & 0x3L) != 0 && mDeskSearchViewModel != null) {
            // Example: a setter call followed by invalidateAll before the next frame leaves flags
            // 0x3, and the adapter runs once. With a null view model the call is skipped and the
            // SearchView keeps its earlier wiring.
            com.syrotro.office.desk.ui.DeskAdapterBinding.bindSearchBarViewModelOnSearchView(this.searchText, mDeskSearchViewModel);
        }
    }
}
