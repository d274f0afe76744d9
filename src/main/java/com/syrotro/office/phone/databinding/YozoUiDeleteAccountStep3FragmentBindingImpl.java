/*
 * Binds step three of account deletion in both directions. Text typed into the SMS field and the
 * phone field is copied into the view model's observable strings, and changes to those strings are
 * written back into the fields. Dirty bits track what must be redone: 0x1 is the click proxy, 0x2
 * the view model, 0x4 a full invalidation, 0x8 the account string and 0x10 the SMS string. Setters
 * and field callbacks only set bits and request a rebind; executeBindings reads and clears the
 * bits under the lock, then applies only the groups they affect.
 */
package com.syrotro.office.phone.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Finds the views of yozo_ui_delete_account_step3_fragment by id and keeps the variables click, vm for the code that reads them back.
 * The phone field follows vm.accountContent both ways (the number the SMS goes to); the confirm button
 * deletes the account with the SMS code (vm.deleteCheckWithMsg()).
 */
public class YozoUiDeleteAccountStep3FragmentBindingImpl extends YozoUiDeleteAccountStep3FragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the two public views are looked up by id. The other slots are filled by mapBindings
        // from the layout's own tags, which is why their tags are cleared below.
        sViewsWithIds.put(com.syrotro.office.phone.R.id.btn_verify_code, 1);
        sViewsWithIds.put(com.syrotro.office.phone.R.id.et_sms, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.EditText mboundView4;

    private long mDirtyFlags = -1L;

    public YozoUiDeleteAccountStep3FragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root, the button, the SMS field, then the TextView and EditText held
        // privately here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private YozoUiDeleteAccountStep3FragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[1]
            , (android.widget.EditText) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.EditText) bindings[4];
        this.mboundView4.setTag(null);
        // Pushes every edit into smsCodeContent while a view model is set. With no view model, the
        // typed text stays only in the view.
        this.etSms.addTextChangedListener(new android.text.TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(android.text.Editable s) {
                if (mVm != null) {
                    mVm.smsCodeContent.set(s.toString());
                }
            }
        });
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is part of every mask in executeBindings, so a full invalidation reruns every
            // group.
            mDirtyFlags = 0x4L;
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
        // Ids are compared with the BR constants; an unknown id leaves both fields untouched and
        // returns false.
        if (com.syrotro.office.phone.BR.click == variableId) {
            setClick((com.syrotro.office.phone.ui.mine.DeleteAccountStep3Fragment.ClickProxy) variable);
        }
        else if (com.syrotro.office.phone.BR.vm == variableId) {
            setVm((com.syrotro.office.home.vm.DeleteAccountStep3ViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setClick(@Nullable com.syrotro.office.phone.ui.mine.DeleteAccountStep3Fragment.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.syrotro.office.phone.BR.click);
        super.requestRebind();
    }
    public void setVm(@Nullable com.syrotro.office.home.vm.DeleteAccountStep3ViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.syrotro.office.phone.BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (fieldId == com.syrotro.office.phone.BR._all) {
            synchronized(this) {
                // Local field 0 is accountContent and 1 is smsCodeContent, matching the
                // updateRegistration slots below. For example, a change to smsCodeContent arrives
                // as id 1 and sets 0x10, which only the 0x16 mask picks up.
                mDirtyFlags |= localFieldId == 0 ? 0x8L : 0x10L;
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
        if ((dirtyFlags & 0x5L) != 0) {
            final com.syrotro.office.phone.ui.mine.DeleteAccountStep3Fragment.ClickProxy clickValue = mClick;
            // A null proxy clears the listener rather than leaving an old one in place.
            this.btnVerifyCode.setOnClickListener(clickValue == null ? null : v -> clickValue.getVerifyCode());
        }
        if ((dirtyFlags & 0x6L) != 0) {
            final com.syrotro.office.home.vm.DeleteAccountStep3ViewModel vmValue = mVm;
            // With a null view model, the confirm view gets a null handler, so taps on it do
            // nothing.
            com.syrotro.architecture.binding.ViewThrottleBindingAdapter.setViewOnClick(this.mboundView3,
                    vmValue == null ? null : v -> vmValue.deleteCheckWithMsg());
            if (vmValue != null) {
                // After each edit, copies the phone field into accountContent, the reverse of the
                // setText further down.
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView4, null, null, null,
                        () -> vmValue.accountContent.set(androidx.databinding.adapters.TextViewBindingAdapter.getTextString(this.mboundView4)));
            }
        }
        // 0xE covers the view model, invalidation and accountContent changes. Registering slot 0
        // keeps onFieldChange told of later sets.
        if ((dirtyFlags & 0xEL) != 0 && mVm != null) {
            updateRegistration(0, mVm.accountContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, mVm.accountContent.get());
        }
        if ((dirtyFlags & 0x16L) != 0 && mVm != null) {
            updateRegistration(1, mVm.smsCodeContent);
            // Comparing before setText stops an echo, since the watcher in the constructor would
            // otherwise fire again for text the field already shows. A null value leaves the field
            // as it is.
            if (mVm.smsCodeContent.get() != null
                    && !mVm.smsCodeContent.get().equals(this.etSms.getText().toString())) {
                this.etSms.setText(mVm.smsCodeContent.get());
            }
        }
    }
}
