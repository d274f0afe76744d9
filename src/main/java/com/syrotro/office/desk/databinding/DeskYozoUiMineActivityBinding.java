/*
 * Declares the typed handle for the desk_yozo_ui_mine_activity layout. It exposes the avatar, the
 * login area, the progress bar, the cloud-usage text, the user-name row and the included title bar
 * as public view references. It also holds four bindable variables whose setters are abstract and
 * are supplied by the concrete subclass. Each static inflate and bind overload ends in
 * DataBindingUtil, which returns the concrete binding for this layout; callers then set the
 * variables, and the subclass pushes them into the views.
 */
package com.syrotro.office.desk.databinding;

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
import com.syrotro.office.desk.R;
import com.syrotro.office.desk.ui.mine.MineInfoActivity;
import com.syrotro.office.home.vm.MineViewModel;
import com.syrotro.office.home.vm.TitleBar;

public abstract class DeskYozoUiMineActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ConstraintLayout loginLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final DeskLayoutYozoUiTitleBarBinding titleBar;

  @NonNull
  public final TextView tvCloudUsedInfo;

  @NonNull
  public final LinearLayout userNameLayout;

  @Bindable
  protected MineInfoActivity.Navigation mNavigation;

  @Bindable
  protected TitleBar mTitleBarListener;

  @Bindable
  protected LoginResp mLoginResp;

  @Bindable
  protected MineViewModel mVm;

  protected DeskYozoUiMineActivityBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView ivHead, ConstraintLayout loginLayout, ProgressBar progressBar,
      DeskLayoutYozoUiTitleBarBinding titleBar, TextView tvCloudUsedInfo,
      LinearLayout userNameLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHead = ivHead;
    this.loginLayout = loginLayout;
    this.progressBar = progressBar;
    this.titleBar = titleBar;
    // Registers the included binding as a child, so its rebind requests and passes are tied to
    // this binding instead of running on their own.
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

  @NonNull
  public static DeskYozoUiMineActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeskYozoUiMineActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.inflate(inflater, R.layout.desk_yozo_ui_mine_activity, null, false, component);
  }

  @NonNull
  public static DeskYozoUiMineActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeskYozoUiMineActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.inflate(inflater, R.layout.desk_yozo_ui_mine_activity, root, attachToRoot, component);
  }

  /**
   * Binds to a view tree that was already inflated from desk_yozo_ui_mine_activity, using the
   * default component.
   */
  public static DeskYozoUiMineActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DeskYozoUiMineActivityBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (DeskYozoUiMineActivityBinding)bind(component, view, R.layout.desk_yozo_ui_mine_activity);
  }
}
