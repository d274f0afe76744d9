/*
 * Declares the add-common-folder layout's public views and one bindable variable, an
 * AddCommonFolderDialog.OnClick handler. The views are a RecyclerView, an AutoLinefeedLayout and a
 * RelativeLayout. Callers pass the handler to setClick, which the subclass implements to store
 * mClick and schedule a rebind. getClick reads that field back unchanged. The static inflate and
 * bind overloads resolve the yozo_ui_add_common_folder_activity layout through DataBindingUtil,
 * using the default component when none is given. Views arrive through the protected constructor
 * and are kept in final fields.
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
 * Binding for the yozo_ui_add_common_folder_activity layout: the views list, nameLayout, rlNofind.
 */
public abstract class YozoUiAddCommonFolderActivityBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView list;

  @NonNull
  public final com.syrotro.office.home.widget.AutoLinefeedLayout nameLayout;

  @NonNull
  public final android.widget.RelativeLayout rlNofind;

  /**
   * Set by the subclass's setClick and null until then. getClick returns it as it stands.
   */
  @Bindable
  protected com.syrotro.office.phone.ui.dialog.AddCommonFolderDialog.OnClick mClick;

  /**
   * The three view arguments come from the subclass in slot order 1, 2, 3. _localFieldCount is 0
   * there because no observable field is tracked.
   */
  protected YozoUiAddCommonFolderActivityBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView list, com.syrotro.office.home.widget.AutoLinefeedLayout nameLayout, android.widget.RelativeLayout rlNofind) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.nameLayout = nameLayout;
    this.rlNofind = rlNofind;
  }

  /**
   * The subclass implementation also marks the binding dirty, so the cancel and save listeners are
   * rebuilt on the next pass.
   */
  public abstract void setClick(@Nullable com.syrotro.office.phone.ui.dialog.AddCommonFolderDialog.OnClick click);

  @Nullable
  public com.syrotro.office.phone.ui.dialog.AddCommonFolderDialog.OnClick getClick() {
    return mClick;
  }

  @NonNull
  public static YozoUiAddCommonFolderActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with DataBindingUtil.getDefaultComponent, so callers without a component get the
    // app-wide default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static YozoUiAddCommonFolderActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<YozoUiAddCommonFolderActivityBinding>inflate(inflater, com.syrotro.office.phone.R.layout.yozo_ui_add_common_folder_activity, root, attachToRoot, component);
  }

  @NonNull
  public static YozoUiAddCommonFolderActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static YozoUiAddCommonFolderActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null parent and attachToRoot false return a detached root that the caller must place.
    return DataBindingUtil.<YozoUiAddCommonFolderActivityBinding>inflate(inflater, com.syrotro.office.phone.R.layout.yozo_ui_add_common_folder_activity, null, false, component);
  }

  public static YozoUiAddCommonFolderActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static YozoUiAddCommonFolderActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Resolves by layout id, then casts the result to this type.
    return (YozoUiAddCommonFolderActivityBinding)bind(component, view, com.syrotro.office.phone.R.layout.yozo_ui_add_common_folder_activity);
  }
}
