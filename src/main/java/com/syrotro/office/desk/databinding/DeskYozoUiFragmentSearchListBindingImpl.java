/*
 * Connects the search-list layout to a search-bar view model and passes that model on to the
 * included search action binding. setSearchBarViewModel sets bit 0x2 under the lock and requests a
 * rebind. executeBindings takes a snapshot of the bits and clears them, hands the model to
 * searchAction when 0x2 or the invalidateAll bit 0x8 is set, and then runs searchAction's own
 * bindings. The constructor resolves views from a 6-slot array and ends with invalidateAll so that
 * the first pass is full.
 */
package com.syrotro.office.desk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.syrotro.office.desk.BR;
import com.syrotro.office.desk.R;

public class DeskYozoUiFragmentSearchListBindingImpl extends DeskYozoUiFragmentSearchListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The included desk_search_action layout under the root takes slot 1 of the 6-slot
        // bindings array; the ids below fill slots 2 to 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"desk_search_action"},
            new int[] {1},
            new int[] {R.layout.desk_search_action});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.srl, 2);
        sViewsWithIds.put(R.id.listView, 3);
        sViewsWithIds.put(R.id.emptyView, 4);
        sViewsWithIds.put(R.id.lineGoldenSection, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DeskYozoUiFragmentSearchListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DeskYozoUiFragmentSearchListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: the included searchAction, which is id 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.syrotro.office.desk.databinding.DeskSearchActionBinding) bindings[1]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones starting value of mDirtyFlags with 0x8, which the 0xa mask in
        // executeBindings includes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment drops other pending bits; that is harmless because 0x8 alone
                // makes executeBindings push the model.
                mDirtyFlags = 0x8L;
        }
        searchAction.invalidateAll();
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (searchAction.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids this layout does not declare, so callers can tell the variable was
        // not applied.
        boolean variableSet = true;
        if (BR.searchBarViewModel == variableId) {
            setSearchBarViewModel((com.syrotro.office.home.vm.DeskSearchActionBarViewModel) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((com.syrotro.office.desk.adapter.FileListAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSearchBarViewModel(@Nullable com.syrotro.office.home.vm.DeskSearchActionBarViewModel SearchBarViewModel) {
        this.mSearchBarViewModel = SearchBarViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.searchBarViewModel);
        super.requestRebind();
    }
    public void setAdapter(@Nullable com.syrotro.office.desk.adapter.FileListAdapter Adapter) {
        this.mAdapter = Adapter;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        searchAction.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSearchAction((com.syrotro.office.desk.databinding.DeskSearchActionBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSearchAction(com.syrotro.office.desk.databinding.DeskSearchActionBinding SearchAction, int fieldId) {
        // Only BR._all from the included binding marks bit 0x1. That bit is not in the 0xa mask,
        // and searchAction runs on every pass regardless.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and clear happen under the lock, so a setter that races this pass keeps its
        // bit for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.syrotro.office.home.vm.DeskSearchActionBarViewModel searchBarViewModel = mSearchBarViewModel;
        // 0xa = 0x8 | 0x2. Example: right after construction the flags are 0x8, so the first pass
        // passes the model, possibly null. A later setSearchBarViewModel leaves 0x2, which also
        // matches.
        if ((dirtyFlags & 0xaL) != 0) {

            this.searchAction.setDeskSearchViewModel(searchBarViewModel);
        }
        // The child runs after receiving the model, so the new value is applied in this same pass.
        executeBindingsOn(searchAction);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): searchAction
        flag 1 (0x2L): searchBarViewModel
        flag 2 (0x4L): adapter
        flag 3 (0x8L): invalidateAll
    flag mapping end*/
}
