/*
 * Holds typed references to eight views of yozo_ui_searchfile, handed in by a subclass, and offers
 * static factories to inflate or bind that layout. The views include a text view, an edit text,
 * three image views, a RecyclerView, a RelativeLayout and a SmartRefreshLayout. Overloads without
 * a component use DataBindingUtil.getDefaultComponent() and forward to the overload that takes
 * one.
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
 * Binding for the yozo_ui_searchfile layout: the views emptyView, etSearch, ivSearchBack, ivSearchContentClear, ivSearchSearch, listView and 2 more.
 */
public abstract class YozoUiSearchfileBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView emptyView;

  @NonNull
  public final android.widget.EditText etSearch;

  @NonNull
  public final android.widget.ImageView ivSearchBack;

  @NonNull
  public final android.widget.ImageView ivSearchContentClear;

  @NonNull
  public final android.widget.ImageView ivSearchSearch;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView listView;

  @NonNull
  public final android.widget.RelativeLayout rlSearchType;

  /**
   * Its type comes from the SmartRefreshLayout library; the subclass casts the view it finds for
   * this slot to that type.
   */
  @NonNull
  public final com.scwang.smartrefresh.layout.SmartRefreshLayout srl;

  /**
   * Parameters follow alphabetical field order, and the three ImageView parameters are adjacent,
   * so swapping them would compile but bind the wrong image view.
   */
  protected YozoUiSearchfileBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, android.widget.TextView emptyView, android.widget.EditText etSearch, android.widget.ImageView ivSearchBack, android.widget.ImageView ivSearchContentClear, android.widget.ImageView ivSearchSearch, androidx.recyclerview.widget.RecyclerView listView, android.widget.RelativeLayout rlSearchType, com.scwang.smartrefresh.layout.SmartRefreshLayout srl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.etSearch = etSearch;
    this.ivSearchBack = ivSearchBack;
    this.ivSearchContentClear = ivSearchContentClear;
    this.ivSearchSearch = ivSearchSearch;
    this.listView = listView;
    this.rlSearchType = rlSearchType;
    this.srl = srl;
  }

  @NonNull
  public static YozoUiSearchfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static YozoUiSearchfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // attachToRoot true adds the tree to root; false returns it unattached.
    return DataBindingUtil.<YozoUiSearchfileBinding>inflate(inflater, com.syrotro.office.phone.R.layout.yozo_ui_searchfile, root, attachToRoot, component);
  }

  @NonNull
  public static YozoUiSearchfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static YozoUiSearchfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent is given, so the returned root is detached and the caller adds it.
    return DataBindingUtil.<YozoUiSearchfileBinding>inflate(inflater, com.syrotro.office.phone.R.layout.yozo_ui_searchfile, null, false, component);
  }

  public static YozoUiSearchfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static YozoUiSearchfileBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The cast holds only for a view inflated from yozo_ui_searchfile.
    return (YozoUiSearchfileBinding)bind(component, view, com.syrotro.office.phone.R.layout.yozo_ui_searchfile);
  }
}
