/*
 * Holds typed references to three views of the yozo_ui_home_fragment_open layout, which a subclass
 * passes in, together with the bound click proxy. It also offers static factories that inflate
 * that layout, or bind an existing view of it, through DataBindingUtil. Each inflate or bind
 * overload without a component fills in DataBindingUtil.getDefaultComponent() and forwards to the
 * overload that takes one. The concrete subclass supplies setClick, which stores into mClick, and
 * getClick reads that field back.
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
 * Binding for the yozo_ui_home_fragment_open layout: the views llAddCommon, lvFloderList, lvLocList.
 */
public abstract class YozoUiHomeFragmentOpenBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout llAddCommon;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView lvFloderList;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView lvLocList;

  @Bindable
  protected com.syrotro.office.phone.ui.common.open.FileOpenMainFragment.ClickProxy mClick;

  /**
   * Stores the views the subclass resolved from the inflated tree; _localFieldCount goes to
   * ViewDataBinding unchanged.
   */
  protected YozoUiHomeFragmentOpenBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout llAddCommon, androidx.recyclerview.widget.RecyclerView lvFloderList, androidx.recyclerview.widget.RecyclerView lvLocList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llAddCommon = llAddCommon;
    this.lvFloderList = lvFloderList;
    this.lvLocList = lvLocList;
  }

  public abstract void setClick(@Nullable com.syrotro.office.phone.ui.common.open.FileOpenMainFragment.ClickProxy click);

  @Nullable
  public com.syrotro.office.phone.ui.common.open.FileOpenMainFragment.ClickProxy getClick() {
    return mClick;
  }

  @NonNull
  public static YozoUiHomeFragmentOpenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static YozoUiHomeFragmentOpenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot true the inflated tree is added to root; the two-argument overload instead
    // passes a null root and false, so its tree comes back detached.
    return DataBindingUtil.<YozoUiHomeFragmentOpenBinding>inflate(inflater, com.syrotro.office.phone.R.layout.yozo_ui_home_fragment_open, root, attachToRoot, component);
  }

  @NonNull
  public static YozoUiHomeFragmentOpenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static YozoUiHomeFragmentOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<YozoUiHomeFragmentOpenBinding>inflate(inflater, com.syrotro.office.phone.R.layout.yozo_ui_home_fragment_open, null, false, component);
  }

  public static YozoUiHomeFragmentOpenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static YozoUiHomeFragmentOpenBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The cast holds only when the view was inflated from yozo_ui_home_fragment_open.
    return (YozoUiHomeFragmentOpenBinding)bind(component, view, com.syrotro.office.phone.R.layout.yozo_ui_home_fragment_open);
  }
}
