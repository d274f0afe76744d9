/*
 * Holds typed handles to the thirteen views of the first delete-account step, grouped as check
 * boxes, text views and the sure text view. Static factories inflate that layout or bind a view
 * already inflated from it. The factories without a DataBindingComponent pass
 * DataBindingUtil.getDefaultComponent() on, so all paths end in one DataBindingUtil call with the
 * layout id. YozoUiDeleteAccountStep1FragmentBindingImpl supplies the views in constructor order.
 */
package com.syrotro.office.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the yozo_ui_delete_account_step1_fragment layout: the views cb1, cb2, cb3, cb4, cb5, cb6 and 7 more.
 */
public abstract class YozoUiDeleteAccountStep1FragmentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.CheckBox cb1;

  @NonNull
  public final android.widget.CheckBox cb2;

  @NonNull
  public final android.widget.CheckBox cb3;

  @NonNull
  public final android.widget.CheckBox cb4;

  @NonNull
  public final android.widget.CheckBox cb5;

  @NonNull
  public final android.widget.CheckBox cb6;

  @NonNull
  public final android.widget.TextView sure;

  @NonNull
  public final android.widget.TextView tv1;

  @NonNull
  public final android.widget.TextView tv2;

  @NonNull
  public final android.widget.TextView tv3;

  @NonNull
  public final android.widget.TextView tv4;

  @NonNull
  public final android.widget.TextView tv5;

  @NonNull
  public final android.widget.TextView tv6;

  /**
   * Parameter order must match the Impl's casts: slots 1 to 6 are cb1 to cb6, slot 7 is sure and
   * slots 8 to 13 are tv1 to tv6. Swapping two parameters of the same type would still compile but
   * would attach the wrong views.
   */
  protected YozoUiDeleteAccountStep1FragmentBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, android.widget.CheckBox cb1, android.widget.CheckBox cb2, android.widget.CheckBox cb3, android.widget.CheckBox cb4, android.widget.CheckBox cb5, android.widget.CheckBox cb6, android.widget.TextView sure, android.widget.TextView tv1, android.widget.TextView tv2, android.widget.TextView tv3, android.widget.TextView tv4, android.widget.TextView tv5, android.widget.TextView tv6) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cb1 = cb1;
    this.cb2 = cb2;
    this.cb3 = cb3;
    this.cb4 = cb4;
    this.cb5 = cb5;
    this.cb6 = cb6;
    this.sure = sure;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv6 = tv6;
  }

  @NonNull
  public static YozoUiDeleteAccountStep1FragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the view is added to root; with false, root only lends its layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static YozoUiDeleteAccountStep1FragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<YozoUiDeleteAccountStep1FragmentBinding>inflate(inflater, com.syrotro.office.phone.R.layout.yozo_ui_delete_account_step1_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static YozoUiDeleteAccountStep1FragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the two-argument form, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static YozoUiDeleteAccountStep1FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null parent and false give a detached root.
    return DataBindingUtil.<YozoUiDeleteAccountStep1FragmentBinding>inflate(inflater, com.syrotro.office.phone.R.layout.yozo_ui_delete_account_step1_fragment, null, false, component);
  }

  public static YozoUiDeleteAccountStep1FragmentBinding bind(@NonNull View view) {
    // Used for a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static YozoUiDeleteAccountStep1FragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The layout id selects the binding class; the cast assumes the view came from this layout.
    return (YozoUiDeleteAccountStep1FragmentBinding)bind(component, view, com.syrotro.office.phone.R.layout.yozo_ui_delete_account_step1_fragment);
  }
}
