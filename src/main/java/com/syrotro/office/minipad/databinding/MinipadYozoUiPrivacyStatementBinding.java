/*
 * Typed handle for the privacy-statement layout. It exposes the included title-bar binding and a
 * WebView, holds one bindable title-bar listener, and provides inflate and bind factories that
 * route through DataBindingUtil with that layout id and cast the result. The setter is abstract,
 * so the concrete binding decides how a new listener is marked dirty and pushed to the title bar,
 * and the getter returns the last stored value, which is null until set.
 */
package com.syrotro.office.minipad.databinding;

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

import com.syrotro.office.home.vm.TitleBar;
import com.syrotro.office.minipad.R;

public abstract class MinipadYozoUiPrivacyStatementBinding extends ViewDataBinding {
  @NonNull
  public final MinipadLayoutYozoUiTitleBarBinding titleBar;

  /**
   * No binding expression of this layout touches this WebView, so any content it shows must be
   * loaded through this field by the caller.
   */
  @NonNull
  public final WebView wvPrivacyStatement;

  @Bindable
  protected TitleBar mTitleBarListener;

  protected MinipadYozoUiPrivacyStatementBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, MinipadLayoutYozoUiTitleBarBinding titleBar,
      WebView wvPrivacyStatement) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    // Links the title-bar binding to this one so its rebind requests go through this parent; it
    // needs the field assigned first.
    setContainedBinding(this.titleBar);
    this.wvPrivacyStatement = wvPrivacyStatement;
  }

  public abstract void setTitleBarListener(@Nullable TitleBar titleBarListener);

  @Nullable
  public TitleBar getTitleBarListener() {
    return mTitleBarListener;
  }

  @NonNull
  public static MinipadYozoUiPrivacyStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MinipadYozoUiPrivacyStatementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With no parent and attachToRoot false, the caller attaches the returned root view.
   */
  @NonNull
  public static MinipadYozoUiPrivacyStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (MinipadYozoUiPrivacyStatementBinding)DataBindingUtil.inflate(inflater, R.layout.minipad_yozo_ui_privacy_statement, null, false, bindingComponent);
  }

  @NonNull
  public static MinipadYozoUiPrivacyStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (MinipadYozoUiPrivacyStatementBinding)DataBindingUtil.inflate(inflater, R.layout.minipad_yozo_ui_privacy_statement, root, attachToRoot, bindingComponent);
  }

  public static MinipadYozoUiPrivacyStatementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static MinipadYozoUiPrivacyStatementBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (MinipadYozoUiPrivacyStatementBinding)bind(bindingComponent, view, R.layout.minipad_yozo_ui_privacy_statement);
  }
}
