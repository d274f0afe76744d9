/*
 * Implements the open-info binding. The constructor maps the root ConstraintLayout and the
 * FrameLayout into a two-slot array, tags the root and marks everything dirty. setVariable routes
 * three BR ids to the typed setters, which only store the view model in the inherited fields.
 * executeBindings clears the dirty bits under the lock and pushes nothing to views, and with a
 * local field count of 0 no fields are observed.
 */
package com.syrotro.office.desk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.syrotro.office.desk.BR;
import com.syrotro.office.desk.R;

public class DeskYozoUiFragmentOpeninfoBindingImpl extends DeskYozoUiFragmentOpeninfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 receives this FrameLayout, and slot 0 is the root.
        sViewsWithIds.put(R.id.openinfo_fragment_layout, 1);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DeskYozoUiFragmentOpeninfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: index 0 is the root and index 1 is the FrameLayout with id
        // openinfo_fragment_layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private DeskYozoUiFragmentOpeninfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local observable fields, so no field is registered for change callbacks.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // invalidateAll replaces the all-ones starting flag value with the single 0x8 bit and
        // requests a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is bit 3, the catch-all bit in the flag map below. Bits 0 to 2 belong to the
                // three view models.
                mDirtyFlags = 0x8L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each BR id is compared in turn. An id that matches none of the three leaves variableSet
        // false, so callers can tell the variable was not accepted. A value of the wrong type
        // makes the cast throw ClassCastException.
        if (BR.multiFileSelectViewModel == variableId) {
            setMultiFileSelectViewModel((com.syrotro.office.home.vm.MultipleFilesSelectViewModel) variable);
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
        // Only stores the reference. No dirty bit is set, so hasPendingBindings is unaffected.
        this.mMultiFileSelectViewModel = MultiFileSelectViewModel;
    }
    public void setMainPadActionBarViewModel(@Nullable com.syrotro.office.home.vm.MainPadActionBarViewModel MainPadActionBarViewModel) {
        this.mMainPadActionBarViewModel = MainPadActionBarViewModel;
    }
    public void setFileOpenInfoViewModel(@Nullable com.syrotro.office.home.vm.FileOpenInfoViewModel FileOpenInfoViewModel) {
        this.mFileOpenInfoViewModel = FileOpenInfoViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy, then zero under the lock: a flag set by another thread after this point
            // survives for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): multiFileSelectViewModel
        flag 1 (0x2L): mainPadActionBarViewModel
        flag 2 (0x4L): fileOpenInfoViewModel
        flag 3 (0x8L): null
        flag mapping end*/
}
