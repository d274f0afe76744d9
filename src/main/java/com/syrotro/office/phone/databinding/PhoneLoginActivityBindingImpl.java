/*
 * Binds a phone login screen's views to a LoginUsePwdViewModel and a click-handler object, keeping
 * four text inputs, a captcha image and two layout visibilities in step with the view model.
 * Setting either variable, or a change in one of the view model's seven observable fields, ORs a
 * bit into mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits
 * under the lock, rereads and re-registers only the fields whose bits are set, and writes them to
 * the views. Text typed into the inputs flows back into the matching observable fields through
 * four InverseBindingListeners. Clicks on eleven views go through numbered listeners to
 * _internalCallbackOnClick, which calls the matching handler method when a handler is set.
 */
package com.syrotro.office.phone.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.syrotro.office.home.vm.LoginUsePwdViewModel;
import com.syrotro.office.phone.BR;
import com.syrotro.office.phone.R;
import com.syrotro.office.phone.generated.callback.OnClickListener;

public class PhoneLoginActivityBindingImpl extends PhoneLoginActivityBinding implements OnClickListener.Listener {

    /**
     * Null because the layout pulls in no included layouts, so mapBindings has no nested bindings
     * to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids of views that have no binding expressions to their slots in the bindings array,
     * after the tagged slots 0 to 17; the constructor needs these views only to hand them to the
     * base class.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Reads the current text of etAccount and stores it in vm.accountContent, and nothing happens
     * if the view model or that field is null. Setting the field fires onChangeVmAccountContent,
     * which marks bit 0x20, and the rebind that follows calls TextViewBindingAdapter.setText; that
     * call leaves the view alone when its text already matches, so the round trip does not reset
     * the field.
     */
    private InverseBindingListener etAccountandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // push the edited text back into vm.accountContent
            String vmAccountContentJavaLangStringTrimmedTextString = TextViewBindingAdapter.getTextString(etAccount);
            LoginUsePwdViewModel vm = mVm;
            if ((vm) != null) {
                androidx.databinding.ObservableField<java.lang.String> accountContent = vm.accountContent;
                if ((accountContent) != null) {
                    //         Set value of observable 'mVm.accountContent'.
                    accountContent.set(vmAccountContentJavaLangStringTrimmedTextString);
                }
            }
        }
    };
    /**
     * Same write-back as the account listener, from etFigureCode into vm.figureCodeContent, which
     * marks bit 0x8 in turn.
     */
    private InverseBindingListener etFigureCodeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // push the edited text back into vm.figureCodeContent
            String vmFigureCodeContentJavaLangStringTrimmedTextString = TextViewBindingAdapter.getTextString(etFigureCode);
            LoginUsePwdViewModel vm = mVm;
            if ((vm) != null) {
                androidx.databinding.ObservableField<java.lang.String> figureCodeContent = vm.figureCodeContent;
                if ((figureCodeContent) != null) {
                    //         Set value of observable 'mVm.figureCodeContent'.
                    figureCodeContent.set(vmFigureCodeContentJavaLangStringTrimmedTextString);
                }
            }
        }
    };
    /**
     * Same write-back from etPwd into vm.passwordContent, which marks bit 0x40 in turn.
     */
    private InverseBindingListener etPwdandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // push the edited text back into vm.passwordContent
            String vmPasswordContentJavaLangStringTrimmedTextString = TextViewBindingAdapter.getTextString(etPwd);
            LoginUsePwdViewModel vm = mVm;
            if ((vm) != null) {
                androidx.databinding.ObservableField<java.lang.String> passwordContent = vm.passwordContent;
                if ((passwordContent) != null) {
                    //         Set value of observable 'mVm.passwordContent'.
                    passwordContent.set(vmPasswordContentJavaLangStringTrimmedTextString);
                }
            }
        }
    };
    /**
     * Same write-back from etSms into vm.smsCodeContent, which marks bit 0x1 in turn.
     */
    private InverseBindingListener etSmsandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // push the edited text back into vm.smsCodeContent
            String vmSmsCodeContentJavaLangStringTrimmedTextString = TextViewBindingAdapter.getTextString(etSms);
            LoginUsePwdViewModel vm = mVm;
            if ((vm) != null) {
                androidx.databinding.ObservableField<java.lang.String> smsCodeContent = vm.smsCodeContent;
                if ((smsCodeContent) != null) {
                    //         Set value of observable 'mVm.smsCodeContent'.
                    smsCodeContent.set(vmSmsCodeContentJavaLangStringTrimmedTextString);
                }
            }
        }
    };

    // dirty flags: 0x1 vm.smsCodeContent, 0x2 vm.imgCodeLayoutVisibility, 0x4 vm.smsCodeLayoutVisibility,
    // 0x8 vm.figureCodeContent, 0x10 vm.drawable, 0x20 vm.accountContent, 0x40 vm.passwordContent,
    // 0x80 vm, 0x100 click, 0x200 rebind everything
    private long mDirtyFlags = -1L;

    /**
     * Root view of the layout; it only has its tag cleared and gets no binding.
     */
    @NonNull
    private final LinearLayout mboundView0;

    /**
     * Kept as fields only so executeBindings can attach click listeners to them; mboundView1
     * receives mCallback59 (source id 1), so a tap ends in click.cancel().
     */
    @NonNull
    private final TextView mboundView1;

    @NonNull
    private final TextView mboundView10;

    @NonNull
    private final LinearLayout mboundView13;

    @NonNull
    private final LinearLayout mboundView14;

    @NonNull
    private final LinearLayout mboundView15;


    /**
     * Each callback wraps this binding together with a source id that _internalCallbackOnClick
     * switches on. The digits in a field name do not match its id: mCallback67 carries id 9 and is
     * attached to mboundView15, so a tap there calls click.loginBySms().
     */
    @Nullable
    private final View.OnClickListener mCallback67;

    @Nullable
    private final View.OnClickListener mCallback68;

    @Nullable
    private final View.OnClickListener mCallback65;

    @Nullable
    private final View.OnClickListener mCallback64;

    @Nullable
    private final View.OnClickListener mCallback66;

    @Nullable
    private final View.OnClickListener mCallback59;

    @Nullable
    private final View.OnClickListener mCallback62;

    @Nullable
    private final View.OnClickListener mCallback63;

    @Nullable
    private final View.OnClickListener mCallback69;

    @Nullable
    private final View.OnClickListener mCallback60;

    @Nullable
    private final View.OnClickListener mCallback61;

    static {
        // Null here is what tells mapBindings that the layout has no includes.
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        // Slots 18 to 25 follow the tagged views 0 to 17, which makes the 26 entries that the
        // public constructor asks mapBindings for.
        sViewsWithIds.put(R.id.ll_title_container, 18);
        sViewsWithIds.put(R.id.ll_et_account, 19);
        sViewsWithIds.put(R.id.iv_line1, 20);
        sViewsWithIds.put(R.id.ll_et_pwd_show, 21);
        sViewsWithIds.put(R.id.iv_line2, 22);
        sViewsWithIds.put(R.id.ll_et_figure_code, 23);
        sViewsWithIds.put(R.id.ll_et_pwd, 24);
        sViewsWithIds.put(R.id.btn_login_wechat, 25);
    }

    /**
     * mapBindings walks the view tree under root and fills a 26-slot array, placing tagged views
     * at their tag index and the views listed in sViewsWithIds at the slot given there.
     */
    public PhoneLoginActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
                                         @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26,
                sIncludes, sViewsWithIds));
    }

    private PhoneLoginActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                          Object[] bindings) {
        // The 7 is the number of observable fields this binding tracks, matching local field ids 0
        // to 6 in onFieldChange. Each cast depends on the layout keeping that view at the same
        // array index; for example, slot 11 must be the login Button.
        super(bindingComponent, root, 7
                , (android.widget.Button) bindings[11]
                , (android.widget.Button) bindings[25]
                , (android.widget.Button) bindings[9]
                , (android.widget.EditText) bindings[2]
                , (android.widget.EditText) bindings[5]
                , (android.widget.EditText) bindings[3]
                , (android.widget.EditText) bindings[8]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[20]
                , (android.widget.ImageView) bindings[22]
                , (android.widget.LinearLayout) bindings[19]
                , (android.widget.LinearLayout) bindings[23]
                , (android.widget.LinearLayout) bindings[24]
                , (android.widget.LinearLayout) bindings[21]
                , (android.widget.RelativeLayout) bindings[4]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.LinearLayout) bindings[18]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[17]
        );
        // Clears the tags that mapBindings used to find these views, so their tags are free again
        // for other uses.
        this.btnLogin.setTag(null);
        this.btnVerifycode.setTag(null);
        this.etAccount.setTag(null);
        this.etFigureCode.setTag(null);
        this.etPwd.setTag(null);
        this.etSms.setTag(null);
        this.ivFigureCode.setTag(null);
        this.llImgCode.setTag(null);
        this.llSmsCode.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView13 = (LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (LinearLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (LinearLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.tvRegister.setTag(null);
        this.tvRegisterPrivacy.setTag(null);
        this.tvRegisterService.setTag(null);
        // Links the root view to this binding so that later lookups on the root find this
        // instance.
        setRootTag(root);
        // listeners
        mCallback67 = new OnClickListener(this, 9);
        mCallback68 = new OnClickListener(this, 10);
        mCallback65 = new OnClickListener(this, 7);
        mCallback64 = new OnClickListener(this, 6);
        mCallback66 = new OnClickListener(this, 8);
        mCallback59 = new OnClickListener(this, 1);
        mCallback62 = new OnClickListener(this, 4);
        mCallback63 = new OnClickListener(this, 5);
        mCallback69 = new OnClickListener(this, 11);
        mCallback60 = new OnClickListener(this, 2);
        mCallback61 = new OnClickListener(this, 3);
        // Runs last, after every callback field has been assigned, because the first
        // executeBindings attaches those callbacks to the views.
        invalidateAll();
    }

    /**
     * Replaces any pending bits with 0x200. Every mask in executeBindings contains 0x200 (for
     * example 0x281 & 0x200 is nonzero), so the next pass rereads every field and reattaches all
     * listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set, including a lone 0x100 left by setClick.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for a variable id this layout does not declare, so the caller can tell it was
     * ignored; a value of the wrong type fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.syrotro.office.home.vm.LoginUsePwdViewModel) variable);
        }
        else if (BR.click == variableId) {
            setClick((com.syrotro.office.phone.ui.login.PhoneLoginActivity.ClickProxyLogin) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x80 is part of every field mask (0x2a0 is 0x200, 0x80 and 0x20 together), so a new view
     * model rereads all seven fields and moves each registration over to the new model's
     * observables.
     */
    @Override
    public void setVm(@Nullable com.syrotro.office.home.vm.LoginUsePwdViewModel Vm) {
        this.mVm = Vm;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    /**
     * The new handler takes effect on the next click because _internalCallbackOnClick reads mClick
     * each time. None of the masks in executeBindings include 0x100, so the rebind requested here
     * redraws nothing for this change.
     */
    @Override
    public void setClick(@Nullable com.syrotro.office.phone.ui.login.PhoneLoginActivity.ClickProxyLogin Click) {
        this.mClick = Click;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    /**
     * localFieldId is the index that executeBindings passed to updateRegistration for that
     * observable, from 0 to 6. Returning true marks the binding dirty so a rebind follows, and any
     * other id returns false.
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
                return onChangeVmPasswordContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Reacts only to BR._all, the id that ObservableField and ObservableBoolean report when their
     * value is set; any other property id returns false and schedules nothing.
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
    private boolean onChangeVmFigureCodeContent(androidx.databinding.ObservableField<java.lang.String> VmFigureCodeContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for the captcha image: bit 0x10 makes the next pass reread vm.drawable and set
     * it on ivFigureCode.
     */
    private boolean onChangeVmDrawable(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> VmDrawable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmAccountContent(androidx.databinding.ObservableField<java.lang.String> VmAccountContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPasswordContent(androidx.databinding.ObservableField<java.lang.String> VmPasswordContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes a snapshot of the bits and clears them inside the lock, so a change that arrives while
     * views are being written sets fresh bits for the next pass and is not lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmSmsCodeContentJavaLangStringCodeText = null;
        int vmImgCodeLayoutVisibilityViewVISIBLEViewGONE = 0;
        boolean vmImgCodeLayoutVisibilityGet = false;
        androidx.databinding.ObservableField<java.lang.String> vmSmsCodeContent = null;
        boolean vmSmsCodeLayoutVisibilityGet = false;
        java.lang.String vmPasswordContentJavaLangStringPassword = null;
        androidx.databinding.ObservableField<java.lang.String> vmAccountContent = null;
        com.syrotro.office.phone.ui.login.PhoneLoginActivity.ClickProxyLogin click = mClick;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> vmDrawable = null;
        com.syrotro.office.home.vm.LoginUsePwdViewModel vm = mVm;
        java.lang.String vmFigureCodeContentJavaLangStringCodeText = null;
        java.lang.String vmAccountContentJavaLangStringAccount = null;
        androidx.databinding.ObservableBoolean vmImgCodeLayoutVisibility = null;
        androidx.databinding.ObservableField<java.lang.String> vmPasswordContent = null;
        androidx.databinding.ObservableField<java.lang.String> vmFigureCodeContent = null;
        androidx.databinding.ObservableBoolean vmSmsCodeLayoutVisibility = null;
        android.graphics.drawable.Drawable vmDrawableGet = null;
        int vmSmsCodeLayoutVisibilityViewVISIBLEViewGONE1 = 0;

        // 0x2ff covers the seven field bits, the vm bit 0x80 and the full-rebind bit 0x200, so
        // when only the click bit 0x100 is set no view-model reads happen.
        if ((dirtyFlags & 0x2ffL) != 0) {


            // 0x281 means the sms field changed, the view model was replaced, or a full rebind is
            // due. updateRegistration(0, ...) moves the change listener onto the current field and
            // drops the old one, and with a null view model it registers null and the text becomes
            // null.
            if ((dirtyFlags & 0x281L) != 0) {

                        // read vm.smsCodeContent
                        vmSmsCodeContent = vm != null ? vm.smsCodeContent : null;
                        updateRegistration(0, vmSmsCodeContent);
                        // read vm.smsCodeContent.get()
                        vmSmsCodeContentJavaLangStringCodeText = vmSmsCodeContent != null ? vmSmsCodeContent.get() : null;
            }
            // A null view model or field reads as false, so the image-code layout falls back to
            // GONE rather than staying visible.
            if ((dirtyFlags & 0x282L) != 0) {

                        // read vm.imgCodeLayoutVisibility
                        vmImgCodeLayoutVisibility = vm != null ? vm.imgCodeLayoutVisibility : null;
                        updateRegistration(1, vmImgCodeLayoutVisibility);
                        // read vm.imgCodeLayoutVisibility.get()
                        vmImgCodeLayoutVisibilityGet = vmImgCodeLayoutVisibility != null ? vmImgCodeLayoutVisibility.get() : false;
                if((dirtyFlags & 0x282L) != 0) {
                    if(vmImgCodeLayoutVisibilityGet) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                        // read vm.imgCodeLayoutVisibility.get() ? View.VISIBLE : View.GONE
                        vmImgCodeLayoutVisibilityViewVISIBLEViewGONE = ((vmImgCodeLayoutVisibilityGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Same as the image-code case: false, including a missing field, maps to GONE for
            // llSmsCode.
            if ((dirtyFlags & 0x284L) != 0) {

                        // read vm.smsCodeLayoutVisibility
                        vmSmsCodeLayoutVisibility = vm != null ? vm.smsCodeLayoutVisibility : null;
                        updateRegistration(2, vmSmsCodeLayoutVisibility);
                        // read vm.smsCodeLayoutVisibility.get()
                        vmSmsCodeLayoutVisibilityGet = vmSmsCodeLayoutVisibility != null ? vmSmsCodeLayoutVisibility.get() : false;
                if((dirtyFlags & 0x284L) != 0) {
                    if(vmSmsCodeLayoutVisibilityGet) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                        // read vm.smsCodeLayoutVisibility.get() ? View.VISIBLE : View.GONE
                        vmSmsCodeLayoutVisibilityViewVISIBLEViewGONE1 = ((vmSmsCodeLayoutVisibilityGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Bit 0x8 for the figure code text, registered as local field 3.
            if ((dirtyFlags & 0x288L) != 0) {

                        // read vm.figureCodeContent
                        vmFigureCodeContent = vm != null ? vm.figureCodeContent : null;
                        updateRegistration(3, vmFigureCodeContent);
                        // read vm.figureCodeContent.get()
                        vmFigureCodeContentJavaLangStringCodeText = vmFigureCodeContent != null ? vmFigureCodeContent.get() : null;
            }
            // A null view model or field yields a null drawable, which clears the image in
            // ivFigureCode.
            if ((dirtyFlags & 0x290L) != 0) {

                        // read vm.drawable
                        vmDrawable = vm != null ? vm.drawable : null;
                        updateRegistration(4, vmDrawable);
                        // read vm.drawable.get()
                        vmDrawableGet = vmDrawable != null ? vmDrawable.get() : null;
            }
            // Bit 0x20 for the account text, registered as local field 5.
            if ((dirtyFlags & 0x2a0L) != 0) {

                        // read vm.accountContent
                        vmAccountContent = vm != null ? vm.accountContent : null;
                        updateRegistration(5, vmAccountContent);
                        // read vm.accountContent.get()
                        vmAccountContentJavaLangStringAccount = vmAccountContent != null ? vmAccountContent.get() : null;
            }
            // Bit 0x40 for the password text, registered as local field 6.
            if ((dirtyFlags & 0x2c0L) != 0) {

                        // read vm.passwordContent
                        vmPasswordContent = vm != null ? vm.passwordContent : null;
                        updateRegistration(6, vmPasswordContent);
                        // read vm.passwordContent.get()
                        vmPasswordContentJavaLangStringPassword = vmPasswordContent != null ? vmPasswordContent.get() : null;
            }
        }

        // Runs only on a full rebind. The callbacks and inverse listeners are fixed objects, so
        // attaching them once from the constructor's invalidateAll is enough; the text watchers
        // are what make typing call the InverseBindingListeners above.
        if ((dirtyFlags & 0x200L) != 0) {

            com.syrotro.architecture.binding.ViewThrottleBindingAdapter.setViewOnClick(this.btnLogin, mCallback63);
            com.syrotro.architecture.binding.ViewThrottleBindingAdapter.setViewOnClick(this.btnVerifycode, mCallback61);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etAccount, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etAccountandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etFigureCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etFigureCodeandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPwd, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPwdandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etSms, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etSmsandroidTextAttrChanged);
            com.syrotro.architecture.binding.ViewThrottleBindingAdapter.setViewOnClick(this.ivFigureCode, mCallback60);
            com.syrotro.architecture.binding.ViewThrottleBindingAdapter.setViewOnClick(this.mboundView1, mCallback59);
            com.syrotro.architecture.binding.ViewThrottleBindingAdapter.setViewOnClick(this.mboundView10, mCallback62);
            com.syrotro.architecture.binding.ViewThrottleBindingAdapter.setViewOnClick(this.mboundView13, mCallback65);
            com.syrotro.architecture.binding.ViewThrottleBindingAdapter.setViewOnClick(this.mboundView14, mCallback66);
            com.syrotro.architecture.binding.ViewThrottleBindingAdapter.setViewOnClick(this.mboundView15, mCallback67);
            com.syrotro.architecture.binding.ViewThrottleBindingAdapter.setViewOnClick(this.tvRegister, mCallback64);
            com.syrotro.architecture.binding.ViewThrottleBindingAdapter.setViewOnClick(this.tvRegisterPrivacy, mCallback68);
            com.syrotro.architecture.binding.ViewThrottleBindingAdapter.setViewOnClick(this.tvRegisterService, mCallback69);
        }
        // Each write is guarded by the same mask as its read above, so a pass writes only the
        // views whose source changed.
        if ((dirtyFlags & 0x2a0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etAccount, vmAccountContentJavaLangStringAccount);
        }
        if ((dirtyFlags & 0x288L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etFigureCode, vmFigureCodeContentJavaLangStringCodeText);
        }
        if ((dirtyFlags & 0x2c0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPwd, vmPasswordContentJavaLangStringPassword);
        }
        if ((dirtyFlags & 0x281L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etSms, vmSmsCodeContentJavaLangStringCodeText);
        }
        if ((dirtyFlags & 0x290L) != 0) {

            // A null value leaves ivFigureCode without an image.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivFigureCode, vmDrawableGet);
        }
        if ((dirtyFlags & 0x282L) != 0) {

            // llImgCode and llSmsCode change visibility independently, so both can be shown or
            // both hidden at once.
            this.llImgCode.setVisibility(vmImgCodeLayoutVisibilityViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x284L) != 0) {

            this.llSmsCode.setVisibility(vmSmsCodeLayoutVisibilityViewVISIBLEViewGONE1);
        }
    }
    /**
     * sourceId is the number each OnClickListener was built with in the constructor. When no
     * handler is set the click is dropped; an id outside 1 to 11 does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // click != null
        boolean clickJavaLangObjectNull = false;
        // click
        com.syrotro.office.phone.ui.login.PhoneLoginActivity.ClickProxyLogin click = mClick;



        clickJavaLangObjectNull = (click) != (null);
        // Example: btnLogin carries mCallback63, which has id 5, so a tap calls click.login();
        // ivFigureCode carries mCallback60, id 2, which calls loadCaptcha().
        switch(sourceId) {
            case 1: {
                if(clickJavaLangObjectNull) {
                    click.cancel();

                }
                break;
            }
            case 2: {
                if(clickJavaLangObjectNull) {
                    click.loadCaptcha();

                }
                break;
            }
            case 3: {
                if(clickJavaLangObjectNull) {
                    click.getVerifyCode();

                }
                break;
            }
            case 4: {
                if(clickJavaLangObjectNull) {
                    click.findPassword();

                }
                break;
            }
            case 5: {
                if(clickJavaLangObjectNull) {
                    click.login();

                }
                break;
            }
            case 6: {
                if(clickJavaLangObjectNull) {
                    click.registerPage();

                }
                break;
            }
            case 7: {
                if(clickJavaLangObjectNull) {
                    click.loginByWeiXin();

                }
                break;
            }
            case 8: {
                if(clickJavaLangObjectNull) {
                    click.loginByDingDing();

                }
                break;
            }
            case 9: {
                if(clickJavaLangObjectNull) {
                    click.loginBySms();

                }
                break;
            }
            case 10: {
                if(clickJavaLangObjectNull) {
                    click.privacyStatement();

                }
                break;
            }
            case 11: {
                if(clickJavaLangObjectNull) {
                    click.serviceStatement();

                }
                break;
            }
        }
    }
}
