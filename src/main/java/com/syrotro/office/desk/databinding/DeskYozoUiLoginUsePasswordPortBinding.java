/*
 * Holds typed references to the views of one layout resource and three bindable variables that the
 * layout's expressions read: a view model, a title bar listener and a click proxy. Callers get an
 * instance through the static inflate or bind methods, which pass the layout id to DataBindingUtil
 * and cast the result to this type. Concrete subclasses implement the setters and fill the
 * protected fields that the getters return. The nested title bar binding is registered as
 * contained, so it is driven along with this one.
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

import com.syrotro.office.desk.R;
import com.syrotro.office.desk.ui.login.LoginActivity;
import com.syrotro.office.home.vm.LoginUsePwdViewModel;
import com.syrotro.office.home.vm.TitleBar;

/**
 * Abstract because the setters for the bindable variables have no body here; the object
 * DataBindingUtil returns is a concrete subclass of this type.
 */
public abstract class DeskYozoUiLoginUsePasswordPortBinding extends ViewDataBinding {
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

  /**
   * A binding for an included layout rather than a plain view, which is why the constructor
   * registers it as a contained binding.
   */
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
   * Returned by getVm and stays null until a subclass stores a value through setVm, so layout
   * expressions see no view model before that call.
   */
  @Bindable
  protected LoginUsePwdViewModel mVm;

  @Bindable
  protected TitleBar mTitleBarListener;

  @Bindable
  protected LoginActivity.ClickProxy mClick;

  /**
   * _localFieldCount goes unchanged to ViewDataBinding, which uses it to size its tracking of
   * observed local fields.
   */
  protected DeskYozoUiLoginUsePasswordPortBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button btnLogin, Button btnLoginWechat, TextView btnVerifycode,
      EditText etAccount, EditText etFigureCode, EditText etPwd, EditText etSms,
      ImageView ivFigureCode, LinearLayout llBottom, LinearLayout llEtAccount,
      LinearLayout llEtPwdShow, LinearLayout llGreen, RelativeLayout llImgCode, LinearLayout llInput,
      RelativeLayout llSmsCode, DeskLayoutYozoUiTitleBarBinding titleBar, TextView titleLogin,
      TextView tvRegister, TextView tvRegisterPrivacy, TextView tvRegisterService) {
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
    this.titleBar = titleBar;
    // Links the included binding to this one as its container, so the title bar's bindings are
    // executed together with the parent's.
    setContainedBinding(this.titleBar);
    this.titleLogin = titleLogin;
    this.tvRegister = tvRegister;
    this.tvRegisterPrivacy = tvRegisterPrivacy;
    this.tvRegisterService = tvRegisterService;
  }

  /**
   * Only subclasses implement this; getVm just returns whatever they store in mVm.
   */
  public abstract void setVm(@Nullable LoginUsePwdViewModel vm);

  @Nullable
  public LoginUsePwdViewModel getVm() {
    return mVm;
  }

  public abstract void setTitleBarListener(@Nullable TitleBar titleBarListener);

  @Nullable
  public TitleBar getTitleBarListener() {
    return mTitleBarListener;
  }

  public abstract void setClick(@Nullable LoginActivity.ClickProxy click);

  @Nullable
  public LoginActivity.ClickProxy getClick() {
    return mClick;
  }

  @NonNull
  public static DeskYozoUiLoginUsePasswordPortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the process-wide default DataBindingComponent, so any binding adapters registered
    // there also apply to this layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeskYozoUiLoginUsePasswordPortBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeskYozoUiLoginUsePasswordPortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // The cast holds because DataBindingUtil builds the binding class that is mapped to this
    // layout id.
    return (DeskYozoUiLoginUsePasswordPortBinding) DataBindingUtil.inflate(inflater, R.layout.desk_yozo_ui_login_use_password_port, null, false, component);
  }

  @NonNull
  public static DeskYozoUiLoginUsePasswordPortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (DeskYozoUiLoginUsePasswordPortBinding) DataBindingUtil.inflate(inflater, R.layout.desk_yozo_ui_login_use_password_port, root, attachToRoot, component);
  }

  /**
   * Binds views that are already inflated rather than inflating new ones; the view passed in must
   * be the root of this same layout resource.
   */
  public static DeskYozoUiLoginUsePasswordPortBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DeskYozoUiLoginUsePasswordPortBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (DeskYozoUiLoginUsePasswordPortBinding)bind(component, view, R.layout.desk_yozo_ui_login_use_password_port);
  }
}
