/*
 * Holds typed references to the views of the phone_login_pwd layout, including the nested
 * bottom-layout binding, plus two bindable variables: a click proxy from LoginPwdActivity and a
 * LoginUsePwdViewModel. A generated subclass supplies the constructor arguments and implements
 * setClick and setVm, which store mClick and mVm that the getters return. The static inflate and
 * bind overloads all end in DataBindingUtil or ViewDataBinding calls for the same layout id, then
 * cast the result to this type.
 */
package com.syrotro.office.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syrotro.office.home.vm.LoginUsePwdViewModel;
import com.syrotro.office.phone.R;
import com.syrotro.office.phone.ui.login.LoginPwdActivity;

/**
 * Binding for the phone_login_pwd layout.
 */
public abstract class PhoneLoginPwdBinding extends ViewDataBinding {
    @NonNull
    public final Button btnLogin;
    @NonNull
    public final Button btnLoginWechat;
    @NonNull
    public final Button btnVerifycode;
    @NonNull
    public final EditText etAccount;
    @NonNull
    public final EditText etFigureCode;
    @NonNull
    public final EditText etPwd;
    @NonNull
    public final EditText etSms;
    @NonNull
    public final PhoneLoginBottomBinding includeLoginbottom;
    @NonNull
    public final ImageView ivFigureCode;
    @NonNull
    public final ImageView ivLine1;
    @NonNull
    public final ImageView ivLine2;
    @NonNull
    public final LinearLayout llEtAccount;
    @NonNull
    public final LinearLayout llEtFigureCode;
    @NonNull
    public final LinearLayout llEtPwd;
    @NonNull
    public final LinearLayout llEtPwdShow;
    @NonNull
    public final RelativeLayout llImgCode;
    @NonNull
    public final LinearLayout llSmsCode;
    @NonNull
    public final LinearLayout llTitleContainer;
    /**
     * Written only by the subclass's setClick; it stays null until that is called, so getClick may
     * return null.
     */
    @Bindable
    protected LoginPwdActivity.ClickProxyLogin mClick;
    @Bindable
    protected LoginUsePwdViewModel mVm;

    /**
     * Receives views already found in the inflated tree; _localFieldCount tells the parent how
     * many observable fields the subclass tracks.
     */
    protected PhoneLoginPwdBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , Button btnLogin
            , Button btnLoginWechat
            , Button btnVerifycode
            , EditText etAccount
            , EditText etFigureCode
            , EditText etPwd
            , EditText etSms
            , PhoneLoginBottomBinding includeLoginbottom
            , ImageView ivFigureCode
            , ImageView ivLine1
            , ImageView ivLine2
            , LinearLayout llEtAccount
            , LinearLayout llEtFigureCode
            , LinearLayout llEtPwd
            , LinearLayout llEtPwdShow
            , RelativeLayout llImgCode
            , LinearLayout llSmsCode
            , LinearLayout llTitleContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLogin = btnLogin;
        this.btnLoginWechat = btnLoginWechat;
        this.btnVerifycode = btnVerifycode;
        this.etAccount = etAccount;
        this.etFigureCode = etFigureCode;
        this.etPwd = etPwd;
        this.etSms = etSms;
        this.includeLoginbottom = includeLoginbottom;
        // Registers the included binding with this one, so the included binding's pending bindings
        // are run along with this binding's.
        setContainedBinding(this.includeLoginbottom);
        this.ivFigureCode = ivFigureCode;
        this.ivLine1 = ivLine1;
        this.ivLine2 = ivLine2;
        this.llEtAccount = llEtAccount;
        this.llEtFigureCode = llEtFigureCode;
        this.llEtPwd = llEtPwd;
        this.llEtPwdShow = llEtPwdShow;
        this.llImgCode = llImgCode;
        this.llSmsCode = llSmsCode;
        this.llTitleContainer = llTitleContainer;
    }
    /**
     * Abstract so the generated subclass can store the value and mark its own dirty flag before
     * asking for a rebind.
     */
    public abstract void setClick(@Nullable LoginPwdActivity.ClickProxyLogin click);
    @Nullable
    public LoginPwdActivity.ClickProxyLogin getClick() {
        return mClick;
    }
    public abstract void setVm(@Nullable LoginUsePwdViewModel vm);
    @Nullable
    public LoginUsePwdViewModel getVm() {
        return mVm;
    }
    @NonNull
    public static PhoneLoginPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent, so the root view is detached and gets its layout parameters only
     * when it is added somewhere.
     */
    @NonNull
    public static PhoneLoginPwdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The two-argument and one-argument forms both reach here with a null root and attachToRoot
     * false.
     */
    @NonNull
    public static PhoneLoginPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        return (PhoneLoginPwdBinding)DataBindingUtil.inflate(inflater, R.layout.phone_login_pwd, null, false, bindingComponent);
    }
    /**
     * With attachToRoot true the view is added to root, and the returned binding still refers to
     * the inflated layout.
     */
    @NonNull
    public static PhoneLoginPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        return (PhoneLoginPwdBinding)DataBindingUtil.inflate(inflater, R.layout.phone_login_pwd, root, attachToRoot, bindingComponent);
    }
    public static PhoneLoginPwdBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The view must be the root of an inflated phone_login_pwd layout, because the layout id is
     * passed to the parent's bind and its result is cast to this type.
     */
    public static PhoneLoginPwdBinding bind(@NonNull View view, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        return (PhoneLoginPwdBinding)bind(bindingComponent, view, R.layout.phone_login_pwd);
    }
}
