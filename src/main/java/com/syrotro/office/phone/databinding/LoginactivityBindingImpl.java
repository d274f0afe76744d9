/*
 * Implements the login layout binding: the constructor maps the view tree into 21 slots, keeps the
 * views it needs, creates seven click callbacks and marks everything for a first bind. State is
 * shared through `mDirtyFlags`, a bit set that `setVm`, `setClick`, `invalidateAll` and
 * observable-field changes set under a lock, and that `executeBindings` snapshots and clears. On
 * each pass `executeBindings` re-reads only the view model fields whose bits are set, moves its
 * observers to the current field objects, pushes values into the views, and then runs the included
 * layout's bindings. Three edit fields are two-way: user edits flow back into the view model
 * through inverse listeners, and view model changes flow out through `setText`. Every click is
 * routed through `_internalCallbackOnClick` to the current click proxy.
 */
package com.syrotro.office.phone.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syrotro.office.phone.BR;
import com.syrotro.office.phone.R;

public class LoginactivityBindingImpl extends LoginactivityBinding implements com.syrotro.office.phone.generated.callback.OnClickListener.Listener {

    /**
     * Slot 2 of the bindings array (the `mboundView2` layout) hosts one include,
     * `phone_login_bottom`, whose binding is stored in slot 13.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(2, 
            new String[] {"phone_login_bottom"},
            new int[] {13},
            new int[] {R.layout.phone_login_bottom});
        // Views that have ids but no binding expressions are put in slots 14 to 20; they are only
        // exposed as fields and get no listeners or values here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_title_container, 14);
        sViewsWithIds.put(R.id.ll_et_account, 15);
        sViewsWithIds.put(R.id.iv_line1, 16);
        sViewsWithIds.put(R.id.ll_et_figure_code, 17);
        sViewsWithIds.put(R.id.ll_sms_code, 18);
        sViewsWithIds.put(R.id.ll_et_pwd, 19);
        sViewsWithIds.put(R.id.btn_login_wechat, 20);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Clicking this text calls `cancel` on the click proxy via callback id 1.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * Slot 11 and slot 12 layouts act as buttons: ids 6 and 7 call `loginByWeiXin` and
     * `loginByDingDing`.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView11;
    @NonNull
    private final android.widget.LinearLayout mboundView12;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    /**
     * Clicking this text calls `loginByPassword` via callback id 4.
     */
    @NonNull
    private final android.widget.TextView mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback39;
    @Nullable
    private final android.view.View.OnClickListener mCallback43;
    @Nullable
    private final android.view.View.OnClickListener mCallback42;
    @Nullable
    private final android.view.View.OnClickListener mCallback44;
    @Nullable
    private final android.view.View.OnClickListener mCallback40;
    @Nullable
    private final android.view.View.OnClickListener mCallback38;
    @Nullable
    private final android.view.View.OnClickListener mCallback41;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etAccountandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back into vm.accountContent
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etAccount);
            // Copies `mVm` into a local so the null check and the write use the same view model
            // even if `setVm` runs meanwhile; with no view model or a null field the edit is not
            // stored.
            com.syrotro.office.home.vm.LoginUseMsgViewModel vm = mVm;
            if (vm != null) {
                androidx.databinding.ObservableField<java.lang.String> vmAccountContent = vm.accountContent;
                if (vmAccountContent != null) {
                    vmAccountContent.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same write-back as the account listener, for the figure-code field; a null view model or
     * null field drops the text.
     */
    private androidx.databinding.InverseBindingListener etFigureCodeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back into vm.figureCodeContent
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etFigureCode);
            com.syrotro.office.home.vm.LoginUseMsgViewModel vm = mVm;
            if (vm != null) {
                androidx.databinding.ObservableField<java.lang.String> vmFigureCodeContent = vm.figureCodeContent;
                if (vmFigureCodeContent != null) {
                    vmFigureCodeContent.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same write-back for the SMS code field; the stored value is whatever `getTextString` returns
     * for the current text.
     */
    private androidx.databinding.InverseBindingListener etSmsandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back into vm.smsCodeContent
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etSms);
            com.syrotro.office.home.vm.LoginUseMsgViewModel vm = mVm;
            if (vm != null) {
                androidx.databinding.ObservableField<java.lang.String> vmSmsCodeContent = vm.smsCodeContent;
                if (vmSmsCodeContent != null) {
                    vmSmsCodeContent.set(callbackArg_0);
                }
            }
        }
    };

    public LoginactivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // `mapBindings` walks the root and fills a 21-slot array, using the include and id tables
        // above to place views that lack binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private LoginactivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable slots, matching cases 0 to 5 of `onFieldChange`; each cast
        // relies on the slot layout set up by `mapBindings`, e.g. `btnLogin` is slot 10 and
        // `btnLoginWechat` is slot 20.
        super(bindingComponent, root, 6
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[20]
            , (android.widget.Button) bindings[8]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[7]
            , (com.syrotro.office.phone.databinding.PhoneLoginBottomBinding) bindings[13]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[14]
            );
        // Clears the tags that `mapBindings` used to locate these views, so the tags are free for
        // other uses.
        this.btnLogin.setTag(null);
        this.btnVerifycode.setTag(null);
        this.etAccount.setTag(null);
        this.etFigureCode.setTag(null);
        this.etSms.setTag(null);
        this.ivFigureCode.setTag(null);
        this.llImgCode.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        // Tags the root with this binding so `bind` and `getBinding` on the same view can find it.
        setRootTag(root);
        // listeners
        mCallback39 = new com.syrotro.office.phone.generated.callback.OnClickListener(this, 2);
        mCallback43 = new com.syrotro.office.phone.generated.callback.OnClickListener(this, 6);
        mCallback42 = new com.syrotro.office.phone.generated.callback.OnClickListener(this, 5);
        mCallback44 = new com.syrotro.office.phone.generated.callback.OnClickListener(this, 7);
        mCallback40 = new com.syrotro.office.phone.generated.callback.OnClickListener(this, 3);
        mCallback38 = new com.syrotro.office.phone.generated.callback.OnClickListener(this, 1);
        mCallback41 = new com.syrotro.office.phone.generated.callback.OnClickListener(this, 4);
        // Runs last so that all views and callbacks are set before the first pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: it replaces the all-ones start value with flag 8, which is
                // in every mask tested in `executeBindings`, so the next pass re-reads all view
                // model fields and attaches the listeners.
                mDirtyFlags = 0x100L;
        }
        // Propagates the full refresh to the included binding, whose own bindings are run at the
        // end of `executeBindings`.
        includeLoginbottom.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work means either a dirty bit here or unbound changes in the included layout.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any variable id other than `vm` or `click`, letting callers know this
        // layout does not use that variable.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.syrotro.office.home.vm.LoginUseMsgViewModel) variable);
        }
        else if (BR.click == variableId) {
            setClick((com.syrotro.office.phone.ui.login.LoginActivity.ClickProxyLogin) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.syrotro.office.home.vm.LoginUseMsgViewModel Vm) {
        // Flag 0x40 is part of every view-model mask (0x141, 0x142, 0x148, 0x150, 0x160), so a new
        // view model causes all five fields to be re-read and re-registered.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable com.syrotro.office.phone.ui.login.LoginActivity.ClickProxyLogin Click) {
        // Flag 0x80 is tested by no mask in `executeBindings`; a new proxy takes effect because
        // `_internalCallbackOnClick` reads `mClick` at each click.
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same lifecycle owner so both bindings observe the same
        // lifecycle.
        includeLoginbottom.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // `localFieldId` is the slot passed to `updateRegistration`; each handler returns true
        // only when it marked a bit, which tells the base class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmSmsCodeContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmImgCodeLayoutVisibility((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeIncludeLoginbottom((com.syrotro.office.phone.databinding.PhoneLoginBottomBinding) object, fieldId);
            case 3 :
                return onChangeVmFigureCodeContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmDrawable((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 5 :
                return onChangeVmAccountContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmSmsCodeContent(androidx.databinding.ObservableField<java.lang.String> VmSmsCodeContent, int fieldId) {
        // Only `BR._all` is treated as a change; any other property id is ignored and returns
        // false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmImgCodeLayoutVisibility(androidx.databinding.ObservableBoolean VmImgCodeLayoutVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeLoginbottom(com.syrotro.office.phone.databinding.PhoneLoginBottomBinding IncludeLoginbottom, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmFigureCodeContent(androidx.databinding.ObservableField<java.lang.String> VmFigureCodeContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmDrawable(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> VmDrawable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmAccountContent(androidx.databinding.ObservableField<java.lang.String> VmAccountContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and reset happen under the lock, so a change arriving during this pass sets
        // fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmSmsCodeContentGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmSmsCodeContent = null;
        int vmImgCodeLayoutVisibilityGetVmImgCodeLayoutVisibilityInt8Vi = 0;
        androidx.databinding.ObservableBoolean vmImgCodeLayoutVisibility = null;
        boolean vmImgCodeLayoutVisibilityGet = false;
        com.syrotro.office.home.vm.LoginUseMsgViewModel vm = mVm;
        java.lang.String vmFigureCodeContentGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmFigureCodeContent = null;
        android.graphics.drawable.Drawable vmDrawableGet = null;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> vmDrawable = null;
        java.lang.String vmAccountContentGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmAccountContent = null;
        com.syrotro.office.phone.ui.login.LoginActivity.ClickProxyLogin click = mClick;

        // 0x17b is the union of the five view-model masks; if only the click bit is set, the whole
        // read block is skipped.
        if ((dirtyFlags & 0x17bL) != 0) {


            if ((dirtyFlags & 0x141L) != 0) {

                    if (vm != null) {
                        // read vm.smsCodeContent
                        vmSmsCodeContent = vm.smsCodeContent;
                    }
                    // Moves slot 0's observer to the current field object, or drops it when the
                    // view model or field is null; after `setVm(newVm)`, bit 0x40 matches 0x141
                    // and the observer moves to `newVm.smsCodeContent`.
                    updateRegistration(0, vmSmsCodeContent);


                    if (vmSmsCodeContent != null) {
                        // read vm.smsCodeContent.get()
                        vmSmsCodeContentGet = vmSmsCodeContent.get();
                    }
            }
            // A null view model or null field leaves `vmImgCodeLayoutVisibilityGet` false, so the
            // image-code layout becomes GONE; only a true value shows it.
            if ((dirtyFlags & 0x142L) != 0) {

                    if (vm != null) {
                        // read vm.imgCodeLayoutVisibility
                        vmImgCodeLayoutVisibility = vm.imgCodeLayoutVisibility;
                    }
                    updateRegistration(1, vmImgCodeLayoutVisibility);


                    if (vmImgCodeLayoutVisibility != null) {
                        // read vm.imgCodeLayoutVisibility.get()
                        vmImgCodeLayoutVisibilityGet = vmImgCodeLayoutVisibility.get();
                    }
                if((dirtyFlags & 0x142L) != 0) {
                    if(vmImgCodeLayoutVisibilityGet) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read (vm.imgCodeLayoutVisibility.get()) ? (View.VISIBLE) : (View.GONE)
                    vmImgCodeLayoutVisibilityGetVmImgCodeLayoutVisibilityInt8Vi = ((vmImgCodeLayoutVisibilityGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Same pattern for slot 3: re-register on the current figure-code field and read its
            // text, or leave null.
            if ((dirtyFlags & 0x148L) != 0) {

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
            // Slot 4 tracks the drawable field; a null view model or field yields a null drawable.
            if ((dirtyFlags & 0x150L) != 0) {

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
            // Slot 5 tracks the account field; its text feeds `etAccount` below.
            if ((dirtyFlags & 0x160L) != 0) {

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
        }
        // batch finished
        if ((dirtyFlags & 0x100L) != 0) {

            // Runs only on flag 8, i.e. the first pass and after `invalidateAll`; these listeners
            // depend on neither variable, so later passes leave them in place.
            com.syrotro.architecture.binding.ViewThrottleBindingAdapter.setViewOnClick(this.btnLogin, mCallback42);
            com.syrotro.architecture.binding.ViewThrottleBindingAdapter.setViewOnClick(this.btnVerifycode, mCallback40);
            // The inverse listener is the last argument, so it fires after each text change; its
            // write marks bit 0x20, and the resulting `setText` leaves an unchanged text alone,
            // which stops a feedback loop.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etAccount, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etAccountandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etFigureCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etFigureCodeandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etSms, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etSmsandroidTextAttrChanged);
            com.syrotro.architecture.binding.ViewThrottleBindingAdapter.setViewOnClick(this.ivFigureCode, mCallback39);
            com.syrotro.architecture.binding.ViewThrottleBindingAdapter.setViewOnClick(this.mboundView1, mCallback38);
            com.syrotro.architecture.binding.ViewThrottleBindingAdapter.setViewOnClick(this.mboundView11, mCallback43);
            com.syrotro.architecture.binding.ViewThrottleBindingAdapter.setViewOnClick(this.mboundView12, mCallback44);
            com.syrotro.architecture.binding.ViewThrottleBindingAdapter.setViewOnClick(this.mboundView9, mCallback41);
        }
        if ((dirtyFlags & 0x160L) != 0) {

            // A null account value clears the field; this runs on the account bit, a new view
            // model or a full refresh.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etAccount, vmAccountContentGet);
        }
        if ((dirtyFlags & 0x148L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etFigureCode, vmFigureCodeContentGet);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etSms, vmSmsCodeContentGet);
        }
        if ((dirtyFlags & 0x150L) != 0) {

            // A null drawable clears the image shown in `ivFigureCode`.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivFigureCode, vmDrawableGet);
        }
        if ((dirtyFlags & 0x142L) != 0) {

            // The value is VISIBLE or GONE only, never INVISIBLE, so a hidden layout takes no
            // space.
            this.llImgCode.setVisibility(vmImgCodeLayoutVisibilityGetVmImgCodeLayoutVisibilityInt8Vi);
        }
        // Runs the included layout's pending bindings after this layout's own, on every pass.
        executeBindingsOn(includeLoginbottom);
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads the proxy at click time, so the current `mClick` handles the click, not the one
        // present when listeners were attached.
        final com.syrotro.office.phone.ui.login.LoginActivity.ClickProxyLogin viewModel = mClick;
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // With no click proxy set, every click is ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // Ids come from the constructor: 1 `mboundView1`, 2 `ivFigureCode`, 3 `btnVerifycode`,
            // 4 `mboundView9`, 5 `btnLogin`, 6 `mboundView11`, 7 `mboundView12`; any other id does
            // nothing.
            switch(sourceId) {
                case 1: {
                    viewModel.cancel();
                    break;
                }
                case 2: {
                    viewModel.loadCaptcha();
                    break;
                }
                case 3: {
                    viewModel.getVerifyCode();
                    break;
                }
                case 4: {
                    viewModel.loginByPassword();
                    break;
                }
                case 5: {
                    viewModel.login();
                    break;
                }
                case 6: {
                    viewModel.loginByWeiXin();
                    break;
                }
                case 7: {
                    viewModel.loginByDingDing();
                    break;
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): vm.smsCodeContent
        flag 1 (0x2L): vm.imgCodeLayoutVisibility
        flag 2 (0x4L): includeLoginbottom
        flag 3 (0x8L): vm.figureCodeContent
        flag 4 (0x10L): vm.drawable
        flag 5 (0x20L): vm.accountContent
        flag 6 (0x40L): vm
        flag 7 (0x80L): click
        flag 8 (0x100L): null
        flag 9 (0x200L): vm.imgCodeLayoutVisibility.get() ? View.VISIBLE : View.GONE
        flag 10 (0x400L): vm.imgCodeLayoutVisibility.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
