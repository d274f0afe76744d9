/*
 * Connects the password-login screen's views to three variables: a LoginUsePwdViewModel, a
 * LoginActivity.ClickProxy and a TitleBar listener. Each setter sets one bit in mDirtyFlags and
 * requests a rebind. executeBindings takes and clears those bits, then refreshes only the groups
 * whose masks they hit: the text watchers, the values read from vm, the click listeners and the
 * title-bar listener. Seven observables of vm are registered as local fields, so a change in any
 * of them raises a bit that re-reads all vm values. The included title bar binding is invalidated,
 * checked and given the lifecycle owner along with this one, and its bindings run after this
 * one's.
 */
package com.syrotro.office.desk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Finds the views of desk_yozo_ui_login_use_password by id and keeps the variables vm, click, titleBarListener for the code that reads them back.
 * The four fields follow vm's texts both ways, the image-code and SMS rows its visibility flags and the
 * image its captcha, as in the portrait layout's binding.
 */
public class DeskYozoUiLoginUsePasswordBindingImpl extends DeskYozoUiLoginUsePasswordBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to the 24 binding slots. The title bar layout is included inside slot 0 (the
        // root), and its binding is stored in slot 17.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(24);
        sIncludes.setIncludes(0,
            new String[] {"desk_layout_yozo_ui_title_bar"},
            new int[] {17},
            new int[] {com.syrotro.office.desk.R.layout.desk_layout_yozo_ui_title_bar});
        // Maps each view id to its slot in the bindings array. Slot 17 is filled by the include.
        // Slots 0, 22 and 23 have no id and are found through their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.syrotro.office.desk.R.id.btn_login, 1);
        sViewsWithIds.put(com.syrotro.office.desk.R.id.btn_login_wechat, 2);
        sViewsWithIds.put(com.syrotro.office.desk.R.id.btn_verifycode, 3);
        sViewsWithIds.put(com.syrotro.office.desk.R.id.et_account, 4);
        sViewsWithIds.put(com.syrotro.office.desk.R.id.et_figure_code, 5);
        sViewsWithIds.put(com.syrotro.office.desk.R.id.et_pwd, 6);
        sViewsWithIds.put(com.syrotro.office.desk.R.id.et_sms, 7);
        sViewsWithIds.put(com.syrotro.office.desk.R.id.iv_figure_code, 8);
        sViewsWithIds.put(com.syrotro.office.desk.R.id.ll_bottom, 9);
        sViewsWithIds.put(com.syrotro.office.desk.R.id.ll_et_account, 10);
        sViewsWithIds.put(com.syrotro.office.desk.R.id.ll_et_pwd_show, 11);
        sViewsWithIds.put(com.syrotro.office.desk.R.id.ll_green, 12);
        sViewsWithIds.put(com.syrotro.office.desk.R.id.ll_img_code, 13);
        sViewsWithIds.put(com.syrotro.office.desk.R.id.ll_input, 14);
        sViewsWithIds.put(com.syrotro.office.desk.R.id.ll_sms_code, 15);
        sViewsWithIds.put(com.syrotro.office.desk.R.id.smartRefreshLayout, 16);
        sViewsWithIds.put(com.syrotro.office.desk.R.id.title_login, 18);
        sViewsWithIds.put(com.syrotro.office.desk.R.id.tv_register, 19);
        sViewsWithIds.put(com.syrotro.office.desk.R.id.tv_register_privacy, 20);
        sViewsWithIds.put(com.syrotro.office.desk.R.id.tv_register_service, 21);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * An id-less TextView kept so that executeBindings can give it the findPassword listener.
     * mboundView23 gets loginBySms the same way.
     */
    @NonNull
    private final android.widget.TextView mboundView22;
    @NonNull
    private final android.widget.TextView mboundView23;

    /**
     * Bit 0x1 means vm changed, 0x2 click, 0x4 titleBarListener, 0x8 a full invalidate, and 0x10 a
     * change reported by an observed vm field. The field starts at -1 so everything is pending
     * until the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public DeskYozoUiLoginUsePasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private DeskYozoUiLoginUsePasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observable slots, matching updateRegistration ids 0 through 6. Slot
        // 17 is cast to the title bar's binding, not to a view.
        super(bindingComponent, root, 7
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[15]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[16]
            , (com.syrotro.office.desk.databinding.DeskLayoutYozoUiTitleBarBinding) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Tags used by mapBindings are cleared from the unexposed views. setRootTag stores this
        // binding on the root, where DataBindingUtil.getBinding finds it.
        this.mboundView0.setTag(null);
        this.mboundView22 = (android.widget.TextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (android.widget.TextView) bindings[23];
        this.mboundView23.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only 0x8, because every mask in executeBindings (0xc, 0x9, 0x19, 0xa) contains
            // 0x8, so a full invalidate refreshes every group.
            mDirtyFlags = 0x8L;
        }
        // The included title bar is invalidated as well, so both bindings redraw on the same pass.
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
        // Also returns true when only the title bar has work waiting.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Chooses the setter by BR id. Each branch casts the value, so an object of the wrong type
        // throws ClassCastException.
        if (com.syrotro.office.desk.BR.vm == variableId) {
            setVm((com.syrotro.office.home.vm.LoginUsePwdViewModel) variable);
        }
        else if (com.syrotro.office.desk.BR.click == variableId) {
            setClick((com.syrotro.office.desk.ui.login.LoginActivity.ClickProxy) variable);
        }
        else if (com.syrotro.office.desk.BR.titleBarListener == variableId) {
            setTitleBarListener((com.syrotro.office.home.vm.TitleBar) variable);
        }
        else {
            // An unknown id changes nothing and returns false.
            variableSet = false;
        }
        return variableSet;
    }

    public void setVm(@Nullable com.syrotro.office.home.vm.LoginUsePwdViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Example: after setVm alone the flags are 0x1. The next pass then runs the 0x9
            // watcher block and the 0x19 value block, but skips the 0xa click blocks and the 0xc
            // title-bar block.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.syrotro.office.desk.BR.vm);
        // notifyPropertyChanged tells observers of this binding that vm changed. requestRebind
        // then schedules executeBindings instead of running it here.
        super.requestRebind();
    }
    public void setClick(@Nullable com.syrotro.office.desk.ui.login.LoginActivity.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.syrotro.office.desk.BR.click);
        super.requestRebind();
    }
    public void setTitleBarListener(@Nullable com.syrotro.office.home.vm.TitleBar TitleBarListener) {
        this.mTitleBarListener = TitleBarListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.syrotro.office.desk.BR.titleBarListener);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the title bar binding, so both follow one lifecycle.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Reached when one of the seven registered vm observables reports a change. Only
        // whole-object notifications (BR._all) count; they set 0x10, so the 0x19 block re-reads
        // every vm value. Returning true makes the base class schedule a rebind.
        if (fieldId == com.syrotro.office.desk.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /** Writes what the user typed into the view model's field. */
    private static androidx.databinding.InverseBindingListener into(android.widget.EditText view,
            androidx.databinding.ObservableField<String> field) {
        // On each text change, the view's current text is copied into the field as a String. That
        // set then notifies the field's listeners, including this binding's registration.
        return () -> field.set(androidx.databinding.adapters.TextViewBindingAdapter.getTextString(view));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a setter that runs during this
            // pass sets fresh bits and gets a pass of its own.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Runs when titleBarListener was set (0x4) or on a full invalidate (0x8).
            this.titleBar.setTitleBarListener(mTitleBarListener);
        }
        final com.syrotro.office.home.vm.LoginUsePwdViewModel vm = mVm;
        // Watchers depend only on which vm is bound, so a field change (0x10) does not redo them.
        // When vm is null the block is skipped and the views keep their current watchers and text.
        if ((dirtyFlags & 0x9L) != 0 && vm != null) {
            // The before, on and after callbacks are null, so the inverse listener is the only
            // callback. setTextWatcher replaces the watcher from the previous pass instead of
            // adding a second one.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etAccount, null, null, null, into(this.etAccount, vm.accountContent));
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etFigureCode, null, null, null, into(this.etFigureCode, vm.figureCodeContent));
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPwd, null, null, null, into(this.etPwd, vm.passwordContent));
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etSms, null, null, null, into(this.etSms, vm.smsCodeContent));
        }
        if ((dirtyFlags & 0x19L) != 0 && vm != null) {
            // updateRegistration moves each slot from its old observable to the new one, so fields
            // of a replaced vm stop triggering onFieldChange.
            updateRegistration(0, vm.accountContent);
            updateRegistration(1, vm.figureCodeContent);
            updateRegistration(2, vm.passwordContent);
            updateRegistration(3, vm.smsCodeContent);
            updateRegistration(4, vm.drawable);
            updateRegistration(5, vm.imgCodeLayoutVisibility);
            updateRegistration(6, vm.smsCodeLayoutVisibility);
            // The setText adapter leaves the view alone when the text is already equal. This keeps
            // the round trip from watcher to field to setText from resetting the cursor while the
            // user types.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etAccount, vm.accountContent.get());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etFigureCode, vm.figureCodeContent.get());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPwd, vm.passwordContent.get());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etSms, vm.smsCodeContent.get());
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivFigureCode, vm.drawable.get());
            // True shows the row and false uses GONE, so a hidden row also takes no space.
            this.llImgCode.setVisibility(vm.imgCodeLayoutVisibility.get() ? View.VISIBLE : View.GONE);
            this.llSmsCode.setVisibility(vm.smsCodeLayoutVisibility.get() ? View.VISIBLE : View.GONE);
        }
        // Example: setClick(null) sets 0x2, and each block below then clears its listener. A new
        // ClickProxy rebinds all nine listeners to it on the same pass.
        if ((dirtyFlags & 0xaL) != 0) {
            final com.syrotro.office.desk.ui.login.LoginActivity.ClickProxy clickValue = mClick;
            // Each lambda captures clickValue, the proxy read on this pass. A later setClick only
            // takes effect after the next rebind.
            this.btnLogin.setOnClickListener(clickValue == null ? null : v -> clickValue.login());
        }
        if ((dirtyFlags & 0xaL) != 0) {
            final com.syrotro.office.desk.ui.login.LoginActivity.ClickProxy clickValue = mClick;
            this.btnVerifycode.setOnClickListener(clickValue == null ? null : v -> clickValue.getVerifyCode());
        }
        if ((dirtyFlags & 0xaL) != 0) {
            final com.syrotro.office.desk.ui.login.LoginActivity.ClickProxy clickValue = mClick;
            this.ivFigureCode.setOnClickListener(clickValue == null ? null : v -> clickValue.loadCaptcha());
        }
        if ((dirtyFlags & 0xaL) != 0) {
            final com.syrotro.office.desk.ui.login.LoginActivity.ClickProxy clickValue = mClick;
            this.tvRegister.setOnClickListener(clickValue == null ? null : v -> clickValue.registerPage());
        }
        if ((dirtyFlags & 0xaL) != 0) {
            final com.syrotro.office.desk.ui.login.LoginActivity.ClickProxy clickValue = mClick;
            this.tvRegisterPrivacy.setOnClickListener(clickValue == null ? null : v -> clickValue.privacyStatement());
        }
        if ((dirtyFlags & 0xaL) != 0) {
            final com.syrotro.office.desk.ui.login.LoginActivity.ClickProxy clickValue = mClick;
            this.tvRegisterService.setOnClickListener(clickValue == null ? null : v -> clickValue.serviceStatement());
        }
        if ((dirtyFlags & 0xaL) != 0) {
            final com.syrotro.office.desk.ui.login.LoginActivity.ClickProxy clickValue = mClick;
            this.btnLoginWechat.setOnClickListener(clickValue == null ? null : v -> clickValue.loginByWeiXin());
        }
        if ((dirtyFlags & 0xaL) != 0) {
            final com.syrotro.office.desk.ui.login.LoginActivity.ClickProxy clickValue = mClick;
            this.mboundView22.setOnClickListener(clickValue == null ? null : v -> clickValue.findPassword());
        }
        if ((dirtyFlags & 0xaL) != 0) {
            final com.syrotro.office.desk.ui.login.LoginActivity.ClickProxy clickValue = mClick;
            this.mboundView23.setOnClickListener(clickValue == null ? null : v -> clickValue.loginBySms());
        }
        // Runs the title bar's pending bindings after this binding's own, so the listener given to
        // it above is applied in the same pass.
        executeBindingsOn(titleBar);
    }
}
