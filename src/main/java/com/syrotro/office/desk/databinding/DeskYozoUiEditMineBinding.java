/*
 * Typed handle for the desk_yozo_ui_edit_mine layout. It holds two variables, an
 * EditMineView.ClickProxy and an EditMineViewModel, and a subclass supplies their setters. The
 * inflate overloads all end in DataBindingUtil.inflate with this layout's id and fall back to the
 * default component. bind wraps a view already inflated from that layout.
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
 * Binding for the desk_yozo_ui_edit_mine layout: only the root view is mapped.
 */
public abstract class DeskYozoUiEditMineBinding extends ViewDataBinding {
  /**
   * Read back by getClick; null until setClick stores a proxy.
   */
  @Bindable
  protected com.syrotro.office.desk.ui.dialog.EditMineView.ClickProxy mClick;

  /**
   * Read back by getViewModel; null until setViewModel stores one.
   */
  @Bindable
  protected com.syrotro.office.home.vm.EditMineViewModel mViewModel;

  /**
   * Takes no view arguments, so the layout's views are kept by the subclass.
   */
  protected DeskYozoUiEditMineBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setClick(@Nullable com.syrotro.office.desk.ui.dialog.EditMineView.ClickProxy click);

  @Nullable
  public com.syrotro.office.desk.ui.dialog.EditMineView.ClickProxy getClick() {
    return mClick;
  }

  public abstract void setViewModel(@Nullable com.syrotro.office.home.vm.EditMineViewModel viewModel);

  @Nullable
  public com.syrotro.office.home.vm.EditMineViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DeskYozoUiEditMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component, matching the four-argument overload with no custom one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeskYozoUiEditMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<DeskYozoUiEditMineBinding>inflate(inflater, com.syrotro.office.desk.R.layout.desk_yozo_ui_edit_mine, root, attachToRoot, component);
  }

  @NonNull
  public static DeskYozoUiEditMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeskYozoUiEditMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Uses no parent and does not attach, so the caller adds the root view itself.
    return DataBindingUtil.<DeskYozoUiEditMineBinding>inflate(inflater, com.syrotro.office.desk.R.layout.desk_yozo_ui_edit_mine, null, false, component);
  }

  public static DeskYozoUiEditMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DeskYozoUiEditMineBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The cast assumes the view came from desk_yozo_ui_edit_mine.
    return (DeskYozoUiEditMineBinding)bind(component, view, com.syrotro.office.desk.R.layout.desk_yozo_ui_edit_mine);
  }
}
