/*
 * Declares the typed handle for the desk_yozo_ui_privacy_statement layout. It exposes the included
 * title bar binding and a WebView, and holds one bindable title-bar listener whose setter is left
 * to the concrete subclass. The inflate and bind overloads go through DataBindingUtil and use the
 * default component unless one is passed.
 */
package com.syrotro.office.desk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syrotro.office.desk.R;
import com.syrotro.office.home.vm.TitleBar;

public abstract class DeskYozoUiPrivacyStatementBinding extends ViewDataBinding {
  @NonNull
  public final DeskLayoutYozoUiTitleBarBinding titleBar;

  @NonNull
  public final WebView wvPrivacyStatement;

  @Bindable
  protected TitleBar mTitleBarListener;

  protected DeskYozoUiPrivacyStatementBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, DeskLayoutYozoUiTitleBarBinding titleBar, WebView wvPrivacyStatement) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    // Registers the title bar as a child binding so that it is rebound as part of this binding's
    // passes.
    setContainedBinding(this.titleBar);
    this.wvPrivacyStatement = wvPrivacyStatement;
  }

  public abstract void setTitleBarListener(@Nullable TitleBar titleBarListener);

  @Nullable
  public TitleBar getTitleBarListener() {
    return mTitleBarListener;
  }

  @NonNull
  public static DeskYozoUiPrivacyStatementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeskYozoUiPrivacyStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.inflate(inflater, R.layout.desk_yozo_ui_privacy_statement, null, false, component);
  }

  @NonNull
  public static DeskYozoUiPrivacyStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeskYozoUiPrivacyStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.inflate(inflater, R.layout.desk_yozo_ui_privacy_statement, root, attachToRoot, component);
  }

  public static DeskYozoUiPrivacyStatementBinding bind(@NonNull View view) {
    // Binds to a view tree that was already inflated from desk_yozo_ui_privacy_statement.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DeskYozoUiPrivacyStatementBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (DeskYozoUiPrivacyStatementBinding)bind(component, view, R.layout.desk_yozo_ui_privacy_statement);
  }
}
