/*
 * Concrete binding for the file move dialog. The constructor lets mapBindings fill thirteen slots,
 * with the included error layout's binding in slot 2. It hands slots 1 to 12 to the base class and
 * schedules a first pass. The dialog has no variables of its own, so each pass only flushes the
 * included error binding. invalidateAll, hasPendingBindings and setLifecycleOwner each forward to
 * that child as well.
 */
package com.syrotro.office.phone.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Finds the views of phone_yozo_ui_dialog_file_move by id; the layout has no variables.
 */
public class PhoneYozoUiDialogFileMoveBindingImpl extends PhoneYozoUiDialogFileMoveBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        // Declares that the root (slot 0) contains one phone_yozo_error_layout include whose
        // binding is placed in slot 2; the array size 13 matches the slot count passed to
        // mapBindings.
        sIncludes.setIncludes(0,
            new String[] {"phone_yozo_error_layout"},
            new int[] {2},
            new int[] {com.syrotro.office.phone.R.layout.phone_yozo_error_layout});
        // Maps the ids of the other views to their slots; 2 is left out because the include fills
        // it.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.syrotro.office.phone.R.id.edit_file_name, 1);
        sViewsWithIds.put(com.syrotro.office.phone.R.id.file_type, 3);
        sViewsWithIds.put(com.syrotro.office.phone.R.id.folder, 4);
        sViewsWithIds.put(com.syrotro.office.phone.R.id.list, 5);
        sViewsWithIds.put(com.syrotro.office.phone.R.id.ll_opts_sub, 6);
        sViewsWithIds.put(com.syrotro.office.phone.R.id.opt_cancel, 7);
        sViewsWithIds.put(com.syrotro.office.phone.R.id.opt_new_folder, 8);
        sViewsWithIds.put(com.syrotro.office.phone.R.id.opt_ok, 9);
        sViewsWithIds.put(com.syrotro.office.phone.R.id.progressBar, 10);
        sViewsWithIds.put(com.syrotro.office.phone.R.id.progressView, 11);
        sViewsWithIds.put(com.syrotro.office.phone.R.id.tvTitle, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * -1 until the constructor's invalidateAll sets the single bit 0x1.
     */
    private long mDirtyFlags = -1L;

    public PhoneYozoUiDialogFileMoveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private PhoneYozoUiDialogFileMoveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view found in that slot; a view of another type fails here with
        // a ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[1]
            , (com.syrotro.office.phone.databinding.PhoneYozoErrorLayoutBinding) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (com.syrotro.office.home.widget.AutoLinefeedLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ProgressBar) bindings[10]
            , (android.widget.ProgressBar) bindings[11]
            , (android.widget.TextView) bindings[12]
            );
        // Slot 0 is the root LinearLayout; its plain tag is cleared once the view is held in a
        // field.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so a later bind of the same view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // The child keeps its own flags, so a full rebind of the dialog has to invalidate it
        // separately.
        errorLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work left in the error layout even when this binding has none.
        if (errorLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Always false: the dialog declares no variables, whatever id is passed.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }


    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the error layout observes lifecycle-aware data with the same
        // owner.
        errorLayout.setLifecycleOwner(lifecycleOwner);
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
            mDirtyFlags = 0;
        }
        // The only work in a pass is to run any pending bindings of the included error layout.
        executeBindingsOn(errorLayout);
    }
}
