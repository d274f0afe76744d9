/*
 * Implements the file-list fragment binding. It maps the inflated views into ten slots and
 * forwards three of its variables into the two included action bindings. Each forwarding setter
 * stores its value, sets one bit in the flag word and requests a rebind. executeBindings takes and
 * clears the bits under the lock, pushes only the values whose bits are set, then runs each
 * child's own pending bindings. Invalidation, pending checks and the lifecycle owner are all
 * passed on to both included bindings, so the three bindings update as one.
 */
package com.syrotro.office.desk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.syrotro.office.desk.BR;

public class DeskHomeListFileFragmentBindingImpl extends DeskHomeListFileFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The array has ten slots: 0 is the root, 1 and 2 the included action bindings, and 3 to 9
        // the views listed in the id table below.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"desk_main_action", "desk_multi_action"},
            new int[] {1, 2},
            new int[] {com.syrotro.office.desk.R.layout.desk_main_action, com.syrotro.office.desk.R.layout.desk_multi_action});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.syrotro.office.desk.R.id.ll_no_net, 3);
        sViewsWithIds.put(com.syrotro.office.desk.R.id.srl, 4);
        sViewsWithIds.put(com.syrotro.office.desk.R.id.listView, 5);
        sViewsWithIds.put(com.syrotro.office.desk.R.id.progressView, 6);
        sViewsWithIds.put(com.syrotro.office.desk.R.id.emptyView, 7);
        sViewsWithIds.put(com.syrotro.office.desk.R.id.needPermissionsView, 8);
        sViewsWithIds.put(com.syrotro.office.desk.R.id.emptySearchView, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DeskHomeListFileFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills a ten-element array from the include and id
        // tables.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DeskHomeListFileFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves two observed field slots, matching cases 0 and 1 in onFieldChange for the two
        // included bindings.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[9]
            , (android.widget.FrameLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (com.syrotro.office.desk.databinding.DeskMainActionBinding) bindings[1]
            , (com.syrotro.office.desk.databinding.DeskMultiActionBinding) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Only the root's tag is cleared here.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the invalidate-all bit, and each mask in executeBindings (0x50, 0x48,
                // 0x44) contains it, so one invalidation repeats all three pushes.
                mDirtyFlags = 0x40L;
        }
        mainAction.invalidateAll();
        multiAction.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child counts as pending here, because executeBindings runs both.
        if (mainAction.hasPendingBindings()) {
            return true;
        }
        if (multiAction.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches by BR id; an unknown id returns false and changes nothing.
        if (BR.multiFileSelectViewModel == variableId) {
            setMultiFileSelectViewModel((com.syrotro.office.home.vm.MultipleFilesSelectViewModel) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((com.syrotro.office.desk.adapter.FileListAdapter) variable);
        }
        else if (BR.mainPadActionBarViewModel == variableId) {
            setMainPadActionBarViewModel((com.syrotro.office.home.vm.MainPadActionBarViewModel) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.syrotro.office.home.vm.FileRecentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMultiFileSelectViewModel(@Nullable com.syrotro.office.home.vm.MultipleFilesSelectViewModel MultiFileSelectViewModel) {
        this.mMultiFileSelectViewModel = MultiFileSelectViewModel;
        synchronized(this) {
            // Bit 0x4 makes the multi-select model push run, through mask 0x44.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.multiFileSelectViewModel);
        super.requestRebind();
    }
    public void setAdapter(@Nullable com.syrotro.office.desk.adapter.FileListAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // Bit 0x8 makes the adapter push into the multi-action binding run, through mask 0x48.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }
    public void setMainPadActionBarViewModel(@Nullable com.syrotro.office.home.vm.MainPadActionBarViewModel MainPadActionBarViewModel) {
        this.mMainPadActionBarViewModel = MainPadActionBarViewModel;
        synchronized(this) {
            // Bit 0x10 makes the main-action push run, through mask 0x50.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.mainPadActionBarViewModel);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.syrotro.office.home.vm.FileRecentViewModel ViewModel) {
        // Only the field is stored. No bit, notification or rebind follows, and executeBindings
        // does not read this value.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMainAction((com.syrotro.office.desk.databinding.DeskMainActionBinding) object, fieldId);
            case 1 :
                return onChangeMultiAction((com.syrotro.office.desk.databinding.DeskMultiActionBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMainAction(com.syrotro.office.desk.databinding.DeskMainActionBinding MainAction, int fieldId) {
        // A whole-object change of the main-action child sets bit 0x1; any other field id returns
        // false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMultiAction(com.syrotro.office.desk.databinding.DeskMultiActionBinding MultiAction, int fieldId) {
        // The same rule applies to the multi-action child, with bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both children get the same owner, so their observers follow one lifecycle.
        mainAction.setLifecycleOwner(lifecycleOwner);
        multiAction.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock lets a setter called during binding set fresh
            // bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.syrotro.office.home.vm.MultipleFilesSelectViewModel multiFileSelectViewModel = mMultiFileSelectViewModel;
        com.syrotro.office.desk.adapter.FileListAdapter adapter = mAdapter;
        com.syrotro.office.home.vm.MainPadActionBarViewModel mainPadActionBarViewModel = mMainPadActionBarViewModel;

        // Example: after setAdapter alone, dirtyFlags is 0x8. 0x8 & 0x48 is nonzero, so only the
        // adapter is pushed, while 0x8 & 0x50 and 0x8 & 0x44 are both zero.
        if ((dirtyFlags & 0x50L) != 0) {
            this.mainAction.setViewModel(mainPadActionBarViewModel);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            this.multiAction.setAdapter(adapter);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            this.multiAction.setMultiFileSelectViewModel(multiFileSelectViewModel);
        }
        // Each child runs its pending bindings only after it has received its new values, main
        // action first.
        executeBindingsOn(mainAction);
        executeBindingsOn(multiAction);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mainAction
        flag 1 (0x2L): multiAction
        flag 2 (0x4L): multiFileSelectViewModel
        flag 3 (0x8L): adapter
        flag 4 (0x10L): mainPadActionBarViewModel
    flag mapping end*/
}
