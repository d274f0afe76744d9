/*
 * Holds typed references to the views of the desk_yozo_ui_login_use_password layout: account,
 * password, SMS and figure-code inputs, a figure-code image, login buttons, register, privacy and
 * service links, and a nested title bar binding. It carries three bindable variables, a
 * LoginUsePwdViewModel, a LoginActivity.ClickProxy and a TitleBar listener. Their setters are
 * abstract and left to a subclass, while the getters here return the stored values. The static
 * inflate and bind overloads all end in DataBindingUtil with this layout id and cast the result to
 * this type.
 */
package com.syrotro.office.desk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syrotro.office.desk.R;
import com.syrotro.office.desk.ui.login.LoginActivity;
import com.syrotro.office.home.vm.LoginUsePwdViewModel;
import com.syrotro.office.home.vm.TitleBar;

/**
 * All view references are final and set once in the constructor, so callers can use them directly
 * after inflate or bind.
 */
public abstract class DeskYozoUiLoginUsePasswordBinding extends ViewDataBinding {
  @NonNull
  public final Button btnLogin;

  @NonNull
  public final Button btnLoginWechat;

  @NonNull
  public final TextView btnVerifycode;

  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText etFigureCode;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final EditText etSms;

  @NonNull
  public final ImageView ivFigureCode;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llEtAccount;

  @NonNull
  public final LinearLayout llEtPwdShow;

  @NonNull
  public final LinearLayout llGreen;

  @NonNull
  public final RelativeLayout llImgCode;

  @NonNull
  public final LinearLayout llInput;

  @NonNull
  public final RelativeLayout llSmsCode;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final DeskLayoutYozoUiTitleBarBinding titleBar;

  @NonNull
  public final TextView titleLogin;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TextView tvRegisterPrivacy;

  @NonNull
  public final TextView tvRegisterService;

  /**
   * Backing field for the "vm" variable, read by getVm; null until setVm is called.
   */
  @Bindable
  protected LoginUsePwdViewModel mVm;

  /**
   * Backing field for the "click" variable, read by getClick; null until setClick is called.
   */
  @Bindable
  protected LoginActivity.ClickProxy mClick;

  /**
   * Backing field for the title bar listener, read by getTitleBarListener; null until set.
   */
  @Bindable
  protected TitleBar mTitleBarListener;

  protected DeskYozoUiLoginUsePasswordBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button btnLogin, Button btnLoginWechat, TextView btnVerifycode,
      EditText etAccount, EditText etFigureCode, EditText etPwd, EditText etSms,
      ImageView ivFigureCode, LinearLayout llBottom, LinearLayout llEtAccount,
      LinearLayout llEtPwdShow, LinearLayout llGreen, RelativeLayout llImgCode,
      LinearLayout llInput, RelativeLayout llSmsCode, SmartRefreshLayout smartRefreshLayout,
      DeskLayoutYozoUiTitleBarBinding titleBar, TextView titleLogin, TextView tvRegister,
      TextView tvRegisterPrivacy, TextView tvRegisterService) {
    // _localFieldCount sets how many observable slots the superclass keeps listeners for.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.btnLoginWechat = btnLoginWechat;
    this.btnVerifycode = btnVerifycode;
    this.etAccount = etAccount;
    this.etFigureCode = etFigureCode;
    this.etPwd = etPwd;
    this.etSms = etSms;
    this.ivFigureCode = ivFigureCode;
    this.llBottom = llBottom;
    this.llEtAccount = llEtAccount;
    this.llEtPwdShow = llEtPwdShow;
    this.llGreen = llGreen;
    this.llImgCode = llImgCode;
    this.llInput = llInput;
    this.llSmsCode = llSmsCode;
    this.smartRefreshLayout = smartRefreshLayout;
    this.titleBar = titleBar;
    // Registering the included title bar as a contained binding routes its rebind requests through
    // this binding, so both bind in one pass.
    setContainedBinding(this.titleBar);
    this.titleLogin = titleLogin;
    this.tvRegister = tvRegister;
    this.tvRegisterPrivacy = tvRegisterPrivacy;
    this.tvRegisterService = tvRegisterService;
  }

  /**
   * The setters are abstract so that the subclass can both store the value and schedule a rebind.
   */
  public abstract void setTitleBarListener(@Nullable TitleBar titleBarListener);

  @Nullable
  public TitleBar getTitleBarListener() {
    return mTitleBarListener;
  }

  public abstract void setVm(@Nullable LoginUsePwdViewModel vm);

  public abstract void setClick(@Nullable LoginActivity.ClickProxy click);

  @Nullable
  public LoginUsePwdViewModel getVm() {
    return mVm;
  }

  @Nullable
  public LoginActivity.ClickProxy getClick() {
    return mClick;
  }

  @NonNull
  public static DeskYozoUiLoginUsePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and the default DataBindingComponent through the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeskYozoUiLoginUsePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, boolean attachToParent) {
    return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeskYozoUiLoginUsePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, boolean attachToParent, @Nullable DataBindingComponent component) {
    // The cast holds because this layout id maps to a binding of this type; attachToParent true
    // also adds the root to container.
    return (DeskYozoUiLoginUsePasswordBinding) DataBindingUtil.inflate(inflater, R.layout.desk_yozo_ui_login_use_password, container, attachToParent, component);
  }

  @NonNull
  public static DeskYozoUiLoginUsePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null parent and false leave the root unattached, and no parent layout params are applied.
    return (DeskYozoUiLoginUsePasswordBinding) DataBindingUtil.inflate(inflater, R.layout.desk_yozo_ui_login_use_password, null, false, component);
  }

  public static DeskYozoUiLoginUsePasswordBinding bind(@NonNull View view) {
    // Binds an already inflated view of this layout with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DeskYozoUiLoginUsePasswordBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // ViewDataBinding's protected static bind selects the binding for this layout id and returns
    // it, cast to this type.
    return (DeskYozoUiLoginUsePasswordBinding)bind(component, view, R.layout.desk_yozo_ui_login_use_password);
  }
}
