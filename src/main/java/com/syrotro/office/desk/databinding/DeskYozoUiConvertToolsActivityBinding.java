/*
 * Declares the typed view fields and the title-bar listener variable for the convert-tools
 * activity layout. It also offers static inflate and bind factories that go through
 * DataBindingUtil, using the default component unless one is passed. A subclass supplies the
 * setter that stores the listener and schedules the rebind.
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
 * Binding for the desk_yozo_ui_convert_tools_activity layout: the views gvConvertTools, lvToolsImage, titleBar.
 */
public abstract class DeskYozoUiConvertToolsActivityBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView gvConvertTools;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView lvToolsImage;

  @NonNull
  public final com.syrotro.office.desk.databinding.DeskLayoutYozoUiTitleBarBinding titleBar;

  /**
   * Written by the subclass setter and read back by getTitleBarListener; it is null until set.
   */
  @Bindable
  protected com.syrotro.office.home.vm.TitleBar mTitleBarListener;

  protected DeskYozoUiConvertToolsActivityBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView gvConvertTools, androidx.recyclerview.widget.RecyclerView lvToolsImage, com.syrotro.office.desk.databinding.DeskLayoutYozoUiTitleBarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gvConvertTools = gvConvertTools;
    this.lvToolsImage = lvToolsImage;
    this.titleBar = titleBar;
    // Registers the included title bar as a child binding, so a rebind the title bar asks for is
    // routed through this binding.
    setContainedBinding(this.titleBar);
  }

  public abstract void setTitleBarListener(@Nullable com.syrotro.office.home.vm.TitleBar titleBarListener);

  @Nullable
  public com.syrotro.office.home.vm.TitleBar getTitleBarListener() {
    return mTitleBarListener;
  }

  @NonNull
  public static DeskYozoUiConvertToolsActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeskYozoUiConvertToolsActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The layout resource fixes which binding class DataBindingUtil creates; with attachToRoot
    // true, the inflated view is added to root.
    return DataBindingUtil.<DeskYozoUiConvertToolsActivityBinding>inflate(inflater, com.syrotro.office.desk.R.layout.desk_yozo_ui_convert_tools_activity, root, attachToRoot, component);
  }

  @NonNull
  public static DeskYozoUiConvertToolsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeskYozoUiConvertToolsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates without a parent and without attaching, so the caller must add the root view
    // itself.
    return DataBindingUtil.<DeskYozoUiConvertToolsActivityBinding>inflate(inflater, com.syrotro.office.desk.R.layout.desk_yozo_ui_convert_tools_activity, null, false, component);
  }

  public static DeskYozoUiConvertToolsActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DeskYozoUiConvertToolsActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Looks up the binding for this layout resource on an already inflated view and narrows it to
    // this type.
    return (DeskYozoUiConvertToolsActivityBinding)bind(component, view, com.syrotro.office.desk.R.layout.desk_yozo_ui_convert_tools_activity);
  }
}
