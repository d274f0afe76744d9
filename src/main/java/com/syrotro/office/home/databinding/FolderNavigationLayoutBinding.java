/*
 * Typed handle on the three views of folder_navigation_layout. The inflate overloads inflate the
 * layout through DataBindingUtil, and the bind overloads wrap a view that is already inflated;
 * overloads without a component use the default one. The concrete object is a
 * FolderNavigationLayoutBindingImpl, which DataBinderMapperImpl builds after checking the root
 * tag.
 */
package com.syrotro.office.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the folder_navigation_layout layout: the views tabLayout, horizontalScrollView, linearLayout.
 */
public abstract class FolderNavigationLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.HorizontalScrollView horizontalScrollView;

  @NonNull
  public final android.widget.LinearLayout linearLayout;

  /**
   * The root view of the layout; the subclass passes the binding slot 0 here.
   */
  @NonNull
  public final android.widget.LinearLayout tabLayout;

  /**
   * _localFieldCount is the number of observed fields; the subclass passes 0.
   */
  protected FolderNavigationLayoutBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, android.widget.HorizontalScrollView horizontalScrollView, android.widget.LinearLayout linearLayout, android.widget.LinearLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.horizontalScrollView = horizontalScrollView;
    this.linearLayout = linearLayout;
    this.tabLayout = tabLayout;
  }

  @NonNull
  public static FolderNavigationLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FolderNavigationLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // When attachToRoot is true the inflated view is added to root at once, so root must not be
    // null in that case.
    return DataBindingUtil.<FolderNavigationLayoutBinding>inflate(inflater, com.syrotro.office.home.R.layout.folder_navigation_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FolderNavigationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FolderNavigationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and attachToRoot false, so the caller has to add binding.getRoot()
    // to a container itself.
    return DataBindingUtil.<FolderNavigationLayoutBinding>inflate(inflater, com.syrotro.office.home.R.layout.folder_navigation_layout, null, false, component);
  }

  public static FolderNavigationLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FolderNavigationLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view must be the root of this layout with the tag "layout/folder_navigation_layout_0";
    // otherwise the mapper throws IllegalArgumentException.
    return (FolderNavigationLayoutBinding)bind(component, view, com.syrotro.office.home.R.layout.folder_navigation_layout);
  }
}
