/*
 * Gives typed access to five views of the convert-history layout: a title bar card, a title
 * container, a back image, a list and a text view. Inflate overloads end in
 * DataBindingUtil.inflate with the history layout id and use the default binding component when
 * none is given. Bind overloads wrap a view already inflated from that layout.
 * YozoUiConvertHistoryBindingImpl supplies the views through the protected constructor.
 */
package com.syrotro.office.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.syrotro.office.phone.R;

public abstract class YozoUiConvertHistoryBinding extends ViewDataBinding {
  @NonNull
  public final TextView emptyView;

  @NonNull
  public final ImageView ivBack;

  /**
   * Plain RecyclerView; the binding sets no adapter or layout manager, so the caller must.
   */
  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final LinearLayout llTitleContainer;

  @NonNull
  public final CardView titleBar;

  /**
   * Assigns each final field once, so views must arrive in parameter order. The subclass builds
   * that order by casting slots of its bindings array.
   */
  protected YozoUiConvertHistoryBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView emptyView, ImageView ivBack, RecyclerView listView, LinearLayout llTitleContainer,
      CardView titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.ivBack = ivBack;
    this.listView = listView;
    this.llTitleContainer = llTitleContainer;
    this.titleBar = titleBar;
  }

  @NonNull
  public static YozoUiConvertHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component. With attachToRoot true the inflated root is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static YozoUiConvertHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached form: there is no parent, so the caller must add the returned root to a container
    // or set it as content.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static YozoUiConvertHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (YozoUiConvertHistoryBinding)DataBindingUtil.inflate(inflater, R.layout.yozo_ui_convert_history, null, false, bindingComponent);
  }

  @NonNull
  public static YozoUiConvertHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (YozoUiConvertHistoryBinding)DataBindingUtil.inflate(inflater, R.layout.yozo_ui_convert_history, root, attachToRoot, bindingComponent);
  }

  public static YozoUiConvertHistoryBinding bind(@NonNull View view) {
    // Wraps a view already inflated from the history layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static YozoUiConvertHistoryBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (YozoUiConvertHistoryBinding)bind(bindingComponent, view, R.layout.yozo_ui_convert_history);
  }
}
