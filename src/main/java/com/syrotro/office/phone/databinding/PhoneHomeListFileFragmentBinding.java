/*
 * Gives typed access to the four views of the phone_home_list_file_fragment layout: a FrameLayout,
 * a RecyclerView, a TextView and a SmartRefreshLayout from the scwang refresh library. The inflate
 * overloads build a fresh tree, and the bind overloads wrap one already inflated. Both paths
 * resolve through the same layout id. No bindable variables are declared, so the final view fields
 * are the only state.
 */
package com.syrotro.office.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syrotro.office.phone.R;

public abstract class PhoneHomeListFileFragmentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout emptyView;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final TextView progressView;

  @NonNull
  public final SmartRefreshLayout srl;

  /**
   * The four views arrive as emptyView, listView, progressView, srl. Each has a distinct type, so
   * a misordered argument fails to compile.
   */
  protected PhoneHomeListFileFragmentBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, FrameLayout emptyView, RecyclerView listView, TextView progressView,
      SmartRefreshLayout srl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.listView = listView;
    this.progressView = progressView;
    this.srl = srl;
  }

  /**
   * When attachToRoot is false, root only provides layout parameters and the new view stays
   * detached from it.
   */
  @NonNull
  public static PhoneHomeListFileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so no container layout parameters are applied to the root.
   */
  @NonNull
  public static PhoneHomeListFileFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PhoneHomeListFileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (PhoneHomeListFileFragmentBinding) DataBindingUtil.inflate(inflater, R.layout.phone_home_list_file_fragment, null, false, bindingComponent);
  }

  @NonNull
  public static PhoneHomeListFileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (PhoneHomeListFileFragmentBinding) DataBindingUtil.inflate(inflater, R.layout.phone_home_list_file_fragment, root, attachToRoot, bindingComponent);
  }

  /**
   * Wraps a tree already built from phone_home_list_file_fragment, with the default component.
   */
  public static PhoneHomeListFileFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static PhoneHomeListFileFragmentBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (PhoneHomeListFileFragmentBinding)bind(bindingComponent, view, R.layout.phone_home_list_file_fragment);
  }
}
