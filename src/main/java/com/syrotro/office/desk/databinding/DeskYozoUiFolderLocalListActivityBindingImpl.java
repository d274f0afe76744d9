/*
 * Binds an activity layout whose root ConstraintLayout holds an included action-bar layout and a
 * RecyclerView, and passes a MainPadActionBarViewModel down to the included binding. Setters store
 * variables and raise bits in mDirtyFlags, then requestRebind schedules executeBindings. That pass
 * reads and clears the bits under the object lock and pushes the view model into mainAction only
 * when its bit or the invalidate-all bit is set. It then runs mainAction's own pending bindings,
 * while the adapter variable is only stored.
 */
package com.syrotro.office.desk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.syrotro.office.desk.BR;
import com.syrotro.office.desk.R;

public class DeskYozoUiFolderLocalListActivityBindingImpl extends DeskYozoUiFolderLocalListActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three binding slots: index 0 is the root, 1 the included action bar, 2 the list; the
        // include declared under slot 0 is placed in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"desk_main_action"},
            new int[] {1},
            new int[] {R.layout.desk_main_action});
        sViewsWithIds = new android.util.SparseIntArray();
        // The RecyclerView has an id but no binding expression, so it is only located by id and
        // kept at index 2.
        sViewsWithIds.put(R.id.listView, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DeskYozoUiFolderLocalListActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns an array indexed as in the static
        // tables, which the private constructor casts into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DeskYozoUiFolderLocalListActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots; slot 0 is the included mainAction binding,
        // handled in onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.syrotro.office.desk.databinding.DeskMainActionBinding) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, so the pending flags become 0x8 instead of all ones,
        // and it schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR, because 0x8 already covers every expression; the included
                // binding keeps separate flags, so it is invalidated as well.
                mDirtyFlags = 0x00000008L;
        }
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
        // Pending work in the included layout also counts, since executeBindings finishes it in
        // the same pass.
        if (mainAction.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for an id this layout does not declare, so a caller can tell the variable
        // was not taken.
        if (BR.adapter == variableId) {
            setAdapter((com.syrotro.office.desk.adapter.FileListAdapter) variable);
        }
        else if (BR.mainPadActionBarViewModel == variableId) {
            setMainPadActionBarViewModel((com.syrotro.office.home.vm.MainPadActionBarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapter(@Nullable com.syrotro.office.desk.adapter.FileListAdapter Adapter) {
        // Only stores the adapter; no dirty bit is raised and executeBindings does not read it.
        this.mAdapter = Adapter;
    }
    @Override
    public void setMainPadActionBarViewModel(@Nullable com.syrotro.office.home.vm.MainPadActionBarViewModel MainPadActionBarViewModel) {
        this.mMainPadActionBarViewModel = MainPadActionBarViewModel;
        synchronized(this) {
            // Example: after this call the flags hold 0x4, and 0x4 & 0xc is nonzero, so the next
            // pass hands the new model to mainAction.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.mainPadActionBarViewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding follows the same lifecycle as this one.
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
        // Only a whole-binding change marks bit 0x1; any other field id is ignored, and false
        // reports that nothing was dirtied.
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
        // Reading and clearing under the lock means a setter running during the pass raises bits
        // for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.syrotro.office.home.vm.MainPadActionBarViewModel mainPadActionBarViewModel = mMainPadActionBarViewModel;
        // 0xc is 0x8 | 0x4, so the model is pushed on invalidate-all or after
        // setMainPadActionBarViewModel.
        if ((dirtyFlags & 0xcL) != 0) {
            mainAction.setViewModel(mainPadActionBarViewModel);
        }
        // Runs the included binding's pending work in this pass, after its variable was set above.
        executeBindingsOn(mainAction);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: mainAction
        0x4L: mainPadActionBarViewModel
        0x8L: invalidate all
    */
}
