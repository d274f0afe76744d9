/*
 * Declares the abstract binding for the export-pictures layout. It holds final references to the
 * layout's views and to the two included sub-layout bindings, the menu and the title bar. It also
 * has bindable slots for a menu proxy, a title bar object and a view model. Every static inflate
 * and bind overload ends in DataBindingUtil with the layout_fragment_export_pictures resource, and
 * uses the default binding component when none is passed. The object returned is the concrete
 * subclass, which implements the three abstract setters.
 */
package com.syrotro.office.ui.desk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syrotro.export_picture.ExportPictureTitleBar;
import com.syrotro.export_picture.MenuProxy;
import com.syrotro.export_picture.state.ExportPictureViewModel;
import com.syrotro.office.home.ui.databinding.ExportPictureMenuBinding;
import com.syrotro.office.home.ui.databinding.ExportPictureTitlebarBinding;
import com.syrotro.office.ui.desk.R;
import com.syrotro.ui.widget.pinchZoomLayout.ZoomingRecyclerView;

public abstract class LayoutFragmentExportPicturesBinding extends ViewDataBinding {
  @NonNull
  public final ImageView decrease;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final ImageView increase;

  @NonNull
  public final ExportPictureMenuBinding menu;

  @NonNull
  public final ZoomingRecyclerView rv;

  @NonNull
  public final TextView span;

  @NonNull
  public final ExportPictureTitlebarBinding titlebar;

  /**
   * The bindable backing fields are written only by the subclass setters. The getters return
   * whatever was last set, which is null until a setter runs.
   */
  @Bindable
  protected MenuProxy mMenuProxy;

  @Bindable
  protected ExportPictureTitleBar mTitlebar;

  @Bindable
  protected ExportPictureViewModel mVm;

  protected LayoutFragmentExportPicturesBinding(DataBindingComponent _bindingComponent,
      View _root, int _localFieldCount, ImageView decrease, TextView dialogTitle, ImageView increase,
      ExportPictureMenuBinding menu, ZoomingRecyclerView rv, TextView span,
      ExportPictureTitlebarBinding titlebar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.decrease = decrease;
    this.dialogTitle = dialogTitle;
    this.increase = increase;
    this.menu = menu;
    // Registering the included menu as a contained binding ties it to this parent. The field must
    // be assigned first, because its value is what gets registered; the title bar below follows
    // the same order.
    setContainedBinding(this.menu);
    this.rv = rv;
    this.span = span;
    this.titlebar = titlebar;
    setContainedBinding(this.titlebar);
  }

  /**
   * Abstract because the concrete subclass decides whether setting a value also marks it dirty and
   * schedules a rebind.
   */
  public abstract void setMenuProxy(@Nullable MenuProxy menuProxy);

  @Nullable
  public MenuProxy getMenuProxy() {
    return mMenuProxy;
  }

  public abstract void setTitlebar(@Nullable ExportPictureTitleBar titlebar);

  @Nullable
  public ExportPictureTitleBar getTitlebar() {
    return mTitlebar;
  }

  public abstract void setVm(@Nullable ExportPictureViewModel vm);

  @Nullable
  public ExportPictureViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static LayoutFragmentExportPicturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates to the four-argument overload, so both paths
    // inflate the same layout resource.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutFragmentExportPicturesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutFragmentExportPicturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null parent with attachToRoot false means the inflated root is returned unattached, and
    // the caller adds it to a container.
    return (LayoutFragmentExportPicturesBinding)DataBindingUtil.<LayoutFragmentExportPicturesBinding>inflate(inflater, R.layout.layout_fragment_export_pictures, null, false, bindingComponent);
  }

  @NonNull
  public static LayoutFragmentExportPicturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (LayoutFragmentExportPicturesBinding)DataBindingUtil.<LayoutFragmentExportPicturesBinding>inflate(inflater, R.layout.layout_fragment_export_pictures, root, attachToRoot, bindingComponent);
  }

  public static LayoutFragmentExportPicturesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutFragmentExportPicturesBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view passed in must come from the layout_fragment_export_pictures resource, since the
    // result is cast to this binding type.
    return (LayoutFragmentExportPicturesBinding)bind(bindingComponent, view, R.layout.layout_fragment_export_pictures);
  }
}
