/*
 * Abstract binding for the password-recovery layout desk_yozo_ui_find_pwd: it exposes the screen's
 * views, including the included title bar as its own nested binding. It also holds three bindable
 * variables: a FindPwdActivity.ClickProxy, a TitleBar listener and a FindPwdViewModel. Their
 * setters are abstract, so a concrete subclass decides how a new value is stored and bound, while
 * the getters here just read the protected fields. Inflation and binding go through the same
 * DataBindingUtil factories as the other bindings in this package, with the default component when
 * none is given.
 */
package com.syrotro.office.desk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.syrotro.office.desk.ui.login.FindPwdActivity;
import com.syrotro.office.home.vm.FindPwdViewModel;
import com.syrotro.office.home.vm.TitleBar;

public abstract class DeskYozoUiFindPwdBinding extends ViewDataBinding {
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
  public final TextView title;

  /**
   * Binding of the included title-bar layout rather than a plain view; the constructor links it to
   * this binding.
   */
  @NonNull
  public final DeskLayoutYozoUiTitleBarBinding titleBar;

  @NonNull
  public final TextView tvRegisterPrivacy;

  @NonNull
  public final TextView tvRegisterService;

  @Bindable
  protected FindPwdActivity.ClickProxy mClickProxy;

  @Bindable
  protected TitleBar mTitleBarListener;

  @Bindable
  protected FindPwdViewModel mVm;

  /**
   * All views and the nested title-bar binding arrive already resolved; _localFieldCount comes
   * from the subclass.
   */
  protected DeskYozoUiFindPwdBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView btnVerifyCode, EditText etAccount, EditText etSms, LinearLayout llBottom,
      LinearLayout llEtAccount, LinearLayout llInput, RelativeLayout llSmsCode,
      SmartRefreshLayout smartRefreshLayout, TextView title,
      DeskLayoutYozoUiTitleBarBinding titleBar, TextView tvRegisterPrivacy,
      TextView tvRegisterService) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnVerifyCode = btnVerifyCode;
    this.etAccount = etAccount;
    this.etSms = etSms;
    this.llBottom = llBottom;
    this.llEtAccount = llEtAccount;
    this.llInput = llInput;
    this.llSmsCode = llSmsCode;
    this.smartRefreshLayout = smartRefreshLayout;
    this.title = title;
    this.titleBar = titleBar;
    // Must follow the assignment above, since it is passed the field's value; it marks this
    // binding as the container of the title-bar binding.
    setContainedBinding(this.titleBar);
    this.tvRegisterPrivacy = tvRegisterPrivacy;
    this.tvRegisterService = tvRegisterService;
  }

  public abstract void setClickProxy(@Nullable FindPwdActivity.ClickProxy clickProxy);

  @Nullable
  public FindPwdActivity.ClickProxy getClickProxy() {
    // Returns null unless a click proxy has been stored through setClickProxy.
    return mClickProxy;
  }

  public abstract void setTitleBarListener(@Nullable TitleBar titleBarListener);

  @Nullable
  public TitleBar getTitleBarListener() {
    return mTitleBarListener;
  }

  public abstract void setVm(@Nullable FindPwdViewModel vm);

  @Nullable
  public FindPwdViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static DeskYozoUiFindPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeskYozoUiFindPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeskYozoUiFindPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // Casts the generic DataBindingUtil result to this type, inflating the password-recovery
    // layout.
    return (DeskYozoUiFindPwdBinding)DataBindingUtil.inflate(inflater, R.layout.desk_yozo_ui_find_pwd, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static DeskYozoUiFindPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Detached inflation: the parent is null and attachToRoot is false.
    return (DeskYozoUiFindPwdBinding)DataBindingUtil.inflate(inflater, R.layout.desk_yozo_ui_find_pwd, null, false, bindingComponent);
  }

  public static DeskYozoUiFindPwdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DeskYozoUiFindPwdBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Binds an existing view inflated from the same layout, using the given component.
    return (DeskYozoUiFindPwdBinding)bind(bindingComponent, view, R.layout.desk_yozo_ui_find_pwd);
  }
}
