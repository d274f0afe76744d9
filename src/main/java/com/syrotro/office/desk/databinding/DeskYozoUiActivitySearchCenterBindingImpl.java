/*
 * Binds the search-center screen layout, mapping its root, two included layouts (a search action
 * bar and an actions layout), a refresh layout, a list, an empty-state text and a guideline into
 * the base binding. A long bit mask records what must be rebound. Setting the search bar view
 * model marks a bit and schedules a rebind. executeBindings then clears the mask under a lock and
 * pushes the model into the included search action before running both included bindings.
 * Invalidation, pending-work checks and the lifecycle owner are passed on to both includes so they
 * stay in step with this parent.
 */
package com.syrotro.office.desk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syrotro.office.desk.BR;
import com.syrotro.office.desk.R;

public class DeskYozoUiActivitySearchCenterBindingImpl extends DeskYozoUiActivitySearchCenterBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 7 matches the slot count given to mapBindings: slot 0 is the root, 1 and 2 the
        // includes, and 3 to 6 the views with ids.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        // Both includes hang off the root at slot 0 and land in slots 1 and 2, which the private
        // constructor casts to the two included binding types.
        sIncludes.setIncludes(0, 
            new String[] {"desk_search_action", "desk_yozo_ui_search_center_actions_layout"},
            new int[] {1, 2},
            new int[] {com.syrotro.office.desk.R.layout.desk_search_action, com.syrotro.office.desk.R.layout.desk_yozo_ui_search_center_actions_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        // The private constructor reads srl from slot 3, listView from 4, emptyView from 5 and the
        // guideline from 6.
        sViewsWithIds.put(R.id.srl, 3);
        sViewsWithIds.put(R.id.listView, 4);
        sViewsWithIds.put(R.id.emptyView, 5);
        sViewsWithIds.put(R.id.lineGoldenSection, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DeskYozoUiActivitySearchCenterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DeskYozoUiActivitySearchCenterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local field count: field 0 watches the searchAction include and field 1
        // watches searchActionsLayout, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.syrotro.office.desk.databinding.DeskSearchActionBinding) bindings[1]
            , (com.syrotro.office.desk.databinding.DeskYozoUiSearchCenterActionsLayoutBinding) bindings[2]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs a first full invalidation so the first binding pass pushes the view model and runs
        // both includes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is flag 4, the full-rebind bit. Assigning it replaces any other pending
                // bits, and because executeBindings tests 0x14, this bit alone still forces the
                // view model push.
                mDirtyFlags = 0x10L;
        }
        searchAction.invalidateAll();
        searchActionsLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if this mask is nonzero or if either include has pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (searchAction.hasPendingBindings()) {
            return true;
        }
        if (searchActionsLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for a variable id this layout does not declare, so a caller can tell that
        // nothing was applied.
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

    @Override
    public void setSearchBarViewModel(@Nullable com.syrotro.office.home.vm.DeskSearchActionBarViewModel SearchBarViewModel) {
        this.mSearchBarViewModel = SearchBarViewModel;
        synchronized(this) {
            // 0x4 is flag 2; together with 0x10 it forms the 0x14 mask that executeBindings tests.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.searchBarViewModel);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable com.syrotro.office.desk.adapter.FileListAdapter Adapter) {
        // Only stores the adapter: no bit is set and no rebind is requested, so this call updates
        // no view.
        this.mAdapter = Adapter;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The includes get the same owner as this parent so they observe with the same lifecycle.
        searchAction.setLifecycleOwner(lifecycleOwner);
        searchActionsLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local fields 0 and 1 exist; any other id returns false, meaning no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeSearchAction((com.syrotro.office.desk.databinding.DeskSearchActionBinding) object, fieldId);
            case 1 :
                return onChangeSearchActionsLayout((com.syrotro.office.desk.databinding.DeskYozoUiSearchCenterActionsLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSearchAction(com.syrotro.office.desk.databinding.DeskSearchActionBinding SearchAction, int fieldId) {
        // Only a whole-binding change (BR._all) marks the include dirty; a change to one property
        // returns false and does not dirty the parent.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // executeBindings never tests 0x1, but the bit keeps the mask nonzero so
                    // hasPendingBindings reports work.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSearchActionsLayout(com.syrotro.office.desk.databinding.DeskYozoUiSearchCenterActionsLayoutBinding SearchActionsLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and resetting under the lock means a change made during this pass lands in a
        // fresh mask and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.syrotro.office.home.vm.DeskSearchActionBarViewModel searchBarViewModel = mSearchBarViewModel;
        // Example: after only setSearchBarViewModel the mask is 0x4, and 0x4 & 0x14 = 0x4, so the
        // push runs. After only an include change the mask is 0x1, and 0x1 & 0x14 = 0, so the push
        // is skipped.
        if ((dirtyFlags & 0x14L) != 0) {

                searchAction.setDeskSearchViewModel(searchBarViewModel);
        }
        // The includes run after the push so the search action binds with the new model in the
        // same pass.
        executeBindingsOn(searchAction);
        executeBindingsOn(searchActionsLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): searchAction
        flag 1 (0x2L): searchActionsLayout
        flag 2 (0x4L): searchBarViewModel
        flag 3 (0x8L): adapter
        flag 4 (0x10L): null
    flag mapping end*/
}
