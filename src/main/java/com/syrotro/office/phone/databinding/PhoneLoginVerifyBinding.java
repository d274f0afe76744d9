/*
 * Declares the view fields, bindable properties and factories for the verify-code login layout,
 * R.layout.phone_login_verify. The constructor receives views that a concrete subclass has already
 * mapped, and it attaches the included bottom binding. The inflate overloads without a component
 * use DataBindingUtil's default component, and the bind overloads wrap an already-inflated view. A
 * LoginUseMsgViewModel and a LoginVerify.ClickProxy are held as bindable properties, and
 * subclasses decide how setVm and setClick store them.
 */
package com.syrotro.office.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syrotro.office.home.vm.LoginUseMsgViewModel;
import com.syrotro.office.phone.R;
import com.syrotro.office.phone.ui.login.LoginVerify;

public abstract class PhoneLoginVerifyBinding extends ViewDataBinding {

    @NonNull
    public final Button btnLoginVerfiy;
    @NonNull
    public final Button btnVerifycode;
    @NonNull
    public final EditText etAccount;
    @NonNull
    public final EditText etSms;
    @NonNull
    public final com.syrotro.office.phone.databinding.PhoneLoginBottomBinding includeLoginbottom;
    @NonNull
    public final TextView ivAddBack;
    @NonNull
    public final ImageView ivLine1;
    @NonNull
    public final ImageView ivLine2;
    @NonNull
    public final LinearLayout llEtAccount;
    @NonNull
    public final LinearLayout llEtPwd;
    @NonNull
    public final LinearLayout llPwd;
    @NonNull
    public final LinearLayout llTitleContainer;
    @Bindable
    protected LoginUseMsgViewModel mVm;
    @Bindable
    protected LoginVerify.ClickProxy mClick;

    protected PhoneLoginVerifyBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , Button btnLoginVerfiy
            , Button btnVerifycode
            , EditText etAccount
            , EditText etSms
            , com.syrotro.office.phone.databinding.PhoneLoginBottomBinding includeLoginbottom
            , TextView ivAddBack
            , ImageView ivLine1
            , ImageView ivLine2
            , LinearLayout llEtAccount
            , LinearLayout llEtPwd
            , LinearLayout llPwd
            , LinearLayout llTitleContainer
    ) {
        // _localFieldCount sets how many observable slots the subclass can register.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLoginVerfiy = btnLoginVerfiy;
        this.btnVerifycode = btnVerifycode;
        this.etAccount = etAccount;
        this.etSms = etSms;
        this.includeLoginbottom = includeLoginbottom;
        // Registers the included bottom binding as a contained binding of this one.
        setContainedBinding(this.includeLoginbottom);
        this.ivAddBack = ivAddBack;
        this.ivLine1 = ivLine1;
        this.ivLine2 = ivLine2;
        this.llEtAccount = llEtAccount;
        this.llEtPwd = llEtPwd;
        this.llPwd = llPwd;
        this.llTitleContainer = llTitleContainer;
    }

    @NonNull
    public static PhoneLoginVerifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PhoneLoginVerifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (PhoneLoginVerifyBinding) DataBindingUtil.inflate(inflater, R.layout.phone_login_verify, root, attachToRoot, component);
    }

    @NonNull
    public static PhoneLoginVerifyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PhoneLoginVerifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates with no parent and attachToRoot false, so the caller must add the returned root
        // view to a container itself.
        return (PhoneLoginVerifyBinding) DataBindingUtil.inflate(inflater, R.layout.phone_login_verify, null, false, component);
    }

    public static PhoneLoginVerifyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static PhoneLoginVerifyBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Binds a view that was already inflated from R.layout.phone_login_verify and casts the
        // result to this type.
        return (PhoneLoginVerifyBinding) bind(component, view, R.layout.phone_login_verify);
    }

    public abstract void setVm(@Nullable LoginUseMsgViewModel vm);

    @Nullable
    public LoginUseMsgViewModel getVm() {
        // Returns whatever is currently in mVm, which is null until something sets it.
        return mVm;
    }

    public abstract void setClick(@Nullable LoginVerify.ClickProxy click);

    @Nullable
    public LoginVerify.ClickProxy getClick() {
        // Returns whatever is currently in mClick, which is null until something sets it.
        return mClick;
    }
}
