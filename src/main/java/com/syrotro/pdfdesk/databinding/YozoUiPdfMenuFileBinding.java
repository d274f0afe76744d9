/*
 * Typed references to the three TextView entries of yozo_ui_pdf_menu_file, whose field names point
 * to info, print and share items. As in the other bindings, the inflate and bind overloads fill in
 * the default component, a null parent or no attach. They then pass this layout id to
 * DataBindingUtil or ViewDataBinding.bind and cast the result. The protected constructor stores
 * the three views in the order given.
 */
package com.syrotro.pdfdesk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syrotro.pdfdesk.R;

public abstract class YozoUiPdfMenuFileBinding extends ViewDataBinding {
  @NonNull
  public final TextView yozoUiSubMenuPdfInfo;

  @NonNull
  public final TextView yozoUiSubMenuPdfPrint;

  @NonNull
  public final TextView yozoUiSubMenuPdfShare;

  /**
   * All three parameters are TextView, so only the order the subclass uses ties each field to its
   * view; swapping two arguments still compiles.
   */
  protected YozoUiPdfMenuFileBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView yozoUiSubMenuPdfInfo, TextView yozoUiSubMenuPdfPrint, TextView yozoUiSubMenuPdfShare) {
    super(_bindingComponent, _root, _localFieldCount);
    this.yozoUiSubMenuPdfInfo = yozoUiSubMenuPdfInfo;
    this.yozoUiSubMenuPdfPrint = yozoUiSubMenuPdfPrint;
    this.yozoUiSubMenuPdfShare = yozoUiSubMenuPdfShare;
  }

  @NonNull
  public static YozoUiPdfMenuFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static YozoUiPdfMenuFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflated with no parent, so the root is detached and gets no parent layout params until the
    // caller adds it somewhere.
    return (YozoUiPdfMenuFileBinding) DataBindingUtil.inflate(inflater, R.layout.yozo_ui_pdf_menu_file, null, false, component);
  }

  @NonNull
  public static YozoUiPdfMenuFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static YozoUiPdfMenuFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // A non-null root supplies layout params, and attachToRoot true also adds the view to it.
    return (YozoUiPdfMenuFileBinding) DataBindingUtil.inflate(inflater, R.layout.yozo_ui_pdf_menu_file, root, attachToRoot, component);
  }

  public static YozoUiPdfMenuFileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static YozoUiPdfMenuFileBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // view must be the root of an already inflated instance of this layout; the cast relies on the
    // id mapping to this type.
    return (YozoUiPdfMenuFileBinding)bind(component, view, R.layout.yozo_ui_pdf_menu_file);
  }
}
