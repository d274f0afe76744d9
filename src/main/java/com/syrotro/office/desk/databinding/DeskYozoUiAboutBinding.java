/*
 * Holds the two text views of the desk_yozo_ui_about layout and a title bar listener variable, and
 * creates or attaches the layout through DataBindingUtil. Concrete subclasses locate the views,
 * implement setTitleBarListener and push the listener into the views; getTitleBarListener only
 * reads back the stored field.
 */
package com.syrotro.office.desk.databinding;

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
 * Binding for the desk_yozo_ui_about layout: the views tvAboutInfoLegalTerms, tvAboutInfoPrivacySetting, PhoneWeb, ivVersion.
 */
public abstract class DeskYozoUiAboutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvAboutInfoLegalTerms;

  @NonNull
  public final android.widget.TextView tvAboutInfoPrivacySetting;

  @Bindable
  protected com.syrotro.office.home.vm.TitleBar mTitleBarListener;

  /**
   * Receives views the subclass has already located, so the final fields are set once and never
   * change.
   */
  protected DeskYozoUiAboutBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvAboutInfoLegalTerms, android.widget.TextView tvAboutInfoPrivacySetting) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAboutInfoLegalTerms = tvAboutInfoLegalTerms;
    this.tvAboutInfoPrivacySetting = tvAboutInfoPrivacySetting;
  }

  /**
   * Implementations must store the value in mTitleBarListener, because the getter below reads only
   * that field.
   */
  public abstract void setTitleBarListener(@Nullable com.syrotro.office.home.vm.TitleBar titleBarListener);

  @Nullable
  public com.syrotro.office.home.vm.TitleBar getTitleBarListener() {
    return mTitleBarListener;
  }

  /**
   * Uses the component installed on DataBindingUtil, which is null when none has been set.
   */
  @NonNull
  public static DeskYozoUiAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeskYozoUiAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<DeskYozoUiAboutBinding>inflate(inflater, com.syrotro.office.desk.R.layout.desk_yozo_ui_about, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived layout params and the caller must
   * attach it.
   */
  @NonNull
  public static DeskYozoUiAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeskYozoUiAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<DeskYozoUiAboutBinding>inflate(inflater, com.syrotro.office.desk.R.layout.desk_yozo_ui_about, null, false, component);
  }

  public static DeskYozoUiAboutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The result is cast to this type, so view should be the root of an inflated desk_yozo_ui_about
   * layout.
   */
  public static DeskYozoUiAboutBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (DeskYozoUiAboutBinding)bind(component, view, com.syrotro.office.desk.R.layout.desk_yozo_ui_about);
  }
}
