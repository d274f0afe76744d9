/*
 * Defines the data-binding contract for the `loginactivity` layout. Final fields give direct
 * references to its views and to one nested binding; the constructor sets them once. Two bindable
 * variables, a view model and a click proxy, can be read here, but their setters are left to a
 * subclass. Every static `inflate` and `bind` factory resolves the layout through
 * `DataBindingUtil` and casts the result to this type, using the default binding component when
 * the caller passes none.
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

import com.syrotro.office.home.vm.LoginUseMsgViewModel;
import com.syrotro.office.phone.R;
import com.syrotro.office.phone.ui.login.LoginActivity;

public abstract class LoginactivityBinding extends ViewDataBinding {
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
  public final EditText etSms;

  /**
   * Binding of an included layout rather than a plain view; the constructor registers it as
   * contained, so it takes part in this binding's lifecycle.
   */
  @NonNull
  public final PhoneLoginBottomBinding includeLoginbottom;

  @NonNull
  public final ImageView ivFigureCode;

  @NonNull
  public final ImageView ivLine1;

  @NonNull
  public final LinearLayout llEtAccount;

  @NonNull
  public final LinearLayout llEtFigureCode;

  @NonNull
  public final LinearLayout llEtPwd;

  @NonNull
  public final RelativeLayout llImgCode;

  @NonNull
  public final LinearLayout llSmsCode;

  @NonNull
  public final LinearLayout llTitleContainer;

  /**
   * Written only by the subclass's `setVm`; `getVm` just returns it, so it is null until a view
   * model has been set.
   */
  @Bindable
  protected LoginUseMsgViewModel mVm;

  /**
   * Read by the subclass whenever a click is dispatched, so replacing it changes which object
   * handles later clicks.
   */
  @Bindable
  protected LoginActivity.ClickProxyLogin mClick;

  /**
   * `_localFieldCount` tells the base class how many observable slots it may register listeners
   * in; the concrete subclass passes 6.
   */
  protected LoginactivityBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button btnLogin, Button btnLoginWechat, Button btnVerifycode,
      EditText etAccount, EditText etFigureCode, EditText etSms,
      PhoneLoginBottomBinding includeLoginbottom, ImageView ivFigureCode, ImageView ivLine1,
      LinearLayout llEtAccount, LinearLayout llEtFigureCode, LinearLayout llEtPwd,
      RelativeLayout llImgCode, LinearLayout llSmsCode, LinearLayout llTitleContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.btnLoginWechat = btnLoginWechat;
    this.btnVerifycode = btnVerifycode;
    this.etAccount = etAccount;
    this.etFigureCode = etFigureCode;
    this.etSms = etSms;
    this.includeLoginbottom = includeLoginbottom;
    // Links the nested binding to this one as its container right after storing it, before any
    // other setup.
    setContainedBinding(this.includeLoginbottom);
    this.ivFigureCode = ivFigureCode;
    this.ivLine1 = ivLine1;
    this.llEtAccount = llEtAccount;
    this.llEtFigureCode = llEtFigureCode;
    this.llEtPwd = llEtPwd;
    this.llImgCode = llImgCode;
    this.llSmsCode = llSmsCode;
    this.llTitleContainer = llTitleContainer;
  }

  /**
   * Implementations must store the value in `mVm` and schedule a rebind, since the getter only
   * reads that field.
   */
  public abstract void setVm(@Nullable LoginUseMsgViewModel vm);

  @Nullable
  public LoginUseMsgViewModel getVm() {
    return mVm;
  }

  public abstract void setClick(@Nullable LoginActivity.ClickProxyLogin click);

  @Nullable
  public LoginActivity.ClickProxyLogin getClick() {
    return mClick;
  }

  @NonNull
  public static LoginactivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the returned root view is detached and the caller must add it to a
   * hierarchy.
   */
  @NonNull
  public static LoginactivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LoginactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Passing a null root with `attachToRoot` false means layout parameters from a parent are not
    // applied at inflation.
    return (LoginactivityBinding)DataBindingUtil.inflate(inflater, R.layout.loginactivity, null, false, component);
  }

  @NonNull
  public static LoginactivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (LoginactivityBinding)DataBindingUtil.inflate(inflater, R.layout.loginactivity, root, attachToRoot, component);
  }

  /**
   * Expects a view already inflated from `loginactivity`; the cast in the two-argument overload
   * relies on that layout match.
   */
  public static LoginactivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LoginactivityBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (LoginactivityBinding)bind(component, view, R.layout.loginactivity);
  }
}
