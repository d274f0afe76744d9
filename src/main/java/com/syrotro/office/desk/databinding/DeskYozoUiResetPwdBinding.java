/*
 * Abstract data binding for the desk_yozo_ui_reset_pwd layout. It exposes the layout's containers,
 * refresh layout, title and two register text views as final fields, plus one included title bar
 * binding. It holds three bindable variables (a title bar listener, a ResetPwdViewModel and a
 * ResetPwdActivity.ClickProxy) whose getters return protected fields and whose setters are
 * abstract. The static inflate and bind factories cast DataBindingUtil's result for this layout to
 * this type.
 */
package com.syrotro.office.desk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.syrotro.office.desk.ui.login.ResetPwdActivity;
import com.syrotro.office.home.vm.ResetPwdViewModel;
import com.syrotro.office.home.vm.TitleBar;

public abstract class DeskYozoUiResetPwdBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llEtAccount;

  @NonNull
  public final LinearLayout llInput;

  /**
   * This container is a RelativeLayout, unlike the three LinearLayout fields declared above it.
   */
  @NonNull
  public final RelativeLayout llSmsCode;

  /**
   * SmartRefreshLayout comes from the scwang smartrefresh library rather than the Android
   * framework.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView title;

  /**
   * This is the only included binding here; the constructor registers it with setContainedBinding.
   */
  @NonNull
  public final DeskLayoutYozoUiTitleBarBinding titleBar;

  @NonNull
  public final TextView tvRegisterPrivacy;

  @NonNull
  public final TextView tvRegisterService;

  @Bindable
  protected TitleBar mTitleBarListener;

  @Bindable
  protected ResetPwdViewModel mVm;

  /**
   * ClickProxy is a nested type of ResetPwdActivity, so this binding depends on that activity
   * class.
   */
  @Bindable
  protected ResetPwdActivity.ClickProxy mClickProxy;

  protected DeskYozoUiResetPwdBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llBottom, LinearLayout llEtAccount, LinearLayout llInput,
      RelativeLayout llSmsCode, SmartRefreshLayout smartRefreshLayout, TextView title,
      DeskLayoutYozoUiTitleBarBinding titleBar, TextView tvRegisterPrivacy,
      TextView tvRegisterService) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llBottom = llBottom;
    this.llEtAccount = llEtAccount;
    this.llInput = llInput;
    this.llSmsCode = llSmsCode;
    this.smartRefreshLayout = smartRefreshLayout;
    this.title = title;
    this.titleBar = titleBar;
    // Only titleBar is registered as contained; every other field is stored as a plain view
    // reference.
    setContainedBinding(this.titleBar);
    this.tvRegisterPrivacy = tvRegisterPrivacy;
    this.tvRegisterService = tvRegisterService;
  }

  public abstract void setTitleBarListener(@Nullable TitleBar titleBar);

  @Nullable
  public TitleBar getTitleBarListener() {
    return mTitleBarListener;
  }

  /**
   * The setter is abstract, so storing mVm is left to the implementation, and getVm returns null
   * until that setter has run.
   */
  public abstract void setVm(@Nullable ResetPwdViewModel vm);

  @Nullable
  public ResetPwdViewModel getVm() {
    return mVm;
  }

  public abstract void setClickProxy(@Nullable ResetPwdActivity.ClickProxy clickProxy);

  @Nullable
  public ResetPwdActivity.ClickProxy getClickProxy() {
    return mClickProxy;
  }

  @NonNull
  public static DeskYozoUiResetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Without a component argument, DataBindingUtil's default component is used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeskYozoUiResetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (DeskYozoUiResetPwdBinding)DataBindingUtil.inflate(inflater, R.layout.desk_yozo_ui_reset_pwd, root, attachToRoot, component);
  }

  @NonNull
  public static DeskYozoUiResetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeskYozoUiResetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent, so the root is not attached and gets no layout params from a
    // parent.
    return (DeskYozoUiResetPwdBinding)DataBindingUtil.inflate(inflater, R.layout.desk_yozo_ui_reset_pwd, null, false, component);
  }

  public static DeskYozoUiResetPwdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DeskYozoUiResetPwdBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Binds an existing view against the desk_yozo_ui_reset_pwd layout id using the given
    // component.
    return (DeskYozoUiResetPwdBinding)bind(component, view, R.layout.desk_yozo_ui_reset_pwd);
  }
}
