/*
 * Binds the password-login screen's views to a LoginUsePwdViewModel and a click proxy. It keeps
 * four edit texts in two-way sync with string fields, shows or hides two layouts from boolean
 * fields, sets an image from a drawable field, and routes six clicks. Setters and field-change
 * callbacks set bits in mDirtyFlags and request a rebind. executeBindings takes a snapshot of
 * those bits, clears them, re-reads only the view-model fields whose bits are set and re-registers
 * for their changes, then pushes the values into the views. Typed text flows back through the
 * inverse listeners into the matching ObservableField, and the included bottom binding is
 * invalidated, checked and executed together with this one.
 */
package com.syrotro.office.phone.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.syrotro.architecture.binding.ViewThrottleBindingAdapter;
import com.syrotro.office.phone.BR;
import com.syrotro.office.phone.R;

public class PhoneLoginPwdBindingImpl extends PhoneLoginPwdBinding implements com.syrotro.office.phone.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The size 23 matches the slot count passed to mapBindings. The include at index 2 (the
        // LinearLayout mboundView2) puts the phone_login_bottom binding in slot 14, and the
        // constructor casts that slot to PhoneLoginBottomBinding.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(23);
        sIncludes.setIncludes(2, new String[]{"phone_login_bottom"},
                new int[]{14},
                new int[]{R.layout.phone_login_bottom});
        // Views that have ids but no binding expressions get fixed slots 15 to 22, so mapBindings
        // can hand them to the constructor. For example, R.id.btn_login_wechat lands in
        // bindings[22] and is passed as the second Button.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_title_container, 15);
        sViewsWithIds.put(R.id.ll_et_account, 16);
        sViewsWithIds.put(R.id.iv_line1, 17);
        sViewsWithIds.put(R.id.ll_et_pwd_show, 18);
        sViewsWithIds.put(R.id.iv_line2, 19);
        sViewsWithIds.put(R.id.ll_et_figure_code, 20);
        sViewsWithIds.put(R.id.ll_et_pwd, 21);
        sViewsWithIds.put(R.id.btn_login_wechat, 22);
    }

    /**
     * These views are reached only through their slot index (0, 1, 11, 12 and 2) and are kept for
     * setting tags, click handlers or visibility.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    /**
     * Each callback wraps this binding with a source id: mCallback26 to mCallback31 carry ids 1 to
     * 6 in order. _internalCallbackOnClick switches on that id, so the two lists must stay paired.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback27;
    @Nullable
    private final android.view.View.OnClickListener mCallback30;
    @Nullable
    private final android.view.View.OnClickListener mCallback28;
    @Nullable
    private final android.view.View.OnClickListener mCallback31;
    @Nullable
    private final android.view.View.OnClickListener mCallback26;
    @Nullable
    private final android.view.View.OnClickListener mCallback29;
    /**
     * Copies the current etAccount text into vm.accountContent. It reads mVm when it runs, not
     * when it was created, so it follows later setVm calls. If vm or its field is null, the typed
     * text is not stored anywhere.
     */
    private InverseBindingListener etAccountandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.accountContent
            java.lang.String vmAccountContent = null;
            // vm
            com.syrotro.office.home.vm.LoginUsePwdViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.accountContent
            androidx.databinding.ObservableField<java.lang.String> vmAccountContentGet = null;
            // vm.accountContent != null
            boolean vmAccountContentJavaLangObjectNull = false;


            vmAccountContent = TextViewBindingAdapter.getTextString(etAccount);

            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmAccountContentGet = vm.accountContent;

                vmAccountContentJavaLangObjectNull = (vmAccountContentGet) != (null);
                if (vmAccountContentJavaLangObjectNull) {




                    // Setting the field notifies its observers. Because executeBindings registered
                    // field 6, that notification sets flag 0x40 through onChangeVmAccountContent
                    // and schedules a rebind that writes the same text back through setText.
                    vmAccountContentGet.set(((java.lang.String) (vmAccountContent)));
                }
            }
        }
    };
    /**
     * Same as the account listener, but moves etFigureCode text into vm.figureCodeContent, whose
     * change sets flag 0x10.
     */
    private InverseBindingListener etFigureCodeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.figureCodeContent
            java.lang.String vmFigureCodeContent = null;
            // vm
            com.syrotro.office.home.vm.LoginUsePwdViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.figureCodeContent
            androidx.databinding.ObservableField<java.lang.String> vmFigureCodeContentGet = null;
            // vm.figureCodeContent != null
            boolean vmFigureCodeContentJavaLangObjectNull = false;


            vmFigureCodeContent = TextViewBindingAdapter.getTextString(etFigureCode);

            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmFigureCodeContentGet = vm.figureCodeContent;

                vmFigureCodeContentJavaLangObjectNull = (vmFigureCodeContentGet) != (null);
                if (vmFigureCodeContentJavaLangObjectNull) {




                    vmFigureCodeContentGet.set(((java.lang.String) (vmFigureCodeContent)));
                }
            }
        }
    };
    /**
     * Moves etPwd text into vm.passwordContent. A change to that field sets flag 0x80 and leads to
     * setText on etPwd in the next pass.
     */
    private InverseBindingListener etPwdandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.passwordContent
            java.lang.String vmPasswordContent = null;
            // vm
            com.syrotro.office.home.vm.LoginUsePwdViewModel vm = mVm;
            // vm.passwordContent
            androidx.databinding.ObservableField<java.lang.String> vmPasswordContentGet = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.passwordContent != null
            boolean vmPasswordContentJavaLangObjectNull = false;


            vmPasswordContent = TextViewBindingAdapter.getTextString(etPwd);

            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmPasswordContentGet = vm.passwordContent;

                vmPasswordContentJavaLangObjectNull = (vmPasswordContentGet) != (null);
                if (vmPasswordContentJavaLangObjectNull) {




                    vmPasswordContentGet.set(((java.lang.String) (vmPasswordContent)));
                }
            }
        }
    };
    /**
     * Moves etSms text into vm.smsCodeContent. A change to that field sets flag 0x1 through local
     * field 0.
     */
    private InverseBindingListener etSmsandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.smsCodeContent
            java.lang.String vmSmsCodeContent = null;
            // vm
            com.syrotro.office.home.vm.LoginUsePwdViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.smsCodeContent
            androidx.databinding.ObservableField<java.lang.String> vmSmsCodeContentGet = null;
            // vm.smsCodeContent != null
            boolean vmSmsCodeContentJavaLangObjectNull = false;


            vmSmsCodeContent = TextViewBindingAdapter.getTextString(etSms);

            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmSmsCodeContentGet = vm.smsCodeContent;

                vmSmsCodeContentJavaLangObjectNull = (vmSmsCodeContentGet) != (null);
                if (vmSmsCodeContentJavaLangObjectNull) {




                    vmSmsCodeContentGet.set(((java.lang.String) (vmSmsCodeContent)));
                }
            }
        }
    };

    /**
     * mapBindings walks the inflated tree and fills a 23-element array indexed by the slots in
     * sIncludes, sViewsWithIds and the tagged bound views.
     */
    public PhoneLoginPwdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    private PhoneLoginPwdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of observable slots this binding tracks, ids 0 to 7 in
        // onFieldChange. The casts below must follow the slot order of the layout.
        super(bindingComponent, root, 8
                , (Button) bindings[13]
                , (Button) bindings[22]
                , (Button) bindings[10]
                , (EditText) bindings[3]
                , (EditText) bindings[6]
                , (EditText) bindings[4]
                , (EditText) bindings[9]
                , (com.syrotro.office.phone.databinding.PhoneLoginBottomBinding) bindings[14]
                , (ImageView) bindings[7]
                , (ImageView) bindings[17]
                , (ImageView) bindings[19]
                , (LinearLayout) bindings[16]
                , (LinearLayout) bindings[20]
                , (LinearLayout) bindings[21]
                , (LinearLayout) bindings[18]
                , (RelativeLayout) bindings[5]
                , (LinearLayout) bindings[8]
                , (LinearLayout) bindings[15]
        );
        // The bound views carry tags used to find them during mapping. Once the references are
        // held, those tags are reset to null.
        this.btnLogin.setTag(null);
        this.btnVerifycode.setTag(null);
        this.etAccount.setTag(null);
        this.etFigureCode.setTag(null);
        this.etPwd.setTag(null);
        this.etSms.setTag(null);
        this.ivFigureCode.setTag(null);
        this.llImgCode.setTag(null);
        this.llSmsCode.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        // Links the root view to this binding so the binding can be looked up from the view later.
        setRootTag(root);
        // listeners
        mCallback27 = new com.syrotro.office.phone.generated.callback.OnClickListener(this, 2);
        mCallback30 = new com.syrotro.office.phone.generated.callback.OnClickListener(this, 5);
        mCallback28 = new com.syrotro.office.phone.generated.callback.OnClickListener(this, 3);
        mCallback31 = new com.syrotro.office.phone.generated.callback.OnClickListener(this, 6);
        mCallback26 = new com.syrotro.office.phone.generated.callback.OnClickListener(this, 1);
        mCallback29 = new com.syrotro.office.phone.generated.callback.OnClickListener(this, 4);
        // Sets only flag 0x400. Every mask in executeBindings includes bit 0x400 (for example
        // 0x502 & 0x400 is non-zero), so the first pass both installs listeners and pushes every
        // value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, since 0x400 alone already selects every value binding plus
            // the one-time listener setup.
            mDirtyFlags = 0x400L;
        }
        // The included layout has its own dirty flags, so it must be invalidated separately or its
        // bindings would not rerun.
        includeLoginbottom.invalidateAll();
        // Schedules executeBindings instead of running it now, so several invalidations before the
        // next frame collapse into one pass.
        requestRebind();
    }

    /**
     * Reports pending work if this binding has any dirty bit set or the included binding has its
     * own pending work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
     * Returns false for any variable id other than vm or click, which tells callers the variable
     * does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.syrotro.office.home.vm.LoginUsePwdViewModel) variable);
        } else if (BR.click == variableId) {
            setClick((com.syrotro.office.phone.ui.login.LoginPwdActivity.ClickProxyLogin) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable com.syrotro.office.home.vm.LoginUsePwdViewModel Vm) {
        this.mVm = Vm;
        synchronized (this) {
            // Bit 0x100 is in every view-model mask (0x501 to 0x580), so a new vm rereads all
            // seven fields and moves each registration to the new objects.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public void setClick(@Nullable com.syrotro.office.phone.ui.login.LoginPwdActivity.ClickProxyLogin Click) {
        this.mClick = Click;
        synchronized (this) {
            // Bit 0x200 appears in no mask in executeBindings, so this rebind changes no view. A
            // new proxy takes effect because _internalCallbackOnClick reads mClick when a click
            // happens.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    /**
     * localFieldId is the index given to updateRegistration, or id 3 for the included binding. A
     * true result tells the data binding library that the change needs a rebind, and unknown ids
     * return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeVmSmsCodeContent(((androidx.databinding.ObservableField<java.lang.String>) object), fieldId);
            case 1:
                return onChangeVmImgCodeLayoutVisibility(((androidx.databinding.ObservableBoolean) object), fieldId);
            case 2:
                return onChangeVmSmsCodeLayoutVisibility(((androidx.databinding.ObservableBoolean) object), fieldId);
            case 3:
                return onChangeIncludeLoginbottom(((com.syrotro.office.phone.databinding.PhoneLoginBottomBinding) object), fieldId);
            case 4:
                return onChangeVmFigureCodeContent(((androidx.databinding.ObservableField<java.lang.String>) object), fieldId);
            case 5:
                return onChangeVmDrawable(((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object), fieldId);
            case 6:
                return onChangeVmAccountContent(((androidx.databinding.ObservableField<java.lang.String>) object), fieldId);
            case 7:
                return onChangeVmPasswordContent(((androidx.databinding.ObservableField<java.lang.String>) object), fieldId);
        }
        return false;
    }

    /**
     * Only whole-object notifications (BR._all) count. Any other property id returns false and
     * leaves the flags untouched.
     */
    private boolean onChangeVmSmsCodeContent(androidx.databinding.ObservableField<java.lang.String> VmSmsCodeContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmImgCodeLayoutVisibility(androidx.databinding.ObservableBoolean VmImgCodeLayoutVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmSmsCodeLayoutVisibility(androidx.databinding.ObservableBoolean VmSmsCodeLayoutVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x8 is in no mask of executeBindings. The included binding is still refreshed because
     * executeBindingsOn runs on every pass.
     */
    private boolean onChangeIncludeLoginbottom(com.syrotro.office.phone.databinding.PhoneLoginBottomBinding IncludeLoginbottom, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmFigureCodeContent(androidx.databinding.ObservableField<java.lang.String> VmFigureCodeContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmDrawable(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> VmDrawable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmAccountContent(androidx.databinding.ObservableField<java.lang.String> VmAccountContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmPasswordContent(androidx.databinding.ObservableField<java.lang.String> VmPasswordContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears the flags under the lock, then does the work outside it. Changes that
     * arrive during a pass set fresh bits and cause another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field com.syrotro.office.home.vm.LoginUsePwdViewModel.vm
        com.syrotro.office.home.vm.LoginUsePwdViewModel vm = mVm;
        // field com.syrotro.office.phone.ui.login.LoginPwdActivity.ClickProxyLogin.click
        com.syrotro.office.phone.ui.login.LoginPwdActivity.ClickProxyLogin click = mClick;
        // field com.syrotro.office.home.vm.LoginUsePwdViewModel.imgCodeLayoutVisibility
        androidx.databinding.ObservableBoolean vmImgCodeLayoutVisibility = null;
        // field com.syrotro.office.home.vm.LoginUsePwdViewModel.smsCodeContent
        androidx.databinding.ObservableField<java.lang.String> vmSmsCodeContent = null;
        // field com.syrotro.office.home.vm.LoginUsePwdViewModel.imgCodeLayoutVisibility.get()
        boolean vmImgCodeLayoutVisibilityGet = false;
        // field com.syrotro.office.home.vm.LoginUsePwdViewModel.smsCodeContent.get()
        java.lang.String vmSmsCodeContentGet = null;
        // field com.syrotro.office.home.vm.LoginUsePwdViewModel.smsCodeLayoutVisibility.get()
        boolean vmSmsCodeLayoutVisibilityGet = false;
        // field com.syrotro.office.home.vm.LoginUsePwdViewModel.figureCodeContent
        androidx.databinding.ObservableField<java.lang.String> vmFigureCodeContent = null;
        // field com.syrotro.office.home.vm.LoginUsePwdViewModel.smsCodeLayoutVisibility
        androidx.databinding.ObservableBoolean vmSmsCodeLayoutVisibility = null;
        // field com.syrotro.office.home.vm.LoginUsePwdViewModel.figureCodeContent.get()
        java.lang.String vmFigureCodeContentGet = null;
        // field com.syrotro.office.home.vm.LoginUsePwdViewModel.drawable
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> vmDrawable = null;
        // field com.syrotro.office.home.vm.LoginUsePwdViewModel.drawable.get()
        android.graphics.drawable.Drawable vmDrawableGet = null;
        // field com.syrotro.office.home.vm.LoginUsePwdViewModel.accountContent
        androidx.databinding.ObservableField<java.lang.String> vmAccountContent = null;
        int vmImgCodeLayoutVisibilityViewVISIBLEViewGONE = 0;
        int vmSmsCodeLayoutVisibilityViewVISIBLEViewGONE = 0;
        // field com.syrotro.office.home.vm.LoginUsePwdViewModel.accountContent.get()
        java.lang.String vmAccountContentGet = null;
        // field com.syrotro.office.home.vm.LoginUsePwdViewModel.passwordContent
        androidx.databinding.ObservableField<java.lang.String> vmPasswordContent = null;
        // field com.syrotro.office.home.vm.LoginUsePwdViewModel.passwordContent.get()
        java.lang.String vmPasswordContentGet = null;


        // 0x5f7 is the union of the six view-model masks: the bits for the seven fields except the
        // included binding, plus vm (0x100) and the initial flag (0x400).
        if ((dirtyFlags & 0x5f7L) != 0) {

            // 0x502 is flag 1 (the visibility field changed), flag 8 (vm replaced) or flag 10
            // (first pass). For example, a setVm call gives 0x100 & 0x502 = 0x100, so this block
            // runs.
            if ((dirtyFlags & 0x502L) != 0) {

                    if (vm != null) {
                        // read vm.imgCodeLayoutVisibility
                        vmImgCodeLayoutVisibility = vm.imgCodeLayoutVisibility;
                    }
                    // Registration follows the current field object, and a null vm passes null.
                    // Replacing vm therefore stops observing the old vm's field under slot 1.
                    updateRegistration(1, vmImgCodeLayoutVisibility);

                    if (vmImgCodeLayoutVisibility != null) {
                        // read vm.imgCodeLayoutVisibility.get()
                        vmImgCodeLayoutVisibilityGet = vmImgCodeLayoutVisibility.get();
                    }
                if ((dirtyFlags & 0x502L) != 0) {
                    // If vm or the field is null, the value stays false and llImgCode becomes
                    // GONE.
                    if (vmImgCodeLayoutVisibilityGet) {
                            dirtyFlags |= 0x4000L;
                    } else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                    // read vm.imgCodeLayoutVisibility.get() ? View.VISIBLE : View.GONE
                    vmImgCodeLayoutVisibilityViewVISIBLEViewGONE = ((vmImgCodeLayoutVisibilityGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // A null vm or field leaves the text null, and that null is what setText receives for
            // etSms.
            if ((dirtyFlags & 0x501L) != 0) {

                    if (vm != null) {
                        // read vm.smsCodeContent
                        vmSmsCodeContent = vm.smsCodeContent;
                    }
                    updateRegistration(0, vmSmsCodeContent);

                    if (vmSmsCodeContent != null) {
                        // read vm.smsCodeContent.get()
                        vmSmsCodeContentGet = vmSmsCodeContent.get();
                    }
            }

            if ((dirtyFlags & 0x504L) != 0) {

                    if (vm != null) {
                        // read vm.smsCodeLayoutVisibility
                        vmSmsCodeLayoutVisibility = vm.smsCodeLayoutVisibility;
                    }
                    updateRegistration(2, vmSmsCodeLayoutVisibility);

                    if (vmSmsCodeLayoutVisibility != null) {
                        // read vm.smsCodeLayoutVisibility.get()
                        vmSmsCodeLayoutVisibilityGet = vmSmsCodeLayoutVisibility.get();
                    }
                if ((dirtyFlags & 0x504L) != 0) {
                    if (vmSmsCodeLayoutVisibilityGet) {
                            dirtyFlags |= 0x1000L;
                    } else {
                            dirtyFlags |= 0x800L;
                    }
                }
                    // read vm.smsCodeLayoutVisibility.get() ? View.VISIBLE : View.GONE
                    vmSmsCodeLayoutVisibilityViewVISIBLEViewGONE = ((vmSmsCodeLayoutVisibilityGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            if ((dirtyFlags & 0x510L) != 0) {

                    if (vm != null) {
                        // read vm.figureCodeContent
                        vmFigureCodeContent = vm.figureCodeContent;
                    }
                    updateRegistration(4, vmFigureCodeContent);

                    if (vmFigureCodeContent != null) {
                        // read vm.figureCodeContent.get()
                        vmFigureCodeContentGet = vmFigureCodeContent.get();
                    }
            }

            if ((dirtyFlags & 0x520L) != 0) {

                    if (vm != null) {
                        // read vm.drawable
                        vmDrawable = vm.drawable;
                    }
                    updateRegistration(5, vmDrawable);

                    if (vmDrawable != null) {
                        // read vm.drawable.get()
                        vmDrawableGet = vmDrawable.get();
                    }
            }

            if ((dirtyFlags & 0x540L) != 0) {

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

            if ((dirtyFlags & 0x580L) != 0) {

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
        // Bit 0x400 is set only by invalidateAll, so watchers and click handlers are attached once
        // per invalidation, not on every vm change.
        if ((dirtyFlags & 0x400L) != 0) {

            // Click routing by source id: btnLogin 6 calls login, btnVerifycode 3 calls
            // getVerifyCode, ivFigureCode 2 calls loadCaptcha, mboundView1 1 calls cancel,
            // mboundView11 4 calls findPassword, and mboundView12 5 calls loginBySms.
            ViewThrottleBindingAdapter.setViewOnClick(this.btnLogin, mCallback31);
            ViewThrottleBindingAdapter.setViewOnClick(this.btnVerifycode, mCallback28);
            // Only the after-change hook is the inverse listener, so each edit is copied into the
            // view-model field through etAccountandroidTextAttrChanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etAccount, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etAccountandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etFigureCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etFigureCodeandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPwd, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPwdandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etSms, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etSmsandroidTextAttrChanged);
            ViewThrottleBindingAdapter.setViewOnClick(this.ivFigureCode, mCallback27);
            ViewThrottleBindingAdapter.setViewOnClick(this.mboundView1, mCallback26);
            ViewThrottleBindingAdapter.setViewOnClick(this.mboundView11, mCallback29);
            ViewThrottleBindingAdapter.setViewOnClick(this.mboundView12, mCallback30);
        }
        // Each write uses the same mask as the read above it, so the value it uses was computed in
        // this pass. With no vm it is null.
        if ((dirtyFlags & 0x540L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etAccount, vmAccountContentGet);
        }
        if ((dirtyFlags & 0x510L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etFigureCode, vmFigureCodeContentGet);
        }
        if ((dirtyFlags & 0x580L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPwd, vmPasswordContentGet);
        }
        if ((dirtyFlags & 0x501L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etSms, vmSmsCodeContentGet);
        }
        if ((dirtyFlags & 0x520L) != 0) {

            // The drawable comes from vm.drawable. With a null vm or field, null is passed to the
            // image.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivFigureCode, vmDrawableGet);
        }
        if ((dirtyFlags & 0x502L) != 0) {

            // A true value maps to View.VISIBLE and false to View.GONE, and the result was
            // computed above under the same 0x502 mask.
            this.llImgCode.setVisibility(vmImgCodeLayoutVisibilityViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x504L) != 0) {

            this.llSmsCode.setVisibility(vmSmsCodeLayoutVisibilityViewVISIBLEViewGONE);
        }
        // Runs any pending bindings of the included layout on every pass, whatever the local flags
        // are.
        executeBindingsOn(includeLoginbottom);
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included binding the same lifecycle owner as this one.
        includeLoginbottom.setLifecycleOwner(lifecycleOwner);
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // click != null
        boolean clickJavaLangObjectNull = false;
        // click
        com.syrotro.office.phone.ui.login.LoginPwdActivity.ClickProxyLogin click = mClick;



        // sourceId is the id assigned to each callback in the constructor. mClick is read once
        // before the switch, and when it is null every click does nothing.
        switch (sourceId) {
            case 2: {
                // pure listener
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {

                    click.loadCaptcha();
                }
                break;
            }
            case 5: {
                // pure listener
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {

                    click.loginBySms();
                }
                break;
            }
            case 3: {
                // pure listener
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {

                    click.getVerifyCode();
                }
                break;
            }
            case 6: {
                // pure listener
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {

                    click.login();
                }
                break;
            }
            case 1: {
                // pure listener
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {

                    click.cancel();
                }
                break;
            }
            case 4: {
                // pure listener
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {

                    click.findPassword();
                }
                break;
            }
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.smsCodeContent
        flag 1 (0x2L): vm.imgCodeLayoutVisibility
        flag 2 (0x4L): vm.smsCodeLayoutVisibility
        flag 3 (0x8L): includeLoginbottom
        flag 4 (0x10L): vm.figureCodeContent
        flag 5 (0x20L): vm.drawable
        flag 6 (0x40L): vm.accountContent
        flag 7 (0x80L): vm.passwordContent
        flag 8 (0x100L): vm
        flag 9 (0x200L): click
        flag 10 (0x400L): null
        flag 11 (0x800L): vm.smsCodeLayoutVisibility.get() ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): vm.smsCodeLayoutVisibility.get() ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): vm.imgCodeLayoutVisibility.get() ? View.VISIBLE : View.GONE
        flag 14 (0x4000L): vm.imgCodeLayoutVisibility.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
