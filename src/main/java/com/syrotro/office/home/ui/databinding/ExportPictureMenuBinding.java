/*
 * Declares the typed binding for the export_picture_menu layout. It exposes the save and share
 * TextViews and holds the MenuProxy variable. Its static factories either inflate that layout or
 * bind a view that is already inflated. Every factory ends in DataBindingUtil.inflate or
 * ViewDataBinding.bind with this one layout id, and the concrete subclass supplies setProxy.
 */
package com.syrotro.office.home.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syrotro.export_picture.MenuProxy;
import com.syrotro.office.home.ui.R;

public abstract class ExportPictureMenuBinding extends ViewDataBinding {
  @NonNull
  public final TextView saveBtn;

  @NonNull
  public final TextView shareBtn;

  /**
   * Assigned by the subclass's setProxy. It stays null until then, and getProxy returns it
   * unchanged.
   */
  @Bindable
  protected MenuProxy mProxy;

  protected ExportPictureMenuBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView saveBtn, TextView shareBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.saveBtn = saveBtn;
    this.shareBtn = shareBtn;
  }

  public abstract void setProxy(@Nullable MenuProxy proxy);

  @Nullable
  public MenuProxy getProxy() {
    return mProxy;
  }

  @NonNull
  public static ExportPictureMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Hands off to the four-argument overload with whatever component DataBindingUtil currently
    // holds as its default, so callers need no DataBindingComponent of their own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ExportPictureMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ExportPictureMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Passes a null parent and attachToRoot false, so the returned root view is detached and the
    // caller must add it to a container.
    return (ExportPictureMenuBinding)DataBindingUtil.inflate(inflater, R.layout.export_picture_menu, null, false, component);
  }

  @NonNull
  public static ExportPictureMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    return (ExportPictureMenuBinding)DataBindingUtil.inflate(inflater, R.layout.export_picture_menu, root, attachToRoot, component);
  }

  @NonNull
  public static ExportPictureMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ExportPictureMenuBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Looks up the binding for a view inflated from export_picture_menu. The cast assumes the view
    // really came from that layout.
    return (ExportPictureMenuBinding)bind(component, view, R.layout.export_picture_menu);
  }
}
