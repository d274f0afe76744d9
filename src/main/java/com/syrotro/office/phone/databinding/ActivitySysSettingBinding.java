/*
 * Base type for the activity_sys_setting layout. It exposes wifiSwitch and holds two bindable
 * variables: a SysSettingActivity.ClickProxy in mClick and a SystemSettingViewModel in
 * mSystemSettingViewModel. The getters return the stored objects, and the abstract setters are
 * left to the subclass, which stores the value and requests a rebind. The inflate overloads reach
 * DataBindingUtil.inflate with R.layout.activity_sys_setting and the default component when none
 * is given, and bind wraps an already inflated view.
 */
package com.syrotro.office.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the activity_sys_setting layout: the views wifiSwitch.
 */
public abstract class ActivitySysSettingBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Switch wifiSwitch;

  /**
   * Holds the handlers the subclass attaches to the setting rows and the switch; null until
   * setClick is called, in which case no listeners are attached.
   */
  @Bindable
  protected com.syrotro.office.phone.ui.page.system_setting.SysSettingActivity.ClickProxy mClick;

  /**
   * Null until setSystemSettingViewModel is called; getSystemSettingViewModel returns it
   * unchanged.
   */
  @Bindable
  protected com.syrotro.office.phone.vm.SystemSettingViewModel mSystemSettingViewModel;

  protected ActivitySysSettingBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, android.widget.Switch wifiSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.wifiSwitch = wifiSwitch;
  }

  /**
   * The subclass marks bit 0x1, so the listeners are reattached with the new proxy on the next
   * pass.
   */
  public abstract void setClick(@Nullable com.syrotro.office.phone.ui.page.system_setting.SysSettingActivity.ClickProxy click);

  @Nullable
  public com.syrotro.office.phone.ui.page.system_setting.SysSettingActivity.ClickProxy getClick() {
    return mClick;
  }

  public abstract void setSystemSettingViewModel(@Nullable com.syrotro.office.phone.vm.SystemSettingViewModel systemSettingViewModel);

  @Nullable
  public com.syrotro.office.phone.vm.SystemSettingViewModel getSystemSettingViewModel() {
    return mSystemSettingViewModel;
  }

  @NonNull
  public static ActivitySysSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySysSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // When attachToRoot is false, root only supplies layout parameters for the inflated view.
    return DataBindingUtil.<ActivitySysSettingBinding>inflate(inflater, com.syrotro.office.phone.R.layout.activity_sys_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySysSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySysSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent is given, so the caller must attach the returned root view.
    return DataBindingUtil.<ActivitySysSettingBinding>inflate(inflater, com.syrotro.office.phone.R.layout.activity_sys_setting, null, false, component);
  }

  public static ActivitySysSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivitySysSettingBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The cast holds only for a view inflated from activity_sys_setting.
    return (ActivitySysSettingBinding)bind(component, view, com.syrotro.office.phone.R.layout.activity_sys_setting);
  }
}
