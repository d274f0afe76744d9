/*
 * Typed handle for the mine-activity layout. Public fields expose the views that have ids, and
 * four bindable variables hold navigation, title-bar listener, login response and view model.
 * Static inflate and bind factories route through DataBindingUtil with that layout id and cast the
 * result. Setters are abstract, so the concrete binding decides how a new value marks views dirty,
 * and each getter returns the last stored value, which is null until set.
 */
package com.syrotro.office.minipad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syrotro.io.remote.bean.response.LoginResp;
import com.syrotro.office.desk.databinding.DeskLayoutYozoUiTitleBarBinding;
import com.syrotro.office.home.vm.MineViewModel;
import com.syrotro.office.home.vm.TitleBar;
import com.syrotro.office.minipad.R;
import com.syrotro.office.minipad.ui.mine.MineInfoActivity;

public abstract class MinipadYozoUiMineActivityBinding extends ViewDataBinding {
  /**
   * Avatar image; the concrete binding passes it the login response and navigation together.
   */
  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ConstraintLayout loginLayout;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Binding of the included title-bar layout, not a plain view; its views are reached through its
   * own fields.
   */
  @NonNull
  public final DeskLayoutYozoUiTitleBarBinding titleBar;

  @NonNull
  public final TextView tvCloudUsedInfo;

  @NonNull
  public final LinearLayout userNameLayout;

  /**
   * Receiver of the page's click actions; the concrete binding checks it for null at click time,
   * so clicks do nothing until it is set.
   */
  @Bindable
  protected MineInfoActivity.Navigation mNavigation;

  @Bindable
  protected TitleBar mTitleBarListener;

  /**
   * A null value makes the concrete binding hide the account views and enable the name view.
   */
  @Bindable
  protected LoginResp mLoginResp;

  @Bindable
  protected MineViewModel mVm;

  protected MinipadYozoUiMineActivityBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView ivHead, ConstraintLayout loginLayout, ProgressBar progressBar,
      DeskLayoutYozoUiTitleBarBinding titleBar, TextView tvCloudUsedInfo,
      LinearLayout userNameLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHead = ivHead;
    this.loginLayout = loginLayout;
    this.progressBar = progressBar;
    this.titleBar = titleBar;
    // Needs the field assigned first: it links the title-bar binding to this one so that its
    // rebind requests go through this parent.
    setContainedBinding(this.titleBar);
    this.tvCloudUsedInfo = tvCloudUsedInfo;
    this.userNameLayout = userNameLayout;
  }

  public abstract void setNavigation(@Nullable MineInfoActivity.Navigation navigation);

  @Nullable
  public MineInfoActivity.Navigation getNavigation() {
    return mNavigation;
  }

  public abstract void setTitleBarListener(@Nullable TitleBar titleBarListener);

  @Nullable
  public TitleBar getTitleBarListener() {
    return mTitleBarListener;
  }

  public abstract void setLoginResp(@Nullable LoginResp loginResp);

  @Nullable
  public LoginResp getLoginResp() {
    return mLoginResp;
  }

  public abstract void setVm(@Nullable MineViewModel vm);

  @Nullable
  public MineViewModel getVm() {
    return mVm;
  }

  /**
   * Overloads without a component use DataBindingUtil.getDefaultComponent(), so a globally set
   * component applies unless one is passed.
   */
  @NonNull
  public static MinipadYozoUiMineActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MinipadYozoUiMineActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With no parent and attachToRoot false, the caller must attach the returned root view itself.
   */
  @NonNull
  public static MinipadYozoUiMineActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (MinipadYozoUiMineActivityBinding)DataBindingUtil.inflate(inflater, R.layout.minipad_yozo_ui_mine_activity, null, false, bindingComponent);
  }

  @NonNull
  public static MinipadYozoUiMineActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (MinipadYozoUiMineActivityBinding)DataBindingUtil.inflate(inflater, R.layout.minipad_yozo_ui_mine_activity, root, attachToRoot, bindingComponent);
  }

  /**
   * The view must be the root inflated from this layout, since the layout id given to the library
   * is fixed.
   */
  public static MinipadYozoUiMineActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static MinipadYozoUiMineActivityBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (MinipadYozoUiMineActivityBinding)bind(bindingComponent, view, R.layout.minipad_yozo_ui_mine_activity);
  }
}
