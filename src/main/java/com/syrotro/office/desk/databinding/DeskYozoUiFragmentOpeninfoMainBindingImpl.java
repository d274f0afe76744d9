/*
 * Implements the main open-info binding, whose only live binding passes the action-bar view model
 * to the included mainAction binding. mapBindings fills an 8-slot array: slot 0 is the root, slot
 * 1 the included layout and slots 2 to 7 the ids below. setMainPadActionBarViewModel sets dirty
 * bit 0x2, a change event from mainAction sets 0x1 and invalidateAll sets 0x8. executeBindings
 * reads and clears them, forwards the view model when 0x2 or 0x8 is set, then always runs
 * mainAction's pending bindings. invalidateAll, hasPendingBindings and setLifecycleOwner also
 * reach down into mainAction.
 */
package com.syrotro.office.desk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.syrotro.office.desk.BR;
import com.syrotro.office.desk.R;

public class DeskYozoUiFragmentOpeninfoMainBindingImpl extends DeskYozoUiFragmentOpeninfoMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 8 is the slot count. setIncludes for index 0, the root, places the desk_main_action
        // include in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"desk_main_action"},
            new int[] {1},
            new int[] {com.syrotro.office.desk.R.layout.desk_main_action});
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 7 feed the constructor casts below. Changing an index here without changing
        // the matching cast would hand the wrong view to a field.
        sViewsWithIds.put(R.id.title_location, 2);
        sViewsWithIds.put(R.id.lv_loc_list, 3);
        sViewsWithIds.put(R.id.view_line, 4);
        sViewsWithIds.put(R.id.title_common, 5);
        sViewsWithIds.put(R.id.ll_add_common, 6);
        sViewsWithIds.put(R.id.lv_common_list, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DeskYozoUiFragmentOpeninfoMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Requests 8 slots to match IncludedLayouts(8) and the highest index, 7, used above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DeskYozoUiFragmentOpeninfoMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 reserves one observable field slot, which onFieldChange maps to mainAction as local id
        // 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.syrotro.office.desk.databinding.DeskMainActionBinding) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets 0x8 and invalidates mainAction, so the first pass binds both layouts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // The included binding is invalidated too, so a full invalidate rebinds the action bar
        // along with this layout.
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
        // Checked after this binding's own flags, so a pending change inside the included layout
        // also counts as pending here.
        if (mainAction.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only two ids are accepted. For example, BR.multiFileSelectViewModel falls through to the
        // else branch and returns false.
        if (BR.mainPadActionBarViewModel == variableId) {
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

    public void setMainPadActionBarViewModel(@Nullable com.syrotro.office.home.vm.MainPadActionBarViewModel MainPadActionBarViewModel) {
        this.mMainPadActionBarViewModel = MainPadActionBarViewModel;
        // Sets bit 0x2 under the lock, notifies observers of this property, then schedules a
        // rebind. executeBindings picks the bit up through mask 0xa.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.mainPadActionBarViewModel);
        super.requestRebind();
    }
    public void setFileOpenInfoViewModel(@Nullable com.syrotro.office.home.vm.FileOpenInfoViewModel FileOpenInfoViewModel) {
        // Only stores the reference. No flag is set, and executeBindings does not read this field.
        this.mFileOpenInfoViewModel = FileOpenInfoViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the included binding, so its observers follow the same
        // lifecycle.
        mainAction.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMainAction((com.syrotro.office.desk.databinding.DeskMainActionBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMainAction(com.syrotro.office.desk.databinding.DeskMainActionBinding MainAction, int fieldId) {
        // Only a whole-binding change (BR._all) is recorded, as bit 0x1. Other field ids return
        // false and leave the flags unchanged.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, outside the lock, and used for this whole pass.
        com.syrotro.office.home.vm.MainPadActionBarViewModel mainPadActionBarViewModel = mMainPadActionBarViewModel;

        // 0xa is 0x2 | 0x8, so this runs after a new view model was set, after invalidateAll, and
        // on the first pass, where the flags start as all ones. A change only from mainAction
        // skips it: 0x1 & 0xa = 0.
        if ((dirtyFlags & 0xaL) != 0) {
                mainAction.setViewModel(mainPadActionBarViewModel);
        }
        // Runs on every pass, so pending bindings in mainAction, including a view model just
        // passed to it, are applied in this same pass.
        executeBindingsOn(mainAction);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mainAction
        flag 1 (0x2L): mainPadActionBarViewModel
        flag 2 (0x4L): fileOpenInfoViewModel
        flag 3 (0x8L): null
        flag mapping end*/
}
