/*
 * Keeps the change-email screen and an EditMailViewModel in step. Two EditTexts mirror the model's
 * emailContent and emailCodeContent both ways, and the verify-code, cancel and confirm views call
 * getVerifyCode, cancel and modify. The state lives in mDirtyFlags: 0x1 when setViewModel runs,
 * 0x2 from invalidateAll, and 0x4 or 0x8 when onFieldChange hears that emailContent or
 * emailCodeContent changed. executeBindings snapshots and clears these bits under the lock and
 * picks the blocks to run by mask. It registers each observable field in its local slot, so later
 * changes come back through onFieldChange.
 */
package com.syrotro.office.phone.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds the e-mail dialog to its view model (see executeBindings).
 * Finds the views of yozo_ui_change_email_acitivty by id and keeps the variables viewModel for the code that reads them back.
 */
public class YozoUiChangeEmailAcitivtyBindingImpl extends YozoUiChangeEmailAcitivtyBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.syrotro.office.phone.R.id.verify_code_tv, 1);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * mboundView2 is the e-mail EditText and mboundView3 the code EditText. mboundView4 and
     * mboundView5 are wired to cancel and modify in executeBindings.
     */
    @NonNull
    private final android.widget.EditText mboundView2;
    @NonNull
    private final android.widget.EditText mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;

    private long mDirtyFlags = -1L;

    public YozoUiChangeEmailAcitivtyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root, verify_code_tv at 1, and four views without ids at 2 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private YozoUiChangeEmailAcitivtyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 reserves two observable-field slots: 0 for emailContent and 1 for emailCodeContent.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.EditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 alone still passes every mask in executeBindings, so a full invalidate refreshes
            // listeners and both texts.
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
            // A new model sets 0x1, which satisfies all three masks in executeBindings, so
            // listeners, registrations and both texts are refreshed together.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.syrotro.office.phone.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a whole-object change (BR._all) marks anything; other field ids return false. Local
        // slot 0 maps to 0x4, and any other slot to 0x8.
        if (fieldId == com.syrotro.office.phone.BR._all) {
            synchronized(this) {
                mDirtyFlags |= localFieldId == 0 ? 0x4L : 0x8L;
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
        // the e-mail and code fields follow the view model both ways; Get code, Cancel and OK call it
        final com.syrotro.office.home.vm.EditMailViewModel viewModel = mViewModel;
        // 0x3 covers a new model or a full invalidate. Field-only changes (0x4, 0x8) skip this
        // block, so watchers and click handlers are not rebuilt on each keystroke.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            // The three nulls skip the before, on and after text callbacks. Only the final
            // listener runs, copying the EditText's current text into emailContent after every
            // edit.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, null, null, null,
                    () -> viewModel.emailContent.set(androidx.databinding.adapters.TextViewBindingAdapter.getTextString(this.mboundView2)));
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, null, null, null,
                    () -> viewModel.emailCodeContent.set(androidx.databinding.adapters.TextViewBindingAdapter.getTextString(this.mboundView3)));
            // The verify-code, cancel and confirm handlers are installed through
            // ViewThrottleBindingAdapter.setViewOnClick. Each lambda calls the model captured in
            // this pass.
            com.syrotro.architecture.binding.ViewThrottleBindingAdapter.setViewOnClick(this.verifyCodeTv, v -> viewModel.getVerifyCode());
            com.syrotro.architecture.binding.ViewThrottleBindingAdapter.setViewOnClick(this.mboundView4, v -> viewModel.cancel());
            com.syrotro.architecture.binding.ViewThrottleBindingAdapter.setViewOnClick(this.mboundView5, v -> viewModel.modify());
        }
        // Example: typing sets emailContent, the field notifies, and onFieldChange adds 0x4. On
        // the next pass 0x4 & 0x7 is nonzero, while 0x4 & 0x3 and 0x4 & 0xB are zero, so only this
        // block runs.
        if ((dirtyFlags & 0x7L) != 0 && viewModel != null) {
            // Points slot 0 at the current model's field, so a field from an earlier model no
            // longer triggers onFieldChange.
            updateRegistration(0, viewModel.emailContent);
            // The adapter replaces the text only when it differs. Writing back the value the
            // watcher just stored therefore does not start another round.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModel.emailContent.get());
        }
        if ((dirtyFlags & 0xBL) != 0 && viewModel != null) {
            // Same as for the e-mail field, using slot 1 and the 0x8 bit, for the code text in
            // mboundView3.
            updateRegistration(1, viewModel.emailCodeContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModel.emailCodeContent.get());
        }
    }
}
