/*
 * Binds the find-password screen. Two EditTexts mirror the view model's accountContent and
 * smsCodeContent fields in both directions. Two buttons forward clicks to the click proxy, and the
 * included title bar receives the title bar listener. Setters and observable changes each set a
 * bit in mDirtyFlags and request a rebind; executeBindings later takes and clears those bits under
 * the lock and refreshes only the views whose mask matches. Typed text returns through the two
 * InverseBindingListeners, and clicks return through _internalCallbackOnClick keyed by source id.
 */
package com.syrotro.office.desk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.LifecycleOwner;

import com.syrotro.office.desk.BR;
import com.syrotro.office.desk.R;

/**
 * Implements the click Listener interface so the two callback objects built in the constructor can
 * call back into _internalCallbackOnClick with their own ids.
 */
public class DeskYozoUiFindPwdBindingImpl extends DeskYozoUiFindPwdBinding implements com.syrotro.office.desk.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Fourteen binding slots in all; at the root, slot 0, the title bar layout is included
        // into slot 5, so bindings[5] holds a nested binding object rather than a plain view.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, 
            new String[] {"desk_layout_yozo_ui_title_bar"},
            new int[] {5},
            new int[] {R.layout.desk_layout_yozo_ui_title_bar});
        // Views with no expressions are found by id and placed in slots 6 to 13; slots 0 to 4 are
        // the views that carry expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.smartRefreshLayout, 6);
        sViewsWithIds.put(R.id.title, 7);
        sViewsWithIds.put(R.id.ll_input, 8);
        sViewsWithIds.put(R.id.ll_et_account, 9);
        sViewsWithIds.put(R.id.ll_sms_code, 10);
        sViewsWithIds.put(R.id.ll_bottom, 11);
        sViewsWithIds.put(R.id.tv_register_privacy, 12);
        sViewsWithIds.put(R.id.tv_register_service, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Button in slot 4; its clicks reach findPassword through mCallback72.
     */
    @NonNull
    private final android.widget.Button mboundView4;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback71;
    /**
     * Callback with source id 2; mCallback71 carries id 1, for the verify-code button.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback72;

    /**
     * mapBindings walks the inflated tree and fills a 14-entry array according to the two static
     * tables, which the private constructor then unpacks.
     */
    public DeskYozoUiFindPwdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    /**
     * The 3 is the number of observable local fields: 0 and 1 are the view model's two text fields
     * and 2 is the title bar, matching the ids handled in onFieldChange. The casts must follow the
     * parameter order of the superclass constructor.
     */
    private DeskYozoUiFindPwdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[3]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[10]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (com.syrotro.office.desk.databinding.DeskLayoutYozoUiTitleBarBinding) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            );
        // Clears the tags on the views that carry expressions; the root instead gets this binding
        // as its tag through setRootTag below.
        this.btnVerifyCode.setTag(null);
        this.etAccount.setTag(null);
        this.etSms.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.Button) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback71 = new com.syrotro.office.desk.generated.callback.OnClickListener(this, 1);
        // The ids 1 and 2 given here are the sourceId values that _internalCallbackOnClick
        // switches on.
        mCallback72 = new com.syrotro.office.desk.generated.callback.OnClickListener(this, 2);
        // Runs last so every field, including both callbacks, exists before the first rebind is
        // requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x40 is needed to refresh everything, because every mask in
                // executeBindings contains it, and the click and watcher setup runs only under it.
                // Assigning also replaces the all-ones start value of mDirtyFlags, which is
                // already in place when the constructor body runs.
                mDirtyFlags = 0x40L;
        }
        // The included title bar is invalidated too, so its own views are refreshed in the same
        // pass.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested title bar binding counts as pending for this one.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.syrotro.office.home.vm.FindPwdViewModel) variable);
        }
        else if (BR.titleBarListener == variableId) {
            setTitleBarListener((com.syrotro.office.home.vm.TitleBar) variable);
        }
        else if (BR.clickProxy == variableId) {
            setClickProxy((com.syrotro.office.desk.ui.login.FindPwdActivity.ClickProxy) variable);
        }
        else {
            // Unknown variable ids leave everything unchanged and report false, so the caller can
            // tell the value was not taken.
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.syrotro.office.home.vm.FindPwdViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x8 lies in masks 0x49 and 0x4a, so a new view model makes both text fields be
            // read again and their registrations move to the new observables.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    public void setTitleBarListener(@Nullable com.syrotro.office.home.vm.TitleBar TitleBarListener) {
        this.mTitleBarListener = TitleBarListener;
        synchronized(this) {
            // Bit 0x10 lies only in mask 0x50, which pushes the listener into the title bar
            // binding.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.titleBarListener);
        super.requestRebind();
    }
    public void setClickProxy(@Nullable com.syrotro.office.desk.ui.login.FindPwdActivity.ClickProxy ClickProxy) {
        this.mClickProxy = ClickProxy;
        synchronized(this) {
            // Bit 0x20 matches no mask in executeBindings; the proxy is read from mClickProxy at
            // click time, so a new one takes effect on the next click.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.clickProxy);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateRegistration in executeBindings: 0 is
        // smsCodeContent, 1 is accountContent and 2 is the title bar. Any other id reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeVmSmsCodeContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmAccountContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeTitleBar((com.syrotro.office.desk.databinding.DeskLayoutYozoUiTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmSmsCodeContent(androidx.databinding.ObservableField<java.lang.String> VmSmsCodeContent, int fieldId) {
        // An ObservableField notifies with BR._all when set() is called, so each new value sets
        // bit 0x1; other field ids report false and set no bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmAccountContent(androidx.databinding.ObservableField<java.lang.String> VmAccountContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 matches no mask in executeBindings, but because the flags are nonzero a pass still
     * runs and reaches executeBindingsOn(titleBar).
     */
    private boolean onChangeTitleBar(com.syrotro.office.desk.databinding.DeskLayoutYozoUiTitleBarBinding TitleBar, int fieldId) {
        if (fieldId == BR._all) {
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
        // The flags are copied and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmSmsCodeContentGet = null;
        java.lang.String vmAccountContentGet = null;
        com.syrotro.office.home.vm.FindPwdViewModel vm = mVm;
        com.syrotro.office.home.vm.TitleBar titleBarListener = mTitleBarListener;
        androidx.databinding.ObservableField<java.lang.String> vmSmsCodeContent = null;
        androidx.databinding.ObservableField<java.lang.String> vmAccountContent = null;
        com.syrotro.office.desk.ui.login.FindPwdActivity.ClickProxy clickProxy = mClickProxy;

        // 0x4b combines the two text fields, the view model and the full-refresh bit; both reads
        // are nested under it.
        if ((dirtyFlags & 0x4bL) != 0) {


            // Example: setVm sets 0x8, and 0x8 & 0x49 is nonzero, so smsCodeContent is read again
            // from the new view model.
            if ((dirtyFlags & 0x49L) != 0) {

                    if (vm != null) {
                        // read vm.smsCodeContent
                        vmSmsCodeContent = vm.smsCodeContent;
                    }
                    // Moves the change listener for slot 0 to the current observable; when vm or
                    // its field is null the old registration is dropped and the text stays null.
                    updateRegistration(0, vmSmsCodeContent);


                    if (vmSmsCodeContent != null) {
                        // read vm.smsCodeContent.get()
                        vmSmsCodeContentGet = vmSmsCodeContent.get();
                    }
            }
            if ((dirtyFlags & 0x4aL) != 0) {

                    if (vm != null) {
                        // read vm.accountContent
                        vmAccountContent = vm.accountContent;
                    }
                    // Same as slot 0, for accountContent in slot 1.
                    updateRegistration(1, vmAccountContent);


                    if (vmAccountContent != null) {
                        // read vm.accountContent.get()
                        vmAccountContentGet = vmAccountContent.get();
                    }
            }
        }
        // 0x50 is the listener bit plus the full-refresh bit.
        if ((dirtyFlags & 0x50L) != 0) {

            this.titleBar.setTitleBarListener(titleBarListener);
        }
        // Click handlers and text watchers are attached only on a full invalidation, not on every
        // field change.
        if ((dirtyFlags & 0x40L) != 0) {

            com.syrotro.architecture.binding.ViewThrottleBindingAdapter.setViewOnClick(this.btnVerifyCode, mCallback71);
            // The watcher's after-change hook is etAccountandroidTextAttrChanged, which writes
            // typed text back into vm.accountContent.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etAccount, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etAccountandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etSms, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etSmsandroidTextAttrChanged);
            com.syrotro.architecture.binding.ViewThrottleBindingAdapter.setViewOnClick(this.mboundView4, mCallback72);
        }
        if ((dirtyFlags & 0x4aL) != 0) {

            // TextViewBindingAdapter.setText leaves the view alone when the text already matches.
            // The round trip of typing, then accountContent.set, then bit 0x2, then this line,
            // therefore does not set the same text again. A null value shows an empty field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etAccount, vmAccountContentGet);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etSms, vmSmsCodeContentGet);
        }
        // The nested title bar binding runs last, after any new listener was handed to it in this
        // pass.
        executeBindingsOn(titleBar);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.syrotro.office.desk.ui.login.FindPwdActivity.ClickProxy listenerClickProxy = mClickProxy;
        // clickProxy != null
        boolean listenerClickProxyJavaLangObjectNull = false;



        switch(sourceId) {
            case 1: {
                // With no click proxy set, the click is dropped.
                listenerClickProxyJavaLangObjectNull = (listenerClickProxy) != (null);
                // clickProxy != null
                if (listenerClickProxyJavaLangObjectNull) {
                    listenerClickProxy.getVerifyCode();
                }
                break;
            }
            // Source id 2 is mCallback72 on the slot 4 button; any other id does nothing.
            case 2: {
                listenerClickProxyJavaLangObjectNull = (listenerClickProxy) != (null);
                // clickProxy != null
                if (listenerClickProxyJavaLangObjectNull) {
                    listenerClickProxy.findPassword();
                }
                break;
            }
        }
    }
    // Listeners
    private InverseBindingListener etAccountandroidTextAttrChanged = new InverseBindingListener() {
        // Invoked by the text watcher after etAccount changes; copies the view's current string
        // into vm.accountContent.
        @Override
        public void onChange() {
            // Inverse of vm.accountContent.get()
            //         is vm.accountContent.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etAccount);
            // localize variables for thread safety
            // vm.accountContent != null
            boolean vmAccountContentJavaLangObjectNull = false;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.accountContent
            androidx.databinding.ObservableField<java.lang.String> vmAccountContent = null;
            // vm
            com.syrotro.office.home.vm.FindPwdViewModel vm = mVm;



            // If vm or its field is null, the typed text is stored nowhere, although the EditText
            // still shows it.
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {




                vmAccountContent = vm.accountContent;

                vmAccountContentJavaLangObjectNull = (vmAccountContent) != (null);
                if (vmAccountContentJavaLangObjectNull) {




                    // The set notifies with BR._all, which sets bit 0x2 and schedules a rebind
                    // that finds the same text already in place.
                    vmAccountContent.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener etSmsandroidTextAttrChanged = new InverseBindingListener() {
        // Same inverse path as for the account field, from etSms into vm.smsCodeContent.
        @Override
        public void onChange() {
            // Inverse of vm.smsCodeContent.get()
            //         is vm.smsCodeContent.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etSms);
            // localize variables for thread safety
            // vm.smsCodeContent != null
            boolean vmSmsCodeContentJavaLangObjectNull = false;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.smsCodeContent
            androidx.databinding.ObservableField<java.lang.String> vmSmsCodeContent = null;
            // vm
            com.syrotro.office.home.vm.FindPwdViewModel vm = mVm;



            // A null vm or smsCodeContent leaves the typed code unstored.
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {




                vmSmsCodeContent = vm.smsCodeContent;

                vmSmsCodeContentJavaLangObjectNull = (vmSmsCodeContent) != (null);
                if (vmSmsCodeContentJavaLangObjectNull) {




                    // This set feeds back through onChangeVmSmsCodeContent as bit 0x1.
                    vmSmsCodeContent.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.smsCodeContent
        flag 1 (0x2L): vm.accountContent
        flag 2 (0x4L): titleBar
        flag 3 (0x8L): vm
        flag 4 (0x10L): titleBarListener
        flag 5 (0x20L): clickProxy
        flag 6 (0x40L): null
    flag mapping end*/
}
