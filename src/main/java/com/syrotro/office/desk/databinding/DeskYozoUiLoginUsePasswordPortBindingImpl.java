/*
 * Binds a login screen layout to a LoginUsePwdViewModel, a LoginActivity.ClickProxy and a TitleBar
 * listener. Setters and observable changes set bits in mDirtyFlags under a lock and request a
 * rebind. executeBindings then takes and clears those bits, reads only the view-model fields whose
 * bits are set, and pushes their text, drawable and visibility into the views. Edits in the four
 * EditTexts flow back through InverseBindingListeners into the view model's ObservableFields.
 * Clicks reach _internalCallbackOnClick with a source id, which picks the ClickProxy method to
 * call, and the included title bar binding shares invalidation, lifecycle owner and listener with
 * this one.
 */
package com.syrotro.office.desk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syrotro.architecture.binding.ViewThrottleBindingAdapter;
import com.syrotro.office.desk.BR;
import com.syrotro.office.desk.R;

/**
 * Holds the views found by mapBindings, the click listeners and the dirty bits; it also acts as
 * the Listener that the click listener objects are built with, so every bound click ends up in
 * _internalCallbackOnClick.
 */
public class DeskYozoUiLoginUsePasswordPortBindingImpl extends DeskYozoUiLoginUsePasswordPortBinding implements com.syrotro.office.desk.generated.callback.OnClickListener.Listener {

    /**
     * Describes the one layout include under the root view, so mapBindings can inflate its binding
     * into the slot reserved for it.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that carry no binding expression to their slots in the bindings array; these
     * views are only stored, never updated in executeBindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 25 is the size of the bindings array that mapBindings fills, and it must match the count
        // passed in the public constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(25);
        // The include sits inside slot 0, the root ConstraintLayout, and its binding lands in slot
        // 17, which the private constructor casts to DeskLayoutYozoUiTitleBarBinding.
        sIncludes.setIncludes(0, 
            new String[] {"desk_layout_yozo_ui_title_bar"},
            new int[] {17},
            new int[] {com.syrotro.office.desk.R.layout.desk_layout_yozo_ui_title_bar});
        // Slots 18 to 24 follow slots 0 to 17, which hold the tagged views and the include, so no
        // index is shared.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_login, 18);
        sViewsWithIds.put(R.id.ll_input, 19);
        sViewsWithIds.put(R.id.ll_et_account, 20);
        sViewsWithIds.put(R.id.ll_et_pwd_show, 21);
        sViewsWithIds.put(R.id.btn_login_wechat, 22);
        sViewsWithIds.put(R.id.ll_green, 23);
        sViewsWithIds.put(R.id.ll_bottom, 24);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * These views have no field in the base binding but need click listeners, so this class keeps
     * its own references, filled from slots 12, 13, 14 and 9 in the constructor.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView12;
    @NonNull
    private final android.widget.LinearLayout mboundView13;
    @NonNull
    private final android.widget.LinearLayout mboundView14;
    @NonNull
    private final android.widget.TextView mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback67;
    /**
     * Each listener is built once in the constructor with a source id from 1 to 10. That id, not
     * the number in the field name, selects the branch in _internalCallbackOnClick. The listeners
     * are attached only when the 0x800 bit is set.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback68;
    @Nullable
    private final android.view.View.OnClickListener mCallback65;
    @Nullable
    private final android.view.View.OnClickListener mCallback64;
    @Nullable
    private final android.view.View.OnClickListener mCallback66;
    @Nullable
    private final android.view.View.OnClickListener mCallback62;
    @Nullable
    private final android.view.View.OnClickListener mCallback63;
    @Nullable
    private final android.view.View.OnClickListener mCallback69;
    @Nullable
    private final android.view.View.OnClickListener mCallback60;
    @Nullable
    private final android.view.View.OnClickListener mCallback61;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etAccountandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the account EditText's text changes: reads the current text and writes it into
        // vm.accountContent. That write makes onChangeVmAccountContent set 0x20, and the rebind
        // calls TextViewBindingAdapter.setText, which leaves the view alone when the text is
        // unchanged, so the loop stops.
        @Override
        public void onChange() {
            // Inverse of vm.accountContent.get()
            //         is vm.accountContent.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etAccount);
            // localize variables for thread safety
            // vm.accountContent
            androidx.databinding.ObservableField<java.lang.String> vmAccountContent = null;
            // vm
            com.syrotro.office.home.vm.LoginUsePwdViewModel vm = mVm;
            // vm.accountContent != null
            boolean vmAccountContentJavaLangObjectNull = false;
            // vm != null
            boolean vmJavaLangObjectNull = false;



            // mVm is read once into a local, so a setVm on another thread cannot swap it between
            // the check and the use. A null vm or field drops the edit without error.
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                // The field is read again on every change, so after setVm the edit goes to the new
                // view model's field.
                vmAccountContent = vm.accountContent;

                vmAccountContentJavaLangObjectNull = (vmAccountContent) != (null);
                if (vmAccountContentJavaLangObjectNull) {




                    vmAccountContent.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same two-way path as the account listener, for etFigureCode and vm.figureCodeContent, whose
     * change sets bit 0x8.
     */
    private androidx.databinding.InverseBindingListener etFigureCodeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.figureCodeContent.get()
            //         is vm.figureCodeContent.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etFigureCode);
            // localize variables for thread safety
            // vm.figureCodeContent != null
            boolean vmFigureCodeContentJavaLangObjectNull = false;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            com.syrotro.office.home.vm.LoginUsePwdViewModel vm = mVm;
            // vm.figureCodeContent
            androidx.databinding.ObservableField<java.lang.String> vmFigureCodeContent = null;



            // With no view model set, or a null figureCodeContent, the typed text is not stored
            // anywhere.
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmFigureCodeContent = vm.figureCodeContent;

                vmFigureCodeContentJavaLangObjectNull = (vmFigureCodeContent) != (null);
                if (vmFigureCodeContentJavaLangObjectNull) {




                    vmFigureCodeContent.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same two-way path for the password EditText and vm.passwordContent. Writing the field sets
     * bit 0x80 through onChangeVmPasswordContent.
     */
    private androidx.databinding.InverseBindingListener etPwdandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.passwordContent.get()
            //         is vm.passwordContent.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPwd);
            // localize variables for thread safety
            // vm
            com.syrotro.office.home.vm.LoginUsePwdViewModel vm = mVm;
            // vm.passwordContent != null
            boolean vmPasswordContentJavaLangObjectNull = false;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.passwordContent
            androidx.databinding.ObservableField<java.lang.String> vmPasswordContent = null;



            // Null vm or null passwordContent: the edit stays only in the view.
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmPasswordContent = vm.passwordContent;

                vmPasswordContentJavaLangObjectNull = (vmPasswordContent) != (null);
                if (vmPasswordContentJavaLangObjectNull) {




                    vmPasswordContent.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same two-way path for etSms and vm.smsCodeContent, tracked by local field id 0 and bit 0x1.
     */
    private androidx.databinding.InverseBindingListener etSmsandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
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
            // vm
            com.syrotro.office.home.vm.LoginUsePwdViewModel vm = mVm;
            // vm.smsCodeContent
            androidx.databinding.ObservableField<java.lang.String> vmSmsCodeContent = null;



            // Null vm or null smsCodeContent discards the text silently.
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

    /**
     * Entry point for an inflated root view: mapBindings walks the view tree and fills a 25-slot
     * array. Slots are indexed by the tags in the layout, by sViewsWithIds for 18 to 24, and by
     * sIncludes for 17.
     */
    public DeskYozoUiLoginUsePasswordPortBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A view with no tag and no listed id is not put in the array, and its slot stays null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each array slot to its view type and hands the base class the ones it declares as
     * fields. The slot order here must follow the base class constructor's parameter order.
     */
    private DeskYozoUiLoginUsePasswordPortBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of local observable ids this binding can register, matching cases 0 to 7
        // in onFieldChange and the updateRegistration ids.
        super(bindingComponent, root, 8
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[22]
            , (android.widget.TextView) bindings[8]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[6]
            , (com.syrotro.office.desk.databinding.DeskLayoutYozoUiTitleBarBinding) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            );
        // Clears the tags that located these views, now that the views are held in fields.
        this.btnLogin.setTag(null);
        this.btnVerifycode.setTag(null);
        this.etAccount.setTag(null);
        this.etFigureCode.setTag(null);
        this.etPwd.setTag(null);
        this.etSms.setTag(null);
        this.ivFigureCode.setTag(null);
        this.llImgCode.setTag(null);
        this.llSmsCode.setTag(null);
        // The root view is stored here because it is bound only through its own field, not through
        // the base class.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView12 = (android.widget.LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.LinearLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.tvRegister.setTag(null);
        this.tvRegisterPrivacy.setTag(null);
        this.tvRegisterService.setTag(null);
        // Tags the root with this binding so the binding can be found from the view afterwards.
        setRootTag(root);
        // listeners
        mCallback67 = new com.syrotro.office.desk.generated.callback.OnClickListener(this, 8);
        // Ids here match the switch cases: 1 loadCaptcha on ivFigureCode, 2 getVerifyCode on
        // btnVerifycode, 3 findPassword on mboundView9, 4 login on btnLogin, 5 registerPage, 6
        // loginByWeiXin, 7 loginByDingDing, 8 loginBySms, 9 privacyStatement, 10 serviceStatement.
        mCallback68 = new com.syrotro.office.desk.generated.callback.OnClickListener(this, 9);
        mCallback65 = new com.syrotro.office.desk.generated.callback.OnClickListener(this, 6);
        mCallback64 = new com.syrotro.office.desk.generated.callback.OnClickListener(this, 5);
        mCallback66 = new com.syrotro.office.desk.generated.callback.OnClickListener(this, 7);
        mCallback62 = new com.syrotro.office.desk.generated.callback.OnClickListener(this, 3);
        mCallback63 = new com.syrotro.office.desk.generated.callback.OnClickListener(this, 4);
        mCallback69 = new com.syrotro.office.desk.generated.callback.OnClickListener(this, 10);
        mCallback60 = new com.syrotro.office.desk.generated.callback.OnClickListener(this, 1);
        mCallback61 = new com.syrotro.office.desk.generated.callback.OnClickListener(this, 2);
        // Must come after the listeners are created, since the first executeBindings attaches them
        // under bit 0x800.
        invalidateAll();
    }

    /**
     * Forces a full rebind of this binding and of the included title bar.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x800 is part of every mask in executeBindings, so it
                // alone rebinds every view. It also replaces the all-ones starting value of
                // mDirtyFlags, so the high scratch bits start clear.
                mDirtyFlags = 0x800L;
        }
        // The title bar keeps its own dirty flags, so it is invalidated separately.
        titleBar.invalidateAll();
        // Only schedules the work; the views change when executeBindings later runs.
        requestRebind();
    }

    /**
     * Pending if this binding has any dirty bit or the title bar binding reports pending work. The
     * flag check holds the lock, and the title bar call is made after leaving it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Without this, a change inside the included layout would look settled from outside.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Sets a layout variable by its BR id and reports whether this layout declares it. A value of
     * the wrong type fails on the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.syrotro.office.home.vm.LoginUsePwdViewModel) variable);
        }
        else if (BR.click == variableId) {
            setClick((com.syrotro.office.desk.ui.login.LoginActivity.ClickProxy) variable);
        }
        else if (BR.titleBarListener == variableId) {
            setTitleBarListener((com.syrotro.office.home.vm.TitleBar) variable);
        }
        else {
            // Unknown ids are ignored and return false, so the caller can tell the variable is not
            // part of this layout.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Setting a new view model marks bit 0x100. Every view-model mask (0x901, 0x902 and the rest)
     * includes it, so all fields are read again from the new vm and re-registered. Setting null
     * clears the text fields and hides both code layouts.
     */
    public void setVm(@Nullable com.syrotro.office.home.vm.LoginUsePwdViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // The flag is set under the same lock that executeBindings uses to take the flags, so
            // the change cannot be lost between the take and the clear.
            mDirtyFlags |= 0x100L;
        }
        // Tells observers of this binding that the vm property changed, then schedules the rebind.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    /**
     * No mask in executeBindings tests 0x200. The click branches read mClick at click time, so a
     * new ClickProxy takes effect on the next click without re-attaching listeners, and a null one
     * makes clicks do nothing.
     */
    public void setClick(@Nullable com.syrotro.office.desk.ui.login.LoginActivity.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }
    /**
     * Bit 0x400 is tested by mask 0xc00 (0x400 | 0x800), which passes the listener to the included
     * title bar binding.
     */
    public void setTitleBarListener(@Nullable com.syrotro.office.home.vm.TitleBar TitleBarListener) {
        this.mTitleBarListener = TitleBarListener;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.titleBarListener);
        super.requestRebind();
    }

    /**
     * Forwards the owner so the included title bar binding observes with the same lifecycle as
     * this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when a registered observable changes. localFieldId is the id given to
     * updateRegistration, 0 to 7, and the method returns whether a rebind is needed. An id outside
     * 0 to 7 returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmSmsCodeContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmImgCodeLayoutVisibility((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeVmSmsCodeLayoutVisibility((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeVmFigureCodeContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmDrawable((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 5 :
                return onChangeVmAccountContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                // Id 6 is the included title bar binding, tracked with bit 0x40.
                return onChangeTitleBar((com.syrotro.office.desk.databinding.DeskLayoutYozoUiTitleBarBinding) object, fieldId);
            case 7 :
                return onChangeVmPasswordContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * ObservableField.set notifies with BR._all, so that is the only property id that marks bit
     * 0x1. Any other id returns false and causes no rebind.
     */
    private boolean onChangeVmSmsCodeContent(androidx.databinding.ObservableField<java.lang.String> VmSmsCodeContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x2 so the next pass reads imgCodeLayoutVisibility and updates only llImgCode's
     * visibility.
     */
    private boolean onChangeVmImgCodeLayoutVisibility(androidx.databinding.ObservableBoolean VmImgCodeLayoutVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x4, which drives llSmsCode's visibility through mask 0x904.
     */
    private boolean onChangeVmSmsCodeLayoutVisibility(androidx.databinding.ObservableBoolean VmSmsCodeLayoutVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x8; mask 0x908 re-reads figureCodeContent and sets the etFigureCode text.
     */
    private boolean onChangeVmFigureCodeContent(androidx.databinding.ObservableField<java.lang.String> VmFigureCodeContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x10 so ivFigureCode receives the new drawable under mask 0x910.
     */
    private boolean onChangeVmDrawable(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> VmDrawable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x20, which re-reads accountContent and sets the etAccount text.
     */
    private boolean onChangeVmAccountContent(androidx.databinding.ObservableField<java.lang.String> VmAccountContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x40 when the included binding reports a change to all its properties.
     */
    private boolean onChangeTitleBar(com.syrotro.office.desk.databinding.DeskLayoutYozoUiTitleBarBinding TitleBar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x80 so mask 0x980 sets the etPwd text.
     */
    private boolean onChangeVmPasswordContent(androidx.databinding.ObservableField<java.lang.String> VmPasswordContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies every pending change in one pass. It takes the dirty bits, reads the view-model
     * fields whose masks match, then writes to the views under the same masks, and finally runs
     * the title bar's own pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags together under the lock means a change that arrives during
        // this pass sets new bits and causes another pass, rather than being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // vm.smsCodeContent.get()
        java.lang.String vmSmsCodeContentGet = null;
        // vm.imgCodeLayoutVisibility.get()
        boolean vmImgCodeLayoutVisibilityGet = false;
        // vm.smsCodeLayoutVisibility
        androidx.databinding.ObservableBoolean vmSmsCodeLayoutVisibility = null;
        // vm
        com.syrotro.office.home.vm.LoginUsePwdViewModel vm = mVm;
        // vm.imgCodeLayoutVisibility.get() ? View.VISIBLE : View.GONE
        int vmImgCodeLayoutVisibilityGetViewVISIBLEViewGONE = 0;
        // vm.smsCodeLayoutVisibility.get() ? View.VISIBLE : View.GONE
        int vmSmsCodeLayoutVisibilityGetViewVISIBLEViewGONE = 0;
        // vm.smsCodeContent
        androidx.databinding.ObservableField<java.lang.String> vmSmsCodeContent = null;
        // vm.figureCodeContent.get()
        java.lang.String vmFigureCodeContentGet = null;
        // vm.smsCodeLayoutVisibility.get()
        boolean vmSmsCodeLayoutVisibilityGet = false;
        // vm.drawable.get()
        android.graphics.drawable.Drawable vmDrawableGet = null;
        // vm.imgCodeLayoutVisibility
        androidx.databinding.ObservableBoolean vmImgCodeLayoutVisibility = null;
        // vm.accountContent
        androidx.databinding.ObservableField<java.lang.String> vmAccountContent = null;
        // vm.figureCodeContent
        androidx.databinding.ObservableField<java.lang.String> vmFigureCodeContent = null;
        // vm.passwordContent.get()
        java.lang.String vmPasswordContentGet = null;
        // vm.drawable
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> vmDrawable = null;
        // vm.accountContent.get()
        java.lang.String vmAccountContentGet = null;
        // vm.passwordContent
        androidx.databinding.ObservableField<java.lang.String> vmPasswordContent = null;



        // 0x9bf is the union of bits 0 to 5, 7, 8 (vm) and 11 (all). Any of these means at least
        // one view-model field must be read; click, title bar and listener bits alone skip the
        // whole read block.
        if ((dirtyFlags & 0x9bfL) != 0) {


            // 0x901 = sms field changed, vm replaced, or full rebind. For example, flags 0x100
            // after setVm match here and in every read below, so all fields come from the new vm.
            if ((dirtyFlags & 0x901L) != 0) {

                    // With a null vm the local stays null, and updateRegistration then drops any
                    // earlier observation under id 0.
                    if (vm != null) {
                        // read vm.smsCodeContent
                        vmSmsCodeContent = vm.smsCodeContent;
                    }
                    // Re-registers id 0 on the current field, so a replaced ObservableField or
                    // view model is observed and the old one no longer triggers onFieldChange.
                    updateRegistration(0, vmSmsCodeContent);


                    if (vmSmsCodeContent != null) {
                        // read vm.smsCodeContent.get()
                        vmSmsCodeContentGet = vmSmsCodeContent.get();
                    }
            }
            // For a change in the image-code flag alone, flags are 0x2: the outer test passes,
            // 0x901 fails and this mask passes, so only this field is read and only llImgCode is
            // updated below.
            if ((dirtyFlags & 0x902L) != 0) {

                    if (vm != null) {
                        // read vm.imgCodeLayoutVisibility
                        vmImgCodeLayoutVisibility = vm.imgCodeLayoutVisibility;
                    }
                    updateRegistration(1, vmImgCodeLayoutVisibility);


                    if (vmImgCodeLayoutVisibility != null) {
                        // read vm.imgCodeLayoutVisibility.get()
                        vmImgCodeLayoutVisibilityGet = vmImgCodeLayoutVisibility.get();
                    }
                    // The 0x4000 and 0x8000 bits are set only in the local copy, never in
                    // mDirtyFlags.
                    if((dirtyFlags & 0x902L) != 0) {
                        if(vmImgCodeLayoutVisibilityGet) {
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                        }
                    }


                    // read vm.imgCodeLayoutVisibility.get() ? View.VISIBLE : View.GONE
                    vmImgCodeLayoutVisibilityGetViewVISIBLEViewGONE = ((vmImgCodeLayoutVisibilityGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Null vm or null field leaves the boolean false, which maps to View.GONE, so a
            // missing view model hides the SMS code layout.
            if ((dirtyFlags & 0x904L) != 0) {

                    if (vm != null) {
                        // read vm.smsCodeLayoutVisibility
                        vmSmsCodeLayoutVisibility = vm.smsCodeLayoutVisibility;
                    }
                    updateRegistration(2, vmSmsCodeLayoutVisibility);


                    if (vmSmsCodeLayoutVisibility != null) {
                        // read vm.smsCodeLayoutVisibility.get()
                        vmSmsCodeLayoutVisibilityGet = vmSmsCodeLayoutVisibility.get();
                    }
                    if((dirtyFlags & 0x904L) != 0) {
                        if(vmSmsCodeLayoutVisibilityGet) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }


                    // read vm.smsCodeLayoutVisibility.get() ? View.VISIBLE : View.GONE
                    vmSmsCodeLayoutVisibilityGetViewVISIBLEViewGONE = ((vmSmsCodeLayoutVisibilityGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // A null field or value leaves vmFigureCodeContentGet null, and setText then clears
            // etFigureCode.
            if ((dirtyFlags & 0x908L) != 0) {

                    if (vm != null) {
                        // read vm.figureCodeContent
                        vmFigureCodeContent = vm.figureCodeContent;
                    }
                    updateRegistration(3, vmFigureCodeContent);


                    if (vmFigureCodeContent != null) {
                        // read vm.figureCodeContent.get()
                        vmFigureCodeContentGet = vmFigureCodeContent.get();
                    }
            }
            // Bit 0x10 or a vm or full change refreshes the captcha image; a null drawable is
            // passed through to ImageViewBindingAdapter as is.
            if ((dirtyFlags & 0x910L) != 0) {

                    if (vm != null) {
                        // read vm.drawable
                        vmDrawable = vm.drawable;
                    }
                    updateRegistration(4, vmDrawable);


                    if (vmDrawable != null) {
                        // read vm.drawable.get()
                        vmDrawableGet = vmDrawable.get();
                    }
            }
            // Id 5 tracks the account field; a null vm passes null text to etAccount below.
            if ((dirtyFlags & 0x920L) != 0) {

                    if (vm != null) {
                        // read vm.accountContent
                        vmAccountContent = vm.accountContent;
                    }
                    updateRegistration(5, vmAccountContent);


                    if (vmAccountContent != null) {
                        // read vm.accountContent.get()
                        vmAccountContentGet = vmAccountContent.get();
                    }
            }
            // Id 7 is used because id 6 belongs to the title bar; bit 0x80 matches id 7.
            if ((dirtyFlags & 0x980L) != 0) {

                    if (vm != null) {
                        // read vm.passwordContent
                        vmPasswordContent = vm.passwordContent;
                    }
                    updateRegistration(7, vmPasswordContent);


                    if (vmPasswordContent != null) {
                        // read vm.passwordContent.get()
                        vmPasswordContentGet = vmPasswordContent.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x800L) != 0) {

            // Listeners and text watchers are attached only on a full rebind (0x800), in the
            // constructor's pass or after invalidateAll, because they never change; setVm and
            // setClick do not re-attach them.
            ViewThrottleBindingAdapter.setViewOnClick(this.btnLogin, mCallback63);
            ViewThrottleBindingAdapter.setViewOnClick(this.btnVerifycode, mCallback61);
            // Registers the inverse listener as the watcher's change callback, so every edit of
            // etAccount calls etAccountandroidTextAttrChanged; the other three callbacks are null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etAccount, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etAccountandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etFigureCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etFigureCodeandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPwd, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPwdandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etSms, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etSmsandroidTextAttrChanged);
            ViewThrottleBindingAdapter.setViewOnClick(this.ivFigureCode, mCallback60);
            ViewThrottleBindingAdapter.setViewOnClick(this.mboundView12, mCallback65);
            ViewThrottleBindingAdapter.setViewOnClick(this.mboundView13, mCallback66);
            ViewThrottleBindingAdapter.setViewOnClick(this.mboundView14, mCallback67);
            ViewThrottleBindingAdapter.setViewOnClick(this.mboundView9, mCallback62);
            ViewThrottleBindingAdapter.setViewOnClick(this.tvRegister, mCallback64);
            ViewThrottleBindingAdapter.setViewOnClick(this.tvRegisterPrivacy, mCallback68);
            ViewThrottleBindingAdapter.setViewOnClick(this.tvRegisterService, mCallback69);
        }
        // Each write uses the same mask as its read, so a local that was skipped, and so still
        // null, is never pushed to a view.
        if ((dirtyFlags & 0x901L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etSms, vmSmsCodeContentGet);
        }
        if ((dirtyFlags & 0x908L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etFigureCode, vmFigureCodeContentGet);
        }
        if ((dirtyFlags & 0x910L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivFigureCode, vmDrawableGet);
        }
        if ((dirtyFlags & 0x920L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etAccount, vmAccountContentGet);
        }
        // The visibility locals start at 0 but are only applied under the masks that computed
        // them, so the 0 is never written.
        if ((dirtyFlags & 0x902L) != 0) {

            this.llImgCode.setVisibility(vmImgCodeLayoutVisibilityGetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x904L) != 0) {

            this.llSmsCode.setVisibility(vmSmsCodeLayoutVisibilityGetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x980L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPwd, vmPasswordContentGet);
        }
        // Either a new title bar listener or a full rebind passes mTitleBarListener to the
        // included binding, including null.
        if ((dirtyFlags & 0xc00L) != 0) {

            this.titleBar.setTitleBarListener(mTitleBarListener);
        }
        // Runs after setTitleBarListener so the included layout applies the new listener in this
        // same pass.
        executeBindingsOn(titleBar);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Dispatches a click by the source id given to its listener in the constructor. Each
        // branch reads mClick once into a local and does nothing when no ClickProxy is set. An id
        // with no case is ignored.
        switch(sourceId) {
            // Id 8 is attached to mboundView14.
            case 8: {
                // localize variables for thread safety
                // click
                com.syrotro.office.desk.ui.login.LoginActivity.ClickProxy click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                // The local copy keeps a concurrent setClick(null) from causing a null call after
                // the check.
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.loginBySms();
                }
                break;
            }
            // Id 9 is the listener on tvRegisterPrivacy.
            case 9: {
                // localize variables for thread safety
                // click
                com.syrotro.office.desk.ui.login.LoginActivity.ClickProxy click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.privacyStatement();
                }
                break;
            }
            // Id 6 comes from mboundView12's listener.
            case 6: {
                // localize variables for thread safety
                // click
                com.syrotro.office.desk.ui.login.LoginActivity.ClickProxy click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.loginByWeiXin();
                }
                break;
            }
            // Id 5 is wired to tvRegister.
            case 5: {
                // localize variables for thread safety
                // click
                com.syrotro.office.desk.ui.login.LoginActivity.ClickProxy click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.registerPage();
                }
                break;
            }
            // Id 7 is wired to mboundView13.
            case 7: {
                // localize variables for thread safety
                // click
                com.syrotro.office.desk.ui.login.LoginActivity.ClickProxy click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.loginByDingDing();
                }
                break;
            }
            // Id 3 is the listener on mboundView9.
            case 3: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.syrotro.office.desk.ui.login.LoginActivity.ClickProxy click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.findPassword();
                }
                break;
            }
            // Id 4 is the listener on btnLogin. The click itself passes no field values; the
            // entered text is already in the view model's fields through the inverse listeners.
            case 4: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.syrotro.office.desk.ui.login.LoginActivity.ClickProxy click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.login();
                }
                break;
            }
            // Id 10 belongs to tvRegisterService.
            case 10: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.syrotro.office.desk.ui.login.LoginActivity.ClickProxy click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.serviceStatement();
                }
                break;
            }
            // Id 1 is on ivFigureCode, the view whose drawable comes from vm.drawable.
            case 1: {
                // localize variables for thread safety
                // click
                com.syrotro.office.desk.ui.login.LoginActivity.ClickProxy click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.loadCaptcha();
                }
                break;
            }
            // Id 2 is the listener on btnVerifycode.
            case 2: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.syrotro.office.desk.ui.login.LoginActivity.ClickProxy click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.getVerifyCode();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.smsCodeContent
        flag 1 (0x2L): vm.imgCodeLayoutVisibility
        flag 2 (0x4L): vm.smsCodeLayoutVisibility
        flag 3 (0x8L): vm.figureCodeContent
        flag 4 (0x10L): vm.drawable
        flag 5 (0x20L): vm.accountContent
        flag 6 (0x40L): titleBar
        flag 7 (0x80L): vm.passwordContent
        flag 8 (0x100L): vm
        flag 9 (0x200L): click
        flag 10 (0x400L): titleBarListener
        flag 11 (0x800L): null
        flag 12 (0x1000L): vm.smsCodeLayoutVisibility.get() ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): vm.smsCodeLayoutVisibility.get() ? View.VISIBLE : View.GONE
        flag 14 (0x4000L): vm.imgCodeLayoutVisibility.get() ? View.VISIBLE : View.GONE
        flag 15 (0x8000L): vm.imgCodeLayoutVisibility.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
