/*
 * Declares the register screen's view fields, the included title bar binding and three bindable
 * values: a title-bar listener, a navigation object and a user-register view model. It also
 * provides static entry points that inflate or bind the desk_yozo_ui_login_register layout.
 * Getters return the stored fields, while the setters are abstract, so a concrete subclass decides
 * how a new value reaches the views. Overloads without a component fall back to DataBindingUtil's
 * default component, and every inflate overload finishes in DataBindingUtil.inflate with this
 * layout.
 */
package com.syrotro.office.desk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syrotro.office.desk.R;
import com.syrotro.office.desk.ui.login.RegisterAccountActivity;
import com.syrotro.office.home.vm.TitleBar;
import com.syrotro.office.home.vm.UserRegisterViewModel;

/**
 * View fields are final and assigned once in the constructor, so they keep pointing at the same
 * views for the binding's lifetime.
 */
public abstract class DeskYozoUiLoginRegisterBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnVerifyCode;

  @NonNull
  public final CheckBox checkboxPrivacy;

  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText etFigureCode;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etSms;

  @NonNull
  public final ImageView ivFigureCode;

  @NonNull
  public final RelativeLayout llImgCode;

  @NonNull
  public final LinearLayout llLogin;

  @NonNull
  public final RelativeLayout llSmsCode;

  @NonNull
  public final DeskLayoutYozoUiTitleBarBinding titleBar;

  @NonNull
  public final TextView tvRegisterPrivacy;

  @NonNull
  public final TextView tvRegisterService;

  /**
   * The bindable values start null and change only through the abstract setters; the getters
   * return whatever was last stored.
   */
  @Bindable
  protected TitleBar mTitleBarListener;

  @Bindable
  protected RegisterAccountActivity.Navigation mNav;

  @Bindable
  protected UserRegisterViewModel mVm;

  protected DeskYozoUiLoginRegisterBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView btnVerifyCode, CheckBox checkboxPrivacy, EditText etAccount,
      EditText etFigureCode, EditText etPassword, EditText etSms, ImageView ivFigureCode,
      RelativeLayout llImgCode, LinearLayout llLogin, RelativeLayout llSmsCode,
      DeskLayoutYozoUiTitleBarBinding titleBar, TextView tvRegisterPrivacy,
      TextView tvRegisterService) {
    // _localFieldCount is passed through to ViewDataBinding, which sizes its table of observed
    // fields with it.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnVerifyCode = btnVerifyCode;
    this.checkboxPrivacy = checkboxPrivacy;
    this.etAccount = etAccount;
    this.etFigureCode = etFigureCode;
    this.etPassword = etPassword;
    this.etSms = etSms;
    this.ivFigureCode = ivFigureCode;
    this.llImgCode = llImgCode;
    this.llLogin = llLogin;
    this.llSmsCode = llSmsCode;
    this.titleBar = titleBar;
    // Registers titleBar as an included child, so it is treated as contained in this binding
    // rather than as a standalone one.
    setContainedBinding(this.titleBar);
    this.tvRegisterPrivacy = tvRegisterPrivacy;
    this.tvRegisterService = tvRegisterService;
  }

  public abstract void setTitleBarListener(@Nullable TitleBar titleBarListener);

  @Nullable
  public TitleBar getTitleBarListener() {
    return mTitleBarListener;
  }

  public abstract void setNav(@Nullable RegisterAccountActivity.Navigation nav);

  @Nullable
  public RegisterAccountActivity.Navigation getNav() {
    return mNav;
  }

  public abstract void setVm(@Nullable UserRegisterViewModel vm);

  @Nullable
  public UserRegisterViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static DeskYozoUiLoginRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeskYozoUiLoginRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeskYozoUiLoginRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With a null parent and no attach, the layout is inflated on its own, and the caller must add
    // the root view itself.
    return (DeskYozoUiLoginRegisterBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.desk_yozo_ui_login_register, null, false, bindingComponent);
  }

  @NonNull
  public static DeskYozoUiLoginRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (DeskYozoUiLoginRegisterBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.desk_yozo_ui_login_register, root, attachToRoot, bindingComponent);
  }

  public static DeskYozoUiLoginRegisterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DeskYozoUiLoginRegisterBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Expects a view inflated from desk_yozo_ui_login_register; the cast assumes the bound result
    // is this type.
    return (DeskYozoUiLoginRegisterBinding)bind(bindingComponent, view, R.layout.desk_yozo_ui_login_register);
  }
}
