/*
 * Gives typed access to the twenty views of the phone_login_activity layout and holds two bindable
 * variables: a LoginUsePwdViewModel in mVm and a PhoneLoginActivity.ClickProxyLogin in mClick.
 * Subclasses implement setVm and setClick; the getters only return the stored fields. The static
 * inflate and bind overloads all resolve through DataBindingUtil with phone_login_activity, as in
 * the other bindings of this package. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.syrotro.office.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the phone_login_activity layout: the views etAccount, etPwd, llImgCode, etFigureCode, ivFigureCode, llSmsCode and 14 more.
 */
public abstract class PhoneLoginActivityBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnLogin;

  @NonNull
  public final android.widget.Button btnLoginWechat;

  @NonNull
  public final android.widget.Button btnVerifycode;

  @NonNull
  public final android.widget.EditText etAccount;

  @NonNull
  public final android.widget.EditText etFigureCode;

  @NonNull
  public final android.widget.EditText etPwd;

  @NonNull
  public final android.widget.EditText etSms;

  @NonNull
  public final android.widget.ImageView ivFigureCode;

  @NonNull
  public final android.widget.ImageView ivLine1;

  @NonNull
  public final android.widget.ImageView ivLine2;

  @NonNull
  public final android.widget.LinearLayout llEtAccount;

  @NonNull
  public final android.widget.LinearLayout llEtFigureCode;

  @NonNull
  public final android.widget.LinearLayout llEtPwd;

  @NonNull
  public final android.widget.LinearLayout llEtPwdShow;

  /**
   * The ll prefix notwithstanding, this field is a RelativeLayout, and the subclass cast must use
   * that type.
   */
  @NonNull
  public final android.widget.RelativeLayout llImgCode;

  @NonNull
  public final android.widget.LinearLayout llSmsCode;

  @NonNull
  public final android.widget.LinearLayout llTitleContainer;

  @NonNull
  public final android.widget.TextView tvRegister;

  @NonNull
  public final android.widget.TextView tvRegisterPrivacy;

  @NonNull
  public final android.widget.TextView tvRegisterService;

  /**
   * Stored only by a subclass's setVm; stays null until one sets it, and getVm then returns that
   * null.
   */
  @Bindable
  protected com.syrotro.office.home.vm.LoginUsePwdViewModel mVm;

  /**
   * Holds the click handler given to setClick; null until set, which is also what getClick returns
   * before then.
   */
  @Bindable
  protected com.syrotro.office.phone.ui.login.PhoneLoginActivity.ClickProxyLogin mClick;

  /**
   * Takes the twenty views in alphabetical field order, so the subclass must pass its casts in
   * that same order or views land in the wrong fields. _localFieldCount is handed to
   * ViewDataBinding to size tracking of observables the layout reads.
   */
  protected PhoneLoginActivityBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, android.widget.Button btnLogin, android.widget.Button btnLoginWechat, android.widget.Button btnVerifycode, android.widget.EditText etAccount, android.widget.EditText etFigureCode, android.widget.EditText etPwd, android.widget.EditText etSms, android.widget.ImageView ivFigureCode, android.widget.ImageView ivLine1, android.widget.ImageView ivLine2, android.widget.LinearLayout llEtAccount, android.widget.LinearLayout llEtFigureCode, android.widget.LinearLayout llEtPwd, android.widget.LinearLayout llEtPwdShow, android.widget.RelativeLayout llImgCode, android.widget.LinearLayout llSmsCode, android.widget.LinearLayout llTitleContainer, android.widget.TextView tvRegister, android.widget.TextView tvRegisterPrivacy, android.widget.TextView tvRegisterService) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.btnLoginWechat = btnLoginWechat;
    this.btnVerifycode = btnVerifycode;
    this.etAccount = etAccount;
    this.etFigureCode = etFigureCode;
    this.etPwd = etPwd;
    this.etSms = etSms;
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
    this.tvRegister = tvRegister;
    this.tvRegisterPrivacy = tvRegisterPrivacy;
    this.tvRegisterService = tvRegisterService;
  }

  /**
   * Abstract so the generated subclass can store vm and mark its expressions dirty; this class
   * itself never writes mVm.
   */
  public abstract void setVm(@Nullable com.syrotro.office.home.vm.LoginUsePwdViewModel vm);

  @Nullable
  public com.syrotro.office.home.vm.LoginUsePwdViewModel getVm() {
    // Returns the last value stored, without triggering or waiting for a rebind.
    return mVm;
  }

  /**
   * Implemented by the subclass, which stores click into mClick; null is allowed by the
   * annotation.
   */
  public abstract void setClick(@Nullable com.syrotro.office.phone.ui.login.PhoneLoginActivity.ClickProxyLogin click);

  @Nullable
  public com.syrotro.office.phone.ui.login.PhoneLoginActivity.ClickProxyLogin getClick() {
    // Plain read of mClick, so it reflects the latest setClick even if bindings are still pending.
    return mClick;
  }

  @NonNull
  public static PhoneLoginActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root; false uses root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PhoneLoginActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<PhoneLoginActivityBinding>inflate(inflater, com.syrotro.office.phone.R.layout.phone_login_activity, root, attachToRoot, component);
  }

  @NonNull
  public static PhoneLoginActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PhoneLoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and unattached; the caller must add the root, as an activity does
    // through setContentView.
    return DataBindingUtil.<PhoneLoginActivityBinding>inflate(inflater, com.syrotro.office.phone.R.layout.phone_login_activity, null, false, component);
  }

  public static PhoneLoginActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static PhoneLoginActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view must come from phone_login_activity because the generic bind result is cast to this
    // type.
    return (PhoneLoginActivityBinding)bind(component, view, com.syrotro.office.phone.R.layout.phone_login_activity);
  }
}
