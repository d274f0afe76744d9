/*
 * Connects the open-info sub-list layout to its view models and adapter, and hands each value down
 * to the two included action-bar bindings. Each setter stores a value, sets a bit in mDirtyFlags
 * under the object lock and requests a rebind. executeBindings later takes a snapshot of those
 * bits, clears them, pushes only the values whose bits are set into mainAction and mutiAction, and
 * then runs both children. Views are resolved once in the constructor, and the invalidateAll call
 * at its end forces the first full pass.
 */
package com.syrotro.office.desk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.syrotro.office.desk.BR;
import com.syrotro.office.desk.R;

public class DeskYozoUiFragmentOpeninfoSubListBindingImpl extends DeskYozoUiFragmentOpeninfoSubListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The two included layouts under the root (slot 0) land in bindings slots 1 and 2, which
        // is why the private constructor casts those slots to the two included binding types; 7 is
        // the array size, slots 0 to 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"desk_main_action", "desk_multi_action"},
            new int[] {1, 2},
            new int[] {R.layout.desk_main_action,
                R.layout.desk_multi_action});
        sViewsWithIds = new android.util.SparseIntArray();
        // Views with ids but no expressions take slots 3 to 6, which the constructor casts to the
        // layout, list, empty view and guideline.
        sViewsWithIds.put(R.id.nav_layout, 3);
        sViewsWithIds.put(R.id.lv_nav_file_list, 4);
        sViewsWithIds.put(R.id.emptyView, 5);
        sViewsWithIds.put(R.id.lineGoldenSection, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DeskYozoUiFragmentOpeninfoSubListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DeskYozoUiFragmentOpeninfoSubListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields: the included bindings take ids 0 and 1,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.syrotro.office.desk.databinding.DeskMainActionBinding) bindings[1]
            , (com.syrotro.office.desk.databinding.DeskMultiActionBinding) bindings[2]
            , (com.syrotro.office.home.widget.AutoLinefeedLayout) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value with 0x40, so the first pass pushes every value,
        // even nulls, into the included bindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, so other pending bits are dropped; that is harmless
                // because 0x40 is part of every mask tested in executeBindings.
                mDirtyFlags = 0x40L;
        }
        mainAction.invalidateAll();
        mutiAction.invalidateAll();
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mainAction.hasPendingBindings()) {
            return true;
        }
        if (mutiAction.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false so the caller can tell the variable was not applied; a value of
        // the wrong type for a known id fails at the cast.
        boolean variableSet = true;
        if (BR.multiFileSelectViewModel == variableId) {
            setMultiFileSelectViewModel((com.syrotro.office.home.vm.MultipleFilesSelectViewModel) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((com.syrotro.office.desk.adapter.FileListAdapter) variable);
        }
        else if (BR.mainPadActionBarViewModel == variableId) {
            setMainPadActionBarViewModel((com.syrotro.office.home.vm.MainPadActionBarViewModel) variable);
        }
        else if (BR.fileOpenInfoViewModel == variableId) {
            setFileOpenInfoViewModel((com.syrotro.office.home.vm.FileOpenInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMultiFileSelectViewModel(@Nullable com.syrotro.office.home.vm.MultipleFilesSelectViewModel MultiFileSelectViewModel) {
        this.mMultiFileSelectViewModel = MultiFileSelectViewModel;
        synchronized(this) {
            // Bits are ORed, so several changes collapse into one pass. Example: setting the
            // adapter and then this model leaves 0x8 | 0x4 = 0xC, so the 0x48 and 0x44 checks both
            // fire.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.multiFileSelectViewModel);
        super.requestRebind();
    }
    public void setAdapter(@Nullable com.syrotro.office.desk.adapter.FileListAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }
    public void setMainPadActionBarViewModel(@Nullable com.syrotro.office.home.vm.MainPadActionBarViewModel MainPadActionBarViewModel) {
        this.mMainPadActionBarViewModel = MainPadActionBarViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.mainPadActionBarViewModel);
        super.requestRebind();
    }
    public void setFileOpenInfoViewModel(@Nullable com.syrotro.office.home.vm.FileOpenInfoViewModel FileOpenInfoViewModel) {
        this.mFileOpenInfoViewModel = FileOpenInfoViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mainAction.setLifecycleOwner(lifecycleOwner);
        mutiAction.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMainAction((com.syrotro.office.desk.databinding.DeskMainActionBinding) object, fieldId);
            case 1 :
                return onChangeMutiAction((com.syrotro.office.desk.databinding.DeskMultiActionBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMainAction(com.syrotro.office.desk.databinding.DeskMainActionBinding MainAction, int fieldId) {
        // Only a whole-binding change (BR._all) marks a bit. Neither 0x1 nor 0x2 is in any mask
        // below, and the children run on every pass anyway.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMutiAction(com.syrotro.office.desk.databinding.DeskMultiActionBinding MutiAction, int fieldId) {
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
        synchronized(this) {
            // Reading and clearing under the lock means a setter running during this pass keeps
            // its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.syrotro.office.home.vm.MultipleFilesSelectViewModel multiFileSelectViewModel = mMultiFileSelectViewModel;
        com.syrotro.office.desk.adapter.FileListAdapter adapter = mAdapter;
        com.syrotro.office.home.vm.MainPadActionBarViewModel mainPadActionBarViewModel = mMainPadActionBarViewModel;
        // 0x50 is the action-bar model bit 0x10 plus the invalidateAll bit 0x40.
        if ((dirtyFlags & 0x50L) != 0) {

            this.mainAction.setViewModel(mainPadActionBarViewModel);
        }
        // 0x48 is the adapter bit 0x8 plus 0x40.
        if ((dirtyFlags & 0x48L) != 0) {

            this.mutiAction.setAdapter(adapter);
        }
        // 0x44 is the multi-select model bit 0x4 plus 0x40.
        if ((dirtyFlags & 0x44L) != 0) {

            this.mutiAction.setMultiFileSelectViewModel(multiFileSelectViewModel);
        }
        // The children run after receiving their variables, so they apply the new values in this
        // same pass.
        executeBindingsOn(mainAction);
        executeBindingsOn(mutiAction);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mainAction
        flag 1 (0x2L): mutiAction
        flag 2 (0x4L): mMultiFileSelectViewModel
        flag 3 (0x8L): mAdapter
        flag 4 (0x10L): mMainPadActionBarViewModel
        flag 6 (0x40L): invalidateAll
    flag mapping end*/
}
