/*
 * Binds the convert-tools fragment screen: two lists found by id and an included main action bar
 * under a LinearLayout root. The view model setter records a dirty bit and asks for a rebind.
 * executeBindings clears the flags and then runs the action bar's pending work. Invalidation,
 * pending checks and the lifecycle owner are forwarded to that included binding.
 */
package com.syrotro.office.desk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Finds the views of desk_yozo_ui_convert_tools_fragment by id and keeps the variables mainPadActionBarViewModel for the code that reads them back.
 */
public class DeskYozoUiConvertToolsFragmentBindingImpl extends DeskYozoUiConvertToolsFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots: the root at 0, gv_convert_tools at 1, lv_tools_image at 2, and the included
        // desk_main_action at 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
            new String[] {"desk_main_action"},
            new int[] {3},
            new int[] {com.syrotro.office.desk.R.layout.desk_main_action});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.syrotro.office.desk.R.id.gv_convert_tools, 1);
        sViewsWithIds.put(com.syrotro.office.desk.R.id.lv_tools_image, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Bits are 0x1 view model changed and 0x2 full rebind.
     */
    private long mDirtyFlags = -1L;

    public DeskYozoUiConvertToolsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DeskYozoUiConvertToolsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.syrotro.office.desk.databinding.DeskMainActionBinding) bindings[3]
            );
        // The root is kept from slot 0; the constructor's invalidateAll then marks everything for
        // the first pass.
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
        // Invalidates the included action bar so a full rebind also reaches it.
        mainAction.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work from the included action bar as well as from this binding.
        if (mainAction.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.mainPadActionBarViewModel is accepted; any other id returns false.
        if (com.syrotro.office.desk.BR.mainPadActionBarViewModel == variableId) {
            setMainPadActionBarViewModel((com.syrotro.office.home.vm.MainPadActionBarViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the model before notifying, so observers of BR.mainPadActionBarViewModel read the new
     * value through the getter.
     */
    public void setMainPadActionBarViewModel(@Nullable com.syrotro.office.home.vm.MainPadActionBarViewModel MainPadActionBarViewModel) {
        this.mMainPadActionBarViewModel = MainPadActionBarViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.syrotro.office.desk.BR.mainPadActionBarViewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included action bar gets the same lifecycle owner as this binding.
        mainAction.setLifecycleOwner(lifecycleOwner);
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
            // Because the flags are cleared under the lock, a setter called during this pass marks
            // a fresh bit for the next one.
            mDirtyFlags = 0;
        }
        // Only the action bar's own pending bindings run here; no view of this layout is set from
        // the model in this pass.
        executeBindingsOn(mainAction);
    }
}
