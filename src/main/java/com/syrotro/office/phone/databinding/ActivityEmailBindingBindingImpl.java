/*
 * Connects the activity_email_binding layout to an EditMailViewModel. The constructor finds six
 * views: the root, four views by id and an EditText at slot 5 found by its binding tag.
 * setViewModel and invalidateAll only set bits in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits under the lock. For a non-null view model it
 * installs a text watcher that copies typed text into emailContent, and it writes emailContent
 * back into the field; slot 0 follows emailContent, so changes to it come back through
 * onFieldChange.
 */
package com.syrotro.office.phone.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Finds the views of activity_email_binding by id and keeps the variables viewModel for the code that reads them back.
 * The e-mail field follows viewModel.emailContent both ways.
 */
public class ActivityEmailBindingBindingImpl extends ActivityEmailBindingBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root and slot 5 is tagged, so these ids fill slots 1 to 4, and mapBindings
        // is asked for 6 slots to match.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.syrotro.office.phone.R.id.et_code, 1);
        sViewsWithIds.put(com.syrotro.office.phone.R.id.exchange, 2);
        sViewsWithIds.put(com.syrotro.office.phone.R.id.toolbar, 3);
        sViewsWithIds.put(com.syrotro.office.phone.R.id.verify_code_tv, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.EditText mboundView5;

    /**
     * Bit 0x1 is the viewModel variable, 0x2 a full rebind and 0x4 a change inside emailContent;
     * the starting -1 is replaced by 0x2 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ActivityEmailBindingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityEmailBindingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; slot 0 is the one executeBindings
        // registers for emailContent.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (com.syrotro.office_template.widget.TopModule) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.EditText) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            setViewModel((com.syrotro.office.home.vm.EditMailViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.syrotro.office.home.vm.EditMailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR keeps bits already pending: with 0x2 still pending from construction, the first
            // pass sees 0x3 and runs both steps.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.syrotro.office.phone.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a whole-object notification, which is what ObservableField.set sends, counts; any
        // other field id returns false.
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
        // Copying and zeroing under the lock means a change arriving during the pass sets a fresh
        // bit and gets its own rebind rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final com.syrotro.office.home.vm.EditMailViewModel viewModel = mViewModel;
        // The watcher is replaced only when the view model or everything changes (mask 0x3), not
        // on a plain emailContent change, because its lambda captures the view model object
        // itself.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView5, null, null, null,
                    () -> viewModel.emailContent.set(androidx.databinding.adapters.TextViewBindingAdapter.getTextString(this.mboundView5)));
        }
        // Mask 0x7 includes 0x4, so a change to emailContent rewrites the field. For example, a
        // set from elsewhere raises 0x4, this block runs and the new text lands in the view.
        // Re-registering keeps slot 0 pointed at the current view model's field.
        if ((dirtyFlags & 0x7L) != 0 && viewModel != null) {
            updateRegistration(0, viewModel.emailContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModel.emailContent.get());
        }
    }
}
