/*
 * Binds a registration screen's views to a UserRegisterViewModel, a Navigation object and a
 * TitleBar listener, in both directions. Setters and observable-field callbacks only OR bits into
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock and pushes only the affected values into the views. Four text fields and the privacy
 * checkbox write user edits back through inverse listeners into the view model's ObservableFields,
 * which then report a change and cause a matching view update. Clicks on six views reach
 * _internalCallbackOnClick by numbered source id, and the included title bar binding is
 * invalidated, checked and executed together with this one.
 */
package com.syrotro.office.desk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.syrotro.architecture.binding.ViewThrottleBindingAdapter;
import com.syrotro.office.desk.BR;
import com.syrotro.office.desk.R;

/**
 * Implementing the click Listener interface lets one method, _internalCallbackOnClick, serve all
 * six click callbacks, which it tells apart by the source id each callback was built with.
 */
public class DeskYozoUiLoginRegisterBindingImpl extends DeskYozoUiLoginRegisterBinding implements com.syrotro.office.desk.generated.callback.OnClickListener.Listener {

    /**
     * Describes the layout included inside the root: slot 0 (the root) holds the title bar
     * include, whose binding lands in slot 14 of the bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have ids but no bound expressions; mapBindings stores them at slots 15 and 16 so
     * the base class can expose them as fields.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 17 is the size of the bindings array and must match the count passed to mapBindings in
        // the public constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0, 
            new String[] {"desk_layout_yozo_ui_title_bar"},
            new int[] {14},
            new int[] {com.syrotro.office.desk.R.layout.desk_layout_yozo_ui_title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers here must agree with the indexes the private constructor reads: 15 becomes
        // the RelativeLayout argument before llLogin and 16 the one after it.
        sViewsWithIds.put(R.id.ll_img_code, 15);
        sViewsWithIds.put(R.id.ll_sms_code, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Clicking this view calls vm.confirm (source id 5), and its text is set from vm.nextContent.
     */
    @NonNull
    private final android.widget.TextView mboundView12;
    /**
     * Clicking this view calls nav.loginPage (source id 6); it has no bound text.
     */
    @NonNull
    private final android.widget.TextView mboundView13;
    /**
     * Shown or hidden by vm.showCodeInput in executeBindings.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    // click callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback49;
    /**
     * The numbers in these field names do not match their source ids: mCallback45 through
     * mCallback50 carry ids 1 through 6, as assigned in the constructor.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback47;
    @Nullable
    private final android.view.View.OnClickListener mCallback50;
    @Nullable
    private final android.view.View.OnClickListener mCallback48;
    @Nullable
    private final android.view.View.OnClickListener mCallback45;
    @Nullable
    private final android.view.View.OnClickListener mCallback46;
    // listeners
    private InverseBindingListener checkboxPrivacyandroidCheckedAttrChanged = new InverseBindingListener() {
        // Runs when the user toggles checkboxPrivacy. It reads the new checked state first, then
        // copies it into vm.checkedContent.
        @Override
        public void onChange() {
            // Inverse of vm.checkedContent.get()
            //         is vm.checkedContent.set((java.lang.Boolean) callbackArg_0)
            boolean callbackArg_0 = checkboxPrivacy.isChecked();
            // localize variables for thread safety
            // vm.checkedContent
            androidx.databinding.ObservableField<java.lang.Boolean> vmCheckedContent = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.checkedContent != null
            boolean vmCheckedContentJavaLangObjectNull = false;
            // vm
            com.syrotro.office.home.vm.UserRegisterViewModel vm = mVm;



            // With no view model bound, or with a null checkedContent field, the toggle is
            // dropped: the checkbox keeps its state but nothing in the model changes.
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmCheckedContent = vm.checkedContent;

                vmCheckedContentJavaLangObjectNull = (vmCheckedContent) != (null);
                if (vmCheckedContentJavaLangObjectNull) {




                    // set makes the field report a change, which onChangeVmCheckedContent turns
                    // into bit 0x8. The next pass calls setChecked with the same value, and the
                    // library adapter skips a state that already matches, so the round trip ends
                    // there.
                    vmCheckedContent.set(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Runs after each edit of etAccount. getTextString turns the view's text into a String before
     * it is stored in vm.accountContent.
     */
    private InverseBindingListener etAccountandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.accountContent.get()
            //         is vm.accountContent.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etAccount);
            // localize variables for thread safety
            // vm.accountContent
            androidx.databinding.ObservableField<java.lang.String> vmAccountContent = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            com.syrotro.office.home.vm.UserRegisterViewModel vm = mVm;
            // vm.accountContent != null
            boolean vmAccountContentJavaLangObjectNull = false;



            // A missing view model or accountContent field makes this a no-op, so typing before
            // setVm is called never reaches the model.
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmAccountContent = vm.accountContent;

                vmAccountContentJavaLangObjectNull = (vmAccountContent) != (null);
                if (vmAccountContentJavaLangObjectNull) {




                    // The write raises bit 0x40 and a rebind. TextViewBindingAdapter.setText then
                    // sees that the text is unchanged and leaves the cursor and the text alone.
                    vmAccountContent.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same two-way path as the account field, for etFigureCode and vm.figureCodeContent, which map
     * to observable slot 1 and bit 0x2.
     */
    private InverseBindingListener etFigureCodeandroidTextAttrChanged = new InverseBindingListener() {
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
            com.syrotro.office.home.vm.UserRegisterViewModel vm = mVm;
            // vm.figureCodeContent
            androidx.databinding.ObservableField<java.lang.String> vmFigureCodeContent = null;



            // Both the view model and its figureCodeContent field must be non-null before the
            // typed code is stored.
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
     * Copies etPassword's text into vm.passwordContent, which maps to observable slot 9 and bit
     * 0x200.
     */
    private InverseBindingListener etPasswordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.passwordContent.get()
            //         is vm.passwordContent.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPassword);
            // localize variables for thread safety
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.passwordContent
            androidx.databinding.ObservableField<java.lang.String> vmPasswordContent = null;
            // vm
            com.syrotro.office.home.vm.UserRegisterViewModel vm = mVm;
            // vm.passwordContent != null
            boolean vmPasswordContentJavaLangObjectNull = false;



            // The edit is lost when no view model or no passwordContent field is bound at that
            // moment.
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
     * Copies etSms's text into vm.smsCodeContent, which maps to observable slot 0 and bit 0x1.
     */
    private InverseBindingListener etSmsandroidTextAttrChanged = new InverseBindingListener() {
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
            com.syrotro.office.home.vm.UserRegisterViewModel vm = mVm;
            // vm.smsCodeContent
            androidx.databinding.ObservableField<java.lang.String> vmSmsCodeContent = null;



            // Reads mVm once into a local and null-checks it, then does the same for the field, so
            // a concurrent setVm(null) cannot cause a null dereference here.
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
    // Dirty flags
    private  long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root view tree and fills a 17-slot array using the view tags, the
     * include table and the id table declared above.
     */
    public DeskYozoUiLoginRegisterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    /**
     * The 10 passed to the base class is the number of observable slots (0 to 9) that
     * updateRegistration and onFieldChange use.
     */
    private DeskYozoUiLoginRegisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 10
            , (android.widget.TextView) bindings[11]
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[16]
            , (com.syrotro.office.desk.databinding.DeskLayoutYozoUiTitleBarBinding) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // Clearing the tags removes the markers mapBindings used to locate these views, so later
        // lookups by tag do not see them.
        this.btnVerifyCode.setTag(null);
        this.checkboxPrivacy.setTag(null);
        this.etAccount.setTag(null);
        this.etFigureCode.setTag(null);
        this.etPassword.setTag(null);
        this.etSms.setTag(null);
        this.ivFigureCode.setTag(null);
        this.llLogin.setTag(null);
        // The root and three views without ids have no fields in the base class, so this class
        // keeps its own references to them.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.tvRegisterPrivacy.setTag(null);
        this.tvRegisterService.setTag(null);
        // Links the root view to this binding, so the binding can later be retrieved from the
        // view.
        setRootTag(root);
        // listeners
        mCallback49 = new com.syrotro.office.desk.generated.callback.OnClickListener(this, 5);
        // Source ids: 1 tvRegisterPrivacy, 2 tvRegisterService, 3 ivFigureCode, 4 btnVerifyCode, 5
        // mboundView12, 6 mboundView13. The switch in _internalCallbackOnClick must use the same
        // numbers.
        mCallback47 = new com.syrotro.office.desk.generated.callback.OnClickListener(this, 3);
        mCallback50 = new com.syrotro.office.desk.generated.callback.OnClickListener(this, 6);
        mCallback48 = new com.syrotro.office.desk.generated.callback.OnClickListener(this, 4);
        mCallback45 = new com.syrotro.office.desk.generated.callback.OnClickListener(this, 1);
        mCallback46 = new com.syrotro.office.desk.generated.callback.OnClickListener(this, 2);
        // Schedules the first full pass. That pass installs the listeners and reads every view
        // model field.
        invalidateAll();
    }

    /**
     * Assigning 0x2000 instead of ORing it loses nothing, because every mask tested in
     * executeBindings (0x277f, each 0x24xx and 0x26xx, 0x2000, 0x3000) contains 0x2000.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2000L;
        }
        // The included title bar binding is invalidated too, so a full refresh covers both
        // layouts.
        titleBar.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if any local dirty bit is still set or the included title bar binding
     * has work of its own.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Returns false for any id other than vm, nav and titleBarListener, and in that case ignores
     * the value. A value of the wrong type for a known id fails with ClassCastException at the
     * cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.syrotro.office.home.vm.UserRegisterViewModel) variable);
        }
        else if (BR.nav == variableId) {
            setNav((com.syrotro.office.desk.ui.login.RegisterAccountActivity.Navigation) variable);
        }
        else if (BR.titleBarListener == variableId) {
            setTitleBarListener((com.syrotro.office.home.vm.TitleBar) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is stored before the dirty bit is set, so the next pass reads the new view model.
     * Bit 0x400 is in every view model mask, so a new model makes executeBindings reread and
     * re-register all nine of its fields. For example, 0x400 & 0x2401 is not zero, so etSms is
     * refreshed.
     */
    @Override
    public void setVm(@Nullable com.syrotro.office.home.vm.UserRegisterViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    /**
     * Bit 0x800 appears in no mask in executeBindings, so a new Navigation changes no view. It
     * only takes effect when a click reads mNav.
     */
    @Override
    public void setNav(@Nullable com.syrotro.office.desk.ui.login.RegisterAccountActivity.Navigation Nav) {
        this.mNav = Nav;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.nav);
        super.requestRebind();
    }
    /**
     * Bit 0x1000 is tested only by the 0x3000 mask, which passes the listener on to the included
     * title bar.
     */
    @Override
    public void setTitleBarListener(@Nullable com.syrotro.office.home.vm.TitleBar TitleBarListener) {
        this.mTitleBarListener = TitleBarListener;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.titleBarListener);
        super.requestRebind();
    }

    /**
     * The title bar gets the same lifecycle owner, so its LiveData bindings follow the same
     * lifecycle as this screen.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Maps each observable slot to a dirty bit: 0 smsCode 0x1, 1 figureCode 0x2, 2 drawable 0x4, 3
     * checked 0x8, 4 nextContent 0x10, 5 showInfoInput 0x20, 6 account 0x40, 7 title bar 0x80, 8
     * showCodeInput 0x100, 9 password 0x200. An unknown slot returns false and requests nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmSmsCodeContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmFigureCodeContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmDrawable((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 3 :
                return onChangeVmCheckedContent((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeVmNextContent((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeVmShowInfoInput((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeVmAccountContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeTitleBar((com.syrotro.office.desk.databinding.DeskLayoutYozoUiTitleBarBinding) object, fieldId);
            case 8 :
                return onChangeVmShowCodeInput((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeVmPasswordContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all, which ObservableField.set reports) marks the field
     * dirty. Returning true tells the base class to schedule a rebind, and any other property id
     * is ignored.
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
    private boolean onChangeVmFigureCodeContent(androidx.databinding.ObservableField<java.lang.String> VmFigureCodeContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 sends a new captcha image into ivFigureCode on the next pass.
     */
    private boolean onChangeVmDrawable(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> VmDrawable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCheckedContent(androidx.databinding.ObservableField<java.lang.Boolean> VmCheckedContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 refreshes mboundView12's text from vm.nextContent.
     */
    private boolean onChangeVmNextContent(androidx.databinding.ObservableField<java.lang.Integer> VmNextContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmShowInfoInput(androidx.databinding.ObservableField<java.lang.Boolean> VmShowInfoInput, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmAccountContent(androidx.databinding.ObservableField<java.lang.String> VmAccountContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Fires when the included title bar binding itself reports a change, and records it as bit
     * 0x80.
     */
    private boolean onChangeTitleBar(com.syrotro.office.desk.databinding.DeskLayoutYozoUiTitleBarBinding TitleBar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmShowCodeInput(androidx.databinding.ObservableField<java.lang.Boolean> VmShowCodeInput, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPasswordContent(androidx.databinding.ObservableField<java.lang.String> VmPasswordContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reads the view model's fields only for the dirty groups, registers listeners on whichever
     * field objects are current, then writes the views. The included title bar runs last.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a change that arrives during this
        // pass sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // vm.figureCodeContent
        androidx.databinding.ObservableField<java.lang.String> vmFigureCodeContent = null;
        // vm.drawable.get()
        android.graphics.drawable.Drawable vmDrawableGet = null;
        // vm.accountContent
        androidx.databinding.ObservableField<java.lang.String> vmAccountContent = null;
        // vm.drawable
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> vmDrawable = null;
        // vm
        com.syrotro.office.home.vm.UserRegisterViewModel vm = mVm;
        // vm.checkedContent
        androidx.databinding.ObservableField<java.lang.Boolean> vmCheckedContent = null;
        // vm.nextContent
        androidx.databinding.ObservableField<java.lang.Integer> vmNextContent = null;
        // vm.smsCodeContent
        androidx.databinding.ObservableField<java.lang.String> vmSmsCodeContent = null;
        // vm.showCodeInput
        androidx.databinding.ObservableField<java.lang.Boolean> vmShowCodeInput = null;
        // vm.checkedContent.get()
        java.lang.Boolean vmCheckedContentGet = null;
        // titleBarListener
        com.syrotro.office.home.vm.TitleBar titleBarListener = mTitleBarListener;
        // vm.showCodeInput.get()
        java.lang.Boolean vmShowCodeInputGet = null;
        // safeUnbox(vm.showCodeInput.get())
        boolean vmShowCodeInputGet1 = false;
        // vm.nextContent.get()
        java.lang.Integer vmNextContentGet = null;
        // vm.smsCodeContent.get()
        java.lang.String vmSmsCodeContentGet = null;
        // vm.passwordContent.get()
        java.lang.String vmPasswordContentGet = null;
        // vm.accountContent.get()
        java.lang.String vmAccountContentGet = null;
        // vm.figureCodeContent.get()
        java.lang.String vmFigureCodeContentGet = null;
        // vm.passwordContent
        androidx.databinding.ObservableField<java.lang.String> vmPasswordContent = null;
        // vm.showInfoInput.get()
        java.lang.Boolean vmShowInfoInputGet = null;
        // safeUnbox(vm.showInfoInput.get())
        boolean vmShowInfoInputGet1 = false;
        // vm.showInfoInput
        androidx.databinding.ObservableField<java.lang.Boolean> vmShowInfoInput = null;
        // Both visibility values stay 0 (View.VISIBLE) unless their group is dirty, but they are
        // applied only under that same mask, so the default is never written.
        int vmShowInfoInputViewVISIBLEViewGONE = 0;
        int vmShowCodeInputViewVISIBLEViewGONE = 0;

        // 0x277f covers every view model field bit, the view model bit 0x400 and the full refresh
        // bit 0x2000. Only the nav, titleBarListener and title bar bits lie outside it, so setNav
        // alone (0x800) skips this whole block.
        if ((dirtyFlags & 0x277fL) != 0) {


            // Each group follows one pattern: fetch the field from vm, register it on its slot,
            // then read its value. With vm null, each value stays null.
            if ((dirtyFlags & 0x2401L) != 0) {

                    if (vm != null) {
                        // read vm.smsCodeContent
                        vmSmsCodeContent = vm.smsCodeContent;
                    }
                    // Registering a null field drops the listener on the previously observed
                    // object, so a replaced or cleared view model stops driving this layout.
                    updateRegistration(0, vmSmsCodeContent);


                    if (vmSmsCodeContent != null) {
                        // read vm.smsCodeContent.get()
                        vmSmsCodeContentGet = vmSmsCodeContent.get();
                    }
            }
            // 0x2402 = full refresh, new view model, or figureCodeContent changed.
            if ((dirtyFlags & 0x2402L) != 0) {

                    if (vm != null) {
                        // read vm.figureCodeContent
                        vmFigureCodeContent = vm.figureCodeContent;
                    }
                    updateRegistration(1, vmFigureCodeContent);


                    if (vmFigureCodeContent != null) {
                        // read vm.figureCodeContent.get()
                        vmFigureCodeContentGet = vmFigureCodeContent.get();
                    }
            }
            // The drawable group feeds ivFigureCode, which loadCaptcha (click id 3) is invoked
            // from.
            if ((dirtyFlags & 0x2404L) != 0) {

                    if (vm != null) {
                        // read vm.drawable
                        vmDrawable = vm.drawable;
                    }
                    updateRegistration(2, vmDrawable);


                    if (vmDrawable != null) {
                        // read vm.drawable.get()
                        vmDrawableGet = vmDrawable.get();
                    }
            }
            // The checked state is read as a Boolean here and unboxed only when applied, where
            // null becomes false.
            if ((dirtyFlags & 0x2408L) != 0) {

                    if (vm != null) {
                        // read vm.checkedContent
                        vmCheckedContent = vm.checkedContent;
                    }
                    updateRegistration(3, vmCheckedContent);


                    if (vmCheckedContent != null) {
                        // read vm.checkedContent.get()
                        vmCheckedContentGet = vmCheckedContent.get();
                    }
            }
            if ((dirtyFlags & 0x2410L) != 0) {

                    if (vm != null) {
                        // read vm.nextContent
                        vmNextContent = vm.nextContent;
                    }
                    updateRegistration(4, vmNextContent);


                    if (vmNextContent != null) {
                        // read vm.nextContent.get()
                        vmNextContentGet = vmNextContent.get();
                    }
            }
            // safeUnbox turns a null Boolean, whether from a missing view model or an unset field,
            // into false, which hides llLogin with View.GONE.
            if ((dirtyFlags & 0x2420L) != 0) {

                    if (vm != null) {
                        // read vm.showInfoInput
                        vmShowInfoInput = vm.showInfoInput;
                    }
                    updateRegistration(5, vmShowInfoInput);


                    if (vmShowInfoInput != null) {
                        // read vm.showInfoInput.get()
                        vmShowInfoInputGet = vmShowInfoInput.get();
                    }


                    // read safeUnbox(vm.showInfoInput.get())
                    vmShowInfoInputGet1 = androidx.databinding.ViewDataBinding.safeUnbox(vmShowInfoInputGet);
                // Marks which visibility branch was taken, but only in the local copy, because
                // mDirtyFlags was already cleared at the start of the pass.
                if((dirtyFlags & 0x2420L) != 0) {
                    if(vmShowInfoInputGet1) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                    // read safeUnbox(vm.showInfoInput.get()) ? View.VISIBLE : View.GONE
                    vmShowInfoInputViewVISIBLEViewGONE = ((vmShowInfoInputGet1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x2440 = full refresh, new view model, or accountContent changed.
            if ((dirtyFlags & 0x2440L) != 0) {

                    if (vm != null) {
                        // read vm.accountContent
                        vmAccountContent = vm.accountContent;
                    }
                    updateRegistration(6, vmAccountContent);


                    if (vmAccountContent != null) {
                        // read vm.accountContent.get()
                        vmAccountContentGet = vmAccountContent.get();
                    }
            }
            // showCodeInput is slot 8 and bit 0x100, so its mask is 0x2500, not 0x2480. The 0x80
            // bit belongs to the title bar.
            if ((dirtyFlags & 0x2500L) != 0) {

                    if (vm != null) {
                        // read vm.showCodeInput
                        vmShowCodeInput = vm.showCodeInput;
                    }
                    updateRegistration(8, vmShowCodeInput);


                    if (vmShowCodeInput != null) {
                        // read vm.showCodeInput.get()
                        vmShowCodeInputGet = vmShowCodeInput.get();
                    }


                    // read safeUnbox(vm.showCodeInput.get())
                    vmShowCodeInputGet1 = androidx.databinding.ViewDataBinding.safeUnbox(vmShowCodeInputGet);
                // Same local branch marking as for showInfoInput, using bits 0x20000 and 0x10000.
                if((dirtyFlags & 0x2500L) != 0) {
                    if(vmShowCodeInputGet1) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }


                    // read safeUnbox(vm.showCodeInput.get()) ? View.VISIBLE : View.GONE
                    vmShowCodeInputViewVISIBLEViewGONE = ((vmShowCodeInputGet1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x2600 = full refresh, new view model, or passwordContent changed.
            if ((dirtyFlags & 0x2600L) != 0) {

                    if (vm != null) {
                        // read vm.passwordContent
                        vmPasswordContent = vm.passwordContent;
                    }
                    updateRegistration(9, vmPasswordContent);


                    if (vmPasswordContent != null) {
                        // read vm.passwordContent.get()
                        vmPasswordContentGet = vmPasswordContent.get();
                    }
            }
        }

        // Listeners are installed only on a full refresh. Since they read mVm when they fire, they
        // need no reinstalling when the view model changes.
        if ((dirtyFlags & 0x2000L) != 0) {

            // Clicks are wired through ViewThrottleBindingAdapter. btnVerifyCode uses source id 4,
            // which calls nav.getVerifyCode.
            ViewThrottleBindingAdapter.setViewOnClick(this.btnVerifyCode, mCallback48);
            // Passing a null OnCheckedChangeListener leaves only the inverse listener, which
            // pushes each toggle into vm.checkedContent.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkboxPrivacy, (android.widget.CompoundButton.OnCheckedChangeListener)null, checkboxPrivacyandroidCheckedAttrChanged);
            // Only the after-change inverse listener is attached. The three null callbacks mean no
            // other text hooks run.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etAccount, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etAccountandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etFigureCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etFigureCodeandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPasswordandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etSms, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etSmsandroidTextAttrChanged);
            // Tapping the captcha image sends source id 3, which reloads it through
            // vm.loadCaptcha.
            ViewThrottleBindingAdapter.setViewOnClick(this.ivFigureCode, mCallback47);
            ViewThrottleBindingAdapter.setViewOnClick(this.mboundView12, mCallback49);
            ViewThrottleBindingAdapter.setViewOnClick(this.mboundView13, mCallback50);
            // The privacy and service text views use ids 1 and 2, which open the matching
            // statements through nav.
            ViewThrottleBindingAdapter.setViewOnClick(this.tvRegisterPrivacy, mCallback45);
            ViewThrottleBindingAdapter.setViewOnClick(this.tvRegisterService, mCallback46);
        }
        // A null checkedContent value unboxes to false, so the checkbox is cleared when no view
        // model is bound.
        if ((dirtyFlags & 0x2408L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkboxPrivacy, androidx.databinding.ViewDataBinding.safeUnbox(vmCheckedContentGet));
        }
        // Views are written only after all reads are done, each under the same mask that chose
        // whether its value was read.
        if ((dirtyFlags & 0x2440L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etAccount, vmAccountContentGet);
        }
        if ((dirtyFlags & 0x2402L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etFigureCode, vmFigureCodeContentGet);
        }
        if ((dirtyFlags & 0x2600L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPassword, vmPasswordContentGet);
        }
        if ((dirtyFlags & 0x2401L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etSms, vmSmsCodeContentGet);
        }
        // With no view model or no drawable, a null image is set, which clears ivFigureCode.
        if ((dirtyFlags & 0x2404L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivFigureCode, vmDrawableGet);
        }
        // The GONE or VISIBLE result computed above is applied to the login input block.
        if ((dirtyFlags & 0x2420L) != 0) {

            this.llLogin.setVisibility(vmShowInfoInputViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x2410L) != 0) {

            // nextContent holds a string resource id
            this.mboundView12.setText(androidx.databinding.ViewDataBinding.safeUnbox(vmNextContentGet));
        }
        if ((dirtyFlags & 0x2500L) != 0) {

            this.mboundView7.setVisibility(vmShowCodeInputViewVISIBLEViewGONE);
        }
        // 0x3000 = full refresh or a new titleBarListener. The listener is forwarded, and the
        // title bar binding handles its own rebind.
        if ((dirtyFlags & 0x3000L) != 0) {

            this.titleBar.setTitleBarListener(titleBarListener);
        }
        // Runs the included binding's pending work in the same pass, after this layout's views are
        // updated.
        executeBindingsOn(titleBar);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // nav != null
        boolean navJavaLangObjectNull = false;
        // vm
        com.syrotro.office.home.vm.UserRegisterViewModel vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // nav
        com.syrotro.office.desk.ui.login.RegisterAccountActivity.Navigation nav = mNav;



        // Routes each click by source id to its target. A click that arrives while the needed vm
        // or nav is null does nothing. Ids 3 and 5 go to the view model and the other four to the
        // navigation object.
        switch(sourceId) {
            // Id 5 comes from mboundView12, whose label comes from nextContent.
            case 5: {
                // vm.confirm()

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.confirm();
                }
                break;
            }
            // Id 3 comes from ivFigureCode.
            case 3: {
                // vm.loadCaptcha()

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.loadCaptcha();
                }
                break;
            }
            // Id 6 comes from mboundView13.
            case 6: {
                // nav.loginPage()

                navJavaLangObjectNull = (nav) != (null);
                if (navJavaLangObjectNull) {


                    nav.loginPage();
                }
                break;
            }
            // Id 4 comes from btnVerifyCode.
            case 4: {
                // nav.getVerifyCode()

                navJavaLangObjectNull = (nav) != (null);
                if (navJavaLangObjectNull) {


                    nav.getVerifyCode();
                }
                break;
            }
            // Id 1 comes from tvRegisterPrivacy.
            case 1: {
                // nav.privacyStatement()

                navJavaLangObjectNull = (nav) != (null);
                if (navJavaLangObjectNull) {


                    nav.privacyStatement();
                }
                break;
            }
            // Id 2 comes from tvRegisterService.
            case 2: {
                // nav.serviceStatement()

                navJavaLangObjectNull = (nav) != (null);
                if (navJavaLangObjectNull) {


                    nav.serviceStatement();
                }
                break;
            }
        }
    }

}
