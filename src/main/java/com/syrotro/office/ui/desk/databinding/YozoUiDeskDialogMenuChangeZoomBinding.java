/*
 * Holds typed references to the zoom-change dialog's views: two buttons, four check boxes and a
 * CustomNumberPicker. Each reference is assigned once, in the constructor, from views that a
 * concrete subclass locates. The inflate overloads all reach DataBindingUtil.inflate with this
 * layout's resource id. They differ only in the parent, the attach flag and the binding component,
 * which defaults to DataBindingUtil.getDefaultComponent(). The bind overloads wrap a view that is
 * already inflated, so callers hold only this abstract type either way.
 */
package com.syrotro.office.ui.desk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the yozo_ui_desk_dialog_menu_change_zoom layout: the views btnCancel, btnSave, yozoUiChangeZoomPopwindowZoomButton1, yozoUiChangeZoomPopwindowZoomButton2, yozoUiChangeZoomPopwindowZoomButton3, yozoUiChangeZoomPopwindowZoomButton4 and 2 more.
 */
public abstract class YozoUiDeskDialogMenuChangeZoomBinding extends ViewDataBinding {
  /**
   * The view fields are public and final, so dialog code reads state and attaches listeners
   * through them directly rather than looking views up again.
   */
  @NonNull
  public final android.widget.Button btnCancel;

  @NonNull
  public final android.widget.Button btnSave;

  /**
   * The four check boxes are separate CheckBox views, and this class gives them no grouping.
   */
  @NonNull
  public final android.widget.CheckBox yozoUiChangeZoomPopwindowZoomButton1;

  @NonNull
  public final android.widget.CheckBox yozoUiChangeZoomPopwindowZoomButton2;

  @NonNull
  public final android.widget.CheckBox yozoUiChangeZoomPopwindowZoomButton3;

  @NonNull
  public final android.widget.CheckBox yozoUiChangeZoomPopwindowZoomButton4;

  /**
   * The picker is the custom com.syrotro.widget.CustomNumberPicker. Its range and value are not
   * set here.
   */
  @NonNull
  public final com.syrotro.widget.CustomNumberPicker yozoUiChangeZoomPopwindowZoomCustomize;

  /**
   * _localFieldCount goes straight to ViewDataBinding, which sizes its observable-field tracking
   * from it. The subclass in this package passes 0.
   */
  protected YozoUiDeskDialogMenuChangeZoomBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, android.widget.Button btnCancel, android.widget.Button btnSave, android.widget.CheckBox yozoUiChangeZoomPopwindowZoomButton1, android.widget.CheckBox yozoUiChangeZoomPopwindowZoomButton2, android.widget.CheckBox yozoUiChangeZoomPopwindowZoomButton3, android.widget.CheckBox yozoUiChangeZoomPopwindowZoomButton4, com.syrotro.widget.CustomNumberPicker yozoUiChangeZoomPopwindowZoomCustomize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.yozoUiChangeZoomPopwindowZoomButton1 = yozoUiChangeZoomPopwindowZoomButton1;
    this.yozoUiChangeZoomPopwindowZoomButton2 = yozoUiChangeZoomPopwindowZoomButton2;
    this.yozoUiChangeZoomPopwindowZoomButton3 = yozoUiChangeZoomPopwindowZoomButton3;
    this.yozoUiChangeZoomPopwindowZoomButton4 = yozoUiChangeZoomPopwindowZoomButton4;
    this.yozoUiChangeZoomPopwindowZoomCustomize = yozoUiChangeZoomPopwindowZoomCustomize;
  }

  @NonNull
  public static YozoUiDeskDialogMenuChangeZoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component is resolved at call time, so a component installed with
    // DataBindingUtil.setDefaultComponent takes effect for this overload too.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static YozoUiDeskDialogMenuChangeZoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // If attachToRoot is true and root is non-null, the inflated tree is added to root. A non-null
    // root still supplies layout params when the tree is not attached.
    return DataBindingUtil.<YozoUiDeskDialogMenuChangeZoomBinding>inflate(inflater, com.syrotro.office.ui.desk.R.layout.yozo_ui_desk_dialog_menu_change_zoom, root, attachToRoot, component);
  }

  @NonNull
  public static YozoUiDeskDialogMenuChangeZoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent through the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static YozoUiDeskDialogMenuChangeZoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Passing a null parent with attach set to false means the root's layout_* attributes have no
    // parent to resolve against until the caller adds the view.
    return DataBindingUtil.<YozoUiDeskDialogMenuChangeZoomBinding>inflate(inflater, com.syrotro.office.ui.desk.R.layout.yozo_ui_desk_dialog_menu_change_zoom, null, false, component);
  }

  public static YozoUiDeskDialogMenuChangeZoomBinding bind(@NonNull View view) {
    // Wraps an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static YozoUiDeskDialogMenuChangeZoomBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view must have been inflated from this layout. The cast relies on the runtime returning
    // this binding type for the given layout id.
    return (YozoUiDeskDialogMenuChangeZoomBinding)bind(component, view, com.syrotro.office.ui.desk.R.layout.yozo_ui_desk_dialog_menu_change_zoom);
  }
}
