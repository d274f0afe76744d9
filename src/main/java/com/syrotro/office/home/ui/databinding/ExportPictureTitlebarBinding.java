/*
 * Declares the typed binding for the export_picture_titlebar layout. It exposes the select-all,
 * back and range TextViews and holds the ExportPictureTitleBar variable whose state drives them.
 * The static factories inflate that layout or bind an existing view, all through the same layout
 * id. The concrete subclass implements setTitlebar and the binding logic.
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

import com.syrotro.export_picture.ExportPictureTitleBar;
import com.syrotro.office.home.ui.R;

public abstract class ExportPictureTitlebarBinding extends ViewDataBinding {
  @NonNull
  public final TextView allSelTv;

  @NonNull
  public final TextView backTv;

  @NonNull
  public final TextView rangeTv;

  /**
   * Assigned by the subclass's setTitlebar and read by getTitlebar. While it is null the subclass
   * falls back to default text and visibility.
   */
  @Bindable
  protected ExportPictureTitleBar mTitlebar;

  protected ExportPictureTitlebarBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView allSelTv, TextView backTv, TextView rangeTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allSelTv = allSelTv;
    this.backTv = backTv;
    this.rangeTv = rangeTv;
  }

  /**
   * The implementation also marks the titlebar dirty and requests a rebind, so callers need not
   * trigger one themselves.
   */
  public abstract void setTitlebar(@Nullable ExportPictureTitleBar titlebar);

  @Nullable
  public ExportPictureTitleBar getTitlebar() {
    return mTitlebar;
  }

  @NonNull
  public static ExportPictureTitlebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's current default component so that callers without one of their own
    // can still inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ExportPictureTitlebarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ExportPictureTitlebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With a null parent and attachToRoot false, layout params from a container are not applied,
    // and the caller must attach the root view.
    return (ExportPictureTitlebarBinding)DataBindingUtil.inflate(inflater, R.layout.export_picture_titlebar, null, false, component);
  }

  @NonNull
  public static ExportPictureTitlebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    return (ExportPictureTitlebarBinding)DataBindingUtil.inflate(inflater, R.layout.export_picture_titlebar, root, attachToRoot, component);
  }

  @NonNull
  public static ExportPictureTitlebarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ExportPictureTitlebarBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The cast holds only if the view was inflated from export_picture_titlebar.
    return (ExportPictureTitlebarBinding)bind(component, view, R.layout.export_picture_titlebar);
  }
}
