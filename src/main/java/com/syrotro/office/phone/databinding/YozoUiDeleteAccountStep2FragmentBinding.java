/*
 * Holds typed handles to the views of the second delete-account step: a RecyclerView, two text
 * views and a ProgressBar. Static factories inflate the layout or bind a view already inflated
 * from it. The factories without a DataBindingComponent pass DataBindingUtil.getDefaultComponent()
 * to the form that takes one, so every path ends in one DataBindingUtil call with the layout id.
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
 * Binding for the yozo_ui_delete_account_step2_fragment layout: the views listView, sure, title, yozoIdProgressBarDeleteAccount.
 */
public abstract class YozoUiDeleteAccountStep2FragmentBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView listView;

  @NonNull
  public final android.widget.TextView sure;

  @NonNull
  public final android.widget.TextView title;

  @NonNull
  public final android.widget.ProgressBar yozoIdProgressBarDeleteAccount;

  /**
   * Each argument is stored unchanged in its final field. _localFieldCount goes to ViewDataBinding
   * as the number of observables the subclass will watch.
   */
  protected YozoUiDeleteAccountStep2FragmentBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView listView, android.widget.TextView sure, android.widget.TextView title, android.widget.ProgressBar yozoIdProgressBarDeleteAccount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listView = listView;
    this.sure = sure;
    this.title = title;
    this.yozoIdProgressBarDeleteAccount = yozoIdProgressBarDeleteAccount;
  }

  @NonNull
  public static YozoUiDeleteAccountStep2FragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the view is added to root; with false, root only supplies the layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static YozoUiDeleteAccountStep2FragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<YozoUiDeleteAccountStep2FragmentBinding>inflate(inflater, com.syrotro.office.phone.R.layout.yozo_ui_delete_account_step2_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static YozoUiDeleteAccountStep2FragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the two-argument form, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static YozoUiDeleteAccountStep2FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null parent and false give a detached root.
    return DataBindingUtil.<YozoUiDeleteAccountStep2FragmentBinding>inflate(inflater, com.syrotro.office.phone.R.layout.yozo_ui_delete_account_step2_fragment, null, false, component);
  }

  public static YozoUiDeleteAccountStep2FragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static YozoUiDeleteAccountStep2FragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The layout id selects the binding class; the cast assumes the view came from
    // yozo_ui_delete_account_step2_fragment.
    return (YozoUiDeleteAccountStep2FragmentBinding)bind(component, view, com.syrotro.office.phone.R.layout.yozo_ui_delete_account_step2_fragment);
  }
}
