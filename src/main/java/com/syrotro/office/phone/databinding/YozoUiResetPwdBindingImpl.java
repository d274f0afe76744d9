/*
 * Two-way binds the two password EditTexts of the reset-password screen to the
 * ObservableField<String> values accountContent1 and accountContent2 on ResetPwdViewModel. etPwd1
 * pairs with accountContent1 (local field 1, bit 0x2) and etPwd2 with accountContent2 (local field
 * 0, bit 0x1). Model changes reach the views through onFieldChange and executeBindings, while text
 * watchers push typed text back through the two InverseBindingListener fields. The confirm button
 * calls vm.requireResetPsw and the back view calls click.ClickFinish through
 * _internalCallbackOnClick.
 */
package com.syrotro.office.phone.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.syrotro.architecture.binding.ViewThrottleBindingAdapter;
import com.syrotro.office.phone.BR;
import com.syrotro.office.phone.R;

public class YozoUiResetPwdBindingImpl extends YozoUiResetPwdBinding implements com.syrotro.office.phone.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout includes no other layouts, so no include table is needed.
        sIncludes = null;
        // Slots 5 to 8 hold views that have ids but no expressions, so mapBindings can still
        // return them for the public fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_title_container, 5);
        sViewsWithIds.put(R.id.ll_bottom, 6);
        sViewsWithIds.put(R.id.tv_register_privacy, 7);
        sViewsWithIds.put(R.id.tv_register_service, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = -1L;

    public YozoUiResetPwdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the slot count; the constructor reads indexes 0 through 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private YozoUiResetPwdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 local fields are accountContent2 as id 0 and accountContent1 as id 1, matching the
        // cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[4]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        // These views were found by their binding tags during mapBindings; the tags are cleared
        // once they are mapped.
        this.btnTrue.setTag(null);
        this.etPwd1.setTag(null);
        this.etPwd2.setTag(null);
        this.ivAddBack.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.syrotro.office.phone.generated.callback.OnClickListener(this, 2);
        // Id 1 goes to the back view ivAddBack and id 2 to the confirm button btnTrue, as attached
        // in executeBindings.
        mCallback1 = new com.syrotro.office.phone.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Only the full-refresh bit 0x10 is set; it is inside masks 0x17, 0x15 and 0x16, so the first
     * pass reads both fields and attaches every watcher and listener.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * No included bindings exist, so only this binding's own bits count.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for BR ids not declared by this layout; a value of the wrong type fails at the
     * cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.syrotro.office.home.vm.ResetPwdViewModel) variable);
        }
        else if (BR.click == variableId) {
            setClick((com.syrotro.office.phone.ui.login.ResetPwdActivity.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4 lies in both 0x15 and 0x16, so the next pass re-reads both password fields from the
     * new view model and moves both observer registrations to them.
     */
    public void setVm(@Nullable com.syrotro.office.home.vm.ResetPwdViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    /**
     * Bit 0x8 is in no mask in executeBindings; the back handler reads mClick at click time, so no
     * view needs updating.
     */
    public void setClick(@Nullable com.syrotro.office.phone.ui.login.ResetPwdActivity.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    /**
     * Id 0 is accountContent2 and id 1 is accountContent1; each handler marks only the bit of its
     * own EditText.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmAccountContent2((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmAccountContent1((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * A change to accountContent2 marks 0x1, which falls in mask 0x15, so only etPwd2 is
     * refreshed.
     */
    private boolean onChangeVmAccountContent2(androidx.databinding.ObservableField<java.lang.String> VmAccountContent2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * A change to accountContent1 marks 0x2, which falls in mask 0x16, so only etPwd1 is
     * refreshed.
     */
    private boolean onChangeVmAccountContent1(androidx.databinding.ObservableField<java.lang.String> VmAccountContent1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears the dirty bits under the lock so changes arriving during the pass are kept
     * for the next one.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmAccountContent2Get = null;
        com.syrotro.office.home.vm.ResetPwdViewModel vm = mVm;
        java.lang.String vmAccountContent1Get = null;
        com.syrotro.office.phone.ui.login.ResetPwdActivity.ClickProxy click = mClick;

        // 0x17 is any of the two field bits, the vm bit or the full-refresh bit, which together
        // are every bit that needs a field read.
        if ((dirtyFlags & 0x17L) != 0) {



                // 0x15 is accountContent2 (0x1), vm (0x4) or refresh (0x10). When vm or the field
                // is null, the value stays null.
                if ((dirtyFlags & 0x15L) != 0) {

                        // read vm.accountContent2.get()
                        vmAccountContent2Get = null;
                        // read vm.accountContent2
                        androidx.databinding.ObservableField<java.lang.String> vmAccountContent2 = null;
                        if (vm != null) {
                            // read vm.accountContent2
                            vmAccountContent2 = vm.accountContent2;
                        }

                        // Registers accountContent2 as local field 0, or drops the old
                        // registration when it is null, so its set() calls reach onFieldChange
                        // case 0.
                        updateRegistration(0, vmAccountContent2);


                        if (vmAccountContent2 != null) {
                            // read vm.accountContent2.get()
                            vmAccountContent2Get = vmAccountContent2.get();
                        }
                }
                // 0x16 is accountContent1 (0x2), vm (0x4) or refresh (0x10); it reads and
                // registers that field as local field 1.
                if ((dirtyFlags & 0x16L) != 0) {

                        // read vm.accountContent1.get()
                        vmAccountContent1Get = null;
                        // read vm.accountContent1
                        androidx.databinding.ObservableField<java.lang.String> vmAccountContent1 = null;
                        if (vm != null) {
                            // read vm.accountContent1
                            vmAccountContent1 = vm.accountContent1;
                        }

                        updateRegistration(1, vmAccountContent1);


                        if (vmAccountContent1 != null) {
                            // read vm.accountContent1.get()
                            vmAccountContent1Get = vmAccountContent1.get();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x10L) != 0) {
            // api target 1

            ViewThrottleBindingAdapter.setViewOnClick(this.btnTrue, mCallback2);
            // The watcher calls the inverse listener after each text change, which is how typed
            // text reaches the view model; it is attached only on a full refresh because the
            // listener objects never change.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPwd1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPwd1androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPwd2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPwd2androidTextAttrChanged);
            ViewThrottleBindingAdapter.setViewOnClick(this.ivAddBack, mCallback1);
        }
        // setText leaves the view alone when the text is equal, which ends the loop in which
        // typing writes accountContent1, marks 0x2 and comes back here.
        if ((dirtyFlags & 0x16L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPwd1, vmAccountContent1Get);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPwd2, vmAccountContent2Get);
        }
    }
    // callback impls
    private InverseBindingListener etPwd1androidTextAttrChanged = new InverseBindingListener() {
        // Reads the current etPwd1 text and stores it in vm.accountContent1. If vm or the field is
        // null the text is dropped, so typing before setVm is not kept.
        @Override
        public void onChange() {
            // Inverse of vm.accountContent1.set(etPwd1.getText())
            //         is vm.accountContent1.set((String) etPwd1.getText())
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPwd1);
            // localize variables for thread safety
            // androidx.databinding.ObservableField<java.lang.String> vm.accountContent1
            androidx.databinding.ObservableField<java.lang.String> vmAccountContent1 = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            com.syrotro.office.home.vm.ResetPwdViewModel vm = mVm;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmAccountContent1 = vm.accountContent1;

                if (vmAccountContent1 != null) {
                    // read androidx.databinding.ObservableField<java.lang.String> vm.accountContent1
                    // read vm.accountContent1.set((java.lang.String) etPwd1.getText())
                    vmAccountContent1.set(((java.lang.String) callbackArg0));
                }
            }
        }
    };
    /**
     * Mirror of the etPwd1 listener for etPwd2 and accountContent2; setting the field notifies
     * field 0 and so marks bit 0x1 for a rebind.
     */
    private InverseBindingListener etPwd2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.accountContent2.set(etPwd2.getText())
            //         is vm.accountContent2.set((String) etPwd2.getText())
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPwd2);
            // localize variables for thread safety
            // androidx.databinding.ObservableField<java.lang.String> vm.accountContent2
            androidx.databinding.ObservableField<java.lang.String> vmAccountContent2 = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            com.syrotro.office.home.vm.ResetPwdViewModel vm = mVm;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmAccountContent2 = vm.accountContent2;

                if (vmAccountContent2 != null) {
                    // read androidx.databinding.ObservableField<java.lang.String> vm.accountContent2
                    // read vm.accountContent2.set((java.lang.String) etPwd2.getText())
                    vmAccountContent2.set(((java.lang.String) callbackArg0));
                }
            }
        }
    };
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    /**
     * Each case copies the variable it needs into a local before the null check so the same object
     * is checked and called; a missing vm or click makes the press do nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // com.syrotro.office.home.vm.ResetPwdViewModel vm
                com.syrotro.office.home.vm.ResetPwdViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    // The confirm button acts on the view model rather than the click proxy, so it
                    // needs setVm and not setClick.
                    vm.requireResetPsw();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // com.syrotro.office.phone.ui.login.ResetPwdActivity.ClickProxy click != null
                boolean clickJavaLangObjectNull = false;
                // com.syrotro.office.phone.ui.login.ResetPwdActivity.ClickProxy click
                com.syrotro.office.phone.ui.login.ResetPwdActivity.ClickProxy click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    // The back view is the only action routed through the click proxy.
                    click.ClickFinish();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): vm.accountContent2
        flag 1 (0x2L): vm.accountContent1
        flag 2 (0x4L): vm
        flag 3 (0x8L): click
        flag 4 (0x10L): null
    flag mapping end*/
}
