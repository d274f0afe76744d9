/*
 * Connects the account and SMS-code login screen to a LoginUseMsgViewModel and a
 * LoginVerify.ClickProxy. The constructor maps 13 view slots, one of which is the nested
 * phone_login_bottom binding. It attaches text watchers that copy typed text into vm and calls
 * invalidateAll to schedule a first pass. setVm, setClick and invalidateAll record what changed as
 * bits in mDirtyFlags and request a rebind. executeBindings takes and clears those bits under the
 * lock, reinstalls the click listeners, copies vm text into the two EditTexts, or both, and then
 * flushes the included binding.
 */
package com.syrotro.office.phone.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Finds the views of phone_login_verify by id and keeps the variables vm, click for the code that reads them back.
 */
public class PhoneLoginVerifyBindingImpl extends PhoneLoginVerifyBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        // Tells mapBindings that the root view (slot 0) holds one include of phone_login_bottom,
        // whose binding goes into slot 5; the 13 matches the slot count passed to mapBindings.
        sIncludes.setIncludes(0,
            new String[] {"phone_login_bottom"},
            new int[] {5},
            new int[] {com.syrotro.office.phone.R.layout.phone_login_bottom});
        // Maps the remaining view ids to their slots in the bindings array; slot 5 is absent
        // because the include above fills it.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.syrotro.office.phone.R.id.btn_login_verfiy, 1);
        sViewsWithIds.put(com.syrotro.office.phone.R.id.btn_verifycode, 2);
        sViewsWithIds.put(com.syrotro.office.phone.R.id.et_account, 3);
        sViewsWithIds.put(com.syrotro.office.phone.R.id.et_sms, 4);
        sViewsWithIds.put(com.syrotro.office.phone.R.id.iv_add_back, 6);
        sViewsWithIds.put(com.syrotro.office.phone.R.id.iv_line1, 7);
        sViewsWithIds.put(com.syrotro.office.phone.R.id.iv_line2, 8);
        sViewsWithIds.put(com.syrotro.office.phone.R.id.ll_et_account, 9);
        sViewsWithIds.put(com.syrotro.office.phone.R.id.ll_et_pwd, 10);
        sViewsWithIds.put(com.syrotro.office.phone.R.id.ll_pwd, 11);
        sViewsWithIds.put(com.syrotro.office.phone.R.id.ll_title_container, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Starts with every bit set, so hasPendingBindings reports true before anything is bound. Bit
     * 0x1 means vm changed, 0x2 means click changed and 0x4 means everything must be redone.
     */
    private long mDirtyFlags = -1L;

    public PhoneLoginVerifyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the 13 slots that the private
        // constructor casts into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private PhoneLoginVerifyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (com.syrotro.office.phone.databinding.PhoneLoginBottomBinding) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            );
        // Slot 0 is the root LinearLayout; its plain tag is cleared once the view is held in a
        // field.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Reverse half of the two-way text link: after each edit the text is copied into
        // vm.accountContent, and while vm is null the edit stays only in the view.
        this.etAccount.addTextChangedListener(new android.text.TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(android.text.Editable s) {
                if (mVm != null) {
                    mVm.accountContent.set(s.toString());
                }
            }
        });
        // Same reverse link for the SMS code field, writing into vm.smsCodeContent.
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
        // Stores this binding on the root view so that later lookups by view can return it.
        setRootTag(root);
        // Replaces the initial -1 flags with the full-rebind bit and schedules the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigned rather than ORed, because 0x4 is included in both masks executeBindings
            // tests (0x6 and 0x5), so earlier bits need not be kept.
            mDirtyFlags = 0x4L;
        }
        // The included layout keeps its own flags, so it must be invalidated here for a full
        // rebind to redo phone_login_bottom too.
        includeLoginbottom.invalidateAll();
        requestRebind();
    }

    /**
     * True while this binding has unprocessed bits or the included binding still has pending work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeLoginbottom.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Returns false for any id other than vm or click, so the caller can tell this layout has no
     * such variable; a value of the wrong type fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (com.syrotro.office.phone.BR.vm == variableId) {
            setVm((com.syrotro.office.home.vm.LoginUseMsgViewModel) variable);
        }
        else if (com.syrotro.office.phone.BR.click == variableId) {
            setClick((com.syrotro.office.phone.ui.login.LoginVerify.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the model before setting bit 0x1, so the scheduled pass reads the new value.
     * notifyPropertyChanged informs listeners of the bindable vm property.
     */
    public void setVm(@Nullable com.syrotro.office.home.vm.LoginUseMsgViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.syrotro.office.phone.BR.vm);
        super.requestRebind();
    }
    /**
     * Same pattern as setVm with bit 0x2, which only affects the click listeners.
     */
    public void setClick(@Nullable com.syrotro.office.phone.ui.login.LoginVerify.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.syrotro.office.phone.BR.click);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the included binding observes lifecycle-aware data with the same
        // owner.
        includeLoginbottom.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * No fields of vm are observed, so later changes to them do not trigger a rebind by
     * themselves. The EditTexts pick them up only on the next setVm or invalidateAll.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under one lock means a bit set by setVm or setClick during this
        // pass is kept for the next pass rather than lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x6 selects click changes and full rebinds. Example: setClick alone leaves 0x2, and 0x2
        // & 0x6 = 0x2, so the listeners are reinstalled, while 0x2 & 0x5 = 0 leaves the text
        // untouched. A null click sets each listener to null.
        if ((dirtyFlags & 0x6L) != 0) {
            final com.syrotro.office.phone.ui.login.LoginVerify.ClickProxy clickValue = mClick;
            // The lambda captures the local copy, so a later setClick changes installed listeners
            // only on the next pass.
            this.btnVerifycode.setOnClickListener(clickValue == null ? null : v -> clickValue.getVerifyCode());
        }
        if ((dirtyFlags & 0x6L) != 0) {
            final com.syrotro.office.phone.ui.login.LoginVerify.ClickProxy clickValue = mClick;
            this.btnLoginVerfiy.setOnClickListener(clickValue == null ? null : v -> clickValue.smglogin());
        }
        if ((dirtyFlags & 0x6L) != 0) {
            final com.syrotro.office.phone.ui.login.LoginVerify.ClickProxy clickValue = mClick;
            this.ivAddBack.setOnClickListener(clickValue == null ? null : v -> clickValue.cancel());
        }
        if ((dirtyFlags & 0x6L) != 0) {
            final com.syrotro.office.phone.ui.login.LoginVerify.ClickProxy clickValue = mClick;
            // Views inside the included phone_login_bottom get their listeners from this binding,
            // because click is a variable of this layout.
            this.includeLoginbottom.tvRegisterService.setOnClickListener(clickValue == null ? null : v -> clickValue.serviceStatement());
        }
        if ((dirtyFlags & 0x6L) != 0) {
            final com.syrotro.office.phone.ui.login.LoginVerify.ClickProxy clickValue = mClick;
            this.includeLoginbottom.tvRegisterPrivacy.setOnClickListener(clickValue == null ? null : v -> clickValue.privacyStatement());
        }
        // 0x5 selects vm changes and full rebinds. Text is set only when it differs from what the
        // EditText shows, since setText fires the watcher, which writes the value back into vm. A
        // null value leaves the field as it is.
        if ((dirtyFlags & 0x5L) != 0 && mVm != null && mVm.accountContent.get() != null
                && !mVm.accountContent.get().equals(this.etAccount.getText().toString())) {
            this.etAccount.setText(mVm.accountContent.get());
        }
        if ((dirtyFlags & 0x5L) != 0 && mVm != null && mVm.smsCodeContent.get() != null
                && !mVm.smsCodeContent.get().equals(this.etSms.getText().toString())) {
            this.etSms.setText(mVm.smsCodeContent.get());
        }
        // Flushes any pending work of the included binding in the same pass.
        executeBindingsOn(includeLoginbottom);
    }
}
