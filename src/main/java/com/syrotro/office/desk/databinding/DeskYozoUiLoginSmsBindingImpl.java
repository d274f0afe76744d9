/*
 * Binds the SMS login layout to its three variables and keeps views and model in step through a
 * bit mask of dirty flags. Setters and observable-field callbacks set bits under a lock and
 * request a rebind. executeBindings then takes and clears the mask and refreshes only the parts
 * whose bits are set. The two EditTexts are bound both ways: model text is pushed into the views,
 * and text watchers write user input back into the view model's ObservableFields. Clicks on the
 * four clickable views go through numbered callbacks into _internalCallbackOnClick, which forwards
 * them to the current ClickProxy. The included title bar binding is invalidated, checked for
 * pending work, given the lifecycle owner and executed together with this one.
 */
package com.syrotro.office.desk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.syrotro.office.desk.BR;
import com.syrotro.office.desk.R;
import com.syrotro.office.desk.generated.callback.OnClickListener;

public class DeskYozoUiLoginSmsBindingImpl extends DeskYozoUiLoginSmsBinding implements com.syrotro.office.desk.generated.callback.OnClickListener.Listener {

    /**
     * Declares that root slot 0 contains one include, the title bar layout, whose binding is
     * stored at slot 7 of the 15-entry bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, 
            new String[] {"desk_layout_yozo_ui_title_bar"},
            new int[] {7},
            new int[] {com.syrotro.office.desk.R.layout.desk_layout_yozo_ui_title_bar});
        // Maps view ids to their slots 8 to 14; slots 1 to 6 are views located by binding tag
        // rather than by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.smartRefreshLayout, 8);
        sViewsWithIds.put(R.id.title_login, 9);
        sViewsWithIds.put(R.id.ll_input, 10);
        sViewsWithIds.put(R.id.ll_et_account, 11);
        sViewsWithIds.put(R.id.ll_sms_code, 12);
        sViewsWithIds.put(R.id.btn_login_wechat, 13);
        sViewsWithIds.put(R.id.ll_bottom, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback35;
    @Nullable
    private final View.OnClickListener mCallback36;
    @Nullable
    private final View.OnClickListener mCallback33;
    @Nullable
    private final View.OnClickListener mCallback34;

    public DeskYozoUiLoginSmsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 15-slot array with the root, the tagged
        // views, the id views and the included binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private DeskYozoUiLoginSmsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 3 as the local field count: slot 0 is vm.smsCodeContent, slot 1 is
        // vm.accountContent and slot 2 is the titleBar binding, matching the switch in
        // onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[12]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[8]
            , (com.syrotro.office.desk.databinding.DeskLayoutYozoUiTitleBarBinding) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // The tagged views in slots 1 to 6 and the root have the tags used to find them cleared,
        // since the references are now held in fields.
        this.btnLogin.setTag(null);
        this.btnVerifyCode.setTag(null);
        this.etAccount.setTag(null);
        this.etSms.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvRegisterPrivacy.setTag(null);
        this.tvRegisterService.setTag(null);
        // Tags the root with this binding so that a later bind or getBinding on that view returns
        // this instance.
        setRootTag(root);
        // listeners
        mCallback35 = new OnClickListener(this, 3);
        // The source id given to each OnClickListener selects the branch in
        // _internalCallbackOnClick: 1 is the verify-code button, 2 login, 3 the privacy link and 4
        // the service link.
        mCallback36 = new OnClickListener(this, 4);
        mCallback33 = new OnClickListener(this, 1);
        mCallback34 = new OnClickListener(this, 2);
        // The first full bind is scheduled from the constructor, after all fields and callbacks
        // are assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the full-rebind bit; it appears in every mask tested in executeBindings,
                // so the next pass refreshes everything, including the one-time listener setup.
                mDirtyFlags = 0x40L;
        }
        // The included title bar is invalidated too, so both layouts bind fully on the next frame.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work exists if any dirty bit is set here or if the included title bar
            // reports pending bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for a variable id this layout does not declare, letting callers detect an
        // unknown variable.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.syrotro.office.home.vm.LoginUseMsgViewModel) variable);
        }
        else if (BR.click == variableId) {
            setClick((com.syrotro.office.desk.ui.login.LoginBySmsActivity.ClickProxy) variable);
        }
        else if (BR.titleBarListener == variableId) {
            setTitleBarListener((com.syrotro.office.home.vm.TitleBar) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.syrotro.office.home.vm.LoginUseMsgViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x8 (vm) is in both masks 0x49 and 0x4a, so a new view model re-registers both
            // fields and rewrites both EditTexts.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable com.syrotro.office.desk.ui.login.LoginBySmsActivity.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            // No branch of executeBindings tests 0x10; the click callbacks read mClick at click
            // time, so a new proxy takes effect without a rebind of views.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }
    @Override
    public void setTitleBarListener(@Nullable com.syrotro.office.home.vm.TitleBar TitleBarListener) {
        this.mTitleBarListener = TitleBarListener;
        synchronized(this) {
            // Bit 0x20 makes executeBindings pass the listener down to the title bar binding.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.titleBarListener);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner so that its LiveData-style bindings follow the
        // same lifecycle.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; any other slot reports no change.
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
        // Only a whole-object change (BR._all), which is what an ObservableField raises on set,
        // marks bit 0x1.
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
    private boolean onChangeTitleBar(com.syrotro.office.desk.databinding.DeskLayoutYozoUiTitleBarBinding TitleBar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x4 records a title bar change; no mask in executeBindings tests it, and
                    // the title bar binds itself through executeBindingsOn.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the mask under the lock means a change arriving during this
            // pass sets fresh bits and is handled on the next pass, not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmSmsCodeContentGet = null;
        java.lang.String vmAccountContentGet = null;
        // The variables are read once into locals so that the whole pass uses one consistent set
        // even if a setter runs meanwhile.
        com.syrotro.office.home.vm.LoginUseMsgViewModel vm = mVm;
        com.syrotro.office.desk.ui.login.LoginBySmsActivity.ClickProxy click = mClick;
        androidx.databinding.ObservableField<java.lang.String> vmSmsCodeContent = null;
        androidx.databinding.ObservableField<java.lang.String> vmAccountContent = null;
        com.syrotro.office.home.vm.TitleBar titleBarListener = mTitleBarListener;

        // 0x49 is full rebind, vm or smsCodeContent; for example, after setVm only 0x8 is set and
        // 0x8 & 0x49 is nonzero, so this branch runs.
        if ((dirtyFlags & 0x49L) != 0) {


                if (vm != null) {
                    // read vm.smsCodeContent
                    vmSmsCodeContent = vm.smsCodeContent;
                }
                // Registers slot 0 on the current field, or unregisters when vm or its field is
                // null, so changes from a replaced view model no longer reach this binding.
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
                updateRegistration(1, vmAccountContent);


                if (vmAccountContent != null) {
                    // read vm.accountContent.get()
                    vmAccountContentGet = vmAccountContent.get();
                }
        }
        // Click and text-watcher listeners are installed only on a full rebind, since the
        // callbacks are fixed and read mutable state when they fire.
        if ((dirtyFlags & 0x40L) != 0) {

            com.syrotro.architecture.binding.ViewThrottleBindingAdapter.setViewOnClick(this.btnLogin, mCallback34);
            com.syrotro.architecture.binding.ViewThrottleBindingAdapter.setViewOnClick(this.btnVerifyCode, mCallback33);
            // Only the after-change listener is set; it runs the inverse listener that copies the
            // typed text into the view model.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etAccount, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etAccountandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etSms, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etSmsandroidTextAttrChanged);
            com.syrotro.architecture.binding.ViewThrottleBindingAdapter.setViewOnClick(this.tvRegisterPrivacy, mCallback35);
            com.syrotro.architecture.binding.ViewThrottleBindingAdapter.setViewOnClick(this.tvRegisterService, mCallback36);
        }
        if ((dirtyFlags & 0x4aL) != 0) {

            // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged,
            // which ends the loop of typing, setting the field and rebinding.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etAccount, vmAccountContentGet);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etSms, vmSmsCodeContentGet);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // Runs on a full rebind or a new listener (mask 0x60) and hands the listener to the
            // included binding as its own variable.
            this.titleBar.setTitleBarListener(titleBarListener);
        }
        // Always runs the title bar's own pass after this one; it does nothing there if the title
        // bar has no dirty bits.
        executeBindingsOn(titleBar);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given when the OnClickListener was built, so each view reaches
        // exactly one ClickProxy method.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // click
                com.syrotro.office.desk.ui.login.LoginBySmsActivity.ClickProxy click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;

                // With no ClickProxy set, a click does nothing instead of throwing.
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {

                    click.smsLogin();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // click
                com.syrotro.office.desk.ui.login.LoginBySmsActivity.ClickProxy click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;

                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {

                    click.getVerifyCode();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // click
                com.syrotro.office.desk.ui.login.LoginBySmsActivity.ClickProxy click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;

                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {

                    click.privacyStatement();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // click
                com.syrotro.office.desk.ui.login.LoginBySmsActivity.ClickProxy click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;

                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {

                    click.serviceStatement();
                }
                break;
            }
        }
    }
    // Inverse Binding Event Handlers
    private InverseBindingListener etAccountandroidTextAttrChanged = new InverseBindingListener() {
        // Reads the current EditText text and stores it in vm.accountContent; if vm or the field
        // is null, the input is dropped.
        @Override
        public void onChange() {
            // Inverse of vm.accountContent.get()
            //         is vm.accountContent.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etAccount);
            // localize variables for thread safety
            // vm.accountContent
            androidx.databinding.ObservableField<java.lang.String> vmAccountContent = null;
            // vm.accountContent != null
            boolean vmAccountContentJavaLangObjectNull = false;
            // vm
            com.syrotro.office.home.vm.LoginUseMsgViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {




                vmAccountContent = vm.accountContent;

                vmAccountContentJavaLangObjectNull = (vmAccountContent) != (null);
                if (vmAccountContentJavaLangObjectNull) {




                    // Setting the field notifies its observers, which marks bit 0x2 here and
                    // schedules a rebind that finds the text already equal.
                    vmAccountContent.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener etSmsandroidTextAttrChanged = new InverseBindingListener() {
        // Same as the account listener, but copies etSms text into vm.smsCodeContent and marks bit
        // 0x1 through the field's notification.
        @Override
        public void onChange() {
            // Inverse of vm.smsCodeContent.get()
            //         is vm.smsCodeContent.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etSms);
            // localize variables for thread safety
            // vm.smsCodeContent != null
            boolean vmSmsCodeContentJavaLangObjectNull = false;
            // vm.smsCodeContent
            androidx.databinding.ObservableField<java.lang.String> vmSmsCodeContent = null;
            // vm
            com.syrotro.office.home.vm.LoginUseMsgViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {




                vmSmsCodeContent = vm.smsCodeContent;

                vmSmsCodeContentJavaLangObjectNull = (vmSmsCodeContent) != (null);
                if (vmSmsCodeContentJavaLangObjectNull) {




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
        flag 4 (0x10L): click
        flag 5 (0x20L): titleBarListener
        flag 6 (0x40L): null
    flag mapping end*/
}
