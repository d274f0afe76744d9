/*
 * Holds the template list screen's views: a View named lineRule, a RecyclerView and a
 * SwipeRefreshLayout. It also offers static factories for R.layout.fragment_tp_list. Every inflate
 * overload ends in the four-argument form that calls DataBindingUtil.inflate. Overloads without a
 * component pass DataBindingUtil.getDefaultComponent().
 */
package com.syrotro.office_template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.syrotro.office_template.R;

/**
 * This class holds all of the {@link android.view.View}
 * instances that have {@code android:id} attributes in the layout file
 * so you can easily access them even when they have not been assigned
 * to local fields.
 */
public abstract class FragmentTpListBinding extends ViewDataBinding {
  @NonNull
  public final View lineRule;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SwipeRefreshLayout srl;

  /**
   * Subclasses find the views and hand them in. _localFieldCount is passed to ViewDataBinding
   * unchanged.
   */
  protected FragmentTpListBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                  View lineRule, RecyclerView rv, SwipeRefreshLayout srl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lineRule = lineRule;
    this.rv = rv;
    this.srl = srl;
  }

  @NonNull
  public static FragmentTpListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return inflate(inflater, null, false, component);
  }

  @NonNull
  public static FragmentTpListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTpListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // The layout id is fixed here, so every inflate path creates this same layout.
    return DataBindingUtil.<FragmentTpListBinding>inflate(inflater, R.layout.fragment_tp_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTpListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentTpListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentTpListBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Binds an existing view tree under this layout id and casts the result to this type.
    return (FragmentTpListBinding)bind(component, view, R.layout.fragment_tp_list);
  }
}
