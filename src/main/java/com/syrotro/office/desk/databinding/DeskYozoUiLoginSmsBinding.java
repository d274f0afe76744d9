/*
 * Holds typed references to the views of the desk_yozo_ui_login_sms layout, such as the account
 * and SMS-code inputs, the login and verify-code buttons, the privacy and service links, and a
 * nested binding for the included title bar. Three bindable variables hang off it: a
 * LoginUseMsgViewModel, a LoginBySmsActivity.ClickProxy and a TitleBar listener. The getters here
 * return them, but the setters are abstract, so a subclass decides how a set value reaches the
 * views. The static inflate and bind methods all end in DataBindingUtil with this layout id and
 * cast the result to this type.
 */
package com.syrotro.office.desk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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
import com.syrotro.office.desk.ui.login.LoginBySmsActivity;
import com.syrotro.office.home.vm.LoginUseMsgViewModel;
import com.syrotro.office.home.vm.TitleBar;

/**
 * Every view field is final and filled once by the constructor, so code holding the binding can
 * read the views without lookups.
 */
public abstract class DeskYozoUiLoginSmsBinding extends ViewDataBinding {
  @NonNull
  public final Button btnLogin;

  @NonNull
  public final Button btnLoginWechat;

  @NonNull
  public final TextView btnVerifyCode;

  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText etSms;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llEtAccount;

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
  public final TextView tvRegisterPrivacy;

  @NonNull
  public final TextView tvRegisterService;

  /**
   * Backing field for the "vm" variable; it stays null until setVm is called and is read back by
   * getVm.
   */
  @Bindable
  protected LoginUseMsgViewModel mVm;

  /**
   * Backing field for the "click" variable; it stays null until setClick is called.
   */
  @Bindable
  protected LoginBySmsActivity.ClickProxy mClick;

  @Bindable
  protected TitleBar mTitleBarListener;

  protected DeskYozoUiLoginSmsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      Button btnLogin, Button btnLoginWechat, TextView btnVerifyCode, EditText etAccount,
      EditText etSms, LinearLayout llBottom, LinearLayout llEtAccount, LinearLayout llInput,
      RelativeLayout llSmsCode, SmartRefreshLayout smartRefreshLayout,
      DeskLayoutYozoUiTitleBarBinding titleBar, TextView titleLogin, TextView tvRegisterPrivacy,
      TextView tvRegisterService) {
    // _localFieldCount is how many observable slots the subclass tracks; the superclass sizes its
    // per-slot listener storage from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.btnLoginWechat = btnLoginWechat;
    this.btnVerifyCode = btnVerifyCode;
    this.etAccount = etAccount;
    this.etSms = etSms;
    this.llBottom = llBottom;
    this.llEtAccount = llEtAccount;
    this.llInput = llInput;
    this.llSmsCode = llSmsCode;
    this.smartRefreshLayout = smartRefreshLayout;
    this.titleBar = titleBar;
    // Registering titleBar as a contained binding routes its rebind requests through this binding,
    // so both bind in the same pass.
    setContainedBinding(this.titleBar);
    this.titleLogin = titleLogin;
    this.tvRegisterPrivacy = tvRegisterPrivacy;
    this.tvRegisterService = tvRegisterService;
  }

  /**
   * Abstract so that the subclass can mark the variable dirty and schedule a rebind, not just
   * store it.
   */
  public abstract void setTitleBarListener(@Nullable TitleBar titleBarListener);

  @Nullable
  public TitleBar getTitleBarListener() {
    return mTitleBarListener;
  }

  public abstract void setVm(@Nullable LoginUseMsgViewModel vm);

  public abstract void setClick(@Nullable LoginBySmsActivity.ClickProxy click);

  @Nullable
  public LoginUseMsgViewModel getVm() {
    return mVm;
  }

  @Nullable
  public LoginBySmsActivity.ClickProxy getClick() {
    return mClick;
  }

  @NonNull
  public static DeskYozoUiLoginSmsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and the default DataBindingComponent by delegating to the
    // two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeskYozoUiLoginSmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, boolean attachToParent) {
    return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeskYozoUiLoginSmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, boolean attachToParent, @Nullable DataBindingComponent component) {
    // The cast holds because R.layout.desk_yozo_ui_login_sms is mapped to a binding of this type;
    // with attachToParent true the root is also added to container.
    return (DeskYozoUiLoginSmsBinding) DataBindingUtil.inflate(inflater, R.layout.desk_yozo_ui_login_sms, container, attachToParent, component);
  }

  @NonNull
  public static DeskYozoUiLoginSmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null container and false keep the root unattached; layout params from a parent are not
    // applied.
    return (DeskYozoUiLoginSmsBinding) DataBindingUtil.inflate(inflater, R.layout.desk_yozo_ui_login_sms, null, false, component);
  }

  public static DeskYozoUiLoginSmsBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DeskYozoUiLoginSmsBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Calls ViewDataBinding's protected static bind with the layout id, which selects the matching
    // binding class for the view.
    return (DeskYozoUiLoginSmsBinding)bind(component, view, R.layout.desk_yozo_ui_login_sms);
  }
}
