/*
 * Gives typed access to the minipad_home_empty_recent_file layout through data binding. Every
 * inflate and bind overload ends in DataBindingUtil or ViewDataBinding.bind with this layout's id.
 * The overloads that take no component pass DataBindingUtil.getDefaultComponent() instead. The
 * concrete binding object comes back from that lookup, so callers only ever see this abstract
 * type.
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

import com.syrotro.office.home.R;

public abstract class MinipadHomeEmptyRecentFileBinding extends ViewDataBinding {
  protected MinipadHomeEmptyRecentFileBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static MinipadHomeEmptyRecentFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MinipadHomeEmptyRecentFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and attachToRoot false, so the returned root is detached and its
    // layout_ attributes get no parent to build layout parameters from.
    return DataBindingUtil.<MinipadHomeEmptyRecentFileBinding>inflate(inflater, R.layout.minipad_home_empty_recent_file, null, false, component);
  }

  @NonNull
  public static MinipadHomeEmptyRecentFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MinipadHomeEmptyRecentFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<MinipadHomeEmptyRecentFileBinding>inflate(inflater, R.layout.minipad_home_empty_recent_file, root, attachToRoot, component);
  }

  public static MinipadHomeEmptyRecentFileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static MinipadHomeEmptyRecentFileBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The view must be the root of an inflated minipad_home_empty_recent_file layout, because the
    // cast relies on the lookup returning a binding for that layout id.
    return (MinipadHomeEmptyRecentFileBinding)bind(component, view, R.layout.minipad_home_empty_recent_file);
  }
}
