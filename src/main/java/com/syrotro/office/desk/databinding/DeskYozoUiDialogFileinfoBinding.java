/*
 * Holds typed references to six TextViews of the desk_yozo_ui_dialog_fileinfo layout. Each inflate
 * overload and each bind overload reaches DataBindingUtil with that one layout id. DataBindingUtil
 * creates the generated subclass, which locates the six views and forwards them to the protected
 * constructor in a fixed order. The two overloads without a component argument pass
 * DataBindingUtil's default component, so callers that need no custom binding adapters can ignore
 * that parameter.
 */
package com.syrotro.office.desk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the desk_yozo_ui_dialog_fileinfo layout: the views tvFileloc, tvFilename, tvFilesize, tvFiletime, tvFiletype, yozoUiFileInfoSure.
 */
public abstract class DeskYozoUiDialogFileinfoBinding extends ViewDataBinding {
  /**
   * Each of these fields is final and filled only by the constructor, so the references never
   * change after inflation.
   */
  @NonNull
  public final android.widget.TextView tvFileloc;

  @NonNull
  public final android.widget.TextView tvFilename;

  @NonNull
  public final android.widget.TextView tvFilesize;

  @NonNull
  public final android.widget.TextView tvFiletime;

  @NonNull
  public final android.widget.TextView tvFiletype;

  @NonNull
  public final android.widget.TextView yozoUiFileInfoSure;

  /**
   * The six views must arrive in this parameter order; the subclass casts its binding slots 1 to 6
   * in the same sequence.
   */
  protected DeskYozoUiDialogFileinfoBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvFileloc, android.widget.TextView tvFilename, android.widget.TextView tvFilesize, android.widget.TextView tvFiletime, android.widget.TextView tvFiletype, android.widget.TextView yozoUiFileInfoSure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvFileloc = tvFileloc;
    this.tvFilename = tvFilename;
    this.tvFilesize = tvFilesize;
    this.tvFiletime = tvFiletime;
    this.tvFiletype = tvFiletype;
    this.yozoUiFileInfoSure = yozoUiFileInfoSure;
  }

  @NonNull
  public static DeskYozoUiDialogFileinfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Defaults the component and reuses the four-argument overload, so both attach modes share one
    // path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeskYozoUiDialogFileinfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot true, root becomes the parent; with false, root is used only to build
    // layout parameters for the returned view.
    return DataBindingUtil.<DeskYozoUiDialogFileinfoBinding>inflate(inflater, com.syrotro.office.desk.R.layout.desk_yozo_ui_dialog_fileinfo, root, attachToRoot, component);
  }

  @NonNull
  public static DeskYozoUiDialogFileinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeskYozoUiDialogFileinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent is given, so root-level layout_ attributes are not applied and the view stays
    // detached.
    return DataBindingUtil.<DeskYozoUiDialogFileinfoBinding>inflate(inflater, com.syrotro.office.desk.R.layout.desk_yozo_ui_dialog_fileinfo, null, false, component);
  }

  public static DeskYozoUiDialogFileinfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DeskYozoUiDialogFileinfoBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Binds an existing view rather than inflating a new one; the cast assumes the view was
    // inflated from this layout.
    return (DeskYozoUiDialogFileinfoBinding)bind(component, view, com.syrotro.office.desk.R.layout.desk_yozo_ui_dialog_fileinfo);
  }
}
