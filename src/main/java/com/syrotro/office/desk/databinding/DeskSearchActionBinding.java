/*
 * Abstract binding type for the search action layout. It exposes the SearchView as searchText and
 * holds a DeskSearchActionBarViewModel as its one bindable variable. The setter is abstract, so
 * the concrete binding handles wiring the view model to the views. The static factories give
 * DataBindingUtil the desk_search_action resource, using the default component when none is
 * passed, and either inflate the layout or wrap an existing view.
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
 * Binding for the desk_search_action layout: the views searchText.
 */
public abstract class DeskSearchActionBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.SearchView searchText;

  @Bindable
  protected com.syrotro.office.home.vm.DeskSearchActionBarViewModel mDeskSearchViewModel;

  protected DeskSearchActionBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.SearchView searchText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchText = searchText;
  }

  /**
   * The concrete implementation stores the value, sets its dirty bit and requests a rebind.
   */
  public abstract void setDeskSearchViewModel(@Nullable com.syrotro.office.home.vm.DeskSearchActionBarViewModel deskSearchViewModel);

  @Nullable
  public com.syrotro.office.home.vm.DeskSearchActionBarViewModel getDeskSearchViewModel() {
    // Null until the setter has been called.
    return mDeskSearchViewModel;
  }

  @NonNull
  public static DeskSearchActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Falls back to the global default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeskSearchActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // attachToRoot decides whether the inflated view is added to root or only sized by it.
    return DataBindingUtil.<DeskSearchActionBinding>inflate(inflater, com.syrotro.office.desk.R.layout.desk_search_action, root, attachToRoot, component);
  }

  @NonNull
  public static DeskSearchActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeskSearchActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent; the caller must attach the returned root itself.
    return DataBindingUtil.<DeskSearchActionBinding>inflate(inflater, com.syrotro.office.desk.R.layout.desk_search_action, null, false, component);
  }

  public static DeskSearchActionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DeskSearchActionBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The cast holds only when the view was inflated from desk_search_action.
    return (DeskSearchActionBinding)bind(component, view, com.syrotro.office.desk.R.layout.desk_search_action);
  }
}
