/*
 * Declares the binding for the system-setting layout. It holds one text view, the included
 * title-bar binding and a switch, plus two bindable variables: a title-bar listener and a click
 * proxy. Every static inflate and bind overload ends at the same layout resource and casts the
 * library's result to this type. The overloads without a component pass the default one. The
 * setters are abstract, so the concrete subclass decides how a new value reaches the views.
 */
package com.syrotro.office.desk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syrotro.office.desk.R;
import com.syrotro.office.desk.ui.page.system_setting.SysSettingActivity;
import com.syrotro.office.home.vm.TitleBar;

public abstract class DeskActivitySysSettingBinding extends ViewDataBinding {
  @NonNull
  public final TextView onlyWIFITv;

  @NonNull
  public final DeskLayoutYozoUiTitleBarBinding titleBar;

  @NonNull
  public final Switch wifiSwitch;

  @Bindable
  protected TitleBar mTitleBarListener;

  @Bindable
  protected SysSettingActivity.ClickProxy mClick;

  /**
   * The subclass passes views already found during mapping, and the parameter order must match
   * that subclass's casts.
   */
  protected DeskActivitySysSettingBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView onlyWIFITv, DeskLayoutYozoUiTitleBarBinding titleBar, Switch wifiSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.onlyWIFITv = onlyWIFITv;
    this.titleBar = titleBar;
    // Marks the included title-bar binding as contained by this one, so the child's rebind
    // requests go through this binding.
    setContainedBinding(this.titleBar);
    this.wifiSwitch = wifiSwitch;
  }

  /**
   * Abstract: the implementing class stores the listener, marks it dirty and schedules a rebind.
   */
  public abstract void setTitleBarListener(@Nullable TitleBar titleBarListener);

  @Nullable
  public TitleBar getTitleBarListener() {
    return mTitleBarListener;
  }

  public abstract void setClick(@Nullable SysSettingActivity.ClickProxy click);

  @Nullable
  public SysSettingActivity.ClickProxy getClick() {
    return mClick;
  }

  @NonNull
  public static DeskActivitySysSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Has a parent but no component, so it takes the default component and delegates to the
    // four-argument overload that does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeskActivitySysSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeskActivitySysSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (DeskActivitySysSettingBinding)DataBindingUtil.inflate(inflater, R.layout.desk_activity_sys_setting, root, attachToRoot, component);
  }

  @NonNull
  public static DeskActivitySysSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view to
    // a hierarchy itself.
    return (DeskActivitySysSettingBinding)DataBindingUtil.inflate(inflater, R.layout.desk_activity_sys_setting, null, false, component);
  }

  public static DeskActivitySysSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DeskActivitySysSettingBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Binds a view that is already inflated; the cast holds only if the view came from this layout
    // resource.
    return (DeskActivitySysSettingBinding)bind(component, view, R.layout.desk_activity_sys_setting);
  }
}
