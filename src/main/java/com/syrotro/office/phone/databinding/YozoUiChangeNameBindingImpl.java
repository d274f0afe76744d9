/*
 * Keeps the change-name layout's views in step with an EditMineViewModel through dirty bits in
 * mDirtyFlags. setViewModel, invalidateAll and onFieldChange each set a bit and ask for a rebind.
 * executeBindings later takes and clears the bits under the lock, and uses them to decide whether
 * to set the text watcher and click handlers again and whether to push nameContent into the
 * EditText. Because executeBindings registers nameContent as local field 0, that field's change
 * notices come back through onFieldChange.
 */
package com.syrotro.office.phone.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds yozo_ui_change_name to its viewModel: the name field follows viewModel.nameContent both ways,
 * Cancel calls viewModel.cancel() and OK viewModel.modify().
 */
public class YozoUiChangeNameBindingImpl extends YozoUiChangeNameBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.EditText mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    /**
     * Bit 0x1 means a new viewModel, 0x2 a full invalidation and 0x4 a change in nameContent. The
     * all-ones start value is replaced by 0x2 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public YozoUiChangeNameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 sizes the array so the private constructor can read slots 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private YozoUiChangeNameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, which matches the single observable, nameContent, registered at index 0
        // in executeBindings.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs, so it drops other pending bits; 0x2 alone still passes
            // both masks in executeBindings.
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
        if (com.syrotro.office.phone.BR.viewModel == variableId) {
            setViewModel((com.syrotro.office.home.vm.EditMineViewModel) variable);
        }
        else {
            // False tells the caller that this layout has no variable with that id.
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.syrotro.office.home.vm.EditMineViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.syrotro.office.phone.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a BR._all notice marks the text dirty; any other property id returns false and
        // causes no rebind.
        if (fieldId == com.syrotro.office.phone.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under one lock means a bit set by another thread during a pass is
        // kept for the next pass rather than lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final com.syrotro.office.home.vm.EditMineViewModel viewModel = mViewModel;
        // Mask 0x3 covers a new viewModel or invalidateAll, so flags of 0x4 alone (a text change
        // from the model) skip this block and the listeners are not set again. With a null
        // viewModel the block is skipped and the earlier listeners stay in place.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            // Each edit is copied into nameContent, which carries the text from the view to the
            // model.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, null, null, null,
                    () -> viewModel.nameContent.set(androidx.databinding.adapters.TextViewBindingAdapter.getTextString(this.mboundView1)));
            com.syrotro.architecture.binding.ViewThrottleBindingAdapter.setViewOnClick(this.mboundView2, v -> viewModel.cancel());
            com.syrotro.architecture.binding.ViewThrottleBindingAdapter.setViewOnClick(this.mboundView3, v -> viewModel.modify());
        }
        // Mask 0x7 adds the nameContent bit, so a change made on the model side refreshes the
        // EditText. Registering on every pass moves the listener to the current nameContent.
        if ((dirtyFlags & 0x7L) != 0 && viewModel != null) {
            updateRegistration(0, viewModel.nameContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModel.nameContent.get());
        }
    }
}
